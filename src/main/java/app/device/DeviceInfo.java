/*
 * Gathers device identifiers and screen details. The static getters sanitize build properties.
 * getImei and getWifiMacAddress read telephony or Wi-Fi state only after a runtime permission
 * check, and turn any failure into null. getScreenInfo combines the helper's screen size, density
 * and orientation with the layout bits of the resource configuration. The telephony and Wi-Fi
 * managers are created as lazy values and resolved only on first use.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import device.info.PropertySanitizer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

public final class DeviceInfo {

   public final Context context;
   /**
    * Source of the screen size, density and orientation used by getScreenInfo.
    */
   public final device.info.DeviceInfo deviceInfoHelper;

   /**
    * Not resolved until getValue is first called; getImei casts its value to TelephonyManager, and
    * that value may be null.
    */
   public final Lazy telephonyManager;
   /**
    * Read only on releases before M, by getWifiMacAddress; its value may be null.
    */
   public final Lazy wifiManager;

   public DeviceInfo(Context context, device.info.DeviceInfo commonDeviceInfoHelper) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(commonDeviceInfoHelper, "commonDeviceInfoHelper");
      this.context = context;
      this.deviceInfoHelper = commonDeviceInfoHelper;
      this.telephonyManager = LazyKt.lazy(new TelephonyManagerLazy(this));
      this.wifiManager = LazyKt.lazy(new WifiManagerLazy(this));
   }

   /**
    * Both static getters return the Build field after PropertySanitizer.sanitize rather than the
    * raw string.
    */
   public static String getBootloader() {
      return PropertySanitizer.sanitize(Build.BOOTLOADER);
   }

   public static String getDisplay() {
      return PropertySanitizer.sanitize(Build.DISPLAY);
   }

   public final String getImei() {
      // Any result other than PERMISSION_GRANTED skips straight to returning null.
      if (this.context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
         try {
            // From O onward getImei is used; older releases fall back to getDeviceId. A null
            // manager or null value falls through to the final null, and the catch turns any
            // thrown error, such as a SecurityException, into null too.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               TelephonyManager tm = (TelephonyManager) this.telephonyManager.getValue();
               if (tm != null) {
                  String imei = tm.getImei();
                  if (imei != null) {
                     return imei;
                  }
               }
            } else {
               TelephonyManager tm = (TelephonyManager) this.telephonyManager.getValue();
               if (tm != null) {
                  String dId = tm.getDeviceId();
                  if (dId != null) {
                     return dId;
                  }
               }
            }
         } catch (Throwable th) {
         }
      }
      return null;
   }

   public final String getWifiMacAddress() {
      if (this.context.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE") == PackageManager.PERMISSION_GRANTED) {
         try {
            // From M onward the MAC is read from the interface named wlan0, matched ignoring case;
            // the first match wins, and no match or no hardware address yields null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
               Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
               Intrinsics.checkNotNullExpressionValue(en, "getNetworkInterfaces(...)");
               Iterable<NetworkInterface> all = Collections.list(en);
               Intrinsics.checkNotNullExpressionValue(all, "list(...)");
               Iterator<NetworkInterface> it = all.iterator();
               NetworkInterface networkInterface;
               while (true) {
                  if (!it.hasNext()) {
                     networkInterface = null;
                     break;
                  }
                  networkInterface = it.next();
                  if (StringsKt.equals(networkInterface.getName(), "wlan0", true)) {
                     break;
                  }
               }
               if (networkInterface != null) {
                  byte[] macBytes = networkInterface.getHardwareAddress();
                  if (macBytes != null) {
                     // An empty separator, prefix and postfix, with limit -1, concatenate every
                     // byte's HexDigits text with nothing in between.
                     String joined = ArraysKt.joinToString(macBytes, "", "", "", -1, "...", HexDigits.INSTANCE);
                     if (joined != null) {
                        // An empty string, from a zero-length address, becomes null so dropLast
                        // never runs on it.
                        if (joined.length() <= 0) {
                           joined = null;
                        }
                        if (joined != null) {
                           // Removes the trailing colon of the last byte.
                           return StringsKt.dropLast(joined, 1);
                        }
                     }
                     return null;
                  }
               }
               return null;
            }
            // Before M the MAC comes from the current connection info; a missing manager or
            // connection info passes null to the sanitizer.
            WifiManager wManager = (WifiManager) this.wifiManager.getValue();
            WifiInfo wInfo = wManager == null ? null : wManager.getConnectionInfo();
            return PropertySanitizer.sanitize(wInfo != null ? wInfo.getMacAddress() : null);
         } catch (Throwable th) {
         }
      }
      return null;
   }

   public final ScreenInfo getScreenInfo() {
      // The x and y of this point are passed to ScreenInfo, in that order, right after the layout
      // size.
      Point size = this.deviceInfoHelper.getScreenSize();
      Integer layoutSize = null;
      // Masking keeps only the size bits: SMALL through XLARGE map to 1 through 4, and an
      // undefined size leaves layoutSize null.
      switch (this.context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
         case Configuration.SCREENLAYOUT_SIZE_SMALL:
            layoutSize = 1;
            break;
         case Configuration.SCREENLAYOUT_SIZE_NORMAL:
            layoutSize = 2;
            break;
         case Configuration.SCREENLAYOUT_SIZE_LARGE:
            layoutSize = 3;
            break;
         case Configuration.SCREENLAYOUT_SIZE_XLARGE:
            layoutSize = 4;
            break;
      }
      Integer densityDpi = this.deviceInfoHelper.getDensityDpi();
      String orientation = this.deviceInfoHelper.getOrientation();
      // LONG_NO gives "normal", LONG_YES gives "long", and any other value, such as an undefined
      // long bit, gives null.
      int layoutLong = this.context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_LONG_MASK;
      String screenLong = layoutLong != Configuration.SCREENLAYOUT_LONG_NO ? layoutLong != Configuration.SCREENLAYOUT_LONG_YES ? null : "long" : "normal";
      return new ScreenInfo(layoutSize, Integer.valueOf(size.x), Integer.valueOf(size.y), densityDpi, orientation, screenLong);
   }
}
