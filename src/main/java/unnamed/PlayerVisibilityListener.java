/*
 * Shows or hides the holder's player view when a visibility event names the card the holder is
 * bound to.
 */
package unnamed;

import android.view.View;

public class PlayerVisibilityListener implements CardEventListener {
    public final DrawAdHolder host;

    public PlayerVisibilityListener(DrawAdHolder host) {
        this.host = host;
    }

    @Override
    public void onEvent(QueueEntry iElementEvent) {
        try {
            if (iElementEvent instanceof VisibilityEvent) {
                VisibilityEvent elementViewEvent = (VisibilityEvent) iElementEvent;
                // The cards are compared by identity, so only the exact bound card object matches.
                // Hidden means INVISIBLE, which keeps the layout space. Any Throwable is
                // swallowed.
                if (DrawAdHolder.getBoundCard(host) == elementViewEvent.getCard()) {
                    DrawAdHolder.getPlayerView(host).setVisibility(elementViewEvent.isHidden() ? View.INVISIBLE : View.VISIBLE);
                }
            }
        } catch (Throwable ignore) {
            // errors are ignored
        }
    }
}
