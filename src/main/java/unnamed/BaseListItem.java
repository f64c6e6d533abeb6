/*
 * Declares no members of its own and only extends FeedItem.
 */
package unnamed;

public interface BaseListItem extends FeedItem {}
