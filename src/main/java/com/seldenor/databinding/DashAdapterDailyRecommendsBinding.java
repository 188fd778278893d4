/*
 * Exposes the six views of R.layout.dash_adapter_daily_recommends as final typed fields and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the
 * concrete binding and fill these fields through the constructor. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public abstract class DashAdapterDailyRecommendsBinding extends ViewDataBinding {
    /**
     * cvProfile is the layout's root view, taken from slot 0 of the mapped bindings array; the
     * other fields are child views found by id.
     */
    @NonNull
    public final CardView cvProfile;

    @NonNull
    public final ImageView ivProfilePic;

    @NonNull
    public final FrameLayout toolbarBg;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvProfDetails;

    @NonNull
    public final TextView viewAll;

    /**
     * The concrete binding calls this after mapping the view tree, so every view argument must
     * already be non-null to honour the NonNull fields; _localFieldCount tells the base class how
     * many observable fields to track.
     */
    public DashAdapterDailyRecommendsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView cvProfile, ImageView ivProfilePic, FrameLayout toolbarBg,
            TextView tvName, TextView tvProfDetails, TextView viewAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvProfile = cvProfile;
        this.ivProfilePic = ivProfilePic;
        this.toolbarBg = toolbarBg;
        this.tvName = tvName;
        this.tvProfDetails = tvProfDetails;
        this.viewAll = viewAll;
    }

    @NonNull
    public static DashAdapterDailyRecommendsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the returned root stands alone until the caller adds it
        // to a ViewGroup.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DashAdapterDailyRecommendsBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params for the new root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DashAdapterDailyRecommendsBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object bindingComponent) {
        return (DashAdapterDailyRecommendsBinding)ViewDataBinding.inflateInternal(
                inflater,
                R.layout.dash_adapter_daily_recommends,
                null,
                false,
                bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DashAdapterDailyRecommendsBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable Object _bindingComponent) {
        return (DashAdapterDailyRecommendsBinding)ViewDataBinding.inflateInternal(
                inflater,
                R.layout.dash_adapter_daily_recommends,
                root,
                attachToRoot,
                _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DashAdapterDailyRecommendsBinding bind(@NonNull View view,
                                                         @Nullable Object bindingComponent) {
        // Wraps a view already inflated from R.layout.dash_adapter_daily_recommends instead of
        // creating new views; the cast relies on the view coming from that layout.
        return (DashAdapterDailyRecommendsBinding)bind(bindingComponent, view, R.layout.dash_adapter_daily_recommends);
    }

    @NonNull
    public static DashAdapterDailyRecommendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
