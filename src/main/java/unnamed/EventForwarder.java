/*
 * Reloads the owning DpGridFragment's data when a card event carries a DefaultFeedModel entry; any
 * other entry type is ignored.
 */
package unnamed;

public class EventForwarder implements CardEventListener {
    public final DpGridFragment owner;
    
    public EventForwarder(final DpGridFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onEvent(final QueueEntry queueEntry) {
        if (queueEntry instanceof DefaultFeedModel) {
            DpGridFragment.reloadData(this.owner);
        }
    }
}
