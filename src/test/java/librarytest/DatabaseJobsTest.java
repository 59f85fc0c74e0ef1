/*
 * Exercises small database helpers directly under Robolectric. The pieces are a capacity-keyed
 * pool of reusable statements, an executor that runs tasks one at a time on a thread pool, insert
 * adapters that share one statement guarded by a lock flag, the migration check of a config, an
 * open helper that validates its file once, and a tracker reset task. out collects strings for
 * comparison, and framework holds the helper that the After hook closes.
 */
package librarytest;

import static org.junit.Assert.*;

import android.content.Context;
import app.database.*;
import com.tonyodev.fetch2.database.DownloadDatabase;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import sqlite.*;

@RunWith(RobolectricTestRunner.class)
public class DatabaseJobsTest {
  private final Context ctx = RuntimeEnvironment.getApplication();
  private final List<String> out = new ArrayList<>();
  private FrameworkOpenHelper framework;

  @After public void close() { if (framework != null) framework.close(); }

  @Test public void statementPoolReusesSmallestFitReplaysAndPrunes() {
    // The pool is static, so it is emptied to keep statements from other tests out.
    PooledStatement.pool.clear();
    PooledStatement s = PooledStatement.obtain(4, "q1");
    // bindDouble takes the value before the index.
    s.bindLong(1, 5); s.bindString(2, "x"); s.bindDouble(2.5, 3); s.bindNull(4);
    new PooledStatement(2).release(); s.release(); new PooledStatement(10).release();
    // The pool holds capacities 2, 4 and 10. Capacity 4 is the smallest that fits 3 arguments, so
    // the q1 statement comes back. bindTo then replays only the first three bindings, leaving out
    // index 4's null.
    PooledStatement reused = PooledStatement.obtain(3, "q2");
    assertSame(s, reused);
    reused.bindTo(new ArgumentBinder() {
      public void bindNull(int i) { out.add(i + "=null"); }
      public void bindLong(int i, long v) { out.add(i + "=" + v); }
      public void bindDouble(double v, int i) { out.add(i + "=" + v); }
      public void bindString(int i, String v) { out.add(i + "=" + v); }
      public void bindBlob(int i, byte[] v) {}
      public void close() {}
    });
    assertEquals(List.of("1=5", "2=x", "3=2.5"), out);
    // Releasing capacities 1 to 16 is expected to leave ten entries with 10 as the largest key, so
    // larger capacities aren't kept.
    for (int i = 1; i <= 16; i++) new PooledStatement(i).release();
    assertEquals(10, PooledStatement.pool.size());
    assertEquals(10, (int) PooledStatement.pool.lastKey());
  }

  @Test public void serialExecutorRunsTasksOneAtATimeInOrder() throws Exception {
    ExecutorService threads = Executors.newFixedThreadPool(4);
    // most records the highest number of tasks seen running at once; a result of 1 shows no
    // overlap across the four threads.
    AtomicInteger running = new AtomicInteger(), most = new AtomicInteger();
    CountDownLatch done = new CountDownLatch(40);
    SerialExecutor executor = new SerialExecutor(threads);
    for (int i = 0; i < 40; i++) {
      String n = "" + i;
      executor.execute(() -> {
        most.accumulateAndGet(running.incrementAndGet(), Math::max);
        // Locked because tasks run on pool threads and the list is a plain ArrayList.
        synchronized (out) { out.add(n); }
        running.decrementAndGet();
        done.countDown();
      });
    }
    assertTrue(done.await(10, TimeUnit.SECONDS));
    threads.shutdown();
    assertEquals(1, most.get());
    for (int i = 0; i < 40; i++) assertEquals("" + i, out.get(i));
  }

  private List<String> names() {
    try (android.database.Cursor c = framework.database.rawQuery("SELECT name FROM item", null)) {
      while (c.moveToNext()) out.add(c.getString(0));
    }
    return out;
  }

  @Test public void adaptersWriteRowsReleaseTheSharedStatementAndKeepOffTheMainThread() throws Exception {
    // The table is created through a separate connection that closes at once; the helper then
    // opens the same lib.db file.
    try (android.database.sqlite.SQLiteDatabase raw = ctx.openOrCreateDatabase("lib.db", 0, null)) {
      raw.execSQL("CREATE TABLE item(name TEXT)");
    }
    DownloadDatabase db = new DownloadDatabase() {};
    db.openHelper = new DatabaseOpenHelper(ctx, framework = new FrameworkOpenHelper(ctx, "lib.db"));
    db.allowMainThreadQueries = true;
    InsertAdapter<String> all = new InsertAdapter<String>(db) {
      public String createSql() { return "INSERT INTO item VALUES (?)"; }
      public void bind(SqlStatement st, String name) { st.bindString(1, name); }
    };
    SingleInsertAdapter<String> single = new SingleInsertAdapter<String>(db) {
      public String createSql() { return "INSERT INTO item VALUES (?)"; }
      public void bind(SqlStatement st, String name) { st.bindString(1, name); }
    };
    all.insertAll(List.of("a", "b"));
    single.insert("c");
    // The lock reads false after each call, meaning the shared statement was handed back; this
    // holds even when binding throws.
    assertFalse(all.lock.get());
    assertThrows(IllegalArgumentException.class, () -> single.insert(null)); // SQLite refuses a null string
    assertFalse(single.lock.get());
    // The first acquire takes the shared statement and sets the lock. The second, made while the
    // lock is held, must get a different statement. Releasing that one leaves the lock set until
    // the shared one returns.
    SqlStatement shared = single.acquire(), second = single.acquire();
    assertNotSame(shared, second);
    single.release(second);
    assertTrue(single.lock.get());
    single.release(shared);
    db.allowMainThreadQueries = false;
    // With main-thread queries off, an insert from the test thread must throw and write nothing,
    // while the same insert on another thread goes through.
    assertThrows(IllegalStateException.class, () -> single.insert("main"));
    Thread worker = new Thread(() -> single.insert("worker"));
    worker.start();
    worker.join();
    assertEquals(List.of("a", "b", "c", "worker"), names());
  }

  /**
   * Only the last two constructor arguments vary; the rest are null, false or 0.
   */
  private static boolean allowed(boolean allowMain, boolean destructive, int from, int to) {
    return new DatabaseConfig(null, null, null, null, null, false, 0, null, null, allowMain, destructive).isAllowed(from, to);
  }

  @Test public void configRefusesDestructiveDowngradeElseFollowsItsFlag() {
    // A destructive downgrade from 5 to 4 is refused. An upgrade, or a non-destructive downgrade,
    // follows the first flag, so with that flag false, 4 to 5 is refused.
    assertFalse(allowed(true, true, 5, 4));
    assertTrue(allowed(true, true, 4, 5) && allowed(true, false, 5, 4));
    assertFalse(allowed(false, false, 4, 5));
  }

  @Test public void openHelperChecksTheFileOnceUntilClosed() {
    // With no database file, the first open fails with the copy-source message. Once the file
    // exists, later calls keep working even after the file is deleted, so the insert still returns
    // row id 1. After close, the missing file makes the open fail again.
    DatabaseOpenHelper helper = new DatabaseOpenHelper(ctx, framework = new FrameworkOpenHelper(ctx, "open.db"));
    assertEquals("copyFromAssetPath, copyFromFile and copyFromInputStream are all null!",
        assertThrows(IllegalStateException.class, helper::getWritableDatabase).getMessage());
    ctx.openOrCreateDatabase("open.db", 0, null).close();
    helper.getWritableDatabase().compileStatement("CREATE TABLE t(x)").executeUpdateDelete();
    ctx.deleteDatabase("open.db");
    assertEquals(1, helper.getWritableDatabase().compileStatement("INSERT INTO t VALUES (1)").executeInsert());
    helper.close();
    assertThrows(IllegalStateException.class, helper::getWritableDatabase);
  }

  @Test public void taskRunnableKindZeroResetsTheTracker() {
    InvalidationTracker tracker = new InvalidationTracker(3);
    tracker.initialized = true;
    tracker.observedTableTracker.tableObserved[1] = true;
    new TaskRunnable(tracker, 0).run();
    assertFalse(tracker.initialized);
    assertArrayEquals(new boolean[3], tracker.observedTableTracker.tableObserved);
    assertTrue(tracker.observedTableTracker.needsSync);
    // Kind 1 is expected to throw ClassCastException when given this tracker.
    assertThrows(ClassCastException.class, () -> new TaskRunnable(tracker, 1).run());
  }
}
