/*
 * Title-bar listener: the first icon finishes the activity, and the second icon does nothing.
 */
package unnamed;

import android.app.Activity;

import com.android.droi.searchbox.view.Search_Common_Title_Bar;

/**
 * TitleBar 点击回调事件。
 */
public class TitleBarFinishListener implements Search_Common_Title_Bar.TitleBarClickListener {
    public final Activity activity;

    public TitleBarFinishListener(Activity activity) {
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
