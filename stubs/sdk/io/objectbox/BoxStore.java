// Stand-in for ObjectBox (see EntityInfo): one box per entity; each box keeps its objects as JSON
// in a file of its own under the store's directory, rewritten on every change.
package io.objectbox;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BoxStore {
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(BoxStoreBuilder builder) {
        File directory = builder.directory != null ? builder.directory : new File("objectbox");
        directory.mkdirs();
        for (EntityInfo<?> info : builder.entities) {
            boxes.put(info.getEntityClass(), new Box<>(info, new File(directory, info.getDbName() + ".json")));
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) throw new IllegalArgumentException(entityClass + " is not an entity of this store");
        return box;
    }

    public void close() {
    }
}
