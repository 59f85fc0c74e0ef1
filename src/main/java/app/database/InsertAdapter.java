/*
 * Inserts many rows through one statement borrowed from SharedStatementHolder; subclasses supply
 * the SQL and the per-row binding.
 */
package app.database;

import com.tonyodev.fetch2.database.DownloadDatabase;

public abstract class InsertAdapter<T> extends SharedStatementHolder {
    public InsertAdapter(DownloadDatabase database) {
        super(database);
    }

    public abstract void bind(sqlite.SqlStatement statement, T entity);

    /**
     * Each element is cast to T unchecked, so a wrong type surfaces inside bind. The finally block
     * releases the statement even when an insert throws, which frees the shared one for later
     * callers.
     */
    public final void insertAll(Iterable entities) {
        sqlite.SqlStatement stmt = acquire();
        try {
            for (Object entity : entities) {
                bind(stmt, (T) entity);
                stmt.executeInsert();
            }
        } finally {
            release(stmt);
        }
    }
}
