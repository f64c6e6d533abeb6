/*
 * An injection contract: an implementation fills the fragment's injected members.
 */
package unnamed;

import com.ixvirex.lottery.ui.WithdrawDetailFragment;

public interface WithdrawDetailFragment_GeneratedInjector {
    void injectWithdrawDetailFragment(WithdrawDetailFragment target);
}
