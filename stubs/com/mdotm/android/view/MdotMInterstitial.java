// Stand-in for MdotM's interstitial: no ad server is reachable, so every load reports no ad.
package com.mdotm.android.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.mdotm.android.listener.MdotMAdEventListener;
import com.mdotm.android.model.MdotMAdRequest;

public class MdotMInterstitial {
    private int style;

    public MdotMInterstitial(Context context) {
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void loadInterstitial(MdotMAdEventListener listener, MdotMAdRequest request) {
        Log.d("MdotMInterstitial", "loadInterstitial");
        listener.onFailedToReceiveInterstitialAd();
    }

    public void showInterstitial(Activity activity) {
        Log.d("MdotMInterstitial", "showInterstitial");
    }
}
