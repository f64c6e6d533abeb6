/*
 * Produces the Path of an animated ellipse inside a layer. The constructor adds the size and
 * position animations to the layer and listens to both, so any change calls markDirty, which drops
 * the cached path and invalidates the drawable. getPath rebuilds the path only when the cache is
 * invalid: it draws four cubic Bezier quarters around the origin, moves them to the animated
 * position, and applies trimming from mergeGroup. gatherChildren takes that trim group from the
 * contents above, and bindValue lets callbacks replace the size or position values.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import com.core.lib.graphics.lottie.model.content.shape.trim.type.ShapeMode;

import java.util.List;

public class EllipseContent
        implements PathContent, AnimationListener, KeyPathElement {
    public final String name;
    public final Context2 drawable;
    public final Path path = new Path();

    public final BaseKeyframeAnimation<?, PointF> sizeAnimation;
    public final BaseKeyframeAnimation<?, PointF> positionAnimation;
    public final EllipseShapeData shapeData;

    /**
     * Cache flag: true while path matches the current animation values; markDirty sets it to
     * false.
     */
    public boolean pathValid;
    /**
     * The simultaneous trim content found in gatherChildren, or null when there is none.
     */
    public TripleAnimatedContent mergeGroup;

    public EllipseContent(Context2 drawable, BaseLayer layer, EllipseShapeData ellipseShapeData) {
        this.name = ellipseShapeData.name;
        this.drawable = drawable;
        this.sizeAnimation = ellipseShapeData.size.createAnimation();
        this.positionAnimation = ellipseShapeData.position.createAnimation();
        this.shapeData = ellipseShapeData;

        layer.animations.add(this.sizeAnimation);
        layer.animations.add(this.positionAnimation);

        this.sizeAnimation.listeners.add(this);
        this.positionAnimation.listeners.add(this);
    }

    /**
     * If several simultaneous trim contents lie above, the last one wins as mergeGroup, yet this
     * listener is added to each of them.
     */
    @Override public void gatherChildren(List<TreeItem> childAbove, List<TreeItem> childBelow) {
        int count = childAbove.size();
        for (int i = 0; i < count; ++i) {
            TreeItem content = childAbove.get(i);
            if (content instanceof TripleAnimatedContent) {
                final TripleAnimatedContent simultaneousContent = (TripleAnimatedContent) content;
                if (simultaneousContent.shapeMode == ShapeMode.Simultaneously) {
                    mergeGroup = simultaneousContent;
                    mergeGroup.listeners.add(this);
                }
            }
        }
    }

    @Override
    public void markDirty() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public Path getPath() {
        //if already prepared path.
        if (pathValid) {
            return path;
        }

        path.reset();

        final PointF size = sizeAnimation.getValue();
        final float halfWidth = size.x / 2f;
        final float halfHeight = size.y / 2f;
        // 0.55228 is the usual control-point factor for approximating a quarter ellipse with one
        // cubic Bezier; for a size of 100 by 60, halfWidth is 50, halfHeight is 30, control is
        // about 27.6 and controlHeight about 16.6.
        float control = 0.55228f * halfWidth;
        float controlHeight = 0.55228f * halfHeight;

        path.reset();

        // Both branches start at the top point and use the same four arcs; only the winding
        // direction differs.
        if (shapeData.reversed) {
            //draw the ellipse counter-clockwise, starting from the top.
            path.moveTo(0, -halfHeight);
            //left-top
            path.cubicTo(0 - control, -halfHeight,
                    -halfWidth, 0 - controlHeight,
                    -halfWidth, 0);
            //left-bottom
            path.cubicTo(-halfWidth, 0 + controlHeight,
                    0 - control, halfHeight,
                    0, halfHeight);
            //right-bottom
            path.cubicTo(0 + control, halfHeight,
                    halfWidth, 0 + controlHeight,
                    halfWidth, 0);
            //right-top
            path.cubicTo(halfWidth, 0 - controlHeight,
                    0 + control, -halfHeight,
                    0, -halfHeight);

        } else {
            //draw the ellipse clockwise, starting from the top.

            path.moveTo(0, -halfHeight);
            //right-top
            path.cubicTo(0 + control, -halfHeight,
                    halfWidth, 0 - controlHeight,
                    halfWidth, 0);
            //right-bottom
            path.cubicTo(halfWidth, 0 + controlHeight,
                    0 + control, halfHeight,
                    0, halfHeight);
            //left-bottom
            path.cubicTo(0 - control, halfHeight,
                    -halfWidth, 0 + controlHeight,
                    -halfWidth, 0);
            //left-top
            path.cubicTo(-halfWidth, 0 - controlHeight,
                    0 - control, -halfHeight,
                    0, -halfHeight);
        }

        // The shape is built centred on the origin, so this offset makes the animated position the
        // ellipse's centre.
        final PointF position = positionAnimation.getValue();
        path.offset(position.x, position.y);

        path.close();

        // Trimming is applied before pathValid is set, so the cached path already includes it.
        PathUtil.applyTrimPath(path, mergeGroup);
        pathValid = true;

        return path;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override public void insertChild(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                                      KeyPath currentPartialKeyPath) {
        AudioStateChecker.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void bindValue(T property, ValueHolder2<T> valueCallback) {
        // Any other property is ignored. The casts are unchecked, so the callback must produce
        // PointF values.
        if (property == LottieProperty.ELLIPSE_SIZE) {
            sizeAnimation.setValueCallback((ValueHolder2<PointF>) valueCallback);
        } else if (property == LottieProperty.POSITION) {
            positionAnimation.setValueCallback((ValueHolder2<PointF>) valueCallback);
        }
    }
}
