/*
 * Fits text into a TextView's line limit and appends a coloured suffix after the cut. The work
 * waits for the first global layout pass, because the view's width is only known then. The
 * listener removes itself after one run.
 */
package com.pelnefen.sandbox.download.utils;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class TextEllipsizeUtils {

    /**
     * Returns at once on null or empty text, so the view keeps whatever text it had. Otherwise
     * nothing changes until the next layout. When ellipsizedFlag is true, the full text is set
     * with no cutting or suffix.
     */
    public static void setEllipsizedText(Context context, TextView view, int maxLines, String text, String end, int endColorId, boolean ellipsizedFlag) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final Context mContext = context;
        final TextView textView = view;
        final int maxLineCount = maxLines;
        final String oldStr = text;
        final String ellipsizedStr = end;
        final int ellipsizedColorId = endColorId;
        final boolean isEllipsized = ellipsizedFlag;
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isEllipsized) {
                    textView.setText(oldStr);
                } else {
                    int paddingLeft = textView.getPaddingLeft();
                    int paddingRight = textView.getPaddingRight();
                    TextPaint textPaint = textView.getPaint();

                    int ellipsizedWidth = ellipsizedStr.length();
                    // Reserves room for the suffix plus one extra character, counting each
                    // character as one text-size wide. For example, a 2-character suffix at a 40px
                    // text size reserves 120px.
                    float suffixLen = (ellipsizedStr.length() + 1) * textView.getTextSize();
                    // Treats all lines as one long line: inner width times maxLines, minus the
                    // reserve. For example, 300px inner width, 2 lines and a 120px reserve give
                    // 480px.
                    float maxWidth = (textView.getWidth() - paddingLeft - paddingRight) * maxLineCount - suffixLen;
                    String newStr = TextUtils.ellipsize(oldStr, textPaint, maxWidth, TextUtils.TruncateAt.END).toString();
                    // A shorter result means TextUtils cut the text. Only then is the suffix added
                    // and coloured; text that fits is set unchanged.
                    if (newStr.length() < oldStr.length()) {
                        newStr = newStr + ellipsizedStr;
                        SpannableStringBuilder builder = new SpannableStringBuilder(newStr);
                        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(ellipsizedColorId));
                        // Colours only the trailing suffix characters.
                        builder.setSpan(span, newStr.length() - ellipsizedStr.length(), newStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        textView.setText(builder);
                    } else {
                        textView.setText(oldStr);
                    }
                }
                // Removing the listener after one run keeps later layouts from cutting the text
                // again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }
}
