// Stand-in for the app's Chartboost bridge: no ad network is reachable, so there is no
// interstitial or more-apps page to cache or show.
package com.social.ChartboostX;

import android.app.Activity;
import android.util.Log;

public class ChartboostXBridge {
    private static final String TAG = "ChartboostXBridge";

    public static void initChartboostXBridge(Activity activity) {
        Log.d(TAG, "initChartboostXBridge");
    }

    public static void setAppId(String appId) {
        Log.d(TAG, "setAppId");
    }

    public static void setAppSignature(String appSignature) {
        Log.d(TAG, "setAppSignature");
    }

    public static void install() {
        Log.d(TAG, "install");
    }

    public static void onStart() {
        Log.d(TAG, "onStart");
    }

    public static void onStop() {
        Log.d(TAG, "onStop");
    }

    public static void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    public static void cacheMoreApps() {
        Log.d(TAG, "cacheMoreApps");
    }

    public static void cacheInterstitial() {
        Log.d(TAG, "cacheInterstitial");
    }

    public static void showInterstitial() {
        Log.d(TAG, "showInterstitial");
    }
}
