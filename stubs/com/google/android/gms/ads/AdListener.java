/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: the interstitial's
 * listener. The stand-in never loads an ad, so it is never called.
 */
package com.google.android.gms.ads;

/**
 * The SDK's class also has onAdLoaded and more callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
