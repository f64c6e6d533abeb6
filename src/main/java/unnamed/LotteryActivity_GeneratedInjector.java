/*
 * The injection contract that fills a LotteryActivity's fields; LotteryComponent implements it.
 */
package unnamed;

import com.ixvirex.lottery.ui.LotteryActivity;

public interface LotteryActivity_GeneratedInjector {
    void injectLotteryActivity(LotteryActivity target);
}
