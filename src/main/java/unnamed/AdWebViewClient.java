/*
 * Steers navigation inside an ad web container: it marks the container when a page finishes, logs
 * load errors, cancels pages with certificate errors and routes URLs by scheme. Mail, map, phone,
 * SMS and two payment-app schemes go to an external VIEW intent. One payment host is reloaded with
 * a Referer header, and other non-HTTP schemes are parsed as intent URIs and launched. HTTP(S)
 * links are left to the WebView unless the hit test reports a known target, in which case they are
 * loaded in place.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.fenvezo.polyunion.util.Log;
import com.fenvezo.sdk.ecommerce.view.EcWebView;

import java.util.HashMap;
import java.util.Map;

public class AdWebViewClient extends WebViewClient {
    public final EcWebView webView;

    public AdWebViewClient(EcWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.webView.b = true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.d("AdContainer onReceivedError", Integer.valueOf(errorCode), description, failingUrl);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the load of the page with the certificate error instead of proceeding.
        handler.cancel();
        Log.d("AdContainer ssl error & cancel!");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        WebView.HitTestResult testHit = webView.getHitTestResult();
        Log.d("EcWebView shouldOverrideUrlLoading=", url);
        // These schemes cannot load in a WebView, so they are handed to the system; returning true
        // stops the WebView from trying even when the launch fails.
        if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://")) {
            try {
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(url));
                EcWebView.a(this.webView).startActivity(intent2);
            } catch (Throwable e2) {
                Log.w("EcWebView Jump Failed!");
                // Only the payment scheme shows a toast on failure; the others fail with just a
                // log line.
                if (url.startsWith("weixin://wap/pay?")) {
                    Toast.makeText(EcWebView.a(this.webView), "支付失败，请使用其他支付方式！", 0).show();
                }
            }
            return true;
        }
        // This host is reloaded here so a Referer header can be attached; when none is stored it
        // still loads, without the header.
        if (url.startsWith("https://wx.tenpay.com")) {
            Map<String, String> header = new HashMap<>();
            if (!TextUtils.isEmpty(EcWebView.b(this.webView))) {
                header.put("Referer", EcWebView.b(this.webView));
            } else {
                Log.w("Invalid referer!");
            }
            webView.loadUrl(url, header);
            return true;
        }
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            int sdk;
            Intent intent3;
            try {
                sdk = Build.VERSION.SDK_INT;
                if (sdk < 4) {
                    return true;
                }
                // Flag 1 parses the string as an intent URI. A malformed URI lands in the catch,
                // and returning true drops the URL.
                intent3 = Intent.parseUri(url, 1);
            } catch (Exception e3) {
                return true;
            }
            PackageManager packageManager = ((Activity) EcWebView.a(this.webView)).getPackageManager();
            ResolveInfo info = packageManager.resolveActivity(intent3, 0);
            if (info != null) {
                String packageNameStr = info.loadLabel(packageManager).toString();
                Toast.makeText(EcWebView.a(this.webView), "正在跳转至" + packageNameStr, 0).show();
            }
            // Clearing the component and the selector leaves the intent to resolve by its action
            // and data rather than by a class named in the URI.
            intent3.setComponent(null);
            if (sdk >= 15) {
                intent3.setSelector(null);
            }
            try {
                this.webView.getContext().startActivity(intent3);
            } catch (Exception e3) {
                // no app can handle the intent
            }
            return true;
        }
        // No hit result, or type 0 (unknown), lets the WebView load the URL itself; any identified
        // hit target is loaded explicitly by this client.
        if (testHit == null || testHit.getType() == 0) {
            return false;
        }
        Log.d("view.loadUrl ---" + url);
        webView.loadUrl(url);
        return true;
    }
}
