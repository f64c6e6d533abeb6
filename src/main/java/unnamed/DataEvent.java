/*
 * Queue entry that carries one CardItem; create() and the chaining setEvent() build it in a single
 * expression.
 */
package unnamed;

public final class DataEvent extends QueueEntry {

    public CardItem event;

    public static DataEvent create() {
        return new DataEvent();
    }

    public DataEvent setEvent(CardItem event) {
        this.event = event;
        return this;
    }

    public CardItem getEvent() {
        return event;
    }
}
