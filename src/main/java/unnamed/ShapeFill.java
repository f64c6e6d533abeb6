/*
 * Immutable description of a shape fill: name, shape kind, fill type, color, opacity, and start
 * and end points. It becomes renderable content by building a GradientFillContent from itself.
 * toContent only delegates to createContent, so overriding createContent changes what both return.
 */
package unnamed;

import android.graphics.Path;

import com.common.lib.vendor.anim.core.model.content.shape.types.ShapeKind;

public class ShapeFill implements ContentFactory {

	public final String name;

	@Override
	public TreeItem toContent(Context2 owner, BaseLayer baseLayer) {
		return createContent(owner, baseLayer);
	}

	public TreeItem createContent(Context2 owner, BaseLayer baseLayer) {
		return new GradientFillContent(owner, baseLayer, this);
	}

	public final ColorValue color;
	public final Path.FillType fillType;
	public final ShapeKind shape;
	public final AnimatableIntegerValue opacity;
	public final PointValue startPoint;
	public final PointValue endPoint;

	public ShapeFill(String name, ShapeKind shape, Path.FillType fillType, ColorValue color, AnimatableIntegerValue opacity, PointValue startPoint, PointValue endPoint, FloatKeyframes unusedFirst, FloatKeyframes unusedSecond) {
		super();
		this.shape = shape;
		this.fillType = fillType;
		this.color = color;
		this.opacity = opacity;
		this.startPoint = startPoint;
		this.endPoint = endPoint;
		this.name = name;
	}
}
