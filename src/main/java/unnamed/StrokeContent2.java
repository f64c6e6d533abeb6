/*
 * Draws a stroke whose paint color and optional color filter come from keyframe animations. The
 * stroke listens to each of these animations, and the opacity animation is added to the layer's
 * animation list.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.Nullable;

public class StrokeContent2 extends BaseStroke {
    public final BaseLayer layer;
    public final String name;
    public final BaseKeyframeAnimation2<Integer, Integer> opacityAnimation;
    @Nullable
    public BaseKeyframeAnimation2<ColorFilter, ColorFilter> colorFilterAnimation;

    public StrokeContent2(Context2 lottieContext, BaseLayer layer, PageTask stroke) {
        // The cap is chosen from the ordinal: 0 gives BUTT, 1 gives ROUND and any other value
        // gives SQUARE.
        super(
                lottieContext,
                layer,
                stroke.sourceParams.ordinal() != 0 ? (stroke.sourceParams.ordinal() == 1 ? Paint.Cap.ROUND : Paint.Cap.SQUARE) : Paint.Cap.BUTT,
                stroke.targetParams.createAnimatable(),
                stroke.ratio,
                stroke.policy,
                stroke.fallbackRequest,
                stroke.requests,
                stroke.request);

        this.layer = layer;
        name = stroke.name;
        opacityAnimation = stroke.config.createAnimatable();
        // This stroke listens for value changes on the animation, and the layer keeps the
        // animation in its list.
        opacityAnimation.listeners.add(this);
        layer.animations.add(opacityAnimation);
    }

    @Override
    public <T> void addValueCallback(@Nullable T property, @Nullable ValueHolder2<T> callback) {
        super.addValueCallback(property, callback);
        // The base class handles the property first. For Iv.b the callback goes to the existing
        // animation. For Iv.x a null callback drops the filter animation, and any other callback
        // is wrapped in a static animation that this stroke listens to.
        if (property == Iv.b) {
            opacityAnimation.setValueCallback((ValueHolder2<Integer>) callback);
        } else if (property == Iv.x) {
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new StaticKeyframeAnimation<>(callback);
                colorFilterAnimation.listeners.add(this);
                layer.animations.add(opacityAnimation);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // The paint color is set from the animation's current value on each draw, before the base
        // class draws. The filter is applied only while a filter animation exists.
        paint.setColor(opacityAnimation.getValue());
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        super.draw(canvas, parentMatrix, parentAlpha);
    }
}
