/*
 * Toggles the bookmark from the reader's main menu. A click is dropped while the menu is sliding,
 * while the reader is busy loading, or when it comes within 500 ms of the last one. Otherwise the
 * active reader host hides the menu, and the toolbar icon is swapped to match the state the toggle
 * will produce. The click is then reported to UBC, and the bookmark is added or removed before the
 * menu is refreshed.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.reader.view.BMenuView;
import com.baidu.searchbox.reader.view.MainMenuView;

import app.core.novel.stat.ubc.NovelUBCEvent;
import app.core.novel.stat.ubc.UbcManager;

public class MainMenuBookmarkClickListener implements View.OnClickListener {
    public final MainMenuView menuView;

    public MainMenuBookmarkClickListener(MainMenuView menuView) {
        this.menuView = menuView;
    }

    //书签点击触发事件
    @Override
    public void onClick(View view) {
        if (menuView.isSliding() ||                 //触摸滑动
                ReaderLoadingState.getInstance().isBusy() ||
            ReaderSettings.isFastClick(500L)) { //限流
            return;
        }

        // The host is read from a static holder at click time and may be null; in that case the
        // icons and the bookmark stay unchanged.
        final ReaderHost helper = (ReaderHost) ActiveReaderHolder.readerHost;
        if (helper != null) {
            //隐藏菜单栏
            helper.hideMenu();

            //获取UBC统计实例
            UbcReporter reporter = UbcManager.sInstance.reporter;

            // Icons are set for the state after the toggle: an existing bookmark is about to be
            // removed, so the plain bookmark icon is shown, tinted with the night filter outside
            // Day mode.
            if (helper.isBookmarked()) {   //判断当前是否已有书签
                if (menuView.getAlphaMode() == BMenuView.AlphaMode.Day) {
                    menuView.bookmarkDrawable.clearColorFilter();  //移除颜色遮罩
                    menuView.actionBar.setRightTextBtn2Drawable(menuView.bookmarkDrawable);    //设置右侧【书签】按钮图案
                } else {
                    menuView.bookmarkDrawable.setColorFilter(menuView.nightColorFilter);
                    menuView.actionBar.setRightTextBtn2Drawable(menuView.bookmarkDrawable);
                }

                // 已被标记状态点击后移除标记,UBC参数1
                if (reporter != null) {
                    reporter.report(NovelUBCEvent.EVENT_CLICK_BOOKMARK, "1");
                }
                helper.removeBookmark();
            } else {//未被标记尝试添加
                // Not yet bookmarked, so the added icon for the current day or night mode is shown
                // before the bookmark is added.
                if (menuView.getAlphaMode() == BMenuView.AlphaMode.Day) {
                    menuView.actionBar.setRightTextBtn2Drawable(menuView.bookmarkAddedDayDrawable);
                } else {
                    menuView.actionBar.setRightTextBtn2Drawable(menuView.bookmarkAddedNightDrawable);
                }

                // 尚未标记状态点击后添加标记,UBC参数0
                if (reporter != null) {
                    reporter.report(NovelUBCEvent.EVENT_CLICK_BOOKMARK, "0");
                }
                helper.addBookmark();
            }
            // 点击后更新菜单操作栏
            helper.refreshMenu();
        }

        // This toolbar click stat is sent whenever the click passes the guards, even if no host
        // was available.
        ReaderUbcStat.report(NovelUBCEvent.UBC_EVENT_TOOLBAR_MENU_CLICK, new String[]{
                "reader_setting", "add_bookmark"});
    }
}
