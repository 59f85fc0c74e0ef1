// Stand-in for Firebase Remote Config (firebase-config is not served, and the service needs
// Google's server). It answers from the defaults it was given; a fetch reaches no server, so it
// completes at once with nothing new to activate.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return new Task<>(null);
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        FirebaseRemoteConfigSettings current = settings;
        return () -> current;
    }

    /** Replaces the defaults; values are kept as their string form, as Firebase keeps them. */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return new Task<>(null);
    }

    /** Nothing is fetched, so nothing new is activated: the task's result is false. */
    public Task<Boolean> fetchAndActivate() {
        return new Task<>(false);
    }

    /** False for a missing key or a value that isn't a boolean string. */
    public synchronized boolean getBoolean(String key) {
        String value = defaults.get(key);
        return value != null && TRUE.matcher(value).matches();
    }
}
