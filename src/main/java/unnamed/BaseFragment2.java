/*
 * Merges two visibility signals, the pager's user-visible hint and the resume/pause lifecycle,
 * into one onVisibleChanged callback. dispatchVisible fires only when visibleToUser actually
 * changes, so repeated hints or resumes do not call subclasses twice. A fragment counts as visible
 * only while it is resumed with the hint set, and pausing always reports it hidden.
 */
package unnamed;

import android.view.View;

/**
 * Base of the fragments the main screen shows and hides (the search page, the feed tabs).
 */
public class BaseFragment2 extends BaseFragment {
    public boolean webActive;
    public View rootView;
    public boolean visibleToUser;

    /** Told when the page comes in front of the user (shown by its pager and resumed) or leaves. */
    public void onVisibleChanged(boolean isVisible) {
    }

    public final void dispatchVisible(boolean isVisible) {
        if (visibleToUser != isVisible) {
            visibleToUser = isVisible;
            onVisibleChanged(isVisible);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before resume the hint is only stored, and onResume reads it back.
        if (isResumed()) {
            dispatchVisible(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    /** The host tells whether the fragment's page is in front; fragments with a WebView follow it. */
    public void setWebActive(boolean active) {
        webActive = active;
    }
}
