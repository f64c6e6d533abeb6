/*
 * Lazily created singleton that turns reader text-to-speech actions into statistics calls through
 * NovelUtils. Most methods send event "753" with area "novel", page "reader_setting" and a value
 * naming the control. Purchase and popup methods use sendBookCidStat, detail methods use
 * sendGenuineStat, and reportAdEvent sends "819" with chapter ad data. Speed, timer and voice
 * codes are turned into value strings by switches. The only state is the singleton instance.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.novel.core.model.NovelChapterInfo;
import com.novel.core.reader.tts.player.PlayerManager;

public class ReaderTtsStats {
    public static ReaderTtsStats instance;

    /**
     * Creates the instance on first use; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static ReaderTtsStats getInstance() {
        if (instance == null) {
            synchronized (ReaderTtsStats.class) {
                if (instance == null) {
                    instance = new ReaderTtsStats();
                }
            }
        }
        return instance;
    }

    /**
     * Adds book, chapter and ad fields from the current player state to the caller's strings
     * before sending event "819".
     */
    public final void reportAdEvent(String area, String type, String page, String value,
                                    String source, String adMould, String adType, String adReward) {
        NovelChapterInfo novelChapterInfo = PlayerManager.getInstance().chapterInfo;
        // Without chapter info in the player, nothing is reported.
        if (novelChapterInfo == null) {
            return;
        }
        String bookId = novelChapterInfo.bookId;
        String cid = PlayerManager.getInstance().getChapterId();
        // Lookup by book and chapter id; when no ad info exists, adsource is sent as null, which
        // HashMap accepts.
        ChapterAdInfo adInfo = ChapterAdManager.instance.getAdInfo(bookId, cid);
        Map<String, String> ubcMap = new HashMap<>();
        String adSource = null;
        if (adInfo != null) {
            adSource = adInfo.adSource;
        }
        ubcMap.put("adsource", adSource);
        ubcMap.put("admould", adMould);
        ubcMap.put("adtype", adType);
        ubcMap.put("adjili", adReward);
        ubcMap.put("bookid", bookId);
        ubcMap.put("cid", cid);
        // cpid is always sent with a null value.
        ubcMap.put("cpid", null);
        NovelUtils.sendUbcEventMap("819", type,
                page, value,
                area, source, ubcMap);
    }

    /**
     * Differs from showTtsPopup only by type "click" and the extra "vip" argument.
     */
    public void clickTtsPopup() {
        NovelUtils.sendBookCidStat("novel", "click", "tts_popup", null, "vip", null, null, null);
    }

    public void showTtsPopup() {
        NovelUtils.sendBookCidStat("novel", "show", "tts_popup", null, null, null, null, null);
    }

    /**
     * Template for the "753" methods below: fixed area, type and page, a value that names the
     * control, and null for the last two arguments.
     */
    public void showTtsSettingPanel() {
        String area = "novel";
        String type = "show";
        String page = "reader_setting";
        String value = "tts_setting";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    public void clickTimingTts() {
        String area = "novel";
        String type = "click";
        String page = "reader_setting";
        String value = "timing_tts";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    public void showTtsTimePanel() {
        String area = "novel";
        String type = "show";
        String page = "reader_setting";
        String value = "tts_time_mianban";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    public void clickTtsSpeed() {
        String area = "novel";
        String type = "click";
        String page = "reader_setting";
        String value = "tts_yusu";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    /**
     * 点击语速档位，按当前语速上报
     */
    public void clickTtsSpeedOption() {
        String value;

        // The speed is matched in its string form: codes 0 to 6 report tts_tone_speed_3 to
        // tts_tone_speed_9, e.g. speed 2 reports tts_tone_speed_5.
        switch (String.valueOf(PlayerManager.getInstance().getSpeed())) {
            case "1":
                value = "tts_tone_speed_4";
                break;
            case "2":
                value = "tts_tone_speed_5";
                break;
            case "3":
                value = "tts_tone_speed_6";
                break;
            case "4":
                value = "tts_tone_speed_7";
                break;
            case "5":
                value = "tts_tone_speed_8";
                break;
            case "6":
                value = "tts_tone_speed_9";
                break;
            // Any string other than "1" to "6" reports the same value as 0.
            case "0":
            default:
                value = "tts_tone_speed_3";
                break;
        }

        String area = "novel";
        String type = "click";
        String page = "reader_setting";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    /**
     * 点击查看原文
     */
    public void clickViewOriginalText() {
        String area = "novel";
        String type = "click";
        String page = "reader_setting";
        String value = "tts_chakanyuanwen";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    /**
     * 看TTS音色界面
     */
    public void showTtsTonePanel() {
        String area = "novel";
        String type = "show";
        String page = "reader_setting";
        String value = "tts_yinse_mianban";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    /**
     * 看TTS语速界面
     */
    public void showTtsSpeedPanel() {
        String area = "novel";
        String type = "show";
        String page = "reader_setting";
        String value = "tts_yusu_mianban";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    public void showDetailTts(String bookId, String cid) {
        NovelUtils.sendGenuineStat("novel", "show", "detail", "detail_tts", bookId, cid, true, null);
    }

    public void clickDetailTts(String bookId, String cid) {
        NovelUtils.sendGenuineStat("novel", "click", "detail", "detail_tts", bookId, cid, true, null);
    }

    public void clickCatalog() {
        String area = "novel";
        String type = "click";
        String page = "reader_setting";
        String value = "tts_mulu";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    /**
     * 点击音色
     */
    public void clickTtsTone() {
        String area = "novel";
        String type = "click";
        String page = "reader_setting";
        String value = "tts_yinse";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    /**
     * 点击收起按钮(音色设置界面)
     */
    public void clickTtsToneClose() {
        String area = "novel";
        String type = "click";
        String page = "reader_setting";
        String value = "tts_yinse_guanbi";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    /**
     * 点击“加入书架”
     */
    public void clickJoinBookshelf() {
        String area = "novel";
        String type = "click";
        String page = "reader_setting";
        String value = "tts_jiarushujia";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    /**
     * 点击“去书架”
     */
    public void clickGoToBookshelf() {
        String area = "novel";
        String type = "click";
        String page = "reader_setting";
        String value = "tts_qushujia";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    /**
     * 点击“换一换”
     */
    public void clickSwitchBatch() {
        String area = "novel";
        String type = "click";
        String page = "reader_setting";
        String value = "tts_huanyihuan";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    /**
     * 点击阅读器tts层中“推荐”按钮
     */
    public void clickRecommend() {
        String area = "novel";
        String type = "click";
        String page = "reader_setting";
        String value = "tts_tuijian";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }


    /**
     * 点击阅读器tts层中“上一章”
     */
    public void clickTtsPrevChapter() {
        String area = "novel";
        String type = "click";
        String page = "reader_setting";
        String value = "tts_shangyizhang";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    /**
     * 点击阅读器TTS层中“暂停”按钮
     */
    public void clickTtsPause() {
        String area = "novel";
        String type = "click";
        String page = "reader_setting";
        String value = "tts_zanting";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    /**
     * 点击阅读器TTS层中“播放”按钮
     */
    public void clickTtsPlay() {
        String area = "novel";
        String type = "click";
        String page = "reader_setting";
        String value = "tts_bofang";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    /**
     * 点击阅读器TTS层中“下一章”按钮
     */
    public void clickTtsNextChapter() {
        String area = "novel";
        String type = "click";
        String page = "reader_setting";
        String value = "tts_xiayizhang";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    /**
     * 点击阅读器TTS层中“VIP”图标
     */
    public void clickTtsVip() {
        String area = "novel";
        String type = "click";
        String page = "reader_setting";
        String value = "tts_vip";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    /**
     * 点击“去书城”
     */
    public void clickFinishChapter() {
        String area = "novel";
        String type = "click";
        String page = "reader_setting";
        String value = "tts_qushucheng";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    /**
     * 点击语速界面中“收起”按钮
     */
    public void clickTtsSpeedClose() {
        String area = "novel";
        String type = "click";
        String page = "reader_setting";
        String value = "tts_yusu_guanbi";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    /**
     * 听书目录面板进入
     */
    public void showTtsCatalogPanel() {
        String area = "novel";
        String type = "show";
        String page = "reader_setting";
        String value = "tts_mulu_mianban";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    /**
     * 听书目录倒序点击
     */
    public void clickCatalogReverse() {
        String area = "novel";
        String type = "click";
        String page = "reader_setting";
        String value = "tts_mulu_daoxu";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    /**
     * 听书目录面板收起按钮点击
     */
    public void clickCatalogClose() {
        String area = "novel";
        String type = "click";
        String page = "reader_setting";
        String value = "tts_mulu_guanbi";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    /**
     * 听书目录点击
     */
    public void clickCatalogItem() {
        String area = "novel";
        String type = "click";
        String page = "reader_setting";
        String value = "tts_mulu_dianji";

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, null);
    }

    /**
     * 听书开启点击
     */
    public void reportOpenTts(String gid) {
        String area = "novel";
        String type = "click";
        String page = "reader_setting";
        String value = "open_tts";

        // The gid goes into a JSON string passed as the last argument, e.g. {"gid":"abc"};
        // org.json drops a key whose value is null, so a null gid sends "{}".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gid", gid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NovelUtils.sendUbcEvent("753", type, page, value, area, null, jsonObject.toString());
    }

    public void reportTimingSelected(String type) {
        String value = "";

        // Timer codes "0" to "6" map to seven values; "0" and any unknown code both report
        // timing_no_tts.
        switch (type) {
            case "0":
                value = "timing_no_tts";
                break;
            case "1":
                value = "timing_benzhang";
                break;
            case "2":
                value = "timing15_tts";
                break;
            case "3":
                value = "timing30_tts";
                break;
            case "4":
                value = "timing60_tts";
                break;
            case "5":
                value = "timing90_tts";
                break;
            case "6":
                value = "timing200_tts";
                break;
            default:
                value = "timing_no_tts";
                break;
        }

        String area = "novel";
        String typeOpt = "click";
        String page = "reader_setting";


        NovelUtils.sendUbcEvent("753", typeOpt, page, value, area, null, null);
    }

    /**
     * Always sends tts_duojuese first, then a second event carrying on_AIrole or off_AIrole.
     */
    public void reportAiRole(String type) {
        String area = "novel";
        String typeOpt = "click";
        String page = "reader_setting";

        NovelUtils.sendUbcEvent("753", typeOpt, page, "tts_duojuese", area, null, null);

        boolean isOpen = true;
        try {
            // parseBoolean returns true only for "true" in any letter case, so "1", an empty
            // string or null all report off_AIrole.
            isOpen = Boolean.parseBoolean(type);
        } catch (Exception e) {
        }

        if (isOpen) {
            NovelUtils.sendUbcEvent("753", typeOpt, page, "on_AIrole", area, null, null);
        } else {
            NovelUtils.sendUbcEvent("753", typeOpt, page, "off_AIrole", area, null, null);
        }
    }

    /**
     * Maps the tone state and voice code to a report value; state "1" with voice "3" gives
     * off_standard_woman.
     */
    public String resolveVoiceName(String state, String voice) {
        String value = "";

        // State "2" gives on_AIrole whatever the voice code.
        if ("2".equals(state)) {
            value = "on_AIrole";
        } else if ("0".equals(state)) {
            // In this branch voice "2" gives on_qinggan_man, while in the other branch it gives
            // off_standard_man; unknown codes fall back to select_man in both branches.
            switch (voice) {
                case "0":
                    value = "on_select_man";
                    break;
                case "1":
                    value = "on_sweet_woman";
                    break;
                case "2":
                    value = "on_qinggan_man";
                    break;
                case "3":
                    value = "on_standard_woman";
                    break;
                default:
                    value = "on_select_man";
                    break;
            }
        } else {
            switch (voice) {
                case "0":
                    value = "off_select_man";
                    break;
                case "1":
                    value = "off_sweet_woman";
                    break;
                case "2":
                    value = "off_standard_man";
                    break;
                case "3":
                    value = "off_standard_woman";
                    break;
                default:
                    value = "off_select_man";
                    break;
            }
        }

        return value;
    }

    public String getSelectedToneInfo() {
        // Asks the reader plugin for the selected tone as JSON, then maps its "quality" and
        // "choose" fields through resolveVoiceName.
        Object selectToneJson = ReaderPluginInvoker.getInstance().invoke("READER_GET_TONE_SELECTED_INFO", null);

        try {
            JSONObject jsonObject = new JSONObject(selectToneJson.toString());
            // optString returns "" for a missing key, so a missing quality takes the off branch
            // and a missing choose gives the select_man default.
            String state = jsonObject.optString("quality");
            String value = jsonObject.optString("choose");

            return resolveVoiceName(state, value);
        } catch (JSONException e) {
            e.printStackTrace();
            // Unparseable plugin output gives null instead of a value.
            return null;
        }
    }

    /**
     * 点击听书付费页
     */
    public void clickPayPage() {
        // The value gets a "_vip" suffix when the player reports a VIP user, e.g. yhpage_vip
        // versus yhpage; the next two methods follow the same rule.
        NovelUtils.sendBookCidStat("novel", "click", "chapterbuy_tts", "paynovel",
                PlayerManager.getInstance().isVip() ? "yhpage_vip" : "yhpage", null, null, null);
    }

    /**
     * 点击听书付费页购买章节
     */
    public void clickPayChapter() {
        NovelUtils.sendBookCidStat("novel", "click", "chapterbuy_tts", "paynovel",
                PlayerManager.getInstance().isVip() ? "paychapter_vip" : "paychapter", null, null, null);
    }

    /**
     * 点击听书付费页自动购买
     */
    public void clickAutoPay() {
        NovelUtils.sendBookCidStat("novel", "click", "chapterbuy_tts", "paynovel",
                PlayerManager.getInstance().isVip() ? "autopay_vip" : "autopay", null, null, null);
    }


    /**
     * 显示听书付费页面
     */
    public void showChapterBuyTts() {
        // Same event key as the pay clicks, but with type "show" and a null value.
        NovelUtils.sendBookCidStat("novel", "show", "chapterbuy_tts", "paynovel", null, null, null, null);
    }

    /**
     * 点击购买页面登录按钮
     */
    public void clickLogon() {
        NovelUtils.sendBookCidStat("novel", "click", "chapterbuy_tts", "paynovel", "logon",
                null, null, null);
    }

    /**
     * 显示多章面板
     */
    public void showMultiPurchase() {
        NovelUtils.sendBookCidStat("novel", "show", "chapter_purchase_tts", "multi_purchase", "page", null, null, null);
    }

    /**
     * 显示多章面板
     */
    public void showMultiPurchaseWithSource(String page) {
        // Same as showMultiPurchase, except the caller's page replaces the fixed "page" value.
        NovelUtils.sendBookCidStat("novel", "show", "chapter_purchase_tts", "multi_purchase", page, null, null, null);
    }

    /**
     * 点击听书多章面板
     */
    public void clickMultiPurchase(String page) {
        // Click counterpart of showMultiPurchaseWithSource, using the same page argument.
        NovelUtils.sendBookCidStat("novel", "click", "chapter_purchase_tts", "multi_purchase", page, null, null, null);
    }

    /**
     * 点击听书多章面板查看详情
     */
    public void clickDiscountDetail() {
        NovelUtils.sendBookCidStat("novel", "click", "chapter_purchase_tts", "multi_purchase", "discount_detail", null, null, null);
    }


}
