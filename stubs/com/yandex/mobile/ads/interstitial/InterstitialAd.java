/*
 * Stand-in for the Yandex Mobile Ads SDK, which cannot be had here: only the members the launcher
 * calls. No ad is fetched or shown.
 */
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public class InterstitialAd {
    private InterstitialAdEventListener listener;

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /** Reports the ad as shown, then as dismissed. */
    public void show(Activity activity) {
        InterstitialAdEventListener current = listener;
        if (current != null) {
            current.onAdShown();
            current.onAdDismissed();
        }
    }
}
