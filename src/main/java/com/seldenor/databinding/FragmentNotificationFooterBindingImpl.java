/*
 * Binds the footer of the notification list: the view in slot 0 takes clicks, next to a progress
 * bar and a text view found by id. A handler set through setHandler, or setVariable with id 2, is
 * stored and marks bit 0x1. The single click listener is created in the constructor and attached
 * only on a full-rebind pass (bit 0x2). It reads the handler at click time and passes the clicked
 * view to onItemClick.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldenor.R;

public class FragmentNotificationFooterBindingImpl extends FragmentNotificationFooterBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are found by id. Slot 0 is the tag-located view that receives the click
        // listener.
        sViewsWithIds.put(R.id.progress_more, 1);
        sViewsWithIds.put(R.id.view_more, 2);
    }

    // all bits set: everything is dirty until the first executeBindings
    public long mDirtyFlags = -1L;

    @Nullable
    public final android.view.View.OnClickListener mCallback229;

    public FragmentNotificationFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentNotificationFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clear the binding tag of the only tag-located view now that mapping is done.
        this.footerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback229 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag and the only bit that changes a view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the handler, is accepted; any other id returns false.
        if (2 == variableId) {
            setHandler((com.seldenor.notification.NotificationUtil.ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.seldenor.notification.NotificationUtil.ItemClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 reattaches nothing, because the listener already reads mHandler on every
            // click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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

        com.seldenor.notification.NotificationUtil.ItemClickHandler handler = mHandler;

        // The listener is attached once per full rebind; a handler change alone skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.footerView.setOnClickListener(mCallback229);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.seldenor.notification.NotificationUtil.ItemClickHandler handler = mHandler;


        // A click while no handler is set does nothing.
        boolean handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onItemClick(callbackArg_0);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
