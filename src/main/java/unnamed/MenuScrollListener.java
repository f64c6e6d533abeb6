/*
 * Scroll listener for a reader's chapter menu list. During scrolling it looks for visible rows
 * whose item equals a fixed marker string. For each one it dispatches a catalog-show event with
 * the book gid and chapter cid, then passes scroll geometry to NADefaultMenuView.a. When scrolling
 * stops at the bottom of both lists, it either removes the loading footer or adds it and requests
 * the next menu page. The constructor values firstOffset, reversed and extraHeight decide which
 * row position is passed along.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.AbsListView;

import app.core.novel.reader.NovelChapterInfo;
import app.core.novel.reader.ReaderEventHandler;
import app.core.novel.reader.ReaderRuntime;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;

import org.json.JSONObject;

public class MenuScrollListener implements AbsListView.OnScrollListener {
    public final NADefaultMenuView menuView;
    public final int firstOffset;
    public final boolean reversed;
    public final int extraHeight;

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        try {
            // Every visible marker row dispatches its own event, so a marker that stays on screen
            // fires again on each onScroll call.
            for (int index = 0; index < visibleItemCount; index++) {
                int position = firstVisibleItem + index;
                if ("******".equals((String) this.menuView.Ga.getItem(position))) {
                    ReaderEventHandler eventHandler = ReaderRuntime.get(this.menuView.n_2).eventHandler;
                    if (eventHandler != null) {
                        JSONObject jSONObject = new JSONObject();
                        try {
                            LiteReaderActivity activity = ReaderSettings.getLiteReaderActivity();
                            if (activity != null) {
                                NovelChapterInfo chapterInfo = activity.ta();
                                String gid = chapterInfo != null ? chapterInfo.gid : null;
                                // Maps the list position to a chapter index. When Ka is set the
                                // position is used as is; otherwise it is mirrored against m, e.g.
                                // m 10 and position 2 give index 7.
                                int chapterIndex = this.menuView.Ka ? position : (this.menuView.m - 1) - position;
                                ChapterList.Chapter chapter = ReaderSettings.getChapterList().getChapter(chapterIndex);
                                String cid = chapter != null ? chapter.id : null;
                                // Falls back to the current chapter's cid when there is no chapter
                                // at that index or its id is empty.
                                if (TextUtils.isEmpty(cid) && chapterInfo != null) {
                                    cid = chapterInfo.cid;
                                }
                                jSONObject.put("gid", gid);
                                jSONObject.put("cid", cid);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        eventHandler.dispatch("NOTIFY_HIJACK_READER_HUANFAN_CATALOG_SHOW", jSONObject);
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // A negative firstOffset turns this step off. Otherwise the position counts from the top
        // when reversed, or from the end, e.g. firstOffset 0 with 20 items gives 19.
        if (absListView != null && this.firstOffset >= 0) {
            int position = this.reversed ? this.firstOffset : (totalItemCount - this.firstOffset) - 1;
            NADefaultMenuView.a(this.menuView, absListView, firstVisibleItem, visibleItemCount, position, this.extraHeight);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Acts only when scrolling becomes idle (state 0 is SCROLL_STATE_IDLE) with the last row
        // visible in both this list and the view's N list.
        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1 && scrollState == 0 && this.menuView.N.getLastVisiblePosition() == this.menuView.N.getCount() - 1) {
            MenuProvider menuProvider = ReaderRuntime.get((Context) null).menuProvider;
            if (menuProvider != null) {
                ChapterList chapterList = ReaderSettings.getChapterList();
                if (chapterList != null) {
                    // Nothing happens while the view's _a flag is set.
                    if (!this.menuView._a) {
                        LiteReaderActivity activity = ReaderSettings.getLiteReaderActivity();
                        if (activity != null) {
                            NovelChapterInfo chapterInfo = activity.ta();
                            if (chapterInfo != null) {
                                // No more pages: the footer is removed if present, and ab is
                                // cleared so a later load can create it again.
                                if (chapterList.reachedEnd || !chapterInfo.canLoadMenu) {
                                    if (this.menuView.ab != null) {
                                        this.menuView.N.removeFooterView(this.menuView.ab);
                                        this.menuView.ab = null;
                                        NADefaultMenuView.a(this.menuView, false);
                                        return;
                                    }
                                    return;
                                }
                                // Creates the footer the first time it is needed. The count check
                                // below re-adds an existing footer that is no longer attached to
                                // the list.
                                if (this.menuView.ab == null) {
                                    this.menuView.ab = this.menuView.y();
                                    this.menuView.N.addFooterView(this.menuView.ab);
                                }
                                if (this.menuView.N.getFooterViewsCount() <= 0) {
                                    this.menuView.N.addFooterView(this.menuView.ab);
                                }
                                // The cast throws ClassCastException if the runtime holds a
                                // different MenuProvider type.
                                DefaultMenuProvider defaultMenuProvider = (DefaultMenuProvider) menuProvider;
                                NovelChapterInfo novelChapterInfo = ConstantsHolder3.INSTANCE.currentChapter;
                                // The query comes from the shared current chapter. The request is
                                // skipped when the chapter or its query is missing or empty.
                                String menuQuery = novelChapterInfo != null ? novelChapterInfo.menuQuery : "";
                                if (!TextUtils.isEmpty(menuQuery)) {
                                    MenuRequester.getInstance().request("getMenu", menuQuery, null);
                                }
                                NADefaultMenuView.b(this.menuView, true);
                            }
                        }
                    }
                }
            }
        }
    }

    public MenuScrollListener(NADefaultMenuView nADefaultMenuView, int firstOffset, boolean reversed, int extraHeight) {
        this.menuView = nADefaultMenuView;
        this.firstOffset = firstOffset;
        this.reversed = reversed;
        this.extraHeight = extraHeight;
    }
}
