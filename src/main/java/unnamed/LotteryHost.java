/*
 * The lottery's calls back into the app that hosts it: the channel and app key, a device id, event
 * reporting, feedback, and opening scheme links with a Context the caller supplies.
 */
package unnamed;

import android.content.Context;

/** The services the lottery asks of the app that hosts it (the main app's LotteryHostServerImp). */
public interface LotteryHost {
    void openFeedback();

    String getChannel();

    String getAppKey();

    /** The device id the lottery's requests carry as their header's chipId. */
    String vaid();

    void reportLotteryEvent(String eventType, String eventName, String reason);

    void openScheme(String schemeUrl, Context context);
}
