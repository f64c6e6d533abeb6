package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.android.droi.searchbox.kd.EnhanceTabLayout;
import com.google.android.material.tabs.TabLayout;

public class TabSelectionStyler implements TabLayout.c_2 {

    public final EnhanceTabLayout layout;
    
    public TabSelectionStyler(final EnhanceTabLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public void a(final TabLayout.e_2 e_2) {
        // Restyles every tab on each call by comparing its index with e_2.c().
        for (int i = 0; i < EnhanceTabLayout.getTabLayout2(this.layout).getTabCount(); ++i) {
            final View tabView = EnhanceTabLayout.getTabLayout2(this.layout).c(i).a();
            if (tabView == null) {
                // A tab without a view stops the loop, so later tabs are left unstyled.
                break;
            }
            final TextView textView = (TextView)tabView.findViewById(2131299168);
            final View viewById = tabView.findViewById(2131299167);
            if (i == e_2.c()) {
                textView.setTextColor(EnhanceTabLayout.getSelectedColor(this.layout));
                // Typeface style 1 is bold and 0 is normal.
                textView.setTypeface(Typeface.defaultFromStyle(1));
                viewById.setVisibility(0);
            }
            else {
                textView.setTextColor(EnhanceTabLayout.getUnselectedColor(this.layout));
                textView.setTypeface(Typeface.defaultFromStyle(0));
                // INVISIBLE (4) rather than GONE keeps the indicator's space, so the tab layout
                // does not shift.
                viewById.setVisibility(4);
            }
        }
    }

    @Override
    public void b(final TabLayout.e_2 e_2) {
    }

    @Override
    public void c(final TabLayout.e_2 e_2) {
    }
    
}
