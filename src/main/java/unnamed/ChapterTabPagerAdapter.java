/*
 * Pager adapter for the chapter menu. Its page count always equals the menu view's current tab
 * count, so pages and tabs stay one to one.
 */
package unnamed;

import androidx.novel.fragment.app.FragmentManager;

import com.baidu.searchbox.reader.view.ChangeChapterMenuView;

public class ChapterTabPagerAdapter extends BaseFragmentPagerAdapter {
    public final ChangeChapterMenuView menuView;

    public ChapterTabPagerAdapter(ChangeChapterMenuView menuView, FragmentManager fm) {
        super(fm);
        this.menuView = menuView;
    }

    @Override
    public int getCount() {
        return menuView.tabLayout.getTabCount();
    }
}
