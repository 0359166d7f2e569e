// Stand-in for the sun-time library's location: hands on to com.luckycatlabs' Location.
package e.d.b.d;

import com.luckycatlabs.sunrisesunset.dto.Location;

public class a extends Location {
    public a(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
