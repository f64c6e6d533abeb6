/*
 * Runnable that captures a fragment and a container callback and, when run, passes both to the
 * helper's completeOperation. This lets that call be posted and run later.
 */
package unnamed;

import androidx.novel.fragment.app.Fragment;

public final class FragmentRunnable implements Runnable {
    public final Fragment fragment;
    public final FragmentManagerHelper manager;
    public final FragmentContainer callback;

    public FragmentRunnable(FragmentManagerHelper manager, Fragment fragment, FragmentContainer callback) {
        this.manager = manager;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.manager.completeOperation(this.fragment, this.callback);
    }
}
