/*
 * Displays a single next-page text label from its own layout and restyles the label's background
 * and text color for day or night mode.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

public class NovelAdVvNextPageBtnView extends BaseNovelCustomView {

    public TextView nextPageText;

    public NovelAdVvNextPageBtnView(final Context context, final AttributeSet attrs) {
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
        // Looked up once here; applyTheme null-checks it, so a layout without tv_next_page leaves
        // the label unstyled instead of crashing.
        nextPageText = (TextView) findViewById(R.id.tv_next_page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_next_page_btn;
    }

    @Override
    public void applyTheme() {
        boolean isNight = isNightMode();
        if (nextPageText != null) {
            // At night the drawable and text use alpha 0x7f on white, about half opacity, so the
            // label is dimmed, not recolored; day uses opaque white.
            nextPageText.setBackgroundResource(isNight ? R.drawable.novel_bg_shape_stroke_color_7fffffff_corners_4 : R.drawable.novel_bg_shape_stroke_color_ffffffff_corners_4);
            nextPageText.setTextColor(isNight ? 0x7fffffff : 0xffffffff);
        }
    }
}
