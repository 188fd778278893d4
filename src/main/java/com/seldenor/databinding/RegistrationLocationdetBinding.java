/*
 * Declares the binding type for the location block: fifteen views with ids, passed in by
 * RegistrationLocationdetBindingImpl in constructor order, and two @Bindable variables, the
 * RegisterController whose fields feed the texts and the RegistrationSecondfrag that receives
 * taps. Unlike the other binding bases here it has no static inflate or bind, so an instance is
 * created by the data-binding runtime rather than by calls on this class.
 */
package com.seldenor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.registration.RegisterController;
import com.seldenor.registration.RegistrationSecondfrag;

/** Binding base of registration_locationdet.xml, the location block included in registration step 2. */
public abstract class RegistrationLocationdetBinding extends ViewDataBinding {
  @NonNull
  public final TextView errCitizenTxt;

  @NonNull
  public final TextView errCityTxt;

  @NonNull
  public final TextView errCityfreeTxt;

  @NonNull
  public final TextView errCountryTxt;

  @NonNull
  public final TextView errResistatTxt;

  @NonNull
  public final TextView errStateTxt;

  @NonNull
  public final TextView errStatefreeTxt;

  @NonNull
  public final TextView locationtitle;

  @NonNull
  public final EditText regCityFreeTxt;

  @NonNull
  public final EditText regEtCitizen;

  @NonNull
  public final EditText regEtCity;

  @NonNull
  public final EditText regEtCountry;

  @NonNull
  public final EditText regEtState;

  @NonNull
  public final Spinner regResiStat;

  @NonNull
  public final EditText regStateFreeTxt;

  /**
   * Protected; RegistrationLocationdetBindingImpl.setContent stores it and registers the
   * controller and its six observable fields for change tracking.
   */
  @Bindable
  protected RegisterController mContent;

  /**
   * Read at click time by the Impl's shared click listener, so a change takes effect on the next
   * tap without a rebind.
   */
  @Bindable
  protected RegistrationSecondfrag mClickaction;

  /**
   * The Impl passes b[1] to b[15] in this exact order, matching the order of its ids array;
   * reordering the parameters without both would still compile wherever neighbouring types match
   * and would put views in the wrong fields.
   */
  protected RegistrationLocationdetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView errCitizenTxt, TextView errCityTxt, TextView errCityfreeTxt, TextView errCountryTxt, TextView errResistatTxt, TextView errStateTxt, TextView errStatefreeTxt, TextView locationtitle, EditText regCityFreeTxt, EditText regEtCitizen, EditText regEtCity, EditText regEtCountry, EditText regEtState, Spinner regResiStat, EditText regStateFreeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errCitizenTxt = errCitizenTxt;
    this.errCityTxt = errCityTxt;
    this.errCityfreeTxt = errCityfreeTxt;
    this.errCountryTxt = errCountryTxt;
    this.errResistatTxt = errResistatTxt;
    this.errStateTxt = errStateTxt;
    this.errStatefreeTxt = errStatefreeTxt;
    this.locationtitle = locationtitle;
    this.regCityFreeTxt = regCityFreeTxt;
    this.regEtCitizen = regEtCitizen;
    this.regEtCity = regEtCity;
    this.regEtCountry = regEtCountry;
    this.regEtState = regEtState;
    this.regResiStat = regResiStat;
    this.regStateFreeTxt = regStateFreeTxt;
  }

  public abstract void setContent(@Nullable RegisterController content);

  @Nullable
  public RegisterController getContent() {
    return mContent;
  }

  public abstract void setClickaction(@Nullable RegistrationSecondfrag clickaction);

  @Nullable
  public RegistrationSecondfrag getClickaction() {
    return mClickaction;
  }
}
