/*
 * Holds one row of search results or search history and turns it into a launch. Plain fields with
 * getters and setters carry display text, an icon, routing data and record metadata.
 * startActivityForSearch passes this item to createIntentFromSuggestion, which picks the action
 * and data URI through a fixed order of fallbacks. That method hands off to createIntent, which
 * packs the query strings and target component into an Intent. A failure anywhere on that path
 * means nothing is launched, and no exception reaches the caller.
 */
package com.android.droi.searchbox.data;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.KeyEvent;

import unnamed.SearchLog;

//搜索结果item
public class SearchItem extends BaseSearchItem{

    public String showTitle;
    public String action;
    public String data;
    /**
     * Appended to data as an encoded last path segment, but only when data is also set; an id
     * without data is ignored.
     */
    public String data_id;
    /**
     * Sent as SearchManager.QUERY only when non-null. mUserQuery below is sent separately as
     * USER_QUERY, so the two may differ.
     */
    public String query;
    public String extraData;
    public String mUserQuery;


    /**
     * Supplies the fallback action, the fallback data and the explicit target component. When it
     * is null the intent gets no component, so the action and data alone decide which activity
     * receives it.
     */
    public SearchableInfo mSearchable;
    public Drawable drawable;

    //搜索记录
    public int type;
    public String summeray;
    public String time;

    /**
     * Expected to hold FROM_SEARCH or FROM_SETTINS; inside this class only the accessors and
     * toString read it.
     */
    public int from;
    public static final int FROM_SEARCH = 0;
    public static final int FROM_SETTINS = 1;


    public String media_type;
    public String drawableurl;
    public String mimeType;
    public String path;

    /**
     * Row index; inside this class it only labels the error log written when building the intent
     * fails.
     */
    public int position;

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getmUserQuery() {
        return mUserQuery;
    }

    public void setmUserQuery(String mUserQuery) {
        this.mUserQuery = mUserQuery;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public SearchableInfo getmSearchable() {
        return mSearchable;
    }

    public void setmSearchable(SearchableInfo mSearchable) {
        this.mSearchable = mSearchable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSummeray() {
        return summeray;
    }

    public void setSummeray(String summeray) {
        this.summeray = summeray;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getDrawableurl() {
        return drawableurl;
    }

    public void setDrawableurl(String drawableurl) {
        this.drawableurl = drawableurl;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Passes actionKey 0, which equals KeyEvent.KEYCODE_UNKNOWN, so the launched intent never
     * carries ACTION_KEY or ACTION_MSG. A null intent means building failed and the failure was
     * already logged.
     */
    public void startActivityForSearch(Context context){
        Intent intent = createIntentFromSuggestion(mSearchable,mUserQuery, this, 0,
                null);
        if (intent == null) return;
        try {
            // A RuntimeException here, such as ActivityNotFoundException when no activity matches,
            // is swallowed, so tapping an item with no handler does nothing.
            context.startActivity(intent);
        } catch (RuntimeException e) {
        }
    }


    /**
     * Resolves the action and data URI for item, then delegates to createIntent. On any
     * RuntimeException it logs the error with the row position and returns null.
     */
    private Intent createIntentFromSuggestion( SearchableInfo searchable, CharSequence query,
                                               SearchItem item, int actionKey, String actionMsg) {

        try {
            // use specific action if supplied, or default action if supplied, or fixed default
            String action = item.getAction();

            // Action precedence is the item's own action, then the searchable's suggest-intent
            // action, then ACTION_SEARCH, so the action passed on is never null.
            if (action == null && searchable != null) {
                action = searchable.getSuggestIntentAction();
            }

            if (action == null) {
                action = Intent.ACTION_SEARCH;
            }

            // use specific data if supplied, or default data if supplied
            String data = item.getData();
            // If both the item data and searchable are null, this call throws
            // NullPointerException, which the catch below turns into a logged null return.
            if (data == null) {
                data = searchable.getSuggestIntentData();
            }
            // then, if an ID was provided, append it.
            if (data != null) {
                String id = item.getData_id();
                if (id != null) {
                    data = data + "/" + Uri.encode(id);
                }
            }
            Uri dataUri = (data == null) ? null : Uri.parse(data);

            String query1 = item.getQuery();
            return createIntent(searchable,query,action, dataUri,
                    item.getExtraData(), query1, actionKey, actionMsg);
        } catch (RuntimeException e) {
            SearchLog.e("SearchFragment onItemClick : err:"+e.toString());
            int rowNum;
            try {
                rowNum = item.getPosition();
            } catch (RuntimeException err) {
                // -1 marks a row whose position could not be read.
                rowNum = -1;
            }
            SearchLog.e("SearchHelpe Search suggestions cursor at row " + rowNum +
                    " returned exception. err:"+e.toString());
            return null;
        }
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, which startActivity requires when the context is not an
     * Activity.
     */
    private Intent createIntent(SearchableInfo searchable,CharSequence usrQuery, String action, Uri data,
                                String extraData, String query, int actionKey, String actionMsg) {
        Intent intent = new Intent(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (data != null) {
            intent.setData(data);
        }

        // USER_QUERY is put unconditionally, so the extra exists even when usrQuery is null.
        intent.putExtra(SearchManager.USER_QUERY, usrQuery);
        if (query != null) {
            intent.putExtra(SearchManager.QUERY, query);
        }
        if (extraData != null) {
            intent.putExtra(SearchManager.EXTRA_DATA_KEY, extraData);
        }
        // The action key and its message are added together; with KEYCODE_UNKNOWN neither is
        // added.
        if (actionKey != KeyEvent.KEYCODE_UNKNOWN) {
            intent.putExtra(SearchManager.ACTION_KEY, actionKey);
            intent.putExtra(SearchManager.ACTION_MSG, actionMsg);
        }
        if (searchable != null) {
            // Makes the intent explicit, so only the searchable's search activity receives it,
            // whatever the action.
            intent.setComponent(searchable.getSearchActivity());
        }
        return intent;
    }

    /**
     * Lists every field, including drawable and mSearchable through their own toString.
     */
    @Override
    public String toString() {
        return "SearchItem{" +
                "showTitle='" + showTitle + '\'' +
                ", action='" + action + '\'' +
                ", data='" + data + '\'' +
                ", data_id='" + data_id + '\'' +
                ", query='" + query + '\'' +
                ", extraData='" + extraData + '\'' +
                ", mUserQuery='" + mUserQuery + '\'' +
                ", position=" + position +
                ", mSearchable=" + mSearchable +
                ", drawable=" + drawable +
                ", type=" + type +
                ", summeray='" + summeray + '\'' +
                ", time='" + time + '\'' +
                ", from=" + from +
                ", media_type='" + media_type + '\'' +
                ", drawableurl='" + drawableurl + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", path='" + path + '\'' +
                '}';
    }
}
