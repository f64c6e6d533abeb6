/*
 * Seek bar callback for a player's bottom layer. The touch start and end pass true and false to
 * BottomLayer.a and cancel or repost message 100 for five seconds later. On release, the player
 * seeks to the chosen percentage of its duration.
 */
package unnamed;

import com.bytedance.sdk.dp.core.view.DPSeekBar;
import com.bytedance.sdk.dp.core.vod.layer.BottomLayer;

public class SeekBarListener implements DPSeekBar.b_2
{
    public final BottomLayer layer;

    public SeekBarListener(BottomLayer layer)
    {
        this.layer = layer;
    }

    /**
     * Progress changes are ignored; only touch start and end matter.
     */
    @Override
    public void a(DPSeekBar dPSeekBar, float progress, boolean fromUser)
    {
    }

    @Override
    public void a(DPSeekBar dPSeekBar)
    {
        BottomLayer.a(layer, true);
        BottomLayer.e(layer).removeMessages(100);
    }

    @Override
    public void b(DPSeekBar dPSeekBar)
    {
        BottomLayer.a(layer, false);
        BottomLayer.e(layer).sendEmptyMessageDelayed(100, 5000L);
        if (BottomLayer.a(layer))
        {
            PlayerController player = layer.a;
            // Progress is read as a percent, so 25 of a 200000 ms duration seeks to 50000 ms.
            // Multiplying before dividing keeps integer precision.
            long duration = player.getDuration() * dPSeekBar.getProgress() / 100L;
            player.seekTo(duration);
        }
    }
}
