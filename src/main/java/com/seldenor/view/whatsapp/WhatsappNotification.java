/*
 * Binds activity_whatsapp_notification to a WhatsappViewModel that holds both the activity and the
 * binding. It starts with the new-number and OTP sections hidden and leaves the rest to the view
 * model.
 */
package com.seldenor.view.whatsapp;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.seldenor.R;
import com.seldenor.databinding.ActivityWhatsappNotificationBinding;
import com.seldenor.home.BaseActivity;
import com.seldenor.viewmodel.whatsapp.WhatsappViewModel;

/** Opt in to WhatsApp alerts (from the dashboard's WhatsApp card); the view model does the work. */
public class WhatsappNotification extends BaseActivity {
    public ActivityWhatsappNotificationBinding mBinding;
    public WhatsappViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_whatsapp_notification);
        // Built before setViewModel so the layout's bindings have their target from the first
        // pass.
        mViewModel = new WhatsappViewModel(this, mBinding);
        mBinding.setViewModel(mViewModel);
        // Both sections start hidden; only the view model, which holds the binding, can show them
        // later.
        mBinding.newNoLayout.setVisibility(View.GONE);
        mBinding.otpLayout.setVisibility(View.GONE);
    }
}
