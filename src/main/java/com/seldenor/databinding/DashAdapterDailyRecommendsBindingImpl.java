/*
 * Concrete binding for R.layout.dash_adapter_daily_recommends: its constructor has mapBindings
 * collect the root and five id'd views into a six-slot array, passes them to the base class, then
 * tags the root and schedules a first pass. No variables or observables are bound, so the
 * dirty-flag methods only track whether a pass is pending and executeBindings just clears the
 * flag.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class DashAdapterDailyRecommendsBindingImpl extends DashAdapterDailyRecommendsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the bindings array; e.g. the view with id tvName lands in slot
        // 4, which the constructor passes as the tvName argument.
        sViewsWithIds.put(R.id.ivProfilePic, 1);
        sViewsWithIds.put(R.id.toolbar_bg, 2);
        sViewsWithIds.put(R.id.view_All, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvProfDetails, 5);
    }
    /**
     * Starts at -1 so every bit is set and a pass counts as pending even before invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1L;

    public DashAdapterDailyRecommendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DashAdapterDailyRecommendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tag mapBindings used to place the root in slot 0, after which
        // setRootTag records this binding on the root.
        this.cvProfile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are read and zeroed under the lock so hasPendingBindings turns false; nothing else
        // follows because no view takes a bound value.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
