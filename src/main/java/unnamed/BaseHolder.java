/*
 * Holder that keeps the passed ContextRef in the inherited contextRef field.
 */
package unnamed;

public class BaseHolder extends ContextHolder {

    public BaseHolder(ContextRef ref) {
        contextRef = ref;
    }
}
