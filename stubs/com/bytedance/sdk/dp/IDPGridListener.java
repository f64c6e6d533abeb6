// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp): a grid widget's callbacks.
package com.bytedance.sdk.dp;

public abstract class IDPGridListener {
    public void onDPRefreshFinish() {
    }
}
