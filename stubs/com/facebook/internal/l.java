// Stand-in for the Facebook SDK's obfuscated feature manager (com.facebook.internal.l): which SDK features are on.
// With no server to ask, every feature starts on.
package com.facebook.internal;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public final class l {
    public static final l a = new l();

    public final Set<b_2> enabledFeatures = Collections.synchronizedSet(EnumSet.allOf(b_2.class));

    public boolean isEnabled(b_2 feature) {
        return enabledFeatures.contains(feature);
    }

    /** Told whether the feature it waits for is on. */
    public interface a_2 {
        void e(boolean enabled);
    }

    /** SDK features. */
    public enum b_2 {
        CrashReport,
        ErrorReport,
        AnrReport
    }
}
