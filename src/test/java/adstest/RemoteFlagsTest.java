/*
 * Drives AdConfig's static state through the application's start-up. notStarted resets that state
 * and counts readyListener calls, and start reruns the Application's onCreate. The tests read
 * flags through getBoolean and the named accessors. After start, every Boolean default in
 * featureFlags reads back and the fetch interval is 3600 seconds. Before start, or once
 * remoteConfig is set back to null, every read is false.
 */
package adstest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.ads.AdConfig;

/** Job 2: the remote-config flags after start-up, before it, and with the config missing. */
@RunWith(RobolectricTestRunner.class)
public class RemoteFlagsTest {
    private int ready;

    @Before
    public void notStarted() {
        // Back to a fresh process's state, before the app starts.
        AdConfig.initialized = false;
        AdConfig.remoteConfig = null;
        // Counts readiness calls, so the tests can check it fires exactly once.
        AdConfig.readyListener = () -> ready++;
    }

    /** The application's start (GlobalApp.onCreate, the manifest's Application), run again. */
    private static void start() {
        RuntimeEnvironment.getApplication().onCreate();
    }

    private static boolean[] namedFlags() {
        return new boolean[] {AdConfig.isNativeOnboardingOn(), AdConfig.isNativeOnboarding2On(),
                AdConfig.isNativeLanguageOn(), AdConfig.isNativeLanguage2On(), AdConfig.isShowRateOn(),
                AdConfig.isInterSplashImageOn()};
    }

    @Test
    public void afterStartEveryFlagReadsItsDefault() {
        start();
        assertTrue(AdConfig.initialized);
        assertEquals("readyListener told when the fetch completes", 1, ready);
        // Only Boolean defaults are compared, since getBoolean is the reader under test.
        for (Map.Entry<String, Object> flag : AdConfig.featureFlags.entrySet()) {
            if (flag.getValue() instanceof Boolean) {
                assertEquals(flag.getKey(), flag.getValue(), AdConfig.getBoolean(flag.getKey()));
            }
        }
        for (boolean on : namedFlags()) {
            assertTrue(on);
        }
        assertEquals(3600L, AdConfig.remoteConfig.getInfo().getConfigSettings().getMinimumFetchIntervalInSeconds());
    }

    @Test
    public void keysAreCaseSensitiveAndUnknownKeysReadFalse() {
        start();
        assertTrue(AdConfig.getBoolean("Banner_home"));
        // Lookups are exact: a lower-case spelling of a known key reads false like a missing key.
        assertFalse(AdConfig.getBoolean("banner_home"));
        assertFalse(AdConfig.getBoolean("native_onboarding"));
        assertFalse(AdConfig.getBoolean("no_such_flag"));
    }

    @Test
    public void startingTwiceTellsTheListenerOnce() {
        start();
        // A second start must not tell the listener again, so ready stays at 1.
        start();
        assertEquals(1, ready);
    }

    @Test
    public void flagsReadFalseBeforeStartAndWithoutConfig() {
        assertFalse(AdConfig.getBoolean("Banner_home"));
        for (boolean on : namedFlags()) {
            assertFalse(on);
        }
        start();
        // Dropping the config after start makes reads false again, whatever initialized says.
        AdConfig.remoteConfig = null;
        assertFalse(AdConfig.getBoolean("Banner_home"));
        for (boolean on : namedFlags()) {
            assertFalse(on);
        }
    }
}
