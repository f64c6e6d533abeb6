/*
 * Link movement method that recolors a clickable span when it is pressed and again when it is
 * released, and runs the span's click on release. It maps the touch position to a text offset to
 * find the span under the touch. Other touch actions, and up or down touches that hit no span, go
 * to the framework's Touch handling.
 */
package unnamed;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 点击链接时为其设置按下及抬起颜色的LinkMovementMethod
 */
public class SpanColorLinkMovement extends LinkMovementMethod {
    /**
     * A value of 0 for either color turns off recoloring for that phase.
     */
    public int releaseColor;
    public int pressColor;

    public SpanColorLinkMovement(int releaseColor, int pressColor) {
        this.releaseColor = releaseColor;
        this.pressColor = pressColor;
    }

    /**
     * Converts the event into layout coordinates by removing the total padding and adding the
     * scroll, then returns the clickable spans at that single offset. Example: x 60 with left
     * padding 12 and scrollX 0 gives 48.
     */
    public final ClickableSpan[] findSpans(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        return buffer.getSpans(off, off, ClickableSpan.class);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        ClickableSpan[] spans;
        if (action == MotionEvent.ACTION_UP) {
            spans = findSpans(widget, buffer, event);
            if (spans.length != 0) {
                // Only the first span found is clicked and recolored.
                spans[0].onClick(widget);
                if (releaseColor != 0) {
                    // Each recolor adds a new ForegroundColorSpan over the clicked span's range.
                    buffer.setSpan(new ForegroundColorSpan(releaseColor),
                            buffer.getSpanStart(spans[0]),
                            buffer.getSpanEnd(spans[0]),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return true;
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            spans = findSpans(widget, buffer, event);
            if (spans.length != 0) {
                if (pressColor != 0) {
                    buffer.setSpan(new ForegroundColorSpan(pressColor),
                            buffer.getSpanStart(spans[0]),
                            buffer.getSpanEnd(spans[0]),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return true;
            }
        } else {
            //其他事件交给Touch处理
            return Touch.onTouchEvent(widget, buffer, event);
        }

        // Reached when an up or down touch hits no span: the selection is cleared, Touch still
        // handles the event, and false reports it as not consumed.
        Selection.removeSelection(buffer);

        Touch.onTouchEvent(widget, buffer, event);
        return false;
    }

}
