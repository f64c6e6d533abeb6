/*
 * Forwards like and unlike card events to the owner's listener, but only while the owner is
 * attached.
 */
package unnamed;

public class EventForwarder2 implements CardEventListener {

    public final FlagHost owner;

    public EventForwarder2(FlagHost owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(QueueEntry entry) {
        // Events that arrive after detach are dropped.
        if (!owner.isAttached()) {
            return;
        }

        // Other entry types are ignored, and a missing listener also drops the event without
        // error.
        if (entry instanceof LikeEvent) {
            LikeEvent event = (LikeEvent) entry;
            if (FlagHost.getListener(owner) != null) {
                FlagHost.getListener(owner).onLike(event.getId(), event.getState());
            }
        } else if (entry instanceof UnlikeEvent) {
            UnlikeEvent event = (UnlikeEvent) entry;
            if (FlagHost.getListener(owner) != null) {
                FlagHost.getListener(owner).onUnlike(event.getId(), event.getState());
            }
        }
    }
}
