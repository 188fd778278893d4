/*
 * Base binding for R.layout.dash_drawer_header: twenty-two final view fields plus static factories
 * that inflate the layout or wrap an inflated view. Both factory families pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the concrete binding whose
 * constructor feeds this class's constructor. The plain overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take a component.
 * Nothing here holds data beyond the view references.
 */
package com.seldenor.databinding;

import de.hdodenhof.circleimageview.CircleImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Holds the views of R.layout.dash_drawer_header. CircleImageView is the de.hdodenhof library view.
 * Every field is set once in the constructor, and headerLayout is the layout's root view.
 */
public abstract class DashDrawerHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView CBSCONTENT;

    @NonNull
    public final TextView CBSDOMAIN;

    /**
     * CBSTHUMBURL and headerImg are CircleImageView, which extends ImageView, so ImageView methods
     * work on them without a cast.
     */
    @NonNull
    public final CircleImageView CBSTHUMBURL;

    @NonNull
    public final TextView PIPE;

    @NonNull
    public final LinearLayout cbsPromoLayout;

    @NonNull
    public final TextView clickView;

    /**
     * Declared as plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    @NonNull
    public final View endDivider;

    @NonNull
    public final TextView expireDateTxt;

    @NonNull
    public final CircleImageView headerImg;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView headerNameTxt;

    @NonNull
    public final RelativeLayout menuBackArrow;

    @NonNull
    public final TextView menuMatriID;

    @NonNull
    public final ImageView menuPaidCrown;

    /**
     * A HorizontalScrollView accepts only one direct child, so content changes belong inside that
     * child rather than on this view.
     */
    @NonNull
    public final HorizontalScrollView menuPaidLayout;

    @NonNull
    public final TextView menuUpgradeBtn;

    /**
     * Progress set on this bar is clamped by ProgressBar to its max, which is 100 unless the
     * layout sets another.
     */
    @NonNull
    public final ProgressBar pbHeaderProgress;

    @NonNull
    public final TextView percentageTxt;

    @NonNull
    public final TextView phonenoleft;

    @NonNull
    public final TextView plandays;

    @NonNull
    public final TextView renewTxt;

    @NonNull
    public final TextView smsleft;

    /**
     * Parameters come in field-name order, not in slot order of the bindings array, so the
     * concrete class casts each slot to match; e.g. CBSCONTENT is first here but comes from slot
     * 18, and headerLayout comes from slot 0, the root.
     */
    public DashDrawerHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView CBSCONTENT, TextView CBSDOMAIN,
            CircleImageView CBSTHUMBURL, TextView PIPE, LinearLayout cbsPromoLayout,
            TextView clickView, View endDivider, TextView expireDateTxt, CircleImageView headerImg,
            LinearLayout headerLayout, TextView headerNameTxt, RelativeLayout menuBackArrow,
            TextView menuMatriID, ImageView menuPaidCrown, HorizontalScrollView menuPaidLayout,
            TextView menuUpgradeBtn, ProgressBar pbHeaderProgress, TextView percentageTxt,
            TextView phonenoleft, TextView plandays, TextView renewTxt, TextView smsleft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.CBSCONTENT = CBSCONTENT;
        this.CBSDOMAIN = CBSDOMAIN;
        this.CBSTHUMBURL = CBSTHUMBURL;
        this.PIPE = PIPE;
        this.cbsPromoLayout = cbsPromoLayout;
        this.clickView = clickView;
        this.endDivider = endDivider;
        this.expireDateTxt = expireDateTxt;
        this.headerImg = headerImg;
        this.headerLayout = headerLayout;
        this.headerNameTxt = headerNameTxt;
        this.menuBackArrow = menuBackArrow;
        this.menuMatriID = menuMatriID;
        this.menuPaidCrown = menuPaidCrown;
        this.menuPaidLayout = menuPaidLayout;
        this.menuUpgradeBtn = menuUpgradeBtn;
        this.pbHeaderProgress = pbHeaderProgress;
        this.percentageTxt = percentageTxt;
        this.phonenoleft = phonenoleft;
        this.plandays = plandays;
        this.renewTxt = renewTxt;
        this.smsleft = smsleft;
    }

    @NonNull
    public static DashDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DashDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for the new
        // root's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DashDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object bindingComponent) {
        // The component given here is handed to inflateInternal as is, with no parent and
        // attachToRoot false.
        return (DashDrawerHeaderBinding)ViewDataBinding.inflateInternal(
                inflater,
                R.layout.dash_drawer_header,
                null,
                false,
                bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DashDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object _bindingComponent) {
        // Same as the overload above but with a caller-chosen parent and attach flag;
        // R.layout.dash_drawer_header fixes which layout is inflated.
        return (DashDrawerHeaderBinding)ViewDataBinding.inflateInternal(
                inflater,
                R.layout.dash_drawer_header,
                root,
                attachToRoot,
                _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DashDrawerHeaderBinding bind(@NonNull View view,
                                               @Nullable Object bindingComponent) {
        // Reuses a view already inflated from R.layout.dash_drawer_header rather than creating new
        // views.
        return (DashDrawerHeaderBinding)bind(bindingComponent, view, R.layout.dash_drawer_header);
    }

    @NonNull
    public static DashDrawerHeaderBinding bind(@NonNull View view) {
        // Supplies the default component so callers need not pass one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
