/*
 * Gives typed access to six views of dash_viewed_my_profile: a card, a profile image, a linear
 * layout and three text views. The concrete subclass supplies them to the constructor, which
 * stores them in final fields. The static inflate and bind calls go through the data-binding
 * library with the default component and cast its result back to this type.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Holds the views of R.layout.dash_viewed_my_profile that have ids (the dashboard's SnapAdapter / SnapRowAdapter
 * bind them). Written in the shape the data-binding compiler gives.
 */
public abstract class DashViewedMyProfileBinding extends ViewDataBinding {

    /**
     * Mapped slots 1 to 6 follow these fields in order, from cvProfile at 1 to viewAll at 6.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cvProfile;

    @NonNull
    public final android.widget.ImageView ivProfilePic;

    @NonNull
    public final android.widget.LinearLayout toolbarBg;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvProfDetails;

    @NonNull
    public final android.widget.TextView viewAll;

    /**
     * Parameter order must line up with the casts in the concrete subclass; three parameters share
     * the TextView type, so swapping them there would still compile.
     */
    public DashViewedMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cvProfile, android.widget.ImageView ivProfilePic, android.widget.LinearLayout toolbarBg, android.widget.TextView tvName, android.widget.TextView tvProfDetails, android.widget.TextView viewAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvProfile = cvProfile;
        this.ivProfilePic = ivProfilePic;
        this.toolbarBg = toolbarBg;
        this.tvName = tvName;
        this.tvProfDetails = tvProfDetails;
        this.viewAll = viewAll;
    }

    @NonNull
    public static DashViewedMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal builds the view and its binding together for this layout id.
        return (DashViewedMyProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dash_viewed_my_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DashViewedMyProfileBinding bind(@NonNull View view) {
        // The cast assumes the library made a binding of this type for a dash_viewed_my_profile
        // root.
        return (DashViewedMyProfileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dash_viewed_my_profile);
    }
}
