/*
 * Click handler on the speech control menu that does nothing while the view's fa flag is set. When
 * the network type is 0 it asks the reader event handler to show tip 1. Otherwise it calls R and
 * then L on the view, followed by b with "online".
 */
package unnamed;

import android.view.View;

import app.core.novel.reader.ReaderEventHandler;
import app.core.novel.reader.ReaderRuntime;

import com.baidu.searchbox.reader.view.SpeechControlMenuView;

public class SpeechControlClickListener implements View.OnClickListener {
    public final SpeechControlMenuView beaconView;

    @Override
    public void onClick(View view) {
        if (!this.beaconView.fa) {
            if (ErrorStrings.getNetworkType(this.beaconView.getContext()) == 0) {
                ReaderEventHandler eventHandler = ReaderRuntime.get(this.beaconView.getContext()).eventHandler;
                if (eventHandler != null) {
                    eventHandler.showTip(1);
                }
            } else {
                this.beaconView.R();
                this.beaconView.L();
                this.beaconView.b("online");
            }
        }
    }

    public SpeechControlClickListener(SpeechControlMenuView speechControlMenuView) {
        this.beaconView = speechControlMenuView;
    }
}
