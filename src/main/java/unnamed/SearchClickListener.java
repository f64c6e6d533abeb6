package unnamed;

import android.view.View;

public class SearchClickListener  implements View.OnClickListener {

    public final SearchBox owner;

    public SearchClickListener(SearchBox owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing while the send button is disabled. The text is trimmed before sending.
        if (!owner.sendButton.isEnabled()) {
            return;
        }
        if (owner.sendListener != null) {
            owner.sendListener.sendOrRequestLogin(owner.inputText.getText().toString().trim(), false);
        }
    }
}
