/*
 * Runs a 1x1, non-touch-modal activity that, when launched with schemeFlag 1, starts the service
 * for the searchbox aidl action and then finishes. While it exists, the shared preference
 * scheme_splash_key is true, and onDestroy sets it back to false. SkipBrowserSplashActivity reads
 * this flag when it resumes. Both onCreate and onNewIntent go through handleIntent, so every
 * launch ends in finish.
 */
package com.android.droi.searchbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import unnamed.SearchBoxPrefs;
import unnamed.SearchLog;

public class SchemeActivity extends Activity {
    public String mAName = "SchemeActivity";
    public Context mContext = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        SearchLog.adsLog(mAName,"SchemeActivity onCreate().");
        // Set before any finish, so the flag stays true for the whole life of this activity and is
        // reset only in onDestroy.
        SearchBoxPrefs.putBoolean(mContext,"scheme_splash_key",true);
        Window w = getWindow();
        w.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams wl = w.getAttributes();
        wl.x = 0;
        wl.y = 0;
        // A 1x1 window at the top-left corner, together with FLAG_NOT_TOUCH_MODAL, leaves almost
        // no visible surface and lets touches outside it pass to windows behind.
        wl.width = 1;
        wl.height = 1;
        wl.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        wl.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        w.setAttributes(wl);
        Intent intent = getIntent();
        handleIntent(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        SearchLog.adsLog(mAName,"SchemeActivity onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SearchLog.adsLog(mAName,"SchemeActivity onDestroy");
        SearchBoxPrefs.putBoolean(mContext,"scheme_splash_key",false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        if (intent != null) {
            // A missing extra reads as 0, so only an explicit schemeFlag of 1 starts the service.
            int schemeFlag = intent.getIntExtra("schemeFlag",0);
            if (schemeFlag == 1) {
                Intent aidlintent = new Intent();
                aidlintent.setAction("com.android.droi.searchbox.aidl");
                aidlintent.setPackage("com.android.droi.searchbox");

                startService(aidlintent);
                finish();
            }
        }
        // Every path ends in finish. The isFinishing checks avoid a second call when the
        // schemeFlag branch has already finished.
        if (intent == null) {
            SearchLog.e(mAName, "intent is null will skip.");
            if (!isFinishing()) {
                finish();
            }
        } else {
            if (!isFinishing()) {
                finish();
            }
        }
    }
}
