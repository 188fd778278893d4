/*
 * Declares a typed handle on the inflated registration_third form. It exposes every view with an
 * id as a final field, from the about-me text and its character counter to the income, education,
 * family and physical-status inputs and their error labels. It also declares two bindable
 * variables: the RegistrationThirdfrag click handler and the shared RegisterController. A concrete
 * subclass locates the views, hands them to the protected constructor in field order and
 * implements both setters, while the getters here return what those setters stored. Code obtains
 * an instance with inflate or bind and should set both variables before the first binding pass
 * evaluates the layout's expressions.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/** Binding base of registration_third.xml, in the shape RegistrationThirdBindingImpl expects: the views it passes, in field-name order, and its variables. */
public abstract class RegistrationThirdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView aboutYou;

  @NonNull
  public final android.widget.TextView currLabel;

  @NonNull
  public final android.widget.TextView currencyConvert;

  /**
   * A plain TextView next to regEtAboutme; nothing here updates it, so whatever keeps the count
   * current lives outside this class.
   */
  @NonNull
  public final android.widget.TextView descriptionCount;

  @NonNull
  public final android.widget.TextView errAboutmeTxt;

  @NonNull
  public final android.widget.TextView errAncestrialTxt;

  @NonNull
  public final android.widget.TextView errAncestrialfreeTxt;

  @NonNull
  public final android.widget.TextView errEducationFreeTxt;

  @NonNull
  public final android.widget.TextView errEducationTxt;

  @NonNull
  public final android.widget.TextView errEmployedinTxt;

  @NonNull
  public final android.widget.TextView errFamilyStatTxt;

  @NonNull
  public final android.widget.TextView errFamilyValTxt;

  @NonNull
  public final android.widget.TextView errFamilytypTxt;

  @NonNull
  public final android.widget.TextView errHeightTxt;

  @NonNull
  public final android.widget.TextView errOccupationTxt;

  @NonNull
  public final android.widget.TextView errPhysicalTxt;

  @NonNull
  public final android.widget.TextView errannualIncome;

  /**
   * A container rather than an input, so the income fields can be shown or hidden as a group
   * through it.
   */
  @NonNull
  public final android.widget.RelativeLayout incomeLay;

  @NonNull
  public final android.widget.TextView needHelp;

  @NonNull
  public final android.widget.EditText regAncestrialTxt;

  /**
   * The scroll container of the whole form, exposed so code can scroll it, for example to bring an
   * error label into view.
   */
  @NonNull
  public final android.widget.ScrollView regCompleteScroll;

  @NonNull
  public final android.widget.EditText regEducationFreeTxt;

  @NonNull
  public final android.widget.EditText regEmployedin;

  @NonNull
  public final android.widget.EditText regEtAboutme;

  @NonNull
  public final android.widget.EditText regEtAncestrial;

  @NonNull
  public final android.widget.EditText regEtCcode;

  @NonNull
  public final android.widget.EditText regEtEducation;

  @NonNull
  public final android.widget.EditText regEtHeight;

  @NonNull
  public final android.widget.EditText regEtIncome;

  @NonNull
  public final android.widget.EditText regEtIncomeRI;

  @NonNull
  public final android.widget.EditText regEtOccupation;

  @NonNull
  public final android.widget.Spinner regFamilyStat;

  @NonNull
  public final android.widget.Spinner regFamilyVal;

  /**
   * The RadioGroup and its two RadioButtons are exposed separately. Code can read the checked id
   * from the group or query either button directly.
   */
  @NonNull
  public final android.widget.RadioGroup regFamilytyp;

  @NonNull
  public final android.widget.RadioButton regJointfam;

  @NonNull
  public final android.widget.RadioButton regNuclearfam;

  @NonNull
  public final android.widget.Spinner regPhysicalStatus;

  @NonNull
  public final android.widget.TextView regSubmitThree;

  @NonNull
  public final android.widget.TextView regcompletetoptxt;

  @NonNull
  public final android.widget.LinearLayout regsitrationComplete;

  /**
   * Bindable handler variable for this page; it is null until setClickaction is called.
   */
  @Bindable
  protected com.seldenor.registration.RegistrationThirdfrag mClickaction;

  /**
   * The same controller type as the other registration pages uses. getContent returns null until
   * setContent supplies one.
   */
  @Bindable
  protected com.seldenor.registration.RegisterController mContent;

  /**
   * Parameter order matches the field declarations, and _localFieldCount is forwarded unchanged to
   * ViewDataBinding. Two adjacent arguments of the same widget type can be swapped without a
   * compile error, which would point a field at the wrong view.
   */
  protected RegistrationThirdBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView aboutYou, android.widget.TextView currLabel, android.widget.TextView currencyConvert, android.widget.TextView descriptionCount, android.widget.TextView errAboutmeTxt, android.widget.TextView errAncestrialTxt, android.widget.TextView errAncestrialfreeTxt, android.widget.TextView errEducationFreeTxt, android.widget.TextView errEducationTxt, android.widget.TextView errEmployedinTxt, android.widget.TextView errFamilyStatTxt, android.widget.TextView errFamilyValTxt, android.widget.TextView errFamilytypTxt, android.widget.TextView errHeightTxt, android.widget.TextView errOccupationTxt, android.widget.TextView errPhysicalTxt, android.widget.TextView errannualIncome, android.widget.RelativeLayout incomeLay, android.widget.TextView needHelp, android.widget.EditText regAncestrialTxt, android.widget.ScrollView regCompleteScroll, android.widget.EditText regEducationFreeTxt, android.widget.EditText regEmployedin, android.widget.EditText regEtAboutme, android.widget.EditText regEtAncestrial, android.widget.EditText regEtCcode, android.widget.EditText regEtEducation, android.widget.EditText regEtHeight, android.widget.EditText regEtIncome, android.widget.EditText regEtIncomeRI, android.widget.EditText regEtOccupation, android.widget.Spinner regFamilyStat, android.widget.Spinner regFamilyVal, android.widget.RadioGroup regFamilytyp, android.widget.RadioButton regJointfam, android.widget.RadioButton regNuclearfam, android.widget.Spinner regPhysicalStatus, android.widget.TextView regSubmitThree, android.widget.TextView regcompletetoptxt, android.widget.LinearLayout regsitrationComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutYou = aboutYou;
    this.currLabel = currLabel;
    this.currencyConvert = currencyConvert;
    this.descriptionCount = descriptionCount;
    this.errAboutmeTxt = errAboutmeTxt;
    this.errAncestrialTxt = errAncestrialTxt;
    this.errAncestrialfreeTxt = errAncestrialfreeTxt;
    this.errEducationFreeTxt = errEducationFreeTxt;
    this.errEducationTxt = errEducationTxt;
    this.errEmployedinTxt = errEmployedinTxt;
    this.errFamilyStatTxt = errFamilyStatTxt;
    this.errFamilyValTxt = errFamilyValTxt;
    this.errFamilytypTxt = errFamilytypTxt;
    this.errHeightTxt = errHeightTxt;
    this.errOccupationTxt = errOccupationTxt;
    this.errPhysicalTxt = errPhysicalTxt;
    this.errannualIncome = errannualIncome;
    this.incomeLay = incomeLay;
    this.needHelp = needHelp;
    this.regAncestrialTxt = regAncestrialTxt;
    this.regCompleteScroll = regCompleteScroll;
    this.regEducationFreeTxt = regEducationFreeTxt;
    this.regEmployedin = regEmployedin;
    this.regEtAboutme = regEtAboutme;
    this.regEtAncestrial = regEtAncestrial;
    this.regEtCcode = regEtCcode;
    this.regEtEducation = regEtEducation;
    this.regEtHeight = regEtHeight;
    this.regEtIncome = regEtIncome;
    this.regEtIncomeRI = regEtIncomeRI;
    this.regEtOccupation = regEtOccupation;
    this.regFamilyStat = regFamilyStat;
    this.regFamilyVal = regFamilyVal;
    this.regFamilytyp = regFamilytyp;
    this.regJointfam = regJointfam;
    this.regNuclearfam = regNuclearfam;
    this.regPhysicalStatus = regPhysicalStatus;
    this.regSubmitThree = regSubmitThree;
    this.regcompletetoptxt = regcompletetoptxt;
    this.regsitrationComplete = regsitrationComplete;
  }

  /**
   * Implemented by the subclass; the annotation permits null.
   */
  public abstract void setClickaction(@Nullable com.seldenor.registration.RegistrationThirdfrag clickaction);

  @Nullable
  public com.seldenor.registration.RegistrationThirdfrag getClickaction() {
    return mClickaction;
  }

  /**
   * Implemented by the subclass, which decides how a new controller reaches the layout's
   * expressions.
   */
  public abstract void setContent(@Nullable com.seldenor.registration.RegisterController content);

  @Nullable
  public com.seldenor.registration.RegisterController getContent() {
    return mContent;
  }

  @NonNull
  public static RegistrationThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates registration_third with the default DataBindingComponent. When attachToRoot is
    // false, root only contributes layout parameters and the caller adds getRoot() to a parent
    // itself.
    return ViewDataBinding.<RegistrationThirdBinding>inflateInternal(inflater, R.layout.registration_third, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegistrationThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  public static RegistrationThirdBinding bind(@NonNull View view) {
    // Wraps an already inflated view, which is expected to be the root of registration_third
    // because that layout id is passed. It uses the same default component as inflate.
    return (RegistrationThirdBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.registration_third);
  }
}
