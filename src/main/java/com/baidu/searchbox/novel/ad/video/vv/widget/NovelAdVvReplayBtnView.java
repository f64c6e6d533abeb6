/*
 * Shows a replay button made of an icon and a text label, and restyles both for day or night mode.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

public class NovelAdVvReplayBtnView extends BaseNovelCustomView {

    public ImageView replayIcon;
    public TextView replayText;

    public NovelAdVvReplayBtnView(final Context context, final AttributeSet attrs) {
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
        // Both children are found once here; applyTheme checks each for null separately, so one
        // missing view does not stop the other from being themed.
        replayIcon = (ImageView) findViewById(R.id.iv_replay_icon);
        replayText = (TextView) findViewById(R.id.tv_replay_text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_replay_btn;
    }

    @Override
    public void applyTheme() {
        boolean isNight = isNightMode();
        if (replayIcon != null) {
            // The icon switches between separate day and night drawables, while the label only
            // changes alpha, from opaque white to about half-transparent white.
            replayIcon.setImageResource(isNight ? R.drawable.novel_ic_vv_replay_btn_night : R.drawable.novel_ic_vv_replay_btn_day);
        }
        if (replayText != null) {
            replayText.setTextColor(isNight ? 0x7fffffff : 0xffffffff);
        }
    }
}
