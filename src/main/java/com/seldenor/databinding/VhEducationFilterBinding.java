/*
 * A typed handle on the vh_education_filter layout that declares no view fields or variables, so
 * the inflated view is reached through getRoot().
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
 * The binding of R.layout.vh_education_filter that the app's DataBinderMapperImpl names; no code reads its views. Written in
 * the shape the data-binding compiler gives.
 */
public abstract class VhEducationFilterBinding extends ViewDataBinding {

    /**
     * _localFieldCount is passed straight through to ViewDataBinding; the subclass gives 0.
     */
    public VhEducationFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VhEducationFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates vh_education_filter with the default DataBindingComponent. attachToRoot follows
        // LayoutInflater's rules, so with false the caller adds getRoot() to a parent.
        return (VhEducationFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vh_education_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhEducationFilterBinding bind(@NonNull View view) {
        // Wraps an already inflated view, which is expected to be the root of vh_education_filter
        // because that layout id is passed.
        return (VhEducationFilterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vh_education_filter);
    }
}
