// Stand-in for the sun-time library's calculator: hands on to com.luckycatlabs'
// SunriseSunsetCalculator for the official sunrise and sunset, as milliseconds after local midnight
// in decimal text; field a is its solar event calculator.
package e.d.b;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;

import java.util.Calendar;

public class a extends SunriseSunsetCalculator {
    public final e.d.b.c.a a;

    public a(e.d.b.d.a location, String timeZoneId) {
        super(location, timeZoneId);
        a = new e.d.b.c.a(location, timeZoneId);
    }

    public String a(Calendar date) {
        return this.a.e(getOfficialSunriseForDate(date));
    }

    public String b(Calendar date) {
        return this.a.e(getOfficialSunsetForDate(date));
    }
}
