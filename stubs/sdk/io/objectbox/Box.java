// Stand-in for ObjectBox (see EntityInfo): the objects of one entity by id. Reads return fresh
// copies, as the database does; a put of an object with id 0 gives it the next free id.
package io.objectbox;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.objectbox.query.QueryBuilder;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Box<T> {
    private static final Gson GSON = new Gson();

    private final EntityInfo<T> info;
    private final File file;
    private final TreeMap<Long, String> rows = new TreeMap<>();

    Box(EntityInfo<T> info, File file) {
        this.info = info;
        this.file = file;
        if (file.exists()) {
            try {
                Map<Long, String> saved = GSON.fromJson(Files.readString(file.toPath()),
                        new TypeToken<TreeMap<Long, String>>() { }.getType());
                if (saved != null) rows.putAll(saved);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public synchronized long put(T entity) {
        long id = info.getIdGetter().getId(entity);
        if (id == 0) {
            id = rows.isEmpty() ? 1 : rows.lastKey() + 1;
            try {
                Field idField = field(entity.getClass(), info.getIdProperty().name);
                idField.set(entity, idField.getType() == Long.class ? Long.valueOf(id) : id);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        rows.put(id, GSON.toJson(entity));
        save();
        return id;
    }

    public synchronized void put(Collection<T> entities) {
        for (T entity : entities) put(entity);
    }

    public synchronized T get(long id) {
        String json = rows.get(id);
        return json == null ? null : GSON.fromJson(json, info.getEntityClass());
    }

    public synchronized List<T> getAll() {
        List<T> all = new ArrayList<>();
        for (String json : rows.values()) all.add(GSON.fromJson(json, info.getEntityClass()));
        return all;
    }

    public synchronized long count() {
        return rows.size();
    }

    public synchronized boolean remove(long id) {
        boolean removed = rows.remove(id) != null;
        if (removed) save();
        return removed;
    }

    public boolean remove(T entity) {
        return remove(info.getIdGetter().getId(entity));
    }

    public synchronized void remove(Collection<T> entities) {
        for (T entity : entities) rows.remove(info.getIdGetter().getId(entity));
        save();
    }

    public synchronized void removeAll() {
        rows.clear();
        save();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    private void save() {
        try {
            Files.writeString(file.toPath(), GSON.toJson(rows), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException(type + " has no field " + name);
    }
}
