/*
 * Finds the six id-bearing views of vh_mutual_match and passes them to VhMutualMatchBinding. There
 * are no variables or observed fields, so the binding pass evaluates nothing. The static id table
 * tells mapBindings which slot each view belongs in. The constructor passes those slots, in field
 * order, to the superclass, stores the binding on the root and requests one pass, which just
 * clears the dirty flags.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/** VhMutualMatchBinding of R.layout.vh_mutual_match: no variables, no observed fields; a binding pass only clears the dirty flags. */
public class VhMutualMatchBindingImpl extends VhMutualMatchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root. For example,
        // R.id.tvName maps to 3, so bindings[3] becomes the tvName field. A new id needs an unused
        // slot and a larger array size in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.ivProfilePic, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvBasicDetails, 4);
        sViewsWithIds.put(R.id.llViewAll, 5);
        sViewsWithIds.put(R.id.tvMatchCount, 6);
    }
    /**
     * -1L has all bits set, so hasPendingBindings is true until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public VhMutualMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids from the table at 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VhMutualMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type in the layout or it throws ClassCastException. The
        // slot order 1 to 6 matches both the id table and the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root after the root's tag was cleared in the line above.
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
        // Returns true for any id but keeps nothing, since no variable exists to set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate; resetting the flags completes the pass, leaving the six views
            // as code last set them.
            mDirtyFlags = 0;
        }
    }
}
