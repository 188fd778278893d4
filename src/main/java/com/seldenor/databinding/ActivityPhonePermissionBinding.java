/*
 * Holds typed references to the twelve views of the phone-permission layout, eleven TextViews and
 * one plain View, plus one nullable PrivacyTabViewModel variable. inflate builds the view tree
 * from R.layout.activity_phone_permission, and bind wraps a root that was already inflated from
 * that layout. In both cases the caller gets this abstract type back, and the concrete subclass
 * stores the view model through setViewModel; getViewModel then reads that same field back.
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

/** Views of R.layout.activity_phone_permission with ids or bindings, and its variables; in the shape the data-binding compiler gives. */
public abstract class ActivityPhonePermissionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView autoNo1Txt;

    @NonNull
    public final android.widget.TextView autoNo2Txt;

    @NonNull
    public final android.widget.TextView autoNo3Txt;

    @NonNull
    public final android.widget.TextView autoNo4Txt;

    @NonNull
    public final android.widget.TextView autoNo5Txt;

    @NonNull
    public final android.widget.TextView needToEnable;

    @NonNull
    public final android.widget.TextView powerNo1Txt;

    @NonNull
    public final android.widget.TextView powerNo2Txt;

    @NonNull
    public final android.widget.TextView powerNo3Txt;

    @NonNull
    public final android.widget.TextView powerNo4Txt;

    /**
     * Typed as a plain View rather than a toolbar class, so any toolbar-specific call needs a cast
     * to the type the layout actually uses.
     */
    @NonNull
    public final android.view.View toolbar;

    @NonNull
    public final android.widget.TextView useFollowSteps;

    /**
     * Starts null because the constructor never assigns it. Only the subclass's setViewModel
     * writes it, and getViewModel returns it unchanged, so callers must handle null until a view
     * model has been set.
     */
    @Nullable
    public com.seldenor.viewmodel.privacy.PrivacyTabViewModel mViewModel;

    /**
     * Stores each view exactly as given, in parameter order. _localFieldCount goes straight to
     * ViewDataBinding, which uses it to size its tracking of observed fields.
     */
    protected ActivityPhonePermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView autoNo1Txt, android.widget.TextView autoNo2Txt, android.widget.TextView autoNo3Txt, android.widget.TextView autoNo4Txt, android.widget.TextView autoNo5Txt, android.widget.TextView needToEnable, android.widget.TextView powerNo1Txt, android.widget.TextView powerNo2Txt, android.widget.TextView powerNo3Txt, android.widget.TextView powerNo4Txt, android.view.View toolbar, android.widget.TextView useFollowSteps) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoNo1Txt = autoNo1Txt;
        this.autoNo2Txt = autoNo2Txt;
        this.autoNo3Txt = autoNo3Txt;
        this.autoNo4Txt = autoNo4Txt;
        this.autoNo5Txt = autoNo5Txt;
        this.needToEnable = needToEnable;
        this.powerNo1Txt = powerNo1Txt;
        this.powerNo2Txt = powerNo2Txt;
        this.powerNo3Txt = powerNo3Txt;
        this.powerNo4Txt = powerNo4Txt;
        this.toolbar = toolbar;
        this.useFollowSteps = useFollowSteps;
    }

    public abstract void setViewModel(@Nullable com.seldenor.viewmodel.privacy.PrivacyTabViewModel viewModel);

    @Nullable
    public com.seldenor.viewmodel.privacy.PrivacyTabViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPhonePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result of DataBindingUtil.inflate is cast to this type through the inferred
        // return type. If the layout maps to some other binding class, the call site throws
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.activity_phone_permission, root, attachToRoot);
    }

    @NonNull
    public static ActivityPhonePermissionBinding bind(@NonNull View view) {
        return (ActivityPhonePermissionBinding) bind(null, view, R.layout.activity_phone_permission);
    }
}
