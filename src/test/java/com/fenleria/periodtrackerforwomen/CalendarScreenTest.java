/*
 * Checks the month calendar screen. It covers the coloured event dots that a saved period puts on
 * CompactCalendarView days, the month and year header as the view scrolls, and the confirm dialog
 * in front of the edit-period button. Each test saves a 5-day period in a 30-day cycle that
 * started three days ago.
 */
package com.fenleria.periodtrackerforwomen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalendarScreenTest extends AppTestBase {
    /**
     * Colours as the assertions use them: PINK on period days, two TEAL dots on the ovulation day,
     * one GREY dot on the other cycle days.
     */
    static final int PINK = Color.rgb(233, 86, 141);
    static final int TEAL = Color.argb(255, 40, 184, 157);
    static final int GREY = Color.rgb(76, 75, 92);

    @Test
    public void monthViewMarksEveryDayFromThePeriodStartAndFollowsScrolling() {
        // The period started three days ago. The day before it has no dot, start to start+4 (cycle
        // days 1 to 5) are pink, start+5 is grey, and start+15 (day 16) gets two teal dots.
        Calendar start = savePeriod("5", "30", -3);
        MyCalendarActivity calendar = Robolectric.buildActivity(MyCalendarActivity.class).setup().get();
        assertHeader(calendar, day(0));
        CompactCalendarView month = calendar.findViewById(R.id.compactcalendar_view);
        assertDots(month, plus(start, Calendar.DATE, -1));
        assertDots(month, start, PINK);
        assertDots(month, plus(start, Calendar.DATE, 4), PINK);
        assertDots(month, plus(start, Calendar.DATE, 5), GREY);
        assertDots(month, plus(start, Calendar.DATE, 15), TEAL, TEAL);

        // scrollRight shows the next month, and the header is expected to follow.
        month.scrollRight();
        Calendar nextMonth = plus(day(0), Calendar.MONTH, 1);
        assertHeader(calendar, nextMonth);
    }

    @Test
    public void editPeriodAsksFirstThenOpensThePeriodSetScreen() {
        savePeriod("5", "30", -3);
        MyCalendarActivity calendar = Robolectric.buildActivity(MyCalendarActivity.class).setup().get();
        calendar.findViewById(R.id.editPeriod).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Negative closes the dialog without leaving the screen; idle runs pending main looper
        // work before isShowing is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());

        calendar.findViewById(R.id.editPeriod).performClick();
        // Only the positive button is expected to start PeriodSetActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        next(calendar, PeriodSetActivity.class);
    }

    static void assertHeader(MyCalendarActivity calendar, Calendar day) {
        // The header is split over two views: the month name in the default locale with a trailing
        // " - ", then the year.
        assertEquals(new SimpleDateFormat("MMMM", Locale.getDefault()).format(day.getTime()) + " - ",
                text(calendar, R.id.tv_month_top));
        assertEquals(new SimpleDateFormat("yyyy", Locale.getDefault()).format(day.getTime()),
                text(calendar, R.id.tv_year_top));
    }

    /** Asserts the colours of the dots on the day, in order; none given means no dot. */
    static void assertDots(CompactCalendarView month, Calendar day, int... colours) {
        // Both the number of events and the order of their colours must match.
        List<Event> events = month.getEvents(day.getTime());
        assertEquals(colours.length, events.size());
        for (int i = 0; i < colours.length; i++) {
            assertEquals(colours[i], events.get(i).getColor());
        }
    }
}
