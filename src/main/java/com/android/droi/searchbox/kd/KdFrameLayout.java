package com.android.droi.searchbox.kd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import unnamed.KdGestureListener;

public class KdFrameLayout extends ConstraintLayout {

  public GestureDetector gestureDetector;

  public OnFinishListener finishListener;
  public ViewPager viewPager;

  /**
   * Stays 0 until the first ACTION_DOWN with a pager set.
   */
  public int currentPage = 0;

  /**
   * Creates a FrameLayout container.
   *
   * @param context the application environment
   */
  public KdFrameLayout(@NonNull Context context) {
    super(context);
    initGesture();
  }

  /**
   * Constructor used by the LayoutInflater.
   *
   * @param context the application environment
   * @param attrs the attribute set specified in the XML file
   */
  public KdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initGesture();
  }

  /**
   * Constructor used by the LayoutInflater.
   *
   * @param context the application environment
   * @param attrs the attribute set specified in the XML file
   * @param defStyleAttr the default style attribute
   */
  public KdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initGesture();
  }

  /**
   * Called from every constructor, so gestureDetector is never null once the view exists.
   */
  public final void initGesture() {
    gestureDetector = new GestureDetector(getContext(), new KdGestureListener(this));
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Remember the page shown when the touch starts
    if(ev.getAction() == MotionEvent.ACTION_DOWN) {
      if(viewPager != null) {
        currentPage = viewPager.getCurrentItem();
      }
    }
    // The detector only observes. Its result is ignored and the event always goes on to the
    // children, so the pager keeps scrolling.
    gestureDetector.onTouchEvent(ev);
    return super.dispatchTouchEvent(ev);
  }

  public static OnFinishListener getFinishListener(KdFrameLayout layout) {
    return layout.finishListener;
  }

  public void setFinishIntFace(OnFinishListener listener) {
    this.finishListener = listener;
  }

  /**
   * While this is null, currentPage keeps its last value.
   */
  public void setmViewPager(ViewPager viewPager) {
    this.viewPager = viewPager;
  }

  public static int getCurrentPage(KdFrameLayout layout) {
    return layout.currentPage;
  }

  public static ViewPager getViewPager(KdFrameLayout layout) {
    return layout.viewPager;
  }

  public interface OnFinishListener {
    void onFinish();
  }

}
