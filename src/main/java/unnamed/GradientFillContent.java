/*
 * Fills the combined paths of the ContentGroups collected by gatherChildren with a linear or
 * radial gradient. Its colour stops, start and end points and opacity come from keyframe
 * animations. The constructor registers this object as a listener on each animation and adds each
 * animation to the layer's list; invalidateDrawable forwards to the drawable's invalidateSelf.
 * Nothing is drawn until gatherChildren has supplied contents. Shaders are cached under a key
 * built from quantized animation progress, so frames that fall in the same step reuse one
 * gradient.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.LongSparseArray;

import app.core.lib.graphics.render.anim.model.shape.content.gradient.GradientType;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a path with a linear or radial gradient.
 */
public class GradientFillContent implements ShapeRenderer, KeyPathElement, NativeFeedCallback {

    public final String name;
    public final Context2 drawable;
    public final BaseKeyframeAnimation2<GradientColor, GradientColor> colorsAnimation;
    public final BaseKeyframeAnimation2<Integer, Integer> opacityAnimation;
    public final BaseKeyframeAnimation2<PointF, PointF> startPointAnimation;
    public final BaseKeyframeAnimation2<PointF, PointF> endPointAnimation;
    /**
     * Shaders keyed by computeGradientHash, one map per gradient type. A cache hit skips reading
     * the animation values.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    public final Matrix shaderMatrix = new Matrix();
    public final Path gradientPath = new Path();
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF pathBounds = new RectF();
    public final List<ContentGroup> contents = new ArrayList<>();
    public final GradientType gradientType;
    /**
     * Number of buckets each animation's progress is rounded into for the cache key: duration /
     * 32, truncated. A duration of 1000 gives 31. A duration under 32 gives 0, so every key
     * becomes 17.
     */
    public final int cacheSteps;
    public final BaseLayer layer;
    public BaseKeyframeAnimation2<ColorFilter, ColorFilter> colorFilterAnimation;

    public GradientFillContent(Context2 drawable, BaseLayer layer, ShapeFill fill) {
        this.layer = layer;
        name = fill.name;
        this.drawable = drawable;
        gradientType = fill.shape;
        gradientPath.setFillType(fill.fillType);
        cacheSteps = (int) (drawable.composition.getDuration() / 32f);
        colorsAnimation = fill.color.createAnimatable();
        // Each animation gets this object as a listener and is added to the layer's list. The same
        // steps repeat for opacity and for both points.
        colorsAnimation.listeners.add(this);
        layer.animations.add(colorsAnimation);
        opacityAnimation = fill.opacity.createAnimatable();
        opacityAnimation.listeners.add(this);
        layer.animations.add(opacityAnimation);
        startPointAnimation = fill.startPoint.createAnimatable();
        startPointAnimation.listeners.add(this);
        layer.animations.add(startPointAnimation);
        endPointAnimation = fill.endPoint.createAnimatable();
        endPointAnimation.listeners.add(this);
        layer.animations.add(endPointAnimation);
    }

    @Override
    public <T> void bindValue(T property, ValueHolder2<T> callback) {
        // Only COLOR_FILTER is handled. A null callback drops the filter animation; otherwise a
        // static animation wrapping the callback is registered like the others.
        if (property == LottieProperty.COLOR_FILTER) {
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new StaticKeyframeAnimation<>(callback);
                colorFilterAnimation.listeners.add(this);
                layer.animations.add(colorFilterAnimation);
            }
        }
    }

    /**
     * Each non-zero bucket multiplies the running value by 31 and by the bucket. Example with
     * cacheSteps 31 and progresses 0.5, 0 and 1: the start bucket is 16, giving 17*31*16 = 8432.
     * The end bucket is 0 and is skipped. The colour bucket is 31, giving 8103152. Opacity is left
     * out because it is applied through the paint's alpha, not the shader.
     */
    public final int computeGradientHash() {
        int startPointProgress = Math.round(startPointAnimation.progress * cacheSteps);
        int endPointProgress = Math.round(endPointAnimation.progress * cacheSteps);
        int colorProgress = Math.round(colorsAnimation.progress * cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        Trace.beginSection("GradientFillContent#draw");
        // Rebuilt on every draw from each collected content path, already transformed by
        // parentMatrix.
        gradientPath.reset();
        for (int i = 0; i < contents.size(); i++) {
            gradientPath.addPath(contents.get(i).getPath(), parentMatrix);
        }
        gradientPath.computeBounds(pathBounds, false);

        Shader gradient;
        if (gradientType == GradientType.Linear) {
            gradient = getLinearGradient();
        } else {
            gradient = getRadialGradient();
        }
        // The gradient points are mapped by the same matrix as the path, so the gradient lines up
        // with the transformed shape.
        shaderMatrix.set(parentMatrix);
        gradient.setLocalMatrix(shaderMatrix);
        fillPaint.setShader(gradient);

        if (colorFilterAnimation != null) {
            fillPaint.setColorFilter(colorFilterAnimation.getValue());
        }

        // Parent alpha 255 with opacity 50 gives (1 * 0.5) * 255 = 127.5, truncated to 127. The
        // result is clamped to 0-255.
        int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getValue() / 100f) * 255);
        fillPaint.setAlpha(Math.max(0, Math.min(255, alpha)));

        canvas.drawPath(gradientPath, fillPaint);
        Trace.endSection("GradientFillContent#draw");    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public void insertChild(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        AudioStateChecker.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    /**
     * Returns the cached shader for the current key. Otherwise it builds one from the current
     * points and colour stops, with clamped edges, and caches it.
     */
    private LinearGradient getLinearGradient() {
        int gradientHash = computeGradientHash();
        LinearGradient gradient = linearGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColor gradientColor = colorsAnimation.getValue();
        int[] colors = gradientColor.colors;
        float[] positions = gradientColor.positions;
        gradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
        linearGradientCache.put(gradientHash, gradient);
        return gradient;
    }

    private RadialGradient getRadialGradient() {
        int gradientHash = computeGradientHash();
        RadialGradient gradient = radialGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        GradientColor gradientColor = colorsAnimation.getValue();
        int[] colors = gradientColor.colors;
        float[] positions = gradientColor.positions;
        float x1 = startPoint.x;
        float y1 = startPoint.y;
        // The gradient is centred on the start point, and its radius is the distance to the end
        // point: start (0,0) and end (3,4) give radius 5.
        float r = (float) Math.hypot(endPoint.x - x1, endPoint.y - y1);
        gradient = new RadialGradient(x1, y1, r, colors, positions, Shader.TileMode.CLAMP);
        radialGradientCache.put(gradientHash, gradient);
        return gradient;
    }

    @Override
    public void mapRect(RectF outBounds, Matrix matrix) {
        gradientPath.reset();
        for (int i = 0; i < contents.size(); i++) {
            gradientPath.addPath(contents.get(i).getPath(), matrix);
        }
        gradientPath.computeBounds(outBounds, false);

        // Grows the bounds by one unit on each side, so (0,0,10,10) becomes (-1,-1,11,11).
        outBounds.set(
                outBounds.left - 1,
                outBounds.top - 1,
                outBounds.right + 1,
                outBounds.bottom + 1);
    }

    @Override
    public void gatherChildren(List<TreeItem> contentsBefore, List<TreeItem> contentsAfter) {
        // Collects only ContentGroups that come after this fill; earlier contents and other kinds
        // are ignored.
        for (int i = 0; i < contentsAfter.size(); i++) {
            TreeItem content = contentsAfter.get(i);
            if (content instanceof ContentGroup) {
                contents.add((ContentGroup) content);
            }
        }
    }

    @Override
    public void invalidateDrawable() {
        drawable.invalidateSelf();
    }
}
