// Stand-in for the Kuaishou content SDK (com.kwad.sdk), which no registry serves: its pages show the plain list of videos it holds.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

/** The full-screen video page. */
public class KsContentPage {
    public Fragment getFragment() {
        return new KsVideoListFragment();
    }
}
