/*
 * When the shortcut dialog is dismissed, finishes the back press through MainActivity's default
 * handling, then sends an analytics event whose ShortcutType marks this exit path.
 */
package unnamed;

import com.android.droi.searchbox.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class ShortcutExitListener implements ShortcutDialog.DismissListener {
    public final MainActivity activity;

    public ShortcutExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        MainActivity.superBackPressed(activity);
        Map<String , Object> params= new HashMap<String , Object>();
        params.put("ShortcutType","shortcut_send_create_exit");
        Analytics.onEvent(activity.context, params);
    }
}
