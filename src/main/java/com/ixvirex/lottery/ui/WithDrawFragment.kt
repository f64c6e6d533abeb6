/*
 * Shows the balance passed in, fetches the cash config once its view exists, and fills two
 * ChoiceAdapter rows from it: quota amounts and pay-type labels. The fetched config is kept so the
 * withdraw tap can check the selected quota against its status and the balance. It then forwards
 * the first account's details, with the chosen pay type, to the account page. Until the config
 * arrives, or if the fetch fails, the tap does nothing.
 */
package com.ixvirex.lottery.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvirex.lottery.R
import com.ixvirex.lottery.data.CashConfig
import com.ixvirex.lottery.data.RequestBody
import com.ixvirex.lottery.data.RequestHeader
import com.ixvirex.lottery.databinding.FragmentWithDrawBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.LotteryHost
import unnamed.LotteryServer

/**
 * Withdraw: the balance, the amounts the server offers (a quota with status 0 is open) and the
 * payout types; "withdraw" goes to the payout account with the chosen pair.
 */
@AndroidEntryPoint
class WithDrawFragment : Hilt_WithDrawFragment(R.layout.fragment_with_draw) {
    @Inject
    lateinit var host: LotteryHost

    @Inject
    lateinit var server: LotteryServer

    private val args by navArgs<WithDrawFragmentArgs>()
    /**
     * Null until the fetch succeeds; onWithdrawClick returns early while it is null.
     */
    private var config: CashConfig? = null
    /**
     * The adapters are created with the fragment, so their selection survives while the fragment
     * sits on the back stack.
     */
    private val quotas = ChoiceAdapter()
    private val types = ChoiceAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentWithDrawBinding.bind(view)
        binding.titleBar.titleText.setText(R.string.lottery_withdraw)
        binding.titleBar.backButton.setOnClickListener { findNavController().popBackStack() }
        binding.tvBalance.text = args.balance.toString()
        binding.rcQuota.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rcQuota.adapter = quotas
        binding.rcType.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rcType.adapter = types
        binding.goWithdrawProcessPage.setOnClickListener { findNavController().navigate(R.id.processPageFragment) }
        binding.goWithdraw.setOnClickListener { onWithdrawClick() }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { server.fetchCashConfig(RequestBody(RequestHeader(host.vaid()))).data }
                .onSuccess { cashConfig ->
                    config = cashConfig
                    // Labels are built from the config lists in the same order, so a selected
                    // position indexes straight back into config and cashTypes.
                    quotas.labels = cashConfig.config.map { it.amount.toString() }
                    types.labels = cashConfig.cashTypes.map { getString(payTypeName(it)) }
                    quotas.notifyDataSetChanged()
                    types.notifyDataSetChanged()
                }
        }
    }

    /**
     * Type 1 gets lottery_pay_wechat; every other value falls to lottery_pay_alipay.
     */
    private fun payTypeName(type: Int) = if (type == 1) R.string.lottery_pay_wechat else R.string.lottery_pay_alipay

    private fun onWithdrawClick() {
        val cashConfig = config ?: return
        val quota = cashConfig.config.getOrNull(quotas.selected)
        val account = cashConfig.account.firstOrNull()
        // Rejected when the position has no quota, the quota is not open, there is no account, or
        // the amount exceeds the balance. For example, a balance of 5.0 turns away a quota of 10.
        if (quota == null || quota.status != 0 || account == null || quota.amount > args.balance) {
            Toast.makeText(requireContext(), R.string.lottery_withdraw_unavailable, Toast.LENGTH_SHORT).show()
            return
        }
        // If the chosen type position has no entry, the account's own payType is sent instead.
        findNavController().navigate(
            R.id.accountInfoFragment, bundleOf(
                "userName" to account.fullName,
                "phone" to account.phone,
                "accountId" to account.accountId,
                "quotaId" to quota.id,
                "payType" to (cashConfig.cashTypes.getOrNull(types.selected) ?: account.payType)
            )
        )
    }

    /** A row of choices, the first chosen at the start. */
    class ChoiceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var labels: List<String> = emptyList()
        /**
         * Starts at 0, so with a non-empty list the first item is preselected; setting labels
         * leaves it unchanged.
         */
        var selected = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            text.setPadding(24, 12, 24, 12)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val text = holder.itemView as TextView
            text.text = labels[position]
            text.isSelected = position == selected
            text.setOnClickListener {
                // bindingAdapterPosition is read at click time, because the position captured at
                // bind time can be stale. A full refresh then redraws both the old and the new
                // selection.
                selected = holder.bindingAdapterPosition
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = labels.size
    }
}
