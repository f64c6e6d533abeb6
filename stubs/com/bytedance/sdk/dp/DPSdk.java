// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp): starting it succeeds at once,
// without network, through the registered InitListener.
package com.bytedance.sdk.dp;

import android.content.Context;

public class DPSdk {
    public static boolean started;

    public static void init(Context context, DPSdkConfig config) {
        started = true;
        if (config.initListener != null) {
            config.initListener.onInitComplete(true);
        }
    }
}
