/*
 * Exposes a drawable's alpha as an Integer Property that can be animated. On API 19 and above it
 * reads the alpha straight from the drawable. Below that, where Drawable has no getAlpha, it
 * remembers each value it sets and reports 255 for drawables it never set.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Property;

import java.util.WeakHashMap;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {
    public static final Property<Drawable, Integer> drawableAlpha = new DrawableAlphaProperty();
    /**
     * The weak keys let drawables be garbage-collected while they are still in this map.
     */
    public final WeakHashMap<Drawable, Integer> alphaMap = new WeakHashMap<>();

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
    }

    @Override
    public Integer get(Drawable obj) {
        if (Build.VERSION.SDK_INT >= 19) {
            return Integer.valueOf(obj.getAlpha());
        }
        if (this.alphaMap.containsKey(obj)) {
            return this.alphaMap.get(obj);
        }
        return 255;
    }

    @Override
    public void set(Drawable drawable, Integer num) {
        if (Build.VERSION.SDK_INT < 19) {
            this.alphaMap.put(drawable, num);
        }
        drawable.setAlpha(num.intValue());
    }
}
