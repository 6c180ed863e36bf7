// Stand-in for the app's Amazon ad bridge: it holds no ad to destroy.
package com.social.Amazon;

import android.util.Log;

public class AmazonAd {

    public static void destroy() {
        Log.d("AmazonAd", "destroy");
    }
}
