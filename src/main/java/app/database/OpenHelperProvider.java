package app.database;

import androidx.annotation.NonNull;

/**
 * DatabaseOpenHelper implements this and is also an OpenHelper itself.
 */
public interface OpenHelperProvider {
    /**
     * Returns the underlying open helper.
     *
     * @return The underlying open helper.
     */
    @NonNull
    sqlite.OpenHelper getOpenHelper();
}
