/*
 * WebView preset for search pages: every constructor applies settings that enable JavaScript, DOM
 * storage, app cache and mixed content, and installs CommonWebViewClient. The client answers any
 * resource request whose lower-cased URL contains a configured block string with an empty
 * response. It hands non-http links to SystemInfo.openAllowedScheme instead of loading them, and
 * submits a PageStartedTask to the shared thread pool when a page starts while no load is flagged.
 * It can also build a javascript: URL that defines a hideAd function, which hides elements by
 * configured class names.
 */
package com.android.droi.searchbox.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.SearchLog;
import unnamed.PageStartedTask;
import unnamed.ThreadPoolManager;
import unnamed.ConfigManager2;
import unnamed.SystemInfo;

public class TN_SearchWebView extends WebView {

    public String TAG = "TN_SearchWebView";
    public Context context;

    public TN_SearchWebView(Context context) {
        this(context, null);
        this.context = context;
        initSettings();
    }

    /**
     * Reads the context field, which the three-argument constructor sets before calling this.
     */
    public final void initSettings() {
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);                   //支持js
        webSettings.setLoadsImagesAutomatically(true);             //自动加载图片
        webSettings.setUseWideViewPort(true);                       //设定支持viewport
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);// 启用插件
        webSettings.setSupportZoom(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 优先加载可视页面
        webSettings.setBlockNetworkImage(false); // 加载图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //5.0以上允许加载http和https混合的页面(兼容模式，5.0以下默认允许，5.0+默认禁止)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setLoadWithOverviewMode(true);

        // 设置DOM storage API是否打开
        webSettings.setDomStorageEnabled(true);

        //离线加载缓存， 当webview无法连接网络时, 缓存离线
        webSettings.setAppCacheMaxSize(1024 * 8192);
        // The cache path is the app's internal cache directory; an exception here skips enabling
        // app cache and file access, and the steps after the try still run.
        try {
            String cacheDirPath;
            cacheDirPath = context.getCacheDir().getAbsolutePath();
            webSettings.setAppCachePath(cacheDirPath);
            webSettings.setAllowFileAccess(true);
            webSettings.setAppCacheEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }


        this.setDrawingCacheEnabled(true);       //设置绘图缓存可用
        this.setLongClickable(true);//长按事件
        this.setScrollbarFadingEnabled(true);  //滚动条不滚动时自动隐藏
        this.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY); //滚动条风格，

        // The client uses this context for config lookups and for launching non-http schemes.
        CommonWebViewClient webViewClient = new CommonWebViewClient(this.getContext());
        this.setWebViewClient(webViewClient);



    }


    public TN_SearchWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        initSettings();
    }

    public TN_SearchWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initSettings();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }
    public static class CommonWebViewClient extends WebViewClient {
        /**
         * Guard that stops another PageStartedTask from being submitted while a load is flagged;
         * onPageFinished clears it, and so does a handler message with what 1000 once webView is
         * set.
         */
        public boolean isLoading = false;
        public String TAG = "TN_SearchWebView";

        public WebView webView;
        /**
         * Bound to the looper of the thread that creates the client, so messages sent to it are
         * handled on that thread.
         */
        public Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 1000) {
                    if (webView != null) {
                        isLoading = false;
                    }

                }
                // Returning false lets Handler also call its own handleMessage, which by default
                // does nothing.
                return false;
            }
        });
        public Context context;

        public CommonWebViewClient(Context context) {
            this.context = context;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            isLoading = false;
            SearchLog.v(TAG, "onPageFinished.");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            SearchLog.v(TAG, "onPageStarted.");
            // Stored before the isLoading check, so the handler's null check passes once any page
            // has started.
            webView = view;
            if (isLoading) {
                return;
            }
            // The task receives the client itself, so it can reach webView, isLoading and handler.
            ThreadPoolManager.getInstance().getExecutor().submit(new PageStartedTask(this));
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            SearchLog.v(TAG, "onReceivedError." + error);
        }


        @Nullable
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Requests without a usable URL fall through to default loading.
            if (request == null || request.getUrl() == null || TextUtils.isEmpty(request.getUrl().toString())) {
                return super.shouldInterceptRequest(view, request);
            }
            String rawReqUrl = request.getUrl().toString();
            String reqUrl = rawReqUrl.toLowerCase();

            //默认拦截的地址，配置读取失败时使用
            String[] blockUrls = {"ads.cdn.example"};
            try {
                // The config value is a comma-separated list that replaces the default; any
                // exception, such as a missing config or a null field, keeps the default.
                blockUrls = ConfigManager2.getInstance(context).getConfig().getBlock_js().split(",");
            } catch (Exception e) {
                SearchLog.e(TAG, "shouldInterceptRequest err:" + e.toString());
            }
            if (containsBlockedUrl(reqUrl, blockUrls)) {
                SearchLog.v(TAG, "bb:" + reqUrl);
                // Replaces the load with a response that has no MIME type, encoding or body.
                return new WebResourceResponse(null, null, null);
            }
            return super.shouldInterceptRequest(view, request);
        }


        /**
         * Plain substring match against the already lower-cased URL, so the first hit returns true
         * and an entry containing capitals never matches.
         */
        public boolean containsBlockedUrl(String reqUrl, String[] blockUrls) {
            if (blockUrls.length > 0) {
                for (String ad : blockUrls) {
                    if (reqUrl.contains(ad)) {
                        SearchLog.v(TAG+"ad", "url :" + reqUrl + "," + ad);
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            SearchLog.v(TAG, "shouldOverrideUrlLoading url = " + url);

            if (!TextUtils.isEmpty(url) &&
                    !url.startsWith("http") && !url.startsWith("https")) {

                SystemInfo.openAllowedScheme(url,
                        context);
                return true;

            }
            return super.shouldOverrideUrlLoading(view, url);
        }


        /**
         * Builds a javascript: URL that defines hideAd but does not call it; each class name i
         * gets its own adDiv<i> variable and a loop setting display to none on every match. E.g.
         * names a,b yield "javascript:function hideAd() {var adDiv0=
         * document.getElementsByClassName('a');…var adDiv1…}".
         */
        public String buildHideAdJs() {
            // 配置读取失败时使用内置的类名
            String[] clsNames = {"se-head-logo", "searchboxtop", "se-page-ft", "searchboxtop"};
            try {
                clsNames = ConfigManager2.getInstance(context).getConfig().getDiv_remove_class().split(",");
            } catch (Exception e) {
                SearchLog.e(TAG, "getClearAdDivJs err:" + e.toString());
            }
            StringBuilder output = new StringBuilder();
            String javaScript = "javascript:function hideAd() {";
            output.append(javaScript);
            int len = clsNames.length;
            for (int i = 0; i < len; i++) {
                String hideJs = "var adDiv" + i + "= document.getElementsByClassName('" + clsNames[i] + "');"
                        + "if(adDiv" + i + " != null)"
                        + "{var x; for (x = 0; x < adDiv" + i + ".length; x++) {"
                        + "" + "adDiv" + i + "[x].style.display='none';"
                        + "}}";
                output.append(hideJs);
            }
            output.append("}");
            return output.toString();
        }

    }

}
