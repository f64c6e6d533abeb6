// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp): starting it succeeds at once,
// without network, through the registered InitListener; its factory's widgets show the plain list of
// videos it holds.
package com.bytedance.sdk.dp;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DPSdk {
    public static boolean started;
    /** The videos every widget shows. */
    public static final List<String> videos = new ArrayList<>(Arrays.asList("抖音短视频 1", "抖音短视频 2", "抖音短视频 3"));

    public static void init(Context context, DPSdkConfig config) {
        started = true;
        if (config.initListener != null) {
            config.initListener.onInitComplete(true);
        }
    }

    /** The settings file the real SDK reads is not needed by the stand-in. */
    public static void init(Context context, String settingFile, DPSdkConfig config) {
        init(context, config);
    }

    /**
     * Widgets ignore their params, so listeners set there never get a callback, while the SDK's
     * widgets report refreshes, clicks and plays.
     */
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
