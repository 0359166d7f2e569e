// Stand-in for the mobile ads SDK: the interstitial's load callback.
package e.c.b.b.a.c0;

import e.c.b.b.a.m;

public interface b_2 {
    void onAdLoaded(a interstitialAd);

    void onAdFailedToLoad(m loadAdError);
}
