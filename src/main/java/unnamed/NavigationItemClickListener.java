/*
 * Handles taps on navigation menu item views. It suspends presenter updates and passes the view's
 * item data to the presenter's d.performItemAction. Only when that returns true and the item is
 * non-null and checkable is the item handed to the presenter's f.a. It then resumes updates and
 * calls updateMenuView(false).
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.google.android.material.internal.NavigationMenuItemView;

public class NavigationItemClickListener implements View.OnClickListener{
    public final NavigationMenuPresenter presenter;
    
    public NavigationItemClickListener(NavigationMenuPresenter presenter){
        this.presenter = presenter;
    }
    
    @Override
    public void onClick(View v){
        NavigationMenuItemView itemView = (NavigationMenuItemView)v;
        this.presenter.setUpdateSuspended(true);
        MenuItemImpl itemData = itemView.getItemData();
        boolean performItemAction = this.presenter.d.performItemAction(itemData, this.presenter, 0);
        if(itemData == null || !itemData.isCheckable() || !performItemAction){
        }else{
            this.presenter.f.a(itemData);
        }
        this.presenter.setUpdateSuspended(false);
        this.presenter.updateMenuView(false);
    }
}
