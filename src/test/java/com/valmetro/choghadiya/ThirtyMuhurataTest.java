/*
 * Reaches the 30-muhurta screen from the main screen's toolbar menu and checks what it shows.
 * assertShowsDay checks the date header, that the 30 rows run from sunrise through sunset without
 * gaps, and the fixed and weekday-dependent marks. The first test runs it for today, after seven
 * Next taps and after one Prev tap. The second test stores a London place and zone and compares
 * the sunrise text of both screens.
 */
package com.valmetro.choghadiya;

import static com.valmetro.choghadiya.Screens.follow;
import static com.valmetro.choghadiya.Screens.launchMain;
import static com.valmetro.choghadiya.Screens.pickMenuItem;
import static com.valmetro.choghadiya.Screens.settings;
import static com.valmetro.choghadiya.Screens.text;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The 30 muhurtas of a day. */
@RunWith(RobolectricTestRunner.class)
public class ThirtyMuhurataTest {

    /**
     * Asks the adapter for a new view of a 1-based row, so any of the 30 rows can be read whether
     * or not the list has laid it out.
     */
    private static View row(thirty_muhurata screen, int number) {
        ListView list = screen.findViewById(R.id.dailyMuhurataList);
        return list.getAdapter().getView(number - 1, null, list);
    }

    private static String rowText(thirty_muhurata screen, int number, int id) {
        return ((TextView) row(screen, number).findViewById(id)).getText().toString();
    }

    /**
     * The names of the visible mark icons run together, so equality with one name means that icon
     * alone shows, and "" means none does.
     */
    private static String mark(thirty_muhurata screen, int number) {
        View row = row(screen, number);
        String marks = "";
        if (row.findViewById(R.id.imgAuspicious).getVisibility() == View.VISIBLE) marks += "auspicious";
        if (row.findViewById(R.id.imgVeryAuspicious).getVisibility() == View.VISIBLE) marks += "very auspicious";
        if (row.findViewById(R.id.imgInauspicious).getVisibility() == View.VISIBLE) marks += "inauspicious";
        return marks;
    }

    private static void assertShowsDay(thirty_muhurata screen, Calendar date) {
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(date.getTime()) + ", "
                + date.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, java.util.Locale.ENGLISH), text(screen, R.id.txtDate));
        assertEquals(30, ((ListView) screen.findViewById(R.id.dailyMuhurataList)).getAdapter().getCount());
        assertEquals("1. Rudra", rowText(screen, 1, R.id.muhuratLabel));
        assertEquals("30. Samudram", rowText(screen, 30, R.id.muhuratLabel));
        // Row 1 starts at sunrise and row 16 at sunset, so 15 rows cover the day and 15 the night.
        assertEquals(text(screen, R.id.txtSunrise), rowText(screen, 1, R.id.muhuratDetails).split(" - ")[0]);
        assertEquals(text(screen, R.id.txtSunset), rowText(screen, 16, R.id.muhuratDetails).split(" - ")[0]);
        // Each row must end where the next begins, which the 29 comparisons check across all 30
        // rows.
        for (int n = 1; n < 30; n++) {
            assertEquals(rowText(screen, n, R.id.muhuratDetails).split(" - ")[1], rowText(screen, n + 1, R.id.muhuratDetails).split(" - ")[0]);
        }
        assertEquals("inauspicious", mark(screen, 1));
        assertEquals("auspicious", mark(screen, 3));
        assertEquals("very auspicious", mark(screen, 26));
        assertEquals("very auspicious", mark(screen, 29));
        assertEquals(0xFFC5E1A5, ((ColorDrawable) row(screen, 29).getBackground()).getColor());
        int weekday = date.get(Calendar.DAY_OF_WEEK);
        // Row 8 turns inauspicious on Monday and Friday, and row 14 on Sunday; the seven Next taps
        // reach every weekday once.
        assertEquals(weekday == Calendar.MONDAY || weekday == Calendar.FRIDAY ? "inauspicious" : "auspicious", mark(screen, 8));
        assertEquals(weekday == Calendar.SUNDAY ? "inauspicious" : "auspicious", mark(screen, 14));
    }

    @Test
    public void showsThirtyMuhurtasAndStepsADayAtATime() {
        ChoghadiyaMain main = launchMain();
        pickMenuItem(main, R.id.thirty_muhurata);
        thirty_muhurata screen = follow(main, thirty_muhurata.class);
        Calendar date = Calendar.getInstance();
        assertShowsDay(screen, date);

        for (int step = 1; step <= 7; step++) {
            screen.findViewById(R.id.imgNext).performClick();
            date.add(Calendar.DATE, 1);
            assertShowsDay(screen, date);
        }
        screen.findViewById(R.id.imgPrevious).performClick();
        date.add(Calendar.DATE, -1);
        assertShowsDay(screen, date);
    }

    @Test
    public void aPlaceIsComputedInTheZoneStoredWithIt() {
        // Stored before launch so both screens read the London place and zone; their sunrise texts
        // agree only if both compute in that stored zone.
        settings().edit().putFloat("latitude", 51.5f).putFloat("longitude", -0.125f).putString("Timezone", "Europe/London").commit();
        ChoghadiyaMain main = launchMain();
        pickMenuItem(main, R.id.thirty_muhurata);
        thirty_muhurata screen = follow(main, thirty_muhurata.class);
        // the day screen shows the same sunrise in 24-hour form
        assertEquals(text(main, R.id.sunrise) + " AM", text(screen, R.id.txtSunrise));
    }
}
