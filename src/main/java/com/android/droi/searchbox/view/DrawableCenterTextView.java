/*
 * Centers a left compound drawable and the text together as one block by shifting the canvas
 * before the normal text view drawing.
 */
package com.android.droi.searchbox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * describe how to draw android drawable in the center of the text view
 */
public class DrawableCenterTextView extends TextView {
	public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public DrawableCenterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DrawableCenterTextView(Context context) {
		super(context);
	}

	@Override
	public void onDraw(Canvas canvas) {
		Drawable[] drawables = getCompoundDrawables();
		if(drawables != null) {
			Drawable drawableLeft = drawables[0];
			// Only a left drawable triggers the shift; without one the text view draws unchanged.
			if(drawableLeft != null) {
				// The text is measured as a single line, and the shift is half the free width. For
				// example, width 300, text 100, drawable 24 and padding 8 give a content width of
				// 132 and a shift of (300 - 132) / 2 = 84 px.
				float textWidth = getPaint().measureText(getText().toString());
				int drawablePadding = getCompoundDrawablePadding();
				float drawableWidth = drawableLeft.getIntrinsicWidth();
				float contentWidth = textWidth + drawableWidth + drawablePadding;
				canvas.translate((getWidth() - contentWidth) / 2f, 0);
			}
		}
		super.onDraw(canvas);
	}
}
