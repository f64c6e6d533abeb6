/*
 * A text view that pulses, scaling both axes up and back, when clicked or when playPulse is
 * called. The animator set is built on attach and dropped on detach, so pulses depend on the view
 * being attached.
 */
package com.android.droi.searchbox.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class BottomImageView extends androidx.appcompat.widget.AppCompatTextView implements View.OnClickListener {
	/**
	 * Null until initPulseAnimator runs, and null again after detach.
	 */
	public AnimatorSet pulseAnimator;

	public BottomImageView(Context context) {
		super(context);
	}

	public BottomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BottomImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Builds the set once per attach; the null check keeps a repeated call from replacing a set
	 * that already exists.
	 */
	public final void initPulseAnimator() {
		if(pulseAnimator == null) {

			pulseAnimator = new AnimatorSet();

			ObjectAnimator animX = ObjectAnimator.ofFloat(this, SCALE_X, 1f, 1.2f)
					.setDuration(150);
			// With REVERSE and one repeat, each axis goes from 1 to 1.2 in 150 ms and back to 1 in
			// another 150 ms, 300 ms in all, so the view ends at its normal size.
			animX.setRepeatMode(ValueAnimator.REVERSE);
			animX.setRepeatCount(1);

			ObjectAnimator animY = ObjectAnimator.ofFloat(this, SCALE_Y, 1f, 1.2f)
					.setDuration(150);
			animY.setRepeatMode(ValueAnimator.REVERSE);
			animY.setRepeatCount(1);

			pulseAnimator.play(animX).with(animY);
			// The interpolator set on the AnimatorSet applies to both child animators.
			pulseAnimator.setInterpolator(new DecelerateInterpolator());
		}
	}

	public void playPulse() {
		// Skips the start while a pulse is in progress, so rapid calls do not restart it midway.
		if(!pulseAnimator.isRunning()) {
			pulseAnimator.start();
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		initPulseAnimator();
		setOnClickListener(this);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(pulseAnimator != null) {
			clearAnimation();
			pulseAnimator = null;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returns false for every event, so this view reports no touch as handled and the event
		// goes back to its parent.
		return false;
	}

	@Override
	public void onClick(View v) {
		if(!pulseAnimator.isRunning()) {
			pulseAnimator.start();
		}
	}
}
