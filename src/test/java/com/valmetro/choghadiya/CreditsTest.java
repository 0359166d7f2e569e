/*
 * Exercises the credits screens through the shared settings store: each test seeds credits and
 * unlock_upto, clicks, and then checks the store, the shown text and the latest toast. Each
 * ad-free day costs 5 credits; with the switch off one day is redeemed, and with it on as many
 * whole days as the credits allow. A redeem that would carry unlock_upto past seven days ahead is
 * refused and changes nothing, e.g. two days on top of six. Both the ManageCredits screen and the
 * older settings screen are checked against these rules.
 */
package com.valmetro.choghadiya;

import static com.valmetro.choghadiya.Screens.follow;
import static com.valmetro.choghadiya.Screens.launchMain;
import static com.valmetro.choghadiya.Screens.settings;
import static com.valmetro.choghadiya.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Earning credits and redeeming them for ad-free days. */
@RunWith(RobolectricTestRunner.class)
public class CreditsTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    private static ManageCredits openCredits(int credits, long unlockUpto) {
        ChoghadiyaMain main = launchMain();
        // The store is written after the main screen is up and before the credits screen opens, so
        // the credits screen starts from these values.
        settings().edit().putInt("credits", credits).putLong("unlock_upto", unlockUpto).commit();
        main.findViewById(R.id.btnSettings).performClick();
        return follow(main, ManageCredits.class);
    }

    private static void redeem(Activity screen, boolean all) {
        ((Switch) screen.findViewById(R.id.redeemAll)).setChecked(all);
        screen.findViewById(R.id.btnRedeem).performClick();
    }

    private static void assertAdFreeAbout(long expected) {
        // The 60-second tolerance absorbs the time between the redeem and this check.
        assertEquals(expected, settings().getLong("unlock_upto", 0), 60_000);
    }

    @Test
    public void watchingARewardedAdAddsItsCreditAndKeepsIt() {
        ManageCredits screen = openCredits(4, 0);
        assertEquals("4", text(screen, R.id.credits));

        // The reward arrives during the click here, so right after it 4 becomes 5, the minimum for
        // redeeming, and the redeem button shows.
        screen.findViewById(R.id.btnShowRewarded).performClick();

        assertEquals(5, settings().getInt("credits", 0));
        assertEquals("5", text(screen, R.id.credits));
        assertEquals("You earned 1 credit", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnRedeem).getVisibility());
    }

    @Test
    public void redeemingOneDayOrAllCreditsSetsTheAdFreeTime() {
        ManageCredits screen = openCredits(12, 0);
        redeem(screen, false);
        assertEquals(7, settings().getInt("credits", 0));
        assertAdFreeAbout(System.currentTimeMillis() + DAY);
        assertEquals("1 day credited.", ShadowToast.getTextOfLatestToast());
        assertTrue(text(screen, R.id.unlockInfo).startsWith("You can enjoy adfree version till: "));

        settings().edit().putInt("credits", 23).putLong("unlock_upto", 0).commit();
        // 23 credits buy 4 days (20 credits) and leave 3; the remainder below 5 is kept.
        redeem(screen, true);
        assertEquals(3, settings().getInt("credits", 0));
        assertAdFreeAbout(System.currentTimeMillis() + 4 * DAY);
        assertEquals("4 day credited.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redeemingRefusesTooFewCreditsAndDaysBeyondAWeek() {
        ManageCredits screen = openCredits(4, 0);
        redeem(screen, false);
        assertEquals("You need atleast 5 credits to redeem.", ShadowToast.getTextOfLatestToast());
        assertEquals(4, settings().getInt("credits", 0));

        long sixDaysAhead = System.currentTimeMillis() + 6 * DAY;
        settings().edit().putInt("credits", 10).putLong("unlock_upto", sixDaysAhead).commit();
        screen.findViewById(R.id.btnGetReward).performClick();
        // Ten credits with the switch on would add two days to the six already ahead, eight in
        // all, past the cap; so the refusal leaves both credits and unlock_upto untouched.
        redeem(screen, true);
        assertEquals("You can not unlock adfree in free version beyond 7 days at a time", ShadowToast.getTextOfLatestToast());
        assertEquals(10, settings().getInt("credits", 0));
        assertEquals(sixDaysAhead, settings().getLong("unlock_upto", 0));
    }

    @Test
    public void oldCreditsScreenRedeemsByTheSameRules() {
        settings().edit().putInt("credits", 12).putLong("unlock_upto", 0).commit();
        settings screen = Robolectric.buildActivity(settings.class).setup().get();
        assertEquals("12", text(screen, R.id.credits));
        // The older screen keeps its rewarded-ad button hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.btnViewRewarded).getVisibility());

        redeem(screen, false);
        assertEquals(7, settings().getInt("credits", 0));
        assertAdFreeAbout(System.currentTimeMillis() + DAY);
        assertEquals("1 day credited.", ShadowToast.getTextOfLatestToast());

        long sixDaysAhead = System.currentTimeMillis() + 6 * DAY;
        settings().edit().putInt("credits", 10).putLong("unlock_upto", sixDaysAhead).commit();
        screen.findViewById(R.id.btnGetReward).performClick();
        redeem(screen, true);
        assertEquals("You can not unlock adfree in free version beyond 7 days at a time", ShadowToast.getTextOfLatestToast());
        assertEquals(sixDaysAhead, settings().getLong("unlock_upto", 0));

        // 3 credits is below the 5 needed, so a one-day redeem is refused.
        settings().edit().putInt("credits", 3).commit();
        screen.findViewById(R.id.btnGetReward).performClick();
        redeem(screen, false);
        assertEquals("You need atleast 5 credits to redeem.", ShadowToast.getTextOfLatestToast());
    }
}
