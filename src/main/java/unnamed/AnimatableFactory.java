package unnamed;

/**
 * Creates the keyframe animation for a value.
 */
public interface AnimatableFactory<K, A> {
    /**
     * GradientFillContent calls this once per animated property and registers itself on the
     * result.
     */
    BaseKeyframeAnimation2<K, A> createAnimatable();
 }
