package com.seldenor.newviewprofile;

import android.view.View;

/**
 * Taps on a "request" link in the profile's detail tables (ViewProfileUtil): the screen asks the
 * member to add the missing detail (msg is the popup's text, reqType the detail's request type,
 * img the tapped view).
 */
public interface VPRequestListener {
    void InvokeRequestDialog(String msg, String reqType, View img);
}
