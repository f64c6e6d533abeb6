/*
 * Concrete ApiResult type fixed to FeedData that adds no members of its own.
 */
package unnamed;

public class ObjectListAdapter extends ApiResult<FeedData> {
}
