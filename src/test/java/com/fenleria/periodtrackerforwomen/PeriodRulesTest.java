/*
 * Pins down the cycle-day rules that both screens follow, for a 5-day period in a 30- or 28-day
 * cycle. GetPeriodsData on each screen maps a cycle day to a string array of titles, a background
 * name, a chance text and flags. The tests check the days on which that output changes. Other
 * tests cover what an empty length or a non-numeric cycle leaves on the screens, and what being
 * offline does to the ad areas and the interstitial flag.
 */
package com.fenleria.periodtrackerforwomen;

import static com.fenleria.periodtrackerforwomen.CalendarScreenTest.GREY;
import static com.fenleria.periodtrackerforwomen.CalendarScreenTest.PINK;
import static com.fenleria.periodtrackerforwomen.CalendarScreenTest.TEAL;
import static com.fenleria.periodtrackerforwomen.CalendarScreenTest.assertDots;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

public class PeriodRulesTest extends AppTestBase {

    @Test
    public void homeTitlesAtTheCycleBoundaries() {
        savePeriod("5", "30", -3);
        MainActivityApp home = launch();
        // The home array holds two titles, a background, a chance text and 1 on period days.
        // Ovulation falls on day 16, so day 9 shows 7 Days (16-9), and after it day 20 shows 11
        // Days Left (31-20). This matches cycle length minus 14 in both cycle tests.
        assertArrayEquals(new String[]{"Period Start: ", "Day 5", "bg_home_red", "", "1"}, home.GetPeriodsData(5));
        assertArrayEquals(new String[]{"Ovulation Start in", "7 Days", "bg_home", "Low chance of getting pregnant", "0"}, home.GetPeriodsData(9));
        assertArrayEquals(new String[]{"Ovulation Start in", "6 Days", "bg_home", "chance to getting pregnant", "0"}, home.GetPeriodsData(10));
        assertArrayEquals(new String[]{"Prediction: Day of", "OVULATION", "bg_home", "High chance of getting pregnant", "0"}, home.GetPeriodsData(16));
        assertArrayEquals(new String[]{"Period", "11 Days Left", "bg_home", "chance of getting pregnant", "0"}, home.GetPeriodsData(20));
        assertArrayEquals(new String[]{"Period", "10 Days Left", "bg_home", "Low chance of getting pregnant", "0"}, home.GetPeriodsData(21));
        assertArrayEquals(new String[]{"Period", "1 Days Left", "bg_home", "Low chance of getting pregnant", "0"}, home.GetPeriodsData(30));
    }

    @Test
    public void calendarTitlesAtTheCycleBoundaries() {
        savePeriod("5", "30", -3);
        MyCalendarActivity calendar = Robolectric.buildActivity(MyCalendarActivity.class).setup().get();
        // Here the first entry reads "Cycle day N", with " - Period " or " - OVULATION " added,
        // and the last two entries flag a period day and the ovulation day. The chance texts
        // change on the same days as on home.
        assertArrayEquals(new String[]{"Cycle day 5 - Period ", "", "bg_home_red", "", "1", "0"}, calendar.GetPeriodsData(5));
        assertArrayEquals(new String[]{"Cycle day 9 ", "Low chance of getting pregnant", "bg_home", "", "0", "0"}, calendar.GetPeriodsData(9));
        assertArrayEquals(new String[]{"Cycle day 10 ", "chance to getting pregnant", "bg_home", "", "0", "0"}, calendar.GetPeriodsData(10));
        assertArrayEquals(new String[]{"Cycle day 16 - OVULATION ", "High chance of getting pregnant", "bg_home", "", "0", "1"}, calendar.GetPeriodsData(16));
        assertArrayEquals(new String[]{"Cycle day 20 ", "chance of getting pregnant", "bg_home", "", "0", "0"}, calendar.GetPeriodsData(20));
        assertArrayEquals(new String[]{"Cycle day 21 ", "Low chance of getting pregnant", "bg_home", "", "0", "0"}, calendar.GetPeriodsData(21));
        assertArrayEquals(new String[]{"Cycle day 30 ", "Low chance of getting pregnant", "bg_home", "", "0", "0"}, calendar.GetPeriodsData(30));
    }

    @Test
    public void aShorterCycleMovesOvulationAndStartsTheNextCycleSooner() {
        // With 28 days, ovulation moves to day 14; cycle day 28 (startSlide+27) shows 1 Days Left,
        // and startSlide+28 begins a new cycle at Day 1.
        Calendar start = savePeriod("5", "28", -3);
        MainActivityApp home = launch();
        assertEquals("OVULATION", home.GetPeriodsData(14)[1]);
        Calendar first = plus(start, Calendar.MONTH, -1);
        int startSlide = 2 + daysBetween(first, start);
        assertEquals("1 Days Left", home.Modal_Home_Slider_Images.get(startSlide + 27).gettitle2());
        assertEquals("Day 1", home.Modal_Home_Slider_Images.get(startSlide + 28).gettitle2());

        MyCalendarActivity calendar = Robolectric.buildActivity(MyCalendarActivity.class).setup().get();
        CompactCalendarView month = calendar.findViewById(R.id.compactcalendar_view);
        // The calendar agrees: the teal pair is on start+13, start+15 and start+27 are grey, and
        // start+28 is pink as the next period begins.
        assertDots(month, plus(start, Calendar.DATE, 13), TEAL, TEAL);
        assertDots(month, plus(start, Calendar.DATE, 15), GREY);
        assertDots(month, plus(start, Calendar.DATE, 27), GREY);
        assertDots(month, plus(start, Calendar.DATE, 28), PINK);
    }

    @Test
    public void anEmptyOrNonNumericLengthIsStoredAsTypedAndShowsNoPredictions() {
        // Each case spoils one field: an empty length with a valid cycle, then a valid length with
        // a non-numeric cycle.
        String[][] typed = {{"", "30"}, {"5", "abc"}};
        for (String[] lengths : typed) {
            PeriodSetActivity periodSet = Robolectric.buildActivity(PeriodSetActivity.class).setup().get();
            ((EditText) periodSet.findViewById(R.id.periodDay)).setText(lengths[0]);
            ((EditText) periodSet.findViewById(R.id.periodCycleDays)).setText(lengths[1]);
            periodSet.findViewById(R.id.setPeriod).performClick();
            // Save is expected to store the text unchanged.
            assertEquals(lengths[0], prefs().getString("periodDay", null));
            assertEquals(lengths[1], prefs().getString("periodCycleDays", null));

            MainActivityApp home = next(periodSet, MainActivityApp.class);
            // The home screen then has no adapter and an empty month label; the calendar shows no
            // dot today and an empty header.
            assertNull(home.viewPager.getAdapter());
            assertEquals("", text(home, R.id.tv_month));
            MyCalendarActivity calendar = Robolectric.buildActivity(MyCalendarActivity.class).setup().get();
            assertDots(calendar.findViewById(R.id.compactcalendar_view), day(0));
            assertEquals("", text(calendar, R.id.tv_month_top));
        }
    }

    @Test
    public void offlineTheAdAreasHideAtOnceAndNoInterstitialIsTried() {
        savePeriod("5", "30", 0);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screens start offline. The ad areas must still be hidden, and
        // the flag staying true after the calendar tap shows that no interstitial try cleared it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivityApp home = launch();
        AppFlowTest.assertAdAreasHidden(home);
        AppFlowTest.assertAdAreasHidden(Robolectric.buildActivity(MyCalendarActivity.class).setup().get());
        home.findViewById(R.id.calender).performClick();
        next(home, MyCalendarActivity.class);
        assertTrue(Utils.canShowInterstitial);
    }
}
