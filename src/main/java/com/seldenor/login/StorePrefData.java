/*
 * Copies a parsed login response (MemberProfile) into process-wide state: AppState fields, static
 * fields of other classes, two SharedPreferences files (the "RememberPassword" file and one named
 * after the package) and PreferenceStore keys. getRunnable wraps one of five private setters,
 * chosen by a type code, so callers can run each step as a Runnable; setUserMemDetAppStatevalue,
 * setUserMemDet and setUserCommomLoginDet are public and called directly. Several steps read
 * values that another step writes. setUserStatsDetails loads search results only when
 * SEARCH_TOTAL_CNT, set by setUserMemDetAppStatevalue, is positive. The Freshchat step reads
 * dimensionValue from setUserStatsDetails and MEM_DOMAIN, Mem_Religion and Mem_State from
 * setUserMemDetAppStatevalue, so those setters must run first for their values to be present.
 */
package com.seldenor.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.home.HomeScreen;
import com.seldenor.search.SearchResultBasicView;
import com.seldenor.search.SortActivity;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatCallbackStatus;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatNotificationConfig;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.UnreadCountCallback;
import com.google.firebase.iid.FirebaseInstanceId;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.state.GlobalLoginState;

import app.util.UiHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.model.MemberProfile;
import app.model.ProfileSummary;
import app.model.PartnerPrefResponse;

import app.state.SearchFilters;
import app.state.SearchQueryBuilder;
import app.state.PaymentConfig;

import app.prefs.PreferenceStore;

/**
 * Single shared instance holding the three member fields that the Freshchat step reads; all other
 * data goes to AppState and preference storage rather than into this object.
 */
public class StorePrefData {
    /**
     * Created lazily by getInstance; it is public and non-final, so code elsewhere can also
     * replace or clear it.
     */
    public static StorePrefData sInstance;
    /**
     * Filled by setUserMemDetAppStatevalue from the first PROFILEID entry and read only by
     * setUserFreshchatDet as Freshchat user properties. Until that first fill they are empty
     * strings, which the Freshchat step treats as absent for religion and state.
     */
    public String MEM_DOMAIN = "", Mem_Religion = "", Mem_State = "";

    /**
     * Creates the instance on the first call and returns that same object afterwards, so member
     * fields set through one caller are seen by the next.
     */
    public static StorePrefData getInstance() {
        if (sInstance == null) {
            sInstance = new StorePrefData();
        }
        return sInstance;
    }

    /**
     * Type codes accepted by getRunnable, each selecting one setter; any other code yields a
     * Runnable whose run() does nothing.
     */
    static final int LOGINHOMEUI = 1, USERCOMMOMLOGIN = 2, USERPREFDET = 3, USERSTATSDET = 4, USERFRESHCHATDET = 5;

    /**
     * Builds the Runnable without doing any work; the setter runs only when run() is called, on
     * whatever thread calls it. resultCode is used only by LOGINHOMEUI and mContext only by
     * USERSTATSDET, and the profile is read at run time, so changes made to it before run() are
     * seen.
     */
    public Runnable getRunnable(final int resultCode, final MemberProfile cmmnParser, final Context mContext, final int type) {
        return new Runnable() {

            @Override
            public void run() {
                switch (type) {
                    case LOGINHOMEUI:
                        setUserProcessDet(resultCode, cmmnParser);
                        break;
                    case USERCOMMOMLOGIN:
                        setUserCommonDet(cmmnParser);
                        break;
                    case USERSTATSDET:
                        setUserStatsDetails(cmmnParser, mContext);
                        break;
                    case USERPREFDET:
                        // Only this case checks for a missing part up front: with no MEMBERPREF
                        // the preference step is skipped instead of being entered.
                        if (cmmnParser.MEMBERPREF != null)
                            setUserPrefDet(cmmnParser.MEMBERPREF);
                        break;
                    case USERFRESHCHATDET:
                        setUserFreshchatDet(cmmnParser);
                        break;
                }
            }
        };
    }


    /**
     * Applies login-level flags and timing data from the response. It has no try/catch, so a
     * non-numeric ENABLEDASHBOARD, SERVERTIME or DISPLAYDISCOVER throws out of run() and leaves
     * every later value in this method unwritten.
     */
    private void setUserProcessDet(int resultCode, MemberProfile cmmnParser) {
        int FacebookLoginType = 1135; // result code of a Facebook login
        // A null or empty string leaves the stored flag as it was; only a present value is parsed
        // and stored.
        if(cmmnParser.ENABLEDASHBOARD!=null && !cmmnParser.ENABLEDASHBOARD.equals("")){new PreferenceStore().store("dashboardEnable", Integer.parseInt(cmmnParser.ENABLEDASHBOARD), 1);}
        if(cmmnParser.ENABLEFCM!=null && !cmmnParser.ENABLEFCM.equals("")){new PreferenceStore().put("FCMFLAG",cmmnParser.ENABLEFCM, 1);}

        // A zero count, like a zero SORTVAL below, counts as absent and does not overwrite an
        // earlier stored value.
        if(cmmnParser.PREMMATCNT!=0){new PreferenceStore().put("PREMIUMMATCHBANCNT",cmmnParser.PREMMATCNT, 1);}

        if(cmmnParser.APPDEFAULT!=null){new PreferenceStore().put("APPDEFAULT",cmmnParser.APPDEFAULT, 1);}

        // A non-zero SORTVAL is stored and also copied into slots 0 through 4 of
        // SortActivity.sortByArray, so each of those sort selections starts from the server value.
        if(cmmnParser.SORTVAL!=0){
            new PreferenceStore().put("SORTVAL",cmmnParser.SORTVAL, 1);
            SortActivity.sortByArray[0] = SortActivity.sortByArray[1] = SortActivity.sortByArray[2] = SortActivity.sortByArray[3] = SortActivity.sortByArray[4] = cmmnParser.SORTVAL;
        }

        // The analytics event is sent for every result code except FacebookLoginType.
        if (resultCode != FacebookLoginType)
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
        // logout is reset to false on every run of this step, whatever its earlier value.
        AppState.getInstance().logout = false;
        AppState.getInstance().DAYSOFREGISTRATION = cmmnParser.DAYSOFREGISTRATION;

        AppState.getInstance().RETRORETRYATTEMPT = cmmnParser.RETRORETRYATTEMPT;
        AppState.getInstance().PHOTOBLURFLAG = cmmnParser.PHOTOBLURFLAG;

        // SEARCHFORMCASTEFIELD is stored without a presence check, so a default value in the
        // response overwrites an earlier one.
        new PreferenceStore("RememberPassword").store("CASTEMORETHAN30", cmmnParser.SEARCHFORMCASTEFIELD, 1);

        // difference between device time and server time
        long deviceMilliseconds = System.currentTimeMillis();
        // Stores device time minus server time in milliseconds, since SERVERTIME is in seconds.
        // Example: SERVERTIME "1000" is 1,000,000 ms, and with the device at 1,000,500 ms the
        // stored difference is 500; a device running behind the server gives a negative value. A
        // null or empty SERVERTIME keeps the earlier difference.
        if (cmmnParser.SERVERTIME != null && cmmnParser.SERVERTIME.length() > 0) {
            AppState.getInstance().SERVER_USER_TIME_DIFF = -(Long.valueOf(cmmnParser.SERVERTIME) * 1000 - deviceMilliseconds);
        }

        AppState.getInstance().Auto_start_enable = cmmnParser.AUTO_START_ENABLE;

        if (cmmnParser.VIEWPROFILE_BTM_TXT != null)
            new PreferenceStore("RememberPassword").store("VP_BTM_TXT", cmmnParser.VIEWPROFILE_BTM_TXT, 1);

        if (cmmnParser.CALLENABLED != null)
            new PreferenceStore().put("CALLENABLE_STATUS", cmmnParser.CALLENABLED, 1);
        if (cmmnParser.WEBRTCFLAG != null)
            new PreferenceStore().put(Constants.WEBRTC_FLAG, cmmnParser.WEBRTCFLAG, 1);
        // IMAGERESOLUTION is written on every run, unlike the null-checked call and WebRTC flags
        // just above it.
        new PreferenceStore().put(Constants.RESOLUTION_FLAG, cmmnParser.IMAGERESOLUTION, 1);

        if (cmmnParser.PAYMENTOFFER != null && cmmnParser.PAYMENTOFFER.TARGETPACKAGEID != null)
            AppState.getInstance().TARGETPACKAGEID = cmmnParser.PAYMENTOFFER.TARGETPACKAGEID;
        // Reads the PHOTOBLURFLAG assigned a few lines above, so userphotoblur mirrors this
        // response's value.
        new PreferenceStore().put("userphotoblur", AppState.getInstance().PHOTOBLURFLAG, 1);
        if (cmmnParser.MEMBERSTATS != null && cmmnParser.MEMBERSTATS.COUNTDET != null)
            AppState.getInstance().ACCEPTEDCOUNT = cmmnParser.MEMBERSTATS.COUNTDET.ACCEPTED;

        // hobbiesinterest is set in AppState and stored only for a non-empty value; otherwise both
        // keep their earlier values.
        if (cmmnParser.MEMBERSTATS != null && cmmnParser.MEMBERSTATS.HOBBIESINTERESTAVAILABLE != null && !cmmnParser.MEMBERSTATS.HOBBIESINTERESTAVAILABLE.equals("")) {
            AppState.getInstance().hobbiesinterest = cmmnParser.MEMBERSTATS.HOBBIESINTERESTAVAILABLE;
            new PreferenceStore().put("HOBBIESINTEREST", cmmnParser.MEMBERSTATS.HOBBIESINTERESTAVAILABLE, 1);
        }

        AppState.getInstance().SEARCHTRACKINGLOG = cmmnParser.SEARCHTRACKINGLOG;
        //Check Member Status again to check whether his email id was bounced or not
        new PreferenceStore().put("CHECK_EMAILBOUNCED_STATUS", 1, 1);
        new PreferenceStore().put("Member_Status", cmmnParser.MEMBERSTATUS, 1);
        // Member_Status is written before this check. Both popup flags, for the main and the
        // search screens, change together: true only for MEMBERSTATUS 3 or 6 and false in every
        // other path, so a login that does not match clears flags set by an earlier one.
        if ((int) new PreferenceStore().get("CHECK_EMAILBOUNCED_STATUS", 0) == 1) {
            if (cmmnParser.MEMBERSTATUS == 3 || cmmnParser.MEMBERSTATUS == 6) {
                AppState.getInstance().showBouncingEmailPopup = true;
                AppState.getInstance().SearchShowBouncingEmailPopup = true;
            } else {
                AppState.getInstance().showBouncingEmailPopup = false;
                AppState.getInstance().SearchShowBouncingEmailPopup = false;
            }
        } else {
            AppState.getInstance().showBouncingEmailPopup = false;
            AppState.getInstance().SearchShowBouncingEmailPopup = false;
        }

        if (cmmnParser.PHONNO  != null && cmmnParser.PHONNO.WHATSAPPNO != null)
            AppState.getInstance().WATSAPPNO = cmmnParser.PHONNO.WHATSAPPNO;

        if (cmmnParser.PHONNO  != null && cmmnParser.PHONNO.HELPLINEPAYMENT != null)
            new PreferenceStore().put("MobileNumber", cmmnParser.PHONNO.HELPLINEPAYMENT, 1);

        new PreferenceStore().put("CHECK_EMAILBOUNCED_STATUS", 1, 1);

        // With SERVERTIME present, the raw value goes to servertime and dailyservertime, and the
        // text from Config.ServerTimeFormat goes to servertimeconvert.
        if (cmmnParser.SERVERTIME != null && cmmnParser.SERVERTIME.length() > 0) {

            String get_servertime = cmmnParser.SERVERTIME;
            String convert_date = Config.getInstance().ServerTimeFormat(get_servertime);
            new PreferenceStore().put("servertime", cmmnParser.SERVERTIME, 1);
            new PreferenceStore().put("servertimeconvert", convert_date, 1);
            new PreferenceStore().put("dailyservertime", cmmnParser.SERVERTIME, 1);
        } else {
            // Without SERVERTIME, the current device time is formatted and parsed back. servertime
            // then holds milliseconds with the sub-second part dropped, because the pattern has no
            // milliseconds, and servertimeconvert holds the same text; dailyservertime is not
            // written in this branch.
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd:MMMM:yyyy HH:mm:ss a", Locale.getDefault());
            String strDate = sdf.format(cal.getTime());

            SimpleDateFormat curFormater = new SimpleDateFormat("dd:MMMM:yyyy HH:mm:ss a", Locale.getDefault());
            Date dateObj = null;
            try {
                // A parse failure is swallowed by the empty catch and leaves both keys unchanged.
                dateObj = curFormater.parse(strDate);
                long d = dateObj.getTime();
                String Time = String.valueOf(d);
                new PreferenceStore().put("servertime", Time, 1);
                new PreferenceStore().put("servertimeconvert", strDate, 1);
            } catch (Exception e) {
            }
        }
        // Falls back to "IN" when the response has no location, so ipcountryname is written on
        // every run.
        if (cmmnParser.MEMBERLOCATION != null) {
            AppState.getInstance().CN = cmmnParser.MEMBERLOCATION;
            new PreferenceStore().put("ipcountryname", AppState.getInstance().CN, 1);
        } else {
            AppState.getInstance().CN = "IN";
            new PreferenceStore().put("ipcountryname", AppState.getInstance().CN, 1);
        }

        // Only a positive timer replaces the current one; zero or a negative value keeps the
        // earlier timer.
        if(cmmnParser.UPDATEACTIVITYTIMER>0){
            AppState.getInstance().updateactivitytimer = cmmnParser.UPDATEACTIVITYTIMER;
        }

        if (cmmnParser.CHATURL != null) {

            new PreferenceStore().put(new String[]{
                            "ChatUrl", null},
                    new String[]{
                            cmmnParser.CHATURL, null}, 1);
        }

        // Zero GAMOOGATIMER, MULTIPLEPHOTODEL and HCLCTIMER count as absent and keep stored
        // values, while NOTTRACKING and GAMOOGA_TIMER_FLAG_ENABLE are written on every run.
        if (cmmnParser.GAMOOGATIMER != 0)
            new PreferenceStore().put("gamoogatimerflag", cmmnParser.GAMOOGATIMER, 1);
        new PreferenceStore().put("notificationtrackingflag", cmmnParser.NOTTRACKING, 1);
        if (cmmnParser.MULTIPLEPHOTODEL != 0)
            new PreferenceStore().put("deletephotocount", cmmnParser.MULTIPLEPHOTODEL, 1);
        // DISPLAYDISCOVER is parsed with Integer.valueOf, so a non-numeric value throws here and
        // stops the rest of the method.
        if (cmmnParser.DISPLAYDISCOVER != null)
            new PreferenceStore().put("displaydiscoversection", Integer.valueOf(cmmnParser.DISPLAYDISCOVER), 1);
        if (cmmnParser.HCLCTIMER != 0)
            new PreferenceStore().put("hclctimerflagenable", cmmnParser.HCLCTIMER, 1);
        new PreferenceStore().put("gamoogatimerflagenable", cmmnParser.GAMOOGA_TIMER_FLAG_ENABLE, 1);
        // fblogintype is rewritten on every run: the FacebookLoginType code itself when it
        // matches, otherwise 0, so the value from a previous login does not persist.
        if (resultCode == FacebookLoginType)
            new PreferenceStore("RememberPassword").store("fblogintype", FacebookLoginType, 1);
        else
            new PreferenceStore("RememberPassword").store("fblogintype", 0, 1);

        /*
        -- RETAIL FLOW DATA PASSED FROM LOGIN RESPONSE
         */
        if (cmmnParser.RETAILBANNERIMG != null && !cmmnParser.RETAILBANNERIMG.equals("")) {
            // An absent or empty banner is stored as an empty string rather than skipped, so a
            // banner from an earlier response is cleared.
            new PreferenceStore("RememberPassword").store("retailbannerimg", cmmnParser.RETAILBANNERIMG, 1);
        } else {
            new PreferenceStore("RememberPassword").store("retailbannerimg", "", 1);
        }
    }

    /**
     * Applies counters, the embedded search results, offer texts and the analytics dimension. It
     * has no try/catch, so a non-numeric SHOWBUBBLECOUNT or PREVIOUSLOGINTIME throws out of run()
     * and leaves the later steps undone.
     */
    private void setUserStatsDetails(MemberProfile cmmnParser,Context mContext) {
        // MAILBOX_COUNT and MAILBOXLANDING change together and only for a positive count; zero or
        // a negative count keeps the previous values, and PREVIOUSLOGINTIME below follows the same
        // rule.
        if (cmmnParser.MEMBERPREF != null && cmmnParser.MEMBERPREF.SHOWBUBBLECOUNT != null) {
            int mailbox_cnt = Integer.parseInt(cmmnParser.MEMBERPREF.SHOWBUBBLECOUNT);
            if (mailbox_cnt > 0) {

                AppState.getInstance().MAILBOX_COUNT = mailbox_cnt;

                AppState.getInstance().MAILBOXLANDING = cmmnParser.MEMBERPREF.MAILBOXLANDING;

            }
        }
        if (cmmnParser.MEMBERPREF != null && cmmnParser.MEMBERPREF.PREVIOUSLOGINTIME != null) {

            int prvLogin = Integer.parseInt(cmmnParser.MEMBERPREF.PREVIOUSLOGINTIME);

            if (prvLogin > 0)
                AppState.getInstance().PREVIOUSLOGINTIME = prvLogin;
        }
        // Search results load only when SEARCH_TOTAL_CNT is positive. That count comes from
        // setUserMemDetAppStatevalue, so that method must have run for this response first, or
        // else the count left by an earlier response decides.
        if (cmmnParser.SEARCHRES != null && AppState.getInstance().SEARCH_TOTAL_CNT > 0) {

            LoadSearchResults(cmmnParser.SEARCHRES,mContext);
        }

        // setChatEnable receives CHATENABLE on every run, whether or not the other parts of the
        // response are present.
        AppState.getInstance().setChatEnable(cmmnParser.CHATENABLE);
        // LeftMenuoffr reads Failure_flag, which setUserMemDetAppStatevalue sets from the same
        // PAYMENTOFFER.
        if (cmmnParser.PAYMENTOFFER != null)
            LeftMenuoffr(cmmnParser.PAYMENTOFFER);
        // With no MAXPACKAGEOFFER, null is written under offervalue and then, through the chained
        // store, under offervaluepromo, so an offer from an earlier response is not kept there;
        // AppState.StoredOffer is left unchanged in this branch.
        if (cmmnParser.MAXPACKAGEOFFER != null) {
            LoadOffer(cmmnParser.MAXPACKAGEOFFER);
        } else {
            UiHelper.putAndReturnStore(new PreferenceStore(), "offervalue", null, new int[]{1}).put("offervaluepromo", null, 1);
        }

        // FORCEUPGRADE is touched only when DEBUG is 1. It is true only on an exact match with
        // OUTDATEDVERSIONCODE, so a lower or higher version code gives false.
        if (cmmnParser.DEBUG == 1) {
            if (Constants.APPVERSIONCODE == cmmnParser.VERSIONDET.OUTDATEDVERSIONCODE)
                new PreferenceStore().put("FORCEUPGRADE", true, 1);
            else
                new PreferenceStore().put("FORCEUPGRADE", false, 1);
        }

        // dimensionValue combines type and gender. Type "F" gives "MF" for gender "M" and "FF" for
        // any other gender; type "P" gives "MP" or "FP". Any other member type keeps the earlier
        // value, which setUserFreshchatDet later sends as custom dimension 3.
        if (UiHelper.isMemberType("F")) {
            AppState.getInstance().dimensionValue = (UiHelper.isMemberGender("M")) ? "MF" : "FF";
        } else if (UiHelper.isMemberType("P")) {
            AppState.getInstance().dimensionValue = (UiHelper.isMemberGender("M")) ? "MP" : "FP";
        }
    }

    /**
     * Writes the logged-in member's account and profile fields to two SharedPreferences files.
     * Everything runs inside one try with an empty catch, so an exception such as a null
     * MEMBERSTATS stops the method silently. Edits to the "RememberPassword" editor are kept only
     * if its apply() was reached, and edits to the package-named editor only if the final apply()
     * was reached.
     */
    public void setUserCommomLoginDet(MemberProfile cmmnParser) {
        try {
            String photoDomain = "";
            // Every occurrence of "image" in the photo domain becomes "m", so "image2" becomes
            // "m2". The result goes to DeleteProfileDomain, while User_Photo_Domain keeps the
            // unchanged value.
            if (cmmnParser.MEMBERSTATS.PHOTODOMAIN != null && !cmmnParser.MEMBERSTATS.PHOTODOMAIN.equals("")) {
                photoDomain = cmmnParser.MEMBERSTATS.PHOTODOMAIN.replace("image", "m");
            }

            SharedPreferences settings_GA_login = BmAppstate.getInstance().getContext().getSharedPreferences("RememberPassword", Context.MODE_PRIVATE);
            SharedPreferences.Editor strPrefLogout = settings_GA_login.edit();
            // The key here is the membership name value itself and the stored value is
            // AUTORENEWALSTATUS as text, so each distinct membership name gets its own entry.
            strPrefLogout.putString(cmmnParser.MEMBERSHIPNAME, String.valueOf(cmmnParser.AUTORENEWALSTATUS));
            // Every PROFILEID value read in this method comes from the first entry of that list.
            strPrefLogout.putString("UserMatriId", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MATRIID);
            strPrefLogout.putString("User_Name", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MEMNAME);
            strPrefLogout.putString("User_Gender", cmmnParser.GENDER);
            strPrefLogout.putString("User_Type", cmmnParser.MEMBERTYPE);
            strPrefLogout.putString("User_Token", cmmnParser.TOKENID);
            strPrefLogout.putString("User_Valid_Days", Integer.toString(cmmnParser.VALIDDAYS));
            strPrefLogout.putString("User_Membership_Name", cmmnParser.MEMBERSHIPNAME);
            strPrefLogout.putString("User_Domain", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).DOMAIN);
            strPrefLogout.putString("User_Photo_Domain", cmmnParser.MEMBERSTATS.PHOTODOMAIN);
            strPrefLogout.putString("expdate", cmmnParser.EXPIRYDATE);
            strPrefLogout.putString("GOTHRA", cmmnParser.GOTHRAID);
            strPrefLogout.putString("NUMBEROFPAYMENTS", Integer.toString(cmmnParser.NUMBEROFPAYMENTS));
            strPrefLogout.putString("DeleteProfileDomain", photoDomain);
            // Username and Password come from GlobalLoginState, not from the response, so they
            // hold whatever was last assigned to those static fields; if setUserCommonDet ran
            // first, Username is the member's MATRIID.
            strPrefLogout.putString("Username", GlobalLoginState.username);
            strPrefLogout.putString("Password", GlobalLoginState.password);
            strPrefLogout.putString("SURVEYURL", cmmnParser.SURVEYURL);
            strPrefLogout.putInt("RETRORETRYATTEMPT", cmmnParser.RETRORETRYATTEMPT);
            strPrefLogout.putInt("Member_age", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).AGE);
            // Discover_PP_Star_Url is read from AppState, where setUserMemDetAppStatevalue sets it
            // from STARPREF, so that method must run first for this response's value to be stored;
            // LASTLOGINDATE below depends on it in the same way.
            strPrefLogout.putString("Discover_PP_Star_Url", AppState.getInstance().Discover_PP_Star_Url);
            // Applied here, before the second file is edited, so these values survive a failure
            // later in the method.
            strPrefLogout.apply();
            Date curDate = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
            String date_string = format.format(curDate);
            // User_login_time holds the current device time as text. It and Member_Email go
            // through PreferenceStore, outside both editors.
            PreferenceStore.getInstance().put(new String[]{
                            "User_login_time",
                            "Member_Email"},
                    new String[]{
                            date_string, cmmnParser.MEMBEREMAIL}, 1);

            // The second file is named after the application package; these keys live apart from
            // the "RememberPassword" keys above.
            SharedPreferences settings = BmAppstate.getInstance().getContext().getSharedPreferences(BmAppstate.getInstance().getContext().getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor strPref = settings.edit();
            strPref.putString("Photo_available", cmmnParser.MEMBERSTATS.PHOTOAVAILABLE);

            // UPGRADE is true only when the installed version code is below the server's
            // VERSIONNO, for example 120 against 125; an equal or higher code gives false. A null
            // VERSIONDET throws and ends the method through the catch.
            if (Constants.APPVERSIONCODE < cmmnParser.VERSIONDET.VERSIONNO) {
                strPref.putBoolean("UPGRADE", true);
            } else {
                strPref.putBoolean("UPGRADE", false);
            }

            strPref.putInt("LASTLOGINDATE", AppState.getInstance().lastlogin);
            strPref.putInt("LASTLOGINDATE", AppState.getInstance().lastlogin);
            // Both photo flags are written through PreferenceStore on the "RememberPassword" file
            // rather than through strPref, so they do not wait for the final apply().
            // setUserMemDet writes the same keys to the package-named file instead.
            if (cmmnParser.MEMBERSTATSPHOTO != null) {
                if (cmmnParser.MEMBERSTATSPHOTO.PHOTOAVAILABLE != null)
                    new PreferenceStore("RememberPassword").put("Mem_Photo_available", cmmnParser.MEMBERSTATSPHOTO.PHOTOAVAILABLE);
                if (cmmnParser.MEMBERSTATSPHOTO.PHOTOPROTECTED != null)
                    new PreferenceStore("RememberPassword").put("Mem_Photo_protected", cmmnParser.MEMBERSTATSPHOTO.PHOTOPROTECTED);
            }
            strPref.putInt("PMONECLICK", cmmnParser.PMONECLICK);
            strPref.putInt("MAILTOMESSAGE", cmmnParser.MAILTOMESSAGE);
            strPref.putInt("INTERMEDIATE_MOBILE_VERIFY", cmmnParser.MOBILENOCONFIRMFLAG);
            strPref.putInt("SegmentPromo", cmmnParser.SEGMENTPROMO);
            // Segment URLs and colour are written only when non-empty, so an empty value keeps
            // what an earlier login stored; the integer segment fields are written on every run.
            if (cmmnParser.SEGMENTPROMOURL != null && !cmmnParser.SEGMENTPROMOURL.equals(""))
                strPref.putString("SegmentPromoUrl", cmmnParser.SEGMENTPROMOURL);
            if (cmmnParser.SEGMENTVPURL != null && !cmmnParser.SEGMENTVPURL.equals(""))
                strPref.putString("SegmentVPUrl", cmmnParser.SEGMENTVPURL);

            if (cmmnParser.SEGMENTBGCOLOR != null && !cmmnParser.SEGMENTBGCOLOR.equals(""))
                strPref.putString("SegmentBGcolor", cmmnParser.SEGMENTBGCOLOR);
            strPref.putInt("SegmentValue", cmmnParser.SEGMENTVALUE);
            // PACKAGEVALUE is stored here even when it is empty, whereas setUserMemDet skips an
            // empty one.
            if (cmmnParser.PAYMENTOFFER != null)
                strPref.putInt("RenewalPhase", cmmnParser.PAYMENTOFFER.RENEWALPHASE);
            if (cmmnParser.PAYMENTOFFER != null && cmmnParser.PAYMENTOFFER.PACKAGEVALUE != null)
                strPref.putString("Segment_OFFERVALUE", cmmnParser.PAYMENTOFFER.PACKAGEVALUE);

            // Helpline values replace the AppState fields only when non-empty, and they are not
            // persisted by this method.
            if (cmmnParser.PHONNO != null && cmmnParser.PHONNO.PAIDHELPLINE != null && !cmmnParser.PHONNO.PAIDHELPLINE.equalsIgnoreCase(""))
                AppState.getInstance().PAIDHELPLINE = cmmnParser.PHONNO.PAIDHELPLINE;

            if (cmmnParser.PHONNO != null && cmmnParser.PHONNO.PAIDHELPLINEIMG != null && !cmmnParser.PHONNO.PAIDHELPLINEIMG.equalsIgnoreCase(""))
                AppState.getInstance().PAIDHELPLINEIMG = cmmnParser.PHONNO.PAIDHELPLINEIMG;

            if (cmmnParser.ENABLEDISCOVER != null && !cmmnParser.ENABLEDISCOVER.equals("")) {
                strPref.putString("ENABLEDISCOVER", cmmnParser.ENABLEDISCOVER);
            }

            if (cmmnParser.ERRORREPORTING != null && !cmmnParser.ERRORREPORTING.equals(""))
                strPref.putString("ERRORREPORTING", cmmnParser.ERRORREPORTING);

            // These profile text fields are written even when null; SharedPreferences treats
            // putString with a null value as removing the key.
            strPref.putString("Education", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).EDUCATION);
            strPref.putString("Occupationid", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).OCCUPATIONID);
            strPref.putString("Occupation", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).OCCUPATION);
            strPref.putString("Occupation_indetail", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).OCCUPATIONDETAILS);

            if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ORGANISATIONNAME != null)
                strPref.putString("Organization_name", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ORGANISATIONNAME);
            if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ORGANISATIONID != null)
                strPref.putString("Organization_id", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ORGANISATIONID);
            if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).INSTITUTIONID != null)
                strPref.putString("Institiude_id", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).INSTITUTIONID);

            strPref.putLong("Annual_income", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ANNUALINCOME);
            strPref.putInt("Horoscope_available", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).HOROSCOPEAVAILABLE);
            strPref.putString("Education_indetail", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).EDUCATIONDETAILS);
            strPref.putString("Institution_Name", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).INSTITUTIONNAME);
            strPref.putString("Sibling_Details", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).SIBLINGS);
            strPref.putString("FatherOccupation", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).FATHEROCCUPATION);
            strPref.putString("MotherOccupation", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MOTHEROCCUPATION);
            strPref.putString("PP_Status", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).PPSTATUS);
            strPref.putString("Star", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).STAR);
            strPref.putString("Raasi", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).RAASI);
            strPref.putString("PCSscore", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).PCSSCORE);

            // Eating, drinking and smoking habits go through PreferenceStore on
            // "RememberPassword", outside strPref and its final apply().
            new PreferenceStore("RememberPassword").put("Eating", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).EATINGHABIT);
            new PreferenceStore("RememberPassword").put("Drinking", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).DRINKINGHABIT);
            new PreferenceStore("RememberPassword").put("Smoking", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).SMOKINGHABIT);
            strPref.putString("AncestralOrigin", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ANCESTRALORIGIN);
            strPref.putString("AboutFamily", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ABOUTYOURFAMILY);
            // A non-null BAJAJFINSERV value is copied into a static field on HomeScreen rather
            // than into preferences.
            if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).BAJAJFINSERV != null)
                HomeScreen.bajajLoanAmount = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).BAJAJFINSERV;
            if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).WEDDINGPARTNER != null && !cmmnParser.PROFILEIDS.get("PROFILEID").get(0).WEDDINGPARTNER.equals(""))
                strPref.putString("WEDDING_PARTNER_MENU", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).WEDDINGPARTNER);

            if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).AADHARVERIFI != null && !cmmnParser.PROFILEIDS.get("PROFILEID").get(0).AADHARVERIFI.equals(""))
                strPref.putString("Aadhar", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).AADHARVERIFI);

            // confirm_EI_falg holds the parsed CONFIRMEI only when AppState's member type is "F",
            // and 0 for any other type; a non-numeric value throws and ends the method. The key is
            // left alone when CONFIRMEI is null or empty.
            if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CONFIRMEI != null && !cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CONFIRMEI.equals("")) {
                if (AppState.getInstance().getMemberType().equals("F"))
                    strPref.putInt("confirm_EI_falg", Integer.parseInt(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CONFIRMEI));
                else
                    strPref.putInt("confirm_EI_falg", 0);
            }
            if (cmmnParser.PIINFO != null) {
                strPref.putString("PIINFO", cmmnParser.PIINFO);
            }
            // An absent or empty template falls back to the app's mailer_def_temp string, so
            // MAIL_DRAFT holds text after this point.
            if(cmmnParser.SENDMAILTEMPLATE!=null && !cmmnParser.SENDMAILTEMPLATE.equals(""))
                strPref.putString("MAIL_DRAFT", cmmnParser.SENDMAILTEMPLATE);
            else
                strPref.putString("MAIL_DRAFT", BmAppstate.getInstance().getContext().getString(R.string.mailer_def_temp));

            // Maps "1" to 1 and any other non-empty value to 0, so "2" or "true" give 0; null or
            // empty leaves the stored key untouched. NRIPAYMODEFLAG and LISTVIEWSENDINTEREST,
            // stored as LISTVIEWFLAG, follow the same rule.
            if (cmmnParser.ENABLESEGMENT != null && !cmmnParser.ENABLESEGMENT.equals("")) {
                if (cmmnParser.ENABLESEGMENT.equals("1"))
                    strPref.putInt("ENABLESEGMENT", 1);
                else
                    strPref.putInt("ENABLESEGMENT", 0);
            }
            if (cmmnParser.ENABLESEGMENTURL != null && !cmmnParser.ENABLESEGMENTURL.equals(""))
                strPref.putString("ENABLESEGMENTURL", cmmnParser.ENABLESEGMENTURL);

            if (cmmnParser.NRIPAYMODEFLAG != null && !cmmnParser.NRIPAYMODEFLAG.equals("")) {
                if (cmmnParser.NRIPAYMODEFLAG.equals("1"))
                    strPref.putInt("NRIPAYMODEFLAG", 1);
                else
                    strPref.putInt("NRIPAYMODEFLAG", 0);
            }
            if (cmmnParser.LISTVIEWSENDINTEREST != null && !cmmnParser.LISTVIEWSENDINTEREST.equals("")) {
                if (cmmnParser.LISTVIEWSENDINTEREST.equals("1"))
                    strPref.putInt("LISTVIEWFLAG", 1);
                else
                    strPref.putInt("LISTVIEWFLAG", 0);
            }

            // From here on each value is stored only when its parent object and the value itself
            // are present, and the reward fields must also be non-empty.
            if (cmmnParser.TRUSTBADGE != null && cmmnParser.TRUSTBADGE.TRUSTBADGEFLAG != null)
                strPref.putString("TrustBadgeStatus", cmmnParser.TRUSTBADGE.TRUSTBADGEFLAG);

            if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).COUNTRYSELECTED != null)
                strPref.putString("CountrySelected", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).COUNTRYSELECTED);

            if (cmmnParser.TRUSTBADGE != null && cmmnParser.TRUSTBADGE.TRUSTBADGEVERIFIED != null)
                strPref.putString("TrustBadgeVerified", cmmnParser.TRUSTBADGE.TRUSTBADGEVERIFIED);

            if (cmmnParser.ASSISTBANNER != null && cmmnParser.ASSISTBANNER.DASHBOARDASSISTIMG != null)
                strPref.putString("DashboardAssistImg", cmmnParser.ASSISTBANNER.DASHBOARDASSISTIMG);
            if (cmmnParser.ASSISTBANNER != null && cmmnParser.ASSISTBANNER.ASSISTUSERTYPE != null)
                strPref.putString("AssistUserType", cmmnParser.ASSISTBANNER.ASSISTUSERTYPE);
            if (cmmnParser.ASSISTBANNER != null && cmmnParser.ASSISTBANNER.ASSISTEDCONTACTNO != null)
                strPref.putString("AssistContactno", cmmnParser.ASSISTBANNER.ASSISTEDCONTACTNO);

            if (cmmnParser.ENABLEREWARDS != null && !cmmnParser.ENABLEREWARDS.equals(""))
                strPref.putString("EnableRewards", cmmnParser.ENABLEREWARDS);
            if (cmmnParser.REWARDUSERTYPE != null && !cmmnParser.REWARDUSERTYPE.equals(""))
                strPref.putString("RewardUserType", cmmnParser.REWARDUSERTYPE);
            if (cmmnParser.REWARDPOINTS != null && !cmmnParser.REWARDPOINTS.equals(""))
                strPref.putString("RewardPoints", cmmnParser.REWARDPOINTS);

            // Commits every package-named edit from this method at once; an exception earlier
            // skips this line and discards all of them.
            strPref.apply();
        } catch (Exception e) {
        }
    }

    /**
     * Stores location keys of the first PROFILEID entry in "RememberPassword" and makes its
     * MATRIID the global username. An exception is swallowed; GlobalLoginState.username may
     * already be set at that point, while the editor's changes are dropped because apply() is not
     * reached.
     */
    private void setUserCommonDet(MemberProfile cmmnParser) {
        try {
            GlobalLoginState.username = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MATRIID;
            SharedPreferences.Editor editor = BmAppstate.getInstance().getContext().getSharedPreferences("RememberPassword", Context.MODE_PRIVATE).edit();
            // Country, residing-city and creation-time keys are skipped when null or empty; state,
            // city and by-whom keys are skipped only when null, so an empty string is stored for
            // them.
            if (!(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).COUNTRYKEY == null || cmmnParser.PROFILEIDS.get("PROFILEID").get(0).COUNTRYKEY.equals(""))) {
                editor.putString("PI_country_key", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).COUNTRYKEY);
            }
            if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).STATEKEY != null) {
                editor.putString("PI_state_key", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).STATEKEY);
            }
            if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CITYKEY != null) {
                editor.putString("PI_city_key", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CITYKEY);
            }
            if (!(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).RESIDINGCITYKEY == null || cmmnParser.PROFILEIDS.get("PROFILEID").get(0).RESIDINGCITYKEY.equals(""))) {
                editor.putString("PI_Rescity_key", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).RESIDINGCITYKEY);
            }
            if (!(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).TIMECREATED == null || cmmnParser.PROFILEIDS.get("PROFILEID").get(0).TIMECREATED.equals(""))) {
                editor.putString("TIMECREATED", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).TIMECREATED);
            }
            if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).BYWHOM != null) {
                editor.putString("PI_Bywhom_key", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).BYWHOM);
            }

            // check is set to true on every pass that reaches this line.
            editor.putBoolean("check", true);
            // prefillUsername is written only while it is empty, so the first member ID stored
            // stays. The ID comes from AppState, which setUserMemDetAppStatevalue sets, not from
            // the value just placed in GlobalLoginState.
            if (((String) new PreferenceStore().get("prefillUsername", "")).equalsIgnoreCase("")) {
                new PreferenceStore().put("prefillUsername", AppState.getInstance().getMemberMatriID(), 1);
            }
            editor.apply();


        } catch (Exception e) {
        }
    }

    /**
     * Turns the partner-preference string lists into AppState arrays and lists, stores them as
     * "~"-joined text, and builds the search URLs and query builders. One outer try with an empty
     * catch covers it all. A null AGE or HEIGHT, an empty non-null list, or a non-numeric entry
     * outside the marital and mother-tongue blocks ends the method with AppState partly updated
     * and none of the editor's values applied, since apply() comes near the end.
     */
    private void setUserPrefDet(MemberProfile.MemberPreference cmmnParser) {
        try {
            AppState.getInstance().Member_PP_AgeFrom = cmmnParser.AGE.FROM;
            AppState.getInstance().Member_PP_AgeTo = cmmnParser.AGE.TO;

            SharedPreferences.Editor editor = BmAppstate.getInstance().getContext().getSharedPreferences("RememberPassword", Context.MODE_PRIVATE).edit();
            editor.putInt("PPAgeFrom", AppState.getInstance().Member_PP_AgeFrom);
            editor.putInt("PPAgeTo", AppState.getInstance().Member_PP_AgeTo);

            // A present HEIGHT.FROM below 7 is raised to 7, and a missing one becomes 7; a missing
            // HEIGHT.TO becomes 37. For example, FROM "4" with TO "" gives 7 and 37. HEIGHT.TO is
            // not clamped.
            if (cmmnParser.HEIGHT.FROM != null && !cmmnParser.HEIGHT.FROM.equals("")) {
                AppState.getInstance().Member_PP_HeightFrom = Integer.parseInt(cmmnParser.HEIGHT.FROM);
                if (AppState.getInstance().Member_PP_HeightFrom < 7)
                    AppState.getInstance().Member_PP_HeightFrom = 7;
            } else {
                AppState.getInstance().Member_PP_HeightFrom = 7;
            }
            if (cmmnParser.HEIGHT.TO != null && !cmmnParser.HEIGHT.TO.equals(""))
                AppState.getInstance().Member_PP_HeightTo = Integer.parseInt(cmmnParser.HEIGHT.TO);
            else {
                AppState.getInstance().Member_PP_HeightTo = 37;
            }

            editor.putInt("PPHeightFrom", AppState.getInstance().Member_PP_HeightFrom);
            editor.putInt("PPHeightTo", AppState.getInstance().Member_PP_HeightTo);

            StringBuilder temp_marital = new StringBuilder();
            try {
                // Marital statuses become both an int array and "~"-joined text: ["1","2"] gives
                // {1,2} and "1~2". A null list or an empty first entry gives {1} and "1", and so
                // does any parse failure through the inner catch, which replaces whatever was
                // parsed so far.
                if (cmmnParser.MARITALSTATUS != null && !cmmnParser.MARITALSTATUS.get(0).equals("")) {
                    AppState.getInstance().Member_PP_MaritalStatus = new int[cmmnParser.MARITALSTATUS.size()];
                    for (int i = 0; i < cmmnParser.MARITALSTATUS.size(); i++) {
                        AppState.getInstance().Member_PP_MaritalStatus[i] = Integer.parseInt(cmmnParser.MARITALSTATUS.get(i));
                        temp_marital.append(cmmnParser.MARITALSTATUS.get(i));
                        if (i < cmmnParser.MARITALSTATUS.size() - 1)
                            temp_marital.append("~");
                    }
                } else {
                    temp_marital = new StringBuilder("1");
                    AppState.getInstance().Member_PP_MaritalStatus = new int[1];
                    AppState.getInstance().Member_PP_MaritalStatus[0] = 1;
                }
            } catch (Exception e) {
                temp_marital = new StringBuilder("1");
                AppState.getInstance().Member_PP_MaritalStatus = new int[1];
                AppState.getInstance().Member_PP_MaritalStatus[0] = 1;
            }
            editor.putString("PPMaritalStattus", temp_marital.toString());

            // EXCLUDEOCCUPATIONIDS goes to SearchFilters.keywordText as well as to the store; null
            // leaves both as they were.
            if (cmmnParser.EXCLUDEOCCUPATIONIDS != null) {
                SearchFilters.keywordText = cmmnParser.EXCLUDEOCCUPATIONIDS;
                PreferenceStore.getInstance().put("EXCLUDEOCCUPATIONIDS", cmmnParser.EXCLUDEOCCUPATIONIDS, 1);
            }

            // Only the first religion is kept, so ["4","9"] gives 4; a null list or an empty first
            // entry gives 1.
            if (cmmnParser.RELIGION != null && !cmmnParser.RELIGION.get(0).equals("")) {
                AppState.getInstance().Member_PP_Religion = Integer.parseInt(cmmnParser.RELIGION.get(0));
            } else {
                AppState.getInstance().Member_PP_Religion = 1;
            }
            editor.putInt("PPReligion", AppState.getInstance().Member_PP_Religion);

            // Only the first dosham entry is parsed, and a null list keeps the previous value,
            // unlike most fields here, which reset to a default.
            if (cmmnParser.DOSHAM != null) {
                AppState.getInstance().Member_PP_Dosham = Integer.parseInt(cmmnParser.DOSHAM.get(0));
            }
            // Empty physical-status entries are skipped, so ["", "2"] gives [2]; a null list gives
            // [0].
            if (cmmnParser.PHYSICALSTATUS != null) {
                AppState.getInstance().Member_PP_PhysicalStatus = new ArrayList<>();
                for (int i = 0; i < cmmnParser.PHYSICALSTATUS.size(); i++) {
                    if (!cmmnParser.PHYSICALSTATUS.get(i).equals("") && cmmnParser.PHYSICALSTATUS.get(i) != null)
                        AppState.getInstance().Member_PP_PhysicalStatus.add(Integer.parseInt(cmmnParser.PHYSICALSTATUS.get(i)));
                }
            } else {
                AppState.getInstance().Member_PP_PhysicalStatus = new ArrayList<>();
                AppState.getInstance().Member_PP_PhysicalStatus.add(0);
            }
            // The citizenship array has one slot per entry, and empty entries stay 0, so ["5", ""]
            // gives {5, 0}; a null list gives {0}.
            if (cmmnParser.CITIZENSHIP != null) {
                AppState.getInstance().Member_PP_Citizenship = new int[cmmnParser.CITIZENSHIP.size()];
                for (int i = 0; i < cmmnParser.CITIZENSHIP.size(); i++) {
                    if (!cmmnParser.CITIZENSHIP.get(i).equals("") && cmmnParser.CITIZENSHIP.get(i) != null)
                        AppState.getInstance().Member_PP_Citizenship[i] = Integer.parseInt(cmmnParser.CITIZENSHIP.get(i));
                }
            } else {
                AppState.getInstance().Member_PP_Citizenship = new int[1];
                AppState.getInstance().Member_PP_Citizenship[0] = 0;
            }
            // Only LIFESTYLE.EATING is read; a null LIFESTYLE gives {100}.
            if (cmmnParser.LIFESTYLE != null) {
                AppState.getInstance().Member_PP_LifeStyle = new int[cmmnParser.LIFESTYLE.EATING.size()];
                for (int i = 0; i < cmmnParser.LIFESTYLE.EATING.size(); i++) {
                    AppState.getInstance().Member_PP_LifeStyle[i] = Integer.parseInt(cmmnParser.LIFESTYLE.EATING.get(i));
                }
            } else {
                AppState.getInstance().Member_PP_LifeStyle = new int[1];
                AppState.getInstance().Member_PP_LifeStyle[0] = 100;
            }
            AppState.getInstance().Member_PP_MotherTongue = new ArrayList<>();
            // Mother tongues have their own try. A bad entry keeps the values parsed before it and
            // appends 0, so ["3", "x"] gives [3, 0]. A null list or an empty first entry gives
            // [0].
            try {
                if (cmmnParser.MOTHERTONGUE != null && !cmmnParser.MOTHERTONGUE.get(0).equals("")) {
                    for (String s : cmmnParser.MOTHERTONGUE) {
                        AppState.getInstance().Member_PP_MotherTongue.add(Integer.parseInt(s));
                    }
                } else {
                    AppState.getInstance().Member_PP_MotherTongue.add(0);
                }
            } catch (Exception e) {
                AppState.getInstance().Member_PP_MotherTongue.add(0);
            }
            editor.putString("PPMotherTongue", convertListtoString(AppState.getInstance().Member_PP_MotherTongue));

            // Caste, country, education, education ID, state and match occupation follow one
            // pattern: each entry is parsed in order, [0] is used when the list is null or starts
            // with an empty string, and the result is stored "~"-joined. With no inner try, a
            // non-numeric entry ends the whole method.
            AppState.getInstance().Member_PP_Caste = new ArrayList<>();
            if (cmmnParser.CASTE != null && !cmmnParser.CASTE.get(0).equals("")) {
                for (String s : cmmnParser.CASTE) {
                    AppState.getInstance().Member_PP_Caste.add(Integer.parseInt(s));
                }
            } else {
                AppState.getInstance().Member_PP_Caste.add(0);
            }
            editor.putString("PPCaste", convertListtoString(AppState.getInstance().Member_PP_Caste));

            AppState.getInstance().Member_PP_country = new ArrayList<>();
            if (cmmnParser.COUNTRY != null && !cmmnParser.COUNTRY.get(0).equals("")) {
                for (String s : cmmnParser.COUNTRY) {
                    AppState.getInstance().Member_PP_country.add(Integer.parseInt(s));
                }
            } else {
                AppState.getInstance().Member_PP_country.add(0);
            }
            editor.putString("PPCountry", convertListtoString(AppState.getInstance().Member_PP_country));

            AppState.getInstance().Member_PP_education = new ArrayList<>();
            if (cmmnParser.EDUCATION != null && !cmmnParser.EDUCATION.get(0).equals("")) {
                for (String s : cmmnParser.EDUCATION) {
                    AppState.getInstance().Member_PP_education.add(Integer.parseInt(s));
                }
            } else {
                AppState.getInstance().Member_PP_education.add(0);
            }
            editor.putString("PPEducation", convertListtoString(AppState.getInstance().Member_PP_education));

            AppState.getInstance().Member_PP_education_id = new ArrayList<>();
            if (cmmnParser.EDUCATIONID != null && !cmmnParser.EDUCATIONID.get(0).equals("")) {
                for (String s : cmmnParser.EDUCATIONID) {
                    AppState.getInstance().Member_PP_education_id.add(Integer.parseInt(s));
                }
            } else {
                AppState.getInstance().Member_PP_education_id.add(0);
            }
            editor.putString("PPEducationId", convertListtoString(AppState.getInstance().Member_PP_education_id));

            AppState.getInstance().Member_PP_state = new ArrayList<>();
            if (cmmnParser.RESIDINGSTATE != null && !cmmnParser.RESIDINGSTATE.get(0).equals("")) {
                for (String s : cmmnParser.RESIDINGSTATE) {
                    AppState.getInstance().Member_PP_state.add(Integer.parseInt(s));
                }
            } else {
                AppState.getInstance().Member_PP_state.add(0);
            }
            editor.putString("PPState", convertListtoString(AppState.getInstance().Member_PP_state));

            //For Discover
            AppState.getInstance().Discover_Occu_array_pp = new ArrayList<>();

            // Discover occupation IDs follow the same rule, and their joined text is stored under
            // Discover_PP_Occupation_Url.
            if (cmmnParser.MATCHOCCUPATION != null && !cmmnParser.MATCHOCCUPATION.get(0).equals("")) {
                for (String s : cmmnParser.MATCHOCCUPATION) {
                    AppState.getInstance().Discover_Occu_array_pp.add(Integer.parseInt(s));
                }
            } else {
                AppState.getInstance().Discover_Occu_array_pp.add(0);
            }
            editor.putString("Discover_PP_Occupation_Url", convertListtoString(AppState.getInstance().Discover_Occu_array_pp));

            AppState.getInstance().Member_PP_city = new ArrayList<>();
            AppState.getInstance().Discover_loc_array_pp = new ArrayList<>();
            // Residing cities fill two lists from the same entries, integers for Member_PP_city
            // and the original strings for Discover_loc_array_pp, so "07" becomes 7 in one and
            // stays "07" in the other. Discover_PP_City_Url is built from the integer list.
            if (cmmnParser.RESIDINGCITY != null && !cmmnParser.RESIDINGCITY.get(0).equals("")) {
                for (String s : cmmnParser.RESIDINGCITY) {
                    AppState.getInstance().Member_PP_city.add(Integer.parseInt(s));
                    //For Discover
                    AppState.getInstance().Discover_loc_array_pp.add(s);
                }
            } else {
                AppState.getInstance().Member_PP_city.add(0);
                AppState.getInstance().Discover_loc_array_pp.add(Integer.toString(0));
            }
            editor.putString("Discover_PP_City_Url", convertListtoString(AppState.getInstance().Member_PP_city));

            // The partner-preference URL is built from the same preference object.
            // ConstructFeaturedPPUrl and constructNodePPUrl are called with it too, and nothing
            // they return is kept here.
            AppState.getInstance().Member_PP_Url = PartnerPrefResponse.ConstructPPUrl(cmmnParser);
            editor.putString("PPUrl", AppState.getInstance().Member_PP_Url);

            PartnerPrefResponse.ConstructFeaturedPPUrl(cmmnParser);

            PartnerPrefResponse.constructNodePPUrl(cmmnParser);

            //For Matches
            AppState.getInstance().Member_PP_Matching_Url = AppState.getInstance().Member_PP_Url;
            //For NewMatches
            AppState.getInstance().Member_PP_NewMatching_Url = AppState.getInstance().Member_PP_Url;

            // EqualityGiven is stored only when it has non-blank text after trimming.
            if (cmmnParser.EQUALITYGIVEN != null && !cmmnParser.EQUALITYGIVEN.trim().equals("")) {
                editor.putString("EqualityGiven",cmmnParser.EQUALITYGIVEN);
            }

            // Commits every editor value of this method together, so none of them land if an
            // earlier step threw.
            editor.apply();

            // The Matches and NewMatches builders are created and built only after every
            // Member_PP_* field and URL above has been assigned, and they replace any builders
            // from a previous response.
            AppState.getInstance().forMatches = new SearchQueryBuilder("Matches");
            AppState.getInstance().forNewMatches = new SearchQueryBuilder("NewMatches");
            AppState.getInstance().forMatches.buildQuery();
            AppState.getInstance().forNewMatches.buildQuery();

            // The city URL is computed last, kept in AppState and persisted through the shared
            // PreferenceStore instance.
            AppState.getInstance().Member_City_Url = PartnerPrefResponse.ConstructCityUrl(cmmnParser);
            PreferenceStore.getInstance().put("Member_City_Url", AppState.getInstance().Member_City_Url, 1);

        } catch (Exception e) {
        }
    }

    /**
     * Configures the Freshchat SDK for the member and requests its unread count. Custom dimension
     * 3 is sent first on every call; everything else runs only when getFreshchatflag() is 1,
     * inside a try that prints and drops any exception and leaves the steps after the failure
     * undone.
     */
    private void setUserFreshchatDet(MemberProfile cmmnParser) {
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        if (AppState.getInstance().getFreshchatflag() == 1) {
            try {
                String profilecreatedfor = "";
                // Finds the label for MemProfilecreatedfor in the list from Constants.getproflist.
                // If several keys match, the last one wins; with no match the label stays empty
                // and is not sent.
                for (ArrayClass ac : Constants.getproflist(BmAppstate.getInstance().getContext()))
                    if (ac.getKey() == AppState.getInstance().MemProfilecreatedfor)
                        profilecreatedfor = ac.getValue();


                // The SDK is initialised before the user is fetched, named and identified, since
                // those calls all go through the same Freshchat instance.
                FreshchatConfig freshconfig = new FreshchatConfig(Constants.FRESHCHAT_APPID, Constants.FRESHCHAT_APPKEY);
                freshconfig.setTeamMemberInfoVisible(false);
                Freshchat.getInstance(BmAppstate.getInstance().getContext()).init(freshconfig);

                FreshchatUser myuser = Freshchat.getInstance(BmAppstate.getInstance().getContext()).getUser();

                myuser.setFirstName(AppState.getInstance().getMemberName());

                Freshchat.getInstance(BmAppstate.getInstance().getContext()).setUser(myuser);

                // The first identification passes a null restore ID; the receiver below repeats it
                // with the ID once the SDK broadcasts one.
                Freshchat.getInstance(BmAppstate.getInstance().getContext())
                        .identifyUser(AppState.getInstance().getMemberMatriID(), null);
                Map<String, String> props = new HashMap<String, String>();
                // Apptype is the part of PACKAGE_NAME before "matrimony", so "abcmatrimony" gives
                // "abc". Without that text, indexOf returns -1 and substring throws, which the
                // catch swallows, so no properties or notification setup follow.
                props.put("Apptype", Constants.PACKAGE_NAME.substring(0, Constants.PACKAGE_NAME.indexOf("matrimony")));
                props.put("Mem_Gender", AppState.getInstance().getMemberGender());
                props.put("Domain", MEM_DOMAIN);
                props.put("Paid_Status", AppState.getInstance().getMemberType());

                // Expiry_Date is sent only for paid type "P" with a non-empty expiry date. Age,
                // religion, country, state, profile-created-for and city are each sent only when
                // set, meaning positive or non-empty.
                if (AppState.getInstance().getMemberType().equalsIgnoreCase("P") && (AppState.getInstance().getExpireDate() != null) && !AppState.getInstance().getExpireDate().equalsIgnoreCase(""))
                    props.put("Expiry_Date", AppState.getInstance().getExpireDate());
                props.put("Number_Of_Payments", String.valueOf(AppState.getInstance().NUMBEROFPAYMENTS));
                if (AppState.getInstance().Mem_Age > 0)
                    props.put("Mem_Age", String.valueOf(AppState.getInstance().Mem_Age));
                if (!Mem_Religion.equalsIgnoreCase("")) props.put("Mem_Religion", String.valueOf(Mem_Religion));
                if (!AppState.getInstance().Mem_Country.equalsIgnoreCase(""))
                    props.put("Mem_Country", String.valueOf(AppState.getInstance().Mem_Country));
                if (!Mem_State.equalsIgnoreCase("")) props.put("Mem_State", String.valueOf(Mem_State));
                if (!profilecreatedfor.equalsIgnoreCase("") && AppState.getInstance().MemProfilecreatedfor != 0)
                    props.put("Mem_Profilecreatedfor", profilecreatedfor);
                if (!AppState.getInstance().Mem_City.equalsIgnoreCase(""))
                    props.put("Mem_City", AppState.getInstance().Mem_City);
                if (cmmnParser.MEMBERSTATS.PHOTOAVAILABLE != null && !cmmnParser.MEMBERSTATS.PHOTOAVAILABLE.equalsIgnoreCase(""))
                    props.put("Mem_Photoavailable", cmmnParser.MEMBERSTATS.PHOTOAVAILABLE);
                // Horoscope is sent as "Y" for any non-zero HOROSCOPEAVAILABLE and "N" for 0;
                // annual income is sent only when positive.
                if (!(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).HOROSCOPEAVAILABLE == 0))
                    props.put("Mem_Horoavailable", "Y");
                else
                    props.put("Mem_Horoavailable", "N");

                if (!(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ANNUALINCOME <= 0))
                    props.put("Mem_Annualincome", String.valueOf(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ANNUALINCOME));
                if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).TIMECREATED != null && !cmmnParser.PROFILEIDS.get("PROFILEID").get(0).TIMECREATED.equalsIgnoreCase(""))
                    props.put("Mem_ProfcreatedOn", String.valueOf(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).TIMECREATED));

                Freshchat.getInstance(BmAppstate.getInstance().getContext()).setUserProperties(props);
                IntentFilter inFilter = new IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated");

                // Handles the restore-ID broadcast once: it identifies the user again with the new
                // ID and then unregisters itself, so each call of this method registers one
                // receiver that acts at most once.
                BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Triggered when Freshchat generates a restore id
                        FreshchatUser user = Freshchat.getInstance(BmAppstate.getInstance().getContext()).getUser();
                        String restoreId = user.getRestoreId();
                        Freshchat.getInstance(BmAppstate.getInstance().getContext())
                                .identifyUser(AppState.getInstance().getMemberMatriID(), restoreId); //identifyUser call again
                        LocalBroadcastManager.getInstance(BmAppstate.getInstance().getContext()).unregisterReceiver(this);
                    }
                };


                // Registered through LocalBroadcastManager, so only broadcasts sent inside this
                // app process reach it.
                LocalBroadcastManager.getInstance(BmAppstate.getInstance().getContext()).registerReceiver(myBroadcastReceiver, inFilter);

                int icon = R.drawable.launcher_color_44;
                int largeIcon = R.drawable.ic_launcher;//your app icon
                // On KITKAT_WATCH and later, the notification drawables replace the launcher ones.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
                    icon = R.drawable.notification_logo;
                    largeIcon = R.drawable.notification;
                }
                FreshchatNotificationConfig notificationConfig = new FreshchatNotificationConfig()
                        .setNotificationSoundEnabled(true)
                        .setSmallIcon(icon)
                        .setLargeIcon(largeIcon)
                        .launchActivityOnFinish(HomeScreen.class.getName())
                        .setPriority(1);
                Freshchat.getInstance(BmAppstate.getInstance().getContext()).setNotificationConfig(notificationConfig);


                // A push token is fetched only when none is held. A failed fetch stores "" so that
                // the next call tries again, and only a non-empty token is passed to Freshchat.
                // getToken waits for its result, so this step blocks the thread that runs it.
                if (AppState.getInstance().freshchatRegId == null || AppState.getInstance().freshchatRegId.equals(""))
                    try {
                        String refreshedToken = FirebaseInstanceId.getInstance().getToken(Constants.FRESHCHAT_PROJECT_ID, "FCM");
                        AppState.getInstance().freshchatRegId = refreshedToken;
                    } catch (Exception e) {
                        AppState.getInstance().freshchatRegId = "";
                        e.printStackTrace();
                    }

                if (AppState.getInstance().freshchatRegId != null && !AppState.getInstance().freshchatRegId.equals("")) {
                    Freshchat.getInstance(BmAppstate.getInstance().getContext()).setPushRegistrationToken(AppState.getInstance().freshchatRegId);
                }

                // The unread count arrives later through the callback; the status is ignored, and
                // the number is written to TOTALCNTFRESHCHAT whatever it is.
                Freshchat.getInstance(BmAppstate.getInstance().getContext()).getUnreadCountAsync(new UnreadCountCallback() {

                    @Override
                    public void onResult(FreshchatCallbackStatus status, final int i) {
                        AppState.getInstance().TOTALCNTFRESHCHAT = i;
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Copies payment promotion fields into AppState. Strings are copied only when non-null and
     * numbers only when non-zero, so an absent field keeps the value from an earlier response;
     * FREEMEMPROMOCHECK and ELITEPROMOENABLE are copied on every run. An exception is swallowed
     * and leaves the rest uncopied.
     */
    private void LeftMenuoffr(MemberProfile.PaymentOffer cmmnParser) {
        try {
            if (cmmnParser.PAYMENTPROMOTYPE != 0)
                AppState.getInstance().PAYMENTPROMOTYPE = cmmnParser.PAYMENTPROMOTYPE;

            if (cmmnParser.PAYMENTPROMOCONTENT != null)
                AppState.getInstance().PAYMENTPROMOCONTENT = cmmnParser.PAYMENTPROMOCONTENT;
            if (cmmnParser.PAYMENTPROMOCONTENT1 != null)
                AppState.getInstance().PAYMENTPROMOCONTENT1 = cmmnParser.PAYMENTPROMOCONTENT1;
            if (cmmnParser.PAYMENTPROMOCONTENT2 != null)
                AppState.getInstance().PAYMENTPROMOCONTENT2 = cmmnParser.PAYMENTPROMOCONTENT2;
            if (cmmnParser.PAYMENTBUTTONLABEL != null)
                AppState.getInstance().PAYMENTBUTTONLABEL = cmmnParser.PAYMENTBUTTONLABEL;
            if (cmmnParser.PAYMENTMILLISECONDS != 0)
                AppState.getInstance().STPMILLISECOND = cmmnParser.PAYMENTMILLISECONDS;
            if (cmmnParser.PAYMENTPROMOIMG != null)
                AppState.getInstance().PAYMENTPROMOIMG = cmmnParser.PAYMENTPROMOIMG;
            // inAppURL is taken only when Failure_flag is not 1. setUserMemDetAppStatevalue sets
            // that flag from the same offer, so the order of the two steps decides which flag
            // value applies.
            if (cmmnParser.PAYMENTINAPPURL != null && AppState.getInstance().Failure_flag != 1)
                AppState.getInstance().inAppURL = cmmnParser.PAYMENTINAPPURL;

            if (cmmnParser.MEMPACKAGEICON != null)
                AppState.getInstance().MEMPACKAGEICON = cmmnParser.MEMPACKAGEICON;
            if (cmmnParser.MEMPACKAGEHEADING != null)
                AppState.getInstance().MEMPACKAGEHEADING = cmmnParser.MEMPACKAGEHEADING;
            if (cmmnParser.MEMPACKAGEOFFER != null)
                AppState.getInstance().MEMPACKAGEOFFER = cmmnParser.MEMPACKAGEOFFER;
            if (cmmnParser.MEMPAYMENTTEXTCOLOR != null)
                AppState.getInstance().MEMPAYMENTTEXTCOLOR = cmmnParser.MEMPAYMENTTEXTCOLOR;
            if (cmmnParser.MEMPAYMENTBGCOLOR != null)
                AppState.getInstance().MEMPAYMENTBGCOLOR = cmmnParser.MEMPAYMENTBGCOLOR;

            if (cmmnParser.PAYMENTMATCHESPROMO != null)
                AppState.getInstance().paymentmatchespromo = cmmnParser.PAYMENTMATCHESPROMO;

            if (cmmnParser.PAYMENTMATCHESPROMOCARD != null)
                AppState.getInstance().paymentmatchespromocard = cmmnParser.PAYMENTMATCHESPROMOCARD;

            if (cmmnParser.WVMPPAIDBANNER != null)
                AppState.getInstance().WVMPPAIDBANNER = cmmnParser.WVMPPAIDBANNER;

            if (cmmnParser.PAYMENTMINIIMG != null)
                AppState.getInstance().PAYMENTMINIIMG = cmmnParser.PAYMENTMINIIMG;

            AppState.getInstance().FREEMEMPROMOCHECK = cmmnParser.FREEMEMPROMOCHECK;

            if (cmmnParser.PROMOLANDING != null)
                AppState.getInstance().PROMOLANDING = cmmnParser.PROMOLANDING;
            AppState.getInstance().ELITEPROMOENABLE = cmmnParser.ELITEPROMOENABLE;
            if (cmmnParser.WVMPPROMOLANDING != null)
                AppState.getInstance().WVMPPROMOLANDING = cmmnParser.WVMPPROMOLANDING;


            if (cmmnParser.PRODUCTID != 0)
                AppState.getInstance().PRODUCTID = cmmnParser.PRODUCTID;

            // Both add-on blocks copy name, ID, duration, rate and display rate in the same way,
            // skipping nulls, zeros and an empty display rate.
            if (cmmnParser.ADDON != null) {
                if (cmmnParser.ADDON.PKGNAME != null) {
                    AppState.getInstance().ADDON_PKGNAME = cmmnParser.ADDON.PKGNAME;
                }
                if (cmmnParser.ADDON.PKGID != 0) {
                    AppState.getInstance().ADDON_PKGID = cmmnParser.ADDON.PKGID;
                }
                if (cmmnParser.ADDON.PKGDURATION != 0) {
                    AppState.getInstance().ADDON_PKGDURATION = cmmnParser.ADDON.PKGDURATION;
                }
                if (cmmnParser.ADDON.PKGRATE != 0) {
                    AppState.getInstance().ADDON_PKGRATE = cmmnParser.ADDON.PKGRATE;
                }
                if (cmmnParser.ADDON.PKGRATEDISPLAY != null && !cmmnParser.ADDON.PKGRATEDISPLAY.equalsIgnoreCase("")) {
                    AppState.getInstance().ADDON_PKGRATEDISPLAY = cmmnParser.ADDON.PKGRATEDISPLAY;
                }
            }
            if (cmmnParser.WVMPADDON != null) {
                if (cmmnParser.WVMPADDON.PKGNAME != null) {
                    AppState.getInstance().WVMPADDON_PKGNAME = cmmnParser.WVMPADDON.PKGNAME;
                }
                if (cmmnParser.WVMPADDON.PKGID != 0) {
                    AppState.getInstance().WVMPADDON_PKGID = cmmnParser.WVMPADDON.PKGID;
                }
                if (cmmnParser.WVMPADDON.PKGDURATION != 0) {
                    AppState.getInstance().WVMPADDON_PKGDURATION = cmmnParser.WVMPADDON.PKGDURATION;
                }
                if (cmmnParser.WVMPADDON.PKGRATE != 0) {
                    AppState.getInstance().WVMPADDON_PKGRATE = cmmnParser.WVMPADDON.PKGRATE;
                }
                if (cmmnParser.WVMPADDON.PKGRATEDISPLAY != null && !cmmnParser.WVMPADDON.PKGRATEDISPLAY.equalsIgnoreCase("")) {
                    AppState.getInstance().WVMPADDON_PKGRATEDISPLAY = cmmnParser.WVMPADDON.PKGRATEDISPLAY;
                }
            }
            if (cmmnParser.PAYMENTEXPIRYBANNER != null)
                AppState.getInstance().PAYMENTEXPIRYBANNER = cmmnParser.PAYMENTEXPIRYBANNER;

            if (cmmnParser.RENEWALCONTENT1 != null)
                AppState.getInstance().RENEWALCONTENT1 = cmmnParser.RENEWALCONTENT1;
            if (cmmnParser.RENEWALCONTENT2 != null)
                AppState.getInstance().RENEWALCONTENT2 = cmmnParser.RENEWALCONTENT2;

            // The menu keys are removed first and written back only when present, so, unlike the
            // AppState fields above, a field missing from this response clears the stored one; a
            // PAYMENTPROMOTYPE of 0 likewise leaves MENU_PKG_PROMOTYPE removed.
            new PreferenceStore().remove("MENU_PKG_OFFER");
            new PreferenceStore().remove("MENU_PKG_HEADING");
            new PreferenceStore().remove("MENU_PKG_TXTCOLOR");
            new PreferenceStore().remove("MENU_PKG_BGCOLOR");
            new PreferenceStore().remove("MENU_PKG_PROMOTYPE");
            if (cmmnParser.PACKAGEOFFER != null)
                new PreferenceStore().put("MENU_PKG_OFFER", cmmnParser.PACKAGEOFFER);
            if (cmmnParser.PACKAGEHEADING != null)
                new PreferenceStore().put("MENU_PKG_HEADING", cmmnParser.PACKAGEHEADING);
            if (cmmnParser.PAYMENTTEXTCOLOR != null)
                new PreferenceStore().put("MENU_PKG_TXTCOLOR", cmmnParser.PAYMENTTEXTCOLOR);
            if (cmmnParser.PAYMENTBGCOLOR != null)
                new PreferenceStore().put("MENU_PKG_BGCOLOR", cmmnParser.PAYMENTBGCOLOR);
            if (cmmnParser.PAYMENTPROMOTYPE != 0)
                new PreferenceStore().put("MENU_PKG_PROMOTYPE", cmmnParser.PAYMENTPROMOTYPE);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the two offer texts from the discount. The flat rate is handled first, and a positive
     * percentage then overwrites both texts, so the percentage wins when both are set. A FLATFLAG
     * other than 0 or 1 leaves the plain number, such as "500" or "20%", in offervalue and an
     * empty offervaluepromo; with neither discount positive, both are empty.
     */
    private void LoadOffer(MemberProfile.MaxPackageOffer maxpckgoffr) {
        try {
            String offervalue = "";
            String offervaluepromo = "";

            if (maxpckgoffr.DISCOUNTFLATRATE > 0) {
                offervalue = maxpckgoffr.DISCOUNTFLATRATE + "";
                String currencySym = "";
                // The currency code gets a trailing dot when it reads "RS" in any letter case, so
                // "Rs" becomes "Rs.".
                if (maxpckgoffr.PACKAGECURRENCY != null && !maxpckgoffr.PACKAGECURRENCY.equals("")) {
                    currencySym = maxpckgoffr.PACKAGECURRENCY;
                    if (currencySym.toUpperCase().equals("RS"))
                        currencySym += ".";
                }
                // Rate 500 with currency "Rs" and FLATFLAG 0 gives "Upto Rs. 500 off for mobile
                // users." and "Upto Rs.500 off", with no space in the short text; FLATFLAG 1 gives
                // "Special Rs. 500 off for mobile users." and "Flat Rs. 500 OFF. UPGRADE NOW".
                if (maxpckgoffr.FLATFLAG == 0) {
                    offervalue = "Upto " + currencySym + " " + offervalue + " off for mobile users.";
                    offervaluepromo = "Upto " + currencySym + maxpckgoffr.DISCOUNTFLATRATE + " off";
                } else if (maxpckgoffr.FLATFLAG == 1) {
                    offervalue = "Special " + currencySym + " " + offervalue + " off for mobile users.";
                    offervaluepromo = "Flat " + currencySym + " " + maxpckgoffr.DISCOUNTFLATRATE + " OFF. UPGRADE NOW";
                }

            }
            // 20 percent with FLATFLAG 0 gives "Upto 20% off for mobile users." and "Upto 20%
            // off"; FLATFLAG 1 gives "Special 20% off for mobile users." and "Flat 20% OFF.
            // UPGRADE NOW".
            if (maxpckgoffr.DISCOUNTPERCENTAGE > 0) {
                offervalue = maxpckgoffr.DISCOUNTPERCENTAGE + "%";
                if (maxpckgoffr.FLATFLAG == 0) {
                    offervalue = "Upto " + offervalue + " off for mobile users.";
                    offervaluepromo = "Upto " + maxpckgoffr.DISCOUNTPERCENTAGE + "% off";
                } else if (maxpckgoffr.FLATFLAG == 1) {
                    offervalue = "Special " + offervalue + " off for mobile users.";
                    offervaluepromo = "Flat " + maxpckgoffr.DISCOUNTPERCENTAGE + "% OFF. UPGRADE NOW";
                }
            }

            new PreferenceStore().put("offervalue", offervalue);
            new PreferenceStore().put("offervaluepromo", offervaluepromo);
            AppState.getInstance().StoredOffer = offervalue;
            AppState.getInstance().StoredOfferPromo = offervaluepromo;
        } catch (Exception e) {
        }
    }

    /**
     * Replaces Basiclist with the filtered profiles from the login response and hands it to
     * AppState as list 0. check_matriId is not cleared here, so IDs from earlier loads stay and
     * new ones are appended. There is no try/catch, so a profile with a null PHONEVERIFIED throws
     * out to the caller.
     */
    private void LoadSearchResults(MemberProfile.SearchResultMap searchRes,Context mContext) {
        AppState.getInstance().Basiclist = new ArrayList<>();

        for (int k = 0; k < searchRes.get("PROFILE").size(); k++) {
            ProfileSummary item = searchRes.get("PROFILE").get(k);
            // A profile is kept only if it is not already in the list (by equals), is
            // phone-verified "Y" and has PROFILESTATUS 0, 3 or 6. Its BasicDetails is built before
            // it is added.
            if (!AppState.getInstance().Basiclist.contains(item)) {
                if (item.PHONEVERIFIED.equals("Y")) {
                    int profStatus = item.PROFILESTATUS;
                    if (profStatus == 0 || profStatus == 3 || profStatus == 6) {
                        item.BasicDetails = SearchResultBasicView.SearchBasicView(searchRes.get("PROFILE").get(k), mContext);
                        AppState.getInstance().Basiclist.add(searchRes.get("PROFILE").get(k));
                        AppState.getInstance().check_matriId.add(item.MATRIID);
                    }
                }
            }

            // The three flags are read on every pass but matter only when k is 3. With first and
            // second false, third true and at least three profiles kept, the fourth response
            // profile is also inserted at index 3, even if it was already added above.
            boolean bool_first = (boolean) new PreferenceStore().get("first", true);
            boolean bool_second = (boolean) new PreferenceStore().get("second", true);
            boolean bool_third = (boolean) new PreferenceStore().get("third", true);
            if (k == 3 && bool_first == false && bool_second == false && bool_third == true && AppState.getInstance().Basiclist.size() >= 3) {
                AppState.getInstance().Basiclist.add(3, item);

            }
        }

        // ST_LIMIT is the final list size, including any extra insertion, and is passed along with
        // the list and IDs.
        AppState.getInstance().ST_LIMIT = AppState.getInstance().Basiclist.size();
        AppState.getInstance().setProfileArrayList(0,AppState.getInstance().Basiclist,AppState.getInstance().check_matriId,AppState.getInstance().ST_LIMIT);
        AppState.getInstance().SEARCH_PAGE_REQ_TYPE = 1017;

    }

    /**
     * Joins integers with "~" and no trailing separator: [4, 9, 12] gives "4~9~12", while an empty
     * list or null gives "". A null element is written as "null".
     */
    private String convertListtoString(ArrayList<Integer> array_list) {
        StringBuilder tempStr = new StringBuilder();
        int i = 0;
        if (array_list == null) {
            return tempStr.toString();
        }
        for (Integer str : array_list) {
            tempStr.append(String.valueOf(str));
            if (i < array_list.size() - 1)
                tempStr.append("~");
            i++;
        }
        return tempStr.toString();
    }


    /**
     * Writes a subset of the fields written by setUserCommomLoginDet: login time and email through
     * PreferenceStore, Discover_PP_Star_Url to "RememberPassword", profile fields to the
     * package-named file, and Member_age after the apply(). It has no try/catch, so an exception
     * such as a null MEMBERSTATS reaches the caller and drops the unapplied edits.
     */
    public void setUserMemDet(MemberProfile cmmnParser) {

        Date curDate = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());
        String date_string = format.format(curDate);

        new PreferenceStore().put(new String[]{
                        "User_login_time",
                        "Member_Email"},
                new String[]{
                        date_string, cmmnParser.MEMBEREMAIL}, 1);
        new PreferenceStore("RememberPassword").store("Discover_PP_Star_Url", AppState.getInstance().Discover_PP_Star_Url, 1);

        SharedPreferences OnlineStoragePrefs_new = BmAppstate.getInstance().getContext().getSharedPreferences(BmAppstate.getInstance().getContext().getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor strPref = OnlineStoragePrefs_new.edit();
        strPref.putString("Photo_available", cmmnParser.MEMBERSTATS.PHOTOAVAILABLE);

        if (Constants.APPVERSIONCODE < cmmnParser.VERSIONDET.VERSIONNO) {
            strPref.putBoolean("UPGRADE", true);
        } else {
            strPref.putBoolean("UPGRADE", false);
        }

        strPref.putInt("LASTLOGINDATE", AppState.getInstance().lastlogin);
        strPref.putInt("LASTLOGINDATE", AppState.getInstance().lastlogin);
        // Unlike in setUserCommomLoginDet, the photo flags go through strPref into the
        // package-named file.
        if (cmmnParser.MEMBERSTATSPHOTO != null) {
            if (cmmnParser.MEMBERSTATSPHOTO.PHOTOAVAILABLE != null)
                strPref.putString("Mem_Photo_available", cmmnParser.MEMBERSTATSPHOTO.PHOTOAVAILABLE);
            if (cmmnParser.MEMBERSTATSPHOTO.PHOTOPROTECTED != null)
                strPref.putString("Mem_Photo_protected", cmmnParser.MEMBERSTATSPHOTO.PHOTOPROTECTED);
        }
        strPref.putInt("PMONECLICK", cmmnParser.PMONECLICK);
        strPref.putInt("MAILTOMESSAGE", cmmnParser.MAILTOMESSAGE);
        strPref.putInt("INTERMEDIATE_MOBILE_VERIFY", cmmnParser.MOBILENOCONFIRMFLAG);
        strPref.putInt("SegmentPromo", cmmnParser.SEGMENTPROMO);
        if (cmmnParser.SEGMENTPROMOURL != null && !cmmnParser.SEGMENTPROMOURL.equals(""))
            strPref.putString("SegmentPromoUrl", cmmnParser.SEGMENTPROMOURL);

        if (cmmnParser.SEGMENTVPURL != null && !cmmnParser.SEGMENTVPURL.equals(""))
            strPref.putString("SegmentVPUrl", cmmnParser.SEGMENTVPURL);

        if (cmmnParser.SEGMENTBGCOLOR != null && !cmmnParser.SEGMENTBGCOLOR.equals(""))
            strPref.putString("SegmentBGcolor", cmmnParser.SEGMENTBGCOLOR);

        strPref.putInt("SegmentValue", cmmnParser.SEGMENTVALUE);
        if (cmmnParser.PAYMENTOFFER != null)
            strPref.putInt("RenewalPhase", cmmnParser.PAYMENTOFFER.RENEWALPHASE);
        // PACKAGEVALUE must be non-empty here, while setUserCommomLoginDet also stores an empty
        // one.
        if (cmmnParser.PAYMENTOFFER != null && cmmnParser.PAYMENTOFFER.PACKAGEVALUE != null && !cmmnParser.PAYMENTOFFER.PACKAGEVALUE.equals(""))
            strPref.putString("Segment_OFFERVALUE", cmmnParser.PAYMENTOFFER.PACKAGEVALUE);


        if (cmmnParser.PHONNO != null && cmmnParser.PHONNO.PAIDHELPLINE != null && !cmmnParser.PHONNO.PAIDHELPLINE.equalsIgnoreCase(""))
            AppState.getInstance().PAIDHELPLINE = cmmnParser.PHONNO.PAIDHELPLINE;

        if (cmmnParser.PHONNO != null && cmmnParser.PHONNO.PAIDHELPLINEIMG != null && !cmmnParser.PHONNO.PAIDHELPLINEIMG.equalsIgnoreCase(""))
            AppState.getInstance().PAIDHELPLINEIMG = cmmnParser.PHONNO.PAIDHELPLINEIMG;

        if (cmmnParser.ENABLEDISCOVER != null && !cmmnParser.ENABLEDISCOVER.equals("")) {
            strPref.putString("ENABLEDISCOVER", cmmnParser.ENABLEDISCOVER);
        }

        if (cmmnParser.ERRORREPORTING != null && !cmmnParser.ERRORREPORTING.equals(""))
            strPref.putString("ERRORREPORTING", cmmnParser.ERRORREPORTING);

        strPref.putString("Education", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).EDUCATION);
        strPref.putString("Occupationid", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).OCCUPATIONID);
        strPref.putString("Occupation", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).OCCUPATION);
        strPref.putString("Occupation_indetail", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).OCCUPATIONDETAILS);

        if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ORGANISATIONNAME != null)
            strPref.putString("Organization_name", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ORGANISATIONNAME);
        if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ORGANISATIONID != null)
            strPref.putString("Organization_id", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ORGANISATIONID);
        if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).INSTITUTIONID != null)
            strPref.putString("Institiude_id", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).INSTITUTIONID);

        strPref.putLong("Annual_income", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ANNUALINCOME);
        strPref.putInt("Horoscope_available", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).HOROSCOPEAVAILABLE);
        strPref.putString("Education_indetail", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).EDUCATIONDETAILS);
        strPref.putString("Institution_Name", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).INSTITUTIONNAME);
        strPref.putString("Sibling_Details", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).SIBLINGS);
        strPref.putString("FatherOccupation", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).FATHEROCCUPATION);
        strPref.putString("MotherOccupation", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MOTHEROCCUPATION);
        strPref.putString("PP_Status", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).PPSTATUS);
        strPref.putString("Star", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).STAR);
        strPref.putString("Raasi", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).RAASI);

        if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).BAJAJFINSERV != null)
            HomeScreen.bajajLoanAmount = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).BAJAJFINSERV;
        // Here the member-type check goes through UiHelper.isMemberType, and a non-numeric
        // CONFIRMEI throws to the caller.
        if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CONFIRMEI != null && !cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CONFIRMEI.equals("")) {
            if (UiHelper.isMemberType("F"))
                strPref.putInt("confirm_EI_falg", Integer.parseInt(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CONFIRMEI));
            else
                strPref.putInt("confirm_EI_falg", 0);
        }
        strPref.apply();
        // Member_age is stored after apply() through PreferenceStore, so it is not part of the
        // editor batch.
        new PreferenceStore("RememberPassword").store("Member_age", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).AGE, 1);
    }

    /**
     * Fills AppState and a few static fields with member identity, flags and promotion data. Other
     * steps depend on what it sets: LASTLOGINDATE, Discover_PP_Star_Url, Failure_flag,
     * SEARCH_TOTAL_CNT and the three Freshchat member fields. There is no try/catch, so a
     * non-numeric MOTHERTONGUE or GTRACKFLAG throws to the caller and leaves the fields after it
     * unset.
     */
    public void setUserMemDetAppStatevalue(MemberProfile cmmnParser) {
        // The CBS timing block runs only for CBSSTATUS 2 or 5 and turns a "millis,date text" pair
        // into currentTime. Unless login_time() gives exactly ",", that text is replaced by
        // SERVERTIME and its converted form, or by the device time. For example, SERVERTIME
        // "12345" makes the pair "12345,<converted>" and currentTime 12345.
        if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CBSSTATUS == 2 || cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CBSSTATUS == 5) {
            long currentTime = 0;
            String timeDiff = String.valueOf(AppState.getInstance().login_time());

            if (!timeDiff.equals(",")) {

                if (cmmnParser.SERVERTIME != null && cmmnParser.SERVERTIME.length() > 0) {
                    String get_servertime = cmmnParser.SERVERTIME;
                    String convert_date = Config.getInstance().ServerTimeFormat(get_servertime);
                    timeDiff = UiHelper.concatThreeStrings(get_servertime, ",", convert_date);
                } else {
                    // Without SERVERTIME, the device time is formatted and parsed back as in
                    // setUserProcessDet; a parse failure keeps the login_time() text.
                    Calendar cal = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd:MMMM:yyyy HH:mm:ss a", Locale.getDefault());
                    String strDate = sdf.format(cal.getTime());

                    SimpleDateFormat curFormater = new SimpleDateFormat("dd:MMMM:yyyy HH:mm:ss a", Locale.getDefault());
                    Date dateObj = null;
                    try {
                        dateObj = curFormater.parse(strDate);
                        long d = dateObj.getTime();
                        String Time = String.valueOf(d);
                        timeDiff = Time + "," + strDate;
                    } catch (Exception e) {
                    }
                }
            }
            String[] current_ = timeDiff.split(",");  // [0] = time in milliseconds, [1] = date string
            currentTime = Long.valueOf(current_[0]);

            // Status 2 updates the promo display time only when getCbsPromoDisp() is 0. Status 5
            // first loads cbstimerflag into CBSPAGEDISP, with 10000000 as the default, and updates
            // only when that value is 0 or equal to the default.
            if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CBSSTATUS == 2 && AppState.getInstance().getCbsPromoDisp() == 0) {
                AppState.getInstance().updateCbsPromoDisp(currentTime);
            } else if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CBSSTATUS == 5) {
                AppState.getInstance().CBSPAGEDISP = (Long) new PreferenceStore().get("cbstimerflag", (long) 10000000);
                if (AppState.getInstance().CBSPAGEDISP == 0 || AppState.getInstance().CBSPAGEDISP == 10000000)
                    AppState.getInstance().updateCbsPromoDisp(currentTime);

            }
            AppState.getInstance().CBSSTATUS = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CBSSTATUS;
            AppState.getInstance().CBSPOPUPTIMEDIFF = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CBSPOPUPTIMEDIFF;
        }
        AppState.getInstance().update_content = cmmnParser.VERSIONDET.CONTENT;
        AppState.getInstance().setMemberMatriID(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MATRIID);
        AppState.getInstance().Discover_PP_Star_Url = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).STARPREF;
        AppState.getInstance().Phone_ProtectedStr = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).PHONEPROTECTED;
        AppState.getInstance().setMemberName(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MEMNAME);


        // setMemberType is called again below with MEMBERTYPE, and that later call runs last.
        AppState.getInstance().setMemberType(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MEMTYPE);
        // nextpaid is written only while empty, so it keeps the member type from the first login
        // that stored it.
        if (new PreferenceStore("RememberPassword").fetch("nextpaid", "").equals(""))
            new PreferenceStore("RememberPassword").store("nextpaid", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MEMTYPE, 1);
        // MOTHERTONGUE is parsed with no fallback, so a non-numeric value throws here.
        AppState.getInstance().setMOTHERTONGUE(Integer.parseInt(cmmnParser.MOTHERTONGUE));

        AppState.getInstance().MOTHERTONGUEMAPPING = new ArrayList<>();
        // The mapping list is rebuilt empty and filled only when the source list is non-empty and
        // its first entry is non-empty.
        if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MOTHERTONGUEMAPPING != null && cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MOTHERTONGUEMAPPING.size() > 0 && !cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MOTHERTONGUEMAPPING.get(0).equals(""))
            for (String s : cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MOTHERTONGUEMAPPING)
                AppState.getInstance().MOTHERTONGUEMAPPING.add(s);


        AppState.getInstance().setMemberProfileCompleteness(cmmnParser.PROFILECOMPVAL);

        AppState.getInstance().lastlogin = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).LASTLOGIN;


        AppState.getInstance().setNotificationflag(cmmnParser.INAPPNOTIFICATIONFLAG);

        AppState.getInstance().setMutualMatchTabflag(cmmnParser.MUTUALMATCHTAB);

        AppState.getInstance().setTrackingDet(cmmnParser.NTRACKURL, cmmnParser.NTRACKTYPE);
        AppState.getInstance().setMemberProfilecreatedfor(cmmnParser.PROFILECREATEDFOR);
        // Member details used for the Freshchat user properties
        MEM_DOMAIN = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).DOMAIN;
        // These values replace the "" defaults of the fields at the top and may be null when the
        // profile lacks them.
        AppState.getInstance().Mem_Age = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).AGE;
        Mem_Religion = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).RELIGION;
        AppState.getInstance().Mem_Country = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).COUNTRYSELECTED;
        Mem_State = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).RESIDINGSTATE;
        AppState.getInstance().Mem_City = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CITY;
        // Tracking details are set only when both GMTRACKURL and GTRACKFLAG are present, and
        // GTRACKFLAG must then be numeric.
        if (cmmnParser.GMTRACKURL != null && cmmnParser.GTRACKFLAG != null) {
            AppState.getInstance().set_gamoogaTracking_Det(cmmnParser.GMTRACKURL, Integer.parseInt(cmmnParser.GTRACKFLAG));
        }
        if (cmmnParser.GSTCONTENT != null && !cmmnParser.GSTCONTENT.equals(""))
            PaymentConfig.gstContent = cmmnParser.GSTCONTENT;
        if (cmmnParser.DETECTFACE != 0)
            AppState.getInstance().setDetectFaceFlag(cmmnParser.DETECTFACE);
        if (cmmnParser.GAMOOGAURL != null)
            AppState.getInstance().setgamoogaurl(cmmnParser.GAMOOGAURL);
        if (cmmnParser.GAMOOGACDNURL != null)
            AppState.getInstance().setgamoogacdnurl(cmmnParser.GAMOOGACDNURL);

        AppState.getInstance().Mem_Caste = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CASTE;
        new PreferenceStore("RememberPassword").store("PROF_HT", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).HEIGHT, 1);
        AppState.getInstance().setMemberTokenID(cmmnParser.TOKENID);
        AppState.getInstance().setMemberGender(cmmnParser.GENDER);
        AppState.getInstance().setMemberType(cmmnParser.MEMBERTYPE);
        AppState.getInstance().Caste = cmmnParser.CASTE;
        AppState.getInstance().setExpireDate(cmmnParser.EXPIRYDATE);
        AppState.getInstance().setPhotoDomain(cmmnParser.MEMBERSTATS.PHOTODOMAIN);
        AppState.getInstance().SetMemberStats(cmmnParser.MEMBERSTATS);
        AppState.getInstance().SetMemberEmail(cmmnParser.MEMBEREMAIL);
        AppState.getInstance().SetMemberGothra(cmmnParser.GOTHRAID);
        // setUserStatsDetails uses SEARCH_TOTAL_CNT to decide whether the embedded search results
        // are loaded.
        AppState.getInstance().SEARCH_TOTAL_CNT = cmmnParser.TOTALRESULTS;
        AppState.getInstance().setProfileListTotalCount(0,AppState.getInstance().SEARCH_TOTAL_CNT);
        AppState.getInstance().LLTIMESTAMP = cmmnParser.LLTIMESTAMP;
        // SYSMILLISECONDS records device time at the moment LLTIMESTAMP is taken from the server.
        AppState.getInstance().SYSMILLISECONDS = System.currentTimeMillis();
        AppState.getInstance().NUMBEROFPAYMENTS = cmmnParser.NUMBEROFPAYMENTS;
        AppState.getInstance().diy_pop_img = cmmnParser.DSSIMAGE;
        AppState.getInstance().diy_landing = cmmnParser.DSSLANDING;
        AppState.getInstance().diy_type = cmmnParser.DSSSRC;
        // Failure_flag is read by LeftMenuoffr and by the inAppURL check at the end of this
        // method; the offer fields stay unchanged when PAYMENTOFFER is null.
        if (cmmnParser.PAYMENTOFFER != null) {
            AppState.getInstance().Failure_flag = cmmnParser.PAYMENTOFFER.FAILUREFLAG;
            if (cmmnParser.PAYMENTOFFER.PACKAGENAME != null)
                AppState.getInstance().Package_name = cmmnParser.PAYMENTOFFER.PACKAGENAME;
            AppState.getInstance().Package_id = cmmnParser.PAYMENTOFFER.PACKAGEID;
            AppState.getInstance().Package_duration = cmmnParser.PAYMENTOFFER.PACKAGEDURATION;
        }

        // CBS fields are copied only when the count is non-empty and not "0"; CBSTHUMBURL must
        // additionally be non-null.
        if (cmmnParser.CBSMATCHINGCOUNT != null && !cmmnParser.CBSMATCHINGCOUNT.equalsIgnoreCase("") && !cmmnParser.CBSMATCHINGCOUNT.equalsIgnoreCase("0")) {
            AppState.getInstance().CBSMATCHINGCOUNT = cmmnParser.CBSMATCHINGCOUNT;
            AppState.getInstance().CBSURL = cmmnParser.CBSURL;
            AppState.getInstance().CBSDOMAIN = cmmnParser.CBSDOMAIN;

            if (cmmnParser.CBSTHUMBURL != null)
                AppState.getInstance().CBSTHUMBURL = cmmnParser.CBSTHUMBURL;
        }
        AppState.getInstance().WHOVIEWEDALSOVIEWEDFLAG = cmmnParser.WHOVIEWEDALSOVIEWEDFLAG;

        // The DIY flags are only ever set to true here, for "popup" or "inter"; other types leave
        // them as they were.
        if (AppState.getInstance().diy_type != null && (AppState.getInstance().diy_type.equals("popup") || AppState.getInstance().diy_type.equals("inter"))) {
            AppState.getInstance().DIYflag = true;
            AppState.getInstance().diy_check = true;
        }
        if (cmmnParser.SERVERTIME != null && cmmnParser.SERVERTIME.length() > 0) {
            new PreferenceStore().put("dailyservertime", cmmnParser.SERVERTIME, 1);
        }

        // Same rule as in LeftMenuoffr, now using the Failure_flag set from this response a few
        // lines above.
        if (cmmnParser.PAYMENTOFFER != null && cmmnParser.PAYMENTOFFER.PAYMENTINAPPURL != null && AppState.getInstance().Failure_flag != 1)
            AppState.getInstance().inAppURL = cmmnParser.PAYMENTOFFER.PAYMENTINAPPURL;
    }

}
