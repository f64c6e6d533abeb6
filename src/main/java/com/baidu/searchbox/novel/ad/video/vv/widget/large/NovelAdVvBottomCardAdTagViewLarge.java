/*
 * Shows an ad tag label inside a card container and recolors both the card background and the
 * label for day or night mode.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.large;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView;
import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

public class NovelAdVvBottomCardAdTagViewLarge extends BaseNovelCustomView {

    public RelativeCardView cardView;
    public TextView adTagText;

    public NovelAdVvBottomCardAdTagViewLarge(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAttrs(final AttributeSet attrs) {
    }

    @Override
    public boolean supportNightMode() {
        return true;
    }

    @Override
    public void initData() { }

    @Override
    public void initListeners() { }

    @Override
    public void initViews() {
        // The card is looked up by the layout's root id; applyTheme null-checks it and the label
        // separately.
        cardView = (RelativeCardView) findViewById(R.id.bottom_card_ad_tag_root_layout);
        adTagText = (TextView) findViewById(R.id.tv_ad_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_bottom_card_ad_tag_large;
    }

    @Override
    public void applyTheme() {
        boolean isNight = isNightMode();
        if (cardView != null) {
            // Both card colors carry alpha 0x0f, about 6 percent opacity. Night tints the card
            // with white and day with black, so it stays a faint overlay on whatever lies behind
            // it.
            cardView.setCardBackgroundColor(isNight ? 0x0fffffff : 0x0f000000);
        }
        if (adTagText != null) {
            // Night uses opaque dark gray and day uses opaque lighter gray.
            adTagText.setTextColor(isNight ? 0xff444444 : 0xff999999);
        }
    }
}
