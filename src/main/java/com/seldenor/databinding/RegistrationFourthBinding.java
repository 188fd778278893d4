/*
 * Declares the binding type for the registration_fourth layout: the generated subclass passes in
 * each view with an id and implements setters for two @Bindable variables, content, a
 * RegisterController, and action, a RegistrationVerifyfrag. Like the popup binding, inflate and
 * bind pass DataBindingUtil's default component, and the one-argument inflate just calls the
 * three-argument one with no parent.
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

/** Binding base of registration_fourth.xml, in the shape RegistrationFourthBindingImpl expects: the views it passes, in field-name order, and its variables. */
public abstract class RegistrationFourthBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView callmetxt;

  @NonNull
  public final android.widget.TextView callnowSupport;

  @NonNull
  public final android.widget.TextView confmmsg;

  @NonNull
  public final android.widget.TextView domainPromo;

  /**
   * An ImageView here, though MobileverifyPopupBinding's editMobile is a LinearLayout; the same
   * name does not mean the same view type across these bindings.
   */
  @NonNull
  public final android.widget.ImageView editMobile;

  @NonNull
  public final android.widget.LinearLayout fetchcode;

  @NonNull
  public final androidx.cardview.widget.CardView fraudNumber;

  @NonNull
  public final android.widget.TextView fraudnumberTxt;

  @NonNull
  public final android.widget.LinearLayout helpline;

  @NonNull
  public final androidx.cardview.widget.CardView invalidMobilenum;

  @NonNull
  public final androidx.cardview.widget.CardView invalidMobilenumSupport;

  @NonNull
  public final android.widget.LinearLayout matriidHeadSection;

  @NonNull
  public final android.widget.LinearLayout matriidTop;

  @NonNull
  public final android.widget.TextView memMatriid;

  @NonNull
  public final android.widget.TextView memMobile;

  /**
   * A plain EditText, as in MobileverifyPopupBinding, so code that reads the PIN field from either
   * binding can use the same EditText calls.
   */
  @NonNull
  public final android.widget.EditText mobilePinno;

  @NonNull
  public final android.widget.LinearLayout mobileVerification;

  @NonNull
  public final android.widget.TextView mobileVerify;

  @NonNull
  public final android.widget.LinearLayout needhelp;

  /**
   * orView and toolbar are plain Views, so any widget-specific call on them needs a cast.
   */
  @NonNull
  public final android.view.View orView;

  @NonNull
  public final android.widget.ProgressBar progress1;

  @NonNull
  public final android.widget.RelativeLayout relativeTop;

  @NonNull
  public final android.widget.TextView resendPin;

  @NonNull
  public final android.widget.TextView setMatriId;

  @NonNull
  public final android.widget.TextView skipnow;

  @NonNull
  public final android.widget.LinearLayout skipverify;

  @NonNull
  public final android.view.View toolbar;

  @NonNull
  public final android.widget.TextView veriBrieftext;

  @NonNull
  public final android.widget.TextView verifyCallNow;

  @NonNull
  public final android.widget.TextView verifyMissedcall;

  @NonNull
  public final android.widget.LinearLayout verifyPhnSmsValidateLayout;

  @NonNull
  public final android.widget.LinearLayout verifyToolbar;

  @NonNull
  public final android.widget.TextView veryfyCallmobno;

  @NonNull
  public final android.widget.TextView veryfyCallmobno1;

  @Bindable
  protected com.seldenor.registration.RegisterController mContent;

  /**
   * Kept apart from content: each variable has its own setter, so setting one leaves the other as
   * it was.
   */
  @Bindable
  protected com.seldenor.registration.RegistrationVerifyfrag mAction;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field table; the views are
   * stored in parameter order, so the subclass must pass them in exactly this order, and two
   * neighbours of the same type, such as veryfyCallmobno and veryfyCallmobno1, would compile
   * swapped but land in the wrong fields.
   */
  protected RegistrationFourthBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView callmetxt, android.widget.TextView callnowSupport, android.widget.TextView confmmsg, android.widget.TextView domainPromo, android.widget.ImageView editMobile, android.widget.LinearLayout fetchcode, androidx.cardview.widget.CardView fraudNumber, android.widget.TextView fraudnumberTxt, android.widget.LinearLayout helpline, androidx.cardview.widget.CardView invalidMobilenum, androidx.cardview.widget.CardView invalidMobilenumSupport, android.widget.LinearLayout matriidHeadSection, android.widget.LinearLayout matriidTop, android.widget.TextView memMatriid, android.widget.TextView memMobile, android.widget.EditText mobilePinno, android.widget.LinearLayout mobileVerification, android.widget.TextView mobileVerify, android.widget.LinearLayout needhelp, android.view.View orView, android.widget.ProgressBar progress1, android.widget.RelativeLayout relativeTop, android.widget.TextView resendPin, android.widget.TextView setMatriId, android.widget.TextView skipnow, android.widget.LinearLayout skipverify, android.view.View toolbar, android.widget.TextView veriBrieftext, android.widget.TextView verifyCallNow, android.widget.TextView verifyMissedcall, android.widget.LinearLayout verifyPhnSmsValidateLayout, android.widget.LinearLayout verifyToolbar, android.widget.TextView veryfyCallmobno, android.widget.TextView veryfyCallmobno1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callmetxt = callmetxt;
    this.callnowSupport = callnowSupport;
    this.confmmsg = confmmsg;
    this.domainPromo = domainPromo;
    this.editMobile = editMobile;
    this.fetchcode = fetchcode;
    this.fraudNumber = fraudNumber;
    this.fraudnumberTxt = fraudnumberTxt;
    this.helpline = helpline;
    this.invalidMobilenum = invalidMobilenum;
    this.invalidMobilenumSupport = invalidMobilenumSupport;
    this.matriidHeadSection = matriidHeadSection;
    this.matriidTop = matriidTop;
    this.memMatriid = memMatriid;
    this.memMobile = memMobile;
    this.mobilePinno = mobilePinno;
    this.mobileVerification = mobileVerification;
    this.mobileVerify = mobileVerify;
    this.needhelp = needhelp;
    this.orView = orView;
    this.progress1 = progress1;
    this.relativeTop = relativeTop;
    this.resendPin = resendPin;
    this.setMatriId = setMatriId;
    this.skipnow = skipnow;
    this.skipverify = skipverify;
    this.toolbar = toolbar;
    this.veriBrieftext = veriBrieftext;
    this.verifyCallNow = verifyCallNow;
    this.verifyMissedcall = verifyMissedcall;
    this.verifyPhnSmsValidateLayout = verifyPhnSmsValidateLayout;
    this.verifyToolbar = verifyToolbar;
    this.veryfyCallmobno = veryfyCallmobno;
    this.veryfyCallmobno1 = veryfyCallmobno1;
  }

  public abstract void setContent(@Nullable com.seldenor.registration.RegisterController content);

  /**
   * Returns mContent as held; null until something sets it.
   */
  @Nullable
  public com.seldenor.registration.RegisterController getContent() {
    return mContent;
  }

  public abstract void setAction(@Nullable com.seldenor.registration.RegistrationVerifyfrag action);

  /**
   * Returns mAction as held, with no copy or check.
   */
  @Nullable
  public com.seldenor.registration.RegistrationVerifyfrag getAction() {
    return mAction;
  }

  @NonNull
  public static RegistrationFourthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component explicitly keeps adapters from an app-wide
    // DataBindingComponent in effect; the type argument fixes the result type, so a mismatched
    // binding fails with ClassCastException.
    return ViewDataBinding.<RegistrationFourthBinding>inflateInternal(inflater, R.layout.registration_fourth, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegistrationFourthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so layout_ attributes on the root have no parent to turn into
    // layout params.
    return inflate(inflater, null, false);
  }

  public static RegistrationFourthBinding bind(@NonNull View view) {
    // Binds an already inflated root of registration_fourth with the same default component that
    // inflate uses.
    return (RegistrationFourthBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.registration_fourth);
  }
}
