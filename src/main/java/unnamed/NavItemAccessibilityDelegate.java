/*
 * Adds to the default accessibility info whether the menu item view is checkable. The flag is read
 * on each node initialization, so later changes are picked up.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.internal.NavigationMenuItemView;

public class NavItemAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final NavigationMenuItemView menuItemView;

    public NavItemAccessibilityDelegate(NavigationMenuItemView menuItemView){
        super();
        this.menuItemView = menuItemView;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // Default info is filled first, and the checkable flag is then set on top of it.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setCheckable(menuItemView.checkable);
    }
}
