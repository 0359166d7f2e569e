/*
 * Shows one day's choghadiya table for a saved place: eight day slots from sunrise to sunset,
 * eight night slots from sunset to the next sunrise, the Abhijeet window, and six marked periods
 * whose times open in a bottom sheet. onCreate and getChoghadiyaForDate read the saved latitude,
 * longitude and zone, get sunrise and sunset offsets for the chosen day and the next, and set the
 * shared fields date0 to date3 and the segment lengths. They then call setAbhijeetMuhurat,
 * setDayNightChoghadiaTimeSlots, setChodhadiyaLabelsByDay and showchoghadiya in that order,
 * because each later step reads arrays the earlier ones fill. showchoghadiya ends by filling the
 * period pairs and marking the slot that holds the current time. The toolbar menu opens other
 * screens, and an update listener picks a flexible or an immediate update from the size of the
 * version gap.
 */
package com.valmetro.choghadiya;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStyleApplier;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TextViewStyleApplier;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.luckycatlabs.sunrisesunset.dto.Location;
import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.valmetro.choghadiya.classes.Utils;
import com.valmetro.choghadiya.classes.constants;
import com.sanojpunchihewa.updatemanager.UpdateManager;
import com.sanojpunchihewa.updatemanager.UpdateManagerConstant;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * All computed values live in instance or static fields, so the methods pass data only through
 * them; a step run out of order reads values left from the previous date.
 */
public class ChoghadiyaMain extends AppCompatActivity {
    /**
     * Built with the activity before onCreate runs; it returns sun times as decimal strings of
     * milliseconds, which callers parse with Long.parseLong. It also formats times and answers the
     * ad-free check used before every interstitial.
     */
    private Utils utils = new Utils(this);

    /**
     * The date the table shows. Next and Prev move it in place by one day, and the Today button
     * replaces it with a fresh instance set to now.
     */
    private Calendar choghadiyaCalendar;
    public static k.a.a houseAds;
    /**
     * Formats the header date as a two-digit day, a short month name and a four-digit year, using
     * the default locale for the month name.
     */
    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy");

    /**
     * date0 is the selected day's midnight as epoch milliseconds in the device zone. date1 and
     * date2 add that day's sunrise and sunset offsets, and date3 is the next day's midnight plus
     * its sunrise offset; the slot maths uses only differences between them.
     */
    public long date1, date2, date3, date0;
    /**
     * Lengths in milliseconds: one eighth of daylight, one eighth of the night up to the next
     * sunrise, and one fifteenth of daylight. Integer division drops any remainder.
     */
    public long chDSegment, chNSegment, dayMuhuratSegment;
    /**
     * year1, month1 and day1 hold the selected date and year2, month2 and day2 the day after it.
     * Months are zero-based Calendar months, and day_of_week is a Calendar constant from SUNDAY
     * (1) to SATURDAY (7).
     */
    public int year1, month1, day1, hours1, mins1, secs1, day_of_week, year2, month2, day2;
    public String dayOfWeek;

    /**
     * Static, and overwritten from the saved settings on every recalculation.
     */
    public static double latitude, longitude;
    /** The time-zone id stored with the place: its sun times and the time now are both read in it. */
    private String timezone;
    /**
     * Sunrise and sunset as millisecond offsets from the start of the selected day (first pair)
     * and of the following day (second pair), with their formatted strings. They are static, so
     * any instance sees the last computed date.
     */
    public static long officialSunriseMillis, officialSunsetMillis, officialSunrise2Millis, officialSunset2Millis;
    public static String officialSunrise, officialSunset, officialSunrise2, officialSunset2;

    /**
     * Slot boundaries as offsets from the selected day's midnight. Day uses indices 0 to 8, with 8
     * holding sunset as the end of the eighth slot. Night uses 0 to 9: index 8 is the end of the
     * eighth slot, and 9 holds the next day's sunrise offset, measured from that day's midnight.
     */
    public long[] dayChoghadiaMillis = new long[10], nightChoghadiaMillis = new long[10];
    /**
     * Formatted slot times, plus a start and end pair for each marked period that setKaalInfo
     * copies from them. The sheet buttons read these pairs at tap time.
     */
    public String[] dayChoghadia = new String[10], nightChoghadia = new String[10], rahuKaalInfo = new String[2], kaalVelaInfo = new String[2], vaarVelaInfo = new String[2], kaalRatriInfo = new String[2], yamgandaInfo = new String[2], gulikaInfo = new String[2], abhijeetMuhurat = new String[2];
    /**
     * The Abhijeet start and end as offsets from the selected day's midnight, compared with the
     * current offset in setAbhijeetMuhurat.
     */
    public long[] abhijeetMuhuratMillis = new long[2];

    /**
     * Assigned only here, so every formatting call in this class passes true.
     */
    private boolean format24 = true;

    private ImageView btnRahuKaal, btnVaarVela, btnKaalVela, btnKaalRatri, btnYamganda, btnGulika, btnSettings;
    private TextView sliderViewInfo, sliderViewTitle, sliderViewFrom, sliderViewTo;
    private ImageView sliderViewIcon, sliderViewClose;
    private View dim;
    private Location location;
    private SlideUp slideUp;
    private View sliderView;

    //choghadiya title array
    private String[] choghadiyaTypes = {"Amrit", "Kaal", "Shubh", "Rog", "Udveg", "Char", "Labh"};
    /**
     * These arrays run parallel to choghadiyaTypes, from index 0 for Amrit to 6 for Labh. The
     * strings are looked up as R.style field names by reflection, so their order and exact
     * spelling must match the style resources.
     */
    private String[] choghadiyaContainerStyle = {"LabelAmritContainer", "LabelKaalContainer", "LabelShubhContainer", "LabelRogContainer", "LabelUdvegContainer", "LabelCharContainer", "LabelLaabhContainer"};
    private String[] choghadiyaTypesStyle = {"LabelAmrit", "LabelKaal", "LabelShubh", "LabelRog", "LabelUdveg", "LabelChar", "LabelLaabh"};
    private String[] choghadiyaTypesDrawable = {"amrit_shape", "kaal_shape", "shubh_shape", "rog_shape", "udveg_shape", "char_shape", "laabh_shape"};

    public TextView abhijeetMuhuratTextView;
    public LinearLayout abhijeetLabelContainer;
    /**
     * dayCHn shows the start time of slot n and dayCHOnTitle shows its type name. Both are found
     * inside the slot layouts in onCreate.
     */
    public TextView dayCH1, dayCH2, dayCH3, dayCH4, dayCH5, dayCH6, dayCH7, dayCH8;
    public TextView nightCH1, nightCH2, nightCH3, nightCH4, nightCH5, nightCH6, nightCH7, nightCH8;
    public TextView dayCHO1Title, dayCHO2Title, dayCHO3Title, dayCHO4Title, dayCHO5Title, dayCHO6Title, dayCHO7Title, dayCHO8Title;
    public TextView nightCHO1Title, nightCHO2Title, nightCHO3Title, nightCHO4Title, nightCHO5Title, nightCHO6Title, nightCHO7Title, nightCHO8Title;

    private Toolbar toolbar;

    public TextView date, sunrise, sunset, sunriseTitle, sunsetTitle, choghadiya;

    /**
     * Each slot has a label layout (type name, colour and hourglass marker) and an info layout
     * (start time and period icons). The same child ids repeat in every slot, so each lookup is
     * scoped to its slot layout.
     */
    public LinearLayout dayLabelSlot1, dayLabelSlot2, dayLabelSlot3, dayLabelSlot4, dayLabelSlot5, dayLabelSlot6, dayLabelSlot7, dayLabelSlot8,
            nightLabelSlot1, nightLabelSlot2, nightLabelSlot3, nightLabelSlot4, nightLabelSlot5, nightLabelSlot6, nightLabelSlot7, nightLabelSlot8,
            dayInfoSlot1, dayInfoSlot2, dayInfoSlot3, dayInfoSlot4, dayInfoSlot5, dayInfoSlot6, dayInfoSlot7, dayInfoSlot8,
            nightInfoSlot1, nightInfoSlot2, nightInfoSlot3, nightInfoSlot4, nightInfoSlot5, nightInfoSlot6, nightInfoSlot7, nightInfoSlot8;

    public ScrollView scrollView;

    public Button btnGetChoghadiya, btnGetChoghadiyaPrev, btnGetChoghadiyaNext;
    public Toast toast;
    public UpdateManager mUpdateManager;

    /**
     * Sets the Abhijeet window as the eighth of fifteen equal parts of daylight and highlights it
     * when now falls inside it on the selected day. With sunrise at 6:00 (21,600,000 ms) and
     * sunset at 18:00, each part is 43,200,000 / 15 = 2,880,000 ms. The window then runs from
     * 21,600,000 + 7 × 2,880,000 = 41,760,000 (11:36) to 44,640,000 (12:24). date0, date1 and
     * dayMuhuratSegment must be set before this runs.
     */
    private void setAbhijeetMuhurat() {
        // date1 - date0 gives back the sunrise offset, so the result stays an offset from midnight
        // and can be compared with the current-time offset below.
        abhijeetMuhurat[0] = utils.convertMillisToTime(date1 - date0 + (7 * dayMuhuratSegment), format24);
        abhijeetMuhuratMillis[0] = (date1 - date0 + (7 * dayMuhuratSegment));
        abhijeetMuhurat[1] = utils.convertMillisToTime(date1 - date0 + (8 * dayMuhuratSegment), format24);
        abhijeetMuhuratMillis[1] = date1 - date0 + (8 * dayMuhuratSegment);
        abhijeetMuhuratTextView.setText("Abhijeet Muhurat\n" + abhijeetMuhurat[0] + " to " + abhijeetMuhurat[1]);

        //Check if the selected date is today
        Calendar timeNow = Calendar.getInstance(TimeZone.getTimeZone(timezone));
        // Epoch time now, kept before clear() wipes the calendar fields.
        long timeNowMillis = timeNow.getTimeInMillis();

        int currentYear = timeNow.get(Calendar.YEAR);
        int currentMonth = timeNow.get(Calendar.MONTH);
        int currentDay = timeNow.get(Calendar.DATE);

        // clear() keeps the calendar's zone, so setting only year, month and day gives midnight in
        // the stored zone. The subtraction below then yields milliseconds since that midnight.
        timeNow.clear();
        timeNow.set(currentYear, currentMonth, currentDay);
        long timeNowTimeMillis = timeNow.getTimeInMillis();
        timeNowTimeMillis = timeNowMillis - timeNowTimeMillis;

        // Debug output listing both dates and the three offsets compared below.
        String info = currentYear + ":" + currentMonth + ":" + currentDay + "\n" + year1 + ":" + month1 + ":" + day1 +
                "\nTimeNow: " + timeNowTimeMillis + "\nAbhijeetStart: " + abhijeetMuhuratMillis[0] + "\nAbhijeetEnd: " + abhijeetMuhuratMillis[1];
        Log.v("Info", "Time:" + info);

        // Highlighting applies only when the zone's current date equals the selected date. Any
        // other date gets the plain styles, which also removes a highlight left from an earlier
        // date.
        if (currentYear == year1 && currentMonth == month1 && currentDay == day1) {
            //check if in between start and end time
            if (timeNowTimeMillis >= abhijeetMuhuratMillis[0] && timeNowTimeMillis <= abhijeetMuhuratMillis[1]) {
                    // Both ends are inclusive, so the window counts as active exactly at its start
                    // and end offsets.
                    new ViewStyleApplier(abhijeetLabelContainer).apply(getResId("AbhijeetLabelContainerActive", R.style.class));
                    new TextViewStyleApplier(abhijeetMuhuratTextView).apply(getResId("AbhijeetLabelActive", R.style.class));
            } else {
                    new ViewStyleApplier(abhijeetLabelContainer).apply(getResId("AbhijeetLabelContainer", R.style.class));
                    new TextViewStyleApplier(abhijeetMuhuratTextView).apply(getResId("AbhijeetLabel", R.style.class));

            }
        } else {
                new ViewStyleApplier(abhijeetLabelContainer).apply(getResId("AbhijeetLabelContainer", R.style.class));
                new TextViewStyleApplier(abhijeetMuhuratTextView).apply(getResId("AbhijeetLabel", R.style.class));
        }
    }

    /**
     * Styles one slot's label and container from the parallel style arrays. index must be 0 to 6,
     * or the array access throws.
     */
    private void setChoghdiyaBackground(LinearLayout container, TextView label, int index) {
        new TextViewStyleApplier(label).apply(getResId(choghadiyaTypesStyle[index], R.style.class));
        new ViewStyleApplier(container).apply(getResId(choghadiyaContainerStyle[index], R.style.class));
    }

    /**
     * Hides the bottom sheet if it is showing, then calls houseAds.a() whether or not it was
     * showing. This method does not invoke the base back handling, so it does not finish the
     * activity itself.
     */
    @Override
    public void onBackPressed() {
        if (slideUp.isVisible()) {
            slideUp.hide();
        }
        houseAds.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choghadiya_main);
        e.f.b_2.c(this, "YOUR_SERVICE_APP_ID");

        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        houseAds = new k.a.a(this, getString(R.string.houseadv_url));

        // A tap anywhere on the sheet closes it, and so does a tap on its close icon.
        sliderView = findViewById(R.id.slideView);
        sliderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideUp.hide();
            }
        });

        sliderViewClose = sliderView.findViewById(R.id.imageView);
        sliderViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideUp.hide();
            }
        });
        sliderViewIcon = (ImageView) sliderView.findViewById(R.id.infoIcon);
        sliderViewTitle = (TextView) sliderView.findViewById(R.id.infoTitle);
        sliderViewInfo = (TextView) sliderView.findViewById(R.id.infoDetails);
        // Lets a long description scroll inside its fixed area. Each button resets the scroll to
        // the top before showing new text.
        sliderViewInfo.setMovementMethod(new ScrollingMovementMethod());
        sliderViewFrom = (TextView) sliderView.findViewById(R.id.startTime);
        sliderViewTo = (TextView) sliderView.findViewById(R.id.endTime);
        dim = findViewById(R.id.dim);

        // SlideUp animates sliderView into place from the bottom edge.
        SlideUpBuilder builder = new SlideUpBuilder(sliderView);

        // One listener receives both slide and visibility callbacks
        class SlideListener implements SlideUp.Listener.Slide, SlideUp.Listener.Visibility {
            @Override
            public void onSlide(float percent) {
                // Dim alpha falls linearly with percent: 0 gives alpha 1, 50 gives 0.5, and 100
                // gives 0.
                dim.setAlpha(1 - (percent / 100));
                btnRahuKaal.isShown();
            }

            @Override
            public void onVisibilityChanged(int visibility) {

            }
        }
        // The listener must be attached before build(). The built SlideUp is shared by every info
        // button, the sheet's own close handlers and onBackPressed.
        builder.withListeners(new SlideListener());
        builder.withStartGravity(Gravity.BOTTOM);
        slideUp = builder.build();

        // Each period button loads its icon, title and description into the sheet, adds the start
        // and end from the pair setKaalInfo filled for the shown date, and opens the sheet. The
        // pair is read at tap time, so it follows date changes.
        btnRahuKaal = (ImageView) findViewById(R.id.btnRahuKaal);
        btnRahuKaal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sliderViewIcon.setImageResource(R.drawable.ic_rahu_kalam);
                sliderViewTitle.setText(getString(R.string.rahuKaalInfoTitle));
                sliderViewInfo.setText(getString(R.string.rahuKaalInfo));
                // Clears the scroll position left by a previously shown description.
                sliderViewInfo.scrollTo(0, 0);
                sliderViewFrom.setText("Start: " + rahuKaalInfo[0]);
                sliderViewTo.setText("End: " + rahuKaalInfo[1]);

                slideUp.show();
                // Without a valid ad-free state, an interstitial is requested with weight 1; the
                // date buttons pass weight 2 instead.
                if (!utils.isAdFreeValid()) {
                    BaseApplication.adMob.showInterstitialByWeight(1);
                }
            }
        });

        // Same sheet flow as Rahu Kaal, using the vaarVelaInfo pair.
        btnVaarVela = (ImageView) findViewById(R.id.btnVaarVela);
        btnVaarVela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sliderViewIcon.setImageResource(R.drawable.ic_vaarvela);
                sliderViewTitle.setText(getString(R.string.vaarVelaInfoTitle));
                sliderViewInfo.setText(getString(R.string.vaarVelaInfo));
                sliderViewInfo.scrollTo(0, 0);
                sliderViewFrom.setText("Start: " + vaarVelaInfo[0]);
                sliderViewTo.setText("End: " + vaarVelaInfo[1]);

                slideUp.show();
                if (!utils.isAdFreeValid()) {
                    BaseApplication.adMob.showInterstitialByWeight(1);
                }
            }
        });

        // Same sheet flow, using the kaalVelaInfo pair.
        btnKaalVela = (ImageView) findViewById(R.id.btnKaalVela);
        btnKaalVela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sliderViewIcon.setImageResource(R.drawable.ic_kaalvela);
                sliderViewTitle.setText(getString(R.string.kaalVelaInfoTitle));
                sliderViewInfo.setText(getString(R.string.kaalVelaInfo));
                sliderViewInfo.scrollTo(0, 0);
                sliderViewFrom.setText("Start: " + kaalVelaInfo[0]);
                sliderViewTo.setText("End: " + kaalVelaInfo[1]);

                slideUp.show();
                if (!utils.isAdFreeValid()) {
                    BaseApplication.adMob.showInterstitialByWeight(1);
                }
            }
        });

        // Same sheet flow, using the kaalRatriInfo pair, which comes from the night table.
        btnKaalRatri = (ImageView) findViewById(R.id.btnKaalRatri);
        btnKaalRatri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sliderViewIcon.setImageResource(R.drawable.ic_kaalratri);
                sliderViewTitle.setText(getString(R.string.kaalRatriInfoTitle));
                sliderViewInfo.setText(getString(R.string.kaalRatriInfo));
                sliderViewInfo.scrollTo(0, 0);
                sliderViewFrom.setText("Start: " + kaalRatriInfo[0]);
                sliderViewTo.setText("End: " + kaalRatriInfo[1]);

                slideUp.show();
                if (!utils.isAdFreeValid()) {
                    BaseApplication.adMob.showInterstitialByWeight(1);
                }
            }
        });

        // Same sheet flow, using yamgandaInfo. Yamganda has no slot icon, so the sheet is the only
        // place its time appears.
        btnYamganda = (ImageView) findViewById(R.id.btnYamganda);
        btnYamganda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sliderViewIcon.setImageResource(R.drawable.ic_yamaganda);
                sliderViewTitle.setText(getString(R.string.yamgandaInfoTitle));
                sliderViewInfo.setText(getString(R.string.yamgandaInfo));
                sliderViewInfo.scrollTo(0, 0);
                sliderViewFrom.setText("Start: " + yamgandaInfo[0]);
                sliderViewTo.setText("End: " + yamgandaInfo[1]);

                slideUp.show();
                if (!utils.isAdFreeValid()) {
                    BaseApplication.adMob.showInterstitialByWeight(1);
                }
            }
        });

        // Same sheet flow, using gulikaInfo. Like Yamganda, it has no slot icon.
        btnGulika = (ImageView) findViewById(R.id.btnGulika);
        btnGulika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sliderViewIcon.setImageResource(R.drawable.ic_gulikai_kalam);
                sliderViewTitle.setText(getString(R.string.gulikaInfoTitle));
                sliderViewInfo.setText(getString(R.string.gulikaInfo));
                sliderViewInfo.scrollTo(0, 0);
                sliderViewFrom.setText("Start: " + gulikaInfo[0]);
                sliderViewTo.setText("End: " + gulikaInfo[1]);

                slideUp.show();
                if (!utils.isAdFreeValid()) {
                    BaseApplication.adMob.showInterstitialByWeight(1);
                }
            }
        });

        // Opens ManageCredits and expects no result back.
        btnSettings = (ImageView) findViewById(R.id.btnSettings);
        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ChoghadiyaMain.this, ManageCredits.class);
                startActivity(i);
            }
        });

        btnGetChoghadiya = (Button) findViewById(R.id.btnGetChoghadiya);
        btnGetChoghadiyaPrev = (Button) findViewById(R.id.btnGetChoghadiyaPrev);
        btnGetChoghadiyaNext = (Button) findViewById(R.id.btnGetChoghadiyaNext);
        date = (TextView) findViewById(R.id.date);
        sunrise = (TextView) findViewById(R.id.sunrise);
        sunset = (TextView) findViewById(R.id.sunset);

        // The Abhijeet text doubles as a button that opens the sheet with the strings built in
        // setAbhijeetMuhurat.
        abhijeetMuhuratTextView = findViewById(R.id.abhijeet);
        abhijeetLabelContainer = findViewById(R.id.abhijeetContainer);

        abhijeetMuhuratTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sliderViewIcon.setImageResource(R.drawable.abhijeet_shape_active);
                sliderViewTitle.setText(getString(R.string.abhijeetInfoTitle));
                sliderViewInfo.setText(getString(R.string.abhijeetInfo));
                sliderViewInfo.scrollTo(0, 0);
                sliderViewFrom.setText("Start: " + abhijeetMuhurat[0]);
                sliderViewTo.setText("End: " + abhijeetMuhurat[1]);

                slideUp.show();
                if (!utils.isAdFreeValid()) {
                    BaseApplication.adMob.showInterstitialByWeight(1);
                }
            }
        });

        sunriseTitle = (TextView) findViewById(R.id.sunriseTitle);
        sunsetTitle = (TextView) findViewById(R.id.sunsetTitle);

        scrollView = (ScrollView) findViewById(R.id.scrollView);

        // The slot layouts are bound first, because the child views below are looked up inside
        // them.
        dayLabelSlot1 = (LinearLayout) findViewById(R.id.dayLabelSlot1);
        dayLabelSlot2 = (LinearLayout) findViewById(R.id.dayLabelSlot2);
        dayLabelSlot3 = (LinearLayout) findViewById(R.id.dayLabelSlot3);
        dayLabelSlot4 = (LinearLayout) findViewById(R.id.dayLabelSlot4);
        dayLabelSlot5 = (LinearLayout) findViewById(R.id.dayLabelSlot5);
        dayLabelSlot6 = (LinearLayout) findViewById(R.id.dayLabelSlot6);
        dayLabelSlot7 = (LinearLayout) findViewById(R.id.dayLabelSlot7);
        dayLabelSlot8 = (LinearLayout) findViewById(R.id.dayLabelSlot8);

        dayInfoSlot1 = (LinearLayout) findViewById(R.id.dayInfoSlot1);
        dayInfoSlot2 = (LinearLayout) findViewById(R.id.dayInfoSlot2);
        dayInfoSlot3 = (LinearLayout) findViewById(R.id.dayInfoSlot3);
        dayInfoSlot4 = (LinearLayout) findViewById(R.id.dayInfoSlot4);
        dayInfoSlot5 = (LinearLayout) findViewById(R.id.dayInfoSlot5);
        dayInfoSlot6 = (LinearLayout) findViewById(R.id.dayInfoSlot6);
        dayInfoSlot7 = (LinearLayout) findViewById(R.id.dayInfoSlot7);
        dayInfoSlot8 = (LinearLayout) findViewById(R.id.dayInfoSlot8);

        nightLabelSlot1 = (LinearLayout) findViewById(R.id.nightLabelSlot1);
        nightLabelSlot2 = (LinearLayout) findViewById(R.id.nightLabelSlot2);
        nightLabelSlot3 = (LinearLayout) findViewById(R.id.nightLabelSlot3);
        nightLabelSlot4 = (LinearLayout) findViewById(R.id.nightLabelSlot4);
        nightLabelSlot5 = (LinearLayout) findViewById(R.id.nightLabelSlot5);
        nightLabelSlot6 = (LinearLayout) findViewById(R.id.nightLabelSlot6);
        nightLabelSlot7 = (LinearLayout) findViewById(R.id.nightLabelSlot7);
        nightLabelSlot8 = (LinearLayout) findViewById(R.id.nightLabelSlot8);

        nightInfoSlot1 = (LinearLayout) findViewById(R.id.nightInfoSlot1);
        nightInfoSlot2 = (LinearLayout) findViewById(R.id.nightInfoSlot2);
        nightInfoSlot3 = (LinearLayout) findViewById(R.id.nightInfoSlot3);
        nightInfoSlot4 = (LinearLayout) findViewById(R.id.nightInfoSlot4);
        nightInfoSlot5 = (LinearLayout) findViewById(R.id.nightInfoSlot5);
        nightInfoSlot6 = (LinearLayout) findViewById(R.id.nightInfoSlot6);
        nightInfoSlot7 = (LinearLayout) findViewById(R.id.nightInfoSlot7);
        nightInfoSlot8 = (LinearLayout) findViewById(R.id.nightInfoSlot8);

        // Every info slot contains a chInfo view, so each lookup is scoped to its own slot to get
        // the right one.
        dayCH1 = dayInfoSlot1.findViewById(R.id.chInfo);
        dayCH2 = dayInfoSlot2.findViewById(R.id.chInfo);
        dayCH3 = dayInfoSlot3.findViewById(R.id.chInfo);
        dayCH4 = dayInfoSlot4.findViewById(R.id.chInfo);
        dayCH5 = dayInfoSlot5.findViewById(R.id.chInfo);
        dayCH6 = dayInfoSlot6.findViewById(R.id.chInfo);
        dayCH7 = dayInfoSlot7.findViewById(R.id.chInfo);
        dayCH8 = dayInfoSlot8.findViewById(R.id.chInfo);

        nightCH1 = nightInfoSlot1.findViewById(R.id.chInfo);
        nightCH2 = nightInfoSlot2.findViewById(R.id.chInfo);
        nightCH3 = nightInfoSlot3.findViewById(R.id.chInfo);
        nightCH4 = nightInfoSlot4.findViewById(R.id.chInfo);
        nightCH5 = nightInfoSlot5.findViewById(R.id.chInfo);
        nightCH6 = nightInfoSlot6.findViewById(R.id.chInfo);
        nightCH7 = nightInfoSlot7.findViewById(R.id.chInfo);
        nightCH8 = nightInfoSlot8.findViewById(R.id.chInfo);

        dayCHO1Title = dayLabelSlot1.findViewById(R.id.chTitle);
        dayCHO2Title = dayLabelSlot2.findViewById(R.id.chTitle);
        dayCHO3Title = dayLabelSlot3.findViewById(R.id.chTitle);
        dayCHO4Title = dayLabelSlot4.findViewById(R.id.chTitle);
        dayCHO5Title = dayLabelSlot5.findViewById(R.id.chTitle);
        dayCHO6Title = dayLabelSlot6.findViewById(R.id.chTitle);
        dayCHO7Title = dayLabelSlot7.findViewById(R.id.chTitle);
        dayCHO8Title = dayLabelSlot8.findViewById(R.id.chTitle);

        nightCHO1Title = nightLabelSlot1.findViewById(R.id.chTitle);
        nightCHO2Title = nightLabelSlot2.findViewById(R.id.chTitle);
        nightCHO3Title = nightLabelSlot3.findViewById(R.id.chTitle);
        nightCHO4Title = nightLabelSlot4.findViewById(R.id.chTitle);
        nightCHO5Title = nightLabelSlot5.findViewById(R.id.chTitle);
        nightCHO6Title = nightLabelSlot6.findViewById(R.id.chTitle);
        nightCHO7Title = nightLabelSlot7.findViewById(R.id.chTitle);
        nightCHO8Title = nightLabelSlot8.findViewById(R.id.chTitle);

        // Set before the listeners, so Next and Prev step from today even if Today is never
        // pressed.
        choghadiyaCalendar = Calendar.getInstance();

        btnGetChoghadiya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new instance discards any offset built up by Next and Prev.
                choghadiyaCalendar = Calendar.getInstance();
                getChoghadiyaForDate(choghadiyaCalendar);
                if (!utils.isAdFreeValid()) {
                    BaseApplication.adMob.showInterstitialByWeight(2);
                }
            }
        });

        btnGetChoghadiyaNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add rolls the month and year over, so stepping forward from a month's
                // last day lands on the first of the next month.
                choghadiyaCalendar.add(Calendar.DATE, 1);
                getChoghadiyaForDate(choghadiyaCalendar);
                if (!utils.isAdFreeValid()) {
                    BaseApplication.adMob.showInterstitialByWeight(2);
                }
            }
        });

        btnGetChoghadiyaPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choghadiyaCalendar.add(Calendar.DATE, -1);
                getChoghadiyaForDate(choghadiyaCalendar);
                if (!utils.isAdFreeValid()) {
                    BaseApplication.adMob.showInterstitialByWeight(2);
                }
            }
        });

        // Inline copy of getChoghadiyaForDate for the current date; a change to one must be made
        // in the other too.
        Calendar days = Calendar.getInstance();
        year1 = days.get(Calendar.YEAR);
        month1 = days.get(Calendar.MONTH);
        day1 = days.get(Calendar.DAY_OF_MONTH);
        hours1 = days.get(Calendar.HOUR_OF_DAY);
        mins1 = days.get(Calendar.MINUTE);
        secs1 = days.get(Calendar.SECOND);
        day_of_week = days.get(Calendar.DAY_OF_WEEK);
        dayOfWeek = days.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);

        // Header text: the English weekday name, a comma, then the formatted date.
        date.setText(dayOfWeek + ", " + dateFormatter.format(days.getTime()));

        // Adding a day through Calendar gives tomorrow's fields with month and year rollover
        // already handled.
        days.add(Calendar.DATE, 1);
        year2 = days.get(Calendar.YEAR);
        month2 = days.get(Calendar.MONTH);
        day2 = days.get(Calendar.DAY_OF_MONTH);

        // Location and zone come from the saved settings, falling back to fixed coordinates and a
        // default zone. They are reread here and on every date change, so a newly saved place
        // takes effect at the next recalculation.
        SharedPreferences generalSettings = getSharedPreferences("GeneralSettings", MODE_PRIVATE);
        latitude = generalSettings.getFloat("latitude", 28.7041f);
        longitude = generalSettings.getFloat("longitude", 77.1025f);
        timezone = generalSettings.getString("Timezone", constants.DEFAULT_TIMEZONE);

        location = new Location(latitude, longitude);
        // The calculator gives offsets from midnight in the place's stored zone; the current slot
        // and Abhijeet checks measure now from midnight in that zone too.
        e.d.b.a calculator = new e.d.b.a(location, timezone);

        // clear() followed by set(y, m, d) gives the selected day's midnight, and that is the date
        // the calculator works on.
        days.clear();
        days.set(year1, month1, day1);

        // Sun times arrive as strings of milliseconds since midnight and are parsed here. A
        // non-numeric string throws NumberFormatException, which nothing in this class catches.
        officialSunriseMillis = Long.parseLong(utils.getSunriseForDateInMillis(calculator, days));
        officialSunrise = utils.convertMillisToTime(officialSunriseMillis, format24);
        officialSunsetMillis = Long.parseLong(utils.getSunsetForDateInMillis(calculator, days));
        officialSunset = utils.convertMillisToTime(officialSunsetMillis, format24);

        //tomorrows sunrise and sunset
        days.set(year2, month2, day2);

        // Tomorrow's sunrise closes tonight's last slot. Tomorrow's sunset is only stored in the
        // static fields.
        officialSunrise2Millis = Long.parseLong(utils.getSunriseForDateInMillis(calculator, days));
        officialSunrise2 = utils.convertMillisToTime(officialSunrise2Millis, format24);
        officialSunset2Millis = Long.parseLong(utils.getSunsetForDateInMillis(calculator, days));
        officialSunset2 = utils.convertMillisToTime(officialSunset2Millis, format24);

        // The main time views and the title views both show the selected day's sun times.
        sunrise.setText(officialSunrise);
        sunset.setText(officialSunset);
        sunriseTitle.setText(officialSunrise);
        sunsetTitle.setText(officialSunset);

        days.clear();
        days.set(year1, month1, day1);
        // date0 is midnight in the device zone. Adding the offsets gives the sunrise and sunset
        // instants for the selected day.
        date0 = days.getTimeInMillis();
        date1 = date0 + officialSunriseMillis;
        date2 = date0 + officialSunsetMillis;

        //Get the date for tomorrow
        days.clear();
        days.set(year2, month2, day2);
        // The next midnight plus tomorrow's sunrise offset, so the night length spans midnight
        // without any wrap-around.
        date3 = days.getTimeInMillis() + officialSunrise2Millis;

        // Example: sunrise at 6:00 and sunset at 18:00 give a 43,200,000 ms day, so chDSegment is
        // 5,400,000 (90 minutes) and dayMuhuratSegment is 2,880,000 (48 minutes). A next sunrise
        // at 6:00 makes the night also 43,200,000 ms, so chNSegment is 5,400,000 as well.
        chDSegment = (date2 - date1) / 8;
        chNSegment = (date3 - date2) / 8;
        dayMuhuratSegment = (date2 - date1) / 15;

        // The order matters: the slot arrays must be filled before showchoghadiya copies them into
        // the views and period pairs and then looks for the current slot.
        setAbhijeetMuhurat();
        setDayNightChoghadiaTimeSlots();
        setChodhadiyaLabelsByDay(day_of_week);
        showchoghadiya(dayChoghadia, nightChoghadia, day_of_week);

        // The initial manager uses flexible mode; the version listener below may replace it.
        mUpdateManager = UpdateManager.Builder(this);
        mUpdateManager.mode(UpdateManagerConstant.FLEXIBLE);

        mUpdateManager.addUpdateInfoListener(new UpdateManager.UpdateInfoListener() {
            @Override
            public void onReceiveStalenessDays(int staleness) {

            }

            @Override
            public void onReceiveVersionCode(int versionCode) {
                // Example with installed version 10: an offered version of 12 or more shows an
                // error toast and starts an immediate update. An offered 11 shows an info toast
                // and starts a flexible update, and 10 or less returns without starting anything.
                if (versionCode > utils.getVersionInfo(ChoghadiyaMain.this).versionCode + 1) {
                    FancyToast.makeText(ChoghadiyaMain.this, "Your app version is stale and need to be updated immediately.",
                            FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                    // A fresh manager is built for the chosen mode, and start() runs only after
                    // one of the two branches has set it.
                    mUpdateManager = UpdateManager.Builder(ChoghadiyaMain.this);
                    mUpdateManager.mode(UpdateManagerConstant.IMMEDIATE);
                } else if (versionCode > utils.getVersionInfo(ChoghadiyaMain.this).versionCode) {
                    FancyToast.makeText(ChoghadiyaMain.this, "A new version is available to download.",
                            FancyToast.LENGTH_LONG, FancyToast.INFO, false).show();
                    mUpdateManager = UpdateManager.Builder(ChoghadiyaMain.this);
                    mUpdateManager.mode(UpdateManagerConstant.FLEXIBLE);
                } else {
                    return;
                }
                mUpdateManager.start();
            }
        });

        mUpdateManager.addFlexibleUpdateDownloadListener(new UpdateManager.FlexibleUpdateDownloadListener() {
            @Override
            public void onDownloadProgress(long downloadedBytes, long totalBytes) {

            }
        });
    }

    /**
     * Recomputes every field and view for the date in days, which this method only reads. The
     * steps are the same as the tail of onCreate, except that a separate scratch calendar supplies
     * the header date and tomorrow's fields.
     */
    private void getChoghadiyaForDate(Calendar days) {
        // Starts at now, but its fields are overwritten right away. It serves only as a scratch
        // object that leaves the caller's calendar untouched.
        Calendar startTimeTemp = Calendar.getInstance();
        year1 = days.get(Calendar.YEAR);
        month1 = days.get(Calendar.MONTH);
        day1 = days.get(Calendar.DAY_OF_MONTH);

        hours1 = days.get(Calendar.HOUR_OF_DAY);
        mins1 = days.get(Calendar.MINUTE);
        secs1 = days.get(Calendar.SECOND);
        day_of_week = days.get(Calendar.DAY_OF_WEEK);
        dayOfWeek = days.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);

        // Copies the selected date and time into the scratch calendar, so adding a day below does
        // not move choghadiyaCalendar.
        startTimeTemp.set(year1, month1, day1, hours1, mins1, secs1);

        date.setText(dayOfWeek + ", " + dateFormatter.format(startTimeTemp.getTime()));

        startTimeTemp.add(Calendar.DATE, 1);
        year2 = startTimeTemp.get(Calendar.YEAR);
        month2 = startTimeTemp.get(Calendar.MONTH);
        day2 = startTimeTemp.get(Calendar.DAY_OF_MONTH);

        // Settings are reread on every call, so a place saved on another screen applies to the
        // next date shown.
        SharedPreferences generalSettings = getSharedPreferences("GeneralSettings", MODE_PRIVATE);
        latitude = generalSettings.getFloat("latitude", 28.7041f);
        longitude = generalSettings.getFloat("longitude", 77.1025f);
        timezone = generalSettings.getString("Timezone", constants.DEFAULT_TIMEZONE);

        location = new Location(latitude, longitude);
        e.d.b.a calculator = new e.d.b.a(location, timezone);

        // Clearing drops the copied time and milliseconds, so the calculator sees midnight of the
        // selected date.
        startTimeTemp.clear();
        startTimeTemp.set(year1, month1, day1);

        officialSunriseMillis = Long.parseLong(utils.getSunriseForDateInMillis(calculator, startTimeTemp));
        officialSunrise = utils.convertMillisToTime(officialSunriseMillis, format24);
        officialSunsetMillis = Long.parseLong(utils.getSunsetForDateInMillis(calculator, startTimeTemp));
        officialSunset = utils.convertMillisToTime(officialSunsetMillis, format24);

        //tomorrows sunrise and sunset
        startTimeTemp.set(year2, month2, day2);

        officialSunrise2Millis = Long.parseLong(utils.getSunriseForDateInMillis(calculator, startTimeTemp));
        officialSunrise2 = utils.convertMillisToTime(officialSunrise2Millis, format24);
        officialSunset2Millis = Long.parseLong(utils.getSunsetForDateInMillis(calculator, startTimeTemp));
        officialSunset2 = utils.convertMillisToTime(officialSunset2Millis, format24);

        sunrise.setText(officialSunrise);
        sunset.setText(officialSunset);
        sunriseTitle.setText(officialSunrise);
        sunsetTitle.setText(officialSunset);

        startTimeTemp.clear();
        startTimeTemp.set(year1, month1, day1);
        // The same midnight-plus-offset derivation as in onCreate. The segment lengths below
        // therefore follow the example given there.
        date0 = startTimeTemp.getTimeInMillis();
        date1 = date0 + officialSunriseMillis;
        date2 = date0 + officialSunsetMillis;

        //Get the date for tomorrow
        startTimeTemp.clear();
        startTimeTemp.set(year2, month2, day2);
        date3 = startTimeTemp.getTimeInMillis() + officialSunrise2Millis;

        chDSegment = (date2 - date1) / 8;
        chNSegment = (date3 - date2) / 8;
        dayMuhuratSegment = (date2 - date1) / 15;

        setAbhijeetMuhurat();
        setDayNightChoghadiaTimeSlots();
        setChodhadiyaLabelsByDay(day_of_week);
        showchoghadiya(dayChoghadia, nightChoghadia, day_of_week);
    }

    /**
     * Looks up a static int field by name on a generated resource class through reflection; for
     * example, getResId("LabelKaal", R.style.class) returns that style's id. getInt ignores its
     * argument for a static field. A missing name, or any other exception, prints the stack trace
     * and returns -1, which callers pass on unchanged.
     */
    public static int getResId(String name, Class<?> type) {
        try {
            Field idField = type.getDeclaredField(name);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Hides all sixteen hourglass markers, so after a date change only the slot chosen by
     * showCurrentSlot stays visible.
     */
    private void hideActiveSlotDisplay() {
        dayLabelSlot1.findViewById(R.id.chLabelHourGlass).setVisibility(View.GONE);
        dayLabelSlot2.findViewById(R.id.chLabelHourGlass).setVisibility(View.GONE);
        dayLabelSlot3.findViewById(R.id.chLabelHourGlass).setVisibility(View.GONE);
        dayLabelSlot4.findViewById(R.id.chLabelHourGlass).setVisibility(View.GONE);
        dayLabelSlot5.findViewById(R.id.chLabelHourGlass).setVisibility(View.GONE);
        dayLabelSlot6.findViewById(R.id.chLabelHourGlass).setVisibility(View.GONE);
        dayLabelSlot7.findViewById(R.id.chLabelHourGlass).setVisibility(View.GONE);
        dayLabelSlot8.findViewById(R.id.chLabelHourGlass).setVisibility(View.GONE);

        nightLabelSlot1.findViewById(R.id.chLabelHourGlass).setVisibility(View.GONE);
        nightLabelSlot2.findViewById(R.id.chLabelHourGlass).setVisibility(View.GONE);
        nightLabelSlot3.findViewById(R.id.chLabelHourGlass).setVisibility(View.GONE);
        nightLabelSlot4.findViewById(R.id.chLabelHourGlass).setVisibility(View.GONE);
        nightLabelSlot5.findViewById(R.id.chLabelHourGlass).setVisibility(View.GONE);
        nightLabelSlot6.findViewById(R.id.chLabelHourGlass).setVisibility(View.GONE);
        nightLabelSlot7.findViewById(R.id.chLabelHourGlass).setVisibility(View.GONE);
        nightLabelSlot8.findViewById(R.id.chLabelHourGlass).setVisibility(View.GONE);
    }

    /**
     * Picks, per weekday, the starting type index for the day and night labels and the slot
     * indices of Kaal Vela, Vaar Vela, Kaal Ratri and Rahu Kaal. The arguments are the weekday
     * position 1 to 7, day start, night start, Kaal Vela, Vaar Vela, Kaal Ratri and Rahu Kaal. For
     * every weekday each slot index equals the start index setKaalInfo uses for the same period,
     * so the icons and the sheet times agree. The two switches must be edited together.
     */
    private void setChodhadiyaLabelsByDay(int day) {

        switch (day) {
            case Calendar.SUNDAY:
                // Sunday: day slots start at Udveg (4) and night slots at Shubh (2). Kaal Vela is
                // on day slot 4, Vaar Vela on 3 and Rahu Kaal on 7, and Kaal Ratri is on night
                // slot 5.
                setChoghadiyaTypeLabels(1, 4, 2, 4, 3, 5, 7);
                break;
            case Calendar.MONDAY:
                setChoghadiyaTypeLabels(2, 0, 5, 1, 6, 3, 1);
                break;
            case Calendar.TUESDAY:
                setChoghadiyaTypeLabels(3, 3, 1, 5, 1, 1, 6);
                break;
            case Calendar.WEDNESDAY:
                setChoghadiyaTypeLabels(4, 6, 4, 2, 4, 6, 4);
                break;
            case Calendar.THURSDAY:
                setChoghadiyaTypeLabels(5, 2, 0, 6, 7, 4, 5);
                break;
            case Calendar.FRIDAY:
                setChoghadiyaTypeLabels(6, 5, 3, 3, 2, 2, 3);
                break;
            case Calendar.SATURDAY:
                setChoghadiyaTypeLabels(7, 1, 6, 7, 5, 0, 2);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the period icons for one day slot. Both icons are hidden first, so marks left from a
     * previous date are cleared. Kaal Vela and Vaar Vela share one image view, so if both matched
     * the same index, the Vaar Vela image, set second, would win; no weekday table passes equal
     * values for them. Rahu Kaal has its own view, so on Monday slot index 1 shows both the Rahu
     * Kaal and the Kaal Vela icons.
     */
    private void setChoghadiyaMuhurats(LinearLayout parentView, int calvel, int vaarvel, int rahukaal, int index) {
            ImageView rahu_kaal = (ImageView) parentView.findViewById(R.id.chRahuKaal);
            ImageView misc_kaal = (ImageView) parentView.findViewById(R.id.chMiscKaal);
            rahu_kaal.setVisibility(View.GONE);
            misc_kaal.setVisibility(View.GONE);

            if(calvel == index) {
                misc_kaal.setVisibility(View.VISIBLE);
                misc_kaal.setImageResource(R.drawable.ic_kaalvela);
            }
            if(vaarvel == index) {
                misc_kaal.setVisibility(View.VISIBLE);
                misc_kaal.setImageResource(R.drawable.ic_vaarvela);
            }
            if(rahukaal == index) {
                rahu_kaal.setVisibility(View.VISIBLE);
            }
    }

    /**
     * Night version: only Kaal Ratri is marked, using the same shared icon view with the Kaal
     * Ratri image and clearing it first.
     */
    private void setChoghadiyaMuhurats(LinearLayout parentView, int kaalRatri, int index) {
            ImageView misc_kaal = (ImageView) parentView.findViewById(R.id.chMiscKaal);
            misc_kaal.setVisibility(View.GONE);

        if(kaalRatri == index) {
            misc_kaal.setVisibility(View.VISIBLE);
            misc_kaal.setImageResource(R.drawable.ic_kaalratri);
        }
    }
        /**
         * Fills all eight day and night labels for one weekday. Day types advance by one and wrap
         * from 6 to 0, while night types step back by two modulo 7 (0 goes to 5, 1 goes to 6).
         * Seven steps bring each sequence back to its start, so slot 8 repeats slot 1. Sunday's
         * day run is 4,5,6,0,1,2,3,4 and its night run is 2,0,5,3,1,6,4,2.
         */
        private void setChoghadiyaTypeLabels(int dayCH, int dayCH_start, int nightCH_start, int calvel, int vaarvel, int kaalRatri, int rahuKaal) {
        int start_day = dayCH_start, start_night = nightCH_start;
        // The switch maps loop index i to the views of slot i + 1. The same i is the slot index
        // compared with the period positions.
        for(int i = 0; i <= 7; i++) {
            switch (i) {
                case 0:
                    //day
                    dayCHO1Title.setText(choghadiyaTypes[start_day]);
                    setChoghdiyaBackground(dayLabelSlot1, dayCHO1Title, start_day);
                    setChoghadiyaMuhurats(dayInfoSlot1, calvel, vaarvel, rahuKaal, i);
                    start_day = start_day == 6 ? 0 : start_day + 1;
                    //night
                    nightCHO1Title.setText(choghadiyaTypes[start_night]);
                    setChoghdiyaBackground(nightLabelSlot1, nightCHO1Title, start_night);
                    setChoghadiyaMuhurats(nightInfoSlot1, kaalRatri, i);
                    // Equivalent to (start_night + 5) % 7, kept within 0 to 6; for example, 3
                    // becomes 1 and 0 becomes 5.
                    start_night = start_night == 0 ? 5 :
                            start_night == 1 ? 6:
                                    start_night - 2;
                    break;
                case 1:
                    //day
                    dayCHO2Title.setText(choghadiyaTypes[start_day]);
                    setChoghdiyaBackground(dayLabelSlot2, dayCHO2Title, start_day);
                    setChoghadiyaMuhurats(dayInfoSlot2, calvel, vaarvel, rahuKaal, i);
                    start_day = start_day == 6 ? 0 : start_day + 1;
                    //night
                    nightCHO2Title.setText(choghadiyaTypes[start_night]);
                    setChoghdiyaBackground(nightLabelSlot2, nightCHO2Title, start_night);
                    setChoghadiyaMuhurats(nightInfoSlot2, kaalRatri, i);
                    start_night = start_night == 0 ? 5 :
                            start_night == 1 ? 6:
                                    start_night - 2;
                    break;
                case 2:
                    //day
                    dayCHO3Title.setText(choghadiyaTypes[start_day]);
                    setChoghdiyaBackground(dayLabelSlot3, dayCHO3Title, start_day);
                    setChoghadiyaMuhurats(dayInfoSlot3, calvel, vaarvel, rahuKaal, i);
                    start_day = start_day == 6 ? 0 : start_day + 1;
                    //night
                    nightCHO3Title.setText(choghadiyaTypes[start_night]);
                    setChoghdiyaBackground(nightLabelSlot3, nightCHO3Title, start_night);
                    setChoghadiyaMuhurats(nightInfoSlot3, kaalRatri, i);
                    start_night = start_night == 0 ? 5 :
                            start_night == 1 ? 6:
                                    start_night - 2;
                    break;
                case 3:
                    //day
                    dayCHO4Title.setText(choghadiyaTypes[start_day]);
                    setChoghdiyaBackground(dayLabelSlot4, dayCHO4Title, start_day);
                    setChoghadiyaMuhurats(dayInfoSlot4, calvel, vaarvel, rahuKaal, i);
                    start_day = start_day == 6 ? 0 : start_day + 1;
                    //night
                    nightCHO4Title.setText(choghadiyaTypes[start_night]);
                    setChoghdiyaBackground(nightLabelSlot4, nightCHO4Title, start_night);
                    setChoghadiyaMuhurats(nightInfoSlot4, kaalRatri, i);
                    start_night = start_night == 0 ? 5 :
                            start_night == 1 ? 6:
                                    start_night - 2;
                    break;
                case 4:
                    //day
                    dayCHO5Title.setText(choghadiyaTypes[start_day]);
                    setChoghdiyaBackground(dayLabelSlot5, dayCHO5Title, start_day);
                    setChoghadiyaMuhurats(dayInfoSlot5, calvel, vaarvel, rahuKaal, i);
                    start_day = start_day == 6 ? 0 : start_day + 1;
                    //night
                    nightCHO5Title.setText(choghadiyaTypes[start_night]);
                    setChoghdiyaBackground(nightLabelSlot5, nightCHO5Title, start_night);
                    setChoghadiyaMuhurats(nightInfoSlot5, kaalRatri, i);
                    start_night = start_night == 0 ? 5 :
                            start_night == 1 ? 6:
                                    start_night - 2;
                    break;
                case 5:
                    //day
                    dayCHO6Title.setText(choghadiyaTypes[start_day]);
                    setChoghdiyaBackground(dayLabelSlot6, dayCHO6Title, start_day);
                    setChoghadiyaMuhurats(dayInfoSlot6, calvel, vaarvel, rahuKaal, i);
                    start_day = start_day == 6 ? 0 : start_day + 1;
                    //night
                    nightCHO6Title.setText(choghadiyaTypes[start_night]);
                    setChoghdiyaBackground(nightLabelSlot6, nightCHO6Title, start_night);
                    setChoghadiyaMuhurats(nightInfoSlot6, kaalRatri, i);
                    start_night = start_night == 0 ? 5 :
                            start_night == 1 ? 6:
                                    start_night - 2;
                    break;
                case 6:
                    //day
                    dayCHO7Title.setText(choghadiyaTypes[start_day]);
                    setChoghdiyaBackground(dayLabelSlot7, dayCHO7Title, start_day);
                    setChoghadiyaMuhurats(dayInfoSlot7, calvel, vaarvel, rahuKaal, i);
                    start_day = start_day == 6 ? 0 : start_day + 1;
                    //night
                    nightCHO7Title.setText(choghadiyaTypes[start_night]);
                    setChoghdiyaBackground(nightLabelSlot7, nightCHO7Title, start_night);
                    setChoghadiyaMuhurats(nightInfoSlot7, kaalRatri, i);
                    start_night = start_night == 0 ? 5 :
                            start_night == 1 ? 6:
                                    start_night - 2;
                    break;
                case 7:
                    //day
                    dayCHO8Title.setText(choghadiyaTypes[dayCH_start]);
                    setChoghdiyaBackground(dayLabelSlot8, dayCHO8Title, start_day);
                    setChoghadiyaMuhurats(dayInfoSlot8, calvel, vaarvel, rahuKaal, i);
                    start_day = start_day == 6 ? 0 : start_day + 1;
                    //night
                    nightCHO8Title.setText(choghadiyaTypes[nightCH_start]);
                    setChoghdiyaBackground(nightLabelSlot8, nightCHO8Title, start_night);
                    setChoghadiyaMuhurats(nightInfoSlot8, kaalRatri, i);
                    start_night = start_night == 0 ? 5 :
                            start_night == 1 ? 6:
                                    start_night - 2;
                    break;
            }
        }
    }

    /**
     * Builds slot start times as offsets from the selected day's midnight. Day slot k starts at
     * sunrise + k × chDSegment. Night slot k starts at sunset + k × chNSegment, so night offsets
     * past midnight exceed 86,400,000. Needs date0, date1 and both segment lengths set first.
     */
    private void setDayNightChoghadiaTimeSlots() {
        dayChoghadia[0] = utils.convertMillisToTime(date1-date0, format24);
        dayChoghadiaMillis[0] = date1-date0;

        dayChoghadia[1] = utils.convertMillisToTime(date1-date0 + (1 * chDSegment), format24);
        dayChoghadiaMillis[1] = date1-date0 + (1 * chDSegment);

        dayChoghadia[2] = utils.convertMillisToTime(date1-date0 + (2 * chDSegment), format24);
        dayChoghadiaMillis[2] = date1-date0 + (2 * chDSegment);

        dayChoghadia[3] = utils.convertMillisToTime(date1-date0 + (3 * chDSegment), format24);
        dayChoghadiaMillis[3] = date1-date0 + (3 * chDSegment);

        dayChoghadia[4] = utils.convertMillisToTime(date1-date0 + (4 * chDSegment), format24);
        dayChoghadiaMillis[4] = date1-date0 + (4 * chDSegment);

        dayChoghadia[5] = utils.convertMillisToTime(date1-date0 + (5 * chDSegment), format24);
        dayChoghadiaMillis[5] = date1-date0 + (5 * chDSegment);

        dayChoghadia[6] = utils.convertMillisToTime(date1-date0 + (6 * chDSegment), format24);
        dayChoghadiaMillis[6] = date1-date0 + (6 * chDSegment);

        dayChoghadia[7] = utils.convertMillisToTime(date1-date0 + (7 * chDSegment), format24);
        dayChoghadiaMillis[7] = date1-date0 + (7 * chDSegment);

        // Exact sunset closes the day table instead of 8 × chDSegment, which can fall short after
        // truncation. A 43,200,007 ms day gives 5,400,000 per segment, and 8 × 5,400,000 ends 7 ms
        // early.
        dayChoghadia[8] = utils.convertMillisToTime(officialSunsetMillis, format24);
        dayChoghadiaMillis[8] = officialSunsetMillis;

        // The first night slot starts exactly where the day table ends.
        nightChoghadia[0] = utils.convertMillisToTime(officialSunsetMillis, format24);
        nightChoghadiaMillis[0] = officialSunsetMillis;

        nightChoghadia[1] = utils.convertMillisToTime(officialSunsetMillis + (1 * chNSegment), format24);
        nightChoghadiaMillis[1] = officialSunsetMillis + (1 * chNSegment);

        nightChoghadia[2] = utils.convertMillisToTime(officialSunsetMillis + (2 * chNSegment), format24);
        nightChoghadiaMillis[2] = officialSunsetMillis + (2 * chNSegment);

        nightChoghadia[3] = utils.convertMillisToTime(officialSunsetMillis + (3 * chNSegment), format24);
        nightChoghadiaMillis[3] = officialSunsetMillis + (3 * chNSegment);

        nightChoghadia[4] = utils.convertMillisToTime(officialSunsetMillis + (4 * chNSegment), format24);
        nightChoghadiaMillis[4] = officialSunsetMillis + (4 * chNSegment);

        nightChoghadia[5] = utils.convertMillisToTime(officialSunsetMillis + (5 * chNSegment), format24);
        nightChoghadiaMillis[5] = officialSunsetMillis + (5 * chNSegment);

        nightChoghadia[6] = utils.convertMillisToTime(officialSunsetMillis + (6 * chNSegment), format24);
        nightChoghadiaMillis[6] = officialSunsetMillis + (6 * chNSegment);

        nightChoghadia[7] = utils.convertMillisToTime(officialSunsetMillis + (7 * chNSegment), format24);
        nightChoghadiaMillis[7] = officialSunsetMillis + (7 * chNSegment);

        // End of the eighth night slot, close to the next sunrise but measured from the selected
        // day's midnight. showCurrentSlot scans only up to this index.
        nightChoghadia[8] = utils.convertMillisToTime(officialSunsetMillis + (8 * chNSegment), format24);
        nightChoghadiaMillis[8] = officialSunsetMillis + (8 * chNSegment);

        nightChoghadia[9] = utils.convertMillisToTime(officialSunrise2Millis, format24);
        nightChoghadiaMillis[9] = officialSunrise2Millis;
    }

    /**
     * Copies start and end strings for each marked period out of the slot-time arrays for the
     * given weekday; each period spans one slot, from index k to k + 1. Index 8 of the day array
     * is sunset, so a period in the last day slot, such as Sunday's Rahu Kaal, ends at sunset.
     * This must run after setDayNightChoghadiaTimeSlots. A day value outside SUNDAY to SATURDAY
     * leaves the previous pairs unchanged.
     */
    private void setKaalInfo(String[] dayChoghadia, String[] nightChoghadia, int day) {
        switch(day) {
            case Calendar.SUNDAY:
                rahuKaalInfo[0] = dayChoghadia[7];  rahuKaalInfo[1] = dayChoghadia[8];
                vaarVelaInfo[0] = dayChoghadia[3];  vaarVelaInfo[1] = dayChoghadia[4];
                kaalVelaInfo[0] = dayChoghadia[4];  kaalVelaInfo[1] = dayChoghadia[5];
                yamgandaInfo[0] = dayChoghadia[4];  yamgandaInfo[1] = dayChoghadia[5];
                gulikaInfo[0] = dayChoghadia[6];    gulikaInfo[1] = dayChoghadia[7];
                kaalRatriInfo[0] = nightChoghadia[5];    kaalRatriInfo[1] = nightChoghadia[6];
                break;

            case Calendar.MONDAY:
                rahuKaalInfo[0] = dayChoghadia[1];  rahuKaalInfo[1] = dayChoghadia[2];
                vaarVelaInfo[0] = dayChoghadia[6];  vaarVelaInfo[1] = dayChoghadia[7];
                kaalVelaInfo[0] = dayChoghadia[1];  kaalVelaInfo[1] = dayChoghadia[2];
                yamgandaInfo[0] = dayChoghadia[3];  yamgandaInfo[1] = dayChoghadia[4];
                gulikaInfo[0] = dayChoghadia[5];    gulikaInfo[1] = dayChoghadia[6];
                kaalRatriInfo[0] = nightChoghadia[3];    kaalRatriInfo[1] = nightChoghadia[4];
                break;

            case Calendar.TUESDAY:
                rahuKaalInfo[0] = dayChoghadia[6];  rahuKaalInfo[1] = dayChoghadia[7];
                vaarVelaInfo[0] = dayChoghadia[1];  vaarVelaInfo[1] = dayChoghadia[2];
                kaalVelaInfo[0] = dayChoghadia[5];  kaalVelaInfo[1] = dayChoghadia[6];
                yamgandaInfo[0] = dayChoghadia[2];  yamgandaInfo[1] = dayChoghadia[3];
                gulikaInfo[0] = dayChoghadia[4];    gulikaInfo[1] = dayChoghadia[5];
                kaalRatriInfo[0] = nightChoghadia[1];    kaalRatriInfo[1] = nightChoghadia[2];
                break;

            case Calendar.WEDNESDAY:
                rahuKaalInfo[0] = dayChoghadia[4];  rahuKaalInfo[1] = dayChoghadia[5];
                vaarVelaInfo[0] = dayChoghadia[4];  vaarVelaInfo[1] = dayChoghadia[5];
                kaalVelaInfo[0] = dayChoghadia[2];  kaalVelaInfo[1] = dayChoghadia[3];
                yamgandaInfo[0] = dayChoghadia[1];  yamgandaInfo[1] = dayChoghadia[2];
                gulikaInfo[0] = dayChoghadia[3];    gulikaInfo[1] = dayChoghadia[4];
                kaalRatriInfo[0] = nightChoghadia[6];    kaalRatriInfo[1] = nightChoghadia[7];
                break;

            case Calendar.THURSDAY:
                rahuKaalInfo[0] = dayChoghadia[5];  rahuKaalInfo[1] = dayChoghadia[6];
                vaarVelaInfo[0] = dayChoghadia[7];  vaarVelaInfo[1] = dayChoghadia[8];
                kaalVelaInfo[0] = dayChoghadia[6];  kaalVelaInfo[1] = dayChoghadia[7];
                yamgandaInfo[0] = dayChoghadia[0];  yamgandaInfo[1] = dayChoghadia[1];
                gulikaInfo[0] = dayChoghadia[2];    gulikaInfo[1] = dayChoghadia[3];
                kaalRatriInfo[0] = nightChoghadia[4];    kaalRatriInfo[1] = nightChoghadia[5];
                break;

            case Calendar.FRIDAY:
                rahuKaalInfo[0] = dayChoghadia[3];  rahuKaalInfo[1] = dayChoghadia[4];
                vaarVelaInfo[0] = dayChoghadia[2];  vaarVelaInfo[1] = dayChoghadia[3];
                kaalVelaInfo[0] = dayChoghadia[3];  kaalVelaInfo[1] = dayChoghadia[4];
                yamgandaInfo[0] = dayChoghadia[6];  yamgandaInfo[1] = dayChoghadia[7];
                gulikaInfo[0] = dayChoghadia[1];    gulikaInfo[1] = dayChoghadia[2];
                kaalRatriInfo[0] = nightChoghadia[2];    kaalRatriInfo[1] = nightChoghadia[3];
                break;

            case Calendar.SATURDAY:
                rahuKaalInfo[0] = dayChoghadia[2];  rahuKaalInfo[1] = dayChoghadia[3];
                vaarVelaInfo[0] = dayChoghadia[5];  vaarVelaInfo[1] = dayChoghadia[6];
                kaalVelaInfo[0] = dayChoghadia[7];  kaalVelaInfo[1] = dayChoghadia[8];
                yamgandaInfo[0] = dayChoghadia[5];  yamgandaInfo[1] = dayChoghadia[6];
                gulikaInfo[0] = dayChoghadia[0];    gulikaInfo[1] = dayChoghadia[1];
                kaalRatriInfo[0] = nightChoghadia[0];    kaalRatriInfo[1] = nightChoghadia[1];
                break;
        }
    }

    /**
     * Marks with an hourglass the slot that contains the current time, measured as milliseconds
     * since midnight in the stored zone. It covers two cases. If the selected date is today, it
     * checks the day slots and then the night slots. If the selected date is yesterday, it checks
     * only the night slots, since the hours after midnight still belong to yesterday's night
     * table. On any other date every marker stays hidden.
     */
    private void showCurrentSlot() {
        Calendar days = Calendar.getInstance(TimeZone.getTimeZone(timezone));
        long currentTime = days.getTimeInMillis();

        int year = days.get(Calendar.YEAR);
        int month = days.get(Calendar.MONTH);
        int day = days.get(Calendar.DATE);

        // Clearing keeps the zone, so the subtraction gives the offset from that zone's midnight.
        days.clear();
        days.set(year, month, day);
        long currentTimeInMillis = currentTime - days.getTimeInMillis();

        //previous day
        days.add(Calendar.DATE, -1);
        // Yesterday's date in the stored zone, for the case where the shown table is yesterday's
        // and its night runs past midnight.
        int pYear = days.get(Calendar.YEAR);
        int pMonth = days.get(Calendar.MONTH);
        int pDay = days.get(Calendar.DATE);

        hideActiveSlotDisplay();
        // -1 means no slot has been found yet. It is not reset between the day scan and the night
        // scan.
        int containerIndex = -1;
        //today
        if (year == year1 && month == month1 && day == day1) {
            //day
            for(int i = 0; i <= 8; i++) {
                // The scan stops at the first boundary after now, leaving the index of the last
                // boundary passed. With day starts at 21,600,000 + k × 5,400,000, a current offset
                // of 30,000,000 passes indices 0 and 1 and stops at 2, so slot index 1 (the second
                // slot) is marked.
                if(currentTimeInMillis >= dayChoghadiaMillis[i]) {
                   containerIndex = i;
                } else {
                    break;
                }
            }

            // 0 to 7 is a day slot. 8 means now is past sunset and -1 means now is before sunrise;
            // both go on to the night scan.
            if(containerIndex < 8 && containerIndex > -1) {
                switch (containerIndex) {
                    case 0:
                        dayLabelSlot1.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        dayLabelSlot2.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        dayLabelSlot3.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        dayLabelSlot4.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        dayLabelSlot5.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        dayLabelSlot6.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        dayLabelSlot7.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        dayLabelSlot8.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                // Check in night choghadiya;
                for (int i = 0; i <= 8; i++) {
                    // Before sunrise nothing passes the sunset boundary at index 0, so
                    // containerIndex stays -1 and no case below matches. Early-morning hours are
                    // marked only when yesterday's table is shown.
                    if (currentTimeInMillis >= nightChoghadiaMillis[i]) {
                        containerIndex = i;
                    } else {
                        break;
                    }
                }

                // 8 or more means now is past the end of the eighth night slot, so nothing is
                // marked.
                if (containerIndex >= 8) {
                    return;
                }
                switch (containerIndex) {
                    case 0:
                        nightLabelSlot1.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        nightLabelSlot2.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        nightLabelSlot3.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        nightLabelSlot4.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        nightLabelSlot5.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        nightLabelSlot6.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        nightLabelSlot7.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        nightLabelSlot8.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else if(pYear == year1 && pMonth == month1 && pDay == day1) {
            //night slots (next day)
            currentTimeInMillis = currentTimeInMillis + 86400000;
            // Adding one day's milliseconds re-measures now from yesterday's midnight. Example:
            // sunset at 64,800,000 and chNSegment of 5,400,000 put the night starts at 64.8, 70.2,
            // 75.6, 81.0, 86.4, 91.8 and 97.2 million. At 02:00 the offset is 7,200,000 +
            // 86,400,000 = 93,600,000, which passes index 5 and stops at 6, so night slot index 5
            // (the sixth slot) is marked. The added amount is a fixed 86,400,000.
            for (int i = 0; i <= 8; i++) {
                if (currentTimeInMillis >= nightChoghadiaMillis[i]) {
                    containerIndex = i;
                } else {
                    break;
                }
            }
            // Past the end of yesterday's eighth night slot, that night has ended and nothing is
            // marked.
            if(containerIndex >= 8) {
                return;
            }
            switch (containerIndex) {
                case 0:
                    nightLabelSlot1.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                    break;
                case 1:
                    nightLabelSlot2.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                    break;
                case 2:
                    nightLabelSlot3.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                    break;
                case 3:
                    nightLabelSlot4.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                    break;
                case 4:
                    nightLabelSlot5.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                    break;
                case 5:
                    nightLabelSlot6.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                    break;
                case 6:
                    nightLabelSlot7.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                    break;
                case 7:
                    nightLabelSlot8.findViewById(R.id.chLabelHourGlass).setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Writes the eight start times of each half into the slot views; entries from index 8 on are
     * not shown. It then fills the period pairs, scrolls to the top and marks the current slot.
     * The arrays must be filled before this runs, and day selects the weekday case in setKaalInfo.
     */
    private void showchoghadiya(String[] choghdiadata, String[] nightchoghadiadata, int day) {
        dayCH1.setText(choghdiadata[0]);
        nightCH1.setText(nightchoghadiadata[0]);
        dayCH2.setText(choghdiadata[1]);
        nightCH2.setText(nightchoghadiadata[1]);
        dayCH3.setText(choghdiadata[2]);
        nightCH3.setText(nightchoghadiadata[2]);
        dayCH4.setText(choghdiadata[3]);
        nightCH4.setText(nightchoghadiadata[3]);
        dayCH5.setText(choghdiadata[4]);
        nightCH5.setText(nightchoghadiadata[4]);
        dayCH6.setText(choghdiadata[5]);
        nightCH6.setText(nightchoghadiadata[5]);
        dayCH7.setText(choghdiadata[6]);
        nightCH7.setText(nightchoghadiadata[6]);
        dayCH8.setText(choghdiadata[7]);
        nightCH8.setText(nightchoghadiadata[7]);

        // The period pairs are copied from the same arrays just shown, so the sheet times match
        // the table.
        setKaalInfo(choghdiadata, nightchoghadiadata, day);
        // Returns the list to the top after each date change.
        scrollView.smoothScrollTo(0, 0);
        showCurrentSlot();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    /**
     * Routes menu items. The info and privacy items open the in-app web view with URI and TITLE
     * extras; the others start other screens, share, or open the store. Unknown ids fall through
     * to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.choghadiya_info:
                Intent choghadiyaInfo = new Intent(this, webview.class);
                String uri = getString(R.string.choghadiyainfo);
                String title = "About Choghadiya";
                // The address comes from a string resource and is passed under the extra keys URI
                // and TITLE.
                choghadiyaInfo.putExtra("URI", uri);
                choghadiyaInfo.putExtra("TITLE", title);
                startActivity(choghadiyaInfo);
                return true;
            case R.id.thirty_muhurata:
                Intent muhurata = new Intent(this, thirty_muhurata.class);
                startActivity(muhurata);
                return true;

            case R.id.privacy_policy:
                Intent privacy = new Intent(this, webview.class);
                String privacyUri = getString(R.string.privacyPolicy);
                String privacyTitle = "Privacy Policy";
                privacy.putExtra("URI", privacyUri);
                privacy.putExtra("TITLE", privacyTitle);
                startActivity(privacy);
                return true;

            case R.id.share_apps:
                // Any exception from building or starting the share chooser is swallowed, and the
                // item still counts as handled.
                try {
                    final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " \n" +
                            "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n" + getString(R.string.appShareMessage));
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (Exception e) {
                }
                return true;
            case R.id.more_apps:
                final Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW);
                moreAppsIntent.setData(Uri.parse(getString(R.string.developerapps)));
                // Restricting the intent to the store's package opens the link in the store app
                // rather than offering other handlers.
                moreAppsIntent.setPackage("com.android.vending");
                startActivity(moreAppsIntent);
                return true;

            case R.id.rate_us:
                // Builds a market scheme link to this app's own store page from its package name.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id="
                                + this.getPackageName()));
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Each return to this screen, including the first one after onCreate, requests an interstitial
     * unless the ad-free state is valid.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!utils.isAdFreeValid()) {
            // The null check skips the request while adMob is not yet set up; the button handlers
            // call it without this check.
            if (BaseApplication.adMob != null) {
                BaseApplication.adMob.displayInterstitial();
            }
        }
    }
}
