/*
 * A RequestCallback for RequestResult that keeps nothing from its constructor argument.
 */
package unnamed;

public class ItemCallback implements RequestCallback<RequestResult> {

    public ItemCallback(ItemOwner source) {
    }
}
