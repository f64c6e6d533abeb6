/*
 * Declares the member-injection method a component implements to fill a LotteryPageFragment's
 * injected fields.
 */
package unnamed;

import com.ixvirex.lottery.LotteryPageFragment;

public interface LotteryPageFragmentInjector {
    void injectLotteryPageFragment(LotteryPageFragment target);
}
