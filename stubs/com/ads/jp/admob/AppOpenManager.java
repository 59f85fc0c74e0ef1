// Stand-in for the ad library's app-open ad manager: the singleton and its "show on resume"
// switch. No app-open ad is ever shown.
package com.ads.jp.admob;

public final class AppOpenManager {
    private static AppOpenManager instance;

    /** Show an app-open ad when the app comes back to the foreground. */
    public boolean h;

    public static synchronized AppOpenManager f() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }
}
