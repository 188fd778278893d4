/*
 * Holds the eighteen views of the WhatsApp notification layout and a nullable WhatsappViewModel.
 * The views are three TextInputLayouts, three AppCompatEditTexts, a Spinner, six TextViews, three
 * LinearLayouts, a RelativeLayout and an ImageView. inflate and bind create the binding through
 * the data-binding library for R.layout.activity_whatsapp_notification. The concrete subclass
 * stores the view model via setViewModel, and getViewModel reads it back.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/** Views of R.layout.activity_whatsapp_notification with ids or bindings, and its variables; in the shape the data-binding compiler gives. */
public abstract class ActivityWhatsappNotificationBinding extends ViewDataBinding {

    /**
     * The three TextInputLayout fields are wrappers. The typed text lives in the AppCompatEditText
     * fields, or can be reached through TextInputLayout.getEditText().
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout countryCodeInputLay;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText countryCodeTxt;

    /**
     * A Spinner, so its choice is read through getSelectedItem or getSelectedItemPosition, not
     * through getText as with the EditText fields.
     */
    @NonNull
    public final android.widget.Spinner countrycodespinner;

    @NonNull
    public final android.widget.TextView getNotifyText;

    /**
     * One of three LinearLayout fields, along with otpLayout and whatsappLayout. Visibility set on
     * a container applies to all of its children at once.
     */
    @NonNull
    public final android.widget.LinearLayout newNoLayout;

    @NonNull
    public final android.widget.LinearLayout otpLayout;

    @NonNull
    public final android.widget.TextView otpPinDidntGet;

    /**
     * Typed RelativeLayout, unlike the three LinearLayout fields, so it can't be stored in a
     * LinearLayout variable without a type change.
     */
    @NonNull
    public final android.widget.RelativeLayout resendPinLayout;

    @NonNull
    public final android.widget.TextView useOtherNoText;

    @NonNull
    public final android.widget.TextView whatappResendOtp;

    @NonNull
    public final android.widget.ImageView whatsappCloseicon;

    @NonNull
    public final android.widget.LinearLayout whatsappLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout whatsappNoInputLay;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText whatsappNoTxt;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout whatsappOtpInputLay;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText whatsappOtpTxt;

    @NonNull
    public final android.widget.TextView whatsappSubtileTxt;

    @NonNull
    public final android.widget.TextView whatsappTileTxt;

    /**
     * Starts null since the constructor doesn't set it. The subclass's setViewModel fills it, and
     * getViewModel returns it as is.
     */
    @Nullable
    public com.seldenor.viewmodel.whatsapp.WhatsappViewModel mViewModel;

    protected ActivityWhatsappNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textfield.TextInputLayout countryCodeInputLay, androidx.appcompat.widget.AppCompatEditText countryCodeTxt, android.widget.Spinner countrycodespinner, android.widget.TextView getNotifyText, android.widget.LinearLayout newNoLayout, android.widget.LinearLayout otpLayout, android.widget.TextView otpPinDidntGet, android.widget.RelativeLayout resendPinLayout, android.widget.TextView useOtherNoText, android.widget.TextView whatappResendOtp, android.widget.ImageView whatsappCloseicon, android.widget.LinearLayout whatsappLayout, com.google.android.material.textfield.TextInputLayout whatsappNoInputLay, androidx.appcompat.widget.AppCompatEditText whatsappNoTxt, com.google.android.material.textfield.TextInputLayout whatsappOtpInputLay, androidx.appcompat.widget.AppCompatEditText whatsappOtpTxt, android.widget.TextView whatsappSubtileTxt, android.widget.TextView whatsappTileTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryCodeInputLay = countryCodeInputLay;
        this.countryCodeTxt = countryCodeTxt;
        this.countrycodespinner = countrycodespinner;
        this.getNotifyText = getNotifyText;
        this.newNoLayout = newNoLayout;
        this.otpLayout = otpLayout;
        this.otpPinDidntGet = otpPinDidntGet;
        this.resendPinLayout = resendPinLayout;
        this.useOtherNoText = useOtherNoText;
        this.whatappResendOtp = whatappResendOtp;
        this.whatsappCloseicon = whatsappCloseicon;
        this.whatsappLayout = whatsappLayout;
        this.whatsappNoInputLay = whatsappNoInputLay;
        this.whatsappNoTxt = whatsappNoTxt;
        this.whatsappOtpInputLay = whatsappOtpInputLay;
        this.whatsappOtpTxt = whatsappOtpTxt;
        this.whatsappSubtileTxt = whatsappSubtileTxt;
        this.whatsappTileTxt = whatsappTileTxt;
    }

    public abstract void setViewModel(@Nullable com.seldenor.viewmodel.whatsapp.WhatsappViewModel viewModel);

    @Nullable
    public com.seldenor.viewmodel.whatsapp.WhatsappViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityWhatsappNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic return of DataBindingUtil.inflate is cast to this type at the call site, so
        // a layout mapped to another binding fails here with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.activity_whatsapp_notification, root, attachToRoot);
    }

    @NonNull
    public static ActivityWhatsappNotificationBinding bind(@NonNull View view) {
        // Passing null supplies no binding component. The view must be the root of a tree inflated
        // from this layout for the cast to hold.
        return (ActivityWhatsappNotificationBinding) bind(null, view, R.layout.activity_whatsapp_notification);
    }
}
