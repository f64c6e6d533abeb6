/*
 * Shows a protocol page in a ScrollWebView, using the "protocolUrl" and "protocolTitle" extras
 * when they are given. When the network is unusable, an offline layout replaces the web view, and
 * the agree button retries by checking connectivity again and loading the page. Page events go to
 * ProtocolWebViewClient and scroll changes to ScrollChangeListener, and the static getters expose
 * the view fields to code outside the class. Back navigates the web history before leaving the
 * activity.
 */
package com.android.droi.searchbox;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.android.droi.searchbox.view.ScrollWebView;
import com.android.droi.searchbox.view.Search_Common_Title_Bar;

import unnamed.ProtocolWebViewClient;
import unnamed.ScrollChangeListener;
import unnamed.SystemInfo;

public class ProtocolActivity extends Search_BaseActivity
        implements View.OnClickListener {
    public RelativeLayout rootLayout;
    public ScrollWebView webView;
    public Search_Common_Title_Bar titleBar;
    /**
     * Default page address; a non-empty "protocolUrl" extra replaces it.
     */
    public String protocolUrl = "http://protocol.example/notice/index_chinese.html";
    public String checkedKey = "isChecked";
    public RelativeLayout offlineLayout;
    public Button agreeButton;
    public ProgressBar progressBar;
    /**
     * Built at field initialisation with this activity, before onCreate has found any views.
     */
    public WebViewClient webClient = new ProtocolWebViewClient(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        titleBar = findViewById(R.id.title_bar);
        webView = findViewById(R.id.web_container);
        rootLayout = findViewById(R.id.parent);
        offlineLayout = findViewById(R.id.invalid_network);
        agreeButton = findViewById(R.id.btn_agree);
        progressBar = (ProgressBar) findViewById(R.id.progress_horizontal);
        agreeButton.setOnClickListener(this);
        WebSettings settings = webView.getSettings();
        // JavaScript on, file access off, built-in zoom on.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(true);
        webView.setWebViewClient(webClient);
        Intent intent = getIntent();
        findViewById(R.id.btn_back).setOnClickListener(this);
        if (intent != null) {
            titleBar.setCenterTitle(getIntent().getStringExtra("protocolTitle"));
            String customUrl = intent.getStringExtra("protocolUrl");
            // A null or empty extra keeps the default address.
            if (!TextUtils.isEmpty(customUrl))
                protocolUrl = customUrl;
        }

        // The page loads only when the network is usable; otherwise the offline layout is shown
        // and the progress bar hidden.
        if (SystemInfo.isNetworkUsable(this)) {
            offlineLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            loadProtocolUrl();
        } else {
            offlineLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
        }
        webView.setOnCustomScroolChangeListener(new ScrollChangeListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The children are removed before destroy, so the web view is detached from the hierarchy
        // first.
        rootLayout.removeAllViews();
        webView.destroy();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web view's history and leaves only when there is nothing to go
        // back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_agree) {
            // The agree button acts as a retry that checks the network again before loading.
            if (SystemInfo.isNetworkUsable(this)) {
                offlineLayout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                loadProtocolUrl();
            } else {
                offlineLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        }
    }

    public final void loadProtocolUrl() {
        // A current-time parameter makes every load a distinct URL, so a cached copy is not
        // reused.
        webView.loadUrl(protocolUrl + "?time="
                + System.currentTimeMillis());
    }

    public static ScrollWebView getWebView(ProtocolActivity act) {
        return act.webView;
    }

    public static ProgressBar getProgressBar(ProtocolActivity act) {
        return act.progressBar;
    }

    public static RelativeLayout getOfflineLayout(ProtocolActivity act) {
        return act.offlineLayout;
    }

    public static Button getAgreeButton(ProtocolActivity act) {
        return act.agreeButton;
    }
}
