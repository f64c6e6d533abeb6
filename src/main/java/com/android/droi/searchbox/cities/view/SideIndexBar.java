/*
 * Draws a vertical letter index in equal slices of the view's height above the navigation bar. A
 * touch at any Y maps to one slice: its letter shows in the overlay and is reported to the
 * listener until the finger lifts. The overlay and the listener are both optional and are set
 * after construction.
 */
package com.android.droi.searchbox.cities.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The city picker's letter column: touching a letter shows it in the overlay text and tells the
 * listener, which scrolls the list to it.
 */
public class SideIndexBar extends View {
    public static final String[] INDEX = {"定", "热", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L",
            "M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels at the bottom kept free of letters. itemHeight subtracts this before dividing the
     * height into slices.
     */
    public int navigationBarHeight;
    public TextView overlay;
    public IndexSelectListener listener;

    public interface IndexSelectListener {
        void applySearch(String index, int position);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(28);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNavigationBarHeight(int height) {
        navigationBarHeight = height;
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        this.overlay = overlay;
        return this;
    }

    public void setOnIndexChangedListener(IndexSelectListener listener) {
        this.listener = listener;
    }

    /**
     * With a height of 1296 and a navigation bar of 96, each of the 24 entries gets a 50-pixel
     * slice.
     */
    public float itemHeight() {
        return (getHeight() - navigationBarHeight) / (float) INDEX.length;
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (int i = 0; i < INDEX.length; i++) {
            // Each letter's baseline sits at the bottom of its slice. In the example above, entry
            // 0 sits at 50 and entry 23 at 1200.
            canvas.drawText(INDEX[i], getWidth() / 2f, itemHeight() * (i + 1), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamping keeps a drag above or below the bar on the first or last entry. With 50-pixel
        // slices, Y 260 gives index 5, which is "D".
        int i = Math.max(0, Math.min(INDEX.length - 1, (int) (event.getY() / itemHeight())));
        // Down and move events both report a selection, so a drag reports the same index again and
        // again. Lifting or cancelling hides the overlay and reports nothing.
        boolean up = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;
        if (overlay != null) {
            overlay.setText(INDEX[i]);
            overlay.setVisibility(up ? GONE : VISIBLE);
        }
        if (!up && listener != null) {
            listener.applySearch(INDEX[i], i);
        }
        // Returning true claims the whole gesture, so the move and up events keep arriving.
        return true;
    }
}
