/*
 * Fills a shape with an animated linear or radial gradient. The constructor creates three keyframe
 * animations, for the color stops, the start point and the end point. It registers this object as
 * a listener on each and adds each to the layer's animation list, so the layer moves their
 * progress. On each draw, the current progress of all three is reduced to a cache key. A shader is
 * built only on a cache miss and is then set on the inherited paint before the base class draws.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.LongSparseArray;

import app.core.novel.ad.video.widget.anim.render.model.content.GradientType;

public class GradientFillContent2 extends BaseStrokeContent2 {
    public final String name;
    public final GradientType gradientType;
    /**
     * Linear and radial shaders are kept in separate caches, both keyed by computeCacheKey and
     * never cleared here.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    public final RectF gradientBounds = new RectF();
    public final BaseKeyframeAnimation2<PointF, PointF> startPoint;
    public final BaseKeyframeAnimation2<PointF, PointF> endPoint;
    public final BaseKeyframeAnimation2<GradientColor, GradientColor> colorStops;
    public final int cacheSteps;

    public GradientFillContent2(Context2 context2, BaseLayer baseLayer, ShapeData2 data) {
        // Cap mapping: ordinal 0 gives BUTT, 1 gives ROUND, and any other ordinal gives SQUARE.
        super(context2, baseLayer, data.rotationParam.ordinal() != 0 ? (data.rotationParam.ordinal() != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND) : Paint.Cap.BUTT, data.outerRadiusParam.toPaintJoin(), data.outerRoundednessParam, data.sizeParam, data.positionParam, data.modifiers, data.trimParam);
        this.name = data.name;
        this.gradientType = data.type;
        // The integer division truncates. A duration of 320 gives 10 steps, so progress is
        // quantized to tenths for the cache. Any duration below 32 gives 0 steps, and then every
        // key is 17.
        this.cacheSteps = (int) (context2.scaleProvider.getDuration() / 32.0F);
        this.colorStops = data.pointsParam.createAnimation();
        this.colorStops.listeners.add(this);
        baseLayer.animations.add(this.colorStops);
        this.startPoint = data.fillParam.createAnimation();
        this.startPoint.listeners.add(this);
        baseLayer.animations.add(this.startPoint);
        this.endPoint = data.strokeParam.createAnimation();
        this.endPoint.listeners.add(this);
        baseLayer.animations.add(this.endPoint);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // The bounds are recomputed on every draw, but they are not part of the cache key.
        this.getBounds(this.gradientBounds, parentMatrix);
        if(this.gradientType == GradientType.Linear) {
            Paint paint = this.paint;
            long gradientHash = this.computeCacheKey();
            LinearGradient shader = this.linearGradientCache.get(gradientHash);
            if(shader == null) {
                PointF startPoint = (PointF) this.startPoint.getValue();
                PointF endPoint = (PointF) this.endPoint.getValue();
                GradientColor gradientColor = (GradientColor) this.colorStops.getValue();
                int[] colors = gradientColor.colors;
                float[] positions = gradientColor.positions;
                // Each point is the bounds center plus the animated offset. With left 0, width 100
                // and start.x 10, the x value is 60; the values are truncated to int.
                int left = (int) (this.gradientBounds.left + this.gradientBounds.width() / 2.0F + startPoint.x);
                int right = (int) (this.gradientBounds.top + this.gradientBounds.height() / 2.0F + startPoint.y);
                int secondX = (int) (this.gradientBounds.left + this.gradientBounds.width() / 2.0F + endPoint.x);
                int bottom = (int) (this.gradientBounds.top + this.gradientBounds.height() / 2.0F + endPoint.y);
                shader = new LinearGradient(left, right, secondX, bottom, colors, positions, Shader.TileMode.CLAMP);
                this.linearGradientCache.put(gradientHash, shader);
            }

            paint.setShader(shader);
        } else {
            Paint paint = this.paint;
            long gradientHash = this.computeCacheKey();
            RadialGradient shader = this.radialGradientCache.get(gradientHash);
            if(shader == null) {
                PointF startPoint = (PointF) this.startPoint.getValue();
                PointF endPoint = (PointF) this.endPoint.getValue();
                GradientColor gradientColor = (GradientColor) this.colorStops.getValue();
                int[] colors = gradientColor.colors;
                float[] positions = gradientColor.positions;
                int left = (int) (this.gradientBounds.left + this.gradientBounds.width() / 2.0F + startPoint.x);
                int right = (int) (this.gradientBounds.top + this.gradientBounds.height() / 2.0F + startPoint.y);
                int secondX = (int) (this.gradientBounds.left + this.gradientBounds.width() / 2.0F + endPoint.x);
                int bottom = (int) (this.gradientBounds.top + this.gradientBounds.height() / 2.0F + endPoint.y);
                // The radius is the distance from the start point to the end point. For example,
                // from (60,50) to (90,90) it is hypot(30,40), which is 50.
                float radius = (float) Math.hypot(secondX - left, bottom - right);
                shader = new RadialGradient(left, right, radius, colors, positions, Shader.TileMode.CLAMP);
                this.radialGradientCache.put(gradientHash, shader);
            }

            paint.setShader(shader);
        }

        // The shader must be on the paint before the base draw uses it.
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    /**
     * Each progress is scaled by cacheSteps and rounded, and any factor that rounds to zero is
     * skipped. With 10 steps, start 0.5 gives 5 and a hash of 5 × 527 = 2635. End 0.3 gives 3, so
     * the hash becomes 2635 × 93 = 245055. Color progress 0 leaves it unchanged. The int result is
     * widened to the caches' long keys.
     */
    public final int computeCacheKey() {
        int startPointProgress = Math.round(this.startPoint.progress * (float) this.cacheSteps);
        int endPointProgress = Math.round(this.endPoint.progress * (float) this.cacheSteps);
        int colorStopsProgress = Math.round(this.colorStops.progress * (float) this.cacheSteps);
        int hash = 17;
        if(startPointProgress != 0) {
            hash = startPointProgress * 527;
        }

        if(endPointProgress != 0) {
            hash *= 31 * endPointProgress;
        }

        if(colorStopsProgress != 0) {
            hash *= 31 * colorStopsProgress;
        }

        return hash;
    }
}
