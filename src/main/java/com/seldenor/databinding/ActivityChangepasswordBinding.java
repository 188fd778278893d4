/*
 * Abstract binding for R.layout.activity_changepassword. It holds final references to fourteen
 * views, handed in once by a subclass constructor. It also holds one nullable
 * ChangePasswordViewModel, which the subclass's setViewModel stores in mViewModel and getViewModel
 * reads back. Callers get an instance through the static inflate, which uses DataBindingUtil, or
 * bind, which goes through the base class's bind and casts to this type.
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

/** Views of R.layout.activity_changepassword with ids or bindings, and its variables; in the shape the data-binding compiler gives. */
public abstract class ActivityChangepasswordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView changepassAction;

    @NonNull
    public final android.widget.TextView changepassResend;

    @NonNull
    public final android.widget.LinearLayout changepasstitle;

    @NonNull
    public final android.widget.ImageView closeBtn;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout confirmPasswordInputLay;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText confirmpasswordTxt;

    @NonNull
    public final android.widget.TextView contextualPromoTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText layoutOtpTxt;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout newPasswordInputLay;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText newpasswordTxt;

    @NonNull
    public final android.widget.LinearLayout otpLayout;

    @NonNull
    public final android.widget.TextView otpTextContent;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout otpTxtInputLayout;

    @NonNull
    public final android.widget.LinearLayout passwordLayout;

    /**
     * Null until setViewModel stores a model; getViewModel returns it as it is.
     */
    @Nullable
    public com.seldenor.viewmodel.changepassword.ChangePasswordViewModel mViewModel;

    /**
     * Views arrive in field order, with names sorted by character code, and each is stored once. A
     * subclass that swaps two views of the same type, such as changepassAction and
     * changepassResend, compiles but wires each field to the other view. _localFieldCount passes
     * straight to ViewDataBinding.
     */
    protected ActivityChangepasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView changepassAction, android.widget.TextView changepassResend, android.widget.LinearLayout changepasstitle, android.widget.ImageView closeBtn, com.google.android.material.textfield.TextInputLayout confirmPasswordInputLay, androidx.appcompat.widget.AppCompatEditText confirmpasswordTxt, android.widget.TextView contextualPromoTitle, androidx.appcompat.widget.AppCompatEditText layoutOtpTxt, com.google.android.material.textfield.TextInputLayout newPasswordInputLay, androidx.appcompat.widget.AppCompatEditText newpasswordTxt, android.widget.LinearLayout otpLayout, android.widget.TextView otpTextContent, com.google.android.material.textfield.TextInputLayout otpTxtInputLayout, android.widget.LinearLayout passwordLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changepassAction = changepassAction;
        this.changepassResend = changepassResend;
        this.changepasstitle = changepasstitle;
        this.closeBtn = closeBtn;
        this.confirmPasswordInputLay = confirmPasswordInputLay;
        this.confirmpasswordTxt = confirmpasswordTxt;
        this.contextualPromoTitle = contextualPromoTitle;
        this.layoutOtpTxt = layoutOtpTxt;
        this.newPasswordInputLay = newPasswordInputLay;
        this.newpasswordTxt = newpasswordTxt;
        this.otpLayout = otpLayout;
        this.otpTextContent = otpTextContent;
        this.otpTxtInputLayout = otpTxtInputLayout;
        this.passwordLayout = passwordLayout;
    }

    /**
     * Only declared here; whatever the subclass stores in mViewModel is what getViewModel later
     * returns.
     */
    public abstract void setViewModel(@Nullable com.seldenor.viewmodel.changepassword.ChangePasswordViewModel viewModel);

    @Nullable
    public com.seldenor.viewmodel.changepassword.ChangePasswordViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, when attachToRoot is false root only supplies layout parameters,
        // and the new root view is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_changepassword, root, attachToRoot);
    }

    @NonNull
    public static ActivityChangepasswordBinding bind(@NonNull View view) {
        // Meant for a view already inflated from activity_changepassword; the cast assumes the
        // binding found for it is of this type.
        return (ActivityChangepasswordBinding) bind(null, view, R.layout.activity_changepassword);
    }
}
