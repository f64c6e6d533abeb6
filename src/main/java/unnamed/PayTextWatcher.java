/*
 * Checks the purchase count typed into a PayMultiView and keeps the view's selection, price and
 * pay button in step with it. Only onTextChanged does work. It first sets the display text to
 * "--", then parses the text as an integer and checks it against payInfo.maxCount. A count from 1
 * to maxCount is selected on the count selector, when that exists, and kept as lastCount.
 * Out-of-range or blank input, a missing payInfo or a non-positive maxCount clears the selected
 * count and the price text. A thrown exception, such as one from non-numeric input, does the same
 * in the catch block.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

public class PayTextWatcher implements TextWatcher {

    public final PayMultiView payView;

    public PayTextWatcher(PayMultiView payMultiView) {
        this.payView = payMultiView;
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        try {
            PayMultiView.setDisplayText(this.payView, "--");
            if (charSequence != null && this.payView.payInfo != null && this.payView.payInfo.maxCount > 0) {
                int maxCount = this.payView.payInfo.maxCount;
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    // Non-numeric text, or a number too big for an int, throws
                    // NumberFormatException here, and the catch block handles it.
                    int inputCount = Integer.parseInt(String.valueOf(charSequence.toString()));
                    // Example with maxCount 10: input 0 or 11 clears the count, price and
                    // selection, while input 7 selects 7.
                    if (inputCount <= 0 || inputCount > maxCount) {
                        this.payView.selectedCount = 0;
                        PayMultiView.updateCount(this.payView, this.payView.selectedCount);
                        PayMultiView.resetSelection(this.payView);
                        this.payView.setPriceText("");
                        if (this.payView.payButton != null) {
                            this.payView.payButton.setEnabled(false);
                        }
                    } else if (this.payView.countSelector != null) {
                        this.payView.selectedCount = inputCount;
                        this.payView.countSelector.select(this.payView.selectedCount);
                        if (this.payView.payButton != null) {
                            this.payView.payButton.setEnabled(false);
                        }
                        this.payView.lastCount = this.payView.selectedCount;
                    }
                    // This runs after the clearing above, so an over-limit count such as 11 with
                    // maxCount 10 is also cut back to the limit by limitInput.
                    if (inputCount > maxCount) {
                        PayMultiView.limitInput(this.payView, maxCount);
                    }
                } else {
                    this.payView.selectedCount = 0;
                    PayMultiView.updateCount(this.payView, this.payView.selectedCount);
                    this.payView.setPriceText("");
                    if (this.payView.payButton != null) {
                        PayMultiView.resetSelection(this.payView);
                        this.payView.payButton.setEnabled(false);
                    }
                    if (this.payView.hintView != null) {
                        // 4 is View.INVISIBLE, so the hint is hidden but keeps its space in the
                        // layout.
                        this.payView.hintView.setVisibility(4);
                    }
                    this.payView.refresh();
                }
            } else {
                this.payView.selectedCount = 0;
                PayMultiView.updateCount(this.payView, this.payView.selectedCount);
                this.payView.setPriceText("");
                if (this.payView.payButton != null) {
                    PayMultiView.resetSelection(this.payView);
                    this.payView.payButton.setEnabled(false);
                }
            }
        } catch (Exception e) {
            this.payView.selectedCount = 0;
            PayMultiView.updateCount(this.payView, this.payView.selectedCount);
            this.payView.setPriceText("");
            if (this.payView.payButton != null) {
                if (this.payView.extraView != null) {
                    // 8 is View.GONE, so the extra view also gives up its layout space.
                    this.payView.extraView.setVisibility(8);
                }
                this.payView.payButton.setEnabled(false);
            }
        }
    }

    public void afterTextChanged(Editable editable) {
    }
}
