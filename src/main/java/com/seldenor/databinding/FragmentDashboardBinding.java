/*
 * Holds typed references to the views of the R.layout.fragment_dashboard layout: a drawer layout,
 * a navigation view, two recycler views, and a user header with an image, a crown icon, welcome
 * text and name text. Callers get an instance through the static bind or inflate methods. The
 * overloads without a component pass DataBindingUtil's default component. Every path ends in
 * ViewDataBinding.bind or inflateInternal with this same layout id. The view fields are final and
 * set once in the constructor, so a subclass must locate every view before it calls that
 * constructor.
 */
package com.seldenor.databinding;

import de.hdodenhof.circleimageview.CircleImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Abstract. The static factories cast whatever the data binding library builds for
 * fragment_dashboard to this type, and a concrete subclass supplies the located views through the
 * constructor.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout composeDrawer;
    @NonNull
    public final View dashHeaderView;
    @NonNull
    public final View dashHeadershadowView;
    @NonNull
    public final NavigationView drawerContainerCompose;
    @NonNull
    public final View endDivider;
    @NonNull
    public final FrameLayout framiamge;
    @NonNull
    public final CircleImageView headerImg;
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final RecyclerView menuRecycleView;
    @NonNull
    public final TextView nameTxt;
    @NonNull
    public final ImageView paidcrown;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout userDetail;
    @NonNull
    public final TextView welcomeTxt;
  public FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout composeDrawer, View dashHeaderView, View dashHeadershadowView,
      NavigationView drawerContainerCompose, View endDivider, FrameLayout framiamge,
      CircleImageView headerImg, ImageView imgArrow, RecyclerView menuRecycleView, TextView nameTxt,
      ImageView paidcrown, RecyclerView recyclerView, RelativeLayout userDetail,
      TextView welcomeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeDrawer = composeDrawer;
    this.dashHeaderView = dashHeaderView;
    this.dashHeadershadowView = dashHeadershadowView;
    this.drawerContainerCompose = drawerContainerCompose;
    this.endDivider = endDivider;
    this.framiamge = framiamge;
    this.headerImg = headerImg;
    this.imgArrow = imgArrow;
    this.menuRecycleView = menuRecycleView;
    this.nameTxt = nameTxt;
    this.paidcrown = paidcrown;
    this.recyclerView = recyclerView;
    this.userDetail = userDetail;
    this.welcomeTxt = welcomeTxt;
  }
  public static FragmentDashboardBinding bind(@NonNull View view) {
    // Delegates to the two-argument overload with androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates a detached copy of the layout with the default component. It reaches inflateInternal
   * through inflate(inflater, component), so the result has no parent and no parent layout params.
   */
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Binds an existing view tree that was already inflated from fragment_dashboard instead of
   * inflating a new one. The cast holds only when the library returns a binding for this layout.
   */
  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, Object component) {
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses androidx.databinding.DataBindingUtil.getDefaultComponent() as the component. With attachToRoot false, root only supplies layout params
    // and the view is not added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Creates the views and the binding together through ViewDataBinding.inflateInternal. The
   * three-argument overload without a component ends here.
   */
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentDashboardBinding)inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component
        );
  }
  /**
   * Same as the four-argument form with a null parent and attachToRoot false, so the returned root
   * gets no layout params until it is added to a parent.
   */
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (FragmentDashboardBinding)inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component
        );
  }
}
