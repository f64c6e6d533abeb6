/*
 * Forwards onRelease to the wrapped WebListener; the bridge argument is not kept.
 */
package unnamed;

public class PlayerDelegateWrapper implements ReleaseListener {
    public final WebListener delegate;

    public PlayerDelegateWrapper(NovelWebViewBridge novelWebViewBridge, WebListener webListener) {
        this.delegate = webListener;
    }

    @Override
    public void onRelease() {
        this.delegate.onRelease();
    }
}
