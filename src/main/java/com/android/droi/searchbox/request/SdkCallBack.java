/*
 * Contract for a content source. fetNewsList reports its items later through a DataCallback, and
 * the content-type constants skip 4 and 5.
 */
package com.android.droi.searchbox.request;

import android.content.Context;

public interface SdkCallBack {
	/**
	 * Interface fields are implicitly public, static and final.
	 */
	public static int CONTENT_TYPE_NEWS = 0;
	public static int CONTENT_TYPE_IMG = 1;
	public static int CONTENT_TYPE_VIDEO = 2;
	public static int CONTENT_TYPE_LOCAL = 3;
	public static int CONTENT_TYPE_SMALL_VIDEO = 6;

	public void fetNewsList(Context appInfo, Context mContext,
							int activityId, String channel, int tagType,
							DataCallback dataCallback);

	public enum ERROR {
		ErrorInit, ErrorOk, ErrorOther, ErrorTimeStamp,
	}
}
