package sdk;

/** SDK settings: whether crash, error and ANR reports are collected (on by default). */
public final class SdkSettings {
    public static volatile boolean reportingEnabled = true;

    private SdkSettings() {
    }

    public static boolean isReportingEnabled() {
        return reportingEnabled;
    }
}
