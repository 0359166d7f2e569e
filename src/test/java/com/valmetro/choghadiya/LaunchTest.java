/*
 * Runs the splash screen with different intents and checks what it leaves in the settings store
 * and which screen it starts next. On an empty store the launch writes a full set of defaults;
 * keys already present keep their values, and only the missing ones are added. VIEW links with
 * five or six path segments open the web page with a rebuilt address and a title, while other
 * links open the main screen.
 */
package com.valmetro.choghadiya;

import static com.valmetro.choghadiya.Screens.follow;
import static com.valmetro.choghadiya.Screens.settings;
import static com.valmetro.choghadiya.Screens.splash;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The launch and the deep links. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchOnEmptyStoreSeedsDefaultsAndOpensMainScreen() {
        Activity splashScreen = splash(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.valmetro.choghadiya"));

        Map<String, ?> stored = settings().getAll();
        // assertEquals on the map values compares boxed types too, so credits must be stored as an
        // Integer 0 and unlock_upto as a Long 0L.
        assertEquals(0, stored.get("credits"));
        assertEquals(0L, stored.get("unlock_upto"));
        // The default place is Delhi, at 28.7041 / 77.1025, in Asia/Calcutta.
        assertEquals(28.7041f, stored.get("latitude"));
        assertEquals(77.1025f, stored.get("longitude"));
        assertEquals("Asia/Calcutta", stored.get("Timezone"));
        assertEquals("DELHI/NCR", stored.get("city"));
        assertEquals(true, stored.get("SunriseSunsetType"));
        assertEquals("lite", stored.get("VersionType"));
        assertEquals("4.0", stored.get("VersionName"));
        assertEquals(18, stored.get("VersionCode"));
        // The splash finishes itself once it has started the main screen.
        assertTrue(splashScreen.isFinishing());
        follow(splashScreen, ChoghadiyaMain.class);
    }

    @Test
    public void storeWithValuesKeepsThemAndGetsOnlyMissingKeys() {
        settings().edit().putInt("credits", 12).putFloat("latitude", 19.076f).commit();

        // A bare ACTION_MAIN intent is enough to trigger the seeding.
        splash(new Intent(Intent.ACTION_MAIN));

        Map<String, ?> stored = settings().getAll();
        assertEquals(12, stored.get("credits"));
        assertEquals(19.076f, stored.get("latitude"));
        assertEquals(77.1025f, stored.get("longitude"));
        assertEquals("en_IN", stored.get("AppLanguage"));
        assertEquals(18, stored.get("VersionCode"));
    }

    @Test
    public void deepLinksOpenTheWebPageOtherLinksTheMainScreen() {
        Intent fiveSegments = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://appmaker.example/apps/choghadiya/en/articles/rahu-kaal"));
        webview page = follow(splash(fiveSegments), webview.class);
        assertEquals("https://appmaker.example/apps/choghadiya/rahu-kaal", page.getIntent().getStringExtra("URI"));
        assertEquals("rahu-kaal", page.getIntent().getStringExtra("TITLE"));

        Intent sixSegments = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://appmaker.example/apps/choghadiya/en/articles/rahu-kaal/Rahu%20Kaal"));
        page = follow(splash(sixSegments), webview.class);
        assertEquals("https://appmaker.example/apps/choghadiya/rahu-kaal", page.getIntent().getStringExtra("URI"));
        assertEquals("Rahu Kaal", page.getIntent().getStringExtra("TITLE"));

        Activity other = splash(new Intent(Intent.ACTION_VIEW, Uri.parse("https://appmaker.example/apps/choghadiya")));
        // A link with only two segments is not treated as a deep link.
        assertFalse(((splash) other).isDeepLink);
        follow(other, ChoghadiyaMain.class);
    }
}
