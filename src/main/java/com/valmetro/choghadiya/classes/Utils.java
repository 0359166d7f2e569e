/*
 * Collects helpers for the app. It reads and writes version info in the "GeneralSettings"
 * preferences, names weekdays and formats millisecond offsets as clock times or durations. It also
 * picks Hindu or official sunrise and sunset from the calculator it is given, and checks whether
 * the stored ad-free end is still ahead. Version info centres on the static AVI object. setAppInfo
 * fills it from the package manager, getStoredAppVersionInfo uses it as the fallback for missing
 * preference keys, and getVersionInfo overwrites it in place. Several methods reassign the static
 * constants.sharedPrefs or sharedPref field before reading.
 */
package com.valmetro.choghadiya.classes;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import e.d.b.a;
import e.d.b.b_2;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class Utils {

    /**
     * Shared by every instance; setAppInfo and getVersionInfo both write into this one object.
     */
    public static AppVersionInfo AVI = new AppVersionInfo();
    public static SharedPreferences sharedPref;
    private Context context;

    public Utils(Context context) {
        this.context = context;
    }

    public AppVersionInfo getVersionInfo(Context context) {
        constants.sharedPrefs = context.getSharedPreferences(constants.PREFS_NAME, constants.PREFS_MODE);
        // appVersionInfo is the shared AVI, not a copy: the caller gets AVI back, and missing keys
        // replace its package values with "1.0" and 1.
        AppVersionInfo appVersionInfo = AVI;
        appVersionInfo.versionType = constants.sharedPrefs.getString(constants.VERSION_TYPE, constants.DEFAULT_VERSION_TYPE);
        appVersionInfo.versionName = constants.sharedPrefs.getString(constants.VERSION_NAME, "1.0");
        appVersionInfo.versionCode = constants.sharedPrefs.getInt(constants.VERSION_CODE, 1);
        return appVersionInfo;
    }

    /**
     * On NameNotFoundException AVI is left as it was; on success the type is always reset to the
     * default "lite".
     */
    public void setAppInfo() {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            AVI.versionName = packageInfo.versionName;
            AVI.versionCode = packageInfo.versionCode;
            AVI.versionType = constants.DEFAULT_VERSION_TYPE;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a fresh object, unlike getVersionInfo. Missing name and code fall back to AVI, so
     * they only match the installed package if setAppInfo ran first.
     */
    public AppVersionInfo getStoredAppVersionInfo() {
        AppVersionInfo avi = new AppVersionInfo();
        constants.sharedPrefs = context.getSharedPreferences(constants.PREFS_NAME, constants.PREFS_MODE);
        avi.versionName = constants.sharedPrefs.getString(constants.VERSION_NAME, this.AVI.versionName);
        avi.versionCode = constants.sharedPrefs.getInt(constants.VERSION_CODE, this.AVI.versionCode);
        avi.versionType = constants.sharedPrefs.getString(constants.VERSION_TYPE, constants.DEFAULT_VERSION_TYPE);
        return avi;
    }

    /**
     * Day numbers 1 to 7 run Sunday to Saturday, as in Calendar.DAY_OF_WEEK. Stringtype 0 gives
     * the full name, 1 one letter, 2 two letters and 3 three letters; any other stringtype gives
     * the full name. A day outside 1 to 7 gives "". The one-letter forms repeat: "T" for Tuesday
     * and Thursday, "S" for Sunday and Saturday.
     */
    public String getDayString(int day, int stringtype) {
        switch (day) {
            case 1:
                if (stringtype == 0)
                    return "Sunday";
                else if (stringtype == 1)
                    return "S";
                else if (stringtype == 2)
                    return "Su";
                else if (stringtype == 3)
                    return "Sun";
                return "Sunday";
            case 2:
                if (stringtype == 0)
                    return "Monday";
                else if (stringtype == 1)
                    return "M";
                else if (stringtype == 2)
                    return "Mo";
                else if (stringtype == 3)
                    return "Mon";
                return "Monday";
            case 3:
                if (stringtype == 0)
                    return "Tuesday";
                else if (stringtype == 1)
                    return "T";
                else if (stringtype == 2)
                    return "Tu";
                else if (stringtype == 3)
                    return "Tue";
                return "Tuesday";
            case 4:
                if (stringtype == 0)
                    return "Wednesday";
                else if (stringtype == 1)
                    return "W";
                else if (stringtype == 2)
                    return "We";
                else if (stringtype == 3)
                    return "Wed";
                return "Wednesday";
            case 5:
                if (stringtype == 0)
                    return "Thursday";
                else if (stringtype == 1)
                    return "T";
                else if (stringtype == 2)
                    return "Th";
                else if (stringtype == 3)
                    return "Thu";
                return "Thursday";
            case 6:
                if (stringtype == 0)
                    return "Friday";
                else if (stringtype == 1)
                    return "F";
                else if (stringtype == 2)
                    return "Fr";
                else if (stringtype == 3)
                    return "Fri";
                return "Friday";
            case 7:
                if (stringtype == 0)
                    return "Saturday";
                else if (stringtype == 1)
                    return "S";
                else if (stringtype == 2)
                    return "Sa";
                else if (stringtype == 3)
                    return "Sat";
                return "Saturday";

        }
        return "";
    }

    /**
     * Parses the text with Long.parseLong, which throws NumberFormatException for non-numeric
     * input, then formats it with the same steps as the long overload below.
     */
    public String convertMillisToTime(String milliSec,boolean isDuration){
        long milliSeconds = Long.parseLong(milliSec);
        // using TimeUnit class from java.util.concurrent package
        long hour = TimeUnit.MILLISECONDS.toHours(milliSeconds);
        milliSeconds-= TimeUnit.HOURS.toMillis(hour);

        long minute = TimeUnit.MILLISECONDS.toMinutes(milliSeconds);
        milliSeconds-= TimeUnit.MINUTES.toMillis(minute);

        long second = TimeUnit.MILLISECONDS.toSeconds(milliSeconds);

        String amPm = "PM";
        if (isDuration){
            if (hour>=24) {
                hour = hour - 24;
                amPm="+";
            } else {
                amPm="";
            }
        }
        else if (hour>=24) {
            hour = hour - 24;
            amPm="AM";
        }
        else if (hour>12) {
            hour = hour - 12;
        }else if (hour!=12) {
            amPm="AM";
        }
        // The hour after midnight reads 12 in the 12-hour form.
        if (!isDuration && hour == 0) hour = 12;

        String time = String.format("%02d:%02d:%02d", hour, minute, second);
        return  time + (isDuration? "" :" ") + amPm;

    }

    /**
     * Splits a millisecond offset from midnight into hours, minutes and whole seconds, dropping
     * leftover milliseconds. In clock mode, 66,600,000 (18.5 h) gives "06:30:00 PM". The value
     * 90,000,000 (25 h) is past the next midnight, so 24 comes off and the result is "01:00:00
     * AM". The value 86,400,000 becomes hour 0, shown as "12:00:00 AM". In duration mode, under 24
     * h prints plain "HH:MM:SS", and 24 h or more drops one day and appends "+", so 90,000,000
     * gives "01:00:00+". Only one day is ever subtracted.
     */
    public String convertMillisToTime(long milliSec,boolean isDuration){

        // using TimeUnit class from java.util.concurrent package
        long hour = TimeUnit.MILLISECONDS.toHours(milliSec);
        milliSec-= TimeUnit.HOURS.toMillis(hour);

        long minute = TimeUnit.MILLISECONDS.toMinutes(milliSec);
        milliSec-= TimeUnit.MINUTES.toMillis(minute);

        long second = TimeUnit.MILLISECONDS.toSeconds(milliSec);

        // PM is the default, kept for hours 12 to 23; hours 0 to 11 switch to AM below.
        String amPm = "PM";

        if (isDuration){
            if (hour>=24) {
                hour = hour - 24;
                amPm="+";
            } else {
                amPm="";
            }
        }
        else if (hour>=24) {
            hour = hour - 24;
            amPm="AM";
        }
        else if (hour>12) {
            hour = hour - 12;
        }else if (hour!=12) {
            amPm="AM";
        }
        // The hour after midnight reads 12 in the 12-hour form.
        if (!isDuration && hour == 0) hour = 12;

        String time = String.format("%02d:%02d:%02d", hour, minute, second);
        return  time + (isDuration? "" :" ") + amPm;

    }

    /**
     * Rereads the preference on every call, defaulting to true (Hindu) when it was never set.
     */
    public boolean isCalcTypeHindu(){
        sharedPref = context.getSharedPreferences(constants.PREFS_NAME, constants.PREFS_MODE);
        boolean isHindu = sharedPref.getBoolean(constants.PREF_SUNRISE_SUNSET_TYPE, constants.DEFAULT_SUNRISE_SUNSET_HINDU);
        return isHindu;
    }

    /**
     * Returns the sunrise text from cal. When isCalcTypeHindu is true it goes through cal's
     * calculator with HINDU_SUNRISE; otherwise it uses getOfficialSunriseForDate.
     */
    public String getSunriseForDateInMillis(a cal, Calendar date) {
        if(isCalcTypeHindu()){
            return cal.calculator.computeSunriseTime(b_2.HINDU_SUNRISE, date);
        }
        else{
            return  cal.getOfficialSunriseForDate(date);
        }
    }

    /**
     * Mirrors the sunrise method with HINDU_SUNSET and getOfficialSunsetForDate.
     */
    public String getSunsetForDateInMillis(a cal, Calendar date) {

        if(isCalcTypeHindu()){
            return cal.calculator.computeSunsetTime(b_2.HINDU_SUNSET, date);
        }
        else{
            return  cal.getOfficialSunsetForDate(date);
        }
    }

    /**
     * True only while the stored end is strictly later than now. A missing key reads as 0, which
     * is always in the past.
     */
    public boolean isAdFreeValid() {
        Calendar c = Calendar.getInstance();
        long dateInMillis = c.getTimeInMillis();
        sharedPref = context.getSharedPreferences(constants.PREFS_NAME, constants.PREFS_MODE);
        long unlockDate = sharedPref.getLong(constants.UNLOCK_UPTO, 0);

        return (unlockDate > dateInMillis);
    }
}
