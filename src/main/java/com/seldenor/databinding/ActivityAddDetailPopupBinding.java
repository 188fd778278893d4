/*
 * Holds typed references to the views of the activity_add_detail_popup layout and to the
 * AddDetailViewModel bound to that layout, built on the data binding base class ViewDataBinding.
 * The static inflate overloads create the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view that is already inflated. When a caller gives no binding component,
 * both paths use DataBindingUtil's default component. The constructor receives every view already
 * located, so the view fields are final and stay fixed for the life of the binding. The view model
 * is set through the abstract setViewModel and read back through getViewModel.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.viewmodel.adddetail.AddDetailViewModel;
import com.wefika.flowlayout.FlowLayout;

/**
 * Abstract because setViewModel has no body here, so a concrete subclass must supply it before any
 * instance can exist.
 */
public abstract class ActivityAddDetailPopupBinding extends ViewDataBinding {

  @NonNull
  public final TextView Business;

  @NonNull
  public final TextView Employed;

  @NonNull
  public final LinearLayout LifeStyleLayout;

  @NonNull
  public final TextView PassedAway;

  @NonNull
  public final TextView Professional;

  @NonNull
  public final TextView Retired;

  @NonNull
  public final TextView UnEmployed;

  @NonNull
  public final LinearLayout aboutFamilyLayout;

  @NonNull
  public final EditText aboutfamilyEditText;

  @NonNull
  public final LinearLayout brotherMarriedLayout;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView decreaseBrotherCount;

  @NonNull
  public final TextView decreaseBrothermarriedCount;

  @NonNull
  public final TextView decreaseSisterCount;

  @NonNull
  public final TextView decreaseSisterMarriedCount;

  @NonNull
  public final TextView eggetarian;

  @NonNull
  public final TextView errLifeStyleTxt;

  @NonNull
  public final TextView increaseBrotherCount;

  @NonNull
  public final TextView increaseBrothermarriedCount;

  @NonNull
  public final TextView increaseSisterCount;

  @NonNull
  public final TextView increaseSisterMarriedCount;

  @NonNull
  public final TextView neverDrink;

  @NonNull
  public final TextView neverSmoke;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView noSiblings;

  @NonNull
  public final TextView nonVegetarian;

  @NonNull
  public final TextView occasinally;

  @NonNull
  public final FlowLayout occupationLayout;

  @NonNull
  public final LinearLayout siblingsLayout;

  @NonNull
  public final LinearLayout sisterMarriedLayout;

  @NonNull
  public final TextView socially;

  @NonNull
  public final TextView tileTxt;

  @NonNull
  public final TextView vegetarian;

  @NonNull
  public final TextView viewSamples;

  @NonNull
  public final TextView yesDrink;

  @NonNull
  public final TextView yesSmoke;

  /**
   * Public and marked Bindable so binding expressions can observe it; getViewModel returns this
   * field directly, so it reads null until something assigns it.
   */
  @Bindable
  public AddDetailViewModel mViewModel;

  /**
   * Many parameters share the type TextView, so the compiler cannot catch two of them passed in
   * swapped order; each argument must line up with the field of the same name, or the wrong view
   * gets wired.
   */
  public ActivityAddDetailPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView Business, TextView Employed, LinearLayout LifeStyleLayout, TextView PassedAway,
      TextView Professional, TextView Retired, TextView UnEmployed, LinearLayout aboutFamilyLayout,
      EditText aboutfamilyEditText, LinearLayout brotherMarriedLayout, ImageView closeBtn,
      TextView decreaseBrotherCount, TextView decreaseBrothermarriedCount,
      TextView decreaseSisterCount, TextView decreaseSisterMarriedCount, TextView eggetarian,
      TextView errLifeStyleTxt, TextView increaseBrotherCount, TextView increaseBrothermarriedCount,
      TextView increaseSisterCount, TextView increaseSisterMarriedCount, TextView neverDrink,
      TextView neverSmoke, TextView next, TextView noSiblings, TextView nonVegetarian,
      TextView occasinally, FlowLayout occupationLayout, LinearLayout siblingsLayout,
      LinearLayout sisterMarriedLayout, TextView socially, TextView tileTxt, TextView vegetarian,
      TextView viewSamples, TextView yesDrink, TextView yesSmoke) {
    // The base class receives the root view and the count of locally observed fields before any
    // view field is assigned, as Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.Business = Business;
    this.Employed = Employed;
    this.LifeStyleLayout = LifeStyleLayout;
    this.PassedAway = PassedAway;
    this.Professional = Professional;
    this.Retired = Retired;
    this.UnEmployed = UnEmployed;
    this.aboutFamilyLayout = aboutFamilyLayout;
    this.aboutfamilyEditText = aboutfamilyEditText;
    this.brotherMarriedLayout = brotherMarriedLayout;
    this.closeBtn = closeBtn;
    this.decreaseBrotherCount = decreaseBrotherCount;
    this.decreaseBrothermarriedCount = decreaseBrothermarriedCount;
    this.decreaseSisterCount = decreaseSisterCount;
    this.decreaseSisterMarriedCount = decreaseSisterMarriedCount;
    this.eggetarian = eggetarian;
    this.errLifeStyleTxt = errLifeStyleTxt;
    this.increaseBrotherCount = increaseBrotherCount;
    this.increaseBrothermarriedCount = increaseBrothermarriedCount;
    this.increaseSisterCount = increaseSisterCount;
    this.increaseSisterMarriedCount = increaseSisterMarriedCount;
    this.neverDrink = neverDrink;
    this.neverSmoke = neverSmoke;
    this.next = next;
    this.noSiblings = noSiblings;
    this.nonVegetarian = nonVegetarian;
    this.occasinally = occasinally;
    this.occupationLayout = occupationLayout;
    this.siblingsLayout = siblingsLayout;
    this.sisterMarriedLayout = sisterMarriedLayout;
    this.socially = socially;
    this.tileTxt = tileTxt;
    this.vegetarian = vegetarian;
    this.viewSamples = viewSamples;
    this.yesDrink = yesDrink;
    this.yesSmoke = yesSmoke;
  }

  /**
   * The Nullable annotation allows null as the model, and the implementing subclass decides how
   * the value is stored and observed.
   */
  public abstract void setViewModel(@Nullable AddDetailViewModel viewModel);

  @Nullable
  public AddDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddDetailPopupBinding inflate(LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with a null parent and
    // attachToParent false, so the returned root gets no layout params from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDetailPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Only adds the default binding component, leaving the choice of parent and attaching to the
    // caller.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDetailPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and no attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityAddDetailPopupBinding>inflateInternal(inflater, R.layout.activity_add_detail_popup, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityAddDetailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent true the inflater adds the root to the parent; with false, the parent is
    // used only to size the root's layout params.
    return ViewDataBinding.<ActivityAddDetailPopupBinding>inflateInternal(inflater, R.layout.activity_add_detail_popup, parent, attachToParent, bindingComponent);
  }

  public static ActivityAddDetailPopupBinding bind(View view) {
    // Uses the default component so that plain callers need not pass one to the deprecated
    // overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDetailPopupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Calls the inherited static bind, passing the layout id so the base knows which binding to
    // create for the given view; the result comes back untyped and is cast here.
    return (ActivityAddDetailPopupBinding)bind(bindingComponent, view, R.layout.activity_add_detail_popup);
  }
}
