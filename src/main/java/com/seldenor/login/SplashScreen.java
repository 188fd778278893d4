/*
 * Decides at launch between a token re-login, a password login and the login form, then stores a
 * successful reply and leaves for the home screen. checkSession reads four RememberPassword keys.
 * autoLogin and passwordLogin both switch to the progress view and enqueue a request with this
 * activity as listener, so each outcome comes back through onReceiveResult or onReceiveError. A
 * rejected token is blanked before checkSession runs again, so that second pass can only reach the
 * password login or the form. GlobalLoginState's username and password are set before each
 * request, and the password is cleared on failure.
 */
package com.seldenor.login;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenor.AppRate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.BmToast;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.registration.RegistrationActivity;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.MemberProfile;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceStore;
import app.state.GlobalLoginState;
import app.util.UiHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The launcher. It checks the stored session: a member id with a token logs in again by token
 * (request 1237), stored RememberPassword credentials log in by password (request 1001), and
 * otherwise the login form is shown. A successful reply is applied through StorePrefData; a
 * forced upgrade then stops here, otherwise HomeScreen opens with the extras this screen was
 * started with (push landings, FromCrash, FROMPAGE). The form's register link opens registration.
 */
public class SplashScreen extends BaseActivity implements ResponseListener, View.OnClickListener {

    /**
     * ApiClient hands these back as requestId. onReceiveResult uses AUTO_LOGIN to pick the retry
     * path, and onLoginSuccess passes the id on to every StorePrefData.getRunnable call.
     */
    public static final int LOGIN = 1001, AUTO_LOGIN = 1237;

    // Per-login counters of the match list's photo / location promo cards; reset at each login.
    public static int loc_count = 0;
    /**
     * Set true in onLoginSuccess only once all store steps have run without throwing, before the
     * force-upgrade check.
     */
    public static boolean loginthrd = false;

    /**
     * Built in onCreate before checkSession, because both login paths call it at once.
     */
    public BmApiInterface RetroApiCall;
    public View loginForm, splashProgress;
    public EditText usernameTxt, passwordTxt;
    public Button loginBtn;
    public TextView registerLink;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        RetroApiCall = UiHelper.createService(BmApiInterface.class);
        loginForm = findViewById(R.id.login_form);
        splashProgress = findViewById(R.id.splash_progress);
        usernameTxt = (EditText) findViewById(R.id.login_username);
        passwordTxt = (EditText) findViewById(R.id.login_password);
        loginBtn = (Button) findViewById(R.id.login_button);
        loginBtn.setOnClickListener(this);
        registerLink = (TextView) findViewById(R.id.login_register);
        registerLink.setOnClickListener(this);
        // Runs last, after every view and listener is bound, because each branch touches
        // splashProgress, loginForm or RetroApiCall.
        checkSession();
    }

    /** Token first, then stored credentials, else the form. */
    private void checkSession() {
        // An empty string from any of the four reads means the key is absent, and each branch test
        // relies on that.
        PreferenceStore remember = new PreferenceStore("RememberPassword");
        String matriId = remember.getString("UserMatriId", "");
        String token = remember.getString("User_Token", "");
        String username = remember.getString("Username", "");
        String password = remember.getString("Password", "");
        // A token needs a member id as well: id "M1" with an empty token falls through to the
        // stored-credentials check.
        if (!matriId.equals("") && !token.equals("")) {
            // StorePrefData keeps the session's credentials again from these.
            GlobalLoginState.username = username;
            GlobalLoginState.password = password;
            autoLogin(matriId, token);
        } else if (!username.equals("") && !password.equals("")) {
            passwordLogin(username, password);
        } else {
            showLoginForm();
        }
    }

    private void showLoginForm() {
        splashProgress.setVisibility(View.GONE);
        loginForm.setVisibility(View.VISIBLE);
        // The field is filled with the stored member id, not the username, and only while it is
        // empty, so text already typed is kept after a failed login.
        String prefill = new PreferenceStore("RememberPassword").getString("UserMatriId", "");
        if (usernameTxt.getText().length() == 0 && !prefill.equals("")) {
            usernameTxt.setText(prefill);
        }
        // Sent each time the form appears, so after every failed login too.
        AnalyticsManager.sendScreenViewFA(this, GAVariables.Login_SCREEN);
    }

    private void showProgress() {
        loginForm.setVisibility(View.GONE);
        splashProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_button) {
            // Only the username is trimmed, so a username of spaces counts as empty while spaces
            // in a password are kept.
            String username = usernameTxt.getText().toString().trim();
            String password = passwordTxt.getText().toString();
            if (username.equals("")) {
                showCommonWarn(getString(R.string.login_empty_username), 1);
            } else if (password.equals("")) {
                showCommonWarn(getString(R.string.login_empty_password), 1);
            } else {
                passwordLogin(username, password);
            }
        } else if (v.getId() == R.id.login_register) {
            // as FBLoginAlertDialog does: the login screen closes; step 1's login link opens it again
            finish();
            startActivity(new Intent(this, RegistrationActivity.class));
            overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
        }
    }

    /**
     * Offline, the form is shown with a warning and no request is sent or state changed.
     */
    private void passwordLogin(String username, String password) {
        if (!Config.getInstance().isNetworkAvailable()) {
            showLoginForm();
            showCommonWarn(getString(R.string.no_internet), 1);
            return;
        }
        showProgress();
        // StorePrefData keeps these in RememberPassword once the login succeeds.
        GlobalLoginState.username = username;
        GlobalLoginState.password = password;
        // The first argument joins the username and the version code with "~"; for username "abc"
        // and code 150 it is "abc~150".
        Call<MemberProfile> call = RetroApiCall.applogin(username + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("Login", new String[]{username, password})));
        ApiClient.getInstance().enqueue(call, this, LOGIN);
    }

    private void autoLogin(String matriId, String token) {
        if (!Config.getInstance().isNetworkAvailable()) {
            showLoginForm();
            showCommonWarn(getString(R.string.no_internet), 1);
            return;
        }
        showProgress();
        Call<MemberProfile> call = RetroApiCall.appautologin(matriId + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("AutoLogin", new String[]{matriId, token})));
        ApiClient.getInstance().enqueue(call, this, AUTO_LOGIN);
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String requestName) {
        // Stays null when parsing throws, and a null profile then counts as a failed login.
        MemberProfile profile = null;
        try {
            profile = ApiClient.getInstance().parseResponse(response, MemberProfile.class);
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
        // Success needs both values: RESPONSECODE 1 with ERRCODE 5 goes to the failure branches.
        if (profile != null && profile.RESPONSECODE == 1 && profile.ERRCODE == 0) {
            onLoginSuccess(requestId, profile);
        } else if (requestId == AUTO_LOGIN) {
            // The stored token is no longer accepted: the stored credentials are tried, else the form.
            new PreferenceStore("RememberPassword").putString("User_Token", "");
            // With the token blanked the token branch can't be taken again, so this goes to
            // passwordLogin (request 1001) if credentials are stored, else to the form.
            checkSession();
        } else {
            onLoginFailed(profile);
        }
    }

    @Override
    public void onReceiveError(int requestId, String errorCode) {
        // Network errors from either request end here, and the form is shown whichever one failed.
        showLoginForm();
        Config.getInstance().reportNetworkProblem();
    }

    /** Applies the reply through StorePrefData, then the force-upgrade check, then HomeScreen. */
    private void onLoginSuccess(int requestId, MemberProfile profile) {
        // If any store step throws, the login is treated as failed with the generic message, and
        // the counters, the flag and HomeScreen are all skipped.
        try {
            StorePrefData store = StorePrefData.getInstance();
            store.setUserMemDetAppStatevalue(profile);
            store.setUserCommomLoginDet(profile);
            // The five runnables run synchronously on this thread, in this order.
            store.getRunnable(requestId, profile, this, StorePrefData.LOGINHOMEUI).run();
            store.getRunnable(requestId, profile, this, StorePrefData.USERCOMMOMLOGIN).run();
            store.getRunnable(requestId, profile, this, StorePrefData.USERPREFDET).run();
            store.getRunnable(requestId, profile, this, StorePrefData.USERSTATSDET).run();
            store.getRunnable(requestId, profile, this, StorePrefData.USERFRESHCHATDET).run();
        } catch (Exception e) {
            exe_track.TrackLog(e);
            onLoginFailed(null);
            return;
        }
        loginthrd = true;
        loc_count = 0;
        // Read only after the store steps have run. When true, the progress is hidden, the upgrade
        // prompt is shown and the activity stays open without starting HomeScreen.
        if ((Boolean) new PreferenceStore().get("FORCEUPGRADE", false)) {
            splashProgress.setVisibility(View.GONE);
            AppRate.ForceUpgrade(this);
            return;
        }
        Intent home = new Intent(this, HomeScreen.class);
        // getExtras is null when the screen was launched without extras, so nothing is copied
        // then.
        if (getIntent().getExtras() != null) {
            home.putExtras(getIntent().getExtras());
        }
        startActivity(home);
        // Closing the splash means Back from HomeScreen doesn't return to it.
        finish();
    }

    private void onLoginFailed(MemberProfile profile) {
        showLoginForm();
        // Only the password is cleared; the username in GlobalLoginState stays.
        GlobalLoginState.password = null;
        // Message order: the server's MESSAGE if non-empty, else the text Config.DisplayError
        // gives for ERRCODE, else the generic failure text when there is no profile.
        if (profile != null && profile.MESSAGE != null && !profile.MESSAGE.equals("")) {
            showCommonWarn(profile.MESSAGE, 1);
        } else if (profile != null) {
            showCommonWarn(Config.getInstance().DisplayError(this, profile.ERRCODE, ""), 1);
        } else {
            showCommonWarn(getString(R.string.login_failed), 1);
        }
    }

    public void showCommonWarn(String msg, int duration) {
        BmToast.createToast(this, msg, duration);
    }
}
