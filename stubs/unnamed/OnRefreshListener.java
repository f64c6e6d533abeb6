// Stand-in for SmartRefreshLayout 1.x's refresh listener (named OnRefreshListener, with
// onEventReceived, by the app's listeners), which no registry serves: told of a pull to refresh.
package unnamed;

import androidx.annotation.NonNull;

public interface OnRefreshListener {
    void onEventReceived(@NonNull RefreshLayout refreshLayout);
}
