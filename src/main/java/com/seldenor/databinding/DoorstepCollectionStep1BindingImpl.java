/*
 * Concrete binding for doorstep_collection_step1 that holds no views, variables or observers. The
 * public constructor maps only the root. The private one clears the root's plain tag, attaches the
 * binding to it and calls invalidateAll, which sets the one dirty bit and schedules a pass.
 * executeBindings then just zeroes the bits, which turns hasPendingBindings false.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/** DoorstepCollectionStep1Binding of R.layout.doorstep_collection_step1: no variables, no observed fields; a binding pass only clears the dirty flags. */
public class DoorstepCollectionStep1BindingImpl extends DoorstepCollectionStep1Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }
    /**
     * The initial -1 never survives construction; invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public DoorstepCollectionStep1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DoorstepCollectionStep1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // check from another thread sees a whole update.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
