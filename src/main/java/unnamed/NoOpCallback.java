/*
 * Implements BaseBridge and declares no members of its own.
 */
package unnamed;

public class NoOpCallback implements BaseBridge {
}
