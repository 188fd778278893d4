/*
 * Reports caught errors and diagnostic text to Crashlytics through one lazily created shared
 * instance. Every Track method first calls setTrack, which tags the report with the current member
 * id and name read from AppState and logs the device language. Each method then sets a key made of
 * a prefix for the failure kind, "##" and the member id. It then logs response bodies, state text
 * or the exception. The member fields are refreshed on every call, so they reflect the member at
 * the time of the report.
 */
package com.seldenor.common;

import com.seldenor.AppState;

import app.api.ApiClient;

import com.crashlytics.android.Crashlytics;

import retrofit2.Response;

public class ExceptionTrack {
    public String MemberId;
    public String MemberName;
    public static ExceptionTrack instance;
    public ExceptionTrack() {
    }
    public static ExceptionTrack getInstance() {
        if (instance == null)
            instance = new ExceptionTrack();

        return instance;
    }
    private void setTrack(){
        // The user name, identifier and key are blanked first, so a report made while no member is
        // set does not carry an earlier member's values. They are only set again below when
        // non-empty.
        Crashlytics.setUserName("");
        Crashlytics.setUserIdentifier("");
        Crashlytics.setString("", "");
        Crashlytics.log("");
        Crashlytics.log("Lang~~" + Constants.getcurrentlocaleofdevice(1));
        MemberId = AppState.getInstance().getMemberMatriID();
        MemberName = AppState.getInstance().getMemberName();
        if (MemberName != null && !MemberName.equals("")) {
            Crashlytics.setUserName(MemberName);
        }
        if (MemberId != null && !MemberId.equals("")) {
            Crashlytics.setUserIdentifier(MemberId);
        }
    }
    public void TrackAPISearchResponseCatch(Exception e, String AppName, Response response, String Response, String AppState){
        setTrack();
        // For example, MemberId "M1" and AppName "Search" give the key
        // "BMAPISEARCHRESPONSECATCH##M1" with the value "Search".
        Crashlytics.setString("BMAPISEARCHRESPONSECATCH##" + MemberId, AppName);
        // The response body is serialised to JSON with the shared Gson; this step is skipped when
        // there is no response.
        if (response != null)
            Crashlytics.log(ApiClient.getInstance().getGson().toJson(response.body()));
        Crashlytics.log(Response);
        Crashlytics.logException(e);
        Crashlytics.log(AppState);

    }
    /**
     * This overload has no exception: it uses its own key prefix and logs only text.
     */
    public void TrackAPISearchResponseCatch(String AppName, Response response, String Response, String AppState){
        setTrack();
        Crashlytics.setString("BMMATCHESAPIERROR##"+MemberId, AppName);
        if (response != null)
            Crashlytics.log(ApiClient.getInstance().getGson().toJson(response.body()));
        Crashlytics.log(Response);
        Crashlytics.log(AppState);

    }
    public void TrackNetworkStatusPoor(String Response, String AppState) {
        setTrack();
        Crashlytics.setString("BMNETWORKPOOR##"+MemberId, "");
        Crashlytics.log(Response);
        Crashlytics.log(AppState);

    }
    public void TrackNetworkStatusUrl(Throwable e) {
        setTrack();
        Crashlytics.setString("BMNETSTATUS##" + MemberId, "");
        Crashlytics.logException(e);
    }
    public void TrackPush_NotificationFailure(Exception e, String AppName, String AppState) {
        setTrack();
        Crashlytics.setString("BMPUSHNOTIFICATIONCATCH##" + MemberId, AppName);
        Crashlytics.log(AppState);
        Crashlytics.logException(e);
    }
    public void TrackNotificationCatch(Exception e, String AppState) {
        setTrack();
        Crashlytics.setString("BMNOTIFICATIONCATCH##" + MemberId, "");
        // Only here is a null state text skipped before logging.
        if (AppState != null)
            Crashlytics.log(AppState);
        Crashlytics.logException(e);
    }

    public void TrackFailure(boolean isHostUnknown, Throwable e, String AppName, String AppState) {
        setTrack();
        if (isHostUnknown)
            Crashlytics.setString("BMUNKNOWNHOST##" + MemberId, AppName);
        else
            Crashlytics.setString("BMRETROURL##" + MemberId, AppName);
        Crashlytics.log(AppState);
        Crashlytics.logException(e);
    }

    public void TrackImageFailure(Exception e, String AppName, String AppState) {
        setTrack();
        // The key is built from AppName itself, e.g. "Profile" gives "BMProfile##" plus the id,
        // with the state text as its value.
        Crashlytics.setString("BM" + AppName + "##" + MemberId, AppState);
        Crashlytics.logException(e);
    }
    public void TrackLog(Exception e) {
        setTrack();
        // Wrapping makes the reported throwable carry the original exception as its cause.
        Throwable throwable=new Throwable(e);
        Crashlytics.logException(throwable);
    }


    public void TrackChatConnIssue(Exception e, String EndPoint, int AppState) {
        setTrack();
        // A code of 1 selects the socket-error key; any other code selects the no-response key.
        if (AppState == 1)
            Crashlytics.setString("BMSOCKETERROR##"+MemberId, "");
        else
            Crashlytics.setString("BMSOCKETNORES##"+MemberId, "");
        // With a null EndPoint only the key is set, and the exception is not reported.
        if (EndPoint != null) {
            Crashlytics.log(EndPoint);
            Crashlytics.logException(e);
        }
    }
    public void TrackResponseCatch(Exception e, String AppName, Response response){
        setTrack();
        Crashlytics.setString("BMRESPONSECATCH##" + MemberId, AppName);
        if (response != null) {
            Crashlytics.log(ApiClient.getInstance().getGson().toJson(response.body()));
        }
        Crashlytics.logException(e);
    }
    public void TrackLog(Throwable e, int... BMCrash) {
        setTrack();
        // The optional first code picks the key: 1, 2 or 3 each map to a prefix. With any other
        // code, or no code, no key is set. Each key's value is Constants.str_ExURL.
        if (BMCrash.length > 0) {
            if (BMCrash[0] == 1)
                Crashlytics.setString("BMCRASH##" + MemberId, Constants.str_ExURL);
            if (BMCrash[0] == 2)
                Crashlytics.setString("BMREDIRECTSPLASH1##" + MemberId, Constants.str_ExURL);
            if (BMCrash[0] == 3)
                Crashlytics.setString("BMREDIRECTSPLASH2##" + MemberId, Constants.str_ExURL);
        }
        Crashlytics.logException(e);
    }
    public void TrackRemoteConfigLog(Exception e) {
        setTrack();
        Crashlytics.setString("BMREMOTEEXCEPTION##"+MemberId, "");
        Crashlytics.logException(e);
    }
}
