package sdk;

import com.facebook.internal.l;

/** Turns on error reporting once the feature check says it is enabled. */
public final class ErrorReportCallback implements l.a_2 {
    public ErrorReportCallback(int kind) {
    }

    @Override
    public void e(boolean enabled) {
        if (enabled) {
            ReportManager.INSTANCE.enable(l.b_2.ErrorReport);
        }
    }
}
