package unnamed;

import android.view.View;
import androidx.core.view.NestedScrollingParent2;

/**
 * Overloads of NestedScrollingParent that add a type argument. Per gesture: onStartNestedScroll, then
 * onNestedScrollAccepted if it returned true. Next comes onNestedPreScroll before the child
 * scrolls and onNestedScroll after it, ending with onStopNestedScroll. The parent writes the
 * pixels it takes into consumed.
 */
public interface NestedScrollListener extends NestedScrollingParent2 {

    /**
     * 设置 targetView 是否独立处理嵌套滚动
     *
     * @param target     嵌套滑动子View
     * @param targetView 嵌套滑动子View
     * @param axes       滚动轴线
     * @param type       滑动类型
     * @return 是否独立处理嵌套滚动
     */
    boolean onStartNestedScroll(View target, View targetView, int axes, int type);

    /**
     * 接受 targetView 的 startNestedScroll
     *
     * @param target     嵌套滑动子View
     * @param targetView 嵌套滑动子View
     * @param axis       滚动轴线
     * @param type       滑动类型
     */
    void onNestedScrollAccepted(View target, View targetView, int axis, int type);

    /**
     * parent View 在子View dispatchNestedPreScroll 前先处理一次 Scroll
     *
     * @param target   嵌套滑动子View
     * @param dx       X轴方向滑动（像素数）
     * @param dy       Y轴方向滑动（像素数）
     * @param consumed 消耗的像素数
     * @param type     滑动类型
     */
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    /**
     * 系统处理完 onNestedPreScroll 后，对该 target 的 dispatchNestedScroll 进行二次处理
     *
     * @param target       嵌套滑动子View
     * @param dxConsumed   X轴方向滑动（像素数）
     * @param dyConsumed   Y轴方向滑动（像素数）
     * @param dxUnconsumed X轴方向未消耗的像素
     * @param dyUnconsumed Y轴方向未消耗的像素
     * @param type         滑动类型
     */
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    /**
     * 当调用 stopNestedScroll 时调用
     *
     * @param target 嵌套滑动子View
     * @param type   滑动类型
     */
    void onStopNestedScroll(View target, int type);
}
