/*
 * Builds the dashboard binding. It locates all sixteen slots once through mapBindings and passes
 * the views to FragmentDashboardBinding, and it also owns the binding of the included drawer
 * header. The layout declares no variables, so its own dirty state only records the first pass or
 * a requested full rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the header binding, so the header refreshes, reports pending
 * work and observes its lifecycle together with the dashboard.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the drawer layout, slot 1 the LinearLayout that holds the include, slot 2 the
        // header binding, and slots 3 to 15 the id-located views below. The size 16 must match the
        // count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include inside the view in slot 1 is tagged dash_drawer_header. Its binding is
        // stored in slot 2 and built from R.layout.dash_drawer_header.
        sIncludes.setIncludes(1, 
            new String[] {"dash_drawer_header"},
            new int[] {2},
            new int[] {R.layout.dash_drawer_header});
        // Views found by id rather than by binding tag, each mapped to a slot index. Moving a slot
        // here means changing the matching cast and index in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.userDetail, 4);
        sViewsWithIds.put(R.id.framiamge, 5);
        sViewsWithIds.put(R.id.headerImg, 6);
        sViewsWithIds.put(R.id.paidcrown, 7);
        sViewsWithIds.put(R.id.welcomeTxt, 8);
        sViewsWithIds.put(R.id.nameTxt, 9);
        sViewsWithIds.put(R.id.img_arrow, 10);
        sViewsWithIds.put(R.id.dashHeaderView, 11);
        sViewsWithIds.put(R.id.dashHeadershadowView, 12);
        sViewsWithIds.put(R.id.drawer_container_compose, 13);
        sViewsWithIds.put(R.id.end_divider, 14);
        sViewsWithIds.put(R.id.menuRecycleView, 15);
    }

    // all bits set: everything is dirty until the first executeBindings
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the included drawer header. This class forwards invalidation, lifecycle owner and
     * rebinds to it.
     */
    @NonNull
    public final com.seldenor.databinding.DashDrawerHeaderBinding mboundView11;

    public FragmentDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 16-element array in the slot order set up in
        // the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (com.google.android.material.navigation.NavigationView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.FrameLayout) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Clear the binding tags on the two tag-located views, slots 0 and 1, now that they have
        // been mapped.
        this.composeDrawer.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.seldenor.databinding.DashDrawerHeaderBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Marks this binding and the header dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, the full-rebind flag; there are no variable flags to set.
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings runs the
        // header's bindings.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables: nothing is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same owner, so anything it observes follows the dashboard's
        // lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a request that arrives during this
            // pass sets fresh flags for the next one.
            mDirtyFlags = 0;
        }
        // The only work is to run the header binding's pending bindings.
        executeBindingsOn(mboundView11);
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
