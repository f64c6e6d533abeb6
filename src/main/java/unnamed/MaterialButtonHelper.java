/*
 * Holds a MaterialButton's background settings (insets, corner radius, stroke, tint and ripple
 * colour) and builds the drawable that shows them. loadFromAttributes reads the styled values and
 * installs the background. On API 21 and later that is a ripple over an inset layer of a tinted
 * fill shape and a stroked shape. On older versions it is an inset layer of a tinted fill and a
 * shape tinted with the ripple colour, with the stroke kept in strokePaint for drawStroke. Each
 * setter ignores a value identical to the current one, then either updates the built shapes in
 * place or rebuilds the background.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class MaterialButtonHelper {
    // Chooses between the ripple structure and the solid structure everywhere below; each set of
    // drawable fields is filled only by the branch that matches.
    public static final boolean IS_LOLLIPOP_OR_LATER = (Build.VERSION.SDK_INT >= 21);
    @Nullable
    public ColorStateList backgroundTint;
    public int cornerRadius;
    public final MaterialButton button;
    public final Rect bounds = new Rect();
    public final RectF boundsF = new RectF();
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    @Nullable
    public ColorStateList rippleColor;
    @Nullable
    public GradientDrawable rippleFill;
    @Nullable
    public GradientDrawable rippleMask;
    @Nullable
    public GradientDrawable rippleStroke;
    @Nullable
    public ColorStateList strokeColor;
    @Nullable
    public GradientDrawable strokeShape;
    // Flag 1 is anti-aliasing; the style, width and colour are set in loadFromAttributes and in
    // the stroke setters.
    public final Paint strokePaint = new Paint(1);
    public int strokeWidth;
    @Nullable
    public GradientDrawable solidFill;
    @Nullable
    public Drawable tintedSolidFill;
    @Nullable
    public Drawable tintedStroke;
    @Nullable
    public Mode tintMode;
    // Set by updateBackgroundTint and never cleared here.
    public boolean tintApplied = false;

    public MaterialButtonHelper(MaterialButton button) {
        this.button = button;
    }

    // Must run before any setter that touches the shapes, since it builds them; until then the
    // setters only store values.
    public void loadFromAttributes(TypedArray a) {
        this.insetLeft = a.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetLeft, 0);
        this.insetRight = a.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetRight, 0);
        this.insetTop = a.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetTop, 0);
        this.insetBottom = a.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetBottom, 0);
        this.cornerRadius = a.getDimensionPixelSize(R.styleable.MaterialButton_cornerRadius, 0);
        this.strokeWidth = a.getDimensionPixelSize(R.styleable.MaterialButton_strokeWidth, 0);
        // A missing attribute yields -1, with SRC_IN passed as the fallback mode.
        this.tintMode = TintModes.parse(a.getInt(R.styleable.MaterialButton_backgroundTintMode, -1), Mode.SRC_IN);
        this.backgroundTint = StyledColors.getColorStateList(this.button.getContext(), a, R.styleable.MaterialButton_backgroundTint);
        this.strokeColor = StyledColors.getColorStateList(this.button.getContext(), a, R.styleable.MaterialButton_strokeColor);
        this.rippleColor = StyledColors.getColorStateList(this.button.getContext(), a, R.styleable.MaterialButton_rippleColor);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth((float) this.strokeWidth);
        // Uses the colour for the button's current drawable state, or transparent 0 when there is
        // no stroke colour.
        this.strokePaint.setColor(this.strokeColor != null ? this.strokeColor.getColorForState(this.button.getDrawableState(), 0) : 0);
        // Padding is captured before the background is replaced, so the final padding is the
        // original plus each inset. For example, a start padding of 16 with insetLeft 6 becomes
        // 22.
        int paddingStart = ViewCompat.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        this.button.setInternalBackground(IS_LOLLIPOP_OR_LATER ? createRippleBackground() : createSolidBackground());
        ViewCompat.setPaddingRelative(this.button, paddingStart + this.insetLeft, paddingTop + this.insetTop, paddingEnd + this.insetRight, paddingBottom + this.insetBottom);
    }

    @TargetApi(21)
    public final Drawable createRippleBackground() {
        // The fill is white so that its tint, applied next, alone decides the colour.
        this.rippleFill = new GradientDrawable();
        this.rippleFill.setCornerRadius(1e-05f + ((float) this.cornerRadius));
        this.rippleFill.setColor(-1);
        applyTintToFill();
        this.rippleStroke = new GradientDrawable();
        this.rippleStroke.setCornerRadius(1e-05f + ((float) this.cornerRadius));
        // Transparent body, so only the outline shows over the fill.
        this.rippleStroke.setColor(0);
        this.rippleStroke.setStroke(this.strokeWidth, this.strokeColor);
        // The fill sits under the stroke and both are inset; getRippleFillDrawable and
        // getRippleStrokeDrawable read layers 0 and 1 of this nesting.
        InsetDrawable ripple = createInsetDrawable(new LayerDrawable(new Drawable[]{this.rippleFill, this.rippleStroke}));
        this.rippleMask = new GradientDrawable();
        this.rippleMask.setCornerRadius(1e-05f + ((float) this.cornerRadius));
        this.rippleMask.setColor(-1);
        return new ButtonRippleDrawable(RippleColors.convert(this.rippleColor), ripple, this.rippleMask);
    }

    // Comparison is by reference, so a different ColorStateList with equal colours still re-tints.
    // On older versions the tint reaches the wrapped fill only once createSolidBackground has
    // built it.
    public void setBackgroundTintList(@Nullable ColorStateList tint) {
        if (this.backgroundTint != tint) {
            this.backgroundTint = tint;
            if (IS_LOLLIPOP_OR_LATER) {
                applyTintToFill();
            } else if (this.tintedSolidFill != null) {
                DrawableCompat.setTintList(this.tintedSolidFill, this.backgroundTint);
            }
        }
    }

    @Nullable
    public ColorStateList getRippleColor() {
        return this.rippleColor;
    }

    @Nullable
    public ColorStateList getStrokeColor() {
        return this.strokeColor;
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    public ColorStateList getBackgroundTintList() {
        return this.backgroundTint;
    }

    public Mode getBackgroundTintMode() {
        return this.tintMode;
    }

    public boolean isTintApplied() {
        return this.tintApplied;
    }

    // Hands the stored tint list and mode to the button's support tint and records that this
    // happened.
    public void updateBackgroundTint() {
        this.tintApplied = true;
        this.button.setSupportBackgroundTintList(this.backgroundTint);
        this.button.setSupportBackgroundTintMode(this.tintMode);
    }

    @Nullable
    public final GradientDrawable getRippleFillDrawable() {
        // Reads the shape from the button's current background, not from the field; the casts rely
        // on the nesting built in createRippleBackground.
        if (!IS_LOLLIPOP_OR_LATER || this.button.getBackground() == null) {
            return null;
        }
        return (GradientDrawable) ((LayerDrawable) ((InsetDrawable) ((RippleDrawable) this.button.getBackground()).getDrawable(0)).getDrawable()).getDrawable(0);
    }

    @Nullable
    public final GradientDrawable getRippleStrokeDrawable() {
        if (!IS_LOLLIPOP_OR_LATER || this.button.getBackground() == null) {
            return null;
        }
        return (GradientDrawable) ((LayerDrawable) ((InsetDrawable) ((RippleDrawable) this.button.getBackground()).getDrawable(0)).getDrawable()).getDrawable(1);
    }

    // On API 21 and later the background is rebuilt only if one was built before, and the rebuild
    // resets the fill to white before re-tinting it. Older versions just invalidate, so the view
    // redraws with the updated strokePaint.
    public final void updateInternalBackground() {
        if (IS_LOLLIPOP_OR_LATER && this.rippleStroke != null) {
            this.button.setInternalBackground(createRippleBackground());
        } else if (!IS_LOLLIPOP_OR_LATER) {
            this.button.invalidate();
        }
    }

    // A null tint mode leaves the fill's current mode unchanged.
    public final void applyTintToFill() {
        if (this.rippleFill != null) {
            DrawableCompat.setTintList(this.rippleFill, this.backgroundTint);
            if (this.tintMode != null) {
                DrawableCompat.setTintMode(this.rippleFill, this.tintMode);
            }
        }
    }

    // strokePaint carries the new width for drawStroke, and the background rebuild carries it to
    // the ripple stroke shape.
    public void setStrokeWidth(int strokeWidth) {
        if (this.strokeWidth != strokeWidth) {
            this.strokeWidth = strokeWidth;
            this.strokePaint.setStrokeWidth((float) strokeWidth);
            updateInternalBackground();
        }
    }

    public int getCornerRadius() {
        return this.cornerRadius;
    }

    public void setStrokeColor(@Nullable ColorStateList strokeColor) {
        if (this.strokeColor != strokeColor) {
            this.strokeColor = strokeColor;
            this.strokePaint.setColor(strokeColor != null ? strokeColor.getColorForState(this.button.getDrawableState(), 0) : 0);
            updateInternalBackground();
        }
    }

    // With no shapes built yet, only the field changes and the next build picks it up. On API
    // level 21 exactly, the shapes inside the button's current background are also updated before
    // the fields.
    public void setCornerRadius(int cornerRadius) {
        if (this.cornerRadius != cornerRadius) {
            this.cornerRadius = cornerRadius;
            if (IS_LOLLIPOP_OR_LATER && this.rippleFill != null && this.rippleStroke != null && this.rippleMask != null) {
                if (Build.VERSION.SDK_INT == 21) {
                    getRippleFillDrawable().setCornerRadius(((float) cornerRadius) + 1e-05f);
                    getRippleStrokeDrawable().setCornerRadius(((float) cornerRadius) + 1e-05f);
                }
                this.rippleFill.setCornerRadius(((float) cornerRadius) + 1e-05f);
                this.rippleStroke.setCornerRadius(((float) cornerRadius) + 1e-05f);
                this.rippleMask.setCornerRadius(((float) cornerRadius) + 1e-05f);
            } else if (!IS_LOLLIPOP_OR_LATER && this.solidFill != null && this.strokeShape != null) {
                this.solidFill.setCornerRadius(((float) cornerRadius) + 1e-05f);
                this.strokeShape.setCornerRadius(((float) cornerRadius) + 1e-05f);
                this.button.invalidate();
            }
        }
    }

    // Insets the background bounds by half the stroke width plus the insets, because the stroke is
    // centred on the path. For example, bounds 0,0,200,80 with stroke 4 and insets 6 give
    // 8,8,192,72, and a corner radius of 10 becomes 8. Nothing is drawn without a canvas, a stroke
    // colour or a positive width.
    public void drawStroke(@Nullable Canvas canvas) {
        if (canvas != null && this.strokeColor != null && this.strokeWidth > 0) {
            this.bounds.set(this.button.getBackground().getBounds());
            this.boundsF.set(((float) this.bounds.left) + (((float) this.strokeWidth) / 2.0f) + ((float) this.insetLeft), ((float) this.bounds.top) + (((float) this.strokeWidth) / 2.0f) + ((float) this.insetTop), (((float) this.bounds.right) - (((float) this.strokeWidth) / 2.0f)) - ((float) this.insetRight), (((float) this.bounds.bottom) - (((float) this.strokeWidth) / 2.0f)) - ((float) this.insetBottom));
            float radius = ((float) this.cornerRadius) - (((float) this.strokeWidth) / 2.0f);
            canvas.drawRoundRect(this.boundsF, radius, radius, this.strokePaint);
        }
    }

    // Older-version background: the white fill is wrapped and tinted with the background tint and
    // mode, and the second white shape is wrapped and tinted with the ripple colour. The stroke is
    // not part of this drawable.
    public final Drawable createSolidBackground() {
        this.solidFill = new GradientDrawable();
        this.solidFill.setCornerRadius(1e-05f + ((float) this.cornerRadius));
        this.solidFill.setColor(-1);
        this.tintedSolidFill = DrawableCompat.wrap(this.solidFill);
        DrawableCompat.setTintList(this.tintedSolidFill, this.backgroundTint);
        if (this.tintMode != null) {
            DrawableCompat.setTintMode(this.tintedSolidFill, this.tintMode);
        }
        this.strokeShape = new GradientDrawable();
        this.strokeShape.setCornerRadius(1e-05f + ((float) this.cornerRadius));
        this.strokeShape.setColor(-1);
        this.tintedStroke = DrawableCompat.wrap(this.strokeShape);
        DrawableCompat.setTintList(this.tintedStroke, this.rippleColor);
        return createInsetDrawable(new LayerDrawable(new Drawable[]{this.tintedSolidFill, this.tintedStroke}));
    }

    public final InsetDrawable createInsetDrawable(Drawable drawable) {
        return new InsetDrawable(drawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
    }

    // On older versions a null mode is not pushed, so the wrapped fill keeps its previous mode.
    public void setBackgroundTintMode(@Nullable Mode tintMode) {
        if (this.tintMode != tintMode) {
            this.tintMode = tintMode;
            if (IS_LOLLIPOP_OR_LATER) {
                applyTintToFill();
            } else if (this.tintedSolidFill != null && this.tintMode != null) {
                DrawableCompat.setTintMode(this.tintedSolidFill, this.tintMode);
            }
        }
    }

    // Parameters come as height then width, and the mask covers the inset area. For example, width
    // 200, height 80 and insets of 6 give 6,6,194,74.
    public void setRippleMaskBounds(int height, int width) {
        if (this.rippleMask != null) {
            this.rippleMask.setBounds(this.insetLeft, this.insetTop, width - this.insetRight, height - this.insetBottom);
        }
    }

    // Changes the white base colour of whichever fill exists, and any tint set on that fill still
    // applies. Does nothing before a background is built.
    public void setFillColor(int color) {
        if (IS_LOLLIPOP_OR_LATER && this.rippleFill != null) {
            this.rippleFill.setColor(color);
        } else if (!IS_LOLLIPOP_OR_LATER && this.solidFill != null) {
            this.solidFill.setColor(color);
        }
    }

    // On API 21 and later the colour list goes straight to the current RippleDrawable, without the
    // RippleColors conversion used when the background is built. Older versions re-tint the
    // overlay shape.
    public void setRippleColor(@Nullable ColorStateList rippleColor) {
        if (this.rippleColor != rippleColor) {
            this.rippleColor = rippleColor;
            if (IS_LOLLIPOP_OR_LATER && (this.button.getBackground() instanceof RippleDrawable)) {
                ((RippleDrawable) this.button.getBackground()).setColor(rippleColor);
            } else if (!IS_LOLLIPOP_OR_LATER && this.tintedStroke != null) {
                DrawableCompat.setTintList(this.tintedStroke, rippleColor);
            }
        }
    }
}
