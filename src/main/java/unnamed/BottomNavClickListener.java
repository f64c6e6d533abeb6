/*
 * Handles a tap on a bottom navigation item by passing the item's MenuItem to the menu view's
 * performItemAction. The item is marked checked only when that call returns false.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;

public class BottomNavClickListener implements View.OnClickListener {
    public final BottomNavigationMenuView menuView;

    public BottomNavClickListener(BottomNavigationMenuView bottomNavigationMenuView) {
        this.menuView = bottomNavigationMenuView;
    }

    @Override
    public void onClick(View view) {
        MenuItem itemData = ((BottomNavigationItemView)view).getItemData();
        // The view must be a BottomNavigationItemView, or the cast throws ClassCastException.
        if(!BottomNavigationMenuView.b(this.menuView).performItemAction(itemData, BottomNavigationMenuView.a(this.menuView), 0)) {
            itemData.setChecked(true);
        }

    }
}
