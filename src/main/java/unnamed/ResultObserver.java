/*
 * Generic interface combining ResultCallback4 and BaseBridge for the same T, adding no methods.
 */
package unnamed;

public interface ResultObserver<T> extends ResultCallback4<T>, BaseBridge {
}
