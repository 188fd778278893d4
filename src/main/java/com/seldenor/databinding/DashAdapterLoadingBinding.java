/*
 * Gives typed access to the dashboard loading row's only id-bearing view, an AnimatedDotsView, and
 * offers two ways to obtain the binding. inflate creates the layout and its binding together,
 * while bind attaches a binding to a view that already exists.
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
 * Holds the views of R.layout.dash_adapter_loading that have ids (the dashboard's SnapAdapter / SnapRowAdapter
 * bind them). Written in the shape the data-binding compiler gives.
 */
public abstract class DashAdapterLoadingBinding extends ViewDataBinding {

    @NonNull
    public final com.seldenor.dashboard.loadingdots.AnimatedDotsView adv1;

    public DashAdapterLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.seldenor.dashboard.loadingdots.AnimatedDotsView adv1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adv1 = adv1;
    }

    @NonNull
    public static DashAdapterLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (DashAdapterLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dash_adapter_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DashAdapterLoadingBinding bind(@NonNull View view) {
        // Both factories use the default component and cast the library's result, and the cast
        // assumes the view was inflated from dash_adapter_loading.
        return (DashAdapterLoadingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dash_adapter_loading);
    }
}
