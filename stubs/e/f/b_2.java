// Stand-in for another ad SDK's start-up call: there is no such SDK here, so it does nothing.
package e.f;

import android.app.Activity;

public class b_2 {
    public static void c(Activity activity, String appId) {
    }
}
