/*
 * Layout-bound relay that forwards clicked toggle views to the registered callback's
 * SetNotificationonOff; notificationSettingCallback must be called before any click reaches
 * EnableNotification.
 */
package com.seldenor.settings;

import android.view.View;

import androidx.databinding.ObservableBoolean;

public class NotificationSettingsBinding {
    public ObservableBoolean checked;
    public NotificationSettingCallBack callback;


    public void EnableNotification(View view)
    {
        callback.SetNotificationonOff(view);
    }
    public void notificationSettingCallback(NotificationSettingCallBack scC)
    {
        this.callback=scC;
    }
    public interface NotificationSettingCallBack
    {
        void SetNotificationonOff(View v);
    }
}
