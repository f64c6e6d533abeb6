package unnamed;

/**
 * Run 800 ms after the search page opens empty: the keyboard comes up for typing.
 */
public class HotWordDelayedTask implements Runnable {
    public final SearchFragment fragment;

    public HotWordDelayedTask(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showSoftKeyboard(fragment.getContext());
    }
}
