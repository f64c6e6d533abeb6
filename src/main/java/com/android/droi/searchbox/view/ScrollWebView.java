/*
 * A web view that forwards each scroll position change, with the new and old offsets, to a single
 * ScrollListener.
 */
package com.android.droi.searchbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 重写WebView，用于监听WebView滚动的距离
 *
 */
public class ScrollWebView extends WebView {

	public ScrollListener scrollListener;

	public interface ScrollListener {
		//定义一个暴露scrollChanged()方法的接口
		void onScrollChanged(int l, int t, int oldl, int oldt);
	}

	public ScrollWebView(Context context) {
		super(context);
	}

	public ScrollWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollWebView(final Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// The listener is called without a null check, so it must be set before the view can
		// scroll.
		scrollListener.onScrollChanged(l, t, oldl, oldt);
	}

	/**
	 * 设置自定义onScrollChangeListener
	 */
	public void setOnCustomScroolChangeListener( ScrollListener listener){
		// Replaces any earlier listener; only one is kept.
		scrollListener = listener;
	}

}
