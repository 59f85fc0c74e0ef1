package sqlite;

import java.io.Closeable;

/** Binds the arguments of a statement or query; indexes start at 1. Note the value-first order of bindDouble. */
public interface ArgumentBinder extends Closeable {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(double value, int index);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
