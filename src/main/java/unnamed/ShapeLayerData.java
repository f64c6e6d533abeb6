/*
 * Immutable description of one shape layer: name, shape type, animated anchor, position, rotation,
 * scale, opacity, skew and skew angle, plus a hidden flag. createContent builds a
 * ShapeRenderContent for the given host and layer and passes this model along with them.
 */
package unnamed;

import android.graphics.PointF;

import app.core.novel.feature.anim.model.shape.ShapeType;

public class ShapeLayerData implements ShapeModel {

  public final String name;
  public final ShapeType type;
  public final AnimatedFloat anchor;
  public final AnimatedValue<PointF,PointF> position;
  public final AnimatedFloat rotation;
  public final AnimatedFloat scale;
  public final AnimatedFloat opacity;
  public final AnimatedFloat skew;
  public final AnimatedFloat skewAngle;
  public final boolean hidden;

  /**
   * Arguments are stored as given, without null checks or copies, so the animated objects are
   * shared with the caller.
   */
  public ShapeLayerData(String name,
                 ShapeType type,
                 AnimatedFloat anchor,
                 AnimatedValue<PointF,PointF> position,
                 AnimatedFloat rotation,
                 AnimatedFloat scale,
                 AnimatedFloat opacity,
                 AnimatedFloat skew,
                 AnimatedFloat skewAngle,
                 boolean hidden) {
    this.name = name;
    this.type = type;
    this.anchor = anchor;
    this.position = position;
    this.rotation = rotation;
    this.scale = scale;
    this.opacity = opacity;
    this.skew = skew;
    this.skewAngle = skewAngle;
    this.hidden = hidden;
  }

  @Override
  public ShapeContent createContent(AnimationHost host, RenderLayer layer) {
    // Builds a new content object on each call; nothing is cached on this model.
    return new ShapeRenderContent(host, layer, this);
  }
}
