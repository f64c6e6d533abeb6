/*
 * Dialog result listener that refreshes an empty-state view whenever a result arrives.
 */
package unnamed;

import com.baidu.searchbox.ui.CommonEmptyView;

/**
 * 空页面刷新监听器。
 */
public class EmptyViewRefresher implements DialogListener {

    public final CommonEmptyView emptyView;

    public EmptyViewRefresher(CommonEmptyView emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void onResult(boolean initState) {
        emptyView.refresh();
    }
}
