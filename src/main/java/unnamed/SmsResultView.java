/*
 * Renders SMS search hits as a ResultCard. The constructor hands the card its title string and the
 * per-row layout, and bindRow fills one row per SmsItem. A tap first reports the search keyword
 * through the abstract onItemClick and then opens a messaging screen for the sender.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.databinding.ViewDataBinding;

import com.android.droi.searchbox.R;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.SmsItemViewBinding;

/** Messages that match, one per thread; a tap opens the conversation. */
public abstract class SmsResultView extends ResultCard<SmsItem> {

    public SmsResultView(BaseNewCardBinding card) {
        super(card, R.string.local_sms, R.layout.sms_item_view);
    }

    /**
     * Runs before the conversation is opened, so a subclass can act on the keyword that produced
     * this row.
     */
    public abstract void onItemClick(String keyword);

    @Override
    protected void bindRow(ViewDataBinding row, final SmsItem sms, final String keyword) {
        SmsItemViewBinding binding = (SmsItemViewBinding) row;
        // Contact name when one was resolved, otherwise the raw sender address.
        binding.user.setText(sms.getPerson() != null ? sms.getPerson() : sms.getAddress());
        binding.text.setText(sms.getBody());
        binding.date.setText(sms.getDate());
        binding.getRoot().setOnClickListener(v -> {
            onItemClick(keyword);
            // The "smsto:" scheme with the sender's address asks the system for an app that
            // handles it; start is the launcher inherited from ResultCard.
            start(new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + sms.getAddress())));
        });
    }
}
