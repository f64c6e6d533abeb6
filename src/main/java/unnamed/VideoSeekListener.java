/*
 * Seek bar listener for an ad dialog's player. It marks the dialog as tracking while the user
 * drags the bar. On release, it seeks the player to the bar's progress when seeking is allowed. If
 * the target lies beyond the buffered part and the network is unavailable, it shows a toast.
 */
package unnamed;

import android.widget.SeekBar;

import com.bytedance.sdk.dp.R;

// 进度条监听器
public class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final AdDialog player;

    /**
     * Intermediate moves are ignored; only the release of the thumb leads to a seek.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        AdDialog.setTracking(player, true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        AdDialog.setTracking(player, false);
        if (AdDialog.canSeek(player)) {
            AdDialog.beforeSeek(player);
            AdDialog.getPlayer(player).seekTo(seekBar.getProgress());
        }
        // The buffered share is scaled to the bar's range: with a max of 1000 and 40 percent
        // buffered the limit is 400, so releasing at 500 with no network shows the tip. This check
        // runs even when the seek was skipped.
        if (((float) seekBar.getProgress()) > (((float) AdDialog.getPlayer(player).getBufferedPercentage()) / 100.0f) * ((float) seekBar.getMax()) && !NetworkAvailability.isAvailable(AdManager.getContext())) {
            ToastUtils2.show(AdManager.getContext(), seekBar.getResources().getString(R.string.ttdp_str_seek_net_tip));
        }
    }

    public VideoSeekListener(AdDialog videoController) {
        this.player = videoController;
    }
}
