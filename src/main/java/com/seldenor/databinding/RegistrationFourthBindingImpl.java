/*
 * Wires a registration verification screen's views to one click handler. The static id table and
 * the constructor pull views out of the layout and hand them to the superclass. The constructor
 * then clears their tags and builds eight click listeners, each tagged with a source id. The
 * invalidateAll call sets the full-rebind bit so that the first executeBindings pass attaches
 * those listeners. A click comes back through _internalCallbackOnClick, which reads mAction at
 * that moment and forwards the clicked view to its RegVerifyActions, so setAction may run before
 * or after the listeners are attached.
 */
package com.seldenor.databinding;

import android.view.View;

import com.seldenor.R;

public class RegistrationFourthBindingImpl extends RegistrationFourthBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a layout id to its slot in the bindings array built by mapBindings, filling slots 10 to
     * 33; lower slots are located without this table.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.matriid_top, 11);
        sViewsWithIds.put(R.id.matriid_head_section, 12);
        sViewsWithIds.put(R.id.domainPromo, 13);
        sViewsWithIds.put(R.id.memMatriid, 14);
        sViewsWithIds.put(R.id.mobileVerification, 15);
        sViewsWithIds.put(R.id.confmmsg, 16);
        sViewsWithIds.put(R.id.memMobile, 17);
        sViewsWithIds.put(R.id.mobilePinno, 18);
        sViewsWithIds.put(R.id.fetchcode, 19);
        sViewsWithIds.put(R.id.progress1, 20);
        sViewsWithIds.put(R.id.verify_phn_sms_validate_layout, 21);
        sViewsWithIds.put(R.id.or_view, 22);
        sViewsWithIds.put(R.id.helpline, 23);
        sViewsWithIds.put(R.id.fraudNumber, 24);
        sViewsWithIds.put(R.id.fraudnumberTxt, 25);
        sViewsWithIds.put(R.id.callmetxt, 26);
        sViewsWithIds.put(R.id.invalid_mobilenum, 27);
        sViewsWithIds.put(R.id.set_matri_id, 28);
        sViewsWithIds.put(R.id.invalid_mobilenum_support, 29);
        sViewsWithIds.put(R.id.veri_brieftext, 30);
        sViewsWithIds.put(R.id.callnow_support, 31);
        sViewsWithIds.put(R.id.skipverify, 32);
        sViewsWithIds.put(R.id.needhelp, 33);
    }
    // OnClickListener
    public final android.view.View.OnClickListener mCallback259;
    public final android.view.View.OnClickListener mCallback257;
    public final android.view.View.OnClickListener mCallback255;
    public final android.view.View.OnClickListener mCallback253;
    public final android.view.View.OnClickListener mCallback258;
    public final android.view.View.OnClickListener mCallback256;
    public final android.view.View.OnClickListener mCallback254;
    public final android.view.View.OnClickListener mCallback260;
    /**
     * Bits are 0x1 for a content field change, 0x2 for a new action and 0x4 for a full rebind; the
     * initial -1 has every bit set, and all reads and writes happen under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public RegistrationFourthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 34 is the array size, so slot indexes run from 0 to 33 and must agree with the
        // sViewsWithIds entries and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public RegistrationFourthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts one slot to its view type; the order must match the superclass
        // constructor's parameters, and a mismatched slot fails with ClassCastException at
        // construction.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[33]
            , (android.view.View) bindings[22]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[32]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags on the views this binding manages directly, after mapBindings has
        // already used them.
        this.editMobile.setTag(null);
        this.mobileVerify.setTag(null);
        this.relativeTop.setTag(null);
        this.resendPin.setTag(null);
        this.skipnow.setTag(null);
        this.verifyCallNow.setTag(null);
        this.verifyMissedcall.setTag(null);
        this.verifyToolbar.setTag(null);
        this.veryfyCallmobno.setTag(null);
        this.veryfyCallmobno1.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // listeners
        mCallback259 = new com.seldenor.generated.callback.OnClickListener(this, 7);
        mCallback257 = new com.seldenor.generated.callback.OnClickListener(this, 5);
        mCallback255 = new com.seldenor.generated.callback.OnClickListener(this, 3);
        mCallback253 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        mCallback258 = new com.seldenor.generated.callback.OnClickListener(this, 6);
        mCallback256 = new com.seldenor.generated.callback.OnClickListener(this, 4);
        mCallback254 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        mCallback260 = new com.seldenor.generated.callback.OnClickListener(this, 8);
        // Runs after the listener fields are set, so the rebind it schedules never attaches a null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with only the full-rebind
                // bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x1 and 0x2 bits that executeBindings clears without
            // acting on, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 12 takes a RegisterController and id 9 a RegistrationVerifyfrag; a wrong type throws
     * ClassCastException, and any other id returns false without touching state.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setContent((com.seldenor.registration.RegisterController) variable);
        }
        else if (9 == variableId) {
            setAction((com.seldenor.registration.RegistrationVerifyfrag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the controller only, setting no dirty bit and scheduling no rebind.
     */
    public void setContent(com.seldenor.registration.RegisterController Content) {
        this.mContent = Content;
    }
    public void setAction(com.seldenor.registration.RegistrationVerifyfrag Action) {
        this.mAction = Action;
        synchronized(this) {
            // Records the new action under the lock before the change notice and rebind request
            // below.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 9 that setVariable accepts for the action.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the content controller, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.seldenor.registration.RegisterController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.seldenor.registration.RegisterController Content, int fieldId) {
        // Only field id 0 of the controller marks bit 0x1; other field ids return false and leave
        // the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags in one locked step, so a setter running after this point
            // schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldenor.registration.RegistrationVerifyfrag action = mAction;
        // Only the full-rebind bit triggers work. A pass that carries only 0x1 or 0x2 changes no
        // views, because the listeners fetch the action when clicked. For example, after setAction
        // the flags are 0x2, and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.editMobile.setOnClickListener(mCallback253);
            this.mobileVerify.setOnClickListener(mCallback254);
            this.resendPin.setOnClickListener(mCallback255);
            this.skipnow.setOnClickListener(mCallback259);
            this.verifyCallNow.setOnClickListener(mCallback258);
            this.verifyMissedcall.setOnClickListener(mCallback256);
            this.veryfyCallmobno.setOnClickListener(mCallback257);
            this.veryfyCallmobno1.setOnClickListener(mCallback260);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // action
        com.seldenor.registration.RegistrationVerifyfrag action = mAction;
        // action != null
        boolean actionJavaLangObjectNull = false;

        // Every case from 1 to 8 does the same thing: if an action is set, it passes the clicked
        // view to RegVerifyActions, which must tell the buttons apart by the view itself. For
        // example, tapping resendPin fires mCallback255 with id 3, which reaches case 3. An id
        // outside 1 to 8 does nothing.
        switch(sourceId) {
            case 1: {
                // action != null
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    // When no action has been set, the click is dropped silently.
                    action.RegVerifyActions(callbackArg_0);
                }
                break;
            }
            case 2: {
                // action != null
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.RegVerifyActions(callbackArg_0);
                }
                break;
            }
            case 3: {
                // action != null
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.RegVerifyActions(callbackArg_0);
                }
                break;
            }
            case 4: {
                // action != null
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    // Source id 4 comes from verifyMissedcall through mCallback256.
                    action.RegVerifyActions(callbackArg_0);
                }
                break;
            }
            case 5: {
                // action != null
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    action.RegVerifyActions(callbackArg_0);
                }
                break;
            }
            case 6: {
                // action != null
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    // Source id 6 comes from verifyCallNow through mCallback258.
                    action.RegVerifyActions(callbackArg_0);
                }
                break;
            }
            case 7: {
                // action != null
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    // Source id 7 comes from skipnow through mCallback259.
                    action.RegVerifyActions(callbackArg_0);
                }
                break;
            }
            case 8: {
                // action != null
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {
                    // Source id 8 comes from veryfyCallmobno1 through mCallback260, the last
                    // listener attached in executeBindings.
                    action.RegVerifyActions(callbackArg_0);
                }
                break;
            }
        }
    }
}
