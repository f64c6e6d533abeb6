/*
 * Background task that writes text content into a session cache, under a target found from a
 * session key. It compresses the content when the config allows and reports the outcome to the
 * cache's callbacks. When the write fails, the uncompressed encoded bytes are Base64-encoded and
 * handed to the primary callback instead.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

public class CacheValidateTask implements Runnable {
    public final SessionCache cache;
    public final String content;
    public final String sessionKey;

    @Override // java.lang.Runnable
    public void run() {
        SessionCallback sessionCallback;
        SessionCallback sessionCallback2;
        SessionCache sessionCache = this.cache;
        String str = this.content;
        // With no target for the key there is nothing to write, so the task ends without calling
        // any callback.
        String target = sessionCache.query(this.sessionKey, 1);
        if (TextUtils.isEmpty(target)) {
            return;
        }
        boolean gzip = ConfigCenter.getInstance().getBoolean("enable_session_gzip", true);
        byte[] bytes = str.getBytes();
        byte[] data = SessionCache.encode(bytes, gzip);
        // Fall back to uncompressed data when compression fails
        if (data == null && gzip) {
            data = SessionCache.encode(str.getBytes(), false);
            gzip = false;
        }
        // The gzip flag passed here matches what was actually used, after any fallback. Success
        // notifies both callbacks; the extra callback only ever hears about success.
        if (sessionCache.write(AppContext.convert(data), target, gzip)) {
            sessionCallback = sessionCache.callback;
            if (sessionCallback != null) {
                sessionCallback.onSuccess();
            }
            sessionCallback2 = sessionCache.extraCallback;
            if (sessionCallback2 == null) {
                return;
            }
            sessionCallback2.onSuccess();
            return;
        }
        byte[] converted = AppContext.convert(SessionCache.encode(str.getBytes(), false));
        // Flag 2 is Base64.NO_WRAP, so the failure payload carries no line breaks.
        byte[] encode = Base64.encode(converted, 2);
        SessionCallback sessionCallback3 = sessionCache.callback;
        if (sessionCallback3 == null) {
            return;
        }
        sessionCallback3.onFailure(encode);
    }

    public CacheValidateTask(SessionCache sessionCache, String str, String str2) {
        this.cache = sessionCache;
        this.content = str;
        this.sessionKey = str2;
    }
}
