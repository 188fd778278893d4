/*
 * Gives typed, non-null references to twelve id-bearing views of dash_slot0: three text views in
 * one group, then four image and name pairs, then one more image. The fields are final and set
 * once by the constructor from views the concrete subclass pulls out of its mapped array, so they
 * stay fixed for the binding's life. The static inflate and bind calls reach the library with the
 * default component and cast its result to this type.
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
 * Holds the views of R.layout.dash_slot0 that have ids (the dashboard's SnapAdapter / SnapRowAdapter
 * bind them). Written in the shape the data-binding compiler gives.
 */
public abstract class DashSlot0Binding extends ViewDataBinding {

    /**
     * Filled from mapped slot 1; each field below takes the next slot in declaration order, up to
     * ivMoreMatches at 12.
     */
    @NonNull
    public final android.widget.TextView tvHr;

    @NonNull
    public final android.widget.TextView tvMinute;

    @NonNull
    public final android.widget.TextView tvSec;

    @NonNull
    public final android.widget.ImageView ivProfile1;

    @NonNull
    public final android.widget.TextView tvName1;

    @NonNull
    public final android.widget.ImageView ivProfile2;

    @NonNull
    public final android.widget.TextView tvName2;

    @NonNull
    public final android.widget.ImageView ivProfile3;

    @NonNull
    public final android.widget.TextView tvName3;

    @NonNull
    public final android.widget.ImageView ivProfile4;

    @NonNull
    public final android.widget.TextView tvName4;

    @NonNull
    public final android.widget.ImageView ivMoreMatches;

    /**
     * The argument order must match the order in which the concrete subclass casts and passes its
     * mapped views; swapping two parameters of the same widget type would still compile but point
     * a field at the wrong view.
     */
    public DashSlot0Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvHr, android.widget.TextView tvMinute, android.widget.TextView tvSec, android.widget.ImageView ivProfile1, android.widget.TextView tvName1, android.widget.ImageView ivProfile2, android.widget.TextView tvName2, android.widget.ImageView ivProfile3, android.widget.TextView tvName3, android.widget.ImageView ivProfile4, android.widget.TextView tvName4, android.widget.ImageView ivMoreMatches) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHr = tvHr;
        this.tvMinute = tvMinute;
        this.tvSec = tvSec;
        this.ivProfile1 = ivProfile1;
        this.tvName1 = tvName1;
        this.ivProfile2 = ivProfile2;
        this.tvName2 = tvName2;
        this.ivProfile3 = ivProfile3;
        this.tvName3 = tvName3;
        this.ivProfile4 = ivProfile4;
        this.tvName4 = tvName4;
        this.ivMoreMatches = ivMoreMatches;
    }

    @NonNull
    public static DashSlot0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates dash_slot0 and builds its binding in one step; with attachToRoot false the
        // caller adds the view itself.
        return (DashSlot0Binding) ViewDataBinding.inflateInternal(inflater, R.layout.dash_slot0, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DashSlot0Binding bind(@NonNull View view) {
        // The view must be the root of a dash_slot0 layout; the library maps it into a new
        // binding, which the cast expects to be of this type.
        return (DashSlot0Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dash_slot0);
    }
}
