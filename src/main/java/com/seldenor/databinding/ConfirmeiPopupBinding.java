/*
 * Holds the views of the confirm popup layout: a checkbox, five TextViews, a CircleImageView and a
 * LinearLayout, plus a bindable ConfirmEIPopupViewModel. Its accessors are spelled setViewmodel
 * and getViewmodel, with a lowercase m, unlike setViewModel in the other bindings here; calls must
 * use that exact spelling. Both inflate overloads and bind pass
 * DataBindingUtil.getDefaultComponent() as the binding component.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.viewmodel.confirmei.ConfirmEIPopupViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/** The views of confirmei_popup (the confirm-interest popup) and its view model. */
public abstract class ConfirmeiPopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox photoAllow;

  @NonNull
  public final TextView popupBtnCancel;

  @NonNull
  public final TextView popupBtnYes;

  /**
   * A CircleImageView from the hdodenhof circleimageview library. It extends ImageView, so the
   * usual image-setting calls apply.
   */
  @NonNull
  public final CircleImageView popupCommImage;

  @NonNull
  public final TextView popupText;

  @NonNull
  public final LinearLayout popupTopLayout;

  @NonNull
  public final TextView popupVpName;

  @NonNull
  public final TextView popupVpText;

  @Bindable
  protected ConfirmEIPopupViewModel mViewmodel;

  /**
   * Stores the eight views in the given order. Five of them are TextViews, so two swapped TextView
   * arguments would compile without complaint.
   */
  protected ConfirmeiPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox photoAllow, TextView popupBtnCancel, TextView popupBtnYes,
      CircleImageView popupCommImage, TextView popupText, LinearLayout popupTopLayout,
      TextView popupVpName, TextView popupVpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoAllow = photoAllow;
    this.popupBtnCancel = popupBtnCancel;
    this.popupBtnYes = popupBtnYes;
    this.popupCommImage = popupCommImage;
    this.popupText = popupText;
    this.popupTopLayout = popupTopLayout;
    this.popupVpName = popupVpName;
    this.popupVpText = popupVpText;
  }

  public abstract void setViewmodel(@Nullable ConfirmEIPopupViewModel viewmodel);

  @Nullable
  public ConfirmEIPopupViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ConfirmeiPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ConfirmeiPopupBinding>inflateInternal(inflater, R.layout.confirmei_popup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConfirmeiPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false). With no parent, the root's layout params
    // aren't resolved against one, and the caller must attach the returned root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmeiPopupBinding bind(@NonNull View view) {
    // Binds an existing root with the default component; the cast assumes the root came from
    // confirmei_popup.
    return (ConfirmeiPopupBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.confirmei_popup);
  }
}
