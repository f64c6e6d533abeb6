/*
 * Named group of shape contents with a closed flag; it builds a GroupContent for a given drawable
 * and layer and lists its members in toString.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Shape内容组
 */
public class ShapeGroup implements ShapeContentSpi {

    public final String name;
    public final List<ShapeContentSpi> shapes;
    public final boolean closed;

    public ShapeGroup(String name, List<ShapeContentSpi> shapes, boolean closed) {
        this.name = name;
        this.shapes = shapes;
        this.closed = closed;
    }

    @Override
    public ContentSpi createContent(AnimDrawable drawable, RenderLayer layer) {
        // Each call builds a new GroupContent that holds this group.
        return new GroupContent(drawable, layer, this);
    }

    @Override
    public String toString() {
        // Output looks like ShapeGroup{name='x' Shapes: [...]}, with each member's own toString
        // inside the brackets.
        return StringUtil.builder("ShapeGroup{name='").append(name)
                .append("' Shapes: ").append(Arrays.toString(this.shapes.toArray()))
                .append('}')
                .toString();
    }
}
