/*
 * Overrides only the refresh-finished callback of IDPGridListener, so the other callbacks keep the
 * base class's behaviour.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPGridListener;

/**
 * The small-video grid widget's callbacks: a finished refresh closes the page's header.
 */
public class SmallVideoGridListener extends IDPGridListener {
    public final SmallVideoFragment fragment;

    public SmallVideoGridListener(SmallVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDPRefreshFinish() {
        // Ends the refresh state of the fragment's refresh layout.
        SmallVideoFragment.getRefreshLayout(fragment).finishRefresh();
    }
}
