/*
 * Sets up a WebView for browsing pages inside the app. configureWebView reads a stored preference
 * to decide nested scrolling, then applies JavaScript, storage, cache, zoom, layout and media
 * settings. It routes downloads to an in-app activity with a generic-viewer fallback, and finally
 * installs Util_WebViewClient. That client keeps one fixed search-results URL prefix inside the
 * WebView and hands every other navigation to UrlChecker and UrlLauncher.
 */
package com.tallalix.swipedownsearch.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.UrlChecker;
import unnamed.UrlLauncher;

public class WebviewUtils {
    public final boolean isTitleBarEnabled(Context context) {
        // Returns false when the preference was never stored.
        SharedPreferences preferences = context.getSharedPreferences("NewsPrivatePage", Context.MODE_PRIVATE);
        return preferences.getBoolean("key_wv_titlebar_Switch", false);
    }

    public WebViewClient createWebViewClient(Context context) {
        return new Util_WebViewClient(context);
    }
    public void configureWebView(WebView webView, final Context context)
    {
        // Nested scrolling is on only when the stored title-bar switch is on, so the WebView's
        // scrolling can drive an enclosing nested-scrolling parent.
        webView.setNestedScrollingEnabled(isTitleBarEnabled(context));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setBlockNetworkImage(false);
        // setMediaPlaybackRequiresUserGesture exists only from API 17, so older devices skip it.
        // Passing false lets media start without a tap.
        if (Build.VERSION.SDK_INT >= 17) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false); //加载视频
        }
        //webview cache setting
        webView.getSettings().setAppCacheMaxSize(50*1024*1024);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure content, as the WebView
            // decides.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 网页缓存路径。
        try {
            // This is inside the try, so a failure resolving the cache directory skips only the
            // cache path, file access and app-cache settings; the rest of the configuration still
            // runs.
            String path = context.getCacheDir().getAbsolutePath();
            webView.getSettings().setAppCachePath(path);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAppCacheEnabled(true);
        }catch (Exception e){
            e.printStackTrace();
        }

        // cache模式使用默认设置
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // 使页面自适应屏幕
        webView.getSettings().setUseWideViewPort(true);
        // Wide viewport plus overview mode lays the page out at its own viewport width and zooms
        // out to fit the screen.
        webView.getSettings().setLoadWithOverviewMode(true);

        // support zoom
        webView.getSettings().setSupportZoom(true);

        // 设置内置的缩放控件
        webView.getSettings().setBuiltInZoomControls(true);

        // 隐藏webview缩放按钮
        webView.getSettings().setDisplayZoomControls(false);
        // 关于Domstorage的设置
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }
        // getDir creates this private directory if it is missing; it also serves as the
        // geolocation database path below.
        String appCacheDir = context.getApplicationContext().getDir("database", Context.MODE_PRIVATE)
                .getPath();
        //设置定位数据库路径
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setGeolocationDatabasePath(appCacheDir);
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        // 滚动条覆盖显示在内容区域外侧
        webView.setScrollBarStyle(0x02000000);
        // 开启绘图缓存
        webView.setDrawingCacheEnabled(true);
        webView.setLongClickable(true);// 允许长按触发事件

        webView.setScrollbarFadingEnabled(true);// 停止滚动时滚动条淡出
        /*
         * 下载的监听
         */
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Tries the app's own download activity first. NEW_TASK is set because context
                // need not be an Activity. If that start fails, the URL is handed to any viewer;
                // if that fails too, the download is dropped silently.
                try {
                    Intent intent = new Intent();
                    // The component is resolved inside this app's own package. If no such activity
                    // is declared there, startActivity throws and the ACTION_VIEW fallback runs.
                    intent.setComponent(new ComponentName(context.getPackageName(), "com.android.droi.searchbox.TN_DownloadActivity"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("downloadUrl", url);
                    intent.putExtra("mimetype", mimetype);
                    intent.putExtra("contentDisposition", contentDisposition);
                    intent.putExtra("contentLength", contentLength);
                    intent.putExtra("userAgent", userAgent);
                    context.startActivity(intent);
                } catch (Exception e) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    } catch (Exception e2) {
                    }
                }
            }
        });

        // Each call builds a new client bound to the given context.
        webView.setWebViewClient(createWebViewClient(context));
    }

    /**
     * Holds the context passed to configureWebView, which it uses to launch URLs.
     */
    public static class Util_WebViewClient extends WebViewClient {

        public Context context;

        public Util_WebViewClient(Context context) {
            this.context = context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only URLs that start with this exact prefix, query parameters included, load in
            // place. A null or empty URL falls through to the checker.
            if (!TextUtils.isEmpty(url) &&
                    url.startsWith("https://so.toutiao.com/search?pd=synthesis&traffic_source=BM1120&original_source=2&source=client&keyword=")) {
                //搜索结果页在当前WebView内加载
                return false;
            }
            if (UrlChecker.getInstance().shouldOpen(url)) {
                UrlLauncher.openUrl(context, url, false);
            }
            // Returning true tells the WebView the app handled the URL, so the WebView never loads
            // it. This holds even when shouldOpen returns false and nothing is opened.
            return true;
        }
    }
}
