package fixes;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's fragment getContext() flag as the Hilt fragment reads it: true when the fix is disabled, so that
 * getContext() keeps returning the wrapper after detach.
 */
public final class ContextFix {
    public static boolean isFixDisabled(Context context) {
        // Hilt reads the flag from the application's component. An application without a Hilt component
        // binds no flag, which is Hilt's default: the fix stays on.
        return context.getApplicationContext() instanceof GeneratedComponentManager
                && FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
