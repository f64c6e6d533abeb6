package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * Draws the content group that precedes it several times, giving each copy its own transform and
 * opacity.
 */
public class RepeaterContent implements MatrixDrawable, Item, IteratorContent, ContentListenerSpi, KeyPathTarget {

    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final LottieDrawable drawable;
    public final BaseLayer layer;
    public final String name;
    public final KeyframeAnimation2<Float, Float> copies;
    public final KeyframeAnimation2<Float, Float> offset;
    public final TransformAnimation transform;
    public final boolean hidden;

    /**
     * Null until absorbContent runs. draw, getPath, mapRect and setContents use it without
     * checking.
     */
    public ContentGroup content;

    /**
     * Registers as a listener on copies, offset and the transform, so any change invalidates the
     * drawable.
     */
    public RepeaterContent(LottieDrawable drawable, BaseLayer layer, RepeaterModel repeater) {
        this.drawable = drawable;
        this.layer = layer;
        this.name = repeater.name;
        this.hidden = repeater.hidden;

        this.copies = repeater.copies.createAnimation();
        layer.addAnimation(this.copies);
        this.copies.listeners.add(this);

        this.offset  = repeater.offset.createAnimation();
        layer.addAnimation(this.offset);
        this.offset.listeners.add(this);

        this.transform = repeater.transform.createAnimation();
        this.transform.addAnimationsToLayer(layer);
        this.transform.addListener(this);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float copies = this.copies.getValue();
        float offset = this.offset.getValue();
        // Opacities are percentages; dividing by 100 gives the 0 to 1 range for the lerp.
        float startOpacity = transform.startOpacity.getValue() / 100f;
        float endOpacity = transform.endOpacity.getValue() / 100f;

        // copies is truncated and drawn from the last copy down to 0, so 3.7 gives i = 2, 1, 0.
        // offset shifts the transform step each copy uses.
        for (int i = (int) copies - 1; i >= 0; i--) {
            matrix.set(parentMatrix);
            matrix.preConcat(transform.getMatrixForRepeater(i + offset));
            // The fraction is i/copies, so with 3.7 copies the i = 2 copy gets 2/3.7 ≈ 0.54 of the
            // way to endOpacity.
            float alpha = PointMath.lerp(startOpacity, endOpacity, ((float) i) / copies);
            content.draw(canvas, matrix, (int) (parentAlpha * alpha));

        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void mapRect(RectF rect, Matrix matrix, boolean applyParents) {
        this.content.mapRect(rect, matrix, applyParents);
    }

    @Override
    public <T> void addValueCallback(T property, ResultHolder<T> callback) {
        // Transform properties are handled first. copies and offset are matched by identity.
        if (transform.applyValueCallback(property, callback)) {
            return;
        }
        if (property == PropertyKeys.REPEATER_COPIES) {
            copies.setValueCallback((ResultHolder<Float>) callback);
        } else if (property == PropertyKeys.REPEATER_OFFSET) {
            offset.setValueCallback((ResultHolder<Float>) callback);
        }
    }

    @Override
    public void setContents(List<ContentSpi> contentsBefore, List<ContentSpi> contentsAfter) {
        content.setContents(contentsBefore, contentsAfter);
    }

    @Override
    public void absorbContent(ListIterator<ContentSpi> contentsIterator) {
        if (content != null) {
            // If we have already found the shape group above this point, no need to search for it again.
            return;
        }
        // Advance the iterator until we find ourselves.
        // Keeps contents after this, reverses them, and puts them in a new list, then adds the group.
        while (contentsIterator.hasPrevious() && contentsIterator.previous() != this) {
            // Do nothing
        }

        // Everything before the repeater is moved out of the outer list into its own group. It is
        // gathered backwards, so reversing restores the order. If the repeater is not found, the
        // iterator ends at the start and the group is empty.
        List<ContentSpi> contentsAfter = new ArrayList<>();
        while (contentsIterator.hasPrevious()) {
            contentsAfter.add(contentsIterator.previous());
            contentsIterator.remove();
        }

        Collections.reverse(contentsAfter);
        content = new ContentGroup(drawable, layer, "Repeater", hidden, contentsAfter, null);
    }

    @Override
    public void resolveKeyPath(ContentPath keyPath, int depth, List<ContentPath> accumulator,
                                   ContentPath currentPartialKeyPath) {
        PointMath.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public Path getPath() {
        // Unlike draw, this does not apply a parent matrix. The shared matrix and path fields are
        // reused, so the returned path is overwritten on the next call.
        Path path = content.getPath();
        this.path.reset();

        float copies = this.copies.getValue();
        float offset = this.offset.getValue();
        for (int i = (int) copies - 1; i >= 0; i--) {
            matrix.set(this.transform.getMatrixForRepeater(i + offset));
            this.path.addPath(path, matrix);
        }
        return this.path;
    }
}
