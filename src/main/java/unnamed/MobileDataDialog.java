/*
 * Shows a confirmation dialog about using mobile data. The dialog is built on activity, takes its
 * title and button texts from resource ids looked up on context, and shows size as the message.
 * Each button wraps the callback in its own listener. Any exception is logged and swallowed, so
 * the caller then gets neither a dialog nor a callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.baidu.speech.utils.LogUtil;

public class MobileDataDialog {

    public interface Callback2 {
        void onConfirm();
        void onCancel();
    }

    public static void showMobileDataDialog(Context activity, Context context, String size, final Callback2 callback) {
        try {

            LogUtil.e("news_updateSelf", new String[]{"showMobileDataDialogConfirm()"});
            AlertDialog.Builder dialogBuild = new AlertDialog.Builder(activity);
            dialogBuild.setTitle(context.getString(2131820834));
            dialogBuild.setMessage(size);

            dialogBuild.setPositiveButton(context.getString(2131821950),
                    new DialogCallbackClickListener(callback));
            dialogBuild.setNegativeButton(context.getString(2131821951),
                    new ConfirmClickListener(callback));
            // Not cancelable, so back or an outside tap cannot dismiss it; the user must pick a
            // button.
            dialogBuild.setCancelable(false);
            AlertDialog dialog = dialogBuild.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("news_updateSelf", new String[]{"showMobileDataDialogConfirm() err :" + e.toString()});
        }
    }

}
