/*
 * Fills a shape in a layered animation. Color and opacity come from keyframe animations built from
 * the fill and registered on the layer, and the path comes from each ContentGroup that
 * gatherChildren finds after this fill. A change in those animations calls onValueChanged, which
 * invalidates the drawable so draw runs again. draw and mapRect both rebuild the same path object
 * from the gathered groups under the given matrix, so they share that scratch state.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class FillContent implements ShapeRenderer, KeyPathElement, NativeFeedCallback {
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Path path = new Path();
	
	public final String name;
	public final BaseLayer layer;
	public final Context2 drawable;
	
	public final BaseKeyframeAnimation2<Integer, Integer> opacityAnimation;
	public final BaseKeyframeAnimation2<Integer, Integer> colorAnimation;
	public BaseKeyframeAnimation2<ColorFilter, ColorFilter> colorFilterAnimation;
	public final List<ContentGroup> pathContents = new ArrayList<ContentGroup>();
	
	public FillContent(final Context2 drawable, final BaseLayer layer, final ShapeFill2 fill) {
		this.layer = layer;
		this.name = fill.name;
		this.drawable = drawable;
		// Without a color or an opacity, both animations stay null and the fill type is left
		// unset.
		if (fill.color == null || fill.opacity == null) {
			colorAnimation = null;
			opacityAnimation = null;
			return;
		} else {
			path.setFillType(fill.fillType);
			
			colorAnimation = fill.color.createAnimatable();
			colorAnimation.listeners.add(this);
			layer.animations.add(colorAnimation);
			
			opacityAnimation = fill.opacity.createAnimatable();
			opacityAnimation.listeners.add(this);
			layer.animations.add(opacityAnimation);
			return;
		}
	}
	
	@Override
	public void draw(final Canvas canvas, final Matrix matrix, int opacity) {
		Trace.beginSection("FillContent#draw");
		paint.setColor(colorAnimation.getValue().intValue());
		// parent alpha (0..255) scaled by the animated opacity percentage (0..100)
		opacity = (int)(opacity / 255.0f * opacityAnimation.getValue().intValue() / 100.0f * 255.0f);
		// Worked example: parent 255 and animated opacity 50 give 255 / 255 * 50 / 100 * 255 =
		// 127.5, which is truncated to 127; the clamp keeps the result within 0..255.
		paint.setAlpha(Math.max(0, Math.min(255, opacity)));
		if (colorFilterAnimation != null) {
			paint.setColorFilter( colorFilterAnimation.getValue());
		}
		// Reset first, because the path still holds the result of the last draw or mapRect.
		path.reset();
		for (int i = 0; i < pathContents.size(); i++) {
			path.addPath(pathContents.get(i).getPath(), matrix);
		}
		canvas.drawPath(path, paint);
		Trace.endSection("FillContent#draw");
	}
	
	@Override
	public void onValueChanged() {
		drawable.invalidateSelf();
	}
	
	@Override
	public void mapRect(final RectF rect, final Matrix matrix) {
		path.reset();
		for (int i = 0; i < pathContents.size(); ++i) {
			path.addPath(pathContents.get(i).getPath(), matrix);
		}
		path.computeBounds(rect, false);
		// Pads the combined path bounds by one unit per side, so 0,0,10,10 becomes -1,-1,11,11.
		rect.set(rect.left - 1.0f, rect.top - 1.0f, rect.right + 1.0f, rect.bottom + 1.0f);
	}
	
	@Override
	public String getTitle() {
		return name;
	}
	
	@Override
	public void insertChild(final KeyPath keyPath, final int depth, final List<KeyPath> list, final KeyPath currentPartialKeyPath) {
		AudioStateChecker.insertChild(keyPath, depth, list, currentPartialKeyPath, this);
	}
	
	/**
	 * COLOR and OPACITY only replace the value callback on the existing animations. COLOR_FILTER
	 * either builds a new static animation, which is listened to and added to the layer, or drops
	 * the filter animation when the holder is null.
	 */
	@Override
	public <T> void applyValueCallback(final T t, final ValueHolder2<T> valueHolder2) {
		if (t == LottieProperty.COLOR) {
			this.colorAnimation.setValueCallback(valueHolder2);
		} else if (t == LottieProperty.OPACITY) {
			this.opacityAnimation.setValueCallback(valueHolder2);
		} else if (t == LottieProperty.COLOR_FILTER) {
			if (valueHolder2 == null) {
				this.colorFilterAnimation = null;
				return;
			}
			colorFilterAnimation = new StaticKeyframeAnimation<ColorFilter, ColorFilter>(
					(ValueHolder2<ColorFilter>) valueHolder2);
			colorFilterAnimation.listeners.add(this);
			this.layer.animations.add(this.colorFilterAnimation);
		}
	}
	
	@Override
	public void gatherChildren(List<TreeItem> contentsBefore, List<TreeItem> contentsAfter) {
		for (int i = 0; i < contentsAfter.size(); i++) {
			TreeItem object = contentsAfter.get(i);
			if (object instanceof ContentGroup) {
				pathContents.add((ContentGroup)object);
			}
		}
	}
}
