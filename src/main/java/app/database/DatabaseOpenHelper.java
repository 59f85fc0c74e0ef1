/*
 * Wraps another OpenHelper and forwards the name, write-ahead-logging and close calls to it.
 * Before the first writable-database request after construction or close, it checks that the
 * database file exists. Because copyDatabase always throws, a named database with no file makes
 * that first request fail. close resets initialized, so the next request checks the file again.
 */
package app.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.IOException;

public final class DatabaseOpenHelper implements sqlite.OpenHelper, OpenHelperProvider {
    @Nullable public DatabaseConfig config;
    /**
     * Read and written only inside the synchronized close and getWritableDatabase methods, so the
     * instance lock guards it.
     */
    public boolean initialized;
    public final Context context;
    public final sqlite.OpenHelper delegate;

    public DatabaseOpenHelper(Context context, sqlite.OpenHelper delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    @NonNull
    public sqlite.OpenHelper getOpenHelper() {
        return delegate;
    }

    public void copyDatabase(File databaseFile) throws IOException {
        // Throws IllegalStateException unconditionally; createDatabase catches only IOException,
        // so this exception propagates to the caller.
        throw new IllegalStateException("copyFromAssetPath, copyFromFile and copyFromInputStream are all null!");
    }

    public void createDatabase(boolean tryWriteDatabase) {
        String name = getDatabaseName();
        // An in-memory database has no file; a missing file is copied in, and an existing one is used.
        if (name == null) {
            return;
        }
        // getDatabasePath resolves the name to the app's database directory; the copy is attempted
        // only when that file is absent.
        File databaseFile = context.getDatabasePath(name);
        if (!databaseFile.exists()) {
            try {
                copyDatabase(databaseFile);
            } catch (IOException e) {
                throw new RuntimeException("Unable to copy database file.", e);
            }
        }
    }

    @Override
    public synchronized void close() {
        delegate.close();
        initialized = false;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public synchronized sqlite.SqlDatabase getWritableDatabase() {
        if (!initialized) {
            // initialized is set only after createDatabase returns; if it throws, the flag stays
            // false and the next call retries the check.
            createDatabase(true);
            initialized = true;
        }
        return delegate.getWritableDatabase();
    }

    @RequiresApi(16)
    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }
}
