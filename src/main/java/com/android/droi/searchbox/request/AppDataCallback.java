/*
 * Receives parsed remote configuration from AppDataRequest, which calls both methods on its worker
 * thread.
 */
package com.android.droi.searchbox.request;

import com.android.droi.searchbox.response.AppDataBean;
import com.beldetor.viewdemo.reponse.BrowserAppDataBean;

public interface AppDataCallback {
    void updateDataS(AppDataBean appDataBean);

    void updateBrowserDataS(BrowserAppDataBean appDataBean);
}
