/*
 * Dismisses the dialog first and then finishes the activity, so the dialog's window is closed
 * while the activity that owns it still exists; the clicked view itself is ignored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.android.droi.searchbox.Activity_Splash;

/**
 * "Disagree" on the consent dialog: closes the dialog and leaves the app without consent, so the
 * next start asks again.
 */
public class DialogCancelListener implements View.OnClickListener {
    public final Activity_Splash activity;
    public final Dialog dialog;

    public DialogCancelListener(Activity_Splash activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
