/*
 * Checks the home screen's day pager and the day strip above it, for a 5-day period in a 30-day
 * cycle that began three days ago. The pager's slide count and current position are derived from
 * the period start and today. Taps on the strip and swipes of the pager are expected to keep the
 * two views and the month label in step.
 */
package com.fenleria.periodtrackerforwomen;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class HomeScreenTest extends AppTestBase {

    @Test
    public void pagerHasPlaceholdersThenADayPerSlideAndOpensOnToday() {
        Calendar start = savePeriod("5", "30", -3);
        MainActivityApp home = launch();
        Calendar first = plus(start, Calendar.MONTH, -1);
        Calendar last = plus(day(0), Calendar.MONTH, 3);
        // Slides cover each day from one month before the period start to three months after
        // today, behind two leading placeholders. Index 2 is therefore that first day, and today
        // sits at 2 plus its distance from it.
        assertEquals(2 + daysBetween(first, last) + 1, home.viewPager.getAdapter().getCount());
        assertEquals(2 + daysBetween(first, day(0)), home.viewPager.getCurrentItem());
        assertEquals(monthLabel(day(0)), text(home, R.id.tv_month));

        View today = slideShowing(home, day(0));
        assertEquals("Period Start: ", text(today, R.id.txttitle1));
        // The period began three days ago, so today is cycle day 4.
        assertEquals("Day 4", text(today, R.id.txttitle2));
        // Index 2 is the first dated slide; it carries the first day and a prompt to add past
        // periods.
        Modal_Home_Slider_Image before = home.Modal_Home_Slider_Images.get(2);
        assertEquals(first.getTime(), before.getName());
        assertEquals("Add Your Past Periods in", before.gettitle1());
        assertEquals("Summary", before.gettitle2());
    }

    @Test
    public void tappingTheStripMovesThePagerAndSwipingSelectsOnTheStrip() {
        savePeriod("5", "30", -3);
        MainActivityApp home = launch();
        // The strip has one cell per pager position, so a cell index equals a slide index.
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.calendarView)).getChildAt(0);
        int today = home.viewPager.getCurrentItem();
        assertEquals(Color.RED, dayNumber(strip, today).getCurrentTextColor());

        // Tapping the cell at today+40 moves the pager to the same index and the label to that
        // day's month.
        strip.getChildAt(today + 40).performClick();
        assertEquals(today + 40, home.viewPager.getCurrentItem());
        assertEquals(monthLabel(day(40)), text(home, R.id.tv_month));

        // Moving the pager moves the red highlight on the strip and turns the previously selected
        // cell black again.
        home.viewPager.setCurrentItem(today - 20);
        assertEquals(Color.RED, dayNumber(strip, today - 20).getCurrentTextColor());
        assertEquals(Color.BLACK, dayNumber(strip, today + 40).getCurrentTextColor());
        assertEquals(monthLabel(day(-20)), text(home, R.id.tv_month));
    }

    /**
     * Each cell's second child is its day number.
     */
    private static TextView dayNumber(ViewGroup strip, int position) {
        ViewGroup cell = (ViewGroup) strip.getChildAt(position);
        return (TextView) cell.getChildAt(1);
    }

    /**
     * Only slides the pager has built are its children, so this searches just those, matching the
     * EEEE dd MMM date label.
     */
    private static View slideShowing(MainActivityApp home, Calendar day) {
        String date = new SimpleDateFormat("EEEE dd MMM", Locale.getDefault()).format(day.getTime());
        for (int i = 0; i < home.viewPager.getChildCount(); i++) {
            View slide = home.viewPager.getChildAt(i);
            if (text(slide, R.id.txt_date).equals(date)) {
                return slide;
            }
        }
        throw new AssertionError("no slide for " + date);
    }
}
