/*
 * Drives the text-to-speech player screen by reacting to the opening intent and to button presses.
 * Each action changes the shared PlayerManager state, tells ReaderVoiceController to start, stop
 * or move playback, is logged through ReaderTtsStats, and pushes text and play state into the
 * attached VoicePlayerView. Most state lives in singletons rather than in this object, so these
 * calls affect anything else reading PlayerManager, and view may be null, so UI updates check it
 * first. handleIntent takes one of three paths: reloading a book removed from the shelf, deferring
 * listed message types to the handler, or starting or refreshing playback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.searchbox.novel.reader.tts.widget.countdown.CountdownMenuView;

import core.common.novel.data.AccountManager;
import core.common.novel.data.BookInfo;
import core.common.novel.feature.tts.player.PlayerManager;

import java.util.List;

import org.json.JSONObject;

public class TtsReaderPresenter implements TtsPlayerContract {

    public VoicePlayerView view;
    public MenuPopup ttsMenu;
    public MenuPopup readerMenu;
    public MenuPopup countdownMenu;
    /**
     * handler is created lazily by getHandler. messageTypes lists the intent types that
     * handleIntent hands to the handler instead of acting on directly.
     */
    public Handler handler;
    public List<Integer> messageTypes;

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onTtsStop() {
        ReaderTtsStats.getInstance().clickTtsPrevChapter();
        ReaderVoiceController.getInstance().playFromBegin();
    }

    @Override
    public void onSleepTimerEnd() {
        ReaderTtsStats.getInstance().clickNextChapter();
        ReaderVoiceController.getInstance().playNext();
    }

    @Override
    public void onPageChanged() {
        ReaderVoiceController.getInstance().switchToHistoryChapter();
        updateBookInfo(false);
    }

    @Override
    public void onPlayerReady() {
        ReaderTtsStats.getInstance().clickTtsVip();
        TtsVipState.clicked = true;
        AppContext.openVipPage();
    }

    @Override
    public void handleIntent(Intent intent) {
        // The new-book flag decides how book info is refreshed here and, in updateMenuState,
        // whether playback restarts from scratch.
        boolean isNewBook = intent.getBooleanExtra("key_open_new_book", false);
        final String fromPage = intent.getStringExtra("key_from_page");
        ReaderVoiceController.getInstance().hideMainMenu();
        updateBookInfo(isNewBook);
        // 设置是否在书架
        if (view != null) {
            // The in-shelf flag is passed to setPlaying, the same call openNovelTab makes after
            // adding the book to the shelf.
            boolean isInShelfTemp = ShelfHelper.getInstance().isInShelf(PlayerManager.getInstance()
                    .currentBook);
            view.setPlaying(isInShelfTemp);
        }

        //设置发音人
        if (view != null) {
            Object text = ReaderMessageQuery.getInstance().query("READER_GET_MSG_TONE_TEXT", null);
            // A fixed voice name is used when the tone query returns anything other than a String,
            // including null.
            view.setErrorText(text instanceof String ? (String) text : "精品男声");
        }

        ReaderVoiceController.getInstance().notifyPlayerInfo(view);
        boolean isIntercept = false;

        // Applies when the player holds a book other than the current one and it was opened from
        // the shelf. If the shelf record for that book is marked removed, playback stops, the book
        // is reloaded through CommentCache, and the rest of the method is skipped.
        if (!PlayerManager.getInstance().isCurrentBook()) {
            //书架的操作
            if ("value_from_book_shelf".equals(PlayerManager.getInstance().fromPage)) {
                BookRecord adapterStatus = AudioStateChecker.findBookRecord(PlayerManager.getInstance().getBookId());
                if (adapterStatus != null && adapterStatus.isRemoved()) {
                    isIntercept = true;
                    ReaderVoiceController.getInstance().notifyVoiceEnd();
                    CommentCache.load(PlayerManager.getInstance().getBookId(), new BookReloadCallback(this));
                }
            }
        }
        if (!isIntercept) {
            int type = NovelUtils2.getIntentExtra(intent, "type", 0);
            // Listed types are posted to the handler 100 ms later, with the intent as payload. A
            // type already queued is not posted again, so repeated intents within that delay
            // collapse into one.
            if (messageTypes.contains(Integer.valueOf(type))) {
                isIntercept = true;
                if (!getHandler().hasMessages(type)) {
                    Message msg = getHandler().obtainMessage();
                    msg.what = type;
                    msg.obj = intent;
                    getHandler().sendMessageDelayed(msg, 100);
                }
            }

            if (!isIntercept) {
                // With the player idle, an intent not from the floating TTS menu shows the
                // refreshing state and starts reading, returning before the menu update. An intent
                // from the floating menu only syncs the notification and continues.
                if (!PlayerManager.getInstance().isActive()) {
                    if (!"value_from_tts_float_menu".equals(fromPage)) {
                        setRefreshingState();
                        startReading();
                        return;
                    }
                    syncNotification();
                }
                updateMenuState(isNewBook);
            }
        }
    }

    /**
     * Books of type 4 skip this entirely. A new book that is not the current one resets duration
     * and progress to 0 and starts reading. Otherwise the title is rewritten only while paused and
     * the player's book or chapter does not match.
     */
    public final void updateMenuState(boolean isNewBook) {
        BookInfo bi = PlayerManager.getInstance().getPlayingBook();
        if (bi != null && bi.type == 4) {
            return;
        }
        if (isNewBook) {
            if (!PlayerManager.getInstance().isCurrentBook()) {
                ReaderVoiceController.getInstance().notifyVoiceEnd();
                setRefreshingState();
                VoicePlaybackController.getInstance().setDuration(0);
                VoicePlaybackController.getInstance().setProgress(0);
                startReading();
                return;
            } else {
                if (!ReaderVoiceController.getInstance().paused ||
                        PlayerManager.getInstance().isChapterMatched()) {
                    return;
                }
            }
        } else {
            if (!ReaderVoiceController.getInstance().paused || (
                    PlayerManager.getInstance().isCurrentBook() &&
                            PlayerManager.getInstance().isChapterMatched())) {
                return;
            }
        }
        updateTitle();
    }

    public final void updateBookInfo(boolean isNewBook) {
        // The JSON is parsed only when a book and a view exist and extra is non-empty. Author and
        // cover come from extra, while title and chapter come from BookInfo. A malformed extra is
        // caught at construction, before any field is set, so the view is left unchanged.
        BookInfo bi = PlayerManager.getInstance().currentBook;
        if (bi != null && view != null) {
            String extra = bi.extra;
            if (!TextUtils.isEmpty(extra)) {
                try {
                    JSONObject json = new JSONObject(extra);
                    String bookTitle = bi.name;
                    String author = json.optString("author");
                    String cover = json.optString("cover_image_url");
                    String chapter = bi.chapterTitle;

                    if (!TextUtils.isEmpty(chapter)) {
                        view.setTitle(chapter);
                    }

                    if (!TextUtils.isEmpty(author) ||
                            !TextUtils.isEmpty(bookTitle)) {
                        // The pattern is used when either part is present, and optString yields an
                        // empty string for a missing key. For example, title A with no author
                        // gives 《A》· with nothing after it.
                        String desc = String.format("《%s》·%s", bookTitle, author);
                        view.setChapterName(desc);
                    }

                    if (!TextUtils.isEmpty(cover)) {
                        view.setDuration(cover);
                        view.setAuthor(cover);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The notification and play state are refreshed even when no book info could be shown.
        syncNotification();
        if (view != null) {
            view.setPlayerCallback(PlayerManager.getInstance().playState);
        }
    }

    /**
     * Reads the current PlayerManager state and writes the next one straight into the shared
     * field. PLAYING becomes PAUSE, and each of the four paused or stopped states becomes PLAYING,
     * each resuming in its own way. Any other state, such as REFRESHING, is ignored.
     */
    @Override
    public void togglePlayback() {
        PlayerManager.State state = PlayerManager.getInstance().playState;
        if (state == PlayerManager.State.PLAYING) { // 暂停阅读
            ReaderTtsStats.getInstance().clickTtsPause();
            PlayerManager.State newState = PlayerManager.getInstance().playState = PlayerManager.State.PAUSE;
            if (view != null) {
                view.setPlayState(newState);
                ReaderVoiceController.getInstance().stopVoice();
            }
        } else if (state == PlayerManager.State.PAUSE) {
            ReaderTtsStats.getInstance().clickTtsPlay();
            PlayerManager.State newState = PlayerManager.getInstance().playState = PlayerManager.State.PLAYING;
            if (view != null) {
                view.setPlayState(newState);
                if (view != null) {
                    // If a mobile-network reminder is due, resuming is deferred to the dialog's
                    // callback. Otherwise, TtsPlayManager starts playing when
                    // checkRewardExpired(true) returns true.
                    if (NovelUtils2.isMobileNetworkRemindDue()) {
                        ResumePlayCallback callback = new ResumePlayCallback(this);
                        NetworkRemindDialog.show(view.getContextActivity(), callback);
                    } else if (TtsPlayManager.getInstance().checkRewardExpired(true)) {
                        TtsPlayManager.getInstance().startPlay(view
                                .getContextActivity());
                    } else {
                        ReaderVoiceController.getInstance().stopSpeech();
                    }
                }
            }
        } else if (state == PlayerManager.State.PAUSE_PLAYING) {
            ReaderTtsStats.getInstance().clickTtsPlay();
            // PAUSE_PLAYING resumes the existing voice session and marks the view as refreshing
            // rather than playing.
            CommentCache.reset();
            PlayerManager.getInstance().playState = PlayerManager.State.PLAYING;
            if (view != null) {
                ReaderVoiceController.getInstance().resumeVoice();
                view.setPlayerCallback(PlayerManager.State.REFRESHING);
            }
        } else if (state == PlayerManager.State.STOP) {
            ReaderTtsStats.getInstance().clickTtsPlay();
            PlayerManager.State newState = PlayerManager.getInstance().playState = PlayerManager.State.PLAYING;
            if (view != null) {
                view.setPlayState(newState);
                startReading();
                ReaderTtsStats.getInstance().clickTtsPlay();
            }
        } else if (state == PlayerManager.State.STOP_WITH_CHAPTER_END) {
            ReaderTtsStats.getInstance().clickTtsPlay();
            PlayerManager.State newState = PlayerManager.getInstance().playState = PlayerManager.State.PLAYING;
            if (view != null) {
                view.setPlayState(newState);
                ReaderVoiceController.getInstance().playFromBegin();
            }
        }
    }

    @Override
    public void exitReader() {
        ReaderTtsStats.getInstance().clickFinishChapter();
        NovelAppHelper.getAppContext();
        // paused is reset before the close message and the player release, so the controller no
        // longer reports a paused session afterwards.
        ReaderVoiceController.getInstance().paused = false;
        MessageBus.getInstance().send("READER_MEG_CLOSE_READER", null);
        PlayerManager.getInstance().release();
        PlaySourceTracker.getInstance().clear();
    }

    @Override
    public void openNovelTab() {
        boolean isInShelfTemp = ShelfHelper.getInstance().isInShelf(PlayerManager.getInstance()
                .currentBook);
        BookInfo bi = PlayerManager.getInstance().currentBook;
        // A book already on the shelf opens the novel tab through a scheme and tears down
        // playback. Otherwise the book is added to the shelf, a toast is shown and the view is
        // marked, with playback left running.
        if (isInShelfTemp) {
            AudioStateChecker.openScheme("baiduboxapp://novel/openNovelTab?param=%7B%22fromaction%22%3A%22global_tts%22%2C%22tab%22%3A1000%7D");
            PlayerManager.getInstance().release();
            ReaderTtsStats.getInstance().clickGoToBookshelf();
            PlaySourceTracker.getInstance().clear();

        } else {
            ShelfHelper.getInstance().addToShelf(bi);
            NovelUtils.showAddedToShelfToast(true);
            if (view != null) {
                view.setPlaying(true);
            }
            ReaderTtsStats.getInstance().clickJoinBookshelf();
        }
    }

    @Override
    public void showSettings() {
        ReaderTtsStats.getInstance().showTtsSettingPanel();
    }

    @Override
    public void showSpeedMenu() {
        ReaderTtsStats.getInstance().clickTtsSpeed();
        MessageBus.getInstance().send("READER_MSG_SHOW_TTS_SPEED_MENU", null);
        ReaderTtsStats.getInstance().showTtsSpeedPanel();
    }

    @Override
    public void showToneMenu() {
        ReaderTtsStats.getInstance().clickTtsTone();
        MessageBus.getInstance().send("READER_MSG_SHOW_TONE_MENU", "false");
        ReaderTtsStats.getInstance().showTtsTonePanel();
    }

    @Override
    public void showCountdownMenu() {
        ReaderTtsStats.getInstance().clickTimingTts();
        // The countdown menu is built once on the application context and also stored in
        // TtsMenuHolder. detachView clears the holder's copy but not this field, so later calls
        // here keep showing the same instance.
        if (countdownMenu == null) {
            TtsMenuHolder.countdownMenu = new CountdownMenuView(NovelAppHelper.getAppContext());
            countdownMenu = TtsMenuHolder.countdownMenu;
        }
        countdownMenu.show();
        ReaderTtsStats.getInstance().showTtsTimePanel();
    }

    @Override
    public void stopPlayback() {
        // The position is saved unless the player holds the current book and is paused. The
        // controller stores it, and if the player reports a non-empty position, that position and
        // the offset are written into BookInfo and persisted.
        if (!(PlayerManager.getInstance().isCurrentBook() &&
                ReaderVoiceController.getInstance().paused)) {
            if (PlayerManager.getInstance().currentBook != null) {
                ReaderVoiceController.getInstance().storePosition();
            }

            BookInfo thisBook = PlayerManager.getInstance().currentBook;
            if (thisBook != null) {
                String data = PlayerManager.getInstance().getPlayPosition();
                if (!TextUtils.isEmpty(data)) {
                    thisBook.position = data;
                    thisBook.offset = PlayerManager.getInstance().getPlayOffset();
                    BookInfoStore.getInstance()
                            .save(NovelAppHelper.getAppContext(), thisBook, false);
                }
            }
        }

        // The exit task runs on a new thread with the current time as its id. The player is
        // released right after start, without waiting for that thread.
        final long id = System.currentTimeMillis();
        Thread thread = new Thread(
                new ExitTtsTask(this, id));
        thread.start();
        PlayerManager.getInstance().release();
        ReaderTtsStats.getInstance().clickTtsShowOriginal();
    }

    @Override
    public void startProgressSync() {
        ReaderVoiceController manager = ReaderVoiceController.getInstance();
        manager.storePosition();
        // The position is stored synchronously before the sync task is posted under the name
        // TtsSyncProgress.
        NovelUtils.postTask(
                new SyncProgressTask(manager), "TtsSyncProgress", 3);
    }

    @Override
    public void startSpeaking() {
        ReaderTtsStats.getInstance().clickCatalog();
        // The catalog menu is fetched once and cached in ttsMenu.
        if (ttsMenu == null) {
            ttsMenu = CatalogMenuManager.getInstance().getMenu();
        }
        ttsMenu.show();
        ReaderTtsStats.getInstance().showTtsCatalogPanel();
    }

    public final void setRefreshingState() {
        // Only an idle player is switched to REFRESHING, so an active session's state is not
        // overwritten here.
        if (!PlayerManager.getInstance().isActive()) {
            PlayerManager.State newState = PlayerManager.getInstance().playState = PlayerManager.State.REFRESHING;
            if (view != null) {
                view.setPlayerCallback(newState);
            }
        }
    }

    public final String getDescription() {
        Context ctx = NovelAppHelper.getAppContext();
        AccountManager am = AccountManager.get(ctx);
        return am.getDescription();
    }

    public final void updateTitle() {
        if (view != null) {
            String title;
            // For the current book only the account description is shown. For another book its
            // name in title marks comes first, e.g. book X gives 《X》 followed by the description.
            if (PlayerManager.getInstance().isCurrentBook()) {
                title = getDescription();
            } else {
                title = Strings.builder("《").append(PlayerManager.getInstance().getBookName()).append("》")
                        .append(getDescription()).toString();
            }
            view.setProgressText(title);
        }
    }

    @Override
    public void closeReader() {
        VoicePlayerView playerView = PlayerManager.getInstance().playerView;
        // The player's activity is finished only if the view still has one, and the voice session
        // is ended either way.
        if (playerView != null && playerView.getContextActivity() != null) {
            playerView.getContextActivity().finish();
        }
        ReaderVoiceController.getInstance().notifyVoiceEnd();
        VoicePlaybackController.getInstance().toJson();
    }

    @Override
    public void detachView(VoicePlayerView playerView) {
        PlayerManager playerManager = PlayerManager.getInstance();
        // The player view reference is cleared only when it is the one being detached, so a newer
        // view already registered is kept. The shared menu references are cleared unconditionally.
        if (playerView == playerManager.playerView) {
            playerManager.playerView = null;
        }
        NovelUtils.sharedState = null;
        ToneMenuManager.getInstance().menuView = null;
        TtsMenuHolder.countdownMenu = null;
        if (TtsMenuHolder.listenerHolder != null) {
            TtsMenuHolder.listenerHolder.listener = null;
        }
        SpeedMenuManager.getInstance().menuView = null;
        CatalogMenuManager.getInstance().menuView = null;
    }

    public final void syncNotification() {
        ReaderVoiceController.getInstance().refreshVoice();
        int duration = PlayerManager.getInstance().getDuration();
        // A duration of 0 or less leaves the stored duration as it was and passes true to
        // updateProgressView.
        if (duration > 0) {
            VoicePlaybackController.getInstance().setDuration(duration);
        }
        VoicePlaybackController.getInstance().updateProgressView(duration <= 0);
    }

    public final void startReading() {
        if (view == null) return;
        // Without a view nothing starts. With a mobile-network reminder due, reading starts only
        // through the dialog's callback.
        if (NovelUtils2.isMobileNetworkRemindDue()) {
            ShelfRefreshCallback callback =
                    new ShelfRefreshCallback(this);
            NetworkRemindDialog.show(view.getContextActivity(), callback);
        } else {
            ReaderVoiceController.getInstance().startVoice();
        }
    }

    public final Handler getHandler() {
        // Handler(Callback) binds to the calling thread's Looper, so the first call must come from
        // a thread that has one.
        if (handler == null) {
            handler = new Handler(new TtsMenuMessageHandler(this, null));
        }
        return handler;
    }

}
