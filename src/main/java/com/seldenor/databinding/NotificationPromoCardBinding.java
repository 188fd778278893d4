/*
 * Declares the binding type for the promotional card layout: it holds the banner ImageView the
 * subclass passes in and a click-handler variable whose setter the subclass implements. inflate
 * and bind look up that subclass through DataBindingUtil by layout id.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/** Views of R.layout.notification_promo_card with ids or bindings, and its variables; in the shape the data-binding compiler gives. */
public abstract class NotificationPromoCardBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivPromoBanner;

    /**
     * Public; getHandle returns this field, and a direct write does not run setHandle.
     */
    @Nullable
    public com.seldenor.notification.NotificationUtil.ItemClickHandler mHandle;

    protected NotificationPromoCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivPromoBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPromoBanner = ivPromoBanner;
    }

    public abstract void setHandle(@Nullable com.seldenor.notification.NotificationUtil.ItemClickHandler handle);

    @Nullable
    public com.seldenor.notification.NotificationUtil.ItemClickHandler getHandle() {
        return mHandle;
    }

    @NonNull
    public static NotificationPromoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned type is inferred from the call site, so it fails with ClassCastException if
        // the layout maps to another binding class.
        return DataBindingUtil.inflate(inflater, R.layout.notification_promo_card, root, attachToRoot);
    }

    @NonNull
    public static NotificationPromoCardBinding bind(@NonNull View view) {
        // Binds an already inflated root of this layout, with no DataBindingComponent.
        return (NotificationPromoCardBinding) bind(null, view, R.layout.notification_promo_card);
    }
}
