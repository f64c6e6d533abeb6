// Stand-in for SmartRefreshLayout 1.x's header interface (com.scwang.smartrefresh.layout.api
// .RefreshHeader, named RefreshHeaderView by the app's listeners), which no registry serves.
package unnamed;

/**
 * Declares nothing, unlike SmartRefreshLayout's RefreshHeader, which brings in RefreshInternal's
 * view and moving callbacks.
 */
public interface RefreshHeaderView {
}
