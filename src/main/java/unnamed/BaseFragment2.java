package unnamed;

/**
 * Base of the fragments the main screen shows and hides (the search page, the feed tabs).
 */
public class BaseFragment2 extends BaseFragment {
    public boolean webActive;

    /** The host tells whether the fragment's page is in front; fragments with a WebView follow it. */
    public void setWebActive(boolean active) {
        webActive = active;
    }
}
