/*
 * Stand-in for the Facebook Audience Network SDK (not served by a reachable registry): a plain ad
 * service stand-in that never serves an ad. See README.md, stubs/.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * An ad's loads: each is answered with the no-fill error, posted to the main looper, so that it
 * reaches the listener that the ad holds by then.
 */
class NoFill {
    private final Ad ad;
    AdListener listener;

    NoFill(Ad ad) {
        this.ad = ad;
    }

    void post() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ad, AdError.NO_FILL);
                }
            }
        });
    }
}
