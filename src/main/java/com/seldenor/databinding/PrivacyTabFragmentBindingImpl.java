/*
 * Binds the privacy tab screen to a PrivacyTabViewModel, and the one behaviour it wires is the
 * editSave click, which calls onSaveClick on whichever view model is set at the moment of the
 * click. The remaining views are only located and exposed as fields: slots 0 to 2 come from
 * binding tags, 3 to 23 from the id table. Setting the view model marks bit 0x1 and requests a
 * rebind, but executeBindings acts only on the full-rebind bit 0x2, which attaches the listener.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldenor.R;

public class PrivacyTabFragmentBindingImpl extends PrivacyTabFragmentBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps 21 view ids to slots 3 to 23; slots 0, 1 and 2 hold the ScrollView root, its
     * RelativeLayout child and editSave.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    /**
     * Click listener for editSave, source id 1.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback230;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.error_layout, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.privacy_heading, 5);
        sViewsWithIds.put(R.id.llMyPrivacy, 6);
        sViewsWithIds.put(R.id.voip_call_lay, 7);
        sViewsWithIds.put(R.id.call_patching_num_txt, 8);
        sViewsWithIds.put(R.id.latest_version_txt, 9);
        sViewsWithIds.put(R.id.spinner_lay, 10);
        sViewsWithIds.put(R.id.device_spinner, 11);
        sViewsWithIds.put(R.id.select_device_lay, 12);
        sViewsWithIds.put(R.id.select_device_txt, 13);
        sViewsWithIds.put(R.id.vertical_line, 14);
        sViewsWithIds.put(R.id.change_txt, 15);
        sViewsWithIds.put(R.id.instruction_txt, 16);
        sViewsWithIds.put(R.id.know_more, 17);
        sViewsWithIds.put(R.id.privacy_radio_group, 18);
        sViewsWithIds.put(R.id.privacy_button_layout, 19);
        sViewsWithIds.put(R.id.progress_layout, 20);
        sViewsWithIds.put(R.id.add_layout, 21);
        sViewsWithIds.put(R.id.add_content, 22);
        sViewsWithIds.put(R.id.add_cta, 23);
    }

    public PrivacyTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: 0 to 2 by tag and 3 to 23 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public PrivacyTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; each cast must match the view type at its slot, for example slot
        // 11 is a Spinner and slot 18 a RadioGroup.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            );
        // editSave comes from tagged slot 2 and is the one child this binding attaches behaviour
        // to.
        this.editSave.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback230 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind marker 0x2; overwriting the flags discards a pending 0x1, which no
                // pass acts on anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 8, storing the view model and returning true; other ids return
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.seldenor.viewmodel.privacy.PrivacyTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldenor.viewmodel.privacy.PrivacyTabViewModel ViewModel) {
        // Bit 0x1 is set, but executeBindings has no branch for it, so this rebind changes no
        // view; the click listener reads mViewModel when tapped.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Taking and zeroing the flags under the lock means a full rebind requested during this
        // pass starts a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldenor.viewmodel.privacy.PrivacyTabViewModel viewModel = mViewModel;

        // Only a full rebind attaches the listener, and the same mCallback230 object is attached
        // each time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.editSave.setOnClickListener(mCallback230);
        }
    }

    /**
     * sourceId is ignored because id 1 is the only one; with no view model set the click is
     * dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.seldenor.viewmodel.privacy.PrivacyTabViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSaveClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
