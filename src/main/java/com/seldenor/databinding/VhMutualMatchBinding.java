/*
 * Gives typed access to six views of vh_mutual_match: a content row with profile picture, name and
 * basic-details text, and a view-all row with a match count. The layout has no bindable variables,
 * so code holding the binding fills these views directly. Instances come from inflate or bind,
 * both using the default DataBindingComponent.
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
 * Holds the views of R.layout.vh_mutual_match that have ids (the dashboard's SnapAdapter / SnapRowAdapter
 * bind them). Written in the shape the data-binding compiler gives.
 */
public abstract class VhMutualMatchBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llContent;

    @NonNull
    public final android.widget.ImageView ivProfilePic;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvBasicDetails;

    /**
     * A row separate from llContent, so the content row and the view-all row can be shown or
     * hidden independently.
     */
    @NonNull
    public final android.widget.LinearLayout llViewAll;

    @NonNull
    public final android.widget.TextView tvMatchCount;

    /**
     * Views arrive in declaration order. The subclass indexes its bindings array to match, so
     * reordering parameters here or there would hand a field the wrong view.
     */
    public VhMutualMatchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llContent, android.widget.ImageView ivProfilePic, android.widget.TextView tvName, android.widget.TextView tvBasicDetails, android.widget.LinearLayout llViewAll, android.widget.TextView tvMatchCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.ivProfilePic = ivProfilePic;
        this.tvName = tvName;
        this.tvBasicDetails = tvBasicDetails;
        this.llViewAll = llViewAll;
        this.tvMatchCount = tvMatchCount;
    }

    @NonNull
    public static VhMutualMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates vh_mutual_match with the default component; when attachToRoot is false the
        // caller adds getRoot() to a parent.
        return (VhMutualMatchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vh_mutual_match, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhMutualMatchBinding bind(@NonNull View view) {
        // Wraps an already inflated view, expected to be the root of vh_mutual_match because that
        // layout id is passed.
        return (VhMutualMatchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vh_mutual_match);
    }
}
