/*
 * Runnable that opens the reader's main menu panel, unless the menu has stopped showing or the
 * reader menu's interceptor takes over.
 */
package unnamed;

import com.baidu.searchbox.reader.view.MainMenuView;
import com.baidu.searchbox.reader.view.ReaderMenu;

public class MenuShowRunnable implements Runnable {
	public final MainMenuView menuView;

	public MenuShowRunnable(MainMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public void run() {
		// By the time this runs the menu may already be closed. In that case nothing is shown.
		if (!MainMenuView.isMenuShowing(menuView)) {
			return;
		}

		// 菜单拦截器处理了就不再展示面板
		MenuInterceptor item = null;
		ReaderMenu menu = menuView.readerMenu;
		if (menu != null) {
			item = menu.getMenuInterceptor();
		}
		if (item != null) {
			// The same value 8 goes to the interceptor and to menuPanel.show, so the interceptor
			// decides about exactly the panel that would otherwise open.
			boolean result = item.intercept(8, menuView.getContext(), MainMenuView.getMenuCallback(menuView));
			if (result) {
				menuView.onMenuIntercepted();
			} else {
				menuView.menuPanel.show(8);
			}
		} else {
			menuView.menuPanel.show(8);
		}
	}
}
