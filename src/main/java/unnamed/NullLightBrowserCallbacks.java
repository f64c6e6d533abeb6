/*
 * No-op implementation of the light browser callbacks. Every web view, intent, permission and page
 * event method does nothing. The extension and menu provider lookups both return null, so callers
 * must cope with having neither.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.searchbox.lightbrowser.view.LightBrowserView;

/**
 * 空的 Callback 实现
 */
public final class NullLightBrowserCallbacks implements LightBrowserCallbacks {

    @Override
    public void onWebViewCreated(Context appContext, BdSailorWebView webView, LightBrowserConfig.WebSettings settings) {

    }

    @Override
    public Object getWebViewExtension(Context appContext, BdSailorWebView webView,
                                      WebViewUserData userData, LightBrowserConfig.WebSettings settings) {
        // Callers always get null here, so no extension object is supplied for the web view.
        return null;
    }

    @Override
    public LightBrowserMenuProvider getMenuProvider(LightBrowserView lightBrowserView) {
        return null;
    }

    @Override
    public void onNewIntent(Context appContext, BdSailorWebView webView, Intent intent) {

    }

    /**
     * The callback is never invoked, so anything waiting on this permission result gets no answer
     * from this implementation.
     */
    @Override
    public void onPermissionResult(PermissionRequestInfo permission, ResultCallback<Boolean> callback) {

    }

    @Override
    public void onRequestPermissionsResult(Object hostPage, int requestCode,
                                           String[] permissions, int[] grantInfos) {

    }

    @Override
    public void onPageEvent(Object hostPage, PageEvent event) {

    }

    @Override
    public void onPageDataReady(Object hostPage, PageData pageData) {

    }
}
