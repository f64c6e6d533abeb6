/*
 * Builds a JSON adapter for any Collection type. It works out the element type, gets that
 * element's adapter from the mapper and an instance provider from the constructor context, then
 * joins them in a CollectionTypeAdapter.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Collection;

/**
 * AdapterFactory for collection.
 */
public final class CollectionTypeAdapterFactory2 implements AnimationFactory {
  public final ConstructorContext constructorConstructor;

  public CollectionTypeAdapterFactory2(ConstructorContext constructorConstructor) {
    this.constructorConstructor = constructorConstructor;
  }

  @Override public <T> JsonAdapter<T> createAnimator(JsonMapper gson, TypeInfo<T> typeToken) {
    Type type = typeToken.type;

    Class<? super T> rawType = typeToken.rawType;
    // Null means this factory does not handle the type, e.g. a String or Map raw type.
    if (!Collection.class.isAssignableFrom(rawType)) {
      return null;
    }

    Type elementType = JsonTypes.getCollectionElementType(type, rawType);
    // The element adapter is looked up once per collection type and shared by every element read
    // or written.
    JsonAdapter<?> elementTypeAdapter = gson.getAnimator(new TypeInfo(elementType));
    ValueProvider constructor = constructorConstructor.get(typeToken);

    @SuppressWarnings({"unchecked", "rawtypes"})
    JsonAdapter<T> result = new CollectionTypeAdapter<>(gson, elementType,
        (JsonAdapter) elementTypeAdapter,
        constructor);
    return result;
  }
}
