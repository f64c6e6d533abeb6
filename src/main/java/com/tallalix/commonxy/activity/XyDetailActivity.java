/*
 * Shows an agreement page in a WebView. The page URL, a preference key and a dissent tip come from
 * the Intent extras, read on create and again on each new Intent. Agreeing records acceptance
 * under that key and closes. Disagreeing opens a bottom dialog whose confirm records refusal,
 * notifies the static callback and closes. On finish, a non-empty key is reported to XyPreferences
 * and the static callback is dropped.
 */
package com.tallalix.commonxy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.tallalix.commonxy.R;
import com.tallalix.commonxy.dialog.XyDissAgreeBottomView;

import unnamed.BottomDialog;
import unnamed.XyPreferences;

public class XyDetailActivity extends AppCompatActivity {

	public String tipText;

	public interface Callback {
		void onConfirm();
		void cancel();
	}

	/**
	 * The callback is static, so it outlives any one instance. finish clears it so it is not kept
	 * after the screen closes.
	 */
	public static Callback callback;

	public String spName;

	@Override
	public void finish() {
		if (!TextUtils.isEmpty(spName)) XyPreferences.getInstance(this).onDetailFinished(spName);
		if (callback != null) callback = null;
		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xy_detail);
		WebView webView = findViewById(R.id.webview);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false lets this WebView load every link itself instead of handing it
				// to another app.
				return false;
			}
		});
		loadIntentData();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent must come first so that loadIntentData reads the new extras rather than those
		// of the first launch.
		setIntent(intent);
		loadIntentData();
	}

	public final void loadIntentData() {
		Intent intent = getIntent();
		View more = findViewById(R.id.more);
		// spName is null when the Intent carries no sp_name extra, and it is used as-is for the
		// agreed check and the later preference writes.
		spName = intent.getStringExtra("sp_name");

		if (XyPreferences.getInstance(this).isAgreed(this.spName)) {
			more.setVisibility(View.VISIBLE);
		} else {
			more.setVisibility(View.GONE);
		}
		loadWebPage(intent.getStringExtra("xy_url"));

		tipText = intent.getStringExtra("tip_text");
	}

	public final void loadWebPage(String url) {
		WebView webView = findViewById(R.id.webview);
		webView.loadUrl(url);
	}

	public void clickMore(View view) {
		findViewById(R.id.smview).setVisibility(View.VISIBLE);
	}

	public void rootClick(View view) {
		findViewById(R.id.smview).setVisibility(View.GONE);
	}

	public void agree(View view) {
		XyPreferences.getInstance(this).setAgreed(true, this.spName);
		finish();
	}

	public void disagree(View view) {
		BottomDialog dialog =
				new BottomDialog(this, new XyDissAgreeBottomView(this, this.tipText) {
					@Override
					public void onOk() {
						XyPreferences.getInstance(XyDetailActivity.this).setAgreed(false, XyDetailActivity.this.spName);
						this.dismissDialog();
						if (XyDetailActivity.callback != null) {
							XyDetailActivity.callback.onConfirm();
						}

						// This check avoids calling finish again when the activity is already
						// closing.
						if (!XyDetailActivity.this.isFinishing()) {
							XyDetailActivity.this.finish();
						}
					}

					@Override
					public void onCancel() {
						if (XyDetailActivity.callback != null) {
							XyDetailActivity.callback.cancel();
						}
					}
				}, true, false);
		dialog.show();
	}

	public void finish(View view) {
		finish();
	}
}
