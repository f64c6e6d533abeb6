/*
 * Click listener that toggles the change-page menu on each click, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.reader.view.ChangePageMenuView;

/**
 * 翻页菜单视图的点击监听器
 */
public class PageMenuClickListener implements View.OnClickListener {

    public final ChangePageMenuView menuView;

    public PageMenuClickListener(ChangePageMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onClick(View view) {
        menuView.toggleMenu();
    }
}
