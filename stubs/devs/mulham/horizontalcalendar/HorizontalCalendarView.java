/*
 * Stand-in for the HorizontalCalendar library (devs.mulham.horizontalcalendar), which no reachable
 * registry serves: a scrolling strip of day cells, written from MainActivityApp's calls. See
 * README.md, stubs/.
 */
package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The strip's view in a layout; HorizontalCalendar fills it with one row of cells.
 */
public class HorizontalCalendarView extends HorizontalScrollView {

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }
}
