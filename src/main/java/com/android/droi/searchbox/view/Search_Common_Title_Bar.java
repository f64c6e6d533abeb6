/*
 * Builds a title bar in code from XML attributes: a bold black title centred in the bar and up to
 * two tappable icons on the right, each created only when its flag attribute is true. The shorter
 * constructors delegate to the four-argument one, which reads the attributes, creates the child
 * views and registers the bar as their click listener. onClick maps the tapped icon's id to the
 * matching TitleBarClickListener callback, which only runs once setCommonTitleBarClick has
 * supplied a listener.
 */
package com.android.droi.searchbox.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.droi.searchbox.R;

import unnamed.SearchLog;

/**
 * 通用标题栏
 */
public class Search_Common_Title_Bar extends RelativeLayout implements View.OnClickListener{

    public String logTag = Search_Common_Title_Bar.class.getSimpleName();

    /**
     * Read from attribute indices 4 and 3; when false, the matching icon view is never created and
     * its field stays null.
     */
    public boolean showFirstIcon;
    public boolean showSecondIcon;

    public AlphaImageView firstIconView;
    public AlphaImageView secondIconView;

    public Drawable firstIconDrawable;
    public Drawable secondIconDrawable;

    public TextView titleView;
    public String titleText;

    /**
     * Optional receiver of icon taps; while null, taps are only logged.
     */
    public TitleBarClickListener clickListener;

    public interface TitleBarClickListener{
        void onIcon1Click();
        void onIcon2Click();
    }

    public Search_Common_Title_Bar(Context context) {
        this(context, null);
    }

    public Search_Common_Title_Bar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Search_Common_Title_Bar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public Search_Common_Title_Bar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Styleable indices used below: 0 title text, 1 second icon drawable, 2 first icon
        // drawable, 3 second-icon flag, 4 first-icon flag. Absent booleans default to false, and
        // absent drawables or text come back null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.common_title_bar);
        if (typedArray != null) {
            showFirstIcon = typedArray.getBoolean(4,false);
            showSecondIcon = typedArray.getBoolean(3,false);
            firstIconDrawable = typedArray.getDrawable(2);
            secondIconDrawable = typedArray.getDrawable(1);
            titleText = typedArray.getString(0);
        }

        // Releases the attribute array for reuse, so every value must already be copied into the
        // fields above.
        typedArray.recycle();

        titleView = new TextView(getContext());
        // A missing title attribute yields null, which is shown as an empty string.
        titleView.setText(TextUtils.isEmpty(titleText)?"":titleText);
        titleView.getPaint().setFakeBoldText(true);
        // The dimension is already converted to pixels, so the size is set in px rather than sp to
        // avoid scaling it twice.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(2131166258));
        titleView.setTextColor(Color.parseColor("#ff000000"));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // addViewInLayout attaches the child without requesting a new layout pass while the bar is
        // still being built.
        addViewInLayout(titleView,getChildCount(),layoutParams);

        if (showFirstIcon) {
            firstIconView = new AlphaImageView(getContext());
            firstIconView.setTag("xxx");
            // onClick switches on this id, and the second icon's LEFT_OF rule anchors to it.
            firstIconView.setId(R.id.search_id_iv_icon1);
            if (firstIconDrawable != null) {
                firstIconView.setImageDrawable(firstIconDrawable);
            }
            firstIconView.setOnClickListener(this);
            int iconSize = getResources().getDimensionPixelSize(2131166255);
            layoutParams = new LayoutParams(iconSize, iconSize);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // With both icons present, this one sits at the right edge with this margin and the
            // second icon sits to its left.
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
            layoutParams = new LayoutParams(iconSize, iconSize);
            // The second icon is pinned to the right edge only when the first icon is absent;
            // otherwise it is placed left of the first.
            if (!showFirstIcon) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.search_id_iv_icon1);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.rightMargin = getResources().getDimensionPixelSize(2131166254);
            addViewInLayout(secondIconView, getChildCount(), layoutParams);
        }
    }

    public void setCenterTitle(String title){
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setCommonTitleBarClick(TitleBarClickListener listener){
        clickListener = listener;
    }

    /**
     * GONE releases the icon's space; nothing happens if the first icon was never created.
     */
    public void setRightIconShow(boolean isShow) {
        if (firstIconView != null) {
            firstIconView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two icons fall through to default and do nothing.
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
