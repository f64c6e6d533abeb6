/*
 * Broadcast receiver for a BottomVoice view. On a connectivity change it refreshes the mic icon
 * with the current network status from SystemInfo, and on screen-on it resets the view's offset to
 * 0. Any other action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.android.droi.searchbox.view.BottomVoice;

public class NetworkVoiceReceiver extends BroadcastReceiver {

    public final BottomVoice voiceView;

    public NetworkVoiceReceiver(BottomVoice voiceView) {
        this.voiceView = voiceView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
            BottomVoice.updateMicIcon(voiceView, SystemInfo.getNetworkStatus(context));
        } else if (TextUtils.equals(intent.getAction(), Intent.ACTION_SCREEN_ON)) {
            BottomVoice.setOffset(voiceView, 0);
        }
    }
}
