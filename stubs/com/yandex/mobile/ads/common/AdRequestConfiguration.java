/*
 * Stand-in for the Yandex Mobile Ads SDK, which cannot be had here: only the members the launcher
 * calls. No ad is fetched or shown.
 */
package com.yandex.mobile.ads.common;

public class AdRequestConfiguration {
    private final String adUnitId;

    private AdRequestConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration(adUnitId);
        }
    }
}
