/*
 * A fragment whose view is a bare FrameLayout built from the inflater's context. It is not
 * inflated from a layout and not attached to container; the fragment manager attaches it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The page of the Baidu novel tab (provider 12). The novel reader is not in this build, so the
 * page opens empty.
 */
public class NovelHost extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
