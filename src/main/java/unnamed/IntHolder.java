/*
 * Mutable holder for a single int value, typed as a BaseBridge.
 */
package unnamed;

public class IntHolder implements BaseBridge {

    public int value;
}
