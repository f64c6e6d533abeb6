/*
 * Measures a vertical LinearLayout taller than its given height by the height of its top children,
 * so a ViewPager and a SmartTabLayout can still fill the original height below them. That extra
 * height is kept in maxOffsetY.
 */
package com.beldetor.viewdemo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * 自定义一个垂直的LinearLayout,实现测量的长度由其子View来动态决定
 */
public class VerticalLinearLayout extends LinearLayout {

    public VerticalLinearLayout(Context context) {
        super(context);
        initLayout();
    }

    public VerticalLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public VerticalLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    public final void initLayout() {
    }

    public int maxOffsetY=0;
    public int getMaxOffsetY() {
        return maxOffsetY;
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //先测量除ViewPager和SmartTabLayout外的子View得到topRequired，再把它加到高度上测量
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int childViewCount = getChildCount(),topRequired=0;
        for(int i=0;i< childViewCount;i++){
            View childView=getChildAt(i);
            // Visible children other than ViewPager and SmartTabLayout are measured with no height
            // used, and their heights are summed without margins.
            if(childView!=null&&childView.getVisibility()!= View.GONE&&!(childView instanceof ViewPager)&&!(childView instanceof SmartTabLayout)){
                measureChildWithMargins(childView,widthMeasureSpec,0,0,0);
                topRequired+=childView.getMeasuredHeight();
            }
        }
        maxOffsetY=topRequired;
        // Replaces the incoming mode with EXACTLY; 1000 available with 300 of top children gives
        // 1300, and maxOffsetY becomes 300.
        heightMeasureSpec=MeasureSpec.makeMeasureSpec(heightSize+topRequired,MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
