/*
 * Draws grouped section headers in a linear RecyclerView from a list of City entries indexed by
 * layout position. An item starts a section when it is at position 0 or its section string differs
 * from the previous entry's. getItemOffsets reserves headerHeight above such items, and onDraw
 * paints the header band and text into that space. onDrawOver paints a pinned header for the first
 * visible item, pushed up as the next section arrives. The list must line up with adapter
 * positions, and the layout manager must be a LinearLayoutManager.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SectionHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Scratch rect reused to measure header text before each drawText.
     */
    public Rect mTextBounds;
    public int dividerColor;
    public int headerHeight;
    public Paint dividerPaint;
    public TextPaint textPaint;
    public int headerTextSize;
    public int headerTextColor;
    public List<City> sections;

    public SectionHeaderDecoration(Context context, List<City> sections) {
        this.sections = sections;
        // One TypedValue is reused; each resolveAttribute call overwrites it, and only its
        // resourceId is read after each.
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.section_divider_color, typedValue, true);
        dividerColor = context.getResources().getColor(typedValue.resourceId);
        context.getTheme().resolveAttribute(R.attr.section_header_height, typedValue, true);
        headerHeight = context.getResources().getDimensionPixelSize(typedValue.resourceId);
        context.getTheme().resolveAttribute(R.attr.section_text_size, typedValue, true);
        headerTextSize = context.getResources().getDimensionPixelSize(typedValue.resourceId);
        context.getTheme().resolveAttribute(R.attr.section_text_color, typedValue, true);
        headerTextColor = context.getResources().getColor(typedValue.resourceId);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(headerTextSize);
        textPaint.setColor(headerTextColor);
        mTextBounds = new Rect();
    }

    /**
     * Every method reads this field on each pass, so the new list is used from the next layout or
     * draw.
     */
    public void setSections(List<City> sections) {
        this.sections = sections;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        //判断是不是section的第一个item
        if (sections == null || sections.isEmpty() || position > sections.size() - 1 || position <= -1) {
            // Positions outside the list, including -1, get no offset.
            return;
        }
        // With sections A, A, B, positions 0 and 2 get a top offset of headerHeight and position 1
        // gets none.
        if (position == 0) {
            outRect.set(0, headerHeight, 0, 0);
        } else if (sections.get(position).getSection() != null && !sections.get(position).getSection().equals(sections.get(position - 1).getSection())) {
            outRect.set(0, headerHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            //判断是不是section的第一个item
            if (sections == null || sections.isEmpty() || position > sections.size() - 1 || position <= -1) {
                continue;
            }
            if (position == 0) {
                drawHeader(c, left, right, view, params, position);
            } else {
                if (sections.get(position).getSection() != null && !sections.get(position).getSection().equals(sections.get(position - 1).getSection())) {
                    drawHeader(c, left, right, view, params, position);
                }
            }
        }

    }

    public final void drawHeader(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        // The band fills the offset above the child's top margin: child top 200, margin 0,
        // headerHeight 40 gives 160 to 200.
        int top = child.getTop() - params.topMargin - headerHeight;
        int bottom = child.getTop() - params.topMargin;
        c.drawRect(left, top, right, bottom, dividerPaint);
        textPaint.getTextBounds(sections.get(position).getSection(), 0, sections.get(position).getSection().length(), mTextBounds);
        // The baseline sits (headerHeight/2 - textHeight/2) above the band bottom: with 40 and 20
        // it is at 190, so the 20-pixel text spans about 170 to 190, centred in 160 to 200.
        c.drawText(sections.get(position).getSection(), child.getPaddingLeft(), child.getTop() - params.topMargin - (headerHeight / 2 - mTextBounds.height() / 2), textPaint);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean isTranlate = false;
        // A negative position means nothing is visible, so no pinned header is drawn.
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (pos < 0) {
            return;
        }

        if (sections == null || sections.isEmpty()) {
            return;
        }
        String section = sections.get(pos).getSection();
        //下一个和当前不一样移动当前
        View childInContact = parent.findViewHolderForLayoutPosition(pos).itemView;
        // When the next item starts another section and the current item's bottom (top + height)
        // is above headerHeight, the canvas shifts up by the gap. For example, top -30, height 50
        // and headerHeight 40 give a bottom of 20 and a shift of -20, pushing the pinned header
        // out.
        if (pos + 1 < sections.size()) {
            if (section != null && !section.equals(sections.get(pos + 1).getSection())) {
                if (childInContact.getHeight() + childInContact.getTop() < headerHeight) {
                    c.save();
                    isTranlate = true;
                    c.translate(0, childInContact.getHeight() + childInContact.getTop() - headerHeight);
                }
            }
        }
        // The pinned band is drawn at the parent's top padding, in shifted coordinates when a
        // shift applies.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + headerHeight, dividerPaint);//绘制顶部固定的分割线

        textPaint.getTextBounds(section, 0, section.length(), mTextBounds);
        c.drawText(section, childInContact.getPaddingLeft(), parent.getPaddingTop() + headerHeight - (headerHeight / 2 - mTextBounds.height() / 2), textPaint);//绘制顶部固定的内容信息

        // Restores only when save was called, keeping save and restore balanced.
        if (isTranlate) {
            c.restore();
        }

    }
}
