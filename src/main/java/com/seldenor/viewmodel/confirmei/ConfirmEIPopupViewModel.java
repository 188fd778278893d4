package com.seldenor.viewmodel.confirmei;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ObservableField;


/**
 * The confirm-interest popup's state: the member's name and details line it shows, and what its
 * two buttons do. "Yes" closes it with 1377 and "Photo_allow" ("1" when the box to let the member
 * see one's protected photo is ticked), the other button with 1379 (skipped).
 */
public class ConfirmEIPopupViewModel {

    public final ObservableField<String> profileName = new ObservableField<>();
    public final ObservableField<String> profileDetails = new ObservableField<>();

    private final Activity activity;
    private final CheckBox photoAllow;
    private final View yes;

    public ConfirmEIPopupViewModel(Activity activity, CheckBox photoAllow, View yes, String name, String details) {
        this.activity = activity;
        this.photoAllow = photoAllow;
        this.yes = yes;
        profileName.set(name);
        profileDetails.set(details);
    }

    public void PopupActions(View view) {
        Intent result = new Intent();
        if (view == yes) {
            result.putExtra("Photo_allow", photoAllow.getVisibility() == View.VISIBLE && photoAllow.isChecked() ? "1" : "0");
            activity.setResult(1377, result);
        } else {
            activity.setResult(1379, result);
        }
        activity.finish();
    }
}
