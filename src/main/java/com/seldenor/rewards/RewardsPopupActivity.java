/*
 * Popup that shows the outcome of a reward claim. It reads the "APIResults" JSON from the
 * "REWARDRESPONSEDATA" bundle, parses it into a RewardsResponse and shows its MESSAGE. REWARDID
 * decides what both the call-to-action and Back do. Ids 1 and 2 restart the app at SplashScreen in
 * a fresh task. Any other id, including 0 when parsing never set it, returns result code 2 to the
 * caller with the original bundle and a "BACKPRESSED" extra of "1" for Back or "0" for the
 * call-to-action.
 */
package com.seldenor.rewards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.login.SplashScreen;

import app.api.ApiClient;

import app.model.RewardsResponse;

public class RewardsPopupActivity extends BaseActivity implements View.OnClickListener {

    public TextView success_content;
    public TextView success_pop_cta;
    public Bundle bundle_data;
    public RelativeLayout success_pop_cta_lay;
    public TextView continue_view_matches;

    public String Result;
    public String success_msg;
    /**
     * Stays 0 when no result is parsed, which sends both exits down the return-result path.
     */
    public int rewardid;

    @Override
    public void onBackPressed() {
        if (rewardid == 1 || rewardid == 2) {
            Intent inA = new Intent(RewardsPopupActivity.this, SplashScreen.class);
            // Clear-task together with new-task empties the existing task, so SplashScreen starts
            // as its only activity.
            inA.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            inA.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            inA.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(inA);
        } else {
            Intent intent_data = new Intent();
            // The received bundle is passed back unchanged along with a marker telling the caller
            // this exit came from Back.
            intent_data.putExtra("REWARDRESPONSEDATA", bundle_data);
            intent_data.putExtra("BACKPRESSED", "1");
            setResult(2, intent_data);
            finish();
        }

    }

    @Override
    public void onClick(View v) {

        try {
            switch (v.getId()) {

                case R.id.success_pop_cta_lay:
                    if (rewardid == 1 || rewardid == 2) {
                        Intent inA = new Intent(RewardsPopupActivity.this, SplashScreen.class);
                        inA.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        inA.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        inA.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(inA);
                    } else {
                        Intent intent_data = new Intent();
                        intent_data.putExtra("REWARDRESPONSEDATA", bundle_data);
                        intent_data.putExtra("BACKPRESSED", "0");
                        setResult(2, intent_data);
                        finish();
                    }

                    break;

                case R.id.continue_view_matches:

                    // Finishes and then starts HomeScreen in a cleared new task, so nothing
                    // earlier stays behind it.
                    finish();
                    Intent rewards = new Intent(RewardsPopupActivity.this, HomeScreen.class);
                    rewards.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    rewards.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(rewards);

                    break;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_popup);

        success_content = (TextView) findViewById(R.id.success_content);
        success_pop_cta = (TextView) findViewById(R.id.success_pop_cta);
        success_pop_cta_lay = (RelativeLayout) findViewById(R.id.success_pop_cta_lay);
        continue_view_matches = (TextView) findViewById(R.id.continue_view_matches);
        success_pop_cta_lay.setOnClickListener(this);
        continue_view_matches.setOnClickListener(this);
        // Hidden from creation, so this screen offers only the call-to-action layout unless the
        // view is made visible again.
        continue_view_matches.setVisibility(View.GONE);

        try {

            if (getIntent() != null) {
                bundle_data = getIntent().getBundleExtra("REWARDRESPONSEDATA");
                // If the extra is absent this throws, the catch skips the rest, and the layout's
                // default contents stay on screen.
                Result = bundle_data.getString("APIResults");
            }

            if (Result != null) {

                RewardsResponse mDash = ApiClient.getInstance().getGson().fromJson(Result, RewardsResponse.class);

                // A non-numeric REWARDID throws here, which skips setting the message and
                // call-to-action text and leaves rewardid at 0.
                rewardid = Integer.parseInt(mDash.REWARDID);
                success_msg = mDash.MESSAGE;
                success_content.setText(success_msg);

                success_pop_cta_lay.setVisibility(View.VISIBLE);
                success_content.setVisibility(View.VISIBLE);

                // The call-to-action label matches the exit it leads to: ids 1 and 2 show the
                // matches label, other ids show the voucher label.
                if (rewardid == 1 || rewardid == 2) {
                    success_pop_cta.setText(getResources().getString(R.string.rewards_view_your_matches));
                } else {
                    success_pop_cta.setText(getResources().getString(R.string.rewards_discount_voucher));
                }

            }
        } catch (Exception e) {

        }
    }
}
