/*
 * Plain data holder for one content or ad item, filled by Gson or through its setters. Fields are
 * public, so they can be set directly as well as through the accessors.
 */
package com.android.droi.searchbox.request;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Item model passed back through DataCallback. SerializedName gives each field a primary JSON key plus
 * alternate keys.
 */
public class BaseItem {
	/**
	 * The first four are bit values 1, 2, 4 and 8 (1 >>> 0 is just 1). The remaining TYPE_ values
	 * are the plain numbers 12 to 21.
	 */
	public static final int TYPE_1 = 1 >>> 0;
	public static final int TYPE_2 = 1 << 1;
	public static final int TYPE_3 = 1 << 2;
	public static final int TYPE_4 = 1 << 3;
	public static final int TYPE_5 = 12;
	public static final int TYPE_6 = 13;
	public static final int TYPE_7 = 16;
	public static final int TYPE_8 = 17;
	public static final int TYPE_9 = 18;
	public static final int TYPE_10 = 19;
	public static final int TYPE_11 = 20;
	public static final int TYPE_12 = 21;

	/**
	 * The ad types continue the numbering after TYPE_12, from 22 to 26.
	 */
	public static final int TYPE_AD_1 = 22;
	public static final int TYPE_AD_2 = 23;
	public static final int TYPE_AD_3 = 24;
	public static final int TYPE_AD_4 = 25;
	public static final int TYPE_AD_5 = 26;

	/**
	 * When reading JSON, Gson takes either "description" or "abstract". When writing, it always
	 * uses "description".
	 */
	@SerializedName(alternate = "abstract", value = "description")
	public String summary;
	@SerializedName(alternate = "topic", value = "title")
	public String title;
	@SerializedName(alternate = {"source_name", "from"}, value = "source")
	public String source;
	/**
	 * These have no SerializedName, so the JSON keys must be exactly "display" and "adtype".
	 */
	public int display;
	public int adtype;
	/**
	 * These initial values stay in place when the JSON lacks the key, because Gson can use the
	 * implicit no-arg constructor.
	 */
	public boolean isVideo = false;
	public boolean showDislick = true;
	public boolean isVideoSdk = false;
	@SerializedName(alternate = "run_time", value = "videoTime")
	public String videoTime;
	/**
	 * Any of the six alternate keys fills url when reading, but serialization writes
	 * "orderDetail".
	 */
	@SerializedName(alternate = { "clickUrl", "detailUrl", "url", "curl", "click_link",
			"clink" }, value = "orderDetail")
	public String url;

	public String playCounts;


	public int getAdtype() {
		return adtype;
	}

	public int getDisplay() {
		return display;
	}

	public List<String> getImages() {

		return images;
	}

	public String getPlayCounts() {
		return playCounts;
	}

	public String getSource() {
		return source;
	}

	public String getSummary() {
		return summary;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getVideoTime() {
		return videoTime;
	}

	public boolean isShowDislick() {
		return showDislick;
	}

	public boolean isVideo() {
		return isVideo;
	}

	public boolean isVideoSdk() {
		return isVideoSdk;
	}

	public void setAdtype(int adtype) {
		this.adtype = adtype;
	}

	public void setDisplay(int display) {
		this.display = display;
	}

	/**
	 * Expects a JSON array of strings under "images" or one of its three alternate keys.
	 */
	@SerializedName(alternate = {"aurl", "extraimgs", "imageSrcList"}, value = "images")
	public List<String> images;

	public void setImages(List<String> aImage) {
		this.images = aImage;
	}

	public void setPlayCounts(String playCounts) {
		this.playCounts = playCounts;
	}

	public void setShowDislick(boolean showDislick) {
		this.showDislick = showDislick;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTitle(String topic) {
		this.title = topic;
	}

	public void setUrl(String orderDetail) {
		this.url = orderDetail;
	}

	public void setVideo(boolean isVideo) {
		this.isVideo = isVideo;
	}

	public void setVideoSdk(boolean isVideoSdk) {
		this.isVideoSdk = isVideoSdk;
	}

	public void setVideoTime(String videotime) {
		this.videoTime = videotime;
	}

	/**
	 * playCounts is left out of this text.
	 */
	@Override
	public String toString() {
		return "BaseItem{" +
				"summary='" + summary + '\'' +
				", title='" + title + '\'' +
				", source='" + source + '\'' +
				", display=" + display +
				", adtype=" + adtype +
				", videoTime='" + videoTime + '\'' +
				", url='" + url + '\'' +
				", images=" + images +
				", isVideo=" + isVideo +
				", showDislick=" + showDislick +
				", isVideoSdk=" + isVideoSdk +
				'}';
	}
}
