// Stand-in for the Kuaishou content SDK (com.kwad.sdk), which no registry serves: its pages show the plain list of videos it holds.
package com.kwad.sdk.api;

public class KsLoadManager {
    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage();
    }

    public KsFeedPage loadFeedPage(KsScene scene) {
        return new KsFeedPage();
    }
}
