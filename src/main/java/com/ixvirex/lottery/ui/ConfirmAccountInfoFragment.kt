/*
 * Shows the withdrawal details for the user to confirm, reporting a show event on creation and a
 * click event on confirm. Confirm shows loading, sets a pending flag and asks the ViewModel to
 * withdraw. The observed withdrawResult then hides loading and, only while that flag is set,
 * either navigates to the result screen or shows an error toast.
 */
package com.ixvirex.lottery.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvirex.lottery.R
import com.ixvirex.lottery.databinding.FragmentConfirmAccountInfoBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.WithdrawDirections
import unnamed.WithdrawResult

@AndroidEntryPoint
class ConfirmAccountInfoFragment :
    Hilt_ConfirmAccountInfoFragment(R.layout.fragment_confirm_account_info) {

    private val args: ConfirmAccountInfoFragmentArgs by navArgs()
    private val viewModel: ConfirmAccountInfoViewModel by viewModels()

    /**
     * Guards against LiveData redelivering an earlier result when the view is recreated and the
     * observer subscribes again; only a result that follows a confirm click is acted on.
     */
    private var awaitingWithdrawResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.reporter.reportLotteryEvent(
            "lotteryWithdrawalInfoConfirmEvent", "lotteryWithdrawalInfoConfirmShowKey", ""
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.init(args.lotterySuccess())
        viewModel.withdrawResult.observe(viewLifecycleOwner, this::onWithdrawResult)

        FragmentConfirmAccountInfoBinding.bind(view).run {
            userNameText.setText(args.userName)
            phoneText.text =
                args.phone.run{
                    // Groups the phone as 3-4-rest, so 13800001111 becomes 138 0000 1111; a phone
                    // shorter than 7 characters makes substring throw.
                    substring(0 until 3) + " " + substring(3 until 7) + " " + substring(7 until length)
                }
            confirmButton.setOnClickListener(this@ConfirmAccountInfoFragment::onConfirmClick)
            cancelButton.setOnClickListener(this@ConfirmAccountInfoFragment::onBackClick)
            closeIcon.setOnClickListener(this@ConfirmAccountInfoFragment::onCancelClick)
        }
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onConfirmClick(view: View) {
        showLoading()
        awaitingWithdrawResult = true
        viewModel.withdraw(args)
        viewModel.reporter.reportLotteryEvent(
            "lotteryWithdrawalInfoConfirmEvent", "lotteryWithdrawalInfoConfirmClickKey", ""
        )
    }

    private fun onCancelClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onWithdrawResult(result: WithdrawResult?) {
        // Loading is hidden for every delivered result, even one that is then ignored.
        if (isLoadingShowing()) {
            hideLoading()
        }
        if (!awaitingWithdrawResult) {
            return
        }
        // Cleared before handling, so one click leads to at most one navigation or toast.
        awaitingWithdrawResult = false

        result?.run {
            if (isSuccess()) {
                findNavController().navigate(WithdrawDirections.actionToWithdrawResult(actionArgs()))
            } else {
                // context is null once the fragment is detached, and then no toast is shown.
                context?.run {
                    Toast.makeText(this, message(), Toast.LENGTH_SHORT).show()
                }
            }
        } ?: context?.run {
            Toast.makeText(this, R.string.withdraw_failure, Toast.LENGTH_SHORT).show()
        }
    }
}
