/*
 * Shows the withdrawal records stored in the local database and opens a record's detail screen on
 * tap. The fragment asks its view model for the first page when it is created, then observes the
 * stored records. Every change refills the adapter, toggles the empty layout and asks for another
 * page, so pages keep arriving until the view model stops loading. The nested adapter turns each
 * record's status code into a label, a time and enabled or selected states.
 */
package com.ixvirex.lottery.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.ixvirex.common.db.entity.Record
import com.ixvirex.lottery.R
import com.ixvirex.lottery.databinding.FragmentProcessPageBinding
import com.ixvirex.lottery.databinding.ProcessItemBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.LotteryHost
import unnamed.ProcessPageFragmentDirections

@AndroidEntryPoint
class ProcessPageFragment : Hilt_ProcessPageFragment(R.layout.fragment_process_page) {
    /**
     * Hilt injects this before onCreate runs, which is where it is first used.
     */
    @Inject
    lateinit var host: LotteryHost
    /**
     * This is set in onViewCreated before the records observer is registered, so onRecordsChanged
     * can always reach it.
     */
    private lateinit var binding: FragmentProcessPageBinding
    private val viewModel by viewModels<ProcessPageViewModel>()

    private val adapter = ProcessAdapter()

    /**
     * An empty list only shows the empty layout and leaves the adapter's current rows in place. A
     * non-empty list replaces all rows and rebinds every one of them.
     */
    private fun onRecordsChanged(list: List<Record>) {
        if (list.isNotEmpty()) {
            adapter.records = list
            adapter.notifyDataSetChanged()
            binding.emptyLayout.isVisible = false
        } else {
            binding.emptyLayout.isVisible = true
        }
        // Each update of the stored records requests the next page.
        viewModel.viewModelScope.launch {
            viewModel.load()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests the first page once per fragment instance. Later pages are requested by the
        // records observer, and the view model ignores calls while a request runs.
        viewModel.load()
        host.reportLotteryEvent(
            "lotteryWithdrawalProgressPageEvent",
            "lotteryWithdrawalProgressPageEvent",
            ""
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentProcessPageBinding.bind(view)
        binding.titleBar.backButton.setOnClickListener { findNavController().popBackStack() }
        binding.titleBar.titleText.text = getString(R.string.withdraw_history)
        binding.recyclerView.adapter = adapter
        this.binding = binding
        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed
        // and resume with the new binding if the view is recreated.
        viewModel.records.observe(viewLifecycleOwner, ::onRecordsChanged)
    }

    /**
     * The fragment must call a notify method after replacing records, because the setter does not
     * refresh the list.
     */
    class ProcessAdapter : RecyclerView.Adapter<ProcessViewHolder>() {
        var records: List<Record> = emptyList()

        private fun navigateToDetail(record: Record, view: View) {
            val action = ProcessPageFragmentDirections.actionToDetail(record.id)
            view.findNavController().navigate(action)
        }

        override fun onBindViewHolder(holder: ProcessViewHolder, position: Int) {
            holder.binding.run {
                val context = status.context
                // Holders are reused, so every state is reset before the status branch. Without
                // the reset, a row that showed a failed record (status 2) would keep a disabled
                // amount after being rebound to a successful one.
                status.isEnabled = true
                status.isSelected = false
                amount.isEnabled = true
                amount.isSelected = true
                val record = records[position]
                // Status 0 and unknown codes show cashTime, while 1 and 2 show endTime, both as
                // stored. Status 2 also disables both the status and the amount.
                when (record.status) {
                    0 -> {
                        status.text = context.getString(R.string.withdrawing)
                        status.isSelected = false
                        time.text = record.cashTime
                    }

                    1 -> {
                        status.text = context.getString(R.string.withdraw_success)
                        status.isSelected = true
                        time.text = record.endTime
                    }

                    2 -> {
                        status.text = context.getString(R.string.withdraw_failure)
                        status.isEnabled = false
                        time.text = record.endTime
                        amount.isEnabled = false
                        amount.isSelected = false
                    }

                    else -> {
                        status.text = context.getString(R.string.withdraw_start)
                        status.isSelected = true
                        time.text = record.cashTime
                    }
                }
                amount.text = record.amount.toString()
                // The listener captures this record, so a reused holder navigates to the id of the
                // record it was last bound to.
                detail.setOnClickListener { navigateToDetail(record, it) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProcessViewHolder {
            val binding =
                ProcessItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProcessViewHolder(binding)
        }

        override fun getItemCount(): Int = records.size

    }

}
