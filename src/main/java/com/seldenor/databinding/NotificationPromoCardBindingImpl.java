/*
 * Binds a single promo banner image whose clicks are forwarded to an ItemClickHandler. The handler
 * arrives through setHandle or setVariable with id 10; executeBindings attaches the one click
 * listener only on a full rebind, and that listener reads the current handler on each tap, so a
 * handler swapped in later still receives clicks.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NotificationPromoCardBindingImpl extends NotificationPromoCardBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because the banner is the root and is found by its binding tag alone.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    /**
     * Banner listener with source id 1, the only id this binding hands out.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback226;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public NotificationPromoCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot suffices: the layout holds just the banner ImageView at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public NotificationPromoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so nothing is ever registered and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.ivPromoBanner.setTag(null);
        setRootTag(root);
        mCallback226 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is the full-rebind marker that attaches the click listener.
                mDirtyFlags = 0x2L;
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

    /**
     * Id 10 stores the handler and returns true; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setHandle((com.seldenor.notification.NotificationUtil.ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandle(@Nullable com.seldenor.notification.NotificationUtil.ItemClickHandler Handle) {
        this.mHandle = Handle;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings acts only on 0x2, so a new handler changes
            // no view; clicks reach it through mHandle.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        com.seldenor.notification.NotificationUtil.ItemClickHandler handle = mHandle;

        if ((dirtyFlags & 0x2L) != 0) {
            this.ivPromoBanner.setOnClickListener(mCallback226);
        }
    }

    /**
     * sourceId is not checked because listener id 1 is the only one; a tap with no handler set
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.seldenor.notification.NotificationUtil.ItemClickHandler handle = mHandle;
        boolean handleJavaLangObjectNull = false;
        handleJavaLangObjectNull = (handle) != (null);
        if (handleJavaLangObjectNull) {
            handle.onItemClick(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handle
        flag 1 (0x2L): null
    flag mapping end*/
}
