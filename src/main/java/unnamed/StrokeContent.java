/*
 * Draws a solid-color stroke for a Lottie layer on top of BaseStroke. The constructor maps the cap
 * type to a Paint cap, passes the other stroke settings up, then creates the color animation,
 * listens to it and registers it with the layer. draw sets the paint color from the animation's
 * current keyframe and progress, applies any color filter, and delegates to the base draw unless
 * the stroke is hidden.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

public class StrokeContent extends BaseStroke {
    public final BaseLayer layer;

    public KeyframeAnimation2<ColorFilter, ColorFilter> colorFilterAnimation;
    public final KeyframeAnimation2<Integer, Integer> colorAnimation;

    public final String name;
    public final boolean hidden;

    public StrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, StrokeData strokeData) {
        // Cap ordinal 0 gives BUTT, 1 gives ROUND, and any other value gives SQUARE.
        super(lottieDrawable, layer, strokeData.capType.ordinal() != 0 ? strokeData.capType.ordinal() != 1? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT, strokeData.joinType.toPaintJoin(), strokeData.miterLimit, strokeData.opacity, strokeData.width, strokeData.lineDashPattern, strokeData.dashOffset);
        this.layer = layer;
        this.name = strokeData.name;
        this.hidden = strokeData.hidden;
        this.colorAnimation = strokeData.color.createAnimation();
        this.colorAnimation.listeners.add(this);
        layer.addAnimation(this.colorAnimation);
    }

    @Override
    public <T> void addValueCallback(T obj, ResultHolder<T> lottieValueCallback) {
        super.addValueCallback(obj, lottieValueCallback);
        if (obj == PropertyKeys.STROKE_COLOR) {
            // A stroke-color callback is set on the existing animation rather than replacing it.
            this.colorAnimation.setValueCallback((ResultHolder<Integer>) lottieValueCallback);
        } else if (obj == PropertyKeys.COLOR_FILTER) {
            // A null callback drops the filter animation, so draw stops applying a filter.
            if (lottieValueCallback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            // The filter comes from a StaticValueKeyframe built on the callback, and this stroke
            // listens to it just as it does to the color animation.
            this.colorFilterAnimation = new StaticValueKeyframe<>((ResultHolder<ColorFilter>) lottieValueCallback, null);
            this.colorFilterAnimation.listeners.add(this);
            this.layer.addAnimation(this.colorAnimation);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int i) {
        if (!this.hidden) {
            Paint paint = this.paint;
            // The cast requires the stroke color data to have produced a ColorKeyframeAnimation.
            ColorKeyframeAnimation colorKeyframeAnimation = (ColorKeyframeAnimation )this.colorAnimation;
            paint.setColor(colorKeyframeAnimation.getIntValue(colorKeyframeAnimation.getCurrentKeyframe(), colorKeyframeAnimation.getInterpolatedCurrentKeyframeProgress()));
            KeyframeAnimation2<ColorFilter, ColorFilter> baseKeyframeAnimation = this.colorFilterAnimation;
            if (baseKeyframeAnimation != null) {
                this.paint.setColorFilter(baseKeyframeAnimation.getValue());
            }
            super.draw(canvas, matrix, i);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }
}
