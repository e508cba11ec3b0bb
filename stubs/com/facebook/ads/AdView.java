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
    private final NoFill loads = new NoFill(this);

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        loads.listener = adListener;
    }

    @Override
    public void loadAd() {
        loads.post();
    }

    @Override
    public void destroy() {
        loads.listener = null;
    }
}
