/*
 * Drives the mobile-number verification popup from one MobileVerificationPopup action object.
 * Three ObservableBoolean fields on that action switch groups of views between VISIBLE and GONE,
 * and nine buttons forward their clicks to the action's VerifyAction. Setting the action, or a
 * change in any of its observables, ORs a bit into mDirtyFlags and requests a rebind;
 * executeBindings later takes and clears those bits and recomputes only the view groups whose bits
 * are set. Observable listeners are registered inside executeBindings, so a change reaches
 * onFieldChange only after a pass has run with a non-null action. Every change to mDirtyFlags
 * after construction happens under the instance lock.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldenor.R;

public class MobileverifyPopupBindingImpl extends MobileverifyPopupBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table handed to mapBindings and filled once in the static block.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, laid out in the flag mapping at the end of the class; the -1 start
     * value is replaced by 0x10 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Root LinearLayout taken from slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * One click listener per button. Each carries a source id from 1 to 9 that
     * _internalCallbackOnClick switches on, and executeBindings attaches them only when bit 0x10
     * is set.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback269;
    @Nullable
    public final android.view.View.OnClickListener mCallback267;
    @Nullable
    public final android.view.View.OnClickListener mCallback265;
    @Nullable
    public final android.view.View.OnClickListener mCallback273;
    @Nullable
    public final android.view.View.OnClickListener mCallback271;
    @Nullable
    public final android.view.View.OnClickListener mCallback268;
    @Nullable
    public final android.view.View.OnClickListener mCallback266;
    @Nullable
    public final android.view.View.OnClickListener mCallback272;
    @Nullable
    public final android.view.View.OnClickListener mCallback270;

    static {
        sIncludes = null;
        // Views found by id rather than by a binding tag get slots 14 to 18, after the tagged
        // slots 0 to 13; the constructor reads them back as bindings[14] to bindings[18].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_mobile, 14);
        sViewsWithIds.put(R.id.editmobile_hint, 15);
        sViewsWithIds.put(R.id.edit_mobileno, 16);
        sViewsWithIds.put(R.id.or_view, 17);
        sViewsWithIds.put(R.id.missedcall_hint, 18);
    }

    public MobileverifyPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree into 19 slots, so every index the constructor reads, 0 to 18,
        // exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public MobileverifyPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the local field ids 0, 1 and 2 used by
        // updateRegistration and onFieldChange; each cast must match the view type at that slot in
        // the layout, or construction fails.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            );
        // The tags were only needed for mapBindings to find these views; they are reset to null
        // once each view is held in a field.
        this.callClose.setTag(null);
        this.callNow.setTag(null);
        this.displaymobile.setTag(null);
        this.editCountrycode.setTag(null);
        this.editDone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.missedcallLayout.setTag(null);
        this.mobilePinno.setTag(null);
        this.mobileVerify.setTag(null);
        this.pinHint.setTag(null);
        this.resendPin.setTag(null);
        this.tapDone.setTag(null);
        this.verifyMissedcall.setTag(null);
        this.verifyoptions.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it later.
        setRootTag(root);
        // The second argument is the source id passed back on a click; field number and id differ,
        // for example mCallback269 carries id 5 and is attached to resendPin.
        mCallback269 = new com.seldenor.generated.callback.OnClickListener(this, 5);
        mCallback267 = new com.seldenor.generated.callback.OnClickListener(this, 3);
        mCallback265 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        mCallback273 = new com.seldenor.generated.callback.OnClickListener(this, 9);
        mCallback271 = new com.seldenor.generated.callback.OnClickListener(this, 7);
        mCallback268 = new com.seldenor.generated.callback.OnClickListener(this, 4);
        mCallback266 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        mCallback272 = new com.seldenor.generated.callback.OnClickListener(this, 8);
        mCallback270 = new com.seldenor.generated.callback.OnClickListener(this, 6);
        // Schedules the first pass, which attaches all listeners and computes all three
        // visibilities.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags with 0x10 alone; every mask in executeBindings includes
     * 0x10, so this one bit forces every visibility and every click listener to be recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still waiting for executeBindings to clear it.
     */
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
     * Only variable id 9 is accepted: setVariable(9, popup) stores the action and returns true,
     * any other id leaves the binding untouched and returns false; a value of another type with id
     * 9 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setAction((com.seldenor.home.MobileVerificationPopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the action and raises bit 0x8, which lies in all three visibility masks, so every
     * group is reread from the new object; then notifies observers of property 9 and schedules a
     * rebind. Passing null hides every group on the next pass, because each visibility then falls
     * back to false.
     */
    @Override
    public void setAction(@Nullable com.seldenor.home.MobileVerificationPopup Action) {
        this.mAction = Action;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Routes a change from a registered observable to the handler for its local slot: 0
     * missed-call, 1 verify-options, 2 verify; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionMissedcallVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeActionVerifyoptVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeActionVerifyVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Raises bit 0x1 only for field id 0, the whole-value change an ObservableBoolean reports;
     * returning true tells the caller a rebind is needed, any other field id leaves the flags
     * alone.
     */
    private boolean onChangeActionMissedcallVisibility(androidx.databinding.ObservableBoolean ActionMissedcallVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the verify-options observable and bit 0x2.
     */
    private boolean onChangeActionVerifyoptVisibility(androidx.databinding.ObservableBoolean ActionVerifyoptVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the verify observable and bit 0x4.
     */
    private boolean onChangeActionVerifyVisibility(androidx.databinding.ObservableBoolean ActionVerifyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a change arriving while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int actionVerifyVisibilityViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean actionMissedcallVisibility = null;
        int actionVerifyoptVisibilityViewVISIBLEViewGONE = 0;
        int actionMissedcallVisibilityViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean actionVerifyoptVisibility = null;
        androidx.databinding.ObservableBoolean actionVerifyVisibility = null;
        com.seldenor.home.MobileVerificationPopup action = mAction;
        boolean actionMissedcallVisibilityVisible = false;
        boolean actionVerifyoptVisibilityVisible = false;
        boolean actionVerifyVisibilityVisible = false;

        // Mask 0x19 is bit 0x1 (missed-call observable) plus 0x8 (action replaced) plus 0x10 (full
        // rebind); a lone change to verify_visibility sets only 0x4 and skips this block.
        if ((dirtyFlags & 0x19L) != 0) {
                if (action != null) {
                    // read action.missedcall_visibility
                    actionMissedcallVisibility = action.missedcall_visibility;
                }
                // Moves the slot-0 listener onto the current observable; with a null action the
                // argument is null and the previous listener is dropped, so an old action's
                // observable no longer marks this binding dirty.
                updateRegistration(0, actionMissedcallVisibility);
                if (actionMissedcallVisibility != null) {
                    // read action.missedcall_visibility.get()
                    actionMissedcallVisibilityVisible = actionMissedcallVisibility.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(actionMissedcallVisibilityVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // A null action or observable leaves the boolean false, giving GONE; true gives
                // VISIBLE.
                actionMissedcallVisibilityViewVISIBLEViewGONE = ((actionMissedcallVisibilityVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x1a combines the verify-options bit 0x2 with 0x8 and 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (action != null) {
                    // read action.verifyopt_visibility
                    actionVerifyoptVisibility = action.verifyopt_visibility;
                }
                // Slot 1 registration, with the same replace-or-drop behaviour as slot 0.
                updateRegistration(1, actionVerifyoptVisibility);
                if (actionVerifyoptVisibility != null) {
                    // read action.verifyopt_visibility.get()
                    actionVerifyoptVisibilityVisible = actionVerifyoptVisibility.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(actionVerifyoptVisibilityVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                actionVerifyoptVisibilityViewVISIBLEViewGONE = ((actionVerifyoptVisibilityVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x1c combines the verify bit 0x4 with 0x8 and 0x10.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (action != null) {
                    // read action.verify_visibility
                    actionVerifyVisibility = action.verify_visibility;
                }
                // Slot 2 registration for the verify observable.
                updateRegistration(2, actionVerifyVisibility);
                if (actionVerifyVisibility != null) {
                    // read action.verify_visibility.get()
                    actionVerifyVisibilityVisible = actionVerifyVisibility.get();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(actionVerifyVisibilityVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // True shows mobilePinno and mobileVerify; false or a missing observable hides
                // both.
                actionVerifyVisibilityViewVISIBLEViewGONE = ((actionVerifyVisibilityVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // click listeners are only bound on a full rebind
        if ((dirtyFlags & 0x10L) != 0) {
            // Source ids by view: callClose 7, callNow 8, displaymobile 1, editCountrycode 2,
            // editDone 3, mobileVerify 4, resendPin 5, verifyMissedcall 6, tapDone 9. The
            // listeners read mAction only when clicked, so replacing the action needs no
            // re-attachment.
            this.callClose.setOnClickListener(mCallback271);
            this.callNow.setOnClickListener(mCallback272);
            this.displaymobile.setOnClickListener(mCallback265);
            this.editCountrycode.setOnClickListener(mCallback266);
            this.editDone.setOnClickListener(mCallback267);
            this.mobileVerify.setOnClickListener(mCallback268);
            this.resendPin.setOnClickListener(mCallback269);
            this.tapDone.setOnClickListener(mCallback273);
            this.verifyMissedcall.setOnClickListener(mCallback270);
        }
        // The verify-options flag shows or hides three views together, using the value computed
        // above; groups whose mask did not match keep their current visibility.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.displaymobile.setVisibility(actionVerifyoptVisibilityViewVISIBLEViewGONE);
            this.pinHint.setVisibility(actionVerifyoptVisibilityViewVISIBLEViewGONE);
            this.verifyoptions.setVisibility(actionVerifyoptVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.missedcallLayout.setVisibility(actionMissedcallVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // mobileVerify is both shown or hidden by the verify flag and clickable through
            // listener id 4.
            this.mobilePinno.setVisibility(actionVerifyVisibilityViewVISIBLEViewGONE);
            this.mobileVerify.setVisibility(actionVerifyVisibilityViewVISIBLEViewGONE);
        }
    }

    /**
     * Every source id from 1 to 9 does the same thing: read mAction at click time and, when it is
     * set, call VerifyAction with the clicked view, so VerifyAction has to tell the buttons apart
     * by that view. A click before setAction or after setAction(null) is ignored, and an id
     * outside 1 to 9 falls through with no effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                com.seldenor.home.MobileVerificationPopup action = mAction;
                boolean actionJavaLangObjectNull = false;
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.VerifyAction(callbackArg_0);
                }
                break;
            }
            case 1: {
                com.seldenor.home.MobileVerificationPopup action = mAction;
                boolean actionJavaLangObjectNull = false;
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.VerifyAction(callbackArg_0);
                }
                break;
            }
            case 8: {
                com.seldenor.home.MobileVerificationPopup action = mAction;
                boolean actionJavaLangObjectNull = false;
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.VerifyAction(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.seldenor.home.MobileVerificationPopup action = mAction;
                boolean actionJavaLangObjectNull = false;
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.VerifyAction(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.seldenor.home.MobileVerificationPopup action = mAction;
                boolean actionJavaLangObjectNull = false;
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.VerifyAction(callbackArg_0);
                }
                break;
            }
            case 9: {
                com.seldenor.home.MobileVerificationPopup action = mAction;
                boolean actionJavaLangObjectNull = false;
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.VerifyAction(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.seldenor.home.MobileVerificationPopup action = mAction;
                boolean actionJavaLangObjectNull = false;
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.VerifyAction(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.seldenor.home.MobileVerificationPopup action = mAction;
                boolean actionJavaLangObjectNull = false;
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.VerifyAction(callbackArg_0);
                }
                break;
            }
            case 7: {
                com.seldenor.home.MobileVerificationPopup action = mAction;
                boolean actionJavaLangObjectNull = false;
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.VerifyAction(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): action.missedcall_visibility
        flag 1 (0x2L): action.verifyopt_visibility
        flag 2 (0x4L): action.verify_visibility
        flag 3 (0x8L): action
        flag 4 (0x10L): null
    flag mapping end*/
}
