/*
 * Runs after a single-chapter purchase. It always hides the pay view's loading layout. If
 * NovelUtils.sharedState is displayed, it also dismisses it, shows a toast, calls playPrevious,
 * reports the purchase and schedules a reader refresh. AccountManager then receives a state reset
 * and a refresh message, plus a chapter event only when that branch ran.
 */
package unnamed;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PaySingleView;
import app.core.novel.feature.ui.toast.TempFreeToast;
import app.core.novel.reader.AccountManager;

public class BuySuccessHandler2 implements Runnable {
    public final PaySingleView paySingleView;

    public BuySuccessHandler2(PaySingleView paySingleView) {
        this.paySingleView = paySingleView;
    }

    @Override
    public void run() {
        // Set only inside the sharedState branch; it is the sole gate for the sendEvent call
        // below.
        boolean isShowLoading = false;
        if (this.paySingleView.loadingLayout != null) {
            this.paySingleView.loadingLayout.setVisibility(8);
        }
        long curBookId = this.paySingleView.bookId;
        if (NovelUtils.sharedState != null && NovelUtils.sharedState.isDisplayed()) {
            NovelUtils.sharedState.dismiss();
            TempFreeToast.make(NovelAppHelper.getAppContext(), "\u8d2d\u4e70\u5b8c\u6210\uff0c\u7ee7\u7eed\u542c\u4e66").show();
            ReaderVoiceController.getInstance().playPrevious();
            // A book id of zero or below skips the purchase report but still runs the account
            // switch init and the delayed refresh.
            if (curBookId > 0) {
                String isLogin = UnclickLogger.isLogin() ? "1" : "0";
                SourceResolver.getInstance().onBuySuccess(curBookId, isLogin);
            }
            NovelUtility.initAccountSwitch(NovelAppHelper.getAppContext(), String.valueOf(curBookId));
            // ReaderRefreshTask runs about 1000 ms after this post, not immediately.
            Scheduler.postDelayed(new ReaderRefreshTask(), 1000);
            isShowLoading = true;
        }
        if (isShowLoading) {
            AccountManager.getInstance(this.paySingleView.getContext()).sendEvent(3, this.paySingleView.payInfo.chapterId);
        }
        // These last two calls run on every invocation, whether or not the sharedState branch ran.
        AccountManager.getInstance(this.paySingleView.getContext()).setState(-1);
        AccountManager.getInstance(this.paySingleView.getContext()).postMessage("buy_success_to_refresh_reader", "");
    }
}
