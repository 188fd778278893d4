package com.seldenor.trustbadge;

import android.app.Dialog;

/** What happens when a trust-badge popup closes; it is given the popup. */
public interface DismissCallBackInterface {
    void dismissCallBack(Dialog dialog);
}
