/*
 * Supplies an empty EnumSet for a declared generic EnumSet type, taking the enum class from the
 * type's first type argument.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

import lib.common.json.internal.error.InvalidTypeException;

public class EnumSetCreator
    implements ValueProvider
{

    /**
     * Holds the whole declared type, such as EnumSet<Color>, and not just the element class. The
     * constructor ignores its context argument.
     */
    public final Type elementType;

    public EnumSetCreator(ConstructorContext constructorcontext, Type type)
    {
        elementType = type;
    }

    @Override
    public Object get()
    {
        // A raw EnumSet has no type arguments to read, so it is rejected.
        if(!(elementType instanceof ParameterizedType))
            throw new InvalidTypeException((new StringBuilder()).append("Invalid EnumSet type: ").append(elementType.toString()).toString());
        Type atype[] = ((ParameterizedType)elementType).getActualTypeArguments();
        // A type variable or wildcard argument gives no concrete enum class, so it is rejected
        // too. EnumSet<Color> passes and yields EnumSet.noneOf(Color.class).
        if(!(atype[0] instanceof Class))
        {
            throw new InvalidTypeException((new StringBuilder()).append("Invalid EnumSet type: ").append(elementType.toString()).toString());
        } else
        {
            Type type = atype[0];
            return EnumSet.noneOf((Class)type);
        }
    }
}
