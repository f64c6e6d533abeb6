/*
 * Builds the same attribute-driven title bar with up to two right-hand icons, but here the title
 * starts hidden and is limited to one line with an ellipsis. A one-pixel grey divider is also
 * drawn along the bottom. The four-argument constructor, which the shorter ones delegate to,
 * creates the icons first, then the title, then the divider. setCenterTitleVisible and
 * setCenterTitle change the title afterwards. onClick forwards icon taps to the
 * WTitleBarClickListener set through setCommonTitleBarClick.
 */
package com.android.droi.searchbox.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.droi.searchbox.R;

import unnamed.SearchLog;

/**
 * 中间标题可显示隐藏
 */

public class Search_Common_Title_Bar_W extends RelativeLayout implements View.OnClickListener{

    public String logTag = Search_Common_Title_Bar_W.class.getSimpleName();

    public boolean showFirstIcon;
    public boolean showSecondIcon;

    public AlphaImageView firstIconView;
    public AlphaImageView secondIconView;

    public Drawable firstIconDrawable;
    public Drawable secondIconDrawable;

    public TextView titleView;
    public String titleText;

    /**
     * Null until setCommonTitleBarClick is called; until then taps are only logged.
     */
    public WTitleBarClickListener clickListener;

    public interface WTitleBarClickListener{
        void onIcon1Click();
        void onIcon2Click();
    }

    public Search_Common_Title_Bar_W(Context context) {
        this(context, null);
    }

    public Search_Common_Title_Bar_W(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Search_Common_Title_Bar_W(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public Search_Common_Title_Bar_W(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Same styleable and indices as the plain title bar: 0 title, 1 second drawable, 2 first
        // drawable, 3 second flag, 4 first flag.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.common_title_bar);
        if (typedArray != null) {
            showFirstIcon = typedArray.getBoolean(4,false);
            showSecondIcon = typedArray.getBoolean(3,false);
            firstIconDrawable = typedArray.getDrawable(2);
            secondIconDrawable = typedArray.getDrawable(1);
            titleText = typedArray.getString(0);
        }

        // Recycled only after all five values are copied into fields.
        typedArray.recycle();

        if (showFirstIcon) {
            firstIconView = new AlphaImageView(getContext());
            firstIconView.setTag("xxx");
            // onClick looks up this id, and so do the LEFT_OF rules of both the second icon and
            // the title.
            firstIconView.setId(R.id.search_id_iv_icon1);
            if (firstIconDrawable != null) {
                firstIconView.setImageDrawable(firstIconDrawable);
            }
            firstIconView.setOnClickListener(this);
            int iconSize = getResources().getDimensionPixelSize(2131166255);
            LayoutParams layoutParams = new LayoutParams(iconSize, iconSize);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.rightMargin = getResources().getDimensionPixelSize(2131166253);
            addViewInLayout(firstIconView, getChildCount(), layoutParams);
        }

        if (showSecondIcon) {
            secondIconView = new AlphaImageView(getContext());
            secondIconView.setTag("xxx2");
            secondIconView.setId(R.id.search_id_iv_icon2);
            secondIconView.setOnClickListener(this);
            if (secondIconDrawable != null) {
                secondIconView.setImageDrawable(secondIconDrawable);
            }
            int iconSize = getResources().getDimensionPixelSize(2131166255);
            LayoutParams layoutParams = new LayoutParams(iconSize, iconSize);
            // With no first icon there is nothing to sit beside, so the second icon is pinned to
            // the right edge itself.
            if (!showFirstIcon) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.search_id_iv_icon1);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.rightMargin = getResources().getDimensionPixelSize(2131166254);
            addViewInLayout(secondIconView, getChildCount(), layoutParams);
        }

        titleView = new TextView(getContext());
        titleView.setText(TextUtils.isEmpty(titleText)?"":titleText);
        titleView.getPaint().setFakeBoldText(true);
        // Single line plus an END ellipsis keeps a long title from wrapping; the text is cut with
        // an ellipsis where its width runs out.
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(2131166258));
        titleView.setTextColor(Color.parseColor("#ff000000"));
        titleView.setGravity(Gravity.CENTER);
        // Stays hidden until setCenterTitleVisible(true) is called.
        titleView.setVisibility(GONE);
        // The title spans the bar's width, bounded on the right by the first icon through LEFT_OF,
        // and setGravity(CENTER) centres the text inside that span.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.search_id_iv_icon1);
        // Equal margins on both sides keep the text centred within its span.
        layoutParams.leftMargin = layoutParams.rightMargin = getResources().getDimensionPixelSize(2131166259);
        addViewInLayout(titleView,getChildCount(),layoutParams);

        // Added last, so it is drawn above the earlier children wherever they overlap.
        View bottomLine = new View(getContext());
        bottomLine.setBackgroundColor(Color.parseColor("#e6e6e6"));
        // The height is one raw pixel, not a density-scaled value, so the line stays one pixel
        // thick on every screen.
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,1);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addViewInLayout(bottomLine,getChildCount(),layoutParams);
    }

    public void setCenterTitleVisible(boolean isVisible){
        if (titleView != null) {
            // GONE rather than INVISIBLE, so a hidden title takes up no space.
            titleView.setVisibility(isVisible?VISIBLE:GONE);
        }
    }

    public void setCenterTitle(String title){
        if (titleView != null) {
            // Changes only the text, so a title set while hidden stays hidden.
            titleView.setText(title);
        }
    }

    public void setCommonTitleBarClick(WTitleBarClickListener listener){
        clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two icons are ignored.
        switch (v.getId()) {
            case R.id.search_id_iv_icon1:
                SearchLog.v(logTag,"search_id_iv_icon1");
                if(clickListener!=null){
                    clickListener.onIcon1Click();
                }
                break;
            case R.id.search_id_iv_icon2:
                SearchLog.v(logTag,"search_id_iv_icon2");
                if(clickListener!=null){
                    clickListener.onIcon2Click();
                }
                break;
            default:
                break;
        }
    }
}
