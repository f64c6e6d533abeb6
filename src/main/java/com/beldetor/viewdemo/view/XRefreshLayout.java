/*
 * Implements a pull-to-refresh header that inflates its content into itself. While idle, it turns
 * progressView with the pull distance; while loading, it loops an animation on that view. It also
 * shows how long ago the last refresh happened. The refreshing flag is set by startLoading and
 * cleared by stopLoading and resetState. Together with the attached-animation check, it keeps the
 * pull rotation away from the loop animation.
 */
package com.beldetor.viewdemo.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import unnamed.RefreshHeader;
import unnamed.TimeTextFormatter;

public class XRefreshLayout extends LinearLayout implements RefreshHeader {
    public final int rotateDuration = 180;
    public boolean refreshing = false;
    public ViewGroup headerView;
    public TextView titleView, timeView;
    public CircleProgress progressView;
    public ImageView arrowView;
    public Animation rotateUpAnimation, rotateDownAnimation, loopAnimation;
    public Context context;

    public XRefreshLayout(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public XRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        // With this view as root and attaching on, inflate returns this layout itself, so
        // getHeaderHeight reports this view's own measured height.
        headerView = (ViewGroup) LayoutInflater.from(context).inflate(2131493935, this);
        titleView = findViewById(2131300154);
        timeView = findViewById(2131300155);
        progressView = findViewById(2131296651);
        arrowView = findViewById(2131300158);
        // Turns from 0 to -180 degrees around the centre over rotateDuration milliseconds, and
        // fill-after keeps the final angle; rotateDownAnimation is the reverse.
        rotateUpAnimation = new RotateAnimation(0f, -180f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(rotateDuration);
        rotateUpAnimation.setFillAfter(true);

        rotateDownAnimation = new RotateAnimation(-180f, 0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(rotateDuration);
        rotateDownAnimation.setFillAfter(true);

        loopAnimation = AnimationUtils.loadAnimation(context, 2130772070);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // The linear interpolator gives the loop a constant speed.
        loopAnimation.setInterpolator(linearInterpolator);
    }

    @Override
    public void startLoading() {
        refreshing = true;
        progressView.startAnimation(loopAnimation);
    }
    @Override
    public void resetState() {
        refreshing = false;
        progressView.setBackgroundResource(2131232472);
    }

    @Override
    public void stopLoading() {
        progressView.clearAnimation();
        refreshing = false;
        // Clearing the animation lets rotateProgress apply the pull rotation again.
        getHeaderRefrushImg();
    }

    @Override
    public void hide() {
        this.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        this.setVisibility(View.VISIBLE);
    }

    @Override
    public int getHeaderHeight() {
        return headerView.getMeasuredHeight();
    }

    @Override
    public void rotateProgress(double progress, int rotationY, int totalScrollY) {
        if (!refreshing) {
            // Manual rotation applies only while no animation is attached; rotationY 90 turns the
            // view to -90 degrees.
            if (progressView.getAnimation() == null) {
                progressView.setRotation(rotationY * -1);
            }
        }
    }

    public void getHeaderRefrushImg() {
        arrowView.setImageResource(2131232474);
    }

    @Override
    public void setRefreshTime(long l) {

        long currentTime = Calendar.getInstance().getTimeInMillis();
        long millisPassed = currentTime - l;
        // Counts whole minutes since the timestamp; a future timestamp gives a negative count and
        // falls into the first branch.
        int minutePassed = (int) (((millisPassed / 1000) / 60));
        Resources res = getContext().getResources();

        String timeInfo;

        if (minutePassed < 1) {
            // 小于一分钟
            timeInfo = res.getString(2131822235);
        } else if (minutePassed < 60) {
            timeInfo = TimeTextFormatter.format(res.getString(2131822236), minutePassed);
        } else if (minutePassed < 60 * 24) {
            // Integer division truncates, so 90 minutes show as 1 hour.
            int hourPassed = minutePassed / 60;
            timeInfo = TimeTextFormatter.format(res.getString(2131822234), hourPassed);
        } else {
            // 3000 minutes give 50 hours and then 2 days.
            int dayPassed = minutePassed / 60 / 24;
            timeInfo = TimeTextFormatter.format(res.getString(2131822233), dayPassed);
        }

        timeView.setText(timeInfo);
    }
}
