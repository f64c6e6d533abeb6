/*
 * Supplies splash ad source lists from three places and limits how often the request config's
 * default source may be used. loadSplashConfig tries, in order, an in-memory array set by
 * setDefaultConfig, then a config stored by saveDefaultConfig, then a one-entry source built from
 * the request config once consumeRequestQuota allows it. One preference file holds the stored
 * config and a splash_status flag, and a second holds the quota counters. generateRequestId stamps
 * the responses built here, and two static helpers turn the first channel of a response into a
 * one-element JSON array.
 */
package com.fenvezo.polyunion.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.fenvezo.polyunion.bean.AdResponse;
import com.fenvezo.polyunion.util.Log;
import com.fenvezo.polyunion.util.Md5Util;
import com.fenvezo.polyunion.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DefaultAdConfig {
    /**
     * Created lazily by getInstance; the context passed on any later call is ignored.
     */
    public static DefaultAdConfig instance;
    public Context context;

    /**
     * Each is seeded once by generateRequestId, one from wall-clock millis and one from elapsed
     * realtime, and then reused for every later id.
     */
    public static Random timeRandom;
    public static Random uptimeRandom;

    /**
     * Set by setDefaultConfig and used by the next loadSplashConfig call, which clears it; it
     * takes precedence over the stored config.
     */
    public JSONArray pendingArray;

    /**
     * Keeps the application context when there is one, so the singleton holds no Activity; falls
     * back to the given context if getApplicationContext returns null.
     */
    public DefaultAdConfig(Context context) {
        Context rc = context.getApplicationContext();
        if (rc == null) {
            rc = context;
        }

        this.context = rc;
    }

    public static synchronized DefaultAdConfig getInstance(Context context) {
        if (instance == null) {
            instance = new DefaultAdConfig(context);
        }
        return instance;
    }

    /**
     * Allows at most 30 calls per calendar day and 10 within one clock hour, and records the call
     * when it returns true. total_times counts down what is left for the day, while
     * last_hour_times counts up the calls made in last_hour. Example: with nothing stored, the
     * first call stores 29 and 1, the second in that hour stores 28 and 2, and the eleventh in
     * that hour is refused with 20 left. A failed commit also returns false.
     */
    public static boolean consumeRequestQuota(Context context) {
        Log.i("isDefaultAdConfigAvailable");
        SharedPreferences sp = context.getSharedPreferences("fenvezo.sdk.defconfig.control", Context.MODE_PRIVATE);
        int totalTimesLeft = sp.getInt("total_times", 0);
        String lastReqHour = sp.getString("last_hour", "");
        int lastHourTimesLeft = sp.getInt("last_hour_times", 10);
        Log.i("totalTimesLeft=" + totalTimesLeft + ", lastReqHour=" + lastReqHour + ", lastHourTimesLeft: " + lastHourTimesLeft);

        boolean isNewDay = true;

        SimpleDateFormat formater = new SimpleDateFormat("yyyyMMddHH");
        String cur = formater.format(new Date());
        // compare the yyyyMMdd prefix to detect a new day
        if (StringUtil.isNotEmpty(lastReqHour)) {
            // A stored stamp shorter than eight characters fails this match and counts as a new
            // day.
            isNewDay = !cur.regionMatches(0, lastReqHour, 0, 8);
        }

        if (isNewDay) {
            // The call that opens a day uses one of the 30 slots itself.
            totalTimesLeft = 30 - 1;
            lastHourTimesLeft = 1;
            lastReqHour = cur;
        } else {
            if (totalTimesLeft <= 0) {
                Log.i("当天剩余次数不足");
                return false;
            }

            if (cur.equals(lastReqHour)) {
                if (lastHourTimesLeft < 10) {
                    lastHourTimesLeft += 1;
                    totalTimesLeft -= 1;

                } else {
                    Log.i("当前小时剩余次数不足");
                    return false;
                }
            } else {
                totalTimesLeft -= 1;
                lastHourTimesLeft = 1;
                lastReqHour = cur;
            }
        }

        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("total_times", totalTimesLeft);
        editor.putInt("last_hour_times", lastHourTimesLeft);
        editor.putString("last_hour", lastReqHour);
        Log.i("totalTimesLeft2: " + totalTimesLeft + ", lastReqHour2: " + lastReqHour + ", lastHourTimesLeft2: " + lastHourTimesLeft);

        return editor.commit();
    }

    /**
     * Sources are tried in this order: the pending array, then the stored config, then the
     * quota-limited default source. Whenever the try block is entered, the finally block
     * removes the stored config, so each stored config is used once.
     */
    public AdResponseWrapper loadSplashConfig(String posId, String posKey, AdRequestConfig config) {
        SharedPreferences sp = this.context.getSharedPreferences("fenvezo.sdk.defconfig", Context.MODE_PRIVATE);
        AdResponseWrapper ins;

        // Returned before the try block, so this path neither reads nor removes the stored config.
        if (pendingArray != null) {
            String reqid = generateRequestId();
            AdResponse res = new AdResponse(posId, posKey, reqid, -2, 0, "",
                    pendingArray, null, "");
            ins = new AdResponseWrapper(res);
            pendingArray = null;
            return ins;
        }

        JSONObject obj = null;
        try {
            try {
                // Unparseable JSON is swallowed and leaves obj null, which leads to the quota
                // path; the empty object written by saveDefaultConfig still parses, so it counts
                // as a stored config.
                String last = sp.getString("def_splash_config", null);
                Log.i("getLastSplashAdInfo: " + last);
                if (last != null) {
                    obj = new JSONObject(last);
                }
            } catch (Exception ignored) {
            }

            if (obj == null) {
                // The quota is counted before the parameter check, so a call that then returns
                // null for invalid parameters still uses a slot.
                if (consumeRequestQuota(this.context)) { // request quota mgmt
                    if (config.isDefAdSourceParamValid()) {
                        JSONObject source = new JSONObject();
                        source.put("appId", config.getDefThirdAppId());
                        source.put("slotId", config.getDefThirdSlotId());
                        source.put("channel", config.getDefAdSource().getCode());
                        source.put("style", 0);
                        source.put("isApi", 0);
                        // org.json removes a key when it is given null, so this entry has no
                        // isSafeCompliant field.
                        source.put("isSafeCompliant", null);

                        JSONArray array = new JSONArray();
                        array.put(source);

                        // splash_status records the path taken: 1 here, -1 when the quota is
                        // exhausted, 0 after saveDefaultConfig stores a config.
                        sp.edit().putInt("splash_status", 1).commit();
                        String reqid = generateRequestId();
                        AdResponse res = new AdResponse(posId, posKey, reqid, -2, 0, "",
                                array, null, "");
                        ins = new AdResponseWrapper(res);
                        return ins;
                    } else {
                        return null;
                    }
                } else {
                    sp.edit().putInt("splash_status", -1).commit();
                    return null; // 本地请求配额控制超限
                }
            } else {
                ins = new AdResponseWrapper(obj, posId, posKey);
                return ins;
            }
        } catch (Exception ignored) {
            ins = new AdResponseWrapper(obj, posId, posKey);
            return ins;
        } finally {
            // Runs after every return inside the try, including the null returns; apply writes
            // asynchronously.
            sp.edit().remove("def_splash_config").apply();
        }
    }


    /**
     * Replaces any earlier pending array with one source built from channelAppId, channelSlotId
     * and channelCode; absent fields become an empty string or 0.
     */
    public void setDefaultConfig(JSONObject obj) {
        pendingArray = new JSONArray();
        JSONObject source = new JSONObject();
        try {
            source.put("appId", obj.optString("channelAppId"));
            source.put("slotId", obj.optString("channelSlotId"));
            source.put("channel", obj.optInt("channelCode"));
            source.put("style", 0);
            source.put("isApi", 0);

            // Copied only when present, so a missing flag stays missing instead of becoming false.
            if (obj.has("isSafeCompliant")) {
                source.put("isSafeCompliant", obj.optBoolean("isSafeCompliant"));
            }

        } catch (JSONException e) {
            // The entry is still added after a failed put, keeping the fields set before the
            // failure.
            e.printStackTrace();
        }
        pendingArray.put(source);
    }

    public void saveDefaultConfig(AdResponseWrapper res) {
        // A missing or empty response still overwrites the stored config with an empty JSON
        // object, and leaves splash_status unchanged.
        if (res == null || res.response == null || res.response.getChannelInfos() == null || res.response.getChannelInfos().isEmpty()) {
            SharedPreferences sp = this.context.getSharedPreferences("fenvezo.sdk.defconfig", Context.MODE_PRIVATE);
            Log.i("saveLocalDefaultAdConfig: empty");
            sp.edit().putString("def_splash_config", new JSONObject().toString()).commit();
            return;
        }

        String obj = res.toJson();
        Log.i("saveLocalDefaultAdConfig: " + obj);

        SharedPreferences sp = this.context.getSharedPreferences("fenvezo.sdk.defconfig", Context.MODE_PRIVATE);
        sp.edit().putString("def_splash_config", obj).commit();

        sp.edit().putInt("splash_status", 0).commit(); // 初始化标志位
    }


    /**
     * Returns a yyyyMMddHHmmss stamp, an underscore, then the MD5 of a hex number. That number
     * sums both generators' next values, the millis and the date's hash; long addition wraps on
     * overflow and toHexString prints negatives as unsigned, so every sum yields a hex string.
     */
    public static String generateRequestId() {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        String reqId = simpleDateFormat.format(date);
        if (timeRandom == null) {
            timeRandom = new Random(currentTime);
        }

        if (uptimeRandom == null) {
            uptimeRandom = new Random(SystemClock.elapsedRealtime());
        }

        long timeRom = timeRandom.nextLong() + 0;
        long uptimeRom = uptimeRandom.nextLong() + 0;

        long id = timeRom + currentTime + uptimeRom + date.hashCode();
        String code = Long.toHexString(id);
        String md5 = Md5Util.md5(code);

        String requestId = reqId + "_" + md5;
        return requestId;
    }


    /**
     * Uses only the first channel info, with errCode fixed at 0; returns null for a null response,
     * no channel infos, or a JSON failure.
     */
    public static String toResultJson(AdResponse data) {
        if (data == null) {
            return null;
        }
        ArrayList<AdResponse.ChannelInfo> as = data.getChannelInfos();
        if (as == null || as.isEmpty()) {
            return null;
        }

        AdResponse.ChannelInfo info = as.get(0);

        try {
            JSONArray array = new JSONArray();

            JSONObject obj = new JSONObject();
            obj.put("appId", info.getAppId());
            obj.put("slotId", info.getSlotId());
            obj.put("channel", info.getChannel());
            obj.put("style", info.getStyle());
            obj.put("errCode", 0);
            obj.put("isSafeCompliant", info.getSafeCompliant());

            array.put(obj);

            String json = array.toString();

            return json;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same shape as toResultJson, but sends isApi as 1 or 0 in place of errCode.
     */
    public static String toRequestJson(AdResponse data) {
        if (data == null) {
            return null;
        }

        ArrayList<AdResponse.ChannelInfo> as = data.getChannelInfos();
        if (as == null || as.isEmpty()) {
            return null;
        }

        AdResponse.ChannelInfo info = as.get(0);

        try {

            JSONArray array = new JSONArray();

            JSONObject obj = new JSONObject();
            obj.put("appId", info.getAppId());
            obj.put("slotId", info.getSlotId());
            obj.put("channel", info.getChannel());
            obj.put("style", info.getStyle());
            obj.put("isApi", info.isApi() ? 1 : 0);
            obj.put("isSafeCompliant", info.getSafeCompliant());

            array.put(obj);

            String json = array.toString();

            return json;
        } catch (Exception e) {
            return null;
        }
    }
}
