/*
 * Shows one day's choghadiya table. It reads a saved latitude and longitude and asks a
 * sunrise/sunset calculator for the chosen day and the day after. It splits sunrise-to-sunset and
 * sunset-to-next-sunrise into eight equal slots each, and writes their start times and type labels
 * into sixteen time views and sixteen title views. onCreate binds every view before it computes
 * today's table, and getChoghadiyaForDate repeats the same computation for whatever day
 * choghadiyaCalendar holds after the today, previous or next buttons change it. The sun times and
 * coordinates live in static fields, so each computation overwrites the values any other reader of
 * this class sees. A bottom slide-up panel with a dimming overlay, and interstitial ads on resume
 * and on button presses, are wired in onCreate as well.
 */
package com.valmetro.choghadiya;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextViewStyleApplier;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.luckycatlabs.sunrisesunset.Zenith;
import com.luckycatlabs.sunrisesunset.dto.Location;
import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;
import com.valmetro.choghadiya.classes.Utils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ChoghadiyaMainOld extends AppCompatActivity {

	/**
	 * Name of the private preferences file that both onCreate and getChoghadiyaForDate read the
	 * coordinates from.
	 */
	public final static String PREFS_NAME = "MyPrefsLoc";
	/**
	 * The value under this key must be stored with putLong as the raw bits of a double, because it
	 * is read back through getLong and Double.longBitsToDouble.
	 */
	public static final String PREF_VERSION_Latitude = "latitude";
	public static final String PREF_VERSION_Longtitude = "longtitude";
	public static final String PREF_VERSION_city = "city";
	public static final String PREF_VERSION_Timezone = "Timezone";

	/**
	 * Formats the date line as two-digit day, short month name and four-digit year, using the
	 * device's default locale and time zone.
	 */
	private final SimpleDateFormat dateFormatter = new SimpleDateFormat(
			"dd-MMM-yyyy");

	public Button btnGetChoghadiya;
	public Button btnGetChoghadiyaPrev;
	public Button btnGetChoghadiyaNext;
	public TextView date;
	public TextView sunrise;
	public TextView sunset;
	public TextView sunriseTitle;
	public TextView sunsetTitle;
	public TextView dayCH1;
	public TextView dayCH2;
	public TextView dayCH3;
	public TextView dayCH4;
	public TextView dayCH5;
	public TextView dayCH6;
	public TextView dayCH7;
	public TextView dayCH8;
	public TextView nightCH1;
	public TextView nightCH2;
	public TextView nightCH3;
	public TextView nightCH4;
	public TextView nightCH5;
	public TextView nightCH6;
	public TextView nightCH7;
	public TextView nightCH8;
	public TextView dayCHO1Title;
	public TextView dayCHO2Title;
	public TextView dayCHO3Title;
	public TextView dayCHO4Title;
	public TextView dayCHO5Title;
	public TextView dayCHO6Title;
	public TextView dayCHO7Title;
	public TextView dayCHO8Title;
	public TextView nightCHO1Title;
	public TextView nightCHO2Title;
	public TextView nightCHO3Title;
	public TextView nightCHO4Title;
	public TextView nightCHO5Title;
	public TextView nightCHO6Title;
	public TextView nightCHO7Title;
	public TextView nightCHO8Title;
	/**
	 * Static, so every instance shares it and each computation overwrites it after reading
	 * preferences again.
	 */
	public static double latitude;
	public static double longitude;
	/**
	 * Zone name handed to the sunrise/sunset calculator; the Calendar objects in this class that
	 * produce midnight use the device's default zone.
	 */
	public static String timezone ="Asia/Calcutta";;
	/**
	 * Sun times for the day after the selected day; the sunrise offset becomes the end of the
	 * night span through date3.
	 */
	public static String officialSunrise2;
	public static String officialSunset2;
	public static long officialSunrise2Millis;
	public static long officialSunset2Millis;
	/**
	 * Sunrise and sunset of the selected day, used below as millisecond offsets from that day's
	 * midnight (date1 and date2 add them to date0), plus their formatted strings.
	 */
	public static String officialSunrise;
	public static String officialSunset;
	public static long officialSunriseMillis;
	public static long officialSunsetMillis;
	public TextView choghadiya;
	/**
	 * Length in milliseconds of one day slot, one eighth of sunrise to sunset, truncated by
	 * integer division.
	 */
	public long chDSegment;
	/**
	 * Length of one night slot, one eighth of sunset to the next day's sunrise, also truncated.
	 */
	public long chNSegment;
	/**
	 * Formatted start times of the eight day slots; only indices 0 to 7 are filled and read.
	 */
	public String[] dayChoghadia = new String[10];
	public String[] nightChoghadia = new String[10];
	/**
	 * Selected day (year1, month1, day1) and the following day (year2, month2, day2), with
	 * Calendar's zero-based month.
	 */
	public int year1;
	public int month1;
	public int day1;
	public int year2;
	public int month2;
	public int day2;
	public int hours1;
	public int mins1;
	public int secs1;
	/**
	 * Calendar.DAY_OF_WEEK value, 1 for Sunday through 7 for Saturday, which picks the label
	 * pattern.
	 */
	public int day_of_week;
	/**
	 * date0 is midnight of the selected day in epoch millis, date1 its sunrise, date2 its sunset
	 * and date3 the next day's sunrise; all four are recomputed on every call.
	 */
	public long date0;
	public long date1;
	public long date2;
	public long date3;

	/**
	 * Day the buttons work from; next and previous move it by one day in place, and the today
	 * button replaces it with the current time.
	 */
	private Calendar choghadiyaCalendar;
	public static k.a.a houseAds;

	/**
	 * Passed to every convertMillisToTime call; nothing here assigns it again, so all times are
	 * formatted with true.
	 */
	private boolean format24 = true;

	/**
	 * Seven type names, indexed 0 to 6; setChoghadiyaTypeLabels walks this array with wrapping
	 * counters, so the order here defines the sequence shown.
	 */
	private String[] choghadiyaTypes = {"Amrit",	   "Kaal", 		"Shubh",  		"Rog",	   "Udveg",		"Char", 	"Labh"};
	/**
	 * Parallel to choghadiyaTypes: entry i is the style for type i, resolved by name through
	 * getResId, so each entry must match a field of R.style.
	 */
	private String[] choghadiyaTypesStyle = { "ChoghadiyaLabelAmrit", "ChoghadiyaLabelKaal", "ChoghadiyaLabelShubh","ChoghadiyaLabelRog", "ChoghadiyaLabelUdveg", "ChoghadiyaLabelChar", "ChoghadiyaLabelLaabh"};

	private Utils utils;
	private Toolbar toolbar;

	private View sliderView;
	private ImageView sliderViewClose;

	private View dim;
	private ImageView fab;
	private SlideUp slideUp;

	public Toast toast;

	/**
	 * utils is built at construction so it exists before onCreate and for every listener that uses
	 * it.
	 */
	public ChoghadiyaMainOld() {
		this.utils = new Utils(this);
	}

	/**
	 * Recomputes and redraws the table for the calendar day of selectedCalendar; the same steps
	 * also appear inline at the end of onCreate, so a change to the slot arithmetic has to be made
	 * in both places.
	 */
	private void getChoghadiyaForDate(final Calendar selectedCalendar) {
		final Calendar calendar1 = Calendar.getInstance();
		this.year1 = selectedCalendar.get(Calendar.YEAR);
		this.month1 = selectedCalendar.get(Calendar.MONTH);
		this.day1 = selectedCalendar.get(Calendar.DAY_OF_MONTH);
		this.hours1 = selectedCalendar.get(Calendar.HOUR_OF_DAY);
		this.mins1 = selectedCalendar.get(Calendar.MINUTE);
		this.secs1 = selectedCalendar.get(Calendar.SECOND);
		this.day_of_week = selectedCalendar.get(Calendar.DAY_OF_WEEK);
		// Copies the selected date and time into a fresh calendar; its milliseconds stay those of
		// the moment getInstance ran, which touches only the formatted date, not the slot math.
		calendar1.set(year1, month1, day1, hours1, mins1, secs1);

		// The day-of-week number, not a name, is appended, for example " - 1" on a Sunday.
		this.date.setText(
				this.dateFormatter.format(calendar1.getTime()) + " - " + this.day_of_week);
		// Add one day
		calendar1.add(Calendar.DATE, 1);
		// Adding through the calendar rolls month and year, so the last day of a month yields day
		// 1 of the next month, and of the next year in December.
		year2 = calendar1.get(Calendar.YEAR);
		month2 = calendar1.get(Calendar.MONTH);
		day2 = calendar1.get(Calendar.DAY_OF_MONTH);

		final SharedPreferences settings = this.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// default will be used if the specified preference is not found
		latitude = Double.longBitsToDouble(settings.getLong(PREF_VERSION_Latitude, Double.doubleToRawLongBits(28.7041)));
		longitude = Double.longBitsToDouble(settings.getLong(PREF_VERSION_Longtitude, Double.doubleToRawLongBits(77.1025)));

		final Location location = new Location(latitude, longitude);
		final e.d.b.c.a calculator = new e.d.b.c.a(location, timezone);

		String officialTime;

		// clear() resets every field including the hour, so the calendar handed to the calculator
		// holds only the selected year, month and day at midnight.
		calendar1.clear();
		calendar1.set(Calendar.YEAR, year1);
		calendar1.set(Calendar.MONTH, month1);
		calendar1.set(Calendar.DAY_OF_MONTH, day1);

		// Both results must parse as a decimal long, or parseLong throws NumberFormatException.
		officialTime = calculator.computeSunriseTime(Zenith.OFFICIAL, calendar1);
		officialSunriseMillis = Long.parseLong(officialTime);
		officialSunrise = this.utils.convertMillisToTime(officialSunriseMillis, format24);

		officialTime = calculator.computeSunsetTime(Zenith.OFFICIAL, calendar1);
		officialSunsetMillis = Long.parseLong(officialTime);
		officialSunset = this.utils.convertMillisToTime(officialSunsetMillis, format24);

		// Only the date fields change; hour and below stay cleared from the earlier clear(), so
		// this is midnight of the following day.
		calendar1.set(Calendar.YEAR, year2);
		calendar1.set(Calendar.MONTH, month2);
		calendar1.set(Calendar.DAY_OF_MONTH, day2);

		String officialTime2 = calculator.computeSunriseTime(Zenith.OFFICIAL, calendar1);
		officialSunrise2Millis = Long.parseLong(officialTime2);
		officialSunrise2 = this.utils.convertMillisToTime(officialSunrise2Millis, format24);

		officialTime2 = calculator.computeSunsetTime(Zenith.OFFICIAL, calendar1);
		officialSunset2Millis = Long.parseLong(officialTime2);
		officialSunset2 = this.utils.convertMillisToTime(officialSunset2Millis, format24);

		// Both the main labels and the title labels show the selected day's sunrise and sunset.
		this.sunrise.setText(officialSunrise);
		this.sunset.setText(officialSunset);
		this.sunriseTitle.setText(officialSunrise);
		this.sunsetTitle.setText(officialSunset);

		// Clearing again gives midnight of the selected day, so date0 plus officialSunriseMillis
		// turns the offset into an absolute instant.
		calendar1.clear();
		calendar1.set(Calendar.YEAR, year1);
		calendar1.set(Calendar.MONTH, month1);
		calendar1.set(Calendar.DAY_OF_MONTH, day1);
		date0 = calendar1.getTimeInMillis();
		date1 = date0 + officialSunriseMillis;

		date2 = date0 + officialSunsetMillis;

		calendar1.clear();
		calendar1.set(Calendar.YEAR, year2);
		calendar1.set(Calendar.MONTH, month2);
		calendar1.set(Calendar.DAY_OF_MONTH, day2);
		// Midnight of the following day comes from the calendar rather than date0 plus 24 hours,
		// so a 23- or 25-hour day across a clock change still gives the true span to the next
		// sunrise.
		date3 = calendar1.getTimeInMillis() + officialSunrise2Millis;

		// Example: sunrise at 06:00 (21,600,000 ms) and sunset at 18:00 (64,800,000 ms) give a day
		// span of 43,200,000 ms and slots of 5,400,000 ms, ninety minutes; a next sunrise at 06:01
		// gives a night span of 86,400,000 + 21,660,000 - 64,800,000 = 43,260,000 ms and slots of
		// 5,407,500 ms.
		chDSegment = (date2 - date1) / 8;
		chNSegment = (date3 - date2) / 8;

		// date1 - date0 equals officialSunriseMillis, and slot k starts k segments later; with the
		// numbers above slot 1 starts at 07:30 and slot 7 at 16:30. Only start times are stored,
		// and slot 7 runs until sunset.
		dayChoghadia[0] = utils.convertMillisToTime(date1 - date0, format24);
		dayChoghadia[1] = utils.convertMillisToTime((date1 - date0)+ (1 * chDSegment), format24);
		dayChoghadia[2] = utils.convertMillisToTime((date1 - date0)+ (2 * chDSegment), format24);
		dayChoghadia[3] = utils.convertMillisToTime((date1 - date0)+ (3 * chDSegment), format24);
		dayChoghadia[4] = utils.convertMillisToTime((date1 - date0)+ (4 * chDSegment), format24);
		dayChoghadia[5] = utils.convertMillisToTime((date1 - date0)+ (5 * chDSegment), format24);
		dayChoghadia[6] = utils.convertMillisToTime((date1 - date0)+ (6 * chDSegment), format24);
		dayChoghadia[7] = utils.convertMillisToTime((date1 - date0)+ (7 * chDSegment), format24);

		// Night slots add to the sunset offset, so later ones pass 24 hours after midnight: with
		// the numbers above slot 7 starts at 64,800,000 + 37,852,500 = 102,652,500 ms, which is
		// more than one day, and how that prints is left to convertMillisToTime.
		nightChoghadia[0] = utils.convertMillisToTime(officialSunsetMillis, format24);
		nightChoghadia[1] = utils.convertMillisToTime(officialSunsetMillis+ (1 * chNSegment), format24);
		nightChoghadia[2] = utils.convertMillisToTime(officialSunsetMillis+ (2 * chNSegment), format24);
		nightChoghadia[3] = utils.convertMillisToTime(officialSunsetMillis+ (3 * chNSegment), format24);
		nightChoghadia[4] = utils.convertMillisToTime(officialSunsetMillis+ (4 * chNSegment), format24);
		nightChoghadia[5] = utils.convertMillisToTime(officialSunsetMillis+ (5 * chNSegment), format24);
		nightChoghadia[6] = utils.convertMillisToTime(officialSunsetMillis+ (6 * chNSegment), format24);
		nightChoghadia[7] = utils.convertMillisToTime(officialSunsetMillis+ (7 * chNSegment), format24);

		// Calendar only yields 1 to 7, so exactly one case runs. Each passes the first day type,
		// the first night type, and the slot indices that get the KV, VV, KR and RK suffixes.
		switch (day_of_week) {
		case 1: {// Sunday
			// Sunday starts the day at index 4 and the night at index 2. The day reads Udveg,
			// Char, Labh, Amrit, Kaal, Shubh, Rog, Udveg and the night reads Shubh, Amrit, Char,
			// Rog, Kaal, Labh, Udveg, Shubh.
			this.setChoghadiyaTypeLabels(4, 2, 4, 3, 5, 7);
			break;
		}
		case 2: {// Monday
			this.setChoghadiyaTypeLabels(0, 5, 1, 6, 3, 1);
			break;
		}
		case 3: {// Tuesday
			this.setChoghadiyaTypeLabels(3, 1, 5, 1, 1, 6);
			break;
		}
		case 4: {// Wednesday
			this.setChoghadiyaTypeLabels(6, 4, 2, 4, 6, 4);
			break;
		}
		case 5: {// Thursday
			this.setChoghadiyaTypeLabels(2, 0, 6, 7, 4, 5);
			break;
		}
		case 6: {// Friday
			this.setChoghadiyaTypeLabels(5, 3, 3, 2, 2, 3);
			break;
		}
		case 7: {// Saturday
			this.setChoghadiyaTypeLabels(1, 6, 7, 5, 0, 2);
			break;
		}
		}
		// Start times are written after the labels, from the arrays just filled.
		this.showchoghadiya(this.dayChoghadia, this.nightChoghadia);
	}

	/**
	 * Binds views, sets up the slide-up panel and the three buttons, then computes today's table
	 * inline with the same steps as getChoghadiyaForDate.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.getWindow().setFlags(1024, 1024);
		// Window features must be requested before setContentView, because Android rejects a
		// feature request once content has been set.
		this.getWindow().requestFeature(1);
		this.setContentView(R.layout.activity_choghadiya_main_old);

		 e.f.b_2.c(this, "YOUR_APP_ID");
        
		this.toolbar = (Toolbar)this.findViewById(R.id.toolBar);
		this.setSupportActionBar(this.toolbar);

	    houseAds = new k.a.a(this, getString(R.string.houseadv_url));

		this.sliderView = this.findViewById(R.id.slideView);
		this.sliderView.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				// Cancelling the previous toast before making a new one keeps rapid taps from
				// queuing a run of toasts.
				if (toast!=null) {
					toast.cancel();
				}

				toast = Toast.makeText(ChoghadiyaMainOld.this, "click", Toast.LENGTH_SHORT);
				toast.show();
			}
		});
		(this.sliderViewClose = (ImageView)this.sliderView.findViewById(R.id.imageView)).setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				// slideUp is assigned later in onCreate, and no click can arrive before onCreate
				// returns, so it is set by the time this runs.
				slideUp.hide();
			}
		});
		this.dim = this.findViewById(R.id.dim);
		this.fab = (ImageView)this.findViewById(R.id.fab);

		SlideUpBuilder slideUpConfigBuilder = new SlideUpBuilder(this.sliderView);

		// Listener for the slide-up panel; only the slide callback does any work.
		class MyUpSliderListener implements SlideUp.Listener.Slide, SlideUp.Listener.Visibility {

			public void onSlide(final float percent) {
				// percent 0 gives alpha 1 and 100 gives alpha 0, so the overlay fades as the
				// percent rises; at 50 it is 0.5.
				ChoghadiyaMainOld.this.dim.setAlpha(1.0f - percent / 100.0f);
				ChoghadiyaMainOld.this.fab.isShown();
			}
			public void onVisibilityChanged(final int visibility) {
			}
		}
		slideUpConfigBuilder.withListeners(new MyUpSliderListener());
		// build() follows both setters, because the builder's settings at that point are what
		// slideUp gets.
		slideUpConfigBuilder.withStartGravity(Gravity.BOTTOM);

		this.slideUp = slideUpConfigBuilder.build();
		this.fab.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				ChoghadiyaMainOld.this.slideUp.show();
			}
		});

		// Views must be bound before any computation, since getChoghadiyaForDate and the inline
		// code below write to them.
		this.btnGetChoghadiya = (Button) this.findViewById(R.id.btnGetChoghadiya);
		this.btnGetChoghadiyaPrev = (Button) this.findViewById(R.id.btnGetChoghadiyaPrev);
		this.btnGetChoghadiyaNext = (Button) this.findViewById(R.id.btnGetChoghadiyaNext);
		this.date = (TextView) this.findViewById(R.id.date);
		this.sunrise = (TextView) this.findViewById(R.id.sunrise);
		this.sunset = (TextView) this.findViewById(R.id.sunset);
		this.sunriseTitle = (TextView) this.findViewById(R.id.sunriseTitle);
		this.sunsetTitle = (TextView) this.findViewById(R.id.sunsetTitle);

		this.dayCH1 = (TextView) this.findViewById(R.id.dayCHO1);
		this.dayCH2 = (TextView) this.findViewById(R.id.dayCHO2);
		this.dayCH3 = (TextView) this.findViewById(R.id.dayCHO3);
		this.dayCH4 = (TextView) this.findViewById(R.id.dayCHO4);
		this.dayCH5 = (TextView) this.findViewById(R.id.dayCHO5);
		this.dayCH6 = (TextView) this.findViewById(R.id.dayCHO6);
		this.dayCH7 = (TextView) this.findViewById(R.id.dayCHO7);
		this.dayCH8 = (TextView) this.findViewById(R.id.dayCHO8);

		this.nightCH1 = (TextView) this.findViewById(R.id.nightCHO1);
		this.nightCH2 = (TextView) this.findViewById(R.id.nightCHO2);
		this.nightCH3 = (TextView) this.findViewById(R.id.nightCHO3);
		this.nightCH4 = (TextView) this.findViewById(R.id.nightCHO4);
		this.nightCH5 = (TextView) this.findViewById(R.id.nightCHO5);
		this.nightCH6 = (TextView) this.findViewById(R.id.nightCHO6);
		this.nightCH7 = (TextView) this.findViewById(R.id.nightCHO7);
		this.nightCH8 = (TextView) this.findViewById(R.id.nightCHO8);

		this.dayCHO1Title = (TextView) this.findViewById(R.id.dayCHO1Title);
		this.dayCHO2Title = (TextView) this.findViewById(R.id.dayCHO2Title);
		this.dayCHO3Title = (TextView) this.findViewById(R.id.dayCHO3Title);
		this.dayCHO4Title = (TextView) this.findViewById(R.id.dayCHO4Title);
		this.dayCHO5Title = (TextView) this.findViewById(R.id.dayCHO5Title);
		this.dayCHO6Title = (TextView) this.findViewById(R.id.dayCHO6Title);
		this.dayCHO7Title = (TextView) this.findViewById(R.id.dayCHO7Title);
		this.dayCHO8Title = (TextView) this.findViewById(R.id.dayCHO8Title);

		this.nightCHO1Title = (TextView) this.findViewById(R.id.nightCHO1Title);
		this.nightCHO2Title = (TextView) this.findViewById(R.id.nightCHO2Title);
		this.nightCHO3Title = (TextView) this.findViewById(R.id.nightCHO3Title);
		this.nightCHO4Title = (TextView) this.findViewById(R.id.nightCHO4Title);
		this.nightCHO5Title = (TextView) this.findViewById(R.id.nightCHO5Title);
		this.nightCHO6Title = (TextView) this.findViewById(R.id.nightCHO6Title);
		this.nightCHO7Title = (TextView) this.findViewById(R.id.nightCHO7Title);
		this.nightCHO8Title = (TextView) this.findViewById(R.id.nightCHO8Title);

		// Starts at now, the same day the inline computation below uses, so the first previous or
		// next press moves one day from today.
		this.choghadiyaCalendar = Calendar.getInstance();
		this.btnGetChoghadiya.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				// Replaced with a new instance rather than stepped, so later previous and next
				// presses count from today.
				ChoghadiyaMainOld.this.choghadiyaCalendar = Calendar.getInstance();
				ChoghadiyaMainOld.this.getChoghadiyaForDate(ChoghadiyaMainOld.this.choghadiyaCalendar);					
				// The interstitial request comes after the table is redrawn, and only while the
				// ad-free check fails.
				if (!ChoghadiyaMainOld.this.utils.isAdFreeValid()) {
					BaseApplication.adMob.showInterstitialByWeight(2);
				}			}
		});
		this.btnGetChoghadiyaNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				// Changes the shared calendar in place, so presses accumulate: three presses show
				// the day three days ahead.
				ChoghadiyaMainOld.this.choghadiyaCalendar.add(Calendar.DATE, 1);
				ChoghadiyaMainOld.this.getChoghadiyaForDate(ChoghadiyaMainOld.this.choghadiyaCalendar);
				if (!ChoghadiyaMainOld.this.utils.isAdFreeValid()) {
					BaseApplication.adMob.showInterstitialByWeight(2);
				}			
			}
		});
		this.btnGetChoghadiyaPrev.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				ChoghadiyaMainOld.this.choghadiyaCalendar.add(Calendar.DATE, -1);
				ChoghadiyaMainOld.this.getChoghadiyaForDate(ChoghadiyaMainOld.this.choghadiyaCalendar);
				if (!ChoghadiyaMainOld.this.utils.isAdFreeValid()) {
					BaseApplication.adMob.showInterstitialByWeight(2);
				}			
			}
		});
		// Now to Get Sunrise and Sunset
		final Calendar calendar1 = Calendar.getInstance();
		// Same computation as getChoghadiyaForDate, run on a fresh calendar for the current
		// moment.
		this.year1 = calendar1.get(Calendar.YEAR);
		this.month1 = calendar1.get(Calendar.MONTH);
		this.day1 = calendar1.get(Calendar.DAY_OF_MONTH);
		this.hours1 = calendar1.get(Calendar.HOUR_OF_DAY);
		this.mins1 = calendar1.get(Calendar.MINUTE);
		this.secs1 = calendar1.get(Calendar.SECOND);
		this.day_of_week = calendar1.get(Calendar.DAY_OF_WEEK);

		
		this.date.setText(
				this.dateFormatter.format(calendar1.getTime()) + " - " + this.day_of_week);
		// Add one day
		calendar1.add(Calendar.DATE, 1);
		year2 = calendar1.get(Calendar.YEAR);
		month2 = calendar1.get(Calendar.MONTH);
		day2 = calendar1.get(Calendar.DAY_OF_MONTH);

		final SharedPreferences settings = this.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// default will be used if the specified preference is not found
		latitude = Double.longBitsToDouble(settings.getLong(PREF_VERSION_Latitude, Double.doubleToRawLongBits(28.7041)));
		longitude = Double.longBitsToDouble(settings.getLong(PREF_VERSION_Longtitude, Double.doubleToRawLongBits(77.1025)));
		
		final Location location = new Location(latitude, longitude);
		final e.d.b.c.a calculator = new e.d.b.c.a(location, timezone);

		String officialTime;

		// As above, clear() drops the current time so the calculator sees midnight of today.
		calendar1.clear();
		calendar1.set(Calendar.YEAR, year1);
		calendar1.set(Calendar.MONTH, month1);
		calendar1.set(Calendar.DAY_OF_MONTH, day1);

		officialTime = calculator.computeSunriseTime(Zenith.OFFICIAL, calendar1);
		officialSunriseMillis = Long.parseLong(officialTime);
		officialSunrise = this.utils.convertMillisToTime(officialSunriseMillis, format24);

		officialTime = calculator.computeSunsetTime(Zenith.OFFICIAL, calendar1);
		officialSunsetMillis = Long.parseLong(officialTime);
		officialSunset = this.utils.convertMillisToTime(officialSunsetMillis, format24);

		calendar1.set(Calendar.YEAR, year2);
		calendar1.set(Calendar.MONTH, month2);
		calendar1.set(Calendar.DAY_OF_MONTH, day2);

		String officialTime2 = calculator.computeSunriseTime(Zenith.OFFICIAL, calendar1);
		officialSunrise2Millis = Long.parseLong(officialTime2);
		officialSunrise2 = this.utils.convertMillisToTime(officialSunrise2Millis, format24);

		officialTime2 = calculator.computeSunsetTime(Zenith.OFFICIAL, calendar1);
		officialSunset2Millis = Long.parseLong(officialTime2);
		officialSunset2 = this.utils.convertMillisToTime(officialSunset2Millis, format24);

		this.sunrise.setText(officialSunrise);
		this.sunset.setText(officialSunset);
		this.sunriseTitle.setText(officialSunrise);
		this.sunsetTitle.setText(officialSunset);

		calendar1.clear();
		calendar1.set(Calendar.YEAR, year1);
		calendar1.set(Calendar.MONTH, month1);
		calendar1.set(Calendar.DAY_OF_MONTH, day1);
		date0 = calendar1.getTimeInMillis();
		date1 = date0 + officialSunriseMillis;

		date2 = date0 + officialSunsetMillis;

		calendar1.clear();
		calendar1.set(Calendar.YEAR, year2);
		calendar1.set(Calendar.MONTH, month2);
		calendar1.set(Calendar.DAY_OF_MONTH, day2);
		date3 = calendar1.getTimeInMillis() + officialSunrise2Millis;

		// Same eighth-of-span split as in getChoghadiyaForDate; the two must stay in step.
		chDSegment = (date2 - date1) / 8;
		chNSegment = (date3 - date2) / 8;

		dayChoghadia[0] = utils.convertMillisToTime(date1 - date0, format24);
		dayChoghadia[1] = utils.convertMillisToTime((date1 - date0)+ (1 * chDSegment), format24);
		dayChoghadia[2] = utils.convertMillisToTime((date1 - date0)+ (2 * chDSegment), format24);
		dayChoghadia[3] = utils.convertMillisToTime((date1 - date0)+ (3 * chDSegment), format24);
		dayChoghadia[4] = utils.convertMillisToTime((date1 - date0)+ (4 * chDSegment), format24);
		dayChoghadia[5] = utils.convertMillisToTime((date1 - date0)+ (5 * chDSegment), format24);
		dayChoghadia[6] = utils.convertMillisToTime((date1 - date0)+ (6 * chDSegment), format24);
		dayChoghadia[7] = utils.convertMillisToTime((date1 - date0)+ (7 * chDSegment), format24);

		nightChoghadia[0] = utils.convertMillisToTime(officialSunsetMillis, format24);
		nightChoghadia[1] = utils.convertMillisToTime(officialSunsetMillis+ (1 * chNSegment), format24);
		nightChoghadia[2] = utils.convertMillisToTime(officialSunsetMillis+ (2 * chNSegment), format24);
		nightChoghadia[3] = utils.convertMillisToTime(officialSunsetMillis+ (3 * chNSegment), format24);
		nightChoghadia[4] = utils.convertMillisToTime(officialSunsetMillis+ (4 * chNSegment), format24);
		nightChoghadia[5] = utils.convertMillisToTime(officialSunsetMillis+ (5 * chNSegment), format24);
		nightChoghadia[6] = utils.convertMillisToTime(officialSunsetMillis+ (6 * chNSegment), format24);
		nightChoghadia[7] = utils.convertMillisToTime(officialSunsetMillis+ (7 * chNSegment), format24);

		switch (day_of_week) {
		case 1: {// Sunday
			this.setChoghadiyaTypeLabels(4, 2, 4, 3, 5, 7);
			break;
		}
		case 2: {// Monday
			this.setChoghadiyaTypeLabels(0, 5, 1, 6, 3, 1);
			break;
		}
		case 3: {// Tuesday
			this.setChoghadiyaTypeLabels(3, 1, 5, 1, 1, 6);
			break;
		}
		case 4: {// Wednesday
			this.setChoghadiyaTypeLabels(6, 4, 2, 4, 6, 4);
			break;
		}
		case 5: {// Thursday
			this.setChoghadiyaTypeLabels(2, 0, 6, 7, 4, 5);
			break;
		}
		case 6: {// Friday
			this.setChoghadiyaTypeLabels(5, 3, 3, 2, 2, 3);
			break;
		}
		case 7: {// Saturday
			this.setChoghadiyaTypeLabels(1, 6, 7, 5, 0, 2);
			break;
		}
		}
		// Today's start times go to the views once the labels are set, matching the end of
		// getChoghadiyaForDate.
		this.showchoghadiya(this.dayChoghadia, this.nightChoghadia);
	}

	/**
	 * Reads a static int field of class c by name through reflection; getInt ignores its argument
	 * for a static field. Any failure, such as an unknown name, prints the stack trace and returns
	 * -1.
	 */
	public static int getResId(final String resName, final Class<?> c) {
		try {
			final Field idField = c.getDeclaredField(resName);
			return idField.getInt(idField);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * choghadiyaTypeNo must be 0 to 6 to index the style names; for example 3 resolves the field
	 * named ChoghadiyaLabelRog in R.style.
	 */
	private void setChoghdiyaBackground(final TextView chTextView,
			final int choghadiyaTypeNo) {
		new TextViewStyleApplier(chTextView).apply(
				getResId(choghadiyaTypesStyle[choghadiyaTypeNo], R.style.class));
	}

	// Night types step back by two, wrapping around the seven types.
	private void setChoghadiyaTypeLabels(int firstDayType, int firstNightType, int kvSlot, int vvSlot,
			int krSlot, int rkSlot) {
		// Fills the eight day and eight night title views in one pass. Each slot gets a type name
		// and its style; a day slot gains a (KV), (VV) or (RK) suffix and a night slot a (KR)
		// suffix when its index equals the matching argument. Day types step forward by one,
		// wrapping from 6 to 0.
		int counterEachChoghadiya = firstDayType;
		int counterEachChoghadiyaNightTime = firstNightType;
		// Each pass handles one day slot and one night slot together; the switch only picks which
		// pair of views to write, so both counters advance once per pass.
		for (int slot = 0; slot <= 7; slot++) {
			switch (slot) {
			case 0:
				this.dayCHO1Title.setText(this.choghadiyaTypes[counterEachChoghadiya] + ((kvSlot == 0) ? " (KV)" : "") + ((vvSlot == 0) ? " (VV)" : "") + ((rkSlot == 0) ? " (RK)" : ""));
				this.setChoghdiyaBackground(this.dayCHO1Title, counterEachChoghadiya);

				// The counter advances only after its text and style have used it, so the next
				// case reads the following type.
				counterEachChoghadiya = (counterEachChoghadiya == 6) ? 0 : (counterEachChoghadiya + 1);
				this.nightCHO1Title.setText(this.choghadiyaTypes[counterEachChoghadiyaNightTime] + ((krSlot == 0) ? " (KR)" : ""));
				this.setChoghdiyaBackground(this.nightCHO1Title, counterEachChoghadiyaNightTime);

				// Example: starting at 3 the night sequence is 3, 1, 6, 4, 2, 0, 5; the two
				// special cases map 0 to 5 and 1 to 6 instead of going negative.
				counterEachChoghadiyaNightTime = ((counterEachChoghadiyaNightTime == 0) ? 5 : ((counterEachChoghadiyaNightTime == 1) ? 6 : (counterEachChoghadiyaNightTime - 2)));

				break;
			case 1:
				this.dayCHO2Title.setText(this.choghadiyaTypes[counterEachChoghadiya] + ((kvSlot == 1) ? " (KV)" : "") + ((vvSlot == 1) ? " (VV)" : "") + ((rkSlot == 1) ? " (RK)" : ""));
				this.setChoghdiyaBackground(this.dayCHO2Title, counterEachChoghadiya);

				counterEachChoghadiya = ((counterEachChoghadiya == 6) ? 0 : (counterEachChoghadiya + 1));
				this.nightCHO2Title.setText(this.choghadiyaTypes[counterEachChoghadiyaNightTime] + ((krSlot == 1) ? " (KR)" : ""));
				this.setChoghdiyaBackground(this.nightCHO2Title, counterEachChoghadiyaNightTime);

				counterEachChoghadiyaNightTime = ((counterEachChoghadiyaNightTime == 0) ? 5 : ((counterEachChoghadiyaNightTime == 1) ? 6 : (counterEachChoghadiyaNightTime - 2)));
				break;
			case 2:
				this.dayCHO3Title
						.setText(this.choghadiyaTypes[counterEachChoghadiya] + ((kvSlot == 2) ? " (KV)" : "") + ((vvSlot == 2) ? " (VV)" : "") + ((rkSlot == 2) ? " (RK)"
								: ""));
				this.setChoghdiyaBackground(this.dayCHO3Title, counterEachChoghadiya);

				counterEachChoghadiya = ((counterEachChoghadiya == 6) ? 0 : (counterEachChoghadiya + 1));
				this.nightCHO3Title
						.setText(this.choghadiyaTypes[counterEachChoghadiyaNightTime] + ((krSlot == 2) ? " (KR)" : ""));
				this.setChoghdiyaBackground(this.nightCHO3Title, counterEachChoghadiyaNightTime);

				counterEachChoghadiyaNightTime = ((counterEachChoghadiyaNightTime == 0) ? 5 : ((counterEachChoghadiyaNightTime == 1) ? 6 : (counterEachChoghadiyaNightTime - 2)));
				break;
			case 3:
				this.dayCHO4Title
						.setText(this.choghadiyaTypes[counterEachChoghadiya] + ((kvSlot == 3) ? " (KV)" : "") + ((vvSlot == 3) ? " (VV)" : "") + ((rkSlot == 3) ? " (RK)"
								: ""));
				this.setChoghdiyaBackground(this.dayCHO4Title, counterEachChoghadiya);

				counterEachChoghadiya = ((counterEachChoghadiya == 6) ? 0 : (counterEachChoghadiya + 1));
				this.nightCHO4Title
						.setText(this.choghadiyaTypes[counterEachChoghadiyaNightTime] + ((krSlot == 3) ? " (KR)" : ""));
				this.setChoghdiyaBackground(this.nightCHO4Title, counterEachChoghadiyaNightTime);

				counterEachChoghadiyaNightTime = ((counterEachChoghadiyaNightTime == 0) ? 5 : ((counterEachChoghadiyaNightTime == 1) ? 6 : (counterEachChoghadiyaNightTime - 2)));
				break;
			case 4:
				this.dayCHO5Title
						.setText(this.choghadiyaTypes[counterEachChoghadiya] + ((kvSlot == 4) ? " (KV)" : "") + ((vvSlot == 4) ? " (VV)" : "") + ((rkSlot == 4) ? " (RK)"
								: ""));
				this.setChoghdiyaBackground(this.dayCHO5Title, counterEachChoghadiya);

				counterEachChoghadiya = ((counterEachChoghadiya == 6) ? 0 : (counterEachChoghadiya + 1));
				this.nightCHO5Title
						.setText(this.choghadiyaTypes[counterEachChoghadiyaNightTime] + ((krSlot == 4) ? " (KR)" : ""));
				this.setChoghdiyaBackground(this.nightCHO5Title, counterEachChoghadiyaNightTime);

				counterEachChoghadiyaNightTime = ((counterEachChoghadiyaNightTime == 0) ? 5 : ((counterEachChoghadiyaNightTime == 1) ? 6 : (counterEachChoghadiyaNightTime - 2)));
				break;
			case 5:
				this.dayCHO6Title
						.setText(this.choghadiyaTypes[counterEachChoghadiya] + ((kvSlot == 5) ? " (KV)" : "") + ((vvSlot == 5) ? " (VV)" : "") + ((rkSlot == 5) ? " (RK)"
								: ""));
				this.setChoghdiyaBackground(this.dayCHO6Title, counterEachChoghadiya);

				counterEachChoghadiya = ((counterEachChoghadiya == 6) ? 0 : (counterEachChoghadiya + 1));
				this.nightCHO6Title
						.setText(this.choghadiyaTypes[counterEachChoghadiyaNightTime] + ((krSlot == 5) ? " (KR)" : ""));
				this.setChoghdiyaBackground(this.nightCHO6Title, counterEachChoghadiyaNightTime);

				counterEachChoghadiyaNightTime = ((counterEachChoghadiyaNightTime == 0) ? 5 : ((counterEachChoghadiyaNightTime == 1) ? 6 : (counterEachChoghadiyaNightTime - 2)));
				break;
			case 6:
				this.dayCHO7Title
						.setText(this.choghadiyaTypes[counterEachChoghadiya] + ((kvSlot == 6) ? " (KV)" : "") + ((vvSlot == 6) ? " (VV)" : "") + ((rkSlot == 6) ? " (RK)"
								: ""));
				this.setChoghdiyaBackground(this.dayCHO7Title, counterEachChoghadiya);

				counterEachChoghadiya = ((counterEachChoghadiya == 6) ? 0 : (counterEachChoghadiya + 1));
				this.nightCHO7Title
						.setText(this.choghadiyaTypes[counterEachChoghadiyaNightTime] + ((krSlot == 6) ? " (KR)" : ""));
				this.setChoghdiyaBackground(this.nightCHO7Title, counterEachChoghadiyaNightTime);

				counterEachChoghadiyaNightTime = ((counterEachChoghadiyaNightTime == 0) ? 5 : ((counterEachChoghadiyaNightTime == 1) ? 6 : (counterEachChoghadiyaNightTime - 2)));
				break;
			case 7:
				// After seven steps of +1 over seven types the day counter is back at its start,
				// so firstDayType and counterEachChoghadiya name the same type here; the text uses
				// one and the style uses the other.
				this.dayCHO8Title
						.setText(this.choghadiyaTypes[firstDayType] + ((kvSlot == 7) ? " (KV)" : "") + ((vvSlot == 7) ? " (VV)" : "") + ((rkSlot == 7) ? " (RK)" : ""));
				this.setChoghdiyaBackground(this.dayCHO8Title, counterEachChoghadiya);

				counterEachChoghadiya = ((counterEachChoghadiya == 6) ? 0 : (counterEachChoghadiya + 1));
				// Seven steps of -2 modulo 7 likewise bring the night counter back to
				// firstNightType, so the last night slot repeats the first.
				this.nightCHO8Title
						.setText(this.choghadiyaTypes[firstNightType] + ((krSlot == 7) ? " (KR)" : ""));
				this.setChoghdiyaBackground(this.nightCHO8Title, counterEachChoghadiyaNightTime);

				counterEachChoghadiyaNightTime = ((counterEachChoghadiyaNightTime == 0) ? 5 : ((counterEachChoghadiyaNightTime == 1) ? 6 : (counterEachChoghadiyaNightTime - 2)));
				break;
			}
		}
	}

	// displaying all the Choghadiya!
	private void showchoghadiya(final String[] dayCH, final String[] nightCH) {

		// Index k of each array goes to slot view k+1, so both arrays must hold at least eight
		// entries.
		this.dayCH1.setText(dayCH[0]);
		this.nightCH1.setText(nightCH[0]);
		this.dayCH2.setText(dayCH[1]);
		this.nightCH2.setText(nightCH[1]);
		this.dayCH3.setText(dayCH[2]);
		this.nightCH3.setText(nightCH[2]);
		this.dayCH4.setText(dayCH[3]);
		this.nightCH4.setText(nightCH[3]);
		this.dayCH5.setText(dayCH[4]);
		this.nightCH5.setText(nightCH[4]);
		this.dayCH6.setText(dayCH[5]);
		this.nightCH6.setText(nightCH[5]);
		this.dayCH7.setText(dayCH[6]);
		this.nightCH7.setText(nightCH[6]);
		this.dayCH8.setText(dayCH[7]);
		this.nightCH8.setText(nightCH[7]);
	}

	/**
	 * Back is passed to houseAds.a(), and super.onBackPressed() is not called, so this method does
	 * not itself finish the activity.
	 */
	@Override
    public void onBackPressed() {
		houseAds.a();
	}

	 @Override
	    public void onResume() {
	        // Runs each time the activity returns to the foreground, so the interstitial request
	        // repeats on every resume while isAdFreeValid returns false.
	        super.onResume();
	        // show an interstitial unless ad-free
	        if (!this.utils.isAdFreeValid()) {
				BaseApplication.adMob.displayInterstitial();
			}
	    }

}
