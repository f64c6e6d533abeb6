/*
 * An empty class with no fields or methods, so it carries no behavior.
 */
package unnamed;

public class UnusedPlaceholder2 {
}
