/*
 * Implements BaseBridge without declaring any member of its own.
 */
package unnamed;

public class NoopCallback2 implements BaseBridge {
}
