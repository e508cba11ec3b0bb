/*
 * Drives whole user flows across the screens under Robolectric, starting each screen from the
 * intent the previous screen started, through the base class's launch and next helpers. What the
 * launcher does depends on the MyPref preferences. With nothing saved, the first screen finishes
 * and hands off to the period set screen. Once savePeriod or a Save tap has stored a period, the
 * home screen stays open. The tests that press the calendar button read the shared
 * Utils.canShowInterstitial flag, which the base class sets to true before each test.
 */
package com.fenleria.periodtrackerforwomen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class AppFlowTest extends AppTestBase {

    @Test
    public void launcherOpensPeriodSetUntilAPeriodIsSavedThenHome() {
        // With no saved period, the launched home screen is expected to finish at once after
        // starting PeriodSetActivity; tapping Save there starts a home screen that stays open.
        MainActivityApp first = launch();
        assertTrue(first.isFinishing());
        PeriodSetActivity periodSet = next(first, PeriodSetActivity.class);
        periodSet.findViewById(R.id.setPeriod).performClick();
        assertFalse(next(periodSet, MainActivityApp.class).isFinishing());

        // A second launch finds the flag that Save just stored, so it stays open, and its month
        // label shows today's month as an English month name, a dash and the year.
        MainActivityApp again = launch();
        assertFalse(again.isFinishing());
        assertEquals(monthLabel(day(0)), text(again, R.id.tv_month));
    }

    @Test
    public void periodSetShowsSavedValuesLimitsThePickerAndSavesWhatIsTyped() {
        PeriodSetActivity periodSet = Robolectric.buildActivity(PeriodSetActivity.class).setup().get();
        EditText length = periodSet.findViewById(R.id.periodDay);
        EditText cycle = periodSet.findViewById(R.id.periodCycleDays);
        // Nothing has been saved yet in this test, so the fields are expected to show 5 and 30.
        assertEquals("5", text(periodSet, R.id.periodDay));
        assertEquals("30", text(periodSet, R.id.periodCycleDays));
        CalendarView picker = periodSet.findViewById(R.id.cv_space);
        // The picker limits are compared through iso, so only their dates count: the earliest day
        // is two months before today, the latest is tomorrow (day(1)), and the selection starts on
        // today.
        Calendar twoMonthsBack = day(0);
        twoMonthsBack.add(Calendar.MONTH, -2);
        assertEquals(iso(twoMonthsBack.getTimeInMillis()), iso(picker.getMinDate()));
        assertEquals(iso(day(1).getTimeInMillis()), iso(picker.getMaxDate()));
        assertEquals(iso(day(0).getTimeInMillis()), iso(picker.getDate()));

        // Save is expected to store the typed strings unchanged, with the flag and today's date as
        // dd/MM/yyyy in the default locale; these are the same keys that savePeriod writes.
        length.setText("6");
        cycle.setText("28");
        periodSet.findViewById(R.id.setPeriod).performClick();
        assertTrue(prefs().getBoolean("isFirstPeriodSet", false));
        assertEquals("6", prefs().getString("periodDay", null));
        assertEquals("28", prefs().getString("periodCycleDays", null));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(day(0).getTime()),
                prefs().getString("lastPeriodDate", null));
        // next asserts that Save started the home screen and runs it; a new PeriodSetActivity then
        // shows the saved values, not 5 and 30.
        next(periodSet, MainActivityApp.class);
        PeriodSetActivity reopened = Robolectric.buildActivity(PeriodSetActivity.class).setup().get();
        assertEquals("6", text(reopened, R.id.periodDay));
        assertEquals("28", text(reopened, R.id.periodCycleDays));
    }

    @Test
    public void calenderButtonOpensTheCalendarThroughTheInterstitialStep() {
        // The base class sets canShowInterstitial to true before each test, so reading false after
        // the tap shows that the calendar button cleared it on its way to the calendar.
        savePeriod("5", "30", 0);
        MainActivityApp home = launch();
        home.findViewById(R.id.calender).performClick();
        next(home, MyCalendarActivity.class);
        assertFalse(Utils.canShowInterstitial);
    }

    @Test
    public void settingButtonOpensThePeriodSetScreen() {
        savePeriod("5", "30", 0);
        MainActivityApp home = launch();
        home.findViewById(R.id.setting).performClick();
        next(home, PeriodSetActivity.class);
    }

    @Test
    public void backOpensTheExitScreenWhichLeavesOrGoesBack() {
        savePeriod("5", "30", 0);
        MainActivityApp home = launch();
        // Each direct onBackPressed call is expected to start a new ExitScreen.
        home.onBackPressed();
        ExitScreen stay = next(home, ExitScreen.class);
        // No only finishes the exit screen, so home keeps running; Yes calls finishAffinity, which
        // also finishes the exit screen.
        stay.findViewById(R.id.btn_no).performClick();
        assertTrue(stay.isFinishing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ExitScreen leave = next(home, ExitScreen.class);
        leave.findViewById(R.id.btn_yes).performClick();
        assertTrue(leave.isFinishing());
    }

    @Test
    public void quizOpensTheQuizPageFromHomeAndCalendar() {
        savePeriod("5", "30", 0);
        assertQuizOpens(launch());
        assertQuizOpens(Robolectric.buildActivity(MyCalendarActivity.class).setup().get());
    }

    /**
     * Taps the first view whose text matches Quiz and expects a VIEW intent with an http address;
     * get(0) throws if no such view exists.
     */
    private static void assertQuizOpens(Activity screen) {
        ArrayList<View> buttons = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(buttons, "Quiz", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        Intent quiz = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, quiz.getAction());
        assertEquals("http", quiz.getData().getScheme());
    }

    @Test
    public void noAdIsServedSoBannersHideAndTheInterstitialPauseEnds() {
        savePeriod("5", "30", 0);
        MainActivityApp home = launch();
        // Each ad load is answered with the no-fill error posted to the main looper, and launch
        // idles that looper, so every ad area is expected to be GONE by now.
        assertAdAreasHidden(home);
        assertAdAreasHidden(Robolectric.buildActivity(MyCalendarActivity.class).setup().get());

        home.findViewById(R.id.calender).performClick();
        assertFalse(Utils.canShowInterstitial);
        // Advancing the main looper's clock by interstitialPauseMillis runs the timer that sets
        // the flag again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Utils.interstitialPauseMillis));
        assertTrue(Utils.canShowInterstitial);
    }

    /**
     * Shared with PeriodRulesTest: the screen's three ad containers must all be hidden.
     */
    static void assertAdAreasHidden(Activity screen) {
        assertEquals(View.GONE, screen.findViewById(R.id.adaptiveMain).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.adSpace).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rAd).getVisibility());
    }

    /**
     * Formats only the year, month and day in Locale.ROOT, so that times of day don't affect
     * comparisons.
     */
    private static String iso(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(millis);
    }
}
