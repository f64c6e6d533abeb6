/*
 * Adds no members to BaseBridge; any behaviour comes from the interface itself.
 */
package unnamed;

public class DefaultBridgeImpl implements BaseBridge {
}
