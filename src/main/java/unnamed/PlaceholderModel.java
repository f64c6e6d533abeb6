/*
 * Empty class with no fields or behavior.
 */
package unnamed;

public class PlaceholderModel {
}
