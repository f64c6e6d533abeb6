/*
 * An injection contract: an implementation fills the fragment's injected members.
 */
package unnamed;

import com.ixvirex.lottery.WatchAdFailedFragment;

public interface WatchAdFailedFragmentInjector {
    void injectWatchAdFailedFragment(WatchAdFailedFragment target);
}
