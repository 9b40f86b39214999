/*
 * Routes a finished Graph API request to one of two handlers chosen by kind: kind 0 passes the
 * payload as InstrumentData to ExceptionAnalyzer.a, and any other kind passes it as an ArrayList
 * to ErrorReportHandler.b.
 */
package reporting;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import java.util.ArrayList;

public final class ReportCallback implements GraphRequest.Callback {
    public final int kind;
    public final Object payload;

    /**
     * The payload's runtime type must fit the kind, or the cast in onCompleted throws
     * ClassCastException.
     */
    public ReportCallback(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        switch (kind) {
            case 0:
                ExceptionAnalyzer.a((InstrumentData) payload, graphResponse);
                return;
            default:
                ErrorReportHandler.b((ArrayList) payload, graphResponse);
                return;
        }
    }
}
