/*
 * Runnable that shows the soft keyboard for the held SearchFragment, using that fragment's own
 * context.
 */
package unnamed;

public class InitRunnable implements Runnable {

    public final SearchFragment target;

    public InitRunnable(SearchFragment target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.showSoftKeyboard(target.getContext());
    }
}
