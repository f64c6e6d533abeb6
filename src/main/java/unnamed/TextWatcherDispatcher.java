/*
 * Relays every TextWatcher callback, with the same arguments, to each watcher in the wrapper's
 * textWatchers collection, in that collection's iteration order.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.searchbox.novel.common.ui.bdview.customs.EditTextWrapper;

public class TextWatcherDispatcher implements TextWatcher {

    public final EditTextWrapper editText;

    @Override
    public void afterTextChanged(Editable s) {
        // The collection is read on every callback, so watchers added later receive the events
        // that follow.
        for (TextWatcher listener : editText.textWatchers) {
            listener.afterTextChanged(s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        for (TextWatcher listener : editText.textWatchers) {
            listener.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        for (TextWatcher listener : editText.textWatchers) {
            listener.onTextChanged(s, start, before, count);
        }
    }

    public TextWatcherDispatcher(EditTextWrapper editText) {
        this.editText = editText;
    }
}
