/*
 * Queues commands and passes at most one at a time to the delegate. Each command is wrapped so
 * that scheduleNext runs in a finally block, and the next task is handed over only after the
 * current one ends, even if it throws. active and tasks are guarded by the instance monitor.
 */
package app.database;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** A serializing {@link Executor} wrapper that ensures that tasks are executed in FIFO order. */
public final class SerialExecutor implements Executor {
  public final Executor delegate;
  public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
  public Runnable active;

  public SerialExecutor(@NonNull Executor delegate) {
    this.delegate = delegate;
  }

  public synchronized void scheduleNext() {
    // When the queue is empty, active becomes null, which lets the next execute call start its
    // task at once.
    if ((active = tasks.poll()) != null) {
      delegate.execute(active);
    }
  }

  @Override
  public synchronized void execute(final Runnable command) {
    Runnable scheduled =
        new Runnable() {
          @Override
          public void run() {
            try {
              command.run();
            } finally {
              scheduleNext();
            }
          }
        };
    tasks.offer(scheduled);
    // A task is started here only when nothing is running; otherwise the running wrapper picks it
    // up when it finishes.
    if (active == null) {
      scheduleNext();
    }
  }
}
