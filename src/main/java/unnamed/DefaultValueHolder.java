/*
 * A bridge object that carries one mutable int, starting at 2.
 */
package unnamed;

public class DefaultValueHolder implements BaseBridge {
    public int value = 2;
}
