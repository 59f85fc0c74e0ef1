/*
 * Holds database settings that are fixed at construction: context, name, two factories, a callback
 * list, executors, a thread count and two flags. The constructor stores each argument as given,
 * and the only computation is in isAllowed, which combines the downgrade flag with the main-thread
 * flag.
 */
package app.database;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 *  a config of database
 * */
public final class DatabaseConfig {
    @NonNull public final BaseDatabase.MigrationContainer openHelperFactory;

    @NonNull public final Context context;

    @Nullable public final String name;

    /**
     * Receives the constructor's migrations argument (a list of Callback) by reference without
     * copying it, and is null when the caller passes null.
     */
    @Nullable public final List<BaseDatabase.Callback> migrations;

    public final boolean allowMainThreadQueries;

    public final boolean inMemory;

    public final boolean allowDestructiveMigration;

    /**
     * Always Collections.emptyList(), so it is immutable and any add throws
     * UnsupportedOperationException.
     */
    @NonNull public final List<Object> callbacks;

    /**
     * Also always an immutable empty list, whatever the caller configures elsewhere.
     */
    @NonNull public final List<migration.MigrationSpec> typeConverters;

    /**
     * Always false.
     */
    public final boolean multiInstance;

    @NonNull public final sqlite.OpenHelper.Factory configuration;

    /**
     * Every argument is assigned without checks, including threadCount, which may be zero or
     * negative. multiInstance, callbacks and typeConverters are fixed regardless of the input.
     */
    @SuppressLint("LambdaLast")
    public DatabaseConfig(@NonNull final Context context, @Nullable final String name,
            @NonNull final sqlite.OpenHelper.Factory configuration, @NonNull final BaseDatabase.MigrationContainer openHelperFactory,
            @Nullable final ArrayList<BaseDatabase.Callback> migrations, final boolean inMemory, @NonNull int threadCount,
            @NonNull final Executor queryExecutor,
            @NonNull final Executor transactionExecutor, boolean allowMainThreadQueries,
            boolean allowDestructiveMigrationOnDowngrade) {
        this.configuration = configuration;
        this.context = context;
        this.name = name;
        this.openHelperFactory = openHelperFactory;
        this.migrations = migrations;
        this.inMemory = inMemory;
        this.threadCount = threadCount;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.multiInstance = false;
        this.allowMainThreadQueries = allowMainThreadQueries;
        // The downgrade flag is kept under a different field name, and within this class only
        // isAllowed reads it.
        this.allowDestructiveMigration = allowDestructiveMigrationOnDowngrade;

        this.callbacks = Collections.emptyList();
        this.typeConverters = Collections.emptyList();
    }

    /**
     * Returns false when going to a lower version with {@link #allowDestructiveMigration} set,
     * otherwise {@link #allowMainThreadQueries}.
     */
    public boolean isAllowed(int currentVersion, int newVersion) {
        // For example, going from version 3 to 2 with the flag set returns false, while going from
        // 2 to 3, or 3 to 3, returns allowMainThreadQueries, because equal versions are not a
        // downgrade.
        if (currentVersion > newVersion && allowDestructiveMigration) {
            return false;
        }
        return allowMainThreadQueries;
    }

    public final int threadCount;

    @NonNull public final Executor queryExecutor;

    @NonNull public final Executor transactionExecutor;
}
