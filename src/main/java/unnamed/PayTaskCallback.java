/*
 * Takes the buy result for the pay controller: status "1" moves on to the confirm step, while
 * failure, a null result or any other status ends the flow by telling the controller's listener,
 * if one is set.
 */
package unnamed;

import android.text.TextUtils;

public class PayTaskCallback implements Callback2 {

    public final NovelPayManager payController;

    public PayTaskCallback(NovelPayManager controller) {
        super();
        payController = controller;
    }

    @Override
    public void onFail2() {
        ExceptionLogger.log("NovelPayManager", "doPayTask():onFail():onBuyFailed");
        if (payController.listener != null) {
            payController.listener.onComplete();
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes a BuyResult; any other type throws ClassCastException.
        BuyResult data = (BuyResult) result;
        if (data == null) {
            if (payController.listener == null) {
                return;
            }
            payController.listener.onComplete();
        } else if (TextUtils.equals("1", data.status)) {
            payController.doConfirmBuyTask2(data);
        } else if (payController.listener != null) {
            payController.listener.onComplete();
        }
    }
}
