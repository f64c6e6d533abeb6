/*
 * Tells the PickCityActivity's adapter, through onScrollIdle, whenever the city list comes to
 * rest; scroll offsets are ignored.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.cities.PickCityActivity;

public class CityListScrollListener extends RecyclerView.OnScrollListener {
    public final PickCityActivity activity;

    public CityListScrollListener(PickCityActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the change to idle matters; dragging and settling states do nothing.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            PickCityActivity.getAdapter(this.activity).onScrollIdle();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
