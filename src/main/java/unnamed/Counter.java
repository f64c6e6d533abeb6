/*
 * Holds one static mutable int counter, which starts at zero.
 */
package unnamed;

public abstract class Counter {
	public static int count;
}
