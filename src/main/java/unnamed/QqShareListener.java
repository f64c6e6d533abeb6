/*
 * Logs the outcome of a QQ share under the qqshare tag: cancel, completion, and errors with their
 * message. It takes no other action.
 */
package unnamed;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class QqShareListener implements IUiListener {

    @Override
    public void onCancel() {
        SearchLog.v("qqshare",">>>>>>>>onCancel = ==");
    }

    @Override
    public void onComplete(Object arg0) {

        SearchLog.v("qqshare",">>>>>>>>onComplete ===");
    }

    @Override
    public void onError(UiError uiError) {
        SearchLog.v("qqshare",">>>>>>>>uiError = ==" + uiError.errorMessage);

    }
}
