// Stand-in for the Chartboost SDK: it shows no view, so it takes no back press.
package com.chartboost.sdk;

import android.util.Log;

public class Chartboost {

    public static boolean onBackPressed() {
        Log.d("Chartboost", "onBackPressed");
        return false;
    }
}
