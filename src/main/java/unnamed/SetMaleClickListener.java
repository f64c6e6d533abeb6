/*
 * Click handler that switches the bookshelf tab it holds to the male gender through
 * NovelBookShelfTab.switchGender, on each click.
 */
package unnamed;

import android.view.View;

import app.core.novel.reader.ui.shelf.tab.gender.Gender;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

public class SetMaleClickListener implements View.OnClickListener {
    public final NovelBookShelfTab tab;

    public SetMaleClickListener(NovelBookShelfTab tab) {
        this.tab = tab;
    }

    @Override
    public void onClick(View view) {
        NovelBookShelfTab.switchGender(this.tab, Gender.MALE);
    }
}
