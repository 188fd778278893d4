/*
 * Abstract holder of five views, each stored once from a subclass constructor. It declares no
 * variables and no static inflate or bind, so every instance comes from a subclass.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_education_filter. The subclass (the generated Impl) passes its views in this order.
 */
public abstract class ActivityEducationFilterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ProgressBar pbLoader;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEducations;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView toolbarTitle;

    @NonNull
    public final android.widget.TextView tvSubmit;

    /**
     * Arguments are assigned by position, so swapping the two TextViews, toolbarTitle and
     * tvSubmit, would still compile and put each in the other's field.
     */
    protected ActivityEducationFilterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar pbLoader, androidx.recyclerview.widget.RecyclerView rvEducations, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView toolbarTitle, android.widget.TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbLoader = pbLoader;
        this.rvEducations = rvEducations;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvSubmit = tvSubmit;
    }

}
