/*
 * Runs as a practically invisible one-pixel activity that takes a download URL and MIME type from
 * the intent that launches it, or from any later intent it receives. It hands them to a
 * ShowDownloadDialogTask on the shared thread pool executor. Both onCreate and onNewIntent funnel
 * into handleIntent. The window is resized before the first intent is handled.
 */
package com.android.droi.searchbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import unnamed.SearchLog;
import unnamed.ShowDownloadDialogTask;
import unnamed.ThreadPoolManager;

public class TN_DownloadActivity extends Activity
{

    public String tag = TN_DownloadActivity.class.getSimpleName();

    public Context context = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;
        SearchLog.v(tag, "onCreate().");
        // Shrink the window to a single pixel in the top-left corner so the activity stays invisible.
        Window window = this.getWindow();
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        params.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        // Assigning flags replaces any flags the window already had. FLAG_NOT_TOUCH_MODAL lets
        // touches outside this tiny window reach whatever lies behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        window.setAttributes(params);
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        SearchLog.v(tag, "onResume");
    }

    /**
     * Static accessor that returns the given instance's log tag.
     */
    public static String getTag(TN_DownloadActivity activity) {
        return activity.tag;
    }

    public final void handleIntent(Intent intent)
    {
        // A null intent ends the activity. The isFinishing check avoids calling finish twice.
        if (intent == null)
        {
            SearchLog.e(tag, "intent is null will skip.");
            if (!isFinishing())
            {
                finish();
            }
            return;
        }
        String url = intent.getStringExtra("downloadUrl");
        String mimeType = intent.getStringExtra("mimetype");
        SearchLog.v(tag, ">>>>>>url = " + url);
        SearchLog.v(tag, ">>>>>>mimeType = " + mimeType);
        // A null or empty URL does nothing, and the activity stays open. The MIME type is passed
        // on even when it is null.
        if (!TextUtils.isEmpty(url))
        {
            // The task runs off the main thread and receives this activity, so it can act on it
            // later.
            ThreadPoolManager.getInstance().getExecutor().execute(new ShowDownloadDialogTask(this, url, mimeType));
        }
    }
}
