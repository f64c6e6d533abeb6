/*
 * Model of a stroke shape whose final fields are set once in the constructor: name, color,
 * opacity, width, dash pattern and offsets, miter limit, line cap and join, shape type, line width
 * and a hidden flag. toContent turns it into a StrokeContent for a given drawable and layer, which
 * draws from these values.
 */
package unnamed;

import base.common.shared.lib.animation.model.content.LineCapType;
import base.common.shared.lib.animation.model.content.LineJoinType;
import base.common.shared.lib.animation.model.content.ShapeType;

import java.util.List;

/**
 * Holds the parameters of a stroke shape.
 */
public class ShapeStrokeModel implements ShapeContentSpi {
  public final String name;
  public final SourceWrapper color;
  public final IntegerKeyframeSet opacity;
  public final AnimatablePoint width;
  public final List<AnimatableFloat> dashPattern;
  public final AnimatableFloat dashOffsetValue;
  public final AnimatableFloat dashOffset;
  public final AnimatablePoint miterLimit;
  public final LineCapType lineCap;
  public final LineJoinType lineJoin;
  public final ShapeType shapeType;
  public final float lineWidth;
  public final boolean hidden;

  /**
   * The parameter order differs from the field order, so callers must pass arguments exactly as
   * declared here: lineCap comes second, and dashPattern comes near the end.
   */
  public ShapeStrokeModel(String name, LineCapType lineCap,
      SourceWrapper color, IntegerKeyframeSet opacity, AnimatablePoint width,
      AnimatablePoint miterLimit, AnimatableFloat dashOffset, LineJoinType lineJoin,
      ShapeType shapeType, float lineWidth,
      List<AnimatableFloat> dashPattern, AnimatableFloat dashOffsetValue, boolean hidden) {
    this.name = name;
    this.lineCap = lineCap;
    this.color = color;
    this.opacity = opacity;
    this.width = width;
    this.miterLimit = miterLimit;
    this.dashOffset = dashOffset;
    this.lineJoin = lineJoin;
    this.shapeType = shapeType;
    this.lineWidth = lineWidth;
    this.dashPattern = dashPattern;
    this.dashOffsetValue = dashOffsetValue;
    this.hidden = hidden;
  }

  /**
   * Returns a new StrokeContent on each call.
   */
  @Override public ContentElement toContent(
      LottieDrawable drawable, BaseLayer layer) {
    return new StrokeContent(drawable, layer, this);
  }
}
