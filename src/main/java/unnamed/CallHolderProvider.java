/*
 * Single-method interface through which implementers supply a CallHolder on request.
 */
package unnamed;

public interface CallHolderProvider {
    CallHolder provideCallHolder();
}
