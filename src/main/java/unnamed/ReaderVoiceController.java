/*
 * Coordinates voice playback for the reader through one lazily created shared instance. It drives
 * the reader with string-keyed messages on the message bus and reads from it through the query
 * bus, reads and writes playback state on the player manager, and leaves panel and progress work
 * to the voice playback controller. Many actions are posted to the main thread as small tasks
 * built around this controller. saveState and resumeVoice work as a pair: the first snapshot of
 * chapter id, index and source URL is kept until resumeVoice uses it once to restart voice.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import novel.core.lib.model.NovelChapterInfo;
import novel.core.lib.model.PayPreviewChapter;
import novel.core.lib.reader.download.task.model.TranscodeModel;
import novel.core.lib.reader.voice.player.PlayerManager;
import novel.core.lib.reader.widget.toast.TempFreeToast;

import org.json.JSONObject;

public class ReaderVoiceController implements PlaybackListener {

    /**
     * Shared instance, created on first call to getInstance.
     */
    public static ReaderVoiceController instance;

    public int stateCode;
    public int startIndex;
    public int endIndex;
    public int offset;
    public String savedChapterId;
    public int savedChapterIndex;
    public String savedSourceUrl;
    /**
     * True between saveState and resumeVoice; while it is set, further saveState calls keep the
     * first snapshot.
     */
    public boolean stateSaved;
    public Activity activity;
    /**
     * Starts true; isPlayerEnabled also returns true whenever NovelAppHelper.isDebug is set,
     * whatever this field holds.
     */
    public boolean playerEnabled = true;
    public boolean sessionActive = false;
    public boolean suspended = false;
    public boolean voiceStarted = false;
    public boolean resumePending = false;
    public ReaderVoiceObserver observer;

    public ReaderVoiceController() {

        // The field has no initializer, so every new controller creates its own observer here and
        // adds it to the registry's observer list.
        if (observer == null) {
            observer = new ReaderVoiceObserver();
        }
        VoiceObserverRegistry.getInstance().observers.add(observer);
        this.playerEnabled = true;
    }

    public static ReaderVoiceController getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from creating two controllers.
        if (instance == null) {
            synchronized (ReaderVoiceController.class) {
                if (instance == null) {
                    instance = new ReaderVoiceController();
                }
            }
        }
        return instance;
    }

    /**
     * Static setter that returns the value it stored, so a caller can set and test in one
     * expression.
     */
    public static boolean setSessionActive(ReaderVoiceController controller, boolean active) {
        controller.sessionActive = active;
        return active;
    }

    public void onActivityCreated(Context activity) {
        // An Exception from the playback controller is logged as text and not rethrown, so it does
        // not propagate into the activity's lifecycle callback.
        try {
            VoicePlaybackController.getInstance().init(activity);
        } catch (Exception e2) {
            ExceptionLogger.log(e2.toString());
        }
    }

    public void onActivityResumed(Activity activity) {
        try {
            VoicePlaybackController.getInstance().onError();
        } catch (Exception e2) {
            ExceptionLogger.log(e2.toString());
        }
    }

    public void onActivityPaused(Context activity) {
        try {
            VoicePlaybackController.getInstance().onFinish();
        } catch (Exception e2) {
            ExceptionLogger.log(e2.toString());
        }
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public void onDetach() {
        // Only when nothing is playing are the session flag, activity reference and auto play
        // cleared; detaching during playback leaves them as they were.
        if (!NovelAppUtils.isVoicePlaying()) {
            sessionActive = false;
            activity = null;
            VoicePlaybackController.getInstance().setAutoPlay(false);
        }
    }

    public void notifyPlayerInfo(VoicePlayerView view) {
        if (view == null) {
            return;
        }
        String bdSourceUrl = PlayerManager.getInstance().getSourceUrl();

        // An empty or null source URL leaves the view untouched.
        if (TextUtils.isEmpty(bdSourceUrl)) {
            return;
        }

        boolean isHttpUrl = NovelAppUtils.isHttpUrl(bdSourceUrl);

        TranscodeModel model = ModelRegistry.findByName(bdSourceUrl);

        // An HTTP source gives 0 even if a transcode model is registered for it, a non-HTTP source
        // with a registered model gives 1, and anything else stays at -1.
        int state = -1;
        if (isHttpUrl) {
            state = 0;
        } else if (model != null) {
            state = 1;
        }

        view.setButtonEnabled(state, PlayerManager.getInstance().isLocalBook());
    }

    public void resetPlayer() {
        VoicePlaybackController.getInstance().resetAutoPlay();
    }

    public void refreshVoice() {
        NovelUtils.runOnMainThread(new RefreshVoiceTask(this));
    }

    public void resumeVoice() {
        if (!this.stateSaved) {
            return;
        }
        // The flag is cleared before the book info check, so a snapshot is consumed once even when
        // there is no book info to restart.
        this.stateSaved = false;
        NovelChapterInfo bookInfo = PlayerManager.getInstance().bookInfo;
        if (bookInfo != null) {
            notifyVoiceEnd();
            // Saved values replace the book info only when usable: a negative index or an empty id
            // or URL keeps the current value, so a saved index of -1 leaves bookInfo.chapterIndex
            // as it was.
            if (this.savedChapterIndex >= 0) {
                bookInfo.chapterIndex = this.savedChapterIndex;
            }
            if (!TextUtils.isEmpty(this.savedChapterId)) {
                bookInfo.chapterId = this.savedChapterId;
            }
            if (!TextUtils.isEmpty(this.savedSourceUrl)) {
                bookInfo.sourceUrl = this.savedSourceUrl;
            }
            String jsonInfo = bookInfo.toJson().toString();
            MessageBus.getInstance().post("READER_MSG_TYPE_START_VOICE", jsonInfo);
        }
    }

    public boolean hasNextData(int start) {
        // The reader answers through the query bus; any reply that is not a Boolean, null
        // included, counts as no next data.
        Object obj = ReaderQueryBus.getInstance().query("READER_GET_HAS_NEXT_DATA", String.valueOf(start));

        if (obj != null && obj instanceof Boolean) {
            return (Boolean) obj;
        }
        return false;
    }

    public void startVoice() {
        NovelChapterInfo bookInfo = PlayerManager.getInstance().bookInfo;

        if (bookInfo != null) {

            String jsonInfo = bookInfo.toJson().toString();

            MessageBus.getInstance().post("READER_MSG_TYPE_START_VOICE", jsonInfo);
            // voiceStarted is set and the view switched to refreshing only when there was book
            // info to send.
            this.voiceStarted = true;
            notifyRefreshing();
        }
    }

    public void startOldVoice() {
        MessageBus.getInstance().post("READER_MSG_START_OLD_VOICE", null);
    }

    public void notifyRefreshing() {
        VoicePlayerView view = PlayerManager.getInstance().playerView;

        if (view != null) {
            // The assignment inside the call sets the manager's play state to REFRESHING and
            // passes it to the view in one step, so the state changes only when a view exists.
            view.setPlayState(PlayerManager.getInstance().playState = PlayerManager.PlaybackState.REFRESHING);
        }
    }

    public void startPlaying(VoicePlayerView view) {
        if (view != null) {
            PlayerManager playerManager = PlayerManager.getInstance();
            String title = playerManager.getBookTitle();

            if (!TextUtils.isEmpty(title)) {
                view.setTitle(title);
            }
            view.setChapterName(ChapterHistory.getInstance().getChapterName(PlayerManager.getInstance().bookInfo));
            view.setPlayState(PlayerManager.PlaybackState.PLAYING);
        }
        // The started flag and PLAYING state are set even for a null view; notifyPlayerInfo then
        // returns at once.
        getInstance().voiceStarted = true;
        PlayerManager.getInstance().playState = PlayerManager.PlaybackState.PLAYING;
        notifyPlayerInfo(view);
    }

    public void storePosition() {
        MessageBus.getInstance().post("READER_MSG_STORE_POSITION", null);
    }

    public void stopVoice() {
        // The store-position message is posted before the stop task is queued for the main thread.
        storePosition();
        NovelUtils.runOnMainThread(new StopVoiceTask(this));
    }

    public void pauseVoice() {
        NovelUtils.runOnMainThread(new PauseVoiceTask(this));
    }

    public void notifyVoiceEnd() {
        NovelUtils.runOnMainThread(new VoiceEndTask(this));
    }

    public void stopSpeech() {
        NovelUtils.runOnMainThread(new StopSpeechTask(this));
    }

    public void repaintIfReady() {
        // Repainting is requested only when the player is both prepared and its page is ready.
        if (PlayerManager.getInstance().isPrepared() && PlayerManager.getInstance().isPageReady()) {
            MessageBus.getInstance().post("READER_MSG_RESET_AND_REPAINT", null);
        }
    }

    public PayPreviewChapter getPayPreviewChapter() {
        Object obj = ReaderQueryBus.getInstance().query("READER_GET_MSG_PAY_PREVIEW_CHAPTER", null);

        if (obj != null && obj instanceof PayPreviewChapter) {
            return (PayPreviewChapter) obj;
        }

        return null;
    }

    public void hideMainMenu() {
        MessageBus.getInstance().post("READER_MSG_HIDE_MAIN_MENU_VIEW", null);
        dismissPanel();
    }

    public void dismissPanel() {
        if (isPlayerEnabled()) {
            VoicePlaybackController.getInstance().dismiss();
        }
    }

    public boolean isPlayerEnabled() {
        return playerEnabled || NovelAppHelper.isDebug;
    }

    public boolean isVoiceMode() {
        return PlayerManager.getInstance().isVoiceMode();
    }

    public void prepare() {}

    public void reportCurrentPage() {
        if (PlayerManager.getInstance().playerView != null) {
            int pageIndex = PlayerManager.getInstance().getPageIndex();

            // Page indexes of zero or below are not reported.
            if (pageIndex > 0) {
                VoicePlaybackController.getInstance().reportPage(pageIndex);
            }
        }
    }

    public void playNext() {
        // Data is checked from the chapter after the current one; when the check fails
        // checkNetwork has already stopped voice, so the next task is not queued.
        if (!checkNetwork(PlayerManager.getInstance().getChapterIndex() + 1)) {
            return;
        }

        NovelUtils.runOnMainThread(new PlayNextTask(this));
    }

    public void playPrevious() {
        NovelUtils.runOnMainThread(new PlayPreviousTask(this));
    }

    public final boolean checkNetwork(int startPosition) {
        // Playback is blocked only when the network is down and the reader has no data from
        // startPosition on, so data already loaded keeps voice going offline; a blocked check
        // shows a network-disconnected toast and stops voice.
        if (!AudioManager2.instance.isNetworkAvailable(NovelAppHelper.getAppContext()) && !getInstance().hasNextData(
                startPosition)) {
            TempFreeToast.makeText(NovelAppHelper.getAppContext(), "网络已断开，请检查网络设置").show(false);

            ReaderVoiceController.getInstance().stopVoice();
            return false;
        }
        return true;
    }

    public void playFromBegin() {
        // Data is checked from the chapter before the current one, so a current index of 5 checks
        // 4.
        if (!checkNetwork(PlayerManager.getInstance().getChapterIndex() - 1)) {
            return;
        }

        NovelUtils.runOnMainThread(new PlayFromBeginTask(this));
    }

    public void playMessage(String bookId, String msg) {
        // The position is snapshotted first so resumeVoice can come back to it after the message;
        // a snapshot already taken is kept.
        ReaderVoiceController.getInstance().saveState();
        PlayerManager.getInstance().playState = PlayerManager.PlaybackState.PAUSE_PLAYING;

        JSONObject params = new JSONObject();

        // A failing put is printed and the message is still posted with whatever fields were
        // added.
        try {
            params.put("id", bookId);
            params.put("message", msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MessageBus.getInstance().post("READER_MSG_PLAY_MESSAGE", params.toString());
    }

    public void gotoPosition() {
        // Jumping to the position is requested only once the player is prepared.
        if (PlayerManager.getInstance().isPrepared()) {
            MessageBus.getInstance().post("READER_MSG_GOTO_POSITION", null);
        }
    }

    public void switchToHistoryChapter() {
        NovelChapterInfo historyChapter = PlayerManager.getInstance().getHistoryChapter();

        if (historyChapter != null) {
            // The history chapter replaces the current book info and is saved to chapter history
            // before startVoice sends it to the reader.
            PlayerManager.getInstance().bookInfo = historyChapter;
            ChapterHistory.getInstance().save(historyChapter);
            startVoice();
        }
    }

    public void sendCurrentText() {
        VoicePlayerView view = PlayerManager.getInstance().playerView;
        if (view == null) {
            return;
        }
        String newTitle = PlayerManager.getInstance().getBookTitle();

        if (!TextUtils.isEmpty(newTitle)) {
            view.setTitle(newTitle);
        }
    }

    public void saveState() {
        // First snapshot wins: while stateSaved is true, later calls change nothing.
        if (!this.stateSaved) {
            this.stateSaved = true;
            this.savedChapterId = PlayerManager.getInstance().getChapterId();
            this.savedChapterIndex = PlayerManager.getInstance().getChapterIndex();
            this.savedSourceUrl = PlayerManager.getInstance().getSourceUrl();
        }
    }

}
