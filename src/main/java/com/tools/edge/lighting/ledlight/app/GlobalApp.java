package com.tools.edge.lighting.ledlight.app;

import android.app.Application;

import jg.AppInitializer;

import prefs.AppPreferences;
import prefs.ColorStore;

/** The application: sets the screen width and the preferences store before any screen starts. */
public class GlobalApp extends Application {
    public static int screenWidth;

    @Override
    public void onCreate() {
        super.onCreate();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        AppPreferences.shareUtil = new ColorStore(this);
        // The remote-config flags: featureFlags as defaults, fetch settings, readyListener told.
        AppInitializer.initialize(this);
    }
}
