/*
 * Shows the device-specific steps a user must follow to enable phone-related settings for this
 * app. On Oppo and Vivo devices, detected by Build.MANUFACTURER, the step texts from the layout
 * are replaced with brand-specific resources; other devices keep the layout's defaults. The
 * toolbar home button and the back key both return through the same back path, which ends with a
 * left-slide transition.
 */
package com.seldenor;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityPhonePermissionBinding;
import com.seldenor.home.BaseActivity;

import app.util.UiHelper;
import androidx.databinding.DataBindingUtil;

public class PhonePermissionStepsActivity extends BaseActivity {
    public ActivityPhonePermissionBinding mBinding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityPhonePermissionBinding) DataBindingUtil.setContentView(this,R.layout.activity_phone_permission);
        setToolbarTitle(getString(R.string.phone_permission));

        // The two header lines insert the app name into their format strings, so they read the
        // same on every device.
        mBinding.useFollowSteps.setText(getResources().getString(R.string.use_following_steps,getResources().getString(R.string.app_name)));
        mBinding.needToEnable.setText(getResources().getString(R.string.you_need_to_enable,getResources().getString(R.string.app_name)));


        if("oppo".equalsIgnoreCase(Build.MANUFACTURER)){
            UiHelper.setTextFromActivityResource(this, R.string.oppo_no1,mBinding.powerNo1Txt);
            UiHelper.setTextFromActivityResource(this, R.string.oppo_no2,mBinding.powerNo2Txt);
            // Steps that embed the app name are formatted and passed through
            // Constants.fromAppHtml, so that their markup renders. Plain steps are set straight
            // from resources.
            mBinding.powerNo3Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.oppo_no3,getResources().getString(R.string.app_name))));
            UiHelper.setTextFromActivityResource(this, R.string.oppo_no4,mBinding.powerNo4Txt);


            UiHelper.setTextFromActivityResource(this, R.string.oppo_auto_no1,mBinding.autoNo1Txt);
            UiHelper.setTextFromActivityResource(this, R.string.oppo_auto_no2,mBinding.autoNo2Txt);
            UiHelper.setTextFromActivityResource(this, R.string.oppo_auto_no3,mBinding.autoNo3Txt);
            mBinding.autoNo4Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.oppo_auto_no4,getResources().getString(R.string.app_name))));

        }
        if("vivo".equalsIgnoreCase(Build.MANUFACTURER)){
            UiHelper.setTextFromActivityResource(this, R.string.vivo_no1,mBinding.powerNo1Txt);
            UiHelper.setTextFromActivityResource(this, R.string.vivo_no2,mBinding.powerNo2Txt);
            UiHelper.setTextFromActivityResource(this, R.string.vivo_no3,mBinding.powerNo3Txt);
            mBinding.powerNo4Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.vivo_no4,getResources().getString(R.string.app_name))));


            UiHelper.setTextFromActivityResource(this, R.string.vivo_auto_no1,mBinding.autoNo1Txt);
            UiHelper.setTextFromActivityResource(this, R.string.vivo_auto_no2,mBinding.autoNo2Txt);
            UiHelper.setTextFromActivityResource(this, R.string.vivo_auto_no3,mBinding.autoNo3Txt);
            UiHelper.setTextFromActivityResource(this, R.string.vivo_auto_no4,mBinding.autoNo4Txt);

            // Only the Vivo sequence has a fifth auto-start step, so this view is made visible
            // only in this branch.
            mBinding.autoNo5Txt.setVisibility(View.VISIBLE);
            mBinding.autoNo5Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.vivo_auto_no5,getResources().getString(R.string.app_name))));

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // The home arrow reuses onBackPressed so that it closes with the same slide
                // animation. The item is then still passed to super, whose return value is used.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide transition is set right after finish so that it replaces the default exit
        // animation.
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);

    }


}
