/*
 * Shows the user's earned credits and ad-free expiry from the "GeneralSettings" preferences, and
 * lets them trade credits for ad-free days. onCreate binds the views and calls setRewardedInfo,
 * which reads "unlock_upto" and "credits" and shows or hides the redeem button and switch. The
 * redeem button calls redeemCredits, which asks UnlockAdfree for a new expiry, writes the reduced
 * credits and the expiry back, and calls setRewardedInfo again to refresh the screen. The
 * currentCredits field is shared: both methods overwrite it, and the click handler checks it
 * before redeeming.
 */
package com.valmetro.choghadiya;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TextViewStyleApplier;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valmetro.choghadiya.classes.AdMob;
import com.valmetro.choghadiya.classes.UnlockAdfree;
import com.valmetro.choghadiya.classes.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class settings extends AppCompatActivity {
    public AdMob adMob;
    private Utils utils = new Utils(this);
    public SharedPreferences sharedPrefs;
    private Toolbar toolbar;
    private Button btnViewRewarded,btnGetReward,btnRedeem;
    private Switch  redeemAll;
    private TextView credits,unlockInfo;
    /**
     * Last credit count read from preferences; the redeem click handler trusts it, so it only
     * stays current while setRewardedInfo runs after every change.
     */
    private int currentCredits = 0;
    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss");

    /**
     * Must run after onCreate has bound unlockInfo, btnRedeem, redeemAll and credits, since it
     * writes to all of them. A stored expiry of 0 (or no key) hides the info line; a future expiry
     * gets success styling, a past one gets the expired message in error styling.
     */
    public void setRewardedInfo() {
        long unlockUpto = 0;
        sharedPrefs = getSharedPreferences("GeneralSettings", MODE_PRIVATE);
        if (sharedPrefs.getAll().size() > 0 && sharedPrefs.contains("unlock_upto")) {
            unlockUpto = sharedPrefs.getLong("unlock_upto", 0);
        }
        if(unlockUpto>0){
            Calendar calendar = Calendar.getInstance();
            long currentMillis = calendar.getTimeInMillis();
            calendar.setTimeInMillis(unlockUpto);
            // currentMillis was taken before the calendar was moved to unlockUpto, so this
            // compares the expiry against the present moment.
            if(unlockUpto>currentMillis) {
                unlockInfo.setText("You can enjoy adfree version till: " + dateFormatter.format(calendar.getTime()));
                // apply the text style to the info view
                new TextViewStyleApplier(unlockInfo).apply(R.style.SuccessText);
            } else {
                unlockInfo.setText("Your adfree version expired on: " + dateFormatter.format(calendar.getTime())+"\nYou can earn and redeem credits to enjoy adfree.");
                new TextViewStyleApplier(unlockInfo).apply(R.style.ErrorText);
            }
            unlockInfo.setVisibility(View.VISIBLE);
        } else {
            unlockInfo.setText("");
            unlockInfo.setVisibility(View.GONE);
        }
        // getRewardInfo returns the count as a decimal string, parsed back here; with no stored
        // "credits" it gives 0, which hides both redeem controls.
        currentCredits = Integer.parseInt(getRewardInfo());
        if(currentCredits>0){
            btnRedeem.setVisibility(View.VISIBLE);
            redeemAll.setVisibility(View.VISIBLE);

        } else {
            btnRedeem.setVisibility(View.GONE);
            redeemAll.setVisibility((View.GONE));
        }
        credits.setText(String.valueOf(currentCredits));
    }

    /**
     * Returns "0" when the preferences file is empty or has no "credits" key.
     */
    private String getRewardInfo(){
        int currentCredits = 0;
        sharedPrefs = getSharedPreferences("GeneralSettings", MODE_PRIVATE);
        if (sharedPrefs.getAll().size() > 0 && sharedPrefs.contains("credits")) {
            currentCredits = sharedPrefs.getInt("credits", 0);
        }
        return String.valueOf(currentCredits);
    }

    /**
     * Adds num whole days to whichever is later, the given timestamp or now; num outside 1 to 6
     * returns the timestamp unchanged. Example: num 2 with a past timestamp gives now plus
     * 172,800,000 ms.
     */
    private long getUnlockProUptoInMillis(int num,long currentTiemStamp){
        long timeInMillis = currentTiemStamp;
        long millisInDay=86400000;
        if(num>0&&num<7){
            long unlockInMillis = num*millisInDay;
            Calendar cal = Calendar.getInstance();
            if(timeInMillis>cal.getTimeInMillis()){
                timeInMillis+=unlockInMillis;
            } else {
                timeInMillis=cal.getTimeInMillis()+unlockInMillis;
            }
        }
        return timeInMillis;
    }

    /**
     * Five credits buy one day. With redeemAll every whole block of five is spent (13 credits
     * gives 2 days, 3 left); otherwise exactly one day (13 becomes 8). Returns the days granted,
     * or 0 when credits are below 5, when UnlockAdfree refuses, or on an exception.
     */
    private int redeemCredits(boolean redeemAll){
        int adfreeDays= 0 ;
        try {
            long unlockUpto = 0;
            sharedPrefs = getSharedPreferences("GeneralSettings", MODE_PRIVATE);
            if (sharedPrefs.getAll().size() > 0 && sharedPrefs.contains("credits")) {
                currentCredits = sharedPrefs.getInt("credits", 0);
            }
            if (sharedPrefs.getAll().size() > 0 && sharedPrefs.contains("unlock_upto")) {
                unlockUpto = sharedPrefs.getLong("unlock_upto", 0);
            }
            // Below 5 credits nothing is written and the screen is not refreshed.
            if(currentCredits>=5) {
                SharedPreferences.Editor editor = sharedPrefs.edit();
                if (redeemAll){
                    adfreeDays = currentCredits / 5;
                    UnlockAdfree unlockAdfree=new UnlockAdfree(adfreeDays,unlockUpto);
                    // Only a successful unlock puts new values; on refusal the editor commits with
                    // no changes, so stored credits and expiry stay as they were.
                    if(unlockAdfree.isUnlock()&&unlockAdfree.getErrorCode()==0){
                        currentCredits=currentCredits%5;
                        editor.putInt("credits",currentCredits);
                        editor.putLong("unlock_upto",unlockAdfree.getUnlockUpto());
                    } else {
                        adfreeDays=0;
                        showRedeemError(unlockAdfree);
                    }
                } else {
                    adfreeDays=1;
                    UnlockAdfree unlockAdfree=new UnlockAdfree(1,unlockUpto);
                    if(unlockAdfree.isUnlock()&&unlockAdfree.getErrorCode()==0){
                        currentCredits=currentCredits - 5;
                        editor.putInt("credits",currentCredits);
                        editor.putLong("unlock_upto",unlockAdfree.getUnlockUpto());
                    } else {
                        adfreeDays=0;
                        showRedeemError(unlockAdfree);
                    }
                }
                // commit writes synchronously, so setRewardedInfo on the next line reads the new
                // credits and expiry.
                editor.commit();
                setRewardedInfo();
            }
        } catch (Exception e){
            Toast.makeText(this,"Some error during redemption.",Toast.LENGTH_LONG).show();
        }
        return adfreeDays;
    }
    /**
     * Turns UnlockAdfree's error code into toast text; code 0 and any code not listed leave the
     * message empty, so no toast appears.
     */
    private void showRedeemError(UnlockAdfree unlockAdfree){
        String message="";
        switch (unlockAdfree.getErrorCode()){
            case 0: // success
                break;
            case 1: //unlock number of days not valid
                message = "Unlock number of days not valid.";
                break;
            case 2:
                message = "You can not unlock adfree in free version for more than 7 days at a time";
                break;
            case 3:
                message = "You can not unlock adfree in free version beyond 7 days at a time";
                break;
            case 4: // your app already unlocked for unlocking number of days
                message = "Your app already adfree beyond/upto requested period.";
                break;
            case 5: // required information not provided
                message = "Required information not provided.";
                break;
        }
        if(!message.equals("")) {
            Toast.makeText(this,message,Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window setup happens before setContentView; requestFeature after content is set makes
        // Android throw.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_settings);

        toolbar =  (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        setTitle("");
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Choghadiya Settings");

        btnViewRewarded=(Button) findViewById(R.id.btnViewRewarded);
        btnGetReward=(Button) findViewById(R.id.btnGetReward);
        btnViewRewarded.setVisibility(View.GONE);

        btnRedeem=(Button)findViewById(R.id.btnRedeem);
        redeemAll=(Switch)findViewById(R.id.redeemAll);
        credits=(TextView) findViewById(R.id.credits);
        unlockInfo=(TextView) findViewById(R.id.unlockInfo);
        // Fills the screen only once every view it touches has been found above.
        setRewardedInfo();

        btnViewRewarded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        btnGetReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only re-reads the stored credits and expiry and redraws them.
                setRewardedInfo();
            }
        });

        btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the cached count from the last refresh; redeemCredits re-reads the stored
                // count itself before spending.
                if(currentCredits<5) {
                    Toast.makeText(settings.this, "You need atleast 5 credits to redeem.", Toast.LENGTH_LONG).show();
                } else {
                    int adFreeDays = redeemCredits(redeemAll.isChecked());
                    // Zero means nothing was granted, and any error toast was already shown inside
                    // redeemCredits.
                    if(adFreeDays>0) {
                        Toast.makeText(settings.this, String.valueOf(adFreeDays) + " day credited.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
}
