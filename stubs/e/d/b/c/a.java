// Stand-in for the sun-time library's solar event calculator: hands on to com.luckycatlabs'
// SolarEventCalculator, whose times are "HH:mm" text; e() turns that text into milliseconds after
// local midnight, in decimal text.
package e.d.b.c;

import com.luckycatlabs.sunrisesunset.calculator.SolarEventCalculator;

import e.d.b.b_2;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class a extends SolarEventCalculator {
    public a(e.d.b.d.a location, String timeZoneId) {
        super(location, timeZoneId);
    }

    public String a(b_2 zenith, Calendar date, boolean isSunrise) {
        return isSunrise ? computeSunriseTime(zenith, date) : computeSunsetTime(zenith, date);
    }

    public String e(String time) {
        String[] hourMinute = time.split(":");
        return String.valueOf(TimeUnit.HOURS.toMillis(Long.parseLong(hourMinute[0]))
                + TimeUnit.MINUTES.toMillis(Long.parseLong(hourMinute[1])));
    }
}
