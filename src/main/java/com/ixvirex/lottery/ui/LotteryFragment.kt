/*
 * When its view is created, the page fetches the rule links and the cash config. Any link the
 * server omits keeps its stored value, and the first account's balance is shown. A draw starts
 * only after a full-screen ad is dismissed: watchAd builds a fresh AdView, reports progress
 * through the activity-wide LoadingViewModel, and on dismissal calls draw, which stores a won
 * prize in CouponDao and shows its name. Failures route to the ad-failed or no-times pages.
 */
package com.ixvirex.lottery.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.core.os.bundleOf
import androidx.datastore.core.DataStore
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenvezo.polyunion.listener.AdViewListener
import com.fenvezo.polyunion.view.AdRequestConfig
import com.fenvezo.polyunion.view.AdView
import com.ixvirex.lottery.LoadingViewModel
import com.ixvirex.lottery.R
import com.ixvirex.lottery.data.RequestBody
import com.ixvirex.lottery.data.RequestHeader
import com.ixvirex.lottery.data.SettingInfo
import com.ixvirex.lottery.databinding.TitleBarBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CouponDao
import unnamed.Event
import unnamed.LotteryHost
import unnamed.LotteryServer

/**
 * The draw page, the start of the lottery's graph: a draw after a watched full-screen ad, the
 * balance, the way to the prizes, the withdrawal and its progress, and the draw rules. The rule
 * pages are fetched here and kept in the SettingInfo store.
 */
@AndroidEntryPoint
class LotteryFragment : Hilt_LotteryFragment(R.layout.fragment_lottery) {
    @Inject
    lateinit var host: LotteryHost

    @Inject
    lateinit var server: LotteryServer

    @Inject
    lateinit var settingInfoStore: DataStore<SettingInfo>

    @Inject
    lateinit var couponDao: CouponDao

    private val args by navArgs<LotteryFragmentArgs>()
    private val loadingViewModel by activityViewModels<LoadingViewModel>()
    /**
     * At most one ad is alive: each new request destroys the previous view, and onDestroy releases
     * the last one.
     */
    private var adView: AdView? = null

    /**
     * Starts at 0 and changes only when the cash config arrives, so a tap on withdraw before then
     * passes 0.
     */
    private var balance = 0f
    /**
     * Makes the argument-driven ad run once per fragment instance, even when the view is recreated
     * while the fragment stays on the back stack and savedInstanceState is null.
     */
    private var argAdRequested = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleBar = TitleBarBinding.bind(view.findViewById(R.id.title_bar))
        titleBar.titleText.setText(R.string.lottery_title)
        titleBar.backButton.setOnClickListener { requireActivity().finish() }
        val tvBalance = view.findViewById<TextView>(R.id.tv_balance)
        val nav = findNavController()
        view.findViewById<View>(R.id.tv_coupons).setOnClickListener { nav.navigate(R.id.lotteryPageFragment) }
        view.findViewById<View>(R.id.tv_withdraw).setOnClickListener {
            nav.navigate(R.id.withDrawFragment, bundleOf("balance" to balance))
        }
        view.findViewById<View>(R.id.tv_records).setOnClickListener { nav.navigate(R.id.processPageFragment) }
        view.findViewById<View>(R.id.tv_rule).setOnClickListener {
            // The rule link is read from the store at tap time; an empty link makes the tap do
            // nothing.
            viewLifecycleOwner.lifecycleScope.launch {
                val url = settingInfoStore.data.first().drawRule
                if (url.isNotEmpty()) {
                    nav.navigate(R.id.webFragment, bundleOf("title" to getString(R.string.lottery_draw_rule), "url" to url))
                }
            }
        }
        val adContainer = view.findViewById<ViewGroup>(R.id.fl_ad)
        // The ad container's visibility follows the combined loading state, which watchAd feeds
        // through adLoading and adReady.
        loadingViewModel.combinedLoading.observe(viewLifecycleOwner) { adContainer.isVisible = it.content }
        view.findViewById<View>(R.id.bt_watch_ad).setOnClickListener { watchAd(adContainer) }
        // goWatchAd starts an ad straight away, but only on a fresh creation; after a restore the
        // state bundle is non-null and no ad is requested.
        if (args.goWatchAd && savedInstanceState == null && !argAdRequested) {
            argAdRequested = true
            watchAd(adContainer)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Any failure in either request or in the store update is swallowed. The protocol step
            // runs first, so a cash-config failure still leaves the fetched links saved.
            runCatching {
                val header = RequestHeader(host.vaid())
                val protocols = server.fetchProtocols(RequestBody(header)).data
                settingInfoStore.updateData { info ->
                    info.copy(
                        drawRule = protocols.firstOrNull { it.type == "draw" }?.url ?: info.drawRule,
                        cash = protocols.firstOrNull { it.type == "cash" }?.url ?: info.cash,
                        coupon = protocols.firstOrNull { it.type == "coupon" }?.url ?: info.coupon
                    )
                }
                server.fetchCashConfig(RequestBody(header)).data
            }.onSuccess { config ->
                balance = config.account.firstOrNull()?.balance ?: 0f
                // Only the first account counts; an empty account list shows 0.
                tvBalance.text = getString(R.string.lottery_balance, balance)
            }
        }
    }

    /** Shows the full-screen ad; once it has been watched the draw is made. A failed ad leads to WatchAdFailedFragment. */
    private fun watchAd(adContainer: ViewGroup) {
        host.reportLotteryEvent("lotteryFullScreenAdEvent", "lotteryFullScreenAdRequestKey", "")
        // Marks the ad as loading before the view is built; both dismissal and failure set it back
        // to false.
        loadingViewModel.adLoading.value = Event(true)
        adView?.onDestroyAd()
        adView = AdView(requireActivity(), AdRequestConfig.Builder().slotId(AD_SLOT).splashContainer(adContainer).build())
        adView!!.setListener(object : AdViewListener {
            override fun onAdReady() {
                loadingViewModel.adReady.value = Event(true)
            }

            override fun onAdShow() {}

            override fun onAdSwitch() {}

            override fun onAdDismissed(s: String?) {
                loadingViewModel.adLoading.value = Event(false)
                loadingViewModel.adReady.value = Event(false)
                adContainer.isVisible = false
                draw()
            }

            override fun onAdFailed(s: String?) {
                loadingViewModel.adLoading.value = Event(false)
                findNavController().navigate(R.id.watchAdFailedFragment)
            }

            override fun onAdClick(s: String?) {}
        })
    }

    private fun draw() {
        // Runs in the fragment's lifecycleScope rather than the view's, so the request is not tied
        // to the current view. The prize label is set through view?, which skips it when no view
        // exists.
        lifecycleScope.launch {
            runCatching { server.draw(RequestBody(RequestHeader(host.vaid()))) }.onSuccess { response ->
                val prize = response.data
                if (response.isSuccessful && prize != null) {
                    withContext(Dispatchers.IO) { couponDao.insertAll(listOf(prize)) }
                    view?.findViewById<TextView>(R.id.tv_prize)?.text = getString(R.string.lottery_prize, prize.name)
                } else if (response.code == 403) {
                    findNavController().navigate(R.id.watchAdNoTimesFragment)
                }
            }
        }
    }

    override fun onDestroy() {
        adView?.onDestroyAd()
        super.onDestroy()
    }

    companion object {
        private const val AD_SLOT = "lottery_full_screen"
    }
}
