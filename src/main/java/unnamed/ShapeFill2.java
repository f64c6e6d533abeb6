/*
 * Immutable description of a shape fill (name, enabled flag, path fill type, color and opacity)
 * that turns itself into a FillContent for a layer.
 */
package unnamed;

import android.graphics.Path;

public class ShapeFill2 implements ContentFactory {
    public final String name;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final Config color;
    public final AnimatableIntegerValue opacity;

    public ShapeFill2(String name, boolean fillEnabled, Path.FillType fillType, Config color, AnimatableIntegerValue opacity) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
    }

    @Override
    public TreeItem toContent(Context2 context2, BaseLayer layer) {
        // Each call builds a new FillContent around this same description.
        return new FillContent(context2, layer, this);
    }

    @Override
    public String toString() {
        return "ShapeFill{" +  "color=" + ", fillEnabled=" + this.fillEnabled + '}';

    }
}
