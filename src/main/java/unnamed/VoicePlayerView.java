/*
 * Contract for the voice player screen: callers push book details, cover, progress, speed, timing,
 * messages and playing, buffering or loading states into it. They enable or disable single buttons
 * by id, set its listener and add or remove PlayerManager listeners through it.
 */
package unnamed;

import android.app.Activity;

import app.base.novel.reader.tts.player.PlayerManager;

public interface VoicePlayerView {
    Activity getContextActivity();

    void setCoverUrl(String url);

    void setSpeed(int speed);

    void setTimeText(String text);

    void close();

    void setBookName(String name);

    void setProgress(int progress);

    void showMessage(int code, int type, String message);

    void setAuthor(String author);

    void setProgressText(String text);

    void setButtonEnabled(int button, boolean enabled);

    void setChapterName(String name);

    void setDuration(String duration);

    void setListener(PlayerViewListener listener);

    void setPlaying(boolean playing);

    void setPlayerCallback(PlayerManager.Listener listener);

    void setTitle(String title);

    void setBuffering(boolean buffering);

    void setErrorText(String text);

    void setLoading(boolean loading);

    void removePlayerCallback(PlayerManager.Listener listener);
}
