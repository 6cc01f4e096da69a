// Stand-in for ObjectBox's io.objectbox.Cursor: the generated cursors hand it the values of one put, which it writes as a row of its Box.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A generated cursor's put calls the collect methods with pairs of (property id, value); a property
 * id of 0 leaves the slot out. PUT_FLAG_FIRST starts a row, PUT_FLAG_COMPLETE stores it under the key
 * (0: the box assigns the next id) and returns that id.
 */
public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStore;
    private Map<Integer, Object> row = new HashMap<>();

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStore = boxStore;
        OPEN.put(cursor, this);
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    /**
     * Unlike ObjectBox's native collect calls, the values go into a Java map, with ints widened to
     * long and floats to double, and they reach the Box only under PUT_FLAG_COMPLETE, so no
     * database file is ever written.
     */
    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBytes, byte[] valueBytes,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3,
                                        int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat, float valueFloat, int idDouble, double valueDouble) {
        Cursor<?> c = start(cursor, flags);
        c.set(idStr1, valueStr1);
        c.set(idStr2, valueStr2);
        c.set(idStr3, valueStr3);
        c.set(idBytes, valueBytes);
        c.set(idLong1, valueLong1);
        c.set(idLong2, valueLong2);
        c.set(idLong3, valueLong3);
        c.set(idInt1, (long) valueInt1);
        c.set(idInt2, (long) valueInt2);
        c.set(idInt3, (long) valueInt3);
        c.set(idFloat, (double) valueFloat);
        c.set(idDouble, valueDouble);
        return c.finish(keyIfComplete, flags);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        Cursor<?> c = start(cursor, flags);
        c.set(idStr1, valueStr1);
        c.set(idStr2, valueStr2);
        c.set(idStr3, valueStr3);
        c.set(idStr4, valueStr4);
        return c.finish(keyIfComplete, flags);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        Cursor<?> c = start(cursor, flags);
        c.set(idLong1, valueLong1);
        c.set(idLong2, valueLong2);
        c.set(idLong3, valueLong3);
        c.set(idLong4, valueLong4);
        return c.finish(keyIfComplete, flags);
    }

    private static Cursor<?> start(long cursor, int flags) {
        Cursor<?> c = OPEN.get(cursor);
        if ((flags & PUT_FLAG_FIRST) != 0) {
            c.row = new HashMap<>();
        }
        return c;
    }

    private void set(int propertyId, Object value) {
        if (propertyId != 0) {
            row.put(propertyId, value);
        }
    }

    private long finish(long key, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        return boxStore.boxFor(entityInfo.getEntityClass()).write(key, row);
    }
}
