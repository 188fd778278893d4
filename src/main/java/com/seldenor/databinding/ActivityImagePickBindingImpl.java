/*
 * Binds the image-pick screen's layout to the fields of ActivityImagePickBinding. The static
 * tables tell mapBindings where each view goes in an 8-slot array, and the constructor casts those
 * slots into the base fields. The only observed local field is the included bottom sheet binding.
 * Its changes and invalidateAll set dirty bits, and executeBindings clears them and runs that
 * included binding. Lifecycle owner, invalidation and pending-binding checks are all forwarded to
 * the bottom sheet, so the two stay in step.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.seldenor.R;

/**
 * Wraps the included bottom sheet binding together with the screen's own views.
 */
public class ActivityImagePickBindingImpl extends ActivityImagePickBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 is the included bottom sheet, and 2 to 7 are the id-keyed
        // views below. The count must match the 8 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The layout at slot 0 includes bottom_sheet_gallery, and that layout's binding is stored
        // in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"bottom_sheet_gallery"},
            new int[] {1},
            new int[] {R.layout.bottom_sheet_gallery});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flCameraContainer, 2);
        sViewsWithIds.put(R.id.actionbarBg, 3);
        sViewsWithIds.put(R.id.back_close, 4);
        sViewsWithIds.put(R.id.camera_title, 5);
        sViewsWithIds.put(R.id.rvStorageGallery, 6);
        sViewsWithIds.put(R.id.tvTakePic, 7);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityImagePickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityImagePickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; local field 0 is bottomLayout, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (com.seldenor.databinding.BottomSheetGalleryBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );

        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // setRootTag comes after this, so the binding it stores on the root is not wiped when
        // mboundView0 is that same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once bottomLayout is assigned, because invalidateAll uses it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 and also invalidates the sheet, so both redo
                // everything on the next pass.
                mDirtyFlags = 0x4L;
        }
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included sheet also counts as pending here.
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted. Any other id returns false, so the caller can try
        // elsewhere.
        if (8 == variableId) {
            setViewModel((com.seldenor.trustbadge.TrustImagePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.seldenor.trustbadge.TrustImagePickerViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included sheet then observes with the same lifecycle as this binding.
        bottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomLayout((com.seldenor.databinding.BottomSheetGalleryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomLayout(com.seldenor.databinding.BottomSheetGalleryBinding BottomLayout, int fieldId) {
        // Only field id 0 of the sheet marks this binding dirty (bit 0x1) and is reported as
        // handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock, so a change that arrives during binding leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
