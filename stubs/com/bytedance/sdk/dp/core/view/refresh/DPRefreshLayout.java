// Stand-in for the ByteDance content SDK's refresh layout (com.bytedance.sdk.dp.core.view.refresh),
// which no registry serves: the frame its feed widgets scroll in.
package com.bytedance.sdk.dp.core.view.refresh;

import android.content.Context;
import android.widget.FrameLayout;

public class DPRefreshLayout extends FrameLayout {
    public DPRefreshLayout(Context context) {
        super(context);
    }
}
