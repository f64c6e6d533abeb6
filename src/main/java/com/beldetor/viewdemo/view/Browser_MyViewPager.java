/*
 * A ViewPager subclass carrying a public pagingEnabled flag that its constructor sets to false.
 */
package com.beldetor.viewdemo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class Browser_MyViewPager extends ViewPager {

    public boolean pagingEnabled;

    public Browser_MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = false;
    }

}
