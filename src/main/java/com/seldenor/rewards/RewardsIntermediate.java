/*
 * Interim screen that offers the user a way into the rewards screen. On creation it lays the
 * window out under a transparent status bar. It fills the call-to-action with the reward points
 * stored in preferences and picks one of three main messages by the "RewardUserType" value, then
 * logs a "Served" analytics event. Tapping the claim layout replaces this screen with
 * RewardsActivity using a slide animation. Tapping continue simply closes it, and each tap logs
 * its own event.
 */
package com.seldenor.rewards;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.home.BaseActivity;

import app.prefs.PreferenceStore;
import app.util.UiHelper;

public class RewardsIntermediate extends BaseActivity implements View.OnClickListener {

	public TextView reward_main_content;
	public RelativeLayout rewards_claim_lay;
	public TextView rewards_claim_cta;
	public TextView continue_match;

	/**
	 * Sets or clears the given bits in the window's layout flags and writes the attributes back.
	 * For example, value true ORs bits into flags, and value false ANDs flags with ~bits; any
	 * exception is swallowed.
	 */
	public static void setWindowFlag(Activity activity, final int bits, boolean value) {
		try {
			Window win = activity.getWindow();
			WindowManager.LayoutParams winParams = win.getAttributes();
			if (value) {
				winParams.flags |= bits;
			} else {
				winParams.flags &= ~bits;
			}
			win.setAttributes(winParams);
		} catch (Exception ex) {

		}
	}
	private void statusbartransparent() {
		try {
			// Only API 19 and 20 use the translucent status flag, since they cannot color the
			// status bar directly.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				// Lets the content draw under the status bar, with stable insets, from API 19 up.
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// From API 21 the translucent flag must be cleared, or the transparent status bar
				// color set next would not show.
				setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
				getWindow().setStatusBarColor(Color.TRANSPARENT);
			}
		} catch (Exception e){

		}
	}

	@Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rewards_claim_lay:
                Intent in = new Intent(RewardsIntermediate.this, RewardsActivity.class);
                // Finishing before starting removes this screen from the back stack, so Back from
                // RewardsActivity does not return here.
                finish();
                startActivity(in);
                // Called right after startActivity so the slide animation applies to this
                // transition.
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                AnalyticsManager.sendEvent("MatrimonyRewardSource", "rewardintermediate", "getmyrewardpoints-click");
                break;

            case R.id.continue_match:
                finish();
                AnalyticsManager.sendEvent("MatrimonyRewardSource", "rewardintermediate", "continuematches");
                break;

            default:
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_intermediate);
		statusbartransparent();

        reward_main_content = (TextView) findViewById(R.id.reward_main_content);
        continue_match = (TextView) findViewById(R.id.continue_match);


        rewards_claim_lay = (RelativeLayout) findViewById(R.id.rewards_claim_lay);
        rewards_claim_cta = (TextView) findViewById(R.id.rewards_claim_cta);


        continue_match = (TextView) findViewById(R.id.continue_match);
        continue_match.setOnClickListener(this);
        rewards_claim_lay.setOnClickListener(this);

        PreferenceStore prefs = new PreferenceStore();
        // Falls back to an empty string, which still formats into the call-to-action text below.
        String rewardsPoint = (String) prefs.get("RewardPoints", "");
        String rewardsMatchscreencount = (String) UiHelper.buildParam("RewardUserType", (Object) "");

        if (rewardsPoint != null)
            rewards_claim_cta.setText(getResources().getString(R.string.rewards_get_my_reward_points, rewardsPoint));


        // Only the exact, case-sensitive values "B" and "C" pick their variants; null, empty or
        // any other value shows the A message.
        if ((rewardsMatchscreencount != null) && (!rewardsMatchscreencount.equals("")) && (rewardsMatchscreencount.equals("B"))) {
            UiHelper.setTextColorRes(RewardsIntermediate.this, R.string.rewards_get_my_reward_user_b, reward_main_content);

        } else if ((rewardsMatchscreencount != null) && (!rewardsMatchscreencount.equals("")) && (rewardsMatchscreencount.equals("C"))) {
            UiHelper.setTextColorRes(RewardsIntermediate.this, R.string.rewards_get_my_reward_user_c, reward_main_content);

        } else {
            UiHelper.setTextColorRes(RewardsIntermediate.this, R.string.rewards_get_my_reward_user_a, reward_main_content);

        }
        AnalyticsManager.sendEvent("MatrimonyRewardSource", "rewardintermediate", "Served");
    }
}
