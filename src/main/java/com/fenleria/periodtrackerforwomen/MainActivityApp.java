/*
 * Runs the home screen of a period tracker. If no period has been saved yet, it sends the user to
 * PeriodSetActivity instead. Otherwise it reads the last period date, the period length and the
 * cycle length from the "MyPref" preferences, and builds one slide per day from a month before
 * that period to three months after today. Each slide is labelled by the day's place in the cycle,
 * and a ViewPager shows the slides while a horizontal date strip stays in step with it both ways.
 * The calendar and settings buttons first try an AdMob interstitial, then a Facebook one, and
 * otherwise open their screen directly; adNo tells the dismiss callbacks which screen to open, and
 * Utils.canShowInterstitial limits how often an ad is tried. The AdMob adaptive banner falls back
 * to a Facebook banner when it fails to load.
 */
package com.fenleria.periodtrackerforwomen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.HorizontalCalendarListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class MainActivityApp extends Activity implements View.OnClickListener {

    LinearLayout lay_main;
    public ViewPager viewPager;
    TextView tv_month;
    RelativeLayout calender, setting;
    SharedPreferences sharedPreferences;
    public HorizontalCalendar horizontalCalendar;
    /**
     * Slides for the pager. Indexes 0 and 1 hold the same placeholder, so the date at index j of
     * the range sits at slide j + 2.
     */
    public ArrayList<Modal_Home_Slider_Image> Modal_Home_Slider_Images;
    /**
     * Last period start as text in dd/MM/yyyy form. The default "0" cannot be parsed, so getPeriod
     * then stops at the parse and builds no slides.
     */
    public String sDate = "";
    /**
     * The defaults in these fields hold only until getPeriod overwrites them from preferences.
     */
    public int Period_cycle = 30;
    public int Period_lenth = 5;
    public Date Period_start;
    /**
     * Day of the cycle, counted from 1, on which ovulation is predicted. getPeriod sets it to
     * cycle length minus 14, so a 30-day cycle gives 16 and a 28-day cycle gives 14.
     */
    public int Period_ovulation_day = 16;
    /**
     * Index of the last pager page selected.
     */
    public int Pos = 0;
    com.facebook.ads.AdView fb_adView;
    CountDownTimer timer;
    RelativeLayout rel_ads, rel_adview;
    private InterstitialAd fbInterstitialAd;
    /**
     * Target screen once an interstitial closes: 1 opens MyCalendarActivity and 2 opens
     * PeriodSetActivity. onClick sets it before an ad is shown, because the dismiss callbacks of
     * both ad networks read it.
     */
    int adNo;
    /**
     * Loaded AdMob interstitial. It is non-null only between a successful load and the ad's
     * dismissal, so non-null means an ad is ready to show.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    RelativeLayout adaptiveMain;
    TextView adSpace;
    AdView adView;
    RelativeLayout mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher: until PeriodSetActivity has saved a period, it opens instead of home.
        if (!getSharedPreferences("MyPref", MODE_PRIVATE).getBoolean("isFirstPeriodSet", false)) {
            startActivity(new Intent(this, PeriodSetActivity.class));
            finish();
            return;
        }

        // The layout must be set before FindId and getPeriod, because both look up views in it.
        setContentView(R.layout.main);

        // The completion callback is empty, and AdmobAd starts its loads without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Ad requests from the devices listed here are served as test ads.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("793C07287F3CB002B67CEC1DF7866AF3", "9B832EA87537B32436E1E7E019D09B7F", "07F531B77311252759112EE547CDACA8", "6543F9780C3AACFF729A7476A5043C48", "72184699CAD75FAC790CE373E5EED4", "13998991AAB51D552FF7560E92725CF"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        // Must be assigned before getPeriod, which reads every stored value through it.
        sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        FindId();
        // Runs after FindId because its listeners and adapter use viewPager and tv_month.
        getPeriod();
        // When offline, AdmobAd never runs, so adView and both interstitial fields stay null; the
        // null checks in onPause, onResume, onDestroy and the interstitial methods depend on that.
        if (isConnection()) {
            AdmobAd();
        } else {
            // These containers are hidden offline so no empty ad space shows.
            adaptiveMain = findViewById(R.id.adaptiveMain);
            adSpace = findViewById(R.id.adSpace);
            adSpace.setVisibility(View.GONE);
            adaptiveMain.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the views that later methods use. The calendar and settings buttons both send clicks
     * to onClick.
     */
    public void FindId() {
        lay_main = findViewById(R.id.layout);
        viewPager = findViewById(R.id.viewpager_home);
        tv_month = findViewById(R.id.tv_month);
        calender = findViewById(R.id.calender);
        setting = findViewById(R.id.setting);
        calender.setOnClickListener(this);
        setting.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Opens ExitScreen without finishing this activity, so this screen stays on the back
        // stack.
        startActivity(new Intent(this, ExitScreen.class));
    }

    /**
     * When an ad is shown, the screen opens later from that ad's dismiss callback, using adNo. On
     * every other path MyCalendarActivity opens at once. For example, offline, or within the pause
     * after an earlier attempt, the user goes straight to the calendar.
     */
    public void showCalendarInterstitial() {

        if (isConnection()) {
            if (Utils.canShowInterstitial) {
                // Cleared before trying, so only one interstitial is attempted until the flag is
                // set true again; the timer in AdmobAd does that when it finishes.
                Utils.canShowInterstitial = false;
                // AdMob comes first; interstitialAd is non-null only while a loaded ad has not yet
                // been dismissed.
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivityApp.this);
                } else if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                    showFacebookInterstitial();

                } else {
                    startActivity(new Intent(this, MyCalendarActivity.class));
                }
            } else {
                startActivity(new Intent(this, MyCalendarActivity.class));
            }
        } else {
            startActivity(new Intent(this, MyCalendarActivity.class));
        }

    }

    /**
     * Same flow as showCalendarInterstitial, with the settings screen as the target.
     */
    public void showSettingsInterstitial() {
        if (isConnection()) {
            if (Utils.canShowInterstitial) {
                Utils.canShowInterstitial = false;
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivityApp.this);
                } else if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                    showFacebookInterstitial();
                } else {
                    startActivity(new Intent(this, PeriodSetActivity.class));
                }
            } else {
                startActivity(new Intent(this, PeriodSetActivity.class));
            }
        } else {
            startActivity(new Intent(this, PeriodSetActivity.class));
        }
    }

    /**
     * The listener is attached after show, and its dismiss callback opens the screen chosen by
     * adNo. If show or setAdListener throws, the empty catch swallows it and no screen opens.
     */
    private void showFacebookInterstitial() {
        try {
            fbInterstitialAd.show();
            fbInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    if (adNo == 1) {
                        Intent intent = new Intent(MainActivityApp.this, MyCalendarActivity.class);
                        startActivity(intent);
                    } else if (adNo == 2) {
                        Intent intent = new Intent(MainActivityApp.this, PeriodSetActivity.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {


                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Reads the stored period values, then configures the date strip and fills the slide list one
     * day at a time. Any parse failure or other exception jumps to the catch, which prints the
     * stack trace and leaves the rest undone.
     */
    public void getPeriod() {
        try {
            sDate = sharedPreferences.getString("lastPeriodDate", "0");
            String sLenth = sharedPreferences.getString("periodDay", "5");
            Period_lenth = Integer.parseInt(sLenth);
            String sCycle = sharedPreferences.getString("periodCycleDays", "30");
            Period_cycle = Integer.parseInt(sCycle);
            Period_start = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(sDate);
            // Example: a cycle of 30 gives 30 - 30 + 16 = 16, so ovulation falls 14 days before
            // the cycle ends.
            Period_ovulation_day = Period_cycle - 30 + 16;
            Modal_Home_Slider_Images = new ArrayList<>();
            GregorianCalendar Period_start_cal = new GregorianCalendar();
            Period_start_cal.setTime(this.Period_start);
            // The range runs from one month before the last period start to three months after
            // today, and the strip and the slides both use it.
            Period_start_cal.add(Calendar.MONTH, -1);
            GregorianCalendar Period_End_cal = new GregorianCalendar();
            Period_End_cal.setTime(Calendar.getInstance().getTime());
            Period_End_cal.add(Calendar.MONTH, 3);
            horizontalCalendar = new HorizontalCalendar.Builder(this, R.id.calendarView)
                    .startDate(Period_start_cal.getTime())
                    .endDate(Period_End_cal.getTime())
                    .datesNumberOnScreen(5)
                    .dayNameFormat("EEE")
                    .monthFormat("MMM")
                    .showDayName(true)
                    .showMonthName(false)
                    .textColor(Color.BLACK, Color.RED)
                    .build();

            horizontalCalendar.setCalendarListener(new HorizontalCalendarListener() {
                @Override
                public void onDateSelected(Date date, int position) {
                    // The strip's position is used directly as the pager index, so picking strip
                    // position p shows slide p, which is date p - 2 of the range.
                    viewPager.setCurrentItem(position, true);

                    String monthName = "";
                    // The month is turned into an English name through this two-digit switch,
                    // while the year comes from the default locale.
                    String month = new SimpleDateFormat("MM", Locale.getDefault()).format(date.getTime());

                    switch (month) {
                        case "01":
                            monthName = "January";
                            break;
                        case "02":
                            monthName = "February";
                            break;
                        case "03":
                            monthName = "March";
                            break;
                        case "04":
                            monthName = "April";
                            break;
                        case "05":
                            monthName = "May";
                            break;
                        case "06":
                            monthName = "June";
                            break;
                        case "07":
                            monthName = "July";
                            break;
                        case "08":
                            monthName = "August";
                            break;
                        case "09":
                            monthName = "September";
                            break;
                        case "10":
                            monthName = "October";
                            break;
                        case "11":
                            monthName = "November";
                            break;
                        case "12":
                            monthName = "December";
                            break;
                    }

                    tv_month.setText(monthName + " - " + new SimpleDateFormat("yyyy", Locale.getDefault()).format(date.getTime()));
                }
            });


            // The adapter is attached while the list is still empty, and each add below is
            // followed by notifyDataSetChanged so the pager's count stays in step.
            MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
            viewPager.setAdapter(myViewPagerAdapter);
            viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

            // One date per day of the range, with the end date left out.
            List<Date> dates = getDatesBetween(Period_start_cal.getTime(), Period_End_cal.getTime());
            Modal_Home_Slider_Image Modal_Home_Slider_Image_F = new Modal_Home_Slider_Image();

            // The first two slides are placeholders; the pager skips past them
            Modal_Home_Slider_Image_F.setName(dates.get(0));
            // The same placeholder object is added twice, filling slides 0 and 1.
            Modal_Home_Slider_Images.add(Modal_Home_Slider_Image_F);
            Modal_Home_Slider_Images.add(Modal_Home_Slider_Image_F);


            // Day number within the cycle, counted from 1. It starts counting at the first date on
            // or after the period start.
            int k = 0;
            for (int i = 0; i < dates.size(); i++) {
                Modal_Home_Slider_Image Modal_Home_Slider_Image = new Modal_Home_Slider_Image();
                Modal_Home_Slider_Image.setName(dates.get(i));

                GregorianCalendar Check_Date = new GregorianCalendar();

                Check_Date.setTime(dates.get(i));
                GregorianCalendar Period_Starting = new GregorianCalendar();
                Period_Starting.setTime(Period_start);

                // Both dates keep the time of day parsed from sDate, so the start day itself is
                // not "before" and receives k = 1.
                if (Check_Date.before(Period_Starting)) {
                    Modal_Home_Slider_Image.settitle1("Add Your Past Periods in");
                    Modal_Home_Slider_Image.settitle2("Summary");
                    Modal_Home_Slider_Image.setimg_select("bg_home");
                    Modal_Home_Slider_Image.setIs_period("0");
                } else {


                    // Wraps after a full cycle. With a 30-day cycle, dates 1 to 30 from the start
                    // get k = 1 to 30, and the 31st gets 1 again.
                    if (k >= Period_cycle) {
                        k = 0;
                    }
                    k = k + 1;
                    String[] strPeriodsData = GetPeriodsData(k);
                    Modal_Home_Slider_Image.settitle1(strPeriodsData[0]);
                    Modal_Home_Slider_Image.settitle2(strPeriodsData[1]);
                    Modal_Home_Slider_Image.setimg_select(strPeriodsData[2]);
                    Modal_Home_Slider_Image.settitle3(strPeriodsData[3]);
                    Modal_Home_Slider_Image.setIs_period(strPeriodsData[4]);
                }
                Modal_Home_Slider_Images.add(Modal_Home_Slider_Image);
                myViewPagerAdapter.notifyDataSetChanged();
            }

            GregorianCalendar Period_End_Date = new GregorianCalendar();
            Period_End_Date.setTime(this.Period_start);
            Period_End_Date.add(Calendar.DATE, this.Period_cycle);
            Utils.daysBetween(Period_start_cal, Period_End_cal);

            // Each loop moves a whole cycle at a time until the date is today or later, so
            // Period_cycle must be positive for it to end. Example: start 1 Jan, cycle 30, today
            // 15 Mar gives 31 Jan, then 2 Mar, then 1 Apr.
            Calendar c = Calendar.getInstance();
            boolean is_next_period_set = false;
            while (is_next_period_set == false) {
                if (Period_End_Date.before(c)) {
                    Period_End_Date.add(Calendar.DATE, this.Period_cycle);
                } else {
                    is_next_period_set = true;
                }
            }
            GregorianCalendar ov_Date = new GregorianCalendar();
            // The first ovulation date is start + (Period_ovulation_day - 1) days; with the
            // default 16 and a 1 Jan start, that is 16 Jan.
            ov_Date.setTime(this.Period_start);
            ov_Date.add(Calendar.DATE, Period_ovulation_day - 1);

            boolean ov_set = false;
            while (ov_set == false) {
                if (ov_Date.before(c)) {
                    ov_Date.add(Calendar.DATE, this.Period_cycle);
                } else {
                    ov_set = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns one Date per day from startDate up to but not including endDate, each keeping
     * startDate's time of day. For example, 1 Jan to 4 Jan yields 1, 2 and 3 Jan. An end equal to
     * or before the start yields an empty list.
     */
    public static List<Date> getDatesBetween(Date startDate, Date endDate) {
        List<Date> datesInRange = new ArrayList<Date>();
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(startDate);
        GregorianCalendar endCalendar = new GregorianCalendar();
        endCalendar.setTime(endDate);
        while (calendar.before(endCalendar)) {
            Date result = calendar.getTime();
            datesInRange.add(result);
            calendar.add(Calendar.DATE, 1);
        }

        return datesInRange;
    }

    /**
     * Returns five strings for cycle day Current_day: title1, title2, a background name, title3
     * and a period flag ("1" or "0"). The checks below are not exclusive, so a later match
     * overwrites the titles set by an earlier one.
     */
    public String[] GetPeriodsData(int Current_day) {
        String[] strPeriodsData = new String[5];
        strPeriodsData[0] = "";
        strPeriodsData[1] = "";
        strPeriodsData[2] = "";
        strPeriodsData[3] = "";
        strPeriodsData[4] = "";


        // Days 1 to Period_lenth are period days. With a length of 5, day 3 gives "Period Start:
        // ", "Day 3", the red background and flag "1".
        if (Current_day <= Period_lenth) {
            strPeriodsData[0] = "Period Start: ";
            strPeriodsData[1] = "Day " + Integer.toString(Current_day);
            strPeriodsData[2] = "bg_home_red";
            strPeriodsData[4] = "1";
        } else {
            strPeriodsData[2] = "bg_home";
            strPeriodsData[4] = "0";
        }
        // Example with ovulation day 16: day 12 shows "4 Days", and since 12 >= 16 - 6 it gets the
        // higher-chance text. Day 9 gets the low-chance text.
        if (Current_day > Period_lenth && Current_day < Period_ovulation_day) {
            strPeriodsData[0] = "Ovulation Start in";
            strPeriodsData[1] = Integer.toString(Period_ovulation_day - Current_day) + " Days";
            if (Current_day >= Period_ovulation_day - 6) {
                strPeriodsData[3] = "chance to getting pregnant";
            } else {
                strPeriodsData[3] = "Low chance of getting pregnant";
            }
        }
        // Only the three titles change here; the background and flag keep what the first check
        // set.
        if (Current_day == Period_ovulation_day) {
            strPeriodsData[0] = "Prediction: Day of";
            strPeriodsData[1] = "OVULATION";
            strPeriodsData[3] = "High chance of getting pregnant";
        }
        if (Current_day > Period_ovulation_day) {
            strPeriodsData[0] = "Period";
            // Counts the days left including the current one. With cycle 30, day 20 gives 30 - 20
            // + 1 = "11 Days Left", and 20 <= 16 + 4 keeps the chance text.
            strPeriodsData[1] = Integer.toString((Period_cycle - Current_day) + 1) + " Days Left";
            if (Current_day <= Period_ovulation_day + 4) {
                strPeriodsData[3] = "chance of getting pregnant";
            } else {
                strPeriodsData[3] = "Low chance of getting pregnant";
            }
        }
        return strPeriodsData;
    }


    /**
     * Creates one page per slide by inflating home_slider, filling in the slide's date and its
     * three titles.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        @Override
        public int getCount() {
            return Modal_Home_Slider_Images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            layoutInflater = (LayoutInflater) getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = layoutInflater.inflate(R.layout.home_slider, container, false);
            TextView txt_date = view.findViewById(R.id.txt_date);
            TextView txttitle1 = view.findViewById(R.id.txttitle1);
            TextView txttitle2 = view.findViewById(R.id.txttitle2);
            TextView txttitle3 = view.findViewById(R.id.txttitle3);


            Modal_Home_Slider_Image Modal_Home_Slider_Image = Modal_Home_Slider_Images.get(position);
            txt_date.setText(new SimpleDateFormat("EEEE dd MMM", Locale.getDefault()).format(Modal_Home_Slider_Image.getName()));

            txttitle1.setText(Modal_Home_Slider_Image.gettitle1());
            txttitle2.setText(Modal_Home_Slider_Image.gettitle2());
            txttitle3.setText(Modal_Home_Slider_Image.gettitle3());


            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            View view = (View) object;
            container.removeView(view);
        }
    }

    /**
     * Keeps the date strip following the pager. Landing on either placeholder jumps to slide 2,
     * the first real date, without animation.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            Pos = position;

            if (Pos == 0 || Pos == 1) {
                viewPager.setCurrentItem(2, false);
            } else {
                Modal_Home_Slider_Image Modal_Home_Slider_Image = Modal_Home_Slider_Images.get(position);
                Calendar calendarFromDate = dateToCalendar(Modal_Home_Slider_Image.getName());
                Date myDate = calendarFromDate.getTime();
                // Slide index position holds the date that sits at position - 2 in the range.
                horizontalCalendar.selectDate(myDate, false);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };


    /**
     * adNo is set before the ad call because the ad's dismiss callback decides the destination
     * from it.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.calender) {
            adNo = 1;
            showCalendarInterstitial();
        } else if (id == R.id.setting) {
            adNo = 2;
            showSettingsInterstitial();
        }
    }

    /**
     * Wraps the date in a Calendar of the default time zone and locale.
     */
    public Calendar dateToCalendar(Date myDate) {
        Calendar calendarFromDate = Calendar.getInstance();
        calendarFromDate.setTime(myDate);
        return calendarFromDate;
    }

    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position, true);
        displayMetaInfo(0);
    }

    private void displayMetaInfo(int position) {
        Pos = position;
        Modal_Home_Slider_Image Modal_Home_Slider_Image = Modal_Home_Slider_Images.get(position);
    }

    /**
     * Returns true only if an active network exists and reports connected or connecting.
     */
    public boolean isConnection() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    /**
     * The AdMob interstitial loads asynchronously, and if that load fails the Facebook
     * interstitial is loaded instead. The AdMob adaptive banner is added in code to the adView
     * container, and if it fails its space is hidden and the Facebook banner is loaded into
     * rel_adview.
     */
    public void AdmobAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.adInt), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAds) {
                        interstitialAd = interstitialAds;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Each loaded ad is shown once. Nothing here loads another until
                                // onCreate calls AdmobAd again, so later taps navigate directly.
                                interstitialAd = null;
                                if (adNo == 1) {
                                    Intent intent = new Intent(MainActivityApp.this, MyCalendarActivity.class);
                                    startActivity(intent);
                                } else if (adNo == 2) {
                                    Intent intent = new Intent(MainActivityApp.this, PeriodSetActivity.class);
                                    startActivity(intent);
                                }
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                        // The Facebook interstitial is loaded only here; showCalendarInterstitial
                        // and showSettingsInterstitial check isAdLoaded before using it.
                        fbInterstitialAd.loadAd();
                    }
                });


        rel_adview = findViewById(R.id.rel_adview);
        rel_ads = findViewById(R.id.rAd);
        fbInterstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        fb_adView = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        rel_adview.addView(fb_adView);
        // The banner is built with the application context and placed in the mAdView container,
        // after any earlier children are removed.
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(getString(R.string.adban));
        adaptiveMain = findViewById(R.id.adaptiveMain);
        adSpace = findViewById(R.id.adSpace);

        mAdView = findViewById(R.id.adView);
        mAdView.removeAllViews();
        mAdView.addView(adView);

        loadBanner();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // All AdMob banner space is hidden before the Facebook banner is tried; the
                // rel_ads container is then shown or hidden by that banner's own result.
                adSpace.setVisibility(View.GONE);
                mAdView.setVisibility(View.GONE);
                adaptiveMain.setVisibility(View.GONE);
                fb_adView.loadAd();

                fb_adView.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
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
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Once the banner has loaded, the adSpace view is hidden and the banner container
                // is shown.
                adSpace.setVisibility(View.GONE);
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

            }
        });

        if (Utils.canShowInterstitial) {
            // Runs only while the flag is already true. The one-second ticks do nothing; only
            // onFinish, after Utils.interstitialPauseMillis, matters.
            timer = new CountDownTimer(Utils.interstitialPauseMillis, 1000) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Utils.canShowInterstitial = true;
                }

            }.start();

        }


    }

    /**
     * Sizes the banner from getAdSize before requesting it; the size must be set before loadAd.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Works out the banner width in dp. If the container is not laid out yet, its width is 0 and
     * the screen width is used instead. Example: 1080 px at density 2.75 gives (int) 392.7 = 392
     * dp.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = mAdView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Only the AdMob banner is paused and resumed; it is null when the activity started offline.
     */
    @Override
    public void onPause() {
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
        // The banners are destroyed; the AdMob interstitial has no destroy and is only dropped.
        if (adView != null) {
            adView.destroy();
            adView = null;
            mAdView = null;
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        if (fb_adView != null) {
            fb_adView.destroy();
        }
        if (fbInterstitialAd != null) {
            fbInterstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Takes a View so that a layout can bind it as a click handler. It opens the address in an app
     * that can view it, and if none exists the exception is printed and nothing else happens.
     */
    public void btn_Quiz(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://1046.win.qureka.com")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
