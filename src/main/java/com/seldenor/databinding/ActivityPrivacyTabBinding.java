/*
 * Holds the TabLayout, toolbar and ViewPager of the privacy tab layout, plus one nullable
 * PrivacyTabViewModel. That is the same view model type the phone-permission binding takes.
 * inflate and bind both go through the data-binding library for R.layout.activity_privacy_tab.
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

/** Views of R.layout.activity_privacy_tab with ids or bindings, and its variables; in the shape the data-binding compiler gives. */
public abstract class ActivityPrivacyTabBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;

    /**
     * A plain View, so toolbar methods need a cast before they can be called.
     */
    @NonNull
    public final android.view.View toolbar;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;

    /**
     * Stays null until the subclass's setViewModel assigns it; getViewModel returns this field
     * directly, with no copy.
     */
    @Nullable
    public com.seldenor.viewmodel.privacy.PrivacyTabViewModel mViewModel;

    protected ActivityPrivacyTabBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabs, android.view.View toolbar, androidx.viewpager.widget.ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    public abstract void setViewModel(@Nullable com.seldenor.viewmodel.privacy.PrivacyTabViewModel viewModel);

    @Nullable
    public com.seldenor.viewmodel.privacy.PrivacyTabViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPrivacyTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_privacy_tab, root, attachToRoot);
    }

    @NonNull
    public static ActivityPrivacyTabBinding bind(@NonNull View view) {
        // A null binding component means no DataBindingComponent is supplied. The cast only holds
        // if the view tree was inflated from this layout.
        return (ActivityPrivacyTabBinding) bind(null, view, R.layout.activity_privacy_tab);
    }
}
