/*
 * Creates objects by invoking a stored reflective Method on a stored target, passing the requested
 * Class as its only argument and casting the result, unchecked, to that type.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodInvoker extends ConstructorInvokerBase {
    public final Method method;
    public final Object target;

    public MethodInvoker(Method method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public <T> T create(Class<T> type) throws Exception {
        // If checkInstantiable throws, the method is never invoked. Exceptions raised by invoke
        // propagate unchanged, because create declares throws Exception.
        ConstructorInvokerBase.checkInstantiable(type);
        return (T) this.method.invoke(this.target, type);
    }
}
