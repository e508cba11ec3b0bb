/*
 * Stand-in for the Facebook Audience Network SDK (not served by a reachable registry): a plain ad
 * service stand-in that never serves an ad. See README.md, stubs/.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Answers a load with the no-fill error, posted to the main looper, to the listener that the ad
 * holds by then.
 */
class NoFill {
    interface ListenerHolder {
        AdListener listener();
    }

    static void post(final Ad ad, final ListenerHolder holder) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = holder.listener();
                if (listener != null) {
                    listener.onError(ad, AdError.NO_FILL);
                }
            }
        });
    }
}
