/*
 * Bottom-aligned, full-screen dialog that asks the user to confirm a download and then starts it.
 * Callers set url and totalSize through withUrl and withTotalSize; iconName, extraInfo,
 * mWashPkgData and browserMode are plain fields. onCreate inflates the content and wires the three
 * buttons, show installs that content and sends show reports, and onAttachedToWindow submits a
 * DialogInfoLoadTask and fills in the size and icon. Continue calls startDownload, which hands the
 * request to DownloadTaskManager, reports the click, closes the dialog and opens the download
 * screen. The static accessors give the helper tasks and the handler callback access to the
 * fields.
 */
package com.android.droi.searchbox.download;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.droi.searchbox.R;
import com.android.droi.searchbox.response.wash.WashAppBean;
import com.android.droi.searchbox.response.wash.WashReportManager;
import com.android.droi.searchbox.response.wash.mcp.McpReportManager;
import com.google.gson.Gson;
import com.beldetor.viewdemo.BrowserDownloadActivity;

import unnamed.Analytics;
import unnamed.DialogInfoLoadTask;
import unnamed.DownloadDialogActionTask;
import unnamed.DownloadDialogCallback;
import unnamed.DownloadTaskManager;
import unnamed.SearchLog;
import unnamed.ThreadPoolManager;

public class DownloadNewDialog extends AlertDialog implements View.OnClickListener {
    public long totalSize;
    public String url;
    public String fileName;
    public TextView downloadButton;
    public TextView actionButton;
    public String iconName;
    public ImageView iconView;
    public TextView nameView;
    public TextView sizeView;
    public String extraInfo;
    public View contentView;
    public Context context;
    public boolean browserMode = false;
    public WashAppBean mWashPkgData;

    /**
     * Bound to the looper of the thread that constructs the dialog, so messages sent here are
     * handled by DownloadDialogCallback on that thread, even when the sender is a background task.
     */
    public Handler mHandler = new Handler(new DownloadDialogCallback(this));

    public DownloadNewDialog(Context context) {
        super(context);
        this.context = context;
    }

    public DownloadNewDialog(boolean browserMode, Context context, int themeResId) {
        super(context, themeResId);
        this.browserMode = browserMode;
        this.context = context;
    }

    // accessors used by the background tasks and the handler callback
    public static String getIconName(DownloadNewDialog dialog) {
        return dialog.iconName;
    }

    public static TextView getNameView(DownloadNewDialog dialog) {
        return dialog.nameView;
    }

    public static Context getHostContext(DownloadNewDialog dialog) {
        return dialog.context;
    }

    public static String getUrl(DownloadNewDialog dialog) {
        return dialog.url;
    }

    public static void startDownload(DownloadNewDialog dialog) {
        dialog.startDownload();
    }

    public static String getFileName(DownloadNewDialog dialog) {
        return dialog.fileName;
    }

    public static Handler getHandler(DownloadNewDialog dialog) {
        return dialog.mHandler;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static String setIconName(DownloadNewDialog dialog, String iconName) {
        dialog.iconName = iconName;
        return iconName;
    }

    public static String setUrl(DownloadNewDialog dialog, String url) {
        dialog.url = url;
        return url;
    }

    public DownloadNewDialog withUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadNewDialog withTotalSize(long totalSize) {
        this.totalSize = totalSize;
        return this;
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // load the package info in the background
        ThreadPoolManager.getInstance().getExecutor().submit(new DialogInfoLoadTask(this));
        // Dialog.show runs onCreate before the window is attached, so sizeView and iconView
        // already exist here.
        sizeView.setText(String.format(getContext().getResources().getString(2131820842), DownloadUtil.formatSize(totalSize)));
        iconView.setImageResource(DownloadUtil.getFileIconRes(iconName));
    }

    @Override
    public void onClick(View v) {
        // Cancel only closes the dialog and continue starts the download. The third button runs
        // DownloadDialogActionTask on the thread pool, not on the UI thread.
        switch (v.getId()) {
            case R.id.text_cancel:
                cancel();
                break;
            case R.id.text_continue:
                startDownload();
                break;
            case R.id.buy_more:
                ThreadPoolManager.getInstance().getExecutor().submit(new DownloadDialogActionTask(this));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and kept in contentView, which show installs with
        // setContentView.
        contentView = LayoutInflater.from(getContext()).inflate(2131493069, null);
        downloadButton = contentView.findViewById(R.id.text_continue);
        actionButton = contentView.findViewById(R.id.buy_more);
        iconView = contentView.findViewById(R.id.icon);
        nameView = contentView.findViewById(R.id.name);
        sizeView = contentView.findViewById(R.id.size);

        downloadButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        contentView.findViewById(R.id.text_cancel).setOnClickListener(this);
    }

    @Override
    public void show() {
        // An exception from showing or reporting is caught and printed, so show does not throw to
        // its caller, but the steps after the failing one are skipped.
        try {
            super.show();
            setContentView(contentView);
            setFullScreenWindow();
            if (mWashPkgData != null) {
                // report the show event
                WashReportManager.eventShowReport(context, mWashPkgData);
                // The analytics event needs a non-empty package name, while the wash report above
                // goes out whenever mWashPkgData is set.
                if (mWashPkgData.getData() != null && !TextUtils.isEmpty(mWashPkgData.getData().getPName())) {
                    Analytics.onEvent(context, "show", mWashPkgData.getData().getPName());
                }
            }
            McpReportManager.eventShowReport(context, url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void setTransparentStatusBar(Window window) {
        // On Lollipop and later, content is laid out behind both bars and the bars are painted
        // transparent. On KitKat only the status bar is made translucent, and older versions are
        // left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(option);
            // draw the system bar backgrounds and make them transparent
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public final void setFullScreenWindow() {
        Window window = getWindow();
        // use to set status bar transparent
        setTransparentStatusBar(window);
        // set on bottom
        window.setGravity(Gravity.BOTTOM);
        // set width height
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    public final void startDownload() {
        SearchLog.v("app_xb", "mWashPkgData:" + mWashPkgData);
        if (mWashPkgData != null) {
            WashReportManager.eventClickStartDownReport(context, mWashPkgData);
            // Stays empty if Gson throws, so the download still restarts, just without the
            // serialised package data.
            String washPkgData = "";
            try {
                washPkgData = new Gson().toJson(mWashPkgData);
                if (mWashPkgData.getData() != null && !TextUtils.isEmpty(mWashPkgData.getData().getPName())) {
                    Analytics.onEvent(context, "startDown", mWashPkgData.getData().getPName() + "_" + mWashPkgData.getData().getName());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            DownloadTaskManager.getInstance().restartDownload(url, iconName, washPkgData, extraInfo);
        } else {
            DownloadTaskManager.getInstance().restartDownload(url, iconName, "", extraInfo);
        }
        McpReportManager.eventClickStartDownReport(context, url);
        cancel();
        // browserMode picks which download activity opens. FLAG_ACTIVITY_NEW_TASK allows the start
        // from a context that may not be an activity.
        Intent intent = new Intent(getContext(), browserMode ? BrowserDownloadActivity.class : DownloadActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("download_fragment_key", 1);
        getContext().startActivity(intent);
    }
}
