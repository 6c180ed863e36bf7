// Stand-in for the app's StartApp bridge: no ad network is reachable, so an interstitial reports
// no ad and there is no more-apps page to show.
package com.social.Startapp;

import android.app.Activity;
import android.util.Log;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;

public class StartAppBridge {
    private static final String TAG = "StartAppBridge";

    public static void initStartappBridge(Activity activity) {
        Log.d(TAG, "initStartappBridge");
    }

    public static void showInterstitial(AdEventListener listener) {
        Log.d(TAG, "showInterstitial");
        listener.onFailedToReceiveAd(new Ad());
    }

    public static void showMoreApps() {
        Log.d(TAG, "showMoreApps");
    }

    public static void onPause() {
        Log.d(TAG, "onPause");
    }

    public static void onResume() {
        Log.d(TAG, "onResume");
    }
}
