/*
 * Agreement panel that inflates its layout at construction. In bind it takes texts, an icon, a
 * clickable span and callbacks from a XyMainConfig. The agree button stores acceptance through the
 * config's preferences interface, or through the shared XyPreferences default when none is given,
 * and then calls onAgree. The cancel button only forwards to the callback.
 */
package com.tallalix.commonxy.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tallalix.commonxy.R;

import unnamed.XyMainConfig;
import unnamed.XyPreferences;

public class XyMainView extends LinearLayout {


	public View rootView;

	public interface ViewCallback {
		void onAgree();

		void cancel();
	}

	public XyMainView(Context context) {
		super(context);
		initView();
	}

	public XyMainView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public XyMainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	public XyPreferences.PreferencesInterface preferencesInterface;

	private void setPreferencesInterface(XyPreferences.PreferencesInterface preferencesInterface) {
		this.preferencesInterface = preferencesInterface;
	}

	public final void initView() {
		// Inflating with attach set to true returns this view itself. The transparent highlight
		// hides the tint that appears when a link in the content text is pressed.
		rootView =
				LayoutInflater.from(getContext()).inflate(R.layout.xy_main_view, this, true);
		((TextView) rootView.findViewById(R.id.content)).setHighlightColor(
				getContext().getResources().getColor(android.R.color.transparent));
	}

	private void setSpan(SpannableStringBuilder spannableStringBuilder) {
		if (spannableStringBuilder != null) {
			TextView customTextView = rootView.findViewById(R.id.content);
			customTextView.setText(spannableStringBuilder);
			// LinkMovementMethod makes clickable spans in the text react to taps; without it,
			// links would show but not respond.
			customTextView.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	private void setViewInterface(final ViewCallback callback) {
		// With a null callback no listener is set, so the buttons keep whatever an earlier bind
		// set, or none.
		if (callback != null) {
			rootView.findViewById(R.id.agree)
					.setOnClickListener(
							new View.OnClickListener() {
								public void onClick(View view) {
									// The interface is read at click time, so the one from the
									// most recent bind is used.
									if (preferencesInterface == null) {
										XyPreferences.getInstance(getContext()).setDefaultAgreed(true);
									} else {
										preferencesInterface.setAgreed(true);
									}
									callback.onAgree();
								}
							});
			rootView.findViewById(R.id.cancel)
					.setOnClickListener(
							new View.OnClickListener() {
								public void onClick(View view) {
									callback.cancel();
								}
							});
		}
	}

	public void bind(XyMainConfig cs) {
		setSpan(cs.getSpan());
		setPreferencesInterface(cs.getPreferencesInterface());
		setViewInterface(cs.getViewCallback());

		// Each value is applied only when present, so a null icon or empty text keeps what the
		// layout or an earlier bind already shows.
		if (cs.getIcon() != null) {
			((ImageView) rootView.findViewById(R.id.icon)).setImageDrawable(cs.getIcon());
		}

		if (!TextUtils.isEmpty(cs.getText1())) {
			((TextView) rootView.findViewById(R.id.text1)).setText(cs.getText1());
		}

		if (!TextUtils.isEmpty(cs.getText2())) {
			((TextView) rootView.findViewById(R.id.text2)).setText(cs.getText2());
		}

		if (!TextUtils.isEmpty(cs.getText3())) {
			((TextView) rootView.findViewById(R.id.text3)).setText(cs.getText3());
		}
	}
}
