/*
 * Stand-in for the Google Mobile Ads SDK (not served by a reachable registry): a plain ad
 * service stand-in that never serves an ad. See README.md, stubs/.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
