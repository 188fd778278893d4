/*
 * Declares the binding for vh_unified_search, holding its divider, profile image and name views so
 * a row holder can reach them directly. inflate creates a new row together with its binding.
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

/** The views of one mailbox search row, vh_unified_search: photo, name, divider. */
public abstract class VhUnifiedSearchBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final TextView tvName;

  protected VhUnifiedSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivProfilePic, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivProfilePic = ivProfilePic;
    this.tvName = tvName;
  }

  @NonNull
  public static VhUnifiedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses inflateInternal with the default component from DataBindingUtil; the type argument
    // fixes the return type, and attachToRoot keeps its LayoutInflater meaning.
    return ViewDataBinding.<VhUnifiedSearchBinding>inflateInternal(inflater, R.layout.vh_unified_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
