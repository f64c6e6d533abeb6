/*
 * Passes the result of a report request to ReportFragment.onReportResult for the submitter's
 * fragment, true on success and false on failure, and logs each outcome under "DPReportFragment".
 */
package unnamed;

import androidx.annotation.Nullable;

public class ReportCallback implements ResponseCallback3<ReportResponse> {
    public final ReportSubmitter owner;

    @Override
    public void onSuccess(ReportResponse response) {
        AdLogger.log("DPReportFragment", "report success");
        ReportFragment.onReportResult(owner.fragment, true);
    }


    @Override
    public void onFailed(int errorCode, String errorMsg, @Nullable ReportResponse response) {
        // The fragment is told of the failure before logging; the possibly null response is not
        // used.
        ReportFragment.onReportResult(owner.fragment, false);
        AdLogger.log("DPReportFragment", "report failed code = " + errorCode + ", msg = " + errorMsg);
    }

    public ReportCallback(ReportSubmitter owner) {
        super();
        this.owner = owner;
    }
}
