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
 * The binding of R.layout.dash_slot3 that the app's DataBinderMapperImpl names; no code reads its views. Written in
 * the shape the data-binding compiler gives.
 */
public abstract class DashSlot3Binding extends ViewDataBinding {

    public DashSlot3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DashSlot3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (DashSlot3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.dash_slot3, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DashSlot3Binding bind(@NonNull View view) {
        return (DashSlot3Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dash_slot3);
    }
}
