/*
 * Holds the preference file name, preference keys, defaults and limits shared across the app. It
 * also holds one mutable static SharedPreferences field, which Utils reassigns before reading
 * version info. UNLOCK_UPTO stores the ad-free end in epoch milliseconds: Utils.isAdFreeValid
 * reads it and UnlockAdfree computes it. MAX_UNLOCK_DAYS caps both a single unlock request and the
 * total ad-free period ahead of now.
 */
package com.valmetro.choghadiya.classes;

import android.content.SharedPreferences;

public class constants {

    public static final String PREFS_NAME = "GeneralSettings";
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    public static final int PREFS_MODE = 0;
    /**
     * Not final: Utils overwrites it each time it reads version info.
     */
    public static SharedPreferences sharedPrefs;
    public static final String UNLOCK_UPTO = "unlock_upto";
    public static final String VERSION_NAME = "VersionName";
    public static final String VERSION_CODE = "VersionCode";
    public static final String VERSION_TYPE = "VersionType";
    public static final String APP_LANGUAGE = "AppLanguage";
    public static final String DEFAULT_APP_LANGUAGE = "en_IN";// No I18N
    public static final String DEFAULT_CONTENT_RATING = "T";// No I18N
    public static final String DEFAULT_VERSION_TYPE = "lite";// No I18N
    public static final String PREF_VERSION_LATITUDE = "latitude";// No I18N
    public static final String PREF_VERSION_LONGITUDE ="longitude";// No I18N
    public static final String PREF_VERSION_TIMEZONE = "Timezone";// No I18N
    public static final String PREF_VERSION_CITY ="city";// No I18N
    public static final String DEFAULT_TIMEZONE = "Asia/Calcutta";// No I18N
    public static final float DEFAULT_LAT = 28.7041f;// No I18N
    public static final float DEFAULT_LONG = 77.1025f;// No I18N
    public static final String DEFAULT_CITY = "DELHI/NCR";// No I18N
    public static final String ARTICLE_BASE_URL = "https://articles.example/apps/choghadiya/";// No I18N
    public static final boolean DEFAULT_SUNRISE_SUNSET_HINDU = true;
    public static final String PREF_SUNRISE_SUNSET_TYPE = "SunriseSunsetType";
    public static final int SPLASH_TIME_OUT = 200;
    public static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    public static final int MAX_UNLOCK_DAYS = 7;
    public static final int REDEEM_VALUE = 5;
    public static final String CREDIT_PREF = "credits";
    /**
     * One day in milliseconds, 86,400,000, computed in int arithmetic before widening to long.
     */
    public static final long CREDIT_MILLIS =  24 * 60 * 60000; //24*60*60000

}
