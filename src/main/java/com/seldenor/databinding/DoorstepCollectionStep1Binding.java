/*
 * Typed binding for doorstep_collection_step1 with no view fields. It only offers the static
 * inflate and bind entry points, which both use the library's default component and cast the
 * result to this type.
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
 * The binding of R.layout.doorstep_collection_step1 that the app's DataBinderMapperImpl names; no code reads its views. Written in
 * the shape the data-binding compiler gives.
 */
public abstract class DoorstepCollectionStep1Binding extends ViewDataBinding {

    /**
     * Forwards to ViewDataBinding; the concrete subclass passes zero observed fields.
     */
    public DoorstepCollectionStep1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DoorstepCollectionStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is also added to root.
        return (DoorstepCollectionStep1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.doorstep_collection_step1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DoorstepCollectionStep1Binding bind(@NonNull View view) {
        return (DoorstepCollectionStep1Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.doorstep_collection_step1);
    }
}
