package sdk;

import com.facebook.internal.l;

/** Turns on crash reporting once the feature check says it is enabled. */
public final class CrashReportCallback implements l.a_2 {
    public CrashReportCallback(int kind) {
    }

    @Override
    public void e(boolean enabled) {
        if (enabled) {
            ReportManager.INSTANCE.enable(l.b_2.CrashReport);
        }
    }
}
