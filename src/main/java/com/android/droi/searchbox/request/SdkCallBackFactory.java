/*
 * Maps numeric source ids to SdkCallBack implementations and caches each result in a static map.
 * Non-positive ids are treated as id 1. An id with no matching branch yields null and is not
 * cached.
 */
package com.android.droi.searchbox.request;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import unnamed.SearchLog;

/**
 * SdkCallBack Factory class
 */
public class SdkCallBackFactory {
	public static int BaiduNewSourceSDK = 1;
	public static int BaiduVideoSourceSDK = 2;
	public static int BaiduImagesSourceSDK = 3;
	public static int BaiduImagesSmallVideoSDK = 4;

	public static int YidianZixunNewSdk = 5;
	public static int UCNewsSourceSDK = 6;
	public static int TallalixNovel = 7;
	public static int ToutiaoNewsSDK_V2 = 8;
	public static int ToutiaoVideoSDK = 9;
	public static int BaiduMobSDK = 10;
	public static int ToutiaoNewsOneTabSDK = 11;
	public static int BaiduNovelTabSDK = 12;

	/**
	 * Keyed by the normalized id. A non-positive id misses the first lookup every time, then
	 * resolves to the entry for 1.
	 */
	public static Map<Integer, SdkCallBack> callBackMap = new HashMap<Integer, SdkCallBack>();

	public static SdkCallBack create(Context context, int newsSource) {
		SearchLog.e("SdkCallBack, context:" + context + "," + newsSource + " callback");
		if (callBackMap.containsKey(newsSource)) {
			return callBackMap.get(newsSource);
		}

		// For example, create(ctx, 0) and create(ctx, -3) return the same object as create(ctx,
		// 1).
		if (newsSource <= 0) {
			SearchLog.e("SdkCallBack newsSource:" + newsSource + "change to" + BaiduNewSourceSDK);
			newsSource = BaiduNewSourceSDK;
		}

		// Ids 1 to 4 all share the single instance from BaiduSdkCallBack.initBaidu.
		if (newsSource == BaiduNewSourceSDK ||
				newsSource == BaiduVideoSourceSDK ||
				newsSource == BaiduImagesSourceSDK ||
				newsSource == BaiduImagesSmallVideoSDK) {
			callBackMap.put(newsSource, BaiduSdkCallBack.initBaidu(context));

		} else if (newsSource == YidianZixunNewSdk) {
			callBackMap.put(newsSource, YiDianzixunCallBack.create(context));
		} else if (newsSource == UCNewsSourceSDK) {
			callBackMap.put(newsSource, UcNewsCallback.create(context));
		} else if (newsSource == TallalixNovel) {
			callBackMap.put(newsSource, TN_TallalixNovelCallBack.create(context));
		} else if (newsSource == ToutiaoNewsSDK_V2) {
			callBackMap.put(newsSource, ToutiaoNewsCallBack_V2.create(context));
		} else if (newsSource == BaiduMobSDK) {
			callBackMap.put(newsSource, BaiduMobCallBack.initBaidu(context));
		}

		// Ids 9, 11, 12 and anything above 12 have no branch, so the result is null and the error
		// is logged again on every call.
		if (callBackMap.containsKey(newsSource)) {
			return callBackMap.get(newsSource);
		} else {
			SearchLog.e("SdkCallBack, ERR: don't support " + newsSource + " callback");
			return null;
		}
	}
}
