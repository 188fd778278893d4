/*
 * Binds a change-password screen layout to a ChangePasswordViewModel using androidx data binding.
 * The constructor pulls views out of the mapped bindings array, hands them to the parent class and
 * creates three click listeners that all route back into _internalCallbackOnClick. Pending work is
 * kept in mDirtyFlags, guarded by synchronizing on this instance: setViewModel and invalidateAll
 * set bits and request a rebind, and executeBindings later takes and clears them. Listeners are
 * attached only when the invalidate-all bit is set, and every click forwards to the view model's
 * ChangePasswordActions when a view model is present.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldenor.R;

public class ActivityChangepasswordBindingImpl extends ActivityChangepasswordBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 to 3 hold the root and the three views whose tags are cleared in the
        // constructor, so these id'd views start at 4 and run to 14, giving 15 slots in total.
        sViewsWithIds.put(R.id.changepasstitle, 4);
        sViewsWithIds.put(R.id.contextualPromoTitle, 5);
        sViewsWithIds.put(R.id.otp_layout, 6);
        sViewsWithIds.put(R.id.otp_text_content, 7);
        sViewsWithIds.put(R.id.otp_txt_input_layout, 8);
        sViewsWithIds.put(R.id.layout_otp_txt, 9);
        sViewsWithIds.put(R.id.password_layout, 10);
        sViewsWithIds.put(R.id.new_password_input_lay, 11);
        sViewsWithIds.put(R.id.newpassword_txt, 12);
        sViewsWithIds.put(R.id.confirm_password_input_lay, 13);
        sViewsWithIds.put(R.id.confirmpassword_txt, 14);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback225;
    public final View.OnClickListener mCallback223;
    public final View.OnClickListener mCallback224;

    public ActivityChangepasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 passed to mapBindings is the length of the bindings array, indexes 0 through 14,
        // matching the highest slot above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityChangepasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits onFieldChange always returning
        // false. The casts must follow the parent constructor's parameter order; swapping two
        // slots of the same view type still compiles but wires the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Tags are cleared once the views are mapped, so no binding tag is left on them.
        this.changepassAction.setTag(null);
        this.changepassResend.setTag(null);
        this.closeBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding instance.
        setRootTag(root);
        // listeners
        mCallback225 = new com.seldenor.generated.callback.OnClickListener(this, 3);
        mCallback223 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        mCallback224 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        // Runs last, after the listeners exist, so the first executeBindings pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x2 alone; executeBindings never
                // tests 0x1, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id changes nothing and returns false.
        if (8 == variableId) {
            setViewModel((com.seldenor.viewmodel.changepassword.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldenor.viewmodel.changepassword.ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the change, but clicks read mViewModel when they happen, so a new
            // view model is used on the next click without any view being updated.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 8 before scheduling the rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means bits set by another thread after this point
        // stay pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        com.seldenor.viewmodel.changepassword.ChangePasswordViewModel ViewModel = mViewModel;
        // Listeners are attached only on a full invalidate; a view-model change alone (0x1) does
        // nothing here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.changepassAction.setOnClickListener(mCallback225);
            this.changepassResend.setOnClickListener(mCallback224);
            this.closeBtn.setOnClickListener(mCallback223);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three sources share one path, so the clicked view passed along is the only thing
        // that tells the three buttons apart.
        switch (sourceId) {
            case 1:
            case 2:
            case 3: {
                com.seldenor.viewmodel.changepassword.ChangePasswordViewModel ViewModel = mViewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                // With no view model set, the click is ignored.
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.ChangePasswordActions(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
