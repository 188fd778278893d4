/*
 * Binds a search layout to a UnifiedSearchViewModel: a keyword field and a no-result label stay in
 * two-way sync with the view model's two ObservableField<String> values, and two buttons pass
 * clicks to it. setViewModel and onFieldChange only set bits in mDirtyFlags and ask for a rebind;
 * executeBindings later takes and clears those bits and updates only the affected views. Text
 * changes flow back through the two InverseBindingListener fields, and clicks return through
 * _internalCallbackOnClick keyed by the id each callback was built with.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.seldenor.R;
import com.seldenor.modifiedunified.UnifiedSearchViewModel;

public class ActivityUnifiedSearchBindingImpl extends ActivityUnifiedSearchBinding  implements com.seldenor.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource ids of views that carry no binding expressions, each mapped to its slot in the
     * bindings array; the progress bar and list take slots 5 and 6, while slots 0 to 4 are found
     * by their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pbLoader, 5);
        sViewsWithIds.put(R.id.rvProfiles, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback252;
    /**
     * Built with source id 1, set on ibClose and routed to onCloseClick; mCallback252 above uses
     * id 2 for tvSearch and onSearchClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback251;

    /**
     * Inflation entry point: mapBindings walks root and fills a 7-slot array, which the next
     * constructor casts slot by slot into the view fields.
     */
    public ActivityUnifiedSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityUnifiedSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed-field slots, matching localFieldId 0 (searchKeyword) and
        // 1 (noResultMsg) as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.etSearchKeyword.setTag(null);
        this.ibClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNoResult.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback252 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        mCallback251 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x8 alone is enough, because 0x8 & 0xd and
                // 0x8 & 0xe are both nonzero, so the next pass attaches listeners and also fills
                // both texts.
                mDirtyFlags = 0x8L;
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
        // Only variable id 8 is accepted; any other id changes nothing and returns false.
        if (8 == variableId) {
            setViewModel((UnifiedSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UnifiedSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both text masks, so a new view model makes the next pass re-read and
            // re-register both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true makes the base
        // class request a rebind, false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchKeyword((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelNoResultMsg((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchKeyword(androidx.databinding.ObservableField<String> ViewModelSearchKeyword, int fieldId) {
        // Only fieldId 0 marks the keyword dirty; a change reported under any other field id
        // leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoResultMsg(androidx.databinding.ObservableField<String> ViewModelNoResultMsg, int fieldId) {
        // Same rule for the no-result message, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while the views
        // are updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchKeywordGet = null;
        java.lang.String viewModelNoResultMsgGet = null;
        com.seldenor.modifiedunified.UnifiedSearchViewModel viewModel = mViewModel;

        // 0xf covers all four bits; the inner masks pick which fields to read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the keyword bit 0x1 plus the view-model bit 0x4 and the listener bit 0x8.
            // Example: a noResultMsg change sets only 0x2, and 0x2 & 0xd is 0, so the keyword is
            // neither read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelSearchKeyword = null;

                    if (viewModel != null) {
                        // read ViewModel.searchKeyword
                        viewModelSearchKeyword = viewModel.searchKeyword;
                    }
                    // Points slot 0 at the current field, dropping any field of a previous view
                    // model; with no view model it registers null and the text becomes null.
                    updateRegistration(0, viewModelSearchKeyword);
                    if (viewModelSearchKeyword != null) {
                        viewModelSearchKeywordGet = viewModelSearchKeyword.get();
                    }
            }
            // 0xe mirrors 0xd for the no-result message: bits 0x2, 0x4 and 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelNoResultMsg = null;

                    if (viewModel != null) {
                        // read ViewModel.noResultMsg
                        viewModelNoResultMsg = viewModel.noResultMsg;
                    }
                    updateRegistration(1, viewModelNoResultMsg);
                    if (viewModelNoResultMsg != null) {
                        viewModelNoResultMsgGet = viewModelNoResultMsg.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter's setText leaves the view alone when the text is unchanged, which ends
            // the round trip where an edit sets searchKeyword, that sets 0x1, and the rebind
            // writes the same text back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearchKeyword, viewModelSearchKeywordGet);
        }
        // Listeners and watchers are attached only on a pass holding 0x8, which invalidateAll
        // sets; field changes and setViewModel never do.
        if ((dirtyFlags & 0x8L) != 0) {

            // Hooks etSearchKeywordandroidTextAttrChanged so edits are copied into searchKeyword.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearchKeyword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchKeywordandroidTextAttrChanged);
            this.ibClose.setOnClickListener(mCallback251);
            // tvNoResult also gets a watcher, so changes to its text are copied back into
            // noResultMsg.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvNoResult, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNoResultandroidTextAttrChanged);
            this.tvSearch.setOnClickListener(mCallback252);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoResult, viewModelNoResultMsgGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id is the one passed to each OnClickListener: 1 comes from ibClose, 2 from
        // tvSearch.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel
                com.seldenor.modifiedunified.UnifiedSearchViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local so the null check and the call see the same
                // instance; a click with no view model set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                com.seldenor.modifiedunified.UnifiedSearchViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSearchClick();
                }
                break;
            }
        }
    }
    /**
     * Called by the watcher on each text change of etSearchKeyword; it stores the text as a String
     * only when both the view model and its searchKeyword field exist, otherwise the edit is not
     * recorded.
     */
    public InverseBindingListener etSearchKeywordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into ViewModel.searchKeyword
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearchKeyword);
            // localize variables for thread safety
            // ViewModel
            com.seldenor.modifiedunified.UnifiedSearchViewModel viewModel = mViewModel;
            // ViewModel.searchKeyword
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchKeyword = null;
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // ViewModel.searchKeyword != null
            boolean viewModelSearchKeywordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchKeyword = viewModel.searchKeyword;

                viewModelSearchKeywordJavaLangObjectNull = (viewModelSearchKeyword) != (null);
                if (viewModelSearchKeywordJavaLangObjectNull) {




                    viewModelSearchKeyword.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Same write-back for tvNoResult into noResultMsg, with the same two null checks.
     */
    public InverseBindingListener tvNoResultandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the shown text back into ViewModel.noResultMsg
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvNoResult);
            // localize variables for thread safety
            // ViewModel
            com.seldenor.modifiedunified.UnifiedSearchViewModel viewModel = mViewModel;
            // ViewModel.noResultMsg
            androidx.databinding.ObservableField<java.lang.String> viewModelNoResultMsg = null;
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // ViewModel.noResultMsg != null
            boolean viewModelNoResultMsgJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNoResultMsg = viewModel.noResultMsg;

                viewModelNoResultMsgJavaLangObjectNull = (viewModelNoResultMsg) != (null);
                if (viewModelNoResultMsgJavaLangObjectNull) {




                    viewModelNoResultMsg.set(callbackArg0);
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchKeyword
        flag 1 (0x2L): viewModel.noResultMsg
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
