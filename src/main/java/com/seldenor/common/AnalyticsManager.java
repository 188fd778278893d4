/*
 * Static helpers send Google Analytics hits (screen views, events, timings, campaigns, error codes
 * and custom dimensions) through one shared Tracker, and also pass screens and events to Firebase
 * through AppState. Most senders first call initializeAnalyticsTracker, so the tracker is built
 * from the app context on first use. setCustomDimension does not call it, so it sends nothing
 * until another call has created the tracker. Screen names are remembered in
 * HomeScreen.GA_ArrayList. Most failures are caught and passed to ExceptionTrack.
 */
package com.seldenor.common;

import static com.seldenor.common.LogBuilder.LOGD;
import static com.seldenor.common.LogBuilder.makeLogTag;

import android.content.Context;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.home.FeedBack;
import com.seldenor.home.HomeScreen;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

public class  AnalyticsManager {

    public static final String TAG = makeLogTag("AnalyticsManager");

    public static Tracker mTracker;

    /**
     * Synchronized so two threads cannot both see null and build two trackers. If creation throws,
     * mTracker stays null and the next call tries again.
     */
    synchronized public static void initializeAnalyticsTracker(Context context) {
        try {
            if (mTracker == null) {
                GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
                mTracker = analytics.newTracker(Constants.PROPERTY_ID_RELEASE);
                mTracker.enableAdvertisingIdCollection(false);
                mTracker.enableAutoActivityTracking(true);
            }
        }catch (Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public static void sendScreenViewFA(Context _context, String screenName) {

        try {
            // The tracker is always built from the app-wide context; _context is only used for the
            // Firebase call below.
            initializeAnalyticsTracker(BmAppstate.getInstance().getContext());
            boolean gaEvent = false;
            // The screen is set for every hit below; a name already in GA_ArrayList is not logged again.
            mTracker.set("&cd", screenName);
            if (!HomeScreen.GA_ArrayList.contains(screenName)) {
                LOGD(TAG, "sendScreenView: " + screenName);
            }
            // View-profile screens are not remembered, so they are logged every time
            if(screenName.contains("/")){
                // For example, "Matches/ViewProfile" splits so that index 1 is "ViewProfile",
                // which matches case-insensitively, so the name is not remembered.
                String[] splitValueofScreen=screenName.split("/");
                if(splitValueofScreen[1].equalsIgnoreCase("ViewProfile")){
                    gaEvent = true;
                }
            }
            if(!gaEvent) {
                HomeScreen.GA_ArrayList.add(screenName);
            }
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
            // The GA hit has already gone out by this point; Firebase gets the screen only when a
            // context is given and the name is non-empty.
            if (_context != null && !screenName.equals("")) {
                AppState.getInstance().firebaseScreenTracker(screenName,_context);
            }
        } catch (Exception e) {
            // Any failure clears every remembered screen name, so all screens are logged afresh
            // afterwards.
            HomeScreen.GA_ArrayList.clear();
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }
    public static void sendEvent(String category, String action, String label, long value) {
        try {
            initializeAnalyticsTracker(BmAppstate.getInstance().getContext());
            // A hit with an empty category, action or label is dropped without a report. A null
            // value throws and is reported through the catch.
            if (!category.equals("") && !action.equals("") && !label.equals("")) {
                if (action.equals("ViewProfile")) {
                    String GASplitViewProfName = action;
                    // Prefixes the pending pre-action, e.g. EVENT_PRE_ACTION "Search" turns action
                    // "ViewProfile" into "Search/ViewProfile".
                    if(!GAVariables.EVENT_PRE_ACTION.isEmpty() || !GAVariables.EVENT_PRE_ACTION.equals("")){
                        GASplitViewProfName = GAVariables.EVENT_PRE_ACTION+"/"+GASplitViewProfName;
                    }
                    action = GASplitViewProfName;
                }
                // Firebase receives the same rewritten action as the GA hit.
                AppState.getInstance().firebaseTracker(category, action, label,BmAppstate.getInstance().getContext());
                HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();

                mTracker.send(eventBuilder
                        .set("&ec", category)
                        .set("&ea", action)
                        .set("&el", label)
                        .setValue(value).build());
                LOGD(TAG, "sendEvent:  Category: " + category + " Action: " + action + " Label: " + label + " Value: " + value);
            }
        }catch (Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Delegates with a value of 0.
     */
    public static void sendEvent(String category, String action, String label) {
        try {

            sendEvent(category, action, label, 0);
        }catch (Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public static void sendTiming(String category, long interval, String variable, String network) {
        try {
            initializeAnalyticsTracker(BmAppstate.getInstance().getContext());
            // The caller's network argument is overwritten by the current network class, so that
            // is what goes into the hit's label.
            network = FeedBack.getNetworkClass(BmAppstate.getInstance().getContext());
            HitBuilders.HitBuilder<HitBuilders.TimingBuilder> hBuilder = new HitBuilders.TimingBuilder();
            hBuilder.set("&utc", category)
                    .set("&utt", Long.toString(interval))
                    .set("&utv", variable)
                    .set("&utl", network);
            mTracker.send(hBuilder.build());
            LOGD(TAG, "sendTiming: CATEGORY: " + category + " INTERVAL: " + interval + " VARIABLE: " + variable + " LABEL: " + network);
        } catch (Exception e) {
        }
    }
    public static void sendCampaign(String category){
        try {
            initializeAnalyticsTracker(BmAppstate.getInstance().getContext());
            // A value set on the tracker stays for later hits, so screens sent afterwards still
            // carry "Campaign" until another screen name is set.
            mTracker.set("&cd", "Campaign");
            HitBuilders.HitBuilder<HitBuilders.ScreenViewBuilder> screenViewBuilder = new HitBuilders.ScreenViewBuilder();
            // The category string is parsed as a URL to read campaign parameters.
            mTracker.send(screenViewBuilder
                    .setCampaignParamsFromUrl(category)
                    .build());
            LOGD(TAG, "sendCampaign: Campaign");
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public static void sendErrorCode(int errorCode,String searchresponse,String value) {
        try {

            initializeAnalyticsTracker(BmAppstate.getInstance().getContext());
            LOGD(TAG, "----ERRORCODE Tracking----:");
            // For example, errorCode 500, value "Search" and searchresponse "timeout" give action
            // "ERROR 500" and label "Search-timeout".
            mTracker.send(new HitBuilders.EventBuilder()
                    .set("&ec", "ERRORS")
                    .set("&ea", "ERROR " + Integer.toString(errorCode))
                    .set("&el", value + "-" + searchresponse)
                    .setValue(0L)
                    .build());
            LOGD(TAG, "sendEvent:  Category: ERROR " + Integer.toString(errorCode) + " Action: " + searchresponse + " Label: " + "ERRORCODE" + " Value: 0");
        }catch (Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
    public static void setCustomDimension(int dimension,String valueName){

        LOGD(TAG, "----CustomDimension Tracking----:");
        // No initialisation happens here, so the call does nothing while the tracker is null.
        // Dimension 3 gives the key "&cd3".
        Tracker tracker = mTracker;
        HitBuilders.HitBuilder<HitBuilders.ScreenViewBuilder> gaEventBuilder = new HitBuilders.ScreenViewBuilder();
        if (tracker != null)
            tracker.send(gaEventBuilder.set("&cd" + dimension, valueName).build());

    }
    public static void sendMultipleGAEvents(ArrayList<GATrackDAO> gaTrackArr){
        if (gaTrackArr != null) {
            for (GATrackDAO eachGA : gaTrackArr) {
                // Entries with a blank field after trimming are skipped, but the untrimmed values
                // are what get sent.
                if (!eachGA.getCategory().trim().equals("") && !eachGA.getAction().trim().equals("") && !eachGA.getLabel().trim().equals("")) {
                    AnalyticsManager.sendEvent(eachGA.getCategory(), eachGA.getAction(), eachGA.getLabel());
                }
            }
        }
    }
}
