/*
 * Stand-in for the Yandex Mobile Ads SDK, which cannot be had here: only the members the launcher
 * calls. No ad is fetched or shown.
 */
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
