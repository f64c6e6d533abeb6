/*
 * Lazily created singleton that drives the voice player screen. It sets the reader manager's
 * playback state for play, pause and stop, pushes duration and progress in seconds to the player
 * view as numbers and formatted text, and handles seek bar drags and throttled next/previous
 * requests. Static autoPlay and pendingIndex carry a requested restart between calls. Construction
 * registers for TTS state events and initializes a network processor, and each view update checks
 * for a null player view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.SeekBar;

import app.core.novel.book.NovelChapterInfo;
import app.core.novel.reader.voice.manager.ReaderManager;

import com.baidu.searchbox.novel.reader.tts.processor.NetworkProcessor;

import org.json.JSONObject;

/**
 * 播放控制器，播放/暂停停以及播放进度跳转与控制
 */
public class VoicePlaybackController implements SeekBar.OnSeekBarChangeListener, PlaybackListener {
    /**
     * Last progress shown, in seconds; setProgress skips a value equal to it.
     */
    public int progress = 0;
    /**
     * Duration in seconds; progress shown on the view is capped to it.
     */
    public int duration = 0;
    public int mode;
    /**
     * Cleared when a seek bar drag starts.
     */
    public boolean tracking = true;
    /**
     * Set by playAt and setAutoPlay, cleared by resetAutoPlay; being static, it is shared rather
     * than per instance.
     */
    public static boolean autoPlay;
    public static VoicePlaybackController instance;
    /**
     * Index stored by playAt, -1 until then.
     */
    public static int pendingIndex = -1;
    /**
     * Time of the last accepted next or previous request, used for a one-second throttle.
     */
    public long lastSkipTime;
    public String bookId = null;
    /**
     * These three strings are the category value and the JSON keys used by toJson.
     */
    public String categoryValue = "novel";
    public String categoryKey = "category";
    public String idKey = "id";
    public NetworkProcessor networkProcessor;
    public boolean timerEnabled = false;
    public boolean loaded = false;

    public VoicePlaybackController() {
        PlaybackCallbackAdapter callback = new PlaybackCallbackAdapter(this);
        EventBus.Holder.get().register(this, TtsStateEvent.class,
                new EventHandler2(callback));
        if (networkProcessor == null) {
            networkProcessor =
                    new NetworkProcessor(NovelAppHelper.getAppContext());
        }
        networkProcessor.init();
    }

    public void init(Context context) {
        CommentCache.prepare();
    }

    public void onActivityResumed(Activity cx) {
        CommentCache.prepare();
        // Nothing happens unless the voice controller has a restart pending. Without autoPlay, it
        // returns unless the current book has type 4 and the cache is available.
        if (ReaderVoiceController.getInstance().restartPending) {
            NovelChapterInfo chapter;
            if (!autoPlay) {
                chapter = ReaderManager.getInstance().getBookInfo();
                boolean downloaded = chapter != null && chapter.bookType == 4;
                if (!downloaded || !CommentCache.isAvailable()) {
                    return;
                }
            }
            if (timerEnabled) {
                NovelAppHelper.getAppContext();
                Integer value = DimensionUtils.dpToPx(20.0f);
                Integer position = pendingIndex + 8;
                chapter = ReaderManager.getInstance().getBookInfo();
                if (chapter != null) {
                    int type = chapter.bookType;
                }
            }
        }
    }

    public void resetAutoPlay() {
        autoPlay = false;
        // Playback restarts only when nothing is playing and the audio checker allows it.
        if (ReaderManager.getInstance().isPlaying()) {
            return;
        }
        if (AudioStateChecker.canPlay()) {
            CommentCache.restartPlay();
        }
    }

    public void notifyBookChanged(String title) {
        // Both notify methods only post a task to the main thread; this one posts a
        // ChapterChangeTask with the title.
        Runnable task = new ChapterChangeTask(this, title);
        NovelUtils.runOnMainThread(task);
    }

    public void notifyChapterChanged(String title) {
        Runnable task = new BookChangeTask(this, title);
        NovelUtils.runOnMainThread(task);
    }

    @Override
    public void onStateChanged(boolean playing, boolean paused) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onRelease() {

    }

    /**
     * 设置章节片段的总时长
     *
     * @param durationSecond 秒为单位
     */
    public void setDuration(int durationSecond) {
        // -1 means an unknown duration, and the previous value is kept.
        if (durationSecond == -1) {
            return;
        }
        VoicePlayerView view = ReaderManager.getInstance().playerView;
        duration = durationSecond;
        if (view != null) {
            view.setDuration(durationSecond);
            // Seconds are turned into milliseconds for formatting: 90 becomes 90000.
            String durationText = CommentCache.formatTime(duration * 1000);
            view.setDurationText(durationText);
        }
    }

    /**
     * 允许播放
     */
    public void play() {
        // play, pause and stop each set the shared playback state and then call one method on the
        // NoOpCallbacks instance.
        ReaderManager.getInstance().playbackState = ReaderManager.PlaybackState.PLAYING;
        NoOpCallbacks.getInstance().onStop();
    }

    public void setDurationFromText(String input) { //input 段落时长
        // Null or non-numeric input leaves -1, so the update is skipped; a literal "-1" is skipped
        // the same way.
        int durationSecond = -1;
        try {
            durationSecond = Integer.parseInt(input);
        } catch (Exception ignore) {
        }

        if (durationSecond == -1) {
            return;
        }
        VoicePlayerView view = ReaderManager.getInstance().playerView;

        duration = durationSecond;
        if (view != null) {
            view.setDuration(duration);
            String durationText = CommentCache.formatTime(duration * 1000);
            view.setDurationText(durationText);
        }

    }

    /**
     * 将进度更新到view进度条
     */
    public void setProgress(int progress) {
        VoicePlayerView view = ReaderManager.getInstance().playerView;
        int duration = this.duration;
        if (progress > duration) { // 如果上报时长超过预估时长
            progress = duration;
        }
        // Example: duration 120 and a report of 130 is capped to 120; another 120 then returns
        // here without a redraw.
        if (this.progress == progress) {
            return;
        }
        this.progress = progress;
        if (view != null) {
            view.setSpeed(progress);
            view.setBookName(CommentCache.formatTime(progress * 1000));
        }
        // At the end of the segment the view is switched to paused, unless the guide helper says
        // TTS should continue for this book.
        if (!TtsGuideHelper.shouldContinueTts(bookId) && progress >= duration && view != null) {
            view.setPlaybackState(ReaderManager.PlaybackState.PAUSE);
        }
    }

    /**
     * Redraws the stored progress, capped to duration, without changing it; a true flag also
     * redraws the duration.
     */
    public void updateProgressView(boolean flag) {
        VoicePlayerView view = ReaderManager.getInstance().playerView;
        int progress = this.progress;
        int duration = this.duration;
        if (progress > duration) {
            progress = duration;
        }

        if (view != null) {
            view.setSpeed(progress);
            view.setBookName(CommentCache.formatTime(progress * 1000));
            if (flag) {
                view.setDuration(duration);
                String durationText = CommentCache.formatTime(duration * 1000);
                view.setDurationText(durationText);
            }
        }

    }

    public void playAt(int index, Activity act) {
        NovelChapterInfo book = ReaderManager.getInstance().getBookInfo();

        // Type 4 books are ignored; otherwise the index is stored, autoPlay is set and playback
        // restarts.
        if (book != null && book.bookType == 4) {
            return;
        }

        pendingIndex = index;
        autoPlay = true;
        CommentCache.restartPlay();
    }

    public void pause() {
        ReaderManager.getInstance().playbackState = ReaderManager.PlaybackState.PAUSE;
        NoOpCallbacks.getInstance().onEnd();
    }

    public void playNext() {
        // Requests within one second of the last accepted one are dropped: taps at 0 and 800 ms
        // post once, and a tap at 1200 ms posts again.
        if ((System.currentTimeMillis() - lastSkipTime) > 1000L) {
            lastSkipTime = System.currentTimeMillis();
            MessageBus.getInstance().post("READER_MSG_PLAY_NEXT", null);
        }
    }

    public void playPrevious() {
        if ((System.currentTimeMillis() - lastSkipTime) > 1000L) {
            lastSkipTime = System.currentTimeMillis();
            MessageBus.getInstance().post("READER_MSG_PLAY_PREVIOUS", null);
        }
    }

    public void reset() {
    }

    public void stop() {
        ReaderManager.getInstance().playbackState = ReaderManager.PlaybackState.STOP;
        NoOpCallbacks.getInstance().onRefresh();
    }

    public void setAutoPlay(boolean value) {
        autoPlay = value;
    }

    public int pageOf(int index) {
        // Groups indexes by five: 0 to 4 give 0, and 12 gives 2.
        return index / 5;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are handled; progress set from code is ignored.
        if (fromUser == false) {
            return;
        }
        Runnable task = new PageIndexRunnable(this, progress);
        NovelUtils.runOnMainThread(task);
        VoicePlayerView view = ReaderManager.getInstance().playerView;
        if (view != null) {
            String progressStr = CommentCache.formatTime(progress * 1000);
            String durationText = CommentCache.formatTime(duration * 1000);
            // Example: 65 of 300 seconds formats 65000 and 300000 ms and joins the two texts with
            // "/".
            view.showMessage(progress, duration, TextJoiner.join(progressStr, "/", durationText));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void toJson() {
        JSONObject json = new JSONObject();
        // A JSON error is printed and swallowed.
        try {
            json.put(idKey, bookId);
            json.put(categoryKey, categoryValue);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static VoicePlaybackController getInstance() {
        // The second null check inside the class lock stops two racing first callers from both
        // building an instance.
        if (instance == null) {
            synchronized (VoicePlaybackController.class) {
                if (instance == null) {
                    instance = new VoicePlaybackController();
                }
            }
        }
        return instance;
    }
}
