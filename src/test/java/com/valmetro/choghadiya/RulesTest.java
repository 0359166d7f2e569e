/*
 * Plain JUnit checks, with no Android runtime, of when UnlockAdfree grants or refuses and of how
 * Utils formats times and weekday names. Utils is built with a null context.
 */
package com.valmetro.choghadiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valmetro.choghadiya.classes.UnlockAdfree;
import com.valmetro.choghadiya.classes.Utils;

import org.junit.Test;

/** The rules the screens rest on: ad-free unlocking, time texts and day names. */
public class RulesTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final Utils utils = new Utils(null);

    @Test
    public void unlockAdfreeRefusesBadRequestsAndExtendsAFutureExpiry() {
        // Each row is the two constructor arguments and the error code the refusal must report.
        int[][] refused = {{0, 0, 5}, {0, 1, 1}, {-1, 0, 1}, {8, 0, 2}};
        for (int[] request : refused) {
            UnlockAdfree unlock = new UnlockAdfree(request[0], request[1]);
            assertFalse(unlock.isUnlock());
            assertEquals(request[2], unlock.getErrorCode());
        }

        long now = System.currentTimeMillis();
        UnlockAdfree beyondAWeek = new UnlockAdfree(3, now + 5 * DAY);
        assertFalse(beyondAWeek.isUnlock());
        assertEquals(3, beyondAWeek.getErrorCode());

        // Granted with an expiry three days ahead, two more days are added to it: now + 3 days + 2
        // days = now + 5 days.
        UnlockAdfree extended = new UnlockAdfree(2, now + 3 * DAY);
        assertTrue(extended.isUnlock());
        assertEquals(0, extended.getErrorCode());
        assertEquals(now + 5 * DAY, extended.getUnlockUpto());
    }

    @Test
    public void millisBecomeClockTimesAndDurations() {
        // 49,500,000 ms is 13.75 hours, so the 12-hour form reads 01:45 PM, and 25 hours wraps to
        // 01:00 AM.
        assertEquals("01:45:00 PM", utils.convertMillisToTime("49500000", false));
        assertEquals("12:00:00 PM", utils.convertMillisToTime(12 * 3_600_000L, false));
        assertEquals("12:00:00 AM", utils.convertMillisToTime(0, false));
        assertEquals("01:00:00 AM", utils.convertMillisToTime(25 * 3_600_000L, false));
        assertEquals("13:00:00", utils.convertMillisToTime(13 * 3_600_000L, true));
        // 90,000,000 ms is 25 hours, and the 24-hour form shows the wrap as a trailing +.
        assertEquals("01:00:00+", utils.convertMillisToTime("90000000", true));
    }

    @Test
    public void dayNamesComeInEachForm() {
        assertEquals("Sunday", utils.getDayString(1, 0));
        assertEquals("S", utils.getDayString(7, 1));
        assertEquals("Th", utils.getDayString(5, 2));
        assertEquals("Tue", utils.getDayString(3, 3));
        assertEquals("Monday", utils.getDayString(2, 9));
        assertEquals("", utils.getDayString(8, 0));
    }
}
