/*
 * Binds LiveFollowItem rows into a frame that hosts one LiveFollowListView. The first bind creates
 * the view, observes its has-data LiveData, loads it and attaches it to the frame. Later binds
 * rebuild the manager from child 0, observe both the data and refresh LiveData, and load again.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;

import com.bytedance.sdk.dp.R;

public class LiveFollowItemBinder extends BaseItemDelegate {

    public LiveFollowItemBinder() {
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_item_live_follow_list;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof LiveFollowItem;
    }

    @Override
    public void bindView(PageConfig holder, Object item, int position) {
        final FrameLayout frame = (FrameLayout) holder.getView(R.id.ttdp_live_follow_list_frame);
        LiveData<Boolean> globalVS;
        final LiveFollowListView manager;
        // An empty frame means this holder has not been filled yet, so the list view is built here
        // once and found again as child 0 on later binds.
        if (frame.getChildCount() == 0) {
            int accentColor = -45517;
            manager = LiveFollowListView.create(AdManager.getContext(), "live_channel", -460552, accentColor, AdUtils.dp2px((float) 13));
            globalVS = manager.getHasDataLiveData();
            // Observing, loading and attaching happen only when the LiveData exists; with null the
            // frame stays empty and the next bind tries to create the view again.
            if (globalVS != null) {
                globalVS.observeForever(new FollowListDataObserver(this, manager, frame));
                manager.load();
                frame.addView(manager.getView());
            }
        } else {
            manager = LiveFollowListView.from(frame.getChildAt(0));
            globalVS = manager.getHasDataLiveData();
            if (globalVS != null) {
                globalVS.observeForever(new FollowListUpdateObserver(this, manager, frame));
            }

            LiveData<Boolean> refreshState = manager.getRefreshLiveData();
            // On rebind, loading happens only when a refresh LiveData exists.
            if (refreshState != null) {
                refreshState.observeForever(new FollowListRefreshObserver(this, manager, frame));
                manager.load();
            }
        }

    }

}
