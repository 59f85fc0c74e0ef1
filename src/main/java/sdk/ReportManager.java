package sdk;

import com.facebook.internal.l;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** Knows which kinds of report (crash, error, ANR) have been turned on. */
public final class ReportManager {
    public static final ReportManager INSTANCE = new ReportManager();

    public final Set<l.b_2> enabledReports = Collections.synchronizedSet(EnumSet.noneOf(l.b_2.class));

    public void enable(l.b_2 report) {
        enabledReports.add(report);
    }
}
