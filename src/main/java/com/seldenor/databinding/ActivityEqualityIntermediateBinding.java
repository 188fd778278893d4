/*
 * Abstract binding with no view fields and no variables. Its static inflate and bind both pass
 * DataBindingUtil's default component and cast the result to this type.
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
 * The binding of R.layout.activity_equality_intermediate that the app's DataBinderMapperImpl names; no code reads its views. Written in
 * the shape the data-binding compiler gives.
 */
public abstract class ActivityEqualityIntermediateBinding extends ViewDataBinding {

    /**
     * Takes only the base arguments, since the layout gives this binding no views to hold; the
     * subclass passes 0 for _localFieldCount.
     */
    public ActivityEqualityIntermediateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityEqualityIntermediateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is passed here explicitly, where the other bindings' static
        // methods pass null or leave it to DataBindingUtil.inflate.
        return (ActivityEqualityIntermediateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_equality_intermediate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEqualityIntermediateBinding bind(@NonNull View view) {
        return (ActivityEqualityIntermediateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_equality_intermediate);
    }
}
