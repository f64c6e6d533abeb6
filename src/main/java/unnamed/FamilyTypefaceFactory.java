/*
 * Creates Typefaces through Typeface's non-public createFromFamiliesWithDefault, found by
 * reflection. getCreateMethod looks the method up using the array class of the given family type.
 * createTypeface puts one prepared family into such an array and calls the method statically.
 * fontFamilyClass and createFromFamiliesMethod come from BaseTypefaceFactory.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Typefactory which uses the private Typeface.createFromFamiliesWithDefault api to create font
 * families.
 */
public class FamilyTypefaceFactory extends BaseTypefaceFactory {

    @Override
    public Method getCreateMethod(Class<?> fontFamily) throws NoSuchMethodException {
        // The one-element array exists only so its Class can be used in the signature lookup.
        Object fontFamilyArray = Array.newInstance(fontFamily, 1);
        Method createFromFamiliesWithDefaultMethod =
                Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", fontFamilyArray.getClass(),
                        String.class, int.class, int.class);
        // Needed because the method is not public.
        createFromFamiliesWithDefaultMethod.setAccessible(true);
        return createFromFamiliesWithDefaultMethod;
    }

    @Override
    public Typeface createTypeface(Object prepareResult) {
        try {
            Object familyArray = Array.newInstance(fontFamilyClass, 1);
            Array.set(familyArray, 0, prepareResult);
            // Called statically with a null receiver, "sans-serif" as the default family, and -1
            // for both int arguments.
            return (Typeface) createFromFamiliesMethod
                    .invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked, so callers receive no null Typeface.
            throw new RuntimeException(e);
        }
    }
}
