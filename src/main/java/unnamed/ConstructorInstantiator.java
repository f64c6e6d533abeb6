/*
 * Value provider that creates objects by calling a stored no-argument constructor through
 * reflection. The ConstructorConstructor argument is accepted but not kept.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import com.google.gson.internal.ConstructorConstructor;

public class ConstructorInstantiator implements ValueProvider {
  public final Constructor<?> constructor;

  public ConstructorInstantiator(
      ConstructorConstructor constructorConstructor, Constructor<?> constructor) {
    this.constructor = constructor;
  }

  @Override public Object get() {
    try {
      // A null argument array counts as no arguments. An exception thrown inside the constructor
      // is rethrown with that exception as the cause, not the reflective wrapper.
      return constructor.newInstance((Object[]) null);
    } catch (InstantiationException e) {
      throw new RuntimeException(
          "Failed to invoke " + constructor + " with no args", e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException("Failed to invoke " + constructor + " with no args",
          e.getTargetException());
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
