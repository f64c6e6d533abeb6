/*
 * Runnable wrapper that defers a FragmentAction: each run() calls its execute() on whatever thread
 * runs it.
 */
package unnamed;

import androidx.novel.fragment.app.Fragment;

public class FragmentTaskRunner implements Runnable {
    public final FragmentAction task;

    public FragmentTaskRunner(Fragment fragment, FragmentAction action) {
        this.task = action;
    }

    @Override
    public void run() {
        this.task.execute();
    }
}
