// Stand-in for a class of the Vungle ads SDK (obfuscated name) whose click handlers the app's shared
// click listeners call in their default branch. No listener in the app is built with a tag that
// reaches them, so they have nothing to do.
package com.vungle.ads;

import android.view.View;

public final class t0_2 {
    public static void d(t0_2 target, View view) {
    }

    public static void e(t0_2 target, View view) {
    }
}
