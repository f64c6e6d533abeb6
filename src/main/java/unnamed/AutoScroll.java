/*
 * Runs the reader's auto-scroll. Static fields hold the shared scroll state: start() turns it on,
 * and stop() or hideAutoRead() turn it off. drawFrame is called once per frame while scrolling.
 * Each call adds a step from computeStep to scrollOffset and draws two page bitmaps split at that
 * offset. When the offset reaches the view height, a PageTurnTask is posted to the reader activity
 * and the offset starts again at zero. Gestures passed to updateScrollDelta and handleTap set
 * scrollDelta, which overrides the timed step. Speed is stored as text in the
 * "auto_scroll_menu_config" preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.example.novelaarmerge.R$dimen;
import com.example.novelaarmerge.R$drawable;
import com.example.novelaarmerge.R$string;

import novel.sdk.common.stats.event.EventType;
import novel.sdk.common.stats.event.StatsManager;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

import reader.engine.zlib.text.model.Chapter;
import reader.engine.zlib.ui.android.library.ZLibraryImpl;

/**
 * 自动滚动
 */
public class AutoScroll {
    /**
     * 是否正在进行自动滚动
     */
    public static boolean running;

    /**
     * 是否暂停自动滚动
     */
    public static boolean paused;

    /**
     * menu是否处于打开状态
     */
    public static boolean menuVisible;

    /**
     * 屏幕高度
     */
    public static int viewHeight;

    /**
     * 屏幕宽度
     */
    public static int viewWidth;

    /**
     * 是否是等待开始的状态
     */
    public static boolean pendingStart;

    /**
     * 滚动速度,取值0-9
     */
    public static int speed;

    /**
     * 保存的offset
     */
    public static int savedOffset;

    /**
     * 当前滚动的offset
     */
    public static int scrollOffset;

    /**
     * 屏幕滚动的距离
     */
    public static int scrollDelta;

    /**
     * Paint color for every background fill in drawScrolledFrame; start() reads it from the reader
     * settings in ad mode.
     */
    public static int backgroundColor;

    /**
     * Time in milliseconds of the last timed step. The starting value of -1 lets the first call
     * pass the 30 ms gate in computeStep.
     */
    public static long lastScrollTime = -1L;

    public static AutoReadState settings;

    /**
     * These rectangles are reused on every frame rather than allocated per draw. The top pair
     * covers the revealed part of the top bitmap, the bottom pair covers the rest of the bottom
     * bitmap, and fillRect covers any gaps.
     */
    public Rect topSrcRect = new Rect();

    public Rect topDstRect = new Rect();

    public Rect bottomSrcRect = new Rect();

    public Rect bottomDstRect = new Rect();

    public Rect fillRect = new Rect();

    /**
     * Its color is reset to backgroundColor on each drawScrolledFrame call, and it is used for
     * both bitmaps and fills.
     */
    public final Paint paint = new Paint();

    /**
     * Filled lazily from StatsManager by the first reportEvent call.
     */
    public static EventReporter statsReporter;

    public static AutoScroll sInstance;

    /**
     * 和canvas配合绘制页面
     */
    public void drawFrame(Bitmap bottomBitmap, Bitmap topBitmap, Canvas canvas) {
        // Returns without drawing if there is no canvas or any reusable rectangle is missing.
        if (canvas == null || bottomSrcRect == null || bottomDstRect == null
                || topSrcRect == null || topDstRect == null) {
            return;
        }
        // start() sets pendingStart only in ad mode for an upslide start, so the start toast
        // appears once, on the first frame after starting.
        if (pendingStart) {
            pendingStart = false;
            showFirstEdu();
        }

        // When idle, the frame is drawn with offset viewHeight, which shows the top bitmap up to
        // its own height and none of the bottom bitmap.
        if (!running) {
            drawScrolledFrame(bottomBitmap, topBitmap, canvas, viewHeight);
            return;
        }

        // For example, at speed 4 with no gesture delta, this adds 5 pixels at most once every 30
        // ms.
        scrollOffset += computeStep(scrollOffset);
        drawScrolledFrame(bottomBitmap, topBitmap, canvas, scrollOffset);
        drawFooterShadow(canvas, scrollOffset);

        // Once the whole page is revealed, the page turn is sent to the UI thread. Resetting to 0
        // lets the next frame start revealing the new page from its top.
        if (scrollOffset >= viewHeight) {
            FBReader activity = ReaderUtils.getReader();
            if (activity != null) {
                activity.runOnUiThread(new PageTurnTask(activity));
            }

            // 手动重置scrollOffset
            scrollOffset = 0;
        }
    }

    /**
     * 根据手势重新设置滚动距离
     *
     * @param startY 手势起点
     * @param endY   手势终点
     * @return true-设置成功 false-没有成功
     */
    public static boolean updateScrollDelta(int startY, int endY) {
        // Gestures are ignored unless scrolling is running. The method returns true for every
        // gesture while running, including small ones.
        if (!running) {
            return false;
        }

        // Example: startY 500 and endY 300 give delta 200 with scrollUp true, so scrollDelta
        // becomes -200. A drag under 20 pixels clears the delta, which returns computeStep to
        // timed stepping.
        int delta = Math.abs(endY - startY);
        boolean scrollUp = endY < startY;
        // DragDistance比较小，那么Delta置成0
        if (delta < 20) {
            scrollDelta = 0;
            return true;
        }
        if (scrollUp) {
            scrollDelta = -delta;
        } else {
            scrollDelta = delta;
        }
        return true;
    }

    /**
     * 是否支持自动滚动
     *
     * @return true-支持 false-不支持
     */
    private static boolean isAutoScrollable() {
        // Returns false only when the current chapter is valid and its index is the last index in
        // the catalog. A null plugin or chapter counts as scrollable.
        DocumentPlugin plugin = ReaderUtils.getDocumentPlugin();
        if (plugin != null) {
            Chapter chapter = plugin.getCurrentChapter();
            if (chapter != null && chapter.isValid()
                    && chapter.chapterInfo.getChapterIndex() == ReaderUtils.getCatalog().chapters.size() - 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 开始自动滚动
     */
    public static void start(boolean isUpslide) {
        // On the last chapter, a toast is shown and no scroll state is changed.
        if (!isAutoScrollable()) {
            Context context = ReaderUtils.getContext();
            if (context == null) {
                return;
            }
            // 提示用户到达最后一章不能滚动
            String info = context.getResources()
                    .getString(R$string.bdreader_auto_scroll_stop);
            ReaderUtils.showToast(info);
            return;
        }

        // The size comes from the display metrics, not the view. Without a context, the previous
        // viewHeight and viewWidth stay in place.
        Context context = ReaderUtils.getContext();
        if (context != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            viewHeight = metrics.heightPixels;
            viewWidth = metrics.widthPixels;
        }

        // The stored speed is read on every start, with 4 as the default.
        speed = getIntPref("auto_scroll_speed", 4);

        final ZLAndroidWidget widget = ReaderUtils.getWidget();
        final FBReader activity = ReaderUtils.getReader();
        if (widget == null || activity == null) {
            return;
        }

        // Both caches are marked dirty before scrolling begins.
        PageBitmapCache.getInstance().setDirty(3);
        PageLayoutCache.getInstance().setDirty(3);

        activity.Y();

        // running is set before the mode branch, so drawFrame starts stepping on its next call in
        // either mode.
        running = true;
        // Ad mode draws through drawFrame on the auto-read view, and the start toast is deferred
        // through pendingStart. Otherwise the widget's a(isUpslide) is called, and an upslide
        // start begins AutoReadState.offset at the footer height.
        if (ShiftPageViewController.isAdModeActive()) {
            pendingStart = isUpslide;
            backgroundColor = ReaderUtils.getReaderSettings().getBackgroundColor();
            widget.setAutoReadViewVisible(View.VISIBLE);
        } else {
            widget.a(isUpslide);
            if (isUpslide) {
                AutoReadState.offset = getFooterHeight();
            }
        }
        // Stores "0" under "reader_on_turn_page".
        ReaderUtils.putValue("reader_on_turn_page", String.valueOf(0));
    }

    /**
     * 停止自动滚动
     */
    public static void stop() {
        // Without both a context and a reader activity, nothing happens and running stays as it
        // was.
        final FBReader activity = ReaderUtils.getReader();
        Context context = ReaderUtils.getContext();
        if (context == null || activity == null) {
            return;
        }

        // 提示停止自动滚动
        String info = context.getResources()
                .getString(R$string.bdreader_auto_scroll_stop);
        ReaderUtils.showToast(info);

        activity.Na();
        // hideAutoRead calls reset() first, so running, paused and scrollOffset are cleared here.
        hideAutoRead();

        final MenuController menu = ReaderUtils.getMenuController();
        // The menu may be null; it is passed to the task as returned.
        activity.runOnUiThread(new AutoScrollStopTask(menu));
    }

    public static void setSpeed(int speed) {
        // A value outside 0–9 is ignored completely: it is neither stored nor applied.
        if (speed < 0 || speed > 9) {
            return;
        }
        String spanStr = String.valueOf(speed);
        // The preference is written only when the stored text differs. The field below is updated
        // either way.
        if (ReaderUtils.getContext() != null && !TextUtils.equals(spanStr,
                getStringPref("auto_scroll_speed", ""))) {
            Context context = ReaderUtils.getContext();
            if (context != null) {
                context.getSharedPreferences("auto_scroll_menu_config",
                        Context.MODE_PRIVATE).edit()
                        .putString("auto_scroll_speed", spanStr)
                        .apply();
            }
        }
        AutoScroll.speed = speed;
    }

    /**
     * 获取保存的字符串配置
     *
     * @return String
     */
    public static String getStringPref(String name, String defValue) {
        Context context = ReaderUtils.getContext();
        if (context != null) {
            // Returns null, not defValue, when there is no context.
            return context.getSharedPreferences("auto_scroll_menu_config", Context.MODE_PRIVATE)
                    .getString(name, defValue);
        }

        return null;
    }

    /**
     * 获取阅读器保存的数字
     *
     * @return int
     */
    public static int getIntPref(String name, int defValue) {
        // The default is turned into text so that it goes through the same parse as a stored
        // value.
        String defStr = String.valueOf(defValue);
        Context context = ReaderUtils.getContext();
        String spanStr = null;
        if (context != null) {
            spanStr = context.getSharedPreferences("auto_scroll_menu_config",
                    Context.MODE_PRIVATE).getString(name, defStr);
        }

        // Any parse failure returns 4, whatever defValue is. This includes a null spanStr when
        // there is no context, and stored text that is not a number.
        try {
            return Integer.parseInt(spanStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 4;
    }

    /**
     * Returns 0 without a context; otherwise returns the dimen_28dp resource in pixels.
     */
    public static int getFooterHeight() {
        Context context = ReaderUtils.getContext();
        if (context == null) {
            return 0;
        }
        return context.getResources().getDimensionPixelSize(R$dimen.dimen_28dp);
    }

    /**
     * Returns the pixels to add to scrollOffset for one frame. While scrollDelta is non-zero it is
     * not cleared here, so it applies on every frame until handleTap or updateScrollDelta changes
     * it.
     */
    public static int computeStep(int scrollOffset) {
        int scrollDelta = AutoScroll.scrollDelta;
        if (scrollDelta != 0) {
            // The delta is clamped so the result lands in [0, viewHeight]. Example: viewHeight
            // 1000, offset 900 and delta 300 return 100, landing exactly on 1000. Offset 100 with
            // delta -300 returns -100, landing on 0.
            if (scrollOffset + scrollDelta >= 0 && scrollOffset + scrollDelta <= viewHeight) {
                return scrollDelta;
            }

            if (scrollOffset + AutoScroll.scrollDelta > viewHeight) {
                return viewHeight - scrollOffset;
            }

            if (scrollOffset + AutoScroll.scrollDelta < 0) {
                return -scrollOffset;
            }

            return AutoScroll.scrollDelta / 5;
        }

        // Timed stepping runs at most once per 30 ms; calls in between add nothing.
        if (System.currentTimeMillis() - lastScrollTime < 30) {
            return 0;
        }

        // The timestamp is updated before the paused check, so a paused call still uses up its 30
        // ms slot.
        lastScrollTime = System.currentTimeMillis();
        if (paused) {
            return 0;
        }

        // An out-of-range speed is put back to 4. The step is speed + 1, so speeds 0–9 give 1–10
        // pixels per tick.
        if (speed > 9 || speed < 0) {
            speed = 4;
        }
        return speed + 1;
    }

    public final void drawScrolledFrame(Bitmap bottomBitmap, Bitmap topBitmap, Canvas canvas, int offset) {
        if (bottomBitmap == null || topBitmap == null || canvas == null
                || bottomSrcRect == null || bottomDstRect == null
                || topSrcRect == null || topDstRect == null) {
            return;
        }

        // The offset is clamped to viewHeight, so the fills below never start past the bottom of
        // the view.
        if (offset > viewHeight) {
            offset = viewHeight;
        }

        paint.setColor(backgroundColor);

        // The top bitmap is copied to the same coordinates, from 0 down to the smaller of the
        // offset and its own height.
        int d1 = offset > topBitmap.getHeight() ? topBitmap.getHeight() : offset;
        topSrcRect.set(0, 0, viewWidth, d1);
        topDstRect.set(0, 0, viewWidth, d1);
        canvas.drawBitmap(topBitmap, topSrcRect, topDstRect, paint);

        // If the offset is past the end of the top bitmap, the gap between its height and the
        // offset is filled with the background.
        if (offset > topBitmap.getHeight()) {
            fillRect.set(0, topBitmap.getHeight(), viewWidth, offset);
            canvas.drawRect(fillRect, paint);
        }

        // The bottom bitmap is copied only from the offset down to its height. Example: with
        // viewHeight 1000, both bitmaps 980 tall and offset 400, the top covers 0–400, the bottom
        // covers 400–980 and the fill covers 980–1000.
        if (offset < bottomBitmap.getHeight()) {
            bottomSrcRect.set(0, offset, viewWidth, bottomBitmap.getHeight());
            bottomDstRect.set(0, offset, viewWidth, bottomBitmap.getHeight());
            canvas.drawBitmap(bottomBitmap, bottomSrcRect, bottomDstRect, paint);
        }

        // The closing fill starts at whichever is lower on screen, the bottom bitmap's end or the
        // offset, and runs to viewHeight.
        int top = offset < bottomBitmap.getHeight() ? bottomBitmap.getHeight() : offset;
        fillRect.set(0, top, viewWidth, viewHeight);
        canvas.drawRect(fillRect, paint);
    }

    /**
     * Drawing footer shadow in the given destination offset.
     *
     * @param canvas canvas to draw on
     * @param dx     destination offset
     */
    public static void drawFooterShadow(Canvas canvas, int dx) {
        if (canvas == null) {
            return;
        }

        // Drawn only for offsets in (0, viewHeight]. It is a 5-pixel strip starting at the
        // boundary between the revealed top page and the bottom page.
        if (dx <= viewHeight && dx > 0) {
            ZLibraryImpl app = (ZLibraryImpl) ZLibrary.Instance();
            if (app == null) {
                return;
            }

            Drawable drawable = app.getResourceDrawable(R$drawable.bdreader_menu_footer_shadow);
            if (drawable != null) {
                drawable.setBounds(0, dx, viewWidth, dx + 5);
                drawable.draw(canvas);
            }
        }
    }

    /**
     * 首次显示音量键调速的提示
     */
    public static void showVolumeTip() {
        Context context = ReaderUtils.getContext();
        if (context == null) {
            return;
        }

        // The tip is shown only while the flag is still true, but the flag is written as false on
        // every call.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean isFirstEdu = preferences.getBoolean("key_auto_scroll_volume_edu",
                true);
        if (isFirstEdu) {
            String info = context.getString(R$string.bdreader_auto_scroll_volume);
            ReaderUtils.showToast(info);
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("key_auto_scroll_volume_edu", false);
        editor.apply();
    }

    /**
     * 提示退出自动滚动
     */
    public static void showExitTip() {
        Context context = ReaderUtils.getContext();
        if (context == null) {
            return;
        }

        String info = context.getResources()
                .getString(R$string.bdreader_auto_scroll_exit);
        ReaderUtils.showToast(info);
    }

    /**
     * 显示自动滚动首次的提示
     */
    public static void showFirstEdu() {
        Context context = ReaderUtils.getContext();
        if (context == null) {
            return;
        }

        // The flag is read and cleared together, so the first-time text appears on one call only.
        // Every later call shows the regular start text.
        boolean isFirstEdu = false;
        Context cxt = ReaderUtils.getContext();
        if (cxt != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(cxt);
            isFirstEdu = preferences.getBoolean("key_auto_scroll_menu_edu",
                    true);
            final SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("key_auto_scroll_menu_edu", false);
            editor.apply();
        }
        int id;
        if (isFirstEdu) {
            id = R$string.bdreader_auto_scroll_start_first;
        } else {
            id = R$string.bdreader_auto_scroll_start;
        }

        String info = context.getResources().getString(id);
        ReaderUtils.showToast(info);
    }

    /**
     * 停止自动滚动,回复到之前的状态
     * 操作：隐藏动画层
     */
    public static void hideAutoRead() {
        // State is reset before the null checks, so the flags are cleared even when the widget or
        // activity is missing.
        reset();

        final ZLAndroidWidget widget = ReaderUtils.getWidget();
        final FBReader activity = ReaderUtils.getReader();
        if (widget == null || activity == null) {
            return;
        }
        // 隐藏动画层
        widget.setAutoReadViewVisible(View.GONE);
        activity.ia();
        activity.oa();

        activity.Na();

        // Outside ad mode the widget's a() is called. In ad mode the shift-page controller records
        // its current page, and that step is skipped if the controller is null.
        if (!ShiftPageViewController.isAdModeActive()) {
            widget.a();
        } else {
            ShiftPageViewController adv = ReaderUtils.getShiftPageController();
            if (adv == null) {
                return;
            }
            adv.rememberCurrentPage();
        }
    }

    /**
     * 重置成默认状态
     */
    public static void reset() {
        // scrollDelta, savedOffset and speed keep their values.
        paused = false;
        running = false;
        scrollOffset = 0;
    }

    /**
     * 处理点击事件
     *
     * @param xDown x down
     * @param yDown y down
     * @param xUp   x up
     * @param yUp   y up
     * @return true-是滚动事件 false-不是
     */
    public static boolean handleTap(int xDown, int yDown, int xUp, int yUp) {
        // Cleared even when not running, so any tap ends a gesture-driven offset.
        scrollDelta = 0;

        // 只处理自动滚动对应的点击事件
        if (!running) {
            return false;
        }

        scrollDelta = 0;

        int deltaX = Math.abs(xUp - xDown);
        int deltaY = Math.abs(yUp - yDown);
        // Movement under 20 pixels on both axes counts as a tap. What is called next depends on
        // whether the menu is visible. A null menu or activity skips this step.
        if (deltaX < 20 && deltaY < 20) {
            MenuController menu = ReaderUtils.getMenuController();
            FBReader activity = ReaderUtils.getReader();
            if (menu != null && activity != null) {
                if (menu.isVisible()) {
                    activity.Na();
                } else {
                    activity.ra();
                }
            }
        }

        // Returns true whenever running, including for drags that were not taps.
        return true;
    }

    /**
     * 自动滚动中的showmenu
     */
    public static void setMenuVisible(boolean visible) {
        menuVisible = visible;
        if (!visible) {
            return;
        }

        // Showing the menu records the current position: scrollOffset in ad mode,
        // AutoReadState.offset otherwise. Hiding the menu leaves savedOffset as it was.
        savedOffset = ShiftPageViewController.isAdModeActive() ? scrollOffset : AutoReadState.offset;
    }

    public static void reportEvent(EventType etype,
                                   String... kvs) {
        // The reporter is fetched once and cached in the static field.
        if (AutoScroll.statsReporter == null) {
            AutoScroll.statsReporter = StatsManager.sInstance.reporter;
        }
        statsReporter.report(etype, kvs);
    }
}
