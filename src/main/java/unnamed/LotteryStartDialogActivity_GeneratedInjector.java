/*
 * Declares the member-injection method a component implements to fill a
 * LotteryStartDialogActivity's injected fields.
 */
package unnamed;

import com.ixvirex.lottery.ui.LotteryStartDialogActivity;

public interface LotteryStartDialogActivity_GeneratedInjector {
    void injectLotteryStartDialogActivity(LotteryStartDialogActivity target);
}
