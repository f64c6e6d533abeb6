/*
 * Loads a drawable into a view through GlideUtil, either with one corner radius or with four
 * separate corner radii. Loading needs a measured view. If both measured sizes are still zero, it
 * waits for the next layout change through a one-shot listener; otherwise it loads at once.
 */
package com.pelnefen.sandbox.download.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.mgc.leto.game.base.utils.GlideUtil;

public class ViewDrawableUtils {

    /**
     * Only a radius of exactly 0 takes the plain load. Any other value is truncated to int, so
     * 0.5f reaches the rounded overload as radius 0.
     */
    public static void loadDrawable(final View view, final Drawable drawable, final float radius) {
        if (radius == 0) {
            // A view counts as unmeasured only when both width and height are zero; a view with
            // just one zero dimension loads immediately.
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0) {
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view1, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                        // Removing the listener before loading keeps later layout changes from
                        // loading the drawable again.
                        view.removeOnLayoutChangeListener(this);
                        GlideUtil.loadDrawable(view, drawable);
                    }
                });
            } else {
                GlideUtil.loadDrawable(view, drawable);
            }
        } else {
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0) {
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view1, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                        view.removeOnLayoutChangeListener(this);
                        GlideUtil.loadDrawable(view, drawable, (int)radius);
                    }
                });
            } else {
                GlideUtil.loadDrawable(view, drawable, (int)radius);
            }
        }
    }

    /**
     * Corner values go clockwise from top-left. The plain load is chosen only when all four are
     * zero; otherwise each value is truncated to int and passed on in the same order.
     */
    public static void loadCornerDrawable(final View view, final Drawable drawable, final float topLeft, final float topRight, final float bottomRight, final float bottomLeft) {
        if (topLeft == 0 && topRight == 0 && bottomRight == 0 && bottomLeft == 0) {
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0) {
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view1, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                        view.removeOnLayoutChangeListener(this);
                        GlideUtil.loadDrawable(view, drawable);
                    }
                });
            } else {
                GlideUtil.loadDrawable(view, drawable);
            }
        } else {
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0) {
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view1, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                        view.removeOnLayoutChangeListener(this);
                        GlideUtil.loadDrawable(view, drawable, (int)topLeft, (int)topRight, (int)bottomRight, (int)bottomLeft);
                    }
                });
            } else {
                GlideUtil.loadDrawable(view, drawable, (int)topLeft, (int)topRight, (int)bottomRight, (int)bottomLeft);
            }
        }
    }
}
