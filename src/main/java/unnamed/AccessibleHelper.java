/*
 * An abstract single-method hook: a subclass decides how the reflected field, method or
 * constructor it is given is opened for access.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

/** Makes a reflected member accessible (AccessibleEnabler lifts the access checks). */
public abstract class AccessibleHelper {
    public abstract void makeAccessible(AccessibleObject ao);
}
