/*
 * An image view that uses the theme's borderless selectable background for touch feedback and can
 * recolor its current drawable through the AndroidX tint helpers.
 */
package com.android.droi.searchbox.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class AlphaImageView extends androidx.appcompat.widget.AppCompatImageView {


	public AlphaImageView(Context context) {
		this(context, null);
	}

	public AlphaImageView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AlphaImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Resolves the attribute through the theme with references followed, so resourceId names
		// the background drawable that setBackgroundResource then installs.
		TypedValue outValue = new TypedValue();
		getContext().getTheme().resolveAttribute(
				android.R.attr.selectableItemBackgroundBorderless,
				outValue, true);
		setBackgroundResource(outValue.resourceId);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}

	public void setTintColor(int colorId) {
		// Wraps the current drawable so the tint works on all API levels, tints it with the color
		// resource resolved for this context, and sets the wrapped drawable back so the view draws
		// the tinted copy.
		Drawable wrappedDrawable = DrawableCompat.wrap(getDrawable());
		DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(getContext(), colorId));
		setImageDrawable(wrappedDrawable);
	}
}
