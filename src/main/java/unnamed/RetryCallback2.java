/*
 * Report request listener that does nothing on finish. On failure it passes null and the stored
 * index to the dialog's callback, if one is set, and ignores the error number and message.
 */
package unnamed;

public class RetryCallback2 implements RequestHelper.RetryListener {
    public final ReportDialog owner;
    public final int newIndex;

    public RetryCallback2(ReportDialog reportDialog, int newIndex) {
        this.owner = reportDialog;
        this.newIndex = newIndex;
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onFailed(int errorNo, String errorMsg) {
        if (ReportDialog.getCallback(this.owner) != null) {
            ReportDialog.getCallback(this.owner).onResult(null, this.newIndex);
        }
    }
}
