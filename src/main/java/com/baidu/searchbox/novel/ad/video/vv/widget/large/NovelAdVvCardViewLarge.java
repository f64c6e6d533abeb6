/*
 * Builds a closable ad card for large video ads, with an icon, an advertiser name, a title, and
 * either a download or a detail button, themed for day or night. bindData fills the views and
 * stores the icon URL, VideoConfig and close callback, then calls applyTheme, which reuses the
 * stored URL. Taps on the content views are reported to the VideoConfig. A tap on the close icon
 * hides the card, sends a cardclose event and starts an animation on a view reached through the
 * close callback. initListeners needs the icon, name, title and close views to be present.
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
import com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView;
import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.baidu.searchbox.novel.common.widget.NovelNoPaddingTextView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

import unnamed.AudioStateChecker;
import unnamed.CardDownloadListener;
import unnamed.DownloadItem2;
import unnamed.NightMode;
import unnamed.NovelAdCardClickListener;
import unnamed.VideoConfig;
import unnamed.VvCardListener;

public class NovelAdVvCardViewLarge extends BaseNovelCustomView {

    public NovelContainerImageView iconView;
    public TextView nameView;
    public NovelNoPaddingTextView titleView;
    public NovelAdVvBottomDetailBtnView detailBtn;
    public NovelAdVvBottomDownloadBtnView downloadBtn;
    public VideoConfig listener;

    public ImageView closeIcon;
    public RelativeCardView rootCardView;

    /**
     * Used only on the close path in onClick, which casts it to VvCardListener.
     */
    public CardCloseListener closeCallback;
    public String iconUrl;

    public NovelAdVvCardViewLarge(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAttrs(final AttributeSet attrs) {
    }

    public void bindData(String iconUrl,
                         String userName,
                         String adTitle,
                         DownloadItem2 downloadItem,
                         VideoConfig listener,
                         NovelAdInnerDetailBtnView.Callback detailCallback,
                         NovelAdVvBottomDownloadBtnView.Callback downloadCallback,
                         CardCloseListener closeCallback) {
        this.iconUrl = iconUrl;
        // The icon is set only for a non-empty URL; unlike the bottom strip, there is no bitmap
        // path.
        if (iconView != null && !TextUtils.isEmpty(iconUrl)) {
            iconView.setImageURI(iconUrl);
        }

        if (nameView != null) {
            nameView.setText(userName);
        }

        if (titleView != null) {
            titleView.setTextNoPadding(adTitle);
        }

        // A non-null downloadItem selects the download button; if downloadBtn is missing, neither
        // button shows. This view's applyTheme does not restyle the buttons, so the chosen one is
        // themed here.
        if (downloadItem != null) {
            if (downloadBtn != null) {
                downloadBtn.setDownloadMode(downloadItem);
                downloadItem.prepare();
                // Both button listeners receive the listener parameter; the listener field is
                // assigned only below.
                downloadBtn.setListener(new CardDownloadListener(this, listener));
                downloadBtn.setCallback(downloadCallback);
                downloadBtn.applyTheme();
                downloadBtn.setVisibility(VISIBLE);
            }
        } else if (detailBtn != null) {
            detailBtn.setOnClickListener(new NovelAdCardClickListener(this, listener));
            detailBtn.setCallback(detailCallback);
            detailBtn.applyTheme();
            detailBtn.setVisibility(VISIBLE);
        }

        this.listener = listener;
        // onClick drops taps while listener is null and skips the close animation while
        // closeCallback is null.
        this.closeCallback = closeCallback;

        applyTheme();

        setVisibility(VISIBLE);
    }

    @Override
    public boolean supportNightMode() {
        return true;
    }

    @Override
    public void initData() { }

    @Override
    public void initListeners() {
        // Wires the root, icon, name, title and close views to onClick without null checks, so all
        // must exist in the layout.
        setOnClickListener(this);
        iconView.setOnClickListener(this);
        nameView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        rootCardView = (RelativeCardView) findViewById(R.id.root_layout);
        iconView = (NovelContainerImageView) findViewById(R.id.sdv_icon);
        nameView = (TextView) findViewById(R.id.tv_name);
        titleView = (NovelNoPaddingTextView) findViewById(R.id.tv_title);
        NovelAdVvBottomDetailBtnView detailBtnView;
        // The ternary yields the lookup result in both cases, so detailBtn is simply the found
        // view or null. Card style is applied only when the view exists, and the download button
        // below follows the same pattern.
        detailBtn = (detailBtnView = (NovelAdVvBottomDetailBtnView) findViewById(R.id.card_detail_btn_view)) != null ? detailBtnView : null;
        if (detailBtn != null) {
            detailBtn.applyCardStyle();
        }
        NovelAdVvBottomDownloadBtnView downloadViewLarge;
        downloadBtn = (downloadViewLarge = (NovelAdVvBottomDownloadBtnView) findViewById(R.id.card_download_btn_view)) != null ? downloadViewLarge : null;
        if (downloadBtn != null) {
            downloadBtn.applyCardStyle();
        }
        closeIcon = (ImageView) findViewById(R.id.iv_close);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_card_large;
    }

    @Override
    public void applyTheme() {
        boolean isNight = NightMode.isNightMode();
        if (iconView != null && !TextUtils.isEmpty(iconUrl)) {
            iconView.setImageURI(iconUrl);
        }
        if (rootCardView != null) {
            // Night gives a dark gray card with gray texts. Day gives a white card, a black name
            // and a dark gray title, all fully opaque.
            rootCardView.setCardBackgroundColor(isNight ? 0xff222222 : 0xffffffff);
        }
        if (nameView != null) {
            nameView.setTextColor(isNight ? 0xff666666 : 0xff000000);
        }
        if (titleView != null) {
            titleView.setTextColor(isNight ? 0xff444444 : 0xff333333);
        }
        if (closeIcon != null) {
            closeIcon.setImageResource(isNight ? R.drawable.novel_ic_video_card_close_icon_night : R.drawable.novel_ic_video_card_close_icon_day);
        }
    }

    /**
     * Declares no methods; onClick checks it for null and then casts it to VvCardListener, so any
     * other implementation passed to bindData fails with ClassCastException on close.
     */
    public interface CardCloseListener {
    }

    @Override
    public void onClick(View v) {
        // iconView, nameView and titleView report ICON, USERNAME and TITLE with the "addetailurl"
        // key; any other view, such as the card root, reports HOT_AREA.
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
        } else if (v == closeIcon) {
            // The card is hidden even with no listener or callback bound; the cardclose event and
            // the animation on the owner's target view follow only when their references are set.
            setVisibility(GONE);
            if (listener != null) {
                listener.handleEvent("cardclose");
            }
            if (closeCallback != null) {
                AudioStateChecker.animate(
                        ((VvCardListener) closeCallback).owner.holder.targetView,
                        0, 1, 750);
            }
        } else {
            if (listener != null) {
                listener.handleClick("addetailurl", AdButtonPart.HOT_AREA);
            }
        }
    }
}
