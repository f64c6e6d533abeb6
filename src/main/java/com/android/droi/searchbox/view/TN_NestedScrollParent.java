/*
 * Collapsing-header layout: a vertical LinearLayout holding a header and a ViewPager of content
 * pages. It scrolls itself between 0 and the header's measured height before it lets the current
 * page scroll. Nested pre-scrolls from a child are taken by the parent while the header can still
 * hide (dragging up), or can reappear once the page is at its top (dragging down).
 * dispatchTouchEvent watches every touch to classify the drag as horizontal or vertical and starts
 * an OverScroller fling on release, which computeScroll then splits frame by frame between this
 * view and the current page. After scroll steps, updateSearchBg swaps the search background, icon
 * and content margin depending on whether the header is fully hidden. onFinishInflate looks up the
 * header, container and pager that the touch and nested-scroll paths use.
 */
package com.android.droi.searchbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.droi.searchbox.R;

import unnamed.SearchLog;
import unnamed.BackgroundBuilder;
import unnamed.HeaderLayoutListener;
import unnamed.ContentLayoutListener;
import unnamed.SystemInfo;

public class TN_NestedScrollParent extends LinearLayout implements NestedScrollingParent {

    public String TAG = "TN_NestedScrollParent";

    public View headerView;
    public ViewGroup contentContainer;

    public VelocityTracker velocityTracker;
    public OverScroller scroller;

    /**
     * Raw screen Y of the latest touch event, rounded to the nearest pixel by adding 0.5 before
     * truncating; it is set on ACTION_DOWN and on each move.
     */
    public int lastRawY;
    public int statusBarHeight = 0;
    /**
     * Header height taken from its measured height at each nested scroll start; it is both the
     * upper clamp of this view's own scrollY and the threshold at which the search background
     * appears.
     */
    public int imgHeight;
    public int maxFlingVelocity;
    public int minFlingVelocity;
    /**
     * Release velocity in pixels per 500 ms, positive when the finger moved down; its sign picks
     * the branch in computeScroll, and stopFling zeroes it so that neither direction branch runs.
     */
    public int yVelocity;
    /**
     * Paging touch slop from ViewConfiguration, the distance a finger must travel on one axis
     * before the gesture is classified.
     */
    public int touchSlop = 0;
    public int downX;
    public int downY;
    public ViewGroup currentContentView;
    public Context context;
    public BackgroundBuilder searchBgDrawable;
    public ImageView searchBgImage;
    public LinearLayout.LayoutParams contentLayoutParams;
    public ImageView searchIcon;

    public int pendingOffset = 0;

    /**
     * Scroller Y at the previous computeScroll frame, seeded with getScrollY() when a fling starts
     * so the first delta is measured from the fling's start position.
     */
    private int lastFlingY = 0;


    public FrameLayout headerFrame;

    public ViewPager viewPager;

    /**
     * Exclusive drag classification for the current gesture, reset on ACTION_DOWN; whichever axis
     * first passes touchSlop wins, and vertical wins if both pass on the same move. A horizontal
     * drag blocks both nested pre-scroll consumption and the release fling, so ViewPager paging is
     * left alone.
     */
    public boolean horizontalDrag = false;
    public boolean verticalDrag = false;

    /**
     * Set when an upward fling reaches the fully hidden header; while true, nested pre-scrolls are
     * not consumed and fling deltas go only to the content page. In this class only resetToTop
     * clears it.
     */
    public boolean contentScrolling = false;

    public NestedScrollingParentHelper nestedScrollHelper;
    public SkinCallback skinCallback;

    public TN_NestedScrollParent(Context context) {
        this(context, null);
    }

    public TN_NestedScrollParent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Reads the fling velocity bounds and the paging slop from the scaled ViewConfiguration, so
     * thresholds follow screen density.
     */
    public final void initView() {
        nestedScrollHelper = new NestedScrollingParentHelper(this);
        ViewConfiguration viewConfig = ViewConfiguration.get(context);
        maxFlingVelocity = viewConfig.getScaledMaximumFlingVelocity();
        minFlingVelocity = viewConfig.getScaledMinimumFlingVelocity();
        scroller = new OverScroller(context);
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(viewConfig);

    }


    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        imgHeight = headerView.getMeasuredHeight();
        SearchLog.v(TAG, "onStartNestedScroll--child:" + child + ",\n target:" + target + ",\n nestedScrollAxes:" + axes + ", imgHeight:" + imgHeight);
        if ((axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
        SearchLog.v(TAG, "onNestedScrollAcceptedchild:" + child + ",target:" + target + ",nestedScrollAxes:" + axes);
        nestedScrollHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        SearchLog.v(TAG, "onStopNestedScroll--target:" + target);
        nestedScrollHelper.onStopNestedScroll(target);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        SearchLog.v(TAG, "onNestedScroll--target:" + target + ",dxConsumed" + dxConsumed + ",dyConsumed:" + dyConsumed + ",dxUnconsumed:" + dxUnconsumed + ",dyUnconsumed:" + dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        SearchLog.v(TAG, "onNestedPreScroll x2 isLeftOrRight =" + horizontalDrag);

        if (!horizontalDrag) {
            if (canConsumeUp(dy) || canConsumeDown(dy)) {
                if (!contentScrolling) {
                    consumed[1] = dy;
                    scrollBy(0, dy);
                    SearchLog.v(TAG, "Parent滑动：" + dy);
                }
            }
        }
        SearchLog.v(TAG, "onNestedPreScroll--getScrollY():" + getScrollY() + ",dx:" + dx + ",dy:" + dy + ",consumed:" + consumed);
    }

    /**
     * 下拉滑动，dy < 0
     * 上拉滑动，dy > 0
     * <p>
     * 下拉时，父布局已上移且当前内容已在顶部，由父布局消费
     */
    public boolean canConsumeUp(int dy) {
        if (dy < 0) {
            if (getScrollY() > 0) {
                if (currentContentView instanceof ScrollView) {
                    if (currentContentView.getScrollY() == 0) {
                        return true;
                    }
                } else if (currentContentView instanceof RecyclerView) {
                    if (!currentContentView.canScrollVertically(-1)) {
                        return true;
                    }
                } else if (currentContentView instanceof RelativeLayout) {
                    View childAt = currentContentView.getChildAt(0);
                    if (childAt instanceof RecyclerView) {
                        if (!childAt.canScrollVertically(-1)) {
                            return true;
                        }
                    }
                    if (childAt instanceof SwipeRefreshLayout) {
                        View child = ((SwipeRefreshLayout) childAt).getChildAt(0);
                        if (child instanceof RecyclerView) {
                            if (!child.canScrollVertically(-1)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * 下拉滑动，dy < 0
     * 上拉滑动，dy > 0
     * <p>
     * 上拉时，头部还未完全隐藏，由父布局消费
     */
    public boolean canConsumeDown(int dy) {
        if (dy > 0) {
            if (getScrollY() < imgHeight) {
                return true;
            }
        }
        return false;
    }

    // 滚动范围限制在 0 到头部高度之间
    @Override
    public void scrollTo(int x, int y) {
        if (y < 0) {
            y = 0;
        }
        if (y > imgHeight) {
            y = imgHeight;
        }
        super.scrollTo(x, y);
    }



    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            postInvalidate();
            // This is the distance the fling moved since the previous frame.
            int currY = scroller.getCurrY();
            // A per-frame delta rather than an absolute position, because the same value may go to
            // the page's smoothScrollBy, which takes a relative distance.
            int dy = currY - lastFlingY;
            lastFlingY = currY;
            if (contentScrolling) {
                scrollContentView(dy);
            } else {
                // Downward fling: while the header is fully hidden the page scrolls until it
                // reaches its top, and then this view scrolls; while the header is fully shown
                // only the page can move; in between, the header reappears.
                if (yVelocity > 0) {
                    //下拉
                    if (getScrollY() >= imgHeight) {
                        if (isChildScrollToTop()) {
                            scrollBy(0, dy);
                        } else {
                            scrollContentView(dy);
                        }
                    } else if (getScrollY() == 0) {
                        if (!isChildScrollToTop()) {
                            scrollContentView(dy);
                        }
                    } else {
                        scrollBy(0, dy);
                    }
                } else if (yVelocity < 0) {
                    //上拉
                    if (getScrollY() >= imgHeight) {
                        // An upward fling that reaches the fully hidden header hands this and
                        // later deltas to the page.
                        contentScrolling = true;
                        scrollContentView(dy);
                    } else {
                        scrollBy(0, dy);
                    }
                }
            }
            updateSearchBg();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // This override runs before children receive the event, so every event of the gesture
        // feeds the tracker, including those a child later handles.
        trackVelocity(e);
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                horizontalDrag = false;
                verticalDrag = false;
                downX = (int) e.getX();
                downY = (int) e.getY();
                lastRawY = (int) (e.getRawY() + 0.5f);
                // A new touch halts any running fling so the finger takes over at once.
                stopFling();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!horizontalDrag) {
                    if (Math.abs(e.getY() - downY) > touchSlop) {
                        verticalDrag = true;
                        SearchLog.v(TAG, "dispatchTouchEvent getY() x isUpOrBottom =" + verticalDrag + ", mTouchSlop = " + touchSlop);
                    }
                }
                if (!verticalDrag) {
                    if (Math.abs(e.getX() - downX) > touchSlop) {
                        horizontalDrag = true;
                        SearchLog.v(TAG, "dispatchTouchEvent getX() x isLeftOrRight =" + horizontalDrag + ", mTouchSlop = " + touchSlop);

                    }
                }
                int offset = (int) (e.getRawY() + 0.5f) - lastRawY;
                lastRawY = (int) (e.getRawY() + 0.5f);
                // super.dispatchTouchEvent, which drives nested scrolls, runs after this switch,
                // so this refresh reflects the scroll position left by the previous move.
                updateSearchBg();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is computed in pixels per 500 ms and capped at maxFlingVelocity before
                // being compared with minFlingVelocity.
                velocityTracker.computeCurrentVelocity(500, maxFlingVelocity);
                yVelocity = (int) velocityTracker.getYVelocity();
                if (!horizontalDrag) {
                    SearchLog.v(TAG, "dispatchTouchEvent getYVelocity:" + yVelocity + ",minVelocity:" + minFlingVelocity + ",maxVelocity=" + maxFlingVelocity);
                    if (Math.abs(yVelocity) > minFlingVelocity) {
                        lastFlingY = getScrollY();
                        // The velocity is negated so that a downward finger (positive yVelocity)
                        // lowers scrollY. The Y bounds of -50000 to 5000 leave the scroller room
                        // beyond the header range; scrollTo clamps this view, and surplus deltas
                        // go to the page in computeScroll.
                        scroller.fling(0, getScrollY(), 0, -yVelocity, 0, 0, -50000, 5000);
                        postInvalidate();
                    }
                }
                // The tracker is released at gesture end; trackVelocity obtains a fresh one on the
                // next event.
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    public void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        velocityTracker = null;
    }


    /**
     * computeScrollOffset returns true only while a fling is unfinished, so abortAnimation runs
     * only on a live fling.
     */
    public void stopFling() {
        if (scroller.computeScrollOffset()) {
            scroller.abortAnimation();
        }
        yVelocity = 0;
    }

    public void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Top padding equals the status bar height, so the header starts below the status bar.
        setPadding(0, SystemInfo.getStatusBarHeight(context), 0, 0);
        searchBgImage = findViewById(R.id.search_bg_image);
        searchIcon = findViewById(R.id.view_search_icon);
        headerView = findViewById(R.id.recommend_header);

        contentContainer = findViewById(R.id.content_container);
        headerFrame = findViewById(R.id.header_frame);
        viewPager = findViewById(R.id.view_pager);

        contentLayoutParams = (LayoutParams) contentContainer.getLayoutParams();
        // Layout listeners on the header and the content container receive this view so that they
        // can act on its public fields after each layout pass.
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
        contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ContentLayoutListener(this));

        initBgDrawable();
    }

    public void initBgDrawable() {
        if (searchBgDrawable == null) {
            searchBgDrawable = new BackgroundBuilder().setDrawable(context.getDrawable(2131231181));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = getMeasuredHeight() - imgHeight;
        SearchLog.v(TAG, "onMeasure  " + layoutParams.height + ", barHeight=" + statusBarHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Takes the pager child at the current item index as the page that the canConsume checks,
        // computeScroll and scrollContentView inspect; setCurrentContentView can replace it.
        currentContentView = (ViewGroup) viewPager.getChildAt(viewPager.getCurrentItem());
        SearchLog.v(TAG, "onSizeChanged w:" + w + " h:" + h + " oldw:" + oldw + " oldh:" + oldh);
    }

    public void setCurrentContentView(ViewGroup d) {
        currentContentView = d;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        SearchLog.v(TAG, "onNestedFling--target:" + target);

        return false;
    }


    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        SearchLog.v(TAG, "onNestedPreFling--target:" + target);
        return true;
    }


    @Override
    public int getNestedScrollAxes() {
        SearchLog.v(TAG, "getNestedScrollAxes");
        return 0;
    }

    /**
     * Passes a relative delta to the page's smoothScrollBy, for the same page shapes that
     * canConsumeUp recognises; other page types ignore the delta.
     */
    public void scrollContentView(int dy) {
        if (currentContentView instanceof ScrollView) {
            ((ScrollView) currentContentView).smoothScrollBy(0, dy);
        } else if (currentContentView instanceof RecyclerView) {
            ((RecyclerView) currentContentView).smoothScrollBy(0, dy);
        } else if (currentContentView instanceof RelativeLayout) {
            View childAt = currentContentView.getChildAt(0);

            SearchLog.v(TAG, "scrollContentView 1 child = " + childAt);
            if (childAt instanceof RecyclerView) {
                ((RecyclerView) currentContentView.getChildAt(0)).smoothScrollBy(0, dy);
            }

            if (childAt instanceof SwipeRefreshLayout) {
                View child = ((SwipeRefreshLayout) childAt).getChildAt(0);
                SearchLog.v(TAG, "scrollContentView 2 child = " + child);
                if (child instanceof RecyclerView) {
                    ((RecyclerView) child).smoothScrollBy(0, dy);
                }
            }
        }
    }

    /**
     * Returns to the fully expanded header and sets the expanded-header visuals directly, since
     * scrollTo alone does not call updateSearchBg.
     */
    public void resetToTop() {
        if (contentScrolling) {
            contentScrolling = false;
        }
        if (searchBgImage != null) {
            searchBgImage.setVisibility(View.GONE);
            if (skinCallback != null) {
                skinCallback.onSearchBgHidden();
            }
            searchIcon.setVisibility(View.VISIBLE);
            contentLayoutParams.setMargins(0, 15, 0, 0);
            contentContainer.setLayoutParams(contentLayoutParams);
        }
        scrollTo(0, 0);
    }

    /**
     * Called from updateSearchBg on every call, not only when the state changes, so the same
     * notification can arrive many times in a row.
     */
    public static interface SkinCallback {
        public void onSearchBgShown();

        public void onSearchBgHidden();
    }

    /**
     * When scrollY reaches imgHeight (header fully hidden), it shows the search background, hides
     * the icon and removes the content's top margin; otherwise it does the reverse with a 15-pixel
     * top margin. It does nothing until searchBgImage has been found.
     */
    public void updateSearchBg() {
        if (searchBgImage != null) {
            int dy = getScrollY();
            SearchLog.e("showSearchBg", "getFinalY: dy = " + dy + ", getScrollY() = " + getScrollY() + ",imgHeight=" + imgHeight);
            if (dy >= imgHeight) {
                searchBgImage.setVisibility(View.VISIBLE);
                if (skinCallback != null) {
                    skinCallback.onSearchBgShown();
                }
                searchIcon.setVisibility(View.INVISIBLE);
                contentLayoutParams.setMargins(0, 0, 0, 0);
                contentContainer.setLayoutParams(contentLayoutParams);
            } else {
                searchBgImage.setVisibility(View.GONE);
                searchIcon.setVisibility(View.VISIBLE);
                if (skinCallback != null) {
                    skinCallback.onSearchBgHidden();
                }
                contentLayoutParams.setMargins(0, 15, 0, 0);
                contentContainer.setLayoutParams(contentLayoutParams);
            }
        }
    }

    /**
     * Same page checks as canConsumeUp, without its direction and scrollY conditions; an unknown
     * page type yields false.
     */
    public boolean isChildScrollToTop() {
        if (currentContentView instanceof ScrollView) {
            if (currentContentView.getScrollY() == 0) {
                return true;
            }
        } else if (currentContentView instanceof RecyclerView) {
            if (!currentContentView.canScrollVertically(-1)) {
                return true;
            }
        } else if (currentContentView instanceof RelativeLayout) {
            View childAt = currentContentView.getChildAt(0);
            if (childAt instanceof RecyclerView) {
                if (!childAt.canScrollVertically(-1)) {
                    return true;
                }
            }
            if (childAt instanceof SwipeRefreshLayout) {
                View child = ((SwipeRefreshLayout) childAt).getChildAt(0);
                if (child instanceof RecyclerView) {
                    SearchLog.e(TAG, "isChildScrollToTop :" + !currentContentView.getChildAt(0).canScrollVertically(-1));
                    if (!child.canScrollVertically(-1)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void setSearchLayout(RelativeLayout searchHead) {

    }

    public void setCallSkinBackGroud(SkinCallback calllBackSuper) {
        skinCallback = calllBackSuper;
    }
}
