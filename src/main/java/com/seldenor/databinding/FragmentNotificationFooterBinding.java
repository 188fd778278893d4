/*
 * Declares the binding type for the notification list footer: the subclass passes in the footer
 * container, its progress bar and its text view, and implements setHandler for the one
 * click-handler variable. inflate and bind resolve that subclass through DataBindingUtil by layout
 * id.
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

/** Views of R.layout.fragment_notification_footer with ids or bindings, and its variables; in the shape the data-binding compiler gives. */
public abstract class FragmentNotificationFooterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout footerView;

    @NonNull
    public final android.widget.ProgressBar progressMore;

    @NonNull
    public final android.widget.TextView viewMore;

    /**
     * Read back by getHandler; setting the field directly skips the subclass's setHandler.
     */
    @Nullable
    public com.seldenor.notification.NotificationUtil.ItemClickHandler mHandler;

    protected FragmentNotificationFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout footerView, android.widget.ProgressBar progressMore, android.widget.TextView viewMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerView = footerView;
        this.progressMore = progressMore;
        this.viewMore = viewMore;
    }

    public abstract void setHandler(@Nullable com.seldenor.notification.NotificationUtil.ItemClickHandler handler);

    @Nullable
    public com.seldenor.notification.NotificationUtil.ItemClickHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentNotificationFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot only takes effect when root is non-null; with a null root the footer comes
        // back unattached and without layout params from a parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_notification_footer, root, attachToRoot);
    }

    @NonNull
    public static FragmentNotificationFooterBinding bind(@NonNull View view) {
        // The null component means no DataBindingComponent reaches the binding's adapters.
        return (FragmentNotificationFooterBinding) bind(null, view, R.layout.fragment_notification_footer);
    }
}
