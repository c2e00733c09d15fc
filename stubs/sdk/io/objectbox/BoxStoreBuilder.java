// Stand-in for ObjectBox (see EntityInfo): collects the entities and the directory of the store.
package io.objectbox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entities = new ArrayList<>();
    File directory;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    /** The store lives in an "objectbox" folder under this directory. */
    public BoxStoreBuilder baseDirectory(File baseDirectory) {
        directory = new File(baseDirectory, "objectbox");
        return this;
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
