/*
 * A relative layout for a search bar that sends clicks on four inflated children to one callback.
 * onFinishInflate registers the layout itself as the click listener on the children with ids
 * search_qr, search_voice, search_box_text and searchbox_tab_fg_entry_yuyin. onClick passes the
 * clicked view on to the SearchViewCallBack if one is set, so the receiver tells the four apart by
 * the view it gets.
 */
package com.beldetor.viewdemo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.droi.searchbox.R;

public class Browser_Search_RelativeLayout extends RelativeLayout implements View.OnClickListener {

    public Context context;

    public SearchViewCallBack callBack;

    /**
     * Single-method listener. Implementers tell the click sources apart by the view passed in.
     */
    public interface SearchViewCallBack {
        void onSearchClick(View view);
    }

    public void setBrowser_Search_View_CallBack(SearchViewCallBack call) {
        this.callBack = call;
    }

    public Browser_Search_RelativeLayout(Context context) {
        super(context);
        setContext(context);
    }

    public Browser_Search_RelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public Browser_Search_RelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    public Browser_Search_RelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setContext(context);
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a callback is registered are dropped silently.
        if (callBack != null) {
            callBack.onSearchClick(v);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Each lookup assumes the inflated layout contains that id. findViewById returns null
        // otherwise, and the chained setOnClickListener would then throw.
        findViewById(R.id.search_qr).setOnClickListener(this);
        findViewById(R.id.search_voice).setOnClickListener(this);
        findViewById(R.id.search_box_text).setOnClickListener(this);
        findViewById(R.id.searchbox_tab_fg_entry_yuyin).setOnClickListener(this);
    }
}
