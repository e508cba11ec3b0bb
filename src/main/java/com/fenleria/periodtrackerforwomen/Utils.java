package com.fenleria.periodtrackerforwomen;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * State and helpers shared by the screens.
 */
public class Utils {
    /**
     * True while an interstitial may be tried. MainActivityApp clears it before a try and its
     * timer sets it again after interstitialPauseMillis ms.
     */
    public static boolean canShowInterstitial = true;
    /**
     * The pause in ms after an interstitial try before the next one may be made.
     */
    public static long interstitialPauseMillis = 30000;

    /**
     * The whole days from start to end.
     */
    public static long daysBetween(Calendar start, Calendar end) {
        return TimeUnit.MILLISECONDS.toDays(end.getTimeInMillis() - start.getTimeInMillis());
    }
}
