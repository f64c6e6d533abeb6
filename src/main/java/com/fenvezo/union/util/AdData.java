/*
 * Holds one ad's text, images, tracker arrays, raw JSON and model in public fields. All of them
 * are filled at once by the constructor and read through getters. impressionTrackers is the only
 * field with a setter, and because every field is public, callers can also replace any of them
 * directly.
 */
package com.fenvezo.union.util;

import android.graphics.Bitmap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdData
{
    /**
     * Every field starts as null or 0, so an instance built only through the constructor has
     * exactly the values that were passed in, including nulls.
     */
    public String adId = null;
    public String desc = null;
    public String title = null;
    public int adType = 0;
    public JSONObject extras = null;
    public com.fenvezo.union.core.AdModel adModel = null;
    public Bitmap cover = null;
    public Bitmap logo = null;
    public Bitmap icon = null;
    public Bitmap banner = null;
    public Bitmap closeButton = null;
    public JSONArray clickTrackers = null;
    public JSONArray impressionTrackers = null;
    public JSONObject rawJson = null;

    // The second int argument is accepted but not stored.
    public AdData(String adId, String desc, String title, int adType, int reserved, JSONObject extras, Bitmap cover, Bitmap logo, Bitmap banner, Bitmap closeButton, Bitmap icon, JSONArray clickTrackers, JSONArray impressionTrackers, JSONObject rawJson, com.fenvezo.union.core.AdModel adModel)
    {
        // Arguments are stored as given, with no null checks or defaults.
        this.adId = adId;
        this.desc = desc;
        this.title = title;
        this.adType = adType;
        this.extras = extras;
        this.cover = cover;
        this.logo = logo;
        this.banner = banner;
        this.closeButton = closeButton;
        this.icon = icon;
        this.clickTrackers = clickTrackers;
        this.impressionTrackers = impressionTrackers;
        this.rawJson = rawJson;
        this.adModel = adModel;
    }

    /**
     * Getters return the stored references themselves, so changing a returned JSONArray or
     * JSONObject changes this object's data.
     */
    public int getAdType()
    {
        return this.adType;
    }

    public Bitmap getCover()
    {
        return this.cover;
    }

    public Bitmap getLogo()
    {
        return this.logo;
    }

    public Bitmap getBanner()
    {
        return this.banner;
    }

    public Bitmap getCloseButton()
    {
        return this.closeButton;
    }

    public Bitmap getIcon()
    {
        return this.icon;
    }

    public JSONArray getClickTrackers()
    {
        return this.clickTrackers;
    }

    public JSONArray getImpressionTrackers()
    {
        return this.impressionTrackers;
    }

    public JSONObject getRawJson() {
        return this.rawJson;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDesc() {
        return this.desc;
    }

    public com.fenvezo.union.core.AdModel getAdModel() {
        return this.adModel;
    }

    public JSONObject getExtras() {
        return this.extras;
    }

    public String getAdId() {
        return this.adId;
    }

    /**
     * Replaces the whole tracker array; passing null clears it.
     */
    public void setImpressionTrackers(JSONArray trackers) {
        this.impressionTrackers = trackers;
    }
}
