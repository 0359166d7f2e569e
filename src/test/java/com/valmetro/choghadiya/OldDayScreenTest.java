/*
 * Drives the older day screen under Robolectric and checks it against values worked out in the
 * test. assertShowsDate checks the date line, the sun times for fixed Delhi coordinates and where
 * the four marks fall. The test runs it for today, after a week of Next taps, after two Prev taps
 * and after the today button, then checks the slot colour, the slide panel and Back.
 */
package com.valmetro.choghadiya;

import static com.valmetro.choghadiya.Screens.styleColor;
import static com.valmetro.choghadiya.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.luckycatlabs.sunrisesunset.Zenith;
import com.luckycatlabs.sunrisesunset.calculator.SolarEventCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The older day screen, with Back. */
@RunWith(RobolectricTestRunner.class)
public class OldDayScreenTest {

    /** Per weekday (Sunday first), 0-based: Kaal Vela, Vaar Vela, Kaal Ratri and Rahu Kaal slots. */
    private static final int[][] MARKED = {{4, 3, 5, 7}, {1, 6, 3, 1}, {5, 1, 1, 6}, {2, 4, 6, 4}, {6, 7, 4, 5}, {3, 2, 2, 3}, {7, 5, 0, 2}};
    /**
     * Day slot title views in slot order, so a 0-based MARKED entry indexes straight into it.
     */
    private static final int[] DAY_TITLES = {R.id.dayCHO1Title, R.id.dayCHO2Title, R.id.dayCHO3Title, R.id.dayCHO4Title,
            R.id.dayCHO5Title, R.id.dayCHO6Title, R.id.dayCHO7Title, R.id.dayCHO8Title};
    private static final int[] NIGHT_TITLES = {R.id.nightCHO1Title, R.id.nightCHO2Title, R.id.nightCHO3Title, R.id.nightCHO4Title,
            R.id.nightCHO5Title, R.id.nightCHO6Title, R.id.nightCHO7Title, R.id.nightCHO8Title};

    /**
     * The date line ends in the Calendar weekday number, with Sunday as 1, so a Tuesday ends in "
     * - 3".
     */
    private static void assertShowsDate(ChoghadiyaMainOld screen, Calendar date) {
        int weekday = date.get(Calendar.DAY_OF_WEEK);
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(date.getTime()) + " - " + weekday, text(screen, R.id.date));
        // The screen must show the library's official-zenith hour and minute followed by ":00".
        SolarEventCalculator sun = new SolarEventCalculator(new Location(28.7041, 77.1025), "Asia/Calcutta");
        assertEquals(sun.computeSunriseTime(Zenith.OFFICIAL, date) + ":00", text(screen, R.id.sunrise));
        assertEquals(sun.computeSunsetTime(Zenith.OFFICIAL, date) + ":00", text(screen, R.id.sunset));
        assertEquals(text(screen, R.id.sunset), text(screen, R.id.nightCHO1));

        // Monday (2) reads row 1, {1, 6, 3, 1}: Kaal Vela and Rahu Kaal fall on day slot 1, Vaar
        // Vela on day slot 6 and Kaal Ratri on night slot 3.
        int[] marked = MARKED[weekday - 1];
        for (int slot = 0; slot < 8; slot++) {
            // Each mark must show on its own slot and on no other. Rahu Kaal must end the title,
            // so Monday's slot 1 holds " (KV)" and ends in " (RK)".
            assertEquals("KV" + slot, slot == marked[0], text(screen, DAY_TITLES[slot]).contains(" (KV)"));
            assertEquals("VV" + slot, slot == marked[1], text(screen, DAY_TITLES[slot]).contains(" (VV)"));
            assertEquals("KR" + slot, slot == marked[2], text(screen, NIGHT_TITLES[slot]).endsWith(" (KR)"));
            assertEquals("RK" + slot, slot == marked[3], text(screen, DAY_TITLES[slot]).endsWith(" (RK)"));
        }
    }

    @Test
    public void showsOfficialSunTimesMarkedSlotsAndItsPanel() {
        ChoghadiyaMainOld screen = Robolectric.buildActivity(ChoghadiyaMainOld.class).setup().get();
        Calendar date = Calendar.getInstance();
        assertShowsDate(screen, date);
        // A title's first word names the style ChoghadiyaLabel plus that word, with Labh spelt
        // Laabh, and that style's background must be the title's.
        String firstDay = text(screen, R.id.dayCHO1Title).split(" ")[0];
        assertEquals(styleColor(screen, ChoghadiyaMainOld.getResId("ChoghadiyaLabel" + firstDay.replace("Labh", "Laabh"), R.style.class)),
                ((ColorDrawable) screen.dayCHO1Title.getBackground()).getColor());

        // a week of Next steps shows every weekday's marks, each on its own slot
        for (int step = 1; step <= 7; step++) {
            screen.findViewById(R.id.btnGetChoghadiyaNext).performClick();
            date.add(Calendar.DATE, 1);
            assertShowsDate(screen, date);
        }
        // Two Prev taps from seven days ahead leave the screen five days ahead.
        screen.findViewById(R.id.btnGetChoghadiyaPrev).performClick();
        screen.findViewById(R.id.btnGetChoghadiyaPrev).performClick();
        date.add(Calendar.DATE, -2);
        assertShowsDate(screen, date);
        screen.findViewById(R.id.btnGetChoghadiya).performClick();
        assertShowsDate(screen, Calendar.getInstance());
        assertEquals(firstDay, text(screen, R.id.dayCHO1Title).split(" ")[0]);

        View panel = screen.findViewById(R.id.slideView);
        assertEquals(View.GONE, panel.getVisibility());
        screen.findViewById(R.id.fab).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        screen.findViewById(R.id.imageView).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
