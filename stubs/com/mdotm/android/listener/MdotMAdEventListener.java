// Stand-in for MdotM's ad event listener.
package com.mdotm.android.listener;

public interface MdotMAdEventListener {
    void willShowInterstitial();

    void didShowInterstitial();

    void onReceiveInterstitialAd();

    void onReceiveBannerAd();

    void onLeaveApplicationFromInterstitial();

    void onLeaveApplicationFromBanner();

    void onInterstitialDismiss();

    void onInterstitialAdClick();

    void onFailedToReceiveInterstitialAd();

    void onFailedToReceiveBannerAd();

    void onDismissScreen();

    void onBannerAdClick();
}
