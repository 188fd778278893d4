package com.seldenor.viewmodel.privacy;

import androidx.databinding.BaseObservable;

import com.seldenor.databinding.PrivacyTabFragmentBinding;

/**
 * View model of the privacy screens: the save button of a privacy tab hands the click to the
 * tab that owns it (PrivacyTabCallback), which submits the row the member chose.
 */
public class PrivacyTabViewModel extends BaseObservable {

    public interface PrivacyTabCallback {
        void onSaveClick();
    }

    public PrivacyTabCallback mPrivacyTabCallback;
    public PrivacyTabFragmentBinding mBinding;

    public PrivacyTabViewModel(PrivacyTabCallback callback, PrivacyTabFragmentBinding binding) {
        this.mPrivacyTabCallback = callback;
        this.mBinding = binding;
    }

    public void setPrivacyTabCallback(PrivacyTabCallback callback) {
        this.mPrivacyTabCallback = callback;
    }

    public void onSaveClick() {
        if (mPrivacyTabCallback != null)
            mPrivacyTabCallback.onSaveClick();
    }
}
