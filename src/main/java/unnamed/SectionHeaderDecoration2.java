/*
 * RecyclerView decoration that draws grouped lists with sticky section headers. The callback says
 * which positions start a group and names each position's group. getItemOffsets reserves a header
 * band above group starts and a 1-pixel gap below every row, onDraw paints a divider line into
 * those gaps, and onDrawOver paints the group headers on top of the rows. The two callback methods
 * must agree, since offsets use isGroupHeader while headers are drawn from group names.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SectionHeaderDecoration2 extends RecyclerView.ItemDecoration {
    public SectionCallback callback;
    public int headerHeight;
    public Paint headerPaint;
    public Paint dividerPaint;
    public Paint textPaint;
    public int textSize;

    public SectionHeaderDecoration2(@NonNull Context context, @NonNull SectionCallback callback) {
        this.callback = callback;
        // The 20 dp header band and 10 sp label size are converted to pixels once, with the
        // display metrics at construction.
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics());
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(textSize);

        headerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headerPaint.setStyle(Paint.Style.FILL);
        headerPaint.setColor(Color.parseColor("#e6e6e6"));

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setColor(Color.parseColor("#e6e6e6"));

    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildLayoutPosition(view);
        // Header rows get headerHeight of space above them for the header drawn in onDrawOver, and
        // every row gets 1 pixel below for the divider.
        if (callback.isGroupHeader(position)) {
            outRect.top = headerHeight;
            outRect.bottom = 1;
        } else {
            outRect.bottom = 1;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int count = parent.getChildCount();

        for (int position = 0; position < count; position++) {
            View view = parent.getChildAt(position);
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int topMargin = 1;
            int mLeft = left + 20;
            // The divider is 1 pixel tall, sits just above each visible child, and starts 20
            // pixels in from the left padding.
            c.drawRect(mLeft, view.getTop() - topMargin, right, view.getTop(), dividerPaint);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int count = parent.getChildCount();
        int itemCount = state.getItemCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Starts empty, so the first visible child always gets a header unless its group name is
        // empty; getGroupName must not return null, because equals is called on its result.
        String preGroupName = "";

        for (int position = 0; position < count; position++) {
            View view = parent.getChildAt(position);
            int index = parent.getChildLayoutPosition(view);
            String groupName = callback.getGroupName(index);

            if (!groupName.equals(preGroupName) && !groupName.equals("")) {
                int viewBottom = view.getBottom();
                // Clamping to headerHeight keeps the header pinned at the top while its group's
                // row scrolls off: a row with top -30 still draws the header from 0 to
                // headerHeight.
                int top = Math.max(headerHeight, view.getTop());
                String mgroupName = callback.getGroupName(index);
                if (index + 1 < itemCount) {
                    String nextGroupName = callback.getGroupName(index + 1);
                    // When the next item starts another group and this row's bottom is above the
                    // pinned position, the header follows the row bottom upward; e.g. headerHeight
                    // 60 and bottom 40 draw it from -20 to 40.
                    if (!nextGroupName.equals(groupName) && viewBottom < top) {
                        top = viewBottom;
                    }
                }
                c.drawRect(left, top - headerHeight, right, top, headerPaint);
                Paint.FontMetrics textFm = textPaint.getFontMetrics();
                int textH = (int) Math.abs(textFm.descent + textFm.ascent);
                int mLeft = left + 20;
                // Centers the text vertically in the band: with headerHeight 60 and textH 22, the
                // baseline sits at top - 19.
                c.drawText(mgroupName, mLeft, top - (headerHeight - textH) / 2, textPaint);
            }
            preGroupName = groupName;
        }
    }


    public interface SectionCallback {
        boolean isGroupHeader(int position);

        String getGroupName(int position);
    }

}
