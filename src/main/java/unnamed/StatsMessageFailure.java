/*
 * Throws an AssertionError naming the message's what; for example, what 7 gives "Unhandled stats
 * message.7".
 */
package unnamed;

import android.os.Message;

public class StatsMessageFailure implements Runnable {
    public final StatsDispatcher.StatsHandler handler;
    public final Message message;

    public StatsMessageFailure(StatsDispatcher.StatsHandler chain, Message message) {
        handler = chain;
        this.message = message;
    }

    @Override
    public void run() {
        // Thrown on whichever thread runs this Runnable.
        throw new AssertionError("Unhandled stats message." + this.message.what);
    }
}
