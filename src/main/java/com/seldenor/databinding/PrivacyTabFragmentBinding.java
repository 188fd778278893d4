/*
 * Declares the binding type for the privacy tab screen: the generated subclass hands in each view
 * with an id through the constructor and implements setViewModel for the one variable, a
 * PrivacyTabViewModel. The fields give fragment code direct access to the device spinner, the
 * privacy radio group, the progress and error views and the text and layout containers around
 * them. Instances come from inflate, which inflates the layout and builds the subclass, or from
 * bind on an already inflated root; both resolve the subclass through DataBindingUtil by layout
 * id.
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

/** Views of R.layout.privacy_tab_fragment with ids or bindings, and its variables; in the shape the data-binding compiler gives. */
public abstract class PrivacyTabFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView addContent;

    @NonNull
    public final android.widget.TextView addCta;

    @NonNull
    public final android.widget.LinearLayout addLayout;

    @NonNull
    public final android.widget.TextView callPatchingNumTxt;

    @NonNull
    public final android.widget.TextView changeTxt;

    @NonNull
    public final android.widget.RelativeLayout contentLayout;

    @NonNull
    public final android.widget.Spinner deviceSpinner;

    @NonNull
    public final android.widget.TextView editSave;

    /**
     * Typed as a plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    @NonNull
    public final android.view.View errorLayout;

    @NonNull
    public final android.widget.TextView instructionTxt;

    @NonNull
    public final android.widget.TextView knowMore;

    @NonNull
    public final android.widget.TextView latestVersionTxt;

    @NonNull
    public final android.widget.LinearLayout llMyPrivacy;

    @NonNull
    public final android.widget.RelativeLayout privacyButtonLayout;

    @NonNull
    public final android.widget.TextView privacyHeading;

    @NonNull
    public final android.widget.RadioGroup privacyRadioGroup;

    @NonNull
    public final android.widget.ProgressBar progressLayout;

    @NonNull
    public final android.widget.RelativeLayout selectDeviceLay;

    @NonNull
    public final android.widget.TextView selectDeviceTxt;

    @NonNull
    public final android.widget.RelativeLayout spinnerLay;

    @NonNull
    public final android.view.View verticalLine;

    @NonNull
    public final android.widget.LinearLayout voipCallLay;

    @Nullable
    public com.seldenor.viewmodel.privacy.PrivacyTabViewModel mViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding to size its table of observed fields; the view
     * arguments are stored in the order given, so a subclass that swaps two arguments of the same
     * type, such as two TextViews, would compile but put views in the wrong fields.
     */
    protected PrivacyTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView addContent, android.widget.TextView addCta, android.widget.LinearLayout addLayout, android.widget.TextView callPatchingNumTxt, android.widget.TextView changeTxt, android.widget.RelativeLayout contentLayout, android.widget.Spinner deviceSpinner, android.widget.TextView editSave, android.view.View errorLayout, android.widget.TextView instructionTxt, android.widget.TextView knowMore, android.widget.TextView latestVersionTxt, android.widget.LinearLayout llMyPrivacy, android.widget.RelativeLayout privacyButtonLayout, android.widget.TextView privacyHeading, android.widget.RadioGroup privacyRadioGroup, android.widget.ProgressBar progressLayout, android.widget.RelativeLayout selectDeviceLay, android.widget.TextView selectDeviceTxt, android.widget.RelativeLayout spinnerLay, android.view.View verticalLine, android.widget.LinearLayout voipCallLay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addContent = addContent;
        this.addCta = addCta;
        this.addLayout = addLayout;
        this.callPatchingNumTxt = callPatchingNumTxt;
        this.changeTxt = changeTxt;
        this.contentLayout = contentLayout;
        this.deviceSpinner = deviceSpinner;
        this.editSave = editSave;
        this.errorLayout = errorLayout;
        this.instructionTxt = instructionTxt;
        this.knowMore = knowMore;
        this.latestVersionTxt = latestVersionTxt;
        this.llMyPrivacy = llMyPrivacy;
        this.privacyButtonLayout = privacyButtonLayout;
        this.privacyHeading = privacyHeading;
        this.privacyRadioGroup = privacyRadioGroup;
        this.progressLayout = progressLayout;
        this.selectDeviceLay = selectDeviceLay;
        this.selectDeviceTxt = selectDeviceTxt;
        this.spinnerLay = spinnerLay;
        this.verticalLine = verticalLine;
        this.voipCallLay = voipCallLay;
    }

    public abstract void setViewModel(@Nullable com.seldenor.viewmodel.privacy.PrivacyTabViewModel viewModel);

    @Nullable
    public com.seldenor.viewmodel.privacy.PrivacyTabViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PrivacyTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the inflated view takes its layout params
        // from root but is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.privacy_tab_fragment, root, attachToRoot);
    }

    @NonNull
    public static PrivacyTabFragmentBinding bind(@NonNull View view) {
        // null means no DataBindingComponent; the view must be the inflated root of
        // privacy_tab_fragment.
        return (PrivacyTabFragmentBinding) bind(null, view, R.layout.privacy_tab_fragment);
    }
}
