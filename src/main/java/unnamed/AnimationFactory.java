package unnamed;

/**
 * Creates an adapter for the type described by the given type token.
 */
public interface AnimationFactory {
    <T> JsonAdapter<T> createAnimator(AnimatorSource type, AnimatorTypeToken<T> typeToken);

}
