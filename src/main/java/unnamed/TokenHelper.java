/*
 * Keeps one process-wide token with its expiry, uid and user type, backed by a TokenStorage.
 * loadFromLocal restores the stored values and then either announces a logged-in state or posts a
 * TokenRequestTask. saveToken writes a fresh result back to storage. onLoginStateChanged
 * dispatches the token result, resets session stats, refreshes settings and preloads ads.
 * requestCount is read and incremented through static accessors.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

/**
 * 获取 token 信息，保存到本地，提供 token accessor
 * 统计 token 请求次数
 */
public class TokenHelper {
    /**
     * volatile lets the double-checked lazy creation in getInstance publish a fully built instance
     * to other threads.
     */
    public volatile static TokenHelper instance;

    public TokenStorage storage;

    //缓存 token
    public String token;
    //token 过期时间
    public long tokenExpireTime;
    //uid
    public String uid;
    //user type
    public int userType;
    public int requestCount = 0;

    public TokenHelper() {
        storage = StorageFactory.getTokenStorage();
    }

    public static int getRequestCount(TokenHelper helper) {
        return helper.requestCount;
    }

    // returns the count before it is incremented
    public static int incrementRequestCount(TokenHelper helper) {
        return helper.requestCount++;
    }

    public static void notifyLoginStateChanged(TokenHelper helper, boolean isLogin) {
        helper.onLoginStateChanged(isLogin);
    }

    public static TokenHelper getInstance() {
        if (instance == null) {
            synchronized (TokenHelper.class) {
                if (instance == null) {
                    instance = new TokenHelper();
                }
            }
        }
        return instance;
    }

    public final void onLoginStateChanged(boolean isLogin) {
        TokenStateDispatcher.notifyTokenLoaded(isLogin);
        SessionStats.reset();
        AdSettings.getInstance().refresh();
        AdPreloader.preload();
        // The init-success notice goes out only after a login and only if AppConfig is already
        // initialized; the other steps run in both cases.
        if (isLogin && AppConfig.initialized) {
            TokenStateDispatcher.notifyInitSuccess();
        }
    }

    public void loadFromLocal() {
        // The request counter restarts on every local load.
        requestCount = 0;
        String token = storage.getString("tk", null);
        long tokenExpireTime = storage.getLong("ti", 0L);
        uid = storage.getString("uid");
        userType = storage.getInt("ut");
        String deviceIdSource = storage.getString("did");
        // The fields take the stored token only if it has not yet expired; an expired token leaves
        // the earlier field values in place.
        if (!TextUtils.isEmpty(token) && tokenExpireTime >= System
                .currentTimeMillis()) {
            this.token = token;
            this.tokenExpireTime = tokenExpireTime;
        }
        // a local token is used only if it is valid for more than 7 days and the device id is not a fallback one
        if (TextUtils.isEmpty(token) ||
                tokenExpireTime - TimeUnit.DAYS.toMillis(7) <= System
                        .currentTimeMillis() ||
                deviceIdSource == null ||
                deviceIdSource.startsWith("ouid_") ||
                deviceIdSource.startsWith("uuid_")) {
            // A refetch happens even when the fields were just filled. For example, a token that
            // expires in 5 days fails the 7-day test, and so does a missing did value or one with
            // either fallback prefix.
            fetchTokenAsync();
        } else {
            AdLogger.log("TokenHelper", "token success from local");
            onLoginStateChanged(true);
        }
    }

    public void fetchTokenAsync() {
        EventSender.getInstance().post(new TokenRequestTask(this));
    }


    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            // An empty cached token is reread from storage on every call, without the expiry check
            // that loadFromLocal applies.
            token = storage.getString("tk", null);
        }
        return token;
    }

    public String getUid() {
        return uid;
    }

    public int getUserType() {
        return userType;
    }


    public void saveToken(SdkUrlHolder newUrlHolder) {
        if (newUrlHolder == null) {
            return;
        }
        TokenInfo organizerSetting = newUrlHolder.getTokenInfo();
        token = organizerSetting.getToken();
        // getExpiresIn is taken as seconds, and the 1000L literal keeps the product in long
        // arithmetic. For example, 86400 gives now plus 86,400,000 ms.
        tokenExpireTime = System.currentTimeMillis() + organizerSetting.getExpiresIn() * 1000L;
        uid = organizerSetting.getUid();
        userType = organizerSetting.getUserType();
        storage.putString("tk", token);
        storage.putLong("ti", tokenExpireTime);
        storage.putString("uid", uid);
        storage.putInt("ut", userType);
        // The URL is stored under did, the key whose prefixes loadFromLocal checks before it
        // trusts a local token.
        storage.putString("did", newUrlHolder.getUrl());
    }
}
