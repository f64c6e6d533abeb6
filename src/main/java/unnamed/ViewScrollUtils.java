/*
 * Hit-tests a point down a view tree to decide whether each view under it has reached its scroll
 * limit. canScrollAtPoint and canScrollAtPointVertical recurse into the child containing the
 * point, shifting the shared PointF into the child's coordinates and restoring it afterwards.
 * canScrollUp and canScrollDown give the answer for a single view, using canScrollVertically from
 * API 14 on and list or scroll position checks below it. isTouchInChild does the bounds test and
 * yields the offset.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ViewScrollUtils {

    /**
     * 坐标点处的view及其命中的子view都不能向上滚动时返回true
     */
    public static boolean canScrollAtPoint(@NonNull View view, PointF point) {
        //先判断是否还可以向上滚
        if (canScrollUp(view) && view.getVisibility() == View.VISIBLE) {
            // A visible view that can still scroll up ends the search with false; a hidden one is
            // looked through.
            return false;
        }

        if (view instanceof ViewGroup && point != null) {
            ViewGroup parent = (ViewGroup) view;

            int childCount = parent.getChildCount();
            PointF offset = new PointF();
            // Children are tried from last to first, so the one drawn on top wins when siblings
            // overlap.
            while (childCount > 0) {
                View child = parent.getChildAt(childCount - 1);
                if (isTouchInChild(parent, child, point.x, point.y, offset)) {
                    // A child tagged "fixed" that contains the point stops the search with false.
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    }

                    // The point is moved into the child's frame for the recursive call and moved
                    // back, so the caller's PointF comes out unchanged.
                    point.offset(offset.x, offset.y);
                    boolean scrollResult = canScrollAtPoint(child, point);
                    point.offset(-offset.x, -offset.y);
                    // Only the first hit child is checked; later siblings are not tried.
                    return scrollResult;
                }

                childCount--;
            }
        }
        return true;
    }

    public static boolean canScrollUp(@NonNull View view) {
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                ViewGroup viewGroup = (ViewGroup) view;
                AbsListView listView = (AbsListView) view;
                return viewGroup.getChildCount() > 0
                        && (listView.getFirstVisiblePosition() > 0 || viewGroup.getChildAt(0).getTop() < view.getPaddingTop());

            } else {
                return view.getScrollY() > 0;
            }
        } else {
            // A negative direction asks about scrolling up, toward the top of the content.
            return view.canScrollVertically(-1);
        }
    }


    /**
     * 坐标点处的view及其命中的子view都不能向下滚动，且pageTopPull为true或view还能向上滚动时返回true
     */
    public static boolean canScrollAtPointVertical(@NonNull View view, PointF point, boolean pageTopPull) {
        //先判断是否还可以向下滚
        if (canScrollDown(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }

        // ChildScrollChecker can stop the descent, so the view is judged by itself.
        if (view instanceof ViewGroup && point != null && !ChildScrollChecker.shouldSkipChildren(view)) {
            ViewGroup parent = (ViewGroup) view;

            int childCount = parent.getChildCount();
            PointF offset = new PointF();
            // Unlike canScrollAtPoint, children are tried from first to last, so the
            // lowest-indexed hit child decides.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (isTouchInChild(parent, child, point.x, point.y, offset)) {
                    if ("fixed".equals(child.getTag())) {
                        return false;
                    }

                    point.offset(offset.x, offset.y);
                    boolean scrollResult = canScrollAtPointVertical(child, point, pageTopPull);
                    point.offset(-offset.x, -offset.y);
                    return scrollResult;
                }
            }
        }

        //pageTopPull为true时直接返回true，否则看view是否还能向上滚动
        return pageTopPull || canScrollUp(view);
    }

    public static boolean canScrollDown(@NonNull View view) {
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                ViewGroup viewGroup = (ViewGroup) view;
                AbsListView listView = (AbsListView) view;
                int childCount = viewGroup.getChildCount();
                if (childCount > 0 &&
                        (listView.getLastVisiblePosition() < childCount - 1 || viewGroup.getChildAt(childCount - 1).getBottom() > view.getPaddingBottom())) {
                    return true;
                }

                return false;

            } else {
                return view.getScrollY() < 0;
            }
        } else {
            // A positive direction asks about scrolling down, toward the end of the content.
            return view.canScrollVertically(1);
        }
    }

    /**
     * 点(x, y)是否落在child内，落在其中且offset不为空时写入坐标偏移
     * @param view child的父view
     * @param child 要判断的子view
     */
    public static boolean isTouchInChild(@NonNull View view, @NonNull View child, float x, float y, PointF offset) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }

        float[] relativeXY = {x, y};

        // Example: parent scrolled by 0,40 and child at left 10, top 100; point 30,80 becomes
        // 20,20 in the child, and the offset is -10,-60.
        relativeXY[0] += view.getScrollX() - child.getLeft();
        relativeXY[1] += view.getScrollY() - child.getTop();

        // Bounds are half-open: a point on the right or bottom edge, at width or height, is
        // outside.
        boolean result = relativeXY[0] >= 0 && relativeXY[1] >= 0 &&
                relativeXY[0] < child.getWidth() &&
                relativeXY[1] < child.getHeight();


        if (result && offset != null) {
            offset.set(relativeXY[0] - x, relativeXY[1] - y);
        }

        return result;
    }
}
