/*
 * Shows a remaining-time text label that updateRemainTime reveals, refreshes or hides, while
 * applyTheme dims its white text at night.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

public class NovelAdVvRemainTimeView extends BaseNovelCustomView {

    public TextView remainTimeText;

    public NovelAdVvRemainTimeView(final Context context, final AttributeSet attrs) {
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
        remainTimeText = (TextView) findViewById(R.id.tv_ad_remain_time);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_remain_time;
    }

    @Override
    public void applyTheme() {
        boolean isNight = isNightMode();

        if (remainTimeText != null) {
            // 0x7fffffff is white at roughly half alpha for night; day uses opaque white.
            remainTimeText.setTextColor(isNight ? 0x7fffffff : 0xffffffff);
        }
    }

    /**
     * The text is written whenever show is true and remainTime is non-empty, and an already
     * visible view returns right after that, skipping applyTheme and setVisibility. For example,
     * show=true with "5s" while GONE sets the text, applies the theme and makes the view VISIBLE.
     * The same call while VISIBLE only changes the text. show=false, or an empty or null string,
     * hides the view.
     */
    public void updateRemainTime(boolean show, String remainTime) {
        int visibility = View.GONE;

        if (show) {
            if (!TextUtils.isEmpty(remainTime)) {
                if (remainTimeText != null) {
                    remainTimeText.setText(remainTime);
                }

                if (getVisibility() == View.VISIBLE) {
                    return;
                }

                applyTheme();
                visibility = View.VISIBLE;
            }
        }

        setVisibility(visibility);
    }
}
