/*
 * Empty implementation of BaseBridge that adds no members or state.
 */
package unnamed;

public class BridgeAdapter implements BaseBridge {

}
