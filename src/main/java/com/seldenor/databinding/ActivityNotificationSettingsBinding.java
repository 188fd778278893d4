/*
 * Declares typed view fields for the notification settings layout and the static entry points that
 * inflate or bind it. Every view is passed into the constructor and kept in a final field, so
 * callers read views directly instead of searching by id. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * call ViewDataBinding with the activity_notification_settings layout and cast the result. The
 * settings object in mSettingsnotify is stored by subclasses through the abstract setter and read
 * back through getSettingsnotify.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.settings.NotificationSettingsBinding;

/**
 * Holds references only. Subclasses supply setSettingsnotify and all binding and click logic.
 */
public abstract class ActivityNotificationSettingsBinding extends ViewDataBinding {
  /**
   * Title and subtitle text views come in pairs, such as activitybase and activitybasesub. The
   * subclass assigns them from the bindings array but attaches no listener to them.
   */
  public final TextView activitybase;

  public final TextView activitybasesub;

  public final TextView chatViewnoti;

  public final TextView chatViewnotisub;

  public final TextView d10noti;

  public final TextView d10notisub;

  public final TextView matches;

  public final TextView matchessub;

  public final TextView memberactivity;

  public final TextView memberactivitysub;

  /**
   * morealerts is one of two text views, with otheralerts, that the subclass makes clickable.
   */
  public final TextView morealerts;

  public final TextView newmatchesnoti;

  public final TextView newmatchesnotisub;

  public final ScrollView notificaionScroll;

  public final ProgressBar notificationProgress;

  public final TextView otheralerts;

  public final TextView paymentheading;

  public final TextView paymentheadingsub;

  public final RelativeLayout paymentlayout;

  public final TextView paymentoffer;

  public final TextView paymentoffersub;

  public final TextView phoneViewnoti;

  public final TextView phoneViewnotisub;

  public final TextView proViewnoti;

  public final TextView proViewnotisub;

  public final TextView reqViewnoti;

  public final TextView reqViewnotisub;

  public final TextView slViewnoti;

  public final TextView slViewnotisub;

  /**
   * There are nine switches. The subclass attaches a click listener to each one, and every click
   * is routed to EnableNotification on mSettingsnotify when that is not null.
   */
  public final SwitchCompat toggleButtonActivitybase;

  public final SwitchCompat toggleButtonChat;

  public final SwitchCompat toggleButtonD10;

  public final SwitchCompat toggleButtonNewmatches;

  public final SwitchCompat toggleButtonPaymentoffer;

  public final SwitchCompat toggleButtonPhoneNo;

  public final SwitchCompat toggleButtonProfile;

  public final SwitchCompat toggleButtonRequest;

  public final SwitchCompat toggleButtonSlist;

  /**
   * toolbar and view0 to view9 are typed only as View, and the subclass binds nothing to them.
   */
  public final View toolbar;

  public final View view0;

  public final View view1;

  public final View view2;

  public final View view3;

  public final View view4;

  public final View view5;

  public final View view6;

  public final View view7;

  public final View view8;

  public final View view9;

  /**
   * Receives the clicks from the subclass's listeners. While it is null, those clicks are dropped.
   */
  public NotificationSettingsBinding mSettingsnotify;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0. The view parameters
   * follow field order, alphabetical by name, so a caller's arguments must line up with that order
   * and not with slot numbers.
   */
  public ActivityNotificationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activitybase, TextView activitybasesub, TextView chatViewnoti,
      TextView chatViewnotisub, TextView d10noti, TextView d10notisub, TextView matches,
      TextView matchessub, TextView memberactivity, TextView memberactivitysub, TextView morealerts,
      TextView newmatchesnoti, TextView newmatchesnotisub, ScrollView notificaionScroll,
      ProgressBar notificationProgress, TextView otheralerts, TextView paymentheading,
      TextView paymentheadingsub, RelativeLayout paymentlayout, TextView paymentoffer,
      TextView paymentoffersub, TextView phoneViewnoti, TextView phoneViewnotisub,
      TextView proViewnoti, TextView proViewnotisub, TextView reqViewnoti, TextView reqViewnotisub,
      TextView slViewnoti, TextView slViewnotisub, SwitchCompat toggleButtonActivitybase,
      SwitchCompat toggleButtonChat, SwitchCompat toggleButtonD10,
      SwitchCompat toggleButtonNewmatches, SwitchCompat toggleButtonPaymentoffer,
      SwitchCompat toggleButtonPhoneNo, SwitchCompat toggleButtonProfile,
      SwitchCompat toggleButtonRequest, SwitchCompat toggleButtonSlist, View toolbar, View view0,
      View view1, View view2, View view3, View view4, View view5, View view6, View view7,
      View view8, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitybase = activitybase;
    this.activitybasesub = activitybasesub;
    this.chatViewnoti = chatViewnoti;
    this.chatViewnotisub = chatViewnotisub;
    this.d10noti = d10noti;
    this.d10notisub = d10notisub;
    this.matches = matches;
    this.matchessub = matchessub;
    this.memberactivity = memberactivity;
    this.memberactivitysub = memberactivitysub;
    this.morealerts = morealerts;
    this.newmatchesnoti = newmatchesnoti;
    this.newmatchesnotisub = newmatchesnotisub;
    this.notificaionScroll = notificaionScroll;
    this.notificationProgress = notificationProgress;
    this.otheralerts = otheralerts;
    this.paymentheading = paymentheading;
    this.paymentheadingsub = paymentheadingsub;
    this.paymentlayout = paymentlayout;
    this.paymentoffer = paymentoffer;
    this.paymentoffersub = paymentoffersub;
    this.phoneViewnoti = phoneViewnoti;
    this.phoneViewnotisub = phoneViewnotisub;
    this.proViewnoti = proViewnoti;
    this.proViewnotisub = proViewnotisub;
    this.reqViewnoti = reqViewnoti;
    this.reqViewnotisub = reqViewnotisub;
    this.slViewnoti = slViewnoti;
    this.slViewnotisub = slViewnotisub;
    this.toggleButtonActivitybase = toggleButtonActivitybase;
    this.toggleButtonChat = toggleButtonChat;
    this.toggleButtonD10 = toggleButtonD10;
    this.toggleButtonNewmatches = toggleButtonNewmatches;
    this.toggleButtonPaymentoffer = toggleButtonPaymentoffer;
    this.toggleButtonPhoneNo = toggleButtonPhoneNo;
    this.toggleButtonProfile = toggleButtonProfile;
    this.toggleButtonRequest = toggleButtonRequest;
    this.toggleButtonSlist = toggleButtonSlist;
    this.toolbar = toolbar;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * The result is inflated without a parent and is not attached to one.
   */
  public static ActivityNotificationSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToParent decides whether the inflated root is added to parent.
   */
  public static ActivityNotificationSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityNotificationSettingsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationSettingsBinding bind(View view,
      Object bindingComponent) {
    // The cast holds only for a view inflated from activity_notification_settings, since bind
    // resolves the binding class from that layout id.
    return (ActivityNotificationSettingsBinding)bind(bindingComponent, view, R.layout.activity_notification_settings);
  }

  @Deprecated
  public static ActivityNotificationSettingsBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent and false attach, the root is inflated standalone.
    return (ActivityNotificationSettingsBinding)inflateInternal(inflater, R.layout.activity_notification_settings, null, false, bindingComponent);
  }

  @Deprecated
  public static ActivityNotificationSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return (ActivityNotificationSettingsBinding)inflateInternal(inflater, R.layout.activity_notification_settings, parent, attachToParent, bindingComponent);
  }

  /**
   * The implementation stores the object, marks itself dirty and requests a rebind.
   */
  public abstract void setSettingsnotify(NotificationSettingsBinding settingsnotify);

  /**
   * Returns the last stored object, or null if none was set.
   */
  public NotificationSettingsBinding getSettingsnotify() {
    return mSettingsnotify;
  }
}
