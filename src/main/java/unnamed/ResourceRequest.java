/*
 * Marker interface that adds no members to BaseRequest.
 */
package unnamed;

public interface ResourceRequest extends BaseRequest {
}
