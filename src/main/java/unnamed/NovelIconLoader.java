/*
 * Maps a known icon name to a drawable id and a remote image path, then asks the shared
 * ImageLoader to fetch that path. loadTopNoticeIcon covers top-notice and VIP backgrounds and
 * reports to a NoticeIconLoadCallback. loadShelfIcon covers shelf, dialog and VIP images and
 * reports to a ShelfIconLoadCallback. Names outside a method's cases load nothing, and neither
 * method changes the view directly.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.example.novelaarmerge.R$drawable;

import novel.common.host.brand.BrandConfig;

public class NovelIconLoader {

    /**
     * Keeps no state, so one instance can serve any number of calls.
     */
    public NovelIconLoader() {
    }

    /**
     * Matching is an exact, case-sensitive switch on iconName, and a null name throws
     * NullPointerException at the switch.
     */
    public void loadTopNoticeIcon(Context context, Resources res, View imageView, String iconName) {
        String resPath = null;
        // -1 and null mark no match; every case sets both, so they change together.
        int drawableId = -1;
        switch (iconName) {
            case "bg_charge_vip":
                drawableId = R$drawable.bg_charge_vip;
                resPath = "https://static-images.example/bg_charge_vip.png";
                break;
            case "novel_vip_remind_time_bg":
                drawableId = R$drawable.novel_vip_remind_time_bg;
                resPath = "https://static-images.example/novel_vip_remind_time_bg.png";
                break;
            case "novel_vip_remind_time_bg_night":
                drawableId = R$drawable.novel_vip_remind_time_bg_night;
                resPath = "https://static-images.example/novel_vip_remind_time_bg_night.png";
                break;
            case "bg_round_buttong":
                drawableId = R$drawable.bg_round_buttong;
                resPath = "https://static-images.example/bg_round_buttong.png";
                break;
            case "novel_bg_reader_top_notice_view_800_day":
                drawableId = R$drawable.novel_bg_reader_top_notice_view_800_day;
                resPath = "https://static-images.example/novel_bg_reader_top_notice_view_800_day.png";
                break;
            case "novel_bg_reader_top_notice_view_baoyue_day":
                drawableId = R$drawable.novel_bg_reader_top_notice_view_baoyue_day;
                resPath = "https://static-images.example/novel_bg_reader_top_notice_view_baoyue_day.png";
                break;
            // Unknown names keep both markers, so no request is made.
            default:
                break;
        }
        // The drawable id serves only as a match flag; just the path and the callback reach the
        // loader.
        if (drawableId != -1 && resPath != null) {
            // Loading is asynchronous; the callback receives imageView and res, and any change to
            // the view happens there.
            ImageLoader.getInstance().loadImage(context, resPath, new NoticeIconLoadCallback(this, imageView, res));
        }

    }

    /**
     * Same lookup-then-load flow as loadTopNoticeIcon, with its own callback and a set of names
     * that does not overlap with the top-notice set.
     */
    public void loadShelfIcon(Context context, Resources res, View imageView, String iconName) {
        String resPath = null;
        // Starts at the -1 no-match marker, as in loadTopNoticeIcon.
        int drawableId = -1;
        switch (iconName) {
            case "novel_shelf_group_guide_pic":
                drawableId = R$drawable.novel_shelf_group_guide_pic;
                resPath = "https://static-images.example/496da91ea335.png";
                break;
            case "novel_shelf_position_guide_pic":
                drawableId = R$drawable.novel_shelf_position_guide_pic;
                resPath = "https://static-images.example/7def32c63b34.png";
                break;
            case "novel_add_to_shelf_light":
                if (BrandConfig.Brand.WANGMENG == BrandConfig.Brand.WANGMENG) {
                    drawableId = R$drawable.novel_add_to_shelf_wangmeng_light;
                    resPath = "https://static-images.example/shefl_day.png";
                } else {
                    drawableId = R$drawable.novel_add_to_shelf_light;
                    resPath = "https://static-images.example/e48d9b4e614a.png";
                }
                break;
            case "novel_add_to_shelf_night":
                if (BrandConfig.Brand.WANGMENG == BrandConfig.Brand.WANGMENG) {
                    drawableId = R$drawable.novel_add_to_shelf_wangmeng_night;
                    resPath = "https://static-images.example/night_shelf.png";
                } else {
                    drawableId = R$drawable.novel_add_to_shelf_night;
                    resPath = "https://static-images.example/shelf_tip_night.png";
                }
                break;
            case "novel_31_day_read_privilege_dialog_bg":
                drawableId = R$drawable.novel_31_day_read_privilege_dialog_bg;
                resPath = "https://static-images.example/ad454f0055e1.png";
                break;
            case "novel_31_day_read_privilege_dialog_bg_night":
                drawableId = R$drawable.novel_31_day_read_privilege_dialog_bg_night;
                resPath = "https://static-images.example/9befd0d859a1.png";
                break;
            case "novel_bg_reader_top_notice_view_gift_reward_day":
                drawableId = R$drawable.novel_bg_reader_top_notice_view_gift_reward_day;
                resPath = "https://static-images.example/98eb17aea785.png";
                break;
            case "novel_bg_reader_top_notice_view_vip_day":
                drawableId = R$drawable.novel_bg_reader_top_notice_view_vip_day;
                resPath = "https://static-images.example/064abf01f693.png";
                break;
            case "novel_buy_free_ad_auth_dialog_logo":
                drawableId = R$drawable.novel_buy_free_ad_auth_dialog_logo;
                resPath = "https://static-images.example/eff3af377963.png";
                break;
            case "novel_voice_open_vip_bg":
                drawableId = R$drawable.novel_voice_open_vip_bg;
                // The .9.png suffix follows Android's nine-patch image naming.
                resPath = "https://static-images.example/novel_voice_open_vip_bg.9.png";
                break;
            case "novel_voice_open_vip_bg_night":
                drawableId = R$drawable.novel_voice_open_vip_bg;
                resPath = "https://static-images.example/novel_voice_open_vip_bg_night.9.png";
                break;
            case "novel_download_chapters_vip_bg":
                drawableId = R$drawable.novel_download_chapters_vip_bg;
                resPath = "https://static-images.example/novel_download_chapters_vip_bg.png";
                break;
            // Any other name, including those handled by loadTopNoticeIcon, leaves the markers
            // unset.
            default:
                break;
        }
        // Same guard as the top-notice method: only a matched name starts a request.
        if (drawableId != -1 && resPath != null) {
            // Results go to ShelfIconLoadCallback with imageView and res; nothing is returned to
            // the caller.
            ImageLoader.getInstance().loadImage(context, resPath, new ShelfIconLoadCallback(this, imageView, res));
        }
    }
}
