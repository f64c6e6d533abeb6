// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), which no registry serves: its widgets show the plain list of videos it holds.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDrawListener {
    public void onDPClose() {
    }

    public void onDPRefreshFinish() {
    }

    public void onDPVideoPlay(Map<String, Object> extraInfo) {
    }

    public void onDPVideoOver(Map<String, Object> extraInfo) {
    }

    public void onDPPageChange(int position) {
    }
}
