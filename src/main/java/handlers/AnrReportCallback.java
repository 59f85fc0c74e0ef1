package handlers;

import com.facebook.internal.l;

import sdk.ReportManager;

/** Turns on ANR reporting once the feature check says it is enabled. */
public final class AnrReportCallback implements l.a_2 {
    @Override
    public void e(boolean enabled) {
        if (enabled) {
            ReportManager.INSTANCE.enable(l.b_2.AnrReport);
        }
    }
}
