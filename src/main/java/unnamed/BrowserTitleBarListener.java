/*
 * Adapts the shared search title bar's two icon clicks for the website browser screen: the first
 * icon closes this activity and the second does nothing.
 */
package unnamed;

import com.android.droi.searchbox.view.Search_Common_Title_Bar;
import com.beldetor.viewdemo.BrowserWebsiteActivity;

public class BrowserTitleBarListener implements Search_Common_Title_Bar.TitleBarClickListener {

    public final BrowserWebsiteActivity activity;

    public BrowserTitleBarListener(BrowserWebsiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIcon1Click() {
        activity.finish();
    }
    @Override
    public void onIcon2Click() {

    }
}
