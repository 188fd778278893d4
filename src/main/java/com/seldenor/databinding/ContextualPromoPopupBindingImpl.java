/*
 * Finds the popup's views in the inflated layout and fills them from a ContextualData during each
 * binding pass. Taps on the action label are forwarded to the current ContextualPromotions. The
 * setters and invalidateAll only record dirty bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings later takes and clears those bits and decides what to redraw. Only a new
 * contextual value or a full invalidate redraws views; the action value is read at click time
 * instead.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldenor.BR;
import com.seldenor.ContextualData;
import com.seldenor.ContextualPromotions;
import com.seldenor.R;

/**
 * Binds the contextual popup: the promo's icon, the member's photo (the new one in the single or
 * recent views, the earlier ones by address), its title, text and action label; the action
 * button calls action.openPayment.
 */
public class ContextualPromoPopupBindingImpl extends ContextualPromoPopupBinding implements View.OnClickListener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means action changed, 0x2 means contextual changed, and 0x4 means everything.
     * Starting at -1 sets every bit until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.ImageView mboundView3;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // slots 1 to 3 are the tagged photo views (binding_1..3); 4 to 13 are found by id
        sViewsWithIds.put(R.id.icn_others, 4);
        sViewsWithIds.put(R.id.two_images, 5);
        sViewsWithIds.put(R.id.icn_mem3, 6);
        sViewsWithIds.put(R.id.icn_mem4, 7);
        sViewsWithIds.put(R.id.recent_wvmp_view, 8);
        sViewsWithIds.put(R.id.recent_wvmp_view1, 9);
        sViewsWithIds.put(R.id.other_view, 10);
        sViewsWithIds.put(R.id.contextualPromoTitle, 11);
        sViewsWithIds.put(R.id.contextualPromoContent, 12);
        sViewsWithIds.put(R.id.contextual_action, 13);
    }

    public ContextualPromoPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 14 makes room for slots 0 to 13, the highest slot used being 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ContextualPromoPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // Registered once here and never removed; while action is null, onClick does nothing.
        this.contextualAction.setOnClickListener(this);
        // Stores this binding on the root view so that DataBindingUtil can later return it from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (BR.action == variableId) {
            setAction((ContextualPromotions) variable);
        } else if (BR.contextual == variableId) {
            setContextual((ContextualData) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAction(@Nullable ContextualPromotions action) {
        this.mAction = action;
        synchronized (this) {
            // Only this bit changes for action, and executeBindings tests 0x6, so a new action
            // alone triggers no view updates. The next click simply reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.action);
        super.requestRebind();
    }

    @Override
    public void setContextual(@Nullable ContextualData contextual) {
        this.mContextual = contextual;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contextual);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear use the same lock as the setters, so a bit set after this
            // point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContextualData contextual = mContextual;
        // Example: construction leaves 0x4, setAction makes it 0x5, and setContextual makes it
        // 0x7. Then 0x7 & 0x6 = 0x6, so the views are bound. A later setAction alone gives 0x1 &
        // 0x6 = 0, which skips this block. A null contextual leaves every view as it was.
        if ((dirtyFlags & 0x6L) != 0 && contextual != null) {
            ContextualData.loadImageResource(icnOthers, contextual.getContextualImage());
            // The same member image goes to two views. Any null image value is skipped, so that
            // view keeps what it showed before.
            if (contextual.getContextualMemberImage() != null) {
                ContextualData.loadImagehttp(mboundView1, contextual.getContextualMemberImage());
                ContextualData.loadImagehttp(mboundView3, contextual.getContextualMemberImage());
            }
            if (contextual.getContextualMemberImageOld() != null) {
                ContextualData.setImageUrl(mboundView2, contextual.getContextualMemberImageOld());
            }
            if (contextual.getContextualMemberImageOne() != null) {
                ContextualData.setImageUrl(icnMem3, contextual.getContextualMemberImageOne());
            }
            if (contextual.getContextualMemberImageTwo() != null) {
                ContextualData.setImageUrl(icnMem4, contextual.getContextualMemberImageTwo());
            }
            contextualPromoTitle.setText(contextual.getContextualMemberName());
            contextualPromoContent.setText(contextual.getContextualPromoContent());
            contextualAction.setText(contextual.getContextualAction());
        }
    }

    @Override
    public void onClick(View view) {
        // The field is read at tap time, so the current action is used, not the one present at the
        // last binding pass.
        ContextualPromotions action = mAction;
        if (action != null) {
            action.openPayment(view);
        }
    }
}
