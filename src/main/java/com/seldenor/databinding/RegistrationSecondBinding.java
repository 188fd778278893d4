/*
 * Declares a typed handle on the inflated registration_second form. It holds one final reference
 * per view with an id, the binding of the included location section, and two bindable variables:
 * the click-handler fragment and the RegisterController. A concrete subclass finds the views,
 * passes them to the protected constructor and implements the two setters; the getters here just
 * read back the stored values. Callers get an instance through inflate or bind, then set both
 * variables so the layout's expressions have data on the next binding pass.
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

/** Binding base of registration_second.xml, in the shape RegistrationSecondBindingImpl expects: the views it passes, in field-name order, and its variables. */
public abstract class RegistrationSecondBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView Castelabel;

  @NonNull
  public final android.widget.RadioButton OthercommNo;

  @NonNull
  public final android.widget.RadioButton OthercommYes;

  @NonNull
  public final android.widget.RadioButton childlivingno;

  @NonNull
  public final android.widget.RadioButton childlivingyes;

  @NonNull
  public final android.widget.LinearLayout childrenLivingStatus;

  @NonNull
  public final android.widget.TextView communication;

  @NonNull
  public final android.widget.TextView doshamlabel;

  @NonNull
  public final android.widget.TextView errCasteTxt;

  @NonNull
  public final android.widget.TextView errCastefreeTxt;

  @NonNull
  public final android.widget.TextView errDoshamTxt;

  @NonNull
  public final android.widget.TextView errGothramTxt;

  @NonNull
  public final android.widget.TextView errGothramfreeTxt;

  @NonNull
  public final android.widget.TextView errMaritalTxt;

  @NonNull
  public final android.widget.TextView errNoChildTxt;

  @NonNull
  public final android.widget.TextView errSubCasteTxt;

  @NonNull
  public final android.widget.TextView errSubCastefreeTxt;

  /**
   * A nested binding rather than a view: the included location layout has its own binding object,
   * so its views are reached through locationdet's fields.
   */
  @NonNull
  public final com.seldenor.databinding.RegistrationLocationdetBinding locationdet;

  @NonNull
  public final android.widget.LinearLayout pagetwo;

  @NonNull
  public final android.widget.LinearLayout profCreatedForRow;

  @NonNull
  public final android.widget.EditText regCasteFreeTxt;

  @NonNull
  public final android.widget.EditText regEtCaste;

  @NonNull
  public final android.widget.EditText regEtDosham;

  @NonNull
  public final android.widget.EditText regEtGothram;

  @NonNull
  public final android.widget.Spinner regEtHavDosham;

  @NonNull
  public final android.widget.EditText regEtSubCaste;

  @NonNull
  public final android.widget.EditText regGothramFreeTxt;

  @NonNull
  public final android.widget.Spinner regMaritalStatus;

  @NonNull
  public final android.widget.Spinner regNoofchild;

  @NonNull
  public final android.widget.EditText regSubCasteFreeTxt;

  @NonNull
  public final android.widget.TextView regSubmitTwo;

  @NonNull
  public final android.widget.TextView regToppromotwo;

  @NonNull
  public final android.widget.ScrollView scroll;

  /**
   * Bindable variable read by the layout's expressions; it stays null until setClickaction
   * supplies a value.
   */
  @Bindable
  protected com.seldenor.registration.RegistrationSecondfrag mClickaction;

  /**
   * Source of the form's data for the layout's expressions; getContent returns null until
   * setContent has run.
   */
  @Bindable
  protected com.seldenor.registration.RegisterController mContent;

  /**
   * Views arrive in the same order as the fields are declared. _localFieldCount is the number of
   * observable fields the subclass tracks and goes straight to ViewDataBinding. Swapping two
   * arguments of the same widget type still compiles but wires a field to the wrong view.
   */
  protected RegistrationSecondBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView Castelabel, android.widget.RadioButton OthercommNo, android.widget.RadioButton OthercommYes, android.widget.RadioButton childlivingno, android.widget.RadioButton childlivingyes, android.widget.LinearLayout childrenLivingStatus, android.widget.TextView communication, android.widget.TextView doshamlabel, android.widget.TextView errCasteTxt, android.widget.TextView errCastefreeTxt, android.widget.TextView errDoshamTxt, android.widget.TextView errGothramTxt, android.widget.TextView errGothramfreeTxt, android.widget.TextView errMaritalTxt, android.widget.TextView errNoChildTxt, android.widget.TextView errSubCasteTxt, android.widget.TextView errSubCastefreeTxt, com.seldenor.databinding.RegistrationLocationdetBinding locationdet, android.widget.LinearLayout pagetwo, android.widget.LinearLayout profCreatedForRow, android.widget.EditText regCasteFreeTxt, android.widget.EditText regEtCaste, android.widget.EditText regEtDosham, android.widget.EditText regEtGothram, android.widget.Spinner regEtHavDosham, android.widget.EditText regEtSubCaste, android.widget.EditText regGothramFreeTxt, android.widget.Spinner regMaritalStatus, android.widget.Spinner regNoofchild, android.widget.EditText regSubCasteFreeTxt, android.widget.TextView regSubmitTwo, android.widget.TextView regToppromotwo, android.widget.ScrollView scroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Castelabel = Castelabel;
    this.OthercommNo = OthercommNo;
    this.OthercommYes = OthercommYes;
    this.childlivingno = childlivingno;
    this.childlivingyes = childlivingyes;
    this.childrenLivingStatus = childrenLivingStatus;
    this.communication = communication;
    this.doshamlabel = doshamlabel;
    this.errCasteTxt = errCasteTxt;
    this.errCastefreeTxt = errCastefreeTxt;
    this.errDoshamTxt = errDoshamTxt;
    this.errGothramTxt = errGothramTxt;
    this.errGothramfreeTxt = errGothramfreeTxt;
    this.errMaritalTxt = errMaritalTxt;
    this.errNoChildTxt = errNoChildTxt;
    this.errSubCasteTxt = errSubCasteTxt;
    this.errSubCastefreeTxt = errSubCastefreeTxt;
    this.locationdet = locationdet;
    this.pagetwo = pagetwo;
    this.profCreatedForRow = profCreatedForRow;
    this.regCasteFreeTxt = regCasteFreeTxt;
    this.regEtCaste = regEtCaste;
    this.regEtDosham = regEtDosham;
    this.regEtGothram = regEtGothram;
    this.regEtHavDosham = regEtHavDosham;
    this.regEtSubCaste = regEtSubCaste;
    this.regGothramFreeTxt = regGothramFreeTxt;
    this.regMaritalStatus = regMaritalStatus;
    this.regNoofchild = regNoofchild;
    this.regSubCasteFreeTxt = regSubCasteFreeTxt;
    this.regSubmitTwo = regSubmitTwo;
    this.regToppromotwo = regToppromotwo;
    this.scroll = scroll;
  }

  /**
   * Abstract, so the subclass decides how a new handler reaches the layout; the annotation allows
   * null.
   */
  public abstract void setClickaction(@Nullable com.seldenor.registration.RegistrationSecondfrag clickaction);

  @Nullable
  public com.seldenor.registration.RegistrationSecondfrag getClickaction() {
    return mClickaction;
  }

  public abstract void setContent(@Nullable com.seldenor.registration.RegisterController content);

  @Nullable
  public com.seldenor.registration.RegisterController getContent() {
    return mContent;
  }

  @NonNull
  public static RegistrationSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates registration_second with the app's default DataBindingComponent. With attachToRoot
    // false, root only supplies layout parameters and the caller must add getRoot() itself.
    return ViewDataBinding.<RegistrationSecondBinding>inflateInternal(inflater, R.layout.registration_second, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegistrationSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static RegistrationSecondBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, which should be the root of registration_second
    // because that layout id is passed along. It uses the same default component as inflate.
    return (RegistrationSecondBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.registration_second);
  }
}
