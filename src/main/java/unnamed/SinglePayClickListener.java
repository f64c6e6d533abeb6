/*
 * Handles the single pay view's action button. It saves the voice reader state and logs the click,
 * then either starts login when the button shows the login label or buys a chapter or the whole
 * book using the purchase params.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PaySingleView;

public class SinglePayClickListener implements View.OnClickListener {
    public final PaySingleView singleView;

    public SinglePayClickListener(PaySingleView singleView) {
        this.singleView = singleView;
    }

    @Override
    public void onClick(View v) {
        ReaderVoiceController.getInstance().saveState();
        UnclickLogger.log(singleView.statParams);
        if ("立即登录".contentEquals(singleView.actionButton.getText())) {
            singleView.login();
            ReaderTtsStats.getInstance().clickLogon();
        } else if (singleView.purchaseParams != null) {
            ReaderTtsStats.getInstance().clickPayChapter();
            final PurchaseModel.PurchaseParams params = singleView.purchaseParams;
            final String gid = params.gid;
            // Type 1 buys a single chapter for the gid; any other type buys the whole book.
            if (params.type == 1) {
                PaySingleView.payChapter(singleView, gid);
            } else {
                PaySingleView.payBook(singleView, gid);
            }
        }
    }
}
