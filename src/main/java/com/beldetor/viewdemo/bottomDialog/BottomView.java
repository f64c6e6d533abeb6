/*
 * Base class for ConstraintLayout views shown inside a BottomDialog. It holds a reference to that
 * dialog through a getter and setter, and makes each subclass supply its own closing animation
 * through animateDismiss.
 */
package com.beldetor.viewdemo.bottomDialog;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.BottomDialog;

public abstract class BottomView extends ConstraintLayout {

    public BottomDialog bottomDialog;

    public BottomView(Context context) {
        super(context);
    }

    public BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void animateDismiss();

    public BottomDialog getBottomDialog() {
        return bottomDialog;
    }

    public void setBottomDialog(BottomDialog bottomDialog) {
        this.bottomDialog = bottomDialog;
    }
}
