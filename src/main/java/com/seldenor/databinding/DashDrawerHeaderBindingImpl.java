/*
 * Concrete binding for R.layout.dash_drawer_header: mapBindings fills a 22-slot array with the
 * root LinearLayout in slot 0 and the 21 views listed in sViewsWithIds in slots 1 to 21, and the
 * constructor casts each slot into the base constructor. It then clears the root tag, registers
 * the binding on the root and calls invalidateAll, which sets a dirty flag and asks for a rebind.
 * With no variables or observed fields, executeBindings only clears that flag.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class DashDrawerHeaderBindingImpl extends DashDrawerHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids, values are slot numbers; the highest value, 21, plus slot 0 for the
        // root gives the 22 passed to mapBindings, so a new id here needs that count raised too.
        sViewsWithIds.put(R.id.menu_back_arrow, 1);
        sViewsWithIds.put(R.id.pbHeaderProgress, 2);
        sViewsWithIds.put(R.id.header_img, 3);
        sViewsWithIds.put(R.id.percentageTxt, 4);
        sViewsWithIds.put(R.id.menu_matriID, 5);
        sViewsWithIds.put(R.id.menuPaidCrown, 6);
        sViewsWithIds.put(R.id.headerNameTxt, 7);
        sViewsWithIds.put(R.id.menuUpgradeBtn, 8);
        sViewsWithIds.put(R.id.menuPaidLayout, 9);
        sViewsWithIds.put(R.id.phonenoleft, 10);
        sViewsWithIds.put(R.id.plandays, 11);
        sViewsWithIds.put(R.id.smsleft, 12);
        sViewsWithIds.put(R.id.expireDateTxt, 13);
        sViewsWithIds.put(R.id.renewTxt, 14);
        sViewsWithIds.put(R.id.cbs_promo_layout, 15);
        sViewsWithIds.put(R.id.end_divider, 16);
        sViewsWithIds.put(R.id.CBSTHUMBURL, 17);
        sViewsWithIds.put(R.id.CBSCONTENT, 18);
        sViewsWithIds.put(R.id.PIPE, 19);
        sViewsWithIds.put(R.id.CBSDOMAIN, 20);
        sViewsWithIds.put(R.id.clickView, 21);
    }
    /**
     * Any nonzero value means a pass is pending; the initial -1 is replaced by 1 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public DashDrawerHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public DashDrawerHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, passed as headerLayout; menuBackArrow gets slot 1 because
        // R.id.menu_back_arrow maps to 1 above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here, so
        // hasPendingBindings stays true in between.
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
        // Returns true for every variableId without storing anything; no field exists here to hold
        // a variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered with the base class, so there is no change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock is the whole pass; no view receives a bound value.
            mDirtyFlags = 0;
        }
    }
}
