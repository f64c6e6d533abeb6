/*
 * Classifies the device's current connection into small integer codes and reads the Wi-Fi MAC
 * address. An instance holds a context and its ConnectivityManager. getNetworkType maps the active
 * NetworkInfo to a code, and isMobile, isConnected and isWifi each compare that code against one
 * value. getWifiMac caches the MAC in a static field shared by all callers, with a sentinel string
 * meaning not yet known. getNetworkTypeFromIntent returns the platform type only when a
 * connectivity broadcast agrees with the active connected network, and -1 otherwise.
 */
package com.tallalix.updateself.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

public final class NetworkHelper {
   public Context context;
   public ConnectivityManager connectivityManager;
   /**
    * Sentinel meaning no address has been read; getWifiMac compares against this exact text and
    * restores it when a read yields an empty value.
    */
   public static String macAddress = "TYDTECHDEFAULTWIFIMAC";

   public NetworkHelper(Context context) {
      this.context = context;
      this.connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
   }

   /**
    * Returns 0 for no network, 1 for wifi, 2 for mobile, 3 for mobile over a wap APN,
    * 4 for type 6 and 5 for anything else.
    */
   public int getNetworkType() {
      try {
         @SuppressLint("MissingPermission")
         NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
         // A null or unavailable network gives 0, and so does any exception thrown below.
         if (networkInfo != null && networkInfo.isAvailable()) {
            switch (networkInfo.getType()) {
               case ConnectivityManager.TYPE_WIFI:
                  return 1;

               case ConnectivityManager.TYPE_MOBILE:
               case ConnectivityManager.TYPE_MOBILE_MMS:
               case ConnectivityManager.TYPE_MOBILE_SUPL:
               case ConnectivityManager.TYPE_MOBILE_DUN:
               case ConnectivityManager.TYPE_MOBILE_HIPRI:
                  String extraInfo = networkInfo.getExtraInfo();

                  // Only these two exact lower-case names count as wap, so "3GWAP" still gives 2.
                  if ("3gwap".equals(extraInfo) || "uniwap".equals(extraInfo)) {
                     return 3;
                  } else {
                     return 2;
                  }
               // Type 6 is matched as a raw number; every type not listed gives 5.
               case 6:
                  return 4;
               default:
                  return 5;
            }
         } else {
            return 0;
         }
      } catch (Exception ignore) {

      }
      return 0;
   }

   /**
    * True only for code 2, so mobile over a wap name (3) counts as not mobile.
    */
   public boolean isMobile() {
      return getNetworkType() == 2;
   }

   public boolean isConnected() {
      // Codes 1 to 5 all count as connected, and a failed lookup reads as disconnected.
      return getNetworkType() != 0;
   }

   public boolean isWifi() {
      return getNetworkType() == 1;
   }

   public static String getWifiMac(Context context) {

      // Once a real address is cached, it is returned without asking WifiManager again.
      if (!macAddress.equals("TYDTECHDEFAULTWIFIMAC")) {
         return macAddress;
      }

      try {
         WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
         WifiInfo info = wifi.getConnectionInfo();
         if (info.getMacAddress() != null) {
            macAddress = info.getMacAddress();
         }
      } catch (Exception e) {

      }
      // An empty address from the platform is replaced by the sentinel, so the next call reads
      // again.
      if (TextUtils.isEmpty(macAddress)) {
         macAddress = "TYDTECHDEFAULTWIFIMAC";
      }
      return macAddress;
   }

   public static int getNetworkTypeFromIntent(Context context, Intent intent) {

      try {
         ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

         // Missing extras or a missing network info throws, is caught, and leads to -1.
         NetworkInfo info = (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
         boolean connected = info.getState() == NetworkInfo.State.CONNECTED;
         NetworkInfo info2 = connManager.getActiveNetworkInfo();
         boolean connected2 = (info2 != null) && info2.isAvailable() && info2.isConnected();

         // only report the type when the broadcast network is the active one
         if (connected && connected2 && info.getType() == info2.getType()) {
            return info2.getType();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      return -1;
   }
}
