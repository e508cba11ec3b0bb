/*
 * Stand-in for the HorizontalCalendar library (devs.mulham.horizontalcalendar), which no reachable
 * registry serves: a scrolling strip of day cells, written from MainActivityApp's calls. See
 * README.md, stubs/.
 */
package devs.mulham.horizontalcalendar;

import java.util.Date;

public interface HorizontalCalendarListener {
    /**
     * A date was selected: tapped, passed to selectDate, or today on the strip's first layout.
     */
    void onDateSelected(Date date, int position);
}
