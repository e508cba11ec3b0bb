package com.fenleria.periodtrackerforwomen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Starts screens as the app does: from the launcher intent, or from the intent that the previous
 * screen started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void deviceClockAndAdPause() {
        // The device's clock shows the real date, as a phone's does; the framework reads it.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Utils.canShowInterstitial = true;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    /** Stores a period as PeriodSetActivity saves it; the start is today plus startOffset days. */
    static Calendar savePeriod(String length, String cycle, int startOffset) {
        Calendar start = day(startOffset);
        prefs().edit().putBoolean("isFirstPeriodSet", true).putString("periodDay", length)
                .putString("periodCycleDays", cycle)
                .putString("lastPeriodDate", new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(start.getTime()))
                .commit();
        return start;
    }

    /** Midnight of today plus offset days. */
    static Calendar day(int offset) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return plus(day, Calendar.DATE, offset);
    }

    /** Whole days from one midnight to another, across any daylight saving change. */
    static int daysBetween(Calendar from, Calendar to) {
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / 86400000.0);
    }

    static Calendar plus(Calendar day, int field, int amount) {
        Calendar result = (Calendar) day.clone();
        result.add(field, amount);
        return result;
    }

    static MainActivityApp launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivityApp home = Robolectric.buildActivity(MainActivityApp.class, intent).setup().get();
        idle();
        return home;
    }

    /** Asserts that the screen started the given activity next, and starts it. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return started;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String monthLabel(Calendar day) {
        return new SimpleDateFormat("MMMM", Locale.ENGLISH).format(day.getTime()) + " - "
                + new SimpleDateFormat("yyyy", Locale.getDefault()).format(day.getTime());
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }
}
