/*
 * Keeps one instance, created eagerly. Every getFragment call returns a new blank Fragment, so no
 * fragment is shared between containers.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Gives the swipe search's news page its content. No host app registers a news feed with the
 * library, so the page gets an empty fragment.
 */
public class NewsFragmentProvider {
    private static final NewsFragmentProvider instance = new NewsFragmentProvider();

    public static NewsFragmentProvider getInstance() {
        return instance;
    }

    public Fragment getFragment() {
        return new Fragment();
    }
}
