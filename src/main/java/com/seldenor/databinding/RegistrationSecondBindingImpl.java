/*
 * Binds the second registration form's views to a RegisterController and a RegistrationSecondfrag,
 * and nests a bound include for location details. A setter or an observable change sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * instance lock and refreshes only the views whose bits are set. Seven text fields copy edits back
 * into the controller's ObservableField values through inverse listeners, and nine click listeners
 * route by source id to two handler methods. The include receives the same controller, click
 * handler and lifecycle owner, and is invalidated, checked and executed together with this
 * binding.
 */
package com.seldenor.databinding;

import android.view.View;

/**
 * Implementing the callback listener interface lets each click listener built with this object and
 * a source id land in _internalCallbackOnClick.
 */
public class RegistrationSecondBindingImpl extends RegistrationSecondBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    /**
     * Include table for a 40-slot bindings array: the view in slot 1 contains the
     * registration_locationdet layout, whose binding goes into slot 26.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located only by their id, mapped to slots 27 to 39 of the same array; they carry no
     * bound expression but are handed to the base class.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 40 matches the slot count given to mapBindings in the inflating
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(1, 
            new String[] {"registration_locationdet"},
            new int[] {26},
            new int[] {com.seldenor.R.layout.registration_locationdet});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets its own slot from 27 upward, so no two entries share an index in the
        // bindings array.
        sViewsWithIds.put(com.seldenor.R.id.regToppromotwo, 27);
        sViewsWithIds.put(com.seldenor.R.id.regMaritalStatus, 28);
        sViewsWithIds.put(com.seldenor.R.id.errMaritalTxt, 29);
        sViewsWithIds.put(com.seldenor.R.id.errNoChildTxt, 30);
        sViewsWithIds.put(com.seldenor.R.id.errCasteTxt, 31);
        sViewsWithIds.put(com.seldenor.R.id.errCastefreeTxt, 32);
        sViewsWithIds.put(com.seldenor.R.id.errSubCasteTxt, 33);
        sViewsWithIds.put(com.seldenor.R.id.errSubCastefreeTxt, 34);
        sViewsWithIds.put(com.seldenor.R.id.errGothramTxt, 35);
        sViewsWithIds.put(com.seldenor.R.id.errGothramfreeTxt, 36);
        sViewsWithIds.put(com.seldenor.R.id.errDoshamTxt, 37);
        sViewsWithIds.put(com.seldenor.R.id.prof_created_for_row, 38);
        sViewsWithIds.put(com.seldenor.R.id.communication, 39);
    }
    // views
    public final android.widget.TextView mboundView11;
    /**
     * Views with no id, reachable only through their slot (11, 13, 15, 17, 19, 2 and 9);
     * executeBindings toggles their visibility and also sets the label text on mboundView13.
     */
    public final android.widget.TextView mboundView13;
    public final android.widget.TextView mboundView15;
    public final android.widget.TextView mboundView17;
    public final android.widget.TextView mboundView19;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView9;
    // listeners
    public final View.OnClickListener mCallback27;
    /**
     * Each listener forwards to _internalCallbackOnClick with a fixed source id that is 25 less
     * than the field suffix, for example mCallback30 carries id 5.
     */
    public final View.OnClickListener mCallback30;
    public final View.OnClickListener mCallback28;
    public final View.OnClickListener mCallback32;
    public final View.OnClickListener mCallback31;
    public final View.OnClickListener mCallback33;
    public final View.OnClickListener mCallback29;
    public final View.OnClickListener mCallback26;
    public final View.OnClickListener mCallback34;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener regCasteFreeTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the watcher attached in executeBindings sees regCasteFreeTxt change, and
        // copies the typed text into content.MemCasteTxt (local slot 1, dirty bit 0x2).
        @Override
        public void onChange() {
            // Inverse of content.MemCasteTxt.get()
            //         is content.MemCasteTxt.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regCasteFreeTxt);
            // localize variables for thread safety
            com.seldenor.registration.RegisterController content = mContent;
            // content != null
            boolean contentJavaLangObjectNull = (content) != (null);
            // With no controller, or no field on it, the edit stays only in the view; nothing is
            // stored and no error is raised.
            if (contentJavaLangObjectNull) {
                androidx.databinding.ObservableField<java.lang.String> contentMemCasteTxt = content.MemCasteTxt;
                // content.MemCasteTxt != null
                if (contentMemCasteTxt != null) {
                    // Setting the field notifies slot 1, which marks 0x2 and schedules a pass that
                    // writes the same text back; TextViewBindingAdapter.setText leaves the view
                    // alone when the text already matches, so the edit does not loop.
                    contentMemCasteTxt.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as above, from regEtCaste into content.MemCaste, which is slot 3 and dirty
     * bit 0x8.
     */
    public androidx.databinding.InverseBindingListener regEtCasteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of content.MemCaste.get()
            //         is content.MemCaste.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regEtCaste);
            // localize variables for thread safety
            com.seldenor.registration.RegisterController content = mContent;
            // content != null
            boolean contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {
                androidx.databinding.ObservableField<java.lang.String> contentMemCaste = content.MemCaste;
                // content.MemCaste != null
                if (contentMemCaste != null) {
                    contentMemCaste.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back, from regEtDosham into content.MemDosham, slot 8 and dirty bit 0x100.
     */
    public androidx.databinding.InverseBindingListener regEtDoshamandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of content.MemDosham.get()
            //         is content.MemDosham.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regEtDosham);
            // localize variables for thread safety
            com.seldenor.registration.RegisterController content = mContent;
            // content != null
            boolean contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {
                androidx.databinding.ObservableField<java.lang.String> contentMemDosham = content.MemDosham;
                // content.MemDosham != null
                if (contentMemDosham != null) {
                    contentMemDosham.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back, from regEtGothram into content.MemGothram, slot 2 and dirty bit 0x4.
     */
    public androidx.databinding.InverseBindingListener regEtGothramandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of content.MemGothram.get()
            //         is content.MemGothram.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regEtGothram);
            // localize variables for thread safety
            com.seldenor.registration.RegisterController content = mContent;
            // content != null
            boolean contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {
                androidx.databinding.ObservableField<java.lang.String> contentMemGothram = content.MemGothram;
                // content.MemGothram != null
                if (contentMemGothram != null) {
                    contentMemGothram.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back, from regEtSubCaste into content.MemSubCaste, slot 5 and dirty bit 0x20.
     */
    public androidx.databinding.InverseBindingListener regEtSubCasteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of content.MemSubCaste.get()
            //         is content.MemSubCaste.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regEtSubCaste);
            // localize variables for thread safety
            com.seldenor.registration.RegisterController content = mContent;
            // content != null
            boolean contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {
                androidx.databinding.ObservableField<java.lang.String> contentMemSubCaste = content.MemSubCaste;
                // content.MemSubCaste != null
                if (contentMemSubCaste != null) {
                    contentMemSubCaste.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back, from regGothramFreeTxt into content.MemGothramTxt, slot 7 and dirty bit
     * 0x80.
     */
    public androidx.databinding.InverseBindingListener regGothramFreeTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of content.MemGothramTxt.get()
            //         is content.MemGothramTxt.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regGothramFreeTxt);
            // localize variables for thread safety
            com.seldenor.registration.RegisterController content = mContent;
            // content != null
            boolean contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {
                androidx.databinding.ObservableField<java.lang.String> contentMemGothramTxt = content.MemGothramTxt;
                // content.MemGothramTxt != null
                if (contentMemGothramTxt != null) {
                    contentMemGothramTxt.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back, from regSubCasteFreeTxt into content.MemSubcasteTxt, slot 6 and dirty bit
     * 0x40.
     */
    public androidx.databinding.InverseBindingListener regSubCasteFreeTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of content.MemSubcasteTxt.get()
            //         is content.MemSubcasteTxt.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regSubCasteFreeTxt);
            // localize variables for thread safety
            com.seldenor.registration.RegisterController content = mContent;
            // content != null
            boolean contentJavaLangObjectNull = (content) != (null);
            if (contentJavaLangObjectNull) {
                androidx.databinding.ObservableField<java.lang.String> contentMemSubcasteTxt = content.MemSubcasteTxt;
                // content.MemSubcasteTxt != null
                if (contentMemSubcasteTxt != null) {
                    contentMemSubcasteTxt.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Local slot n maps to bit 1 << n (0x1 the include, 0x2 to 0x100 the controller and its
     * fields), 0x200 is the click handler and 0x400 a full rebind. Every read and write sits
     * inside synchronized(this); the initial all-ones value is replaced by 0x400 in the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view into 40 slots using the include and id tables, then the
     * second constructor takes the filled array.
     */
    public RegistrationSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    public RegistrationSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable slots, matching ids 0 to 8 handled in onFieldChange;
        // slot 26 is the include binding, slot 1 the layout that hosts it and slot 0 the
        // ScrollView.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (com.seldenor.databinding.RegistrationLocationdetBinding) bindings[26]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[16]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[18]
            , (android.widget.Spinner) bindings[28]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ScrollView) bindings[0]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.Castelabel.setTag(null);
        this.OthercommNo.setTag(null);
        this.OthercommYes.setTag(null);
        this.childlivingno.setTag(null);
        this.childlivingyes.setTag(null);
        this.childrenLivingStatus.setTag(null);
        this.doshamlabel.setTag(null);
        // Views bound only by slot number are cast and stored here because the base class holds no
        // field for them.
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pagetwo.setTag(null);
        this.regCasteFreeTxt.setTag(null);
        this.regEtCaste.setTag(null);
        this.regEtDosham.setTag(null);
        this.regEtGothram.setTag(null);
        this.regEtHavDosham.setTag(null);
        this.regEtSubCaste.setTag(null);
        this.regGothramFreeTxt.setTag(null);
        this.regNoofchild.setTag(null);
        this.regSubCasteFreeTxt.setTag(null);
        this.regSubmitTwo.setTag(null);
        this.scroll.setTag(null);
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.seldenor.generated.callback.OnClickListener(this, 5);
        mCallback28 = new com.seldenor.generated.callback.OnClickListener(this, 3);
        mCallback32 = new com.seldenor.generated.callback.OnClickListener(this, 7);
        mCallback31 = new com.seldenor.generated.callback.OnClickListener(this, 6);
        mCallback33 = new com.seldenor.generated.callback.OnClickListener(this, 8);
        mCallback29 = new com.seldenor.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        mCallback34 = new com.seldenor.generated.callback.OnClickListener(this, 9);
        // Marks a full rebind, so the first pass sets every view, attaches the listeners and gives
        // the include its controller and handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every refresh mask in executeBindings contains 0x400,
                // so any bit dropped here is covered, and the include is executed on every pass
                // regardless of 0x1.
                mDirtyFlags = 0x400L;
        }
        // The include is invalidated too, so its own first pass is complete.
        locationdet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock so a bit set by another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the include still counts, since executeBindings runs the include at
        // its end.
        if (locationdet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setClickaction((com.seldenor.registration.RegistrationSecondfrag) variable);
        }
        else if (12 == variableId) {
            setContent((com.seldenor.registration.RegisterController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickaction(com.seldenor.registration.RegistrationSecondfrag Clickaction) {
        // The handler is stored without updateRegistration, so nothing inside it is observed; bit
        // 0x200 only refreshes the include's handler. Clicks read mClickaction at click time, so
        // they see the new handler even before the next pass.
        this.mClickaction = Clickaction;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setContent(com.seldenor.registration.RegisterController Content) {
        // Registering the controller as slot 4 before storing it routes its whole-object changes
        // to onChangeContent; a new controller replaces the old one in that slot and null drops
        // it.
        updateRegistration(4, Content);
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x10 is part of every mask in executeBindings except the handler mask 0x600, so
            // a new controller refreshes all visibility, labels and text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so both bindings observe under one lifecycle.
        locationdet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called with the slot id given to updateRegistration; returning true tells the base class
        // a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLocationdet((com.seldenor.databinding.RegistrationLocationdetBinding) object, fieldId);
            case 1 :
                return onChangeContentMemCasteTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeContentMemGothram((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeContentMemCaste((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeContent((com.seldenor.registration.RegisterController) object, fieldId);
            case 5 :
                return onChangeContentMemSubCaste((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeContentMemSubcasteTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeContentMemGothramTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeContentMemDosham((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocationdet(com.seldenor.databinding.RegistrationLocationdetBinding Locationdet, int fieldId) {
        // Field id 0 is the whole-object change id, so only that marks the include dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemCasteTxt(androidx.databinding.ObservableField<java.lang.String> ContentMemCasteTxt, int fieldId) {
        // ObservableField reports a changed value with field id 0, so each new MemCasteTxt value
        // sets 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemGothram(androidx.databinding.ObservableField<java.lang.String> ContentMemGothram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemCaste(androidx.databinding.ObservableField<java.lang.String> ContentMemCaste, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(com.seldenor.registration.RegisterController Content, int fieldId) {
        // Only a whole-object notification marks 0x10; a notification for a single controller
        // property returns false, so the plain visibility flags and labels are reread only after a
        // full change is signalled or setContent runs again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemSubCaste(androidx.databinding.ObservableField<java.lang.String> ContentMemSubCaste, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemSubcasteTxt(androidx.databinding.ObservableField<java.lang.String> ContentMemSubcasteTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemGothramTxt(androidx.databinding.ObservableField<java.lang.String> ContentMemGothramTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemDosham(androidx.databinding.ObservableField<java.lang.String> ContentMemDosham, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change arriving during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so the whole pass uses one controller and one handler even
        // if a setter runs meanwhile.
        com.seldenor.registration.RegistrationSecondfrag clickaction = mClickaction;
        com.seldenor.registration.RegisterController content = mContent;
        // Defaults of 0 equal View.VISIBLE, but they are applied only inside the 0x410 branch,
        // where they have been recomputed.
        int subcastevisViewVISIBLEViewGONE = 0;
        int castefreetxtViewVISIBLEViewGONE = 0;
        int subcastefreetxtViewVISIBLEViewGONE = 0;
        int childrenvisViewVISIBLEViewGONE = 0;
        int gothramevisViewVISIBLEViewGONE = 0;
        int gothramtxtViewVISIBLEViewGONE = 0;
        int childrenlivingvisViewVISIBLEViewGONE = 0;
        int setdosamvisViewVISIBLEViewGONE = 0;
        int doshamdetViewVISIBLEViewGONE = 0;
        java.lang.String castelabelContentCastelabel = null;
        java.lang.String contentSubcastelabel = null;
        java.lang.String contentMemCasteTxtGet = null;
        java.lang.String contentMemGothramGet = null;
        java.lang.String contentMemCasteGet = null;
        java.lang.String contentMemSubCasteGet = null;
        java.lang.String contentMemSubcasteTxtGet = null;
        java.lang.String contentMemGothramTxtGet = null;
        java.lang.String contentMemDoshamGet = null;

        // 0x5fe is 0x400 plus bits 0x2 to 0x100, every bit that needs controller data read; the
        // include bit 0x1 and handler bit 0x200 are left out.
        if ((dirtyFlags & 0x5feL) != 0) {

            // 0x410 means a full rebind or a new or changed controller; only then are the plain
            // boolean and label fields reread, because they are not observable by themselves.
            if ((dirtyFlags & 0x410L) != 0) {
                boolean contentSubcasteet = false;
                boolean contentCastefreetxt = false;
                boolean contentChildrenvis = false;
                boolean contentGothramet = false;
                boolean contentGothramtxt = false;
                boolean contentSubcastefreetxt = false;
                boolean contentDoshamdet = false;
                boolean contentChildrenlivingvis = false;
                boolean contentSetdosamVis = false;

                // A null controller leaves every flag false and both labels null, so every toggled
                // view becomes GONE and both labels get null text.
                if (content != null) {
                    // read content.subcasteet
                    contentSubcasteet = content.subcasteet;
                    // read content.castefreetxt
                    contentCastefreetxt = content.castefreetxt;
                    // read content.subcastelabel
                    contentSubcastelabel = content.subcastelabel;
                    // read content.childrenvis
                    contentChildrenvis = content.childrenvis;
                    // read content.gothramet
                    contentGothramet = content.gothramet;
                    // read content.gothramtxt
                    contentGothramtxt = content.gothramtxt;
                    // read content.castelabel
                    castelabelContentCastelabel = content.castelabel;
                    // read content.subcastefreetxt
                    contentSubcastefreetxt = content.subcastefreetxt;
                    // read content.doshamdet
                    contentDoshamdet = content.doshamdet;
                    // read content.childrenlivingvis
                    contentChildrenlivingvis = content.childrenlivingvis;
                    // read content.setdosam_vis
                    contentSetdosamVis = content.setdosam_vis;
                }
                if ((dirtyFlags & 0x410L) != 0) {
                    // Each boolean adds one of a pair of bits to the local copy only, the higher
                    // for true and the lower for false; for example subcasteet true adds 0x1000
                    // and false adds 0x800.
                    dirtyFlags |= contentSubcasteet ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x410L) != 0) {
                    dirtyFlags |= contentCastefreetxt ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x410L) != 0) {
                    dirtyFlags |= contentChildrenvis ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x410L) != 0) {
                    dirtyFlags |= contentGothramet ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x410L) != 0) {
                    dirtyFlags |= contentGothramtxt ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x410L) != 0) {
                    dirtyFlags |= contentSubcastefreetxt ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x410L) != 0) {
                    dirtyFlags |= contentDoshamdet ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x410L) != 0) {
                    dirtyFlags |= contentChildrenlivingvis ? 0x4000000L : 0x2000000L;
                }
                if ((dirtyFlags & 0x410L) != 0) {
                    dirtyFlags |= contentSetdosamVis ? 0x10000000L : 0x8000000L;
                }

                // true maps to VISIBLE and false to GONE, so hidden views take no layout space;
                // for example castefreetxt false hides both mboundView9 and regCasteFreeTxt.
                subcastevisViewVISIBLEViewGONE = contentSubcasteet ? android.view.View.VISIBLE : android.view.View.GONE;
                castefreetxtViewVISIBLEViewGONE = contentCastefreetxt ? android.view.View.VISIBLE : android.view.View.GONE;
                childrenvisViewVISIBLEViewGONE = contentChildrenvis ? android.view.View.VISIBLE : android.view.View.GONE;
                gothramevisViewVISIBLEViewGONE = contentGothramet ? android.view.View.VISIBLE : android.view.View.GONE;
                gothramtxtViewVISIBLEViewGONE = contentGothramtxt ? android.view.View.VISIBLE : android.view.View.GONE;
                subcastefreetxtViewVISIBLEViewGONE = contentSubcastefreetxt ? android.view.View.VISIBLE : android.view.View.GONE;
                doshamdetViewVISIBLEViewGONE = contentDoshamdet ? android.view.View.VISIBLE : android.view.View.GONE;
                childrenlivingvisViewVISIBLEViewGONE = contentChildrenlivingvis ? android.view.View.VISIBLE : android.view.View.GONE;
                setdosamvisViewVISIBLEViewGONE = contentSetdosamVis ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x412 is the 0x410 case plus a changed MemCasteTxt. Example: an edit that sets only
            // MemCasteTxt leaves 0x2, which passes 0x5fe, skips the 0x410 branch and enters only
            // here.
            if ((dirtyFlags & 0x412L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> contentMemCasteTxt = null;
                if (content != null) {
                    // read content.MemCasteTxt
                    contentMemCasteTxt = content.MemCasteTxt;
                }
                // Registration runs even with a null field, so a replaced or removed
                // ObservableField stops notifying slot 1 and any new one starts.
                updateRegistration(1, contentMemCasteTxt);
                if (contentMemCasteTxt != null) {
                    contentMemCasteTxtGet = contentMemCasteTxt.get();
                }
            }
            // Each later block follows the same pattern with mask 0x410 plus its slot bit: 0x414
            // slot 2, 0x418 slot 3, 0x430 slot 5, 0x450 slot 6, 0x490 slot 7, 0x510 slot 8.
            if ((dirtyFlags & 0x414L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> contentMemGothram = null;
                if (content != null) {
                    // read content.MemGothram
                    contentMemGothram = content.MemGothram;
                }
                updateRegistration(2, contentMemGothram);
                if (contentMemGothram != null) {
                    contentMemGothramGet = contentMemGothram.get();
                }
            }
            if ((dirtyFlags & 0x418L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> contentMemCaste = null;
                if (content != null) {
                    // read content.MemCaste
                    contentMemCaste = content.MemCaste;
                }
                updateRegistration(3, contentMemCaste);
                if (contentMemCaste != null) {
                    contentMemCasteGet = contentMemCaste.get();
                }
            }
            if ((dirtyFlags & 0x430L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> contentMemSubCaste = null;
                if (content != null) {
                    // read content.MemSubCaste
                    contentMemSubCaste = content.MemSubCaste;
                }
                updateRegistration(5, contentMemSubCaste);
                if (contentMemSubCaste != null) {
                    contentMemSubCasteGet = contentMemSubCaste.get();
                }
            }
            if ((dirtyFlags & 0x450L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> contentMemSubcasteTxt = null;
                if (content != null) {
                    // read content.MemSubcasteTxt
                    contentMemSubcasteTxt = content.MemSubcasteTxt;
                }
                updateRegistration(6, contentMemSubcasteTxt);
                if (contentMemSubcasteTxt != null) {
                    contentMemSubcasteTxtGet = contentMemSubcasteTxt.get();
                }
            }
            if ((dirtyFlags & 0x490L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> contentMemGothramTxt = null;
                if (content != null) {
                    // read content.MemGothramTxt
                    contentMemGothramTxt = content.MemGothramTxt;
                }
                updateRegistration(7, contentMemGothramTxt);
                if (contentMemGothramTxt != null) {
                    contentMemGothramTxtGet = contentMemGothramTxt.get();
                }
            }
            if ((dirtyFlags & 0x510L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> contentMemDosham = null;
                if (content != null) {
                    // read content.MemDosham
                    contentMemDosham = content.MemDosham;
                }
                updateRegistration(8, contentMemDosham);
                if (contentMemDosham != null) {
                    contentMemDoshamGet = contentMemDosham.get();
                }
            }
        }
        // Uses the values computed in the matching 0x410 branch above, so a view only ever
        // receives a recomputed visibility.
        if ((dirtyFlags & 0x410L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.Castelabel, castelabelContentCastelabel);
            this.childrenLivingStatus.setVisibility(childrenlivingvisViewVISIBLEViewGONE);
            this.doshamlabel.setVisibility(doshamdetViewVISIBLEViewGONE);
            // The include gets the controller under the same condition, so it follows setContent
            // and whole-object changes.
            this.locationdet.setContent(content);
            this.mboundView11.setVisibility(subcastevisViewVISIBLEViewGONE);
            // mboundView13 takes both its label text and a visibility driven by subcastefreetxt.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, contentSubcastelabel);
            this.mboundView13.setVisibility(subcastefreetxtViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(gothramevisViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(gothramtxtViewVISIBLEViewGONE);
            this.mboundView19.setVisibility(setdosamvisViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(childrenvisViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(castefreetxtViewVISIBLEViewGONE);
            this.regCasteFreeTxt.setVisibility(castefreetxtViewVISIBLEViewGONE);
            this.regEtDosham.setVisibility(doshamdetViewVISIBLEViewGONE);
            this.regEtGothram.setVisibility(gothramevisViewVISIBLEViewGONE);
            this.regEtHavDosham.setVisibility(setdosamvisViewVISIBLEViewGONE);
            this.regEtSubCaste.setVisibility(subcastevisViewVISIBLEViewGONE);
            this.regGothramFreeTxt.setVisibility(gothramtxtViewVISIBLEViewGONE);
            this.regNoofchild.setVisibility(childrenvisViewVISIBLEViewGONE);
            this.regSubCasteFreeTxt.setVisibility(subcastefreetxtViewVISIBLEViewGONE);
        }
        // click listeners and text watchers are only attached on a full rebind
        if ((dirtyFlags & 0x400L) != 0) {
            // The listener id decides the handler: childlivingno, childlivingyes, OthercommNo and
            // OthercommYes call Regcheckaction, while regEtCaste, regEtSubCaste, regEtGothram,
            // regEtDosham and regSubmitTwo call RegtwoAction.
            this.OthercommNo.setOnClickListener(mCallback32);
            this.OthercommYes.setOnClickListener(mCallback33);
            this.childlivingno.setOnClickListener(mCallback26);
            this.childlivingyes.setOnClickListener(mCallback27);
            // The inverse listener is the only callback given to the watcher, so each edit copies
            // the text into the controller; the three null callbacks add nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regCasteFreeTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regCasteFreeTxtandroidTextAttrChanged);
            this.regEtCaste.setOnClickListener(mCallback28);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtCaste, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtCasteandroidTextAttrChanged);
            this.regEtDosham.setOnClickListener(mCallback31);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtDosham, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtDoshamandroidTextAttrChanged);
            this.regEtGothram.setOnClickListener(mCallback30);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtGothram, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtGothramandroidTextAttrChanged);
            this.regEtSubCaste.setOnClickListener(mCallback29);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtSubCaste, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtSubCasteandroidTextAttrChanged);
            // These two free-text fields get a watcher but, unlike the four fields above, no click
            // listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regGothramFreeTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regGothramFreeTxtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regSubCasteFreeTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regSubCasteFreeTxtandroidTextAttrChanged);
            this.regSubmitTwo.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The include receives the handler even when it is null.
            this.locationdet.setClickaction(clickaction);
        }
        // Each text write uses the same mask as the read above it, so a field is written only in a
        // pass where its value was fetched; a missing controller or field sends null to the view.
        if ((dirtyFlags & 0x412L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regCasteFreeTxt, contentMemCasteTxtGet);
        }
        if ((dirtyFlags & 0x418L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtCaste, contentMemCasteGet);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtDosham, contentMemDoshamGet);
        }
        if ((dirtyFlags & 0x414L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtGothram, contentMemGothramGet);
        }
        if ((dirtyFlags & 0x430L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtSubCaste, contentMemSubCasteGet);
        }
        if ((dirtyFlags & 0x490L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regGothramFreeTxt, contentMemGothramTxtGet);
        }
        if ((dirtyFlags & 0x450L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regSubCasteFreeTxt, contentMemSubcasteTxtGet);
        }
        // The include's own pending pass runs last, after it has been handed the current
        // controller and handler.
        executeBindingsOn(locationdet);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mClickaction is read when the click happens, and with no handler set the click is
        // dropped silently; each case passes the clicked view to its handler.
        switch(sourceId) {
            case 1: {
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                com.seldenor.registration.RegistrationSecondfrag clickaction = mClickaction;
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {
                    clickaction.Regcheckaction(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                com.seldenor.registration.RegistrationSecondfrag clickaction = mClickaction;
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {
                    clickaction.Regcheckaction(callbackArg_0);
                }
                break;
            }
            case 3: {
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                com.seldenor.registration.RegistrationSecondfrag clickaction = mClickaction;
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {
                    clickaction.RegtwoAction(callbackArg_0);
                }
                break;
            }
            case 4: {
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                com.seldenor.registration.RegistrationSecondfrag clickaction = mClickaction;
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {
                    clickaction.RegtwoAction(callbackArg_0);
                }
                break;
            }
            case 5: {
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                com.seldenor.registration.RegistrationSecondfrag clickaction = mClickaction;
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {
                    clickaction.RegtwoAction(callbackArg_0);
                }
                break;
            }
            case 6: {
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                com.seldenor.registration.RegistrationSecondfrag clickaction = mClickaction;
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {
                    clickaction.RegtwoAction(callbackArg_0);
                }
                break;
            }
            case 7: {
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                com.seldenor.registration.RegistrationSecondfrag clickaction = mClickaction;
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {
                    clickaction.Regcheckaction(callbackArg_0);
                }
                break;
            }
            case 8: {
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                com.seldenor.registration.RegistrationSecondfrag clickaction = mClickaction;
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {
                    clickaction.Regcheckaction(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from regSubmitTwo.
            case 9: {
                // clickaction != null
                boolean clickactionJavaLangObjectNull = false;
                com.seldenor.registration.RegistrationSecondfrag clickaction = mClickaction;
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {
                    clickaction.RegtwoAction(callbackArg_0);
                }
                break;
            }
        }
    }
}
