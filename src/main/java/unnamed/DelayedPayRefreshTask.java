/*
 * Waits 200 ms on whatever thread runs it, then hides the voice reader's main menu and calls its
 * gotoPosition.
 */
package unnamed;

import android.os.SystemClock;

public class DelayedPayRefreshTask implements Runnable {

    public DelayedPayRefreshTask(VoicePlayer voicePlayer) {}

    @Override
    public void run() {
        SystemClock.sleep(200);
        ReaderVoiceController.getInstance().hideMainMenu();
        ReaderVoiceController.getInstance().gotoPosition();
    }
}
