/*
 * Orders tabs by tab_fixed descending, then by tab_sort ascending; for example, fixed 1 sorts
 * before fixed 0, and with equal fixed values sort 2 comes before sort 7.
 */
package unnamed;

import com.android.droi.searchbox.response.AppDataBean;

import java.util.Comparator;

public final class TabNewsComparator2 implements Comparator<AppDataBean.TabNewsBean> {
    @Override
    public int compare(AppDataBean.TabNewsBean source, AppDataBean.TabNewsBean o) {
        int result = o.getTab_fixed() - source.getTab_fixed();
        return result == 0 ? source.getTab_sort() - o.getTab_sort() : result ;
    }
}
