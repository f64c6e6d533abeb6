/*
 * Inflates the disagree panel into itself and, when a tip text is given, puts it in place of the
 * layout's message. The ok and cancel buttons are routed to the abstract onOk and onCancel, which
 * the creator fills in.
 */
package com.tallalix.commonxy.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tallalix.commonxy.R;

public abstract class XyDissAgreeBottomView extends BottomView {

	public View view;

	public abstract void onCancel();

	public abstract void onOk();

	@Override
	public void dismissDialog() {
		// setBottomDialog must have been called first; with no dialog set, this throws a
		// NullPointerException.
		this.getBottomDialog().close();
	}

	public final void setClickListeners() {
		this.view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				XyDissAgreeBottomView.this.onOk();
			}
		});

		this.view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				XyDissAgreeBottomView.this.onCancel();
			}
		});
	}

	public XyDissAgreeBottomView(Context context) {
		this(context, "");
	}

	public XyDissAgreeBottomView(Context context, String tipText) {
		super(context);
		this.view =
				LayoutInflater.from(this.getContext()).inflate(R.layout.xy_dissagree_bottomview, this, true);
		// A null or empty tip keeps the message text from the layout.
		if (!TextUtils.isEmpty(tipText)) {
			((TextView) this.view.findViewById(R.id.content)).setText(tipText);
		}

		// Listeners are attached last, once the inflated view holds the ok and cancel buttons.
		this.setClickListeners();
	}
}
