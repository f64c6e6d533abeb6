/*
 * Abstract base for content views placed in a BottomDialog. It holds the dialog it belongs to, and
 * each subclass must define how to close it. onDismiss is an empty hook that subclasses may
 * override.
 */
package com.tallalix.commonxy.dialog;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BottomDialog;

public abstract class BottomView extends ConstraintLayout {

	public BottomDialog bottomDialog;

	public BottomDialog getBottomDialog() {
		return bottomDialog;
	}

	public void setBottomDialog(BottomDialog bottomDialog) {
		this.bottomDialog = bottomDialog;
	}

	public void onDismiss() {}

	public abstract void dismissDialog();

	public BottomView(Context context) {
		super(context);
	}

	public BottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BottomView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
