/*
 * Concrete binding for the gallery bottom sheet. Its constructor maps the inflated tree into a
 * four-slot array, passes the three views with ids up to the parent, and marks the binding dirty.
 * The layout has no variables or observed fields, so setVariable and onFieldChange always return
 * false. executeBindings only clears the dirty flags.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/** Binds bottom_sheet_gallery: views only, no variables. */
public class BottomSheetGalleryBindingImpl extends BottomSheetGalleryBinding {

    /**
     * Null because the layout includes no other layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is a slot in the array that mapBindings fills. Slot 0 is the root
        // LinearLayout, so the ids take slots 1 to 3: rvHorizontalGallery gets 2 and rvGridGallery
        // gets 3.
        sViewsWithIds.put(R.id.ibUpBottom, 1);
        sViewsWithIds.put(R.id.rvGridGallery, 3);
        sViewsWithIds.put(R.id.rvHorizontalGallery, 2);
    }

    /**
     * Starts with every bit set, but the invalidateAll call in the constructor replaces it with 1,
     * the only flag this binding uses.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public BottomSheetGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BottomSheetGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must read the same slots as sViewsWithIds. bindings[3] feeds rvGridGallery and
        // bindings[2] feeds rvHorizontalGallery, even though the grid comes first in the argument
        // list.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag and calls requestRebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variable ids: the layout declares none, so every call reports that nothing
        // was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags is the only thing that makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
