// Stand-in for the mobile ads SDK: an interstitial ad. It loads at once, with no network; showing it tells the
// callback that it was shown, then that it was dismissed.
package e.c.b.b.a.c0;

import android.app.Activity;
import android.content.Context;

import e.c.b.b.a.f_2;
import e.c.b.b.a.l;

public class a {
    private l callback;

    public static void b(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        loadCallback.onAdLoaded(new a());
    }

    public void c(l callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }
}
