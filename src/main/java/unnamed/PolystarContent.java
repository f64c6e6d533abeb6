/*
 * Builds and caches the outline Path of an animated star or polygon. The constructor creates one
 * animation per PolystarShape property, adds each to the layer's animation list and registers this
 * object as its listener; only the Star type gets the inner radius and inner roundedness pair. The
 * trim content found by gatherChildren also gets this object as a listener. onValueChanged clears
 * pathValid and invalidates the drawable, and the next getPath rebuilds through createStarPath or
 * createPolygonPath, offsets by the animated position, trims and caches the result. bindValue
 * routes LottieProperty keys to the matching animation's value callback.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import app.core.lib.anim.render.model.shape.content.property.types.PolystarType;
import app.core.lib.anim.render.model.shape.content.property.types.ShapeMode;

import java.util.List;

public class PolystarContent implements ContentGroup, KeyPathElement, NativeFeedCallback {
    /**
     * Reused across rebuilds: getPath resets it, so callers get the same object each time.
     */
    public final Path path = new Path();
    public final Context2 lottieDrawable;

    public final String name;
    public final PolystarType type;
    public final BaseKeyframeAnimation2<?, Float> pointsAnimation;
    public final BaseKeyframeAnimation2<?, PointF> positionAnimation;
    public final BaseKeyframeAnimation2<?, Float> rotationAnimation;
    public final BaseKeyframeAnimation2<?, Float> innerRadiusAnimation;
    public final BaseKeyframeAnimation2<?, Float> outerRadiusAnimation;
    public final BaseKeyframeAnimation2<?, Float> innerRoundednessAnimation;
    public final BaseKeyframeAnimation2<?, Float> outerRoundednessAnimation;

    /**
     * Starts false, so the first getPath builds the path.
     */
    public boolean pathValid;
    /**
     * Stays null until gatherChildren finds a simultaneous trim; with several, the last one wins.
     */
    public TripleAnimatedContent trimPath;

    public PolystarContent(Context2 lottieDrawable, BaseLayer layer, PolystarShape polystarShape) {
        this.lottieDrawable = lottieDrawable;
        name = polystarShape.name;
        type = polystarShape.type;
        pointsAnimation = polystarShape.points.createAnimatable();
        positionAnimation = polystarShape.position.createAnimatable();
        rotationAnimation = polystarShape.rotation.createAnimatable();
        outerRadiusAnimation = polystarShape.outerRadius.createAnimatable();
        outerRoundednessAnimation = polystarShape.outerRoundedness.createAnimatable();
        if (type == PolystarType.Star) {
            innerRadiusAnimation = polystarShape.innerRadius.createAnimatable();
            innerRoundednessAnimation = polystarShape.innerRoundedness.createAnimatable();
        } else {
            // Polygon shapes leave both inner animations null, so every use below is either
            // guarded or on the star path.
            innerRadiusAnimation = null;
            innerRoundednessAnimation = null;
        }

        layer.animations.add(pointsAnimation);
        layer.animations.add(positionAnimation);
        layer.animations.add(rotationAnimation);
        layer.animations.add(outerRadiusAnimation);
        layer.animations.add(outerRoundednessAnimation);
        if (type == PolystarType.Star) {
            layer.animations.add(innerRadiusAnimation);
            layer.animations.add(innerRoundednessAnimation);
        }

        pointsAnimation.listeners.add(this);
        positionAnimation.listeners.add(this);
        rotationAnimation.listeners.add(this);
        outerRadiusAnimation.listeners.add(this);
        outerRoundednessAnimation.listeners.add(this);
        if (innerRadiusAnimation != null && innerRoundednessAnimation != null && type == PolystarType.Star) {
            innerRadiusAnimation.listeners.add(this);
            innerRoundednessAnimation.listeners.add(this);
        }
    }

    @Override
    public void gatherChildren(List<TreeItem> contentsBefore, List<TreeItem> contentsAfter) {
        // Only contents before this one are scanned; contentsAfter is not read.
        for (int i = 0; i < contentsBefore.size(); i++) {
            TreeItem content = contentsBefore.get(i);
            if (content instanceof TripleAnimatedContent) {
                TripleAnimatedContent open =
                                (TripleAnimatedContent) content;
                if (open.shapeMode == ShapeMode.Simultaneously) {
                    trimPath = open;
                    trimPath.listeners.add(this);
                }
            }
        }
    }

    @Override
    public void onValueChanged() {
        // The rebuild is deferred to the next getPath; this only marks the path stale.
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }

        path.reset();

        // ordinal 0 is the star shape, ordinal 1 the polygon
        int ordinal = type.ordinal();
        if (ordinal == 0) {
            createStarPath();
        } else if (ordinal == 1) {
            createPolygonPath();
        }

        path.close();
        // Trimming runs on the finished, closed outline, before the result is cached.
        TrimPathUtils.apply(path, trimPath);
        pathValid = true;
        return path;
    }

    private void createStarPath() {
        float points = pointsAnimation.getValue().floatValue();
        double currentAngle =
                rotationAnimation != null ? rotationAnimation.getValue().floatValue() : 0d;
        // Subtracting 90 degrees puts the first point straight up for rotation 0, since canvas y
        // grows downward: angle -90 gives (0, -r).
        currentAngle -= 90;
        currentAngle = Math.toRadians(currentAngle);

        // Example: 5 points give 72 degrees per point and 36 per half step between outer tip and
        // inner notch.
        float anglePerPoint = (float) (6.283185307179586 / points);
        float halfAnglePerPoint = anglePerPoint / 2.0f;
        // The fractional part, e.g. 0.5 for 5.5 points, drives the partial point; 0 means whole
        // points only.
        float partialPointAmount = points - (int) points;
        boolean hasRoundedCorner = partialPointAmount != 0;

        if (hasRoundedCorner) {
            // For 5.5 points each point spans about 65.45 degrees, so the start turns by about
            // 32.73 * 0.5 = 16.36 degrees.
            currentAngle += halfAnglePerPoint * (1.0f - partialPointAmount);
        }

        float outerRadius = outerRadiusAnimation.getValue().floatValue();
        // Needs innerRadiusAnimation, which the constructor creates only for PolystarType.Star.
        float innerRadius = innerRadiusAnimation.getValue().floatValue();
        // Roundedness is stored as a percentage; 50 becomes 0.5.
        float innerRoundedness =
                innerRoundednessAnimation != null
                        ? innerRoundednessAnimation.getValue().floatValue() / 100f : 0;
        float outerRoundedness =
                outerRoundednessAnimation != null
                        ? outerRoundednessAnimation.getValue().floatValue() / 100f : 0;
        
        float x;
        float y;
        
        float previousX;
        float previousY;

        float partialPointRadius = 0;
        if (hasRoundedCorner) {
            // The partial point starts at a radius from MathOps.combine of the two radii and the
            // fraction, then advances half the partial angle instead of the usual half step.
            partialPointRadius = MathOps.combine(outerRadius, innerRadius, partialPointAmount, innerRadius);
            x = (float) (partialPointRadius * Math.cos(currentAngle));
            y = (float) (partialPointRadius * Math.sin(currentAngle));
            path.moveTo(x, y);
            currentAngle += anglePerPoint * partialPointAmount / 2f;
        } else {
            x = (float) (outerRadius * Math.cos(currentAngle));
            y = (float) (outerRadius * Math.sin(currentAngle));
            path.moveTo(x, y);
            currentAngle += halfAnglePerPoint;
        }

        boolean longSegment = false;
        // Two vertices per started point: 5 gives 10, 5.5 gives 12.
        double numPoints = Math.ceil(points) * 2;
        for (int i = 0; i < numPoints; i++) {
            // Vertices alternate inner, outer, starting inner because the start point was an outer
            // tip or the partial point.
            float radius = longSegment ? outerRadius : innerRadius;
            float dTheta = halfAnglePerPoint;
            // Use the partial point angle for the last point if needed.
            if (partialPointRadius != 0 && i == numPoints - 2) {
                dTheta = anglePerPoint * partialPointAmount / 2f;
            }
            // Use the partial point radius for the last point if needed.
            if (partialPointRadius != 0 && i == numPoints - 1) {
                radius = partialPointRadius;
            }

            previousX = x;
            previousY = y;
            x = (float) (radius * Math.cos(currentAngle));
            y = (float) (radius * Math.sin(currentAngle));

            // Zero roundedness on both radii gives straight edges and skips all control point
            // math.
            if (innerRoundedness == 0 && outerRoundedness == 0) {
                path.lineTo(x, y);
            } else {
                // Each control handle points along the tangent at its vertex, the vertex angle
                // minus 90 degrees.
                float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);

                float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                // The previous vertex is the opposite kind from the current one, so the
                // roundedness and radius pairs swap with longSegment.
                float cp1Roundedness = longSegment ? innerRoundedness : outerRoundedness;
                float cp2Roundedness = longSegment ? outerRoundedness : innerRoundedness;
                float cp1Radius = longSegment ? innerRadius : outerRadius;
                float cp2Radius = longSegment ? outerRadius : innerRadius;

                float cp1x = cp1Radius * cp1Roundedness * 0.47829F * cp1Dx;
                float cp1y = cp1Radius * cp1Roundedness * 0.47829F * cp1Dy;
                float cp2x = cp2Radius * cp2Roundedness * 0.47829F * cp2Dx;
                float cp2y = cp2Radius * cp2Roundedness * 0.47829F * cp2Dy;

                // On the partial point's first and last segments the matching handle shrinks by
                // the fraction, e.g. halved for 5.5 points.
                if (partialPointAmount != 0) {
                    if (i == 0) {
                        cp1x *= partialPointAmount;
                        cp1y *= partialPointAmount;
                    } else if (i == numPoints - 1) {
                        cp2x *= partialPointAmount;
                        cp2y *= partialPointAmount;
                    }
                }

                // Handle one is subtracted from the previous vertex and handle two added to the
                // current one, bending both along the tangents.
                path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
            }

            currentAngle += dTheta;
            longSegment = !longSegment;
        }

        // The shape is built around the origin, then moved to the animated position.
        PointF position = positionAnimation.getValue();
        path.offset(position.x, position.y);
        path.close();
    }

    private void createPolygonPath() {
        // The polygon uses whole sides only: 5.7 points are floored to 5.
        int points = (int) Math.floor(pointsAnimation.getValue().floatValue());
        double currentAngle =
                rotationAnimation != null ? rotationAnimation.getValue().floatValue() : 0d;
        currentAngle -= 90;
        currentAngle = Math.toRadians(currentAngle);

        // Only the outer roundedness and radius apply; a polygon has no inner values.
        float roundedness = outerRoundednessAnimation.getValue().floatValue() / 100f;

        float radius = outerRadiusAnimation.getValue().floatValue();
        float x;
        float y;
        
        float previousX;
        float previousY;

        x = (float) (radius * Math.cos(currentAngle));
        y = (float) (radius * Math.sin(currentAngle));
        path.moveTo(x, y);
        // Example: 6 points step 60 degrees; the loop draws 6 edges, the last one returning to the
        // start vertex. With 0 points the step is infinite, but the loop runs zero times and only
        // the moveTo remains.
        double angleIncrement = (float) (6.283185307179586 / points);
        currentAngle += angleIncrement;

        for (int i = 0; i < (int) Math.ceil(points); i++) {
            previousX = x;
            previousY = y;
            x = (float) (radius * Math.cos(currentAngle));
            y = (float) (radius * Math.sin(currentAngle));

            if (roundedness != 0) {
                float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);

                float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                // Polygon handles use a fixed 0.25 scale and the same radius at both ends, since
                // every vertex lies on one circle.
                float cp1x = radius * roundedness * 0.25F * cp1Dx;
                float cp1y = radius * roundedness * 0.25F * cp1Dy;
                float cp2x = radius * roundedness * 0.25F * cp2Dx;
                float cp2y = radius * roundedness * 0.25F * cp2Dy;

                path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
            } else {
                path.lineTo(x, y);
            }

            currentAngle += angleIncrement;
        }

        PointF position = positionAnimation.getValue();
        path.offset(position.x, position.y);
        path.close();
    }

    @Override
    public String getTitle() {
        // The shape name is the element's key-path title.
        return name;
    }

    @Override
    public void insertChild(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        AudioStateChecker.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @SuppressWarnings("unchecked")
    @Override public <T> void bindValue(T property, ValueHolder2<T> callback) {
        // Properties are matched by identity with the LottieProperty constants; an unmatched key
        // is ignored.
        if (property == LottieProperty.POLYSTAR_POINTS) {
            pointsAnimation.setValueCallback((ValueHolder2<Float>) callback);
        } else if (property == LottieProperty.POLYSTAR_ROTATION) {
            rotationAnimation.setValueCallback((ValueHolder2<Float>) callback);
        } else if (property == LottieProperty.POSITION) {
            positionAnimation.setValueCallback((ValueHolder2<PointF>) callback);
        } else if (property == LottieProperty.POLYSTAR_INNER_RADIUS && innerRadiusAnimation != null) {
            innerRadiusAnimation.setValueCallback((ValueHolder2<Float>) callback);
        } else if (property == LottieProperty.POLYSTAR_OUTER_RADIUS) {
            outerRadiusAnimation.setValueCallback((ValueHolder2<Float>) callback);
        } else if (property == LottieProperty.POLYSTAR_INNER_ROUNDEDNESS && innerRoundednessAnimation != null) {
            innerRoundednessAnimation.setValueCallback((ValueHolder2<Float>) callback);
        } else if (property == LottieProperty.POLYSTAR_OUTER_ROUNDEDNESS) {
            outerRoundednessAnimation.setValueCallback((ValueHolder2<Float>) callback);
        }
    }
}
