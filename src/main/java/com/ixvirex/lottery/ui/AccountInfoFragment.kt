/*
 * Reads its arguments through ConfirmAccountInfoFragmentArgs and fills the form once. Code sending
 * and checking go to AccountInfoViewModel, whose LiveData streams drive the button text, failure
 * toasts and navigation. awaitingValidation ties a tap on next to the validateResult it causes.
 * The fields' current text, not the original arguments, is passed on, while accountId, quotaId and
 * payType travel unchanged.
 */
package com.ixvirex.lottery.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ixvirex.lottery.R
import com.ixvirex.lottery.databinding.TitleBarBinding
import unnamed.LotteryComponent

/**
 * The payout account before a withdrawal: name and phone (filled from the server's account), a
 * code sent to the phone (once a minute) and its check; a checked phone goes on to the
 * confirmation with the chosen amount and type.
 */
class AccountInfoFragment : Fragment(R.layout.fragment_account_info) {
    /**
     * The view model is created through the factory LotteryComponent returns for this context,
     * which wraps the fragment's default factory; it stays scoped to this fragment.
     */
    private val viewModel by viewModels<AccountInfoViewModel> {
        LotteryComponent.get(requireContext()).viewModelFactory(defaultViewModelProviderFactory)
    }
    private var awaitingValidation = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = ConfirmAccountInfoFragmentArgs.fromBundle(requireArguments())
        val titleBar = TitleBarBinding.bind(view.findViewById(R.id.title_bar))
        titleBar.titleText.setText(R.string.lottery_account_info)
        titleBar.backButton.setOnClickListener { findNavController().popBackStack() }
        val name = view.findViewById<EditText>(R.id.et_name)
        val phone = view.findViewById<EditText>(R.id.et_phone)
        val code = view.findViewById<EditText>(R.id.et_code)
        val sendCode = view.findViewById<TextView>(R.id.tv_send_code)
        // Filling only on first creation leaves text restored after rotation or process death in
        // place, instead of overwriting the user's edits.
        if (savedInstanceState == null) {
            name.setText(args.userName)
            phone.setText(args.phone)
        }
        sendCode.setOnClickListener { viewModel.sendValidCode(phone.text.toString()) }
        // A value of 45 shows the countdown text with 45; 0, negatives and anything from 60 up
        // show the plain send label.
        viewModel.countdown.observe(viewLifecycleOwner) { seconds ->
            sendCode.text = if (seconds in 1..59) getString(R.string.lottery_code_countdown, seconds) else getString(R.string.lottery_send_code)
        }
        viewModel.sendCodeResult.observe(viewLifecycleOwner) { sent ->
            if (!sent) Toast.makeText(requireContext(), R.string.lottery_code_not_sent, Toast.LENGTH_SHORT).show()
        }
        view.findViewById<View>(R.id.bt_next).setOnClickListener {
            awaitingValidation = true
            viewModel.validUserInfo(phone.text.toString(), code.text.toString())
        }
        // LiveData replays its last value to a new view; only a check that follows a tap counts.
        viewModel.validateResult.observe(viewLifecycleOwner) { valid ->
            if (!awaitingValidation) return@observe
            // Cleared before the result is checked, so a later replay, or a second emission
            // without a new tap, is ignored.
            awaitingValidation = false
            if (!valid) {
                Toast.makeText(requireContext(), R.string.lottery_code_wrong, Toast.LENGTH_SHORT).show()
                return@observe
            }
            findNavController().navigate(
                R.id.confirmAccountInfoFragment, bundleOf(
                    "userName" to name.text.toString(), "phone" to phone.text.toString(),
                    "accountId" to args.accountId, "quotaId" to args.quotaId, "payType" to args.payType
                )
            )
        }
    }
}
