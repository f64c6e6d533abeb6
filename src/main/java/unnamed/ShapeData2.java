/*
 * Holds a shape's name, ShapeType and parameters in final fields set once by the constructor. As a
 * ContentFactory it produces a GradientFillContent2 for a given drawable and layer. toContent
 * passes this object itself to that content, and each call builds a new content instance.
 */
package unnamed;

import app.core.lib.anim.render.model.shape.content.property.types.AnimatableFloatValue;
import app.core.lib.anim.render.model.shape.content.property.types.AnimatableOuterRadiusValue;
import app.core.lib.anim.render.model.shape.content.property.types.ShapeType;

import java.util.List;

public class ShapeData2 implements ContentFactory {
  public final String name;
  public final ShapeType type;
  public final AnimatablePointValue pointsParam;
  public final AnimatableIntegerValue sizeParam;
  public final AnimatableColorValue fillParam;
  public final AnimatableColorValue strokeParam;
  public final FloatKeyframes positionParam;
  public final AnimatableFloatValue rotationParam;
  public final AnimatableOuterRadiusValue outerRadiusParam;
  /**
   * Unlike the other parameters this is a plain float, fixed for the shape's lifetime.
   */
  public final float outerRoundednessParam;
  /**
   * The list reference is stored as given, so later changes by whoever built it show through here.
   */
  public final List<FloatKeyframes> modifiers;
  public final FloatKeyframes trimParam;

  public ShapeData2(String name, ShapeType type, AnimatablePointValue pointsParam, AnimatableIntegerValue sizeParam,
                  AnimatableColorValue fillParam, AnimatableColorValue strokeParam, FloatKeyframes positionParam,
                  AnimatableFloatValue rotationParam, AnimatableOuterRadiusValue outerRadiusParam, float outerRoundednessParam,
                  List<FloatKeyframes> modifiers, FloatKeyframes trimParam) {
    this.name = name;
    this.type = type;
    this.pointsParam = pointsParam;
    this.sizeParam = sizeParam;
    this.fillParam = fillParam;
    this.strokeParam = strokeParam;
    this.positionParam = positionParam;
    this.rotationParam = rotationParam;
    this.outerRadiusParam = outerRadiusParam;
    this.outerRoundednessParam = outerRoundednessParam;
    this.modifiers = modifiers;
    this.trimParam = trimParam;
  }

  @Override
  public TreeItem toContent(Context2 drawable, BaseLayer layer) {
    return new GradientFillContent2(drawable, layer, this);
  }
}
