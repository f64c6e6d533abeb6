/*
 * Callback that takes a context and a URL and returns a boolean, the decision an interceptor makes
 * for that URL.
 */
package unnamed;

import android.content.Context;

public interface UrlInterceptor {
    boolean intercept(Context cx, String url);
}
