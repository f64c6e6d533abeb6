/*
 * Accept button of the splash screen's protocol dialog. It stores that the first protocol was
 * accepted, runs the application's data initialization, closes the dialog and moves on to the main
 * screen.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.android.droi.searchbox.Activity_Splash;
import com.android.droi.searchbox.Search_Box_Application;

public class SplashDialogClickListener implements View.OnClickListener {
    public final Activity_Splash activity;
    public final Dialog dialog;

    public SplashDialogClickListener(Activity_Splash activity_Splash, Dialog dialog) {
        this.activity = activity_Splash;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AdPrefs.saveFirstProtocolOk(this.activity.context, true);
        // A failure in initialization is only logged, so the dialog still closes and navigation
        // still happens.
        try {
            ((Search_Box_Application) this.activity.getApplication()).initApplicationData();
        } catch (Exception e) {
            SearchLog.v(this.activity.TAG, ">>>>>>>>>>initApplicationData = " + e);
        }
        this.dialog.dismiss();
        this.activity.navigateToMain(false);
    }
}
