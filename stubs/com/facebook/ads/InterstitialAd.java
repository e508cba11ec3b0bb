/*
 * Stand-in for the Facebook Audience Network SDK (not served by a reachable registry): a plain ad
 * service stand-in that never serves an ad. See README.md, stubs/.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * Never loaded: every load ends in the no-fill error, and show does nothing.
 */
public class InterstitialAd implements Ad {
    private final NoFill loads = new NoFill(this);

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        loads.listener = adListener;
    }

    @Override
    public void loadAd() {
        loads.post();
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    @Override
    public void destroy() {
        loads.listener = null;
    }
}
