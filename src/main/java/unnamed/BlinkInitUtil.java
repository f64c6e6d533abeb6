/*
 * Static wrappers over the per-context BlinkInitHelper instance: init starts its setup, and
 * isReady reads its initialized field.
 */
package unnamed;

import android.content.Context;

import com.baidu.searchbox.ng.browser.init.BlinkInitHelper;

public abstract class BlinkInitUtil implements BaseBridge {

    public static void init(Context context) {
        BlinkInitHelper.getInstance(context).init();
    }

    public static boolean isReady(Context context) {
        return BlinkInitHelper.getInstance(context).initialized;
    }

}
