/*
 * Callback pair: one call supplies a Context, the other a result with an error message.
 */
package unnamed;

import android.content.Context;

public interface ContextCallback {
    public void onContextReady(Context context);
    public void onResult(String result, String errmsg);
}
