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
    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        NoFill.post(this, new NoFill.ListenerHolder() {
            @Override
            public AdListener listener() {
                return adListener;
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    @Override
    public void destroy() {
        adListener = null;
    }
}
