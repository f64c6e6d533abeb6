/*
 * Builds the "bookfree" request for one book and parses the "novel" object of the reply. Parsing
 * does more than fill a ShelfRefreshCallback2 with free-reading, guest, membership and no-ad
 * details: it also picks which bottom banner to show, tells the banner and bottom-bar singletons
 * what to display, and writes reader and TTS flags to shared preferences. getRequest returns this
 * same object, so one instance both builds the parameters and parses the reply. A null response,
 * missing data or a missing "novel" object gives null.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookFreeRequest extends ApiRequest2<ShelfRefreshCallback2>
  implements ParsableRequest<ShelfRefreshCallback2>
{
  public String bookId;
  
  public BookFreeRequest(String bookId)
  {
    super("bookfree", 1505);
    this.bookId = bookId;
  }
  
  @Override
  public List<KeyValue<?>> buildParams()
  {
    // All fields travel as one JSON string under the single "data" key, which is why the list
    // holds only one entry.
    List params = new ArrayList(1);
    JSONObject data = new JSONObject();
    try
    {
      data.put("gid", this.bookId);
      // trace_log is left out entirely when the cache key is null or empty, rather than sent as an
      // empty value.
      if (!TextUtils.isEmpty(NovelUtility.getCacheKey())) {
        data.put("trace_log", NovelUtility.getCacheKey());
      }
    }
    catch (JSONException e)
    {
      // On a JSON error the object is still sent with whatever fields were put before the failure.
      e.printStackTrace();
    }
    String str = data.toString();
    params.add(new KeyValue("data", str));
    return params;
  }
  
  @Override
  public ParsableRequest<ShelfRefreshCallback2> getRequest()
  {
    return this;
  }
  
  @Override
  public Object parseResponse(ResponseInfo response, ResponseData3 responseData)
  {
    if ((response != null) && (response.data != null))
    {
      JSONObject novel = response.data.optJSONObject("novel");
      if (novel != null)
      {
        JSONObject cpBanner = novel.optJSONObject("cpbanner");
        // Banner priority: the cpbanner task goes first. The video ad-free banner is tried only
        // when that was not shown and ad-free is on for the current cid. If neither shows,
        // showTask(0, false, "") runs instead.
        boolean bannerShown = false;
        if ((cpBanner != null) && (NovelBottomTipView.getInstance().showYunyingTask(cpBanner.optString("banner_doc"), cpBanner.optString("androidcmd")))) {
          bannerShown = true;
        }
        JSONObject videoAdFree = novel.optJSONObject("videoadfree");
        boolean adFreeEnabled = AdConfigManager.getInstance().isAdFree(NovelUtility.getCurrentCid());
        // The ad-free flag is read before reset, and reset runs on every parse, whether or not
        // "videoadfree" is present.
        AdConfigManager.getInstance().reset();
        if ((!bannerShown) && (videoAdFree != null) && (adFreeEnabled)) {
          bannerShown = NovelBottomTipView.getInstance().showYunyingTask(videoAdFree.optString("video_banner_doc"), videoAdFree.optString("video_androidcmd"));
        }
        if (!bannerShown) {
          NovelBottomTipView.getInstance().showTask(0, false, "");
        }
        // The banner manager learns whether a task banner took the slot; only when none did is the
        // novel object handed to it to parse its own banner.
        ReaderBannerManager.getInstance().setBannerShown(bannerShown);
        if (!bannerShown) {
          ReaderBannerManager.getInstance().parseBanner(novel);
        }
        ReaderBottomConfig.getInstance().setEntries(novel.optJSONArray("readerBottom"));
        JSONObject bookFree = novel.optJSONObject("bookfree");
        JSONObject sevenDaysFree = novel.optJSONObject("7daysfree");
        JSONObject guestFree = novel.optJSONObject("guest1dayfree");
        JSONObject membership = novel.optJSONObject("membership");
        JSONObject membershipPlus = novel.optJSONObject("membershipplus");
        ShelfRefreshCallback2 result = new ShelfRefreshCallback2();
        // Any exception below is logged and the partly filled result is still returned, so callers
        // may get some fields left at their defaults.
        try
        {
          if (bookFree != null)
          {
            result.isFreeForNow = bookFree.optBoolean("is_free_for_now");
            result.freeEndTime = bookFree.optString("end_time");
          }
          if (sevenDaysFree != null)
          {
            result.inSevenDaysFree = sevenDaysFree.optBoolean("in_7days_free");
            result.sevenDaysToast = sevenDaysFree.optString("toast");
            sevenDaysFree.optString("doc");
            result.sevenDaysEndTime = sevenDaysFree.optLong("seven_days_end_time");
            result.sevenDaysPrefix = sevenDaysFree.optString("txt_profix");
          }
          if (guestFree != null)
          {
            result.guestGot = guestFree.optBoolean("is_got");
            result.guestEndTime = guestFree.optLong("end_time");
            result.guestTitle = guestFree.optString("title");
            result.guestImageUrl = guestFree.optString("img_url");
            result.guestSubTitle = guestFree.optString("sub_title");
            result.guestDesc = guestFree.optString("desc");
            result.guestButtonDoc = guestFree.optString("button_doc");
          }
          // The empty BannerNotice is posted whenever cpbanner exists, whether or not its task
          // banner was actually shown.
          if (cpBanner != null) {
            NovelEventCenter.bannerChannel.post(new BannerNotice("", ""));
          }
          if (membership != null)
          {
            MembershipInfo membershipInfo = new MembershipInfo();
            membershipInfo.toast = membership.optString("toast");
            membershipInfo.txtPrefix = membership.optString("txt_profix");
            membershipInfo.endTime = membership.optLong("end_time");
            membership.optBoolean("isvip");
            result.membership = membershipInfo;
          }
          JSONObject noAdAuth = novel.optJSONObject("noadauth");
          if (noAdAuth != null)
          {
            // noAdAuth takes whatever fromJson returns, null included; is_yuewen is copied only
            // when both that result and "bookData" exist.
            BookInfo bookInfo = BookInfo.fromJson(noAdAuth);
            if (bookInfo != null)
            {
              JSONObject bookData = novel.optJSONObject("bookData");
              if (bookData != null) {
                bookInfo.isYuewen = bookData.optBoolean("is_yuewen");
              }
            }
            result.noAdAuth = bookInfo;
          }
          ConfigManager chapterEndConfig = ConfigManager.getInstance("NOVEL_SP_READER");
          // Defaults differ: a missing hasChapterEndAd reads as 0 and stores false, while a
          // missing hasBarAdBanner reads as 1 and stores true. For example, {"hasChapterEndAd":1}
          // stores true for both flags.
          boolean canShowChapterEndAd = novel.optInt("hasChapterEndAd") == 1;
          chapterEndConfig.prefs.edit().putBoolean("key_can_show_chapter_end_ad", canShowChapterEndAd).apply();
          ConfigManager bannerConfig = ConfigManager.getInstance("NOVEL_SP_READER");
          boolean canShowLegalBanner = novel.optInt("hasBarAdBanner", 1) == 1;
          bannerConfig.prefs.edit().putBoolean("key_can_show_legal_banner_ad", canShowLegalBanner).apply();
          // Speakers are stored only when cloud_tts_on is non-zero and the array exists; otherwise
          // the previously stored config is left as it was.
          if (novel.optInt("cloud_tts_on") != 0)
          {
            JSONArray speakers = novel.optJSONArray("speakers");
            if (speakers != null) {
              String speakersJson = speakers.toString();
              ConfigManager.getInstance("NOVEL_SP_TTS").prefs.edit().putString("key_legal_reader_tts_config", speakersJson).apply();
            }
          }
          if (membershipPlus != null)
          {
            ShelfRefreshCallback2.VipInfo vipInfo = new ShelfRefreshCallback2.VipInfo();
            // isVip is true only when the field reads as the text "1"; values such as "true" or
            // "0" give false.
            vipInfo.isVip = "1".equals(membershipPlus.optString("isVip"));
            vipInfo.vipEndTime = membershipPlus.optInt("vipEndTime");
            vipInfo.remainTime = membershipPlus.optInt("remainTime");
            membershipPlus.optString("cmd");
            vipInfo.lastVipEndTime = membershipPlus.optLong("lastVipEndTime");
            result.membershipPlus = vipInfo;
          }
          result.giftRewardSchema = novel.optString("giftreward_schema");
        }
        catch (Exception e)
        {
          Log.e("parse book free error", e.getMessage());
        }
        return result;
      }
    }
    return null;
  }
}
