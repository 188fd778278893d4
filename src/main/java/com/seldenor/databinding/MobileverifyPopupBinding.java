/*
 * Declares the binding type for the mobile-number verification popup: the generated subclass hands
 * in every view with an id through the constructor and implements setAction for the single
 * @Bindable variable, a MobileVerificationPopup. inflate and bind pass DataBindingUtil's default
 * component, so adapters from an app-wide component also apply here; the bind methods of the
 * notification bindings pass null instead.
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

/** Binding base of mobileverify_popup.xml, in the shape MobileverifyPopupBindingImpl expects: the views it passes, in field-name order, and its variables. */
public abstract class MobileverifyPopupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView callClose;

  @NonNull
  public final android.widget.TextView callNow;

  @NonNull
  public final android.widget.TextView displaymobile;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText editCountrycode;

  @NonNull
  public final android.widget.ImageView editDone;

  /**
   * A LinearLayout here, while RegistrationFourthBinding's field of the same name is an ImageView;
   * code that handles both bindings cannot treat editMobile as one type.
   */
  @NonNull
  public final android.widget.LinearLayout editMobile;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText editMobileno;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout editmobileHint;

  @NonNull
  public final android.widget.TextView missedcallHint;

  @NonNull
  public final android.widget.LinearLayout missedcallLayout;

  @NonNull
  public final android.widget.EditText mobilePinno;

  @NonNull
  public final android.widget.TextView mobileVerify;

  @NonNull
  public final android.view.View orView;

  @NonNull
  public final android.widget.TextView pinHint;

  @NonNull
  public final android.widget.TextView resendPin;

  @NonNull
  public final android.widget.TextView tapDone;

  @NonNull
  public final android.widget.TextView verifyMissedcall;

  @NonNull
  public final android.widget.LinearLayout verifyoptions;

  @Bindable
  protected com.seldenor.home.MobileVerificationPopup mAction;

  /**
   * Each argument is stored as given; _localFieldCount is passed up to ViewDataBinding, which
   * sizes its table of observed fields from it.
   */
  protected MobileverifyPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView callClose, android.widget.TextView callNow, android.widget.TextView displaymobile, com.google.android.material.textfield.TextInputEditText editCountrycode, android.widget.ImageView editDone, android.widget.LinearLayout editMobile, com.google.android.material.textfield.TextInputEditText editMobileno, com.google.android.material.textfield.TextInputLayout editmobileHint, android.widget.TextView missedcallHint, android.widget.LinearLayout missedcallLayout, android.widget.EditText mobilePinno, android.widget.TextView mobileVerify, android.view.View orView, android.widget.TextView pinHint, android.widget.TextView resendPin, android.widget.TextView tapDone, android.widget.TextView verifyMissedcall, android.widget.LinearLayout verifyoptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callClose = callClose;
    this.callNow = callNow;
    this.displaymobile = displaymobile;
    this.editCountrycode = editCountrycode;
    this.editDone = editDone;
    this.editMobile = editMobile;
    this.editMobileno = editMobileno;
    this.editmobileHint = editmobileHint;
    this.missedcallHint = missedcallHint;
    this.missedcallLayout = missedcallLayout;
    this.mobilePinno = mobilePinno;
    this.mobileVerify = mobileVerify;
    this.orView = orView;
    this.pinHint = pinHint;
    this.resendPin = resendPin;
    this.tapDone = tapDone;
    this.verifyMissedcall = verifyMissedcall;
    this.verifyoptions = verifyoptions;
  }

  public abstract void setAction(@Nullable com.seldenor.home.MobileVerificationPopup action);

  @Nullable
  public com.seldenor.home.MobileVerificationPopup getAction() {
    return mAction;
  }

  @NonNull
  public static MobileverifyPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal takes the component explicitly; the type argument fixes the returned binding
    // type, so a mismatched binding fails with ClassCastException.
    return ViewDataBinding.<MobileverifyPopupBinding>inflateInternal(inflater, R.layout.mobileverify_popup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MobileverifyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build layout params from,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  public static MobileverifyPopupBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, which must be the root of mobileverify_popup.
    return (MobileverifyPopupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mobileverify_popup);
  }
}
