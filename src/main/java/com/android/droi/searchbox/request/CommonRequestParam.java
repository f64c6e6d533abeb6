/*
 * Builds the JSON body of shared request parameters, made of three sections: common, tag and
 * deviceInfo. Each section is copied from a static template that is filled once from SystemInfo
 * and DeviceIdUtils using the static mContext. For that reason the constructor sets mContext
 * before calling the initValue methods. toJsonStr writes the sign into the common copy and then
 * serializes only the sections whose flags are true.
 */
package com.android.droi.searchbox.request;

import android.content.Context;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceIdUtils;
import com.google.gson.annotations.SerializedName;
import unnamed.SearchLog;
import unnamed.StringDigest;
import unnamed.SystemInfo;

/***
 * 公共参数
 */
public class CommonRequestParam implements Cloneable, ISign {
	public static final String TAG = CommonRequestParam.class.getSimpleName();
	/**
	 * Overwritten by every constructor with the application context. The nested ensureValue
	 * methods read it when they first fill their templates.
	 */
	public static Context mContext;


	@SerializedName("common")
	public Common mCommon;
	@SerializedName("tag")
	public Tag mTag;
	@SerializedName("deviceInfo")
	public DeviceInfo mDeviceInfo;

	/**
	 * Marked transient, and the statics are excluded by Gson's default rules, so only the three
	 * section fields reach the JSON.
	 */
	public transient boolean commonRequest;
	public transient boolean tagRequest;
	public transient boolean deviceInfoRequest;
	public transient Gson sGson = null;

	/**
	 * Each instance gets its own copies of the sections, so setting the sign here never changes a
	 * template. context must be non-null.
	 */
	public CommonRequestParam(Context context, boolean commonRequest, boolean tagRequest, boolean deviceInfoRequest) {
		mContext = context.getApplicationContext();
		mCommon = Common.initValue();
		mTag = Tag.initValue();
		mDeviceInfo = DeviceInfo.initValue();

		this.commonRequest = commonRequest;
		this.tagRequest = tagRequest;
		this.deviceInfoRequest = deviceInfoRequest;

	}

	/**
	 * Digests a constant string, so the result is the same for every instance and does not depend
	 * on its fields.
	 */
	@Override
	public String buildSign() {
		String origTxt = "YOUR_SIGN_SECRET";
		String sign = StringDigest.digest(origTxt);

		return sign;
	}

	/**
	 * The Gson instance is created once per object. Its strategy reads the outer flags on every
	 * call, so changing a flag later still takes effect.
	 */
	public String toJsonStr() {
		if (sGson == null) {
			sGson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
				@Override
				public boolean shouldSkipField(FieldAttributes f) {
					String name = f.getName();
					// These are Java field names, not the SerializedName keys. Renaming a field makes it
					// stop being excluded.
					if (!commonRequest && name.equals("mCommon")) {
						return true;
					}
					if (!tagRequest && name.equals("mTag")) {
						return true;
					}
					if (!deviceInfoRequest && name.equals("mDeviceInfo")) {
						return true;
					}
					return false;
				}

				@Override
				public boolean shouldSkipClass(Class<?> clazz) {
					return false;
				}
			}).create();
		}


		JSONObject jsonObject;
		try {
			// The sign is set even when the common section is excluded from the output.
			mCommon.setSign(buildSign());
			// Gson leaves out null fields by default, so language, which is never filled, does not
			// appear. With only tagRequest true the result is {"tag":{...}}. If JSONException is
			// thrown, the method returns "".
			jsonObject = new JSONObject(sGson.toJson(this));
			return jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	@Override
	public String toString() {
		return "CommonRequestParam{" +
				", mCommon=" + mCommon +
				", mTag=" + mTag +
				", mDeviceInfo=" + mDeviceInfo +
				'}';
	}

	/**
	 * Common section. sCommon is the shared template and instances are per-request copies.
	 */
	public static final class Common implements Cloneable {
		
		public String imei;
		public String imsi;
		public int requestVersion;
		public String sign;
		public String language;

		public String getImei() {
			return imei;
		}
		public String getImsi() {
			return imsi;
		}
		public String getLanguage() {
			return language;
		}
		public int getRequestVersion() {
			return requestVersion;
		}
		public String getSign() {
			return sign;
		}
		public void setImei(String imei) {
			this.imei = imei;
		}
		public void setImsi(String imsi) {
			this.imsi = imsi;
		}
		public void setLanguage(String language) {
			this.language = language;
		}
		public void setRequestVersion(int requestVersion) {
			this.requestVersion = requestVersion;
		}
		public void setSign(String sign) {
			this.sign = sign;
		}
		/**
		 * Fills sCommon once per process. Later calls keep the first values even if SIM or app
		 * data change.
		 */
		public static void ensureValue() {
			if (sCommon == null) {
				sCommon = new Common();
				sCommon.setImei(SystemInfo.getImei(mContext));
				sCommon.setImsi(SystemInfo.getImsi(mContext));
				sCommon.setRequestVersion(SystemInfo.getVersionCode(mContext));
			}
		}

		/**
		 * Returns a fresh copy of the template. The clone override here never throws, so the null
		 * fallback is not reached in practice.
		 */
		public static Common initValue() {
			ensureValue();
			Common temp = null;
			try {
				temp = sCommon.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			return temp;
		}

		/**
		 * Copies from sCommon rather than from this, so any instance clones to the template
		 * values, and the copy has no sign.
		 */
		@Override
		public Common clone() throws CloneNotSupportedException {
			ensureValue();
			Common temp = new Common();
			temp.setImei(sCommon.imei);
			temp.setImsi(sCommon.imsi);
			temp.setLanguage(sCommon.language);
			temp.setRequestVersion(sCommon.requestVersion);
			return temp;
		}

		public static Common sCommon = null;

	}

	/**
	 * Tag section holding build, app and channel details, copied from the sTag template.
	 */
	public static final class Tag implements Cloneable {
		public String customer;
		public String brand;
		public String cpu;
		public String channel;
		public String osVersion;
		public String appVersion;
		public String appVersionCode;
		public String resolution;
		public String cid;

		/**
		 * appVersionCode is left out of this text.
		 */
		@Override
		public String toString() {
			return "Tag{" +
					"channel='" + channel + '\'' +
					", customer='" + customer + '\'' +
					", brand='" + brand + '\'' +
					", cpu='" + cpu + '\'' +
					", osVersion='" + osVersion + '\'' +
					", appVersion='" + appVersion + '\'' +

					", resolution='" + resolution + '\'' +
					", cid='" + cid + '\'' +
					'}';
		}

		/**
		 * Filled once per process. The version code is stored as text, so 120 becomes "120".
		 */
		public static void ensureValue() {
			if (sTag == null) {
				sTag = new Tag();
				sTag.brand = SystemInfo.getBrand();
				sTag.channel = SystemInfo.getChannelNo();
				sTag.cpu = SystemInfo.getHardware();
				sTag.appVersion = SystemInfo.getVersionName(mContext);
				sTag.appVersionCode = "" + SystemInfo.getVersionCode(mContext);
				sTag.customer = SystemInfo.getCustomerNo();
				sTag.osVersion = SystemInfo.getSystemVersion();
				sTag.resolution = SystemInfo.getLcdResolutionFixed(mContext);
				sTag.cid = DeviceIdUtils.getCid(mContext);
			}
		}

		public static Tag initValue() {
			ensureValue();
			Tag temp = null;
			try {
				temp = sTag.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			return temp;
		}

		/**
		 * Like Common.clone, this copies the template sTag and ignores the receiver's fields.
		 */
		@Override
		public Tag clone() throws CloneNotSupportedException {
			ensureValue();
			Tag temp = new Tag();
			temp.brand = sTag.brand;
			temp.channel = sTag.channel;
			temp.cpu = sTag.cpu;

			temp.customer = sTag.customer;
			temp.osVersion = sTag.osVersion;
			temp.resolution = sTag.resolution;
			temp.appVersion = sTag.appVersion;
			temp.appVersionCode = sTag.appVersionCode;
			temp.cid = sTag.cid;
			return temp;
		}

		public static Tag sTag = null;
	}

	/**
	 * DeviceInfo section. Network type and IP address are captured once at first use, so later
	 * requests carry that snapshot.
	 */
	public static final class DeviceInfo implements Cloneable {

		public String os;
		public String mc;
		public String access;
		public String deviceMode;
		public String deviceId;
		public String androidId;
		public String ipv4;

		@Override
		public String toString() {
			return "DeviceInfo{" +
					"os='" + os + '\'' +
					", mc='" + mc + '\'' +
					", access='" + access + '\'' +
					", deviceMode='" + deviceMode + '\'' +

					", deviceId='" + deviceId + '\'' +
					", androidId='" + androidId + '\'' +
					", ipv4='" + ipv4 + '\'' +
					'}';
		}

		public static void ensureValue() {
			if (sDeviceInfo == null) {
				sDeviceInfo = new DeviceInfo();
				sDeviceInfo.os = SystemInfo.getOsName();
				sDeviceInfo.mc = SystemInfo.getMacSerial(mContext);
				sDeviceInfo.access = SystemInfo.getNetworkType(mContext);
				sDeviceInfo.deviceMode = SystemInfo.getManufacturer();
				sDeviceInfo.deviceId = SystemInfo.getImei(mContext);
				sDeviceInfo.androidId = SystemInfo.getUniqueDeviceId(mContext);
				sDeviceInfo.ipv4 = SystemInfo.getIpAddressString(mContext);
				// Logs the template once, when it is first filled.
				SearchLog.v(TAG, "(L)#236 - (M)$ ensureValue :" + sDeviceInfo);
			}
		}

		public static DeviceInfo initValue() {
			ensureValue();
			DeviceInfo temp = null;
			try {
				temp = sDeviceInfo.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			return temp;
		}

		/**
		 * Copies from sDeviceInfo, not from this instance.
		 */
		@Override
		public DeviceInfo clone() throws CloneNotSupportedException {
			ensureValue();
			DeviceInfo temp = new DeviceInfo();
			temp.access = sDeviceInfo.access;
			temp.deviceMode = sDeviceInfo.deviceMode;
			temp.mc = sDeviceInfo.mc;
			temp.os = sDeviceInfo.os;

			temp.deviceId = sDeviceInfo.deviceId;
			temp.androidId = sDeviceInfo.androidId;
			temp.ipv4 = sDeviceInfo.ipv4;

			return temp;
		}

		public static DeviceInfo sDeviceInfo = null;
	}
}
