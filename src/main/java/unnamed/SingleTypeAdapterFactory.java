/*
 * Factory that hands out one fixed adapter for exactly two classes and returns null for every
 * other type. toString prints both class names and the adapter, as in
 * Factory[type=int+java.lang.Integer,adapter=...].
 */
package unnamed;

public final class SingleTypeAdapterFactory implements TypeAdapterFactory2 {
    public final JsonTypeAdapter adapter;
    public final Class boxedType;
    public final Class rawType;

    @Override
    public <T> JsonTypeAdapter<T> create(Gson2 gson, TypeToken2<T> typeToken) {
        Class<? super T> cls = typeToken.rawType;
        // The raw class is compared by identity, so subclasses of either class get null.
        if (cls == this.rawType || cls == this.boxedType) {
            return this.adapter;
        }
        return null;
    }

    public SingleTypeAdapterFactory(Class cls, Class cls2, JsonTypeAdapter typeAdapter) {
        this.rawType = cls;
        this.boxedType = cls2;
        this.adapter = typeAdapter;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("Factory[type=");
        builder.append(this.rawType.getName());
        builder.append("+");
        builder.append(this.boxedType.getName());
        builder.append(",adapter=");
        builder.append(this.adapter);
        builder.append("]");
        return builder.toString();
    }
}
