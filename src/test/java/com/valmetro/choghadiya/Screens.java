package com.valmetro.choghadiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Reaches the app's screens as its user does, under Robolectric. */
final class Screens {

    private Screens() {
    }

    static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("GeneralSettings", 0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts splash with the given intent and lets its 200 ms redirect run. */
    static Activity splash(Intent intent) {
        Activity splash = Robolectric.buildActivity(splash.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return splash;
    }

    /** Launches the app from the manifest's launcher intent and returns the main screen it opens. */
    static ChoghadiyaMain launchMain() {
        Application app = RuntimeEnvironment.getApplication();
        return follow(splash(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())), ChoghadiyaMain.class);
    }

    /** Starts the screen that {@code from} has just asked for, which must be a {@code type}. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return screen;
    }

    /** Picks an item of the options menu that the screen's toolbar shows. */
    static void pickMenuItem(Activity screen, int itemId) {
        idle();
        Toolbar toolbar = screen.findViewById(R.id.toolBar);
        toolbar.getMenu().performIdentifierAction(itemId, 0);
    }

    /** The background colour that a style gives. */
    static int styleColor(Activity screen, int style) {
        TypedArray values = screen.obtainStyledAttributes(style, new int[]{android.R.attr.background});
        int color = values.getColor(0, 0);
        values.recycle();
        return color;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
