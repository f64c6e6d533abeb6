/*
 * Wraps the fragment's share step as a Runnable so it can be handed over and run later.
 */
package unnamed;

/**
 * Run when the search page's "save image" has cleared the old cached images: the page's picture
 * is taken and shared.
 */
public class ShareCallback implements Runnable {
    public final SearchFragment fragment;

    public ShareCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.onShareToFriend();
    }
}
