/*
 * Queue entry with no added state; create() just returns a new instance.
 */
package unnamed;

public class DefaultFeedModel extends QueueEntry {
    public static DefaultFeedModel create() {
        return new DefaultFeedModel();
    }
}
