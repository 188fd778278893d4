/*
 * Declares the view fields and the single bound variable for the enable-more-alerts layout, and
 * supplies static inflate and bind entry points for R.layout.activity_enable_more_alerts. A
 * concrete subclass receives the views in constructor order, stores them through this constructor
 * and implements setEnableMoreAlertNotify. The shorter inflate and bind overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take an
 * explicit component.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.settings.EnableMoreAlertsBinding;

public abstract class ActivityEnableMoreAlertsBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton EIClub;

    @NonNull
    public final RadioButton EIInstant;

    @NonNull
    public final TextView EITitle;

    @NonNull
    public final TextView EITitleSub;

    @NonNull
    public final RadioGroup EITypeGroup;

    @NonNull
    public final RadioGroup PMTypeGroup;

    @NonNull
    public final RadioButton PmClub;

    @NonNull
    public final RadioButton PmInstant;

    @NonNull
    public final TextView PmTitle;

    @NonNull
    public final TextView PmTitleSub;

    @NonNull
    public final TextView morealerthead;

    @NonNull
    public final View toolbar;

    @NonNull
    public final View view0;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    /**
     * Holds the handler the layout's clicks are sent to; its type comes from com.seldenor.settings
     * and is a different class from this one despite the similar name.
     */
    public EnableMoreAlertsBinding mEnableMoreAlertNotify;

    public ActivityEnableMoreAlertsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioButton EIClub, RadioButton EIInstant, TextView EITitle, TextView EITitleSub,
        RadioGroup EITypeGroup, RadioGroup PMTypeGroup, RadioButton PmClub, RadioButton PmInstant,
        TextView PmTitle, TextView PmTitleSub, TextView morealerthead, View toolbar, View view0,
        View view1, View view2) {
        // The view fields are final and assigned once here, so they stay fixed for the life of the
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.EIClub = EIClub;
        this.EIInstant = EIInstant;
        this.EITitle = EITitle;
        this.EITitleSub = EITitleSub;
        this.EITypeGroup = EITypeGroup;
        this.PMTypeGroup = PMTypeGroup;
        this.PmClub = PmClub;
        this.PmInstant = PmInstant;
        this.PmTitle = PmTitle;
        this.PmTitleSub = PmTitleSub;
        this.morealerthead = morealerthead;
        this.toolbar = toolbar;
        this.view0 = view0;
        this.view1 = view1;
        this.view2 = view2;
    }

    /**
     * Implementations store the value, mark it changed and request a rebind.
     */
    public abstract void setEnableMoreAlertNotify(@Nullable EnableMoreAlertsBinding enableMoreAlertNotify);

    @Nullable
    public EnableMoreAlertsBinding getEnableMoreAlertNotify() {
        // Null until a value has been set.
        return mEnableMoreAlertNotify;
    }

    @NonNull
    public static ActivityEnableMoreAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEnableMoreAlertsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEnableMoreAlertsBinding bind(@NonNull View view) {
        // The view should be the root of an inflated activity_enable_more_alerts layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEnableMoreAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding created for it, typed as
        // this class.
        return ViewDataBinding.<ActivityEnableMoreAlertsBinding>inflateInternal(inflater, R.layout.activity_enable_more_alerts, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityEnableMoreAlertsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityEnableMoreAlertsBinding>inflateInternal(inflater, R.layout.activity_enable_more_alerts, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityEnableMoreAlertsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this view is of this type.
        return (ActivityEnableMoreAlertsBinding)bind(component, view, R.layout.activity_enable_more_alerts);
    }
}
