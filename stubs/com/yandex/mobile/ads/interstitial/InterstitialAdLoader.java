/*
 * Stand-in for the Yandex Mobile Ads SDK, which cannot be had here: only the members the launcher
 * calls. No ad is fetched or shown.
 */
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;

public class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    /** Hands back a loaded ad at once. */
    public void loadAd(AdRequestConfiguration configuration) {
        if (listener != null) {
            listener.onAdLoaded(new InterstitialAd());
        }
    }
}
