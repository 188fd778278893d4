package com.seldenor.common;

import com.seldenor.AppState;

import app.api.ApiClient;

import i.d.a.a_2;

import retrofit2.Response;

/**
 * Lazy singleton. Every Track method calls setTrack first, so reports carry the member id read at
 * that moment.
 */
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
    /**
     * Empty strings are passed first, then the name and id only when non-empty, so a missing value
     * does not keep an earlier member's.
     */
    private void setTrack(){
        a_2.c("");
        a_2.b("");
        a_2.a("", "");
        a_2.a("");
        a_2.a("Lang~~" + Constants.getcurrentlocaleofdevice(1));
        MemberId = AppState.getInstance().getMemberMatriID();
        MemberName = AppState.getInstance().getMemberName();
        if (MemberName != null && !MemberName.equals("")) {
            a_2.c(MemberName);
        }
        if (MemberId != null && !MemberId.equals("")) {
            a_2.b(MemberId);
        }
    }
    public void TrackAPISearchResponseCatch(Exception e, String AppName, Response response, String Response, String AppState){
        setTrack();
        // The tag embeds the member id, e.g. "BMAPISEARCHRESPONSECATCH##M123".
        a_2.a("BMAPISEARCHRESPONSECATCH##" + MemberId, AppName);
        // The body is serialized only when a response exists.
        if (response != null)
            a_2.a(ApiClient.getInstance().getGson().a(response.body()));
        a_2.a(Response);
        a_2.a(e);
        a_2.a(AppState);

    }
    public void TrackAPISearchResponseCatch(String AppName, Response response, String Response, String AppState){
        setTrack();
        a_2.a("BMMATCHESAPIERROR##"+MemberId, AppName);
        if (response != null)
            a_2.a(ApiClient.getInstance().getGson().a(response.body()));
        a_2.a(Response);
        a_2.a(AppState);

    }
    public void TrackNetworkStatusPoor(String Response, String AppState) {
        setTrack();
        a_2.a("BMNETWORKPOOR##"+MemberId, "");
        a_2.a(Response);
        a_2.a(AppState);

    }
    public void TrackNetworkStatusUrl(Throwable e) {
        setTrack();
        a_2.a("BMNETSTATUS##" + MemberId, "");
        a_2.a(e);
    }
    public void TrackPush_NotificationFailure(Exception e, String AppName, String AppState) {
        setTrack();
        a_2.a("BMPUSHNOTIFICATIONCATCH##" + MemberId, AppName);
        a_2.a(AppState);
        a_2.a(e);
    }
    public void TrackNotificationCatch(Exception e, String AppState) {
        setTrack();
        a_2.a("BMNOTIFICATIONCATCH##" + MemberId, "");
        if (AppState != null)
            a_2.a(AppState);
        a_2.a(e);
    }

    public void TrackFailure(boolean isHostUnknown, Throwable e, String AppName, String AppState) {
        setTrack();
        if (isHostUnknown)
            a_2.a("BMUNKNOWNHOST##" + MemberId, AppName);
        else
            a_2.a("BMRETROURL##" + MemberId, AppName);
        a_2.a(AppState);
        a_2.a(e);
    }

    public void TrackImageFailure(Exception e, String AppName, String AppState) {
        setTrack();
        // The tag is built from AppName, e.g. AppName "Image" with id "M1" gives "BMImage##M1".
        a_2.a("BM" + AppName + "##" + MemberId, AppState);
        a_2.a(e);
    }
    public void TrackLog(Exception e) {
        setTrack();
        // Wrapped in a new Throwable, so e becomes the reported cause.
        Throwable throwable=new Throwable(e);
        a_2.a(throwable);
    }


    /**
     * AppState 1 selects the socket-error tag; any other value selects the no-response tag.
     */
    public void TrackChatConnIssue(Exception e, String EndPoint, int AppState) {
        setTrack();
        if (AppState == 1)
            a_2.a("BMSOCKETERROR##"+MemberId, "");
        else
            a_2.a("BMSOCKETNORES##"+MemberId, "");
        // The endpoint and exception are reported only when EndPoint is non-null.
        if (EndPoint != null) {
            a_2.a(EndPoint);
            a_2.a(e);
        }
    }
    public void TrackResponseCatch(Exception e, String AppName, Response response){
        setTrack();
        a_2.a("BMRESPONSECATCH##" + MemberId, AppName);
        if (response != null) {
            a_2.a(ApiClient.getInstance().getGson().a(response.body()));
        }
        a_2.a(e);
    }
    /**
     * Only BMCrash[0] is read. Values 1 to 3 add a tag with Constants.str_ExURL; no value or any
     * other value reports just the exception.
     */
    public void TrackLog(Throwable e, int... BMCrash) {
        setTrack();
        if (BMCrash.length > 0) {
            if (BMCrash[0] == 1)
                a_2.a("BMCRASH##" + MemberId, Constants.str_ExURL);
            if (BMCrash[0] == 2)
                a_2.a("BMREDIRECTSPLASH1##" + MemberId, Constants.str_ExURL);
            if (BMCrash[0] == 3)
                a_2.a("BMREDIRECTSPLASH2##" + MemberId, Constants.str_ExURL);
        }
        a_2.a(e);
    }
    public void TrackRemoteConfigLog(Exception e) {
        setTrack();
        a_2.a("BMREMOTEEXCEPTION##"+MemberId, "");
        a_2.a(e);
    }
}
