/*
 * Adds nothing to RecyclerView; it has only the context-and-attributes constructor that layout
 * inflation uses.
 */
package com.pelnefen.sandbox.download.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal screenshot list of the game detail page.
 */
public class CustomRecyclerView extends RecyclerView {
    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
