/*
 * Logs the member out. onCreate shows a blocking progress dialog and calls memberLogout, which may
 * drop the chat socket and then, when the network is up, sends the logout request with id 1118 and
 * this activity as listener. An accepted reply leads to MoveToSplashScreen, which resets AppState,
 * the search filters, the Facebook login fields and many preference keys, and then
 * callSplashScreen opens SplashScreen in a cleared task. Errors only report a network problem, and
 * a rejected reply does nothing, so the dialog stays up in both cases.
 */
package com.seldenor.home;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.login.SplashScreen;
import com.seldenor.search.SortRefineDataStore;

import app.api.ResponseListener;
import app.api.ApiClient;

import app.model.BaseResponse;
import app.model.GenericResponse;

import app.state.SearchFilters;

import app.params.ApiUrlBuilder;

import app.util.UiHelper;

import app.prefs.PreferenceStore;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class LogoutActivity extends BaseActivity implements ResponseListener {

    public ProgressDialog dialog;
    public BmApiInterface RetroApiCall;
    public BmAppstate appstate;
    public SortRefineDataStore sortRefineDataStore;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public ResponseListener mLogoutListener;

    /**
     * Set in the constructor so both exist before onCreate calls memberLogout.
     */
    public LogoutActivity(){
        RetroApiCall = UiHelper.createService(BmApiInterface.class);
        mLogoutListener = this;
    }

    /**
     * An exception during the reset still leads to callSplashScreen before it is logged, so a
     * failed reset also ends on the splash screen.
     */
    private void MoveToSplashScreen() {

        try {
            if (appstate == null)
                appstate = (BmAppstate) getApplicationContext();
            if (appstate != null) {
                AppState.getInstance().ClearAllValues();       // Clear all values inside App State
            }
            if (sortRefineDataStore == null) {
                sortRefineDataStore = SortRefineDataStore.getInstance();
            }
            if(sortRefineDataStore != null){
                sortRefineDataStore.resetSortRefineValue();
            }

            // Read before RememberPassword is cleared below, so the ID can be written back.
            String prevmatriID = AppState.getInstance().getMemberMatriID();
            AppState.getInstance().horo_status = "N";
            AppState.getInstance().Notification_OnOff_count = 0;
            AppState.getInstance().setLastSaveSendMsg(null, 1);
            AppState.getInstance().setLastSaveSendMsg(null, 2);
            AppState.getInstance().Acceptedpromolist.clear();
            AppState.getInstance().Pendingpromolist.clear();
            clearFacebookData();
            Config.getInstance().clearShortList2EI();
            new PreferenceStore().putValue("MATCHOFTHEDAY_DATE", null);
            new PreferenceStore().putValue("MATCHOFTHEDAY_ID", null);
            new PreferenceStore().putValue("MATCHOFTHEDAY_COUNT", 0);
            new PreferenceStore().putValue("CALLAPIONCE", 0);
            new PreferenceStore().putValue("Notes_Toast_Flag", 0);
            new PreferenceStore().putValue("confirm_EI_falg", 0);
            new PreferenceStore().putValue("CallCount", 0);
            new PreferenceStore().putValue("ViewCallAPICalled", false);

            if (HomeScreen.MATCHOFTHEDAYLIST != null) {
                HomeScreen.MATCHOFTHEDAYLIST.clear();
            }
            AppState.getInstance().MATCH_OF_THE_DAY_ITEM = 0;
            HomeScreen.MATCHOFTHEDAYAVAILABLE = 0;
            // Empties the whole RememberPassword store, then writes back only the previous ID and
            // an empty "nextpaid".
            new PreferenceStore("RememberPassword").clear();
            new PreferenceStore("RememberPassword").putString("UserMatriId", prevmatriID);
            new PreferenceStore("RememberPassword").putString("nextpaid", "");

            SearchFilters.resetSearch();
            SearchFilters.resetDefaults();
            new PreferenceStore().putValue("offervalue",null);
            AppState.getInstance().CN=null;
            AppState.getInstance().membershipname = "";
            new PreferenceStore().putValue("viewtype", false);
            new PreferenceStore().putValue("ipcountryname", null);
            new PreferenceStore().putValue("ipcountryname", null);
            new PreferenceStore().putValue("draftcount", 0);
            SearchFilters.resetDefaults();

            callSplashScreen();
        }
        catch (Exception e)
        {
            callSplashScreen();
            exe_track.TrackLog(e);
        }
    }

    private void callSplashScreen()
    {
        // The last Matri ID stays, so the login form can prefill it.
        String prevmatriID = new PreferenceStore("RememberPassword").getString("UserMatriId", "");
        // Everything else in RememberPassword is dropped, including the "nextpaid" entry written
        // in MoveToSplashScreen.
        new PreferenceStore("RememberPassword").clear();
        new PreferenceStore("RememberPassword").putString("UserMatriId", prevmatriID);
        finish();
        AppState.getInstance().logout=true;
        Intent login_Intent = new Intent(getApplicationContext(), SplashScreen.class);
        // NEW_TASK with CLEAR_TASK makes SplashScreen the root of a fresh task and removes the
        // existing activities, so Back cannot return to them.
        login_Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(login_Intent);
    }

    /**
     * Static so other code can reset the Facebook login fields without an instance; the login type
     * goes back to 0.
     */
    public static void clearFacebookData() {
        AppState.getInstance().BM_FBID = null;
        AppState.getInstance().BM_FBMID = null;
        AppState.getInstance().BM_FBACCESSTOKEN = null;
        AppState.getInstance().BM_Login_Type = 0;
    }

    private void memberLogout(){
        // Drops the socket only when getChatEnable() returns 2, through a newly created
        // HomeScreen.
        if(AppState.getInstance().getChatEnable() == 2) {
            new HomeScreen().disConnectSocket(0);
        }
        // The no-argument Handler uses the looper of the calling thread, here the main thread from
        // onCreate, so the request goes out after onCreate returns.
        Handler handler2 = new Handler();
        handler2.post(new Runnable() {
            @Override
            public void run() {
                // Without network nothing is sent and no callback arrives, so the dialog from
                // onCreate stays showing.
                if (Config.getInstance().isNetworkAvailable()) {
                    UiHelper.putBundleString("urlConstant", "LogOut");
                    StringBuilder builder = new StringBuilder();
                    UiHelper.appendMatriIdThenString(builder, "~");
                    // The first argument is the appendMatriIdThenString text with "~" followed by
                    // Constants.APPVERSIONCODE.
                    Call<GenericResponse> logoutAPI = RetroApiCall.getLogoutAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1118)));
                    // 1118 is the request id that onReceiveResult checks.
                    ApiClient.getInstance().enqueue(logoutAPI, mLogoutListener, 1118);
                }
            }
        });
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logout_activity);
        // Not cancelable, so it cannot be dismissed while the call is pending; only an accepted
        // reply dismisses it.
        dialog = ProgressDialog.show(this, null, "Error 666...");
        dialog.setCancelable(false);
        appstate = (BmAppstate) getApplicationContext();
        memberLogout();
    }

    @Override
    public void onReceiveError(int requestID, String error) {
        // Any request error only reports a network problem, and the dialog stays up.
        Config.getInstance().reportNetworkProblem();
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceiveResult(int requestID, Response response, String resonsebody) {
        if (response != null) {
            switch (requestID) {
                case 1118:
                    BaseResponse baseResponse = null;
                    try {
                        // A parse failure is printed and leaves baseResponse null, which skips the
                        // logout steps below.
                        baseResponse = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // && binds tighter than ||, so this accepts RESPONSECODE 1 with ERRCODE 0, or
                    // ERRCODE 61 with any RESPONSECODE. Example: RESPONSECODE 0 with ERRCODE 61
                    // passes, while RESPONSECODE 1 with ERRCODE 5 does nothing.
                    if (baseResponse != null && (baseResponse.RESPONSECODE == 1 && baseResponse.ERRCODE == 0 || baseResponse.ERRCODE == 61)) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        finish();
                        MoveToSplashScreen();
                    }
                    break;
            }
        } else {
            Config.getInstance().reportNetworkProblem();
        }
    }
}
