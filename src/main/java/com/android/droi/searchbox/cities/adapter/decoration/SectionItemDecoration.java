/*
 * Draws section headers for a list of City entries. getItemOffsets reserves a band of
 * sectionHeight above position 0 and above each item whose section differs from the item before
 * it. onDraw paints those bands as items scroll, and onDrawOver paints a pinned header for the
 * first visible item on top of the list. getItemOffsets and onDraw use the same section-start
 * test, so changing one without the other misaligns gaps and headers. setSections only swaps the
 * list reference and requests no redraw.
 */
package com.android.droi.searchbox.cities.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.R;

import java.util.List;

import unnamed.City;

public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Indexed by layout position, one entry per item. An item whose getSection() is null never
     * starts a new header band, except at position 0, which always gets one.
     */
    public List<City> sections;

    public int bgColor;
    public int textColor;
    /**
     * Height in pixels of every header band, shared by the offsets, the scrolling headers and the
     * pinned header.
     */
    public int sectionHeight;
    public int textSize;

    public Paint bgPaint;
    public TextPaint textPaint;
    /**
     * Reused for every text measurement, so each draw call allocates no new Rect.
     */
    public Rect textBounds;

    public SectionItemDecoration(Context context, List<City> cityItems) {
        this.sections = cityItems;

        // Header background color, height, text size and text color come from theme attributes
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.cpSectionBackground, typedValue, true);
        bgColor = context.getResources().getColor(typedValue.resourceId);

        context.getTheme().resolveAttribute(R.attr.cpSectionHeight, typedValue, true);
        sectionHeight = context.getResources().getDimensionPixelSize(typedValue.resourceId);

        context.getTheme().resolveAttribute(R.attr.cpSectionTextSize, typedValue, true);
        textSize = context.getResources().getDimensionPixelSize(typedValue.resourceId);

        context.getTheme().resolveAttribute(R.attr.cpSectionTextColor, typedValue, true);
        textColor = context.getResources().getColor(typedValue.resourceId);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textBounds = new Rect();
    }

    public void setSections(List<City> sections) {
        this.sections = sections;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reads the layout position from the view's params so that it matches the position onDraw
        // reads for the same view.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Positions outside the list, including -1 (RecyclerView.NO_POSITION), keep the offsets
        // set by the superclass and get no band.
        if (sections == null || sections.isEmpty() || position > sections.size() - 1 || position <= -1) {
            return;
        }
        if (position == 0) {
            outRect.set(0, sectionHeight, 0, 0);
        } else if (sections.get(position).getSection() != null && !sections.get(position).getSection().equals(sections.get(position - 1).getSection())) {
            outRect.set(0, sectionHeight, 0, 0);
        }

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (sections == null || sections.isEmpty() || position > sections.size() - 1 || position <= -1) {
                continue;
            }
            // Same test as getItemOffsets, so a header is drawn only where a gap was reserved.
            if (position == 0) {
                drawSectionHeader(c, left, right, view, params, position);
            } else if (sections.get(position).getSection() != null) {
                if (!sections.get(position).getSection().equals(sections.get(position - 1).getSection())) {
                    drawSectionHeader(c, left, right, view, params, position);
                }
            }
        }
    }

    /**
     * The band spans from sectionHeight above the view's top margin edge down to that edge, across
     * the list's padded width, which is the gap getItemOffsets left.
     */
    public final void drawSectionHeader(Canvas c, int left, int right, View view, RecyclerView.LayoutParams params, int position) {
        c.drawRect(left, view.getTop() - params.topMargin - sectionHeight, right, view.getTop() - params.topMargin, bgPaint);
        textPaint.getTextBounds(sections.get(position).getSection(), 0, sections.get(position).getSection().length(), textBounds);
        // The baseline sits half the band height minus half the text height above the band's
        // bottom. With sectionHeight 40 and text height 20, that is 10px up, which centres the
        // text vertically.
        c.drawText(sections.get(position).getSection(), view.getPaddingLeft(), view.getTop() - params.topMargin -
                (sectionHeight / 2 - textBounds.height() / 2), textPaint);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Requires a LinearLayoutManager; any other layout manager fails this cast.
        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
        // Gets -1 when no item is visible, which ends the draw below.
        int position = manager.findFirstVisibleItemPosition();
        if (position < 0) {
            return;
        }
        if (sections == null || sections.isEmpty()) {
            return;
        }

        String sectionName = sections.get(position).getSection();
        View sectionView = parent.findViewHolderForLayoutPosition(position).itemView;
        boolean flag = false;
        // The pinned header is pushed up only when the next item begins a different section, so it
        // hands over to the next header.
        if ((position + 1 < sections.size()) && sectionName != null
                && !sectionName.equals(sections.get(position + 1).getSection())) {
            // The shift happens when the first item's bottom (top plus height) is above
            // sectionHeight. For example, with sectionHeight 40 and a bottom at 25, the canvas
            // moves up by 15 and the old header slides out as the next one arrives.
            if (sectionView.getHeight() + sectionView.getTop() < sectionHeight) {
                c.save();
                flag = true;
                c.translate(0, sectionView.getHeight() + sectionView.getTop() - sectionHeight);
            }
        }

        // Draw Background
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getRight() - parent.getPaddingRight(),
                parent.getPaddingTop() + sectionHeight, bgPaint);
        // Draw Text
        textPaint.getTextBounds(sectionName, 0, sectionName.length(), textBounds);
        // Baseline centred inside the band that starts at the list's top padding, using the same
        // arithmetic as drawSectionHeader.
        c.drawText(sectionName, sectionView.getPaddingLeft(),
                parent.getPaddingTop() + sectionHeight - (sectionHeight / 2 - textBounds.height() / 2), textPaint);
        // Restores only when the save above ran, so the shift does not carry into later drawing.
        if (flag) {
            c.restore();
        }
    }
}
