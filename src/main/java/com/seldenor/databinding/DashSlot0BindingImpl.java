/*
 * Concrete binding for dash_slot0 that locates its twelve id views once and hands them to the
 * superclass fields; it holds no variables and observes nothing. The static table maps each view
 * id to a slot in the array mapBindings fills, and the private constructor casts those slots to
 * their widget types. The dirty-flag methods only schedule and then clear one empty binding pass
 * under the instance lock.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/** DashSlot0Binding of R.layout.dash_slot0: no variables, no observed fields; a binding pass only clears the dirty flags. */
public class DashSlot0BindingImpl extends DashSlot0Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot from 1 to 12 and slot 0 is kept for the root, so a new id view
        // needs the next free slot, a larger array size below and a matching constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHr, 1);
        sViewsWithIds.put(R.id.tvMinute, 2);
        sViewsWithIds.put(R.id.tvSec, 3);
        sViewsWithIds.put(R.id.ivProfile1, 4);
        sViewsWithIds.put(R.id.tvName1, 5);
        sViewsWithIds.put(R.id.ivProfile2, 6);
        sViewsWithIds.put(R.id.tvName2, 7);
        sViewsWithIds.put(R.id.ivProfile3, 8);
        sViewsWithIds.put(R.id.tvName3, 9);
        sViewsWithIds.put(R.id.ivProfile4, 10);
        sViewsWithIds.put(R.id.tvName4, 11);
        sViewsWithIds.put(R.id.ivMoreMatches, 12);
    }
    /**
     * Same value as -1; replaced by 1 through invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public DashSlot0BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the twelve ids at 1 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DashSlot0BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the widget types in the layout; a view whose type changes there
        // fails here with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            );
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root view after the root's plain tag is cleared on the line
        // above.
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
        // Reports true for any id even though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Ends the pass; hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
