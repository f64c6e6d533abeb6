/*
 * After a purchase, shows a toast built from a host string resource and hooks its dismissal back
 * to this handler. It then queues a follow-up task on the main thread.
 */
package unnamed;

import app.novel.core.base.widget.toast.TempFreeToast;

import com.example.novelaarmerge.R;

public class BuySuccessHandler extends BaseTransformer {
    public final ContentStore host;

    public BuySuccessHandler(ContentStore host) {
        this.host = host;
    }

    @Override
    public TransformData transform(TransformData mi) {
        TempFreeToast toast = TempFreeToast.make(NovelAppHelper.getAppContext(),
                host.getContext().getResources().getString(R.string.novel_buy_successed_add_to_shelf)).setMode(3);
        toast.dismissCallback = new DismissCallbackAdapter(this);
        toast.show(false);
        NovelUtils.runOnMainThread(new BuySuccessTask());
        // Returns null rather than passing the data on to anything else.
        return null;
    }
}
