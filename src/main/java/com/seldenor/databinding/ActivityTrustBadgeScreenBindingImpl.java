/*
 * Binds a trust-badges screen and routes clicks on the back image to the view model's onBackClick
 * through a single click callback. setViewModel sets bit 0x1, notifies property 8 and schedules a
 * rebind. invalidateAll sets bit 0x2, the only bit executeBindings acts on when it attaches the
 * listener. The callback reads the current model at click time, so replacing the model needs no
 * reattachment.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.trustbadge.TrustBadgesViewModel;

public class ActivityTrustBadgeScreenBindingImpl
    extends ActivityTrustBadgeScreenBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is absent because the back image is matched by its tag, as is the root
        // FrameLayout in slot 0; the highest slot, 6, gives the array size 7.
        sViewsWithIds.put(R.id.pbLoader, 2);
        sViewsWithIds.put(R.id.llPageContainer, 3);
        sViewsWithIds.put(R.id.badge_level_img, 4);
        sViewsWithIds.put(R.id.tvBadgeTitle, 5);
        sViewsWithIds.put(R.id.badges_recyclerview, 6);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public ActivityTrustBadgeScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityTrustBadgeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // mBackImag was assigned by the superclass from bindings[1]; its binding tag is cleared
        // here now that the view has been captured.
        this.mBackImag.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        // mCallback1, with source id 1, is built before this call so the first binding pass
        // attaches a real listener; that listener routes clicks to _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (8 == variableId) {
            setViewModel((TrustBadgesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TrustBadgesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps any pending 0x2 bit, but 0x1 alone does not make executeBindings
            // reattach the listener.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable 8 changed before the rebind is scheduled.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrustBadgesViewModel viewModel = mViewModel;
        // Only the full-invalidation bit triggers listener setup, on the first pass and after any
        // later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mBackImag.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model when the click happens, so a click before setViewModel, or after a null
        // model is set, does nothing. sourceId is not checked because only one callback exists.
        com.seldenor.trustbadge.TrustBadgesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onBackClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L) viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
