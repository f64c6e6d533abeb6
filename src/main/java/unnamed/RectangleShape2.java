/*
 * Describes an animated rectangle by name, position, size and corner radius, and builds drawable
 * content from itself for a layer.
 */
package unnamed;

import android.graphics.PointF;

public class RectangleShape2 implements ContentFactory {

    public final String name;
    public final FloatKeyframes cornerRadius;
    public final AnimatableFactory<PointF, PointF> position;
    public final AnimatableSize size;

    public RectangleShape2(String name, AnimatableFactory<PointF, PointF> position, AnimatableSize size, FloatKeyframes cornerRadius) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public TreeItem create(Context2 context, BaseLayer layer) {
        // Each call makes a new content object bound to the given layer and passes this shape in
        // as its model.
        return new RectangleContent(context, layer, this);
    }

    @Override
    public String toString() {
        // The description leaves out the name and the corner radius.
        return Strings.newBuilder("RectangleShape{position=")
                .append(position)
                .append(", size=")
                .append(size)
                .append('}')
                .toString();
    }
}
