/*
 * Declares the member-injection method a component implements to fill a LotteryFragment's injected
 * fields.
 */
package unnamed;

import com.ixvirex.lottery.ui.LotteryFragment;

public interface LotteryFragment_GeneratedInjector {
    void injectLotteryFragment(LotteryFragment target);
}
