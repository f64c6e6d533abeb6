// Stand-in for the Kuaishou content SDK (com.kwad.sdk), which no registry serves: its pages show the plain list of videos it holds.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KsAdSDK {
    /** The videos every page shows. */
    public static final List<String> videos = new ArrayList<>(Arrays.asList("快手小视频 1", "快手小视频 2", "快手小视频 3"));
    private static final KsLoadManager loadManager = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
