/*
 * Sets up Firebase Remote Config once per process. It applies the settings, registers AdConfig's
 * defaults, publishes the instance in AdConfig and marks it initialized. It then fetches and
 * activates values in the background. When that fetch completes, whether or not it succeeds, the
 * ready listener present at that moment is called.
 */
package jg;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.ads.AdConfig;
import app.ads.RemoteConfigSettingsInit;

/**
 * Starts the remote-config flags once: GlobalApp.onCreate calls it, and MainActivity again
 * (a no-op then).
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void initialize(Context context) {
        if (AdConfig.initialized) {
            return;
        }
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settings = new FirebaseRemoteConfigSettings.Builder();
        RemoteConfigSettingsInit.INSTANCE.invoke(settings);
        config.setConfigSettingsAsync(settings.build());
        config.setDefaultsAsync(AdConfig.featureFlags);
        // remoteConfig before initialized, as AdConfig asks.
        AdConfig.remoteConfig = config;
        AdConfig.initialized = true;
        // The listener is read when the task completes, not when the fetch starts, so a listener
        // set in between is still called.
        config.fetchAndActivate().addOnCompleteListener(task -> {
            AdConfig.ReadyCallback listener = AdConfig.readyListener;
            if (listener != null) {
                listener.onReady();
            }
        });
    }
}
