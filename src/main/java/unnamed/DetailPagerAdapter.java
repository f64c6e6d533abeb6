/*
 * Pager adapter whose pages are the views in the detail activity's Ka list and whose count is the
 * tab count of its Ha object. Each page object is the view itself, so isViewFromObject2 is an
 * identity check. instantiateItem2 adds the view for a position to the container and returns it;
 * destroyItem2 removes it again. Debug logging runs only while the static ka flag is set.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;

public class DetailPagerAdapter extends PagerAdapterBase {
    public final DiscoveryNovelDetailActivity activity;

    public DetailPagerAdapter(DiscoveryNovelDetailActivity discoveryNovelDetailActivity) {
        this.activity = discoveryNovelDetailActivity;
    }

    @Override
    public int getCount2() {
        if (DiscoveryNovelDetailActivity.ka) {
            Log.d("DiscoveryNovelDetailAct", "getCount() return " + this.activity.Ha.getTabCount());
        }
        return this.activity.Ha.getTabCount();
    }

    @Override
    public boolean isViewFromObject2(View view2, Object obj) {
        if (DiscoveryNovelDetailActivity.ka) {
            Log.d("DiscoveryNovelDetailAct", "isViewFromObject() return " + (view2 == obj));
        }
        return view2 == obj;
    }

    @Override
    public void destroyItem2(ViewGroup viewGroup, int i, Object obj) {
        if (viewGroup != null) {
            if (DiscoveryNovelDetailActivity.ka) {
                Log.d("DiscoveryNovelDetailAct", "destroyItem()");
            }
            // Positions outside the list are ignored, so a destroy call after the list has shrunk
            // does nothing.
            if (i >= 0 && i < this.activity.Ka.size()) {
                viewGroup.removeView(this.activity.Ka.get(i));
            }
        }
    }

    @Override
    public Object instantiateItem2(ViewGroup viewGroup, int i) {
        if (this.activity.Ka.size() <= 0) {
            super.instantiateItem2(viewGroup, i);
            throw null;
        }
        if (DiscoveryNovelDetailActivity.ka) {
            Log.d("DiscoveryNovelDetailAct", "instantiateItem() return " + this.activity.Ka.get(i).toString());
        }
        // The position is not range-checked here, so the tab count must not exceed the size of Ka
        // or get throws IndexOutOfBoundsException.
        viewGroup.addView(this.activity.Ka.get(i));
        return this.activity.Ka.get(i);
    }
}
