/*
 * Keeps app-wide static state that follows the foreground activity, and applies window and action
 * bar settings to each new screen. onCreate registers lifecycle callbacks. When an activity is
 * created it becomes mActivity, TAG and PACKAGE_NAME are refreshed, a new Utils is built, the
 * window goes full screen without a title, and the action bar is hidden. When an activity starts
 * and the stored version type is "lite", an AdMob20 is built for it. hideActionBar and
 * showActionBar act only on mActivity, and only when its class name contains the app's package
 * name. Other screens reach adMob and utils through these static fields.
 */
package com.valmetro.choghadiya;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.valmetro.choghadiya.classes.AdMob20;
import com.valmetro.choghadiya.classes.Utils;

public class BaseApplication extends Application {

    /**
     * Rebuilt on each start of an app-package activity when the stored version type is "lite";
     * otherwise it keeps its last value, and it stays null if it was never built.
     */
    public static AdMob20 adMob;
    public  static Utils utils;
    /**
     * Replaced by the local class name of each newly created activity, so log lines carry the
     * latest screen's name.
     */
    public  static String TAG = "ClassName";
    public static Activity mActivity;
    /**
     * Filled with the app's package name when an activity is created, then matched as a substring
     * of class names to tell app screens from others.
     */
    public static String PACKAGE_NAME = "";

    //Hide the Action bar
    public static void hideActionBar() {
        if (mActivity != null)
        {   Log.d(TAG, "ClassName: " + mActivity.getClass().getName() + ", PackageName: " + PACKAGE_NAME);
            if(mActivity.getClass().getName().contains(PACKAGE_NAME)){
                // The cast assumes every activity whose class name matches extends AppCompatActivity.
                // Any other activity type throws ClassCastException here.
                if (((AppCompatActivity) mActivity).getSupportActionBar() != null)
                    ((AppCompatActivity) mActivity).getSupportActionBar().hide();
            }
        }
    }

    //Show the Action bar
    public static void showActionBar() {
        // Has the same null and package checks as hideActionBar; a screen that calls it after
        // super.onCreate undoes the hide applied in onActivityCreated.
        if (mActivity != null)
        {    Log.d(TAG, "ClassName: " + mActivity.getClass().getName() + ", PackageName: " + PACKAGE_NAME);
            if(mActivity.getClass().getName().contains(PACKAGE_NAME)){
                if (((AppCompatActivity) mActivity).getSupportActionBar() != null)
                    ((AppCompatActivity) mActivity).getSupportActionBar().show();
            }
        }
    }

    //===============================OnCreate Method=================================================
    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Set first because setWindowFullScreen and hideActionBar both act on mActivity
                // rather than on the callback's argument.
                mActivity = activity;
                TAG = activity.getLocalClassName();
                PACKAGE_NAME = getApplicationContext().getPackageName();
                // A new Utils is built for each created activity; onActivityStarted reads the
                // stored version info through it.
                utils = new Utils(getApplicationContext());
                setWindowFullScreen();
                hideActionBar();

                Log.d(TAG, "onActivityCreated:" + activity.getLocalClassName());
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // A destroyed screen is let go, so no later action bar call reaches it.
                if (mActivity == activity) mActivity = null;
            }

            @Override public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityResumed(Activity activity) {
                // Resume and start both reassign mActivity, so it follows whichever screen comes
                // to the front, including one coming back from the back stack without being
                // recreated.
                mActivity = activity;
                Log.d(TAG, "onActivityResumed:" + activity.getLocalClassName());
            }

            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityStarted(Activity activity) {/**All visible Activity will trigger this event*/
                mActivity = activity;
                // Ads are set up only when the stored version type equals "lite"; a null version
                // type skips them.
                if(utils.getStoredAppVersionInfo().versionType != null && utils.getStoredAppVersionInfo().versionType.equals("lite")){
                    if(mActivity.getClass().getName().contains(PACKAGE_NAME))
                        adMob = new AdMob20(getApplicationContext(), (AppCompatActivity) mActivity, "T", true, true);
                }
                Log.d(TAG, "onActivityStarted:" + activity.getLocalClassName());
            }
            @Override public void onActivityStopped(Activity activity) {}
        });
    }

    private void setWindowFullScreen(){
        //Callback  - activity set Content view is not yet called
        mActivity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window rejects requestFeature once content has been added, so this step depends on
        // each activity calling super.onCreate before setContentView.
        mActivity.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }
}
