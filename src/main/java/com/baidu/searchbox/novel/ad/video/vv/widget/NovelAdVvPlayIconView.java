/*
 * Shows one play icon image from its own layout and swaps its drawable between a day and a night
 * version when the theme is applied.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

public class NovelAdVvPlayIconView extends BaseNovelCustomView {

    public ImageView playIconImage;

    public NovelAdVvPlayIconView(final Context context, final AttributeSet attrs) {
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
        // Cached for applyTheme, which skips styling if the lookup returned null.
        playIconImage = (ImageView) findViewById(R.id.iv_play_icon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_play_icon;
    }

    @Override
    public void applyTheme() {
        boolean isNight = isNightMode();
        if (playIconImage != null) {
            // Only the image resource depends on the theme; its size and position stay as the
            // layout sets them.
            playIconImage.setImageResource(isNight ? R.drawable.novel_ic_video_play_icon_night : R.drawable.novel_ic_video_play_icon_day);
        }
    }
}
