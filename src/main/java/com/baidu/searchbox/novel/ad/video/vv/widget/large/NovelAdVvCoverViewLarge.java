/*
 * Extends the mask-layer view with a cover image, which is loaded through NovelImageLoader each
 * time the theme is applied, after the parent's own theming.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.large;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

import unnamed.NovelImageLoader;

@Deprecated
public class NovelAdVvCoverViewLarge extends NovelAdVvMaskLayerViewLarge {

    public boolean noCorners;

    public NovelContainerImageView coverView;

    /**
     * coverUrl and noCorners are public and read here only by applyTheme, so they must be set
     * before it runs.
     */
    public String coverUrl;

    public NovelAdVvCoverViewLarge(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        super.initViews();
        coverView = (NovelContainerImageView) findViewById(R.id.cover_image);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_cover_large;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();
        if (coverView != null) {
            // noCorners is passed inverted, so its default of false sends true.
            NovelImageLoader.loadCover(coverView, coverUrl, !noCorners);
        }
    }
}
