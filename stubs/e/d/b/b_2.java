// Stand-in for the sun-time library's zenith: the Hindu sunrise and sunset rule puts the centre of
// the Sun's disc on the horizon with refraction counted (90°34′).
package e.d.b;

import com.luckycatlabs.sunrisesunset.Zenith;

public class b_2 extends Zenith {
    public static final b_2 HINDU_SUNRISE = new b_2(90 + 34 / 60.0);
    public static final b_2 HINDU_SUNSET = new b_2(90 + 34 / 60.0);

    public b_2(double degrees) {
        super(degrees);
    }
}
