/*
 * Base type for listeners, adding nothing to the Listener contract.
 */
package unnamed;

public abstract class AbstractListener implements Listener {
}
