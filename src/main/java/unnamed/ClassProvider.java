/*
 * Defines a Provider that can also report a Class object through getClassType.
 */
package unnamed;

public interface ClassProvider extends Provider {
   Class<?> getClassType();
}
