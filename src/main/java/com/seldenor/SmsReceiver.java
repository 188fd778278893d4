/*
 * Receives SMS Retriever broadcasts from Google Play services and pulls a one-time code out of the
 * message. On success it picks a regex by which known phrase the text contains, takes the first
 * group as the code and, when that code is all digits, stores it in AppState.smscode. If a page
 * has asked for it through sendotp_topage, the code is also broadcast once as
 * EDITMOBILE_SMSRECEIVED inside this app. A timeout only sets receiver_timedout.
 */
package com.seldenor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsReceiver extends BroadcastReceiver {
    public Pattern pattern;
    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null) {
            return;
        }


        final String action = intent.getAction();
        // The field is cleared on every broadcast, so a pattern chosen for an earlier message is
        // never reused.
        pattern          = null;

        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(action)) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            switch(status.getStatusCode())
            {
                case CommonStatusCodes.SUCCESS:


                    try {

                        String smsmessage  = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        // indexOf > 0 needs the phrase to start after the first character, so a
                        // message that begins with it selects no pattern.
                        if (smsmessage != null) {
                            //PIN Number is
                            if (smsmessage.indexOf("Greetings from Vivaha.example! Your PIN Number is") > 0) {
                                pattern = Pattern.compile("Your PIN Number is (\\w+).*");
                            }
                            else if (smsmessage.indexOf("Greetings from Vivaha.example! Your PIN is") > 0) {
                                pattern = Pattern.compile("Your PIN is (\\w+).*");
                            }
                            else if (smsmessage.indexOf(" is the OTP to log in to your profile on") > 0) {
                                pattern = Pattern.compile("(\\w+).* is the OTP to log in");
                            }
                            else if (smsmessage.indexOf("Dear Member, reset the password for your") > 0) {
                                pattern = Pattern.compile("this temporary password (\\w+).*");
                            }
                        }

                        if (pattern != null) {
                            Matcher matcher = pattern.matcher(smsmessage);
                            // When find locates no match, group(1) throws and the catch below only
                            // prints the stack trace.
                            matcher.find();
                            String scode = matcher.group(1); // get the group

                            // A code with letters, for example "AB12", is not stored, and no
                            // broadcast is sent for it, so a waiting page keeps waiting.
                            if (scode.matches("[0-9]+")) {
                                AppState.getInstance().smscode = scode;
                            }



                            if (scode.matches("[0-9]+") && AppState.getInstance().sendotp_topage) {
                                // Cleared before sending, so each request from a page gets at most
                                // one broadcast; setPackage keeps the intent inside this app.
                                AppState.getInstance().sendotp_topage = false;
                                Intent smsintent = new Intent("EDITMOBILE_SMSRECEIVED");
                                smsintent.setPackage(context.getPackageName());
                                smsintent.putExtra("otp", AppState.getInstance().smscode);
                                context.sendBroadcast(smsintent);
                            }

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case CommonStatusCodes.TIMEOUT:
                    //SMS retriever timed out
                    AppState.getInstance().receiver_timedout = true;
                    break;
            }
        }
    }
}
