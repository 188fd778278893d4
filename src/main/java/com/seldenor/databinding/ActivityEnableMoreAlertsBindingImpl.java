/*
 * Connects the enable-more-alerts layout to an EnableMoreAlertsBinding handler from the settings
 * package. The constructor maps sixteen views, clears the tags on the four radio buttons and the
 * root, and creates four click listeners with source ids 1 to 4. After the first rebind, each
 * radio button forwards clicks through _internalCallbackOnClick to ChangeEIPMNotification on the
 * current handler, passing the clicked view. Pending work is tracked in mDirtyFlags under a lock
 * on this instance.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldenor.R;

public class ActivityEnableMoreAlertsBindingImpl extends ActivityEnableMoreAlertsBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 to 4 go to the root and the four radio buttons, so the id'd views fill 5 to 15
        // and mapBindings is sized 16.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.view0, 6);
        sViewsWithIds.put(R.id.morealerthead, 7);
        sViewsWithIds.put(R.id.EITitle, 8);
        sViewsWithIds.put(R.id.EITitleSub, 9);
        sViewsWithIds.put(R.id.EITypeGroup, 10);
        sViewsWithIds.put(R.id.view1, 11);
        sViewsWithIds.put(R.id.PmTitle, 12);
        sViewsWithIds.put(R.id.PmTitleSub, 13);
        sViewsWithIds.put(R.id.PMTypeGroup, 14);
        sViewsWithIds.put(R.id.view2, 15);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback245;
    public final View.OnClickListener mCallback243;
    public final View.OnClickListener mCallback244;
    public final View.OnClickListener mCallback242;

    public ActivityEnableMoreAlertsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityEnableMoreAlertsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: EIClub is slot 2 and
        // EIInstant slot 1, PmClub slot 4 and PmInstant slot 3.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            );
        this.EIClub.setTag(null);
        this.EIInstant.setTag(null);
        this.PmClub.setTag(null);
        this.PmInstant.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback245 = new com.seldenor.generated.callback.OnClickListener(this, 4);
        mCallback243 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        mCallback244 = new com.seldenor.generated.callback.OnClickListener(this, 3);
        mCallback242 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        // Called after the listeners are built so the first executeBindings pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2 alone; bit 0x1 has no effect in
                // executeBindings, so nothing is dropped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true right after construction, before the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 maps to the handler; other ids return false and change nothing. A
        // non-null value of another class under id 3 fails the cast with a ClassCastException.
        if (3 == variableId) {
            setEnableMoreAlertNotify((com.seldenor.settings.EnableMoreAlertsBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnableMoreAlertNotify(@Nullable com.seldenor.settings.EnableMoreAlertsBinding EnableMoreAlertNotify) {
        this.mEnableMoreAlertNotify = EnableMoreAlertNotify;
        synchronized(this) {
            // Bit 0x1 records the change, but clicks read mEnableMoreAlertNotify directly, so a
            // new handler is used on the next click without any view being updated.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3, then schedules the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and zero under the lock; bits set afterwards wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        com.seldenor.settings.EnableMoreAlertsBinding EnableMoreAlertNotify = mEnableMoreAlertNotify;
        // Only a full invalidate attaches listeners; they hold no handler reference, so replacing
        // the handler needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {

            this.EIClub.setOnClickListener(mCallback243);
            this.EIInstant.setOnClickListener(mCallback242);
            this.PmClub.setOnClickListener(mCallback245);
            this.PmInstant.setOnClickListener(mCallback244);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four sources take the same path; the view argument is all that distinguishes, for
        // example, a click on PmClub (source 4) from one on EIClub (source 2).
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                com.seldenor.settings.EnableMoreAlertsBinding EnableMoreAlertNotify = mEnableMoreAlertNotify;

                // EnableMoreAlertNotify != null
                boolean EnableMoreAlertNotifyJavaLangObjectNull = false;

                // With no handler set, the click is dropped.
                EnableMoreAlertNotifyJavaLangObjectNull = (EnableMoreAlertNotify) != (null);
                if (EnableMoreAlertNotifyJavaLangObjectNull) {

                    EnableMoreAlertNotify.ChangeEIPMNotification(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enableMoreAlertNotify
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
