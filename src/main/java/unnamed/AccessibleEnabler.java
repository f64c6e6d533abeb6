package unnamed;

import java.lang.reflect.AccessibleObject;

/**
 * Makes reflected fields and methods accessible.
 */
public final class AccessibleEnabler extends AccessibleHelper {
  @Override
  public void makeAccessible(AccessibleObject ao) {
    // Lifts Java access checks for this member; it may throw SecurityException.
    ao.setAccessible(true);
  }
}
