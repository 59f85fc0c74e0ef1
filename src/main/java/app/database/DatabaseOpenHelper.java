package app.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.IOException;

public final class DatabaseOpenHelper implements sqlite.OpenHelper, OpenHelperProvider {
    @Nullable public DatabaseConfig config;
    public boolean initialized;

    @Override
    @NonNull
    public sqlite.OpenHelper getOpenHelper() {
        return null;
    }

    public void copyDatabase(File databaseFile) throws IOException {
        // Always throws IllegalStateException, and databaseFile is never read.
        throw new IllegalStateException("copyFromAssetPath, copyFromFile and copyFromInputStream are all null!");
    }

    public void createDatabase(boolean tryWriteDatabase) {
        getDatabaseName();
        throw null;
    }

    @Override
    public synchronized void close() {
        throw null;
    }

    @Override
    public String getDatabaseName() {
        throw null;
    }

    @Override
    public synchronized sqlite.SqlDatabase getWritableDatabase() {
        // initialized is set only after createDatabase returns normally, so a throwing call leaves
        // it false and the next call tries again.
        if (!initialized) {
            createDatabase(true);
            initialized = true;
        }
        throw null;
    }

    @RequiresApi(16)
    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }
}
