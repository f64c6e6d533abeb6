/*
 * Interface whose getOptions returns a BackPressedDispatcher, adding one accessor to
 * BaseInterface.
 */
package unnamed;

public interface ResultProvider extends BaseInterface {

	BackPressedDispatcher getOptions();
}
