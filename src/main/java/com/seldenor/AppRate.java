/*
 * Shows the app's upgrade and autostart dialogs and holds the preference key names used for rating
 * prompts. upgrade_version is the entry point for upgrades: it reads stored flags, and either
 * shows the blocking ForceUpgrade dialog or, at most once per calendar day, the optional Upgrade
 * dialog that lists release notes from AppState. Both upgrade buttons open the store listing
 * through MyStartActivity, falling back from the market: scheme to the web page.
 * NotificationPermission sends the user to a manufacturer-specific autostart settings screen, and
 * a delayed Handler callback flips its switch once unless the dialog closes first.
 */
package com.seldenor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.LogBuilder;

import androidx.fragment.app.Fragment;

import app.prefs.PreferenceStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AppRate {

    public static final String TAG = LogBuilder.makeLogTag("AppRate");

    public static final int mMinLaunchesUntilInitialPrompt = 30;
    public static final int mMinDaysUntilInitialPrompt = 5;
    public static final int mMinDaysUntilNextPrompt = 5;

    /** Method called to handle force upgrade feature */
    public static void ForceUpgrade(Context mContext) {

        // The parameter is copied into a final local so the anonymous click listener below can
        // capture it.
        final Context Scontext=mContext;
        final Dialog RD_Dialog = new Dialog(mContext, R.style.Theme_D1NoTitleDim);
        RD_Dialog.setContentView(R.layout.upgrade_version_layout);
        TextView upgrade_btn = (TextView) RD_Dialog.findViewById(R.id.upgrade_bm_btn);
        TextView h_text = (TextView) RD_Dialog.findViewById(R.id.forceupdate);

        h_text.setVisibility(View.VISIBLE);
        // With both cancel paths off and the button never dismissing the dialog, it stays on
        // screen even after the user returns from the store.
        RD_Dialog.setCanceledOnTouchOutside(false);
        RD_Dialog.setCancelable(false);
        upgrade_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The market: URI is tried first; MyStartActivity returns true only when no
                // activity resolves it, and then the same intent is retried with the https listing
                // so a browser can open it. Any other launch failure propagates out of onClick.
                String url = "market://details?id=com." + Constants.PACKAGE_NAME;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                boolean ex_flag = MyStartActivity(Scontext, i);
                if (ex_flag) {

                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com." + Constants.PACKAGE_NAME));
                    MyStartActivity(Scontext, i);

                }

                AnalyticsManager.sendEvent("Force Upgrade", "Force Upgrade Popup", "Click");

            }

        });
        RD_Dialog.show();

    }

    /** Starts the activity and returns true if no activity could handle the intent */
    public static boolean MyStartActivity(Context mContext, Intent aIntent) {
        // Only ActivityNotFoundException is turned into a true result; every other exception from
        // startActivity reaches the caller.
        try {
            mContext.startActivity(aIntent);
        } catch (ActivityNotFoundException e) {
            return true;
        }
        return false;
    }
    //Notification Permission
    public static void NotificationPermission(Fragment fragment, final Context mContext, String title){

        // The flag is stored before the dialog is built, so it is set even if the user later taps
        // the later action.
        new PreferenceStore().put("Auto_start_enable_flag",1);

        final Dialog RD_Dialog = new Dialog(mContext, R.style.Theme_D1NoTitleDim);
        RD_Dialog.setCancelable(false);
        RD_Dialog.setContentView(R.layout.notification_permission);
        TextView bm_text=(TextView)RD_Dialog.findViewById(R.id.bm_text);
        // toggle_button and switchButton are looked up by the same id, so both refer to one
        // switch: the one the timer flips and the one whose tap is handled below.
        final SwitchCompat toggle_button=(SwitchCompat) RD_Dialog.findViewById(R.id.toggle_button_daily6);
        TextView permission_content=(TextView) RD_Dialog.findViewById(R.id.permission_content);
        TextView ok_text=(TextView) RD_Dialog.findViewById(R.id.ok_action);
        TextView later_text=(TextView) RD_Dialog.findViewById(R.id.later_action);
        bm_text.setText(title);
        permission_content.setText(Constants.fromAppHtml("To receive notifications from your matches please allow "+title+" to Autostart"));
        final SwitchCompat switchButton=(SwitchCompat) RD_Dialog.findViewById(R.id.toggle_button_daily6);
        // The no-argument Handler posts to the calling thread's looper, so this method must run on
        // a thread that has one, such as the main thread.
        final Handler timerHandler = new Handler();
        // Flips the switch once after a delay
        final Runnable timerRunnable = new Runnable() {
            @Override
            public void run() {

                if(switchButton.isChecked()){
                    switchButton.setChecked(false);
                }else{
                    switchButton.setChecked(true);
                }

            }
        };

        // The runnable is posted once and never reposts itself; each of the three close paths
        // removes it so it cannot touch a dismissed dialog.
        timerHandler.postDelayed(timerRunnable, 1500);
        // Tapping the switch does exactly what the OK action does: open the autostart screen if
        // one resolves, then close the dialog.
        toggle_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // For any manufacturer other than the three matched, the intent has no
                    // component, and it is started only if the package manager reports at least
                    // one matching activity.
                    Intent intent = new Intent();
                    final String manufacturer = Build.MANUFACTURER;
                    if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                    } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                        intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                    } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                        intent.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.MainGuideActivity."));
                    }
                    if (mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {

                }
                RD_Dialog.cancel();
                timerHandler.removeCallbacks(timerRunnable);
            }


        });

        ok_text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    final String manufacturer = Build.MANUFACTURER;
                    if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                    } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                        intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                    } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                        intent.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.MainGuideActivity."));
                    }
                    if (mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {

                }
                RD_Dialog.cancel();
                timerHandler.removeCallbacks(timerRunnable);
            }

        });

        later_text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RD_Dialog.cancel();
                timerHandler.removeCallbacks(timerRunnable);
                // This flag is set only on the later path; the switch and OK paths leave it
                // unchanged.
                Constants.flag = true;

            }

        });
        RD_Dialog.show();
    }

    /** Method called to handle app upgrade feature */
    public static void Upgrade(final Context mContext) {

        // Any exception while building or showing the dialog is swallowed, so on failure nothing
        // is shown and upgrade_version has already stored today's date.
        try {
            final Dialog RD_Dialog = new Dialog(mContext, R.style.Theme_D1NoTitleDim);
            RD_Dialog.setContentView(R.layout.upgrade_version_layout);
            TextView upgrade_btn = (TextView) RD_Dialog.findViewById(R.id.upgrade_bm_btn);
            TextView upgrade_remind_me = (TextView) RD_Dialog.findViewById(R.id.upgrade_remind_me);
            TextView h_text = (TextView) RD_Dialog.findViewById(R.id.newfeatures);

            h_text.setVisibility(View.VISIBLE);
            upgrade_remind_me.setVisibility(View.VISIBLE);

            ListView update_content = (ListView) RD_Dialog.findViewById(R.id.upgrade_content);
            update_content.setVisibility(View.VISIBLE);

            ArrayList<String> array_items = new ArrayList<String>();

            // A null or empty release-note list leaves the ListView empty; each note goes through
            // fromAppHtml and String.valueOf turns the result into a plain string for the adapter.
            if (AppState.getInstance().update_content != null && AppState.getInstance().update_content.size() > 0) {

                for (String Item : AppState.getInstance().update_content) {
                    array_items.add(String.valueOf(Constants.fromAppHtml(Item)));
                }

            }

            // Each row is inflated from simplelistview and its text is placed in the Itemname
            // view.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.simplelistview, R.id.Itemname, array_items);
            update_content.setAdapter(adapter);

            // Remind-me only closes the dialog; since upgrade_version stored today's date before
            // showing it, it will not appear again until a later day.
            upgrade_remind_me.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RD_Dialog.dismiss();

                }
            });

            upgrade_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String url = "market://details?id=com." + Constants.PACKAGE_NAME;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    boolean ex_flag = MyStartActivity(mContext, i);
                    if (ex_flag) {

                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com." + Constants.PACKAGE_NAME));
                        MyStartActivity(mContext, i);

                    }

                    RD_Dialog.dismiss();

                }

            });

            RD_Dialog.show();
        } catch (Exception e) {
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static void upgrade_version(Context context) {

        // The forced flag wins over the optional one, and clearing UPGRADE here means the optional
        // dialog is not offered later unless UPGRADE is stored as true again.
        if ((Boolean) new PreferenceStore().get("FORCEUPGRADE", false)) {
            new PreferenceStore().put("UPGRADE",false);
            ForceUpgrade(context);
        } else if ((Boolean) new PreferenceStore().get("UPGRADE", false)) {

            Date rightnow = new Date();

            // Formatting today as dd-MM-yyyy and parsing it back drops the time of day, so
            // compareTo below compares whole calendar days.
            SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String current_date = dateformat.format(rightnow);
            Date currentdate = null;
            try {
                currentdate = dateformat.parse(current_date);
                String lst_show_date = (String) new PreferenceStore().get("date", "");

                // An empty stored date means the optional dialog has never been shown, so it is
                // shown now and today is recorded.
                if (lst_show_date.equals("")) {
                    new PreferenceStore().put("date", current_date);
                    Upgrade(context);

                } else {
                    Date lastdate = dateformat.parse(lst_show_date);
                    // Only a stored date strictly earlier than today shows the dialog: yesterday
                    // gives a positive result and shows it, today gives 0 and a future date gives
                    // a negative result, and neither does anything.
                    if (currentdate.compareTo(lastdate) > 0) {
                        new PreferenceStore().put("date", current_date);
                        Upgrade(context);
                    }

                }

            } catch (ParseException ed) {
            }
        }
    }

    /**
     * Preference key names for the launch-count, timing and opt-out bookkeeping of rating prompts.
     */
    public static class RATE {

        public static final String TIME_OF_ABSOLUTE_FIRST_LAUNCH = "PREF_TIME_OF_ABSOLUTE_FIRST_LAUNCH";
        public static final String TOTAL_LAUNCH_COUNT = "PREF_TOTAL_LAUNCH_COUNT";
        public static final String LAUNCHES_SINCE_LAST_PROMPT = "PREF_LAUNCHES_SINCE_LAST_PROMPT";
        public static final String TIME_OF_LAST_PROMPT = "PREF_TIME_OF_LAST_PROMPT";
        public static final String DONT_SHOW_AGAIN = "PREF_DONT_SHOW_AGAIN";
        public static final String USER_POINTS = "PREF_USER_POINTS";
        public static final String NOTIFI_LAND_CNT = "NOTIFI_LAND_CNT";
    }

    public static final int RATE_NOW = 1;
    public static final int REMIND_ME_LATER = 2;
    public static final int POINTS_GAIN_MAX = 40;
    public static int logCount = 0;

}
