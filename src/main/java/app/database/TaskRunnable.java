/*
 * A kind of 0 resets an invalidation tracker, and any other kind passes the target to a0_2$a.d.
 * The target's runtime type must match the kind, or the cast throws ClassCastException.
 */
package app.database;

import com.vungle.ads.a0_2$a;

import java.util.Arrays;

/**
 * Runs one of two actions on its target, chosen by {@link #kind}.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                {
                    InvalidationTracker tracker = (InvalidationTracker) target;
                    // Takes the tracker's lock and then the table tracker's. Inside both locks, it
                    // clears every observed flag and sets needsSync.
                    synchronized (tracker) {
                        tracker.initialized = false;
                        InvalidationTracker.ObservedTableTracker tableTracker = tracker.observedTableTracker;
                        synchronized (tableTracker) {
                            Arrays.fill(tableTracker.tableObserved, false);
                            tableTracker.needsSync = true;
                        }
                    }
                    return;
                }
            // Every kind other than 0, including negative values, takes this branch.
            default:
                a0_2$a.d((com.vungle.ads.a0_2) target);
                return;
        }
    }
}
