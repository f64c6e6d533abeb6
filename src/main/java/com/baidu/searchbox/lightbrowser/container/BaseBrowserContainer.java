/*
 * Hosts a light browser web view inside a host activity. initialize inflates the layout, reads and
 * validates the start URL from the intent, and applies the orientation and fullscreen extras. It
 * then builds the LightBrowserView, wires the three inner client classes and the extension
 * manager, and loads the URL. Web view callbacks enter through those inner classes, reach this
 * container's matching methods and are passed on to the optional WebPageListener; the abstract
 * onPageFinished and onTitleChanged let subclasses react as well. Most methods check
 * isBrowserReady, but pauseBrowser, onResume and onNewIntent use lightBrowserView directly, so
 * initialize or setLightBrowserView must run before them.
 */
package com.baidu.searchbox.lightbrowser.container;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import core.common.framework.runtime.AppRuntime;

import com.baidu.browser.sailor.BdSailor;
import com.baidu.browser.sailor.BdSailorWebChromeClient;
import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.browser.sailor.BdSailorWebViewClient;
import com.baidu.browser.sailor.BdSailorWebViewClientExt;
import com.baidu.browser.sailor.util.BdZeusUtil;
import com.baidu.searchbox.appframework.BaseActivity;
import com.baidu.searchbox.lightbrowser.view.LightBrowserView;
import com.baidu.searchbox.ng.browser.init.BlinkInitHelper;
import com.baidu.webkit.sdk.WebResourceResponse;
import com.example.novelaarmerge.R;

import java.util.regex.Pattern;

import unnamed.UrlPatterns;
import unnamed.Scheduler;
import unnamed.NightMode;
import unnamed.UrlUtils;
import unnamed.BrowserExtensionManager;
import unnamed.KeyInterceptor;
import unnamed.ActivityLauncher;
import unnamed.BrowserStats;
import unnamed.ContainerTracker;
import unnamed.LightBrowserRuntime;
import unnamed.DataChannelHandler;
import unnamed.RootLayoutListener;
import unnamed.WebViewEventHandler;
import unnamed.WebViewCallback;
import unnamed.ContainerCallback;
import unnamed.HostKeys;
import unnamed.ContainerPresenter;
import unnamed.ContainerHost;
import unnamed.LightAppUrlParser;
import unnamed.ContainerConfig;
import unnamed.WebPageListener;
import unnamed.Strings;
import unnamed.DataChannelDispatcher;

public abstract class BaseBrowserContainer extends ContainerPresenter implements ContainerCallback, WebViewCallback, WebPageListener {
    /**
     * Gates debug logging in this class and its inner clients.
     */
    public static final boolean debug = LightBrowserRuntime.DEBUG;
    /**
     * May be null; getBrowserTag and getUrlFromIntent both fall back to defaults when it is.
     */
    public ContainerConfig config;
    /**
     * Assigned only in initialize, and only when the host is an immersion-enabled BaseActivity and
     * rootView was found.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Found by setContentLayout through R.id.rootview; initialize adds the content layout to it,
     * so it must be non-null by then.
     */
    public FrameLayout rootView;
    /**
     * Optional receiver of every page and load event; each forwarding method null-checks it before
     * calling.
     */
    public WebPageListener listener;
    /**
     * Read only by pauseBrowser.
     */
    public String orientationLock;
    /**
     * Created by createContentLayout or injected through setLightBrowserView; isBrowserReady
     * checks it.
     */
    public LightBrowserView lightBrowserView;
    /**
     * Set from getUrlFromIntent by initialize and onNewIntent; it holds an empty string when the
     * intent's URL fails validation.
     */
    public String url;

    public BaseBrowserContainer(ContainerHost pav, ContainerConfig config, WebPageListener listener) {
        super(pav);
        this.config = config;
        this.listener = listener;
    }

    /**
     * Uses the config's tag when config exists and the tag is non-empty, otherwise
     * "LightBrowserActivity"; with a null config the result is "LightBrowserActivity". initialize
     * passes it to the web view as its page tag.
     */
    public String getBrowserTag() {
        if (this.config != null && !TextUtils.isEmpty(this.config.getBrowserTag())) {
            return this.config.getBrowserTag();
        }
        return "LightBrowserActivity";
    }

    /**
     * Returns true only when the view, its web view wrapper and the inner web view all exist and
     * that web view is not destroyed. Most web view calls here are skipped when this is false.
     */
    public boolean isBrowserReady() {
        return (this.lightBrowserView == null || this.lightBrowserView.getLightBrowserWebView() == null || this.lightBrowserView.getLightBrowserWebView().getWebView() == null || this.lightBrowserView.getLightBrowserWebView().getWebView().isDestroyed()) ? false : true;
    }

    public void onStop() {
    }

    @Override
    public void onFinish() {
        super.finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Replaces the host's intent and clears back history first, so Back cannot return to pages
     * from the old intent. Only a non-empty validated URL replaces url and triggers a load;
     * otherwise the current page stays, with its history already cleared.
     */
    public void onNewIntent(Intent intent) {
        ContainerTracker tracker = LightBrowserRuntime.getTracker();
        host.getActivity();
        tracker.onStart();
        host.getActivity().setIntent(intent);
        this.lightBrowserView.getLightBrowserWebView().getWebView().clearHistory();
        String tempUrl = getUrlFromIntent(intent);
        if (!TextUtils.isEmpty(tempUrl)) {
            this.url = tempUrl;
            loadUrl2();
        }
    }

    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        // Hands the result to the BdSailor singleton together with the host activity.
        BdSailor.getInstance().onActivityResult(host.getActivity(), requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are dropped when the browser is not ready.
        if (isBrowserReady()) {
            this.lightBrowserView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public final int getOrientation() {
        return host.getActivity().getRequestedOrientation();
    }

    public final void setOrientation(int orientationInt) {
        host.getActivity().setRequestedOrientation(orientationInt);
    }

    /**
     * True only for a BaseActivity host with immersion enabled; initialize uses this to decide
     * whether to add the root layout listener.
     */
    public final boolean isBaseActivity() {
        if (host.getActivity() instanceof BaseActivity) {
            return ((BaseActivity) host.getActivity()).isImmersionEnabled();
        }
        return false;
    }

    /**
     * Registers the web view extension object with this container, attaches the extension manager,
     * installs the "datachannel" dispatcher when ready, and finally sets the manager up with the
     * activity, web view and intent. initialize calls this only after isBrowserReady passed.
     */
    public void bindBrowserView(LightBrowserView lightBrowserView) {
        Object rightObj = this.lightBrowserView.getLightBrowserWebView().getWebViewExt();
        if (rightObj != null) {
            BrowserExtensionManager.Companion.getInstance().register(rightObj, this);
        }
        BrowserExtensionManager.Companion.getInstance().attach(lightBrowserView);
        DataChannelDispatcher dispatcher = new DataChannelDispatcher(new DataChannelHandler(this), HostKeys.create("lightBrowser", this));
        // When the view is not ready the dispatcher is dropped; in debug builds only an error is
        // logged.
        if (isBrowserReady()) {
            this.lightBrowserView.getDispatcher().addDispatcher("datachannel", dispatcher);
        } else if (debug) {
            Log.e("BaseContainerPresenter", "setDynamicSchemeDispatcher mLightBrowserView is null.");
        }
        BrowserExtensionManager.Companion.getInstance().setup(host.getActivity(), this.lightBrowserView.getLightBrowserWebView().getWebView(), host.getIntent());
    }

    public void setContentLayout(View contentLayout) {
        // Sets the content view only when the host has none yet, so a host that already set one
        // keeps it.
        if (this.host == null || !this.host.hasContentView()) {
            this.host.getActivity().setContentView(contentLayout);
        }
        // The cast requires the rootview element to be a FrameLayout; a missing element leaves
        // rootView null.
        this.rootView = (FrameLayout) contentLayout.findViewById(R.id.rootview);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
        if (isBrowserReady()) {
            this.lightBrowserView.onLowMemory();
        }
    }

    @Override
    public void onPageFinished2(final BdSailorWebView webView, final String url) {
        // This and the following page callbacks simply forward to the listener when it is set and
        // do nothing otherwise.
        if (this.listener != null) {
            this.listener.onPageFinished2(webView, url);
        }
    }

    @Override
    public void onPageStarted2(BdSailorWebView webView, String url, Bitmap favicon) {
        if (this.listener != null) {
            this.listener.onPageStarted2(webView, url, favicon);
        }
    }

    @Override
    public void onPageCommitVisible2(BdSailorWebView webView, String url) {
        if (this.listener != null) {
            this.listener.onPageCommitVisible2(webView, url);
        }
    }

    @Override
    public void onUpdateVisitedHistory(BdSailorWebView webView, String url, boolean isReload) {
        if (this.listener != null) {
            this.listener.onUpdateVisitedHistory(webView, url, isReload);
        }
    }

    @Override
    public void onReceivedError2(BdSailorWebView webView, int errorCode, String description, String failingUrl) {
        if (this.listener != null) {
            this.listener.onReceivedError2(webView, errorCode, description, failingUrl);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest2(BdSailorWebView webView, String url) {
        // Only a non-null response from the listener counts as a loaded resource and fires
        // onResourceLoaded. A null return lets the inner client fall back to the default
        // interception.
        if (this.listener != null) {
            WebResourceResponse response = this.listener.shouldInterceptRequest2(webView, url);
            if (response != null) {
                onResourceLoaded(url);
                return response;
            }
            return null;
        }
        return null;
    }

    @Override
    public void onResourceLoaded(String url) {
        if (this.listener != null) {
            this.listener.onResourceLoaded(url);
        }
    }

    @Override
    public boolean shouldOverrideUrl(BdSailorWebView webView, String url) {
        // With no listener this returns false, so the inner client defers to the default
        // shouldOverrideUrlLoading.
        if (this.listener != null) {
            return this.listener.shouldOverrideUrl(webView, url);
        }
        return false;
    }

    @Override
    public void onLoadProgress(BdSailorWebView webView, int progress) {
        if (this.listener != null) {
            this.listener.onLoadProgress(webView, progress);
        }
    }

    @Override
    public void onProgressChanged2(BdSailorWebView webView, int newProgress) {
        if (this.listener != null) {
            this.listener.onProgressChanged2(webView, newProgress);
        }
    }

    @Override
    public void onFirstScreenPaint(BdSailorWebView webView, String url) {
        if (this.listener != null) {
            this.listener.onFirstScreenPaint(webView, url);
        }
    }

    public boolean hasOtherAppBackUrl() {
        // True when the intent extras exist and hold a non-empty "other_app_back_url".
        return (host.getIntent().getExtras() == null || TextUtils.isEmpty(host.getIntent().getExtras().getString("other_app_back_url"))) ? false : true;
    }

    /**
     * Called by the inner web view client after onTitleChanged and before onPageFinished2.
     */
    @Override
    public abstract void onPageFinished(BdSailorWebView webView, String url);

    /**
     * Called both when a page finishes, with the web view's title, and whenever the chrome client
     * receives a title.
     */
    public abstract void onTitleChanged(String title);

    public void pauseBrowser() {
        // Pauses the view, then hides the soft keyboard using the decor view's window token.
        this.lightBrowserView.onPause();
        Scheduler.hideSoftInput(LightBrowserRuntime.getAppContext(), getWindow().getDecorView().getWindowToken());
        if (!TextUtils.isEmpty(this.orientationLock) && "-1".equals(this.orientationLock)) {
        }
    }

    public void loadUrl2() {
        // A silent no-op before the view is ready; url may be an empty string here when validation
        // failed.
        if (isBrowserReady()) {
            this.lightBrowserView.loadUrl(this.url);
        }
    }

    public void onResume() {
        this.lightBrowserView.onResume();
    }

    public void loadJavascript(String jsContent) {
        // Empty scripts and an unready browser are ignored. A missing "javascript:" prefix is
        // added, so "foo()" becomes "javascript:foo()".
        if (!TextUtils.isEmpty(jsContent) && isBrowserReady()) {
            String javascriptContent = jsContent;
            if (!javascriptContent.startsWith("javascript:")) {
                javascriptContent = Strings.concat("javascript:", javascriptContent);
            }
            if (debug) {
                Strings.log("webView load is :", javascriptContent, "BaseContainerPresenter");
            }
            // evaluateJavascript is used when the web kernel is loaded or the SDK level is 19 or
            // higher, otherwise loadUrl. The result callback is null, so any script result is
            // discarded.
            if (BdZeusUtil.isWebkitLoaded() || Build.VERSION.SDK_INT >= 19) {
                this.lightBrowserView.getLightBrowserWebView().getWebView().evaluateJavascript(javascriptContent, null);
            } else {
                this.lightBrowserView.getLightBrowserWebView().getWebView().loadUrl(javascriptContent, null);
            }
        }
    }

    public boolean handleBackKey() {
        // Order matters: hide the keyboard, let the web view go back in its own history, then try
        // the other app's back URL. Returns false when neither step consumed the key.
        Scheduler.hideSoftInput(LightBrowserRuntime.getAppContext(), getWindow().getDecorView().getWindowToken());
        if (isBrowserReady()) {
            if (this.lightBrowserView.getLightBrowserWebView().handleBack()) {
                return true;
            }
            if (handleOtherAppBack()) {
                return true;
            }
            return false;
        } else if (handleOtherAppBack()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPageReady() {
        if (this.listener != null) {
            this.listener.onPageReady();
        }
    }

    @Override
    public void onLoadStart() {
        if (this.listener != null) {
            this.listener.onLoadStart();
        }
    }

    @Override
    public void onLoadEnd() {
        if (this.listener != null) {
            this.listener.onLoadEnd();
        }
    }

    @Override
    public void onBrowserHide() {
        if (this.listener != null) {
            this.listener.onBrowserHide();
        }
    }

    @Override
    public void onBrowserResume() {
        if (this.listener != null) {
            this.listener.onBrowserResume();
        }
    }

    public LinearLayout createContentLayout() {
        // Wraps a newly created LightBrowserView in a LinearLayout with weight 1.0 and stores it
        // in lightBrowserView, which is what lets isBrowserReady pass afterwards.
        LinearLayout contentLayout = new LinearLayout(host.getActivity());
        contentLayout.setOrientation(1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        params.weight = 1.0F;
        this.lightBrowserView = new LightBrowserView(host.getActivity(), this, 2);
        contentLayout.addView(this.lightBrowserView, params);
        return contentLayout;
    }

    @Override
    public boolean canGoBack() {
        // Defaults to true without a listener; initialize reads it once and passes it to
        // setCanGoBack.
        if (this.listener != null) {
            return this.listener.canGoBack();
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (((KeyInterceptor.Provider) null).get().interceptKeyDown(keyCode)) {
            return true;
        }
        // Key codes other than 4 go to the web view only when it is ready. Key 4 goes through
        // handleBackKey, and if that does not consume it the container finishes and false is
        // returned.
        if (keyCode != 4) {
            if (isBrowserReady() && this.lightBrowserView.onKeyDown(keyCode, event)) {
                return true;
            }
            return false;
        } else if (handleBackKey()) {
            return true;
        } else {
            super.finish();
            return false;
        }
    }

    public void initialize() {
        // The steps run in order: layout, URL, orientation, fullscreen, layout listener, kernel
        // init, view creation, client wiring, then the load itself.
        setContentLayout(getWindow().getLayoutInflater().inflate(R.layout.light_browser_activity, null));
        // The URL is resolved before the view exists and is loaded near the end through loadUrl2.
        this.url = getUrlFromIntent(host.getIntent());
        Intent intent = host.getIntent();
        String forceStr = intent.getStringExtra("forbidautorotate");
        if (!TextUtils.isEmpty(forceStr)) {
            // On SDK level 26, a BaseActivity host gets fixOrientationCrash before any orientation
            // change below.
            if (Build.VERSION.SDK_INT == 26 && (host.getActivity() instanceof BaseActivity)) {
                ((BaseActivity) host.getActivity()).fixOrientationCrash();
            }
            // c starts at 65535, which matches no case, so any extra other than "0", "1" or "2"
            // leaves the orientation unchanged. A one-character string hashes to its char code
            // ("0" is 48, "1" is 49, "2" is 50), and the equals checks reject other strings with
            // the same hash.
            char c = 65535;
            switch (forceStr.hashCode()) {
                case 48:
                    if (forceStr.equals("0")) {
                        c = 0;
                        break;
                    }
                    break;
                case 49:
                    if (forceStr.equals("1")) {
                        c = 1;
                        break;
                    }
                    break;
                case 50:
                    if (forceStr.equals("2")) {
                        c = 2;
                        break;
                    }
                    break;
            }
            // Maps "0" to -1, "1" to 1 and "2" to 0, calling setOrientation only when the current
            // value differs; for example, "1" with a current value of 0 sets 1.
            switch (c) {
                case 0:
                    if (getOrientation() != -1) {
                        setOrientation(-1);
                        break;
                    }
                    break;
                case 1:
                    if (getOrientation() != 1) {
                        setOrientation(1);
                        break;
                    }
                    break;
                case 2:
                    if (getOrientation() != 0) {
                        setOrientation(0);
                        break;
                    }
                    break;
            }
        }
        applyLayoutFullscreen(intent);
        // The listener is added only for an immersion-enabled BaseActivity host.
        if (isBaseActivity() && this.rootView != null) {
            this.globalLayoutListener = new RootLayoutListener(this);
            this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
        }
        // The kernel is initialised before the browser view is created.
        BlinkInitHelper.getInstance(AppRuntime.getAppContext()).initBlink();
        LinearLayout contentLayout = createContentLayout();
        this.rootView.addView(contentLayout, new LinearLayout.LayoutParams(-1, -1));
        // When the view is not ready, no clients, listener or extensions are wired, but the rest
        // of initialize still runs.
        if (isBrowserReady()) {
            this.lightBrowserView.setExternalWebViewClient(new LightBrowserFrameWebViewClient());
            this.lightBrowserView.setExternalWebChromeClientExt(new LightBrowserFrameWebViewClientExt());
            this.lightBrowserView.setExternalWebChromeClient(new LightBrowserFrameWebChromeClient());
            this.lightBrowserView.setWebpageStatesChangedListener(this);
            // The state view is hidden only when "hide_state_view" is exactly "true".
            this.lightBrowserView.setStateViewVisible(!"true".equals(host.getIntent().getStringExtra("hide_state_view")));
            this.lightBrowserView.setSource(host.getIntent().getStringExtra("source"));
            this.lightBrowserView.getLightBrowserWebView().setPageTag(getBrowserTag());
            this.lightBrowserView.getLightBrowserWebView().setCanGoBack(canGoBack());
            this.lightBrowserView.getLightBrowserWebView().setDefaultConfigEnabled(true);
            // File access is turned off for every page this container loads.
            this.lightBrowserView.getLightBrowserWebView().getWebView().getSettings().setAllowFileAccess(false);
            this.lightBrowserView.getLightBrowserWebView().setContainerCallback(this);
            this.lightBrowserView.getLightBrowserWebView().setEventHandler(new WebViewEventHandler(this));
            bindBrowserView(this.lightBrowserView);
        }
        onLoadEnd();
        loadUrl2();
        BrowserStats.record("light_browser");
        host.getIntent();
        ContainerTracker tracker = LightBrowserRuntime.getTracker();
        host.getActivity();
        tracker.onStart();
    }

    public void setLightBrowserView(LightBrowserView lightBrowserView) {
        this.lightBrowserView = lightBrowserView;
    }

    public final String getUrlFromIntent(Intent intent) {
        // The "url" extra wins, and "bdsb_light_start_url" is tried only when it is empty; if both
        // are empty the result is "".
        String url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            url = intent.getStringExtra("bdsb_light_start_url");
        }
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Only the part before the query string is validated
        String urlWithoutQuery = url;
        int queryIndex = url.indexOf("?");
        if (queryIndex > 0) {
            urlWithoutQuery = url.substring(0, queryIndex);
        }
        boolean isValidUrl = false;
        // A pattern exception is swallowed and counts as no match, which sends the string on to
        // the fallback regex.
        try {
            isValidUrl = UrlPatterns.URL_PATTERN.matcher(urlWithoutQuery).matches();
        } catch (Exception e) {
        }
        if (!isValidUrl) {
            try {
                // The fallback accepts an http, https or ftp scheme followed by the listed
                // characters, and the last character must come from the final class.
                isValidUrl = Pattern.compile("(https?|ftp)://[-A-Za-z0-9+&@#/%?=~_|!:,.;{]+[-A-Za-z0-9+&@#/%=~_|}]")
                        .matcher(urlWithoutQuery).matches();
            } catch (Exception e) {
            }
        }
        // A string that fails both checks yields "", so the later load gets an empty URL.
        if (!isValidUrl) {
            return "";
        }
        String appId = intent.getStringExtra("bdsb_wallet_appid");
        if (TextUtils.isEmpty(appId) || !TextUtils.isDigitsOnly(appId)) {
            TextUtils.isEmpty(LightAppUrlParser.parseAppId(url));
        }
        // Precedence: the "append" string extra, true only when it equals "1"; otherwise the
        // boolean "bdsb_append_param"; otherwise the config; otherwise false. For example,
        // append="true" gives false.
        boolean appendParam = false;
        if (intent.hasExtra("append")) {
            appendParam = TextUtils.equals(intent.getStringExtra("append"), "1");
        } else if (intent.hasExtra("bdsb_append_param")) {
            appendParam = intent.getBooleanExtra("bdsb_append_param", false);
        } else if (this.config != null) {
            appendParam = this.config.isAppendParams();
        }
        // Appending and the baiduboxapp parameter apply to the full original URL, query included,
        // not only to the validated part.
        String url2 = url;
        if (appendParam) {
            url2 = core.common.framework.url.UrlParamAppender.getInstance().appendParams(url2);
        }
        String baiduboxapp = intent.getStringExtra("baiduboxapp");
        // The parameter is added whenever the extra is present, even when it is empty.
        if (baiduboxapp != null) {
            url2 = Scheduler.addParam(url2, "baiduboxapp", baiduboxapp);
        }
        return url2;
    }

    public final void applyLayoutFullscreen(Intent intent) {
        // Does nothing unless "layoutfullscreen" equals "1", and changes nothing below SDK level
        // 23.
        if (!TextUtils.equals(intent.getStringExtra("layoutfullscreen"), "1")) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            if (host.getActivity() instanceof BaseActivity) {
                ((BaseActivity) host.getActivity()).setImmersionEnabled(false);
            }
            // Lay out behind the status bar; dark status bar icons except in night mode
            int flags = getWindow().getDecorView().getSystemUiVisibility() | 1024;
            int flags2 = NightMode.isNightMode() ? flags & (-8193) : flags | 8192;
            // The new value starts from the current visibility, so bits already set elsewhere are
            // kept.
            getWindow().getDecorView().setSystemUiVisibility(flags2);
            getWindow().addFlags(Integer.MIN_VALUE);
            // The status bar is made transparent so the content drawn behind it shows through.
            getWindow().setStatusBarColor(host.getActivity().getResources().getColor(R.color.transparent, null));
        }
    }

    public final boolean handleOtherAppBack() {
        // Returns false only when no back URL extra exists; once one exists this always returns
        // true, even if the URL is invalid and nothing launches.
        if (host.getIntent().getExtras() == null || !hasOtherAppBackUrl()) {
            return false;
        }
        Activity activity = host.getActivity();
        String otherAppBackUrl = host.getIntent().getExtras().getString("other_app_back_url");
        if (UrlUtils.isValidUrl(otherAppBackUrl)) {
            ActivityLauncher.launch(activity, Uri.parse(otherAppBackUrl));
        }
        // Removing the extra makes the redirect one-shot, so the next back press falls through to
        // finishing.
        host.getIntent().removeExtra("other_app_back_url");
        return true;
    }

    /**
     * Routes back/forward progress to onProgressChanged2 and first-screen paint to
     * onFirstScreenPaint, each after the superclass handling.
     */
    public class LightBrowserFrameWebViewClientExt extends BdSailorWebViewClientExt {
        public LightBrowserFrameWebViewClientExt() {
        }

        @Override
        public void onPageBackOrForwardExt(BdSailorWebView webView, int newProgress) {
            super.onPageBackOrForwardExt(webView, newProgress);
            BaseBrowserContainer.this.onProgressChanged2(webView, newProgress);
        }

        @Override
        public void onFirstScreenPaintFinishedExt(BdSailorWebView webView, String url) {
            super.onFirstScreenPaintFinishedExt(webView, url);
            BaseBrowserContainer.this.onFirstScreenPaint(webView, url);
        }
    }

    /**
     * Each callback runs the superclass handling, then forwards the event to the container.
     */
    public class LightBrowserFrameWebViewClient extends BdSailorWebViewClient {
        public LightBrowserFrameWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(BdSailorWebView webView, String url) {
            // The container's answer, which comes from the listener, takes priority; otherwise the
            // default decision applies.
            if (BaseBrowserContainer.this.shouldOverrideUrl(webView, url)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageFinished(BdSailorWebView webView, String url) {
            if (BaseBrowserContainer.debug) {
                Strings.log("onPageFinished url: ", url, "BaseContainerPresenter");
            }
            super.onPageFinished(webView, url);
            // Order: title from the web view, then the subclass's onPageFinished, then the
            // listener's onPageFinished2.
            BaseBrowserContainer.this.onTitleChanged(webView.getTitle());
            BaseBrowserContainer.this.onPageFinished(webView, url);
            BaseBrowserContainer.this.onPageFinished2(webView, url);
        }

        @Override
        public void onPageStarted(BdSailorWebView webView, String url, Bitmap favicon) {
            if (BaseBrowserContainer.debug) {
                Strings.log("onPageStarted url: ", url, "BaseContainerPresenter");
            }
            super.onPageStarted(webView, url, favicon);
            BaseBrowserContainer.this.onPageStarted2(webView, url, favicon);
        }

        @Override
        public void onPageCommitVisible(BdSailorWebView webView, String url) {
            super.onPageCommitVisible(webView, url);
            BaseBrowserContainer.this.onPageCommitVisible2(webView, url);
        }

        @Override
        public void doUpdateVisitedHistory(BdSailorWebView webView, String url, boolean isReload) {
            super.doUpdateVisitedHistory(webView, url, isReload);
            if (BaseBrowserContainer.debug) {
                Log.e("BaseContainerPresenter", "doUpdateVisitedHistory--> url = " + url);
            }
            BaseBrowserContainer.this.onUpdateVisitedHistory(webView, url, isReload);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(BdSailorWebView webView, String url) {
            // The container's response is used when non-null; otherwise the default interception
            // runs.
            WebResourceResponse response = BaseBrowserContainer.this.shouldInterceptRequest2(webView, url);
            if (response != null) {
                return response;
            }
            return super.shouldInterceptRequest(webView, url);
        }

        @Override
        public void onReceivedError(BdSailorWebView webView, int errorCode, String description, String failingUrl) {
            if (BaseBrowserContainer.debug) {
                Log.d("BaseContainerPresenter", "onReceivedError code: " + errorCode);
            }
            super.onReceivedError(webView, errorCode, description, failingUrl);
            BaseBrowserContainer.this.onReceivedError2(webView, errorCode, description, failingUrl);
        }
    }

    /**
     * Progress goes to onLoadProgress rather than onProgressChanged2, and received titles go to
     * onTitleChanged.
     */
    public class LightBrowserFrameWebChromeClient extends BdSailorWebChromeClient {
        public LightBrowserFrameWebChromeClient() {
        }

        @Override
        public void onProgressChanged(BdSailorWebView webView, int newProgress) {
            if (BaseBrowserContainer.debug) {
                Log.d("BaseContainerPresenter", "onProgressChanged newProgress: " + newProgress);
            }
            super.onProgressChanged(webView, newProgress);
            BaseBrowserContainer.this.onLoadProgress(webView, newProgress);
        }

        @Override
        public void onReceivedTitle(BdSailorWebView webView, String title) {
            if (BaseBrowserContainer.debug) {
                Strings.log("onReceivedTitle title: ", title, "BaseContainerPresenter");
            }
            super.onReceivedTitle(webView, title);
            BaseBrowserContainer.this.onTitleChanged(title);
        }
    }
}
