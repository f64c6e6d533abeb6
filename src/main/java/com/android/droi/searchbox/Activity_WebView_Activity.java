/*
 * Hosts a configured WebView that loads a URL taken from the launching intent or from a
 * view-intent query parameter, and tracks the page as a DataBean for bookmarks, read history and
 * sharing. It also reports stay time on pause. onCreate must run first: it picks the layout from
 * the "type" extra, binds views, applies settings and attaches the client, chrome, download,
 * scroll and long-press listeners, all built from this activity and able to reach its state
 * through the static accessors. parseIntentUrl fills the per-launch fields that onPause and finish
 * read later, and onNewIntent reuses the same page for a new URL.
 */
package com.android.droi.searchbox;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.droi.searchbox.provider.DataBean;
import com.android.droi.searchbox.request.SdkCallBackFactory;
import com.android.droi.searchbox.response.wash.mcp.McpReportManager;
import com.android.droi.searchbox.utils.TN_InterstialAdsManager;
import com.android.droi.searchbox.view.AlphaImageView;
import com.android.droi.searchbox.view.FavoriteDialog;
import com.android.droi.searchbox.view.Search_Common_Title_Bar_W;
import com.android.droi.searchbox.view.Search_box_WebView;
import com.android.droi.searchbox.view.ShareDialog;
import com.baidu.speech.utils.LogUtil;

import java.io.File;
import java.util.HashMap;

import unnamed.Analytics;
import unnamed.BitmapSaver;
import unnamed.BookmarkManager;
import unnamed.FavoriteDialogListener;
import unnamed.HttpTaskHelper;
import unnamed.JsBridge;
import unnamed.LongPressWebListener;
import unnamed.PageChromeClient;
import unnamed.PageDownloadListener;
import unnamed.PageWebViewClient;
import unnamed.PermissionChecker;
import unnamed.ReloadRunnable;
import unnamed.SaveDataTask;
import unnamed.SearchBoxPrefs;
import unnamed.SearchLog;
import unnamed.ShareUtils;
import unnamed.SignUtils;
import unnamed.SystemInfo;
import unnamed.WeChatShareManager;
import unnamed.WebViewScrollListener;

public class Activity_WebView_Activity extends Search_BaseActivity implements View.OnClickListener, Search_Common_Title_Bar_W.WTitleBarClickListener, ShareDialog.ShareActionListener, JsBridge.WebViewBridgeListener {
    
    public Search_box_WebView webView;
    public Search_Common_Title_Bar_W titleBar;
    /**
     * currentUrl is what the retry button reloads; currentTitle ends up as the page title or URL
     * after onWebPageLoaded, or empty for websites.
     */
    public String currentTitle, currentUrl;
    public RelativeLayout rootLayout;
    /**
     * Launch type from the "type" extra; 30 selects the alternate layout and makes setTitleText
     * ignore every call.
     */
    public int type;
    public LinearLayout errorLayout;
    public Button retryButton;
    /**
     * Cleared before a retry reload; helper classes read and write it through hasLoadError and
     * setLoadError.
     */
    public boolean loadFailed = false;
    public ClipboardManager clipboardManager;
    public FavoriteDialog favoriteDialog;
    public ShareDialog shareDialog;
    public DataBean pageData;
    public AlphaImageView favoriteButton;
    public ProgressBar progressBar;
    /**
     * From the "extra_website_flag" extra; when true, onWebPageLoaded leaves the title bar text
     * alone and empties currentTitle.
     */
    public boolean isWebsite;
    //是否是点击推送启动
    public boolean isPushCall = false;
    //完成后是否回到主界面
    public boolean goToHomePage = false;
    public boolean isFavorite = false;
    /**
     * Request code handed to PermissionChecker when sharing needs storage read access.
     */
    public final int storagePermissionRequestCode = 0x222;
    /**
     * Page snapshots keyed by page title; a repeated title replaces the earlier entry, and
     * clearWebView empties the map.
     */
    public HashMap<String, DataBean> pageDataMap = new HashMap<>();
    public String tnMsg;
    /**
     * True only when the "tn_msg" extra equals "needshowtitle" at creation; it forces the centre
     * title visible.
     */
    public boolean alwaysShowTitle = false;
    public JsBridge jsBridge;
    /**
     * Does nothing before the title bar is bound or when type is 30.
     */
    public void setTitleText(String text) {
        if (titleBar != null && type != 30) {
            titleBar.setCenterTitle(text);
        }
    }
    
    public int newsSource;
    /**
     * Both clients are created by field initialisers, before onCreate, and attached to the WebView
     * there.
     */
    public WebViewClient webViewClient = new PageWebViewClient(this);
    public WebChromeClient webChromeClient = new PageChromeClient(this);
    /**
     * Starts true; onPause sets it true, onResume and onDestroy set it false.
     */
    public boolean isInBackground = true;

    /**
     * Static accessors give other classes access to this activity's fields; each setter returns
     * the value it stores, so it can be used inside an expression.
     */
    public static boolean isAlwaysShowTitle(Activity_WebView_Activity activity) {
        return activity.alwaysShowTitle;
    }

    public static TN_InterstialAdsManager getInterstitialAdsManager(Activity_WebView_Activity activity) {
        return activity.interstitialAdsManager;
    }

    public static RelativeLayout getRootLayout(Activity_WebView_Activity activity) {
        return activity.rootLayout;
    }

    public static Search_box_WebView getWebView(Activity_WebView_Activity activity) {
        return activity.webView;
    }

    public static void callEnterFullScreen(Activity_WebView_Activity activity) {
        activity.enterFullScreen();
    }

    public static void callExitFullScreen(Activity_WebView_Activity activity) {
        activity.exitFullScreen();
    }

    public static int getTitleHeight(Activity_WebView_Activity activity) {
        return activity.titleHeightChangeThreshold;
    }

    public static AlphaImageView getFavoriteButton(Activity_WebView_Activity activity) {
        return activity.favoriteButton;
    }

    public static boolean hasLoadError(Activity_WebView_Activity activity) {
        return activity.loadFailed;
    }

    public static LinearLayout getErrorView(Activity_WebView_Activity activity) {
        return activity.errorLayout;
    }

    public static JsBridge getJsBridge(Activity_WebView_Activity activity) {
        return activity.jsBridge;
    }

    public static ProgressBar getProgressBar(Activity_WebView_Activity activity) {
        return activity.progressBar;
    }

    public static DataBean getPageData(Activity_WebView_Activity activity) {
        return activity.pageData;
    }

    public static void callSaveDataBeanAsync(Activity_WebView_Activity activity) {
        activity.saveDataBeanAsync();
    }

    public static HashMap getPageDataMap(Activity_WebView_Activity activity) {
        return activity.pageDataMap;
    }

    public static boolean getIsWebsite(Activity_WebView_Activity activity) {
        return activity.isWebsite;
    }

    public static String setCurrentTitle(Activity_WebView_Activity activity, String title) {
        activity.currentTitle = title;
        return title;
    }

    public static boolean setLoadError(Activity_WebView_Activity activity, boolean failed) {
        activity.loadFailed = failed;
        return failed;
    }

    public static TN_InterstialAdsManager setInterstitialAdsManager(Activity_WebView_Activity activity, TN_InterstialAdsManager manager) {
        activity.interstitialAdsManager = manager;
        return manager;
    }

    public static boolean setFavorite(Activity_WebView_Activity activity, boolean favorite) {
        activity.isFavorite = favorite;
        return favorite;
    }

    public static DataBean setPageData(Activity_WebView_Activity activity, DataBean data) {
        activity.pageData = data;
        return data;
    }
    
    @Override
    public void onDestroy() {
        // Runs clearWebView again after any earlier finish, and releases the interstitial ad if
        // one was set, before the base class is destroyed.
        SearchLog.v("awbv_zrzr_interstial","WebViewActivity  onDestroy!");
        isInBackground = false;
        clearWebView();
        if (interstitialAdsManager != null){
            interstitialAdsManager.destroyAd();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        SearchLog.v("awbv_zrzr_interstial","WebViewActivity  finish!----");
        // The page map is cleared and loading stopped before finishing; the main screen is started
        // in a new task only when both isPushCall and goToHomePage were set by the intent extras
        // or the view URI.
        clearWebView();
        super.finish();
        SearchLog.v("awbv", "finish()  isPushCall = " + isPushCall + " , goToHomePage = " + goToHomePage);
        if (isPushCall && goToHomePage) {
            Intent intent = new Intent();
            intent.setClass(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        SearchLog.v("awbv_zrzr_interstial","jsonObject WebViewActivity onPause");
        try {
            isInBackground = true;
            // Stay time is the gap since the last onResume, e.g. resumed at 10,000 ms and paused
            // at 25,000 ms gives 15,000 ms.
            stayTime = System.currentTimeMillis() - resumeTime;
            // Timestamp and nonce are signed together, and the signature, access token, group id,
            // category, event time and stay time go into the query of a GET sent without waiting
            // for its result.
            long timestamp = SignUtils.getTimestamp();
            String nonce = SignUtils.getNonce();
            String signature = SignUtils.sign(timestamp, nonce);
            String url = "http://open-hl.snssdk.com/user/action/log/stay/v1/?timestamp=" + timestamp + "&access_token=" + accessToken + "&signature="
                + signature + "&nonce=" + nonce + "&partner=" + SignUtils.partner + "&group_id=" + groupId + "&category=" + category
                + "&event_time=" + eventTime + "&stay_time=" + stayTime;
            // the query carries the access token and signature, so only the path is logged
            LogUtil.e("ToutiaoNews", new String[]{">>>>>>>>url = " + url.substring(0, url.indexOf('?'))});
            new HttpTaskHelper.HttpGetTask(url, "ToutiaoNews").execute();
            // Runs after the report in the same try, so it is reached only if building and sending
            // the report did not throw.
            if (webView != null) {
                webView.onPause();
                webView.pauseTimers();
            }
        } catch (Exception e) {
            SearchLog.e("awbv zrzr_uc err=" + e.toString());
            e.printStackTrace();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        SystemInfo.showSplashIfNeeded(context);
        SearchLog.v("zrzr_interstial","WebViewActivity onResume---"+isInBackground);
        // Start point for the stay time that onPause computes.
        resumeTime = System.currentTimeMillis();
        try {
            if (isInBackground) {
                isInBackground = false;
            }
            // pauseTimers acts on every WebView in the process, so resumeTimers here is needed to
            // restart what onPause paused.
            if (webView != null) {
                webView.onResume();
                webView.resumeTimers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both dialogs are dismissed once the activity is no longer visible; the null checks cover
        // a stop before onCreate created them.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        if (favoriteDialog != null) {
            favoriteDialog.dismiss();
        }
    }

    @Override
    public void onRefresh() {
        if (webView != null) {
            webView.reload();
        }
    }
    
    @Override
    public void onBackPressed() {
        SearchLog.v("awbv_zrzr_interstial","WebViewActivity  onBackPressed!----"+webView.canGoBack());
        // Walks back through the WebView history first, stopping the current load; the activity
        // finishes only when no history is left.
        if (webView.canGoBack()) {
            webView.stopLoading();
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Errors are only logged, so finish and onDestroy always continue past this call.
     */
    public void clearWebView() {
        try {
            if (pageDataMap != null) {
                pageDataMap.clear();
            }
            if (webView != null) {
                webView.stopLoading();
            }
        } catch (Exception e) {
            SearchLog.e("awbv", "destoryWebview err;" + e.toString());
        }
    }

    /**
     * Runs after a page load; it looks the WebView up again if the field is null, then uses the
     * page title, or the URL when the title is empty, for the title bar and currentTitle.
     */
    public void onWebPageLoaded() {
        String title;
        try {
            if (webView == null) {
                webView = (Search_box_WebView) findViewById(R.id.webview);
            }
        } catch (Exception e) {
            SearchLog.v("awbv", "onPageFinished err = " + e.toString());
        }
        if (webView != null) {
            title = webView.getTitle();
        } else {
            title = "";
        }

        // With neither a title nor a URL, the bar and currentTitle stay unchanged.
        if (title == null || TextUtils.isEmpty(title)) {
            if (webView != null && !TextUtils.isEmpty(webView.getUrl())) {
                setTitleText(webView.getUrl());
                currentTitle = webView.getUrl();
            }
        } else {
            if (!isWebsite) {
                // A page titled "weixin" is shown under a localized name instead.
                title = title.equals("weixin") ? "微信" : title;
                setTitleText(title);
                currentTitle = title;
            } else {
                // For websites the title bar keeps its current text.
                currentTitle = "";
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_bar_back:
                finish();
                break;
            case R.id.common_title_bar_favorite:
                // Turning it on stamps the current time, adds the page to bookmarks and shows the
                // favorite dialog; turning it off removes the bookmark and shows a cancel toast.
                // The icon follows the new state.
                isFavorite = !isFavorite;
                if (isFavorite) {
                    favoriteButton.setImageResource(R.drawable.collected_selector);
                    pageData.setTime(System.currentTimeMillis());
                    BookmarkManager.getInstance(getApplicationContext()).addBookmark(pageData);
                    favoriteDialog.show();
                } else {
                    favoriteButton.setImageResource(R.drawable.common_title_bar_favorite_icon_w_selector);
                    BookmarkManager.getInstance(getApplicationContext()).removeBookmark(pageData);
                    SearchLog.showToastNoGravity(this, getString(R.string.added_to_favorite_cancel_hint));
                }
                break;
            case R.id.common_title_bar_share:
                shareDialog.show();
                break;
            case R.id.retryButton:
                // Offline, the retry only shows a toast; otherwise the error flag is cleared
                // before currentUrl loads again.
                if (!SystemInfo.isNetworkUsable(this)) {
                    SearchLog.showToast(context, context.getResources().getString(R.string.common_tips_no_network));
                } else {
                    loadFailed = false;
                    webView.loadUrl(currentUrl);
                }
                break;
            default:
                break;

        }
    }

    /**
     * The serial executor runs saves one at a time in the order they were submitted; nothing runs
     * while pageData is null.
     */
    public final void saveDataBeanAsync() {
        if (pageData != null) {
            new SaveDataTask(this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // type and alwaysShowTitle are read before setContentView because type 30 chooses the
        // alternate layout.
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", -1);
            alwaysShowTitle = "needshowtitle".equals(getIntent().getStringExtra("tn_msg"));
            SearchLog.v("awbv", "alwaysShowTitle:" + alwaysShowTitle);
        }
        if (type == 30) {
            setContentView(R.layout.activity_activity__web_view_activity__beauty);
        } else
            setContentView(R.layout.activity_activity__web_view_activity);
        super.onCreate(savedInstanceState);
        McpReportManager.commonEnterKeyReport(context,"main_web_activity");
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        titleBar = (Search_Common_Title_Bar_W) findViewById(R.id.common_title_bar_id);
        titleBar.setCommonTitleBarClick(this);
        if (alwaysShowTitle) {
            titleBar.setCenterTitleVisible(true);
        }

        findViewById(R.id.common_title_bar_back).setOnClickListener(this);
        findViewById(R.id.common_title_bar_share).setOnClickListener(this);

        favoriteButton = (AlphaImageView) findViewById(R.id.common_title_bar_favorite);
        favoriteButton.setOnClickListener(this);


        // A serialized DataBean extra wins; otherwise one is built from the title, url and icon
        // extras, where concatenation turns a missing url or icon into the text "null".
        if (getIntent() != null && getIntent().getSerializableExtra("dataBean") != null) {
            pageData = (DataBean) getIntent().getSerializableExtra("dataBean");
        }
        if (getIntent() != null && pageData == null) {
            pageData = new DataBean();
            pageData.setTitle(getIntent().getStringExtra("title") + "a");
            pageData.setUrl(getIntent().getStringExtra("url") + "");
            pageData.setIcon(getIntent().getStringExtra("icon") + "");
        }

        webView = (Search_box_WebView) findViewById(R.id.webview);
        webView.setNestedScrollingEnabled(true);
        errorLayout = (LinearLayout) findViewById(R.id.errorLayout);
        retryButton = (Button) findViewById(R.id.retryButton);
        retryButton.setOnClickListener(this);

        // JavaScript, DOM storage, databases and form data saving are on; password saving is off.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 17) {
            // From API 17, media can start without a user tap.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // App cache limit is 50 MiB, 50 × 1024 × 1024 = 52,428,800 bytes, kept under the cache
        // directory set below.
        webView.getSettings().setAppCacheMaxSize(50 * 1024 * 1024);
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21, compatibility mode lets an HTTPS page load some HTTP resources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String appCachePath = null;
        try {
            // Inside a try, so a failure only skips the app cache and file access setup.
            appCachePath = getCacheDir().getAbsolutePath();
            webView.getSettings().setAppCachePath(appCachePath);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAppCacheEnabled(true);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Wide viewport with overview mode fits pages to the screen width; pinch zoom works, but
        // the on-screen zoom buttons are hidden.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }

        // Geolocation permissions are stored in the app's private "database" directory.
        String databasePath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setGeolocationDatabasePath(databasePath);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.requestFocus();
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // The bridge is created before the clients are attached and is exposed through
        // getJsBridge.
        jsBridge = new JsBridge(webView, this);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);

        webView.setDrawingCacheEnabled(true);
        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setDownloadListener(new PageDownloadListener(this));
        // The title bar height in pixels replaces the default of 1 before the scroll listener,
        // which can read it through getTitleHeight, is installed.
        titleHeightChangeThreshold = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        webView.setOnScrollChangeListener(new WebViewScrollListener(this));

        webView.setOnLongClickListener(new LongPressWebListener(this));

        // parseIntentUrl needs favoriteButton already bound because it shows or hides it; an empty
        // result falls back to a fixed search URL.
        String url = parseIntentUrl(getIntent());
        SearchLog.v("awbv", "onCreate loadUrl url = " + url);
        if (TextUtils.isEmpty(url)) {
            url = "http://m.baidu.com/s?from=BAIDU_PARTNER_ID&word=最新电影";
        }
        currentUrl = url;
        webView.loadUrl(url);
        // Bound only after loadUrl, so getProgressBar returns null until this line runs.
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // The dialogs are created last; the title bar buttons show them and onStop dismisses them.
        favoriteDialog = new FavoriteDialog(this);
        favoriteDialog.setClickListener(new FavoriteDialogListener(this));
        shareDialog = new ShareDialog(this);
        shareDialog.setListener((ShareDialog.ShareActionListener) this);
    }
    
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SearchLog.v("zrzr_interstial","WebViewActivity onNewIntent");
        // setIntent comes first so that parseIntentUrl's getIntent calls see the new intent; the
        // ReloadRunnable is posted 1,500 ms after the new load starts.
        setIntent(intent);
        String url;
        if (webView != null) {
            webView.stopLoading();
            url = parseIntentUrl(getIntent());
            webView.loadUrl(url);
            retryButton.setOnClickListener(this);
            webView.postDelayed(new ReloadRunnable(this), 1500);
        }
    }
    
    /**
     * Defaults to 1 and becomes the title bar height in pixels in onCreate.
     */
    public int titleHeightChangeThreshold = 1;

    /**
     * Forces landscape and the fullscreen window flag; exitFullScreen undoes both.
     */
    public final void enterFullScreen() {
        SearchLog.e("awbv", ">>>setFullScreen.. ");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public final void exitFullScreen() {
        SearchLog.e("awbv", ">>>quitFullScreen.. ");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // FLAG_FULLSCREEN is masked out of the current attributes, then FLAG_LAYOUT_NO_LIMITS is
        // cleared too, with the orientation back to portrait.
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void onIcon1Click() {
        // The first title bar icon opens the share dialog; the second icon and save-image do
        // nothing.
        shareDialog.show();
    }

    @Override
    public void onIcon2Click() {
    }

    @Override
    public void onSaveImage() {
    }

    @Override
    public void onCopyLink() {
        // copy
        if (pageData != null) {
            // Copies the URL stored in pageData, not the WebView's current URL; nothing happens
            // when pageData is null.
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(pageData.getUrl());
            SearchLog.showToast(context, context.getString(R.string.web_link_copy));
        }
    }

    @Override
    public void onShareToFriend() {
        if (pageData == null || webView == null) {
            return;
        }
        
        // Returns here whenever PermissionChecker reports false for storage read access.
        if (!PermissionChecker.requestPermissions(this, storagePermissionRequestCode, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
            return;
        }

        // Draws the WebView at its measured size into an ARGB_8888 bitmap at 4 bytes per pixel,
        // e.g. 1080 by 1920 takes 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);
        String title = pageData.getTitle();
        // The file name uses at most the first two characters of the title, e.g. "News today"
        // gives images/Neshare.jpg and an empty title gives images/share.jpg.
        File file = new File(getFilesDir(), "images/" + title.substring(0, Math.min(2, title.length())) + "share.jpg");
        BitmapSaver.save(bitmap, file);
        ShareUtils.share(context, context.getString(R.string.send_to), context.getString(R.string.read_article).concat(pageData.getUrl()), file, null);
    }

    @Override
    public void onShareToQq() {
        // This share option only closes the activity.
        finish();
    }
    
    @Override
    public void onTargetSelected(ComponentName componentName) {
        // The share manager is tried first for the chosen component; only when it returns false is
        // a generic share sent to that component with the read-article text and the URL.
        if (pageData != null && !WeChatShareManager.getInstance(context).shareViaComponent(componentName, (Activity) context, pageData.getTitle(), pageData.getIcon(), pageData.getUrl())) {
            ShareUtils.share(context, context.getString(R.string.send_to), context.getString(R.string.read_article).concat(pageData.getUrl()), null, componentName);
        }
    }
    
    @Override
    public void onPageDataReceived(String icon, String title, String description, String url) {
        // Overwrites the page fields with what the bridge reports and stores a clone under the
        // title. Unless the read_switch_key preference is false (it defaults to true), it then
        // records a read entry with rank 1 and the current time, so the clone is taken before the
        // time and rank are set.
        if (pageData != null) {
            pageData.setTitle(title);
            pageData.setUrl(url);
            pageData.setDescription(description);
            pageData.setIcon(icon);
            pageDataMap.put(title, pageData.clone());
            if (SearchBoxPrefs.getBoolean(context, "read_switch_key", true)) {
                pageData.setTime(System.currentTimeMillis());
                pageData.setRank(1);
                BookmarkManager.getInstance(context).addReadRecord(pageData);
            }
        }
    }
    
    /**
     * Per-launch values from the intent that onPause sends with the stay-time report.
     */
    public long groupId;
    public String category;
    public long eventTime;
    public String accessToken;
    
    /**
     * Reads the URL and per-launch flags from the extras; newsSource equal to TallalixNovel hides
     * the favorite button. A view intent with data then overrides the URL and both push flags from
     * the URI query, e.g. "?url=X&isPushCall=1" yields X and isPushCall true. This step reads
     * getIntent(), not the argument. With a null intent and no view data the URL stays null, and
     * isPushCall triggers a push-open report.
     */
    public final String parseIntentUrl(Intent intent) {
        String url = null;
        if (intent != null) {
            url = intent.getStringExtra("url");
            SearchLog.v("zrzr_AD_awbv","URL = "+url);
            isWebsite = intent.getBooleanExtra("extra_website_flag", false);
            type = intent.getIntExtra("type", -1);

            newsSource = intent.getIntExtra("newsSource", 0);
            if (newsSource == SdkCallBackFactory.TallalixNovel) {
                favoriteButton.setVisibility(View.GONE);
            } else {
                favoriteButton.setVisibility(View.VISIBLE);
            }
            SearchLog.v("awbv", 1 + "");
            type = type;
            tnMsg = intent.getStringExtra("tn_msg");
            isPushCall = "1".equals(intent.getStringExtra("isPushCall"));
            goToHomePage = "1".equals(intent.getStringExtra("goToHomePage"));
            groupId = intent.getLongExtra("group_id", 0);
            category = intent.getStringExtra("category");
            eventTime = intent.getLongExtra("event_time", 0);
            accessToken = intent.getStringExtra("access_token");
        }
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri schemeUri = getIntent().getData();
            if (schemeUri != null) {
                url = schemeUri.getQueryParameter("url");
                isPushCall = "1".equals(schemeUri.getQueryParameter("isPushCall"));
                goToHomePage = "1".equals(schemeUri.getQueryParameter("goToHomePage"));
                SearchLog.v("awbv", "schemeUri urlString = " + url + ",isPushCall=" + isPushCall + ",goToHomePage=" + goToHomePage);
            }
        }
        if (isPushCall) {
            Analytics.reportPushOpen(context);
        }
        currentUrl = url;
        return url;
    }
    
    public TN_InterstialAdsManager interstitialAdsManager;
    public long stayTime; // 停留时间
    /**
     * Set in onResume; onPause subtracts it from the current time.
     */
    public long resumeTime;

    /**
     * Returns true at the first block string found anywhere in pageURL, e.g. a URL containing
     * "/ads/" matches the block "ads"; an empty block list gives false.
     */
    public boolean containsAdUrl(String pageURL, String[] adBlocks) {
        int adBlocksSize = adBlocks.length;
        if (adBlocksSize > 0) {
            for (int i = 0; i < adBlocksSize; i++) {
                if (pageURL.contains(adBlocks[i])) {
                    SearchLog.v("awbvad","url :"+pageURL+","+adBlocks[i]);
                    return true;
                }
            }
        }
        return false;
    }
}
