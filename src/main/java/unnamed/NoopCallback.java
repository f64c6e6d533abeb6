/*
 * A ResolverListener that ignores the resolver passed in and does nothing when resolved.
 */
package unnamed;

public class NoopCallback implements ResolverListener {
    public NoopCallback(SourceResolver resolver) {
    }

    @Override
    public void onResolved() {
    }
}
