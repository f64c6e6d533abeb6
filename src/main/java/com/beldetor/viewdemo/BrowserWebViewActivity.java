/*
 * Hosts a configurable WebView page: onCreate reads intent extras and builds the title bar,
 * initWebSetting configures the WebView and creates the JsBridge, and initWebView attaches clients
 * and listeners, resolves the URL through parseIntentUrl and loads it. The static accessors let
 * BrowserWebViewClient, BrowserChromeClient, the scroll and long-click listeners, DataSaveTask and
 * similar helpers read and change this activity's private state, such as webView, dataBean,
 * history, loadError and full-screen mode. Page metadata from the JsBridge updates the shared
 * dataBean, which the favorite, copy-link and share actions then use. onPause sends a signed
 * stay-time report and pauses the WebView; finish and onDestroy clear history and stop loading.
 */
package com.beldetor.viewdemo;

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
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvezo.polyunion.R;
import com.android.droi.searchbox.download.DownloadUtil;
import com.android.droi.searchbox.provider.DataBean;
import com.android.droi.searchbox.utils.TN_InterstialAdsManager;
import com.android.droi.searchbox.view.AlphaImageView;
import com.android.droi.searchbox.view.FavoriteDialog;
import com.android.droi.searchbox.view.Search_Common_Title_Bar_W;
import com.android.droi.searchbox.view.Search_box_WebView;
import com.android.droi.searchbox.view.ShareDialog;
import com.baidu.speech.utils.LogUtil;

import java.io.File;
import java.util.HashMap;

import unnamed.BitmapSaver;
import unnamed.BookmarkManager;
import unnamed.BrowserChromeClient;
import unnamed.BrowserClearHistoryTask;
import unnamed.BrowserWebViewClient;
import unnamed.DataSaveTask;
import unnamed.Analytics;
import unnamed.FavoriteDialogCallback;
import unnamed.HttpTaskHelper;
import unnamed.JsBridge;
import unnamed.LongClickListener;
import unnamed.PermissionChecker;
import unnamed.ScrollChangeListener2;
import unnamed.SearchBoxPrefs;
import unnamed.SearchLog;
import unnamed.ShareUtils;
import unnamed.SignUtils;
import unnamed.SystemInfo;
import unnamed.WeChatShareManager;

/**
 * The activity is its own click, title-bar, share-dialog and JsBridge listener, so the same
 * instance is registered with each of those in onCreate, initWebSetting and initWebView.
 */
public class BrowserWebViewActivity extends BrowserBaseActivity implements View.OnClickListener, Search_Common_Title_Bar_W.WTitleBarClickListener, ShareDialog.ShareActionListener, JsBridge.WebViewBridgeListener {
    /**
     * Exposed through setLoadError to the helper classes; the reload button clears it before
     * loading currentUrl again.
     */
    public boolean loadError = false;
    private Search_box_WebView webView;
    private LinearLayout bottomBar;
    private Button reloadButton;
    private ProgressBar progressBar;
    private ClipboardManager clipboardManager;
    private Search_Common_Title_Bar_W commonTitleBar;
    public Search_Common_Title_Bar_W titleBarWidget;
    private ConstraintLayout rootLayout;
    private JsBridge jsBridge;
    private String pageTitle;
    private String currentUrl;
    private boolean websiteFlag;
    private ShareDialog shareDialog;
    public FavoriteDialog favoriteDialog;
    public AlphaImageView favoriteButton;
    private DataBean dataBean;
    /**
     * Page snapshots keyed by page title, filled in onPageDataReceived; a repeated title
     * overwrites the earlier entry, and releaseWebView empties the map.
     */
    private HashMap<String, DataBean> history = new HashMap<String, DataBean>();
    /**
     * Starts false on every launch and is flipped by each favorite tap; nothing here reads the
     * bookmark store to set its first value.
     */
    public boolean favorited = false;
    /**
     * Intent extra "type", -1 when absent; 30 hides the title bar in onCreate and makes
     * setTitleText skip writing the title.
     */
    private int type;
    private boolean alwaysShowTitle = false;

    private String tnMsg;

    private TN_InterstialAdsManager interstitialAdsManager;


    // 是否来自推送
    private boolean isPushCall = false;
    /**
     * Together with isPushCall, decides in finish whether BrowserActivity is started after this
     * page closes.
     */
    private boolean goToHomePage = false;

    private long groupId;
    private long eventTime;
    private String category;
    private long resumeTime;
    private long stayTime;
    private String accessToken;
    private int newsSource;

    /**
     * Starts at 1 and is replaced in initWebView by the widget_height dimension in pixels; helpers
     * read it through getTitleBarHeight.
     */
    private int titleBarHeight = 1;



    /**
     * Created during field initialization, before onCreate runs, with this activity passed in; it
     * is attached to the WebView in initWebView.
     */
    private WebViewClient webViewClient = new BrowserWebViewClient(this);

    private WebChromeClient webChromeClient = new BrowserChromeClient(this);

    /**
     * Request code handed to PermissionChecker when the screenshot share asks for storage read
     * permission.
     */
    private final int permissionRequestCode = 546;
    /**
     * Starts true, is set in onPause and cleared in onResume and onDestroy; its value also appears
     * in the onResume log line.
     */
    private boolean paused = true;

    /**
     * These static accessors give helper classes outside this class direct access to private
     * fields; each only reads or writes the given activity's field.
     */
    public static Search_box_WebView getWebView(BrowserWebViewActivity activity) {
        return activity.webView;
    }

    public static ConstraintLayout getRootLayout(BrowserWebViewActivity activity) {
        return activity.rootLayout;
    }

    public static ProgressBar getProgressBar(BrowserWebViewActivity activity) {
        return activity.progressBar;
    }

    public static LinearLayout getBottomBar(BrowserWebViewActivity activity) {
        return activity.bottomBar;
    }

    public static DataBean getDataBean(BrowserWebViewActivity activity) {
        return activity.dataBean;
    }

    public static void setDataBean(BrowserWebViewActivity activity, DataBean dataBean) {
        activity.dataBean = dataBean;
    }

    public static HashMap<String, DataBean> getHistory(BrowserWebViewActivity activity) {
        return activity.history;
    }

    public static JsBridge getJsBridge(BrowserWebViewActivity activity) {
        return activity.jsBridge;
    }

    public static boolean isWebsiteFlag(BrowserWebViewActivity activity) {
        return activity.websiteFlag;
    }

    public static void setPageTitle(BrowserWebViewActivity activity, String title) {
        activity.pageTitle = title;
    }

    /**
     * Enter and leave full screen through the private helpers below, so outside helpers can switch
     * the window without touching its flags themselves.
     */
    public static void setFullScreen(BrowserWebViewActivity activity) {
        activity.applyFullScreen();
    }

    public static void clearFullScreen(BrowserWebViewActivity activity) {
        activity.removeFullScreen();
    }

    /**
     * Lets a helper trigger the serial background save of dataBean; nothing is queued when
     * dataBean is null.
     */
    public static void saveDataInBackground(BrowserWebViewActivity activity) {
        activity.saveDataInBackground();
    }

    public static TN_InterstialAdsManager getInterstitialAdsManager(BrowserWebViewActivity activity) {
        return activity.interstitialAdsManager;
    }

    public static void setInterstitialAdsManager(BrowserWebViewActivity activity, TN_InterstialAdsManager manager) {
        activity.interstitialAdsManager = manager;
    }

    public static boolean isAlwaysShowTitle(BrowserWebViewActivity activity) {
        return activity.alwaysShowTitle;
    }

    public static boolean isLoadError(BrowserWebViewActivity activity) {
        return activity.loadError;
    }

    public static void setLoadError(BrowserWebViewActivity activity, boolean loadError) {
        activity.loadError = loadError;
    }

    public static int getTitleBarHeight(BrowserWebViewActivity activity) {
        return activity.titleBarHeight;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", -1);
            // Only the exact tn_msg value "needshowtitle" forces the centered title visible; any
            // other value or no extra leaves it false.
            alwaysShowTitle = "needshowtitle".equals(getIntent().getStringExtra("tn_msg"));
            SearchLog.v("awbv", "alwaysShowTitle:" + alwaysShowTitle);
        }
        setContentView(R.layout.activity_web_view);
        commonTitleBar = (Search_Common_Title_Bar_W) findViewById(R.id.common_title_bar_header);
        if (type == 30){
            // type为30时隐藏标题栏
            commonTitleBar.setVisibility(View.GONE);
        }
        super.onCreate(savedInstanceState);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        rootLayout = (ConstraintLayout) this.findViewById(R.id.activity_new_browser);
        // Looks up the same view id as commonTitleBar, so both fields refer to one widget.
        titleBarWidget = (Search_Common_Title_Bar_W) this.findViewById(R.id.common_title_bar_header);
        titleBarWidget.setCommonTitleBarClick(this);
        if (alwaysShowTitle) {
            titleBarWidget.setCenterTitleVisible(true);
        }
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        // favoriteButton is found here, before initWebView, because parseIntentUrl sets its
        // visibility and would fail on a null field.
        favoriteButton = (AlphaImageView) findViewById(R.id.fourth_icon);
        favoriteButton.setOnClickListener(this);
        // A serialized DataBean passed in the intent takes precedence; only without it is a new
        // one built from the title, url and icon extras.
        if (getIntent() != null && getIntent().getSerializableExtra("dataBean") != null) {
          dataBean = (DataBean) getIntent().getSerializableExtra("dataBean");
        }
        if (getIntent() != null && dataBean == null) {

            dataBean = new DataBean();
            dataBean.setTitle(getIntent().getStringExtra("title") + "a");
            // Concatenation with an empty string turns a missing extra into the text "null", so
            // getUrl and getIcon never return null for a bean built here.
            dataBean.setUrl(getIntent().getStringExtra("url") + "");
            dataBean.setIcon(getIntent().getStringExtra("icon") + "");
        }
        webView = (Search_box_WebView) findViewById(R.id.webview);
        //设置WebView允许支持嵌套滑动
        webView.setNestedScrollingEnabled(true);
        bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
        reloadButton = (Button) findViewById(R.id.reloadBtn);
        reloadButton.setOnClickListener(this);

        // initWebSetting must run first: it enables JavaScript and creates jsBridge before
        // initWebView attaches the clients and starts the load.
        initWebSetting();
        initWebView();
    }

    /**
     * Turns on JavaScript, app cache, DOM storage, databases, zoom gestures without on-screen
     * controls and geolocation, then creates the JsBridge with this activity as its listener.
     */
    private void initWebSetting(){
        // 启用support JS
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setBlockNetworkImage(false);
        // 允许无需用户手势播放媒体
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // 设置 app offline cache size
        webView.getSettings().setAppCacheMaxSize(50 * 1024 * 1024);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources, as the
            // WebView decides, instead of blocking all of them.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // If the cache directory lookup throws, the app cache path, file access and app cache stay
        // at their defaults and setup simply continues.
        try {
            String cachePath = getCacheDir().getAbsolutePath();
            webView.getSettings().setAppCachePath(cachePath);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAppCacheEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        // API level 19 is KitKat, the first level where TEXT_AUTOSIZING is available.
        if(android.os.Build.VERSION.SDK_INT >= 19){
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }

        // getDir creates the private "database" directory if it is absent; its path is used as the
        // geolocation database location.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

        // 启用地理定位
        webView.getSettings().setGeolocationEnabled(true);
        // 设置定位的数据库路径
        webView.getSettings().setGeolocationDatabasePath(dir);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Passing this activity as the JsBridge.WebViewBridgeListener is what routes page metadata
        // to onPageDataReceived below.
        jsBridge = new JsBridge(webView, this);
    }

    /*
     *设置WebView的客户端和监听，并加载页面
     */
    private void initWebView(){
        //setting webView
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.setDrawingCacheEnabled(true);
        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);
        // Any download the page starts is handed to DownloadUtil with its URL and MIME type; the
        // user agent, disposition and length are only logged.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            DownloadUtil.startDownload(true, url, BrowserWebViewActivity.this, mimeType);
            SearchLog.v("app_xb url:" + url + ", userAgent:" + userAgent + ", contentDisposition:" + contentDisposition + ",mimeType: " + mimeType + ", contentLength:" + contentLength);
        });

        // Read before the scroll listener is attached, so getTitleBarHeight already returns the
        // real pixel height when scrolling starts.
        titleBarHeight = getResources().getDimensionPixelSize(R.dimen.widget_height);
        ScrollChangeListener2 scrollChangeListener = new ScrollChangeListener2(this) ;
        webView.setOnScrollChangeListener(scrollChangeListener);

        LongClickListener longClickListener = new LongClickListener(this);

        webView.setOnLongClickListener(longClickListener);

        // Besides returning the URL, parseIntentUrl refreshes type, websiteFlag, newsSource, the
        // push flags and the stay-report fields used later in onPause and finish.
        String urlString = parseIntentUrl(getIntent());
        SearchLog.v("awbv", "onCreate loadUrl url = " + urlString);
        // A null or empty URL falls back to a fixed search results page, and currentUrl keeps
        // whichever was loaded so the reload button can repeat it.
        currentUrl = (TextUtils.isEmpty(urlString) ? "http://m.baidu.com/s?from=YOUR_FROM_ID&word=最新电影" : urlString);
        webView.loadUrl(currentUrl);

        progressBar = (ProgressBar) findViewById(R.id.web_view_progress);
        // Both dialogs are created once and reused for the life of the activity; onStop dismisses
        // them if they are showing.
        favoriteDialog = new FavoriteDialog(BrowserWebViewActivity.this);
        favoriteDialog.setClickListener(new FavoriteDialogCallback(this));
        shareDialog = new ShareDialog(BrowserWebViewActivity.this);
        shareDialog.setListener(BrowserWebViewActivity.this);
    }

    /**
     * 解析Intent中的参数
     *
     * @param intent
     * @return 要加载的URL
     */
    private String parseIntentUrl(Intent intent) {
        // Extras are read first; then, for a VIEW action with a data URI, the uri's url,
        // isPushCall and goToHomePage parameters override them. Example: extras with isPushCall
        // "0" and a uri with isPushCall=1 and url=X load X and report a push open. The scheme
        // branch reads getIntent(), which matches the argument because onNewIntent calls setIntent
        // first.
        String urlString = null;
        if (intent != null) {
            urlString = intent.getStringExtra("url");
            SearchLog.v("dev_AD_awbv", "URL = " + urlString);
            websiteFlag = intent.getBooleanExtra("extra_website_flag", false);
            // type is read again so a later intent from onNewIntent updates it; the read in
            // onCreate only decides the title bar.
            type = intent.getIntExtra("type", -1);
            newsSource = intent.getIntExtra("newsSource",0);
            // 7: SdkCallBackFactory.TallalixNovel (the feed part builds that factory)
            if (newsSource == 7){
                favoriteButton.setVisibility(View.GONE);
            }else{
                favoriteButton.setVisibility(View.VISIBLE);
            }
            SearchLog.v("awbv",1+"");
            tnMsg = intent.getStringExtra("tn_msg");

            // 是否来自推送
            isPushCall = "1".equals(intent.getStringExtra("isPushCall"));

            // 关闭后是否跳转到首页
            goToHomePage = "1".equals(intent.getStringExtra("goToHomePage"));

            // 今日头条停留时长上报参数
            groupId = intent.getLongExtra("group_id", 0);
            category = intent.getStringExtra("category");
            eventTime = intent.getLongExtra("event_time", 0);
            accessToken = intent.getStringExtra("access_token");
        }



        // 通过scheme打开
        Intent intentFromTheme = getIntent();
        if (intentFromTheme != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = intentFromTheme.getData();
            if (uri != null) {
                // A uri without a url parameter yields null here, which initWebView then replaces
                // with its fallback page.
                urlString = uri.getQueryParameter("url");
                isPushCall = "1".equals(uri.getQueryParameter("isPushCall"));
                goToHomePage = "1".equals(uri.getQueryParameter("goToHomePage"));
                SearchLog.v("awbv", "schemeUri urlString = " + urlString + ",isPushCall=" + isPushCall + ",goToHomePage=" + goToHomePage);
            }
        }

        // Runs on every parse, so each onNewIntent carrying the push flag reports another push
        // open.
        if (isPushCall) {
            Analytics.reportPushOpen(activityContext);
        }

        // 记录打开的URL
        currentUrl = urlString;
        return urlString;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SearchLog.v("dev_interstial", "WebViewActivity onResume---" + paused);
        resumeTime = System.currentTimeMillis();
        try {
            if (paused) {
                paused = false;
            }

            if (webView != null) {
                webView.onResume();
                // resumeTimers undoes the pauseTimers from onPause; WebView timers are paused and
                // resumed for every WebView in the process, not just this one.
                webView.resumeTimers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SearchLog.v("dev_interstial", "WebViewActivity onNewIntent");
        // setIntent must come first so parseIntentUrl's scheme branch and any later getIntent call
        // see the new intent rather than the launch one.
        setIntent(intent);

        if(webView != null){
            webView.stopLoading();
            webView.loadUrl(parseIntentUrl(getIntent()));
            reloadButton.setOnClickListener(this);
            // Posted with a 1500 ms delay on the WebView's handler, so the task runs only after
            // the new loadUrl has been issued.
            webView.postDelayed(new BrowserClearHistoryTask(this), 1500);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        if (favoriteDialog != null) {
            favoriteDialog.dismiss();
        }
    }

    /**
     * Locks landscape and sets FLAG_FULLSCREEN to hide the status bar; removeFullScreen reverses
     * both and returns to portrait.
     */
    private void applyFullScreen() {
        SearchLog.e("awbv", ">>>setFullScreen.. ");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void removeFullScreen() {
        SearchLog.e("awbv", ">>>quitFullScreen.. ");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final WindowManager.LayoutParams attrs = getWindow()
                .getAttributes();
        // Clears only the FLAG_FULLSCREEN bit in the current attributes and keeps every other
        // window flag, then also drops FLAG_LAYOUT_NO_LIMITS.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Chooses the bar text: the page title when it is non-empty, otherwise the page URL; when
     * websiteFlag is set and the page has a title, the bar is left as it was and pageTitle becomes
     * empty. The literal title "weixin" is shown as 微信.
     */
    public void updatePageTitle() {
        try {
            // Looks the WebView up again if the field is still null, so this can be called from a
            // helper before onCreate has assigned it.
            if (webView == null) {
                webView = (Search_box_WebView) this.findViewById(R.id.webview);
            }
        } catch (Exception e) {
            SearchLog.v("awbv", "onPageFinished err = " + e.toString());
        }

        String newTitle = (webView != null ? webView.getTitle() : "");
        if (newTitle == null || TextUtils.isEmpty(newTitle)) {
            if (webView != null && !TextUtils.isEmpty(webView.getUrl())) {
                setTitleText(webView.getUrl());
                pageTitle = webView.getUrl();
            }
        } else {
            if (!websiteFlag) {
                if (newTitle.equals("weixin")) {
                    newTitle = "微信";
                }
                setTitleText(newTitle);
                pageTitle = newTitle;
            } else {
                pageTitle = "";
            }
        }
    }

    /**
     * SERIAL_EXECUTOR runs the save tasks one at a time in submission order, so overlapping saves
     * never run at the same moment.
     */
    protected void saveDataInBackground() {
        if (dataBean != null) {
            // 后台异步保存数据
            DataSaveTask dataSaveTask = new DataSaveTask(this);
            dataSaveTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
    }

    public void setTitleText(String title) {
        // With type 30 the bar is hidden, so the title is not written at all.
        if (this.titleBarWidget != null && this.type != 30) {
            this.titleBarWidget.setCenterTitle(title);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.share:
                shareDialog.show();
                break;
            case R.id.fourth_icon:
                //收藏
                favorited = !favorited;
                if (favorited) {
                    favoriteButton.setImageResource(R.drawable.palette_browser_tab_fav_h);
                    dataBean.setTime(System.currentTimeMillis());
                    BookmarkManager.getInstance(getApplicationContext()).addBookmark(dataBean);
                    favoriteDialog.show();
                } else {
                    favoriteButton.setImageResource(R.drawable.palette_browser_tab_fav);
                    BookmarkManager.getInstance(getApplicationContext()).removeBookmark(dataBean);
                    SearchLog.showToastNoGravity(this, this.getString(R.string.hit_remove_favorite));
                }
                break;
            case R.id.reloadBtn:
                // Without a usable network only a toast is shown and loadError stays set;
                // otherwise loadError is cleared and currentUrl, not the WebView's current page,
                // is loaded again.
                if (!SystemInfo.isNetworkUsable(this)) {
                    SearchLog.showToast(activityContext, activityContext.getResources().getString(R.string.refresh_check_network));
                } else {
                    loadError = false;
                    webView.loadUrl(currentUrl);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onIcon1Click() {
        // The first title-bar icon opens the same share dialog as the share button.
        shareDialog.show();
    }

    @Override
    public void onIcon2Click() {

    }

    @Override
    public void onRefresh() {
        if (webView != null)
            webView.reload();
    }

    @Override
    public void onCopyLink() {
        // Copies dataBean's URL, which onPageDataReceived may already have replaced with the URL
        // the page reported.
        if (dataBean != null) {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cm.setText(dataBean.getUrl());
            SearchLog.showToast(activityContext, activityContext.getString(R.string.wz_copy_link));
        }
    }

    @Override
    public void onTargetSelected(ComponentName componentName) {
        // WeChatShareManager is tried first with title, icon and URL; only when it returns false
        // is a plain text share sent to the chosen component with the share title and the
        // video_content text followed by the URL.
        if (dataBean != null) {
            WeChatShareManager weChatShareManager = WeChatShareManager.getInstance(activityContext);
            if (!weChatShareManager.shareViaComponent(componentName, (Activity) activityContext, dataBean.getTitle(), dataBean.getIcon(), dataBean.getUrl())) {
                ShareUtils.share(activityContext, activityContext.getString(R.string.share_title), activityContext.getString(R.string.video_content).concat(dataBean.getUrl()), null, componentName);
            }
        }
    }

    @Override
    public void onShareToFriend() {
        // Draws the WebView at its measured size into a bitmap, saves it under files/images and
        // shares it with the page URL; nothing happens unless PermissionChecker.requestPermissions
        // returns true.
        if (dataBean != null && webView != null && PermissionChecker.requestPermissions(this, permissionRequestCode, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
            Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            webView.draw(canvas);
            String title = dataBean.getTitle() == null ? "" : dataBean.getTitle();
            // Uses up to the first two characters of the title as a prefix: title "News" gives
            // "images/Neshare.jpg", and a null or empty title gives "images/share.jpg".
            File file = new File(this.getFilesDir(), "images/" + title.substring(0, Math.min(2, title.length())) + "share.jpg");
            BitmapSaver.save(bitmap, file);
            ShareUtils.share(activityContext, activityContext.getString(R.string.share_title), activityContext.getString(R.string.video_content).concat(dataBean.getUrl()), file, null);
        }
    }

    @Override
    public void onShareToQq() {
        finish();
    }

    @Override
    public void onSaveImage() {

    }

    @Override
    public void onPageDataReceived(String iconUrl, String title, String summary, String openUrl) {
        if (dataBean!=null) {
            dataBean.setTitle(title);
            dataBean.setUrl(openUrl);
            dataBean.setDescription(summary);
            dataBean.setIcon(iconUrl);
            history.put(title, dataBean.clone());
            if (SearchBoxPrefs.getBoolean(activityContext, "read_switch_key", true)) {
                dataBean.setTime(System.currentTimeMillis());
                dataBean.setRank(1);
                BookmarkManager.getInstance(activityContext).addReadRecord(dataBean);
            }
        }
    }

    /**
     * Plain substring test that stops at the first match: str "abc/news" with arr {"video",
     * "news"} returns true on "news"; an empty array returns false.
     */
    public boolean containsAnyUrl(String str, String[] arr) {
        if (arr.length>0) {
            for(String item:arr){
                if(str.contains(item)){
                    SearchLog.v("awbvad","url :"+str+","+item);
                    return true;
                }
            }
         }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        SearchLog.v("awbv_dev_interstial", "jsonObject WebViewActivity onPause");
        try {
            paused = true;
            // If onPause runs without an earlier onResume, resumeTime is still 0 and stayTime
            // becomes the full current epoch time in milliseconds.
            stayTime = System.currentTimeMillis() - resumeTime;

            // 上报页面停留时长
            long timestamp = SignUtils.getTimestamp();
            String nonce = SignUtils.getNonce();
            String signature = SignUtils.sign(timestamp, nonce);

            String url = "http://open-hl.snssdk.com/user/action/log/stay/v1/?timestamp=" + timestamp + "&access_token=" + accessToken + "&signature=" + signature + "&nonce=" + nonce + "&partner=" + SignUtils.partner + "&group_id=" + groupId + "&category=" + category + "&event_time=" + eventTime + "&stay_time=" + stayTime;

            // 日志中隐藏access_token
            LogUtil.e("ToutiaoNews", new String[]{">>>>>>>>url = " + url.replace("access_token=" + accessToken, "access_token=***")});

            HttpTaskHelper.HttpGetTask httpGetTask = new HttpTaskHelper.HttpGetTask(url, "ToutiaoNews");
            httpGetTask.execute();

            if (webView != null) {
                // pauseTimers stops JavaScript timers for all WebViews in the process until the
                // matching resumeTimers in onResume.
                webView.onPause();
                webView.pauseTimers();
            }
        } catch (Exception e) {
            SearchLog.e("awbv dev_uc err=" + e.toString());
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        SearchLog.v("awbv_dev_interstial", "WebViewActivity  onDestroy!");
        paused = false;
        releaseWebView();
        if (interstitialAdsManager != null) {
            interstitialAdsManager.destroyAd();
        }
        super.onDestroy();
    }

    /**
     * Called from both finish and onDestroy, so on a normal close it usually runs twice; clearing
     * an already empty history is harmless.
     */
    public void releaseWebView() {
        try {
            if (history != null) {
                history.clear();
            }
            if (webView != null) {
                webView.stopLoading();
            }
        } catch (Exception e) {
            SearchLog.e("awbv", "destoryWebview err;" + e.toString());
        }
    }

    @Override
    public void finish() {
        SearchLog.v("awbv_dev_interstial", "WebViewActivity  finish!----");
        releaseWebView();
        super.finish();
        SearchLog.v("awbv", "finish()  isPushCall = " + isPushCall + " , goToHomePage = " + goToHomePage);
        if (isPushCall && goToHomePage) {
            Intent intent = new Intent();
            intent.setClass(activityContext, BrowserActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }



    @Override
    public void onBackPressed() {
        SearchLog.v("awbv_dev_interstial", "WebViewActivity  onBackPressed!----" + webView.canGoBack());
        if (webView.canGoBack()) {
            webView.stopLoading();
            webView.goBack();
        } else {
            finish();
        }
    }
}
