/*
 * Answers connectivity questions from the application context held by MyApplication: whether the
 * active network is up, whether it is Wi-Fi, and what the current Wi-Fi name is. The two
 * connection checks share activeNetwork, which turns a missing context or service into null, so
 * both then return false.
 */
package com.quavatec.android.client.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.quavatec.android.client.MyApplication;

/**
 * Connectivity checks on the application context.
 */
public class NetworkUtil {

    public static boolean isNetConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Name of the Wi-Fi network the phone is on, without quotes; "" when none.
     */
    public static String getWifiSSid() {
        WifiManager wifiManager = (WifiManager) MyApplication.getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null || wifiInfo.getSSID() == null) {
            return "";
        }
        String ssid = wifiInfo.getSSID();
        // The platform wraps a UTF-8 name in double quotes, e.g. "Home" becomes Home; the length
        // check stops a lone quote from being cut to an invalid range.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        // <unknown ssid> is what WifiManager reports when no name is available, so it maps to the
        // same empty result.
        if ("<unknown ssid>".equals(ssid)) {
            return "";
        }
        return ssid;
    }

    private static NetworkInfo activeNetwork() {
        Context context = MyApplication.getContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network, which both checks treat
        // as not connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
