/*
 * Writes one entity per call through the shared statement from SharedStatementHolder, running it
 * with executeUpdateDelete rather than executeInsert.
 */
package app.database;

public abstract class SingleInsertAdapter<T> extends SharedStatementHolder {
    public SingleInsertAdapter(BaseDatabase database) {
        super(database);
    }

    public abstract void bind(sqlite.SqlStatement statement, T entity);

    public final void insert(T entity) {
        sqlite.SqlStatement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.executeUpdateDelete();
        } finally {
            // Releasing in finally frees the shared statement even if bind or execution throws.
            release(stmt);
        }
    }
}
