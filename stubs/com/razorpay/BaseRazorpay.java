// Stand-in for Razorpay's BaseRazorpay (its "customui" artifact is not served by any registry;
// the served "checkout" artifact has no such class): checks payment fields and lists the
// installed apps that take UPI payments.
package com.razorpay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BaseRazorpay {

    public interface ValidationListener {
        void onValidationSuccess();

        void onValidationError(Map<String, String> error);
    }

    private static final String[] REQUIRED = {"amount", "currency", "email", "contact", "method"};

    /** Package names of the installed apps that open upi://pay links. */
    public static ArrayList<String> getAppsWhichSupportUpi(Context context) {
        Intent upi = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        ArrayList<String> apps = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(upi, 0)) {
            String pkg = info.activityInfo.packageName;
            if (!apps.contains(pkg)) apps.add(pkg);
        }
        return apps;
    }

    /**
     * Reports the first missing or wrong field ("field" and "description"), or success: every
     * required field present and non-empty, and the amount a whole number of paise above 0.
     */
    public void validateFields(JSONObject payload, ValidationListener listener) {
        for (String field : REQUIRED) {
            if (payload.optString(field, "").trim().isEmpty()) {
                listener.onValidationError(error(field, "is required"));
                return;
            }
        }
        String amount = payload.optString("amount").trim();
        long paise;
        try {
            paise = Long.parseLong(amount);
        } catch (NumberFormatException e) {
            listener.onValidationError(error("amount", "must be a whole number of paise"));
            return;
        }
        if (paise <= 0) {
            listener.onValidationError(error("amount", "must be more than 0"));
            return;
        }
        listener.onValidationSuccess();
    }

    private static Map<String, String> error(String field, String description) {
        Map<String, String> error = new HashMap<>();
        error.put("field", field);
        error.put("description", description);
        return error;
    }
}
