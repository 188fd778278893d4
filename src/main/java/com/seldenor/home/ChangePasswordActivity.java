/*
 * Binds the layout, gives the binding to a new view model and asks it to send an OTP at once, so
 * the code goes out as soon as the screen opens.
 */
package com.seldenor.home;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.seldenor.R;
import com.seldenor.databinding.ActivityChangepasswordBinding;
import com.seldenor.viewmodel.changepassword.ChangePasswordViewModel;

/** Change password, from the account section of settings; the view model does the work. */
public class ChangePasswordActivity extends BaseActivity {
    public ActivityChangepasswordBinding mBinding;
    public ChangePasswordViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_changepassword);
        mViewModel = new ChangePasswordViewModel(this, mBinding);
        mBinding.setViewModel(mViewModel);
        // Runs on every creation, including after a rotation, since savedInstanceState is never
        // checked.
        mViewModel.sendOtp();
    }
}
