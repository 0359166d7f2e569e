// Stand-in for the sun-time library's solar event calculator: hands on to com.luckycatlabs'
// SolarEventCalculator, whose times are "HH:mm" text, and gives them as milliseconds after local
// midnight, in decimal text.
package e.d.b.c;

import com.luckycatlabs.sunrisesunset.Zenith;
import com.luckycatlabs.sunrisesunset.calculator.SolarEventCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class a extends SolarEventCalculator {
    public a(Location location, String timeZoneId) {
        super(location, timeZoneId);
    }

    @Override
    public String computeSunriseTime(Zenith solarZenith, Calendar date) {
        return toMillis(super.computeSunriseTime(solarZenith, date));
    }

    @Override
    public String computeSunsetTime(Zenith solarZenith, Calendar date) {
        return toMillis(super.computeSunsetTime(solarZenith, date));
    }

    private static String toMillis(String time) {
        String[] hourMinute = time.split(":");
        return String.valueOf(TimeUnit.HOURS.toMillis(Long.parseLong(hourMinute[0]))
                + TimeUnit.MINUTES.toMillis(Long.parseLong(hourMinute[1])));
    }
}
