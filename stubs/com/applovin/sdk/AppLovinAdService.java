// Stand-in for AppLovin's ad service: no ad network is reachable, so every load reports no ad.
package com.applovin.sdk;

import android.util.Log;

public class AppLovinAdService {
    /** AppLovin's error code for "no fill". */
    public static final int NO_FILL = 204;

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        Log.d("AppLovinAdService", "loadNextAd " + size);
        listener.failedToReceiveAd(NO_FILL);
    }
}
