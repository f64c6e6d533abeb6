/*
 * Builds the bottom strip of a large video ad: an icon, an advertiser name, a title, and either a
 * download button or a detail button. Taps on these are reported to a VideoConfig. bindData fills
 * the views and stores the icon source and listener, then calls applyTheme, which reloads the icon
 * from those stored fields and recolors the texts. pauseButtons and resumeButtons forward
 * animation control to whichever button is visible.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.large;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import novel.core.ad.video.stat.click.AdButtonPart;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDetailBtnView;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDetailBtnView;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDownloadBtnView;
import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.baidu.searchbox.novel.common.widget.NovelNoPaddingTextView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

import unnamed.AdLifecycle;
import unnamed.BottomDownloadListener;
import unnamed.ClickListener;
import unnamed.DownloadItem2;
import unnamed.NightMode;
import unnamed.NovelImageLoader;
import unnamed.VideoConfig;

public class NovelAdVvBottomViewLarge extends BaseNovelCustomView {

    public ImageView iconImage;
    public NovelContainerImageView iconView;
    public TextView nameView;
    public NovelNoPaddingTextView titleView;
    public NovelAdVvBottomDetailBtnView detailBtn;
    public NovelAdVvBottomDownloadBtnView downloadBtn;
    public VideoConfig listener;

    public String iconUrl;
    /**
     * When true, iconUrl is loaded into iconImage through NovelImageLoader even if empty. When
     * false, it is set on iconView only if non-empty.
     */
    public boolean useBitmapIcon;

    public NovelAdVvBottomViewLarge(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAttrs(final AttributeSet attrs) {
    }

    public void bindData(
            boolean useBitmapIcon,
            String iconUrl,
            String userName,
            String adTitle,
            DownloadItem2 downloadItem,
            AdLifecycle lifecycle,
            VideoConfig listener,
            NovelAdInnerDetailBtnView.Callback detailCallback,
            NovelAdVvBottomDownloadBtnView.Callback downloadCallback) {
        // Stored before loading because applyTheme repeats the same icon load from these fields.
        this.useBitmapIcon = useBitmapIcon;
        this.iconUrl = iconUrl;

        if (useBitmapIcon) {
            if (iconImage != null) {
                NovelImageLoader.loadImage(iconImage, iconUrl);
                iconImage.setVisibility(VISIBLE);
            }
        } else if (iconView != null && !TextUtils.isEmpty(iconUrl)) {
            iconView.setImageURI(iconUrl);
            iconView.setVisibility(VISIBLE);
        }

        if (nameView != null) {
            nameView.setText(userName);
        }

        if (titleView != null) {
            titleView.setTextNoPadding(adTitle);
        }

        // A non-null downloadItem selects the download button; otherwise the detail button is
        // used. If downloadItem is non-null but downloadBtn is missing, neither button is shown.
        if (downloadItem != null) {
            if (downloadBtn != null) {
                downloadBtn.setDownloadMode(downloadItem);
                downloadItem.prepare();
                // Both button listeners are built from this view and the lifecycle, not from the
                // VideoConfig.
                downloadBtn.setListener(new BottomDownloadListener(this, lifecycle));
                downloadBtn.setCallback(downloadCallback);
                downloadBtn.setVisibility(VISIBLE);
            }
        } else if (detailBtn != null) {
            detailBtn.setOnClickListener(new ClickListener(this, lifecycle));
            detailBtn.setCallback(detailCallback);
            detailBtn.setVisibility(VISIBLE);
        }

        // Set before applyTheme and the visibility change; onClick drops taps while it is null.
        this.listener = listener;

        applyTheme();

        setVisibility(VISIBLE);
    }

    @Override
    public boolean supportNightMode() {
        return true;
    }

    @Override
    public void initData() { }

    /**
     * Registers this view's onClick for the root, icon, name and title views; iconImage gets no
     * listener here, and the buttons get theirs in bindData. None of the three children is
     * null-checked, so all must exist in the layout.
     */
    @Override
    public void initListeners() {
        setOnClickListener(this);
        iconView.setOnClickListener(this);
        nameView.setOnClickListener(this);
        titleView.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        iconImage = (ImageView) findViewById(R.id.iv_icon_bitmap);
        iconView = (NovelContainerImageView) findViewById(R.id.sdv_icon);
        nameView = (TextView) findViewById(R.id.tv_name);
        titleView = (NovelNoPaddingTextView) findViewById(R.id.tv_title);
        detailBtn = (NovelAdVvBottomDetailBtnView) findViewById(R.id.bottom_detail_btn_view);
        downloadBtn = (NovelAdVvBottomDownloadBtnView) findViewById(R.id.bottom_download_btn_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_bottom_large;
    }

    @Override
    public void applyTheme() {
        // Reads the static NightMode state rather than the isNightMode method the other views in
        // this package call.
        boolean isNight = NightMode.isNightMode();
        // With useBitmapIcon false and an empty iconUrl, the icon view is left untouched.
        if (useBitmapIcon) {
            if (iconImage != null) {
                NovelImageLoader.loadImage(iconImage, iconUrl);
                iconImage.setVisibility(VISIBLE);
            }
        } else if (iconView != null && !TextUtils.isEmpty(iconUrl)) {
            iconView.setImageURI(iconUrl);
            iconView.setVisibility(VISIBLE);
        }
        if (nameView != null) {
            // Night: name opaque gray 0xff999999 and title white at alpha 0x7f. Day: both are
            // opaque white.
            nameView.setTextColor(isNight ? 0xff999999 : 0xffffffff);
        }
        if (titleView != null) {
            titleView.setTextColor(isNight ? 0x7fffffff : 0xffffffff);
        }
    }

    /**
     * Only visible buttons are paused, so the hidden one of the pair is never touched.
     */
    public void pauseButtons() {
        if (detailBtn != null && detailBtn.getVisibility() == VISIBLE) {
            detailBtn.pauseAnim();
        }
        if (downloadBtn != null && downloadBtn.getVisibility() == VISIBLE) {
            downloadBtn.pauseAnim();
        }
    }

    public void resumeButtons() {
        // Full opacity is restored before the visible button's animation resumes.
        setAlpha(1f);
        if (detailBtn != null && detailBtn.getVisibility() == VISIBLE) {
            detailBtn.resumeAnim();
        }
        if (downloadBtn != null && downloadBtn.getVisibility() == VISIBLE) {
            downloadBtn.resumeAnim();
        }
    }

    /**
     * Reports taps with the "addetailurl" key: iconView is ICON, nameView USERNAME, titleView
     * TITLE, and any other view, such as the root, HOT_AREA. With no listener bound, the tap is
     * dropped.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v == iconView) {
            if (listener != null) {
                listener.handleClick("addetailurl", AdButtonPart.ICON);
            }
        } else if (v == nameView) {
            if (listener != null) {
                listener.handleClick("addetailurl", AdButtonPart.USERNAME);
            }
        } else if (v == titleView) {
            if (listener != null) {
                listener.handleClick("addetailurl", AdButtonPart.TITLE);
            }
        } else {
            if (listener != null) {
                listener.handleClick("addetailurl", AdButtonPart.HOT_AREA);
            }
        }
    }
}
