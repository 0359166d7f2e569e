// Stand-in for the mobile ads SDK: a rewarded ad. It loads at once, with no network; showing it tells the callback
// that it was shown, hands the listener a reward of 1 credit, then tells the callback that it was
// dismissed.
package e.c.b.b.a.h0;

import android.app.Activity;
import android.content.Context;

import e.c.b.b.a.f_2;
import e.c.b.b.a.l;

public class c_2 {

    /** The reward: b() the amount, a() the type. */
    public static class Reward {
        public int b() {
            return 1;
        }

        public String a() {
            return "credit";
        }
    }

    public interface RewardListener {
        void onUserEarnedReward(Reward reward);
    }

    private l callback;

    public static void b(Context context, String adUnitId, f_2 request, d_2 loadCallback) {
        loadCallback.onAdLoaded(new c_2());
    }

    public void c(l callback) {
        this.callback = callback;
    }

    public void d(Activity activity, RewardListener listener) {
        callback.onAdShowedFullScreenContent();
        listener.onUserEarnedReward(new Reward());
        callback.onAdDismissedFullScreenContent();
    }
}
