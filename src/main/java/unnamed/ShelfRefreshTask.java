/*
 * When run, sends the listener's current player info to the voice controller, then shows the tone
 * menu. The info is read at run time, not when the task was made.
 */
package unnamed;

public class ShelfRefreshTask implements Runnable {

    public final VipStatusListener listener;

    public ShelfRefreshTask(VipStatusListener vipStatusListener) {
        this.listener = vipStatusListener;
    }

    @Override
    public void run() {
        ReaderVoiceController.getInstance().notifyPlayerInfo(this.listener.state.playerInfo);
        ToneMenuManager.getInstance().showToneMenu(true);
    }
}
