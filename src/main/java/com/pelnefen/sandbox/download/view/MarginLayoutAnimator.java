/*
 * Moves a view by writing animated float values into its left and top margins, truncated to whole
 * pixels. The params are set back on the view to trigger a new layout. With a null view only the
 * params object changes.
 */
package com.pelnefen.sandbox.download.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

@Keep
public class MarginLayoutAnimator {
    private View _view;
    private ViewGroup.MarginLayoutParams _params;
    public MarginLayoutAnimator(View v, ViewGroup.MarginLayoutParams params) {
        _view = v;
        _params = params;
    }
    public void setLeftMargin(float width) {
        _params.leftMargin = (int)width;
        if(_view != null) {
            _view.setLayoutParams(_params);
        }
    }
    public void setTopMargin(float topMargin) {
        _params.topMargin = (int)topMargin;
        if(_view != null) {
            _view.setLayoutParams(_params);
        }
    }
    /**
     * Sets both margins before one setLayoutParams call, so one layout request covers both.
     */
    public void setTranslation(float left, float top) {
        _params.leftMargin = (int)left;
        _params.topMargin = (int)top;
        if(_view != null) {
            _view.setLayoutParams(_params);
        }
    }
    /**
     * Moves the view through leftMargin, as setLeftMargin does, not through View.setTranslationX.
     */
    public void setTranslationX(float value) {
        _params.leftMargin = (int)value;
        if(_view != null) {
            _view.setLayoutParams(_params);
        }
    }
    public void setTranslationY(float value) {
        _params.topMargin = (int)value;
        if(_view != null) {
            _view.setLayoutParams(_params);
        }
    }
}
