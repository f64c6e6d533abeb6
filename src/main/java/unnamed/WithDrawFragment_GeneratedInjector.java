/*
 * An injection contract: an implementation fills the fragment's injected members.
 */
package unnamed;

import com.ixvirex.lottery.ui.WithDrawFragment;

public interface WithDrawFragment_GeneratedInjector {
    void injectWithDrawFragment(WithDrawFragment target);
}
