/*
 * Records SQL text and typed arguments so they can be replayed later, and keeps released instances
 * in a static pool keyed by capacity. obtain reuses the smallest pooled instance whose capacity is
 * at least the needed argument count, or creates a new one. The bind methods store a value and a
 * type tag at a 1-based index. bindTo replays indices 1 through argCount onto another binder, and
 * release returns the instance to the pool and trims the pool.
 */
package app.database;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * A poolable statement that can be reused after it is released.
 *
 */
public final class PooledStatement implements sqlite.SqlQuery, sqlite.ArgumentBinder {

    /**
     * Shared by all threads and accessed only inside synchronized(pool). With capacity as the key,
     * a second released instance of the same capacity replaces the first.
     */
    public static final java.util.TreeMap<Integer, PooledStatement> pool =
            new java.util.TreeMap<>();

    public final long[] longValues;
    public final double[] doubleValues;
    public final String[] stringValues;
    public final byte[][] blobValues;
    /**
     * Type tags: 1 is null, 2 long, 3 double, 4 string and 5 blob; 0 means never bound, and bindTo
     * skips it.
     */
    public final int[] types;

    public volatile String sql;
    public int argCount;
    public final int capacity;

    public PooledStatement(int capacity) {
        this.capacity = capacity;
        // Sized capacity + 1 so that 1-based indices 1..capacity fit; slot 0 is never used.
        this.types = new int[capacity + 1];
        this.longValues = new long[capacity + 1];
        this.doubleValues = new double[capacity + 1];
        this.stringValues = new String[capacity + 1];
        this.blobValues = new byte[capacity + 1][];
    }

    public static PooledStatement obtain(int argCount, String sql) {
        synchronized (pool) {
            // For example, with capacities 4 and 8 pooled, obtain(5) takes the 8 and sets argCount
            // to 5, while obtain(9) finds nothing and builds a new statement of capacity 9.
            Map.Entry<Integer, PooledStatement> entry = pool.ceilingEntry(argCount);
            if (entry != null) {
                pool.remove(entry.getKey());
                PooledStatement statement = entry.getValue();
                statement.sql = sql;
                statement.argCount = argCount;
                return statement;
            }
        }

        // Built outside the lock, since a new instance is not yet shared.
        PooledStatement statement = new PooledStatement(argCount);
        statement.sql = sql;
        statement.argCount = argCount;
        return statement;
    }

    @Override public void bindString(int index, String value) {
        // Tags and values are not cleared on reuse, so any index in 1..argCount that is not
        // rebound replays whatever it last held.
        types[index] = 4;
        stringValues[index] = value;
    }

    @Override public void bindLong(int index, long value) {
        types[index] = 2;
        longValues[index] = value;
    }

    @Override public void bindBlob(int index, byte[] value) {
        types[index] = 5;
        blobValues[index] = value;
    }

    /**
     * Unlike the other bind methods, this one takes the value first and the index second.
     */
    @Override public void bindDouble(double value, int index) {
        types[index] = 3;
        doubleValues[index] = value;
    }

    @Override public void bindNull(int index) {
        // Only the tag changes; bindTo ignores any old value left in the arrays for this index.
        types[index] = 1;
    }

    @Override
    public void bindTo(sqlite.ArgumentBinder argBinder) {
        // Iterates up to argCount rather than capacity, so slots beyond the current query's
        // arguments are ignored.
        for (int i = 1; i <= argCount; i++) {
            switch (types[i]) {
                case 1:
                    argBinder.bindNull(i);
                    break;
                case 2:
                    argBinder.bindLong(i, longValues[i]);
                    break;
                case 3:
                    argBinder.bindDouble(doubleValues[i], i);
                    break;
                case 4:
                    argBinder.bindString(i, stringValues[i]);
                    break;
                case 5:
                    argBinder.bindBlob(i, blobValues[i]);
                    break;
            }
        }
    }


    @Override public String getSql() {
        return sql;
    }

    @Override
    public void close() {
    }

    public void release() {
        synchronized (pool) {
            pool.put(capacity, this);

            final int pruneThreshold = 15;
            final int pruneTargetSize = 10;
            // For example, when a put brings the size to 16, 16 - 10 = 6 entries with the largest
            // capacities are removed, leaving 10.
            if (pool.size() > pruneThreshold) {
                int pruneCount = pool.size() - pruneTargetSize;
                Iterator<Integer> iterator = pool.descendingKeySet().iterator();
                while (pruneCount-- > 0) {
                    iterator.next();
                    iterator.remove();
                }
            }
        }
    }
}
