/*
 * Card event listener that reacts only to DefaultFeedModel events by calling
 * DrawFragment.callInitCategory on its owner fragment.
 */
package unnamed;

public class EventForwardingListener implements CardEventListener{

    public final DrawFragment owner;

    public EventForwardingListener(DrawFragment owner){
        this.owner = owner;
    }

    @Override
    public void onEvent(QueueEntry event) {
        if (event instanceof DefaultFeedModel) {
            DrawFragment.callInitCategory(owner);
        }
    }

}
