/*
 * Adapts the platform SQLiteDatabase to the OpenHelper and SqlStatement interfaces. One database
 * is opened lazily by getWritableDatabase and reused until close drops it; a null name gives an
 * in-memory database. The write-ahead-logging flag is remembered, so a database opened later picks
 * it up, and it is applied at once to one already open. The returned SqlDatabase compiles each SQL
 * string into a Statement that forwards binds and execution to the platform statement.
 */
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** An {@link OpenHelper} over the platform's SQLite: opens the named database file, creating it if needed. */
public final class FrameworkOpenHelper implements OpenHelper {
    public final Context context;
    public final String name;
    public SQLiteDatabase database;
    public boolean writeAheadLogging;

    public FrameworkOpenHelper(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public String getDatabaseName() {
        return name;
    }

    @Override
    public synchronized SqlDatabase getWritableDatabase() {
        // Reopens both when nothing was opened yet and when the database was closed from outside.
        if (database == null || !database.isOpen()) {
            database = name == null ? SQLiteDatabase.create(null)
                    : SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null);
            if (writeAheadLogging) {
                database.enableWriteAheadLogging();
            }
        }
        // The lambda captures the database open at this call, not the field, so a later close does
        // not change what it compiles against.
        SQLiteDatabase db = database;
        return sql -> new Statement(db.compileStatement(sql));
    }

    @Override
    public synchronized void setWriteAheadLoggingEnabled(boolean enabled) {
        writeAheadLogging = enabled;
        if (database != null && database.isOpen()) {
            if (enabled) {
                database.enableWriteAheadLogging();
            } else {
                database.disableWriteAheadLogging();
            }
        }
    }

    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
            // Clearing the field makes the next getWritableDatabase open a fresh database.
            database = null;
        }
    }

    /** A platform statement; note bindDouble's value-first order. */
    public static final class Statement implements SqlStatement {
        public final SQLiteStatement statement;

        public Statement(SQLiteStatement statement) {
            this.statement = statement;
        }

        @Override public void bindNull(int index) {
            statement.bindNull(index);
        }

        @Override public void bindLong(int index, long value) {
            statement.bindLong(index, value);
        }

        @Override public void bindDouble(double value, int index) {
            // Swaps the arguments into the platform's index-first order.
            statement.bindDouble(index, value);
        }

        @Override public void bindString(int index, String value) {
            statement.bindString(index, value);
        }

        @Override public void bindBlob(int index, byte[] value) {
            statement.bindBlob(index, value);
        }

        @Override public long executeInsert() {
            return statement.executeInsert();
        }

        @Override public int executeUpdateDelete() {
            return statement.executeUpdateDelete();
        }

        @Override public void close() {
            statement.close();
        }
    }
}
