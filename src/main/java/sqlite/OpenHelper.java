package sqlite;

import java.io.Closeable;

/** Opens a database and hands out its writable connection. */
public interface OpenHelper extends Closeable {
    /** Returns the database name, or null for an in-memory database. */
    String getDatabaseName();

    SqlDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);

    @Override
    void close();

    /** Makes open helpers. */
    interface Factory {
    }
}
