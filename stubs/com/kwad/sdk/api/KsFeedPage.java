// Stand-in for the Kuaishou content SDK (com.kwad.sdk), which no registry serves: its pages show the plain list of videos it holds.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

/** The two-column video feed. */
public class KsFeedPage {
    public Fragment getFragment() {
        return new KsVideoListFragment();
    }
}
