/*
 * Binder interface with a string-data callback and a completion callback.
 */
package unnamed;

import android.os.IInterface;

public interface JsonCallback extends IInterface {
    void onData(String str);

    void onFinish();
}
