/*
 * Keeps a registration form's views in step with a RegisterController model and sends the form's
 * clicks to a RegistrationThirdfrag handler. Setters and observer callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, reads only
 * the model values whose bits are set, re-attaches observers to the current ObservableField
 * objects, and pushes text and visibility into the views. Inverse listeners work the other way,
 * copying text from the views back into the same ObservableFields, which sets their bits again.
 * The 0x4000 bit, set by invalidateAll from the constructor, forces a pass that also attaches
 * every click listener and text watcher, and each click reaches _internalCallbackOnClick as a
 * numbered callback mapped to a handler method.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldenor.R;
import com.seldenor.registration.RegisterController;
import com.seldenor.registration.RegistrationThirdfrag;

/**
 * Serves as the Listener behind every click wrapper it creates, so all twelve clickable views feed
 * one _internalCallbackOnClick switch keyed by source id.
 */
public class RegistrationThirdBindingImpl extends RegistrationThirdBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build under this
     * root.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views found by resource id rather than by binding tag to fixed slots in the bindings
     * array, here slots 22 through 42. These follow the tagged views, which take slots 0 through
     * 21.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot must match the cast the constructor applies to it. For example,
        // regsitration_complete lands in slot 22, which is passed to the superclass as a
        // LinearLayout, and descriptionCount lands in slot 41, passed as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.regsitration_complete, 22);
        sViewsWithIds.put(R.id.regcompletetoptxt, 23);
        sViewsWithIds.put(R.id.errHeightTxt, 24);
        sViewsWithIds.put(R.id.regPhysicalStatus, 25);
        sViewsWithIds.put(R.id.errPhysicalTxt, 26);
        sViewsWithIds.put(R.id.errEducationTxt, 27);
        sViewsWithIds.put(R.id.errEducationFreeTxt, 28);
        sViewsWithIds.put(R.id.errEmployedinTxt, 29);
        sViewsWithIds.put(R.id.errOccupationTxt, 30);
        sViewsWithIds.put(R.id.curr_label, 31);
        sViewsWithIds.put(R.id.errannualIncome, 32);
        sViewsWithIds.put(R.id.regFamilyStat, 33);
        sViewsWithIds.put(R.id.errFamilyStatTxt, 34);
        sViewsWithIds.put(R.id.regFamilytyp, 35);
        sViewsWithIds.put(R.id.errFamilytypTxt, 36);
        sViewsWithIds.put(R.id.regFamilyVal, 37);
        sViewsWithIds.put(R.id.errFamilyValTxt, 38);
        sViewsWithIds.put(R.id.errAncestrialTxt, 39);
        sViewsWithIds.put(R.id.errAncestrialfreeTxt, 40);
        sViewsWithIds.put(R.id.descriptionCount, 41);
        sViewsWithIds.put(R.id.errAboutmeTxt, 42);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView14;
    /**
     * Slot 16 label with no id of its own. It is kept as a field so executeBindings can show or
     * hide it with the ancestxtvis flag, together with regAncestrialTxt.
     */
    @NonNull
    public final android.widget.TextView mboundView16;
    /**
     * Slot 3 label with no id. Its visibility follows eduothers, the same flag that governs
     * regEducationFreeTxt.
     */
    @NonNull
    public final android.widget.TextView mboundView3;
    // listeners
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Each mCallbackN wraps this binding with source id N minus one, assigned in the constructor.
     * For example, mCallback9 carries id 8, is attached to regJointfam, and reaches radioAction.
     */
    public final android.view.View.OnClickListener mCallback9;
    public final android.view.View.OnClickListener mCallback13;
    public final android.view.View.OnClickListener mCallback8;
    public final android.view.View.OnClickListener mCallback7;
    /**
     * Carries id 10 and is attached to regEtAncestrial, so a tap there reaches RegThreeActions
     * with that view.
     */
    public final android.view.View.OnClickListener mCallback11;
    /**
     * Carries id 5 and is attached to regEtCcode, so a tap there also reaches RegThreeActions.
     */
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback12;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback10;
    public final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    // each handler writes the text typed into its view back to the matching field of content
    public InverseBindingListener aboutYouandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(RegistrationThirdBindingImpl.this.aboutYou);
            RegisterController content = RegistrationThirdBindingImpl.this.mContent;
            if (content != null) {
                ObservableField<java.lang.String> contentAboutmelabel = content.aboutmelabel;
                if (contentAboutmelabel != null) {
                    contentAboutmelabel.set(text);
                }
            }
        }
    };
    /**
     * Copies regAncestrialTxt's text into MemAncestrialTxt. That field is observed in slot 5, and
     * its bit 0x20 drives setText back onto the same view.
     */
    public InverseBindingListener regAncestrialTxtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(RegistrationThirdBindingImpl.this.regAncestrialTxt);
            RegisterController content = RegistrationThirdBindingImpl.this.mContent;
            if (content != null) {
                ObservableField<java.lang.String> contentMemAncestrialTxt = content.MemAncestrialTxt;
                if (contentMemAncestrialTxt != null) {
                    contentMemAncestrialTxt.set(text);
                }
            }
        }
    };
    /**
     * Copies regEducationFreeTxt into MemEducationTxt, slot 7 and bit 0x80. The watcher is
     * attached regardless of visibility, so it still runs while eduothers keeps the view GONE.
     */
    public InverseBindingListener regEducationFreeTxtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(RegistrationThirdBindingImpl.this.regEducationFreeTxt);
            RegisterController content = RegistrationThirdBindingImpl.this.mContent;
            if (content != null) {
                ObservableField<java.lang.String> contentMemEducationTxt = content.MemEducationTxt;
                if (contentMemEducationTxt != null) {
                    contentMemEducationTxt.set(text);
                }
            }
        }
    };
    /**
     * regEmployedin has both a click listener with id 3 and this watcher. Any text change on the
     * view, whether typed or set in code, is copied into MemEmployedin, which uses slot 0 and bit
     * 0x1.
     */
    public InverseBindingListener regEmployedinandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(RegistrationThirdBindingImpl.this.regEmployedin);
            RegisterController content = RegistrationThirdBindingImpl.this.mContent;
            if (content != null) {
                ObservableField<java.lang.String> contentMemEmployedin = content.MemEmployedin;
                if (contentMemEmployedin != null) {
                    contentMemEmployedin.set(text);
                }
            }
        }
    };
    /**
     * Copies regEtAboutme into MemDescription, slot 6 and bit 0x40. This is a different field from
     * aboutmelabel, which pairs with aboutYou.
     */
    public InverseBindingListener regEtAboutmeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(RegistrationThirdBindingImpl.this.regEtAboutme);
            RegisterController content = RegistrationThirdBindingImpl.this.mContent;
            if (content != null) {
                ObservableField<java.lang.String> contentMemDescription = content.MemDescription;
                if (contentMemDescription != null) {
                    contentMemDescription.set(text);
                }
            }
        }
    };
    /**
     * Copies regEtAncestrial into MemAncestrial, slot 1 and bit 0x2. This field is distinct from
     * MemAncestrialTxt, which belongs to regAncestrialTxt.
     */
    public InverseBindingListener regEtAncestrialandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(RegistrationThirdBindingImpl.this.regEtAncestrial);
            RegisterController content = RegistrationThirdBindingImpl.this.mContent;
            if (content != null) {
                ObservableField<java.lang.String> contentMemAncestrial = content.MemAncestrial;
                if (contentMemAncestrial != null) {
                    contentMemAncestrial.set(text);
                }
            }
        }
    };
    /**
     * Copies regEtCcode into MemCurrency, slot 11 and bit 0x800. The currencyConvert text, by
     * contrast, flows one way only, from the controller to its view.
     */
    public InverseBindingListener regEtCcodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(RegistrationThirdBindingImpl.this.regEtCcode);
            RegisterController content = RegistrationThirdBindingImpl.this.mContent;
            if (content != null) {
                ObservableField<java.lang.String> contentMemCurrency = content.MemCurrency;
                if (contentMemCurrency != null) {
                    contentMemCurrency.set(text);
                }
            }
        }
    };
    /**
     * Copies regEtEducation into MemEducation, slot 2 and bit 0x4. The same view also sends taps
     * to RegThreeActions with id 2.
     */
    public InverseBindingListener regEtEducationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(RegistrationThirdBindingImpl.this.regEtEducation);
            RegisterController content = RegistrationThirdBindingImpl.this.mContent;
            if (content != null) {
                ObservableField<java.lang.String> contentMemEducation = content.MemEducation;
                if (contentMemEducation != null) {
                    contentMemEducation.set(text);
                }
            }
        }
    };
    /**
     * Copies regEtHeight into MemHeight, slot 4 and bit 0x10. The view's click listener carries id
     * 1.
     */
    public InverseBindingListener regEtHeightandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(RegistrationThirdBindingImpl.this.regEtHeight);
            RegisterController content = RegistrationThirdBindingImpl.this.mContent;
            if (content != null) {
                ObservableField<java.lang.String> contentMemHeight = content.MemHeight;
                if (contentMemHeight != null) {
                    contentMemHeight.set(text);
                }
            }
        }
    };
    /**
     * Copies regEtIncome into MemIncome, slot 9 and bit 0x200. The view's click listener carries
     * id 7.
     */
    public InverseBindingListener regEtIncomeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(RegistrationThirdBindingImpl.this.regEtIncome);
            RegisterController content = RegistrationThirdBindingImpl.this.mContent;
            if (content != null) {
                ObservableField<java.lang.String> contentMemIncome = content.MemIncome;
                if (contentMemIncome != null) {
                    contentMemIncome.set(text);
                }
            }
        }
    };
    /**
     * Copies regEtIncomeRI into MemIncomeRI, slot 12 and bit 0x1000. Its click, id 6, calls
     * RegRIIncome with no view argument.
     */
    public InverseBindingListener regEtIncomeRIandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(RegistrationThirdBindingImpl.this.regEtIncomeRI);
            RegisterController content = RegistrationThirdBindingImpl.this.mContent;
            if (content != null) {
                ObservableField<java.lang.String> contentMemIncomeRI = content.MemIncomeRI;
                if (contentMemIncomeRI != null) {
                    contentMemIncomeRI.set(text);
                }
            }
        }
    };
    /**
     * Copies regEtOccupation into MemOccupation, slot 10 and bit 0x400. The view's click listener
     * carries id 4.
     */
    public InverseBindingListener regEtOccupationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(RegistrationThirdBindingImpl.this.regEtOccupation);
            RegisterController content = RegistrationThirdBindingImpl.this.mContent;
            if (content != null) {
                ObservableField<java.lang.String> contentMemOccupation = content.MemOccupation;
                if (contentMemOccupation != null) {
                    contentMemOccupation.set(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root once and fills a 43-slot array. Tagged bound
     * views go to slots 0 through 21, and the views listed in sViewsWithIds go to slots 22 through
     * 42; the other constructor then casts them.
     */
    public RegistrationThirdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the casts below follows the superclass constructor's parameter order. Each
     * index must therefore hold a view of the cast type, or construction fails with
     * ClassCastException.
     */
    public RegistrationThirdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 13 reserves observer slots 0 through 12, which are the localFieldId values
        // used by updateRegistration and onFieldChange. Observing one more field means raising
        // this count.
        super(bindingComponent, root, 13
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Spinner) bindings[33]
            , (android.widget.Spinner) bindings[37]
            , (android.widget.RadioGroup) bindings[35]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.Spinner) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            );
        // Clears the marker tags that let mapBindings place each bound view, so those views carry
        // no tag once found.
        this.aboutYou.setTag(null);
        this.currencyConvert.setTag(null);
        this.incomeLay.setTag(null);
        // Views without an id are not among the superclass arguments, so they are taken from their
        // slots here and stored in this class.
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.needHelp.setTag(null);
        this.regAncestrialTxt.setTag(null);
        this.regCompleteScroll.setTag(null);
        this.regEducationFreeTxt.setTag(null);
        this.regEmployedin.setTag(null);
        this.regEtAboutme.setTag(null);
        this.regEtAncestrial.setTag(null);
        this.regEtCcode.setTag(null);
        this.regEtEducation.setTag(null);
        this.regEtHeight.setTag(null);
        this.regEtIncome.setTag(null);
        this.regEtIncomeRI.setTag(null);
        this.regEtOccupation.setTag(null);
        this.regJointfam.setTag(null);
        this.regNuclearfam.setTag(null);
        this.regSubmitThree.setTag(null);
        // Associates root with this binding so the binding can later be looked up from its root
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.seldenor.generated.callback.OnClickListener(this, 8);
        mCallback13 = new com.seldenor.generated.callback.OnClickListener(this, 12);
        mCallback8 = new com.seldenor.generated.callback.OnClickListener(this, 7);
        mCallback7 = new com.seldenor.generated.callback.OnClickListener(this, 6);
        mCallback11 = new com.seldenor.generated.callback.OnClickListener(this, 10);
        mCallback6 = new com.seldenor.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.seldenor.generated.callback.OnClickListener(this, 11);
        mCallback5 = new com.seldenor.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.seldenor.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.seldenor.generated.callback.OnClickListener(this, 9);
        mCallback3 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        // Field initialization left mDirtyFlags with every bit set. invalidateAll replaces that
        // with just 0x4000 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every mask tested in executeBindings contains
                // 0x4000, so this single bit already forces every read, setText and visibility
                // change, and any finer pending bits add nothing.
                mDirtyFlags = 0x4000L;
        }
        // The views are not touched inside this call; the work happens in a later executeBindings
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is waiting to be cleared by executeBindings, including
            // the 0x2000 bit set by setClickaction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id: 4 goes to setClickaction and 12 to setContent. Any other id
        // returns false and changes nothing, and a value of the wrong type for id 4 or 12 throws
        // ClassCastException from the cast.
        if (4 == variableId) {
            setClickaction((RegistrationThirdfrag) variable);
        }
        else if (12 == variableId) {
            setContent((RegisterController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickaction(@Nullable RegistrationThirdfrag Clickaction) {
        // The handler is stored before the bit is set. The click cases read mClickaction when a
        // click arrives, so a new handler takes effect on the next click without any view update.
        this.mClickaction = Clickaction;
        synchronized(this) {
            // 0x2000 lies outside 0x5fff and outside every other mask in executeBindings. This bit
            // therefore changes no view and only stays pending until the next pass clears it.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable RegisterController Content) {
        // Slot 3 observes the controller itself. updateRegistration detaches the listener from the
        // previous controller and attaches one to Content, or attaches none when Content is null.
        updateRegistration(3, Content);
        this.mContent = Content;
        synchronized(this) {
            // 0x8 appears in every field mask; for example, 0x4018 is 0x4000 plus 0x10 plus 0x8. A
            // new controller therefore re-reads all twelve ObservableFields, the visibility flags
            // and currencyConvert in one pass.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that variable 12 changed, before the rebind runs.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: slot 3 is the controller, and
        // slots 0 to 2 and 4 to 12 are its ObservableFields. Returning true means a bit was set
        // and a rebind follows; returning false means the notice is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeContentMemEmployedin((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeContentMemAncestrial((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeContentMemEducation((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeContent((RegisterController) object, fieldId);
            case 4 :
                return onChangeContentMemHeight((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeContentMemAncestrialTxt((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeContentMemDescription((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeContentMemEducationTxt((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeContentAboutmelabel((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeContentMemIncome((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeContentMemOccupation((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeContentMemCurrency((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeContentMemIncomeRI((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentMemEmployedin(ObservableField<String> Content, int fieldId) {
        // fieldId 0 is the whole-object notice an ObservableField sends from set(). It sets 0x1,
        // which makes the next pass re-read MemEmployedin for regEmployedin.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemAncestrial(ObservableField<String> Content, int fieldId) {
        // Sets 0x2, so the next pass refreshes regEtAncestrial from MemAncestrial, provided it is
        // a whole-object notice.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemEducation(ObservableField<String> Content, int fieldId) {
        // Sets 0x4, so the next pass refreshes regEtEducation from MemEducation.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(RegisterController Content, int fieldId) {
        // Only fieldId 0 counts here. The controller must signal a whole-object change for plain
        // members such as ancestxtvis, unemployed or currencyConvert to be re-read; a notice for a
        // single property id returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemHeight(ObservableField<String> Content, int fieldId) {
        // Sets 0x10, so the next pass refreshes regEtHeight from MemHeight.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemAncestrialTxt(ObservableField<String> Content, int fieldId) {
        // Sets 0x20, so the next pass refreshes regAncestrialTxt from MemAncestrialTxt.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemDescription(ObservableField<String> Content, int fieldId) {
        // Sets 0x40, so the next pass refreshes regEtAboutme from MemDescription.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemEducationTxt(ObservableField<String> Content, int fieldId) {
        // Sets 0x80, so the next pass refreshes regEducationFreeTxt from MemEducationTxt.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentAboutmelabel(ObservableField<String> Content, int fieldId) {
        // Sets 0x100, so the next pass refreshes aboutYou from aboutmelabel.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemIncome(ObservableField<String> Content, int fieldId) {
        // Sets 0x200, so the next pass refreshes regEtIncome from MemIncome.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemOccupation(ObservableField<String> Content, int fieldId) {
        // Sets 0x400, so the next pass refreshes regEtOccupation from MemOccupation.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemCurrency(ObservableField<String> Content, int fieldId) {
        // Sets 0x800, so the next pass refreshes regEtCcode from MemCurrency.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMemIncomeRI(ObservableField<String> Content, int fieldId) {
        // Sets 0x1000, the highest field bit, for MemIncomeRI. Combined with 0x4000 and 0x8 it
        // forms the mask 0x5008 used below.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The shared flags are copied and zeroed under the lock. A change that arrives mid-pass
        // then sets a fresh bit and causes another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean contentAncestxtvis = false;
        int contentAncestxtvisViewVISIBLEViewGONE = 0;
        boolean contentAncestrialvis = false;
        int contentAncestrialvisViewVISIBLEViewGONE = 0;
        ObservableField<java.lang.String> contentMemEmployedin = null;
        java.lang.String contentMemEmployedinGet = null;
        boolean contentUnemployed = false;
        int contentUnemployedViewGONEViewVISIBLE = 0;
        ObservableField<java.lang.String> contentMemAncestrial = null;
        java.lang.String contentMemAncestrialGet = null;
        java.lang.String contentCurrencyConvertGet = null;
        boolean contentEduothers = false;
        int contentEduothersViewVISIBLEViewGONE = 0;
        ObservableField<java.lang.String> contentMemEducation = null;
        java.lang.String contentMemEducationGet = null;
        com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;
        ObservableField<java.lang.String> contentMemHeight = null;
        java.lang.String contentMemHeightGet = null;
        ObservableField<java.lang.String> contentMemAncestrialTxt = null;
        java.lang.String contentMemAncestrialTxtGet = null;
        ObservableField<java.lang.String> contentMemDescription = null;
        java.lang.String contentMemDescriptionGet = null;
        ObservableField<java.lang.String> contentMemEducationTxt = null;
        java.lang.String contentMemEducationTxtGet = null;
        ObservableField<java.lang.String> contentAboutmelabel = null;
        java.lang.String contentAboutmelabelGet = null;
        // mContent is read once, so the whole pass works from a single controller reference.
        com.seldenor.registration.RegisterController content = mContent;
        ObservableField<java.lang.String> contentMemIncome = null;
        java.lang.String contentMemIncomeGet = null;
        ObservableField<java.lang.String> contentMemOccupation = null;
        java.lang.String contentMemOccupationGet = null;
        ObservableField<java.lang.String> contentMemCurrency = null;
        java.lang.String contentMemCurrencyGet = null;
        ObservableField<java.lang.String> contentMemIncomeRI = null;
        java.lang.String contentMemIncomeRIGet = null;

        // 0x5fff is 0x4000 plus bits 0 through 12. When only 0x2000 is set, every model read is
        // skipped and all locals keep their defaults.
        if ((dirtyFlags & 0x5fffL) != 0) {


            // ancestxtvis, ancestrialvis, unemployed, eduothers and currencyConvert are plain
            // members rather than observables. They are read only when the controller itself or
            // everything is dirty.
            if ((dirtyFlags & 0x4008L) != 0) {

                    // With no controller the defaults apply. The three visibility flags stay
                    // false, so the optional views become GONE; unemployed stays false, so
                    // incomeLay stays VISIBLE; and the currencyConvert text is null.
                    if (content != null) {
                        // read content.ancestxtvis
                        contentAncestxtvis = content.ancestxtvis;
                        // read content.ancestrialvis
                        contentAncestrialvis = content.ancestrialvis;
                        // read content.currencyConvert
                        contentCurrencyConvertGet = content.currencyConvert;
                        // read content.unemployed
                        contentUnemployed = content.unemployed;
                        // read content.eduothers
                        contentEduothers = content.eduothers;
                    }
                // These bits go into the local copy only. They record which side of each choice
                // applies, as listed in the flag mapping at the end of the class.
                if((dirtyFlags & 0x4008L) != 0) {
                    if(contentAncestxtvis) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x4008L) != 0) {
                    if(contentAncestrialvis) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x4008L) != 0) {
                    if(contentUnemployed) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x4008L) != 0) {
                    if(contentEduothers) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // Example: ancestxtvis true gives View.VISIBLE for mboundView16 and
                    // regAncestrialTxt. False gives View.GONE, which also removes their space from
                    // the layout.
                    contentAncestxtvisViewVISIBLEViewGONE = ((contentAncestxtvis) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    contentAncestrialvisViewVISIBLEViewGONE = ((contentAncestrialvis) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // The sense is reversed here: unemployed true hides incomeLay, and false shows
                    // it.
                    contentUnemployedViewGONEViewVISIBLE = ((contentUnemployed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    contentEduothersViewVISIBLEViewGONE = ((contentEduothers) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x4009 covers a full refresh, a new or changed controller, or a change to
            // MemEmployedin itself. Any of these re-reads the field.
            if ((dirtyFlags & 0x4009L) != 0) {

                if (content != null) {
                    // read content.MemEmployedin
                    contentMemEmployedin = content.MemEmployedin;
                }
                // Re-points slot 0 at whichever ObservableField the controller holds now, so a
                // replaced field object is noticed. A null field leaves the slot unobserved.
                updateRegistration(0, contentMemEmployedin);


                // A null field leaves the text null, and regEmployedin is set from that value
                // further down.
                if (contentMemEmployedin != null) {
                    // read content.MemEmployedin.get()
                    contentMemEmployedinGet = contentMemEmployedin.get();
                }
            }
            if ((dirtyFlags & 0x400aL) != 0) {

                if (content != null) {
                    // read content.MemAncestrial
                    contentMemAncestrial = content.MemAncestrial;
                }
                updateRegistration(1, contentMemAncestrial);


                if (contentMemAncestrial != null) {
                    // read content.MemAncestrial.get()
                    contentMemAncestrialGet = contentMemAncestrial.get();
                }
            }
            if ((dirtyFlags & 0x400cL) != 0) {

                if (content != null) {
                    // read content.MemEducation
                    contentMemEducation = content.MemEducation;
                }
                updateRegistration(2, contentMemEducation);


                if (contentMemEducation != null) {
                    // read content.MemEducation.get()
                    contentMemEducationGet = contentMemEducation.get();
                }
            }
            // 0x4018 covers a full refresh, the controller bit, or MemHeight's own 0x10.
            if ((dirtyFlags & 0x4018L) != 0) {

                if (content != null) {
                    // read content.MemHeight
                    contentMemHeight = content.MemHeight;
                }
                updateRegistration(4, contentMemHeight);


                if (contentMemHeight != null) {
                    // read content.MemHeight.get()
                    contentMemHeightGet = contentMemHeight.get();
                }
            }
            // 0x4028 covers a full refresh, the controller, or MemAncestrialTxt's 0x20. Slot 5 is
            // re-pointed before the value is read.
            if ((dirtyFlags & 0x4028L) != 0) {

                if (content != null) {
                    // read content.MemAncestrialTxt
                    contentMemAncestrialTxt = content.MemAncestrialTxt;
                }
                updateRegistration(5, contentMemAncestrialTxt);


                if (contentMemAncestrialTxt != null) {
                    // read content.MemAncestrialTxt.get()
                    contentMemAncestrialTxtGet = contentMemAncestrialTxt.get();
                }
            }
            if ((dirtyFlags & 0x4048L) != 0) {

                if (content != null) {
                    // read content.MemDescription
                    contentMemDescription = content.MemDescription;
                }
                updateRegistration(6, contentMemDescription);


                if (contentMemDescription != null) {
                    // read content.MemDescription.get()
                    contentMemDescriptionGet = contentMemDescription.get();
                }
            }
            if ((dirtyFlags & 0x4088L) != 0) {

                if (content != null) {
                    // read content.MemEducationTxt
                    contentMemEducationTxt = content.MemEducationTxt;
                }
                updateRegistration(7, contentMemEducationTxt);


                if (contentMemEducationTxt != null) {
                    // read content.MemEducationTxt.get()
                    contentMemEducationTxtGet = contentMemEducationTxt.get();
                }
            }
            // 0x4108 covers a full refresh, the controller, or aboutmelabel's 0x100. The result
            // feeds aboutYou.
            if ((dirtyFlags & 0x4108L) != 0) {

                if (content != null) {
                    // read content.aboutmelabel
                    contentAboutmelabel = content.aboutmelabel;
                }
                updateRegistration(8, contentAboutmelabel);


                if (contentAboutmelabel != null) {
                    // read content.aboutmelabel.get()
                    contentAboutmelabelGet = contentAboutmelabel.get();
                }
            }
            if ((dirtyFlags & 0x4208L) != 0) {

                if (content != null) {
                    // read content.MemIncome
                    contentMemIncome = content.MemIncome;
                }
                updateRegistration(9, contentMemIncome);


                if (contentMemIncome != null) {
                    // read content.MemIncome.get()
                    contentMemIncomeGet = contentMemIncome.get();
                }
            }
            if ((dirtyFlags & 0x4408L) != 0) {

                if (content != null) {
                    // read content.MemOccupation
                    contentMemOccupation = content.MemOccupation;
                }
                updateRegistration(10, contentMemOccupation);


                if (contentMemOccupation != null) {
                    // read content.MemOccupation.get()
                    contentMemOccupationGet = contentMemOccupation.get();
                }
            }
            if ((dirtyFlags & 0x4808L) != 0) {

                if (content != null) {
                    // read content.MemCurrency
                    contentMemCurrency = content.MemCurrency;
                }
                updateRegistration(11, contentMemCurrency);


                if (contentMemCurrency != null) {
                    // read content.MemCurrency.get()
                    contentMemCurrencyGet = contentMemCurrency.get();
                }
            }
            // 0x5008 combines MemIncomeRI's 0x1000 with the controller and full-refresh bits. Slot
            // 12 is the last of the thirteen slots reserved in the constructor.
            if ((dirtyFlags & 0x5008L) != 0) {

                if (content != null) {
                    // read content.MemIncomeRI
                    contentMemIncomeRI = content.MemIncomeRI;
                }
                updateRegistration(12, contentMemIncomeRI);


                if (contentMemIncomeRI != null) {
                    // read content.MemIncomeRI.get()
                    contentMemIncomeRIGet = contentMemIncomeRI.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4108L) != 0) {

            // Runs when a full refresh, the controller or aboutmelabel is dirty. The watcher on
            // aboutYou then copies this text back into aboutmelabel, and the unchanged-text check
            // in setText stops the exchange there.
            TextViewBindingAdapter.setText(this.aboutYou, contentAboutmelabelGet);
        }
        if ((dirtyFlags & 0x4000L) != 0) {

            // Watchers and click listeners are attached only on a full pass, because their target
            // views are fixed fields of this binding. The three nulls leave the before, on and
            // after callbacks unset, so only the inverse listener runs.
            TextViewBindingAdapter.setTextWatcher(this.aboutYou, null, null, null, aboutYouandroidTextAttrChanged);
            // needHelp uses id 11, which reaches RegThreeActions with the tapped view.
            this.needHelp.setOnClickListener(mCallback12);
            TextViewBindingAdapter.setTextWatcher(this.regAncestrialTxt, null, null, null, regAncestrialTxtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.regEducationFreeTxt, null, null, null, regEducationFreeTxtandroidTextAttrChanged);
            // regEmployedin gets both hooks: a click reaches RegThreeActions with id 3, and its
            // text changes reach MemEmployedin.
            this.regEmployedin.setOnClickListener(mCallback4);
            TextViewBindingAdapter.setTextWatcher(this.regEmployedin, null, null, null, regEmployedinandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.regEtAboutme, null, null, null, regEtAboutmeandroidTextAttrChanged);
            this.regEtAncestrial.setOnClickListener(mCallback11);
            TextViewBindingAdapter.setTextWatcher(this.regEtAncestrial, null, null, null, regEtAncestrialandroidTextAttrChanged);
            this.regEtCcode.setOnClickListener(mCallback6);
            TextViewBindingAdapter.setTextWatcher(this.regEtCcode, null, null, null, regEtCcodeandroidTextAttrChanged);
            this.regEtEducation.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.regEtEducation, null, null, null, regEtEducationandroidTextAttrChanged);
            this.regEtHeight.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.regEtHeight, null, null, null, regEtHeightandroidTextAttrChanged);
            this.regEtIncome.setOnClickListener(mCallback8);
            TextViewBindingAdapter.setTextWatcher(this.regEtIncome, null, null, null, regEtIncomeandroidTextAttrChanged);
            // regEtIncomeRI uses id 6, the only path that ends in RegRIIncome.
            this.regEtIncomeRI.setOnClickListener(mCallback7);
            TextViewBindingAdapter.setTextWatcher(this.regEtIncomeRI, null, null, null, regEtIncomeRIandroidTextAttrChanged);
            this.regEtOccupation.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.regEtOccupation, null, null, null, regEtOccupationandroidTextAttrChanged);
            // The two family radio buttons, regJointfam and regNuclearfam, carry ids 8 and 9. Both
            // reach radioAction with the tapped view.
            this.regJointfam.setOnClickListener(mCallback9);
            this.regNuclearfam.setOnClickListener(mCallback10);
            // regSubmitThree uses id 12, which leads to RegThreeActions like most of the form's
            // taps.
            this.regSubmitThree.setOnClickListener(mCallback13);
        }
        // Each flag drives a label and its input together: eduothers drives mboundView3 and
        // regEducationFreeTxt, ancestrialvis drives mboundView14 and regEtAncestrial, and
        // ancestxtvis drives mboundView16 and regAncestrialTxt.
        if ((dirtyFlags & 0x4008L) != 0) {

            // currencyConvert is display-only; no watcher writes its text back to the controller.
            TextViewBindingAdapter.setText(this.currencyConvert, contentCurrencyConvertGet);
            this.incomeLay.setVisibility(contentUnemployedViewGONEViewVISIBLE);
            this.mboundView14.setVisibility(contentAncestrialvisViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(contentAncestxtvisViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(contentEduothersViewVISIBLEViewGONE);
            this.regAncestrialTxt.setVisibility(contentAncestxtvisViewVISIBLEViewGONE);
            this.regEducationFreeTxt.setVisibility(contentEduothersViewVISIBLEViewGONE);
            this.regEtAncestrial.setVisibility(contentAncestrialvisViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4028L) != 0) {

            // Shown only while ancestxtvis is true, but its text is refreshed whether or not the
            // view is visible.
            TextViewBindingAdapter.setText(this.regAncestrialTxt, contentMemAncestrialTxtGet);
        }
        if ((dirtyFlags & 0x4088L) != 0) {

            TextViewBindingAdapter.setText(this.regEducationFreeTxt, contentMemEducationTxtGet);
        }
        if ((dirtyFlags & 0x4009L) != 0) {

            TextViewBindingAdapter.setText(this.regEmployedin, contentMemEmployedinGet);
        }
        if ((dirtyFlags & 0x4048L) != 0) {

            TextViewBindingAdapter.setText(this.regEtAboutme, contentMemDescriptionGet);
        }
        // 0x400a covers MemAncestrial's 0x2 with the controller and full-refresh bits.
        if ((dirtyFlags & 0x400aL) != 0) {

            TextViewBindingAdapter.setText(this.regEtAncestrial, contentMemAncestrialGet);
        }
        if ((dirtyFlags & 0x4808L) != 0) {

            // 0x4808 covers MemCurrency's 0x800 with the controller and full-refresh bits.
            TextViewBindingAdapter.setText(this.regEtCcode, contentMemCurrencyGet);
        }
        if ((dirtyFlags & 0x400cL) != 0) {

            TextViewBindingAdapter.setText(this.regEtEducation, contentMemEducationGet);
        }
        if ((dirtyFlags & 0x4018L) != 0) {

            TextViewBindingAdapter.setText(this.regEtHeight, contentMemHeightGet);
        }
        if ((dirtyFlags & 0x4208L) != 0) {

            TextViewBindingAdapter.setText(this.regEtIncome, contentMemIncomeGet);
        }
        // Uses the same 0x5008 mask that guarded the read of MemIncomeRI above, so the text
        // written here is always the value read in this pass.
        if ((dirtyFlags & 0x5008L) != 0) {

            TextViewBindingAdapter.setText(this.regEtIncomeRI, contentMemIncomeRIGet);
        }
        if ((dirtyFlags & 0x4408L) != 0) {

            TextViewBindingAdapter.setText(this.regEtOccupation, contentMemOccupationGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the wrapper that fired. Each case reads mClickaction into a
        // local when the click arrives, and a null handler makes the click do nothing.
        switch(sourceId) {
            case 8: {
                // localize variables for thread safety
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;
                // clickaction.radioAction(callbackArg_0)
                boolean clickactionJavaLangObjectNull = false;

                // Id 8 comes from regJointfam, and the tapped view is passed on to radioAction.
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {

                    clickaction.radioAction(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;
                // clickaction.RegThreeActions(callbackArg_0)
                boolean clickactionJavaLangObjectNull = false;

                // Id 12 comes from regSubmitThree.
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {

                    clickaction.RegThreeActions(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;
                // clickaction.RegThreeActions(callbackArg_0)
                boolean clickactionJavaLangObjectNull = false;

                // Id 7 comes from regEtIncome.
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {

                    clickaction.RegThreeActions(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;
                // clickaction.RegRIIncome()
                boolean clickactionJavaLangObjectNull = false;

                // Id 6 comes from regEtIncomeRI. This is the only case that calls the handler
                // without the view.
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {

                    clickaction.RegRIIncome();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;
                // clickaction.RegThreeActions(callbackArg_0)
                boolean clickactionJavaLangObjectNull = false;

                // Id 10 comes from regEtAncestrial.
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {

                    clickaction.RegThreeActions(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;
                // clickaction.RegThreeActions(callbackArg_0)
                boolean clickactionJavaLangObjectNull = false;

                // Id 5 comes from regEtCcode.
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {

                    clickaction.RegThreeActions(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;
                // clickaction.RegThreeActions(callbackArg_0)
                boolean clickactionJavaLangObjectNull = false;

                // Id 11 comes from needHelp.
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {

                    clickaction.RegThreeActions(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;
                // clickaction.RegThreeActions(callbackArg_0)
                boolean clickactionJavaLangObjectNull = false;

                // Id 4 comes from regEtOccupation.
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {

                    clickaction.RegThreeActions(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;
                // clickaction.RegThreeActions(callbackArg_0)
                boolean clickactionJavaLangObjectNull = false;

                // Id 3 comes from regEmployedin, which also has a text watcher feeding
                // MemEmployedin.
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {

                    clickaction.RegThreeActions(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;
                // clickaction.radioAction(callbackArg_0)
                boolean clickactionJavaLangObjectNull = false;

                // Id 9 comes from regNuclearfam, the second radio button sharing radioAction with
                // regJointfam.
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {

                    clickaction.radioAction(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;
                // clickaction.RegThreeActions(callbackArg_0)
                boolean clickactionJavaLangObjectNull = false;

                // Id 2 comes from regEtEducation.
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {

                    clickaction.RegThreeActions(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickaction
                com.seldenor.registration.RegistrationThirdfrag clickaction = mClickaction;
                // clickaction.RegThreeActions(callbackArg_0)
                boolean clickactionJavaLangObjectNull = false;

                // Id 1 comes from regEtHeight, the wrapper stored in mCallback2.
                clickactionJavaLangObjectNull = (clickaction) != (null);
                if (clickactionJavaLangObjectNull) {

                    clickaction.RegThreeActions(callbackArg_0);
                }
                break;
            }
        }
    }
// dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content.MemEmployedin
        flag 1 (0x2L): content.MemAncestrial
        flag 2 (0x4L): content.MemEducation
        flag 3 (0x8L): content
        flag 4 (0x10L): content.MemHeight
        flag 5 (0x20L): content.MemAncestrialTxt
        flag 6 (0x40L): content.MemDescription
        flag 7 (0x80L): content.MemEducationTxt
        flag 8 (0x100L): content.aboutmelabel
        flag 9 (0x200L): content.MemIncome
        flag 10 (0x400L): content.MemOccupation
        flag 11 (0x800L): content.MemCurrency
        flag 12 (0x1000L): content.MemIncomeRI
        flag 13 (0x2000L): clickaction
        flag 14 (0x4000L): invalidate all
        flag 15 (0x8000L): content.eduothers ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): content.eduothers ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): content.ancestxtvis ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): content.ancestxtvis ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): content.unemployed ? View.GONE : View.VISIBLE
        flag 20 (0x100000L): content.unemployed ? View.GONE : View.VISIBLE
        flag 21 (0x200000L): content.ancestrialvis ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): content.ancestrialvis ? View.VISIBLE : View.GONE
    flag mapping end*/
}
