/*
 * Restyles the custom views of an EnhanceTabLayout's tabs when a tab is selected. The chosen tab
 * gets the selected color, bold text and a visible indicator; the others get the unselected color,
 * normal text and a hidden indicator. The unselect and reselect callbacks do nothing, since each
 * selection already restyles every tab.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.android.droi.searchbox.kd.EnhanceTabLayout;
import com.google.android.material.tabs.TabLayout;

public class TabSelectionStyler implements TabLayout.OnTabSelectedListener {

    public final EnhanceTabLayout layout;
    
    public TabSelectionStyler(final EnhanceTabLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        // Restyles every tab on each call by comparing its index with tab.getPosition().
        for (int i = 0; i < EnhanceTabLayout.getTabLayout(this.layout).getTabCount(); ++i) {
            final View tabView = EnhanceTabLayout.getTabLayout(this.layout).getTabAt(i).getCustomView();
            // The first tab without a custom view stops the loop, leaving that tab and all later
            // ones unstyled.
            if (tabView == null) {
                break;
            }
            // Both views are looked up by fixed resource ids inside the custom view; a custom view
            // lacking either one makes the calls below throw.
            final TextView textView = (TextView)tabView.findViewById(2131299168);
            final View indicator = tabView.findViewById(2131299167);
            if (i == tab.getPosition()) {
                textView.setTextColor(EnhanceTabLayout.getSelectedColor(this.layout));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                indicator.setVisibility(View.VISIBLE);
            }
            else {
                textView.setTextColor(EnhanceTabLayout.getUnselectedColor(this.layout));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // INVISIBLE rather than GONE keeps the indicator's space, so the tab layout
                // does not shift.
                indicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
    }
    
}
