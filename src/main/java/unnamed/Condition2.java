/*
 * Single-method predicate that callers evaluate through check.
 */
package unnamed;

public interface Condition2 {
    boolean check();
}
