/*
 * Event-bus listener that waits for a KeyedEvent whose key equals the EventWaiter's pending key.
 * On a match it unregisters itself from the bus and replaces any queued message 1 on the waiter's
 * handler with a new one sent at once.
 */
package unnamed;

public class MessageEventListener implements CardEventListener {
    public final EventWaiter owner;

    public MessageEventListener(EventWaiter eventWaiter) {
        owner = eventWaiter;
    }

    @Override
    public void onEvent(QueueEntry queueEntry) {
        if (queueEntry instanceof KeyedEvent) {
            KeyedEvent event = (KeyedEvent) queueEntry;
            if (EventWaiter.getPendingKey(owner) != null && EventWaiter.getPendingKey(owner).equals(event.getKey())) {
                EventWaiter.getHandler(owner).removeMessages(1);
                DpEventBus.getInstance().unregister(this);
                EventWaiter.getHandler(owner).sendEmptyMessage(1);
            }
        }
    }
}
