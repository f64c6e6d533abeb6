/*
 * A dialog listener that forwards a fixed boolean to a book-action callback when the dialog is
 * confirmed. Showing, cancelling, dismissing, checkbox changes and results are all ignored.
 */
package unnamed;

public final class DismissCallback implements DialogStateListener {
    public final BookActionHelper.Callback callback;
    public final boolean value;

    public DismissCallback(BookActionHelper.Callback resultCallback, boolean z) {
        this.callback = resultCallback;
        this.value = z;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onResult(Object obj) {
    }

    @Override
    public void onCheckedChanged(boolean z) {
    }

    @Override
    public void onCancel() {
    }

    /**
     * The result passed on is the boolean given at construction, not any dialog state. A null
     * callback makes confirm do nothing.
     */
    @Override
    public void onConfirm() {
        BookActionHelper.Callback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(this.value);
        }
    }

    @Override
    public void onDismiss() {
    }
}
