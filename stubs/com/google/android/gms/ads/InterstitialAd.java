/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: an interstitial that
 * never loads, so isLoaded() stays false and show() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    /**
     * Discards the listener instead of keeping it.
     */
    public void setAdListener(AdListener listener) {
    }
}
