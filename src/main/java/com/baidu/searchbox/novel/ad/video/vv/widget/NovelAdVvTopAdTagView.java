/*
 * Shows a top ad tag text label and dims its white text in night mode.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

public class NovelAdVvTopAdTagView extends BaseNovelCustomView {

    public TextView adTagText;

    public NovelAdVvTopAdTagView(final Context context, final AttributeSet attrs) {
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
        // Stored for applyTheme, which does nothing if the lookup found no view.
        adTagText = (TextView) findViewById(R.id.tv_ad_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_top_ad_tag;
    }

    @Override
    public void applyTheme() {
        boolean isNight = isNightMode();
        if (adTagText != null) {
            // Night uses alpha 0x7f on white, roughly half opacity, and day uses opaque white.
            // Only the text color depends on the theme; no background or drawable changes.
            adTagText.setTextColor(isNight ? 0x7fffffff : 0xffffffff);
        }
    }
}
