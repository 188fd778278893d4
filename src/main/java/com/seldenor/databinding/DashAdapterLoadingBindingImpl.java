/*
 * Implements the loading-row binding with one view slot and no variables. The constructor maps the
 * root into a two-slot array, hands slot 1 to the base class as adv1, and schedules a pass that
 * has nothing to bind.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/** DashAdapterLoadingBinding of R.layout.dash_adapter_loading: no variables, no observed fields; a binding pass only clears the dirty flags. */
public class DashAdapterLoadingBindingImpl extends DashAdapterLoadingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds adv1 and slot 0 is the root, hence the array size of 2 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.adv1, 1);
    }
    /**
     * Every bit stays set until invalidateAll replaces them with 0x1, so hasPendingBindings is
     * true from the start.
     */
    public long mDirtyFlags = -1L;

    public DashAdapterLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DashAdapterLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seldenor.dashboard.loadingdots.AnimatedDotsView) bindings[1]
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings reports false until
        // invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
