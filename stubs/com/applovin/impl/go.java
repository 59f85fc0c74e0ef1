// Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.go) whose nested d_2 rebuilds itself from a Bundle.
package com.applovin.impl;

import android.os.Bundle;

public final class go {
    private go() {
    }

    /** A value holding a copy of the bundle it was rebuilt from. */
    public static final class d_2 implements m2_2 {
        public final Bundle bundle;

        d_2(Bundle bundle) {
            this.bundle = new Bundle(bundle);
        }

        public static m2_2 b(Bundle bundle) {
            return new d_2(bundle);
        }
    }
}
