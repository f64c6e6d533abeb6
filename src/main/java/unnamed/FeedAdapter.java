/*
 * Renders a mixed feed of news, video, novel and ad items as RecyclerView rows, and sends ad
 * impression reports as rows are bound. Each item's getDisplay() value serves as the view type.
 * onCreateViewHolder turns that value into a holder that caches its child views. onBindViewHolder
 * then runs three phases: per-class impression reporting, filling the holder under the same value,
 * and wiring a click handler or the native-ad callback. Most impression paths set a per-item flag
 * after the first report, so rebinding a recycled row does not report again. The item list is
 * shared with the caller and changed in place by the mutating methods, which send matching change
 * notifications.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.fenvezo.polyunion.bean.AdSource;
import com.fenvezo.polyunion.view.NativeAdsResponse;
import com.android.droi.searchbox.data.TN_BaiduImageItem;
import com.android.droi.searchbox.data.TN_BaiduNewsItem;
import com.android.droi.searchbox.data.TN_BaiduSmallVideoItem;
import com.android.droi.searchbox.data.TN_BaiduVideoItem;
import com.android.droi.searchbox.request.BaseItem;
import com.android.droi.searchbox.request.TN_YiDianUtils;
import com.android.droi.searchbox.response.BaiduMobBean;
import com.android.droi.searchbox.response.TN_BaiduNewItemBean;
import com.android.droi.searchbox.response.TN_TallalixNovelItem;
import com.android.droi.searchbox.response.TN_NativeAds;
import com.android.droi.searchbox.response.TN_UcNewsArticlesItemBean;
import com.android.droi.searchbox.response.TN_YiDianzixunItemBean;
import com.android.droi.searchbox.response.ToutiaoNewsResponse_V2;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.speech.utils.LogUtil;

import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the raw RecyclerView.Adapter, so every holder travels as a plain RecyclerView.ViewHolder
 * and each bind case casts it back to the class its view type was created with.
 */
public class FeedAdapter extends RecyclerView.Adapter{
    /**
     * Passed to every ImageLoaderHelper call made by loadImage. Only the three-argument
     * constructor sets it; otherwise it stays false.
     */
    public boolean imageLazyLoad = false;
    /**
     * The constructors store the caller's list reference, so positions here and in the caller's
     * list are the same elements. Changes made through this adapter are visible to the caller, and
     * changes made directly by the caller bypass the notifications.
     */
    public List<BaseItem> items;
    public LayoutInflater inflater;
    public Context context;
    /**
     * May be null. onBindViewHolder checks it before calling onNativeAdBound.
     */
    public ItemActionListener itemListener;
    /**
     * Stays null until setRecyclerView is called. isItemVisibleOnScreen dereferences it, so it
     * must be set before any visibility check runs.
     */
    public RecyclerView recyclerView;

    public FeedAdapter(Context context, List<BaseItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Same as the two-argument constructor, except that isTN becomes the lazy-load flag for every
     * image this adapter loads.
     */
    public FeedAdapter(Context context, boolean isTN, List<BaseItem> items) {
        this.context = context;
        this.items = items;
        this.imageLazyLoad = isTN;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItemListener(ItemActionListener listener) {
        this.itemListener = listener;
    }

    /**
     * Within this class only onNativeAdBound is called, from the end of onBindViewHolder for
     * TN_NativeAds rows.
     */
    public interface ItemActionListener {
        void onNativeAdBound(RecyclerView.ViewHolder viewHolder, NativeAdsResponse nativeAdsResponse);
        void onCpuAdBound(RecyclerView.ViewHolder viewHolder, IBasicCPUData data);
        void onItemClick(View view, BaseItem item);
        void onDislikeClick(View view, BaseItem item);
        void onBaiduItemClick(RecyclerView.ViewHolder viewHolder, IBasicCPUData data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 2:
                holder = new SingleImageHolder(inflater.inflate(com.android.droi.searchbox.R.layout.news_item_single_image, parent, false));
                break;
            case 24:
                holder = new TripleImageTitleHolder(inflater.inflate(2131493154, parent, false));
                break;
            case 4:
                holder = new TripleImageHolder(inflater.inflate(com.android.droi.searchbox.R.layout.news_item_three_images, parent, false));
                break;
            case 19:
                holder = new TitleSourceImageHolder(inflater.inflate(com.android.droi.searchbox.R.layout.news_item_title_source_image, parent, false));
                break;
            case 8:
                holder = new MultiImageCountHolder(inflater.inflate(com.android.droi.searchbox.R.layout.news_item_image_count, parent, false));
                break;
            case 12:
                holder = new VideoTimeHolder(inflater.inflate(2131493166, parent, false));
                break;
            case 13:
                holder = new VideoDurationHolder(inflater.inflate(2131493167, parent, false));
                break;
            case 16:
                holder = new TitleOnlyHolder(inflater.inflate(2131493168, parent, false));
                break;
            case 17:
                holder = new VideoPlayHolder(inflater.inflate(2131493164, parent, false));
                break;
            case 18:
                holder = new ImageTitleHolder(inflater.inflate(2131493165, parent, false));
                break;
            case 23:
                holder = new TitleDualImageHolder(inflater.inflate(2131493153, parent, false));
                break;
            case 25:
                holder = new TitleSourceSmallImageHolder(inflater.inflate(2131493155, parent, false));
                break;
            case 20:
                holder = new NovelHolder(inflater.inflate(com.android.droi.searchbox.R.layout.news_item_novel, parent, false));
                break;
            case 21:
                holder = new NativeAdFrameHolder(inflater.inflate(com.android.droi.searchbox.R.layout.news_item_ad_frame, parent, false));
                break;
            case 22:
                holder = new NativeAdSourceHolder(inflater.inflate(2131493152, parent, false));
                break;
            case 26:
                holder = new NativeAdTitleHolder(inflater.inflate(2131493156, parent, false));
                break;
            default:
                holder = new DefaultHolder(inflater.inflate(2131493157, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Small-video items are reported only on their first bind. The show URL is handed to
        // TaskExecutor to run off the calling thread, then an analytics event is logged under
        // ShowDCType. For example, display 2 gives the value "2_baiduSmallVideo".
        if(items.get(position) instanceof TN_BaiduSmallVideoItem){
            final TN_BaiduSmallVideoItem sub_baiduSamllVideo = (TN_BaiduSmallVideoItem) items.get(position);
            if(sub_baiduSamllVideo.isHasAdImpression()==false){
                SearchLog.v("onBindViewHolder", "==setSmallVideoImpression=======" + sub_baiduSamllVideo.getTitle() + ", .getAdtype():" + sub_baiduSamllVideo.getAdtype());
                String showDc = sub_baiduSamllVideo.getShowDc();
                if(!TextUtils.isEmpty(showDc))
                    TaskExecutor.getInstance().get().execute(new SmallVideoImpressionTask(this, showDc));

                // The flag is set whether or not a show URL existed, so the analytics event also
                // fires only once per item object.
                sub_baiduSamllVideo.setHasAdImpression(true);
                Map<String, String> mCurrentShowNewsValues = new HashMap<>();
                mCurrentShowNewsValues.put("ShowDCType", sub_baiduSamllVideo.getDisplay() + "_baiduSmallVideo");
                Analytics.onShowEvent(context, mCurrentShowNewsValues);
            }

        }else if(items.get(position) instanceof ToutiaoNewsResponse_V2.DataBean){
            // Builds a body of the form {category, params:[{group_id, event_time}]} and a URL
            // signed with a fresh timestamp, nonce and signature from SignUtils plus the item's
            // access token. It then posts both through ToutiaoEventTask on the executor.
            final ToutiaoNewsResponse_V2.DataBean subad_toutiao = (ToutiaoNewsResponse_V2.DataBean)items.get(position);
            if(subad_toutiao.isHasAdImpression()==false){
                try {
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(buildUserShowEvent(subad_toutiao));
                    JSONObject object = new JSONObject();
                    object.put("category", subad_toutiao.getCategory());
                    object.put("params", jsonArray);
                    SearchLog.v("ToutiaoNews", ">>>>>>>>>>userShow title = " + object.toString());
                    long timestamp = SignUtils.getTimestamp();
                    String nonce = SignUtils.getNonce();
                    String signature = SignUtils.getSignature(timestamp, nonce);
                    String userShowUrl = "http://open.snssdk.com/user/action/log/show/v1/?timestamp=" + timestamp  + "&access_token=" + subad_toutiao.getAccess_token()
                            + "&signature=" + signature + "&nonce=" + nonce + "&partner="+SignUtils.PARTNER;
                    TaskExecutor.getInstance().get().execute(new ToutiaoEventTask(this,userShowUrl,object));
                } catch (Exception e) {
                    e.printStackTrace();
                    SearchLog.v("ToutiaoNews", ">>>>>>>>>>userShow err = "+e);
                }

                // The flag is set after the try block even when building the request threw, so the
                // show event is attempted at most once per item object.
                subad_toutiao.setHasAdImpression(true);
            }
        }else if(items.get(position) instanceof BaiduMobBean){
            // No flag is kept for this class. onImpression receives the current row view on every
            // bind, including rebinds of the same item.
            BaiduMobBean subAd = (BaiduMobBean) items.get(position);
            SearchLog.v("BaiduMobCallBack", "onBindViewHolder IBasicCPUData onImpression = "+subAd.getiBasicCPUData().getType());
            subAd.getiBasicCPUData().onImpression(holder.itemView);
        }

        //广告曝光上报
        if(items.get(position).getAdtype()==1){
            // Sends each view-monitor URL after substituting placeholders. URLs containing
            // "ads_log" use the #name# template, and all others use the __NAME__ macro template.
            // Device identifiers are run through StringDigest.digest before insertion, and each
            // request runs as an HttpGetTask.
            if(items.get(position) instanceof TN_YiDianzixunItemBean){
                TN_YiDianzixunItemBean subad=(TN_YiDianzixunItemBean)items.get(position);
                // A null or empty URL list still reaches the flag update below, so the analytics
                // event is logged once and no request is sent.
                if(subad.hasAdImpression==false){
                    Map<String, String> mCurrentShowNewsValues = new HashMap<>();
                    mCurrentShowNewsValues.put("ImpressionAD_yidian", subad.getDisplay() + "_yidian");
                    Analytics.onEvent(context, mCurrentShowNewsValues);
                    List<String> urlS= subad.getViewMonitorUrls();
                    SearchLog.e("luch"+subad.getTitle()+"---"+Thread.currentThread().getName()+",urlS:\n"+urlS);

                    if(urlS!=null&&urlS.size()>0) {
                        for (String url : urlS) {
                            SearchLog.v("luch", ">>>>>>url = " + url);
                            // The timestamp is recomputed for every URL, so two URLs in one list
                            // can carry different seconds. The signature is TokenCrypto.encode
                            // over the secret's digest, then the nonce, then the timestamp,
                            // concatenated. Example: with nonce "n" and timestamp 1000, the
                            // encoded input is digest + "n" + "1000".
                            int now_timestamp = SystemInfo.dateToSeconds(new Date());
                            String nonce = TN_YiDianUtils.nonce;
                            String signature = TokenCrypto.encode(StringDigest.digest("YOUR_APP_SECRET") + nonce + now_timestamp);

                            if (url.contains("ads_log")) {
                                // replace swaps every occurrence of a placeholder. A placeholder
                                // that is absent leaves the URL unchanged, and the idfa and oaId
                                // slots are emptied rather than filled.
                                String adUrl = url.replace("#appid#", "YOUR_APP_ID");
                                adUrl = adUrl.replace("#timestamp#", now_timestamp + "");
                                adUrl = adUrl.replace("#nonce#", nonce);
                                adUrl = adUrl.replace("#secretkey#", signature);
                                adUrl = adUrl.replace("#mac#", SystemInfo.getMacSerial(context));
                                adUrl = adUrl.replace("#imei#", StringDigest.digest(SystemInfo.getImei(context)));
                                adUrl = adUrl.replace("#idfa#", "");
                                adUrl = adUrl.replace("#oaId#", "");
                                // Appended after substitution, so it follows whatever query string
                                // the template already carried.
                                adUrl += "&self_test=true";
                                SearchLog.v("luch", ">>>>>>bind realUrl = " + adUrl);
                                new HttpTaskHelper.HttpGetTask(adUrl, "luch").execute();
                            } else {
                                // Prefers the IP stored under "public_ip". If that is empty, it
                                // falls back to SystemInfo.getIpAddressString, so __IP__ is always
                                // replaced by one of the two.
                                String publicIp = SearchBoxPrefs.getString(context, "public_ip");
                                if (TextUtils.isEmpty(publicIp)) {
                                    publicIp = SystemInfo.getIpAddressString(context);
                                }
                                String adUrl = url.replace("__IP__", publicIp);
                                adUrl = adUrl.replace("__OS__", "0");
                                adUrl = adUrl.replace("__IMEI__", StringDigest.digest(SystemInfo.getImei(context)));
                                // The MAC string goes through removeChar with ':' and is then
                                // uppercased before it replaces __MAC__.
                                adUrl = adUrl.replace("__MAC__", SystemInfo.removeChar(SystemInfo.getMacSerial(context), ':').toUpperCase());
                                adUrl = adUrl.replace("__ANDROIDID__", StringDigest.digest(SystemInfo.getAndroidId(context)));
                                adUrl = adUrl.replace("__TERM__", "");
                                adUrl = adUrl.replace("__IDFA__", "");
                                // Single-argument URLEncoder.encode uses the platform default
                                // charset to encode the fixed app-name string.
                                adUrl = adUrl.replace("__APP__", URLEncoder.encode("\u641c\u5570"));
                                // Both spellings of the Android ID macro are filled with the same
                                // digest, because replace is case-sensitive.
                                adUrl = adUrl.replace("__AndroidID__", StringDigest.digest(SystemInfo.getAndroidId(context)));

                                adUrl += "&self_test=true";
                                SearchLog.v("luch", ">>>>>>>>>>>bind ad2 realUrl  = " + adUrl);
                                new HttpTaskHelper.HttpGetTask(adUrl, "luch").execute();
                            }
                        }
                    }
                    subad.setHasAdImpression(true);
                }

            }else if(items.get(position) instanceof TN_UcNewsArticlesItemBean){
                // The UC report is deferred to a global-layout listener that receives this
                // adapter, the holder, the item and the position. The flag is set now, at bind
                // time rather than when a report goes out, so a later rebind adds no second
                // listener.
                TN_UcNewsArticlesItemBean subad=(TN_UcNewsArticlesItemBean)items.get(position);
                if(subad.hasAdImpression==false){
                    holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new HolderLayoutListener(this,holder,subad,position));
                    subad.setHasAdImpression(true);
                }

            }else if(items.get(position) instanceof ToutiaoNewsResponse_V2.DataBean){
                final ToutiaoNewsResponse_V2.DataBean subad=(ToutiaoNewsResponse_V2.DataBean)items.get(position);
                // Only the share URL is requested here, and only when it is non-empty. The flag is
                // set either way.
                if(subad.hasAdImpression==false){
                    if(!TextUtils.isEmpty(subad.getShare_url()))
                        new HttpTaskHelper.HttpGetTask(subad.getShare_url(),"ToutiaoNews_AD").execute();
                    subad.setHasAdImpression(true);
                }

            }else if(items.get(position) instanceof TN_NativeAds){
                // Nothing is reported for TN_NativeAds in this phase. They still go through the
                // fill phase and the onNativeAdBound callback.
                SearchLog.v("onBindViewHolder", "onBindViewHolder will skip this express ad.");

            }else if(items.get(position) instanceof TN_BaiduNewItemBean.AdsBean){
                // On first bind, logs an AdsShow event valued "baidu_ad_show_" plus the item's
                // source. It then posts the win-notice URLs through the executor when the list is
                // non-empty.
                SearchLog.v("onBindViewHolder", items.get(position).getTitle()+",position:"+position);
                TN_BaiduNewItemBean.AdsBean subad=(TN_BaiduNewItemBean.AdsBean)items.get(position);
                if(subad.isHasAdImpression() ==false){
                    Map<String, String> mCurrentShowNewsValues = new HashMap<>();
                    SearchLog.v("onBindViewHolder", "==setAdImpression===baidu====="+items.get(position).getSource());
                    mCurrentShowNewsValues.put("AdsShow", "baidu_ad_show_"+items.get(position).getSource());
                    Analytics.onEvent(context, mCurrentShowNewsValues);
                    List<String> winNoticeUrlNew=subad.getWinNoticeUrl();
                    if(winNoticeUrlNew!=null&&winNoticeUrlNew.size()>0)
                        TaskExecutor.getInstance().get().execute(new SmallVideoImpressionTask2(this, winNoticeUrlNew));
                    subad.setHasAdImpression(true);
                }
            }
        }
        // Fill phase, keyed by the same display value used to create the holder. Image lists are
        // read by fixed index with no size check, so an item must carry at least one image for
        // most cases and at least three for values 4 and 24. Otherwise get throws
        // IndexOutOfBoundsException.
        switch (getItemViewType(position)) {
            case 2:
                SingleImageHolder singleImageHolder = (SingleImageHolder)holder;
                SingleImageHolder.getTitleView(singleImageHolder).setText(items.get(position).getTitle());
                SingleImageHolder.getSourceView(singleImageHolder).setText(items.get(position).getSource());
                // isVideoSdk selects the loader: true goes to loadImage's themed path, and false
                // to its mode path.
                loadImage(items.get(position).isVideoSdk(),items.get(position).getImages().get(0), SingleImageHolder.getImageView(singleImageHolder));
                bindDislikeButton(SingleImageHolder.getDislikeView(singleImageHolder), items.get(position));
                break;
            case 4:
                TripleImageHolder tripleImageHolder = (TripleImageHolder)holder;
                TripleImageHolder.getTitleView(tripleImageHolder).setText(items.get(position).getTitle());
                TripleImageHolder.getSourceView(tripleImageHolder).setText(items.get(position).getSource());
                // All three slots use the same isVideoSdk flag and take images 0, 1 and 2 in
                // order.
                loadImage(items.get(position).isVideoSdk(),items.get(position).getImages().get(0), TripleImageHolder.getFirstImage(tripleImageHolder));
                loadImage(items.get(position).isVideoSdk(),items.get(position).getImages().get(1), TripleImageHolder.getSecondImage(tripleImageHolder));
                loadImage(items.get(position).isVideoSdk(),items.get(position).getImages().get(2), TripleImageHolder.getThirdImage(tripleImageHolder));
                bindDislikeButton(TripleImageHolder.getDislikeView(tripleImageHolder), items.get(position));
                break;
            case 24:
                TripleImageTitleHolder tripleImageTitleHolder = (TripleImageTitleHolder)holder;
                TripleImageTitleHolder.getTitleView(tripleImageTitleHolder).setText(items.get(position).getTitle());
                TripleImageTitleHolder.getSourceView(tripleImageTitleHolder).setText(items.get(position).getSource());
                loadImage(items.get(position).isVideoSdk(),items.get(position).getImages().get(0), TripleImageTitleHolder.getFirstImage(tripleImageTitleHolder));
                loadImage(items.get(position).isVideoSdk(),items.get(position).getImages().get(1), TripleImageTitleHolder.getSecondImage(tripleImageTitleHolder));
                loadImage(items.get(position).isVideoSdk(),items.get(position).getImages().get(2), TripleImageTitleHolder.getThirdImage(tripleImageTitleHolder));
                bindDislikeButton(TripleImageTitleHolder.getDislikeView(tripleImageTitleHolder), items.get(position));
                break;
            case 19:
                TitleSourceImageHolder titleSourceImageHolder = (TitleSourceImageHolder)holder;
                TitleSourceImageHolder.getTitleView(titleSourceImageHolder).setText(items.get(position).getTitle());
                TitleSourceImageHolder.getSourceView(titleSourceImageHolder).setText(items.get(position).getSource());
                loadImage(items.get(position).isVideoSdk(),items.get(position).getImages().get(0), TitleSourceImageHolder.getImageView(titleSourceImageHolder));
                bindDislikeButton(TitleSourceImageHolder.getDislikeView(titleSourceImageHolder), items.get(position));
                break;
            // The count row depends on the item class. For the YiDian, UC, Toutiao and BaiduMob
            // classes, the count is the image list size and the bottom layout shows only above one
            // image. For example, 3 images shows "3" and 1 image hides the row.
            case 8:
                MultiImageCountHolder multiImageCountHolder = (MultiImageCountHolder)holder;
                MultiImageCountHolder.getTitleView(multiImageCountHolder).setText(items.get(position).getTitle());
                MultiImageCountHolder.getSourceView(multiImageCountHolder).setText(items.get(position).getSource());
                String imageCount;
                if (items.get(position) instanceof TN_YiDianzixunItemBean) {
                    loadImage(true,items.get(position).getImages().get(0), MultiImageCountHolder.getImageView(multiImageCountHolder));
                    imageCount = String.valueOf(items.get(position).getImages().size());
                    MultiImageCountHolder.getImageCountView(multiImageCountHolder).setText(imageCount);
                    MultiImageCountHolder.getBottomLayout(multiImageCountHolder).setVisibility(items.get(position).getImages().size() > 1 ? View.VISIBLE : View.GONE);
                    bindDislikeButton(MultiImageCountHolder.getDislikeView(multiImageCountHolder), items.get(position));
                } else if (items.get(position) instanceof TN_UcNewsArticlesItemBean) {
                    loadImage(true,items.get(position).getImages().get(0), MultiImageCountHolder.getImageView(multiImageCountHolder));
                    imageCount = String.valueOf(items.get(position).getImages().size());
                    MultiImageCountHolder.getImageCountView(multiImageCountHolder).setText(imageCount);
                    MultiImageCountHolder.getBottomLayout(multiImageCountHolder).setVisibility(items.get(position).getImages().size() > 1 ? View.VISIBLE : View.GONE);
                    bindDislikeButton(MultiImageCountHolder.getDislikeView(multiImageCountHolder), items.get(position));
                } else if (items.get(position) instanceof ToutiaoNewsResponse_V2.DataBean) {
                    loadImage(true,items.get(position).getImages().get(0), MultiImageCountHolder.getImageView(multiImageCountHolder));
                    imageCount = String.valueOf(items.get(position).getImages().size());
                    MultiImageCountHolder.getImageCountView(multiImageCountHolder).setText(imageCount);
                    MultiImageCountHolder.getBottomLayout(multiImageCountHolder).setVisibility(items.get(position).getImages().size() > 1 ? View.VISIBLE : View.GONE);
                    bindDislikeButton(MultiImageCountHolder.getDislikeView(multiImageCountHolder), items.get(position));
                }else if (items.get(position) instanceof BaiduMobBean) {
                    BaiduMobBean subad = (BaiduMobBean) items.get(position);
                    loadImage(true,subad.getImageUrl(), MultiImageCountHolder.getImageView(multiImageCountHolder));
                    imageCount = String.valueOf(items.get(position).getImages().size());
                    MultiImageCountHolder.getImageCountView(multiImageCountHolder).setText(imageCount);
                    MultiImageCountHolder.getBottomLayout(multiImageCountHolder).setVisibility(items.get(position).getImages().size() > 1 ? View.VISIBLE : View.GONE);
                    bindDislikeButton(MultiImageCountHolder.getDislikeView(multiImageCountHolder), items.get(position));
                } else {
                    TN_BaiduImageItem item = (TN_BaiduImageItem) items.get(position);
                    String colImageCount = context.getResources().getString(2131821953, item.getColImageCount() + "");
                    MultiImageCountHolder.getImageCountView(multiImageCountHolder).setText(colImageCount);
                    loadImage(true,items.get(position).getImages().get(0), MultiImageCountHolder.getImageView(multiImageCountHolder));
                    bindDislikeButton(MultiImageCountHolder.getDislikeView(multiImageCountHolder), items.get(position));
                }
                break;
            case 12:
                VideoTimeHolder videoTimeHolder = (VideoTimeHolder)holder;
                VideoTimeHolder.getTitleView(videoTimeHolder).setText(items.get(position).getTitle());
                VideoTimeHolder.getSourceView(videoTimeHolder).setText(items.get(position).getSource());
                // The duration text is set first and then hidden along with the play icon when
                // isVideo() is false, so non-video rows show neither.
                VideoTimeHolder.getDurationView(videoTimeHolder).setText(items.get(position).getVideoTime());
                loadImage(items.get(position).isVideoSdk(),items.get(position).getImages().get(0), VideoTimeHolder.getImageView(videoTimeHolder));
                VideoTimeHolder.getPlayIconView(videoTimeHolder).setVisibility(items.get(position).isVideo() ? View.VISIBLE : View.GONE);
                VideoTimeHolder.getDurationView(videoTimeHolder).setVisibility(items.get(position).isVideo() ? View.VISIBLE : View.GONE);
                bindDislikeButton(VideoTimeHolder.getDislikeView(videoTimeHolder), items.get(position));
                break;
            case 13:
                VideoDurationHolder videoDurationHolder = (VideoDurationHolder)holder;
                VideoDurationHolder.getTitleView(videoDurationHolder).setText(items.get(position).getTitle());
                VideoDurationHolder.getSourceView(videoDurationHolder).setText(items.get(position).getSource());
                VideoDurationHolder.getDurationView(videoDurationHolder).setText(items.get(position).getVideoTime());
                loadImage(items.get(position).isVideoSdk(),items.get(position).getImages().get(0), VideoDurationHolder.getImageView(videoDurationHolder));
                VideoDurationHolder.getPlayIconView(videoDurationHolder).setVisibility(items.get(position).isVideo() ? View.VISIBLE : View.GONE);
                VideoDurationHolder.getDurationView(videoDurationHolder).setVisibility(items.get(position).isVideo() ? View.VISIBLE : View.GONE);
                bindDislikeButton(VideoDurationHolder.getDislikeView(videoDurationHolder), items.get(position));
                break;
            // The native ad supplies its own view, which is hosted inside the row container.
            case 22:
                NativeAdSourceHolder nativeAdSourceHolder = (NativeAdSourceHolder)holder;
                TN_NativeAds nativeAd = (TN_NativeAds)items.get(position);
                NativeAdSourceHolder.getTitleView(nativeAdSourceHolder).setText(items.get(position).getTitle());
                NativeAdSourceHolder.getSourceView(nativeAdSourceHolder).setText(items.get(position).getSource());
                // The ad view is attached only when it has no parent, because addView throws
                // IllegalStateException for a view already inside another parent. removeAllViews
                // first clears the previous ad from a recycled container.
                if (nativeAd.getView() != null && nativeAd.getView().getParent() == null) {
                    NativeAdSourceHolder.getAdContainer(nativeAdSourceHolder).removeAllViews();
                    NativeAdSourceHolder.getAdContainer(nativeAdSourceHolder).addView(nativeAd.getView());
                }
                bindDislikeButton(NativeAdSourceHolder.getDislikeView(nativeAdSourceHolder), items.get(position));
                break;
            case 26:
                NativeAdTitleHolder nativeAdTitleHolder = (NativeAdTitleHolder)holder;
                TN_NativeAds nativeAds = (TN_NativeAds)items.get(position);
                NativeAdTitleHolder.getTitleView(nativeAdTitleHolder).setText(items.get(position).getTitle());
                if (nativeAds.getView() != null && nativeAds.getView().getParent() == null) {
                    NativeAdTitleHolder.getAdContainer(nativeAdTitleHolder).removeAllViews();
                    NativeAdTitleHolder.getAdContainer(nativeAdTitleHolder).addView(nativeAds.getView());
                }
                // The dislike visibility and click go to the holder's imageView, which is found
                // under the same id used for dislikeView in the other holders.
                bindDislikeButton(NativeAdTitleHolder.getImageView(nativeAdTitleHolder), items.get(position));
                break;
            case 21:
                NativeAdFrameHolder nativeAdFrameHolder = (NativeAdFrameHolder)holder;
                TN_NativeAds nativeAd2 = (TN_NativeAds)items.get(position);
                // Both branches set the horizontal padding explicitly, because a recycled
                // container may still hold the padding from a different ad source. Top and bottom
                // padding are kept as they are.
                if (nativeAd2.getNativeAdsResponse().getAdSource() == AdSource.KUAISHOU) {
                    int padding = context.getResources().getDimensionPixelOffset(2131165961);
                    NativeAdFrameHolder.getAdContainer(nativeAdFrameHolder).setPadding(padding, NativeAdFrameHolder.getAdContainer(nativeAdFrameHolder).getPaddingTop(),
                            padding, NativeAdFrameHolder.getAdContainer(nativeAdFrameHolder).getPaddingBottom());
                } else {
                    NativeAdFrameHolder.getAdContainer(nativeAdFrameHolder).setPadding(0, NativeAdFrameHolder.getAdContainer(nativeAdFrameHolder).getPaddingTop(),
                            0, NativeAdFrameHolder.getAdContainer(nativeAdFrameHolder).getPaddingBottom());
                }
                // This case binds no dislike button. The row shows only the ad view and its
                // container padding.
                if (nativeAd2.getView() != null && nativeAd2.getView().getParent() == null) {
                    NativeAdFrameHolder.getAdContainer(nativeAdFrameHolder).removeAllViews();
                    SearchLog.e("Searchbox", ">>>>>>native ads add View!!!!!!!!!");
                    NativeAdFrameHolder.getAdContainer(nativeAdFrameHolder).addView(nativeAd2.getView());
                }
                break;
            // Only the title is set. There is no image and no dislike button for this type.
            case 16:
                TitleOnlyHolder.getTitleView((TitleOnlyHolder)holder).setText(items.get(position).getTitle());
                break;
            case 17:
                VideoPlayHolder videoPlayHolder = (VideoPlayHolder)holder;
                VideoPlayHolder.getTitleView(videoPlayHolder).setText(items.get(position).getTitle());
                VideoPlayHolder.getSourceView(videoPlayHolder).setText(items.get(position).getSource());
                VideoPlayHolder.getPlayCountView(videoPlayHolder).setText(items.get(position).getPlayCounts());
                // The mode loader is used here whatever the item's isVideoSdk returns.
                loadImage(false,items.get(position).getImages().get(0), VideoPlayHolder.getImageView(videoPlayHolder));
                bindDislikeButton(VideoPlayHolder.getDislikeView(videoPlayHolder), items.get(position));
                break;
            case 18:
                ImageTitleHolder imageTitleHolder = (ImageTitleHolder)holder;
                ImageTitleHolder.getTitleView(imageTitleHolder).setText(items.get(position).getTitle());
                loadImage(false,items.get(position).getImages().get(0), ImageTitleHolder.getLeftImage(imageTitleHolder));
                // rightImage is looked up under the dislike id, so it acts as the dislike button
                // and receives no picture.
                bindDislikeButton(ImageTitleHolder.getRightImage(imageTitleHolder), items.get(position));
                break;
            case 23:
                TitleDualImageHolder titleDualImageHolder = (TitleDualImageHolder)holder;
                TitleDualImageHolder.getTitleView(titleDualImageHolder).setText(items.get(position).getTitle());
                loadImage(false,items.get(position).getImages().get(0), TitleDualImageHolder.getLeftImage(titleDualImageHolder));
                bindDislikeButton(TitleDualImageHolder.getRightImage(titleDualImageHolder), items.get(position));
                break;
            case 25:
                TitleSourceSmallImageHolder titleSourceSmallImageHolder = (TitleSourceSmallImageHolder)holder;
                TitleSourceSmallImageHolder.getTitleView(titleSourceSmallImageHolder).setText(items.get(position).getTitle());
                TitleSourceSmallImageHolder.getSourceView(titleSourceSmallImageHolder).setText(items.get(position).getSource());
                loadImage(items.get(position).isVideoSdk(),items.get(position).getImages().get(0), TitleSourceSmallImageHolder.getImageView(titleSourceSmallImageHolder));
                bindDislikeButton(TitleSourceSmallImageHolder.getDislikeView(titleSourceSmallImageHolder), items.get(position));
                break;
            // Requires a TN_TallalixNovelItem at this position, since the cast fails for any other
            // class. Novel rows get no dislike button.
            case 20:
                NovelHolder novelHolder = (NovelHolder)holder;
                TN_TallalixNovelItem novelItem = (TN_TallalixNovelItem)items.get(position);
                NovelHolder.getNameView(novelHolder).setText(novelItem.getName());
                NovelHolder.getBriefView(novelHolder).setText(novelItem.getBrief());
                NovelHolder.getCategoryView(novelHolder).setText(novelItem.getCategory_name());
                NovelHolder.getAuthorView(novelHolder).setText(novelItem.getAuthor());
                loadImage(novelItem.isVideoSdk(),novelItem.getCover(), NovelHolder.getCoverView(novelHolder));
                break;
            // Reached for every unmatched display value and paired with DefaultHolder from
            // onCreateViewHolder. Its imageView is the dislike button.
            default:
                DefaultHolder imageTextHolder = (DefaultHolder)holder;
                DefaultHolder.getTitleView(imageTextHolder).setText(items.get(position).getTitle());
                DefaultHolder.getSourceView(imageTextHolder).setText(items.get(position).getSource());
                bindDislikeButton(DefaultHolder.getImageView(imageTextHolder), items.get(position));
                break;
        }
        // Native ads skip the row click listener and hand the holder and ad response to the
        // listener instead. If no listener is set, a native-ad row gets neither.
        if (items.get(position) instanceof TN_NativeAds) {
            if (itemListener != null) {
                TN_NativeAds newsNativeAd = (TN_NativeAds)items.get(position);
                this.itemListener.onNativeAdBound(holder, newsNativeAd.getNativeAdsResponse());
            }
        } else {
            // The click listener reads the holder's position when clicked, so a shifted row opens
            // its own item.
            holder.itemView.setOnClickListener(new NewsItemClickListener(this,position,holder));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The display value is used unchanged as the view type, so it must be one of the codes
        // handled in onCreateViewHolder or fall back to the default layout.
        return items.get(position).getDisplay();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the element itself, not a copy. Throws for an index outside the list.
     */
    public Object getItem(int pos){
        return items.get(pos);
    }

    /**
     * An out-of-range pos makes items.remove throw before any notification, and the catch logs it,
     * so the list and view stay unchanged.
     */
    public void removeItem(int pos) {
        try {
            items.remove(pos);
            FeedAdapter.this.notifyItemRemoved(pos);
            // Rebinds every row after the removed one. Example: 10 items, remove at 3; 9 remain and
            // rows 3..8 (count 6) are rebound.
            FeedAdapter.this.notifyItemRangeChanged(pos, items.size() - pos);
        } catch (Exception e) {
            SearchLog.e("removeItem err:"+e.toString());
        }
    }

    public List<BaseItem> getItems() {
        return items;
    }

    /**
     * Uses a raw List, so elements are not type-checked here. A non-BaseItem element fails later,
     * when bind casts it. Example: 5 items plus a list of 3 notifies an insert of 3 rows starting
     * at 5.
     */
    public void appendItems(List list) {
        int oldItemCount = items.size();
        items.addAll(list);
        notifyItemRangeInserted(oldItemCount, list.size());
    }

    //在position处插入list后，只保留前 list.size() 条数据
    public void insertItems(List list, int position) {
        // addAll at position, then removal from the end until list.size() elements remain.
        // Example: 10 shown, a list of 3 at position 2 gives [o0, o1, n0, n1, n2, o2 … o9].
        // Trimming keeps [o0, o1, n0], then rows 3..9 are notified removed and row 2 changed
        // (min(10, 3) - 2 = 1).
        int oldCnt = list.size();
        int shownCnt = this.items.size();
        this.items.addAll(position, list);
        if (this.items.size() > oldCnt) {
            for (int i = this.items.size() - 1; i >= oldCnt; i--) {
                this.items.remove(i);
            }
        }
        // Example: 10 rows shown and a list of 3 at 0 removes rows 3..9 and changes rows 0..2; with
        // 0 rows shown the 3 are inserted.
        if (shownCnt > oldCnt) {
            notifyItemRangeRemoved(oldCnt, shownCnt - oldCnt);
        } else {
            notifyItemRangeInserted(shownCnt, oldCnt - shownCnt);
        }
        // Math.max keeps the count from going negative when position lies past the kept rows.
        // Example: 3 kept rows with position 5 gives a count of 0.
        notifyItemRangeChanged(position, Math.max(0, Math.min(shownCnt, oldCnt) - position));
    }

    /**
     * Shows the button only for the listed item classes whose isShowDislick() is true, and hides
     * it for every other class. The click listener is attached in every case, including when the
     * view is hidden, so a recycled view always points at the current item.
     */
    public void bindDislikeButton(View view, BaseItem item) {
        if (item instanceof TN_BaiduNewsItem) {
            view.setVisibility(((TN_BaiduNewsItem)item).isShowDislick() ? View.VISIBLE : View.GONE);
        } else if (item instanceof TN_BaiduVideoItem) {
            view.setVisibility(((TN_BaiduVideoItem)item).isShowDislick() ? View.VISIBLE : View.GONE);
        } else if (item instanceof TN_BaiduNewItemBean.AdsBean) {
            view.setVisibility(item.isShowDislick() ? View.VISIBLE : View.GONE);
        } else if (item instanceof TN_BaiduImageItem) {
            view.setVisibility(((TN_BaiduImageItem)item).isShowDislick() ? View.VISIBLE : View.GONE);
        }
        else if (item instanceof TN_BaiduSmallVideoItem) {
            view.setVisibility(((TN_BaiduSmallVideoItem)item).isShowDislick() ? View.VISIBLE : View.GONE);
        }else if (item instanceof TN_YiDianzixunItemBean) {
            view.setVisibility(((TN_YiDianzixunItemBean) item).isShowDislick() ? View.VISIBLE : View.GONE);
        }else if (item instanceof TN_UcNewsArticlesItemBean) {
            view.setVisibility(((TN_UcNewsArticlesItemBean) item).isShowDislick() ? View.VISIBLE : View.GONE);
        }else if(item instanceof TN_NativeAds){
            view.setVisibility(((TN_NativeAds)item).isShowDislick() ? View.VISIBLE : View.GONE);
        }else if (item instanceof ToutiaoNewsResponse_V2.DataBean){
            view.setVisibility(((ToutiaoNewsResponse_V2.DataBean)item).isShowDislick() ? View.VISIBLE : View.GONE);
        }else if (item instanceof BaiduMobBean){
            view.setVisibility(((BaiduMobBean)item).isShowDislick() ? View.VISIBLE : View.GONE);
        }
        else {
            view.setVisibility(View.GONE);
        }
        view.setOnClickListener(new FeedDislikeClickListener(this, item));
    }

    /**
     * isNews picks the themed loader when true and the mode loader when false. Both receive the
     * adapter-wide lazy-load flag and this adapter's context.
     */
    public final void loadImage(boolean isNews,String url, ImageView imageView) {
        if(isNews){
            ImageLoaderHelper.loadImageByTheme(imageLazyLoad, context, url, imageView);
        }else{
            ImageLoaderHelper.loadImageByMode(imageLazyLoad, context, url, imageView);
        }
    }

    /**
     * Uses the list's equals-based indexOf, so the result is -1 when the item is absent.
     */
    public int indexOfItem(Object item) {
        return items.indexOf(item);
    }

    /**
     * With loadMoreLayout 2, pos is counted back from the end. Example: 20 items and pos 5 gives
     * index 16, the list grows to 21, and rows 16..20 (5 rows) are marked changed. Any other
     * layout inserts at index 1. An invalid index throws inside the try and is only logged,
     * leaving the list unchanged.
     */
    public void addAdsItem(BaseItem item, int pos, int loadMoreLayout) {
        try {
            if (loadMoreLayout == 2) {
                pos = items.size() - pos + 1;
                items.add(pos, item);//下一个普通 item所在位置 = 末尾 - 加载更多 + 1
                notifyItemInserted(pos);
                notifyItemChanged(items.size());
                notifyItemRangeChanged(pos, items.size() - pos);
            } else {
                pos = 1;
                items.add(pos, item);
                notifyItemInserted(pos);
                notifyItemChanged(items.size());
                notifyItemRangeChanged(pos, items.size() - pos);
            }
        } catch (Exception e) {
            SearchLog.e("addAdsItem err:" + e.toString());
        }
    }

    /**
     * Like addAdsItem, but adPos replaces the fixed offset. Example: 20 items, pos 5, adPos 2 with
     * loadMoreLayout 2 inserts at 20 - 5 + 2 = 17. Otherwise the item goes directly at adPos.
     */
    public void addAdsItemAt(BaseItem item, int pos, int adPos, int loadMoreLayout) {
        try {
            if (loadMoreLayout == 2) {
                pos = items.size() - pos + adPos;
                SearchLog.e("addAdsItem", ">>>>>>>native startPos:"+pos);
                items.add(pos, item);
                notifyItemInserted(pos);
                notifyItemChanged(items.size());
                notifyItemRangeChanged(pos, items.size() - pos);
            } else {
                pos = adPos;
                items.add(pos, item);
                notifyItemInserted(pos);
                notifyItemChanged(items.size());
                notifyItemRangeChanged(pos, items.size() - 1);
            }
        } catch (Exception e) {
            SearchLog.e("addAdsItem err:" + e.toString());
        }
    }

    /**
     * event_time is whole seconds, from currentTimeMillis divided by 1000. If a put throws
     * JSONException, the object returned holds only the fields added before the failure.
     */
    public final JSONObject buildUserShowEvent(ToutiaoNewsResponse_V2.DataBean item) {
        JSONObject object = new JSONObject();
        try {
            object.put("group_id",item.getGroup_id());
            object.put("event_time",System.currentTimeMillis()/1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.d("ToutiaoNews", new String[]{">>>>>>>>>UserShow = "+object.toString()});
        return object;
    }

    /**
     * Must be called before any UC impression layout callback reaches isItemVisibleOnScreen, which
     * reads this field.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Caches title, source, picture and dislike views once at construction, so bind does no
     * lookups. Binding reads them through the static getters, which take the holder as an
     * argument.
     */
    public static class TitleSourceImageHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView sourceView;
        public ImageView imageView;
        public ImageView dislikeView;

        public TitleSourceImageHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title);
            sourceView = (TextView) view.findViewById(2131299107);
            imageView = (ImageView) view.findViewById(2131296445);
            dislikeView = (ImageView) view.findViewById(2131296823);
        }

        public static TextView getTitleView(TitleSourceImageHolder holder) {
            return holder.titleView;
        }

        public static TextView getSourceView(TitleSourceImageHolder holder) {
            return holder.sourceView;
        }

        public static ImageView getImageView(TitleSourceImageHolder holder) {
            return holder.imageView;
        }

        public static ImageView getDislikeView(TitleSourceImageHolder holder) {
            return holder.dislikeView;
        }
    }

    /**
     * Looks up the same ids as VideoDurationHolder. The two differ only in the layout inflated for
     * view types 12 and 13.
     */
    public static class VideoTimeHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView durationView;
        public TextView sourceView;
        public ImageView imageView;
        public ImageView playIconView;
        public ImageView dislikeView;

        public VideoTimeHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(2131299272);
            durationView = (TextView) view.findViewById(2131299271);
            sourceView = (TextView) view.findViewById(2131299270);
            imageView = (ImageView) view.findViewById(2131299268);
            playIconView = (ImageView) view.findViewById(2131300085);
            dislikeView = (ImageView) view.findViewById(2131296823);
        }

        public static TextView getTitleView(VideoTimeHolder holder) {
            return holder.titleView;
        }

        public static TextView getSourceView(VideoTimeHolder holder) {
            return holder.sourceView;
        }

        public static TextView getDurationView(VideoTimeHolder holder) {
            return holder.durationView;
        }

        public static ImageView getImageView(VideoTimeHolder holder) {
            return holder.imageView;
        }

        public static ImageView getPlayIconView(VideoTimeHolder holder) {
            return holder.playIconView;
        }

        public static ImageView getDislikeView(VideoTimeHolder holder) {
            return holder.dislikeView;
        }
    }

    /**
     * Created for view type 13. Its fields and getters mirror VideoTimeHolder, and bind toggles
     * playIconView and durationView together on isVideo().
     */
    public static class VideoDurationHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView durationView;
        public TextView sourceView;
        public ImageView imageView;
        public ImageView playIconView;
        public ImageView dislikeView;

        public VideoDurationHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(2131299272);
            durationView = (TextView) view.findViewById(2131299271);
            sourceView = (TextView) view.findViewById(2131299270);
            imageView = (ImageView) view.findViewById(2131299268);
            playIconView = (ImageView) view.findViewById(2131300085);
            dislikeView = (ImageView) view.findViewById(2131296823);
        }

        public static TextView getTitleView(VideoDurationHolder holder) {
            return holder.titleView;
        }

        public static TextView getSourceView(VideoDurationHolder holder) {
            return holder.sourceView;
        }

        public static TextView getDurationView(VideoDurationHolder holder) {
            return holder.durationView;
        }

        public static ImageView getImageView(VideoDurationHolder holder) {
            return holder.imageView;
        }

        public static ImageView getPlayIconView(VideoDurationHolder holder) {
            return holder.playIconView;
        }

        public static ImageView getDislikeView(VideoDurationHolder holder) {
            return holder.dislikeView;
        }
    }

    /**
     * bottomLayout wraps the image count and is shown or hidden by bind from the image list size
     * for most item classes.
     */
    public static class MultiImageCountHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView sourceView;
        public ImageView imageView;
        public ImageView dislikeView;
        public TextView imageCountView;
        public LinearLayout bottomLayout;

        public MultiImageCountHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title);
            sourceView = (TextView) view.findViewById(2131299107);
            imageView = (ImageView) view.findViewById(2131298350);
            dislikeView = (ImageView) view.findViewById(2131296823);
            imageCountView = (TextView) view.findViewById(2131297194);
            bottomLayout = (LinearLayout) view.findViewById(2131296731);
        }

        public static TextView getTitleView(MultiImageCountHolder holder) {
            return holder.titleView;
        }

        public static TextView getSourceView(MultiImageCountHolder holder) {
            return holder.sourceView;
        }

        public static ImageView getImageView(MultiImageCountHolder holder) {
            return holder.imageView;
        }

        public static TextView getImageCountView(MultiImageCountHolder holder) {
            return holder.imageCountView;
        }

        public static LinearLayout getBottomLayout(MultiImageCountHolder holder) {
            return holder.bottomLayout;
        }

        public static ImageView getDislikeView(MultiImageCountHolder holder) {
            return holder.dislikeView;
        }
    }

    /**
     * Holds three picture slots that bind fills from image indices 0, 1 and 2. It shares its ids
     * with TripleImageTitleHolder, which is created for view type 24.
     */
    public static class TripleImageHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView sourceView;
        public ImageView firstImage;
        public ImageView secondImage;
        public ImageView thirdImage;
        public ImageView dislikeView;

        public TripleImageHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title);
            sourceView = (TextView) view.findViewById(2131299107);
            firstImage = (ImageView) view.findViewById(2131298351);
            secondImage = (ImageView) view.findViewById(2131298352);
            thirdImage = (ImageView) view.findViewById(2131298353);
            dislikeView = (ImageView) view.findViewById(2131296823);
        }

        public static ImageView getSecondImage(TripleImageHolder holder) {
            return holder.secondImage;
        }

        public static ImageView getThirdImage(TripleImageHolder holder) {
            return holder.thirdImage;
        }

        public static ImageView getDislikeView(TripleImageHolder holder) {
            return holder.dislikeView;
        }

        public static TextView getTitleView(TripleImageHolder holder) {
            return holder.titleView;
        }

        public static TextView getSourceView(TripleImageHolder holder) {
            return holder.sourceView;
        }

        public static ImageView getFirstImage(TripleImageHolder holder) {
            return holder.firstImage;
        }
    }

    /**
     * Holder for view type 2: title, source, one picture and the dislike button.
     */
    public static class SingleImageHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView sourceView;
        public ImageView imageView;
        public ImageView dislikeView;

        public SingleImageHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title);
            sourceView = (TextView) view.findViewById(2131299107);
            imageView = (ImageView) view.findViewById(2131298350);
            dislikeView = (ImageView) view.findViewById(2131296823);
        }

        public static TextView getTitleView(SingleImageHolder holder) {
            return holder.titleView;
        }

        public static TextView getSourceView(SingleImageHolder holder) {
            return holder.sourceView;
        }

        public static ImageView getImageView(SingleImageHolder holder) {
            return holder.imageView;
        }

        public static ImageView getDislikeView(SingleImageHolder holder) {
            return holder.dislikeView;
        }
    }

    /**
     * Created for view type 24. It looks up the same ids as TripleImageHolder, so the two types
     * differ only in the inflated layout.
     */
    public static class TripleImageTitleHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView sourceView;
        public ImageView firstImage;
        public ImageView secondImage;
        public ImageView thirdImage;
        public ImageView dislikeView;

        public TripleImageTitleHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title);
            sourceView = (TextView) view.findViewById(2131299107);
            firstImage = (ImageView) view.findViewById(2131298351);
            secondImage = (ImageView) view.findViewById(2131298352);
            thirdImage = (ImageView) view.findViewById(2131298353);
            dislikeView = (ImageView) view.findViewById(2131296823);
        }

        public static TextView getTitleView(TripleImageTitleHolder holder) {
            return holder.titleView;
        }

        public static TextView getSourceView(TripleImageTitleHolder holder) {
            return holder.sourceView;
        }

        public static ImageView getFirstImage(TripleImageTitleHolder holder) {
            return holder.firstImage;
        }

        public static ImageView getSecondImage(TripleImageTitleHolder holder) {
            return holder.secondImage;
        }

        public static ImageView getThirdImage(TripleImageTitleHolder holder) {
            return holder.thirdImage;
        }

        public static ImageView getDislikeView(TripleImageTitleHolder holder) {
            return holder.dislikeView;
        }
    }

    /**
     * Private because only this adapter creates it, for view type 16. It holds just the title
     * view.
     */
    private static class TitleOnlyHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleOnlyHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(2131299229);
        }

        public static TextView getTitleView(TitleOnlyHolder holder) {
            return holder.titleView;
        }
    }

    /**
     * playCountView shows getPlayCounts() directly as text, and imageView is filled through the
     * mode loader only.
     */
    public static class VideoPlayHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView playCountView;
        public TextView sourceView;
        public ImageView imageView;
        public ImageView dislikeView;

        public VideoPlayHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(2131299272);
            playCountView = (TextView) view.findViewById(2131300087);
            sourceView = (TextView) view.findViewById(2131299270);
            imageView = (ImageView) view.findViewById(2131300091);
            dislikeView = (ImageView) view.findViewById(2131296823);
        }

        public static TextView getTitleView(VideoPlayHolder holder) {
            return holder.titleView;
        }

        public static TextView getSourceView(VideoPlayHolder holder) {
            return holder.sourceView;
        }

        public static TextView getPlayCountView(VideoPlayHolder holder) {
            return holder.playCountView;
        }

        public static ImageView getImageView(VideoPlayHolder holder) {
            return holder.imageView;
        }

        public static ImageView getDislikeView(VideoPlayHolder holder) {
            return holder.dislikeView;
        }
    }

    /**
     * Despite its name, rightImage is found under the dislike id and is used only as the dislike
     * button.
     */
    public static class ImageTitleHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView leftImage;
        public ImageView rightImage;

        public ImageTitleHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(2131299097);
            leftImage = (ImageView) view.findViewById(2131299095);
            rightImage = (ImageView) view.findViewById(2131296823);
        }

        public static TextView getTitleView(ImageTitleHolder holder) {
            return holder.titleView;
        }

        public static ImageView getLeftImage(ImageTitleHolder holder) {
            return holder.leftImage;
        }

        public static ImageView getRightImage(ImageTitleHolder holder) {
            return holder.rightImage;
        }
    }

    /**
     * Same ids as ImageTitleHolder, used for view type 23. Again rightImage acts as the dislike
     * button.
     */
    public static class TitleDualImageHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView leftImage;
        public ImageView rightImage;

        public TitleDualImageHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(2131299097);
            leftImage = (ImageView) view.findViewById(2131299095);
            rightImage = (ImageView) view.findViewById(2131296823);
        }

        public static TextView getTitleView(TitleDualImageHolder holder) {
            return holder.titleView;
        }

        public static ImageView getLeftImage(TitleDualImageHolder holder) {
            return holder.leftImage;
        }

        public static ImageView getRightImage(TitleDualImageHolder holder) {
            return holder.rightImage;
        }
    }

    /**
     * Uses the video-layout ids for title, source and picture, so it shares its lookups with
     * VideoTimeHolder.
     */
    public static class TitleSourceSmallImageHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView sourceView;
        public ImageView imageView;
        public ImageView dislikeView;

        public TitleSourceSmallImageHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(2131299272);
            sourceView = (TextView) view.findViewById(2131299270);
            imageView = (ImageView) view.findViewById(2131299268);
            dislikeView = (ImageView) view.findViewById(2131296823);
        }

        public static TextView getTitleView(TitleSourceSmallImageHolder holder) {
            return holder.titleView;
        }

        public static TextView getSourceView(TitleSourceSmallImageHolder holder) {
            return holder.sourceView;
        }

        public static ImageView getImageView(TitleSourceSmallImageHolder holder) {
            return holder.imageView;
        }

        public static ImageView getDislikeView(TitleSourceSmallImageHolder holder) {
            return holder.dislikeView;
        }
    }

    /**
     * The fallback holder for unknown view types. Its imageView is found under the dislike id and
     * is the only view bindDislikeButton changes here.
     */
    public static class DefaultHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView sourceView;
        public ImageView imageView;

        public DefaultHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title);
            sourceView = (TextView) view.findViewById(2131299107);
            imageView = (ImageView) view.findViewById(2131296823);
        }

        public static TextView getTitleView(DefaultHolder holder) {
            return holder.titleView;
        }

        public static TextView getSourceView(DefaultHolder holder) {
            return holder.sourceView;
        }

        public static ImageView getImageView(DefaultHolder holder) {
            return holder.imageView;
        }
    }

    /**
     * Holds the name, author, cover, brief and category views. They are filled only from a
     * TN_TallalixNovelItem.
     */
    public static class NovelHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView authorView;
        public ImageView coverView;
        public TextView briefView;
        public TextView categoryView;

        public NovelHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(2131298515);
            authorView = (TextView) view.findViewById(2131298500);
            coverView = (ImageView) view.findViewById(2131298437);
            briefView = (TextView) view.findViewById(2131298394);
            categoryView = (TextView) view.findViewById(2131298398);
        }

        public static TextView getNameView(NovelHolder holder) {
            return holder.nameView;
        }


        public static TextView getBriefView(NovelHolder holder) {
            return holder.briefView;
        }


        public static TextView getCategoryView(NovelHolder holder) {
            return holder.categoryView;
        }


        public static TextView getAuthorView(NovelHolder holder) {
            return holder.authorView;
        }


        public static ImageView getCoverView(NovelHolder holder) {
            return holder.coverView;
        }
    }

    /**
     * A FrameLayout host whose horizontal padding is reset on each bind before the native ad view
     * is attached.
     */
    public static class NativeAdFrameHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;

        public NativeAdFrameHolder(View view) {
            super(view);
            adContainer = (FrameLayout) view.findViewById(2131298321);
        }

        public static FrameLayout getAdContainer(NativeAdFrameHolder holder) {
            return holder.adContainer;
        }
    }

    /**
     * adContainer is a RelativeLayout that receives the native ad's own view, next to the title
     * and source text.
     */
    public static class NativeAdSourceHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView sourceView;
        public RelativeLayout adContainer;
        public ImageView dislikeView;

        public NativeAdSourceHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(2131299272);
            sourceView = (TextView) view.findViewById(2131299270);
            adContainer = (RelativeLayout) view.findViewById(2131299269);
            dislikeView = (ImageView) view.findViewById(2131296823);
        }

        public static TextView getTitleView(NativeAdSourceHolder holder) {
            return holder.titleView;
        }

        public static TextView getSourceView(NativeAdSourceHolder holder) {
            return holder.sourceView;
        }

        public static RelativeLayout getAdContainer(NativeAdSourceHolder holder) {
            return holder.adContainer;
        }

        public static ImageView getDislikeView(NativeAdSourceHolder holder) {
            return holder.dislikeView;
        }
    }

    /**
     * The host for title-only native ads. imageView is found under the dislike id and serves as
     * the dislike button.
     */
    public static class NativeAdTitleHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RelativeLayout adContainer;
        public ImageView imageView;

        public NativeAdTitleHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(2131299097);
            adContainer = (RelativeLayout) view.findViewById(2131299096);
            imageView = (ImageView) view.findViewById(2131296823);
        }

        public static TextView getTitleView(NativeAdTitleHolder holder) {
            return holder.titleView;
        }

        public static ImageView getImageView(NativeAdTitleHolder holder) {
            return holder.imageView;
        }

        public static RelativeLayout getAdContainer(NativeAdTitleHolder holder) {
            return holder.adContainer;
        }
    }

    /**
     * A static entry point that delegates to isItemVisibleOnScreen on the given adapter.
     */
    public static boolean isItemVisible(FeedAdapter feedAdapter,View itemView2){
        return feedAdapter.isItemVisibleOnScreen(itemView2);
    }

    /**
     * Returns the same field as getListener, and may be null.
     */
    public static ItemActionListener getItemListener(FeedAdapter adapter) {
        return adapter.itemListener;
    }

    public static ItemActionListener getListener(FeedAdapter adapter) {
        return adapter.itemListener;
    }

    /**
     * Returns the same field as getItemList, which is null until setRecyclerView is called.
     */
    public static RecyclerView getRecyclerView(FeedAdapter adapter) {
        return adapter.recyclerView;
    }

    /**
     * Returns the shared list itself as a raw List, so callers can change it without
     * notifications.
     */
    public static List getItems(FeedAdapter adapter) {
        return adapter.items;
    }

    /**
     * A static entry point that sends the UC impression for one item through the given adapter.
     */
    public static void reportUcImpression(FeedAdapter adapter, TN_UcNewsArticlesItemBean subad, int position) {
        adapter.reportUcImpression(subad, position);
    }

    /**
     * 判断某个Item是否可见（至少一半高度在RecyclerView可视区域内）
     * @param view 当前的itemView
     * @return 返回true代表可见，false代表不可见
     */
    public final boolean isItemVisibleOnScreen(View view) {
        // Both rectangles are in screen coordinates, and the item's rectangle covers only its
        // visible part. Example: a RecyclerView visible from 200 to 1800 and an item 300 tall
        // whose visible top is 1700 gives 1700 + 150 = 1850 > 1800, so it is not visible. With a
        // visible top of 1600 and bottom clipped at 1800, both checks pass and it counts as
        // visible.
        Rect rvRect = new Rect();
        recyclerView.getGlobalVisibleRect(rvRect);
        recyclerView.getMeasuredHeight();
        SearchLog.v("luch_item", ">>>>>>>>>>>rvRect =..." + rvRect);
        int itemHeight = view.getHeight();
        SearchLog.v("luch_item", ">>>>>>>>>>>itemHeight =" + itemHeight);
        Rect currentRect = new Rect();
        view.getGlobalVisibleRect(currentRect);
        SearchLog.v("luch_item", ">>>>>>>>>>>currentRect =" + currentRect);

        // getGlobalVisibleRect leaves a zero rectangle when no part of the view is shown, for
        // example when detached or scrolled out. That case counts as not visible.
        if (currentRect.top==0&&currentRect.bottom==0) {
            return false;
        }

        SearchLog.v("luch_item", ">>>>>>>>>>>button - top  =" + (currentRect.bottom - currentRect.top));
        if (currentRect.top + itemHeight / 2 > rvRect.bottom) {
            return false;
        }else if (currentRect.bottom - itemHeight / 2 < rvRect.top) {
            return false;
        }
        return true;
    }

    public static RecyclerView getItemList(FeedAdapter adapter) {
        return adapter.recyclerView;
    }

    /**
     * Logs an ImpressionAD_UC event, for example "4UC" for display 4. It then requests the
     * impression URL when it is non-empty and each URL in the ad content's show list.
     * getAd_content() is dereferenced without a check, so it must be non-null. The flag is set
     * again here, after the requests have been started.
     */
    public final void reportUcImpression(TN_UcNewsArticlesItemBean subad,int position){
        SearchLog.v("luch_ad", ">>>11111111111111>>>>>position = "+position+">>>>>>>title = "+subad.getTitle());
        Map<String, String> mCurrentShowNewsValues = new HashMap<String, String>();
        mCurrentShowNewsValues.put("ImpressionAD_UC", subad.getDisplay() + "UC");
        Analytics.onEvent(context, mCurrentShowNewsValues);
        if(!TextUtils.isEmpty(subad.getShow_impression_url()))
            new HttpTaskHelper.HttpGetTask(subad.getShow_impression_url(), "luch_ad").execute();
        List<String> showClickList = subad.getAd_content().getShow_ad_url_array();
        SearchLog.v("luch_ad", ">>>11111111111111>>>>>showClickList = "+showClickList+">>>>>>>position = "+position);
        if(showClickList!=null) {
            for (String item : showClickList) {
                new HttpTaskHelper.HttpGetTask(item, "luch_ad").execute();
            }
        }
        subad.setHasAdImpression(true);
    }
}
