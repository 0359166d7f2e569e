/*
 * Picks each options-menu item on the main screen and inspects the intent it starts, then opens
 * the about page and checks both the URL its WebView loaded and the toolbar title. Robolectric
 * only records started activities, so each check reads the next recorded intent right after its
 * pick. The 30 muhurtas screen is also checked for which toolbar items it shows.
 */
package com.valmetro.choghadiya;

import static com.valmetro.choghadiya.Screens.follow;
import static com.valmetro.choghadiya.Screens.launchMain;
import static com.valmetro.choghadiya.Screens.pickMenuItem;
import static com.valmetro.choghadiya.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The options menu and the web page it opens. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void mainMenuItemsSendTheirIntents() {
        ChoghadiyaMain screen = launchMain();

        pickMenuItem(screen, R.id.share_apps);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The share text is the app name, a space and a newline, the Play Store link, a newline,
        // and then the appShareMessage string.
        assertEquals("Choghadiya \nhttps://play.google.com/store/apps/details?id=com.valmetro.choghadiya\n"
                + screen.getString(R.string.appShareMessage), share.getStringExtra(Intent.EXTRA_TEXT));

        pickMenuItem(screen, R.id.more_apps);
        Intent moreApps = shadowOf(screen).getNextStartedActivity();
        assertEquals(screen.getString(R.string.developerapps), moreApps.getDataString());
        // More apps is addressed to the Play Store app's package explicitly.
        assertEquals("com.android.vending", moreApps.getPackage());

        pickMenuItem(screen, R.id.rate_us);
        // Rate us uses the market: scheme with this app's package id.
        assertEquals("market://details?id=com.valmetro.choghadiya", shadowOf(screen).getNextStartedActivity().getDataString());

        pickMenuItem(screen, R.id.privacy_policy);
        Intent privacy = shadowOf(screen).getNextStartedActivity();
        // The privacy page is opened through the URI and TITLE extras that the web page screen
        // reads.
        assertEquals(screen.getString(R.string.privacyPolicy), privacy.getStringExtra("URI"));
        assertEquals("Privacy Policy", privacy.getStringExtra("TITLE"));

        pickMenuItem(screen, R.id.thirty_muhurata);
        thirty_muhurata muhurtas = follow(screen, thirty_muhurata.class);
        // on the 30 muhurtas screen the way back to the main screen shows and its own item hides
        Toolbar toolbar = muhurtas.findViewById(R.id.toolBar);
        assertTrue(toolbar.getMenu().findItem(R.id.main).isVisible());
        assertFalse(toolbar.getMenu().findItem(R.id.thirty_muhurata).isVisible());
        // The main screen keeps its own "main" item hidden, while the 30 muhurtas screen shows it.
        assertFalse(((Toolbar) screen.findViewById(R.id.toolBar)).getMenu().findItem(R.id.main).isVisible());
    }

    @Test
    public void aboutChoghadiyaOpensTheWebPage() {
        ChoghadiyaMain screen = launchMain();

        pickMenuItem(screen, R.id.choghadiya_info);
        webview page = follow(screen, webview.class);

        assertEquals("https://articles.example/apps/choghadiya/about-choghadiya",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("About Choghadiya", text(page, R.id.toolbar_title));
    }
}
