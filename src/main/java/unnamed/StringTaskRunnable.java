/*
 * Hands one string to ContentStore.handleValue for the given store when run, skipping empty
 * strings.
 */
package unnamed;

import android.text.TextUtils;

public class StringTaskRunnable implements Runnable {
    public final ContentStore store;
    public final String value;

    public StringTaskRunnable(ContentStore al, String str) {
        this.store = al;
        this.value = str;
    }

    @Override
    public void run() {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the store.
        if (!TextUtils.isEmpty(this.value)) {
            ContentStore.handleValue(this.store, this.value);
        }
    }
}
