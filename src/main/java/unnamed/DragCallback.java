/*
 * Drives a vertical drag-to-dismiss on a drag view through ViewDragHelper. Capture is started by
 * hand when the helper is idle and the scroll target cannot scroll up. The child's top is recorded
 * when it is captured. On release, the child either slides to the bottom edge or returns to that
 * recorded top.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.bytedance.sdk.dp.core.view.DPDrawDragView;

public class DragCallback extends ViewDragHelper.Callback {

    private final DPDrawDragView dragView;

    public DragCallback(DPDrawDragView dragView) {
        this.dragView = dragView;
    }

    // 是否可以捕获子视图
    @Override
    public boolean tryCaptureView(@NonNull View child, int pointerId) {
        // Capture starts only when the helper is idle and the view from b can no longer scroll up.
        // Returning false stops the helper from capturing the touched child on its own; the
        // explicit captureChildView call picks the child from c instead.
        if (DPDrawDragView.a(dragView).getViewDragState() == ViewDragHelper.STATE_IDLE && !DPDrawDragView.b(dragView).canScrollVertically(-1)) {
            DPDrawDragView.a(dragView, false);
            //当手指按下时判断是否是滑动控件，当是则开始捕获
            //CapturedView表示可以滑动的View
            DPDrawDragView.a(dragView).captureChildView(DPDrawDragView.c(dragView), pointerId);
        }
        return false;
    }

    @Override
    public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
        // 限制 view 移动范围
        if (top > dragView.getMeasuredHeight()) {
            top = dragView.getMeasuredHeight();
        } else if (top < 0) {
            top = 0;
        }
        return top;
    }

    @Override
    public int getViewVerticalDragRange(@NonNull View child) {
        // A non-zero range lets the helper treat vertical motion as a drag.
        return dragView.getMeasuredHeight();
    }

    @Override
    public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
        // The captured child's top is stored as the origin that onViewReleased compares against.
        if (capturedChild == DPDrawDragView.c(dragView)) {
            DPDrawDragView.a(dragView, DPDrawDragView.c(dragView).getTop());
        }
    }

    @Override
    public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
        if (releasedChild == DPDrawDragView.c(dragView)) {
            //判断是向上滑动还是想下滑动，回滚（回到原来位置）还是向下缓慢退出
            if ((DPDrawDragView.c(dragView).getTop() - DPDrawDragView.d(dragView)) > DPDrawDragView.e(dragView) || yvel > 800) {
                DPDrawDragView.a(dragView, true);
                DPDrawDragView.a(dragView).smoothSlideViewTo(DPDrawDragView.c(dragView), DPDrawDragView.c(dragView).getLeft(), dragView.getMeasuredHeight());
            } else {
                //回到原位
                DPDrawDragView.a(dragView).smoothSlideViewTo(DPDrawDragView.c(dragView), DPDrawDragView.c(dragView).getLeft(), DPDrawDragView.d(dragView));
            }
            // Schedules the next animation frame so the started slide can progress.
            ViewCompat.postInvalidateOnAnimation(dragView);
        }
    }
}
