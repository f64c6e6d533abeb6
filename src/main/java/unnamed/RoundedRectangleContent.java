/*
 * Builds the outline of an animated rounded rectangle as a Path from three keyframe animations:
 * position, the rectangle's center, plus size and corner radius. The constructor registers each
 * animation with the layer and listens to it. Any change calls invalidate, which marks the cached
 * path stale and asks the drawable to redraw. getPath rebuilds the path only when it is stale and
 * then applies the simultaneous trim paths gathered by setContents.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import base.common.shared.lib.animation.model.content.TrimPathType;

import java.util.List;

public class RoundedRectangleContent implements ContentListenerSpi, KeyPathContent, Item {
  public final String name;
  public final boolean hidden;
  public final LottieDrawable lottieDrawable;

  public final KeyframeAnimation2<?, PointF> position;
  public final KeyframeAnimation2<?, PointF> size;
  public final KeyframeAnimation2<?, Float> cornerRadius;

  public final Path path = new Path();
  public final RectF rect = new RectF();
  /**
   * Holds the trim paths collected from the preceding contents; getPath applies them to the
   * finished outline.
   */
  public TrimPathCollection pathContents = new TrimPathCollection();

  public RoundedRectangleContent(LottieDrawable lottieDrawable, BaseLayer layer,
      RectangleShape rectShape) {
    name = rectShape.name;
    hidden = rectShape.hidden;
    this.lottieDrawable = lottieDrawable;
    position = rectShape.position.createSource();
    size = rectShape.size.createSource();
    cornerRadius = rectShape.cornerRadius.createSource();

    layer.addAnimation(position);
    layer.addAnimation(size);
    layer.addAnimation(cornerRadius);

    position.listeners.add(this);
    size.listeners.add(this);
    cornerRadius.listeners.add(this);
  }

  @Override public void setContents(List<ContentElement> contentsBefore, List<ContentElement> contentsAfter) {
    for (int i = 0; i < contentsBefore.size(); i++) {
      ContentElement content = contentsBefore.get(i);
      if (content instanceof TrimPathContent) {
        TrimPathContent trimPath = (TrimPathContent) content;
        // Only trims of type SIMULTANEOUSLY are collected; other contents before this one are
        // skipped.
        if (trimPath.type == TrimPathType.SIMULTANEOUSLY) {
          pathContents.contents.add(trimPath);
          trimPath.children.add(this);
        }
      }
    }
  }

  /**
   * Set to false by any animation change. getPath rebuilds the path and sets it back to true, so
   * repeated draws reuse one path.
   */
  public boolean pathValid;
  @Override public void invalidate() {
    pathValid = false;
    lottieDrawable.invalidateSelf();
  }

  @Override public String getName() {
    return name;
  }

  @Override public <T> void addValueCallback(
      T property, ValueCallback2<T> callback) {
    KeyframeAnimation2 animation;
    if (property == PropertyKeys.RECTANGLE_SIZE) {
      animation = size;
    } else if (property == PropertyKeys.POSITION) {
      animation = position;
    } else if (property == PropertyKeys.CORNER_RADIUS) {
      animation = cornerRadius;
    } else {
      // Property keys other than size, position and corner radius are ignored, and no callback is
      // set.
      return;
    }

    animation.setValueCallback(callback);
  }

  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath) {
    PointMath.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override public Path getPath() {
    if (pathValid) {
      return path;
    }

    path.reset();
    // A hidden shape returns the empty path that was just reset, marked valid so it isn't rebuilt
    // on every call.
    if (hidden) {
      pathValid = true;
      return path;
    }

    PointF size = this.size.getValue();
    float halfWidth = size.x / 2f;
    float halfHeight = size.y / 2f;
    KeyframeAnimation2<?, Float> cornerRadiusAnimation = this.cornerRadius;
    float radius = cornerRadiusAnimation == null ?
        0f : ((FloatAnimation) cornerRadiusAnimation).getFloatValue();
    // The corner radius can't exceed half of the shorter side.
    float maxRadius = Math.min(halfWidth, halfHeight);
    // Example: a size of 100x40 gives halves of 50 and 20, so a radius of 30 is clamped to 20 and
    // the short sides become full semicircles.
    if (radius > maxRadius) {
      radius = maxRadius;
    }
    PointF position = this.position.getValue();

    // Tracing starts on the right edge, just below the top-right corner, and runs clockwise on
    // screen: right edge, bottom-right arc, bottom edge, bottom-left arc, left edge, top-left arc,
    // top edge, top-right arc.
    path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
    path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
    // Each arc is a quarter of the oval inscribed in a 2*radius square at its corner. With radius
    // 0 the arcs are skipped and the lines meet in sharp corners.
    if (radius > 0) {
      rect.set(position.x + halfWidth - 2 * radius, position.y + halfHeight - 2 * radius,
          position.x + halfWidth, position.y + halfHeight);
      path.arcTo(rect, 0, 90, false);
    }
    path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
    if (radius > 0) {
      rect.set(position.x - halfWidth, position.y + halfHeight - 2 * radius,
          position.x - halfWidth + 2 * radius, position.y + halfHeight);
      path.arcTo(rect, 90, 90, false);
    }
    path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
    if (radius > 0) {
      rect.set(position.x - halfWidth, position.y - halfHeight,
          position.x - halfWidth + 2 * radius, position.y - halfHeight + 2 * radius);
      path.arcTo(rect, 180, 90, false);
    }
    path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
    if (radius > 0) {
      rect.set(position.x + halfWidth - 2 * radius, position.y - halfHeight,
          position.x + halfWidth, position.y - halfHeight + 2 * radius);
      path.arcTo(rect, 270, 90, false);
    }
    path.close();

    // Trims are applied after the path is closed, so they cut the complete outline.
    pathContents.apply(path);
    pathValid = true;
    return path;
  }
}
