/*
 * Adapts AppDataCallback to a GetDataListener. Only the browser data callback is forwarded, as
 * onDataFinish, and the bean itself is not passed on.
 */
package unnamed;

import com.android.droi.searchbox.request.AppDataCallback;
import com.android.droi.searchbox.response.AppDataBean;
import com.android.droi.searchbox.response.GetDataListener;
import com.beldetor.viewdemo.reponse.BrowserAppDataBean;

/**
 * Tells the listener, if any, once the browser config (saved by AppDataRequest) has arrived;
 * the app config is not its business.
 */
public final class BrowserAppDataCallback implements AppDataCallback {
    public final GetDataListener listener;

    public BrowserAppDataCallback(GetDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateDataS(AppDataBean appDataBean) {
    }

    @Override
    public void updateBrowserDataS(BrowserAppDataBean appDataBean) {
        // A null listener is allowed, and the callback then does nothing.
        if (listener != null) {
            listener.onDataFinish();
        }
    }
}
