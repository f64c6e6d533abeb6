/*
 * Draws grouped-list decoration on a RecyclerView: a 1 px divider above each visible row and a
 * section header band that sticks to the top while scrolling. SectionCallback supplies, by adapter
 * position, whether a row starts a section and its section title. getItemOffsets reserves the
 * header gap and the divider gap. onDraw paints the dividers beneath the rows, and onDrawOver
 * paints the headers above them so they cover scrolled content.
 */
package com.android.droi.searchbox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Header band height in pixels, converted from 20 dp; for example, 60 px at density 3.
     */
    public int headerHeight;
    public int textSize;
    public Paint textPaint;
    public SectionCallback callback;
    public Paint headerBackgroundPaint;
    public Paint dividerPaint;


    public StickyItemDecoration(Context context,SectionCallback callback) {
        this.callback=callback;
        // 20 dp and 10 sp are converted to pixels with the current display metrics, so sizes scale
        // with density and the user font setting.
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,20f,context.getResources().getDisplayMetrics());
        textSize=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,10f,context.getResources().getDisplayMetrics());
        textPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(textSize);

        headerBackgroundPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        headerBackgroundPaint.setStyle(Paint.Style.FILL);
        headerBackgroundPaint.setColor(Color.parseColor("#e6e6e6"));

        dividerPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setColor(Color.parseColor("#e6e6e6"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildLayoutPosition(view);
        // Rows that start a section get headerHeight of empty space above them for the band. Every
        // row gets 1 px below, which the divider fills.
        if (callback.isSectionHeader(pos)) {
            outRect.top = headerHeight;
            outRect.bottom = 1;
        } else {
            outRect.bottom = 1;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);

            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            // The line occupies the 1 px just above each child, inside the previous row's bottom
            // offset. It is inset by a raw 20 px on the left.
            c.drawRect(left+20,view.getTop()-1, right, view.getTop(), dividerPaint);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int childCount = parent.getChildCount();
        int count=state.getItemCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Tracks the previous visible child's title, so only the first visible child of each
        // section draws a header.
        String preTag = "";
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildLayoutPosition(view);
            String tag = callback.getSectionTitle(pos);
            if (!tag.equals(preTag) && !tag.equals("")) {
                // Clamping to headerHeight pins the first visible section's band to the top edge
                // even after its row has scrolled up.
                int top = Math.max(headerHeight, view.getTop());
                String title = callback.getSectionTitle(pos);
                int next = pos + 1;
                int bottom = view.getBottom();
                // When the next item belongs to another section and this row's bottom is above the
                // pinned position, the band follows the row up. For example, with headerHeight 60
                // and bottom 40, top becomes 40 and the band spans -20 to 40, sliding out.
                if (next < count && !callback.getSectionTitle(next).equals(tag) && bottom < top) {
                    top = bottom;
                }
                c.drawRect(left, top - headerHeight, right, top, headerBackgroundPaint);
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                float v = fontMetrics.descent + fontMetrics.ascent;
                int abs = (int) Math.abs(v);
                // ascent is negative and descent positive, so their summed absolute value
                // approximates the glyph height. With headerHeight 60 and abs 20, the baseline
                // sits 20 px above the band's bottom, centring the text.
                c.drawText(title, left + 20, top - (headerHeight - abs) / 2, textPaint);
            }
            preTag = tag;
        }
    }

    /**
     * Both methods take adapter layout positions. getSectionTitle must not return null, since its
     * result is compared with equals.
     */
    public interface SectionCallback {
        boolean isSectionHeader(int pos);
        String getSectionTitle(int pos);
    }

}
