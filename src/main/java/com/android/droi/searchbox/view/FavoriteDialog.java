/*
 * A bottom dialog that shows a favorites tip container. Taps on the container go to an optional
 * click listener, and each show posts a DismissRunnable for this dialog to run 2 seconds later.
 */
package com.android.droi.searchbox.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.android.droi.searchbox.R;

import unnamed.DismissRunnable;

public class FavoriteDialog extends Dialog implements View.OnClickListener {

	public LinearLayout container;

	public View.OnClickListener clickListener;

	/**
	 * Only this constructor anchors the window to the bottom and pads it by the tab bar height
	 * plus the search edit text padding; the themed constructor does neither.
	 */
	public FavoriteDialog(@NonNull Context context) {
		this(context, R.style.AppTheme_FavoriteDialog);
		setCanceledOnTouchOutside(true);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.getDecorView().setPadding(0, 0, 0, context.getResources().
				getDimensionPixelSize(R.dimen.bookmark_tab_bar_height) + context.getResources().
				getDimensionPixelSize(R.dimen.search_edit_text_padding));
	}

	public FavoriteDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
		initView();
	}

	public final void initView() {
		// Window features must be requested before setContentView, because they cannot be
		// requested once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bottom_dialog_favorite);
		bindViews();
	}

	public final void bindViews() {
		container = findViewById(R.id.favorite_tips_container);
		container.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if(clickListener != null) {
			clickListener.onClick(view);
		}
	}

	@Override
	public void show() {
		// The runnable is posted before super.show, and a new one is posted on every show.
		container.postDelayed(new DismissRunnable(this), 2000);
		super.show();
	}

	public FavoriteDialog setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		return this;
	}

}
