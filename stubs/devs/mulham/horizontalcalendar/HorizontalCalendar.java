/*
 * Stand-in for the HorizontalCalendar library (devs.mulham.horizontalcalendar), which no reachable
 * registry serves: a scrolling strip of day cells, written from MainActivityApp's calls. See
 * README.md, stubs/.
 */
package devs.mulham.horizontalcalendar;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One cell per day from startDate to endDate, datesNumberOnScreen cells to the screen's width.
 * The n-th day (n from 0) has position n + datesNumberOnScreen / 2: as many empty cells stand
 * before the first day and after the last, so that either can be centred.
 */
public class HorizontalCalendar {
    private final HorizontalCalendarView calendarView;
    private final Calendar startDay;
    private final int offset;
    private final int cellWidth;
    private final int textColorNormal;
    private final int textColorSelected;
    private final List<LinearLayout> dayCells = new ArrayList<>();
    private HorizontalCalendarListener calendarListener;
    private int selectedPosition = -1;

    private HorizontalCalendar(Builder builder) {
        calendarView = builder.activity.findViewById(builder.viewId);
        startDay = midnight(builder.startDate);
        offset = builder.datesNumberOnScreen / 2;
        cellWidth = builder.activity.getResources().getDisplayMetrics().widthPixels / builder.datesNumberOnScreen;
        textColorNormal = builder.textColorNormal;
        textColorSelected = builder.textColorSelected;

        LinearLayout row = new LinearLayout(builder.activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addEmptyCells(row);
        int days = daysFromStart(builder.endDate) + 1;
        for (int n = 0; n < days; n++) {
            Date date = dateAt(n + offset);
            LinearLayout cell = new LinearLayout(builder.activity);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            if (builder.showDayName) {
                addText(cell, builder.dayNameFormat, date, 12);
            }
            addText(cell, "dd", date, 18);
            if (builder.showMonthName) {
                addText(cell, builder.monthFormat, date, 12);
            }
            final int position = n + offset;
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position, false);
                }
            });
            row.addView(cell, new LinearLayout.LayoutParams(cellWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            dayCells.add(cell);
        }
        addEmptyCells(row);
        // Unlike the real library, whose HorizontalCalendarView is a RecyclerView fed by an
        // adapter, this stub fills a HorizontalScrollView with one row of plain views, all built
        // at once and scrolled by pixel offset.
        calendarView.removeAllViews();
        calendarView.addView(row);

        calendarView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                calendarView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                selectDate(new Date(), true);
            }
        });
    }

    public void setCalendarListener(HorizontalCalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    /**
     * Selects and centres the cell of the date's day; a date outside the strip is ignored.
     */
    public void selectDate(Date date, boolean immediate) {
        int n = daysFromStart(date);
        if (n >= 0 && n < dayCells.size()) {
            select(n + offset, immediate);
        }
    }

    private void select(int position, boolean immediate) {
        if (selectedPosition >= 0) {
            setTextColor(dayCells.get(selectedPosition - offset), textColorNormal);
        }
        selectedPosition = position;
        setTextColor(dayCells.get(position - offset), textColorSelected);
        int x = (position - offset) * cellWidth;
        if (immediate) {
            calendarView.scrollTo(x, 0);
        } else {
            calendarView.smoothScrollTo(x, 0);
        }
        if (calendarListener != null) {
            calendarListener.onDateSelected(dateAt(position), position);
        }
    }

    private Date dateAt(int position) {
        Calendar day = (Calendar) startDay.clone();
        day.add(Calendar.DATE, position - offset);
        return day.getTime();
    }

    private int daysFromStart(Date date) {
        long millis = midnight(date).getTimeInMillis() - startDay.getTimeInMillis();
        // Rounded, as a day across a daylight saving change is an hour shorter or longer.
        return (int) Math.floor(millis / 86400000.0 + 0.5);
    }

    private static Calendar midnight(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private void addEmptyCells(LinearLayout row) {
        for (int i = 0; i < offset; i++) {
            row.addView(new View(row.getContext()), new LinearLayout.LayoutParams(cellWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void addText(LinearLayout cell, String pattern, Date date, int sizeSp) {
        TextView text = new TextView(cell.getContext());
        text.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(date));
        text.setTextSize(sizeSp);
        text.setTextColor(textColorNormal);
        text.setGravity(Gravity.CENTER);
        cell.addView(text);
    }

    private static void setTextColor(LinearLayout cell, int color) {
        for (int i = 0; i < cell.getChildCount(); i++) {
            ((TextView) cell.getChildAt(i)).setTextColor(color);
        }
    }

    public static class Builder {
        private final Activity activity;
        private final int viewId;
        private Date startDate;
        private Date endDate;
        private int datesNumberOnScreen = 5;
        private String dayNameFormat = "EEE";
        private String monthFormat = "MMM";
        private boolean showDayName = true;
        private boolean showMonthName = true;
        private int textColorNormal;
        private int textColorSelected;

        public Builder(Activity activity, int viewId) {
            this.activity = activity;
            this.viewId = viewId;
        }

        public Builder startDate(Date startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder endDate(Date endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder datesNumberOnScreen(int datesNumberOnScreen) {
            this.datesNumberOnScreen = datesNumberOnScreen;
            return this;
        }

        public Builder dayNameFormat(String dayNameFormat) {
            this.dayNameFormat = dayNameFormat;
            return this;
        }

        public Builder monthFormat(String monthFormat) {
            this.monthFormat = monthFormat;
            return this;
        }

        public Builder showDayName(boolean showDayName) {
            this.showDayName = showDayName;
            return this;
        }

        public Builder showMonthName(boolean showMonthName) {
            this.showMonthName = showMonthName;
            return this;
        }

        public Builder textColor(int textColorNormal, int textColorSelected) {
            this.textColorNormal = textColorNormal;
            this.textColorSelected = textColorSelected;
            return this;
        }

        public HorizontalCalendar build() {
            return new HorizontalCalendar(this);
        }
    }
}
