/*
 * Listens for card events, and when an event is a visibility event for the owner's card id, it
 * shows or hides the owner's card view. Hiding uses INVISIBLE, so the view keeps its layout space.
 */
package unnamed;

import android.view.View;

public class VisibilityListener implements CardEventListener {
    public final AdCardController owner;
    public VisibilityListener(AdCardController owner) {
        this.owner = owner;
    }
    @Override
    public void onEvent(QueueEntry item) {
      // Anything thrown while handling an event is caught and ignored, so it never reaches the
      // caller.
      try {
            if ((item instanceof CardVisibilityEvent)) {
              CardVisibilityEvent event = (CardVisibilityEvent)item;
                if (AdCardController.getCardId(owner) == event.getCardId()) {
                    AdCardController.getCardView(owner).setVisibility(event.isHidden() ? View.INVISIBLE : View.VISIBLE);
                }
            }
        } catch (Throwable ex) {

        }
    }
}
