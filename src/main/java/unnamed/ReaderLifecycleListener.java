/*
 * Reacts to reader lifecycle events by updating or tearing down shared singletons. A state change
 * may switch the current bookmark. Closing the reader clears the bookmark, page-cache,
 * view-tracking and reader-state holders. Destroying it also cancels the pending task and the
 * reading timer and flushes reading stats, and skin events bind or unbind views in the view
 * tracker.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import java.util.concurrent.ConcurrentHashMap;

import com.common.novel.reader.Bookmark;

public final class ReaderLifecycleListener extends ReaderLifecycleCallback
{
    @Override
    public void onStateChanged(final int width1, final int height1, final int width2, final int height2) {
        // A bookmark is looked up only when the fourth argument differs from the second; if none
        // matches, the previous current bookmark stays.
        if (height2 != height1) {
        	final Bookmark doc = ConstantsHolder3.INSTANCE.findBookmark(height2);
            if (doc != null) {
                ConstantsHolder3.INSTANCE.currentBookmark = doc;
            }
        }
    }
    
    @Override
    public void onReaderClosed(final Context context) {
        ConstantsHolder3.INSTANCE.clear();
        // The page cache map may be null, so it is checked before clearing.
        final ConcurrentHashMap<String, PageEntry> cacheMap = PageCacheManager.getInstance().pageCache;
        if (cacheMap != null) {
            cacheMap.clear();
        }
        ReaderViewTracker.getInstance().clear();
        // reset runs before update(true, ""), so the final state is the one that update sets.
        ReaderStateHolder.INSTANCE.reset();
        ReaderStateHolder.INSTANCE.update(true, "");
    }
    
    @Override
    public void onReaderDestroyed(final Context context) {
        ReaderViewTracker.getInstance().clear();
        if (ReaderTaskManager.getInstance().task != null) {
            ReaderTaskManager.getInstance().task.cancel();
        }
        final ReadingTimer timerHolder = ReadingTimer.current;
        if (timerHolder != null) {
            final CountDownTimer timer = timerHolder.countDownTimer;
            if (timer != null) {
                timer.cancel();
            }
        }
        // Cleared after the timer is cancelled, so the static field no longer holds a finished
        // timer.
        ReadingTimer.current = null;
        ReadingStats.flush();
    }
    
    @Override
    public void onSkinApplied(final String skinName, final View view, final boolean switchBack) {
        // true binds the view under the skin name; false removes the view's binding whatever the
        // skin name.
        if (switchBack) {
            ReaderViewTracker.getInstance().bind(skinName, view);
        }
        else {
            ReaderViewTracker.getInstance().unbind(view);
        }
    }
}
