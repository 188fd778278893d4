package com.seldenor.settings;

import android.view.View;

/** Click handler of the more-alerts screen: hands a tap on an interest/message option to the screen. */
public class EnableMoreAlertsBinding {
    public EnableMoreAlertsCallBack callback;

    public void ChangeEIPMNotification(View view) {
        if (callback != null)
            callback.onAlertTypeChanged(view);
    }

    public void enableMoreAlertsCallback(EnableMoreAlertsCallBack callBack) {
        this.callback = callBack;
    }

    public interface EnableMoreAlertsCallBack {
        void onAlertTypeChanged(View v);
    }
}
