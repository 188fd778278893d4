package com.seldenor.viewmodel.confirmei;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldenor.R;
import com.seldenor.databinding.ConfirmeiPopupBinding;
import com.seldenor.home.BaseActivity;

import app.prefs.PreferenceStore;

/**
 * Asks the member to confirm an interest (Constants.openConfirmEIpoup): the member's photo
 * (blurred when "blur_value" is "1"), name and details line. The box to let the member see one's
 * own photo shows only when that photo is protected.
 */
public class ConfirmEIPopupActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfirmeiPopupBinding binding = DataBindingUtil.setContentView(this, R.layout.confirmei_popup);
        binding.setViewmodel(new ConfirmEIPopupViewModel(this, binding.photoAllow, binding.popupBtnYes,
                getIntent().getStringExtra("Member_Name"), getIntent().getStringExtra("BasicDetails")));
        String ownPhotoProtected = (String) new PreferenceStore("RememberPassword").get("Mem_Photo_protected", "N");
        binding.photoAllow.setVisibility("Y".equalsIgnoreCase(ownPhotoProtected) ? View.VISIBLE : View.GONE);
        String photo = getIntent().getStringExtra("PhotoUrl");
        if (photo != null && !photo.isEmpty()) {
            RequestOptions options = new RequestOptions();
            if ("1".equals(getIntent().getStringExtra("blur_value"))) {
                // a protected photo: loaded at a tiny size, it shows only as a blur when scaled up
                options = options.override(12, 12);
            }
            Glide.with(this).load(photo).apply(options).into(binding.popupCommImage);
        }
        setResult(1379);
        binding.executePendingBindings();
    }
}
