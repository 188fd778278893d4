/*
 * Base binding for R.layout.dash_slot07: final fields for twenty-two child views and static
 * factories that inflate that layout or bind an existing view. The root view has no field here; it
 * is reached through getRoot() or the concrete class's own field. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dash_slot07, and the
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.seldenor.databinding;

import de.hdodenhof.circleimageview.CircleImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public abstract class DashSlot07Binding extends ViewDataBinding {
    /**
     * Typed as plain View, so only View methods are usable without a cast.
     */
    @NonNull
    public final View accetptedView;

    /**
     * This field named layout is a RelativeLayout child view, not the layout resource and not the
     * root.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final ImageView otherImage;

    @NonNull
    public final ConstraintLayout paymentPromoContainer;

    @NonNull
    public final TextView promoBtn;

    /**
     * promoImage is the only CircleImageView in this layout; the other image fields are plain
     * ImageView.
     */
    @NonNull
    public final CircleImageView promoImage;

    @NonNull
    public final LinearLayout promoLayout;

    @NonNull
    public final TextView promoMsg;

    @NonNull
    public final TextView promoOffer;

    @NonNull
    public final TextView promoOfferCta;

    @NonNull
    public final TextView promoOfferHeading;

    @NonNull
    public final TextView promoOfferSubContent;

    /**
     * promoOverAllLayout is the CardView mapped to slot 1, the lowest child slot.
     */
    @NonNull
    public final CardView promoOverAllLayout;

    @NonNull
    public final TextView promoTitle;

    @NonNull
    public final ImageView renewImage;

    @NonNull
    public final ImageView storyImage;

    @NonNull
    public final RelativeLayout storyLayout;

    @NonNull
    public final ImageView successImage1;

    @NonNull
    public final ImageView successImage2;

    @NonNull
    public final LinearLayout successStoryContainer;

    @NonNull
    public final TextView successpromoBtn;

    @NonNull
    public final TextView successpromoTitle;

    /**
     * Argument order follows the fields, not the slots; e.g. accetptedView is first but comes from
     * slot 6, and successpromoBtn from slot 22 comes before successpromoTitle from slot 21.
     */
    public DashSlot07Binding(Object _bindingComponent, View _root, int _localFieldCount,
            View accetptedView, RelativeLayout layout, ImageView otherImage,
            ConstraintLayout paymentPromoContainer, TextView promoBtn, CircleImageView promoImage,
            LinearLayout promoLayout, TextView promoMsg, TextView promoOffer,
            TextView promoOfferCta, TextView promoOfferHeading, TextView promoOfferSubContent,
            CardView promoOverAllLayout, TextView promoTitle, ImageView renewImage,
            ImageView storyImage, RelativeLayout storyLayout, ImageView successImage1,
            ImageView successImage2, LinearLayout successStoryContainer, TextView successpromoBtn,
            TextView successpromoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accetptedView = accetptedView;
        this.layout = layout;
        this.otherImage = otherImage;
        this.paymentPromoContainer = paymentPromoContainer;
        this.promoBtn = promoBtn;
        this.promoImage = promoImage;
        this.promoLayout = promoLayout;
        this.promoMsg = promoMsg;
        this.promoOffer = promoOffer;
        this.promoOfferCta = promoOfferCta;
        this.promoOfferHeading = promoOfferHeading;
        this.promoOfferSubContent = promoOfferSubContent;
        this.promoOverAllLayout = promoOverAllLayout;
        this.promoTitle = promoTitle;
        this.renewImage = renewImage;
        this.storyImage = storyImage;
        this.storyLayout = storyLayout;
        this.successImage1 = successImage1;
        this.successImage2 = successImage2;
        this.successStoryContainer = successStoryContainer;
        this.successpromoBtn = successpromoBtn;
        this.successpromoTitle = successpromoTitle;
    }

    @NonNull
    public static DashSlot07Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a detached tree: no parent view and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DashSlot07Binding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DashSlot07Binding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object bindingComponent) {
        // Deprecated overload taking a caller-chosen binding component, which is passed straight
        // to inflateInternal.
        return (DashSlot07Binding)ViewDataBinding.inflateInternal(
                inflater,
                R.layout.dash_slot07,
                null,
                false,
                bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DashSlot07Binding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot,
                                            @Nullable Object _bindingComponent) {
        // Parent and attach flag are passed through; only the layout id is fixed here.
        return (DashSlot07Binding)ViewDataBinding.inflateInternal(
                inflater,
                R.layout.dash_slot07,
                root,
                attachToRoot,
                _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DashSlot07Binding bind(@NonNull View view,
                                         @Nullable Object bindingComponent) {
        // Wraps an already inflated R.layout.dash_slot07 view instead of inflating a new tree.
        return (DashSlot07Binding)bind(bindingComponent, view, R.layout.dash_slot07);
    }

    @NonNull
    public static DashSlot07Binding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
