/*
 * Binds the add-detail popup layout to an AddDetailViewModel. Four ObservableField<String> count
 * values flow both ways between the view model and four TextViews. Each of the 28 clickable views
 * passes its clicks to the view model's AddDetailActions. All pending work is kept in one bit
 * mask, mDirtyFlags: setViewModel, invalidateAll and the field-change callbacks set bits under a
 * lock, and executeBindings reads and clears them in one step. executeBindings then re-reads only
 * the fields whose bits are set, re-registers for their changes and pushes their text into the
 * views, while the full-invalidation bit also attaches the click listeners and text watchers.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldenor.BR;
import com.seldenor.R;
import com.seldenor.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each generated click listener can call back into
 * _internalCallbackOnClick with its own numeric source id.
 */
public class ActivityAddDetailPopupBindingImpl extends ActivityAddDetailPopupBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for this argument.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to fixed slots 33 to 40 of the
     * bindings array. Slots 0 to 32 hold the bound views, which gives the 41 slots requested in
     * the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here must match the indexes the constructor reads, for example slot 33
        // for tileTxt and slot 39 for LifeStyleLayout.
        sViewsWithIds.put(R.id.tileTxt, 33);
        sViewsWithIds.put(R.id.occupationLayout, 34);
        sViewsWithIds.put(R.id.aboutFamilyLayout, 35);
        sViewsWithIds.put(R.id.siblingsLayout, 36);
        sViewsWithIds.put(R.id.brotherMarriedLayout, 37);
        sViewsWithIds.put(R.id.sisterMarriedLayout, 38);
        sViewsWithIds.put(R.id.LifeStyleLayout, 39);
        sViewsWithIds.put(R.id.errLifeStyleTxt, 40);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * The four count views bound two ways: 11 to MembrotherCount, 14 to MemBrotherMarriedCount, 17
     * to MemsisterCount, 20 to MemsisterMarriedCount. They are held in this class rather than
     * passed to the base class.
     */
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final android.widget.TextView mboundView17;
    @NonNull
    public final android.widget.TextView mboundView20;
    // listeners
    public final android.view.View.OnClickListener mCallback39;
    /**
     * Each mCallbackN is built in the constructor with source id N minus 34, so mCallback35 is id
     * 1 and mCallback62 is id 28. That id picks the case in _internalCallbackOnClick.
     */
    public final android.view.View.OnClickListener mCallback47;
    public final android.view.View.OnClickListener mCallback59;
    public final android.view.View.OnClickListener mCallback35;
    public final android.view.View.OnClickListener mCallback43;
    public final android.view.View.OnClickListener mCallback55;
    public final android.view.View.OnClickListener mCallback42;
    public final android.view.View.OnClickListener mCallback50;
    public final android.view.View.OnClickListener mCallback62;
    public final android.view.View.OnClickListener mCallback36;
    public final android.view.View.OnClickListener mCallback48;
    public final android.view.View.OnClickListener mCallback56;
    public final android.view.View.OnClickListener mCallback44;
    public final android.view.View.OnClickListener mCallback51;
    public final android.view.View.OnClickListener mCallback49;
    public final android.view.View.OnClickListener mCallback37;
    public final android.view.View.OnClickListener mCallback45;
    public final android.view.View.OnClickListener mCallback57;
    public final android.view.View.OnClickListener mCallback52;
    public final android.view.View.OnClickListener mCallback40;
    public final android.view.View.OnClickListener mCallback60;
    public final android.view.View.OnClickListener mCallback38;
    public final android.view.View.OnClickListener mCallback58;
    public final android.view.View.OnClickListener mCallback46;
    public final android.view.View.OnClickListener mCallback54;
    public final android.view.View.OnClickListener mCallback41;
    public final android.view.View.OnClickListener mCallback53;
    public final android.view.View.OnClickListener mCallback61;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener mboundView11androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the text of mboundView11 changes and copies it into
        // viewModel.MembrotherCount. Nothing is written if either the view model or the field is
        // null.
        @Override
        public void onChange() {
            // Inverse of viewModel.MembrotherCount.get()
            java.lang.String etAndroidTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            // viewModel
            com.seldenor.viewmodel.adddetail.AddDetailViewModel viewModel = mViewModel;
            // viewModel.MembrotherCount  != null
            boolean viewModelMembrotherCountJavaLangObjectNull = false;
            // viewModel.MembrotherCount
            androidx.databinding.ObservableField<java.lang.String> viewModelMembrotherCount = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // mViewModel was copied into a local first, so the null test and the write below use
            // the same instance even if setViewModel runs in between.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelMembrotherCount = viewModel.MembrotherCount;

                viewModelMembrotherCountJavaLangObjectNull = (viewModelMembrotherCount) != (null);
                if (viewModelMembrotherCountJavaLangObjectNull) {




                    // Setting the field notifies its observers, including this binding through
                    // registration slot 3, so bit 0x8 is set and a rebind follows. setText then
                    // finds the same text and leaves the view as it is, so no loop arises.
                    viewModelMembrotherCount.set(etAndroidTextGet);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener mboundView14androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back path for mboundView14, feeding viewModel.MemBrotherMarriedCount.
        @Override
        public void onChange() {
            // Inverse of viewModel.MemBrotherMarriedCount.get()
            java.lang.String etAndroidTextGet1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView14);
            // viewModel
            com.seldenor.viewmodel.adddetail.AddDetailViewModel viewModel1 = mViewModel;
            // viewModel.MemBrotherMarriedCount  != null
            boolean viewModelMemBrotherMarriedCountJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull1 = false;
            // viewModel.MemBrotherMarriedCount
            androidx.databinding.ObservableField<java.lang.String> viewModelMemBrotherMarriedCount = null;



            viewModelJavaLangObjectNull1 = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull1) {



                viewModelMemBrotherMarriedCount = viewModel1.MemBrotherMarriedCount;

                viewModelMemBrotherMarriedCountJavaLangObjectNull = (viewModelMemBrotherMarriedCount) != (null);
                if (viewModelMemBrotherMarriedCountJavaLangObjectNull) {




                    // The change comes back to this binding through registration slot 0 and bit
                    // 0x1.
                    viewModelMemBrotherMarriedCount.set(etAndroidTextGet1);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener mboundView17androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Write-back for mboundView17 into viewModel.MemsisterCount, skipped when the view model
        // or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.MemsisterCount.get()
            java.lang.String etAndroidTextGet2 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView17);
            // viewModel.MemsisterCount  != null
            boolean viewModelMemsisterCountJavaLangObjectNull = false;
            // viewModel.MemsisterCount
            androidx.databinding.ObservableField<java.lang.String> viewModelMemsisterCount = null;
            // viewModel
            com.seldenor.viewmodel.adddetail.AddDetailViewModel viewModel2 = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull2 = false;



            viewModelJavaLangObjectNull2 = (viewModel2) != (null);
            if (viewModelJavaLangObjectNull2) {



                viewModelMemsisterCount = viewModel2.MemsisterCount;

                viewModelMemsisterCountJavaLangObjectNull = (viewModelMemsisterCount) != (null);
                if (viewModelMemsisterCountJavaLangObjectNull) {




                    // Observed through registration slot 1, so this write sets bit 0x2.
                    viewModelMemsisterCount.set(etAndroidTextGet2);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener mboundView20androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Write-back for mboundView20 into viewModel.MemsisterMarriedCount.
        @Override
        public void onChange() {
            // Inverse of viewModel.MemsisterMarriedCount.get()
            java.lang.String etAndroidTextGet3 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView20);
            // viewModel.MemsisterMarriedCount  != null
            boolean viewModelMemsisterMarriedCountJavaLangObjectNull = false;
            // viewModel.MemsisterMarriedCount
            androidx.databinding.ObservableField<java.lang.String> viewModelMemsisterMarriedCount = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull3 = false;
            // viewModel
            com.seldenor.viewmodel.adddetail.AddDetailViewModel viewModel3 = mViewModel;



            viewModelJavaLangObjectNull3 = (viewModel3) != (null);
            if (viewModelJavaLangObjectNull3) {



                viewModelMemsisterMarriedCount = viewModel3.MemsisterMarriedCount;

                viewModelMemsisterMarriedCountJavaLangObjectNull = (viewModelMemsisterMarriedCount) != (null);
                if (viewModelMemsisterMarriedCountJavaLangObjectNull) {




                    // Observed through registration slot 2, so this write sets bit 0x4.
                    viewModelMemsisterMarriedCount.set(etAndroidTextGet3);
                }
            }
        }
    };
    // state fields
    public long mDirtyFlags = -1L;

    /**
     * Used with an already inflated root. mapBindings walks the view tree into a 41-slot array,
     * using the view tags and sViewsWithIds, and hands it to the three-argument constructor.
     */
    public ActivityAddDetailPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to super is the number of observable fields this binding can register. It
     * matches the local field ids 0 to 3 used by updateRegistration and onFieldChange.
     */
    public ActivityAddDetailPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (com.wefika.flowlayout.FlowLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            );
        // Clears the layout tags that mapBindings read to put each view into its slot.
        this.Business.setTag(null);
        this.Employed.setTag(null);
        this.PassedAway.setTag(null);
        this.Professional.setTag(null);
        this.Retired.setTag(null);
        this.UnEmployed.setTag(null);
        this.aboutfamilyEditText.setTag(null);
        this.closeBtn.setTag(null);
        this.decreaseBrotherCount.setTag(null);
        this.decreaseBrothermarriedCount.setTag(null);
        this.decreaseSisterCount.setTag(null);
        this.decreaseSisterMarriedCount.setTag(null);
        this.eggetarian.setTag(null);
        this.increaseBrotherCount.setTag(null);
        this.increaseBrothermarriedCount.setTag(null);
        this.increaseSisterCount.setTag(null);
        this.increaseSisterMarriedCount.setTag(null);
        // The root and the four count views are not passed to the base class, so they are cast
        // from their slots here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.neverDrink.setTag(null);
        this.neverSmoke.setTag(null);
        this.next.setTag(null);
        this.noSiblings.setTag(null);
        this.nonVegetarian.setTag(null);
        this.occasinally.setTag(null);
        this.socially.setTag(null);
        this.vegetarian.setTag(null);
        this.viewSamples.setTag(null);
        this.yesDrink.setTag(null);
        this.yesSmoke.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 5);
        // Listeners are only created here. They are attached to views later, in executeBindings,
        // when the full-invalidation bit 0x20 is set.
        mCallback47 = new OnClickListener(this, 13);
        mCallback59 = new OnClickListener(this, 25);
        mCallback35 = new OnClickListener(this, 1);
        mCallback43 = new OnClickListener(this, 9);
        mCallback55 = new OnClickListener(this, 21);
        mCallback42 = new OnClickListener(this, 8);
        mCallback50 = new OnClickListener(this, 16);
        mCallback62 = new OnClickListener(this, 28);
        mCallback36 = new OnClickListener(this, 2);
        mCallback48 = new OnClickListener(this, 14);
        mCallback56 = new OnClickListener(this, 22);
        mCallback44 = new OnClickListener(this, 10);
        mCallback51 = new OnClickListener(this, 17);
        mCallback49 = new OnClickListener(this, 15);
        mCallback37 = new OnClickListener(this, 3);
        mCallback45 = new OnClickListener(this, 11);
        mCallback57 = new OnClickListener(this, 23);
        mCallback52 = new OnClickListener(this, 18);
        mCallback40 = new OnClickListener(this, 6);
        mCallback60 = new OnClickListener(this, 26);
        mCallback38 = new OnClickListener(this, 4);
        mCallback58 = new OnClickListener(this, 24);
        mCallback46 = new OnClickListener(this, 12);
        mCallback54 = new OnClickListener(this, 20);
        mCallback41 = new OnClickListener(this, 7);
        mCallback53 = new OnClickListener(this, 19);
        mCallback61 = new OnClickListener(this, 27);
        // Schedules the first pass, which attaches all listeners and fills the count views from
        // whatever view model is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the starting value of -1L. 0x20
                // alone is enough, because every mask tested in executeBindings (0x3f, 0x31, 0x32,
                // 0x34, 0x38 and 0x20) contains it.
                mDirtyFlags = 0x20L;
        }
        // Asks the framework to run executeBindings later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, a new view model or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 8 is accepted, and it goes to setViewModel. Any other id leaves all
        // state untouched and returns false. A value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.seldenor.viewmodel.adddetail.AddDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.seldenor.viewmodel.adddetail.AddDetailViewModel ViewModel) {
        // Bit 0x10 is in every per-field mask, so the next pass re-reads all four counts from the
        // new model and moves the four registrations to its fields. Click listeners are not
        // re-attached, because they read mViewModel at click time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that its viewModel property changed, before a rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the
        // brother married count, 1 the sister count, 2 the sister married count and 3 the brother
        // count.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMemBrotherMarriedCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMemsisterCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMemsisterMarriedCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMembrotherCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot requests no rebind.
        return false;
    }
    private boolean onChangeViewModelMemBrotherMarriedCount(androidx.databinding.ObservableField<java.lang.String> ViewModelMemBrotherMarriedCount, int fieldId) {
        // ObservableField reports a change of its whole value as BR._all. Only that id sets bit
        // 0x1 and returns true, which leads the framework to request a rebind; any other id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemsisterCount(androidx.databinding.ObservableField<java.lang.String> ViewModelMemsisterCount, int fieldId) {
        // Same rule, using bit 0x2 for the sister count.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemsisterMarriedCount(androidx.databinding.ObservableField<java.lang.String> ViewModelMemsisterMarriedCount, int fieldId) {
        // Same rule, using bit 0x4 for the sister married count.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMembrotherCount(androidx.databinding.ObservableField<java.lang.String> ViewModelMembrotherCount, int fieldId) {
        // Same rule, using bit 0x8 for the brother count.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the flags and clears them inside the lock. A change that arrives
        // during the rest of this method then sets a fresh bit and leads to another pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMemBrotherMarriedCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMemBrotherMarriedCount = null;
        java.lang.String viewModelMemsisterCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMemsisterCount = null;
        // mViewModel is read only once, and every branch below works from this local copy.
        com.seldenor.viewmodel.adddetail.AddDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelMemsisterMarriedCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMemsisterMarriedCount = null;
        java.lang.String viewModelMembrotherCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMembrotherCount = null;

        // 0x3f covers all six bits, and each per-field mask is its own bit plus 0x10 for a new
        // view model and 0x20 for invalidate-all. Example: MemsisterCount changes, so dirtyFlags
        // is 0x2. 0x32 & 0x2 is nonzero while 0x31, 0x34 and 0x38 give zero, so only the sister
        // count is read and only mboundView17 gets setText.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.MemBrotherMarriedCount
                        viewModelMemBrotherMarriedCount = viewModel.MemBrotherMarriedCount;
                    }
                    // Points slot 0 at the current field and drops any earlier one. With a null
                    // view model the field stays null and the slot is cleared, so a field of an
                    // old model no longer triggers updates.
                    updateRegistration(0, viewModelMemBrotherMarriedCount);
                    if (viewModelMemBrotherMarriedCount != null) {
                        // With a null view model or field, the text stays null, and setText below
                        // leaves the view showing empty text.
                        viewModelMemBrotherMarriedCountGet = viewModelMemBrotherMarriedCount.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.MemsisterCount
                        viewModelMemsisterCount = viewModel.MemsisterCount;
                    }
                    // Slot 1 follows the sister count field in the same way.
                    updateRegistration(1, viewModelMemsisterCount);
                    if (viewModelMemsisterCount != null) {
                        viewModelMemsisterCountGet = viewModelMemsisterCount.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.MemsisterMarriedCount
                        viewModelMemsisterMarriedCount = viewModel.MemsisterMarriedCount;
                    }
                    // Slot 2 follows the sister married count field.
                    updateRegistration(2, viewModelMemsisterMarriedCount);
                    if (viewModelMemsisterMarriedCount != null) {
                        viewModelMemsisterMarriedCountGet = viewModelMemsisterMarriedCount.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.MembrotherCount
                        viewModelMembrotherCount = viewModel.MembrotherCount;
                    }
                    // Slot 3 follows the brother count field.
                    updateRegistration(3, viewModelMembrotherCount);
                    if (viewModelMembrotherCount != null) {
                        viewModelMembrotherCountGet = viewModelMembrotherCount.get();
                    }
            }
        }
        // Runs only on a full invalidation. The listeners are fixed objects that look up
        // mViewModel when clicked, so a later setViewModel needs no new attachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.Business.setOnClickListener(mCallback36);
            this.Employed.setOnClickListener(mCallback39);
            this.PassedAway.setOnClickListener(mCallback41);
            this.Professional.setOnClickListener(mCallback37);
            this.Retired.setOnClickListener(mCallback38);
            this.UnEmployed.setOnClickListener(mCallback40);
            this.aboutfamilyEditText.setOnClickListener(mCallback42);
            this.closeBtn.setOnClickListener(mCallback35);
            this.decreaseBrotherCount.setOnClickListener(mCallback44);
            this.decreaseBrothermarriedCount.setOnClickListener(mCallback46);
            this.decreaseSisterCount.setOnClickListener(mCallback48);
            this.decreaseSisterMarriedCount.setOnClickListener(mCallback50);
            this.eggetarian.setOnClickListener(mCallback55);
            this.increaseBrotherCount.setOnClickListener(mCallback45);
            this.increaseBrothermarriedCount.setOnClickListener(mCallback47);
            this.increaseSisterCount.setOnClickListener(mCallback49);
            this.increaseSisterMarriedCount.setOnClickListener(mCallback51);
                // Attaches each inverse listener as a text watcher so that edits flow back into
                // the view model. The before, on and after text hooks are unused and passed as
                // null.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView14, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView14androidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView17, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView17androidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView20, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView20androidTextAttrChanged);
            this.neverDrink.setOnClickListener(mCallback56);
            this.neverSmoke.setOnClickListener(mCallback59);
            this.next.setOnClickListener(mCallback62);
            this.noSiblings.setOnClickListener(mCallback52);
            this.nonVegetarian.setOnClickListener(mCallback54);
            this.occasinally.setOnClickListener(mCallback60);
            this.socially.setOnClickListener(mCallback57);
            this.vegetarian.setOnClickListener(mCallback53);
            this.viewSamples.setOnClickListener(mCallback43);
            this.yesDrink.setOnClickListener(mCallback58);
            this.yesSmoke.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Each mask matches its read block above, so a view is written only when its value was
            // just read. If bit 0x38 is clear, viewModelMembrotherCountGet is still null and
            // writing it would blank the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelMembrotherCountGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Written only when bit 0x1, 0x10 or 0x20 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelMemBrotherMarriedCountGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelMemsisterCountGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The last of the four pushes, covering mboundView20 under mask 0x34.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelMemsisterMarriedCountGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.seldenor.viewmodel.adddetail.AddDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Every source id from 1 to 28 does the same thing: it passes the clicked view to
        // viewModel.AddDetailActions. A click while no view model is set does nothing, and an id
        // outside 1 to 28 matches no case and has no effect.
        switch(sourceId) {
            case 1: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Example: a click on closeBtn arrives through mCallback35 with source id 1
                    // and ends here, with closeBtn as the argument.
                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            case 2: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 2 is mCallback36, attached to Business.
                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            case 3: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            case 4: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            case 5: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            case 6: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            case 7: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            case 8: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            // Source id 9 is mCallback43, attached to viewSamples.
            case 9: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            // Source id 10 is mCallback44, attached to decreaseBrotherCount. Any change to the
            // count happens inside the view model and reaches the view through the field
            // registrations.
            case 10: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            case 11: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            case 12: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            // Source id 13 is mCallback47, attached to increaseBrothermarriedCount.
            case 13: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            case 14: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            case 15: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            // Source id 16 is mCallback50, attached to decreaseSisterMarriedCount.
            case 16: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            case 17: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            case 18: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            // Source id 19 is mCallback53, attached to vegetarian.
            case 19: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            case 20: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            case 21: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            case 22: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            case 23: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            // Source id 24 is mCallback58, attached to yesDrink.
            case 24: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            case 25: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            case 26: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            case 27: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
            case 28: {
                // callback execution

                // viewModel.AddDetailActions(v)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 28 is mCallback62, attached to next, and is the highest id handed
                    // out in the constructor.
                    viewModel.AddDetailActions(callbackArg_0);
                }
                break;
            }
        }
    }

}
