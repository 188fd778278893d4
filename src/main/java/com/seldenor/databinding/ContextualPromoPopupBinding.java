/*
 * Declares the popup's typed view references and its two bindable variables, and leaves the
 * setters abstract for a subclass that also tracks what needs rebinding. The subclass locates the
 * views and hands them to the protected constructor, which stores each one in a final field. The
 * getters return whatever the last setter stored, or null before any setter has run.
 */
package com.seldenor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.ContextualData;
import com.seldenor.ContextualPromotions;

/**
 * The contextual upgrade popup (contextual_promo_popup): its views, the promo shown
 * ("contextual", a ContextualData) and the screen whose openPayment the action button calls
 * ("action").
 */
public abstract class ContextualPromoPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView contextualAction;
  @NonNull
  public final TextView contextualPromoContent;
  @NonNull
  public final TextView contextualPromoTitle;
  @NonNull
  public final ImageView icnMem3;
  @NonNull
  public final ImageView icnMem4;
  @NonNull
  public final ImageView icnOthers;
  @NonNull
  public final FrameLayout otherView;
  @NonNull
  public final FrameLayout recentWvmpView;
  @NonNull
  public final FrameLayout recentWvmpView1;
  @NonNull
  public final LinearLayout twoImages;

  /**
   * Protected rather than private so that the subclass setter can assign it and the subclass click
   * handler can read it.
   */
  @Bindable
  protected ContextualPromotions mAction;

  @Bindable
  protected ContextualData mContextual;

  /**
   * Parameters are assigned by position, so a caller must pass the located views in exactly this
   * order. Swapping two views of the same type, such as the three TextViews, still compiles but
   * binds text to the wrong widget.
   */
  protected ContextualPromoPopupBinding(@Nullable Object _bindingComponent, View _root, int _localFieldCount,
      TextView contextualAction, TextView contextualPromoContent, TextView contextualPromoTitle,
      ImageView icnMem3, ImageView icnMem4, ImageView icnOthers, FrameLayout otherView,
      FrameLayout recentWvmpView, FrameLayout recentWvmpView1, LinearLayout twoImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contextualAction = contextualAction;
    this.contextualPromoContent = contextualPromoContent;
    this.contextualPromoTitle = contextualPromoTitle;
    this.icnMem3 = icnMem3;
    this.icnMem4 = icnMem4;
    this.icnOthers = icnOthers;
    this.otherView = otherView;
    this.recentWvmpView = recentWvmpView;
    this.recentWvmpView1 = recentWvmpView1;
    this.twoImages = twoImages;
  }

  /**
   * The subclass implementation stores the value in mAction and sets its own dirty bit.
   */
  public abstract void setAction(@Nullable ContextualPromotions action);

  @Nullable
  public ContextualPromotions getAction() {
    return mAction;
  }

  public abstract void setContextual(@Nullable ContextualData contextual);

  @Nullable
  public ContextualData getContextual() {
    return mContextual;
  }
}
