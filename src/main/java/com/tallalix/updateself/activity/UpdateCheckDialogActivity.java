/*
 * Shows the "new version found" dialog screen. show() starts it through a custom action limited to
 * the app's own package and passes along the current version name. onCreate inflates a layout
 * looked up by name, then fills the title, version and release notes from the stored update info.
 * It wires an update button that calls ApkInstaller.startUpdate and an exit button that only
 * closes the screen. Any exception during setup is logged and the activity finishes rather than
 * staying open half-built.
 */
package com.tallalix.updateself.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.Util;

import unnamed.ApkInstaller;
import unnamed.SearchLog;
import unnamed.TextFormatKt;
import unnamed.ResourceHelper;

public class UpdateCheckDialogActivity extends Activity {

    public Context mApp;

    /**
     * On API 21 and up, the content is laid out behind transparent status and navigation bars; on
     * earlier versions the default window styling is kept.
     */
    private void setStatusNavBarColor(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    public static void show(Context context, String versionname) {
        SearchLog.v("OdmUpdate", ">>>>>>>>intall UpdateCheckDialogActivity show= ");
        // The intent is implicit, by action name, and setPackage keeps it from resolving to
        // another app. NEW_TASK is needed because callers may pass a non-activity context.
        Intent intent = new Intent("com.tallalix.updateself.activity.CheckDialogActivity");
        intent.setPackage(Util.getAppPackage(context.getApplicationContext()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("versionname", versionname);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setStatusNavBarColor(this);
            mApp = getApplicationContext();
            // Layouts, ids and strings are resolved by name through ResourceHelper, so renaming a
            // resource means changing the matching string literal here.
            int layoutId = ResourceHelper.getLayout(mApp, "update_self_check_dialog_content");
            View dialogview = View.inflate(this, layoutId, null);
            setContentView(dialogview);

            HttpManager.UpdateInfo updateInfo = Util.getUpdateInfo(mApp);
            Intent intent = getIntent();
            // The empty-string fallback applies only when there is no intent at all. A missing
            // extra yields null, which the concatenation below prints as "null".
            String versionname = intent == null ? "" : intent.getStringExtra("versionname");

            TextView appnameTv = dialogview.findViewById(ResourceHelper.getId(mApp, "appname"));
            appnameTv.setText(mApp.getString(ResourceHelper.getString(mApp, "updateself_verison_update_title")));

            TextView titleTv = dialogview.findViewById(ResourceHelper.getId(mApp, "title"));
            titleTv.setText(mApp.getString(ResourceHelper.getString(mApp, "updateself_find_verison_update")));

            TextView appversionTv = dialogview.findViewById(ResourceHelper.getId(mApp, "appversion"));
            // Example: with a versionname of "1.2" and an update versionName of "1.3", this shows
            // "V1.2_1.3".
            appversionTv.setText("V" + versionname + "_" + updateInfo.versionName);

            final TextView messageText = dialogview.findViewById(ResourceHelper.getId(mApp, "message"));
            messageText.setText(TextFormatKt.normalizeText(updateInfo.content));
            // Line count is only known after layout, so the check is posted to run once the view
            // has been measured. Notes that wrap onto two or more lines switch to left alignment.
            messageText.post(new Runnable() {
                @Override
                public void run() {
                    SearchLog.v("OdmUpdate", ">>>>>>>>intall onCreate messageText.getLineCount()= " + messageText.getLineCount());
                    if (messageText.getLineCount() > 1) {
                        messageText.setGravity(Gravity.LEFT);
                    }
                }
            });

            String btnText = mApp.getString(ResourceHelper.getString(mApp, "updateself_update_now"));
            TextView btnView = dialogview.findViewById(ResourceHelper.getId(mApp, "update"));
            // Buttons are optional in the layout; when an id is not found, that button is skipped.
            if (btnView != null) {
                btnView.setText(btnText);
                btnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog closes right after handing the update off to
                        // ApkInstaller.startUpdate.
                        ApkInstaller.startUpdate(mApp);
                        finish();
                    }
                });
            }

            String btnExit = mApp.getString(ResourceHelper.getString(mApp, "updateself_exit"));
            TextView btnExitView = dialogview.findViewById(ResourceHelper.getId(mApp, "exit"));
            if (btnExitView != null) {
                btnExitView.setText(btnExit);
                btnExitView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }
        } catch (Exception e) {
            SearchLog.e("OdmUpdate", "UpdateCheckDialogActivity err:" + e);
            finish();
        }
    }
}
