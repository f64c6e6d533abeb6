/*
 * Edit text whose hint is pushed in by callers. It keeps its own copy of the last hint so it can
 * be read back, and the hint color is set through a separate call.
 */
package com.tallalix.swipedownsearch.hintanim;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Search field whose hint is set from outside, for example to the rotating hot words. */
public class HintAnimEditText extends AppCompatEditText {
    private CharSequence animHint = "";

    public HintAnimEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHintString(String hint) {
        // Null becomes an empty string, so getAnimHintString never returns null.
        animHint = hint == null ? "" : hint;
        setHint(animHint);
    }

    public CharSequence getAnimHintString() {
        return animHint;
    }

    public void setPaintColor(int color) {
        setHintTextColor(color);
    }
}
