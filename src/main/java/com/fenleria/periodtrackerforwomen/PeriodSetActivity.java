/*
 * Lets the user enter period length, cycle length and last period date, and saves them to the
 * MyPref preferences that MyCalendarActivity reads. onCreate fills the two number fields from
 * stored values, limits the date picker to two months back through tomorrow, and preselects today.
 * The set button writes every setting, sets isFirstPeriodSet, and opens MainActivityApp.
 */
package com.fenleria.periodtrackerforwomen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class PeriodSetActivity extends Activity {
    EditText periodDay, periodCycleDays;
    TextView periodDate;
    Calendar calendar;
    RelativeLayout setPeriod;
    int Year, Month, Day;
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    public String SelectedDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period_set);
        calendar = Calendar.getInstance();

        Year = calendar.get(Calendar.YEAR);
        Month = calendar.get(Calendar.MONTH);
        Day = calendar.get(Calendar.DAY_OF_MONTH);
         sharedPreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);


        // Must run before the setText calls below, which use the views it binds.
        FindId();

        // The defaults 5 and 30 match the ones MyCalendarActivity falls back to.
        periodDay.setText(sharedPreferences.getString("periodDay", "5"));
        periodCycleDays.setText(sharedPreferences.getString("periodCycleDays", "30"));

        // Selectable range: two months back up to tomorrow
        Calendar calendar_pre = Calendar.getInstance();
        calendar_pre.add(Calendar.MONTH, -2);
        long minDate = calendar_pre.getTime().getTime();

        Date today = Calendar.getInstance().getTime();
        Calendar calendar_max = new GregorianCalendar();
        calendar_max.setTime(today);

        calendar_max.add(Calendar.DATE, 1);
        long maxDate = calendar_max.getTime().getTime();


        CalendarView calendarView = findViewById(R.id.cv_space);
        calendarView.setMinDate(minDate);
        calendarView.setMaxDate(maxDate);
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {

                // CalendarView months start at 0, hence month + 1. Parts are not zero-padded, so
                // day 5 of month index 2 becomes 5/3/ followed by the year. SimpleDateFormat's
                // dd/MM/yyyy still parses this, because one-digit numbers are accepted when a
                // separator follows.
                SelectedDate = (dayOfMonth + "/" + (month + 1) + "/" + year);
                periodDate.setText(SelectedDate);
            }
        });



      SimpleDateFormat  dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
       String formattedDate = dateFormat.format(today);
        // Preselects today, so pressing set without touching the picker saves today's date.
        SelectedDate = formattedDate;
        periodDate.setText(formattedDate);

        setPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor = sharedPreferences.edit();
                editor.putBoolean("isFirstPeriodSet", true);
                // The lengths are saved as typed, without checks. MyCalendarActivity's
                // Integer.parseInt throws on empty or non-numeric text.
                editor.putString("periodDay", periodDay.getText().toString());
                editor.putString("periodCycleDays", periodCycleDays.getText().toString());
                editor.putString("lastPeriodDate", SelectedDate);
                // commit writes synchronously, so the values are stored before MainActivityApp
                // starts.
                editor.commit();
                Intent intent = new Intent(PeriodSetActivity .this, MainActivityApp.class);
                startActivity(intent);
            }
        });


    }

    public void FindId() {
        setPeriod = findViewById(R.id.setPeriod);
        periodDay = findViewById(R.id.periodDay);
        periodCycleDays = findViewById(R.id.periodCycleDays);
        periodDate = findViewById(R.id.periodDate);
    }
}
