/*
 * Immutable description of a trim-path shape element that holds its name, mode and start, end and
 * offset keyframes. createContent turns it into runtime content by passing itself and the layer to
 * TripleAnimatedContent, and it does not use the drawable argument.
 */
package unnamed;

import vendor.anim.core.model.content.shape.trim.path.mode.types.ShapeMode;

public class TrimPathContent implements ContentFactory {
    public final String name;
    public final ShapeMode trimType;
    public final FloatKeyframes start;
    public final FloatKeyframes end;
    public final FloatKeyframes offset;

    public TrimPathContent(String name, ShapeMode trimType, FloatKeyframes start, FloatKeyframes end, FloatKeyframes offset) {
        this.name = name;
        this.trimType = trimType;
        this.start = start;
        this.end = end;
        this.offset = offset;
    }

    @Override
    public TreeItem createContent(Context2 drawable, BaseLayer layer) {
        return new TripleAnimatedContent(layer, this);
    }

    @Override
    public String toString() {
        // The name and trim mode are left out of this text.
        return "Trim Path: {start: " + start + ", end: " + end + ", offset: " + offset + "}";
    }
}
