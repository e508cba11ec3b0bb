/*
 * Stand-in for the Facebook Audience Network SDK (not served by a reachable registry): a plain ad
 * service stand-in that never serves an ad. See README.md, stubs/.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * A plain empty view; every load ends in the no-fill error.
 */
public class AdView extends View implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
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

    @Override
    public void destroy() {
        adListener = null;
    }
}
