/*
 * Builds a map adapter for any Map type and returns null for types that are not maps. It resolves
 * the key and value types, looks up an adapter for each from the context, and gets a constructor
 * for the concrete map class before creating the MapAdapter.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Properties;

/**
 * Adapt a {@linkplain java.util.Map}
 *
 * @see Map
 */
public final class MapTypeAdapterFactory implements AnimationFactory {

	public final ConstructorContext constructor;
	public final boolean complexMapKeySerialization;

	public MapTypeAdapterFactory(ConstructorContext constructor, boolean complexMapKeySerialization) {
		this.constructor = constructor;
		this.complexMapKeySerialization = complexMapKeySerialization;
	}

	/**
	 * MapAdapter
	 *
	 * @param gson context
	 *
	 * @return JsonAdapter
	 */
	@Override
	public <T> JsonAdapter<T> createAnimator(GsonContext gson, TypeToken2<T> typeToken) {
		Type type = typeToken.type;

		Class<? super T> rawType = typeToken.rawType;
		if (!Map.class.isAssignableFrom(rawType)) {
			return null;
		} else {
			// Holds the raw class of the map type itself, which getSupertype uses as the context
			// for resolving Map's type arguments.
			Class rawKeyType = GsonTypes.getRawType(type);
			Type[] actualTypes;
			// Properties is special-cased to String keys and values instead of being resolved
			// through its supertype.
			if (type == Properties.class) {
				actualTypes = new Type[]{String.class, String.class};
			} else {
				type = GsonTypes.getSupertype(type, rawKeyType, Map.class);
				if (type instanceof ParameterizedType) {
					actualTypes = ((ParameterizedType) type).getActualTypeArguments();
				} else {
					// A raw map type with no type arguments falls back to Object keys and Object
					// values.
					actualTypes = new Type[]{Object.class, Object.class};
				}
			}

			// Boolean keys, primitive or boxed, use the shared adapter in Gson2.f instead of a
			// context lookup.
			JsonAdapter keyAdapter = actualTypes[0] != Boolean.TYPE && actualTypes[0] != Boolean.class ? gson.getAdapter(new TypeToken2(actualTypes[0])) : Gson2.f;
			JsonAdapter valueAdapter = gson.getAdapter(new TypeToken2(actualTypes[1]));
			ValueProvider t = this.constructor.getConstructor(typeToken);
			return new MapAdapter(this, gson, actualTypes[0], keyAdapter, actualTypes[1], valueAdapter, t);
		}
	}
}
