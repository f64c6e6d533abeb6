/*
 * Updates a grid fragment when connectivity changes. It shows the error view while offline, shows
 * a tip when off Wi-Fi, and reloads a list that is still empty.
 */
package unnamed;

import com.bytedance.sdk.dp.R;

public class NetworkStateListener extends NetworkChangeListener {

    public final DpGridFragment owner;

    public NetworkStateListener(DpGridFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onNetworkChanged(int oldNetState, int curNetState) {
        // 网络不可用时按原网络状态显示错误视图
        if (!NetworkAvailability.isAvailable(owner.getHostContext())) {
            // While offline, the error view gets show(false) if the previous state was nonzero and
            // show(true) if it was 0. Nothing else runs after that.
            if (oldNetState != 0) {
                DpGridFragment.getErrorView(owner).show(false);
            } else {
                DpGridFragment.getErrorView(owner).show(true);
            }
            return;
        }
        DpGridFragment.getErrorView(owner).show(false);

        // Once online, every state other than 1 raises the no-Wi-Fi toast.
        if (curNetState != 1) {
            //非Wifi网络toast提示
            ToastUtils2.show(owner.getHostActivity(),
                    owner.getHostResources().getString(R.string.ttdp_str_no_wifi_tip));
        }

        // A refresh is requested only when the state actually changed and the adapter exists but
        // holds no items, so a filled list is never reloaded here.
        if (oldNetState != curNetState
                && DpGridFragment.getAdapter(owner) != null
                && DpGridFragment.getAdapter(owner).getItemCount() <= 0
                && NetworkAvailability.isAvailable(owner.getHostContext())) {
            ((GridFeedPresenter) DpGridFragment.getPresenterForList(owner)).refresh();
        }
    }
}
