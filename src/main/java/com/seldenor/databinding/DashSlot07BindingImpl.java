/*
 * Concrete binding for R.layout.dash_slot07: mapBindings fills 23 slots, slot 0 with the root
 * LinearLayout and slots 1 to 22 with the ids in sViewsWithIds, and the constructor casts them
 * into the base class. Unlike the base fields, the root is kept here in mboundView0. After
 * construction the root tag is cleared, the binding is registered on the root and a pass is
 * scheduled; with no variables or observables, that pass only clears the dirty flag.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class DashSlot07BindingImpl extends DashSlot07Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; R.id.promoOverAllLayout maps to 1, so the
        // CardView with that id is cast from bindings[1].
        sViewsWithIds.put(R.id.promoOverAllLayout, 1);
        sViewsWithIds.put(R.id.promoLayout, 2);
        sViewsWithIds.put(R.id.storyLayout, 3);
        sViewsWithIds.put(R.id.storyImage, 4);
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.accetptedView, 6);
        sViewsWithIds.put(R.id.promo_image, 7);
        sViewsWithIds.put(R.id.renewImage, 8);
        sViewsWithIds.put(R.id.promo_title, 9);
        sViewsWithIds.put(R.id.promo_msg, 10);
        sViewsWithIds.put(R.id.promo_btn, 11);
        sViewsWithIds.put(R.id.otherImage, 12);
        sViewsWithIds.put(R.id.paymentPromoContainer, 13);
        sViewsWithIds.put(R.id.promo_offer_heading, 14);
        sViewsWithIds.put(R.id.promo_offer, 15);
        sViewsWithIds.put(R.id.promo_offer_sub_content, 16);
        sViewsWithIds.put(R.id.promo_offer_cta, 17);
        sViewsWithIds.put(R.id.success_story_Container, 18);
        sViewsWithIds.put(R.id.successImage1, 19);
        sViewsWithIds.put(R.id.successImage2, 20);
        sViewsWithIds.put(R.id.successpromo_title, 21);
        sViewsWithIds.put(R.id.successpromo_btn, 22);
    }
    public long mDirtyFlags = -1L;
    /**
     * Root view from slot 0; the base class has no field for it, so it is held here for the tag
     * reset below.
     */
    @NonNull
    public final LinearLayout mboundView0;

    public DashSlot07BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the 22 mapped ids plus slot 0 for the root; adding an id above means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public DashSlot07BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Runs after the assignment above so mboundView0 is set; the binding tag is cleared before
        // setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, so the first scheduled pass sees a fully built binding.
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
                // True while any dirty bit is set, from construction until executeBindings zeroes
                // the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variableId and stores nothing, as no variable fields exist here.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock ends the pending state; no view receives a bound
            // value afterwards.
            mDirtyFlags = 0;
        }
    }
}
