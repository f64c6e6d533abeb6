/*
 * Orders tabs with higher tab_fixed first and, on ties, lower tab_sort first. For example, fixed 1
 * comes before fixed 0, and with equal fixed values, sort 2 comes before sort 5.
 */
package unnamed;

import com.beldetor.viewdemo.reponse.BrowserAppDataBean;

import java.util.Comparator;

public final class TabNewsComparator implements Comparator<BrowserAppDataBean.TabNewsBean> {
    @Override
    public int compare(BrowserAppDataBean.TabNewsBean left, BrowserAppDataBean.TabNewsBean right) {
        //按tab_fixed降序，相同时按tab_sort升序
        int polymerizationType = right.getTab_fixed() - left.getTab_fixed();
        if (polymerizationType == 0) {
            polymerizationType = left.getTab_sort() - right.getTab_sort();
        }
        return polymerizationType;
    }
}
