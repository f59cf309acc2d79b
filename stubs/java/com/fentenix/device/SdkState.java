// Replacement for the Fentenix device SDK's state (com.fentenix.device.SdkState): the device's network state
// (through DeviceInfo's context) and the app's id and key, which come from the system properties
// "stubs.fentenix.appId" and "stubs.fentenix.appKey" (null when unset).
package com.fentenix.device;

import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;

import java.net.Inet4Address;

public class SdkState {
    public static SdkState instance = new SdkState();

    public final NetworkInfo networkInfo = new NetworkInfo();
    private final Config config = new Config();

    private static android.net.NetworkInfo active() {
        ConnectivityManager manager = (ConnectivityManager) DeviceInfo.getSystemService("connectivity");
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }

    public boolean isNetworkConnected() {
        android.net.NetworkInfo info = active();
        return info != null && info.isConnected();
    }

    public boolean isMobileNetwork() {
        android.net.NetworkInfo info = active();
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public Config getConfig() {
        return config;
    }

    public String getAppKey() {
        return System.getProperty("stubs.fentenix.appKey");
    }

    public static class NetworkInfo {

        /** The IPv4 address of the active network, or "" when there is none. */
        public String getAddress() {
            ConnectivityManager manager = (ConnectivityManager) DeviceInfo.getSystemService("connectivity");
            LinkProperties link = manager != null ? manager.getLinkProperties(manager.getActiveNetwork()) : null;
            if (link != null) {
                for (LinkAddress address : link.getLinkAddresses()) {
                    if (address.getAddress() instanceof Inet4Address) {
                        return address.getAddress().getHostAddress();
                    }
                }
            }
            return "";
        }
    }

    public static class Config {
        private final AppInfo appInfo = new AppInfo();

        public AppInfo getAppInfo() {
            return appInfo;
        }
    }

    public static class AppInfo {

        public String getId() {
            return System.getProperty("stubs.fentenix.appId");
        }
    }
}
