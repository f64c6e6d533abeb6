package unnamed;

import com.android.droi.searchbox.view.Search_Common_Title_Bar;
import com.beldetor.viewdemo.BrowserPickCityActivity;

/**
 * TitleBar 点击回调事件。
 */
public class TitleBarFinishListener implements Search_Common_Title_Bar.TitleBarClickListener {
    public final BrowserPickCityActivity activity;

    public TitleBarFinishListener(BrowserPickCityActivity activity) {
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
