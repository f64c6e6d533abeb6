/*
 * Immutable pairing of a typeface and a style int. One constructor sets the typeface with style 0.
 * The other sets only the style and leaves the typeface null.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Typeface;

public final class TypefaceSpec {
    public final Typeface typeface;
    public final int style;

    @SuppressLint({"WrongConstant"})
    public TypefaceSpec(Typeface typeface) {
        this.typeface = typeface;
        this.style = 0;
    }

    public TypefaceSpec(int style) {
        this.typeface = null;
        this.style = style;
    }
}
