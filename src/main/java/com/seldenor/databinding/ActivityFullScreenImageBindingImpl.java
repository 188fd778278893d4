/*
 * Connects a full-screen image layout to a TrustFullScreenImageViewModel. The constructor maps
 * five views, keeps the root and an ImageButton in slot 2 as its own fields, and creates two click
 * listeners with source ids 1 and 2. Once the first rebind attaches them, backClose calls
 * onCloseClick and the slot-2 ImageButton calls onUploadClick, each only when a view model is set.
 * Because the two sources lead to different methods, the click switch keeps a separate case for
 * each.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldenor.R;

public class ActivityFullScreenImageBindingImpl extends ActivityFullScreenImageBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Root takes slot 0, backClose 1 and the other ImageButton 2, so id'd views start at 3 and
        // the array has 5 slots.
        sViewsWithIds.put(R.id.ivPreview, 3);
        sViewsWithIds.put(R.id.view_title, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * This button is not passed to the parent constructor, so this class keeps its own reference
     * to attach the upload listener.
     */
    @NonNull
    public final android.widget.ImageButton mboundView2;
    // listeners
    public final View.OnClickListener mCallback221;
    public final View.OnClickListener mCallback222;

    public ActivityFullScreenImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityFullScreenImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only three views reach the parent: backClose from slot 1, the preview image from slot 3
        // and the title from slot 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared once the views are mapped, so no binding tag is left on them.
        this.backClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback221 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        mCallback222 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners exist so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 alone; 0x1 is never tested in
                // executeBindings, so nothing is lost.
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
        // Only variable id 8 sets the view model; any other id changes nothing and returns false.
        if (8 == variableId) {
            setViewModel((com.seldenor.trustbadge.TrustFullScreenImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seldenor.trustbadge.TrustFullScreenImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the change, but clicks read mViewModel when they happen, so no view
            // needs updating.
            mDirtyFlags |= 0x1L;
        }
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
            // Copy and zero under the lock so bits set afterwards stay pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        com.seldenor.trustbadge.TrustFullScreenImageViewModel ViewModel = mViewModel;
        // Listeners are attached only on a full invalidate, not on a view-model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backClose.setOnClickListener(mCallback221);
            this.mboundView2.setOnClickListener(mCallback222);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time, so a model set after the listeners were
        // attached still receives the clicks.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                com.seldenor.trustbadge.TrustFullScreenImageViewModel ViewModel = mViewModel;

                // With no view model, a close click is ignored.
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onCloseClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                com.seldenor.trustbadge.TrustFullScreenImageViewModel ViewModel = mViewModel;

                // With no view model, an upload click is ignored.
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onUploadClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
