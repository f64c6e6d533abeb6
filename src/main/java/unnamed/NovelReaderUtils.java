/*
 * Holds static helpers that the novel reader uses for its ad pages and its stats. The current ad
 * page is found from PageManager's currentKey and narrowed to its first group, first material and
 * first creative. That creative's show and click URL lists feed the report methods. Other methods
 * send stat events, add a home-screen shortcut behind a guide page, attach video ad views on the
 * main thread, show a reward dialog, start a share and map the reader theme to a color. The state
 * they share is static fields and the singletons PageManager, AdPageManager, AdHostRegistry,
 * ReaderDataHolder and VipState, and none of these methods lock them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.novel.core.common.ad.stat.AdStatUtil;
import app.novel.core.common.share.ShareSkin;
import app.novel.core.data.AccountManager;
import unnamed.BookInfo;
import app.novel.core.data.ChapterInfo;
import app.novel.core.reader.ad.stat.AdButtonPart;
import app.novel.core.reader.ad.stat.AdPosition;
import app.novel.core.reader.ad.stat.NovelSource;
import app.novel.core.ui.dialog.RewardDialogListener;
import app.novel.core.ui.reward.RewardInfo;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.discovery.novel.newuser.ShareInfo;
import com.baidu.searchbox.novel.ad.inner.widget.NovelAdInnerJiliTextView;
import com.baidu.searchbox.noveladapter.appframework.NovelBaseActivity;
import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.example.novelaarmerge.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小说广告工具类
 */
public abstract class NovelReaderUtils {
   public static boolean isFirstLaunch;

   /**
    * Collects every non-empty "show_url" from the objects in the first creative's urls array and
    * sends each one through AdStatUtil.reportUrl. A missing ad, a missing array, non-object
    * entries or empty URLs add nothing. For example, urls [{"show_url":"a"},{"click_url":"b"},5]
    * reports only "a".
    */
   public static void reportShowUrls() {
      List<String> showUrlList = null;
      // getFirstAdData is evaluated twice, and each call walks PageManager again from currentKey.
      JSONArray urlsArray = getFirstAdData() != null ? getFirstAdData().urls : null;
      if (urlsArray != null) {
         showUrlList = new ArrayList<>();
         for(int index = 0; index < urlsArray.length(); ++index) {
            JSONObject urlsObj = urlsArray.optJSONObject(index);
            if (urlsObj != null) {
               String url = urlsObj.optString("show_url");
               if (!TextUtils.isEmpty(url)) {
                  showUrlList.add(url);
               }
            }
         }
      }
      if (showUrlList != null && showUrlList.size() > 0) {
         for(String url : showUrlList) {
            AdStatUtil.reportUrl(url);
         }
      }
   }

   /**
    * Works like reportShowUrls but reads "click_url". reportClick falls back to it when a click is
    * not marked legal.
    */
   public static void reportClickUrls() {
      List<String> clickUrlList = null;
      JSONArray urlsArray = getFirstAdData() != null ? getFirstAdData().urls : null;
      if (urlsArray != null) {
         clickUrlList = new ArrayList<>();
         for(int index = 0; index < urlsArray.length(); ++index) {
            JSONObject urlsObj = urlsArray.optJSONObject(index);
            if (urlsObj != null) {
               String url = urlsObj.optString("click_url");
               if (!TextUtils.isEmpty(url)) {
                  clickUrlList.add(url);
               }
            }
         }
      }
      if (clickUrlList != null && clickUrlList.size() > 0) {
         for(String url : clickUrlList) {
            AdStatUtil.reportUrl(url);
         }
      }
   }

   public static String cachedTitle;
   public static String cachedSource;

   /**
    * Parses a fixed intent URI into the shortcut's launch intent, draws the shortcut icon drawable
    * into a bitmap, opens a non-fullscreen guide page and then posts a ShortcutTask. If the URI
    * cannot be parsed, nothing happens at all, not even the guide page. If the icon cannot be
    * drawn, the guide still opens but no shortcut task is posted.
    */
   public static void addNovelToDesktop(Context context) {
      String launchUrl = "baiduboxapp://appTab/select?item=home&upgrade=0&params=%7B%22channel%22%3A%2232%22%2C%22ceiling%22%3A%221%22%2C%22tab_info%22%3A%7B%22id%22%3A%2232%22%2C%22name%22%3A%22%E5%B0%8F%E8%AF%B4%22%2C%22canDelete%22%3A%221%22%2C%22canDegrade%22%3A%221%22%2C%22canTTS%22%3A%220%22%2C%22rnInfo%22%3A%7B%22bundleId%22%3A%22box.rnplugin.feedhn%22%2C%22moduleName%22%3A%22Novel%22%7D%7D%2C%22tab_extend_info%22%3A%22%7B%5C%22fromaction%5C%22%3A%5C%22novel_reader%5C%22%7D%22%7D&next=baiduboxapp%3a%2f%2fnovel%2fopenNovelTab%3fparam%3d%257b%2522fromaction%2522%253a%2522shortcut%2522%252c%2522tab%2522%253a1000%257d";
      Intent launchIntent = null;
      try {
         // Any parse exception is printed and leaves launchIntent null, which the check below
         // turns into an early return.
         launchIntent = Intent.parseUri(launchUrl, Intent.URI_INTENT_SCHEME);
      } catch (Exception e) {
         e.printStackTrace();
      }
      if (launchIntent == null) {
         return;
      }
      String title = "书香阅读";
      Bitmap iconBmp = null;
      // Resources.getDrawable throws Resources.NotFoundException rather than returning null when
      // the id is missing, and that exception is not caught here.
      Drawable drawable = context.getResources().getDrawable(R.drawable.novel_add_to_desktop_icon);
      if (drawable != null) {
         final int width = drawable.getIntrinsicWidth();
         final int height = drawable.getIntrinsicHeight();
         // Drawables without an intrinsic size report -1. Skipping non-positive sizes keeps
         // Bitmap.createBitmap from throwing IllegalArgumentException.
         if (width > 0 && height > 0) {
            final int opacity = drawable.getOpacity();
            Bitmap.Config config = Bitmap.Config.RGB_565;
            // Opaque drawables use 16-bit RGB_565 to halve memory, and anything with transparency
            // needs ARGB_8888 to keep alpha. A 96x96 icon takes 18,432 bytes in RGB_565 against
            // 36,864 in ARGB_8888.
            if (opacity != PixelFormat.OPAQUE) {
               config = Bitmap.Config.ARGB_8888;
            }
            // OutOfMemoryError is caught as well, so a failed allocation only leaves iconBmp null
            // and skips the shortcut step.
            try {
               iconBmp = Bitmap.createBitmap(width, height, config);
               if (iconBmp != null) {
                  Canvas canvas = new Canvas(iconBmp);
                  // Drawables paint into their bounds, which start out empty, so without setBounds
                  // nothing would reach the canvas.
                  drawable.setBounds(0, 0, width, height);
                  drawable.draw(canvas);
               }
            } catch (Exception | OutOfMemoryError ex) {
               ex.printStackTrace();
            }
         }
      }

      NovelBaseActivity.setTransitionAnims(0, 0, 0, 0);
      // The guide is started from the application context through ActivityLauncher, before the
      // shortcut task is posted, so it cannot reflect whether the shortcut was actually added.
      Intent guideIntent = new Intent(NovelAppHelper.getAppContext(), NovelFloatGuideActivity.class);
      guideIntent.putExtra("guide_type", "add_shelf_short_cut_result_unknown");
      guideIntent.putExtra("is_fullscreen", false);
      ActivityLauncher.startActivity(NovelAppHelper.getAppContext(), guideIntent);

      // title is a non-empty literal here, so in practice only a missing icon bitmap stops the
      // task.
      if (iconBmp != null && !TextUtils.isEmpty(title)) {
         NovelUtils.postTask(new ShortcutTask(context, title, iconBmp, launchIntent), "novel_add_to_shelf", 3);
      }
   }

   /**
    * Looks up the page stored under PageManager.currentKey. A null or empty key returns null
    * without a lookup.
    */
   public static PageEntry getCurrentAdItem() {
      String currentAdId = PageManager.getInstance().currentKey;
      return TextUtils.isEmpty(currentAdId) ? null : PageManager.getInstance().getPage(currentAdId);
   }

   /**
    * Returns the adId of the current page's first material, or null when there is no page or no
    * material.
    */
   public static String getCurrentAdId() {
      if (getCurrentAdItem() != null && getFirstAdMaterial(getCurrentAdItem()) != null) {
         return getFirstAdMaterial(getCurrentAdItem()).adId;
      }
      return null;
   }

   /**
    * Returns the first creative of the first material of the current page, or null when any level
    * is missing or empty. Each getCurrentAdItem call re-reads currentKey, so a key change between
    * the calls can mix results from different pages.
    */
   public static AdCreative getFirstAdData() {
      if (getCurrentAdItem() != null && getFirstAdMaterial(getCurrentAdItem()) != null) {
         List<AdCreative> adCreativeList = getFirstAdMaterial(getCurrentAdItem()).creatives;
         if (adCreativeList == null || adCreativeList.size() == 0) {
            return null;
         }
         AdCreative adCreative = adCreativeList.get(0);
         return adCreative;
      }
      return null;
   }

   /**
    * Uses the same currentKey as getCurrentAdItem but returns the AdItem held for that key through
    * getAdItem.
    */
   public static AdItem getCurrentAdStyle() {
      String currentAdId = PageManager.getInstance().currentKey;
      return TextUtils.isEmpty(currentAdId) ? null : PageManager.getInstance().getAdItem(currentAdId);
   }

   /**
    * Expects a colon-separated id with at least four fields. The fourth field (index 3) is parsed
    * as the position type, and a runnable is built for the current task id and scheduled. For
    * example, "a:b:c:7" gives type 7. A non-numeric fourth field makes Integer.valueOf throw
    * NumberFormatException, which is not caught here.
    */
   public static void handleAdPosition(String currentPageAdId) {
      if (!TextUtils.isEmpty(currentPageAdId) && currentPageAdId.split(":").length >= 4) {
         String[] strc = currentPageAdId.split(":");
         String sourceId = String.valueOf(NovelUtility.getCurrentTaskId());
         String code = strc[3];
         int type = Integer.valueOf(code);
         Runnable adRunnable = AdPositionFactory.INSTANCE.create(sourceId, type);
         AdScheduler.schedule(adRunnable);
      }
   }

   /**
    * Clears the ad container's children first, then finds the page entry by key. Horizontal video
    * types post a ViewAttachRunnable and vertical video types post a VerticalVideoTask, both to
    * the main thread. Any other type, and a missing host, page, item or player, returns before
    * bindContext is reached.
    */
   public static void handleVideoAd(String adKey, View adView) {
      if (adView != null) {
         AudioStateChecker.clearChildren((ViewGroup) adView.findViewById(R.id.ad_view_container));
      }
      VideoAdHost host = AdHostRegistry.getInstance().videoHost;
      if (host == null) {
         return;
      }
      ConcurrentHashMap<String, PageEntry> pages = PageManager.getInstance().pages;
      PageEntry item;
      // PageManager's map may be null, so the entry lookup is guarded instead of calling get on it
      // directly.
      if (pages == null) {
         item = null;
      } else {
         item = pages.get(adKey);
      }
      if (item != null) {
         AdItem adItem = item.getAdItem();
         if (adItem != null) {
            if (!TextUtils.isEmpty(adItem.type)) {
               String adType = adItem.type;
               if ("largeVideo".equals(adType) || "largeVideoDownload".equals(adType)) {
                  VideoAd videoAd = host.videoAd;
                  if (videoAd == null) {
                     return;
                  }
                  if (!TextUtils.isEmpty(adKey) && adView != null) {
                     // The creative handed to the runnable is fetched again through
                     // PageManager.getAdItem by key, not taken from the adItem checked above.
                     AdItem creative = PageManager.getInstance().getAdItem(adKey);
                     NovelUtils.runOnMainThread(new ViewAttachRunnable(videoAd, creative, adView));
                  }
               } else if ("largeVideoVertical".equals(adType) || "largeVideoDownloadVertical".equals(adType)) {
                  VerticalVideo verticalVideo = host.verticalVideo;
                  if (verticalVideo == null) {
                     return;
                  }
                  if (!TextUtils.isEmpty(adKey) && adView != null) {
                     // The map is read again and the vertical type re-checked. If the entry has
                     // changed in the meantime, creative stays null but the task is still posted.
                     ConcurrentHashMap<String, PageEntry> currentPages = PageManager.getInstance().pages;
                     PageEntry item1;
                     if (currentPages == null) {
                        item1 = null;
                     } else {
                        item1 = currentPages.get(adKey);
                     }
                     AdItem creative = null;
                     if (item1 != null) {
                        AdItem adItem1 = item1.getAdItem();
                        if (adItem1 != null && ("largeVideoVertical".equals(adItem1.type) || "largeVideoDownloadVertical".equals(adItem1.type))) {
                           creative = item1.getAdItem();
                        }
                     }
                     NovelUtils.runOnMainThread(new VerticalVideoTask(verticalVideo, creative, adView));
                  }
               } else {
                  return;
               }
               // Reached only after one of the two video branches. The posted runnable runs on the
               // main thread and may run after this call returns.
               host.bindContext(AppContextProvider.getContext());
            }
         }
      }
   }

   /**
    * Mirrors handleVideoAd, but uses rewardHost and AdPageManager's map. When host.isJili is set
    * it first refreshes the incentive text view. Only the horizontal video types go further: a
    * VideoTask is posted to the main thread when hvAdManager exists. Other types end without any
    * action.
    */
   public static void refreshAdViewState(String adKey, View adView) {
      if (adView != null) {
         AudioStateChecker.clearChildren((ViewGroup) adView.findViewById(R.id.ad_view_container));
      }
      RewardAdHost host = AdHostRegistry.getInstance().rewardHost;
      if (host == null) {
         return;
      }
      if (host.isJili) {
         if (adView != null) {
            NovelAdInnerJiliTextView jiliTextView = adView.findViewById(R.id.ad_jili_text_view);
            if (jiliTextView != null) {
               jiliTextView.refreshState();
            }
         }
      }
      // This map comes from AdPageManager, not from the PageManager used by the other lookups in
      // this class.
      ConcurrentHashMap<String, PageEntry> pages = AdPageManager.getInstance().pages;
      PageEntry item;
      if (pages == null) {
         item = null;
      } else {
         item = pages.get(adKey);
      }
      if (item != null) {
         AdItem adItem = item.getAdItem();
         if (adItem != null) {
            if (!TextUtils.isEmpty(adItem.type)) {
               String adType = adItem.type;
               if ("largeVideo".equals(adType) || "largeVideoDownload".equals(adType)) {
                  HvAdManager hvAdManager = host.hvAdManager;
                  if (hvAdManager != null && !TextUtils.isEmpty(adKey) && adView != null) {
                     ConcurrentHashMap<String, PageEntry> currentPages = AdPageManager.getInstance().pages;
                     PageEntry item1;
                     if (currentPages == null) {
                        item1 = null;
                     } else {
                        item1 = currentPages.get(adKey);
                     }
                     AdItem creative = null;
                     if (item1 != null) {
                        AdItem adItem1 = item1.getAdItem();
                        if (adItem1 != null && ("largeVideo".equals(adItem1.type) || "largeVideoDownload".equals(adItem1.type))) {
                           creative = item1.getAdItem();
                        }
                     }
                     NovelUtils.runOnMainThread(new VideoTask(hvAdManager, creative, adView));
                  }
               }
            }
         }
      }
   }

   /**
    * Walks info, then groups[0], then materials[0], and returns null as soon as any level is null
    * or empty, including a null first group. Only index 0 is considered at each level.
    */
   public static AdMaterial getFirstAdMaterial(PageEntry item) {
      if (item == null) {
         return null;
      }
      PageAdInfo pageInfo = item.info;
      if (pageInfo == null) {
         return null;
      }
      List<AdGroup> rdata = pageInfo.groups;
      if (rdata == null || rdata.size() == 0) {
         return null;
      }
      AdGroup adGroup = rdata.get(0);
      if (adGroup == null) {
         return null;
      }
      List<AdMaterial> materialList = adGroup.materials;
      if (materialList == null || materialList.size() == 0) {
         return null;
      }

      return materialList.get(0);
   }

   public static void reportAdEvent(AdPosition adPosition, NovelSource novelSource, AdButtonPart buttonPart, String eventType, String iscn, String extInfo, String shield, String from) {
      // Each enum argument is reduced to its stat field, or null when the argument is null, and
      // the fourth stat parameter is always passed as null.
      AdStatUtil.sendAdEvent(adPosition != null ? adPosition.slot : null, novelSource != null ? novelSource.code : null, buttonPart != null ? buttonPart.statId : null, null, eventType, iscn, extInfo, shield, from);
   }

   @Deprecated
   public static void reportAdEventLegacy(AdStatUtil.EventType eventType, NovelSource novelSource, AdButtonPart buttonPart, String eidExInfo, String iscn, String extInfo, String shield, String from) {
      // Unlike reportAdEvent, this passes the EventType itself first and puts eidExInfo in the
      // fifth position.
      AdStatUtil.sendAdEvent(eventType, novelSource != null ? novelSource.code : null, buttonPart != null ? buttonPart.statId : null, null, eidExInfo, iscn, extInfo, shield, from);
   }

   /**
    * Logs a CLICK event with iscn "0" when loginType is 2 and "1" otherwise, and from "0". A legal
    * click then reports the given URL list through ClickReporter; any other click reports the
    * current page's creative click URLs.
    */
   public static void reportClick(NovelSource novelSource, AdButtonPart buttonPart, String adId, boolean legal, List<String> urls) {
      AccountManager accountManager = AccountManager.getInstance(NovelAppHelper.getAppContext());
      boolean isLogon = accountManager.loginType == 2;
      reportAdEventLegacy(AdStatUtil.EventType.CLICK, novelSource, buttonPart, adId, isLogon ? "0" : "1", null, null, "0");
      if (legal) {
         ClickReporter.report(urls);
      } else {
         reportClickUrls();
      }
   }

   /**
    * Fills the parameters of the reader ad-request timing record and finishes it. The duration is
    * the current time minus the record's start time, so a start 1,200 ms ago gives 1200. sampleRec
    * must be non-null. finish() is called even when sampleRec.record is null, and in that case no
    * parameters are attached.
    */
   public static void reportAdRequestTime(RequestRecord sampleRec) {
      HashMap<String, String> extraParam = new HashMap<>();
      extraParam.put("source", "adrequesttime");
      extraParam.put("page", "reader");
      extraParam.put("from", "novel");
      // "value" takes the ClickStatistics.statSrc value read at call time.
      extraParam.put("value", ClickStatistics.statSrc);

      JSONObject extParamObj = new JSONObject();
      try {
         extParamObj.put("bookid", String.valueOf(NovelUtility.getCurrentTaskId()));
         // Without an inner record, ext carries only bookid.
         if (sampleRec.record != null) {
            extParamObj.put("duration", System.currentTimeMillis() - sampleRec.record.getStartTime());
         }
      } catch (JSONException ex) {
         ex.printStackTrace();
      }
      extraParam.put("ext", extParamObj.toString());
      if (sampleRec.record != null) {
         String packageName = SdkConstants.APP_NAME;
         String appId = SdkConstants.APP_ID;
         String sdkVersion = SdkInfo.VERSION;
         if (!extraParam.containsKey("union_pakagename")) {
            extraParam.put("union_pakagename", packageName);
         }
         if (!extraParam.containsKey("union_appsid")) {
            extraParam.put("union_appsid", appId);
         }
         if (!extraParam.containsKey("union_sdkver")) {
            extraParam.put("union_sdkver", sdkVersion);
         }
         sampleRec.record.setValue(extraParam);
      }
      // finish() is called last, after setValue has attached the map to the record.
      sampleRec.finish();
   }

   public static void reportNovelDetailImage(AdStatUtil.EventType act) {
      reportAdEventLegacy(act, NovelSource.NOVELDETAIL, AdButtonPart.IMAGE, getCurrentAdId(), null, null, null, null);
   }

   /**
    * Sends event "1024". The page is empty for eventId "show" and "encodereader" otherwise, and
    * eventId must be non-null because equals is called on it. For a hijack book, from and ext4
    * switch to the hijack values and cid comes from the book; otherwise cid comes from the current
    * chapter's meta.
    */
   public static void reportEncodeEvent(String eventId, String eventType) {
      String page = eventId.equals("show") ? "" : "encodereader";
      String ext4 = ClickStatistics.statSrc;
      String cid = "";
      HashMap<String, String> extInfoMap = new HashMap<>();
      ReaderDataRepository dataRepository = ReaderDataHolder.INSTANCE;
      BookInfo currentBook = dataRepository.currentBook;
      ChapterInfo currentChapter = dataRepository.currentChapter;
      // loadCurrentExtraInfo runs after the book and chapter references have already been read
      // into locals.
      dataRepository.loadCurrentExtraInfo();
      if (currentChapter != null) {
         ChapterMeta chapterMeta = currentChapter.meta;
         if (chapterMeta != null) {
            cid = chapterMeta.cid;
         }
      }
      String from = "novel_encode";
      if (currentBook != null) {
         if (currentBook.isHijack) {
            String gid = currentBook.gid;
            // When the book has no gid, one is looked up through
            // NovelCoreReaderManagerCallbackImpl by bookId and sourceId.
            extInfoMap.put("gid", TextUtils.isEmpty(gid)
                    ? (new NovelCoreReaderManagerCallbackImpl(NovelAppHelper.getAppContext())).getGid(currentBook.bookId, currentBook.sourceId)
                    : gid);
            extInfoMap.put("cid", currentBook.cid);
            from = "novel_hijack";
            ext4 = "aladdin_zhuanma";
         } else {
            extInfoMap.put("cid", cid);
         }
         extInfoMap.put("gid", currentBook.gid);
         extInfoMap.put("cpid", "");
      }
      AdStatistics.report("1024",
              eventId,
              eventType,
              page,
              from,
              ext4,
              extInfoMap);
   }

   /**
    * Sends event "932" with the fixed "encodereader" slot. For a hijack book the page and act
    * switch, an empty gid falls back to a lookup by bookId and sourceId, and cid is taken from the
    * book instead of the chapter. gid is added only when it is non-empty, and nothing is added
    * when there is no current book.
    */
   public static void reportEncodeReader(String eventType) {
      String cid = "";
      String ext3 = "";
      String act = "novel_encode";
      String page = ClickStatistics.statSrc;

      HashMap<String, String> extraParam = new HashMap<>();
      ReaderDataRepository dataRepository = ReaderDataHolder.INSTANCE;
      BookInfo currentBook = dataRepository.currentBook;
      ChapterInfo currentChapter = dataRepository.currentChapter;
      if (currentChapter != null) {
         ChapterMeta chapterMeta = currentChapter.meta;
         if (chapterMeta != null) {
            cid = chapterMeta.cid;
         }
      }
      if (currentBook != null) {
         ext3 = currentBook.gid;
      }
      if (currentBook != null && currentBook.isHijack) {
         page = "aladdin_zhuanma";
         act = "novel_hijack";
         if (TextUtils.isEmpty(ext3)) {
            ext3 = (new NovelCoreReaderManagerCallbackImpl(NovelAppHelper.getAppContext())).getGid(currentBook.bookId, currentBook.sourceId);
         }
         cid = currentBook.cid;
      }
      if (currentBook != null) {
         if (!TextUtils.isEmpty(ext3)) {
            extraParam.put("gid", ext3);
         }
         extraParam.put("cid", cid);
      }
      AdStatistics.report("932", "", "encodereader", eventType, act, page, extraParam);
   }

   /**
    * Sends event "932" with the fixed "reader" slot and the current task id as bookid. For a
    * hijack book, from and ext4 switch to the hijack values.
    */
   public static void reportReaderEvent(final String eventId) {
      HashMap<String, String> extraParam = new HashMap<>();
      String cid = "";
      String ext3 = String.valueOf(NovelUtility.getCurrentTaskId());
      String ext4 = ClickStatistics.statSrc;
      String from = "novel";

      BookInfo currentBook = ReaderDataHolder.INSTANCE.currentBook;
      if (currentBook != null && currentBook.isHijack) {
         from = "novel_hijack";
         ext4 = "aladdin_zhuanma";
         if (TextUtils.isEmpty(ext3)) {
            ext3 = (new NovelCoreReaderManagerCallbackImpl(NovelAppHelper.getAppContext())).getGid(currentBook.bookId, currentBook.sourceId);
         }
         cid = currentBook.cid;
      }
      extraParam.put("bookid", ext3);
      AdStatistics.report("932", "", "reader", eventId, from, ext4, extraParam);
   }

   /**
    * Builds the dialog body and a short free-reward text from rewardInfo. "time" treats rewardNum
    * as seconds and divides by 60 with integer division, so "150" becomes "2". "chapter" uses
    * rewardNum unchanged, and any other type leaves both texts empty. Nothing happens when there
    * is no current activity.
    */
   public static final void showRewardDialog(boolean rewardFlag, String chapterId, RewardInfo rewardInfo) {
      String chapterContent;
      String chapterText;
      String freeText;
      String dialogContent;
      Activity currentActivity = AppContext.getCurrentActivity();
      if (currentActivity != null) {
         String content = "";
         if ("time".equals(rewardInfo == null ? null : rewardInfo.rewardType)) {
            try {
               // A null or non-numeric rewardNum throws there and is caught, leaving the body
               // empty and the free text "".
               String time = String.valueOf(Integer.parseInt(rewardInfo.rewardNum) / 60);
               content = currentActivity.getString(R.string.novel_ad_reward_dig_content_freetime, new Object[]{time});
               String freeTimeText = currentActivity.getString(R.string.novel_text_free_time, new Object[]{time});

               freeText = freeTimeText;
               dialogContent = content;
            } catch (Exception ex) {
               ex.printStackTrace();
               dialogContent = content;
               freeText = "";
            }
         } else {
            if ("chapter".equals(rewardInfo == null ? null : rewardInfo.rewardType)) {
               content = currentActivity.getString(R.string.novel_ad_reward_dig_content_freechapter, new Object[]{rewardInfo.rewardNum});
               chapterText = currentActivity.getString(R.string.novel_text_free_chapter, new Object[]{rewardInfo.rewardNum});

               chapterContent = content;
            } else {
               chapterContent = "";
               chapterText = chapterContent;
            }
            freeText = chapterText;
            dialogContent = chapterContent;
         }
         UserRepository novelUserRepository = VipState.INSTANCE;
         UserStatus userStatus = novelUserRepository.userStatus;
         // When the user status is 1, an empty body opens the rule guide page instead of the
         // dialog. Otherwise the body is replaced by the merged rule string built around freeText.
         if (userStatus != null && userStatus.status == 1) {
            if (dialogContent == null || dialogContent.length() == 0) {
               // Nothing to merge into the rule text, show the rule guide page instead
               if (AppContext.getCurrentActivity() != null) {
                  Activity guideActivity = AppContext.getCurrentActivity();
                  Intent intent = new Intent(guideActivity, NovelFloatGuideActivity.class);
                  intent.putExtra("guide_type", "buy_free_ad_auth_rule_dlg");
                  intent.putExtra("is_fullscreen", true);
                  // FLAG_ACTIVITY_NEW_TASK lets startActivity run even if the activity returned by
                  // getCurrentActivity has changed since it was checked.
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  AppContext.getCurrentActivity().startActivity(intent);
               }
               return;
            }
            dialogContent = currentActivity.getString(R.string.novel_dialog_rule_content_merge, new Object[]{freeText});
         }
         Context context = NovelAppHelper.getAppContext();
         String title = context.getString(R.string.novel_ad_reward_dig_title);
         String confirmText = context.getString(R.string.novel_ad_reward_dig_btn);
         String watchVideoText = context.getString(R.string.novel_ad_reward_watch_video_btn);

         RewardDialogListener listener = new RewardDialogListener(rewardInfo, rewardFlag);
         // The listener receives rewardInfo and rewardFlag, and the dialog's text comes from the
         // application context except for the body.
         new RewardDialog(currentActivity, title, dialogContent, confirmText, 0, null, 0, watchVideoText, 0, null, null, listener, 1904).show();
      }
   }

   public static void reportReadPage(String page, String eventId, String order) {
      // Fixed event "1022": the caller's page, slot "readpage", eventId, from "novel" and order.
      AdStatistics.report("1022", page, "readpage", eventId, "novel", order, null);
   }

   public static void reportNoAd(String page, String order, String ad) {
      // Same event "1022", but the order takes the slot position, "noad" is the event and ad goes
      // where readpage puts order.
      AdStatistics.report("1022", page, order, "noad", "novel", ad, null);
   }

   /**
    * Serialises the ShareInfo into JSON with type "1", parses it into ShareBuildParams, requires a
    * non-empty key, defaults pyramid to "none" and posts a ShareTask to the main thread. Returns
    * true only once the task is posted, and false for a null activity, an empty key or a
    * JSONException.
    */
   public static boolean shareNovel(Activity activity, ShareInfo info) {
      try {
         JSONObject obj = new JSONObject();
         obj.put("title", info.getTitle());
         obj.put("type", "1");
         obj.put("content", info.getContent());
         obj.put("linkUrl", info.getLinkUrl());
         obj.put("iconUrl", Uri.parse(info.getIconUrl()));
         if (TextUtils.isEmpty(obj.toString())) {
            return false;
         }
         ShareBuildParams shareBuildParams = new ShareBuildParams(obj.toString());
         if (TextUtils.isEmpty(shareBuildParams.key)) {
            return false;
         }
         ShareSkin skin = ShareSkin.LIGHT;
         if (TextUtils.isEmpty(shareBuildParams.pyramid)) {
            shareBuildParams.pyramid = "none";
         }
         ShareCallback callback = new ShareCallback(activity);
         if (activity != null) {
            NovelUtils.runOnMainThread(new ShareTask(activity, shareBuildParams, callback));
            return true;
         }
         return false;
      } catch (JSONException e) {
         e.printStackTrace();
         return false;
      }
   }

   /**
    * Reads the reader theme name through AccountManager.invoke. A null name gives -1 and
    * "defaultDark" gives a fixed constant. Any theme in the listed group keeps the account's theme
    * color, and any other name gives -1. An exception is printed and the value held at that point
    * is returned.
    */
   public static int getReaderThemeColor(Context mAttachedContext) {
      int themeColor = -1;
      try {
         String themeString = (String) AccountManager.getInstance(mAttachedContext).invoke("getReaderTheme", new Object[0]);
         if (themeString == null) {
            return themeColor;
         }
         int currentReaderThemeColor = AccountManager.getInstance(mAttachedContext).getThemeColor();
         themeColor = currentReaderThemeColor;
         if (themeString.equalsIgnoreCase("defaultDark")) {
            themeColor = -16777216;
         } else if (themeString.equalsIgnoreCase("simple") ||
                 themeString.equalsIgnoreCase("gray") ||
                 themeString.equalsIgnoreCase("parchment") ||
                 themeString.equalsIgnoreCase("darkyellow") ||
                 themeString.equalsIgnoreCase("eye_friendly") ||
                 themeString.equalsIgnoreCase("memory") ||
                 themeString.equalsIgnoreCase("simple") ||
                 themeString.equalsIgnoreCase("lite_gray") ||
                 themeString.equalsIgnoreCase("lite_yellow") ||
                 themeString.equalsIgnoreCase("lite_brown") ||
                 themeString.equalsIgnoreCase("lite_green") ||
                 themeString.equalsIgnoreCase("lite_pick")) {
            return themeColor;
         } else {
            themeColor = -1;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      return themeColor;
   }
}
