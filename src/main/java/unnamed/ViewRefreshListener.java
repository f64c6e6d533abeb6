/*
 * A toggle listener that refreshes the wrapped custom view on every toggle, whichever way the
 * boolean goes.
 */
package unnamed;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;

public class ViewRefreshListener implements OnToggleListener {
    public final BaseNovelCustomView view;

    public ViewRefreshListener(BaseNovelCustomView baseNovelCustomView) {
        this.view = baseNovelCustomView;
    }

    @Override
    public void onToggle(boolean z) {
        this.view.refreshView();
    }
}
