/*
 * Main screen that pages through choghadiya views in a ViewPager opened at today's page, with ads
 * and menu navigation around it. onCreate sets up the toolbar, styles the tab strip, attaches a
 * ChoghadiyaAdapter and a page listener, and creates the houseAds object used on back press. When
 * util reports no valid ad-free period, page changes and each resume ask the shared
 * BaseApplication.adMob for an interstitial. Menu items open an in-app web view, the thirty
 * muhurata screen, or an outside store or share intent.
 */
package com.valmetro.choghadiya;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.valmetro.choghadiya.classes.Utils;

import java.util.Calendar;

public class MainActivity extends AppCompatActivity {

    /**
     * The date is read once, when the activity object is built, so a screen kept open past
     * midnight still uses the earlier day.
     */
    private Calendar c = Calendar.getInstance();
    private int year = this.c.get(Calendar.YEAR);
    private int month = this.c.get(Calendar.MONTH);
    private int day = this.c.get(Calendar.DAY_OF_MONTH);

    public ViewPager viewPager;
    public PagerTabStrip choghadiyaTabStrip;
    public ChoghadiyaAdapter adaper;
    private Toolbar toolbar;
    public static k.a.a houseAds;

    public static Utils util;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Static so the anonymous page listener and onResume share the same Utils for the ad-free
        // check.
        util = new Utils(this);
        e.f.b_2.c(this, "YOUR_APP_ID");
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        choghadiyaTabStrip = (PagerTabStrip) this.findViewById(R.id.chaudhadiyaTabStrip);
        choghadiyaTabStrip.setBackgroundColor(this.getResources().getColor(R.color.colorPrimaryDark));
        choghadiyaTabStrip.setTextColor(Color.WHITE);
        choghadiyaTabStrip.setTabIndicatorColor(this.getResources().getColor(R.color.colorPrimary));
        choghadiyaTabStrip.setDrawFullUnderline(true);

        viewPager = (ViewPager) this.findViewById(R.id.chaughadiyaViewPager);
        adaper = new ChoghadiyaAdapter(MainActivity.this);
        viewPager.setAdapter(adaper);
        // Pager items start at 0 while DAY_OF_MONTH starts at 1, so on the 15th the pager opens at
        // item 14.
        viewPager.setCurrentItem(day-1);
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selected page may bring an interstitial unless an ad-free period is active;
                // the weight 2 is passed to AdMob20 unchanged.
                if(!util.isAdFreeValid())
                    BaseApplication.adMob.showInterstitialByWeight(2);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // register the page change listener on the pager
        viewPager.addOnPageChangeListener(pageChangeListener);

        // init house ads module
        houseAds = new k.a.a(this, getString(R.string.houseadv_url));
    }

    /**
     * Default back handling is not invoked here, so what happens on back is left to houseAds.
     */
    @Override
    public void onBackPressed() {
        // call this method from onBackPressed method to show house ad
        houseAds.a();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        android.content.Intent intent;
        // Each branch that breaks out of the switch has set intent, so the single startActivity
        // after the switch has an intent to launch; sharing and unknown items return early
        // instead.
        switch (menuItem.getItemId()) {
            case R.id.choghadiya_info:
                intent = new android.content.Intent(this, webview.class);
                // The web view screen reads the page address from the "URI" extra.
                intent.putExtra("URI", getString(R.string.choghadiyainfo));
                break;
            case R.id.more_apps:
                intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.developerapps)));
                // Pinning the package makes the developer page open in the Play Store app rather
                // than in any browser that handles the link.
                intent.setPackage("com.android.vending");
                break;
            case R.id.privacy_policy:
                intent = new android.content.Intent(this, webview.class);
                intent.putExtra("URI", getString(R.string.privacyPolicy));
                break;
            case R.id.rate_us:
                intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName()));
                break;
            case R.id.share_apps:
                // share the app's store link as plain text
                Intent sharingIntent = new android.content.Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                String shareBody = getString(R.string.app_name) + " \nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // If the chooser cannot be shown, the failure is swallowed and the item still
                // counts as handled.
                try {
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                } catch (Exception fe) {

                }
                return true;
            case R.id.thirty_muhurata:
                intent = new android.content.Intent(this, thirty_muhurata.class);
                break;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
        startActivity(intent);
        return true;
    }
    public void onResume() {
       // Refreshing the adapter before super.onResume redraws the pages each time the screen comes
       // back to the front.
       adaper.notifyDataSetChanged();
        super.onResume();
        // Each resume, including the first one after onCreate, tries to show an interstitial
        // unless ad-free is active.
        if(!util.isAdFreeValid())
            BaseApplication.adMob.displayInterstitial();
    }
}
