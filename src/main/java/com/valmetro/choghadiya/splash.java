/*
 * Startup screen that, after a short delay, opens either the web view for a deep link or the main
 * screen. onCreate parses the launching intent's path segments into paramURI and paramTitle, fills
 * in any missing "GeneralSettings" defaults, commits them, and only then calls
 * validateAndRedirect, so the next activity finds every key present. redirectUser posts the start
 * of the target activity through a Handler and finishes the splash so Back does not return to it.
 */
package com.valmetro.choghadiya;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.valmetro.choghadiya.classes.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class splash extends AppCompatActivity {
    private Utils utils = new Utils(this);
    /**
     * Delay in milliseconds before leaving the splash screen.
     */
    private static int SPLASH_TIME_OUT = 200;
    public Context context;
    public List<String> parameters;
    public String paramURI = "";
    public String paramTitle = "";
    public boolean isDeepLink = false;

    private SharedPreferences sharedPrefs;

    /**
     * extraData may be null; otherwise each entry becomes a string extra on the intent. The
     * Runnable runs on the main thread once timeOutMilli ms have passed.
     */
    private void redirectUser(final Class objActivity, int timeOutMilli, final HashMap<String, String> extraData) {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent objIntent = new Intent(splash.this, objActivity);
                    if (extraData != null) {
                        for (Map.Entry<String, String> entry : extraData.entrySet()) {
                            objIntent.putExtra(entry.getKey(), entry.getValue());
                        }
                    }
                    startActivity(objIntent);
                    // Removing the splash from the back stack means Back from the next screen
                    // leaves the app instead of showing it again.
                    finish();
                }
            }, timeOutMilli);
        } catch (Exception e) {
            Log.v("Error", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Deep links carry the built address and title to webview as "URI" and "TITLE" extras; all
     * other launches open ChoghadiyaMain with no extras.
     */
    private void validateAndRedirect() {
        if (isDeepLink) {
            HashMap<String, String> extraData = new HashMap<String, String>();
            extraData.put("URI", paramURI);
            extraData.put("TITLE", paramTitle);
            redirectUser(webview.class, SPLASH_TIME_OUT, extraData);
        } else {
            redirectUser(ChoghadiyaMain.class, SPLASH_TIME_OUT, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        setContentView(R.layout.activity_splash);
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
        // Only VIEW intents with data count as deep links; any other launch keeps isDeepLink
        // false.
        if (data != null && action.equals("android.intent.action.VIEW")) {
            parameters = data.getPathSegments();
            int paramCount = parameters.size();
            // Five segments use the last one both in the address and as the title; six segments
            // put the second-to-last in the address and the last as the title. Example:
            // a/b/c/d/page/Title builds the address from "page" and sets the title to "Title";
            // other counts are not deep links.
            if (paramCount == 5) {
                paramURI = "https://appmaker.example/apps/choghadiya/" + parameters.get(parameters.size() - 1);
                paramTitle = parameters.get(parameters.size() - 1);
                isDeepLink = true;
            } else if (paramCount == 6) {
                paramURI = "https://appmaker.example/apps/choghadiya/" + parameters.get(parameters.size() - 2);
                paramTitle = parameters.get(parameters.size() - 1);
                isDeepLink = true;
            } else {
                isDeepLink = false;
            }
        }
        // Called before the version defaults below read getStoredAppVersionInfo.
        utils.setAppInfo();
        sharedPrefs = getSharedPreferences("GeneralSettings", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // When preferences already exist, only missing keys are added and stored user values are
        // kept; on a first run with an empty file every key is written.
        if (sharedPrefs.getAll().size() > 0) {
            if (!sharedPrefs.contains("credits")) {
                editor.putInt("credits", 0);
            }
            if (!sharedPrefs.contains("unlock_upto")) {
                editor.putLong("unlock_upto", 0);
            }
            if (!sharedPrefs.contains("latitude")) {
                editor.putFloat("latitude", (float) 28.7041);
            }
            if (!sharedPrefs.contains("longitude")) {
                editor.putFloat("longitude", (float) 77.1025);
            }
            if (!sharedPrefs.contains("Timezone")) {
                editor.putString("Timezone", "Asia/Calcutta");
            }
            if (!sharedPrefs.contains("city")) {
                editor.putString("city", "DELHI/NCR");
            }
            if (!sharedPrefs.contains("SunriseSunsetType")) {
                editor.putBoolean("SunriseSunsetType", true);
            }
            if (!sharedPrefs.contains("AppLanguage")) {
                editor.putString("AppLanguage", "en_IN");
            }
            if (!sharedPrefs.contains("VersionType")) {
                editor.putString("VersionType", "lite");
            }
            if (!sharedPrefs.contains("VersionName")) {
                editor.putString("VersionName", utils.getStoredAppVersionInfo().versionName);
            }
            if (!sharedPrefs.contains("VersionCode")) {
                editor.putInt("VersionCode", utils.getStoredAppVersionInfo().versionCode);
            }
        } else {
            editor.putInt("credits", 0);
            editor.putLong("unlock_upto", 0);
            editor.putFloat("latitude", (float) 28.7041);
            editor.putFloat("longitude", (float) 77.1025);
            editor.putString("Timezone", "Asia/Calcutta");
            editor.putString("city", "DELHI/NCR");
            editor.putBoolean("SunriseSunsetType", true);
            editor.putString("AppLanguage", "hi_IN");
            editor.putString("VersionType", "lite");
            editor.putString("VersionName", utils.getStoredAppVersionInfo().versionName);
            editor.putInt("VersionCode", utils.getStoredAppVersionInfo().versionCode);
        }
        // commit is synchronous, so the defaults are on disk before the redirect starts the next
        // activity.
        editor.commit();
        validateAndRedirect();
    }
}
