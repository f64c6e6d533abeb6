/*
 * Dialog key listener that closes its activity when the back key is pressed, instead of only
 * dismissing the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.baidu.searchbox.SchemeNotSupportDialogActivity;

/**
 * 对话框的回调事件监听器。
 * <p>监听器拦截返回按钮事件并关闭页面</p>
 */
public class BackKeyListener implements DialogInterface.OnKeyListener {

    public final Activity activity;

    public BackKeyListener(SchemeNotSupportDialogActivity.DialogHelper helper, Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Any event with the back key code finishes the activity and returns true, which consumes
        // it. Other keys return false, so the dialog handles them normally.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                activity.finish();
                return true;
        }

        return false;
    }
}
