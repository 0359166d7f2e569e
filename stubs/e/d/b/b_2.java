// Stand-in for the sun-time library's zenith: a is the official one (90°50′, the Sun's upper limb
// with refraction); b and c, the Hindu sunrise and sunset rule, put the centre of the Sun's disc on
// the horizon with refraction counted (90°34′).
package e.d.b;

import com.luckycatlabs.sunrisesunset.Zenith;

public class b_2 extends Zenith {
    public static final b_2 a = new b_2(Zenith.OFFICIAL.degrees().doubleValue());
    public static final b_2 b = new b_2(90 + 34 / 60.0);
    public static final b_2 c = new b_2(90 + 34 / 60.0);

    public b_2(double degrees) {
        super(degrees);
    }
}
