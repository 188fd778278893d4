package com.seldenor.viewmodel.adddetail;

import android.view.View;

import androidx.databinding.ObservableField;

/**
 * The add-detail screen's view model: the sibling counts its layout shows (decimal strings, "0"
 * until the member sets them) and the click handler every button of the layout calls, which
 * hands the view to the screen.
 */
public class AddDetailViewModel {

    /** The screen that acts on the clicks. */
    public interface AddDetailCallback {
        void setsiblingsdetail(View v);
    }

    public final ObservableField<String> MembrotherCount = new ObservableField<>("0");
    public final ObservableField<String> MemBrotherMarriedCount = new ObservableField<>("0");
    public final ObservableField<String> MemsisterCount = new ObservableField<>("0");
    public final ObservableField<String> MemsisterMarriedCount = new ObservableField<>("0");

    private AddDetailCallback callback;

    public void setAddDetailCallback(AddDetailCallback callback) {
        this.callback = callback;
    }

    public void AddDetailActions(View view) {
        if (callback != null) {
            callback.setsiblingsdetail(view);
        }
    }
}
