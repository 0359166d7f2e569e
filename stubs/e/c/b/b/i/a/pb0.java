// Stand-in for the mobile ads SDK: its log.
package e.c.b.b.i.a;

import android.util.Log;

public class pb0 {
    public static void b(String message) {
        Log.i("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
