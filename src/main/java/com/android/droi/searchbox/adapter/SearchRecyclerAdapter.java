/*
 * Builds and binds the rows of a grouped search list on top of the base adapter's position
 * mapping. Groups are stored under their display type: setGroupData, putGroup and setHistoryData
 * create or replace the one group for a type, removeItemsByType drops whole types, and each of
 * them then calls notifyDataSetChanged. onCreateViewHolder chooses a layout from the view type,
 * and any type it does not list falls back to the normal item layout. onBindViewHolder fetches the
 * row's item through getDataByPosition and fills the matching holder. Every bound row also gets a
 * click listener built from this adapter and the row's position.
 */
package com.android.droi.searchbox.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.R;
import com.android.droi.searchbox.data.AppItem;
import com.android.droi.searchbox.data.BaseSearchGroup;
import com.android.droi.searchbox.data.BaseSearchItem;
import com.android.droi.searchbox.data.HotWebsiteItem;
import com.android.droi.searchbox.data.SearchItem;
import com.android.droi.searchbox.data.SearchItemBanner;
import com.android.droi.searchbox.data.SearchItemFooter;
import com.android.droi.searchbox.data.SearchItemHeader;
import com.android.droi.searchbox.provider.DataBean;
import com.android.droi.searchbox.view.AlphaImageView;

import java.util.ArrayList;

import unnamed.ImageLoaderHelper;
import unnamed.SearchBoxPrefs;
import unnamed.SearchLog;
import unnamed.ItemDeleteListener;
import unnamed.ItemFillListener;
import unnamed.ItemClickListener4;
import unnamed.SystemInfo;

public class SearchRecyclerAdapter extends BaseSearchRecyclerAdapter {

    public SearchRecyclerAdapter(Context context) {
        super(context);
    }


    /**
     * Remove the groups of the given display types.
     *
     */
    public void removeItemsByType(int... type) {
        // The arguments are group keys, which are display types; a null array is ignored, but the
        // list is refreshed even when none of the given types was present.
        if (type != null) {
            for (int t : type) {
                groups.remove(t);
            }
            SearchLog.e(TAG, "removeAllByType :" + groups);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position rather than read from the holder, so it must
        // resolve to the same type that created the holder for the casts below to hold.
        int type = getItemViewType(position);
        SearchLog.v(TAG, ">>>>>>>>>>onBindViewHolder = " + type);
        switch (type) {
            // plain list rows using the normal item layout
            case 1:
            case 3:
            case 5:
            case 8: {
                BaseSearchItem bean = getDataByPosition(position);
                SearchLog.e(TAG, "bean:" + bean);
                // Types 1, 3, 5 and 8 reach the default branch of onCreateViewHolder and so get an
                // ItemViewHolder; the instanceof check skips binding for any other holder.
                if (holder instanceof ItemViewHolder) {
                    ItemViewHolder viewHolder = (ItemViewHolder) holder;
                    // Type 1 rows get a grey title and the other plain types a darker one; the
                    // colour is set on every bind because a recycled holder keeps its previous
                    // colour.
                    if (type == 1) {
                        viewHolder.getTitle().setTextColor(context.getResources().getColor(R.color.text_grey_color));
                    } else {
                        viewHolder.getTitle().setTextColor(context.getResources().getColor(R.color.color_444444));
                    }

                    if (bean instanceof SearchItem) {
                        SearchItem item = (SearchItem) bean;
                        String draw = item.getDrawableurl();
                        SearchLog.v(TAG, "bean:from:" + item.getFrom() + ", draw:"+ draw);

                        // A non-empty drawable URL is loaded through ImageLoaderHelper; otherwise
                        // the item's own drawable, or a default icon when it has none, is set
                        // directly.
                        if (!TextUtils.isEmpty(draw)) {
                            ImageLoaderHelper.loadImageUri(context, Uri.parse(draw),
                                    viewHolder.getIcon());
                        } else {
                            Drawable drawable = item.getDrawable();
                            if (drawable == null) {
                                drawable = context.getDrawable(R.drawable.draw_default_history);
                            }
                            viewHolder.getIcon().setImageDrawable(drawable);
                        }

                        viewHolder.getTitle().setText(item.getShowTitle());

                        // Only type 3 rows show the delete and fill buttons, whose listeners carry
                        // this adapter and the row position; other types hide them explicitly so
                        // that a holder recycled from a type 3 row does not keep them visible.
                        if (type == 3) {
                            viewHolder.getCloseButton().setVisibility(View.VISIBLE);
                            viewHolder.getFillButton().setVisibility(View.VISIBLE);
                            viewHolder.getCloseButton().setOnClickListener(new ItemDeleteListener(
                                    this, position));
                            viewHolder.getFillButton().setOnClickListener(
                                    new ItemFillListener(this, position));
                        } else {
                            viewHolder.getCloseButton().setVisibility(View.GONE);
                            viewHolder.getFillButton().setVisibility(View.GONE);
                        }
                    } else if (bean instanceof AppItem) {
                        // App rows have no buttons, so both are hidden for the same recycling
                        // reason.
                        AppItem item = (AppItem) bean;
                        Drawable drawable = item.getIcon();
                        if (drawable == null) {
                            drawable = context.getDrawable(R.drawable.draw_default_history);
                        }
                        viewHolder.getIcon().setImageDrawable(drawable);
                        viewHolder.getTitle().setText(item.getApkName());

                        viewHolder.getCloseButton().setVisibility(View.GONE);
                        viewHolder.getFillButton().setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 2: {
                // onCreateViewHolder always builds a SearchViewHolder for type 2, so this cast
                // holds as long as both methods see the same type.
                SearchViewHolder viewHolder = (SearchViewHolder) holder;
                BaseSearchItem bean = getDataByPosition(position);
                if (bean instanceof SearchItem) {
                    SearchItem item = (SearchItem) bean;
                    String draw = item.getDrawableurl();

                    // When an item has both a URL and a drawable, the drawable is set after the
                    // URL load has been requested.
                    if (!TextUtils.isEmpty(draw)) {
                        ImageLoaderHelper.loadImageUri(context, Uri.parse(draw),
                                viewHolder.getIcon());
                    }
                    Drawable drawable = item.getDrawable();
                    if (drawable != null) {
                        viewHolder.getIcon().setImageDrawable(drawable);
                    }
                    viewHolder.getTime().setText(item.getTime());

                    viewHolder.getTitle().setText(item.getShowTitle());
                    viewHolder.getSummary().setText(item.getSummeray());
                }

                break;
            }
            case 6: {
                HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
                BaseSearchItem bean = getDataByPosition(position);

                // Starts empty so that a row whose item is not a DataBean shows no leftover text.
                String url = "";
                if (bean instanceof DataBean) {
                    url = ((DataBean) bean).getTitle();
                    SearchLog.v(TAG, "onBindViewHolder [" + position + "]: " + url);

                    // Drops everything from the last dash onward when that dash is not the first
                    // character, then trims: "Weather - Example" becomes "Weather", while "-abc"
                    // is kept whole.
                    if (url.lastIndexOf("-") > 0) {
                        url = url.substring(0, url.lastIndexOf("-")).trim();
                    }
                }
                HistoryViewHolder.getTitle(viewHolder).setText(url);

                break;
            }
            case 4: {
                HotWebsiteViewHolder viewHolder = (HotWebsiteViewHolder) holder;
                BaseSearchItem bean = getDataByPosition(position);
                if (bean instanceof HotWebsiteItem) {
                    HotWebsiteViewHolder.getName(viewHolder).setText(((HotWebsiteItem) bean).getName());
                    HotWebsiteViewHolder.getUrl(viewHolder).setText(((HotWebsiteItem) bean).getUrl());
                }

                break;
            }
            case 3000: {
                HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
                // position is the adapter position here, so only a header on the very first row of
                // the list hides its divider; headers further down show it, which separates them
                // from the group above.
                if (position == 0) {
                    HeaderViewHolder.getDivider(viewHolder).setVisibility(View.GONE);
                } else {
                    HeaderViewHolder.getDivider(viewHolder).setVisibility(View.VISIBLE);
                }

                BaseSearchItem bean = getDataByPosition(position);
                if (bean instanceof SearchItemHeader) {
                    HeaderViewHolder.getTitle(viewHolder).setText(bean.getTitle());
                    // The right-hand text is shown only when the header asks for it and is hidden
                    // otherwise, because the holder may be reused from a header that showed it.
                    if (((SearchItemHeader) bean).isShowRightContont()) {
                        String rightString = ((SearchItemHeader) bean).getRightContent();
                        HeaderViewHolder.getRightContent(viewHolder).setVisibility(View.VISIBLE);
                        HeaderViewHolder.getRightContent(viewHolder).setText(rightString);
                    } else {
                        HeaderViewHolder.getRightContent(viewHolder).setVisibility(View.GONE);
                    }
                }

                break;
            }
            case 4000: {
                FooterViewHolder viewHolder = (FooterViewHolder) holder;
                BaseSearchItem bean = getDataByPosition(position);
                // Footer rows show the footer item's title, which setGroupData fills from a string
                // resource.
                if (bean instanceof SearchItemFooter) {
                    FooterViewHolder.getTitle(viewHolder).setText(bean.getTitle());
                }
                break;
            }
            default:
                // banners and unknown types are not bound
                break;
        }

        // Every row type, including banners and unknown types, gets a new click listener built
        // from this adapter and the position of this bind.
        holder.itemView.setOnClickListener(new ItemClickListener4(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The cases mirror onBindViewHolder; types 1, 3, 5 and 8 are not listed and fall through
        // to the default branch, which builds the ItemViewHolder those bind cases expect.
        switch (viewType) {
            case 5000: {
                BannerViewHolder holder = new BannerViewHolder(
                        inflater.inflate(R.layout.search_box_item_banner, parent, false));
                return holder;
            }
            case 2: {
                SearchViewHolder holder = new SearchViewHolder(inflater.inflate(R.layout.search_box_item_search, parent,
                        false));
                return holder;
            }
            case 6: {
                HistoryViewHolder holder = new HistoryViewHolder(inflater.inflate(
                        R.layout.search_box_item_history, parent, false));
                return holder;
            }
            case 4: {
                HotWebsiteViewHolder holder = new HotWebsiteViewHolder(inflater.inflate(
                        R.layout.search_box_item_hotwebsite, parent, false));
                return holder;
            }
            case 3000: {
                HeaderViewHolder holder = new HeaderViewHolder(inflater.inflate(
                        R.layout.search_box_item_search_header, parent, false));
                return holder;
            }
            case 4000: {
                FooterViewHolder holder = new FooterViewHolder(inflater.inflate(
                        R.layout.search_box_item_search_footer, parent, false));
                return holder;
            }
            default: {
                // any other type uses the normal item layout
                ItemViewHolder holder = new ItemViewHolder(inflater.inflate(
                        R.layout.search_box_item_normal, parent, false));
                return holder;
            }

        }
    }

    public void setHistoryData(ArrayList<DataBean> list, boolean isHaveAd) {

        // Clearing first matters because setGroupData applies its header, footer and banner
        // arguments only when it creates a group, so an existing history group would otherwise
        // keep its old footer; clearing also drops every other group, and setGroupData issues the
        // notify that this call skips.
        clearAllData();
        SearchLog.e(TAG, "setHistoryData mData = " + groups
                + ", data:" + list);

        // Update mData
        setGroupData(list, 6, false, null,
                (list != null && list.size() > 0), false, isHaveAd);
    }

    /**
     * At most one group is kept per display type: any group already stored under this group's type
     * is removed and replaced. group must not be null.
     */
    public void putGroup(BaseSearchGroup group) {
        if (groups.get(group.getDisplay()) != null) {
            groups.delete(group.getDisplay());
        }

        groups.put(group.getDisplay(), group);

        notifyDataSetChanged();
    }

    public final void setGroupData(ArrayList<? extends BaseSearchItem> data, int display,
            boolean isShowHeader, SearchItemHeader header, boolean isShowFooter,
            boolean isShowBanner, boolean isHaveAd) {
        // An existing group only has its item list replaced; the header, footer and banner
        // arguments are ignored and the group keeps its current extra rows.
        BaseSearchGroup group = groups.get(display);
        SearchLog.v(TAG, "setGroupData group=" + group);
        if (group != null) {
            group.setmItems(data);
        } else {
            group = new BaseSearchGroup(data);
            group.setDisplay(display);
            // The footer text comes from a fixed string resource, and the footer is tagged with
            // the group's display type.
            if (isShowFooter) {
                SearchItemFooter footer = new SearchItemFooter();
                footer.setTitle(context.getResources().getString(R.string.search_hot_website));
                footer.setGroupType(display);

                group.setHaveFooter(true, footer);
            }
            SearchLog.v(TAG, "setGroupData banner=" + isShowBanner + ">>>>ishavead = "
                    + isHaveAd);
            // A banner row needs both caller flags and two stored conditions: the
            // search_box_native_ad preference must be true, and the SystemInfo interval check must
            // pass, given the absolute value of a stored float and the key of the last banner
            // time.
            if (isShowBanner && isHaveAd) {
                boolean delayTime = SystemInfo.isIntervalElapsed(
                        context, Math.abs(SearchBoxPrefs.getFloat(context, "search_box_native_ad_value")),
                        "searchbox_native_lastUpdateTime");
                SearchLog.adsLog(TAG, ">>>>updateGroupData>>>>>>>native ad = "
                        + SearchBoxPrefs.getBoolean(context, "search_box_native_ad")
                        + ">>>timeOK = " + delayTime);
                if (SearchBoxPrefs.getBoolean(context, "search_box_native_ad")
                        && delayTime) {
                    // The current time is written under the same key that the interval check
                    // reads, so a later new group gets a banner only once that check passes again.
                    SearchBoxPrefs.putLong(context, "searchbox_native_lastUpdateTime",
                            System.currentTimeMillis());

                    SearchItemBanner banner = new SearchItemBanner();
                    banner.setTitle(context.getResources().getString(R.string.search_ads_name));
                    banner.setGroupType(display);

                    group.setHaveBanner(true, banner);
                }
            }

            if (isShowHeader) {
                // When no header is supplied, a default header is built with a fixed placeholder
                // title and its right-hand text turned on.
                if (header == null) {
                    header = new SearchItemHeader();
                    header.setTitle("标题");
                    header.setShowRightContont(true);
                }
                // The header is tagged with this display type even when the caller supplied it, so
                // the object that was passed in is modified.
                header.setGroupType(display);

                group.setHaveHeader(true, header);
            }
        }

        // put overwrites any entry stored under display, and the notify that follows lays out the
        // new rows.
        groups.put(display, group);

        SearchLog.v(TAG, "setGroupData 22 mData=" + groups);
        notifyDataSetChanged();
    }

    /**
     * Holder for the normal item layout, used by view types 1, 3, 5 and 8 and by every type that
     * onCreateViewHolder does not list; the four views are looked up once, here.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public ImageView closeButton;
        public ImageView fillButton;
        public TextView title;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.local_item_icon);
            closeButton = itemView.findViewById(R.id.local_item_close);
            fillButton = itemView.findViewById(R.id.local_item_fill);
            title = itemView.findViewById(R.id.search_item_title);
        }

        public TextView getTitle() {
            return title;
        }

        public ImageView getCloseButton() {
            return closeButton;
        }

        public ImageView getFillButton() {
            return fillButton;
        }

        public ImageView getIcon() {
            return icon;
        }
    }

    /**
     * Built for view type 5000; onBindViewHolder binds nothing into it apart from the row click
     * listener.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public TextView subtitle;
        public View divider;
        public AlphaImageView closeButton;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Marked non-recyclable, so RecyclerView discards banner views instead of reusing them
            // for other rows.
            setIsRecyclable(false);
            icon = itemView.findViewById(R.id.banner_icon);
            title = itemView.findViewById(R.id.banner_title);
            subtitle = itemView.findViewById(R.id.banner_subtitle);
            divider = itemView.findViewById(R.id.banner_divider);
            closeButton = itemView.findViewById(R.id.banner_close);
        }
    }

    /**
     * Holder for view type 2 rows, which show an icon, a time, a title and a summary.
     */
    class SearchViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView time;
        public TextView summary;
        public TextView title;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.search_item_icon);
            time = itemView.findViewById(R.id.search_item_time);
            title = itemView.findViewById(R.id.search_item_title);
            summary = itemView.findViewById(R.id.search_item_summary);
        }

        public ImageView getIcon() {
            return icon;
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getSummary() {
            return summary;
        }

        public TextView getTime() {
            return time;
        }
    }

    /**
     * Holder for header rows (type 3000); the static getters take the holder as an argument and
     * return its views.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView rightContent;
        public View divider;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.search_item_header_title);
            rightContent = (TextView) itemView.findViewById(R.id.search_item_header_right_txt);
            divider = (View) itemView.findViewById(R.id.search_item_divider);
        }

        public static View getDivider(HeaderViewHolder viewHolder) {
            return viewHolder.divider;
        }

        public static TextView getTitle(HeaderViewHolder viewHolder) {
            return viewHolder.title;
        }

        public static TextView getRightContent(HeaderViewHolder viewHolder) {
            return viewHolder.rightContent;
        }

    }

    /**
     * Holder for footer rows (type 4000), which show only a title.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.search_item_footer_change);
        }

        public static TextView getTitle(FooterViewHolder viewHolder) {
            return viewHolder.title;
        }

    }

    /**
     * Holder for view type 6, which is also the type getItemViewType returns for a position
     * outside every group.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.history_item_name);
        }

        public static TextView getTitle(HistoryViewHolder viewHolder) {
            return viewHolder.title;
        }
    }

    /**
     * Holder for hot website rows (type 4), which show a name and a URL.
     */
    class HotWebsiteViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView url;

        public HotWebsiteViewHolder(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.hot_item_name);
            url = (TextView) itemView.findViewById(R.id.hot_item_url);
        }

        public static TextView getName(HotWebsiteViewHolder viewHolder) {
            return viewHolder.name;
        }

        public static TextView getUrl(HotWebsiteViewHolder viewHolder) {
            return viewHolder.url;
        }
    }

}
