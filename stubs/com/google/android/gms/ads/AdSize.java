/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner's size.
 */
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Holds no size, unlike the SDK's 320 by 50 banner.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
