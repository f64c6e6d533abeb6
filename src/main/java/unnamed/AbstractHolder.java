/*
 * Empty abstract base type that declares no fields or methods.
 */
package unnamed;

public abstract class AbstractHolder {
}
