/*
 * Concrete binding for fb_view_profile_lay that finds its sixteen id views in one pass, passes
 * them to the superclass and then runs one empty binding pass. The id table assigns slots in an
 * order different from the superclass's field order, so the private constructor picks each
 * argument by slot number. No variables or observed fields exist: setVariable returns false for
 * every id, and the dirty flags only go from 1 after construction to 0 after executeBindings,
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

/** Binds fb_view_profile_lay: views only, no variables. */
public class FbViewProfileLayBindingImpl extends FbViewProfileLayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are not alphabetical: dobValue, the second field, sits at slot 9, while
        // userImage, the fifteenth, sits at 2. Each slot must be unique and below the array size
        // of 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backArrow, 1);
        sViewsWithIds.put(R.id.dobValue, 9);
        sViewsWithIds.put(R.id.emailTxt, 10);
        sViewsWithIds.put(R.id.emailValTxt, 11);
        sViewsWithIds.put(R.id.fbNameTxt, 3);
        sViewsWithIds.put(R.id.genderTxt, 7);
        sViewsWithIds.put(R.id.genderValueTxt, 8);
        sViewsWithIds.put(R.id.homeValTxt, 15);
        sViewsWithIds.put(R.id.hometownTxt, 14);
        sViewsWithIds.put(R.id.locationTxt, 12);
        sViewsWithIds.put(R.id.locationValTxt, 13);
        sViewsWithIds.put(R.id.nameValueTxt, 6);
        sViewsWithIds.put(R.id.photosRecyclerView, 16);
        sViewsWithIds.put(R.id.startProgress, 4);
        sViewsWithIds.put(R.id.userImage, 2);
        sViewsWithIds.put(R.id.viewLay, 5);
    }

    /**
     * Equal to -1L; the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FbViewProfileLayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus slots 1 to 16 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FbViewProfileLayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot the table gives its id, listed in field order, so dobValue
        // gets bindings[9] and photosRecyclerView gets bindings[16]. A wrong index throws
        // ClassCastException when the widget types differ, or points a field at the wrong view
        // when both are TextViews.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The cast on the line above requires the layout root to be a LinearLayout; setRootTag
        // then attaches this binding to it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False for every id: nothing can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With an observed-field count of 0, changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag set by invalidateAll; no view is written.
            mDirtyFlags = 0;
        }
    }
}
