/*
 * Checks when interstitial ads appear, that lite screens each get a new ad object, and how the
 * version code offered by the store drives the update prompt. Shown interstitials are counted from
 * log lines, and the static weight counter AdMob20.actionCount is reset and read directly, so the
 * tests share that static state. After each test, @After puts offeredVersionCode back to 0, so an
 * offered version cannot leak into the next test.
 */
package com.valmetro.choghadiya;

import static com.valmetro.choghadiya.Screens.follow;
import static com.valmetro.choghadiya.Screens.launchMain;
import static com.valmetro.choghadiya.Screens.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sanojpunchihewa.updatemanager.UpdateManager;
import com.valmetro.choghadiya.classes.AdMob20;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Ads and the ad-free time, and the update check. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void storeOffersNoUpdate() {
        UpdateManager.offeredVersionCode = 0;
    }

    private static long interstitialsShown() {
        // A shown ad is detected only by the message "The ad was shown." under tag "TAG", which is
        // why ShadowLog is cleared before each counted stretch.
        return ShadowLog.getLogsForTag("TAG").stream().filter(log -> log.msg.equals("The ad was shown.")).count();
    }

    private static void clickNext(ChoghadiyaMain screen) {
        screen.findViewById(R.id.btnGetChoghadiyaNext).performClick();
    }

    @Test
    public void interstitialsComeOnResumeAndByWeightUnlessAdFree() {
        ChoghadiyaMain screen = launchMain();
        // Launching the main screen alone shows one interstitial, on resume.
        assertEquals(1, interstitialsShown());

        ShadowLog.clear();
        // Starting from weight 0, two Next clicks bring the count to 4, so each click adds 2. The
        // third click reaches the threshold, shows an ad and resets the count to 0.
        AdMob20.actionCount = 0;
        clickNext(screen);
        clickNext(screen);
        assertEquals(0, interstitialsShown());
        assertEquals(4, AdMob20.actionCount);
        clickNext(screen);
        assertEquals(1, interstitialsShown());
        assertEquals(0, AdMob20.actionCount);

        // An unlock_upto one minute in the future makes the app ad-free, so four further actions,
        // Rahu Kaal included, show no ad and add no weight.
        settings().edit().putLong("unlock_upto", System.currentTimeMillis() + 60_000).commit();
        ShadowLog.clear();
        clickNext(screen);
        clickNext(screen);
        clickNext(screen);
        screen.findViewById(R.id.btnRahuKaal).performClick();
        assertEquals(0, interstitialsShown());
        assertEquals(0, AdMob20.actionCount);
    }

    @Test
    public void everyScreenOfTheLiteVersionGetsItsOwnAds() {
        ChoghadiyaMain screen = launchMain();
        // BaseApplication.adMob is a static that screens replace, so comparing identities shows
        // whether opening the credits screen created a new ad object.
        AdMob20 mainAds = BaseApplication.adMob;

        screen.findViewById(R.id.btnSettings).performClick();
        follow(screen, ManageCredits.class);
        assertNotSame(mainAds, BaseApplication.adMob);

        AdMob20 creditsAds = BaseApplication.adMob;
        // Once VersionType is "pro", opening the credits screen leaves the previous ad object in
        // place.
        settings().edit().putString("VersionType", "pro").commit();
        screen.findViewById(R.id.btnSettings).performClick();
        follow(screen, ManageCredits.class);
        assertSame(creditsAds, BaseApplication.adMob);
    }

    @Test
    public void storeVersionAboveTheInstalledOneAsksForAnUpdate() {
        // 18 is the version code the launch stores. An offer two above it starts an immediate
        // update, one above starts a flexible update, and an equal one shows no toast.
        UpdateManager.offeredVersionCode = 18 + 2;
        launchMain();
        assertEquals("Your app version is stale and need to be updated immediately.", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("UpdateManager").stream().anyMatch(log -> log.msg.equals("immediate update started")));

        ShadowLog.clear();
        UpdateManager.offeredVersionCode = 18 + 1;
        launchMain();
        assertEquals("A new version is available to download.", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("UpdateManager").stream().anyMatch(log -> log.msg.equals("flexible update started")));

        ShadowToast.reset();
        UpdateManager.offeredVersionCode = 18;
        launchMain();
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
