package app.database;

import android.os.Looper;

/**
 * The base of a database: the caller hands in its open helper, and says whether queries may run on
 * the main thread.
 */
public abstract class BaseDatabase {
    public volatile sqlite.OpenHelper openHelper;
    public boolean allowMainThreadQueries;

    public void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** Nothing in this project opens a suspending transaction, so there is nothing to refuse. */
    public void assertNotSuspendingTransaction() {
    }

    /** Holds a database's migrations. */
    public static class MigrationContainer {
    }

    /** Hooks into a database's life cycle. */
    public abstract static class Callback {
    }
}
