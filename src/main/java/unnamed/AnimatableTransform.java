/*
 * Builds one keyframe animation per transform property from a shape's animatable values: anchor,
 * position, scale, rotation and opacity, plus skew and skew angle when the shape has them. It
 * turns their current values into a single Matrix. Callers register the animations on a layer and
 * attach a listener to each of them. applyValueCallback routes a property key to the matching
 * animation. getMatrix and getMatrixForProgress both reset and return the same matrix instance, so
 * a matrix returned earlier is overwritten by the next call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

public class AnimatableTransform {
    /**
     * Shared by both matrix getters; a caller that needs to keep a result must copy it before
     * calling either getter again.
     */
    public final Matrix matrix = new Matrix();

    public final BaseKeyframeAnimation2<PointF, PointF> anchor;
    public final BaseKeyframeAnimation2<?, PointF> position;
    public final BaseKeyframeAnimation2<Size, Size> scale;
    public final BaseKeyframeAnimation2<Float, Float> rotation;
    public final BaseKeyframeAnimation2<Integer, Integer> opacity;
    /**
     * The two skew animations are null when the source shape has no skew values, so every method
     * here checks them before use.
     */
    public final BaseKeyframeAnimation2<?, Float> skew;
    public final BaseKeyframeAnimation2<?, Float> skewAngle;

    public AnimatableTransform(PolystarShape shape) {
        this.anchor = shape.anchorPoint.createAnimation();
        this.position = shape.position.createAnimation();
        this.scale = shape.scale.createAnimation();
        this.rotation = shape.rotation.createAnimation();
        this.opacity = shape.opacity.createAnimation();
        if(shape.skew != null)
            this.skew = shape.skew.createAnimation();
        else
            this.skew = null;
        if(shape.skewAngle != null)
            this.skewAngle = shape.skewAngle.createAnimation();
        else
            this.skewAngle = null;

    }

    public void addAnimationsToLayer(BaseLayer baseLayer) {
        baseLayer.animations.add(this.anchor);
        baseLayer.animations.add(this.position);
        baseLayer.animations.add(this.scale);
        baseLayer.animations.add(this.rotation);
        baseLayer.animations.add(this.opacity);
        if(this.skew != null)
            baseLayer.animations.add(this.skew);
        if(this.skewAngle != null)
            baseLayer.animations.add(this.skewAngle);
    }

    public void addListener(KeyPathElement keyPathElement) {
        this.anchor.listeners.add(keyPathElement);
        this.position.listeners.add(keyPathElement);
        this.scale.listeners.add(keyPathElement);
        this.rotation.listeners.add(keyPathElement);
        this.opacity.listeners.add(keyPathElement);
        if(this.skew != null)
            this.skew.listeners.add(keyPathElement);
        if(this.skewAngle != null)
            this.skewAngle.listeners.add(keyPathElement);
    }

    public Matrix getMatrix() {
        this.matrix.reset();
        PointF value = this.position.getValue();
        // Each step is skipped when it would be an identity (zero offset, zero angle, unit scale),
        // because applying it would leave the matrix unchanged.
        if (value.x != 0.0F || value.y != 0.0F) {
            // With pre-concatenation, the step written last acts first on a point: the point is
            // shifted by the negative anchor, then scaled, then rotated, then moved by position.
            // Example: with anchor (10,10), position (50,0), no rotation and unit scale, the
            // anchor point maps to (50,0).
            this.matrix.preTranslate(value.x, value.y);
        }
        float floatValue = this.rotation.getValue().floatValue();
        if (floatValue != 0.0F) {
            this.matrix.preRotate(floatValue);
        }
        Size value2 = this.scale.getValue();
        if (value2.width != 1.0F || value2.height != 1.0F) {
            this.matrix.preScale(value2.width, value2.height);
        }
        PointF value3 = this.anchor.getValue();
        if (value3.x != 0.0F || value3.y != 0.0F) {
            this.matrix.preTranslate(-value3.x, -value3.y);
        }
        return this.matrix;
    }

    /**
     * Moves from the identity toward the full transform as progress goes from 0 to 1. Translation
     * and rotation scale linearly, while scale uses a power, so progress 0 gives factor 1.
     * Example: scale width 4 at progress 0.5 gives 2. Rotation pivots on the anchor instead of
     * translating by its negative, and opacity and skew are not used.
     */
    public Matrix getMatrixForProgress(float progress) {
        PointF value = this.position.getValue();
        PointF value2 = this.anchor.getValue();
        Size value3 = this.scale.getValue();
        float floatValue = this.rotation.getValue().floatValue();
        this.matrix.reset();
        this.matrix.preTranslate(value.x * progress, value.y * progress);
        this.matrix.preScale(
                (float)Math.pow(value3.width, progress), (float)Math.pow(value3.height, progress));
        this.matrix.preRotate(floatValue * progress, value2.x, value2.y);
        return this.matrix;
    }

    /**
     * Keys are compared by identity. Returns true once the callback is installed on the matching
     * animation. A skew or skew-angle key returns false when that optional animation is absent,
     * and any unknown key returns false.
     */
    public <T> boolean applyValueCallback(T t, ValueHolder2<T> valueHolder2) {
        BaseKeyframeAnimation2 baseAnimation;
        if (t == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            baseAnimation = this.anchor;
        } else if (t == LottieProperty.TRANSFORM_POSITION) {
            baseAnimation = this.position;
        } else if (t == LottieProperty.TRANSFORM_SCALE) {
            baseAnimation = this.scale;
        } else if (t == LottieProperty.TRANSFORM_ROTATION) {
            baseAnimation = this.rotation;
        } else if (t == LottieProperty.TRANSFORM_OPACITY) {
            baseAnimation = this.opacity;
        } else if (t == LottieProperty.TRANSFORM_SKEW && this.skew != null) {
            this.skew.setValueCallback((ValueHolder2<Float>)valueHolder2);
            return true;
        } else if (t != LottieProperty.TRANSFORM_SKEW_ANGLE) {
            return false;
        } else {
            baseAnimation = this.skewAngle;
            if (baseAnimation == null) {
                return false;
            }
        }
        baseAnimation.setValueCallback(valueHolder2);
        return true;
    }
}
