/*
 * Handles a book-detail result for the listen-to-book reader. It compares server VIP info with the
 * stored VIP info to show a new-VIP or renewal toast after a payment round trip. It then stores
 * the new data, activates VIP benefits when the user is a VIP, and schedules a shelf refresh on
 * the main thread.
 */
package unnamed;

import novel.ui.widget.toast.TempFreeToast;

/**
 * VIP 状态监听器。
 */
public class VipStatusListener implements BookDetailCallback {

    public final TtsReaderPresenter presenter;

    public VipStatusListener(TtsReaderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(final ShelfRefreshCallback2 callback) {
        if (callback == null) return;

        // A toast is considered only when a payment was started and its page has returned. Both
        // flags are cleared here, so one payment produces at most one toast.
        if (VipPayState.payStarted
                && VipPayState.pageReturned
                && callback.vipInfo != null) {
            VipPayState.payStarted = false;
            VipPayState.pageReturned = false;

            final ShelfRefreshCallback2.VipInfo serverVip = callback.vipInfo;
            // The stored info is read before it is overwritten below; that is what makes the
            // comparison possible.
            final ShelfRefreshCallback2.VipInfo localVip = VipState.store.vipInfo;

            if (localVip != null) {
                // A new VIP means the old state is false and the new state is true. A renewal
                // means both are true and the expiry grew, for example from 100 to 200. With no
                // stored info, no toast is shown.
                if (localVip.isVip == false && serverVip.isVip == true) {
                    // 新开通 VIP
                    TempFreeToast.makeText(NovelAppHelper.getApplicationContext(), "您已开通VIP，畅享听书").show();
                } else if (localVip.isVip && serverVip.isVip && serverVip.expireTime > localVip.expireTime) {
                    // 续费成功
                    TempFreeToast.makeText(NovelAppHelper.getApplicationContext(), "VIP续费成功，畅享听书").show();
                }
            }
        }

        // This runs on every non-null result, not only after a payment. A null vipInfo in the
        // result clears the stored info.
        VipState.store.update(callback.vipData);
        VipState.store.vipInfo = callback.vipInfo;

        if (VipState.store.vipInfo != null && VipState.store.vipInfo.isVip == true) {
            VipBenefitHelper.instance.onVipActive();
        }
        // The refresh task holds this listener and is run through the main-thread helper, so the
        // UI update happens off the caller's thread when needed.
        NovelUtils.runOnMainThread(new ShelfRefreshTask(this));

    }
}
