/*
 * ViewPager adapter whose pages are ready-made GridViews; each view also serves as its own page
 * key, which is why isViewFromObject compares identity.
 */
package unnamed;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class GridPagerAdapter extends PagerAdapter {

    public List<GridView> pages;

    public GridPagerAdapter(List<GridView> pages) {
        this.pages = pages;
    }

    /**
     * Because getItemPosition returns POSITION_NONE, the refresh makes the pager drop and
     * re-create every page from the new list instead of keeping old ones.
     */
    public void setData(List<GridView> pages) {
        this.pages = pages;

        notifyDataSetChanged();

    }
    /**
     * Removes the same view object that instantiateItem added and returned.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView((View) object);

    }

    @Override
    public int getCount() {

        return pages.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {

        ((ViewPager)container).addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view==object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
