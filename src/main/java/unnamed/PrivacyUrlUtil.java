/*
 * Holds process-wide privacy settings in static fields and builds privacy page URLs.
 * initializeConfig must run before buildPrivacyUrl, because it creates the PrivacyConfig that
 * buildPrivacyUrl writes into. It also fills in consent, country code, the base privacy URL and
 * the server host. The check, fetch and load methods only hand task objects to l.b. notifyResult
 * delivers a string result to a selection callback, then passes the shared config to the
 * registered listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.openalliance.ad.ppskit.beans.inner.CountryCodeBean;
import com.huawei.openalliance.ad.ppskit.i;
import com.huawei.openalliance.ad.ppskit.ia;
import com.huawei.openalliance.ad.ppskit.j;
import com.huawei.openalliance.ad.ppskit.utils.ServerConfig;
import com.huawei.openalliance.ad.ppskit.utils.bk;
import com.huawei.openalliance.ad.ppskit.utils.bx;
import com.huawei.openalliance.ad.ppskit.utils.ca;
import com.huawei.openalliance.ad.ppskit.utils.ch;
import com.huawei.openalliance.ad.ppskit.utils.l;

import java.util.Locale;

public class PrivacyUrlUtil {
    /**
     * Null until initializeConfig runs; buildPrivacyUrl writes into it and notifyResult passes it
     * on as it stands.
     */
    public static PrivacyConfig config;
    public static String privacyUrl = "";
    public static String privacyServerHost = "";
    public static PrivacyConfigListener listener;
    /**
     * Stays false until initializeConfig reads the stored consent.
     */
    public static boolean consentGranted = false;
    public static String countryCode = "UNKNOWN";

    /**
     * Like the other setters here, it returns the value it stored.
     */
    public static String setCountryCode(String str) {
        countryCode = str;
        return str;
    }

    public static void checkPrivacy(Context context, SelectionCallback privacyCallback) {
        l.b(new PrivacyCheckTask(context, privacyCallback));
    }

    public static String setPrivacyServerHost(String str) {
        privacyServerHost = str;
        return str;
    }

    public static String setPrivacyUrl(String str) {
        privacyUrl = str;
        return str;
    }

    public static PrivacyConfig getConfig() {
        return config;
    }

    public static String getCountryCode() {
        return countryCode;
    }

    public static String getPrivacyServerHost() {
        return privacyServerHost;
    }

    public static String getPrivacyUrl() {
        return privacyUrl;
    }

    /**
     * Delegates to buildPrivacyUrl, so it needs config to be initialized as well.
     */
    public static String getPrivacyUrl(Context context, String baseUrl, String version) {
        return buildPrivacyUrl(context, baseUrl, version);
    }

    public static void initialize(Context context) {
        initializeConfig(context);
    }

    public static boolean isConsentGranted() {
        return consentGranted;
    }

    public static void setCallback(PrivacyConfigListener configListener) {
        listener = configListener;
    }

    /**
     * Builds a lowercase language-country tag from the default locale, so en_US becomes "en-us"
     * and a locale without a country gives "en-". The version, tag and script are recorded in the
     * shared config and appended as query parameters. Because the first one starts with "&",
     * baseUrl must already carry a query.
     */
    public static String buildPrivacyUrl(Context context, String baseUrl, String version) {
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        String locale = language.toLowerCase(Locale.getDefault()) + "-" + country.toLowerCase(Locale.getDefault());
        String script = ca.c(context);
        config.setVersion(version);
        config.setLanguage(locale);
        config.setScript(script);
        return baseUrl + "&language=" + locale + "&version=" + version + "&script=" + script;
    }

    public static void fetchConsent(Context context, SelectionCallback selectionCallback, boolean z) {
        l.b(new ConsentFetchTask(context, z, selectionCallback));
    }

    public static void fetchPrivacyConfig(Context context, SelectionCallback privacyCallback) {
        l.b(new PrivacyConfigFetchTask(context, privacyCallback));
    }

    public static void fetchPrivacyInfo(Context context, SelectionCallback privacyCallback) {
        l.b(new PrivacyInfoFetchTask(context, privacyCallback));
    }

    public static void initializeConfig(Context context) {
        consentGranted = i.a(context).e();
        // The country code has to be read before the privacy URL lookup below, which takes it as
        // an argument.
        countryCode = new CountryCodeBean(context).a();
        bk.a(context).k(countryCode);
        // A fresh config replaces any earlier one, dropping values set by earlier buildPrivacyUrl
        // calls.
        config = new PrivacyConfig();
        privacyUrl = j.a(context).a(context, ServerConfig.a(), countryCode, ServerConfig.c(), "privacyBaseUrl" + bx.a(context));
        if (ia.a()) {
            // The URL is logged only in the form returned by ch.a, and only when ia.a() is true.
            ia.a("PrivacyUrlUtil", "app: %s base url for %s is: %s", ServerConfig.a(), "privacyBaseUrl", ch.a(privacyUrl));
        }
        privacyServerHost = bx.a(context, "hiad_privacyServer_host");
    }

    public static void loadPrivacyInfo(Context context, SelectionCallback privacyCallback) {
        l.b(new PrivacyInfoLoadTask(context, privacyCallback));
    }

    /**
     * A null or empty string clears the selection, and any other string is reported as selected.
     * The listener is told in both cases, with whatever config is current, which may be null.
     */
    public static void notifyResult(String str, SelectionCallback privacyCallback) {
        if (!TextUtils.isEmpty(str)) {
            privacyCallback.onSelected(str);
        } else {
            privacyCallback.onCleared();
        }
        PrivacyConfigListener configListener = listener;
        if (configListener != null) {
            configListener.onConfigReady(config);
        }
    }

    /**
     * Behaves exactly like notifyResult.
     */
    public static void dispatchResult(String str, SelectionCallback selectionCallback) {
        notifyResult(str, selectionCallback);
    }
}
