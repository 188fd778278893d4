/*
 * Declares typed references to the four views of the privacy_row_view layout, a selection icon and
 * three text views, plus static factories that build a binding either by inflating that layout or
 * by attaching to a view already inflated from it. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() on to its deprecated counterpart, which does the
 * work.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public abstract class PrivacyRowViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView secureConnect;

  @NonNull
  public final TextView tvPrivacyDesc;

  @NonNull
  public final TextView tvPrivacyTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass supplies the four views from
   * its mapped bindings array.
   */
  public PrivacyRowViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelected, TextView secureConnect, TextView tvPrivacyDesc, TextView tvPrivacyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelected = ivSelected;
    this.secureConnect = secureConnect;
    this.tvPrivacyDesc = tvPrivacyDesc;
    this.tvPrivacyTitle = tvPrivacyTitle;
  }

  /**
   * With attachToRoot true the row is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static PrivacyRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivacyRowViewBinding>inflateInternal(inflater, R.layout.privacy_row_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static PrivacyRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivacyRowViewBinding>inflateInternal(inflater, R.layout.privacy_row_view, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from privacy_row_view, using the default
   * component.
   */
  @NonNull
  public static PrivacyRowViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static PrivacyRowViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrivacyRowViewBinding)ViewDataBinding.bind(component, view, R.layout.privacy_row_view);
  }
}
