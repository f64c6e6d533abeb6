/*
 * Abstract base for content views placed in a BottomDialog. It keeps a reference to the dialog set
 * through setBottomDialog and requires subclasses to implement refreshContent. onDismiss does
 * nothing unless a subclass overrides it.
 */
package com.android.droi.searchbox.kd;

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

  public BottomDialog getBottomDialog() {
    return bottomDialog;
  }

  public void setBottomDialog(BottomDialog bottomDialog) {
    this.bottomDialog = bottomDialog;
  }

  public abstract void refreshContent();

  public void onDismiss() {

  }
}
