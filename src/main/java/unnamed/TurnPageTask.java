/*
 * Turns the reader page through the stored controller. If the player is playing, it posts
 * READER_MEG_DISABLE_TURN_PAGE and plays the previous item. In every case, the shared
 * ReaderVoiceController instance then moves to its position.
 */
package unnamed;

import com.novel.core.sdk.tts.player.PlayerManager;

public class TurnPageTask implements Runnable {
    public final ReaderVoiceController pageTurner;

    public TurnPageTask(ReaderVoiceController pageTurner) {
        this.pageTurner = pageTurner;
    }

    @Override
    public void run() {
        this.pageTurner.turnPage();
        if (PlayerManager.getInstance().playing) {
            MessageBus.getInstance().post("READER_MEG_DISABLE_TURN_PAGE", null);
            VoicePlaybackController.getInstance().playPrevious();
        }
        ReaderVoiceController.getInstance().gotoPosition();
    }
}
