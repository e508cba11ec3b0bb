/*
 * Shows a month calendar marking predicted period, ovulation and other cycle days, built from the
 * last period date, period length and cycle length that PeriodSetActivity saves under the MyPref
 * preferences. onCreate binds views through FindId, reads the settings and calls
 * setCalendarEvents. That method walks the days from the saved start date and has GetPeriodsData
 * classify each cycle day; getEvents then turns the result into colored dots. With a network
 * present an AdMob banner is loaded, and a Facebook banner only if AdMob fails.
 */
package com.fenleria.periodtrackerforwomen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class MyCalendarActivity extends Activity {


    /**
     * Parsed from the saved lastPeriodDate. setCalendarEvents counts cycle day 1 from this date,
     * so it must be set before that call.
     */
    public Date Period_start;

    CompactCalendarView compactCalendarView;
    /**
     * These defaults are replaced in onCreate by the stored settings, and Period_ovulation_day is
     * then derived from Period_cycle.
     */
    public int Period_cycle = 30;
    public int Period_lenth = 5;
    public int Period_ovulation_day = 16;
    public String sDate = "";
    SharedPreferences sharedPreferences;
    TextView adSpace;

    RelativeLayout editPeriod;
    public TextView tv_month_top;
    public TextView tv_year_top;
    public SimpleDateFormat dateFormatMonth_top = new SimpleDateFormat("MMMM", Locale.getDefault());
    public SimpleDateFormat dateFormatYear_top = new SimpleDateFormat("yyyy", Locale.getDefault());
    AdView adView;
    RelativeLayout adaptiveMain;
    RelativeLayout mAdView;
    RelativeLayout rel_adview,rel_ads;
    com.facebook.ads.AdView fb_adView;
    /**
     * Filled by setCalendarEvents with one Date per day of the marked range.
     */
    List<Date> datesBetween;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_my_calender);

        List<String> testDeviceIds = Arrays.asList("793C07287F3CB002B67CEC1DF7866AF3", "9B832EA87537B32436E1E7E019D09B7F", "07F531B77311252759112EE547CDACA8", "6543F9780C3AACFF729A7476A5043C48","72184699CAD75FAC790CE373E5EED4","13998991AAB51D552FF7560E92725CF");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        MobileAds.setRequestConfiguration(configuration);

        // FindId must run first, because the listener setup, the header labels and
        // setCalendarEvents below all use the views it binds.
        FindId();
        // Without a connection the ad containers are hidden and no ad views are created. adView
        // then stays null, and the lifecycle methods skip it.
        if (isConnection()) {
            AdmobAd();
        } else {
            adaptiveMain = findViewById(R.id.adaptiveMain);
            adSpace = findViewById(R.id.adSpace);
            adSpace.setVisibility(View.GONE);
            adaptiveMain.setVisibility(View.GONE);
        }
        try {
            sharedPreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            // Before any date is saved, the "0" default cannot be parsed as dd/MM/yyyy.
            // format.parse then throws, and the catch below skips all calendar setup, leaving an
            // empty calendar. Integer.parseInt likewise throws on empty or non-numeric stored
            // text.
            sDate = sharedPreferences.getString("lastPeriodDate", "0");
            String Period_lenth_sp = sharedPreferences.getString("periodDay", "5");
            Period_lenth = Integer.parseInt(Period_lenth_sp);
            String Period_cycle_sp = sharedPreferences.getString("periodCycleDays", "30");

            Period_cycle = Integer.parseInt(Period_cycle_sp);
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            Period_start = format.parse(sDate);
            // Places ovulation 14 days before the cycle ends: a 30-day cycle gives day 16, and a
            // 28-day cycle gives day 14.
            Period_ovulation_day = Period_cycle - 30 + 16;
            compactCalendarView.setUseThreeLetterAbbreviation(false);
            compactCalendarView.setFirstDayOfWeek(Calendar.MONDAY);


            // Registered before events are added. onMonthScroll keeps the month and year header in
            // step with the page the user swipes to.
            compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
                @Override
                public void onDayClick(Date dateClicked) {
                    List<Event> events = compactCalendarView.getEvents(dateClicked);
                    if (events != null) {
                        for (Event event : events) {
                            // Event data is the String[] built by GetPeriodsData. The cast holds
                            // as long as setCalendarEvents is the only source of events.
                            String[] data = (String[]) event.getData();
                        }
                    }


                }

                @Override
                public void onMonthScroll(Date firstDayOfNewMonth) {

                    tv_month_top.setText(dateFormatMonth_top.format(firstDayOfNewMonth) + " - ");
                    tv_year_top.setText(dateFormatYear_top.format(firstDayOfNewMonth));


                }
            });
            setCalendarEvents();
            // The header and the shown month both start on today's date.
            Date d = Calendar.getInstance().getTime();
            tv_month_top.setText(dateFormatMonth_top.format(d) + " - ");
            tv_year_top.setText(dateFormatYear_top.format(d));

            compactCalendarView.setCurrentDate(d);


            List<Event> events = compactCalendarView.getEvents(d);
            if (events != null) {
                for (Event event : events) {
                    String[] data = (String[]) event.getData();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the header labels and the calendar view, and wires the edit button to a confirmation
     * dialog. Yes starts PeriodSetActivity without finishing this activity; No only dismisses the
     * dialog.
     */
    public void FindId() {


        tv_year_top = findViewById(R.id.tv_year_top);


        tv_month_top = findViewById(R.id.tv_month_top);


        compactCalendarView = findViewById(R.id.compactcalendar_view);


        editPeriod = findViewById(R.id.editPeriod);
        editPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog.Builder ab = new AlertDialog.Builder(MyCalendarActivity.this);

                ab.setMessage("Are you sure,You wanted edit period date?");
                ab.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {


                        Intent in = new Intent(MyCalendarActivity.this, PeriodSetActivity.class);


                        startActivity(in);

                    }
                });
                ab.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                ab.create().show();

            }

        });

    }

    /**
     * The range runs from two months before Period_start to two years after today. getDatesBetween
     * returns one Date per day in it, each keeping Period_start's time of day.
     */
    public void setCalendarEvents() {
        Calendar calendar_pre = new GregorianCalendar();
        calendar_pre.setTime(Period_start);
        calendar_pre.add(Calendar.MONTH, -2);
        Date startDate = calendar_pre.getTime();

        Date today = Calendar.getInstance().getTime();
        Calendar calendar_end = new GregorianCalendar();
        calendar_end.setTime(today);
        calendar_end.add(Calendar.YEAR, 2);
        Date endDate = calendar_end.getTime();


        datesBetween = getDatesBetween(startDate, endDate);
        // count is the 1-based cycle day. Days before Period_start get no event. From Period_start
        // on, count runs 1..Period_cycle and wraps, so with a 30-day cycle the day after day 30 is
        // day 1 again.
        int count = 0;
        for (int i = 0; i < datesBetween.size(); i++) {
            Calendar cal = new GregorianCalendar();

            cal.setTime(datesBetween.get(i));
            Calendar cal_start = new GregorianCalendar();
            cal_start.setTime(Period_start);

            if (cal.before(cal_start)) {


            } else {
                // Reset to 0 and then incremented just below, so a wrap yields day 1, not day 0.
                if (count >= Period_cycle) {
                    count = 0;
                }

                count++;
                String[] CaldataDisplay = GetPeriodsData(count);


                // Sets the time to midnight, so each event's timestamp names the day whatever time
                // the Date carried.
                setToMidnight(cal);


                String isperiodday = CaldataDisplay[4];
                String ovulationCheck = CaldataDisplay[5];
                // The period mark wins when both flags are "1". This happens when
                // Period_ovulation_day is not above Period_lenth: a 16-day cycle gives ovulation
                // day 2, which falls inside a 5-day period. The kind codes 1, 3 and 6 become pink,
                // teal and gray dots in getEvents.
                if (isperiodday.equals("1")) {
                    compactCalendarView.addEvents(getEvents(cal.getTimeInMillis(), 1, CaldataDisplay));
                } else if (ovulationCheck.equals("1")) {
                    compactCalendarView.addEvents(getEvents(cal.getTimeInMillis(), 3, CaldataDisplay));
                } else {
                    compactCalendarView.addEvents(getEvents(cal.getTimeInMillis(), 6, CaldataDisplay));
                }


            }


        }
    }

    /**
     * Returns every day from startDate up to but excluding endDate, one calendar day at a time.
     * The list is empty if startDate is not before endDate.
     */
    public static List<Date> getDatesBetween(Date startDate, Date endDate) {
        List<Date> datesInRange = new ArrayList<>();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(startDate);

        Calendar endCalendar = new GregorianCalendar();
        endCalendar.setTime(endDate);

        while (calendar.before(endCalendar)) {
            Date result = calendar.getTime();
            datesInRange.add(result);
            calendar.add(Calendar.DATE, 1);
        }
        return datesInRange;

    }


    private Calendar dateToCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    private Date calendarToDate(Calendar calendar) {
        return calendar.getTime();
    }


    /**
     * Classifies a 1-based cycle day and returns {topTitle, BottomTitle, colorcode, imgsrc,
     * isPeriod, ovulationCheck}. Callers read indexes 4 and 5 as "1"/"0" flags. With length 5 and
     * ovulation day 16, days 1–5 are period, 6–9 low chance, 10–15 chance, 16 ovulation, 17–20
     * chance, and 21 onward low chance.
     */
    public String[] GetPeriodsData(int count) {
        String topTitle, BottomTitle, colorcode, imgsrc, isPeriod, ovulationCheck = "";


        topTitle = "";
        BottomTitle = "";
        colorcode = "";
        imgsrc = "";
        isPeriod = "0";
        ovulationCheck = "0";


        if (count <= Period_lenth) {

            topTitle = "Cycle day " + Integer.toString(count) + " - Period ";
            BottomTitle = "";
            colorcode = "bg_home_red";
            imgsrc = "";
            isPeriod = "1";
        } else {

            topTitle = "";

            colorcode = "bg_home";
            imgsrc = "";
            isPeriod = "0";
        }
        // The fertile window opens six days before ovulation, for example on day 10 when ovulation
        // is day 16.
        if (count > Period_lenth && count < Period_ovulation_day) {
            topTitle = "Cycle day " + Integer.toString(count) + " ";
            if (count >= Period_ovulation_day - 6) {
                BottomTitle = "chance to getting pregnant";
            } else {
                BottomTitle = "Low chance of getting pregnant";

            }
        }
        // Runs after the period branch and overwrites its title. If the two days coincide,
        // isPeriod keeps its "1".
        if (count == Period_ovulation_day) {

            topTitle = "Cycle day " + Integer.toString(count) + " - OVULATION ";
            BottomTitle = "High chance of getting pregnant";
            ovulationCheck = "1";

        }
        // The four days after ovulation still count as chance days: with ovulation on day 16 that
        // covers days 17 to 20.
        if (count > Period_ovulation_day) {

            topTitle = "Cycle day " + Integer.toString(count) + " ";
            if (count <= Period_ovulation_day + 4) {
                BottomTitle = "chance of getting pregnant";
            } else {
                BottomTitle = "Low chance of getting pregnant";
            }

        }


        return new String[]{topTitle, BottomTitle, colorcode, imgsrc, isPeriod, ovulationCheck};
    }


    private void setToMidnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Maps the kind code to dots. Below 2 gives one pink event; 3 or 4 gives two teal events on
     * the same day; anything else, including 2, gives one gray event. Every event carries dayData,
     * so a tap can read it back through getData.
     */
    private List<Event> getEvents(long timeInMillis, int day, String[] dayData) {
        if (day < 2) {
            return Arrays.asList(new Event(Color.rgb(233, 86, 141), timeInMillis, dayData));
        } else if (day > 2 && day <= 4) {
            return Arrays.asList(
                    new Event(Color.argb(255, 40, 184, 157), timeInMillis, dayData),
                    new Event(Color.argb(255, 40, 184, 157), timeInMillis, dayData));
        } else {
            return Arrays.asList(new Event(Color.rgb(76, 75, 92), timeInMillis, dayData));
        }
    }

    /**
     * A network that is only connecting counts as connected. With no active network,
     * getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isConnection() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isConnected = false;

        if (cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnectedOrConnecting()) {

            isConnected = true;
        }

        return isConnected;
    }

    /**
     * Both banner views are created here, but only the AdMob view is loaded now. The Facebook view
     * sits in rel_adview and is loaded only from onAdFailedToLoad.
     */
    public void AdmobAd() {
        rel_adview =  findViewById(R.id.rel_adview);
        rel_ads =  findViewById(R.id.rAd);
        fb_adView = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        rel_adview.addView(fb_adView);
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(getString(R.string.adban));
        adaptiveMain = findViewById(R.id.adaptiveMain);
        adSpace = findViewById(R.id.adSpace);
        mAdView = findViewById(R.id.adView);
        // Cleared first so the container holds only the new AdView.
        mAdView.removeAllViews();

        mAdView.addView(adView);
        loadBanner();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Code to be executed when the ad is closed.
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);

                // Fall back to the Facebook banner.
                adSpace.setVisibility(View.GONE);
                // All AdMob containers, including the placeholder, are hidden before the other
                // network is tried.
                mAdView.setVisibility(View.GONE);
                adaptiveMain.setVisibility(View.GONE);
                fb_adView.loadAd();
                fb_adView.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // rel_ads is hidden when the Facebook banner also fails, so no banner
                        // space remains when both networks fail.
                        rel_ads.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        rel_ads.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });


            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The placeholder is hidden only once an AdMob ad has actually arrived.
                adSpace.setVisibility(View.GONE);
                mAdView.setVisibility(View.VISIBLE);


            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                // Code to be executed when an impression is recorded
                // for an ad.
                super.onAdImpression();
            }
        });
    }

    private void loadBanner() {

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the adaptive ad size.
        com.google.android.gms.ads.AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad into the ad view.
        adView.loadAd(adRequest);
    }

    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = mAdView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Turns pixels into dp, as the adaptive size call expects. For example, 1080 px at density
        // 2.75 gives 392 dp after truncation.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onPause() {
        // adView is null when onCreate found no connection, hence the null checks here and in
        // onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
            mAdView = null;
        }
        // The Facebook view exists only when AdmobAd ran, so it is checked separately from adView.
        if (fb_adView != null) {
            fb_adView.destroy();

        }


        super.onDestroy();


    }


    /**
     * Opens the fixed web address with ACTION_VIEW. If no app can handle it, the exception is
     * caught and printed rather than crashing the activity.
     */
    public void btn_Quiz(View view) {

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://1046.win.qureka.com")));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
