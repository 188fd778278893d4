/*
 * Keeps typed references to the numbered step texts and headers of a phone-permission screen,
 * filled once from a 13-slot array. It also accepts a privacy-tab view model that no view
 * expression reads. The dirty-flag cycle is only invalidateAll setting bit 0x2 and executeBindings
 * clearing it.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class ActivityPhonePermissionBindingImpl
    extends ActivityPhonePermissionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 come from ids; slot 0 is the root LinearLayout, found by its tag, so the
        // array size in the constructor below is 13.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.use_follow_steps, 2);
        sViewsWithIds.put(R.id.power_no1_txt, 3);
        sViewsWithIds.put(R.id.power_no2_txt, 4);
        sViewsWithIds.put(R.id.power_no3_txt, 5);
        sViewsWithIds.put(R.id.power_no4_txt, 6);
        sViewsWithIds.put(R.id.need_to_enable, 7);
        sViewsWithIds.put(R.id.auto_no1_txt, 8);
        sViewsWithIds.put(R.id.auto_no2_txt, 9);
        sViewsWithIds.put(R.id.auto_no3_txt, 10);
        sViewsWithIds.put(R.id.auto_no4_txt, 11);
        sViewsWithIds.put(R.id.auto_no5_txt, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityPhonePermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityPhonePermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor: auto-step texts from slots 8 to 12,
        // then slot 7, power-step texts from 3 to 6, the toolbar from slot 1 and the intro text
        // from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the flag the mapping ties to no variable, not the view-model bit
                // 0x1; this marks the whole layout for one pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only variable accepted: setVariable(8, model) stores it and returns true,
        // while any other id returns false. A value of another type makes the cast throw
        // ClassCastException.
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
        // Only stores the model; no dirty bit is set and no rebind is requested, because no view
        // reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L) viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
