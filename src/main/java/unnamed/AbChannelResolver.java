/*
 * Makes a weighted random choice over the channels' shares, with negative shares counted as 0. It
 * returns null for a null or empty list, or when all shares are 0.
 */
package unnamed;

import com.android.droi.searchbox.data.Ab_Channel_Data;

import java.util.List;
import java.util.Random;

/**
 * Picks one of the server's A/B search channels, each as often as its share r (of the total of
 * the shares).
 */
public class AbChannelResolver {
    public static Ab_Channel_Data.DBean select(String tag, List<Ab_Channel_Data.DBean> channels) {
        if (channels == null || channels.isEmpty()) {
            return null;
        }
        int total = 0;
        for (Ab_Channel_Data.DBean channel : channels) {
            total += Math.max(0, channel.getR());
        }
        if (total == 0) {
            return null;
        }
        // Example with shares 2, 0, 3: the total is 5; a pick of 0 or 1 gives the first channel
        // and 2 to 4 the third, and the zero-share channel is never chosen because subtracting 0
        // cannot make pick negative.
        int pick = new Random().nextInt(total);
        for (Ab_Channel_Data.DBean channel : channels) {
            pick -= Math.max(0, channel.getR());
            if (pick < 0) {
                SearchLog.v(tag, "ab channel " + channel.getCh());
                return channel;
            }
        }
        return null;
    }
}
