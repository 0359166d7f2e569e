/*
 * Extends an ad-free period by a number of days, capped so the end never lies seven days
 * (MAX_UNLOCK_DAYS) or more beyond now. The two-argument constructor does all the work. It checks
 * unlockDays, adds those days to unlockUpto (or to now if that end has passed) and records the
 * outcome. The result is read back through isUnlock, getErrorCode and getUnlockUpto, which then
 * holds the new end in epoch milliseconds. The empty constructor and setters never run the check,
 * so isUnlock stays false and the error code stays 0.
 */
package com.valmetro.choghadiya.classes;

import java.util.Calendar;

public class UnlockAdfree {

    private int unlockDays = 0;
    private long unlockUpto = 0;
    private boolean unlock = false;
    private int errorCode = 0;

    public UnlockAdfree() {

    }

    public UnlockAdfree(int unlockDays, long unlockUpto) {
        this.unlockDays = unlockDays;
        this.unlockUpto = unlockUpto;
        unlockAdfree();
    }

    private void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    private void setErrorCode(int code) {
        this.errorCode = code;
    }

    public boolean isUnlock() {
        return this.unlock;
    }

    //region Error Codes
    //0="",
    //1="Invalid unlockdays",
    //2="Cannot unlock more than seven days",
    //3="Cannot add ad-free days beyond 7"
    //5="Required Parameters are not set."
    //endregion

    public int getErrorCode() {
        return this.errorCode;
    }

    public int getUnlockDays() {
        return unlockDays;
    }

    public long getUnlockUpto() {
        return unlockUpto;
    }

    public void setUnlockDays(int unlockDays) {
        this.unlockDays = unlockDays;
    }

    public void setUnlockUpto(long unlockUpto) {
        this.unlockUpto = unlockUpto;
    }


    private void unlockAdfree() {
        // Both values zero gives code 5. Otherwise, a zero or negative day count gives code 1.
        // Either way, unlock is refused.
        if ((this.getUnlockDays() == 0) && (this.getUnlockUpto() == 0)) {
            setErrorCode(5);
            setUnlock(false);
            return;
        } else if (this.getUnlockDays() <= 0) {
            setErrorCode(1);
            setUnlock(false);
            return; }

        // A request for more than MAX_UNLOCK_DAYS days in one call gives code 2.
        if (this.getUnlockDays() <= constants.MAX_UNLOCK_DAYS) { //7 days

            // Computed in int before widening: at most 7 × 86,400,000 = 604,800,000 ms, which fits
            // because larger day counts were rejected above.
            long unlockUptoInDays = this.getUnlockDays() * (24 * 60 * 60000);
            Calendar c = Calendar.getInstance();
            long dateInMillis = c.getTimeInMillis();
            long maxUnlockInMillis = dateInMillis + (constants.MAX_UNLOCK_DAYS * (24 * 60 * 60000));
            // The cap check adds the days to the stored end, not to now. Example: an end 5 days
            // ahead plus 3 days reaches 8 days, which is not under now plus 7 days, so code 3 is
            // set. A stored end of 0 always passes.
            if (this.getUnlockUpto() + unlockUptoInDays < maxUnlockInMillis)
            {
                // An end already in the past is replaced by now, so unused days are never credited
                // twice and expired ones are not counted.
                long unlockExpiryDate = ((this.getUnlockUpto() > dateInMillis) ? this.getUnlockUpto() + unlockUptoInDays : dateInMillis + unlockUptoInDays);
                this.setUnlockUpto(unlockExpiryDate);
                setErrorCode(0);
                setUnlock(true);
            } else {
                setErrorCode(3);
                setUnlock(false);
            }

        } else {
            setErrorCode(2);
            setUnlock(false);
        }
    }
}
