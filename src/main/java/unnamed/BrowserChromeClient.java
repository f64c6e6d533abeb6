/*
 * Connects a WebView to BrowserWebViewActivity: it answers geolocation, alert and confirm requests
 * with native dialogs, drives the activity's progress bar, records each received title and URL in
 * the activity's data bean and history, and swaps the WebView for a page's full-screen view.
 * customView and customViewCallback are the state shared by onShowCustomView, which fills them,
 * and onHideCustomView, which clears them.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.droi.searchbox.provider.DataBean;
import com.beldetor.viewdemo.BrowserWebViewActivity;

public class BrowserChromeClient extends WebChromeClient {
    /**
     * The full-screen view currently shown for the page, or null; while it is set, further
     * onShowCustomView requests are refused.
     */
    public View customView;
    /**
     * Callback from the accepted onShowCustomView, told by onHideCustomView when the view goes
     * away.
     */
    public CustomViewCallback customViewCallback;
    public final BrowserWebViewActivity activity;

    public BrowserChromeClient(BrowserWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissions.Callback callback) {
        final String requestOrigin = origin;
        final GeolocationPermissions.Callback permissionCallback = callback;
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(
                activity.activityContext);
        localBuilder.setTitle(requestOrigin);
        localBuilder.setMessage("是否允许该网页获取您的位置信息？");
        localBuilder.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Grants access for this origin; the last argument false means the choice
                        // is not retained, so the page can be asked again later.
                        permissionCallback.invoke(requestOrigin, true, false);
                    }
                });
        localBuilder.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        permissionCallback.invoke(requestOrigin, false, false);
                    }
                });
        localBuilder.setCancelable(false);
        localBuilder.create();
        localBuilder.show();
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onHideCustomView() {
        SearchLog.e("awbv", ">>>onHideCustomView ");
        activity.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The WebView is shown again before the null check, so it is restored even when no custom
        // view exists.
        BrowserWebViewActivity.getWebView(activity).setVisibility(View.VISIBLE);
        // Without an accepted custom view, the callback, the full-screen reset and the super call
        // are all skipped.
        if (customView == null)
            return;
        customView.setVisibility(View.GONE);
        BrowserWebViewActivity.getRootLayout(activity).removeView(customView);
        // The field is cleared after the callback is notified, so the next onShowCustomView is
        // accepted.
        customViewCallback.onCustomViewHidden();
        customView = null;
        BrowserWebViewActivity.clearFullScreen(activity);
        super.onHideCustomView();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             final JsResult result) {
        // The message is used as both title and body, and OK is the only button. The dialog cannot
        // be cancelled, so the JsResult the page waits on goes to JsConfirmClickListener.
        // Returning true keeps WebView from showing its own dialog.
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(
                activity.activityContext);
        localBuilder.setTitle(message);
        localBuilder.setMessage(message);
        localBuilder.setPositiveButton(android.R.string.ok,
                new JsConfirmClickListener(this, result));
        localBuilder.setCancelable(false);
        localBuilder.create();
        localBuilder.show();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               final JsResult result) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(
                activity.activityContext);
        localBuilder.setTitle(message);
        localBuilder.setMessage(message);
        localBuilder.setPositiveButton(android.R.string.ok,
                new JsConfirmClickListener(this, result));
        // Unlike onJsAlert, a Cancel button is added, and it gets the same JsResult through
        // JsDialogCancelListener.
        localBuilder.setNegativeButton(android.R.string.cancel,
                new JsDialogCancelListener(this, result));
        localBuilder.setCancelable(false);
        localBuilder.create();
        localBuilder.show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        // At 100 the bar is hidden; below that, a hidden bar is shown again and then set, e.g. 35
        // on a hidden bar makes it visible at 35.
        if (newProgress == 100) {
            BrowserWebViewActivity.getProgressBar(activity).setVisibility(View.INVISIBLE);
        } else {
            if (BrowserWebViewActivity.getProgressBar(activity).getVisibility() == View.INVISIBLE) {
                BrowserWebViewActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
            }
            BrowserWebViewActivity.getProgressBar(activity).setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

        super.onReceivedTitle(view, title);

        /**
         * 设置title 需要将title与当网页的url 对应起来
         */
        if (BrowserWebViewActivity.getDataBean(activity) == null) {
            BrowserWebViewActivity.setDataBean(activity, new DataBean());
        }
        BrowserWebViewActivity.getDataBean(activity).setTitle(title);
        // Any exception while reading the original URL is only printed, so the title is still
        // saved and the bean keeps its earlier URL.
        try {
            BrowserWebViewActivity.getDataBean(activity).setUrl(view.getOriginalUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
        BrowserWebViewActivity.saveDataInBackground(activity);
        // Because the key is the title alone, pages sharing a title share one history entry, and
        // the entry stored first is the one kept.
        DataBean databeanTemp = BrowserWebViewActivity.getHistory(activity).get(title);//获取已经重复的databean
        if (null != databeanTemp)//发现重复的history title记录
        {
            BrowserWebViewActivity.getDataBean(activity).setIcon(databeanTemp.getIcon());//取出已留存的history title的icon更新到即将存储的databean中
            BrowserWebViewActivity.getDataBean(activity).setDescription(databeanTemp.getDescription());//取出已留存的记录信息更新到即将存储的databean中
        } else {
            BrowserWebViewActivity.getHistory(activity).put(title, BrowserWebViewActivity.getDataBean(activity).clone());//保存历史记录
        }
        // The JS bridge's page-loaded hook runs here, on every received title.
        BrowserWebViewActivity.getJsBridge(activity).onPageLoaded(view);

        SearchLog.v("awbv", "onReceivedTitle title = " + title);
        // A null or empty title leaves the on-screen title unchanged, though the bean and history
        // above have already taken it.
        if (title != null && (!TextUtils.isEmpty(title))) {
            if (title.equals("weixin")) {
                title = "微信";
            }
            // In website mode the stored page title is cleared and the header text is not touched.
            if (BrowserWebViewActivity.isWebsiteFlag(activity)) {
                BrowserWebViewActivity.setPageTitle(activity, "");
            } else {
                activity.setTitleText(title);
                BrowserWebViewActivity.setPageTitle(activity, title);
            }
        }
    }

    @Override
    public void onShowCustomView(View view,
                                 CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        SearchLog.e("awbv", ">>>230_onShowCustomView :" + view.getClass().getSimpleName());
        // Only one custom view is allowed at a time: a second request is refused at once through
        // its own callback, and the current view stays.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        } else {
            customView = view;
            customView.setBackgroundResource(2131100779);
            BrowserWebViewActivity.getRootLayout(activity).addView(customView);
            customViewCallback = callback;
            // The WebView is hidden and the activity goes full screen; onHideCustomView undoes
            // each of these steps.
            BrowserWebViewActivity.getWebView(activity).setVisibility(View.GONE);
            BrowserWebViewActivity.setFullScreen(activity);
        }

    }
}
