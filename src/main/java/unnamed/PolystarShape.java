/*
 * Immutable description of a polystar shape that holds the animatable name, position, points,
 * rotation, star type, and outer and inner radii given to the constructor.
 */
package unnamed;

import android.graphics.PointF;

public class PolystarShape implements ContentFactory {
  public final AnimatableNameValue name;
  public final AnimatableFactory<PointF, PointF> position;
  public final AnimatableSizeValue points;
  public final FloatKeyframes rotation;
  public final AnimatableIntegerValue starType;
  public final FloatKeyframes outerRadius;
  public final FloatKeyframes innerRadius;
  
  public PolystarShape(final AnimatableNameValue name, final AnimatableFactory<PointF, PointF> position, final AnimatableSizeValue points, final FloatKeyframes rotation, final AnimatableIntegerValue starType, final FloatKeyframes outerRadius, final FloatKeyframes innerRadius) {
    this.name = name;
    this.position = position;
    this.points = points;
    this.rotation = rotation;
    this.starType = starType;
    this.outerRadius = outerRadius;
    this.innerRadius = innerRadius;
  }
  
  /**
   * Builds a new AnimatableTransform from the whole shape on every call; nothing is cached.
   */
  public AnimatableTransform createContent() {
    return new AnimatableTransform(this);
  }
  
  @Override
  public TreeItem toContent(final Context2 context2, final BaseLayer layer) {
    return null;
  }
}
