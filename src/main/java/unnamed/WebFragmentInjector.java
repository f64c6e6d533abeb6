/*
 * An injection contract: an implementation fills the fragment's injected members.
 */
package unnamed;

import com.ixvirex.lottery.WebFragment;

public interface WebFragmentInjector {
    void injectWebFragment(WebFragment target);
}
