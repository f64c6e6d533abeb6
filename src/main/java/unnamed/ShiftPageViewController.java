/*
 * Drives a continuous vertical-scroll reading mode in which a ShiftPageListView, backed by a
 * ReaderPage adapter, shows one page item per row. This controller is the list's scroll listener.
 * Tap zones, programmatic page turns and scroll-idle snapping move the list, then feed the visible
 * item's chapter index and text offset back into the adapter so it can load, prepare and repaint
 * chapters. Background page preloading runs on a single-thread executor. Host objects are reached
 * through static holders (ActiveReaderHolder.host, ZLibrary's activity, ReaderSettings), and view
 * changes are posted to the activity's UI thread. initListView, called directly or through
 * onReaderReady, must run first, because the list-dependent methods return early while listView is
 * null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.example.novelaarmerge.R;

import novel.reader.core.android.app.library.ReaderLibrary;
import novel.reader.core.android.app.view.BitmapState;
import novel.reader.core.android.app.view.ChapterLoadingView;
import novel.reader.core.android.app.view.PageListView;
import novel.reader.core.model.chapter.ChapterSource;
import novel.reader.core.model.page.PageItem;

import sdk.core.novel.account.AccountManager;
import sdk.core.novel.account.ChapterInfo;
import sdk.core.novel.account.NovelChapterInfo;
import sdk.core.novel.account.ReaderController;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.ui.android.view.ShiftPageListView;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

/**
 * Registered on the list by setOnScrollListener in initListView, so onScroll runs on every scroll
 * frame and onScrollStateChanged on every state change of the page list.
 */
public class ShiftPageViewController implements AbsListView.OnScrollListener {
    /**
     * Target index from the most recent backward preloadChapters call. It is static, so it is
     * shared by every controller, and it is compared with the adapter's pending chapter index to
     * decide whether that pending chapter is prepared again.
     */
    public static int lastTurnIndex = -1;

    /**
     * Wall-clock millis of the last gesture cancel for the blocked chapter in onScroll. It starts
     * at -1, so the first cancel is always more than 2000 ms after it and always triggers a
     * reload.
     */
    public long lastTouchTime = -1;

    /**
     * Value getCurrentPageIndex returned on the previous onScroll. It stays -1 until the first
     * callback, which keeps that first call from being reported as a change.
     */
    public int lastPageIndex = -1;
    /**
     * Time of the last chapter change reported by onScroll; further changes within 2000 ms of it
     * are not reported.
     */
    public long lastScrollTime = -1;

    /**
     * Time of the last vscroll statistics report; reports are spaced at least 5000 ms apart.
     */
    public long lastReportTime = 0;
    /**
     * Timestamp refreshed on every onScroll and compared with lastReportTime.
     */
    public long currentTime = 0;

    public ReaderPage adapter;
    public ShiftPageListView listView;
    public Context context;
    public ViewGroup container;
    /**
     * While true, onReaderReady stops before attaching the list. The constructor clears it, and
     * onReaderResume clears it after posting its refresh.
     */
    public static boolean skipRefresh;
    public float touchDownX;
    public float touchDownY;
    public float touchSlop;

    /**
     * Reused capture target for non-Ready pages in getPageBitmap; each capture passes the previous
     * bitmap back into PageBitmapCache.capture.
     */
    public Bitmap cachedBitmap;

    public ImageView headerView;
    public ImageView footerView;
    public View loadingView;

    /**
     * Executor for PagePreloadTask. preloadPages recreates it lazily whenever it is missing or
     * shut down, so preload tasks run one at a time in submission order.
     */
    public ExecutorService pageExecutor;
    /**
     * Static flag. While true, updateReadState returns false at once and leaves StatsTracker
     * untouched.
     */
    public static boolean paused;
    /**
     * Last index accepted by onPageChanged; a repeated call with the same index is ignored. It
     * starts at 0, so a first call with index 0 is ignored too.
     */
    public int lastNotifiedIndex;
    /**
     * Chapter index last sent as a checkAd event. It starts at -1, so the first check always
     * notifies.
     */
    public int lastAdIndex = -1;

    /**
     * Start of the current reading-velocity window, paired with scrollStartPage (the first visible
     * position at that moment). A zero time means no window has been opened yet.
     */
    public long scrollStartTime;
    public int scrollStartPage;

    /**
     * Holds the measured row height in pageHeight; 0 means not measured yet. It is filled from the
     * list's first child once layout has run.
     */
    public ScrollOffset scrollInfo;

    public interface Callback2 {
    }

    /**
     * Builds the adapter around this controller and gives it an initial page size; the list view
     * itself is created later by initListView. Because skipRefresh is static, a new controller
     * also clears a skip that was requested earlier.
     */
    public ShiftPageViewController(Context context, ViewGroup container, int widthPixels, int screenHeight) {
        this.context = context;
        this.container = container;
        skipRefresh = false;
        adapter = new ReaderPage(this);
        adapter.setPageSize(widthPixels, screenHeight);
    }

    /**
     * Idempotent: once listView exists it returns at once. Otherwise it creates the list, looks up
     * the header and footer image views in the container, builds a loading view and configures the
     * list around the adapter.
     */
    public final void initListView() {
        if (listView != null) {
            return;
        }
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int sWidth = dm.widthPixels;
        int sHeight = dm.heightPixels;

        // AutoScroll's view size comes from the application context's metrics, so it is only
        // updated when ReaderSettings can supply that context; the list itself is sized from this
        // controller's context.
        Context appContext = ReaderSettings.getAppContext();
        if (appContext != null) {
            DisplayMetrics sizeMetrics = appContext.getResources().getDisplayMetrics();
            AutoScroll.viewHeight = sizeMetrics.heightPixels;
            AutoScroll.viewWidth = sizeMetrics.widthPixels;
        }

        boolean actionBar = ReaderSettings.isPageMode();
        listView = new PageListView(this, context, sHeight, actionBar, sWidth);

        headerView = (ImageView) container.findViewById(R.id.scroll_header);
        footerView = (ImageView) container.findViewById(R.id.scroll_footer);
        loadingView = new ChapterLoadingView(this, context);
        listView.setDivider(null);
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);
        // Four times the platform's scroll friction makes flings slow down faster, so a fling
        // covers a shorter distance.
        listView.setFriction(ViewConfiguration.getScrollFriction() * 4);
        listView.setSelector(android.R.color.transparent);
        listView.setOnScrollListener(this);
        if (scrollInfo == null) {
            scrollInfo = new ScrollOffset();
        }
        // Row height cannot be read before layout. Posting to the list defers reading the first
        // child's height until the pending layout has run, and the inner check keeps a height that
        // scrollPage may have set meanwhile.
        if (scrollInfo.pageHeight == 0) {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    if (scrollInfo.pageHeight == 0) {
                        scrollInfo.pageHeight = listView.getChildAt(0).getHeight();
                    }
                }

            });
        }
    }

    /**
     * Returns false when there is no reader widget or the widget has no menu controller.
     */
    public final boolean isMenuShowing() {
        ZLAndroidWidget widget = getReaderWidget();
        MenuController controller = (null != widget) ? widget.getMenuController() : null;
        return (null != controller) ? controller.isShowing() : false;
    }

    /**
     * Maps a tap coordinate to an action, with total the extent along that axis. For total = 1000,
     * 0 < current < 250 turns back and current > 700 turns forward. Anything else, including
     * exactly 0 and the range 250 to 700, goes to the menu or the reader activity.
     */
    public static void handleTapArea(ShiftPageViewController view, float current, int total) {
        if (current > 0 && current < total * 0.25) {
            // At the first row the previous chapter is prepared before scrolling, so there is
            // content above to scroll into.
            if (!view.hasPrevPage()) {
                view.preloadChapters(false);
            }
            view.scrollPage(false);
            return;
        }

        if (current > total * 0.7) {
            // While rows remain below the last visible one, a plain scroll is enough. Only at the
            // end of the list are further chapters prepared and, past the known chapter list, the
            // next chapter fetched.
            if (view.listView.getLastVisiblePosition() < view.adapter.getCount() - 1) {
                view.scrollPage(true);
                return;
            }

            view.scrollPage(true);
            view.preloadChapters(true);
            view.loadNextChapterIfEnd();

            return;
        }

        // Middle zone: the current position is saved first. An open menu is then closed; otherwise
        // the reader activity's ra method is called.
        view.rememberCurrentPage();
        if (view.isMenuShowing()) {
            view.toggleMenu();
            return;
        }

        FBReader activity = ReaderSettings.getReader();
        if (activity != null) {
            activity.ra();
        }
    }

    public static void toggleMenuOf(ShiftPageViewController view) {
        view.toggleMenu();
    }

    /**
     * Does nothing when the widget or its menu controller is absent.
     */
    public final void toggleMenu() {
        ZLAndroidWidget widget = getReaderWidget();
        MenuController controller = (null != widget) ? widget.getMenuController() : null;
        if (controller != null) {
            controller.toggle();
        }
    }

    /**
     * Copies the first visible item's chapter index and text offset into the adapter's current
     * position. getCurrentPageIndex falls back to that stored index. Items with chapter index -1
     * leave the stored position unchanged.
     */
    public void rememberCurrentPage() {
        if (adapter == null || listView == null) {
            return;
        }

        PageItem item = adapter.getItem(listView.getFirstVisiblePosition());
        if (item == null) {
            return;
        }
        int index = item.chapterIndex;

        if (index != -1) {
            adapter.currentChapterIndex = index;
            adapter.currentSizeOfTextBefore = item.sizeOfTextBefore;
        }
    }

    /**
     * Repaints the row just above the first visible one; nothing happens while the top row is
     * first.
     */
    public void prefetchPrevious() {
        if (listView == null || adapter == null) {
            return;
        }
        if (listView.getFirstVisiblePosition() >= 1) {
            adapter.repaintPage(listView.getFirstVisiblePosition() - 1);
        }
    }

    /**
     * Prepares chapters around the current one through storePageText, which drops every request
     * unless shift mode is enabled. target is the current chapter plus or minus one, and a
     * backward call records it in lastTurnIndex before any early return.
     */
    public void preloadChapters(boolean next) {
        if (adapter == null || listView == null) {
            return;
        }
        int target = getCurrentPageIndex();
        if (next) {
            target++;
        } else {
            target--;
            lastTurnIndex = target;
        }
        // While the adapter is already preloading or locked, no further chapters are requested.
        if (adapter.preloadNext || adapter.preloadLocked) {
            return;
        }
        // A pending chapter is prepared again only if it is the current chapter or the one the
        // last backward turn aimed at.
        if (adapter.getPendingChapterIndex() >= 0) {
            if (adapter.currentChapterIndex == adapter.getPendingChapterIndex()
                    || lastTurnIndex == adapter.getPendingChapterIndex()) {
                storePageText(adapter.getPendingChapterIndex(), ChapterSourceImpl.formatPosition(0, 0, 0));
            }
        }
        // When the adapter reports it needs a reload, the current chapter is prepared with the
        // position built by formatPosition(0, 0, 0).
        if (adapter.needsReload()) {
            storePageText(getCurrentPageIndex(), ChapterSourceImpl.formatPosition(0, 0, 0));
        }
        if (adapter.preloadNext) {
            int nextIndex = getCurrentPageIndex() + 1;
            if (isValidPageIndex(nextIndex)) {
                storePageText(getCurrentPageIndex(), ChapterSourceImpl.formatPosition(0, 0, 0));
                storePageText(nextIndex, ChapterSourceImpl.formatPosition(0, 0, 0));
            }
        }
        // target is prepared only when isValidPageIndex accepts it: non-negative and, if a chapter
        // list is known, inside it.
        if (isValidPageIndex(target)) {
            storePageText(target, ChapterSourceImpl.formatPosition(0, 0, 0));
        }
    }

    /**
     * Returns the value it stores, so the call can be used inside an expression.
     */
    public static boolean setSkipRefresh(boolean v) {
        return skipRefresh = v;
    }

    /**
     * Hands both bitmaps and the current item to ShowBitmapsTask on the UI thread. It does nothing
     * when the library instance or its activity is missing.
     */
    public void showBitmaps(final Bitmap bitmap, final Bitmap nextBitmap, final boolean isNextPage, final PageItem curItem) {
        ReaderLibrary instance = (ReaderLibrary) ZLibrary.Instance();
        if (null == instance) {
            return;
        }

        Activity activity = instance.getActivity();
        if (null != activity) {
            activity.runOnUiThread(new ShowBitmapsTask(this, bitmap, nextBitmap, curItem, isNextPage));
        }
    }

    /**
     * Scrolls by one row height minus twice the widget's header-and-footer height, animated over
     * 1000 ms after a 300 ms delay. For example, pageHeight 1920 and offset 60 give 1920 - 120 =
     * 1800 px.
     */
    public void scrollPage(final boolean isDown) {
        ZLAndroidWidget widget = getReaderWidget();
        final int offset;
        if (widget != null) {
            offset = widget.getHeaderAndFooterHeight();
        } else {
            offset = 0;
        }
        if (scrollInfo == null) {
            scrollInfo = new ScrollOffset();
        }
        if (scrollInfo.pageHeight == 0) {
            // the page height is not measured yet, scroll once the list has been laid out
            listView.post(new Runnable() {

                @Override
                public void run() {
                    if (scrollInfo.pageHeight == 0) {
                        scrollInfo.pageHeight = listView.getChildAt(0).getHeight();
                    }
                    animateScroll(scrollInfo.pageHeight - (offset << 1), 1000, isDown, 300);
                    rememberCurrentPage();
                }

            });
        } else if (scrollInfo.pageHeight != 0) {
            int dis = scrollInfo.pageHeight - (offset << 1);
            animateScroll(dis, 1000, isDown, 300);
            // rememberCurrentPage runs right after the delayed scroll is scheduled, so it records
            // the row that was visible before the move.
            rememberCurrentPage();
        }
    }

    /**
     * Null when no reader host is registered in ActiveReaderHolder; most callers treat that as a
     * reason to do nothing.
     */
    public static ZLAndroidWidget getReaderWidget() {
        ReaderHost readerHost = (ReaderHost) ActiveReaderHolder.host;
        if (null != readerHost) {
            return (ZLAndroidWidget) readerHost.getWidget();
        }
        return null;
    }

    /**
     * True while the first visible row is not the last adapter row.
     */
    public boolean hasNextPage() {
        return listView != null && adapter != null
                && listView.getFirstVisiblePosition() < adapter.getCount() - 1;
    }

    /**
     * True whenever the first visible row is not position 0.
     */
    public boolean hasPrevPage() {
        return listView != null && listView.getFirstVisiblePosition() != 0;
    }

    /**
     * Negates the distance for upward scrolls and passes a smoothScrollBy runnable, with delay, to
     * the activity's a method. Nothing happens without a library instance or activity.
     */
    public void animateScroll(int dis, final int duration, final boolean isDown, int delay) {
        final int distance = isDown ? dis : -dis;
        ReaderLibrary instance = (ReaderLibrary) ZLibrary.Instance();
        if (instance == null) {
            return;
        }
        FBReader activity = instance.getActivity();
        if (activity != null) {
            activity.a(new Runnable() {
                @Override
                public void run() {
                    listView.smoothScrollBy(distance, duration);
                }

            }, delay);
        }
    }

    public void updatePage(int chapterIndex, String sizeOfText) {
        if (adapter == null) {
            return;
        }
        adapter.updateChapter(chapterIndex, sizeOfText);
    }

    /**
     * Marks the chapter under the key chapterIndex + ":" + sizeOfText (chapter 5 with offset text
     * T gives "5:T"), then updates the adapter the same way updatePage does.
     */
    public void cacheChapter(int chapterIndex, String sizeOfText) {
        if (adapter == null) {
            return;
        }
        adapter.markChapter(chapterIndex + ":" + sizeOfText);
        if (adapter != null) {
            adapter.updateChapter(chapterIndex, sizeOfText);
        }
    }

    /**
     * Forwards to the adapter only when isShiftModeEnabled holds, so preloadChapters has no effect
     * outside that mode.
     */
    public void storePageText(int index, String sizeOfTextBefore) {
        if (!isShiftModeEnabled()) {
            return;
        }
        if (adapter != null) {
            adapter.prepareChapter(index, sizeOfTextBefore);
        }
    }

    /**
     * offset is a list position, not a pixel offset. On the UI thread, setSelection jumps to that
     * row, the list is redrawn, and the book view's page callback is cleared.
     */
    public void updateUiAt(final int offset) {
        if (listView == null) {
            return;
        }
        ReaderLibrary instance = (ReaderLibrary) ZLibrary.Instance();
        if (null == instance) {
            return;
        }
        Activity activity = instance.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(offset);
                    listView.postInvalidate();
                    if (getBookView() == null) {
                        return;
                    }
                    getBookView().setPageCallback(null);
                }
            });
        }
    }

    /**
     * Advances one row without animation. If the row reached is an ad, it advances once more, so
     * an ad directly after the current page is skipped.
     */
    public void turnToNextPage() {
        Log.d("ShiftPageViewController", "tts turnToNextPage");
        if (adapter == null || listView == null) {
            return;
        }
        // Runs before the move, so the ad check uses the chapter shown before the turn.
        checkChapterAd();

        // During auto scroll, the book view's page callback is cleared before the selection moves.
        if (getBookView() != null && AutoScroll.running) {
            getBookView().setPageCallback(null);
        }

        listView.setSelection(listView.getFirstVisiblePosition() + 1);
        listView.a();

        PageItem item = adapter.getItem(listView.getFirstVisiblePosition());
        if (null != item && item.type == PageItem.PageType.AD) {
            listView.setSelection(listView.getFirstVisiblePosition() + 1);
            listView.a();
        }

        // The chapter of the row reached by the first advance is loaded into the adapter.
        if (item != null) {
            loadChapter(item.chapterIndex, item.sizeOfTextBefore);
        }
        // When the new first row is second to last, the next chapter is fetched if it lies beyond
        // the known chapter list.
        if (listView.getFirstVisiblePosition() + 1 == adapter.getCount() - 1) {
            loadNextChapterIfEnd();
        }

        if (AutoScroll.running) {
            // auto scrolling stops unless the next page is already ready or an ad
            boolean stop = true;
            if (listView != null && adapter != null) {
                int nextPosition = listView.getFirstVisiblePosition() + 1;
                // Continuing also requires a row below the last visible one and a next item that
                // is Ready or an ad.
                if (nextPosition < adapter.getCount() && listView.getLastVisiblePosition() < adapter.getCount() - 1) {
                    PageItem nextItem = adapter.getItem(nextPosition);
                    if (nextItem != null) {
                        PageItem.PageType nextType = nextItem.type;
                        if (nextType == PageItem.PageType.Ready || nextType == PageItem.PageType.AD) {
                            stop = false;
                        }
                    }
                }
            }
            if (stop) {
                AutoScroll.stop();
            }
        }
        // Preloading is queued on the executor, and visible Ready rows get their ad views rebound
        // 300 ms later, once the list has settled.
        preloadPages();
        listView.postDelayed(new Runnable() {

            @Override
            public void run() {
                refreshVisibleItems();
            }

        }, 300);
    }

    /**
     * Repaints the first visible row. While text-to-speech is active, selecting that same row
     * again aligns it with the top of the list.
     */
    public void resetAndRepaintCurrPage() {
        if (adapter == null || listView == null) {
            return;
        }
        Log.d("ShiftPageViewController", "tts resetAndRepaintCurrPage = " + listView.getFirstVisiblePosition());
        adapter.repaintPage(listView.getFirstVisiblePosition());
        ReaderHost readerHost = (ReaderHost) ActiveReaderHolder.host;
        if (readerHost != null && readerHost.isTtsActive()) {
            listView.setSelection(listView.getFirstVisiblePosition());
        }
    }

    /**
     * True only when the last adapter row is visible and its bottom lies within the list's height.
     * The child index is that position minus the first visible position.
     */
    public boolean isAtBottom(AbsListView lw) {
        if (lw.getLastVisiblePosition() == (lw.getCount() - 1)) {
            final View childAt = lw.getChildAt(lw.getLastVisiblePosition() - lw.getFirstVisiblePosition());
            if (childAt == null) {
                return false;
            }
            return lw.getHeight() >= childAt.getBottom();
        }
        return false;
    }

    public void loadChapter(int sourceIndex, String initText) {
        if (adapter == null) {
            return;
        }
        adapter.loadChapter(sourceIndex, initText);
    }

    /**
     * Acts only when the chapter after the last visible row is at or past the end of the known
     * chapter list. With 10 chapters and the last row in chapter 9, chapterIndex becomes 10, the
     * stats state is set to 3 and ChapterLoader.loadNext is asked for more. A missing chapter
     * source or chapter list means no fetch.
     */
    public void loadNextChapterIfEnd() {
        if (adapter == null || listView == null) {
            return;
        }

        PageItem item = adapter.getItem(listView.getLastVisiblePosition());
        if (item == null) {
            return;
        }
        int chapterIndex = item.chapterIndex + 1;
        ChapterSource cpr = ReaderPage.getChapterSource();
        if (cpr == null) {
            return;
        }
        ChapterSourceImpl ch = (ChapterSourceImpl) cpr;
        ChapterList chapterList = ch.chapterList;
        if (chapterList == null || chapterIndex < chapterList.chapters.size()) {
            return;
        }
        StatsTracker.getInstance().setState(3);

        if (getReaderWidget() != null) {
            ReaderHost readerHost = (ReaderHost) ActiveReaderHolder.host;
            if (null != readerHost) {
                Book book = readerHost.book;
                ChapterLoader.loadNext(getActivityContext(), book.getNovelId(), book, cpr);
            }
        }
    }

    /**
     * Context of the reader widget, which is a SurfaceView, or null when there is no widget.
     */
    public static Context getActivityContext() {
        SurfaceView readerWidget = getReaderWidget();
        return readerWidget != null ? readerWidget.getContext() : null;
    }

    /**
     * Null when no reader widget is registered; otherwise the widget's own controller, which may
     * be a different instance from this one.
     */
    public static ShiftPageViewController getViewController() {
        ZLAndroidWidget zLAndroidWidget = getReaderWidget();
        if (null != zLAndroidWidget) {
            return zLAndroidWidget.getShiftViewController();
        }
        return null;
    }

    /**
     * Requires a reader widget, the static AccountManager.enabled flag and an account mode equal
     * to 3.
     */
    public static boolean isShiftModeEnabled() {
        return getActivityContext() != null && AccountManager.enabled
                && AccountManager.getInstance(getActivityContext()).getMode() == 3;
    }

    /**
     * Runs on every scroll frame, so its side effects are throttled by timestamps: chapter-change
     * handling by 2000 ms and statistics reports by 5000 ms.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A blockedChapterIndex of -1 means no chapter is blocked; otherwise the blocked chapter
        // is watched for at the first visible row.
        if (AccountManager.blockedChapterIndex != -1) {
            if (adapter != null && firstVisibleItem >= 0 && firstVisibleItem < adapter.getCount()) {
                PageItem item = adapter.getItem(firstVisibleItem);
                if (item != null && item.chapterIndex == AccountManager.blockedChapterIndex) {
                    // cancel the running gesture once the blocked chapter comes into view
                    listView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
                    long l = lastTouchTime;
                    lastTouchTime = System.currentTimeMillis();
                    long currentTimeMillis = System.currentTimeMillis();

                    // Measured from the previous cancel, so while cancels keep arriving less than
                    // 2000 ms apart, no new reload is requested.
                    if (currentTimeMillis - l >= 2000) {
                        loadChapter(AccountManager.blockedChapterIndex, ChapterSourceImpl.formatPosition(0, 0, 0));
                    }
                }
            }
        }

        int pageStartIndex = getCurrentPageIndex();
        // A change is handled only after the first callback and once 2000 ms have passed since the
        // last one. A change inside that window is dropped, and lastPageIndex is still updated
        // below, so it is not reported later.
        if (lastPageIndex != -1 && lastPageIndex != pageStartIndex && System.currentTimeMillis() - lastScrollTime > 2000) {
            ReaderSettings.onChapterChanged(pageStartIndex);
            lastScrollTime = System.currentTimeMillis();

            // Velocity is seconds per row between two handled changes. 30 s spent moving from
            // position 10 to 16 gives 30 / 6 = "5.00". duration is whole seconds because of the
            // integer division.
            if (scrollStartTime == 0) {
                scrollStartTime = System.currentTimeMillis();
                scrollStartPage = firstVisibleItem;
            } else {
                long duration = (System.currentTimeMillis() - scrollStartTime) / 1000;
                long pageInterval = Math.abs(firstVisibleItem - scrollStartPage);

                // When no row has moved, the window stays open, so the next change is measured
                // from the same start.
                if( pageInterval != 0) {
                    String velocity = String.format("%.2f", duration * 1.00f / pageInterval);

                    String ts = "ShiftPageViewController-calculateReadVelocity: duration=" + duration + ", pageCount=" + pageInterval + ", velocity=" + velocity;


                    //mark start time and position
                    scrollStartTime = System.currentTimeMillis();
                    scrollStartPage = firstVisibleItem;

                    ReaderHost velocityHost = (ReaderHost) ActiveReaderHolder.host;
                    if (velocityHost != null) {
                        velocityHost.readVelocity = velocity;
                    }
                }
            }

            // The pending page is cleared after each handled change.
            ReaderSettings.setPendingPage((PageItem) null);
        }
        lastPageIndex = pageStartIndex;
        currentTime = System.currentTimeMillis();
        // Compares the first visible row with its neighbours. scrollActionType is "scrolldown"
        // when the next row belongs to a later chapter, otherwise "scrollup" when the previous row
        // belongs to an earlier one, otherwise empty. All three items must be non-null.
        if (adapter != null && listView != null) {
            PageItem item1 = adapter.getItem(listView.getFirstVisiblePosition());
            PageItem item2 = adapter.getItem(listView.getFirstVisiblePosition() + 1);
            PageItem item3 = adapter.getItem(listView.getFirstVisiblePosition() - 1);

            if (item1 != null && item2 != null && item3 != null) {
                String scrollActionType = item1.chapterIndex > item3.chapterIndex ? "scrollup" : "";
                scrollActionType = item1.chapterIndex < item2.chapterIndex ? "scrolldown" : scrollActionType;

                ReaderHost readerHost = (ReaderHost) ActiveReaderHolder.host;
                if (null != readerHost) {
                    ReaderLibrary readerLibrary = (ReaderLibrary) ZLibrary.Instance();
                    if (null != readerLibrary && null != readerHost.book) {
                        NovelChapterInfo info = readerHost.book.createBookInfo();
                        if (info != null) {
                            // Only book ids that parse to a positive number are reported.
                            long cParseIndexid = ReaderSettings.parseBookId(info.bookId);
                            if (cParseIndexid > 0) {
                                ReaderController controller = AccountManager.getInstance(readerHost.context).readerController;
                                // A report needs a chapter boundary next to the first row and 5000
                                // ms since the last report. offsetIndex is pageCount minus
                                // getPageIndex: pageCount 12 and page index 4 give 8.
                                if (controller != null
                                        && (item2.chapterIndex != item1.chapterIndex || item3.chapterIndex != item1.chapterIndex)
                                        && currentTime - lastReportTime > 5000
                                        ) {
                                    int pageIndex = ReaderSettings.getPageIndex(item1, item1.position);
                                    int offsetIndex = item1.pageCount - pageIndex;

                                    // Pending statistics are flushed before the new vscroll event
                                    // is built.
                                    StatsFlusher.getInstance().flush();
                                    HashMap hashMap = new HashMap();
                                    hashMap.put("bookid", info.bookId);
                                    hashMap.put("cid", "" + item1.chapterIndex);

                                    if (!TextUtils.isEmpty("")) {
                                        hashMap.put("cpid", "");
                                    }

                                    StatsReporter.report(readerLibrary.getContext(), "1244", "vscroll", scrollActionType, controller.getBookSource(cParseIndexid), "novel", Strings.concat(offsetIndex, ""), hashMap);
                                    lastReportTime = currentTime;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reading progress is pushed on every scroll frame, without throttling.
        if (getBookView() != null) {
            ReadingReporter.getInstance().update(getBookView().getProgressInfo());
        }
    }

    /**
     * Sends the checkAd event once per chapter change; repeated calls within the same chapter are
     * ignored through lastAdIndex.
     */
    public final void checkChapterAd() {
        int chapterIndex = getCurrentPageIndex();
        Log.d("adinside-v", "checkShowChapterAd, lastIndex: " + lastAdIndex + ", curInde = " + chapterIndex);
        if (chapterIndex == lastAdIndex) {
            return;
        }
        lastAdIndex = chapterIndex;
        ReaderSettings.notifyEvent("checkAd", ReaderSettings.getChapterKey(chapterIndex));
    }

    /**
     * Only the idle state (0) is handled; every other state change is ignored.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == 0) {
            updateReadState();
            // Each visible row is checked. Ad rows are shown through the controller together with
            // their view, and Ready rows get their ad view bound when one is present. If no ad row
            // is visible, the controller hides ads.
            if (listView != null && adapter != null) {
                ReaderController controller = ReaderSettings.getReaderController();
                if (controller != null) {
                    boolean v = false;
                    int index = listView.getFirstVisiblePosition();
                    int count = listView.getChildCount();
                    for (int i = 0; i < count; i++) {

                        PageItem itemx = adapter.getItem(index + i);
                        View childVx = listView.getChildAt(i);
                        if (itemx == null) {
                            continue;
                        }
                        PageItem.PageType pageType = itemx.type;
                        if (pageType == PageItem.PageType.AD) {
                            v = true;
                            ReaderSettings.notifyEvent("setCurPageId", itemx.toString());
                            Log.d("ShiftPageViewController", "onScrollIdle()");
                            controller.showAd(itemx.toString(), childVx);
                        } else if (pageType == PageItem.PageType.Ready) {
                            showAdView(itemx, childVx);
                        }
                    }
                    if (!v) {
                        controller.hideAd(null, 3);
                    }
                }
            }
            ReaderSettings.onScrollIdle();

            // After idle handling the chapter ad check, position save, ad layout and preload run
            // in this order, and then the page callback and pending page are cleared.
            checkChapterAd();
            rememberCurrentPage();
            updateAdLayout();
            preloadPages();

            if (getBookView() != null) {
                getBookView().setPageCallback(null);
            }

            ReaderSettings.setPendingPage((PageItem) null);

            // In page mode, no snapping is done after these steps.
            if (ReaderSettings.isPageMode()) {
                return;
            }
            // Snapping applies only when exactly two rows are on screen; with any other count the
            // page-change handling runs directly and the state change is broadcast.
            if (listView.getChildCount() != 2) {
                onPageChanged(getCurrentPageIndex());
                ReaderSettings.notifyEvent("reader_onScrollStateChanged", String.valueOf(scrollState));
                return;
            }

            int scrollIndex = listView.getFirstVisiblePosition();
            int nextIndex = scrollIndex + 1;


            // getScrollState is the list's own state, separate from the scrollState argument. No
            // snap happens when it is 0, or when neither of the two rows has a special view type.
            int curScrollState = listView.getScrollState();
            boolean isSpecial = isSpecialViewType(adapter.getItemViewType(scrollIndex));
            boolean nextIsSpecial = isSpecialViewType(adapter.getItemViewType(nextIndex));
            if ((!isSpecial && !nextIsSpecial) || curScrollState == 0) {
                return;
            }
            int scrollScreenIndex;
            // In state 1 the roles swap: the first visible row becomes the target and child 0 is
            // measured. In other states, child 1 is measured.
            if (curScrollState == 1) {
                nextIndex = listView.getFirstVisiblePosition();
                scrollIndex = nextIndex + 1;
                scrollScreenIndex = 0;
            } else {
                scrollScreenIndex = 1;
            }

            View nextSV = listView.getChildAt(scrollScreenIndex);
            Rect visibleRect = new Rect();
            if (nextSV == null) {
                return;
            }
            nextSV.getLocalVisibleRect(visibleRect);

            // snap to the page that is mostly visible
            PageItem pageItem = null;
            int duration = 0;
            int dist = 0;
            boolean isDown = false;
            // If more than 30% of the measured child is visible, the list finishes scrolling onto
            // it; otherwise it scrolls back. Duration scales with distance: a 1000 px child with
            // 700 px visible moves 300 px in 300 ms, and with 200 px visible it moves back 200 px
            // in 200 ms.
            if (visibleRect.height() > nextSV.getHeight() * 0.3) {
                pageItem = adapter.getItem(nextIndex);
                duration = (int) ((double) (nextSV.getHeight() - visibleRect.height()) / (double) nextSV.getHeight() * 1000);
                dist = nextSV.getHeight() - visibleRect.height();
                isDown = curScrollState != 1;

            } else {
                pageItem = adapter.getItem(scrollIndex);
                duration = (int) ((double) visibleRect.height() / (double) nextSV.getHeight() * 1000);
                dist = visibleRect.height();
                isDown = curScrollState == 1;
            }
            animateScroll(dist, duration, isDown, 0);
            // The list's own state is reset to 0, so a following idle callback stops at the
            // scroll-state check instead of snapping again.
            listView.setScrollState(0);
            if (pageItem != null) {
                loadChapter(pageItem.chapterIndex, pageItem.sizeOfTextBefore);
                onPageChanged(getCurrentPageIndex());
            }
        }
    }

    /**
     * Returns the adapter's stored chapter index whenever the adapter exists.
     */
    public int getCurrentChapterIndex() {
        if (adapter != null) {
            return adapter.currentChapterIndex;
        }
        if (listView == null || adapter == null) {
            return 0;
        }

        int pageIndex = listView.getFirstVisiblePosition();
        if (pageIndex < 0 || pageIndex >= adapter.getCount()) {
            return 0;
        }
        PageItem i = adapter.getItem(pageIndex);
        if (i != null && i.chapterIndex > 0) {
            return i.chapterIndex;
        }
        return 0;
    }

    /**
     * Returns false when the reader controller is missing, even if ad rows are visible.
     */
    public boolean hasAdInView() {
        if (listView == null || adapter == null) {
            return false;
        }
        ReaderController controller = ReaderSettings.getReaderController();
        if (controller == null) {
            return false;
        }
        int s = listView.getFirstVisiblePosition();
        int c = listView.getChildCount();
        for (int i = 0; i < c; i++) {
            PageItem item = adapter.getItem(s + i);
            if (item == null) {
                continue;
            }
            if (item.type == PageItem.PageType.AD) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks only at the first visible row, and returns false without a reader controller.
     */
    public boolean isCurrentPageAd() {
        if (listView == null || adapter == null) {
            return false;
        }

        ReaderController controller = ReaderSettings.getReaderController();
        if (controller == null) {
            return false;
        }

        int s = listView.getFirstVisiblePosition();
        PageItem item = adapter.getItem(s);
        if (item == null) {
            return false;
        }
        return item.type == PageItem.PageType.AD;
    }

    /**
     * Refreshes the read state, then binds ad views for visible Ready rows. Unlike the idle
     * handler, it neither shows nor hides ad rows.
     */
    public void refreshVisibleItems() {
        if (listView == null || adapter == null) {
            return;
        }
        ReaderController controller = ReaderSettings.getReaderController();
        if (controller == null) {
            return;
        }
        updateReadState();

        int s = listView.getFirstVisiblePosition();
        int c = listView.getChildCount();
        for (int i = 0; i < c; i++) {
            PageItem item = adapter.getItem(s + i);
            View childV = listView.getChildAt(i);
            if (item == null) {
                continue;
            }

            PageItem.PageType pageType = item.type;
            if (pageType == PageItem.PageType.Ready) {
                showAdView(item, childV);
            }
        }
    }

    /**
     * Clears the load states and bitmaps before releasing the renderer and resetting the adapter.
     */
    public void clearCaches() {
        if (adapter == null) {
            return;
        }

        if (adapter.loadStates != null) {
            adapter.loadStates.clear();
        }
        if (adapter.bitmaps != null) {
            adapter.bitmaps.clear();
        }
        adapter.renderer.release();
        adapter.reset();
    }

    /**
     * Sets the adapter's chapter to -1 with the position built by formatPosition(0, 0, 0).
     */
    public void clearPageState() {
        updatePage(-1, ChapterSourceImpl.formatPosition(0, 0, 0));
    }

    /**
     * Passes the last visible item, which may be null, to the reader widget's a method together
     * with an AdLayoutCallback for this controller.
     */
    public void updateAdLayout() {
        if (adapter == null || listView == null) {
            return;
        }
        PageItem item = adapter.getItem(listView.getLastVisiblePosition());
        ZLAndroidWidget readerWidget = getReaderWidget();
        if (null != readerWidget) {
            readerWidget.a(item, new AdLayoutCallback(this));
        }
    }

    /**
     * Both the reset and notifyDataSetChanged run on the UI thread, where the list reads the
     * adapter.
     */
    public void refreshAdapter() {
        ReaderLibrary instance = (ReaderLibrary) ZLibrary.Instance();
        if (null == instance) {
            return;
        }
        Activity activity = instance.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                adapter.reset();
                adapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Synchronized with onReaderResume on this controller. It creates the list, updates the read
     * state and sizes pages to the book view. It stops before attaching when the adapter needs a
     * reload or skipRefresh is set. Otherwise it attaches the list on the UI thread, sets the menu
     * controller's shiftMode flag and refreshes the ad layout.
     */
    public synchronized void onReaderReady(Callback2 initTimer) {
        initListView();
        updateReadState();
        if (getReaderWidget() != null) {
            getReaderWidget().k();
        }
        if (listView == null || container == null) {
            return;
        }

        ReaderHost readerHost = (ReaderHost) ActiveReaderHolder.host;
        if (null == readerHost) {
            return;
        }
        BookView bookView = readerHost.getBookView();
        if (bookView == null) {
            return;
        }

        // The book view's width and page height replace the size given to the constructor.
        adapter.setPageSize(bookView.pageLayout.width, bookView.getPageHeight());

        if (adapter.needsReload() || skipRefresh) {
            return;
        }

        Activity instance = ReaderSettings.getReader();
        if (null == instance) {
            return;
        }

        instance.runOnUiThread(new AttachListViewTask(this));
        if (getReaderWidget() != null) {
            MenuController controller = getReaderWidget().getMenuController();
            if (null != controller) {
                controller.shiftMode = true;
            }
        }

        updateAdLayout();
        FBReader instanceFb = ReaderSettings.getReader();
        if (null != instanceFb) {
            instanceFb.runOnUiThread(new ReaderUiRefreshTask(instanceFb));
        }
    }

    /**
     * Posts RefreshTask and clears skipRefresh right away, before the task has run.
     */
    public synchronized void onReaderResume() {
        if (container == null) {
            return;
        }
        Activity instance = ReaderSettings.getReader();
        if (null == instance) {
            return;
        }
        instance.runOnUiThread(new RefreshTask(this));
        setSkipRefresh(false);
    }

    /**
     * A new executor is created when the previous one is absent, shut down or terminated, so calls
     * after a shutdown still run.
     */
    public void preloadPages() {
        Runnable loader = new PagePreloadTask(this);
        if (pageExecutor == null || pageExecutor.isShutdown() || pageExecutor.isTerminated()) {
            pageExecutor = Executors.newSingleThreadExecutor();
        }
        pageExecutor.execute(loader);
    }

    /**
     * Negative indices are invalid. Without a chapter source or chapter list, any non-negative
     * index is accepted; otherwise it must be below the chapter count. With 10 chapters, 9 passes
     * and 10 fails.
     */
    public final boolean isValidPageIndex(int index) {
        if (index < 0) {
            return false;
        }
        ChapterSource cpr = ReaderPage.getChapterSource();
        if (cpr == null) {
            return true;
        }
        ChapterSourceImpl ch = (ChapterSourceImpl) cpr;

        ChapterList chapterList = ch.chapterList;
        if (chapterList == null || index < chapterList.chapters.size()) {
            return true;
        }
        return false;
    }

    /**
     * Binds only when the page view is a ViewGroup whose second child exists and is VISIBLE (0).
     */
    public void showAdView(final PageItem item, View pageView) {
        if (adapter == null) {
            return;
        }

        boolean isShow = pageView instanceof ViewGroup
                && ((ViewGroup) pageView).getChildCount() >= 2
                && ((ViewGroup) pageView).getChildAt(1) != null
                && ((ViewGroup) pageView).getChildAt(1).getVisibility() == 0;

        if (isShow) {
            adapter.bindAdView(item, pageView);
        }
    }

    /**
     * lastNotifiedIndex is set before the checks below, so a call that returns early still
     * suppresses a later call with the same index. The status starts as not paid and becomes not
     * logged in when the load state is FAILED_LOGIN_ERROR. The pay page opens only when the
     * chapter info's index matches.
     */
    public void onPageChanged(int currentIndex) {
        if (lastNotifiedIndex == currentIndex) {
            return;
        }
        lastNotifiedIndex = currentIndex;

        AccountManager accountManager = AccountManager.getInstance(context);
        ReaderController readController = accountManager.readerController;
        ChapterSource chapterSource = ReaderSettings.getChapterSource();

        if (null == readController || null == chapterSource) {
            return;
        }

        ChapterSourceImpl localBookChapterSource = (ChapterSourceImpl) chapterSource;
        ChapterInfo chapterInfo = localBookChapterSource.getChapterInfo(currentIndex);
        if (chapterInfo == null) {
            return;
        }
        ChapterSource.LoadState isChapterAuthed = localBookChapterSource.getLoadState(currentIndex);

        chapterInfo.status = ChapterInfo.Status.STATUS_NOT_PAY;
        if (isChapterAuthed == ChapterSource.LoadState.FAILED_LOGIN_ERROR) {
            chapterInfo.status = ChapterInfo.Status.STATUS_NOT_LOGIN;
        }

        if (currentIndex == chapterInfo.index) {
            readController.showPayPage(context, chapterInfo);
        }

    }

    /**
     * Non-Ready items are captured from their cached view into cachedBitmap, which is returned if
     * the capture produced one. Ready items come from the adapter's map when their load state is
     * ready. Otherwise a bitmap is requested and null is returned, so callers must handle null
     * until a later call.
     */
    public final Bitmap getPageBitmap(PageItem item) {
        if (item == null || adapter == null) {
            return null;
        }
        final boolean isReady = item.type == PageItem.PageType.Ready ? true : false;
        if (!isReady) {
            LruCache<PageItem, View> lruCache = AdViewCache.getInstance().views;
            View view = lruCache == null ? null : lruCache.get(item);
            cachedBitmap = PageBitmapCache.getInstance().capture(cachedBitmap, view);
        }
        if (!isReady && cachedBitmap != null) {
            return cachedBitmap;
        }
        // A non-Ready item whose capture gave no bitmap also reaches the adapter lookup below.
        if (adapter.loadStates == null || adapter.bitmaps == null) {
            return null;
        }
        if (adapter.loadStates.get(item.key) == BitmapState.ready) {
            return adapter.bitmaps.get(item.key);
        } else {
            adapter.requestBitmap(item);
            return null;
        }
    }

    /**
     * Returns the chapter index of the row that fills most of the screen. With two children, the
     * second row wins when its visible bottom exceeds half its height: a 1000 px row with bottom
     * 600 wins. Missing views or items fall back to the adapter's stored index.
     */
    public int getCurrentPageIndex() {
        if (null == listView || null == adapter) {
            return 0;
        }

        if(ReaderSettings.getChapterSource() == null) {
            return adapter.currentChapterIndex;
        }
        int s = listView.getFirstVisiblePosition();
        PageItem currentItem = adapter.getItem(s);
        PageItem currentNextItem = null;
        View currentView = null;
        View currentNextView = null;
        int childCount = listView.getChildCount();
        if (childCount == 2) {
            if (adapter.getCount() < 2) return adapter.currentChapterIndex;
            currentNextItem = adapter.getItem(s + 1);
            if (currentItem != null && currentNextItem != null) {
                currentView = listView.getChildAt(0);
                currentNextView = listView.getChildAt(1);
                Rect currentVisibleRect = new Rect();
                Rect currentNextVisibleRect = new Rect();
                if (currentView == null && currentNextView == null) {
                    return adapter.currentChapterIndex;
                } else if (currentView == null) {
                    return currentNextItem.chapterIndex;
                } else if (currentNextView == null) {
                    return currentItem.chapterIndex;
                }
                currentView.getLocalVisibleRect(currentVisibleRect);
                currentNextView.getLocalVisibleRect(currentNextVisibleRect);
                double ratio = 0.5;
                if (currentNextVisibleRect.bottom > ratio * (currentNextView.getHeight())) {
                    return currentNextItem.chapterIndex;
                }
                return currentItem.chapterIndex;
            }
        } else if (childCount == 1 && currentItem != null) {
            return currentItem.chapterIndex;
        }
        return adapter.currentChapterIndex;
    }

    /**
     * readable requires a visible item, at least one cached page, the current chapter being
     * available and the read state being enabled. The StatsTracker state becomes 0 when readable
     * and 3 otherwise.
     */
    public boolean updateReadState() {
        if (listView == null || paused) {
            return false;
        }
        int s = listView.getFirstVisiblePosition();
        PageItem item = adapter.getItem(s);

        StatsTracker.getInstance();
        getCurrentPageIndex();
        boolean hasChapter = PageBitmapCache.getInstance().getPageCount() > 0;
        boolean readable = item != null && hasChapter
                && ReaderSettings.isChapterAvailable(ErrorStrings.format(getCurrentPageIndex()))
                && ReaderSettings.isReadStateEnabled();
        StatsTracker.getInstance().setState(!readable ? 3 : 0);
        return readable;
    }

    /**
     * Saves the first visible item's chapter index and text offset through the host; items without
     * a key are skipped.
     */
    public void storeCurrentPageIndex() {
        if (listView == null || adapter == null) {
            return;
        }
        int s = listView.getFirstVisiblePosition();
        PageItem item = adapter.getItem(s);
        if (item == null || item.key == null) {
            return;
        }
        int chapterIndex = item.chapterIndex;
        String sizeOfTextBefore = item.sizeOfTextBefore;
        ReaderHost readerHost = (ReaderHost) ActiveReaderHolder.host;
        if (null != readerHost) {
            readerHost.saveProgress(chapterIndex, sizeOfTextBefore);
            String ts = "store progress chapterIndex:" + chapterIndex + "sizeOfTextBefore:" + sizeOfTextBefore;
        }
    }

    /**
     * Returns null when the first visible position lies outside the adapter's range.
     */
    public PageItem getCurrentItem() {
        if (adapter == null || listView == null) {
            return null;
        }
        int s = listView.getFirstVisiblePosition();
        if (s < 0 || s >= adapter.getCount()) {
            return null;
        }
        return adapter.getItem(listView.getFirstVisiblePosition());
    }

    /**
     * View types 1, 2 and 3 are the ones scroll-idle snapping acts on; rows of other types stay
     * where they stop.
     */
    public boolean isSpecialViewType(int type) {
        return type == 1 || type == 3 || type == 2;
    }

    public final BookView getBookView() {
        ReaderHost readerHost = (ReaderHost) ActiveReaderHolder.host;
        if (null == readerHost) {
            return null;
        }
        return readerHost.getBookView();
    }

    /**
     * Captures the chapter index and offset now, then passes ShowChapterTask to the activity's a
     * method with 300 ms, so scrolling in the meantime does not change what is shown.
     */
    public void scheduleChapterShow() {
        final PageItem curItem = getCurrentItem();
        if (curItem == null) {
            return;
        }
        final int currentIndex = curItem.chapterIndex;
        final String sizeOfTextBefore = curItem.sizeOfTextBefore;

        final FBReader activity = ReaderSettings.getReader();
        if (activity != null) {
            activity.a(new ShowChapterTask(this, currentIndex, sizeOfTextBefore), 300);
        }
    }

}
