/*
 * Turns one Resource into another through a single transform call.
 */
package unnamed;

public interface Transformer {

	Resource transform(Resource bitmap);
}
