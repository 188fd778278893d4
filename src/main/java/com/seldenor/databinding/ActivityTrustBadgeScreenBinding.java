/*
 * Exposes the trust badge screen's six views: two ImageViews, a RecyclerView, a LinearLayout, a
 * ProgressBar and a TextView. It also holds a nullable TrustBadgesViewModel. A caller either
 * inflates R.layout.activity_trust_badge_screen or binds an existing root, and then hands the view
 * model to the concrete subclass through setViewModel.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.seldenor.R;
import com.seldenor.trustbadge.TrustBadgesViewModel;

/** Views of the trust badge screen (activity_trust_badge_screen) and its view model. */
public abstract class ActivityTrustBadgeScreenBinding extends ViewDataBinding {

    @NonNull
    public final ImageView badgeLevelImg;

    @NonNull
    public final RecyclerView badgesRecyclerview;

    @NonNull
    public final LinearLayout llPageContainer;

    @NonNull
    public final ImageView mBackImag;

    @NonNull
    public final ProgressBar pbLoader;

    @NonNull
    public final TextView tvBadgeTitle;

    /**
     * Public and nullable. The constructor leaves it null, so getViewModel returns null until
     * setViewModel has run.
     */
    @Nullable
    public TrustBadgesViewModel mViewModel;

    /**
     * Assigns the six views in the order the subclass passes them. badgeLevelImg and mBackImag
     * share the ImageView type, so swapping those two arguments would compile but bind each name
     * to the other's view.
     */
    protected ActivityTrustBadgeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView badgeLevelImg, RecyclerView badgesRecyclerview, LinearLayout llPageContainer, ImageView mBackImag, ProgressBar pbLoader, TextView tvBadgeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeLevelImg = badgeLevelImg;
        this.badgesRecyclerview = badgesRecyclerview;
        this.llPageContainer = llPageContainer;
        this.mBackImag = mBackImag;
        this.pbLoader = pbLoader;
        this.tvBadgeTitle = tvBadgeTitle;
    }

    public abstract void setViewModel(@Nullable TrustBadgesViewModel viewModel);

    @Nullable
    public TrustBadgesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityTrustBadgeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.activity_trust_badge_screen; the result is cast to this type at the
        // call site, so the layout must map to this binding.
        return DataBindingUtil.inflate(inflater, R.layout.activity_trust_badge_screen, root, attachToRoot);
    }

    @NonNull
    public static ActivityTrustBadgeScreenBinding bind(@NonNull View view) {
        return (ActivityTrustBadgeScreenBinding) bind(null, view, R.layout.activity_trust_badge_screen);
    }
}
