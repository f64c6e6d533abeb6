/*
 * Groups one list of search items with an optional header, footer and banner row. showCount limits
 * how many items are shown. The value 0 means the whole list, both in size() and in getmItems().
 * size() adds one row for each flag set, so an adapter can count the group's rows as shown items
 * plus extras.
 */
package com.android.droi.searchbox.data;

import java.util.ArrayList;
import java.util.List;

public class BaseSearchGroup {

    public int display;
    public boolean haveHeader = false;
    public boolean haveFooter = false;
    public boolean haveBanner = false;

    public static final int TYPE_LOCAL_FILE = 1;
    public static final int TYPE_SMS = 2;
    public static final int TYPE_CONTACTS = 3;
    public static final int TYPE_WEBSITE= 4;
    public static final int TYPE_LOCAL_APP= 5;
    public static final int TYPE_HISTORY= 6;
    public static final int TYPE_COMMON_URL = 7;
    public static final int TYPE_SETTINGS = 8;
    /**
     * Row types for the extra rows; these values do not overlap the group types 1 to 8.
     */
    public static final int TYPE_HEADER = 3000;
    public static final int TYPE_FOOTER = 4000;
    public static final int TYPE_BANNER_AD = 5000;
    /**
     * Defaults copied into showCountExpand and showCountCompression by the constructor; each group
     * can then change its own copy.
     */
    public static final int searchExpandCount = 7 ;
    public static final int searchCompressionCount = 2;
    public SearchItemHeader header;
    public SearchItemFooter footer;
    public SearchItemBanner banner;
    public int showCountExpand;
    public int showCountCompression;

    public int showCount;

    public List<? extends BaseSearchItem> mItems;
    /**
     * items must not be null, since size() is called on it. showCount starts at the full list
     * size, so a new group shows every item.
     */
    public BaseSearchGroup(List<? extends BaseSearchItem> items){
        mItems = items;
        showCountExpand = searchExpandCount;
        showCountCompression = searchCompressionCount;
        showCount = items.size();
    }


    /**
     * If showCount is 0, it is refilled from mItems (null gives 0). Example: 3 shown items with a
     * header and a footer gives 3 + 1 + 1 = 5 rows.
     */
    public int size(){
        if ( showCount == 0 ){
            showCount = (mItems == null)? 0 : mItems.size();
        }
        int size = showCount;

        size += ( haveHeader ) ? 1:0;
        size += ( haveFooter ) ? 1:0;
        size += ( haveBanner ) ? 1:0;
        return size;
    }

    public int getAllItemsSize(){
        return (mItems == null)? 0 : mItems.size();
    }

    /**
     * size() looks only at the flag, so passing true with a null header still adds a row.
     */
    public void setHaveHeader(boolean haveHeader , SearchItemHeader searchItemHeader ){
        this.haveHeader = haveHeader;
        header = searchItemHeader;
    }

    public void setHaveFooter(boolean haveFooter , SearchItemFooter searchItemFooter) {
        this.haveFooter = haveFooter;
        footer = searchItemFooter;
    }

    public void setHaveBanner(boolean haveBanner , SearchItemBanner searchItemBanner ){
        this.haveBanner = haveBanner;
        banner = searchItemBanner;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    /**
     * For a non-zero showCount this returns a subList view of the first showCount items. showCount
     * must not be larger than mItems.size(), or subList throws IndexOutOfBoundsException.
     */
    public List<? extends BaseSearchItem> getmItems() {
        if ( showCount != 0){
            return mItems.subList(0, showCount);
        }
        return mItems;
    }

    public boolean isHaveHeader() {
        return haveHeader;
    }

    public boolean isHaveFooter() {
        return haveFooter;
    }

    public boolean isHaveBanner() {
        return haveBanner;
    }

    /**
     * showCount is not reset here, so the old count still bounds getmItems and size for the new
     * list.
     */
    public void setmItems(ArrayList<? extends BaseSearchItem> mItems) {
        this.mItems = mItems;
    }

    public int getShowCountExpand() {
        return showCountExpand;
    }

    public int getShowCountCompression() {
        return showCountCompression;
    }

    public void setShowCountExpand(int showCountExpand) {
        this.showCountExpand = showCountExpand;
    }

    public void setShowCountCompression(int showCountCompression) {
        this.showCountCompression = showCountCompression;
    }

    public int getShowCount() {
        return showCount;
    }

    /**
     * Setting 0 makes size() refill the count from the list on its next call.
     */
    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public SearchItemHeader getHeader() {
        return header;
    }

    public SearchItemFooter getFooter() {
        return footer;
    }

    public SearchItemBanner getBanner() {
        return banner;
    }

    public void setHeader(SearchItemHeader header) {
        this.header = header;
    }

    @Override
    public String toString() {
        return "BaseSearchGroup{" +
                "mItems=" + mItems +
                ", display=" + display +
                ", haveHeader=" + haveHeader +
                ", haveFooter=" + haveFooter +
                ", haveBanner=" + haveBanner +
                ", header=" + header +
                ", footer=" + footer +
                ", banner=" + banner +
                '}';
    }

}
