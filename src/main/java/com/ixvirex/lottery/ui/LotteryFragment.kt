package com.ixvirex.lottery.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.datastore.core.DataStore
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvirex.lottery.R
import com.ixvirex.lottery.data.RequestBody
import com.ixvirex.lottery.data.RequestHeader
import com.ixvirex.lottery.data.SettingInfo
import com.ixvirex.lottery.databinding.TitleBarBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.LotteryHost
import unnamed.LotteryServer

/**
 * The draw page, the start of the lottery's graph: the balance, the way to the prizes, the
 * withdrawal and its progress, and the draw rules. The rule pages are fetched here and kept in
 * the SettingInfo store.
 */
@AndroidEntryPoint
class LotteryFragment : Hilt_LotteryFragment(R.layout.fragment_lottery) {
    @Inject
    lateinit var host: LotteryHost

    @Inject
    lateinit var server: LotteryServer

    @Inject
    lateinit var settingInfoStore: DataStore<SettingInfo>

    private val args by navArgs<LotteryFragmentArgs>()

    private var balance = 0f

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
            viewLifecycleOwner.lifecycleScope.launch {
                val url = settingInfoStore.data.first().drawRule
                if (url.isNotEmpty()) {
                    nav.navigate(R.id.webFragment, bundleOf("title" to getString(R.string.lottery_draw_rule), "url" to url))
                }
            }
        }
        if (args.goWatchAd) {
            host.reportLotteryEvent("lotteryPageEvent", "lotteryPageGoWatchAdKey", "")
        }
        viewLifecycleOwner.lifecycleScope.launch {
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
                tvBalance.text = getString(R.string.lottery_balance, balance)
            }
        }
    }
}
