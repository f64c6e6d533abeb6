/*
 * Connects MultiWindowActivity's four view fields to the views with ids recents, back, add and
 * delete inside a given root view, and clears them again on unbind. The constructor fills the
 * fields at once. A second unbind call throws IllegalStateException.
 */
package com.beldetor.viewdemo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import overview.views.Overview;

import butterknife.internal.Utils;

public class MultiWindowActivity_ViewBinding implements Unbinder {
  public MultiWindowActivity target;

  @UiThread
  public MultiWindowActivity_ViewBinding(MultiWindowActivity target, View source) {
    this.target = target;

    target.mRecentsView = Utils.findRequiredViewAsType(source, R.id.recents, "field 'mRecentsView'", Overview.class);
    target.mBackView = Utils.findRequiredView(source, R.id.back, "field 'mBackView'");
    target.mAddView = Utils.findRequiredView(source, R.id.add, "field 'mAddView'");
    target.mDeleteView = Utils.findRequiredView(source, R.id.delete, "field 'mDeleteView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiWindowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check.
    this.target = null;

    target.mRecentsView = null;
    target.mBackView = null;
    target.mAddView = null;
    target.mDeleteView = null;
  }
}
