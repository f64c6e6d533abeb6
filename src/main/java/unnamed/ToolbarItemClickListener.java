/*
 * Item click listener that wraps the clicked chapter info's value in a ChapterWrapper and passes
 * it, with the view, to the menu callback's handleItemClick. It returns false in every case,
 * including when no callback was given.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.noveladapter.appframework.lightbrowser.NovelBottomToolBarActivity;

public class ToolbarItemClickListener implements ItemClickListener3 {
    public final ReaderMenuCallback callback;

    public ToolbarItemClickListener(NovelBottomToolBarActivity novelBottomToolBarActivity, ReaderMenuCallback readerMenuCallback) {
        this.callback = readerMenuCallback;
    }

    @Override
    public boolean onItemClick(View view, ChapterInfo chapterInfo) {
        ReaderMenuCallback readerMenuCallback = this.callback;
        if (readerMenuCallback == null) {
            return false;
        }
        // The callback is then cast to NovelMenuDelegate, so any other ReaderMenuCallback
        // implementation throws ClassCastException.
        ChapterWrapper chapterWrapper = new ChapterWrapper(chapterInfo.value);
        ((NovelMenuDelegate) readerMenuCallback).handleItemClick(view, chapterWrapper);
        return false;
    }
}
