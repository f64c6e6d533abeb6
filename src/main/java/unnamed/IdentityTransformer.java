/*
 * Transformer that returns each resource unchanged, as the same instance.
 */
package unnamed;

public final class IdentityTransformer implements com.bytedance.sdk.dp.proguard.ax.s.f {

    @Override
    public TransformValue a(TransformValue resource) {
        return resource;
    }
}
