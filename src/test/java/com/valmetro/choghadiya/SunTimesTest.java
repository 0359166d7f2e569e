/*
 * Checks Utils' sunrise and sunset for Delhi on one fixed date under each value of the stored
 * SunriseSunsetType flag. False must give times within two minutes of 07:08 and 17:27. True must
 * give a sunrise later and a sunset earlier than those, each by at most three minutes.
 */
package com.valmetro.choghadiya;

import static com.valmetro.choghadiya.Screens.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luckycatlabs.sunrisesunset.dto.Location;
import com.valmetro.choghadiya.classes.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** Sunrise and sunset as the day screens ask Utils for them. */
@RunWith(RobolectricTestRunner.class)
public class SunTimesTest {

    private static final long MINUTE = 60_000;

    @Test
    public void delhiSunTimesByTheStoredRule() {
        Utils utils = new Utils(RuntimeEnvironment.getApplication());
        e.d.b.a calculator = new e.d.b.a(new Location(28.7041, 77.1025), "Asia/Calcutta");
        Calendar date = Calendar.getInstance();
        // clear() zeroes every field, so the date keeps no time of day from now.
        date.clear();
        date.set(2026, Calendar.DECEMBER, 17);

        settings().edit().putBoolean("SunriseSunsetType", false).commit();
        long officialSunrise = Long.parseLong(utils.getSunriseForDateInMillis(calculator, date));
        long officialSunset = Long.parseLong(utils.getSunsetForDateInMillis(calculator, date));
        // Utils returns milliseconds from midnight as text, so 07:08 is (7 * 60 + 8) * 60,000 =
        // 25,680,000.
        assertEquals((7 * 60 + 8) * MINUTE, officialSunrise, 2 * MINUTE);
        assertEquals((17 * 60 + 27) * MINUTE, officialSunset, 2 * MINUTE);

        settings().edit().putBoolean("SunriseSunsetType", true).commit();
        long hinduSunrise = Long.parseLong(utils.getSunriseForDateInMillis(calculator, date));
        long hinduSunset = Long.parseLong(utils.getSunsetForDateInMillis(calculator, date));
        assertTrue(hinduSunrise > officialSunrise && hinduSunrise - officialSunrise <= 3 * MINUTE);
        assertTrue(hinduSunset < officialSunset && officialSunset - hinduSunset <= 3 * MINUTE);
    }
}
