/*
 * Observes every stored withdrawal record and picks the one whose id matches the argument. Each
 * time the list changes, it fills the step times, result text, account and amounts. Step icons are
 * enabled as steps are reached. When no record matches, the views keep their layout defaults.
 */
package com.ixvirex.lottery.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvirex.lottery.R
import com.ixvirex.lottery.databinding.FragmentWithdrawDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.RecordDao

/** A withdrawal's steps (started, processing, result) with its account, amount and tax, read from the RecordDao. */
@AndroidEntryPoint
class WithdrawDetailFragment : Hilt_WithdrawDetailFragment(R.layout.fragment_withdraw_detail) {
    @Inject
    lateinit var recordDao: RecordDao

    private val args by navArgs<WithdrawDetailFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentWithdrawDetailBinding.bind(view)
        binding.titleBar.titleText.setText(R.string.lottery_withdraw_detail)
        binding.titleBar.backButton.setOnClickListener { findNavController().popBackStack() }
        // Observing with the view lifecycle stops updates when the view is destroyed and
        // re-delivers the latest list to a recreated view.
        recordDao.get().observe(viewLifecycleOwner) { list ->
            val record = list.firstOrNull { it.id == args.id } ?: return@observe
            binding.tvWithdrawStartTime.text = record.cashTime
            binding.tvWithdrawProcessingTime.text = record.processTime
            binding.tvWithdrawResultTime.text = record.endTime
            binding.tvWithdrawResult.setText(
                when (record.status) {
                    1 -> R.string.withdraw_success
                    2 -> R.string.withdraw_failure
                    else -> R.string.withdrawing
                }
            )
            // The processing step counts as reached once processTime is non-empty; the result step
            // only for status 1 or 2.
            binding.ivWithdrawProcessing.isEnabled = record.processTime.isNotEmpty()
            binding.ivWithdrawResult.isEnabled = record.status == 1 || record.status == 2
            binding.tvAccount.text = record.account
            binding.tvMoney.text = record.amount.toString()
            binding.tvMoney2.text = record.arrivalAmount.toString()
            binding.tvTaxi.text = record.tax.toString()
        }
    }
}
