/*
 * Reflection helpers that load a class by name through several class loaders and look up a public
 * method on it. Lookup failures come back as null rather than as exceptions.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class ReflectUtils {
    public static Method getMethod(String className, String methodName, Class<?>... params) {
        Method method = null;
        // An empty or null class or method name returns null without any lookup.
        if (!(TextUtils.isEmpty(className) || TextUtils.isEmpty(methodName))) {
            try {
                Class<?> clazz = forName(className);
                if (clazz != null) {
                    // getMethod finds only public methods, inherited ones included; a non-public
                    // or absent method is logged and yields null.
                    method = clazz.getMethod(methodName, params);
                }
            } catch (Throwable th) {
                // Catching Throwable also turns errors raised by the class's static initializer
                // into a null result here.
                DebugLog.log("TTClassLoader", "get method: " + className + ", " + methodName, th);
            }
        }
        return method;
    }

    // Tries the context class loader first, then this class's loader, then the default lookup.
    public static Class<?> forName(String name) {
        Class<?> result = null;
        try {
            // initialize is true, so loading runs static initializers. Errors from them are not
            // ClassNotFoundException and pass up to the caller of forName.
            result = Class.forName(name, true, getContextClassLoader());
        } catch (ClassNotFoundException e) {
            try {
                result = Class.forName(name, true, ReflectUtils.class.getClassLoader());
            } catch (ClassNotFoundException e1) {
                try {
                    result = Class.forName(name);
                } catch (ClassNotFoundException e2) {
                    result = null;
                }
            }
        }
        return result;
    }

    public static ClassLoader getContextClassLoader() {
        ClassLoader result = Thread.currentThread().getContextClassLoader();
        // Falls back to this class's loader when the current thread has no context loader, so the
        // first lookup always has a loader.
        return result == null ? ReflectUtils.class.getClassLoader() : result;
    }
}
