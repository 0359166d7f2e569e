/*
 * Exercises the month pager screen, whose pages come from tables held for single months. open()
 * sets the adapter's private month field by reflection after create() and before the rest of the
 * lifecycle runs, so the pages come from the chosen month whatever the clock says. Titles are read
 * from the tab strip and the times from each page's views. The tests turn pages, toggle the
 * summary rows, read the ad weight a page turn adds, and check the menu intents and Back.
 */
package com.valmetro.choghadiya;

import static com.valmetro.choghadiya.Screens.idle;
import static com.valmetro.choghadiya.Screens.pickMenuItem;
import static com.valmetro.choghadiya.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.valmetro.choghadiya.classes.AdMob20;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Calendar;

/** The month pages, with their menu and Back. */
@RunWith(RobolectricTestRunner.class)
public class MonthPagesTest {

    /**
     * Opens the month pages on the given month: the adapter takes its month from the clock and the
     * app holds tables for May to October only, so the month is set before the pages are built.
     */
    private static MainActivity open(int month) throws Exception {
        // Only create() runs here, so the month can be replaced before start, postCreate, resume
        // and visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        Field field = ChoghadiyaAdapter.class.getDeclaredField("month");
        field.setAccessible(true);
        field.setInt(controller.get().adaper, month);
        controller.start().postCreate(null).resume().visible();
        // onCreate chose today's page while the pages were the clock month's; choose it again
        controller.get().viewPager.setCurrentItem(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1);
        idle();
        return controller.get();
    }

    private static String title(MainActivity screen, int index) {
        // Child 1 of the strip is the current title, 0 the previous and 2 the next.
        return ((TextView) screen.choghadiyaTabStrip.getChildAt(index)).getText().toString();
    }

    private static boolean shown(MainActivity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsTheMonthsDaysAndPagesThroughThem() throws Exception {
        MainActivity screen = open(Calendar.MAY);
        assertEquals("May " + Calendar.getInstance().get(Calendar.DAY_OF_MONTH), title(screen, 1));

        screen.viewPager.setCurrentItem(0);
        idle();
        // The first page has no previous page, so its left title is empty.
        assertEquals("", title(screen, 0));
        assertEquals("May 1", title(screen, 1));
        assertEquals("May 2", title(screen, 2));
        // 01 SAT
        assertEquals("Kaal", text(screen, R.id.dayLabel1TextView));
        assertEquals("05:41:37", text(screen, R.id.dayValue1TextView));
        assertEquals("Labh", text(screen, R.id.nightLabel8TextView));
        assertEquals("04:20:06+", text(screen, R.id.nightValue8TextView));
        assertEquals(0xFFB30000, ((ColorDrawable) screen.findViewById(R.id.dayLabel1TextView).getBackground()).getColor());
        assertTrue(shown(screen, R.id.rahukaalSec3ImageView) && shown(screen, R.id.vvkvSec1ImageView)
                && shown(screen, R.id.vvkvSec6ImageView) && shown(screen, R.id.vvkvSec8ImageView) && shown(screen, R.id.krSec8ImageView));
        assertEquals("09:00:03 to 10:39:16", text(screen, R.id.rahuKaalTextView));
        // The two ranges are joined by a newline.
        assertEquals("05:41:37 to 07:20:50\n17:16:08 to 18:55:21", text(screen, R.id.kvTextView));
        // The second range has no end time and runs on until sunrise.
        assertEquals("18:55:21 to 20:16:02\n04:20:06+ to  sunrise ->", text(screen, R.id.krTextView));
        assertEquals("Yamaganda is the sixth part of a Saturday", "13:57:42 to 15:36:55", text(screen, R.id.ygTextView));

        // the expand/collapse icon toggles the five summary rows
        int[] rows = {R.id.rowVaarVela, R.id.rowKaalVela, R.id.rowKaalRatri, R.id.rowYamaganda, R.id.rowGulikai};
        // The first click shows all five rows and the second hides them again.
        screen.findViewById(R.id.imageExpandCollapse).performClick();
        for (int row : rows) assertTrue(shown(screen, row));
        screen.findViewById(R.id.imageExpandCollapse).performClick();
        for (int row : rows) assertEquals(View.GONE, screen.findViewById(row).getVisibility());

        // a tap on the next title turns the page and asks for an interstitial by weight
        AdMob20.actionCount = 0;
        screen.choghadiyaTabStrip.getChildAt(2).performClick();
        idle();
        // A page turn adds 2 to the ad weight, the same amount a Next click adds on the day
        // screen.
        assertEquals(2, AdMob20.actionCount);
        assertEquals("May 2", title(screen, 1));
        // 02 SUN
        assertEquals("Udveg", text(screen, R.id.dayLabel1TextView));
        assertTrue(shown(screen, R.id.rahukaalSec8ImageView) && shown(screen, R.id.krSec6ImageView));
        assertEquals("17:16:34 to 18:55:57", text(screen, R.id.rahuKaalTextView));
        // The pager's child count includes the tab strip, as the empty-month test shows with a
        // count of 1.
        assertEquals("the page left is destroyed", 2, screen.viewPager.getChildCount());

        // 03 MON: Gulika is the sixth part of the day, as on the day screen
        screen.choghadiyaTabStrip.getChildAt(2).performClick();
        idle();
        assertEquals("13:57:50 to 15:37:25", text(screen, R.id.gkTextView));
        assertEquals("07:19:32 to 08:59:07", text(screen, R.id.rahuKaalTextView));
    }

    @Test
    public void aMonthWithoutATableShowsNoPages() throws Exception {
        MainActivity screen = open(Calendar.JANUARY);
        // January has no table, so the adapter reports zero pages.
        assertEquals(0, screen.adaper.getCount());
        assertEquals("only the tab strip", 1, screen.viewPager.getChildCount());
    }

    @Test
    public void menuAndBack() throws Exception {
        MainActivity screen = open(Calendar.MAY);

        pickMenuItem(screen, R.id.share_apps);
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // This share text stops after the store link, with no appShareMessage line, unlike the
        // main screen's share.
        assertEquals("Choghadiya \nhttps://play.google.com/store/apps/details?id=com.valmetro.choghadiya",
                share.getStringExtra(Intent.EXTRA_TEXT));

        pickMenuItem(screen, R.id.choghadiya_info);
        Intent about = shadowOf(screen).getNextStartedActivity();
        assertEquals(webview.class.getName(), about.getComponent().getClassName());
        assertEquals(screen.getString(R.string.choghadiyainfo), about.getStringExtra("URI"));

        pickMenuItem(screen, R.id.thirty_muhurata);
        assertEquals(thirty_muhurata.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.onBackPressed();
        // Back finishes this screen.
        assertTrue(screen.isFinishing());
    }
}
