package media;

import android.os.Bundle;

/** A value that can be rebuilt from a {@link Bundle}. */
public interface Bundleable {
    /** Rebuilds a value from the bundle it was stored in. */
    interface Creator<T extends Bundleable> {
        T fromBundle(Bundle bundle);
    }
}
