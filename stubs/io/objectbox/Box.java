// Stand-in for ObjectBox's io.objectbox.Box: keeps the rows of one entity in memory and reads them back as new objects.
package io.objectbox;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final TreeMap<Long, Row> rows = new TreeMap<>();
    private long lastId;
    private Cursor<T> cursor;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    /** Stores the entity through its generated cursor; returns its id (assigned when it was 0). */
    public synchronized long put(T entity) {
        if (cursor == null) {
            // One cursor and its Transaction serve every later put, and nothing is committed or
            // rolled back, unlike ObjectBox, where each put runs in a write transaction of its
            // own.
            cursor = info.getCursorFactory().createCursor(new Transaction(store), store.newCursorHandle(), store);
        }
        return cursor.put(entity);
    }

    public synchronized void remove(T entity) {
        rows.remove(info.getIdGetter().getId(entity));
    }

    public synchronized void removeAll() {
        rows.clear();
    }

    public List<T> getAll() {
        return query().build().find();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    synchronized long write(long id, Map<Integer, Object> values) {
        if (id == 0) {
            id = ++lastId;
        } else {
            // Any nonzero id is stored as given and only raises the counter, whether or not the
            // @Id is assignable, whereas ObjectBox refuses a non-assignable id at or above its own
            // id sequence.
            lastId = Math.max(lastId, id);
        }
        rows.put(id, new Row(id, new HashMap<>(values)));
        return id;
    }

    synchronized List<Row> rows() {
        return new ArrayList<>(rows.values());
    }

    synchronized long remove(Collection<Row> removed) {
        for (Row row : removed) {
            rows.remove(row.id);
        }
        return removed.size();
    }

    /**
     * A new object with the stored properties set; fields that are no property (@Transient) keep
     * what the constructor gives them. Without a no-argument constructor, the one taking every
     * property in model order is used.
     */
    T read(Row row) {
        Property[] properties = info.getAllProperties();
        Class<T> type = info.getEntityClass();
        try {
            for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                if (constructor.getParameterCount() == 0) {
                    constructor.setAccessible(true);
                    T entity = type.cast(constructor.newInstance());
                    for (Property property : properties) {
                        Object value = row.get(property);
                        if (value != null) {
                            Field field = field(type, property.name);
                            field.setAccessible(true);
                            field.set(entity, convert(value, field.getType()));
                        }
                    }
                    return entity;
                }
            }
            for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                if (constructor.getParameterCount() == properties.length) {
                    Class<?>[] types = constructor.getParameterTypes();
                    Object[] args = new Object[properties.length];
                    for (int i = 0; i < args.length; i++) {
                        args[i] = convert(row.get(properties[i]), types[i]);
                    }
                    constructor.setAccessible(true);
                    return type.cast(constructor.newInstance(args));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + type.getName() + " " + row.id, e);
        }
        throw new IllegalStateException(type.getName() + " has no constructor the store can use");
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Stored numbers are Long or Double (booleans as 1/0); this turns them into the field's type. */
    private static Object convert(Object value, Class<?> to) {
        if (value == null) {
            return to == boolean.class ? Boolean.FALSE : to.isPrimitive() ? convert(0L, to) : null;
        }
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (to == boolean.class || to == Boolean.class) {
            return number.longValue() != 0;
        } else if (to == int.class || to == Integer.class) {
            return number.intValue();
        } else if (to == long.class || to == Long.class) {
            return number.longValue();
        } else if (to == float.class || to == Float.class) {
            return number.floatValue();
        } else if (to == double.class || to == Double.class) {
            return number.doubleValue();
        }
        return value;
    }

    /** One stored object: its id and its property values by model property id. */
    static final class Row {
        final long id;
        private final Map<Integer, Object> values;

        Row(long id, Map<Integer, Object> values) {
            this.id = id;
            this.values = values;
        }

        Object get(Property property) {
            return property.isId ? (Object) id : values.get(property.id);
        }
    }
}
