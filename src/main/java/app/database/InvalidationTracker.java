package app.database;

/** Tracks which tables are observed; lock the tracker before its table tracker. */
public class InvalidationTracker {
    public volatile boolean initialized;
    public final ObservedTableTracker observedTableTracker;

    public InvalidationTracker(int tableCount) {
        observedTableTracker = new ObservedTableTracker(tableCount);
    }

    /** One observed flag per table, and whether the observed set must be synced to the database. */
    public static final class ObservedTableTracker {
        public final boolean[] tableObserved;
        public boolean needsSync;

        public ObservedTableTracker(int tableCount) {
            tableObserved = new boolean[tableCount];
        }
    }
}
