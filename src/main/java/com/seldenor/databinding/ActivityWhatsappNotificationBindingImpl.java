/*
 * Binds this layout's five clickable views to a WhatsappViewModel and does nothing else. No
 * view-model value is shown through binding, so nothing is observed and onFieldChange always
 * returns false. executeBindings only attaches the click listeners, on the pass that follows
 * invalidateAll. Each click comes back through _internalCallbackOnClick and is handed, with the
 * clicked view, to WhatsappNotifyActions.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldenor.R;
import com.seldenor.viewmodel.whatsapp.WhatsappViewModel;

public class ActivityWhatsappNotificationBindingImpl extends ActivityWhatsappNotificationBinding  implements com.seldenor.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expressions, found by resource id and placed in slots 6 to 17 of the
     * bindings array; slots 0 to 5 are found by binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.whatsapp_tileTxt, 6);
        sViewsWithIds.put(R.id.new_no_layout, 7);
        sViewsWithIds.put(R.id.countrycodespinner, 8);
        sViewsWithIds.put(R.id.country_code_input_lay, 9);
        sViewsWithIds.put(R.id.whatsapp_no_input_lay, 10);
        sViewsWithIds.put(R.id.whatsapp_no_txt, 11);
        sViewsWithIds.put(R.id.whatsapp_subtileTxt, 12);
        sViewsWithIds.put(R.id.otp_layout, 13);
        sViewsWithIds.put(R.id.whatsapp_otp_input_lay, 14);
        sViewsWithIds.put(R.id.whatsapp_otp_txt, 15);
        sViewsWithIds.put(R.id.resendPinLayout, 16);
        sViewsWithIds.put(R.id.otp_pin_didnt_get, 17);
    }
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback249;
    @Nullable
    public final android.view.View.OnClickListener mCallback247;
    @Nullable
    public final android.view.View.OnClickListener mCallback248;
    @Nullable
    public final android.view.View.OnClickListener mCallback246;
    @Nullable
    public final android.view.View.OnClickListener mCallback250;

    /**
     * mapBindings fills an 18-slot array from root, which the next constructor casts into the base
     * class's view fields.
     */
    public ActivityWhatsappNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityWhatsappNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed-field slots: no view-model value is watched, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags mapBindings used to find the five clickable views and the root layout.
        this.countryCodeTxt.setTag(null);
        this.getNotifyText.setTag(null);
        this.useOtherNoText.setTag(null);
        this.whatappResendOtp.setTag(null);
        this.whatsappCloseicon.setTag(null);
        this.whatsappLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback249 = new com.seldenor.generated.callback.OnClickListener(this, 4);
        mCallback247 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        mCallback248 = new com.seldenor.generated.callback.OnClickListener(this, 3);
        mCallback246 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        mCallback250 = new com.seldenor.generated.callback.OnClickListener(this, 5);
        // Leaves only bit 0x2 set, so the first pass attaches all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; 0x2 is the only bit executeBindings
                // acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; other ids return false and change nothing.
        if (8 == variableId) {
            setViewModel((WhatsappViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WhatsappViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 changes no view: the click handlers read mViewModel when a click arrives, so
            // a new view model takes effect without a rebind doing anything.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with updateRegistration, so there is never a field change to
        // handle.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so a request made during the pass sets fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldenor.viewmodel.whatsapp.WhatsappViewModel viewModel = mViewModel;
        // Only a pass holding 0x2 sets listeners; a pass that holds just 0x1 from setViewModel
        // leaves every view as it is.
        if ((dirtyFlags & 0x2L) != 0) {

            this.countryCodeTxt.setOnClickListener(mCallback247);
            this.getNotifyText.setOnClickListener(mCallback249);
            this.useOtherNoText.setOnClickListener(mCallback250);
            this.whatappResendOtp.setOnClickListener(mCallback248);
            this.whatsappCloseicon.setOnClickListener(mCallback246);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every id calls the same WhatsappNotifyActions with the clicked view, so the id only
        // selects the case and the view model must tell the views apart from that argument.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel
                com.seldenor.viewmodel.whatsapp.WhatsappViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Read once into a local so the null check and the call see the same instance;
                // clicks before a view model is set are dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.WhatsappNotifyActions(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                com.seldenor.viewmodel.whatsapp.WhatsappViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.WhatsappNotifyActions(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel
                com.seldenor.viewmodel.whatsapp.WhatsappViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.WhatsappNotifyActions(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ViewModel
                com.seldenor.viewmodel.whatsapp.WhatsappViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.WhatsappNotifyActions(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // ViewModel
                com.seldenor.viewmodel.whatsapp.WhatsappViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.WhatsappNotifyActions(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
