/*
 * Runnable that restores the menu icon to full opacity, re-enables the action view, then refreshes
 * the menu state.
 */
package unnamed;

import android.widget.ImageView;

import com.baidu.searchbox.reader.view.MainMenuView;

public class MenuRevealTask implements Runnable {

    public final MainMenuView menuView;

    public MenuRevealTask(MainMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void run() {
        ImageView iconView = this.menuView.iconView;
        // The action view is enabled only when the icon exists; updateMenuState runs either way.
        if (iconView != null) {
            iconView.setAlpha(1f);
            this.menuView.actionView.setEnabled(true);
        }
        this.menuView.updateMenuState();
    }

}
