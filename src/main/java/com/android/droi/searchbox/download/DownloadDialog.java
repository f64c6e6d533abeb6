/*
 * Shows a full-screen confirm dialog for one download. Callers set the URL, size, page name and
 * optionally an app bean through chained setters, then call show. Once attached, the dialog starts
 * a background size task and fills the size label. On confirm it reports the click and hands the
 * download to DownloadTaskManager with the app bean as JSON. It then closes itself and opens the
 * download screen on tab 1.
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
import android.widget.TextView;

import com.android.droi.searchbox.R;
import com.android.droi.searchbox.response.wash.WashAppBean;
import com.android.droi.searchbox.response.wash.WashReportManager;
import com.android.droi.searchbox.response.wash.mcp.McpReportManager;
import com.google.gson.Gson;
import com.beldetor.viewdemo.BrowserDownloadActivity;

import unnamed.Analytics;
import unnamed.DownloadDialogHandler;
import unnamed.DownloadSizeTask;
import unnamed.DownloadTaskManager;
import unnamed.ThreadPoolManager;

public class DownloadDialog extends AlertDialog implements View.OnClickListener {
    public TextView startButton;
    public TextView cancelButton;
    public View contentView;
    public String savePath;
    public long fileSize;
    public String fileName;
    public Context context;
    public String downloadUrl;
    public String pageName;
    public WashAppBean appBean;
    /**
     * Picks BrowserDownloadActivity instead of DownloadActivity as the screen opened after
     * confirming; only the three-argument constructor sets it.
     */
    public boolean useBrowser = false;

    public TextView nameText;
    public TextView sizeText;

    /**
     * Bound to the constructing thread's looper, so the dialog has to be built on a thread that
     * has one, usually the main thread.
     */
    public Handler handler = new Handler(new DownloadDialogHandler(this));

    public DownloadDialog(boolean useBrowser, Context context, int themeResId) {
        super(context, themeResId);
        this.useBrowser = useBrowser;
        this.context = context;
    }

    public DownloadDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public DownloadDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflated here; show sets it as content after AlertDialog has run onCreate.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_download, null);
        startButton = contentView.findViewById(R.id.download_tv_start_download);
        cancelButton = contentView.findViewById(R.id.download_tv_cancel);
        nameText = contentView.findViewById(R.id.download_file_name);
        sizeText = contentView.findViewById(R.id.download_file_size);

        startButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The size task runs on the shared pool, while the label is filled at once from the
        // current fileSize, which is 0 unless setFileSize was called.
        ThreadPoolManager.getInstance().getExecutor().submit(new DownloadSizeTask(this));
        sizeText.setText(String.format(getContext().getResources().getString(R.string.search_npstv_download_dialog_browser),
                DownloadUtil.formatSize(fileSize)));
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download_tv_start_download:
                startDownload();
                break;
            case R.id.download_tv_cancel:
                cancel();
                break;
            default:
                break;
        }
    }

    private void startDownload() {
        if (appBean != null) {
            WashReportManager.eventClickStartDownReport(context, appBean);
            // Stays empty if Gson throws, so the download then starts without app data; once
            // toJson succeeds the JSON is kept even if the analytics call fails.
            String washData = "";
            try {
                washData = new Gson().toJson(appBean);
                if (appBean.getData() != null && !TextUtils.isEmpty(appBean.getData().getPName())) {
                    // The label joins package name and app name with an underscore, e.g.
                    // "pkg_Name".
                    Analytics.reportEvent(context, "startDown", appBean.getData().getPName() + "_" + appBean.getData().getName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            DownloadTaskManager.getInstance().restartDownload(downloadUrl, fileName, washData, pageName);
        } else {
            DownloadTaskManager.getInstance().restartDownload(downloadUrl, fileName, "", pageName);
        }
        McpReportManager.eventClickStartDownReport(context, downloadUrl);
        // cancel also fires any cancel listener before dismissing.
        cancel();
        Intent downloadIntent = new Intent(getContext(), useBrowser ? BrowserDownloadActivity.class :
                DownloadActivity.class);
        // Required when the stored context is not an Activity, since starting an activity from
        // outside a task needs a new task.
        downloadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Tab 1 is the page DownloadActivity fills with unfinished downloads.
        downloadIntent.putExtra("download_fragment_key", 1);
        getContext().startActivity(downloadIntent);
    }

    @Override public void show() {
        // Any failure while showing or reporting is only printed, so the dialog may be visible
        // without its layout or reports.
        try {
            super.show();
            // Must follow super.show(), because that call runs onCreate on first show and only
            // then does contentView exist.
            setContentView(contentView);
            setupWindow();

            if (appBean != null) {
                WashReportManager.eventShowReport(context, appBean);
                if (appBean.getData() != null && !TextUtils.isEmpty(appBean.getData().getPName())) {
                    Analytics.reportEvent(context, "show", appBean.getData().getPName());
                }
            }

            McpReportManager.eventShowReport(context, downloadUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // accessors used by the background task and the handler callback
    public static TextView getNameText(DownloadDialog dialog) {
        return dialog.nameText;
    }

    public static String getFileName(DownloadDialog dialog) {
        return dialog.fileName;
    }

    public DownloadDialog setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public DownloadDialog setFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public DownloadDialog setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadDialog setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    private void setupWindow() {
        Window window = getWindow();
        applyFullScreen(window);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Both dimensions fill the screen, and with the flags from applyFullScreen the content
        // also extends under the system bars.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    private void applyFullScreen(Window window) {
        // From Lollipop both bars become transparent and the layout is drawn beneath them; on
        // KitKat only the status bar turns translucent; older versions keep the default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View
                    .SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(systemUiVisibility);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
