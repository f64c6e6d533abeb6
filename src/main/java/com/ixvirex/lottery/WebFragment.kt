/*
 * Shows a web page in a com.tencent.smtt WebView with JavaScript and DOM storage enabled; the
 * title and URL come from the navigation arguments. onViewCreated binds the layout, wires the back
 * button to pop the back stack, installs a client that hands non-http links to
 * LotteryHost.openScheme, and then loads the URL. The binding field is assigned at the end of
 * onViewCreated. onPause and onResume use it to pause and resume the WebView and its timers, so
 * they depend on the view having been created first.
 */
package com.ixvirex.lottery

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvirex.lottery.databinding.FragmentWebBinding
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import javax.inject.Inject
import unnamed.LotteryHost

class WebFragment : Hilt_WebFragment(R.layout.fragment_web) {

    private val navArgs by navArgs<WebFragmentArgs>()

    /**
     * Filled by Hilt through the generated Hilt_WebFragment base class, and used only to open
     * links that are not http.
     */
    @Inject
    lateinit var hostServer: LotteryHost

    lateinit var binding: FragmentWebBinding

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.apply {
            onPause()
            // pauseTimers stops JavaScript timers while the page is hidden, and resumeTimers in
            // onResume restarts them, so the two calls must stay paired.
            pauseTimers()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.webView.apply {
            onResume()
            resumeTimers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This local binding shadows the field, which is why the field is assigned explicitly at
        // the end of the block.
        val binding = FragmentWebBinding.bind(view)
        binding.apply {
            titleBar.backButton.setOnClickListener(::onBackClicked)
            titleBar.titleText.text = navArgs.title
            webView.settings.apply {
                // 启用js
                javaScriptEnabled = true
                // 启用 DOM Storage
                domStorageEnabled = true
                loadWithOverviewMode = true
                loadsImagesAutomatically = true
            }
            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(p0: WebView?, url: String?, p2: Bitmap?) {
                    super.onPageStarted(p0, url, p2)
                }

                override fun onPageFinished(wv: WebView, url: String) {
                    super.onPageFinished(wv, url)
                }

                // Returning true means the WebView does not load the URL itself. Example:
                // "tel:123" goes to openScheme and returns true. An empty URL, or one starting
                // with http, falls through to the default handling.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    // 非 http(s) 链接交给外部处理
                    if (!TextUtils.isEmpty(url) && !url.startsWith("http") && !url.startsWith("https")) {
                        hostServer.openScheme(url, view.context)
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Routes through the string overload so both callback forms apply the same
                    // scheme rule.
                    return shouldOverrideUrlLoading(view, request.url.toString())
                }

                override fun onReceivedError(
                    p0: WebView,
                    p1: WebResourceRequest,
                    p2: WebResourceError
                ) {
                    super.onReceivedError(p0, p1, p2)
                }
            }

            webView.loadUrl(navArgs.url)
            // Assigned last, once the WebView is configured and loading, so onPause and onResume
            // reach this same view.
            this@WebFragment.binding = this
        }
    }
}
