/*
 * Adjusts network monitoring and reader state for voice playback according to the manager's mode
 * B. In NORMAL_READER mode it registers a connectivity receiver, turns monitoring on or off from
 * the current network state, and calls y(). In PRIATED_READER mode it may update the reader's
 * voice state, turns monitoring off and calls x(); any other mode does nothing.
 */
package unnamed;

import android.content.IntentFilter;

import novel.core.sdk.reader.AccountManager;
import novel.core.sdk.reader.ReaderController;

import org.geometerplus.fbreader.fbreader.VoicePlayManager;

public class VoicePlayStateRunnable implements Runnable {
    public final VoicePlayManager manager;
    public final boolean notifyReader;

    public VoicePlayStateRunnable(VoicePlayManager voicePlayManager, boolean z) {
        this.manager = voicePlayManager;
        this.notifyReader = z;
    }

    @Override
    public void run() {
        ReaderController controller = AccountManager.getInstance(this.manager.m_2).readerController;
        if (this.manager.B == VoicePlayManager.l.NORMAL_READER) {
            if (VoiceNetworkMonitor.getInstance().resetRetry) {
                VoicePlaySettings.retryCount = 0;
            }
            VoiceNetworkMonitor monitor = VoiceNetworkMonitor.getInstance();
            // Without a monitor context no receiver is registered and registered keeps its old
            // value.
            if (monitor.context != null) {
                monitor.registered = true;
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                monitor.context.registerReceiver(monitor.networkReceiver, filter);
            }
            int state = VoiceNetworkMonitor.getInstance().getNetworkState(true);
            // Every state below 101, 0 included, turns monitoring off. States 102 and 103 both
            // record the network type, asked for with true and false in turn, and set the player;
            // any other state from 101 up only turns monitoring on.
            if (state == 0 || state < 101) {
                VoiceNetworkMonitor.getInstance().setMonitoring(false);
            } else {
                if (state == 102) {
                    int type = VoiceNetworkMonitor.getInstance().getNetworkType(true);
                    VoiceNetworkMonitor.getInstance().updateNetworkState(type, state);
                    VoiceNetworkMonitor.getInstance().setPlayer(this.manager.O);
                } else if (state == 103) {
                    int type = VoiceNetworkMonitor.getInstance().getNetworkType(false);
                    VoiceNetworkMonitor.getInstance().updateNetworkState(type, state);
                    VoiceNetworkMonitor.getInstance().setPlayer(this.manager.O);
                }
                VoiceNetworkMonitor.getInstance().setMonitoring(true);
            }
            this.manager.y();
        } else if (this.manager.B == VoicePlayManager.l.PRIATED_READER) {
            // The reader gets state 0 only when voice is active, a controller exists and the
            // constructor flag asked for notification.
            if (VoicePlaySettings.isVoiceActive() && controller != null && this.notifyReader) {
                controller.updateVoiceState(0);
            }
            VoiceNetworkMonitor.getInstance().setMonitoring(false);
            this.manager.x();
        }
    }
}
