/*
 * Binds each matching Contact into a contact_item_view row with its name and number, and wires
 * three taps. Subclasses decide through onItemClick what to record for the call and text icons,
 * while the row tap reports nothing.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.databinding.ViewDataBinding;

import com.android.droi.searchbox.R;
import com.tallalix.swipedownsearch.data.Contact;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.ContactItemViewBinding;

/** Contacts that match: a tap opens the contact, the icons call (position 0) or text (1) it. */
public abstract class ContactResultView extends ResultCard<Contact> {

    public ContactResultView(BaseNewCardBinding card) {
        super(card, R.string.local_contact, R.layout.contact_item_view);
    }

    public abstract void onItemClick(int position, String keyword);

    @Override
    protected void bindRow(ViewDataBinding row, final Contact contact, final String keyword) {
        // The cast needs the row to come from contact_item_view, the layout handed to the super
        // constructor.
        ContactItemViewBinding binding = (ContactItemViewBinding) row;
        binding.userName.setText(contact.getContactName());
        binding.textView.setText(contact.getPhoneNumber());
        binding.phoneIcon.setOnClickListener(v -> {
            onItemClick(0, keyword);
            // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
            start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.getPhoneNumber())));
        });
        binding.smsIcon.setOnClickListener(v -> {
            onItemClick(1, keyword);
            start(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + contact.getPhoneNumber())));
        });
        // getPhoneid must hold a decimal contact id, or Long.parseLong throws
        // NumberFormatException on the tap.
        binding.getRoot().setOnClickListener(v -> start(new Intent(Intent.ACTION_VIEW,
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contact.getPhoneid())))));
    }
}
