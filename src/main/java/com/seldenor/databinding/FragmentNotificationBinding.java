/*
 * Declares the binding type for the notification item layout: it keeps the views the generated
 * subclass has already looked up and passed through the constructor, plus two variables, a click
 * handler and the notification item, whose setters the subclass implements. Callers get an
 * instance from inflate or bind, which go through DataBindingUtil so that the subclass registered
 * for R.layout.fragment_notification is built; the getters then return whatever the variables last
 * held.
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

/** Views of R.layout.fragment_notification with ids or bindings, and its variables; in the shape the data-binding compiler gives. */
public abstract class FragmentNotificationBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout ctaAction;

    @NonNull
    public final android.widget.TextView defaultCta;

    @NonNull
    public final android.widget.LinearLayout itemView;

    @NonNull
    public final android.widget.TextView message;

    @NonNull
    public final android.widget.TextView msgTime;

    @NonNull
    public final android.widget.ImageView notifyPic;

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView prefProfImg;

    @NonNull
    public final android.widget.ImageView primaryAction;

    @NonNull
    public final android.widget.FrameLayout profPicbg;

    @NonNull
    public final android.widget.ImageView secondaryAction;

    @Nullable
    public com.seldenor.notification.NotificationUtil.ItemClickHandler mHandle;

    @Nullable
    public com.seldenor.notification.NotificationUtil.NotificationItem mViewmodel;

    /**
     * _localFieldCount goes to ViewDataBinding to size its table of observed fields; each view
     * argument is stored as given, so the subclass must pass them in this parameter order.
     */
    protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout ctaAction, android.widget.TextView defaultCta, android.widget.LinearLayout itemView, android.widget.TextView message, android.widget.TextView msgTime, android.widget.ImageView notifyPic, de.hdodenhof.circleimageview.CircleImageView prefProfImg, android.widget.ImageView primaryAction, android.widget.FrameLayout profPicbg, android.widget.ImageView secondaryAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctaAction = ctaAction;
        this.defaultCta = defaultCta;
        this.itemView = itemView;
        this.message = message;
        this.msgTime = msgTime;
        this.notifyPic = notifyPic;
        this.prefProfImg = prefProfImg;
        this.primaryAction = primaryAction;
        this.profPicbg = profPicbg;
        this.secondaryAction = secondaryAction;
    }

    public abstract void setHandle(@Nullable com.seldenor.notification.NotificationUtil.ItemClickHandler handle);

    @Nullable
    public com.seldenor.notification.NotificationUtil.ItemClickHandler getHandle() {
        return mHandle;
    }

    public abstract void setViewmodel(@Nullable com.seldenor.notification.NotificationUtil.NotificationItem viewmodel);

    @Nullable
    public com.seldenor.notification.NotificationUtil.NotificationItem getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result type is inferred from the return, so a binding of another class for this
        // layout would fail here with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_notification, root, attachToRoot);
    }

    @NonNull
    public static FragmentNotificationBinding bind(@NonNull View view) {
        // For a view that is already inflated; it must be the root of this layout, and null means
        // no DataBindingComponent is used.
        return (FragmentNotificationBinding) bind(null, view, R.layout.fragment_notification);
    }
}
