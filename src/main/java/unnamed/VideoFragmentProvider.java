/*
 * A singleton whose getFragment returns a new blank Fragment on every call, so each caller gets
 * its own instance to add.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Gives the swipe search's video page its content. No host app registers a video feed with the
 * library, so the page gets an empty fragment.
 */
public class VideoFragmentProvider {
    private static final VideoFragmentProvider instance = new VideoFragmentProvider();

    public static VideoFragmentProvider getInstance() {
        return instance;
    }

    public Fragment getFragment() {
        return new Fragment();
    }
}
