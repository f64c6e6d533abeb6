/*
 * Builds and drives a precomposition layer that owns a list of child layers. The constructor walks
 * the layer models from last to first and creates a child for each known type. Each matted layer
 * takes the next layer built in that walk as its matte. Once all children exist, they are linked
 * to their parents by id. Drawing, bounds and progress all visit the children from the end of the
 * list to the start. When a time-remap animation is present, its value replaces the incoming
 * progress before the stretch and start-frame offsets are applied.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

public class CompositionLayer extends BaseLayer {
  /** Child layers of this composition. */
  public final List<BaseLayer> layers = new ArrayList<>();

  /**
   * Clip rectangle in canvas space, recomputed on each draw from the precomp size.
   */
  public final RectF newClipRect = new RectF();
  /**
   * Scratch rectangle that receives each child's bounds in getBounds.
   */
  public final RectF rect = new RectF();
  /**
   * Null unless the model has time-remap keyframes or a TIME_REMAP callback is set.
   */
  public BaseKeyframeAnimation2<Float, Float> timeRemapping;

  public CompositionLayer(
      Context2 drawable,
      LayerModel layerModel,
      List<LayerModel> layerModels,
      LottieComposition composition) {
    super(drawable, layerModel);

    FloatKeyframes timeRemappingKeyframes = layerModel.timeRemapping;
    // Remap keyframes become an animation that is added to this layer's animations, with this
    // layer as its listener.
    if (timeRemappingKeyframes != null) {
      timeRemapping = timeRemappingKeyframes.createAnimatable();
      animations.add(timeRemapping);
      timeRemapping.listeners.add(this);
    } else {
      timeRemapping = null;
    }

    // Maps layer id to the child created for it, sized to the composition's layer count; it is
    // used only for linking parents.
    LongSparseArray<BaseLayer> layerMap =
        new LongSparseArray<>(composition.layers.size());

    // Holds a layer that is waiting for its matte; the next layer created, which comes just before
    // it in model order, becomes that matte instead of a child.
    BaseLayer mattedLayer = null;
    // Walking backwards while inserting at index 0 keeps the layers in model order. For models [A,
    // B with matte type 1, C]: C is added, then B goes in front and waits, then A becomes B's
    // matte, giving layers [B, C].
    for (int i = layerModels.size() - 1; i >= 0; i--) {
      LayerModel lm = layerModels.get(i);
      BaseLayer layer;
      // Ordinals 0 to 5 give precomp, solid, image, null, shape and text layers; a precomp child
      // is built recursively from the models stored under its refId.
      switch (lm.layerType.ordinal()) {
        case 0:
          layer = new CompositionLayer(drawable, lm, composition.precomps.get(lm.refId), composition);
          break;
        case 1:
          layer = new SolidLayer(drawable, lm);
          break;
        case 2:
          layer = new ImageLayer(drawable, lm);
          break;
        case 3:
          layer = new NullLayer(drawable, lm);
          break;
        case 4:
          layer = new ShapeLayer(drawable, lm);
          break;
        case 5:
          layer = new TextLayer(drawable, lm);
          break;
        default:
          // Unknown types are logged and skipped, so they enter neither layerMap nor layers.
          Trace.warn(StringBuilders.start("Unknown layer type ").append(lm.layerType).toString());
          layer = null;
          break;
      }
      if (layer == null) {
        continue;
      }
      // Every created layer, matte or not, is registered so it can be found as a parent.
      layerMap.put(layer.layerModel.id, layer);

      if (mattedLayer != null) {
        mattedLayer.matteLayer = layer;
        mattedLayer = null;
      } else {
        layers.add(0, layer);
        // Only matte-type ordinals 1 and 2 turn the following layer into a matte.
        switch (lm.matteType.ordinal()) {
          case 1:
          case 2:
            mattedLayer = layer;
            break;
          default:
            break;
        }
      }
    }

    // Parents are linked in a second pass because a parent may sit anywhere in the model list; an
    // id with no created layer leaves parentLayer as it was.
    for (int i = 0; i < layerMap.size(); i++) {
      // keyAt(i) gives the key stored at index i; get() looks values up by key.
      BaseLayer layerView = layerMap.get(layerMap.keyAt(i));
      if (layerView == null) {
        continue;
      }
      BaseLayer parentLayer = layerMap.get(layerView.layerModel.parentId);
      if (parentLayer != null) {
        layerView.parentLayer = parentLayer;
      }
    }
  }

  @Override
  public <T> void addValueCallback(T property, ValueHolder2<T> valueCallback) {
    transform.applyValueCallback(property, valueCallback);
    if (property == LottieProperty.TIME_REMAP) {
      // A null callback clears timeRemapping, which turns remapping off in setProgress; a non-null
      // one installs a static animation and adds it to animations.
      if (valueCallback == null) {
        if (timeRemapping != null) {
          timeRemapping = null;
        }
      } else {
        timeRemapping = new StaticKeyframeAnimation<>(valueCallback);
        animations.add(timeRemapping);
      }
    }
  }

  @Override public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    Trace.beginSection("CompositionLayer#draw");
    canvas.save();
    // The clip starts as the precomp size and is mapped into canvas space with the parent matrix.
    this.newClipRect.set(0, 0, this.layerModel.preCompWidth, this.layerModel.preCompHeight);
    parentMatrix.mapRect(this.newClipRect);

    for (int i = this.layers.size() - 1; i >= 0; i--) {
      boolean nonEmptyClip = true;
      // If the mapped clip is empty, no clip is applied and every child is drawn; if clipRect
      // leaves nothing to draw, it returns false and that child is skipped.
      if (!this.newClipRect.isEmpty()) {
        nonEmptyClip = canvas.clipRect(this.newClipRect);
      }
      if (nonEmptyClip) {
        BaseLayer layer = this.layers.get(i);
        layer.draw(canvas, parentMatrix, parentAlpha);
      }
    }
    // Restoring matches the save above and removes the clip before the parent draws anything else.
    canvas.restore();
    Trace.endSection("CompositionLayer#draw");
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix) {
    // Child bounds are measured under the parent matrix combined with this layer's own transform.
    this.boundsMatrix.set(parentMatrix);
    this.boundsMatrix.preConcat(transform.getMatrix());
    this.rect.set(0, 0, 0, 0);

    for (int i = this.layers.size() - 1; i >= 0; i--) {
      BaseLayer layer = this.layers.get(i);
      layer.getBounds(rect, this.boundsMatrix);
      // outBounds grows to the union of all child rects; while it is still empty, the child rect
      // replaces it outright.
      if (outBounds.isEmpty()) {
        outBounds.set(rect);
      } else {
        outBounds.set(
            Math.min(outBounds.left, rect.left), Math.min(outBounds.top, rect.top),
            Math.max(outBounds.right, rect.right), Math.max(outBounds.bottom, rect.bottom));
      }
    }
  }

  @Override public void setProgress(float progress) {
    super.setProgress(progress);
    if (this.timeRemapping != null) {
      float frameRate = drawable.composition.getFrameRate();
      float remappedFrame;

      // The remapped value, in seconds, is multiplied by the frame rate, then divided by the
      // composition's duration in frames. For example, 2.0 at 25 fps gives frame 50.
      remappedFrame = this.timeRemapping.getValue() * frameRate;

      // Continuing the example, frame 50 in a 100-frame composition gives progress 0.5.
      progress = remappedFrame / drawable.composition.getDurationFrames();
    }
    // A zero stretch skips the division; a stretch of 2 halves the progress.
    if (this.layerModel.timeStretch != 0f) {
      progress /= this.layerModel.timeStretch;
    }
    // The start frame becomes a fraction of the duration and is subtracted; start frame 10 of 100
    // lowers progress by 0.1.
    progress -= this.layerModel.startFrame / this.layerModel.composition.getDurationFrames();

    // Every child receives the same adjusted progress.
    for (int i = this.layers.size() - 1; i >= 0; i--) {
      this.layers.get(i).setProgress(progress);
    }
  }

  @Override
  public void resolveChildKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    // Each child resolves the key path at the same depth and from the same partial path.
    for (int i = 0; i < this.layers.size(); i++) {
      BaseLayer layer = this.layers.get(i);
      layer.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }
  }
}
