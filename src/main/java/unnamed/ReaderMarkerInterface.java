/*
 * Marker interface that adds no members to BaseBridge; implementing it only tags a bridge type.
 */
package unnamed;

public interface ReaderMarkerInterface extends BaseBridge {
}
