/*
 * Gives typed access to the inflated dash_empty_slot layout, which exposes no views by id. The
 * static inflate and bind calls go through the data-binding library with the default component.
 * Each call casts the library's result to this type, which assumes the library built a binding of
 * this class for the layout id.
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
 * Holds the views of R.layout.dash_empty_slot that have ids (the dashboard's SnapAdapter / SnapRowAdapter
 * bind them). Written in the shape the data-binding compiler gives.
 */
public abstract class DashEmptySlotBinding extends ViewDataBinding {

    /**
     * Passes the component, root view and observed-field count straight to ViewDataBinding; the
     * concrete subclass passes a count of zero.
     */
    public DashEmptySlotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DashEmptySlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params and the new view is not
        // added to it; the caller attaches it.
        return (DashEmptySlotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dash_empty_slot, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DashEmptySlotBinding bind(@NonNull View view) {
        // The view must be the root of a dash_empty_slot layout; the library maps it into a new
        // binding and the cast assumes that binding is of this type.
        return (DashEmptySlotBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dash_empty_slot);
    }
}
