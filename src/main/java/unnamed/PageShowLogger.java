/*
 * Logs a "show" event for "page" each time the page reports through onShow that it is visible.
 */
package unnamed;

import android.app.Activity;

import com.app.novel.business.home.config.model.PageConfig;
import com.app.novel.business.ui.page.callback.PageShowCallback;

import java.lang.ref.WeakReference;

public class PageShowLogger implements PageShowCallback {

    public PageShowLogger(Activity activity, PageConfig config) {
        new WeakReference<>(activity);
    }

    public void onShow() {
        ClickStatistics.logEvent("show", "page");
    }

}
