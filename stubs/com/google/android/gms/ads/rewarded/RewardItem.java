// Stand-in for the mobile ads SDK: a reward, its amount and type.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
