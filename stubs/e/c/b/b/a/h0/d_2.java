// Stand-in for the mobile ads SDK: the rewarded ad's load callback.
package e.c.b.b.a.h0;

import e.c.b.b.a.m;

public interface d_2 {
    void onAdLoaded(c_2 rewardedAd);

    void onAdFailedToLoad(m loadAdError);
}
