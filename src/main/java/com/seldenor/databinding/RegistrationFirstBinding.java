/*
 * Declares the abstract data-binding class for the registration_first layout. It keeps a final
 * reference to each widget of that layout and two bindable variables, an action of type
 * RegistrationFirstfrag and a RegisterController. A concrete subclass supplies the setters. Every
 * static inflate and bind factory ends in ViewDataBinding's inflateInternal or bind with the
 * registration_first layout id. Forms that take no binding component pass DataBindingUtil's
 * default component. The constructor gives the root view and local field count to ViewDataBinding,
 * then stores each widget it was handed.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.registration.RegisterController;
import com.seldenor.registration.RegistrationFirstfrag;

public abstract class RegistrationFirstBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannKerala;

  @NonNull
  public final RelativeLayout chooseLangLay;

  @NonNull
  public final TextView chooseLangTxt;

  @NonNull
  public final AppCompatSpinner dobDate;

  @NonNull
  public final AppCompatSpinner dobMonth;

  @NonNull
  public final AppCompatSpinner dobYear;

  @NonNull
  public final TextView errCcode;

  @NonNull
  public final TextView errDobTxt;

  @NonNull
  public final TextView errEmailTxt;

  @NonNull
  public final TextView errGenderTxt;

  @NonNull
  public final TextView errMobileTxt;

  @NonNull
  public final TextView errMtongueTxt;

  @NonNull
  public final TextView errNameTxt;

  @NonNull
  public final TextView errPasswordTxt;

  @NonNull
  public final TextView errbywhomTxt;

  @NonNull
  public final TextView errreligiontxt;

  @NonNull
  public final AppCompatSpinner languageSpinner;

  @NonNull
  public final TextView loginNew;

  @NonNull
  public final LinearLayout logoKerala;

  @NonNull
  public final EditText regEtCcode;

  @NonNull
  public final EditText regEtDob;

  @NonNull
  public final EditText regEtEmail;

  @NonNull
  public final EditText regEtMobileno;

  @NonNull
  public final EditText regEtMtongue;

  @NonNull
  public final EditText regEtName;

  @NonNull
  public final EditText regEtPassword;

  @NonNull
  public final EditText regEtProfilefor;

  @NonNull
  public final EditText regEtReligion;

  @NonNull
  public final RadioGroup regGender;

  @NonNull
  public final RadioButton regGenderFemale;

  @NonNull
  public final RadioButton regGenderMale;

  @NonNull
  public final AppCompatImageView regMobHint;

  @NonNull
  public final ScrollView regOneScroll;

  @NonNull
  public final Button regShowPass;

  @NonNull
  public final TextView regSubmitOne;

  @NonNull
  public final TextView regTermscond;

  @NonNull
  public final TextView text1;

  @Bindable
  public RegistrationFirstfrag mAction;

  /**
   * Works like mAction. getController returns this field unchanged, and the value is null until
   * something stores a controller.
   */
  @Bindable
  public RegisterController mController;

  public RegistrationFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannKerala, RelativeLayout chooseLangLay, TextView chooseLangTxt,
      AppCompatSpinner dobDate, AppCompatSpinner dobMonth, AppCompatSpinner dobYear,
      TextView errCcode, TextView errDobTxt, TextView errEmailTxt, TextView errGenderTxt,
      TextView errMobileTxt, TextView errMtongueTxt, TextView errNameTxt, TextView errPasswordTxt,
      TextView errbywhomTxt, TextView errreligiontxt, AppCompatSpinner languageSpinner,
      TextView loginNew, LinearLayout logoKerala, EditText regEtCcode, EditText regEtDob,
      EditText regEtEmail, EditText regEtMobileno, EditText regEtMtongue, EditText regEtName,
      EditText regEtPassword, EditText regEtProfilefor, EditText regEtReligion, RadioGroup regGender,
      RadioButton regGenderFemale, RadioButton regGenderMale, AppCompatImageView regMobHint,
      ScrollView regOneScroll, Button regShowPass, TextView regSubmitOne, TextView regTermscond,
      TextView text1) {
    // The superclass is set up with the root and field count before any widget field is filled,
    // because Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannKerala = bannKerala;
    this.chooseLangLay = chooseLangLay;
    this.chooseLangTxt = chooseLangTxt;
    this.dobDate = dobDate;
    this.dobMonth = dobMonth;
    this.dobYear = dobYear;
    this.errCcode = errCcode;
    this.errDobTxt = errDobTxt;
    this.errEmailTxt = errEmailTxt;
    this.errGenderTxt = errGenderTxt;
    this.errMobileTxt = errMobileTxt;
    this.errMtongueTxt = errMtongueTxt;
    this.errNameTxt = errNameTxt;
    this.errPasswordTxt = errPasswordTxt;
    this.errbywhomTxt = errbywhomTxt;
    this.errreligiontxt = errreligiontxt;
    this.languageSpinner = languageSpinner;
    this.loginNew = loginNew;
    this.logoKerala = logoKerala;
    this.regEtCcode = regEtCcode;
    this.regEtDob = regEtDob;
    this.regEtEmail = regEtEmail;
    this.regEtMobileno = regEtMobileno;
    this.regEtMtongue = regEtMtongue;
    this.regEtName = regEtName;
    this.regEtPassword = regEtPassword;
    this.regEtProfilefor = regEtProfilefor;
    this.regEtReligion = regEtReligion;
    this.regGender = regGender;
    this.regGenderFemale = regGenderFemale;
    this.regGenderMale = regGenderMale;
    this.regMobHint = regMobHint;
    this.regOneScroll = regOneScroll;
    this.regShowPass = regShowPass;
    this.regSubmitOne = regSubmitOne;
    this.regTermscond = regTermscond;
    this.text1 = text1;
  }

  /**
   * Abstract, so the subclass decides how the value reaches mAction and the layout's binding
   * expressions; null is accepted.
   */
  public abstract void setAction(@Nullable RegistrationFirstfrag action);

  @Nullable
  public RegistrationFirstfrag getAction() {
    return mAction;
  }

  /**
   * Abstract like setAction. Null is allowed and would leave getController returning null.
   */
  public abstract void setController(@Nullable RegisterController controller);

  @Nullable
  public RegisterController getController() {
    return mController;
  }

  public static RegistrationFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component. The tree is built with no parent and is not
    // attached, so the caller must add getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates registration_first with a null parent and attachToRoot false. The returned binding's
   * root therefore has no parent, and bindingComponent may be null.
   */
  @Deprecated
  public static RegistrationFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<RegistrationFirstBinding>inflateInternal(inflater, R.layout.registration_first, null, false, bindingComponent);
  }

  public static RegistrationFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, LayoutInflater uses root only to build layout
   * params. With attachToRoot true the new tree is added to root.
   */
  @Deprecated
  public static RegistrationFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RegistrationFirstBinding>inflateInternal(inflater, R.layout.registration_first, root, attachToRoot, bindingComponent);
  }

  /**
   * Meant for a view tree already inflated from registration_first. The default binding component
   * is supplied here, as the inflate overloads do.
   */
  public static RegistrationFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegistrationFirstBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The inherited static bind looks up the binding for the given view and layout id. The result
    // is cast to this abstract type.
    return (RegistrationFirstBinding)bind(bindingComponent, view, R.layout.registration_first);
  }
}
