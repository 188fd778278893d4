/*
 * Binds a registration form layout to a RegisterController, whose ObservableField<String> members
 * hold the entered values, and to a RegistrationFirstfrag that receives clicks. The constructors
 * map the views into a 38-slot array, create twelve click callbacks and call invalidateAll, so the
 * first executeBindings pass installs listeners and watchers and fills every EditText. After that,
 * field changes and setters OR bits into mDirtyFlags, which executeBindings takes and clears under
 * a lock to refresh only the affected views. Typed text flows back through the inverse listeners
 * into the controller's fields, and clicks reach the action through _internalCallbackOnClick.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldenor.R;
import com.seldenor.generated.callback.OnClickListener;

/**
 * Implements the click listener interface so that each callback object built in the constructor,
 * created with this and a small source id, can route its click back into _internalCallbackOnClick,
 * where the id picks the action method.
 */
public class RegistrationFirstBindingImpl extends RegistrationFirstBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts; it is passed unchanged to mapBindings
     * in the public constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the views that have resource ids but no binding expressions, keyed by resource id,
     * with the slot in the bindings array where mapBindings stores each one.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 17 through 37 are filled from this table, while slots 0 through 16 hold the views
        // the bindings reference directly; every slot number here must match an index cast in the
        // three-argument constructor, or the wrong view is handed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_kerala, 17);
        sViewsWithIds.put(R.id.bann_kerala, 18);
        sViewsWithIds.put(R.id.choose_lang_lay, 19);
        sViewsWithIds.put(R.id.choose_lang_txt, 20);
        sViewsWithIds.put(R.id.language_spinner, 21);
        sViewsWithIds.put(R.id.text1, 22);
        sViewsWithIds.put(R.id.errbywhomTxt, 23);
        sViewsWithIds.put(R.id.errNameTxt, 24);
        sViewsWithIds.put(R.id.regGender, 25);
        sViewsWithIds.put(R.id.errGenderTxt, 26);
        sViewsWithIds.put(R.id.dobDate, 27);
        sViewsWithIds.put(R.id.dobMonth, 28);
        sViewsWithIds.put(R.id.dobYear, 29);
        sViewsWithIds.put(R.id.errDobTxt, 30);
        sViewsWithIds.put(R.id.errreligiontxt, 31);
        sViewsWithIds.put(R.id.errMtongueTxt, 32);
        sViewsWithIds.put(R.id.errCcode, 33);
        sViewsWithIds.put(R.id.errMobileTxt, 34);
        sViewsWithIds.put(R.id.errEmailTxt, 35);
        sViewsWithIds.put(R.id.errPasswordTxt, 36);
        // Slot 37 is the highest index used, which is why mapBindings is asked for 38 slots.
        sViewsWithIds.put(R.id.regTermscond, 37);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView3;
    // click listeners, one per source id
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback23;
    public final View.OnClickListener mCallback19;
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback24;
    public final View.OnClickListener mCallback17;
    public final View.OnClickListener mCallback25;
    public final View.OnClickListener mCallback21;
    public final View.OnClickListener mCallback20;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback22;
    public final View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener regEtCcodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of controller.MemCcode.get()
            //         is controller.MemCcode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regEtCcode);
            // Reads mController into a local once so that both null checks and the write all act
            // on the same controller object.
            com.seldenor.registration.RegisterController controller = mController;
            boolean controllerJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> controllerMemCcode = null;
            boolean controllerMemCcodeJavaLangObjectNull = false;



            // If no controller has been set yet, or its MemCcode is null, the typed text is
            // dropped and is not stored anywhere.
            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {


                controllerMemCcode = controller.MemCcode;

                controllerMemCcodeJavaLangObjectNull = (controllerMemCcode) != (null);
                if (controllerMemCcodeJavaLangObjectNull) {




                    controllerMemCcode.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the date-of-birth EditText's text into controller.MemDob; a registered MemDob then
     * reports the change on local field 2, which sets flag 0x4 and makes the next pass run the
     * 0xa04 branches.
     */
    public androidx.databinding.InverseBindingListener regEtDobandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of controller.MemDob.get()
            //         is controller.MemDob.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regEtDob);
            com.seldenor.registration.RegisterController controller = mController;
            boolean controllerJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> controllerMemDob = null;
            boolean controllerMemDobJavaLangObjectNull = false;



            // Same two-step null guard as the other inverse listeners: a missing controller or a
            // missing MemDob makes the edit a no-op.
            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {


                controllerMemDob = controller.MemDob;

                controllerMemDobJavaLangObjectNull = (controllerMemDob) != (null);
                if (controllerMemDobJavaLangObjectNull) {




                    controllerMemDob.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the email EditText's text into controller.MemEmail; a registered MemEmail then
     * reports on local field 8, setting flag 0x100 and selecting the 0xb00 branches on the next
     * pass.
     */
    public androidx.databinding.InverseBindingListener regEtEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of controller.MemEmail.get()
            //         is controller.MemEmail.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regEtEmail);
            com.seldenor.registration.RegisterController controller = mController;
            boolean controllerJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> controllerMemEmail = null;
            boolean controllerMemEmailJavaLangObjectNull = false;



            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {


                controllerMemEmail = controller.MemEmail;

                controllerMemEmailJavaLangObjectNull = (controllerMemEmail) != (null);
                if (controllerMemEmailJavaLangObjectNull) {




                    controllerMemEmail.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the mobile number EditText's text into controller.MemMobile; a registered MemMobile
     * then reports on local field 5, setting flag 0x20 and selecting the 0xa20 branches.
     */
    public androidx.databinding.InverseBindingListener regEtMobilenoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of controller.MemMobile.get()
            //         is controller.MemMobile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regEtMobileno);
            com.seldenor.registration.RegisterController controller = mController;
            boolean controllerJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> controllerMemMobile = null;
            boolean controllerMemMobileJavaLangObjectNull = false;



            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {


                controllerMemMobile = controller.MemMobile;

                controllerMemMobileJavaLangObjectNull = (controllerMemMobile) != (null);
                if (controllerMemMobileJavaLangObjectNull) {




                    controllerMemMobile.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies regEtMtongue's text into controller.MemMotherTongue; a registered MemMotherTongue
     * then reports on local field 3, setting flag 0x8 and selecting the 0xa08 branches.
     */
    public androidx.databinding.InverseBindingListener regEtMtongueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of controller.MemMotherTongue.get()
            //         is controller.MemMotherTongue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regEtMtongue);
            com.seldenor.registration.RegisterController controller = mController;
            boolean controllerJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> controllerMemMotherTongue = null;
            boolean controllerMemMotherTongueJavaLangObjectNull = false;



            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {


                controllerMemMotherTongue = controller.MemMotherTongue;

                controllerMemMotherTongueJavaLangObjectNull = (controllerMemMotherTongue) != (null);
                if (controllerMemMotherTongueJavaLangObjectNull) {




                    controllerMemMotherTongue.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the name EditText's text into controller.MemName; a registered MemName then reports
     * on local field 1, setting flag 0x2 and selecting the 0xa02 branches.
     */
    public androidx.databinding.InverseBindingListener regEtNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of controller.MemName.get()
            //         is controller.MemName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regEtName);
            com.seldenor.registration.RegisterController controller = mController;
            boolean controllerJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> controllerMemName = null;
            boolean controllerMemNameJavaLangObjectNull = false;



            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {


                controllerMemName = controller.MemName;

                controllerMemNameJavaLangObjectNull = (controllerMemName) != (null);
                if (controllerMemNameJavaLangObjectNull) {




                    controllerMemName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the password EditText's text into controller.MemPassword; a registered MemPassword
     * then reports on local field 6, setting flag 0x40 and selecting the 0xa40 branches.
     */
    public androidx.databinding.InverseBindingListener regEtPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of controller.MemPassword.get()
            //         is controller.MemPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regEtPassword);
            com.seldenor.registration.RegisterController controller = mController;
            boolean controllerJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> controllerMemPassword = null;
            boolean controllerMemPasswordJavaLangObjectNull = false;



            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {


                controllerMemPassword = controller.MemPassword;

                controllerMemPasswordJavaLangObjectNull = (controllerMemPassword) != (null);
                if (controllerMemPasswordJavaLangObjectNull) {




                    controllerMemPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies regEtProfilefor's text into controller.MemProfileFor; a registered MemProfileFor then
     * reports on local field 0, setting flag 0x1 and selecting the 0xa01 branches.
     */
    public androidx.databinding.InverseBindingListener regEtProfileforandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of controller.MemProfileFor.get()
            //         is controller.MemProfileFor.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regEtProfilefor);
            com.seldenor.registration.RegisterController controller = mController;
            boolean controllerJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> controllerMemProfileFor = null;
            boolean controllerMemProfileForJavaLangObjectNull = false;



            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {


                controllerMemProfileFor = controller.MemProfileFor;

                controllerMemProfileForJavaLangObjectNull = (controllerMemProfileFor) != (null);
                if (controllerMemProfileForJavaLangObjectNull) {




                    controllerMemProfileFor.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the religion EditText's text into controller.MemReligion; a registered MemReligion
     * then reports on local field 4, setting flag 0x10 and selecting the 0xa10 branches.
     */
    public androidx.databinding.InverseBindingListener regEtReligionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of controller.MemReligion.get()
            //         is controller.MemReligion.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regEtReligion);
            com.seldenor.registration.RegisterController controller = mController;
            boolean controllerJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> controllerMemReligion = null;
            boolean controllerMemReligionJavaLangObjectNull = false;



            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {


                controllerMemReligion = controller.MemReligion;

                controllerMemReligionJavaLangObjectNull = (controllerMemReligion) != (null);
                if (controllerMemReligionJavaLangObjectNull) {




                    controllerMemReligion.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Inflation entry point: mapBindings walks the root and fills 38 slots, using sViewsWithIds
     * for the id-only views, then hands the array to the three-argument constructor.
     */
    public RegistrationFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 given to the base class is the count of observed local fields, matching ids 0 through
     * 9 used by updateRegistration and dispatched in onFieldChange; the casts that follow must
     * keep the order the base class constructor expects.
     */
    public RegistrationFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[27]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[28]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.RadioGroup) bindings[25]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the tag of each view that executeBindings writes to or attaches listeners to once
        // mapBindings has found it; mboundView3 is the only such view stored in this class, while
        // the rest are base class fields.
        this.loginNew.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.regEtCcode.setTag(null);
        this.regEtDob.setTag(null);
        this.regEtEmail.setTag(null);
        this.regEtMobileno.setTag(null);
        this.regEtMtongue.setTag(null);
        this.regEtName.setTag(null);
        this.regEtPassword.setTag(null);
        this.regEtProfilefor.setTag(null);
        this.regEtReligion.setTag(null);
        this.regGenderFemale.setTag(null);
        this.regGenderMale.setTag(null);
        this.regMobHint.setTag(null);
        this.regOneScroll.setTag(null);
        this.regShowPass.setTag(null);
        this.regSubmitOne.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // listeners
        mCallback15 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        mCallback23 = new com.seldenor.generated.callback.OnClickListener(this, 10);
        mCallback19 = new com.seldenor.generated.callback.OnClickListener(this, 6);
        mCallback16 = new com.seldenor.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.seldenor.generated.callback.OnClickListener(this, 11);
        mCallback17 = new com.seldenor.generated.callback.OnClickListener(this, 4);
        mCallback25 = new com.seldenor.generated.callback.OnClickListener(this, 12);
        mCallback21 = new com.seldenor.generated.callback.OnClickListener(this, 8);
        mCallback20 = new com.seldenor.generated.callback.OnClickListener(this, 7);
        mCallback14 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.seldenor.generated.callback.OnClickListener(this, 9);
        mCallback18 = new com.seldenor.generated.callback.OnClickListener(this, 5);
        // Must come after the callbacks and view fields are set, because the full pass it requests
        // reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any bits already pending are replaced by 0x800 alone; that
        // is enough, since 0x800 is part of every mask tested in executeBindings (for example
        // 0x800 & 0xa01 is nonzero), so every branch runs.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit is set; this binding has no nested
            // bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id: 9 goes to setAction and 5 to setController, with the cast failing
     * if the object has the wrong type. Any other id returns false so the caller knows this layout
     * does not use that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setAction((com.seldenor.registration.RegistrationFirstfrag) variable);
        }
        else if (5 == variableId) {
            setController((com.seldenor.registration.RegisterController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAction(@Nullable com.seldenor.registration.RegistrationFirstfrag Action) {
        // The action is not observed and flag 0x400 is absent from every mask in executeBindings
        // (0xbff leaves out bit 10), so this rebind refreshes no views; it still takes effect
        // because _internalCallbackOnClick reads mAction at click time.
        this.mAction = Action;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setController(@Nullable com.seldenor.registration.RegisterController Controller) {
        // Registers the controller itself as local field 9 so its own change notifications reach
        // onChangeController, and drops the listener from any previous controller.
        updateRegistration(9, Controller);
        this.mController = Controller;
        synchronized(this) {
            // Flag 0x200 is part of every field mask (0xa01, 0xa02 through 0xb00), so a new
            // controller makes the next pass reread all nine fields and regNameHint and move each
            // field registration onto the new controller's objects.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id given to updateRegistration; ids 0 through 8 are the
        // controller's string fields and 9 is the controller. Returning true marks the binding
        // dirty, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeControllerMemProfileFor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeControllerMemName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeControllerMemDob((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeControllerMemMotherTongue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeControllerMemReligion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeControllerMemMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeControllerMemPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeControllerMemCcode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeControllerMemEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeController((com.seldenor.registration.RegisterController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeControllerMemProfileFor(androidx.databinding.ObservableField<java.lang.String> ControllerMemProfileFor, int fieldId) {
        // Only fieldId 0 is handled, which is the id ObservableField.set uses when it notifies;
        // any other property id is ignored and returns false, leaving the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x1 selects the 0xa01 branches, which reread MemProfileFor and set it
                    // into regEtProfilefor.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerMemName(androidx.databinding.ObservableField<java.lang.String> ControllerMemName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x2 selects the 0xa02 branches that reread MemName and refresh
                    // regEtName.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerMemDob(androidx.databinding.ObservableField<java.lang.String> ControllerMemDob, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x4 selects the 0xa04 branches that reread MemDob and refresh regEtDob.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerMemMotherTongue(androidx.databinding.ObservableField<java.lang.String> ControllerMemMotherTongue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x8 selects the 0xa08 branches that reread MemMotherTongue and refresh
                    // regEtMtongue.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerMemReligion(androidx.databinding.ObservableField<java.lang.String> ControllerMemReligion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x10 selects the 0xa10 branches that reread MemReligion and refresh
                    // regEtReligion.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerMemMobile(androidx.databinding.ObservableField<java.lang.String> ControllerMemMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x20 selects the 0xa20 branches that reread MemMobile and refresh
                    // regEtMobileno.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerMemPassword(androidx.databinding.ObservableField<java.lang.String> ControllerMemPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x40 selects the 0xa40 branches that reread MemPassword and refresh
                    // regEtPassword.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerMemCcode(androidx.databinding.ObservableField<java.lang.String> ControllerMemCcode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x80 selects the 0xa80 branches that reread MemCcode and refresh
                    // regEtCcode.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControllerMemEmail(androidx.databinding.ObservableField<java.lang.String> ControllerMemEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x100 selects the 0xb00 branches that reread MemEmail and refresh
                    // regEtEmail.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeController(com.seldenor.registration.RegisterController Controller, int fieldId) {
        // A whole-object notification from the controller sets the same bit as setController, so
        // every field and regNameHint is reread on the next pass; notifications for single
        // properties are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, and the reads and view writes run
        // outside it, so a change that arrives during the pass sets fresh bits and gets its own
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The action is read but no view depends on it here; clicks read mAction themselves.
        com.seldenor.registration.RegistrationFirstfrag action = mAction;
        java.lang.String controllerRegNameHint = null;
        java.lang.String controllerMemProfileForGet = null;
        com.seldenor.registration.RegisterController controller = mController;
        java.lang.String controllerMemNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> controllerMemDob = null;
        androidx.databinding.ObservableField<java.lang.String> controllerMemMobile = null;
        androidx.databinding.ObservableField<java.lang.String> controllerMemPassword = null;
        java.lang.String controllerMemCcodeGet = null;
        java.lang.String controllerMemMobileGet = null;
        androidx.databinding.ObservableField<java.lang.String> controllerMemProfileFor = null;
        java.lang.String controllerMemDobGet = null;
        androidx.databinding.ObservableField<java.lang.String> controllerMemEmail = null;
        java.lang.String controllerMemReligionGet = null;
        androidx.databinding.ObservableField<java.lang.String> controllerMemName = null;
        java.lang.String controllerMemMotherTongueGet = null;
        androidx.databinding.ObservableField<java.lang.String> controllerMemCcode = null;
        androidx.databinding.ObservableField<java.lang.String> controllerMemMotherTongue = null;
        androidx.databinding.ObservableField<java.lang.String> controllerMemReligion = null;
        java.lang.String controllerMemPasswordGet = null;
        java.lang.String controllerMemEmailGet = null;

        // 0xbff covers bits 0 through 9 and 11, meaning every field, the controller and the full
        // pass, but not the action bit 0x400; when only the action changed, every read below is
        // skipped.
        if ((dirtyFlags & 0xbffL) != 0) {


            // Taken when MemProfileFor changed (0x1), the controller changed (0x200) or on the
            // full pass (0x800).
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (controller != null) {
                        // read controller.MemProfileFor
                        controllerMemProfileFor = controller.MemProfileFor;
                    }
                    // Runs even when the field is null, so the listener moves onto the current
                    // field or is dropped when there is none, and a replaced controller's old
                    // field stops marking this binding dirty.
                    updateRegistration(0, controllerMemProfileFor);


                    if (controllerMemProfileFor != null) {
                        // read controller.MemProfileFor.get()
                        controllerMemProfileForGet = controllerMemProfileFor.get();
                    }
            }
            // regNameHint is a plain field with no registration, so a change to it is only picked
            // up after setController, a controller notification with fieldId 0, or a full pass.
            if ((dirtyFlags & 0xa00L) != 0) {

                    if (controller != null) {
                        // read controller.regNameHint
                        controllerRegNameHint = controller.regNameHint;
                    }
            }
            // Flag 0x2, controller or full pass: reread MemName and keep local field 1 pointing at
            // it.
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (controller != null) {
                        // read controller.MemName
                        controllerMemName = controller.MemName;
                    }
                    updateRegistration(1, controllerMemName);


                    if (controllerMemName != null) {
                        // read controller.MemName.get()
                        controllerMemNameGet = controllerMemName.get();
                    }
            }
            // Flag 0x4, controller or full pass: reread MemDob and keep local field 2 pointing at
            // it.
            if ((dirtyFlags & 0xa04L) != 0) {

                    if (controller != null) {
                        // read controller.MemDob
                        controllerMemDob = controller.MemDob;
                    }
                    updateRegistration(2, controllerMemDob);


                    if (controllerMemDob != null) {
                        // read controller.MemDob.get()
                        controllerMemDobGet = controllerMemDob.get();
                    }
            }
            // Flag 0x8, controller or full pass: reread MemMotherTongue on local field 3.
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (controller != null) {
                        // read controller.MemMotherTongue
                        controllerMemMotherTongue = controller.MemMotherTongue;
                    }
                    updateRegistration(3, controllerMemMotherTongue);


                    if (controllerMemMotherTongue != null) {
                        // read controller.MemMotherTongue.get()
                        controllerMemMotherTongueGet = controllerMemMotherTongue.get();
                    }
            }
            // Flag 0x10, controller or full pass: reread MemReligion on local field 4.
            if ((dirtyFlags & 0xa10L) != 0) {

                    if (controller != null) {
                        // read controller.MemReligion
                        controllerMemReligion = controller.MemReligion;
                    }
                    updateRegistration(4, controllerMemReligion);


                    if (controllerMemReligion != null) {
                        // read controller.MemReligion.get()
                        controllerMemReligionGet = controllerMemReligion.get();
                    }
            }
            // Flag 0x20, controller or full pass: reread MemMobile on local field 5.
            if ((dirtyFlags & 0xa20L) != 0) {

                    if (controller != null) {
                        // read controller.MemMobile
                        controllerMemMobile = controller.MemMobile;
                    }
                    updateRegistration(5, controllerMemMobile);


                    if (controllerMemMobile != null) {
                        // read controller.MemMobile.get()
                        controllerMemMobileGet = controllerMemMobile.get();
                    }
            }
            // Flag 0x40, controller or full pass: reread MemPassword on local field 6.
            if ((dirtyFlags & 0xa40L) != 0) {

                    if (controller != null) {
                        // read controller.MemPassword
                        controllerMemPassword = controller.MemPassword;
                    }
                    updateRegistration(6, controllerMemPassword);


                    if (controllerMemPassword != null) {
                        // read controller.MemPassword.get()
                        controllerMemPasswordGet = controllerMemPassword.get();
                    }
            }
            // Flag 0x80, controller or full pass: reread MemCcode on local field 7.
            if ((dirtyFlags & 0xa80L) != 0) {

                    if (controller != null) {
                        // read controller.MemCcode
                        controllerMemCcode = controller.MemCcode;
                    }
                    updateRegistration(7, controllerMemCcode);


                    if (controllerMemCcode != null) {
                        // read controller.MemCcode.get()
                        controllerMemCcodeGet = controllerMemCcode.get();
                    }
            }
            // 0xb00 is 0x100 plus 0x200 and 0x800: reread MemEmail on local field 8.
            if ((dirtyFlags & 0xb00L) != 0) {

                    if (controller != null) {
                        // read controller.MemEmail
                        controllerMemEmail = controller.MemEmail;
                    }
                    updateRegistration(8, controllerMemEmail);


                    if (controllerMemEmail != null) {
                        // read controller.MemEmail.get()
                        controllerMemEmailGet = controllerMemEmail.get();
                    }
            }
        }
        // With no controller, controllerRegNameHint stays null, so the hint view is given null
        // text.
        if ((dirtyFlags & 0xa00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, controllerRegNameHint);
        }
        // Listeners and watchers are attached only on the full pass, which invalidateAll triggers;
        // other passes leave them in place.
        if ((dirtyFlags & 0x800L) != 0) {

            this.loginNew.setOnClickListener(mCallback14);
            this.regEtCcode.setOnClickListener(mCallback21);
            // Only the attribute-changed listener is given, so every edit of regEtCcode calls the
            // matching inverse listener and nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtCcode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtCcodeandroidTextAttrChanged);
            this.regEtDob.setOnClickListener(mCallback18);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtDob, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtDobandroidTextAttrChanged);
            // regEtEmail, regEtName and regEtPassword get text watchers but no click callback.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtEmailandroidTextAttrChanged);
            this.regEtMobileno.setOnClickListener(mCallback22);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtMobileno, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtMobilenoandroidTextAttrChanged);
            this.regEtMtongue.setOnClickListener(mCallback20);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtMtongue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtMtongueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtPasswordandroidTextAttrChanged);
            this.regEtProfilefor.setOnClickListener(mCallback15);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtProfilefor, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtProfileforandroidTextAttrChanged);
            this.regEtReligion.setOnClickListener(mCallback19);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regEtReligion, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regEtReligionandroidTextAttrChanged);
            // The two gender buttons use source ids 4 and 3, the only ids that reach GenderCheck.
            this.regGenderFemale.setOnClickListener(mCallback17);
            this.regGenderMale.setOnClickListener(mCallback16);
            this.regMobHint.setOnClickListener(mCallback23);
            this.regShowPass.setOnClickListener(mCallback24);
            // The submit button uses source id 12, which reaches RegOneActions like most other
            // clicks.
            this.regSubmitOne.setOnClickListener(mCallback25);
        }
        // Each EditText is written only when its own bit, the controller bit or the full pass bit
        // is set; TextViewBindingAdapter.setText skips text that is unchanged, which stops an echo
        // from an inverse listener from resetting the view.
        if ((dirtyFlags & 0xa80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtCcode, controllerMemCcodeGet);
        }
        // A null MemDob, or no controller, passes null and clears regEtDob.
        if ((dirtyFlags & 0xa04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtDob, controllerMemDobGet);
        }
        if ((dirtyFlags & 0xb00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtEmail, controllerMemEmailGet);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtMobileno, controllerMemMobileGet);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtMtongue, controllerMemMotherTongueGet);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtName, controllerMemNameGet);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtPassword, controllerMemPasswordGet);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtProfilefor, controllerMemProfileForGet);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regEtReligion, controllerMemReligionGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean actionJavaLangObjectNull = false;
        // Reads the action at click time, so a later setAction takes effect without a rebind.
        com.seldenor.registration.RegistrationFirstfrag action = mAction;



        // Source ids map to views as set in executeBindings: 1 loginNew, 2 regEtProfilefor, 3
        // regGenderMale, 4 regGenderFemale, 5 regEtDob, 6 regEtReligion, 7 regEtMtongue, 8
        // regEtCcode, 9 regEtMobileno, 10 regMobHint, 11 regShowPass, 12 regSubmitOne.
        switch(sourceId) {
            case 1: {

                // With no action set the click is ignored; the same guard comes first in every
                // case.
                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {




                    action.RegOneActions(callbackArg_0);
                }
                break;
            }
            // regEtProfilefor click, handed to RegOneActions with the clicked view so the handler
            // can tell the views apart.
            case 2: {

                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {




                    action.RegOneActions(callbackArg_0);
                }
                break;
            }
            // regGenderMale click goes to GenderCheck instead of RegOneActions.
            case 3: {

                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {




                    action.GenderCheck(callbackArg_0);
                }
                break;
            }
            // regGenderFemale also goes to GenderCheck, which receives the clicked view to tell
            // the two apart.
            case 4: {

                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {




                    action.GenderCheck(callbackArg_0);
                }
                break;
            }
            // regEtDob click goes to RegOneActions, like most of the fields.
            case 5: {

                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {




                    action.RegOneActions(callbackArg_0);
                }
                break;
            }
            // regEtReligion click goes to RegOneActions.
            case 6: {

                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {




                    action.RegOneActions(callbackArg_0);
                }
                break;
            }
            // regEtMtongue click goes to RegOneActions.
            case 7: {

                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {




                    action.RegOneActions(callbackArg_0);
                }
                break;
            }
            // regEtCcode click goes to RegOneActions.
            case 8: {

                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {




                    action.RegOneActions(callbackArg_0);
                }
                break;
            }
            // regEtMobileno click goes to RegOneActions.
            case 9: {

                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {




                    action.RegOneActions(callbackArg_0);
                }
                break;
            }
            // regMobHint click goes to RegOneActions.
            case 10: {

                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {




                    action.RegOneActions(callbackArg_0);
                }
                break;
            }
            // regShowPass click goes to RegOneActions.
            case 11: {

                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {




                    action.RegOneActions(callbackArg_0);
                }
                break;
            }
            // regSubmitOne click goes to RegOneActions; an id outside 1 through 12 matches no case
            // and does nothing.
            case 12: {

                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {




                    action.RegOneActions(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller.MemProfileFor
        flag 1 (0x2L): controller.MemName
        flag 2 (0x4L): controller.MemDob
        flag 3 (0x8L): controller.MemMotherTongue
        flag 4 (0x10L): controller.MemReligion
        flag 5 (0x20L): controller.MemMobile
        flag 6 (0x40L): controller.MemPassword
        flag 7 (0x80L): controller.MemCcode
        flag 8 (0x100L): controller.MemEmail
        flag 9 (0x200L): controller
        flag 10 (0x400L): action
        flag 11 (0x800L): all bindings
    flag mapping end*/
}
