// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp): starting it succeeds at once,
// without network, through the registered InitListener; its factory makes empty widgets.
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

    public static IDPWidgetFactory factory() {
        return new IDPWidgetFactory() {
            @Override
            public IDPWidget createNewsTabs(DPWidgetNewsParams params) { return new IDPWidget() { }; }

            @Override
            public IDPWidget createGrid(DPWidgetGridParams params) { return new IDPWidget() { }; }

            @Override
            public IDPWidget createNewsOneTab(DPWidgetNewsParams params) { return new IDPWidget() { }; }

            @Override
            public IDPWidget createDraw(DPWidgetDrawParams params) { return new IDPWidget() { }; }
        };
    }
}
