/*
 * A TextWatcher that reacts only to onTextChanged. On each change it posts a runnable holding this
 * watcher and the changed text to Scheduler with zero delay. The other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public class DelayedTextWatcher implements TextWatcher {
    public final SearchBox target;

    public DelayedTextWatcher(SearchBox searchBox) {
        this.target = searchBox;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Scheduler.post(new PostedRunnable(this, s), 0L);
    }
}
