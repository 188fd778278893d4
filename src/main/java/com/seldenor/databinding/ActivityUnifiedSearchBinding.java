/*
 * Holds the six views of the unified search layout and a bindable UnifiedSearchViewModel. Both
 * inflate and bind pass DataBindingUtil.getDefaultComponent() as the binding component, so
 * whatever default component the app has set reaches this layout's binding. The concrete subclass
 * implements setViewModel; getViewModel reads the protected field.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.modifiedunified.UnifiedSearchViewModel;

/**
 * The views of activity_unified_search (keyword, close, search hint, no-result text, loader,
 * result list) and its one variable, the UnifiedSearchViewModel.
 */
public abstract class ActivityUnifiedSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSearchKeyword;

  @NonNull
  public final AppCompatImageButton ibClose;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RecyclerView rvProfiles;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvSearch;

  /**
   * Protected, so code outside this package and its subclasses reaches it only through
   * getViewModel. It stays null until setViewModel runs.
   */
  @Bindable
  protected UnifiedSearchViewModel mViewModel;

  /**
   * Stores all six views as given. etSearchKeyword and ibClose are AppCompat types that extend
   * EditText and ImageButton, so code holding them as those plain types still works.
   */
  protected ActivityUnifiedSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearchKeyword, AppCompatImageButton ibClose, ProgressBar pbLoader,
      RecyclerView rvProfiles, TextView tvNoResult, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchKeyword = etSearchKeyword;
    this.ibClose = ibClose;
    this.pbLoader = pbLoader;
    this.rvProfiles = rvProfiles;
    this.tvNoResult = tvNoResult;
    this.tvSearch = tvSearch;
  }

  public abstract void setViewModel(@Nullable UnifiedSearchViewModel viewModel);

  @Nullable
  public UnifiedSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUnifiedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The explicit type argument makes inflateInternal return this binding type directly,
    // inflating R.layout.activity_unified_search with the default component.
    return ViewDataBinding.<ActivityUnifiedSearchBinding>inflateInternal(inflater, R.layout.activity_unified_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUnifiedSearchBinding bind(@NonNull View view) {
    // Binds an already-inflated root of this layout, again with the default component rather than
    // null. The cast assumes the root came from activity_unified_search.
    return (ActivityUnifiedSearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_unified_search);
  }
}
