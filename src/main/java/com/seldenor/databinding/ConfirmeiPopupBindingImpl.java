/*
 * Binds a confirmation popup layout to a ConfirmEIPopupViewModel: two text views show and write
 * back its profileName and profileDetails ObservableField<String> values, and a cancel and a yes
 * button pass clicks to its PopupActions. setViewmodel and onFieldChange only set bits in
 * mDirtyFlags and ask for a rebind; executeBindings takes and clears them and updates just the
 * texts whose bits are set. Text changes return through the two InverseBindingListener fields, and
 * both buttons route through _internalCallbackOnClick to the same PopupActions call with the
 * clicked view.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.seldenor.R;
import com.seldenor.viewmodel.confirmei.ConfirmEIPopupViewModel;

public class ConfirmeiPopupBindingImpl extends ConfirmeiPopupBinding  implements com.seldenor.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expressions, found by resource id into slots 5 to 8; slots 0 to 4 are
     * found by binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.popup_top_layout, 5);
        sViewsWithIds.put(R.id.popup_comm_image, 6);
        sViewsWithIds.put(R.id.popup_text, 7);
        sViewsWithIds.put(R.id.photo_allow, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback227;
    /**
     * mCallback227 above carries source id 1 and goes on popupBtnCancel; this one carries id 2 and
     * goes on popupBtnYes.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback228;

    public ConfirmeiPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array from root, cast slot by slot in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ConfirmeiPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed-field slots: slot 0 is profileDetails and slot 1 is
        // profileName, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.popupBtnCancel.setTag(null);
        this.popupBtnYes.setTag(null);
        this.popupVpName.setTag(null);
        this.popupVpText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback227 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        mCallback228 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        // Starts with only bit 0x8 set, which the text masks also include, so the first pass sets
        // listeners and both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; 0x8 & 0xd and 0x8 & 0xe are both
                // nonzero, so one bit is enough for a full refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; other ids return false and change nothing.
        if (6 == variableId) {
            setViewmodel((ConfirmEIPopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ConfirmEIPopupViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model makes the next pass re-read and
            // re-register both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot from updateRegistration: 0 for profileDetails, 1 for
        // profileName; true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelProfileDetails((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewmodelProfileName((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelProfileDetails(androidx.databinding.ObservableField<String> Viewmodel, int fieldId) {
        // Only fieldId 0 marks the details dirty; changes under any other field id return false
        // and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProfileName(androidx.databinding.ObservableField<String> Viewmodel, int fieldId) {
        // Same rule for profileName, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change arriving mid-pass sets fresh
        // bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelProfileDetailsGet = null;
        java.lang.String viewmodelProfileNameGet = null;
        com.seldenor.viewmodel.confirmei.ConfirmEIPopupViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the details bit 0x1 plus 0x4 and 0x8. Example: a profileName change sets only
            // 0x2, and 0x2 & 0xd is 0, so profileDetails is neither read nor re-registered and
            // popupVpText is left as it is.
            if ((dirtyFlags & 0xdL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewmodelProfileDetails = null;

                    if (viewmodel != null) {
                        // read Viewmodel.profileDetails
                        viewmodelProfileDetails = viewmodel.profileDetails;
                    }
                    // Points slot 0 at the current details field, dropping a previous view model's
                    // field; with no view model it registers null and the text becomes null.
                    updateRegistration(0, viewmodelProfileDetails);
                    if (viewmodelProfileDetails != null) {
                        viewmodelProfileDetailsGet = viewmodelProfileDetails.get();
                    }
            }
            // 0xe covers the name bit 0x2 together with 0x4 and 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewmodelProfileName = null;

                    if (viewmodel != null) {
                        // read Viewmodel.profileName
                        viewmodelProfileName = viewmodel.profileName;
                    }
                    updateRegistration(1, viewmodelProfileName);
                    if (viewmodelProfileName != null) {
                        viewmodelProfileNameGet = viewmodelProfileName.get();
                    }
            }
        }
        // Listeners and watchers are attached only on a pass holding 0x8, which invalidateAll sets
        // and field changes never do.
        if ((dirtyFlags & 0x8L) != 0) {

            this.popupBtnCancel.setOnClickListener(mCallback227);
            this.popupBtnYes.setOnClickListener(mCallback228);
            // Watchers on both texts copy their content back into profileName and profileDetails
            // through the inverse listeners below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.popupVpName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, popupVpNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.popupVpText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, popupVpTextandroidTextAttrChanged);
        }
        // The adapter's setText skips unchanged text, which stops the loop where the watcher sets
        // the field, the field sets its bit and the rebind writes the same text back.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupVpName, viewmodelProfileNameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupVpText, viewmodelProfileDetailsGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from popupBtnCancel and id 2 from popupBtnYes; both call PopupActions with
        // the clicked view, so the view model tells the buttons apart from that argument.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Viewmodel
                com.seldenor.viewmodel.confirmei.ConfirmEIPopupViewModel viewmodel = mViewmodel;
                // Viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                // Read once into a local so the null check and the call see the same instance; a
                // click with no view model set is ignored.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {










                    viewmodel.PopupActions(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Viewmodel
                com.seldenor.viewmodel.confirmei.ConfirmEIPopupViewModel viewmodel = mViewmodel;
                // Viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {










                    viewmodel.PopupActions(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Runs on text changes of popupVpName and stores the text in profileName only when the view
     * model and that field both exist; otherwise the change is not recorded.
     */
    public InverseBindingListener popupVpNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Viewmodel.profileName.get()
            //         is Viewmodel.profileName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(popupVpName);
            // localize variables for thread safety
            // Viewmodel
            com.seldenor.viewmodel.confirmei.ConfirmEIPopupViewModel viewmodel = mViewmodel;
            // Viewmodel.profileName
            androidx.databinding.ObservableField<java.lang.String> viewmodelProfileName = null;
            // Viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // Viewmodel.profileName != null
            boolean viewmodelProfileNameJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelProfileName = viewmodel.profileName;

                viewmodelProfileNameJavaLangObjectNull = (viewmodelProfileName) != (null);
                if (viewmodelProfileNameJavaLangObjectNull) {




                    viewmodelProfileName.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Same write-back from popupVpText into profileDetails.
     */
    public InverseBindingListener popupVpTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Viewmodel.profileDetails.get()
            //         is Viewmodel.profileDetails.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(popupVpText);
            // localize variables for thread safety
            // Viewmodel
            com.seldenor.viewmodel.confirmei.ConfirmEIPopupViewModel viewmodel = mViewmodel;
            // Viewmodel.profileDetails
            androidx.databinding.ObservableField<java.lang.String> viewmodelProfileDetails = null;
            // Viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // Viewmodel.profileDetails != null
            boolean viewmodelProfileDetailsJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelProfileDetails = viewmodel.profileDetails;

                viewmodelProfileDetailsJavaLangObjectNull = (viewmodelProfileDetails) != (null);
                if (viewmodelProfileDetailsJavaLangObjectNull) {




                    viewmodelProfileDetails.set(callbackArg0);
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Viewmodel.profileDetails
        flag 1 (0x2L): Viewmodel.profileName
        flag 2 (0x4L): Viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
