/*
 * Adapts a ReaderPluginInterface to the ChapterProvider contract. Each ChapterInfo passed in is
 * wrapped in a ChapterWrapper before it is handed to the adapter. Chapter lists coming back are
 * unwrapped into plain ChapterInfo objects. The remaining calls go straight through to the same
 * adapter.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChapterAdapterBridge implements ChapterProvider {
    public final ReaderPluginInterface chapterAdapter;

    public ChapterAdapterBridge(CompositeCallbacks kl, ReaderPluginInterface nl) {
        this.chapterAdapter = nl;
    }

    /**
     * A null chapter reaches toMap as a null wrapper instead of being wrapped, so the adapter
     * decides what a missing chapter yields.
     */
    @Override
    public HashMap<String, String> getChapterExtras(ChapterInfo chapter) {
        ChapterWrapper wrapper;
        if (chapter == null) {
            wrapper = null;
        } else {
            wrapper = new ChapterWrapper(chapter);
        }
        return this.chapterAdapter.toMap(wrapper);
    }

    @Override
    public boolean onChapterClick(View view, ChapterInfo chapter) {
        if (chapter == null) {
            return this.chapterAdapter.handleClick(view, null);
        }
        return this.chapterAdapter.handleClick(view, new ChapterWrapper(chapter));
    }

    /**
     * Returns the adapter's isShown result. The two sides use different names here, and likewise
     * for isLocked (adapter isEnabled) and isShowing (adapter isReady) below.
     */
    @Override
    public boolean isEnabled() {
        return this.chapterAdapter.isShown();
    }

    @Override
    public boolean isLocked() {
        return this.chapterAdapter.isEnabled();
    }

    @Override
    public String getTitle() {
        return this.chapterAdapter.getTitle();
    }

    @Override
    public void refresh() {
        this.chapterAdapter.refresh();
    }

    @Override
    public boolean isShowing() {
        return this.chapterAdapter.isReady();
    }

    /**
     * Returns null, not an empty list, when the adapter has no items, so callers must check for
     * null; the adapter's order is kept.
     */
    @Override
    public List<ChapterInfo> getChapterList() {
        List<ChapterWrapper> list = this.chapterAdapter.getItems();
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<ChapterInfo> arrayList = new ArrayList<>();
        for (ChapterWrapper chapterWrapper : list) {
            arrayList.add(chapterWrapper.chapter);
        }
        return arrayList;
    }
}
