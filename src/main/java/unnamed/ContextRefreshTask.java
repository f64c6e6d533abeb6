/*
 * When run, shows the soft keyboard for the host SearchFragment using the fragment's own context.
 */
package unnamed;

public class ContextRefreshTask implements Runnable {
    public final SearchFragment host;

    public ContextRefreshTask(final SearchFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.showSoftKeyboard(this.host.getContext());
    }
}
