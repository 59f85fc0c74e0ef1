/*
 * Gates ad features on Firebase Remote Config booleans kept in static state. Each is*On method and
 * getBoolean read remoteConfig only once initialized is true; before that, or on any exception,
 * they return false. featureFlags pairs twenty Remote Config keys with default values. Callers
 * must assign remoteConfig before setting initialized, or each read hits the
 * uninitialized-property exception and yields false.
 */
package app.ads;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds Remote Config settings for advertisements.
 */
public final class AdConfig {
    /**
     * Whether the Remote Config values may be read.
     */
    public static boolean initialized;
    /**
     * Not assigned in this class; if it is still null once initialized is true, every guarded read
     * throws internally and returns false.
     */
    public static FirebaseRemoteConfig remoteConfig;
    /**
     * Remote Config keys with their default values.
     */
    public static final HashMap<String, Object> featureFlags;
    public static ReadyCallback readyListener;
    /**
     * Reads the case-sensitive key Native_onboarding; returns false before initialization even
     * though featureFlags lists true for it.
     */
    public static boolean isNativeOnboardingOn() {
        try {
            if (initialized) {
                FirebaseRemoteConfig config = remoteConfig;
                if (config == null) {
                    // Throws UninitializedPropertyAccessException, a RuntimeException, so the
                    // catch below logs it and the method returns false instead of calling
                    // getBoolean on null.
                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                }
                return config.getBoolean("Native_onboarding");
            }
            return false;
        }
        catch (Exception e) {
            // Any failure, including a missing remoteConfig, is printed and reported as false, so
            // callers cannot tell an off flag from an error.
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Reads native_onboarding_2 with the same guard; its key is lowercase, unlike
     * Native_onboarding.
     */
    public static boolean isNativeOnboarding2On() {
        try {
            if (initialized) {
                FirebaseRemoteConfig config = remoteConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                }
                return config.getBoolean("native_onboarding_2");
            }
            return false;
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Reads native_language_2 under the same guard and false fallback.
     */
    public static boolean isNativeLanguage2On() {
        try {
            if (initialized) {
                FirebaseRemoteConfig config = remoteConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                }
                return config.getBoolean("native_language_2");
            }
            return false;
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Reads native_language under the same guard and false fallback.
     */
    public static boolean isNativeLanguageOn() {
        try {
            if (initialized) {
                FirebaseRemoteConfig config = remoteConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                }
                return config.getBoolean("native_language");
            }
            return false;
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Reads is_show_rate under the same guard and false fallback.
     */
    public static boolean isShowRateOn() {
        try {
            if (initialized) {
                FirebaseRemoteConfig config = remoteConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                }
                return config.getBoolean("is_show_rate");
            }
            return false;
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Reads inter_splash_image under the same guard and false fallback.
     */
    public static boolean isInterSplashImageOn() {
        try {
            if (initialized) {
                FirebaseRemoteConfig config = remoteConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                }
                return config.getBoolean("inter_splash_image");
            }
            return false;
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same guard as isNativeOnboardingOn, reading the given key.
     */
    public static boolean getBoolean(String key) {
        try {
            if (initialized) {
                FirebaseRemoteConfig config = remoteConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                }
                // Any key is passed straight through and is not checked against featureFlags here.
                return config.getBoolean(key);
            }
            return false;
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public interface ReadyCallback {
        void onReady();
    }

    static {
        // Twenty entries: nineteen boolean keys default to true, and time_show_ads_inter holds
        // Long 20, so it must be read as a long, not a boolean. Keys are case-sensitive and must
        // match the strings passed to getBoolean exactly.
        featureFlags = MapsKt.hashMapOf((Pair<? extends String, ? extends Object>[])new Pair[] {kotlin.TuplesKt.to("Native_onboarding", true), kotlin.TuplesKt.to("native_onboarding_2", true), kotlin.TuplesKt.to("Native_Permision", true), kotlin.TuplesKt.to("native_language", true), kotlin.TuplesKt.to("native_language_2", true), kotlin.TuplesKt.to("Native_home_1", true), kotlin.TuplesKt.to("Native_home_2", true), kotlin.TuplesKt.to("Banner_home", true), kotlin.TuplesKt.to("inter_background", true), kotlin.TuplesKt.to("Inter_function", true), kotlin.TuplesKt.to("inter_wallpaper", true), kotlin.TuplesKt.to("Interstitial_set_wallpaper", true), kotlin.TuplesKt.to("inter_splash_image", true), kotlin.TuplesKt.to("open_resume", true), kotlin.TuplesKt.to("on_show_dialog_consent", true), kotlin.TuplesKt.to("is_show_rate", true), kotlin.TuplesKt.to("native_exit_new", true), kotlin.TuplesKt.to("native_interest_1", true), kotlin.TuplesKt.to("native_interest_2", true), kotlin.TuplesKt.to("time_show_ads_inter", Long.valueOf(20L))});
    }
}
