/*
 * Click listener for the pay view: it first calls the static PaySingleView.c with that view, then
 * records a pay-page click in the reader TTS stats singleton.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PaySingleView;

public class PaySingleClickListener implements View.OnClickListener {

    public final PaySingleView payView;

    public PaySingleClickListener(PaySingleView paySingleView) {
        this.payView = paySingleView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PaySingleView.c(this.payView);
        ReaderTtsStats.getInstance().clickPayPage();
    }
}
