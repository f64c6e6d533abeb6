/*
 * Model of a rectangle shape with animatable position, size and corner radius plus a hidden flag.
 * createContent turns it into a RoundedRectangleContent for the given drawable and layer.
 */
package unnamed;

import android.graphics.PointF;

public class RectangleShape implements ShapeContentSpi {
    public final String name;
    public final boolean hidden;
    public final AnimatablePointValue<PointF, PointF> position;
    public final AnimatableSizeValue size;
    public final AnimatableFloatValue cornerRadius;


    public RectangleShape(String name, AnimatablePointValue<PointF, PointF> position, AnimatableSizeValue size, AnimatableFloatValue cornerRadius, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    @Override
    public ContentSpi createContent(LottieDrawable drawable, BaseLayer layer) {
        return new RoundedRectangleContent(drawable, layer, this);
    }

    @Override
    public String toString() {
        // Only position and size appear in the text; name, hidden and corner radius are left out.
        return "RectangleShape{" +
                "position=" + position +
                ", size=" + size +
                '}';
    }
}
