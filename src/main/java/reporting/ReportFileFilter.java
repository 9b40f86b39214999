/*
 * Adapts six static file-name tests to FilenameFilter, picking the test by an integer kind fixed
 * at construction. The shared instances cover kinds 0 to 5: kinds 0 to 2 go to InstrumentUtility,
 * 3 to ErrorReportHandler, and 4 and 5 to CrashlyticsReportPersistence.
 */
package reporting;

import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter {
    public static final ReportFileFilter instrumentDataFilter;
    public static final ReportFileFilter instrumentAnalysisFilter;
    public static final ReportFileFilter instrumentReportFilter;
    public static final ReportFileFilter errorReportFilter;
    public static final ReportFileFilter crashReportFilter;
    public static final ReportFileFilter crashPersistFilter;
    /**
     * Selects the delegate used by accept and is final, so a filter's test never changes after
     * construction.
     */
    public final int kind;

    static {
        instrumentDataFilter = new ReportFileFilter(0);
        instrumentAnalysisFilter = new ReportFileFilter(1);
        instrumentReportFilter = new ReportFileFilter(2);
        errorReportFilter = new ReportFileFilter(3);
        crashReportFilter = new ReportFileFilter(4);
        crashPersistFilter = new ReportFileFilter(5);
    }

    public ReportFileFilter(int kind) {
        this.kind = kind;
    }
    @Override
    public final boolean accept(File file, String str) {
        switch (kind) {
            case 0:
                return InstrumentUtility.b(file, str);
            case 1:
                return InstrumentUtility.a(file, str);
            case 2:
                return InstrumentUtility.c(file, str);
            case 3:
                return ErrorReportHandler.c(file, str);
            case 4:
                return CrashlyticsReportPersistence.d(file, str);
            // Any kind outside 0 to 4 lands here, so kind 5 and also any other value passed to the
            // public constructor, such as 9 or -1, use CrashlyticsReportPersistence.b.
            default:
                return CrashlyticsReportPersistence.b(file, str);
        }
    }
}
