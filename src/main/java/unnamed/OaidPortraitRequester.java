/*
 * Builds an OAID portrait request and starts an account sign-in for an access token.
 * requestPortrait fills the shared OaidPortraitReq in order: first the OAID and the limited flag,
 * then a language-country tag from the default locale, then the network type. After that,
 * loadAccessToken hands AccessTokenRunnable to utils.l.d. startAccessTokenRequest is the static
 * entry point to requestAccessToken2, which sends a backend sign-in asking for access token,
 * country code, UID and two extra scopes, with SignInCallback receiving the outcome. Failures in
 * the OAID and sign-in steps are logged, not thrown.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.huawei.hms.account.sdk.AccountKitInnerApi;
import com.huawei.hms.account.sdk.entity.SignInBackendReq;
import com.huawei.hms.account.sdk.entity.SignInOptions;
import com.huawei.hms.account.sdk.internal.AccountKitInnerApiHelper;
import com.huawei.hms.core.common.CoreApiClient;
import com.huawei.openalliance.ad.ppskit.beans.server.OaidPortraitReq;
import com.huawei.openalliance.adscore.R$string;

import java.util.Locale;

public class OaidPortraitRequester {
    /**
     * 回调
     */
    public interface Callback2 {
    }

    public com.huawei.openalliance.ad.ppskit.gs accessTokenHandler;
    public Callback2 callback;
    public Context context;
    /**
     * limited starts as true and changes only when OAID loading succeeds.
     */
    public boolean limited = true;
    public OaidPortraitReq portraitRequest;


    public OaidPortraitRequester(Context context, Callback2 callback) {
        com.huawei.openalliance.ad.ppskit.ia.b("OaidPortraitRequester", "construct OaidPortraitRequester");
        // Only the application context is kept, so an activity passed in is not held for the
        // requester's lifetime.
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.portraitRequest = new OaidPortraitReq();
        this.accessTokenHandler = com.huawei.openalliance.ad.ppskit.handlers.k.a(this.context);
    }

    /**
     * 请求 access token
     */
    public final void requestAccessToken2() {
        try {
            // get api
            AccountKitInnerApi api = AccountKitInnerApiHelper.getApi(CoreApiClient.getInstance().getContext(), "PPS");
            SignInOptions options = (new com.huawei.hms.account.sdk.entity.SignInOptions.Builder())
                    .requestAccessToken() // access token
                    .requestCountryCode() // country code
                    .requestUid().build();
            // The two scope strings come from resources and are appended to the built options'
            // scope list in place, before the request is sent.
            options.getScopes().add(this.context.getString(R$string.hiad_account_list_scope));
            options.getScopes().add(this.context.getString(R$string.hiad_device_list_scope));
            // The sign-in request carries the core client's app id and package name, and its
            // outcome goes to a SignInCallback built around this requester.
            api.signInBackend(new SignInBackendReq(CoreApiClient.getInstance().getAppID(),
                    CoreApiClient.getInstance().getPackageName(), options), new SignInCallback(this));
        } catch (Throwable e) {
            com.huawei.openalliance.ad.ppskit.ia.c("OaidPortraitRequester", "load access token error.");
        }
    }

    /**
     * 加载 access token
     */
    public final void loadAccessToken() {
        com.huawei.openalliance.ad.ppskit.ia.b("OaidPortraitRequester", "init access token.");
        com.huawei.openalliance.ad.ppskit.utils.l.d(new AccessTokenRunnable(this));
    }

    /**
     * 加载语言
     */
    public final void loadLanguageInfo() {
        java.util.Locale locale = Locale.getDefault();
        // Both parts are lower-cased using the locale itself. For example, en_US gives "en-us", a
        // language-only locale gives "en", and a country-only locale gives "-us".
        String language = locale.getLanguage().toLowerCase(locale);
        String country = locale.getCountry().toLowerCase(locale);
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(language)) {
            builder.append(language);
        }
        if (!TextUtils.isEmpty(country)) {
            builder.append("-");
            builder.append(country);
        }
        com.huawei.openalliance.ad.ppskit.ia.b("OaidPortraitRequester", "init language info, language: %s, country: %s.", new Object[]{language, country});
        this.portraitRequest.c(builder.toString());
    }


    /**
     * 加载 oaid
     */
    public final void loadOaidInfo() {
        try {
            com.huawei.openalliance.ad.ppskit.ia.b("OaidPortraitRequester", "init oaid info.");
            // The pair's first value is the OAID and its second is the limited flag. If loading
            // throws the caught exception, both keep their earlier values.
            Pair<String, Boolean> oaidInfo = OaidInfoLoader.load(this.context);
            this.portraitRequest.b((String) oaidInfo.first);
            this.limited = (Boolean) oaidInfo.second;
        } catch (com.huawei.opendevice.open.i e) {
            com.huawei.openalliance.ad.ppskit.ia.d("OaidPortraitRequester", "load oaid fail");
        }
    }

    /**
     * 加载网络类型
     */
    public final void loadNetworkInfo() {
        // The network type code from utils.bd.d is logged and stored unchanged.
        int netType = com.huawei.openalliance.ad.ppskit.utils.bd.d(this.context);
        com.huawei.openalliance.ad.ppskit.ia.b("OaidPortraitRequester", "init network info, netType: %s", new Object[]{netType});
        this.portraitRequest.a((Integer) netType);
    }

    /**
     * Each call reloads every field, overwriting values from an earlier call, except the OAID and
     * limited flag when OAID loading fails.
     */
    public void requestPortrait() {
        com.huawei.openalliance.ad.ppskit.ia.b("OaidPortraitRequester", "request oaid portrait.");
        this.loadOaidInfo();
        this.loadLanguageInfo();
        this.loadNetworkInfo();
        this.loadAccessToken();
    }


    public static void startAccessTokenRequest(OaidPortraitRequester param) {
        param.requestAccessToken2();
    }
}
