/*
 * Static holder for one application Context and a set of device descriptors gathered from Android
 * system services, Build fields, /proc/cpuinfo, storage state and network interfaces. init must
 * run first: it stores the Context, reads the debuggable flag and creates a fresh session id, and
 * every Context-based wrapper returns null until then. Most getters compute their value once and
 * keep it in a public static field, so later calls return the cached value even if the device
 * state changes. Network values and the app id and key come from SdkState.instance, and
 * getUniqueId combines the device id, Android id and network address into one digest.
 */
package com.fentenix.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.fentenix.device.util.StringDigest;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONObject;

public final class DeviceInfo {
   /**
    * Set only by init; getContext and the other wrappers check it for null instead of throwing.
    */
   private static Context context;
   public static String logTag = "Global";
   private static boolean debug = false;
   public static String sessionId = null;
   public static boolean initialized = false;
   /**
    * The public fields from here down are caches filled by the matching getters; a non-null value
    * is returned as is, so assigning one from outside overrides what the getter would compute.
    */
   public static String deviceId;
   public static String cpuInfo;
   public static JSONObject diskSpace;
   public static String screenResolution;
   public static String model;
   public static String manufacturer;
   public static String osVersion;
   public static String wifiIpAddress;
   public static String deviceHash;

   /**
    * Logs an error when init has not run, but still returns the null Context.
    */
   public static final Context getContext() {
      if(context == null) {
         Log.e(logTag, "Global's Context is NULL");
      }

      return context;
   }

   public static final Object getSystemService(String name) {
      return context != null?context.getSystemService(name):null;
   }

   public static final void init(Context appContext) {
      context = appContext;

      try {
         // FLAG_DEBUGGABLE reflects the manifest's debuggable setting, so debug is true only for
         // debuggable builds; any exception while reading it leaves debug false.
         if((appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            debug = true;
         } else {
            debug = false;
         }

         if(debug) {
            Log.w("Global", "HEY MAN!! DEBUG is ON");
         }
      } catch (Exception e) {
         debug = false;
      }

      // Runs on every call, so calling init again replaces the session id.
      initialized = true;
      sessionId = UUID.randomUUID().toString();
   }

   public static final Looper getMainLooper() {
      return context != null?context.getMainLooper():null;
   }

   public static final String getPackageName() {
      return context != null?context.getPackageName():null;
   }

   public static final File getFilesDir() {
      return context != null?context.getFilesDir():null;
   }

   public static final String getSessionId() {
      return sessionId;
   }

   public static boolean isInitialized() {
      return initialized;
   }

   public static String getDeviceId() {
      if(deviceId != null) {
         return deviceId;
      } else {
         // With no Context, manager is null and the call below throws; that, like a refused
         // permission, falls into the catch and caches "N/A", which every later call then returns.
         TelephonyManager manager = (TelephonyManager)getSystemService("phone");

         try {
            deviceId = manager.getDeviceId();
         } catch (Exception e) {
            deviceId = "N/A";
            Log.e(logTag, "get device id fail", e);
         }

         return deviceId;
      }
   }

   public static String getNetworkAddress() {
      // Returns an empty string when not connected, the wlan0 IPv4 address when connected but not
      // on a mobile network, and otherwise the address from SdkState's networkInfo.
      return !SdkState.instance.isNetworkConnected()?"":(!SdkState.instance.isMobileNetwork()?getWifiIpAddress():SdkState.instance.networkInfo.getAddress());
   }

   public static String getScreenResolution() {
      if(screenResolution != null) {
         return screenResolution;
      } else {
         WindowManager manager = (WindowManager)getSystemService("window");
         DisplayMetrics metrics = new DisplayMetrics();
         manager.getDefaultDisplay().getMetrics(metrics);
         // Width comes first, e.g. a 1080 by 1920 display gives "1080*1920".
         screenResolution = metrics.widthPixels + "*" + metrics.heightPixels;
         return screenResolution;
      }
   }

   public static String getAppId() {
      return SdkState.instance.getConfig().getAppInfo().getId();
   }

   public static String getAppKey() {
      return SdkState.instance.getAppKey();
   }

   public static String getCpuInfo() {
      if(cpuInfo != null) {
         return cpuInfo;
      } else {
         String[] info = new String[]{"", ""};

         try {
            FileReader fileReader = new FileReader("/proc/cpuinfo");
            BufferedReader reader = new BufferedReader(fileReader, 8192);
            String[] fields = reader.readLine().split("\\s+");

            // skip the label and the colon of the first line
            for(int index = 2; index < fields.length; ++index) {
               // Tokens are joined with a trailing space, e.g. "Processor : ARMv7 rev 1" becomes
               // "ARMv7 rev 1 ".
               info[0] = info[0] + fields[index] + " ";
            }

            fields = reader.readLine().split("\\s+");
            info[1] = info[1] + fields[2];
            reader.close();
         } catch (IOException e) {
            Log.e(logTag, "getCpuInfo fail", e);
         }

         // After an IOException the value stays empty and is still cached, so later calls return
         // "" without reading the file again.
         cpuInfo = info[0];
         return info[0];
      }
   }

   public static JSONObject getDiskSpace() {
      try {
         if(diskSpace != null) {
            return diskSpace;
         }

         diskSpace = new JSONObject();
         String state = Environment.getExternalStorageState();
         // External storage counts only when mounted read-write or read-only; otherwise its size
         // is reported as 0.
         boolean mounted = "mounted".equals(state) || "mounted_ro".equals(state);
         DiskStats externalStats;
         if(mounted) {
            externalStats = DiskStats.of(Environment.getExternalStorageDirectory());
         } else {
            externalStats = null;
         }

         long externalSize = externalStats == null ? 0 : externalStats.getSize();
         // The internal figure is taken from the app's files directory, so it depends on init
         // having stored a Context.
         long internalSize = DiskStats.of(getFilesDir()).getSize();
         diskSpace.put("external", externalSize);
         diskSpace.put("innernal", internalSize);
         return diskSpace;
      } catch (Exception e) {
         Log.e(logTag, "get disk space fail", e);
         return null;
      }
   }

   public static String getModel() {
      if(model != null) {
         return model;
      } else {
         model = Build.MODEL;
         return model;
      }
   }

   public static String getManufacturer() {
      if(manufacturer != null) {
         return manufacturer;
      } else {
         manufacturer = Build.MANUFACTURER;
         return manufacturer;
      }
   }

   public static String getOsVersion() {
      if(osVersion != null) {
         return osVersion;
      } else {
         // E.g. release 4.4.2 gives "Android 4.4.2".
         osVersion = "Android " + Build.VERSION.RELEASE;
         return osVersion;
      }
   }

   public static final String getBuildId() {
      return Build.DISPLAY;
   }

   public static String getTimeZone() {
      // Short standard-time name of the default zone; daylight saving is ignored even while it is
      // in effect.
      return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
   }

   public static String getUniqueId() {
      if(deviceHash != null) {
         return deviceHash;
      } else {
         // The digest input is device id, Android id and SdkState's network address joined without
         // separators; the result is cached, so a later change of address does not change the id.
         StringBuilder builder = (new StringBuilder()).append(getDeviceId());
         String androidId = "";
         if(context != null) {
            androidId = Settings.System.getString(context.getContentResolver(), "android_id");
         }

         // Settings can return null here; without this, StringBuilder.append would add the text
         // "null" to the digest input.
         if(androidId == null) {
            androidId = "";
         }

         deviceHash = StringDigest.digest(builder.append(androidId).append(SdkState.instance.networkInfo.getAddress()).toString());
         return deviceHash;
      }
   }

   public static boolean isDebug() {
      return debug;
   }

   private static String getWifiIpAddress() {
      if(wifiIpAddress != null) {
         return wifiIpAddress;
      } else {
         try {
            // Only the interface whose display name is wlan0 is examined, and its first IPv4
            // address is cached and returned; IPv6 addresses are skipped.
            Iterator interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();

            while(interfaces.hasNext()) {
               NetworkInterface networkInterface = (NetworkInterface)interfaces.next();
               if(networkInterface.getDisplayName().equals("wlan0")) {
                  Iterator addresses = Collections.list(networkInterface.getInetAddresses()).iterator();

                  while(addresses.hasNext()) {
                     InetAddress address = (InetAddress)addresses.next();
                     if(address instanceof Inet4Address) {
                        wifiIpAddress = address.getHostAddress();
                        return wifiIpAddress;
                     }
                  }
               }
            }
         } catch (SocketException e) {
            Log.e(logTag, "getHardwareAddress fail", e);
         }

         // No match or a SocketException gives null without caching, so the next call searches
         // again.
         return null;
      }
   }
}
