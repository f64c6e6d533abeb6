/*
 * Shows a splash ad before opening the URL given in the launching intent's "url" query parameter,
 * then finishes. loadSplashAd waits for the container's first pre-draw so the ad request can use
 * its measured size; if splash ads are off or building the request throws, the URL opens at once.
 * AdListener and the lifecycle callbacks share resumed and adDone. A dismissal or click marks the
 * ad done, and the URL then opens immediately when resumed or on the next onResume. A failed ad
 * opens it immediately, and pause, resume and destroy are forwarded to the ad view.
 */
package com.android.droi.searchbox.educate

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import com.fenvezo.polyunion.listener.AdViewListener
import com.fenvezo.polyunion.view.AdRequestConfig
import com.fenvezo.polyunion.view.AdView
import com.android.droi.searchbox.databinding.ActivityEduSplashBinding
import com.android.droi.searchbox.utils.AdConfigHelper
import unnamed.BrowserUtils
import unnamed.AppConstants
import unnamed.SearchLog
import unnamed.SearchBoxPrefs

class EduSplashActivity : AppCompatActivity() {
    lateinit var url: String

    /**
     * True only between onResume and onPause, so a dismissal while in the background defers
     * opening to onResume.
     */
    private var resumed = false
    /**
     * Set by a click or dismissal; for example, a click leads to onPause, and the following
     * onResume sees true and opens the URL.
     */
    private var adDone = false

    /**
     * Stays null until PreDrawAction builds it, and also if building throws; safe calls make
     * lifecycle forwarding a no-op then.
     */
    private var adView: AdView? = null

    /**
     * Lazy so onAttachedToWindow and onCreate share one inflated binding.
     */
    val binding: ActivityEduSplashBinding by lazy {
        ActivityEduSplashBinding.inflate(
            layoutInflater
        )
    }

    private val adListener = AdListener()

    companion object {
        private const val TAG = "EduSplashActivity"
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val insetsController = ViewCompat.getWindowInsetsController(binding.root)
        insetsController?.apply {
            isAppearanceLightStatusBars = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing parameter finishes the activity instead of assigning url.
        val targetUrl = intent.data?.getQueryParameter("url")
        if (targetUrl == null) {
            finish()
        } else {
            url = targetUrl
        }

        setContentView(binding.root)

        loadSplashAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        adView?.onDestroyAd()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        adView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        adView?.onResume()
        // Handles an ad that finished while the activity was paused.
        if (adDone) {
            openUrlAndFinish()
        }
    }

    /**
     * Single exit point reached from onResume, ad failure, dismissal and the no-ad paths.
     */
    fun openUrlAndFinish() {
        BrowserUtils.openUrl(this, url)
        finish()
    }


    fun loadSplashAd() {
        val adContainer = binding.contentLayout
        // Runs the action once just before the first draw, when layout has measured the container.
        OneShotPreDrawListener.add(adContainer, PreDrawAction(adContainer, this))
    }

    inner class AdListener : AdViewListener {

        override fun onAdReady() {
            SearchLog.v(TAG, "onAdReady() called")
        }

        override fun onAdFailed(s: String) {
            SearchLog.v(TAG, "onAdFailed() called with: s = $s")
            // Opens without checking resumed.
            openUrlAndFinish()
        }

        override fun onAdSwitch() {
            SearchLog.v(TAG, "onAdSwitch() called")
        }

        override fun onAdShow() {
            SearchLog.v(TAG, "onAdShow() called")
        }

        override fun onAdClick(s: String) {
            // Does not open now; opening waits for onResume after the click returns control.
            adDone = true
            SearchLog.v(TAG, "onAdClick() called with: s = $s")
        }

        override fun onAdDismissed(s: String) {
            SearchLog.v(TAG, "onAdDismissed() called with: s = $s")
            adDone = true
            if (resumed) {
                openUrlAndFinish()
            }
        }
    }

    class PreDrawAction(private val view: View, private val activity: EduSplashActivity) :
        Runnable {
        override fun run() {
            SearchLog.v(
                TAG,
                "adContainer doOnPreDraw : ${view.measuredHeight}      ${view.measuredWidth} "
            )
            // When false, the splash is skipped entirely.
            if (AdConfigHelper.hasSplashAd(activity)) {
                SearchLog.v(TAG, ">>>>>>>>>>>>>>>>>load ad and set splash time.")
                try {
                    // The size comes from the measured container, with a 3000 ms request timeout
                    // and 3500 ms splash timeouts for the two providers.
                    val adRequestConfig = AdRequestConfig.Builder()
                        .AdSize(20151019)
                        .slotId(AppConstants.SPLASH_SLOT_ID)
                        .requestTimeOutMillis(3000)
                        .gdtSplashTimeoutMillis(3500)
                        .toutiaoSplashTimeoutMillis(3500)
                        .widthPX(view.measuredWidth)
                        .heightPX(view.measuredHeight)
                        .splashContainer(activity.binding.contentLayout)
                        .videoAutoPlayPolicy(AdRequestConfig.VideoAutoPlayPolicy.ALWAYS)
                        .showDownloadConfirmDialog(false)
                        .showConfirmDownloadNoWifi(
                            SearchBoxPrefs.getBoolean(activity, "search_box_gdt_network_type", false)
                        )
                        .build()

                    val adView = AdView(activity, adRequestConfig).apply {
                        // Routes callbacks to the activity's listener so they update its shared
                        // flags.
                        setListener(activity.adListener)
                    }
                    // Stored so onPause, onResume and onDestroy reach this instance.
                    activity.adView = adView
                } catch (e: Exception) {
                    SearchLog.v(TAG, "server data hasSplashAd:  ,err:$e")
                    // Without an ad view no listener fires, so go straight to the url.
                    activity.openUrlAndFinish()
                }

            } else {
                SearchLog.v(TAG, ">>>>>>>>>>>>>>>>>not load ad = ")
                activity.openUrlAndFinish()
            }
        }
    }
}
