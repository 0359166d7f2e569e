// Stand-in for the sun-time library's calculator: com.luckycatlabs' SunriseSunsetCalculator whose
// official sunrise and sunset come from its solar event calculator, as milliseconds after local
// midnight in decimal text.
package e.d.b;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.Zenith;
import com.luckycatlabs.sunrisesunset.dto.Location;

import java.util.Calendar;

public class a extends SunriseSunsetCalculator {
    public final e.d.b.c.a calculator;

    public a(Location location, String timeZoneId) {
        super(location, timeZoneId);
        calculator = new e.d.b.c.a(location, timeZoneId);
    }

    @Override
    public String getOfficialSunriseForDate(Calendar date) {
        return calculator.computeSunriseTime(Zenith.OFFICIAL, date);
    }

    @Override
    public String getOfficialSunsetForDate(Calendar date) {
        return calculator.computeSunsetTime(Zenith.OFFICIAL, date);
    }
}
