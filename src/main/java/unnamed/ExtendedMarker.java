/*
 * An interface that adds no members to Selectable, so implementing it only marks a type.
 */
package unnamed;

public interface ExtendedMarker extends Selectable {
}
