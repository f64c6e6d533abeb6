// Stand-in for SmartRefreshLayout 1.x's layout interface (com.scwang.smartrefresh.layout.api
// .RefreshLayout, named RefreshLayout by the app's listeners), which no registry serves.
package unnamed;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Only getState is declared here, unlike SmartRefreshLayout's RefreshLayout, which also declares
 * finishRefresh and the enable and set methods.
 */
public interface RefreshLayout {
    RefreshState getState();
}
