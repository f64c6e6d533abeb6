/*
 * Factory that gives an EnumAdapter for enum types and null for everything else, Enum itself
 * included.
 */
package unnamed;

public final class EnumTypeAdapterFactory implements AnimationFactory {
    @Override
    public <T> JsonAdapter<T> createAnimator(JsonEngine gson, TypeKey<T> typeKey) {
        Class cls = typeKey.rawType;
        if (!Enum.class.isAssignableFrom(cls) || cls == Enum.class) {
            return null;
        }
        // A constant with a body is an anonymous subclass, and its superclass is the declaring
        // enum.
        if (!cls.isEnum()) {
            cls = cls.getSuperclass();
        }
        return new EnumAdapter(cls);
    }
}
