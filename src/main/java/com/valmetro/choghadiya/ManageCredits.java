/*
 * Settings screen where the user watches rewarded ads to earn credits and spends them on ad-free
 * days. Credits and the ad-free end time are stored in the "GeneralSettings" preferences under
 * "credits" and "unlock_upto". Each read reloads constants.sharedPrefs, and the static
 * earnedCredits mirrors the stored count. Five credits buy one day: redeemCredits has UnlockAdfree
 * check the request against the current end time, then writes the new count and end time or shows
 * an error toast. setRewardedInfo redraws the message, the redeem controls and the total from
 * storage, and addCredits reaches it from outside by clicking the static btnGetReward.
 */
package com.valmetro.choghadiya;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TextViewStyleApplier;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.valmetro.choghadiya.classes.UnlockAdfree;
import com.valmetro.choghadiya.classes.constants;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ManageCredits extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * Static, like btnGetReward and earnedCredits, so the static addCredits can update this
     * screen; addCredits therefore needs this screen's onCreate to have run first.
     */
    private static TextView credits;
    private TextView unlockInfo;
    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss");
    private Button btnShowRewarded;
    public static Button btnGetReward;
    private Button btnRedeem;
    private Switch redeemAll;
    public static int earnedCredits;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.showActionBar();
        setContentView(R.layout.activity_manage_credits);

        // Get the toolbar view inside the activity layout
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        setTitle("");
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("Choghadiya Settings");

        credits = (TextView) findViewById(R.id.credits);
        unlockInfo = (TextView) findViewById(R.id.unlockInfo);
        // The parse cannot fail here because getRewardInfo always returns the String.valueOf of an
        // int.
        earnedCredits = Integer.parseInt(getRewardInfo());
        credits.setText(String.valueOf(earnedCredits));
        btnGetReward = (Button) findViewById(R.id.btnGetReward);
        btnShowRewarded = (Button) findViewById(R.id.btnShowRewarded);
        btnRedeem = (Button) findViewById(R.id.btnRedeem);
        redeemAll = (Switch) findViewById(R.id.redeemAll);
        setRewardedInfo();

        btnShowRewarded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApplication.adMob.showRewardedAd();
            }
        });

        btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast toast;
                // This check uses the in-memory count; redeemCredits reloads the stored count and
                // checks it again.
                if(earnedCredits < 5){
                    toast = FancyToast.makeText(ManageCredits.this, "You need atleast 5 credits to redeem.",
                            FancyToast.LENGTH_LONG, FancyToast.INFO, false);
                }
                else{
                    // With the switch on, every full group of five credits is redeemed; with it
                    // off, exactly one day is.
                    int days = redeemCredits(redeemAll.isChecked());

                    // Zero means the redemption failed and an error toast has already been shown,
                    // so no success toast follows.
                    if(days <= 0)
                        return;

                    toast = FancyToast.makeText(ManageCredits.this, String.valueOf(days) + " day credited.",
                            FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false);
                }
                toast.show();
            }
        });

        btnGetReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This only refreshes the display; addCredits clicks this button to reuse that
                // refresh.
                setRewardedInfo();
            }
        });
    }

    public void setRewardedInfo(){
        // Stays 0 when the key is missing, and 0 hides the message entirely.
        long unlockUpto = 0;
        constants.sharedPrefs = this.getSharedPreferences("GeneralSettings", Context.MODE_PRIVATE);
        if(constants.sharedPrefs.getAll().size() > 0 && constants.sharedPrefs.contains("unlock_upto"))
            unlockUpto = constants.sharedPrefs.getLong("unlock_upto", 0);

        if(unlockUpto > 0){
            Calendar timeHere = Calendar.getInstance();
            long timeNow = timeHere.getTimeInMillis();

            timeHere.setTimeInMillis(unlockUpto);
            // unlock_upto is an epoch time in milliseconds; a value later than now means ad-free
            // is still active, an earlier one means it has lapsed.
            if(unlockUpto > timeNow){
                unlockInfo.setText("You can enjoy adfree version till: " + dateFormatter.format(timeHere.getTime()));
                new TextViewStyleApplier(unlockInfo).apply(R.style.SuccessText);
            }
            else{
                unlockInfo.setText("Your adfree version expired on: " + dateFormatter.format(timeHere.getTime()) + "\nYou can earn and redeem credits to enjoy adfree.");
                new TextViewStyleApplier(unlockInfo).apply(R.style.ErrorText);
            }
            unlockInfo.setVisibility(View.VISIBLE);
        }
        else{
            unlockInfo.setText("");
            unlockInfo.setVisibility(View.GONE);
        }

        earnedCredits = Integer.parseInt(getRewardInfo());

        // The redeem controls appear for any positive count, even below five; the click handler
        // then explains the minimum.
        if(earnedCredits > 0){
            btnRedeem.setVisibility(View.VISIBLE);
            redeemAll.setVisibility(View.VISIBLE);
        }
        else{
            btnRedeem.setVisibility(View.GONE);
            redeemAll.setVisibility(View.GONE);
        }

        // Writes the bare number, replacing the "Total Credits:" text that addCredits sets just
        // before it clicks the refresh button.
        credits.setText(String.valueOf(earnedCredits));
    }

    /**
     * Adds to the in-memory count and stores it through the constants.sharedPrefs instance this
     * screen loaded last, without reading storage again first.
     */
    public static void addCredits(int amount){
        earnedCredits += amount;
        SharedPreferences.Editor editor = constants.sharedPrefs
                .edit();
        editor.putInt("credits", earnedCredits);
        editor.commit();
        credits.setText("Total Credits: " + earnedCredits);
        // The click runs setRewardedInfo, which reads the stored count again and redraws the
        // message and the redeem controls.
        btnGetReward.performClick();
    }

    private String getRewardInfo(){
        int credits = 0;
        constants.sharedPrefs = this.getSharedPreferences("GeneralSettings", Context.MODE_PRIVATE);
        if(constants.sharedPrefs.getAll().size() > 0 && constants.sharedPrefs.contains("credits"))
            credits = constants.sharedPrefs.getInt("credits", 0);

        return String.valueOf(credits);
    }

    /**
     * Returns the number of ad-free days granted, or 0 when nothing was redeemed.
     */
    private int redeemCredits(boolean isRedeemAll){
        int credited = 0;
        try{
            constants.sharedPrefs = this.getSharedPreferences("GeneralSettings", Context.MODE_PRIVATE);
            // The stored value wins over the in-memory count; if the key is missing, earnedCredits
            // keeps its current value.
            if(constants.sharedPrefs.getAll().size() > 0 && constants.sharedPrefs.contains("credits"))
                earnedCredits = constants.sharedPrefs.getInt("credits", 0);

            long unlockUpton = 0;
            if(constants.sharedPrefs.getAll().size() > 0 && constants.sharedPrefs.contains("unlock_upto"))
                unlockUpton= constants.sharedPrefs.getLong("unlock_upto", 0);

            if(earnedCredits < 5)
                return credited;
            UnlockAdfree adfree;
            SharedPreferences.Editor editor = constants.sharedPrefs
                    .edit();
            if(isRedeemAll){
                // Uses integer division: 12 credits give 2 days, and the modulo below leaves 2
                // credits.
                credited = earnedCredits / 5;
                adfree = new UnlockAdfree(credited, unlockUpton);

                // Both checks must pass before anything is written; on failure the credits and the
                // end time stay as stored.
                if(adfree.isUnlock() && adfree.getErrorCode() == 0){
                    earnedCredits %= 5;
                    editor.putInt("credits", earnedCredits);
                    editor.putLong("unlock_upto", adfree.getUnlockUpto());
                }
                else {
                    credited = 0;
                    showRedeemError(adfree);
                }
            }
            else{
                credited = 1;
                adfree = new UnlockAdfree(credited, unlockUpton);

                if(adfree.isUnlock() && adfree.getErrorCode() == 0){
                    // A single-day redemption costs exactly five credits, e.g. 12 becomes 7.
                    earnedCredits -= 5;
                    editor.putInt("credits", earnedCredits);
                    editor.putLong("unlock_upto", adfree.getUnlockUpto());
                }
                else {
                    credited = 0;
                    showRedeemError(adfree);
                }
            }
            // Commits whatever was put; after a failed unlock nothing was put, so the stored
            // values are unchanged before the display refresh.
            editor.commit();
            setRewardedInfo();
        }
        catch (Exception fe){
            FancyToast.makeText(ManageCredits.this, "Some error during redemption.",
                    FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
        }
        return credited;
    }

    private void showRedeemError(UnlockAdfree options){
        Toast toastToShow;
        // Codes 1 to 5 each map to one message; any other code shows nothing.
        switch (options.getErrorCode()){
            case 1:
                toastToShow = FancyToast.makeText(ManageCredits.this, "Unlock number of days not valid.",
                        FancyToast.LENGTH_LONG, FancyToast.ERROR, false);
                break;
            case 2:
                toastToShow = FancyToast.makeText(ManageCredits.this, "You can not unlock adfree in free version for more than 7 days at a time",
                        FancyToast.LENGTH_LONG, FancyToast.ERROR, false);
                break;
            case 3:
                toastToShow = FancyToast.makeText(ManageCredits.this, "You can not unlock adfree in free version beyond 7 days at a time",
                        FancyToast.LENGTH_LONG, FancyToast.ERROR, false);
                break;
            case 4:
                toastToShow = FancyToast.makeText(ManageCredits.this, "Your app already adfree beyond/upto requested period.",
                        FancyToast.LENGTH_LONG, FancyToast.ERROR, false);
                break;
            case 5:
                toastToShow = FancyToast.makeText(ManageCredits.this, "Required information not provided.",
                        FancyToast.LENGTH_LONG, FancyToast.ERROR, false);
                break;
            default:
                toastToShow = null;
                break;
        }

        if(toastToShow != null)
            toastToShow.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            // The Up arrow finishes this screen, returning to the screen that started it.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
