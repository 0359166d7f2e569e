/*
 * Wraps the Google Mobile Ads SDK for one activity. It loads an interstitial and a rewarded ad on
 * construction, shows them on request and reloads each after it is dismissed. Each ad field is
 * null until its load callback fires and is cleared again after dismissal or a failed show, so a
 * show call either displays the held ad or starts a new load. A reward earned from the rewarded ad
 * is passed to ManageCredits.addCredits and announced with a toast. The ad unit IDs, log tag and
 * weighted action counter are static, so every instance shares them.
 */
package com.valmetro.choghadiya.classes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.valmetro.choghadiya.ManageCredits;
import com.valmetro.choghadiya.R;

public class AdMob20 {

    /**
     * Static, so every construction overwrites these from string resources in initialize.
     */
    private static String INTERSTITIAL_AD_UNIT_ID = "";
    private static String REWARDED_AD_UNIT_ID = "";
    private static String TAG = "";
    /**
     * Threshold for showInterstitialByWeight: an interstitial is shown once the accumulated weight
     * reaches this value.
     */
    private static final int ACTION_WEIGHT = 5;
    /**
     * Shared by all instances and reset to 0 each time the threshold is reached.
     */
    public static int actionCount = 0;

    private final Context context;
    private final Activity activityContext;
    /**
     * Null until a load succeeds, and set back to null after the ad is dismissed or fails to show.
     */
    private InterstitialAd mInterstitialAd;
    private RewardedAd mRewardedAd;
    private String contentRating = "";
    /**
     * True while a rewarded load is in flight; showRewardedAd will not show an ad while this is
     * set.
     */
    public boolean isLoading = false;
    /**
     * Set true when a rewarded ad arrives and false when a rewarded load starts or fails.
     */
    public boolean isRewardedLoaded = false;
    public String rewardInfo = "";
    public SharedPreferences sharedPrefs;


    /**
     * Uses an empty content rating and preloads both ad types.
     */
    public AdMob20(Context context, Activity activityContext) {
        this.context = context;
        this.activityContext = activityContext;
        initialize(true, true);
    }

    public AdMob20(Context context, Activity activityContext, String contentRating) {
        this.context = context;
        this.activityContext = activityContext;
        this.contentRating = contentRating;
        initialize(true, true);
    }

    /**
     * Lets the caller choose which ad types are preloaded; a type that is not preloaded is still
     * loaded on its first show call.
     */
    public AdMob20(Context context, Activity activityContext, String contentRating, boolean enableInterstitial, boolean enableRewarded) {
        this.context = context;
        this.activityContext = activityContext;
        this.contentRating = contentRating;
        initialize(enableInterstitial, enableRewarded);
    }


    //region Initialization

    /**
     * Initializes the Mobile Ads SDK and loads the enabled ads.
     */
    private void initialize(boolean enableInterstitial, boolean enableRewarded) {
        INTERSTITIAL_AD_UNIT_ID = context.getString(R.string.interstitialAd_id);
        REWARDED_AD_UNIT_ID = context.getString(R.string.rewardedAd_id);
        // The tag is the class name of the supplied Context, so log lines carry the caller's
        // class.
        TAG = context.getClass().getName();

        // The completion listener is empty, and the loads below start at once without waiting for
        // initialization to finish.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        if (enableInterstitial) {
            loadInterstitialAd(context);
        }
        if (enableRewarded) {
            loadRewardedAd(context);
        }
    }

    private void loadInterstitialAd(Context mContext) {
        // A request is only made when no ad is held, so calling this while an ad is ready does
        // nothing.
        if (mInterstitialAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(mContext, INTERSTITIAL_AD_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd;
                    Log.i(TAG, "onAdLoaded");
                    // Attached per loaded ad. Dismissal clears the field and starts the next load.
                    // A failed show only clears the field, so the next showInterstitial call
                    // triggers the reload.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Set the ad reference to null so you don't show the ad a second time.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was dismissed.");
                            loadInterstitialAd(mContext);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Set the ad reference to null so you don't show the ad a second time.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    Log.i(TAG, loadAdError.getMessage());
                    // No retry happens here; the next showInterstitial call finds the field null
                    // and loads again.
                    mInterstitialAd = null;
                    String error =
                            String.format(
                                    "domain: %s, code: %d, message: %s",
                                    loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                    Log.i(TAG, error);

                }
            });
        }
    }

    //region Rewarded ad

    private void loadRewardedAd(Context mContext) {
        // Only loads when no rewarded ad is held; the flags are set before the request so a show
        // call made meanwhile is refused.
        if (mRewardedAd == null) {
            isLoading = true;
            isRewardedLoaded = false;
            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedAd.load(mContext, REWARDED_AD_UNIT_ID, adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error.
                            Log.d(TAG, loadAdError.getMessage());
                            mRewardedAd = null;
                            isLoading = false;
                            isRewardedLoaded = false;

                        }

                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            mRewardedAd = rewardedAd;
                            Log.d(TAG, "onAdLoaded");
                            isLoading = false;
                            isRewardedLoaded = true;
                            // As with the interstitial, dismissal reloads at once, while a failed
                            // show only clears the field.
                            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    mRewardedAd = null;
                                    Log.d(TAG, "onAdDismissedFullScreenContent");
                                    loadRewardedAd(mContext);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.d(TAG, "onAdFailedToShowFullScreenContent");
                                    mRewardedAd = null;
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    Log.d(TAG, "onAdShowedFullScreenContent");
                                }
                            });
                        }
                    }
            );
        }
    }

    /**
     * Same as showRewardedAd.
     */
    public void DisplayRewardedAds() {
        showRewardedAd();
    }

    public void showRewardedAd() {
        // Needs both a held ad and no load in flight; otherwise nothing is shown, a load is
        // started, and the caller must try again later.
        if (mRewardedAd != null && !isLoading) {
            mRewardedAd.show(activityContext, rewardItem -> {
                Log.d("TAG", "The user earned the reward.");
                int rewardAmount = rewardItem.getAmount();
                String rewardType = rewardItem.getType();
                FancyToast.makeText(context, "You earned " + rewardAmount + " " + rewardType,
                        Toast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();
                // The credited amount is the one the ad reports in its reward item, not a fixed
                // value.
                ManageCredits.addCredits(rewardAmount);
            });
        } else {
            loadRewardedAd(context);
            Log.i(TAG, "Ad did not load");
        }

    }

    //endregion

    //region Intersetial Ad

    public void displayInterstitial() {
        // Same as showInterstitial.
        showInterstitial();
    }


    /**
     * Shows the interstitial ad if it is loaded. Otherwise starts loading one.
     */
    public void showInterstitial() {
        if (mInterstitialAd != null) {
            // The ad is not cleared here; its full-screen callback clears it on dismissal or show
            // failure.
            mInterstitialAd.show(activityContext);
        } else {
            loadInterstitialAd(context);
            Log.i(TAG, "Ad did not load");
        }
    }

    /**
     * Show the Ad based on weight.
     *
     * @param actionWeight weight added to the action count
     */
    public void showInterstitialByWeight(int actionWeight) {
        // Example with weight 2: calls give 2, 4, then 6, and 6 / 5 = 1 triggers a show and resets
        // the count to 0. Any excess over 5 is dropped rather than carried forward.
        actionCount = actionCount + actionWeight;
        if (actionCount / ACTION_WEIGHT > 0) {
            actionCount = 0;
            displayInterstitial();
        }

    }

    //endregion
}
