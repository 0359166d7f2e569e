/*
 * Lists the thirty muhuratas for one date: the day from sunrise to sunset and the night from that
 * sunset to the next sunrise are each cut into fifteen equal spans, and each span is shown with
 * its name, its time range and an auspicious or inauspicious flag. onCreate works this out for
 * today and builds the list. The previous and next arrows move muhuratCalendar by one day and call
 * getMuhuratForDate, which repeats the same steps and refreshes the list in place. Location and
 * timezone are read again from the GeneralSettings preferences on each run. Unless utils reports
 * ad-free status, interstitial ads are shown on each arrow tap and on each resume.
 */
package com.valmetro.choghadiya;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.luckycatlabs.sunrisesunset.dto.Location;
import com.valmetro.choghadiya.adapter.MuhuratDataAdapter;
import com.valmetro.choghadiya.classes.Muhurata;
import com.valmetro.choghadiya.classes.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class thirty_muhurata extends AppCompatActivity {
    /**
     * Date the arrows step through, always held at midnight (time fields cleared), so adding
     * DAY_OF_MONTH moves whole days and crosses month and year ends.
     */
    private Calendar muhuratCalendar;
    /**
     * Two-digit day, short month name and four-digit year in the default locale, used only for the
     * date heading.
     */
    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy");
    private Toolbar toolbar;
    /**
     * Views found in onCreate; getMuhuratForDate writes to them, so it must not run before
     * onCreate has assigned them.
     */
    public TextView txtDate, txtSunrise, txtSunset;
    public ImageView imgNext, imgPrevious;
    /**
     * Rows handed to the list adapter; getMuhuratForDate clears and refills this same list object
     * instead of replacing it.
     */
    public ArrayList<Muhurata> dataArray = new ArrayList<Muhurata>();
    private boolean format24 = false;
    /**
     * Boundary times, not spans: index 0 is sunrise, 15 is sunset and 30 is the end of the night,
     * so 31 boundaries frame 30 muhuratas.
     */
    public String[] thirtyMuhurat = new String[31];
    /**
     * Thirty names; entry i labels the span from thirtyMuhurat[i] to thirtyMuhurat[i + 1], so the
     * order must match the boundary order.
     */
    private String[] muhuratNames = {
            "Rudra",
            "Āhi",
            "Mitra",
            "Pitṝ",
            "Vasu",
            "Vārāha",
            "Viśvedevā",
            "Vidhi",
            "Sutamukhī",
            "Puruhūta",
            "Vāhinī",
            "Naktanakarā",
            "Varuṇa",
            "Aryaman",
            "Bhaga",
            "Girīśa",
            "Ajapāda",
            "Ahir-Budhnya",
            "Puṣya",
            "Aśvinī",
            "Yama",
            "Agni",
            "Vidhātṛ",
            "Kaṇḍa",
            "Aditi",
            "Jīva/Amṛta",
            "Viṣṇu",
            "Dyumadgadyuti",
            "Brahma",
            "Samudram"
    };
    /**
     * Built in the field initializer with this activity as its argument, before onCreate runs.
     */
    private Utils utils = new Utils(this);
    /**
     * Static, so the last computed values are shared by every instance of this activity and are
     * overwritten on each computation.
     */
    public static long hinduSunrise2Millis;
    public static long hinduSunriseMillis;
    public static long hinduSunsetMillis;
    public static long hinduSunset2Millis;
    public static long officialSunrise2Millis;
    public static long officialSunriseMillis;
    public static long officialSunsetMillis;
    public static long officialSunset2Millis;
    public static double longitude;
    public static double latitude;
    public static String timezone = "Asia/Calcutta";
    private Location location;
    public long muhuratSegment = 0;
    public long muhuratSegment1 = 0;
    public long muhuratSegment2 = 0;
    /**
     * Selected date (1) and the day after it (2); months are zero-based, as Calendar.MONTH returns
     * them.
     */
    public int day1 = 0, month1 = 0, year1 = 0;
    public int day2 = 0, month2 = 0, year2 = 0;
    public int day_of_week = 0;
    public static String hinduSunrise, hinduSunrise2, hinduSunset, hinduSunset2;
    public static String officialSunrise, officialSunrise2, officialSunset, officialSunset2;

    /**
     * Absolute epoch millis: date0 is local midnight of the selected date, date1 sunrise, date2
     * sunset and date3 the next day's sunrise.
     */
    public long date0 = 0;
    public long date1 = 0;
    public long date2 = 0;
    public long date3 = 0;
    public MuhuratDataAdapter gvData;
    public ListView dailyMuhurataList;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thirty_muhurata);
        toolbar = (Toolbar) thirty_muhurata.this.findViewById(R.id.toolBar);
        this.setSupportActionBar(this.toolbar);
        this.setTitle("");
        TextView activityTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        activityTitle.setText("Do Ghati Muhurata (30 Muhurata)");
        imgPrevious = (ImageView) findViewById(R.id.imgPrevious);
        imgNext = (ImageView) findViewById(R.id.imgNext);
        txtDate = (TextView) findViewById(R.id.txtDate);
        txtSunrise = (TextView) findViewById(R.id.txtSunrise);
        txtSunset = (TextView) findViewById(R.id.txtSunset);
        // Keep only year, month and day, then clear, so muhuratCalendar starts at today's midnight
        // rather than at the current time.
        muhuratCalendar = Calendar.getInstance();
        year1 = muhuratCalendar.get(Calendar.YEAR);
        month1 = muhuratCalendar.get(Calendar.MONTH);
        day1 = muhuratCalendar.get(Calendar.DAY_OF_MONTH);
        muhuratCalendar.clear();
        muhuratCalendar.set(year1, month1, day1);
        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!utils.isAdFreeValid()) {
                    BaseApplication.adMob.showInterstitialByWeight(2);
                }
                // Calendar.add carries over month and year ends, so stepping forward from the last
                // day of a month lands on the first of the next.
                muhuratCalendar.add(Calendar.DAY_OF_MONTH, 1);
                getMuhuratForDate(muhuratCalendar);
            }
        });
        imgPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!utils.isAdFreeValid()) {
                    BaseApplication.adMob.showInterstitialByWeight(2);
                }
                muhuratCalendar.add(Calendar.DAY_OF_MONTH, -1);
                getMuhuratForDate(muhuratCalendar);
            }
        });
        // A separate calendar for the first computation, which leaves muhuratCalendar untouched
        // for the arrows.
        Calendar today = Calendar.getInstance();
        year1 = today.get(Calendar.YEAR);
        month1 = today.get(Calendar.MONTH);
        day1 = today.get(Calendar.DAY_OF_MONTH);
        day_of_week = today.get(Calendar.DAY_OF_WEEK);
        // Formatted before clear, but the pattern holds no time fields, so the current time of day
        // does not show.
        txtDate.setText(dateFormatter.format(today.getTime()) + ", " + utils.getDayString(day_of_week, 0));
        today.clear();
        today.set(year1, month1, day1);
        // Next day, needed only for the sunrise that ends tonight's fifteenth muhurata.
        today.add(Calendar.DAY_OF_MONTH, 1);
        year2 = today.get(Calendar.YEAR);
        month2 = today.get(Calendar.MONTH);
        day2 = today.get(Calendar.DAY_OF_MONTH);
        SharedPreferences myPrefs = getSharedPreferences("GeneralSettings", MODE_PRIVATE);
        // Stored as floats and widened to double; when a key is missing, the fixed defaults given
        // here are used.
        latitude = myPrefs.getFloat("latitude", 28.7041f);
        longitude = myPrefs.getFloat("longitude", 77.1025f);
        location = new Location(latitude, longitude);
        // Built from the stored location and timezone, falling back to the timezone field when no
        // Timezone key is stored, then passed to each sunrise and sunset call below.
        e.d.b.a calculator = new e.d.b.a(location, myPrefs.getString("Timezone", timezone));
        today.clear();
        today.set(year1, month1, day1);
        // The utils methods return strings; Long.parseLong throws NumberFormatException when the
        // string is null or not a whole number, which would end onCreate.
        hinduSunriseMillis = Long.parseLong(utils.getSunriseForDateInMillis(calculator, today));
        hinduSunsetMillis = Long.parseLong(utils.getSunsetForDateInMillis(calculator, today));
        hinduSunrise = utils.convertMillisToTime(hinduSunriseMillis, format24);
        hinduSunset = utils.convertMillisToTime(hinduSunsetMillis, format24);
        // Time fields stay clear from the clear at 154, so this moves the same calendar to the
        // next midnight.
        today.set(year2, month2, day2);
        hinduSunrise2Millis = Long.parseLong(utils.getSunriseForDateInMillis(calculator, today));
        hinduSunset2Millis = Long.parseLong(utils.getSunsetForDateInMillis(calculator, today));
        hinduSunrise2 = utils.convertMillisToTime(hinduSunrise2Millis, format24);
        hinduSunset2 = utils.convertMillisToTime(hinduSunset2Millis, format24);
        txtSunrise.setText(hinduSunrise);
        txtSunset.setText(hinduSunset);
        today.clear();
        today.set(year1, month1, day1);
        // The sunrise and sunset values are added to local midnight below, so the code treats them
        // as offsets from the start of their own date.
        date0 = today.getTimeInMillis();
        date1 = date0 + hinduSunriseMillis;
        date2 = date0 + hinduSunsetMillis;
        today.clear();
        today.set(year2, month2, day2);
        // Anchoring the next sunrise to the next midnight keeps the night length positive across
        // midnight: a sunset offset of 18 h and a next sunrise offset of 6 h give 24 h + 6 h − 18
        // h = 12 h.
        date3 = today.getTimeInMillis() + hinduSunrise2Millis;
        // Day (sunrise to sunset) and night (sunset to next sunrise) are each split into 15 muhuratas
        muhuratSegment1 = (date2 - date1) / 15;
        // Integer division drops the remainder: a 12 h day is 43,200,000 ms / 15 = 2,880,000 ms,
        // or 48 minutes per muhurata, while a length not divisible by 15 loses up to 14 ms.
        muhuratSegment2 = (date3 - date2) / 15;
        thirtyMuhurat[0] = utils.convertMillisToTime(hinduSunriseMillis, format24);
        thirtyMuhurat[1] = utils.convertMillisToTime(hinduSunriseMillis + (1 * muhuratSegment1), format24);
        thirtyMuhurat[2] = utils.convertMillisToTime(hinduSunriseMillis + (2 * muhuratSegment1), format24);
        thirtyMuhurat[3] = utils.convertMillisToTime(hinduSunriseMillis + (3 * muhuratSegment1), format24);
        thirtyMuhurat[4] = utils.convertMillisToTime(hinduSunriseMillis + (4 * muhuratSegment1), format24);
        thirtyMuhurat[5] = utils.convertMillisToTime(hinduSunriseMillis + (5 * muhuratSegment1), format24);
        thirtyMuhurat[6] = utils.convertMillisToTime(hinduSunriseMillis + (6 * muhuratSegment1), format24);
        thirtyMuhurat[7] = utils.convertMillisToTime(hinduSunriseMillis + (7 * muhuratSegment1), format24);
        thirtyMuhurat[8] = utils.convertMillisToTime(hinduSunriseMillis + (8 * muhuratSegment1), format24);
        thirtyMuhurat[9] = utils.convertMillisToTime(hinduSunriseMillis + (9 * muhuratSegment1), format24);
        thirtyMuhurat[10] = utils.convertMillisToTime(hinduSunriseMillis + (10 * muhuratSegment1), format24);
        thirtyMuhurat[11] = utils.convertMillisToTime(hinduSunriseMillis + (11 * muhuratSegment1), format24);
        thirtyMuhurat[12] = utils.convertMillisToTime(hinduSunriseMillis + (12 * muhuratSegment1), format24);
        thirtyMuhurat[13] = utils.convertMillisToTime(hinduSunriseMillis + (13 * muhuratSegment1), format24);
        thirtyMuhurat[14] = utils.convertMillisToTime(hinduSunriseMillis + (14 * muhuratSegment1), format24);
        // Uses sunset itself rather than sunrise + 15 segments, so any remainder lost to integer
        // division goes into the fifteenth day muhurata.
        thirtyMuhurat[15] = utils.convertMillisToTime(hinduSunsetMillis, format24);
        // Night boundaries are counted from the sunset offset, so those after midnight run past 24
        // h of offset when passed to convertMillisToTime.
        thirtyMuhurat[16] = utils.convertMillisToTime(hinduSunsetMillis + (1 * muhuratSegment2), format24);
        thirtyMuhurat[17] = utils.convertMillisToTime(hinduSunsetMillis + (2 * muhuratSegment2), format24);
        thirtyMuhurat[18] = utils.convertMillisToTime(hinduSunsetMillis + (3 * muhuratSegment2), format24);
        thirtyMuhurat[19] = utils.convertMillisToTime(hinduSunsetMillis + (4 * muhuratSegment2), format24);
        thirtyMuhurat[20] = utils.convertMillisToTime(hinduSunsetMillis + (5 * muhuratSegment2), format24);
        thirtyMuhurat[21] = utils.convertMillisToTime(hinduSunsetMillis + (6 * muhuratSegment2), format24);
        thirtyMuhurat[22] = utils.convertMillisToTime(hinduSunsetMillis + (7 * muhuratSegment2), format24);
        thirtyMuhurat[23] = utils.convertMillisToTime(hinduSunsetMillis + (8 * muhuratSegment2), format24);
        thirtyMuhurat[24] = utils.convertMillisToTime(hinduSunsetMillis + (9 * muhuratSegment2), format24);
        thirtyMuhurat[25] = utils.convertMillisToTime(hinduSunsetMillis + (10 * muhuratSegment2), format24);
        thirtyMuhurat[26] = utils.convertMillisToTime(hinduSunsetMillis + (11 * muhuratSegment2), format24);
        thirtyMuhurat[27] = utils.convertMillisToTime(hinduSunsetMillis + (12 * muhuratSegment2), format24);
        thirtyMuhurat[28] = utils.convertMillisToTime(hinduSunsetMillis + (13 * muhuratSegment2), format24);
        thirtyMuhurat[29] = utils.convertMillisToTime(hinduSunsetMillis + (14 * muhuratSegment2), format24);
        // Sunset plus fifteen whole segments, which can fall up to 14 ms short of the next
        // sunrise.
        thirtyMuhurat[30] = utils.convertMillisToTime(hinduSunsetMillis + (15 * muhuratSegment2), format24);
        int i;
        dailyMuhurataList = (ListView) findViewById(R.id.dailyMuhurataList);
        // Runs 30 times (length 31 minus 1), since each row needs both boundary i and boundary i +
        // 1.
        for (i = 0; i < thirtyMuhurat.length - 1; i++) {
            Muhurata m = new Muhurata();
            m.muhurataLabel = (i + 1) + ". " + muhuratNames[i];
            m.muhurataDetails = thirtyMuhurat[i] + " - " + thirtyMuhurat[i + 1];
            // All three flags reset first, so only the matching case below turns one on.
            m.showImgInauspicious = false;
            m.showImgAuspicious = false;
            m.showImgVeryAuspicious = false;
            // Switches on the one-based muhurata number; each number from 1 to 30 appears in
            // exactly one case.
            switch (i + 1) {
                case 1:
                case 2:
                case 4:
                case 10:
                case 11:
                case 12:
                case 15:
                case 16:
                case 17:
                case 21:
                    m.showImgInauspicious = true;
                    m.showImgAuspicious = false;
                    break;
                case 3:
                case 5:
                case 6:
                case 7:
                case 9:
                case 13:
                case 18:
                case 19:
                case 20:
                case 22:
                case 23:
                case 24:
                case 25:
                case 27:
                case 28:
                case 30:
                    m.showImgInauspicious = false;
                    m.showImgAuspicious = true;
                    break;
                case 8:
                    // day_of_week holds Calendar constants (SUNDAY is 1), taken from the selected
                    // date, so muhurata 8 is flagged inauspicious only on Monday or Friday.
                    if (day_of_week == Calendar.MONDAY || day_of_week == Calendar.FRIDAY) {
                        m.showImgInauspicious = true;
                        m.showImgAuspicious = false;
                    } else {
                        m.showImgInauspicious = false;
                        m.showImgAuspicious = true;
                    }
                    break;
                case 14:
                    // Muhurata 14 is flagged inauspicious only on Sunday and auspicious on every
                    // other day.
                    if (day_of_week == Calendar.SUNDAY) {
                        m.showImgInauspicious = true;
                        m.showImgAuspicious = false;
                    } else {
                        m.showImgInauspicious = false;
                        m.showImgAuspicious = true;
                    }
                    break;
                case 29:
                case 26:
                    m.showImgInauspicious = false;
                    m.showImgAuspicious = false;
                    // The only case that sets the third flag and a row background colour, and it
                    // clears both other flags.
                    m.showImgVeryAuspicious = true;
                    m.containerBG = "#C5E1A5";
                    break;
                default:
                    break;
            }
            dataArray.add(m);
        }
        // Created once here; getMuhuratForDate only notifies it.
        gvData = new MuhuratDataAdapter(thirty_muhurata.this, dataArray);
        dailyMuhurataList.setAdapter(gvData);
    }

    /**
     * Recomputes the heading, sunrise and sunset labels and all thirty rows for the date in today,
     * using the same steps as onCreate, then refreshes the list. It relies on the views, utils and
     * gvData set in onCreate, which is why it is only reached from the arrow listeners.
     */
    private void getMuhuratForDate( Calendar today ) {
        // A fresh calendar, so clearing and moving it never changes the caller's calendar
        // (muhuratCalendar).
        Calendar calendar = Calendar.getInstance();
        year1 = today.get(Calendar.YEAR);
        month1 = today.get(Calendar.MONTH);
        day1 = today.get(Calendar.DAY_OF_MONTH);
        day_of_week = today.get(Calendar.DAY_OF_WEEK);
        calendar.clear();
        calendar.set(year1, month1, day1);
        txtDate.setText(dateFormatter.format(calendar.getTime()) + ", " + utils.getDayString(day_of_week, 0));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        year2 = calendar.get(Calendar.YEAR);
        month2 = calendar.get(Calendar.MONTH);
        day2 = calendar.get(Calendar.DAY_OF_MONTH);
        SharedPreferences myPrefs = getSharedPreferences("GeneralSettings", MODE_PRIVATE);
        latitude = myPrefs.getFloat("latitude", 28.7041f);
        longitude = myPrefs.getFloat("longitude", 77.1025f);
        location = new Location(latitude, longitude);
        e.d.b.a calculator = new e.d.b.a(location, myPrefs.getString("Timezone", timezone));
        calendar.clear();
        calendar.set(year1, month1, day1);
        // Parsing fails with NumberFormatException here just as in onCreate; this would end the
        // click handler.
        hinduSunriseMillis = Long.parseLong(utils.getSunriseForDateInMillis(calculator, calendar));
        hinduSunsetMillis = Long.parseLong(utils.getSunsetForDateInMillis(calculator, calendar));
        hinduSunrise = utils.convertMillisToTime(hinduSunriseMillis, format24);
        hinduSunset = utils.convertMillisToTime(hinduSunsetMillis, format24);
        calendar.set(year2, month2, day2);
        hinduSunrise2Millis = Long.parseLong(utils.getSunriseForDateInMillis(calculator, calendar));
        hinduSunset2Millis = Long.parseLong(utils.getSunsetForDateInMillis(calculator, calendar));
        hinduSunrise2 = utils.convertMillisToTime(hinduSunrise2Millis, format24);
        hinduSunset2 = utils.convertMillisToTime(hinduSunset2Millis, format24);
        txtSunrise.setText(hinduSunrise);
        txtSunset.setText(hinduSunset);
        calendar.clear();
        calendar.set(year1, month1, day1);
        date0 = calendar.getTimeInMillis();
        date1 = date0 + hinduSunriseMillis;
        date2 = date0 + hinduSunsetMillis;
        calendar.clear();
        calendar.set(year2, month2, day2);
        date3 = calendar.getTimeInMillis() + hinduSunrise2Millis;
        // Day (sunrise to sunset) and night (sunset to next sunrise) are each split into 15 muhuratas
        muhuratSegment1 = (date2 - date1) / 15;
        muhuratSegment2 = (date3 - date2) / 15;
        thirtyMuhurat[0] = utils.convertMillisToTime(hinduSunriseMillis, format24);
        thirtyMuhurat[1] = utils.convertMillisToTime(hinduSunriseMillis + (1 * muhuratSegment1), format24);
        thirtyMuhurat[2] = utils.convertMillisToTime(hinduSunriseMillis + (2 * muhuratSegment1), format24);
        thirtyMuhurat[3] = utils.convertMillisToTime(hinduSunriseMillis + (3 * muhuratSegment1), format24);
        thirtyMuhurat[4] = utils.convertMillisToTime(hinduSunriseMillis + (4 * muhuratSegment1), format24);
        thirtyMuhurat[5] = utils.convertMillisToTime(hinduSunriseMillis + (5 * muhuratSegment1), format24);
        thirtyMuhurat[6] = utils.convertMillisToTime(hinduSunriseMillis + (6 * muhuratSegment1), format24);
        thirtyMuhurat[7] = utils.convertMillisToTime(hinduSunriseMillis + (7 * muhuratSegment1), format24);
        thirtyMuhurat[8] = utils.convertMillisToTime(hinduSunriseMillis + (8 * muhuratSegment1), format24);
        thirtyMuhurat[9] = utils.convertMillisToTime(hinduSunriseMillis + (9 * muhuratSegment1), format24);
        thirtyMuhurat[10] = utils.convertMillisToTime(hinduSunriseMillis + (10 * muhuratSegment1), format24);
        thirtyMuhurat[11] = utils.convertMillisToTime(hinduSunriseMillis + (11 * muhuratSegment1), format24);
        thirtyMuhurat[12] = utils.convertMillisToTime(hinduSunriseMillis + (12 * muhuratSegment1), format24);
        thirtyMuhurat[13] = utils.convertMillisToTime(hinduSunriseMillis + (13 * muhuratSegment1), format24);
        thirtyMuhurat[14] = utils.convertMillisToTime(hinduSunriseMillis + (14 * muhuratSegment1), format24);
        thirtyMuhurat[15] = utils.convertMillisToTime(hinduSunsetMillis, format24);
        thirtyMuhurat[16] = utils.convertMillisToTime(hinduSunsetMillis + (1 * muhuratSegment2), format24);
        thirtyMuhurat[17] = utils.convertMillisToTime(hinduSunsetMillis + (2 * muhuratSegment2), format24);
        thirtyMuhurat[18] = utils.convertMillisToTime(hinduSunsetMillis + (3 * muhuratSegment2), format24);
        thirtyMuhurat[19] = utils.convertMillisToTime(hinduSunsetMillis + (4 * muhuratSegment2), format24);
        thirtyMuhurat[20] = utils.convertMillisToTime(hinduSunsetMillis + (5 * muhuratSegment2), format24);
        thirtyMuhurat[21] = utils.convertMillisToTime(hinduSunsetMillis + (6 * muhuratSegment2), format24);
        thirtyMuhurat[22] = utils.convertMillisToTime(hinduSunsetMillis + (7 * muhuratSegment2), format24);
        thirtyMuhurat[23] = utils.convertMillisToTime(hinduSunsetMillis + (8 * muhuratSegment2), format24);
        thirtyMuhurat[24] = utils.convertMillisToTime(hinduSunsetMillis + (9 * muhuratSegment2), format24);
        thirtyMuhurat[25] = utils.convertMillisToTime(hinduSunsetMillis + (10 * muhuratSegment2), format24);
        thirtyMuhurat[26] = utils.convertMillisToTime(hinduSunsetMillis + (11 * muhuratSegment2), format24);
        thirtyMuhurat[27] = utils.convertMillisToTime(hinduSunsetMillis + (12 * muhuratSegment2), format24);
        thirtyMuhurat[28] = utils.convertMillisToTime(hinduSunsetMillis + (13 * muhuratSegment2), format24);
        thirtyMuhurat[29] = utils.convertMillisToTime(hinduSunsetMillis + (14 * muhuratSegment2), format24);
        thirtyMuhurat[30] = utils.convertMillisToTime(hinduSunsetMillis + (15 * muhuratSegment2), format24);
        // Without this, each arrow tap would append another 30 rows after the previous day's rows.
        dataArray.clear();
        int i;
        for (i = 0; i < thirtyMuhurat.length - 1; i++) {
            Muhurata m = new Muhurata();
            m.muhurataLabel = (i + 1) + ". " + muhuratNames[i];
            m.muhurataDetails = thirtyMuhurat[i] + " - " + thirtyMuhurat[i + 1];
            m.showImgInauspicious = false;
            m.showImgAuspicious = false;
            m.showImgVeryAuspicious = false;
            switch (i + 1) {
                case 1:
                case 2:
                case 4:
                case 10:
                case 11:
                case 12:
                case 15:
                case 16:
                case 17:
                case 21:
                    m.showImgInauspicious = true;
                    m.showImgAuspicious = false;
                    break;
                case 3:
                case 5:
                case 6:
                case 7:
                case 9:
                case 13:
                case 18:
                case 19:
                case 20:
                case 22:
                case 23:
                case 24:
                case 25:
                case 27:
                case 28:
                case 30:
                    m.showImgInauspicious = false;
                    m.showImgAuspicious = true;
                    break;
                case 8:
                    if (day_of_week == Calendar.MONDAY || day_of_week == Calendar.FRIDAY) {
                        m.showImgInauspicious = true;
                        m.showImgAuspicious = false;
                    } else {
                        m.showImgInauspicious = false;
                        m.showImgAuspicious = true;
                    }
                    break;
                case 14:
                    if (day_of_week == Calendar.SUNDAY) {
                        m.showImgInauspicious = true;
                        m.showImgAuspicious = false;
                    } else {
                        m.showImgInauspicious = false;
                        m.showImgAuspicious = true;
                    }
                    break;
                case 29:
                case 26:
                    m.showImgInauspicious = false;
                    m.showImgAuspicious = false;
                    m.showImgVeryAuspicious = true;
                    m.containerBG = "#C5E1A5";
                    break;
                default:
                    break;
            }
            dataArray.add(m);
        }
        // The list changed in place, so the adapter is told to redraw rather than being replaced.
        gvData.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu( Menu menu ) {
        // The menu resource is shared; on this screen the entry back to the main screen is shown
        // and this screen's own entry is hidden.
        MenuItem menuItem =  menu.findItem(R.id.main);
        menuItem.setVisible(true);
        menuItem =  menu.findItem(R.id.thirty_muhurata);
        menuItem.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Opens the in-app web view with the page address and title passed as the URI and
            // TITLE extras.
            case R.id.choghadiya_info:
                Intent aboutIntent = new Intent(this, webview.class);
                aboutIntent.putExtra("URI", getString(R.string.choghadiyainfo));
                aboutIntent.putExtra("TITLE", "About Choghadiya");
                this.startActivity(aboutIntent);
                return true;
            case R.id.more_apps:
                Intent moreApps = new Intent(Intent.ACTION_VIEW);
                moreApps.setData(Uri.parse(getString(R.string.developerapps)));
                // Restricts the view intent to that store package; startActivity throws
                // ActivityNotFoundException when nothing there can handle the link.
                moreApps.setPackage("com.android.vending");
                startActivity(moreApps);
                return true;
            case R.id.main:
                Intent mainIntent = new Intent(this, ChoghadiyaMain.class);
                // REORDER_TO_FRONT brings an existing instance of the main screen forward instead
                // of stacking a new one; startActivityIfNeeded returns false when no new activity
                // is needed.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                this.startActivityIfNeeded(mainIntent, 0);
                return true;
            case R.id.privacy_policy:
                Intent privacyPolicy = new Intent(this, webview.class);
                privacyPolicy.putExtra("URI",getString(R.string.privacyPolicy));
                privacyPolicy.putExtra("TITLE", "Privacy Policy");
                this.startActivity(privacyPolicy);
                return true;
            case R.id.rate_us:
                startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + this.getPackageName())));
                return true;
            case R.id.share_apps:
                // Any exception while building or starting the share chooser is discarded, and the
                // item still reports as handled.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // Message text: app name, a store link built from the package name, then the
                    // share message resource.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " \nhttps://play.google.com/store/apps/details?id=" + this.getPackageName() + "\n" + getString(R.string.appShareMessage));
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                }
                catch (Exception ignore) {}
                return true;
            case R.id.thirty_muhurata:
                Intent intent = new Intent(this, thirty_muhurata.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate and each return from a
        // screen opened from the menu, so an interstitial can show each time unless ad-free status
        // is valid.
        if ( !utils.isAdFreeValid() ) {
            BaseApplication.adMob.displayInterstitial();
        }
    }
}
