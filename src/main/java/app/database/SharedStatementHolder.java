/*
 * Caches one compiled statement that a single caller at a time may borrow, using the lock flag. A
 * caller that finds the flag taken gets a newly compiled private statement instead. Subclasses
 * supply the SQL through createSql, and callers must pair each acquire with release.
 */
package app.database;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedStatementHolder {
    public final AtomicBoolean lock = new AtomicBoolean(false);
    public final BaseDatabase database;
    public volatile sqlite.SqlStatement stmt;

    public SharedStatementHolder(BaseDatabase database) {
        this.database = database;
    }

    public final sqlite.SqlStatement acquire() {
        database.assertNotMainThread();
        // For example, thread A wins the flag and gets the cached statement, while thread B,
        // acquiring concurrently, gets its own compiled copy, which release later ignores because
        // it differs from stmt.
        if (lock.compareAndSet(false, true)) {
            if (stmt == null) {
                String query = createSql();
                BaseDatabase db = this.database;
                db.assertNotMainThread();
                db.assertNotSuspendingTransaction();
                // The statement is compiled lazily on the first winning acquire and reused for
                // every later one.
                stmt = db.openHelper.getWritableDatabase().compileStatement(query);
            }
            return stmt;
        } else {
            String query = createSql();
            BaseDatabase db = this.database;
            db.assertNotMainThread();
            db.assertNotSuspendingTransaction();
            return db.openHelper.getWritableDatabase().compileStatement(query);
        }
    }

    public abstract String createSql();

    public final void release(sqlite.SqlStatement statement) {
        // Only the shared statement clears the flag. Releasing a private one does nothing, and
        // neither kind is closed here.
        if (statement == stmt) {
            lock.set(false);
        }
    }
}
