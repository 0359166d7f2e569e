/*
 * Checks the day screen against an independent computation. Sunrise and sunset come from the same
 * solar library with a Hindu zenith, and the seven Choghadiya names rotate through eight day and
 * eight night slots from per-weekday starting names. Slot start times fall at eighths of the day,
 * Rahu Kaal marks sit in per-weekday slots, label colors come from styles, and the Abhijeet start
 * is checked too. Further tests cover Prev, Next and Today, the period info panel, and Back. Views
 * are found by composing R.id field names at run time, so a renamed id fails at lookup rather than
 * at compile time.
 */
package com.valmetro.choghadiya;

import static com.valmetro.choghadiya.Screens.launchMain;
import static com.valmetro.choghadiya.Screens.settings;
import static com.valmetro.choghadiya.Screens.styleColor;
import static com.valmetro.choghadiya.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luckycatlabs.sunrisesunset.Zenith;
import com.luckycatlabs.sunrisesunset.calculator.SolarEventCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;
import com.valmetro.choghadiya.classes.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** The day screen, its dates, its period panel and Back. */
@RunWith(RobolectricTestRunner.class)
public class ChoghadiyaMainTest {

    /**
     * These seven names are the order that indices rotate through; the day sequence steps by +1
     * mod 7 and the night sequence by +5 mod 7.
     */
    private static final List<String> NAMES = Arrays.asList("Amrit", "Kaal", "Shubh", "Rog", "Udveg", "Char", "Labh");
    /** Per weekday (Sunday first): the first day and night names, and the 0-based Rahu Kaal slot. */
    private static final String[] FIRST_DAY = {"Udveg", "Amrit", "Rog", "Labh", "Shubh", "Char", "Kaal"};
    private static final String[] FIRST_NIGHT = {"Shubh", "Char", "Kaal", "Udveg", "Amrit", "Rog", "Labh"};
    /**
     * Indexed by DAY_OF_WEEK minus 1, so Sunday's Rahu Kaal is index 7, the eighth and last day
     * slot, and Monday's is index 1, the second slot.
     */
    private static final int[] RAHU_SLOT = {7, 1, 6, 4, 5, 3, 2};

    /**
     * Only this object's millis-to-time formatting is used, to build the expected slot texts.
     */
    private final Utils utils = new Utils(null);

    private static LinearLayout slot(ChoghadiyaMain screen, String part, int k) throws Exception {
        // Composes the field name from part and number, e.g. "dayInfoSlot" and 3 give
        // R.id.dayInfoSlot3.
        return screen.findViewById(R.id.class.getField(part + k).getInt(null));
    }

    private static String slotText(ChoghadiyaMain screen, String part, int k, int child) throws Exception {
        return ((TextView) slot(screen, part, k).findViewById(child)).getText().toString();
    }

    /**
     * Parses "HH:MM:SS" after dropping any "+", e.g. "04:20:06+" gives ((4*60+20)*60+6)*1000 =
     * 15,606,000 ms; a "+" time is therefore measured from the same midnight, not a day later.
     */
    private static long millisOf(String time) {
        String[] hms = time.replace("+", "").split(":");
        return ((Long.parseLong(hms[0]) * 60 + Long.parseLong(hms[1])) * 60 + Long.parseLong(hms[2])) * 1000;
    }

    /**
     * Uses the same coordinates and Asia/Calcutta zone as the tests that store Mumbai's latitude
     * and longitude before launching.
     */
    private static final SolarEventCalculator MUMBAI = new SolarEventCalculator(new Location(19.076, 72.8777), "Asia/Calcutta");

    private static String hinduTime(SolarEventCalculator sun, Calendar date, boolean sunrise) {
        // A zenith of 90 + 34/60 ≈ 90.567 degrees puts the sun's center 34 arcminutes below the
        // horizon; ":00" is appended so the library's time string matches the screen's seconds
        // field.
        Zenith hindu = new Zenith(90 + 34 / 60.0);
        return (sunrise ? sun.computeSunriseTime(hindu, date) : sun.computeSunsetTime(hindu, date)) + ":00";
    }

    private static int colorOf(View view) {
        // This works only for ColorDrawable backgrounds; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Checks everything the screen shows against the date it should show. */
    private void assertShowsDate(ChoghadiyaMain screen, Calendar date) throws Exception {
        // DAY_OF_WEEK runs from 1 for Sunday, so subtracting 1 indexes the Sunday-first tables
        // above.
        int weekday = date.get(Calendar.DAY_OF_WEEK) - 1;
        assertEquals(date.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH) + ", "
                + new java.text.SimpleDateFormat("dd-MMM-yyyy").format(date.getTime()), text(screen, R.id.date));
        String sunrise = text(screen, R.id.sunrise), sunset = text(screen, R.id.sunset);
        assertEquals(hinduTime(MUMBAI, date, true), sunrise);
        assertEquals(hinduTime(MUMBAI, date, false), sunset);

        // Each day slot is one eighth of sunrise to sunset, using integer division; e.g. a rise at
        // 06:00:00 and a set at 18:00:00 give 43,200,000 / 8 = 5,400,000 ms, i.e. 1.5 hours per
        // slot.
        long rise = millisOf(sunrise), daySlot = (millisOf(sunset) - rise) / 8;
        int day = NAMES.indexOf(FIRST_DAY[weekday]), night = NAMES.indexOf(FIRST_NIGHT[weekday]);
        for (int k = 1; k <= 8; k++) {
            assertEquals(NAMES.get(day), slotText(screen, "dayLabelSlot", k, R.id.chTitle));
            assertEquals(NAMES.get(night), slotText(screen, "nightLabelSlot", k, R.id.chTitle));
            assertEquals(utils.convertMillisToTime(rise + (k - 1) * daySlot, true), slotText(screen, "dayInfoSlot", k, R.id.chInfo));
            assertEquals(k - 1 == RAHU_SLOT[weekday] ? View.VISIBLE : View.GONE,
                    slot(screen, "dayInfoSlot", k).findViewById(R.id.chRahuKaal).getVisibility());
            // Labh's style is spelled with "Laabh", so the field is LabelLaabhContainer; every
            // other name maps directly, e.g. LabelAmritContainer.
            String style = "Label" + (NAMES.get(day).equals("Labh") ? "Laabh" : NAMES.get(day)) + "Container";
            assertEquals(styleColor(screen, R.style.class.getField(style).getInt(null)), colorOf(slot(screen, "dayLabelSlot", k)));
            day = (day + 1) % 7;
            // After seven steps each index is back at its start, so slot 8 repeats slot 1.
            // Sunday's day runs Udveg, Char, Labh, Amrit, Kaal, Shubh, Rog, Udveg; its night runs
            // Shubh, Amrit, Char, Rog, Kaal, Labh, Udveg, Shubh.
            night = (night + 5) % 7;
        }
        // The first night slot starts exactly at sunset.
        assertEquals(sunset, slotText(screen, "nightInfoSlot", 1, R.id.chInfo));
        // Abhijeet starts after 7 of 15 equal parts of the day; with a 12-hour day each part is 48
        // minutes, so it begins 5 h 36 min after sunrise. Only the start is compared.
        long abhijeetStart = rise + 7 * ((millisOf(sunset) - rise) / 15);
        assertTrue(text(screen, R.id.abhijeet).startsWith("Abhijeet Muhurat\n" + utils.convertMillisToTime(abhijeetStart, true) + " to "));
    }

    @Test
    public void showsTodaysChoghadiyaForTheStoredPlace() throws Exception {
        // Only coordinates are stored here; the expected values assume the Asia/Calcutta zone that
        // MUMBAI uses.
        settings().edit().putFloat("latitude", 19.076f).putFloat("longitude", 72.8777f).commit();
        ChoghadiyaMain screen = launchMain();
        Calendar today = Calendar.getInstance();
        assertShowsDate(screen, today);

        // the hourglass marks the slot holding now, if now lies in today's day or night, by the
        // clock of the place's zone
        Calendar midnight = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        // This gives milliseconds since the place's midnight, on the same scale that millisOf
        // gives slot times.
        long now = System.currentTimeMillis() - midnight.getTimeInMillis();
        int marked = 0;
        for (String part : new String[]{"day", "night"}) {
            for (int k = 1; k <= 8; k++) {
                if (slot(screen, part + "LabelSlot", k).findViewById(R.id.chLabelHourGlass).getVisibility() == View.VISIBLE) {
                    marked++;
                    long start = millisOf(slotText(screen, part + "InfoSlot", k, R.id.chInfo));
                    // A night slot after midnight shows a time smaller than the evening's, so
                    // night slots also pass when now plus one day, 86,400,000 ms, reaches the
                    // start.
                    assertTrue(part + k, now >= start || part.equals("night") && now + 86400000 >= start);
                }
            }
        }
        // At most one slot may be marked. Between sunrise and sunset exactly one must be; outside
        // that span any count from 0 to 1 is accepted, since a night mark depends on whether now
        // falls in this night.
        assertTrue(marked <= 1);
        assertEquals(now >= millisOf(text(screen, R.id.sunrise)) && now < millisOf(text(screen, R.id.sunset)) ? 1 : marked, marked);

        // Abhijeet Muhurat takes the active style while now is inside it
        boolean inAbhijeet = now >= screen.abhijeetMuhuratMillis[0] && now <= screen.abhijeetMuhuratMillis[1];
        assertEquals(styleColor(screen, inAbhijeet ? R.style.AbhijeetLabelContainerActive : R.style.AbhijeetLabelContainer),
                colorOf(screen.abhijeetLabelContainer));
    }

    @Test
    public void aPlaceIsComputedInTheZoneStoredWithIt() {
        // London is stored with its own zone, so matching sunrise computed in Europe/London shows
        // that the stored zone is the one used.
        settings().edit().putFloat("latitude", 51.5f).putFloat("longitude", -0.125f).putString("Timezone", "Europe/London").commit();
        ChoghadiyaMain screen = launchMain();
        SolarEventCalculator london = new SolarEventCalculator(new Location(51.5, -0.125), "Europe/London");
        assertEquals(hinduTime(london, Calendar.getInstance(), true), text(screen, R.id.sunrise));
    }

    @Test
    public void prevNextAndTodayRecomputeForTheirDates() throws Exception {
        settings().edit().putFloat("latitude", 19.076f).putFloat("longitude", 72.8777f).commit();
        ChoghadiyaMain screen = launchMain();
        // The date, sunrise and first day label together form a fingerprint of today's display,
        // used to compare it later.
        String todayShown = text(screen, R.id.date) + text(screen, R.id.sunrise) + slotText(screen, "dayLabelSlot", 1, R.id.chTitle);

        screen.findViewById(R.id.btnGetChoghadiyaNext).performClick();
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, 1);
        assertShowsDate(screen, date);

        screen.findViewById(R.id.btnGetChoghadiyaPrev).performClick();
        screen.findViewById(R.id.btnGetChoghadiyaPrev).performClick();
        // Two Prev clicks from tomorrow land on yesterday, hence the -2.
        date.add(Calendar.DATE, -2);
        assertShowsDate(screen, date);

        screen.findViewById(R.id.btnGetChoghadiyaNext).performClick();
        // One Next from yesterday must return to exactly today's display.
        assertEquals(todayShown, text(screen, R.id.date) + text(screen, R.id.sunrise) + slotText(screen, "dayLabelSlot", 1, R.id.chTitle));

        screen.findViewById(R.id.btnGetChoghadiyaNext).performClick();
        // Next followed by the Today button (btnGetChoghadiya) must jump straight back to today
        // from tomorrow.
        screen.findViewById(R.id.btnGetChoghadiya).performClick();
        assertShowsDate(screen, Calendar.getInstance());
    }

    @Test
    public void periodButtonsOpenThePanelAndItsCloseIconAndATapHideIt() throws Exception {
        ChoghadiyaMain screen = launchMain();
        View panel = screen.findViewById(R.id.slideView);
        assertEquals(View.GONE, panel.getVisibility());

        screen.findViewById(R.id.btnRahuKaal).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The dim layer is fully opaque while the panel is open and returns to alpha 0 when it
        // closes.
        assertEquals(1f, screen.findViewById(R.id.dim).getAlpha(), 0f);
        assertEquals("Rahu Kaal", text(screen, R.id.infoTitle));
        assertEquals(screen.getString(R.string.rahuKaalInfo), text(screen, R.id.infoDetails));
        int rahu = RAHU_SLOT[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
        // Rahu Kaal spans dayChoghadia entries rahu and rahu + 1, so on Sunday (slot 7) the end
        // reads entry 8. The start must also equal the text of 1-based slot rahu + 1.
        assertEquals("Start: " + screen.dayChoghadia[rahu], text(screen, R.id.startTime));
        assertEquals("End: " + screen.dayChoghadia[rahu + 1], text(screen, R.id.endTime));
        assertEquals("Start: " + slotText(screen, "dayInfoSlot", rahu + 1, R.id.chInfo), text(screen, R.id.startTime));

        // The close icon hides the panel.
        screen.findViewById(R.id.imageView).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(0f, screen.findViewById(R.id.dim).getAlpha(), 0f);

        screen.findViewById(R.id.abhijeet).performClick();
        assertEquals("Abhijeet Muhurat", text(screen, R.id.infoTitle));
        assertEquals("Start: " + screen.abhijeetMuhurat[0], text(screen, R.id.startTime));
        assertNotEquals(screen.abhijeetMuhurat[0], screen.abhijeetMuhurat[1]);
        // A tap on the panel itself also hides it.
        panel.performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void backHidesThePanelAndLeaves() {
        ChoghadiyaMain screen = launchMain();
        screen.findViewById(R.id.btnGulika).performClick();
        assertEquals("Gulika Kaal", text(screen, R.id.infoTitle));

        // A single Back both hides the open panel and finishes the screen.
        screen.onBackPressed();

        assertEquals(View.GONE, screen.findViewById(R.id.slideView).getVisibility());
        assertTrue(screen.isFinishing());
    }
}
