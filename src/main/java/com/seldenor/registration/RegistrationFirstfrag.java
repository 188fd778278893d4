/*
 * Runs the first page of account registration as a dialog fragment. It collects profile-for, name,
 * gender, date of birth, religion, mother tongue, country code, mobile, e-mail and password,
 * keeping live values in the RegisterController observables bound to the layout and copying them
 * into the static ByWhomConstants, MemberDetails and ProfileComplete holders that other screens
 * share. Picker fields open through RegOneActions, which sets AppState.loadType and a ListAdapter,
 * and the picked item comes back through FillSelectedVal_reg1, which switches on that same
 * loadType. validateFirstRegistration runs after each field edit in a stop-early mode steered by
 * choosedField, and on submit with finalvalidate set so every error is shown. A valid submit sends
 * request 1186 with this fragment as listener, and onReceiveResult then loads page two; request
 * 1358 prefills the country from an IP lookup.
 */
package com.seldenor.registration;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TextKeyListener;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.databinding.RegistrationFirstBinding;
import com.seldenor.editprof.ProfileComplete;
import com.seldenor.home.FeedBack;
import com.seldenor.login.SplashScreen;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.model.BaseResponse;
import app.model.CountryCodeResponse;
import app.model.CountryCodes;
import app.model.IpCountryResponse;
import app.model.ProfileDetailsResponse;

import app.params.ApiUrlBuilder;
import app.params.RequestParamsBuilder;

import app.state.ByWhomConstants;
import app.state.ErrorState;
import app.state.MemberDetails;
import app.state.ProfileState;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import com.google.android.gms.auth.api.Auth;
import app.analytics.EventTracker;

import com.google.gson.internal.Primitives;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.prefs.PreferenceStore;

import retrofit2.Call;
import retrofit2.Response;

public class RegistrationFirstfrag extends DialogFragment implements ResponseListener {

    /**
     * Passed as the page label when a failed 1186 response reports its error code to analytics.
     */
    public static final String TAG = LogBuilder.makeLogTag("RegistrationFirstfrag");
    /**
     * Handler() with no looper argument binds to the thread that builds the fragment; posts to it
     * run after the current touch or key event is handled, and submit uses it for a 500 ms delay.
     */
    public final Handler handler = new Handler();
    public Activity activity;
    public RegistrationFirstBinding regonebinding;
    public RegisterController regController;
    /**
     * Page number read from the "RegIncompletepage" argument, set together with RegiFrmIncmp when
     * an incomplete registration is resumed.
     */
    public int RegIncompletepage = 0;
    /**
     * True while the password is masked; each regShowPass tap flips it and swaps the eye icon.
     */
    public boolean showPassword = true;
    /**
     * Day, month name and year pieces of the server login time, split on ':' by DOBYear_array;
     * calculateAge reads indexes 0 and 2, so DOBYear_array must have run with a server time before
     * an age is computed.
     */
    public String[] mydate1;
    /**
     * String form of AppState's login time; when it is empty or contains "null", the year list and
     * the age both fall back to the device clock.
     */
    public String Servertime1;
    /**
     * Numeric month (1 to 12) derived from the month name in the server time; calculateAge
     * compares it with SEL_MONTH.
     */
    public int monthInt1;
    /**
     * Adapter of the day spinner; dayAdapter replaces it outright, updateAdapter refills it in
     * place.
     */
    public ArrayAdapter<String> date_adapter;
    /**
     * Year, day and month last picked in the DOB spinners, 0 meaning not picked; SEL_MONTH is the
     * spinner position, which equals the month number because position 0 holds the hint.
     */
    public int SEL_YEAR, SEL_DAY, SEL_MONTH;
    /**
     * First digit of the mobile number; the validators only overwrite it when the first character
     * is a digit, while submit forces 3 for a non-digit so the 6-to-9 rule rejects it.
     */
    public int mobile_no_subint;
    /**
     * Shown only by submit; both result callbacks cancel it.
     */
    public ProgressDialog progress;
    /**
     * Picker lists filled by loadRightPanelvalues; group heading rows carry key 505050, and
     * DomainMapArray maps a mother-tongue key to the userLevel set in FillSelectedVal_reg1.
     */
    public List<ArrayClass> religionArray, mothertongueArray, countrycodeArray, DomainMapArray;
    /**
     * Entries of the "FREQUENTLY SELECTED OPTIONS" groups, collected so they can be merged into
     * the matching "MORE OPTIONS" group.
     */
    public LinkedHashMap<String, String> mothertongueFrequentArray, countrycodeFrequentArray;
    public ExceptionTrack exceptiontrack;
    /**
     * Plain instance used here only to call FindKeyinArray.
     */
    public RegistrationActivity registeration_obj;
    public String title_reg;
    public String title_reg2;
    public String about_txt;
    public String warn_msg;
    /**
     * Parsed incomplete-profile data; setAboutText reads PROFILEDET.BYWHOM from it.
     */
    public ProfileDetailsResponse parser;
    /**
     * JSON of a saved incomplete profile passed in the arguments; it stays null for a fresh
     * registration.
     */
    public String RegiFrmIncmp = null;
    /**
     * Becomes true only when the IP lookup returns IN; together with memberCaste 98 it lets a tap
     * on the mobile field open the phone-number hint picker.
     */
    public boolean fetch_user_mobile = false;
    /**
     * Track which gender button is active so GenderCheck ignores a second tap on the same button
     * and does not reset the chosen DOB.
     */
    public boolean is_male = false;
    public boolean is_female = false;
    /**
     * False for per-field checks, where validation returns at the first failing check; submit sets
     * it true so every failing field gets marked and the name, profile-for and DOB errors scroll
     * the form up.
     */
    public boolean finalvalidate = false;
    /**
     * gender_err holds the bride or groom wording inserted into the mother-tongue message;
     * choosedField names the field just edited, and validation returns false as soon as that field
     * passes so fields further down are not flagged yet.
     */
    public String gender_err = "", choosedField = "";
    public ArrayList<ArrayClass> profile_for;
    /**
     * Day choices: the "Day" hint at index 0, followed by "1" up to the month's length.
     */
    public ArrayList<String> date_array = new ArrayList<>();
    public boolean spinnerTouched = false;

    /**
     * loadingRegisterStart is stamped when the submit request is built; the 1186 handler stores
     * the elapsed milliseconds in loadingRegisterSecs and sends them as a timing event.
     */
    public long time, loadingRegisterSecs = 0, loadingRegisterStart = 0, time1;

    /**
     * Passed to every enqueue so replies reach onReceiveResult or onReceiveError with the request
     * id given.
     */
    public final ResponseListener mListener = this;

    /**
     * Request codes for the e-mail and phone hint pickers; onActivityResult compares against the
     * literals 100 and 101, so changing these values means changing those checks too.
     */
    public int REQUEST_EMAIL = 100;
    public int REQUEST_MOBILE = 101;
    /**
     * Result codes that onActivityResult treats as the user declining a hint, which clears the
     * remembered values; both fields hold 1001.
     */
    public int EMAIL_NON = 1001;
    public int MOBILE_NON = 1001;

    /**
     * Keeps the host as an Activity; every later cast to RegistrationActivity assumes that is the
     * host type.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.activity = (Activity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the view is built here; the controller and action are bound in onActivityCreated,
        // so field observables must not be touched before then.
        regonebinding = DataBindingUtil.inflate(inflater, R.layout.registration_first, container, false);
        View mainview = regonebinding.getRoot();
        if (activity == null)
            activity = getActivity();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

        // DOBYear_array reads the login time again, so this early copy is refreshed whenever the
        // year list is rebuilt.
        Servertime1 = String.valueOf(AppState.getInstance().login_time());

        // Overwrites "CurrentTime" in the RememberPassword store with the device time; "hh" is the
        // 12-hour field of SimpleDateFormat, so the saved text carries no AM or PM marker.
        PreferenceStore typepreferences = new PreferenceStore("RememberPassword");
        typepreferences.removeValue("CurrentTime");
        SimpleDateFormat sdfDate = new SimpleDateFormat("ddMMyyyyhhmmss", Locale.getDefault());
        String curdate = sdfDate.format(new Date());

        typepreferences.saveValue("CurrentTime", curdate);


        // These static labels are read again by trackRegGA and the Submit event, so they must
        // still hold these values when page one submits.
        GAVariables.EVENT_ACTION = "Registration Screen One";
        GAVariables.EVENT_CATEGORY = "Registration";
        AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY,
                GAVariables.EVENT_ACTION,
                "Opened");

        // Only with REGISTERTRACKFLAG at 1: the user e-mail and error message statics are blanked
        // and tracking request 1356 is sent; onReceiveResult has no 1356 branch, so its reply is
        // not read.
        if ((Integer) new PreferenceStore("RememberPassword").getValue("REGISTERTRACKFLAG", 0) == 1) {
            ProfileState.userEmail = "";
            ErrorState.errorMessage = "";
            String buildRegTrack = Constants.registration_track(2, 2);


            if (buildRegTrack != null && !buildRegTrack.equals("")) {
                Call<BaseResponse> registrationTracking = ((RegistrationActivity) activity).RetroApiCall.Registrationtracking(Constants.APPTYPE + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1356, new String[]{buildRegTrack})));
                // Listed in pendingCalls so onDestroy's cancelAll can stop it if the page closes
                // first.
                ApiClient.pendingCalls.add(registrationTracking);

                ApiClient.getInstance().enqueue(registrationTracking, mListener, 1356);
            }

        }

        // Must run after inflation because it writes into regTermscond.
        setTermsPolicyClicks();

        return mainview;
    }


    /**
     * Returns "Year" followed by allowed birth years, newest first. The base year comes from the
     * server login time, or the device clock when that is missing. With base Y, female gives Y-18
     * down to Y-70 (53 years), male Y-21 down to Y-70 (50 years), and an unset gender uses the
     * female range. As a side effect it refreshes Servertime1, mydate1 and monthInt1, which
     * calculateAge depends on.
     */
    private ArrayList<String> DOBYear_array() {
        int year = 0, maxage, maxage_male, minage = 70;
        ArrayList<String> dob_year = new ArrayList<>();
        dob_year.add("Year");
        year = Calendar.getInstance().get(Calendar.YEAR);
        Servertime1 = String.valueOf(AppState.getInstance().login_time());

        // The splits expect text with a comma, then a date of the form day:month-name:year, a
        // space and a time; any other shape throws out of this method.
        if ((!Servertime1.contains("null") && Servertime1.length() > 0)) {
            String tmpStr = Servertime1.split(",")[1];
            String mydate = tmpStr.split(" ")[0];
            String mytime = tmpStr.split(" ")[1];
            mydate1 = mydate.split(":");
            String[] mytime1 = mytime.split(":");
            String month = mydate1[1];
            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("MMM", Locale.getDefault());
            try {
                // The month name is parsed in the device locale; if parsing fails, c keeps the
                // current date, so monthInt1 ends up as the current month.
                Date month_date = sdf.parse(month);
                c.setTime(month_date);
            } catch (ParseException e) {
            }
            year = Integer.parseInt(mydate1[2]);
            monthInt1 = Integer.parseInt(new SimpleDateFormat("MM").format(c.getTime()));
        } else if (Servertime1.contains("null") || Servertime1.length() == 0) {
            year = Calendar.getInstance().get(Calendar.YEAR);
        }

        // maxage is the newest birth year allowed for an 18-year-old, maxage_male the newest for
        // 21, and minage the oldest, for age 70.
        maxage = year - 18;
        maxage_male = year - 21;
        minage = year - minage;

        // The gender static decides the range, so the year adapter must be rebuilt whenever gender
        // changes, as GenderCheck, maleclick and femaleclick do.
        if (ByWhomConstants.gender.equals("F"))  //Female
        {
            for (int i = maxage; i >= minage; i--) {
                dob_year.add(String.valueOf(i));
            }
        } else if (ByWhomConstants.gender.equals("M")){ //  Male
            for (int i = maxage_male; i >= minage; i--) {
                dob_year.add(String.valueOf(i));
            }
        } else
            for (int i = maxage; i >= minage; i--) {
                dob_year.add(String.valueOf(i));
            }
        return dob_year;
    }

    /**
     * Sets the page's starting state and listeners; it reads regController, so onActivityCreated
     * must create and bind the controller first.
     */
    private void RegistrationOneInitView() {
        // Also clears any checked gender and rebuilds the three DOB spinners before the remembered
        // values are applied.
        cleargender();
        title_reg = "";
        about_txt = getResources().getString(R.string.registeration_frm_tv_text_description_new);
        warn_msg = getResources().getString(R.string.name_length_msg);

        // Name, e-mail and mobile remembered in the RememberPassword store by the hint pickers in
        // onActivityResult; empty strings mean nothing remembered.
        String rememname = (String) new PreferenceStore("RememberPassword").readValue("reg_user_name", "");
        String rememmail = (String) new PreferenceStore("RememberPassword").readValue("reg_user_mail", "");

        String remembermobile = (String) new PreferenceStore("RememberPassword").readValue("reg_user_mobile", "");
        if (remembermobile != null && !remembermobile.equals("")) {
            ObservableField<String> mobile = regController.MemMobile;
            if (remembermobile != mobile.get()) {
                mobile.set(remembermobile);
                mobile.notifyChange();
            }
        }

        if (rememname != null && !rememname.equals("")) {
            ObservableField<String> name = regController.MemName;
            if (rememname != name.get()) {
                name.set(rememname);
                name.notifyChange();
            }
        }
        // The e-mail hint is only requested in the Myself case of FillSelectedVal_reg1, so a
        // remembered e-mail also forces profile-for to Myself with key 1.
        if (rememmail != null && !rememmail.equals("")) {
            ObservableField<String> email = regController.MemEmail;
            if (rememmail != email.get()) {
                email.set(rememmail);
                email.notifyChange();
            }

            ObservableField<String> byWhom = regController.MemProfileFor;
            if ("Myself" != byWhom.get()) {
                byWhom.set("Myself");
                byWhom.notifyChange();
            }
            ByWhomConstants.profileFor = "Myself";
            ByWhomConstants.profileForKey = 1;
        }


        // Restores the profile-for text from the static, which may just have been set to Myself
        // above.
        if (ByWhomConstants.profileFor != null) {
            regController.MemProfileFor.set(ByWhomConstants.profileFor);
        }

        // Gender and DOB statics are cleared so the age is only recomputed from fresh spinner
        // picks.
        ByWhomConstants.gender = "";
        ByWhomConstants.dobMonth = 0;
        ByWhomConstants.dobYear = 0;
        ByWhomConstants.dobDay = 0;

        // The religion field is blanked first, then refilled from the static when one is held.
        ObservableField<String> religion = regController.MemReligion;
        if ("" != religion.get()) {
            religion.set("");
            religion.notifyChange();
        }
        if (ByWhomConstants.religion != null) {
            regController.MemReligion.set(ByWhomConstants.religion);
        }
        // Mother tongue defaults to key 33 with its name and userLevel 6; since validation only
        // requires a key above 0, this field passes without a pick.
        ByWhomConstants.motherTongueKey = 33;
        ProfileState.userLevel = 6;
        ByWhomConstants.motherTongue = "Marathi";
        ObservableField<String> mother_tongue = regController.MemMotherTongue;
        if ("" != mother_tongue.get()) {
            mother_tongue.set("");
            mother_tongue.notifyChange();
        }
        if (ByWhomConstants.motherTongue != null) {
            regController.MemMotherTongue.set(ByWhomConstants.motherTongue);
        }
        // The picker actions hide the name cursor; touching the field shows it again.
        regonebinding.regEtName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                regonebinding.regEtName.setCursorVisible(true);
                return false;
            }
        });
        // The IP country lookup 1358 runs only when the "fillcountrycode" preference is 1 and the
        // page is not resuming an incomplete registration, where setPrefillData supplies the
        // country instead.
        if (((Integer) new PreferenceStore("RememberPassword").readValue("fillcountrycode", 0) == 1) && !RegistrationActivity.from_incomplete) {
            Call<IpCountryResponse> countryCodefromdb = ((RegistrationActivity) activity).RetroApiCall.getCountryCodefromdb(String.valueOf(Constants.APPTYPE), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1358)));
            ApiClient.getInstance().enqueue(countryCodefromdb, mListener, 1358);
            ApiClient.pendingCalls.add(countryCodefromdb);
        }

        // Scroll and focus are posted so they run after the touch is processed; returning false
        // lets the EditText still handle the touch.
        regonebinding.regEtMobileno.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        regonebinding.regOneScroll.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        regonebinding.regEtMobileno.requestFocus();
                    }
                });
                return false;
            }
        });
        regonebinding.regEtMobileno.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter, or a key event reporting an unknown code, is treated as finishing the
                // mobile field: the error is cleared, validate_mobileno runs, validation stops at
                // the mobile step through choosedField, and focus moves on to e-mail.
                if (keyCode == KeyEvent.KEYCODE_UNKNOWN || keyCode == KeyEvent.KEYCODE_ENTER) {
                    if ((regController.MemMobile.get() != null) && (regController.MemMobile.get().length() > 0)) {
                        ((RegistrationActivity) activity).clearError(regonebinding.regEtMobileno, regonebinding.errMobileTxt);
                    }

                    validate_mobileno();
                    finalvalidate = false;
                    choosedField = "mobile";
                    validateFirstRegistration();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            regonebinding.regOneScroll.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            regonebinding.regEtEmail.requestFocus();
                        }
                    });

                }
                return false;
            }
        });

        regonebinding.regEtEmail.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same per-field pass for e-mail: validation runs from the top and stops once the
                // e-mail step passes.
                if (keyCode == KeyEvent.KEYCODE_UNKNOWN || keyCode == KeyEvent.KEYCODE_ENTER) {
                    finalvalidate = false;
                    choosedField = "email";
                    validateFirstRegistration();
                }
                return false;
            }
        });

        // The keyboard's Done on the password field takes the same path as tapping the submit
        // button.
        regonebinding.regEtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    regonebinding.regSubmitOne.performClick();
                    return true;
                }
                return false;
            }
        });

        // adding one for empty field
        date_array = constructDayArray(31);
        // Day and month order does not matter, but yearAdapter also refreshes the server-time
        // fields that calculateAge later reads.
        dayAdapter();
        monthAdapter();
        yearAdapter();
    }

    /**
     * Dispatches on the request id passed to enqueue; a null response is ignored, and ids without
     * a case, such as 1356, fall through untouched.
     */
    @Override
    public void onReceiveResult(int request_type, Response result, String REQUEST_TAG) {
        if (result != null) {
            switch (request_type) {

                case 1358: // country code from IP
                    try {
                        // The country code is stored in the default preference "ipcountryname" and
                        // in AppState.CN, which the privacy link in setTermsPolicyClicks reads.
                        IpCountryResponse ipcountryCode = ApiClient.getInstance().parseResponse(result, IpCountryResponse.class);

                        if (ipcountryCode.IPCOUNTRYCODE != null) {
                            new PreferenceStore().putValue("ipcountryname", ipcountryCode.IPCOUNTRYCODE);
                            AppState.getInstance().CN = ipcountryCode.IPCOUNTRYCODE;
                        }
                        // For IN the country field shows the reghint_mobcode text, memberCaste
                        // becomes 98, which switches validation to the 10-digit and first-digit
                        // rules, and the phone hint picker is enabled.
                        if (ipcountryCode.IPCOUNTRYCODE != null && ipcountryCode.IPCOUNTRYCODE.equalsIgnoreCase("IN")) {
                            regController.MemCcode.set(activity.getResources().getString(R.string.reghint_mobcode));
                            MemberDetails.memberCaste = 98;
                            fetch_user_mobile = true;
                        }
                    } catch (Exception e) {
                        exceptiontrack.TrackLog(e);
                    }
                break;

                case 1186: // first registration step

                    try {
                        // Measured from the stamp taken inside the delayed submit runnable, so the
                        // 500 ms delay is not counted.
                        loadingRegisterSecs = System.currentTimeMillis() - loadingRegisterStart;

                        AnalyticsManager.sendTiming("Loading Time", loadingRegisterSecs, "Reg Page one to two", "Load");

                        CountryCodeResponse surveyResponse = ApiClient.getInstance().parseResponse(result, CountryCodeResponse.class);

                        // progress is set before any 1186 request is sent, since only submit sends
                        // it after showing the dialog.
                        progress.cancel();

                        // memberScore keeps FRUADPHONE when it is positive and is reset to 0
                        // otherwise.
                        if (surveyResponse.FRUADPHONE > 0) {
                            MemberDetails.memberScore = surveyResponse.FRUADPHONE;
                        } else {
                            MemberDetails.memberScore = 0;
                        }

                        // REGID is saved as ProfileState.userEmail and as the REG_UNIQUEID
                        // preference before the success check, so failed responses overwrite them
                        // as well.
                        ProfileState.userEmail = surveyResponse.REGID;
                        new PreferenceStore().putValue("REG_UNIQUEID", surveyResponse.REGID);

                        // Success needs both RESPONSECODE 1 and ERRCODE 0; the bundle hands page
                        // two the title and about texts and the chosen country key in memberCaste.
                        if ((surveyResponse.RESPONSECODE == 1) && (surveyResponse.ERRCODE == 0)) {
                            trackRegGA();

                            Map<String, Object> profCreated = new HashMap<String, Object>();
                            EventTracker.getInstance().trackEvent(getActivity().getApplicationContext(), "Registration First Screen", profCreated);


                            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY,
                                    GAVariables.EVENT_ACTION,
                                    "Submit");
                            Bundle b = new Bundle();
                            b.putString("title_reg", title_reg);
                            b.putString("about_txt", about_txt);
                            b.putInt("Country", MemberDetails.memberCaste);
                            ((RegistrationActivity) activity).LoadRegPage(2, b);
                            // The SMS receiver is only started on API 23 and above.
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                Config.getInstance().startSmsReceiver(getActivity());
                            }
                        } else if (surveyResponse.RESPONSECODE == 2) {

                            // For RESPONSECODE 2 the error code is reported, then the text that
                            // DisplayError maps it to is shown; any other code only closes the
                            // dialog.
                            AnalyticsManager.sendErrorCode(surveyResponse.ERRCODE,
                                    Constants.str_ExURL,
                                    TAG);


                            ((RegistrationActivity) activity).showCommonWarn(Config.getInstance().DisplayError(activity, surveyResponse.ERRCODE, ""), 1);


                        }
                    } catch (Exception e) {
                        exceptiontrack.TrackLog(e);
                    }
                    break;
            }
        }
    }

    /**
     * Sends one "-Filled" event per field whose observable is not null; an empty string still
     * counts as filled, and so does the gender static holding "".
     */
    private void trackRegGA() {
        if (regController.MemProfileFor.get() != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY,
                    GAVariables.EVENT_ACTION,
                    "ProfileCreated-Filled");
        }
        if (regController.MemName.get() != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY,
                    GAVariables.EVENT_ACTION,
                    "Name-Filled");
        }
        if (ByWhomConstants.gender != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY,
                    GAVariables.EVENT_ACTION,
                    "Gender-Filled");
        }
        if (regController.MemReligion.get() != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY,
                    GAVariables.EVENT_ACTION,
                    "Religion-Filled");
        }
        if (regController.MemMotherTongue.get() != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY,
                    GAVariables.EVENT_ACTION,
                    "MotherTongue-Filled");
        }
        if (regController.MemMobile.get() != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY,
                    GAVariables.EVENT_ACTION,
                    "Mobile-Filled");
        }
        if (regController.MemEmail.get() != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY,
                    GAVariables.EVENT_ACTION,
                    "Email-Filled");
        }
        if (regController.MemPassword.get() != null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY,
                    GAVariables.EVENT_ACTION,
                    "Password-Filled");
        }
    }

    /**
     * Only closes the dialog and shows nothing; the null check matters because the 1358 lookup can
     * fail before any submit has created a dialog.
     */
    @Override
    public void onReceiveError(int request_type, String REQUEST_TAG) {
        if (progress != null) {
            progress.cancel();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests collected in ApiClient.pendingCalls, including the ones this screen
        // added.
        ApiClient.cancelAll();
    }


    /**
     * Order matters here: the controller must exist and be bound before RegistrationOneInitView,
     * and loadRightPanelvalues runs after it so incomplete-registration prefill overwrites the
     * defaults set there.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Constructed here only to reach FindKeyinArray.
        registeration_obj = new RegistrationActivity();

        // Hands this fragment to the binding as its action object.
        regonebinding.setAction(this);

        regController = new RegisterController();

        regonebinding.setController(regController);

        exceptiontrack = ExceptionTrack.getInstance();
        ObservableField<String> emailObservable = regController.MemEmail;
        // The e-mail field starts empty; a remembered e-mail is put back by
        // RegistrationOneInitView.
        if ("" != emailObservable.get()) {
            emailObservable.set("");
            emailObservable.notifyChange();
        }

        // Default name hint, the same wording the Myself case sets.
        regController.setRegNameHint(getContext().getResources().getString(R.string.reglabel_name_hint_name));

        RegistrationOneInitView();

        loadRightPanelvalues();

        AnalyticsManager.sendScreenViewFA(activity,
                "Registration Screen One");

        // Outside English locales the name field's key listener is replaced with the platform's
        // default text key listener.
        if (!Constants.getcurrentlocaleofdevice(1).equals("en")) {
            regonebinding.regEtName.setKeyListener(TextKeyListener.getInstance());
        }

        // Transparent button drawables hide the radio circles; the reg_radio backgrounds set in
        // the gender methods show which one is selected.
        regonebinding.regGenderMale.setButtonDrawable(android.R.color.transparent);
        regonebinding.regGenderFemale.setButtonDrawable(android.R.color.transparent);


        // Each watcher clears its field's error the moment the text starts to change.
        regonebinding.regEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ((RegistrationActivity) activity).clearError(regonebinding.regEtName, regonebinding.errNameTxt);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        regonebinding.regEtMobileno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ((RegistrationActivity) activity).clearError(regonebinding.regEtMobileno, regonebinding.errMobileTxt);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        regonebinding.regEtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ((RegistrationActivity) activity).clearError(regonebinding.regEtEmail, regonebinding.errEmailTxt);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        regonebinding.regEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ((RegistrationActivity) activity).clearError(regonebinding.regEtPassword, regonebinding.errPasswordTxt);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        //Choose_lang

        String ChooseLangOption = (String) new PreferenceStore().getValue("ShowLanguageoptions", "0");
        regonebinding.chooseLangLay.setVisibility(View.GONE);

        // A real year chosen before any gender is rejected: the gender error shows and the spinner
        // falls back to the hint, since the year range depends on gender. That reset fires this
        // listener again with position 0, which reaches leapYearOrNot with the previous SEL_YEAR.
        regonebinding.dobYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (regonebinding.dobYear.getSelectedItemPosition() > 0) {
                    if (ByWhomConstants.gender == null || ByWhomConstants.gender.equals("") || ByWhomConstants.gender.length() == 0) {
                        reportGenderError(getResources().getString(R.string.errGender), regonebinding.errGenderTxt);
                        regonebinding.dobYear.setSelection(0);
                        return;
                    }
                }

                // The item text is the year itself, so it is parsed directly; picking the hint
                // leaves SEL_YEAR at its previous value.
                if (regonebinding.dobYear.getSelectedItemPosition() != 0) {
                    SEL_YEAR = Integer.parseInt(regonebinding.dobYear.getSelectedItem().toString());
                    ((RegistrationActivity) activity).clearError(regonebinding.regEtDob, regonebinding.errDobTxt);
                }

                // Year changes matter only when February is selected, where the leap rule decides
                // between 28 and 29 days.
                leapYearOrNot();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Same gender gate as the year spinner; the month is kept as its spinner position.
        regonebinding.dobMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                if (regonebinding.dobMonth.getSelectedItemPosition() > 0) {
                    if (ByWhomConstants.gender == null || ByWhomConstants.gender.equals("") || ByWhomConstants.gender.length() == 0) {
                        reportGenderError(getResources().getString(R.string.errGender), regonebinding.errGenderTxt);
                        regonebinding.dobMonth.setSelection(0);
                        return;
                    }
                }


                if (regonebinding.dobMonth.getSelectedItemPosition() != 0) {
                    SEL_MONTH = regonebinding.dobMonth.getSelectedItemPosition();
                    ((RegistrationActivity) activity).clearError(regonebinding.regEtDob, regonebinding.errDobTxt);
                }

                leapYearOrNot();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Same gender gate; unlike year and month, choosing the hint clears SEL_DAY to 0 and no
        // day-list rebuild is needed.
        regonebinding.dobDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                if (regonebinding.dobDate.getSelectedItemPosition() > 0) {
                    if (ByWhomConstants.gender == null || ByWhomConstants.gender.equals("") || ByWhomConstants.gender.length() == 0) {
                        reportGenderError(getResources().getString(R.string.errGender), regonebinding.errGenderTxt);
                        regonebinding.dobDate.setSelection(0);
                        return;
                    }
                }


                if (regonebinding.dobDate.getSelectedItemPosition() != 0) {
                    SEL_DAY = Integer.parseInt(regonebinding.dobDate.getSelectedItem().toString());
                    ((RegistrationActivity) activity).clearError(regonebinding.regEtDob, regonebinding.errDobTxt);
                } else {
                    SEL_DAY = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });


    }

    /**
     * Sizes the day list for SEL_MONTH and SEL_YEAR using the Gregorian rule: divisible by 4 but
     * not 100, or divisible by 400. For example, February of a year divisible by 100 but not 400
     * gets 28 days, giving 29 entries with the hint.
     */
    private void leapYearOrNot() {
        boolean isLeapYear = ((SEL_YEAR % 4 == 0 && SEL_YEAR % 100 != 0) || SEL_YEAR % 400 == 0);
        // The SEL_YEAR != 0 test matters because 0 % 400 == 0 would count an unpicked year as
        // leap; February without a year therefore gets 28 days.
        if (isLeapYear && SEL_MONTH == 2 && SEL_YEAR != 0) {

            date_array = constructDayArray(29);

            // A picked day past the new length cannot stay selected, so the adapter is rebuilt;
            // dayAdapter restores its selection from ByWhomConstants.dobDay, not from SEL_DAY.
            if (SEL_DAY != 0 && SEL_DAY > 29) {
                dayAdapter();
            } else {
                // Refilling in place keeps the spinner's current position when the picked day
                // still exists.
                updateAdapter(date_array);
            }
        } else if (SEL_MONTH == 2) {
            date_array = constructDayArray(28);

            if (SEL_DAY != 0 && SEL_DAY > 28) {
                dayAdapter();
            } else {
                updateAdapter(date_array);
            }

        } else if (SEL_MONTH == 4 || SEL_MONTH == 6 || SEL_MONTH == 9 || SEL_MONTH == 11) {
            // April, June, September and November get 30 days, with the same rebuild when day 31
            // was chosen.
            date_array = constructDayArray(30);


            if (SEL_DAY != 0 && SEL_DAY > 30) {
                dayAdapter();
            } else {
                updateAdapter(date_array);
            }
        } else {
            // Every other month gets 31 days, the longest list, so no chosen day can be cut off.
            date_array = constructDayArray(31);
            updateAdapter(date_array);
        }
    }

    /**
     * Sets ByWhomConstants.age from the spinner picks against today, taken from the server time or
     * the device. The year difference drops by one when the birth month is later, or when it is
     * the same month and the birth day is later. Example: current month 3, day 10, birth month 3,
     * day 15 and a year difference of 25 give age 24.
     */
    private void calculateAge() {

        int years = 0, curday = 0, curmonth = 0, curyear = 0;


        // Device fallback; "MM" yields the month as 1 to 12 to match SEL_MONTH.
        if (Servertime1.contains("null") || Servertime1.length() == 0) {
            SimpleDateFormat df = new SimpleDateFormat("MM");
            Calendar c = Calendar.getInstance();
            curday = c.get(Calendar.DAY_OF_MONTH);
            curmonth = Integer.parseInt(df.format(c.getTime()));
            curyear = c.get(Calendar.YEAR);
        } else if (!Servertime1.contains("null") && Servertime1.length() > 0) {
            // Server values come from the split done in DOBYear_array.
            curday = Integer.parseInt(mydate1[0]);
            curmonth = monthInt1;
            curyear = Integer.parseInt(mydate1[2]);
        }

        // Runs only when day, month and year are all picked; otherwise ByWhomConstants.age keeps
        // its earlier value, which reset_dob sets to 0.
        if ((SEL_DAY != 0) && (SEL_MONTH > 0) && (SEL_YEAR > 0)) {
            years = curyear - SEL_YEAR;
            if (curmonth < SEL_MONTH) {
                years--;
            }
            ByWhomConstants.age = (curmonth == SEL_MONTH && curday < SEL_DAY) ? years - 1 : years;
            ByWhomConstants.dobDay = SEL_DAY;
            ByWhomConstants.dobMonth = SEL_MONTH;
            ByWhomConstants.dobYear = SEL_YEAR;
            ((RegistrationActivity) activity).clearError(regonebinding.regEtDob, regonebinding.errDobTxt);
            // The DOB is also mirrored into ProfileComplete for use elsewhere.
            ProfileComplete.DOBDay = ByWhomConstants.dobDay;
            ProfileComplete.DOBMonth = ByWhomConstants.dobMonth;
            ProfileComplete.DOBYear = ByWhomConstants.dobYear;
        }

        // Gender is copied even when the DOB is incomplete.
        ProfileComplete.Gender = ByWhomConstants.gender;

    }


    /**
     * Returns "Day" followed by "1" to day, so the list has day + 1 entries; for 30 that is 31
     * entries, with "30" at index 30.
     */
    private ArrayList<String> constructDayArray(int day) {
        ArrayList<String> dob_date_spin = new ArrayList<>();
        dob_date_spin.add("Day");

        for (int i = 1; i <= day; i++) {
            dob_date_spin.add(String.valueOf(i));
        }

        return dob_date_spin;
    }


    /**
     * Builds a new day adapter over date_array whose position 0 is disabled and drawn grey as the
     * hint. The saved ByWhomConstants.dobDay is found by its text and reselected, or the hint is
     * shown when none is saved.
     */
    private void dayAdapter() {
        date_adapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item, date_array) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                CheckedTextView tv = (CheckedTextView) view.findViewById(R.id.Checkedtext1);
                // Colours each row's check mark: grey unchecked, themegreen checked.
                setTint(tv, getResources().getColor(R.color.themegreen));
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }

                return view;
            }
        };
        // The dropdown layout must contain the Checkedtext1 view that getDropDownView casts to
        // CheckedTextView.
        date_adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        regonebinding.dobDate.setAdapter(date_adapter);

        if (!(ByWhomConstants.dobDay == 0)) {
            regonebinding.dobDate.setSelection(date_array.indexOf(String.valueOf(ByWhomConstants.dobDay)));
        } else {
            regonebinding.dobDate.setSelection(0);
        }
    }

    /**
     * An ArrayAdapter built from a List uses that list as its store, so clear() empties the
     * adapter's own list; callers always pass a newly built list, so the argument is not the list
     * being cleared.
     */
    private void updateAdapter(ArrayList<String> date_array) {
        date_adapter.clear();
        date_adapter.addAll(date_array);
        date_adapter.notifyDataSetChanged();
    }

    /**
     * Months come from R.array.month with index 0 acting as the disabled hint, so a saved month
     * number is also its spinner position.
     */
    private void monthAdapter() {

        ArrayList<String> DOBMonth_array;
        String[] months = getResources().getStringArray(R.array.month);
        DOBMonth_array = new ArrayList<>(Arrays.asList(months));
        ArrayAdapter<String> mAdapter;
        mAdapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item, DOBMonth_array) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                CheckedTextView tv = (CheckedTextView) view.findViewById(R.id.Checkedtext1);
                setTint(tv, getResources().getColor(R.color.themegreen));
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }

                return view;
            }
        };
        mAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        regonebinding.dobMonth.setAdapter(mAdapter);
        if (!(ByWhomConstants.dobMonth == 0)) {
            regonebinding.dobMonth.setSelection(ByWhomConstants.dobMonth);
        } else {
            regonebinding.dobMonth.setSelection(0);
        }
    }

    /**
     * DOBYear_array runs twice here, once to fill the adapter and once to look up the saved year's
     * position; each call also refreshes the server-time fields.
     */
    private void yearAdapter() {
        ArrayAdapter<String> dobYear_array = new ArrayAdapter<String>(
                activity,
                R.layout.simple_spinner_item,
                DOBYear_array()) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                CheckedTextView tv = (CheckedTextView) view.findViewById(R.id.Checkedtext1);
                setTint(tv, getResources().getColor(R.color.themegreen));
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }

                return view;
            }
        };
        dobYear_array.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        regonebinding.dobYear.setAdapter(dobYear_array);
        // A saved year outside the current gender's range has no index in the list.
        if (!(ByWhomConstants.dobYear == 0)) {
            regonebinding.dobYear.setSelection(DOBYear_array().indexOf(String.valueOf(ByWhomConstants.dobYear)));
        } else {
            regonebinding.dobYear.setSelection(0);
        }

    }

    /**
     * Clears the DOB statics and age so validation reports a missing DOB until a new one is
     * picked; the spinners and SEL_ values are left as they are.
     */
    public void reset_dob() {
        ByWhomConstants.dobMonth = 0;
        ByWhomConstants.dobDay = 0;
        ByWhomConstants.dobYear = 0;
        ByWhomConstants.age = 0;


    }

    /**
     * Builds the account hint picker for Google accounts with a cancel button; it needs the host
     * activity's mGoogleApiClient.
     */
    private PendingIntent getEmailHintIntent() {
        CredentialPickerConfig pickerConfig = new CredentialPickerConfig.Builder().setShowCancelButton(true).build();
        String[] accountTypes = {"https://accounts.google.com"};
        if (accountTypes.length == 0) {
            throw new IllegalStateException("At least one authentication method must be specified");
        }
        HintRequest hintRequest = new HintRequest.Builder().setHintPickerConfig(pickerConfig).setAccountTypes(accountTypes).build();
        return Auth.CredentialsApi.getHintPickerIntent(((RegistrationActivity) activity).mGoogleApiClient, hintRequest);
    }

    private PendingIntent getPhoneHintIntent() {
        CredentialPickerConfig pickerConfig = new CredentialPickerConfig.Builder().setShowCancelButton(true).build();
        // Same as the email request, but with the phone-number flag set and no account types.
        HintRequest hintRequest = new HintRequest.Builder().setHintPickerConfig(pickerConfig).setPhoneNumberIdentifierSupported(true).build();
        return Auth.CredentialsApi.getHintPickerIntent(((RegistrationActivity) activity).mGoogleApiClient, hintRequest);
    }

    /**
     * Started from the fragment so the result arrives in this fragment's onActivityResult with
     * REQUEST_MOBILE; a send failure is only printed.
     */
    private void requestHint_phone() {

        try {
            startIntentSenderForResult(getPhoneHintIntent().getIntentSender(), REQUEST_MOBILE, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as the phone request, using the e-mail picker and REQUEST_EMAIL.
     */
    private void requestHint_email() {

        try {
            startIntentSenderForResult(getEmailHintIntent().getIntentSender(), REQUEST_EMAIL, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds the religion, mother-tongue, domain-map, country-code and profile-for lists, then
     * applies any incomplete-registration prefill, which needs those lists for its lookups.
     */
    private void loadRightPanelvalues() {
        // Everything runs in one try whose catch ignores the exception, so a failure at any step
        // skips the rest; for example profile_for then stays null, and RegOneActions shows a toast
        // instead of the picker.
        try {
            religionArray = new ArrayList<>();

            // LocalData type 1 holds religions; each key must parse as an int.
            Set<Map.Entry<String, Object>> religionEntrySet = LocalData.getDynamicArray(activity.getApplicationContext(), 1, null, true);


            if (religionEntrySet != null) {
                for (Map.Entry<String, Object> rdata : religionEntrySet) {
                    religionArray.add(new ArrayClass(Integer.parseInt(rdata.getKey()), rdata.getValue().toString()));
                }
            }

            // Type 2 holds mother tongues grouped by heading name, each group being a key-to-name
            // map.
            Set<Map.Entry<String, LinkedHashMap<String, String>>> motherTongueEntrySet = LocalData.getDynamicArray(activity.getApplicationContext(), 2, null, true);

            Iterator<Map.Entry<String, LinkedHashMap<String, String>>> motherTongueIT = motherTongueEntrySet.iterator();


            mothertongueArray = new ArrayList<>();
            mothertongueFrequentArray = new LinkedHashMap<>();

            while (motherTongueIT.hasNext()) {

                Map.Entry<String, LinkedHashMap<String, String>> mapEntry = motherTongueIT.next();

                String groupName = mapEntry.getKey();
                LinkedHashMap<String, String> mothertongue = mapEntry.getValue();

                // Each group first adds a heading row with key 505050, followed by its members.
                mothertongueArray.add(new ArrayClass(505050, groupName));

                // Merging only carries entries if the "FREQUENTLY SELECTED OPTIONS" group was
                // iterated earlier; a key present in both groups appears once, because putAll
                // replaces it in the map.
                if (groupName.toUpperCase().equals("MORE OPTIONS")) {
                    mothertongue.putAll(mothertongueFrequentArray);
                }

                // Every mother-tongue group is sorted by display name.
                LinkedHashMap<String, String> motherTongueSortedHasHMap = Constants.sortHashMapByValues(mothertongue);

                for (Map.Entry<String, String> entry : motherTongueSortedHasHMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    mothertongueArray.add(new ArrayClass(Integer.parseInt(key), value));
                    if (groupName.toUpperCase().equals("FREQUENTLY SELECTED OPTIONS")) {
                        mothertongueFrequentArray.put(key, value);
                    }
                }
            }

            DomainMapArray = new ArrayList<>();
            // Type 13 maps mother-tongue keys to the userLevel set in FillSelectedVal_reg1.
            Set<Map.Entry<String, Object>> domainMapEntrySet = LocalData.getDynamicArray(activity.getApplicationContext(), 13, null, true);


            if (domainMapEntrySet != null) {
                for (Map.Entry<String, Object> rdata : domainMapEntrySet) {
                    DomainMapArray.add(new ArrayClass(Integer.parseInt(rdata.getKey()), rdata.getValue().toString()));
                }
            }
            // loads country code array from Json
            if (countrycodeArray != null) {
                // Clears any list left from an earlier call before a new one is built.
                countrycodeArray.clear();
            }
            countrycodeArray = new ArrayList<>();
            countrycodeFrequentArray = new LinkedHashMap<>();
            // The locale code picks which country-code table is read below.
            String lang_choosen = Constants.getcurrentlocaleofdevice(1);

            InputStream is;

            is = getActivity().getApplicationContext().getAssets().open("COUNTRYCODE.json");

            // The reader is closed in finally, which also closes the asset stream, even when Gson
            // throws.
            InputStreamReader streamReader = new InputStreamReader(is);

            CountryCodes countryCodes;
            try {
                countryCodes = ApiClient.getInstance().getGson().fromJson(streamReader, CountryCodes.class);
            } finally {
                streamReader.close();
            }


            LinkedHashMap<String, LinkedHashMap<String, String>> countryCodeEntrySet;

            // For the "ta" locale code the COUNTRYCODEREGTM table is used, otherwise
            // COUNTRYCODEREG.
            if (lang_choosen.equals("ta")) {
                countryCodeEntrySet = countryCodes.COUNTRYCODEREGTM;
            } else {
                countryCodeEntrySet = countryCodes.COUNTRYCODEREG;
            }

            for (Map.Entry<String, LinkedHashMap<String, String>> groupEntry : countryCodeEntrySet.entrySet()) {

                LinkedHashMap<String, String> countrycode = groupEntry.getValue();

                countrycodeArray.add(new ArrayClass(505050, groupEntry.getKey()));

                // Only the "MORE OPTIONS" group is sorted here; other country groups keep the JSON
                // order.
                if (groupEntry.getKey().toUpperCase().equals("MORE OPTIONS")) {
                    countrycode.putAll(countrycodeFrequentArray);
                    countrycode = Constants.sortHashMapByValues(countrycode);
                }

                for (Map.Entry<String, String> entry : countrycode.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    countrycodeArray.add(new ArrayClass(Integer.parseInt(key), value));
                    if (groupEntry.getKey().toUpperCase().equals("FREQUENTLY SELECTED OPTIONS")) {
                        countrycodeFrequentArray.put(key, value);
                    }

                }

            }

            profile_for = new ArrayList<>();
            profile_for = Constants.getproflist(getActivity());


            //Registration Incomplete Start
            if (getArguments() != null && getArguments().getString("RegiFrmIncmp") != null) {
                // A non-null "RegiFrmIncmp" argument means an incomplete registration is resumed,
                // and its JSON fills the form.
                RegiFrmIncmp = getArguments().getString("RegiFrmIncmp");
                RegIncompletepage = getArguments().getInt("RegIncompletepage");
                setPrefillData(RegiFrmIncmp);
            }
            //Registration Incomplete End
        } catch (Exception ignored) {
        }
    }

    /**
     * Applies an item picked in the shared list picker; the field it fills is chosen by
     * AppState.loadType, which RegOneActions sets just before opening that picker.
     */
    public void FillSelectedVal_reg1(ArrayClass ll) {
        finalvalidate = false;
        switch (AppState.getInstance().loadType) {
            case 2: // mother tongue
                ByWhomConstants.motherTongueKey = ll.getKey();
                // The userLevel comes from the DomainMapArray text found for the picked key,
                // parsed as an int.
                ProfileState.userLevel = Integer.parseInt(registeration_obj.FindKeyinArray(DomainMapArray, ByWhomConstants.motherTongueKey));
                ByWhomConstants.motherTongue = String.valueOf(Constants.fromAppHtml(ll.getValue()));
                ProfileComplete.Mothertongue = ByWhomConstants.motherTongueKey;
                // memberMotherTongueKey is copied from MemberDetails.memberCountry, the value set
                // by prefill or the last submit, not from the key just picked.
                ByWhomConstants.memberMotherTongueKey = MemberDetails.memberCountry;
                ObservableField<String> motherTongue = regController.MemMotherTongue;
                String mt_name = String.valueOf(Constants.fromAppHtml(ll.getValue()));
                if (mt_name != motherTongue.get()) {
                    motherTongue.set(mt_name);
                    motherTongue.notifyChange();
                }
                ((RegistrationActivity) activity).clearError(regonebinding.regEtMtongue, regonebinding.errMtongueTxt);
                // choosedField is "mothertongue" here, so validation stops once this step passes.
                validateFirstRegistration();
                break;

            // The country code pick stores the key in memberCaste, which drives the mobile rules,
            // and runs no validation.
            case 7: // country code
                regController.MemCcode.set(ll.getValue());
                MemberDetails.memberCaste = ll.getKey();
                ((RegistrationActivity) activity).clearError(regonebinding.regEtCcode, regonebinding.errCcode);
                break;

            case 1: // religion
                ByWhomConstants.religionKey = ll.getKey();
                ByWhomConstants.religion = String.valueOf(Constants.fromAppHtml(ll.getValue()));
                // memberReligionKey is copied from MemberDetails.memberState in the same way.
                ByWhomConstants.memberReligionKey = MemberDetails.memberState;
                ObservableField<String> religion = regController.MemReligion;
                String r_name = String.valueOf(Constants.fromAppHtml(ll.getValue()));
                if (r_name != religion.get()) {
                    religion.set(r_name);
                    religion.notifyChange();
                }
                ((RegistrationActivity) activity).clearError(regonebinding.regEtReligion, regonebinding.errreligiontxt);
                validateFirstRegistration();
                break;
            // Profile-for re-enables both gender buttons before a case may lock one, then sets
            // titles, about text, name hint and warning for the chosen relation.
            case 190: // profile created for
                ByWhomConstants.profileForKey = ll.getKey();
                regController.MemProfileFor.set(ll.getValue());
                ((RegistrationActivity) activity).clearError(regonebinding.regEtProfilefor, regonebinding.errbywhomTxt);
                regonebinding.regEtName.setCursorVisible(true);
                regonebinding.regGenderMale.setEnabled(true);
                regonebinding.regGenderFemale.setEnabled(true);
                String setHint = "";
                switch (ll.getKey()) {
                    // Myself clears gender and opens the e-mail hint picker, whose answer fills
                    // name and e-mail.
                    case 1: // myself
                        title_reg = "";
                        setHint = getResources().getString(R.string.reglabel_name_hint_name);
                        cleargender();
                        about_txt = getResources().getString(R.string.registeration_frm_tv_text_description_new);
                        warn_msg = getResources().getString(R.string.name_length_msg);
                        requestHint_email();
                        break;
                    // Son and brother force male and lock the female button; daughter and sister
                    // do the reverse. The DOB is reset and the remembered name and e-mail are
                    // cleared so values entered for Myself do not carry over.
                    case 8: // son
                        setHint = getResources().getString(R.string.reglabel_name_hint_son);
                        title_reg = getResources().getString(R.string.reglabel_title_reg_son);
                        maleclick(false);
                        about_txt = getResources().getString(R.string.registeration_frm_tv_about_son_title);
                        warn_msg = getResources().getString(R.string.name_son_msg);
                        clear_name_eamil_values();
                        break;
                    case 9: // daughter
                        setHint = getResources().getString(R.string.reglabel_name_hint_dau);
                        title_reg = getResources().getString(R.string.reglabel_title_reg_dau);
                        femaleclick(false);
                        about_txt = getResources().getString(R.string.registeration_frm_tv_about_daughter_title);
                        warn_msg = getResources().getString(R.string.name_daughter_msg);
                        clear_name_eamil_values();
                        break;
                    case 10: // brother
                        setHint = getResources().getString(R.string.reglabel_name_hint_groom);
                        title_reg = getResources().getString(R.string.reglabel_title_reg_bro);
                        about_txt = getResources().getString(R.string.registeration_frm_tv_about_brother_title);
                        maleclick(false);
                        warn_msg = getResources().getString(R.string.name_brother_msg);
                        clear_name_eamil_values();
                        break;
                    case 11: // sister
                        setHint = getResources().getString(R.string.reglabel_name_hint_bride);
                        title_reg = getResources().getString(R.string.reglabel_title_reg_sis);
                        femaleclick(false);
                        about_txt = getResources().getString(R.string.registeration_frm_tv_about_sister_title);
                        warn_msg = getResources().getString(R.string.name_sister_msg);
                        clear_name_eamil_values();
                        break;
                    // Friend and relative leave gender open for the user.
                    case 5: // friend
                        setHint = getResources().getString(R.string.reglabel_name_hint_name);
                        cleargender();
                        title_reg = getResources().getString(R.string.reglabel_title_reg_fri);
                        about_txt = getResources().getString(R.string.registeration_frm_tv_about_friend_title);
                        warn_msg = getResources().getString(R.string.name_friend_msg);
                        clear_name_eamil_values();
                        break;
                    case 4: // relative
                        setHint = getResources().getString(R.string.reglabel_name_hint_name);
                        title_reg = getResources().getString(R.string.reglabel_title_reg_rel);
                        cleargender();
                        about_txt = getResources().getString(R.string.registeration_frm_tv_about_relative_title);
                        warn_msg = getResources().getString(R.string.name_relative_msg);
                        clear_name_eamil_values();
                        break;
                }
                // A key without a case leaves setHint empty, so the name hint is blanked.
                regController.setRegNameHint(setHint);
                break;
        }

    }

    /**
     * Clears the name and e-mail fields and their remembered values, so the next
     * RegistrationOneInitView has nothing to restore.
     */
    private void clear_name_eamil_values() {
        ObservableField<String> nameObservable = regController.MemName;
        if ("" != nameObservable.get()) {
            nameObservable.set("");
            nameObservable.notifyChange();
        }
        ObservableField<String> emailObservable = regController.MemEmail;
        if ("" != emailObservable.get()) {
            emailObservable.set("");
            emailObservable.notifyChange();
        }
        new PreferenceStore("RememberPassword").saveValue("reg_user_name", "");
        new PreferenceStore("RememberPassword").saveValue("reg_user_mail", "");
    }

    /**
     * Returns gender to unchosen: both buttons are enabled and unchecked, backgrounds reset and
     * the static emptied. The DOB spinners are then rebuilt, so the year list uses the range for
     * an unset gender.
     */
    private void cleargender() {
        is_male = false;
        is_female = false;
        title_reg2 = "Your";
        regonebinding.regGender.clearCheck();
        regonebinding.regGenderMale.setEnabled(true);
        regonebinding.regGenderFemale.setEnabled(true);
        ((RegistrationActivity) activity).clearRadioError(regonebinding.errGenderTxt);
        ByWhomConstants.gender = "";
        // Below API 16 only setBackgroundDrawable exists, so both calls are kept.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            regonebinding.regGenderMale.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.reg_radio_normal));
            regonebinding.regGenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.reg_radio_normal));
        } else {
            regonebinding.regGenderMale.setBackground(ContextCompat.getDrawable(activity, R.drawable.reg_radio_normal));
            regonebinding.regGenderFemale.setBackground(ContextCompat.getDrawable(activity, R.drawable.reg_radio_normal));
        }
        dayAdapter();
        monthAdapter();
        yearAdapter();
    }

    /**
     * Click handler for the gender buttons. Switching gender resets the DOB and rebuilds the
     * spinners so the year range matches it; a tap on the already active button changes nothing.
     * Validation then runs and stops right after the gender step.
     */
    public void GenderCheck(View v) {

        boolean isChecked = ((RadioButton) v).isChecked();
        finalvalidate = false;
        choosedField = "gender";

        // Hides the keyboard first so the DOB spinners below stay visible.
        Config.getInstance().hideSoftKeyboard(activity);
        // Check which radio button was clicked
        switch (v.getId()) {
            case R.id.regGenderMale:
                if (isChecked && !is_male) {
                    is_female = false;
                    is_male = true;
                    ByWhomConstants.gender = "M";
                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        regonebinding.regGenderMale.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.reg_radio_selected));
                        regonebinding.regGenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.reg_radio_normal));
                    } else {
                        regonebinding.regGenderMale.setBackground(ContextCompat.getDrawable(activity, R.drawable.reg_radio_selected));
                        regonebinding.regGenderFemale.setBackground(ContextCompat.getDrawable(activity, R.drawable.reg_radio_normal));
                    }
                    ((RegistrationActivity) activity).clearRadioError(regonebinding.errGenderTxt);

                    // The DOB is reset because the new gender's year range may not contain the
                    // year already picked.
                    reset_dob();
                    dayAdapter();
                    monthAdapter();
                    yearAdapter();

                }
                break;
            case R.id.regGenderFemale:
                if (isChecked && !is_female) {
                    is_male = false;
                    is_female = true;
                    ByWhomConstants.gender = "F";
                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        regonebinding.regGenderMale.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.reg_radio_normal));
                        regonebinding.regGenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.reg_radio_selected));
                    } else {
                        regonebinding.regGenderMale.setBackground(ContextCompat.getDrawable(activity, R.drawable.reg_radio_normal));
                        regonebinding.regGenderFemale.setBackground(ContextCompat.getDrawable(activity, R.drawable.reg_radio_selected));
                    }
                    ((RegistrationActivity) activity).clearRadioError(regonebinding.errGenderTxt);

                    reset_dob();
                    dayAdapter();
                    monthAdapter();
                    yearAdapter();
                }
                break;
            // Any other view id clears the gender static.
            default:
                ByWhomConstants.gender = "";
                break;
        }

        validateFirstRegistration();

    }

    /**
     * Forces male for the son and brother cases and for prefill. With isValid false the DOB is
     * reset; prefill passes true to keep the saved date.
     */
    private void maleclick(boolean isValid) {
        is_female = false;
        is_male = true;
        regonebinding.regGenderMale.setChecked(true);
        regonebinding.regGenderFemale.setChecked(false);
        // Only the female button is locked; cleargender and the profile-for case unlock it.
        regonebinding.regGenderFemale.setEnabled(false);

        ByWhomConstants.gender = "M";
        ((RegistrationActivity) activity).clearRadioError(regonebinding.errGenderTxt);
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            regonebinding.regGenderMale.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.reg_radio_selected));
            regonebinding.regGenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.reg_radio_normal));
        } else {
            regonebinding.regGenderMale.setBackground(ContextCompat.getDrawable(activity, R.drawable.reg_radio_selected));
            regonebinding.regGenderFemale.setBackground(ContextCompat.getDrawable(activity, R.drawable.reg_radio_normal));
        }
        if (!isValid)
            reset_dob();

        dayAdapter();
        monthAdapter();
        yearAdapter();
    }

    /**
     * Mirror of maleclick for the daughter and sister cases and for prefill.
     */
    private void femaleclick(boolean isValid) {
        is_female = true;
        is_male = false;
        regonebinding.regGenderMale.setChecked(false);
        regonebinding.regGenderFemale.setChecked(true);
        regonebinding.regGenderMale.setEnabled(false);
        ByWhomConstants.gender = "F";
        ((RegistrationActivity) activity).clearRadioError(regonebinding.errGenderTxt);
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            regonebinding.regGenderMale.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.reg_radio_normal));
            regonebinding.regGenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.reg_radio_selected));
        } else {
            regonebinding.regGenderMale.setBackground(ContextCompat.getDrawable(activity, R.drawable.reg_radio_normal));
            regonebinding.regGenderFemale.setBackground(ContextCompat.getDrawable(activity, R.drawable.reg_radio_selected));
        }
        if (!isValid) {
            reset_dob();
        }
        dayAdapter();
        monthAdapter();
        yearAdapter();
    }

    /**
     * Fills the form from a saved incomplete profile. In this code MemberDetails.memberHeight,
     * memberWeight and memberIncome carry the DOB day, month and year, memberCity the gender,
     * memberState the religion key, memberCountry the mother-tongue key, memberCaste the country
     * key, memberHobbies the e-mail and memberProfession the mobile.
     */
    private void setPrefillData(String response) {
        try {

            Object obj_to_cast = ApiClient.getInstance().getGson().fromJson(response, (Type) ProfileDetailsResponse.class);
            // Primitives.wrap returns a non-primitive class unchanged, so this is a checked cast
            // to ProfileDetailsResponse.
            parser = Primitives.wrap(ProfileDetailsResponse.class).cast(obj_to_cast);
            MemberDetails.memberId = parser.PROFILEDET.BYWHOM;
            MemberDetails.memberName = parser.PROFILEDET.NAME;
            MemberDetails.memberAge = parser.PROFILEDET.AGE;
            MemberDetails.memberHeight = parser.PROFILEDET.DOBDAY;
            MemberDetails.memberWeight = parser.PROFILEDET.DOBMONTH;
            MemberDetails.memberIncome = parser.PROFILEDET.DOBYEAR;
            MemberDetails.memberCity = parser.PROFILEDET.GENDER;
            MemberDetails.memberState = parser.PROFILEDET.RELIGION;
            MemberDetails.memberCountry = parser.PROFILEDET.MOTHERTONGUE;
            MemberDetails.memberCaste = parser.PROFILEDET.COUNTRY;
            MemberDetails.memberHobbies = parser.PROFILEDET.EMAIL;

            MemberDetails.memberProfession = parser.PROFILEDET.MOBILENO;

            // The same values go into ByWhomConstants, which validation and calculateAge read.
            ByWhomConstants.profileForKey = MemberDetails.memberId;
            ByWhomConstants.name = MemberDetails.memberName;
            ByWhomConstants.age = MemberDetails.memberAge;
            ByWhomConstants.dobDay = MemberDetails.memberHeight;
            ByWhomConstants.dobMonth = MemberDetails.memberWeight;
            ByWhomConstants.dobYear = MemberDetails.memberIncome;
            ByWhomConstants.gender = MemberDetails.memberCity;
            ByWhomConstants.religionKey = MemberDetails.memberState;
            ByWhomConstants.motherTongueKey = MemberDetails.memberCountry;


            // FindKeyinArray turns a stored key into the display text placed in the field.
            String Profile_key = registeration_obj.FindKeyinArray(profile_for, MemberDetails.memberId);
            regController.MemProfileFor.set(Profile_key);
            regController.MemName.set(MemberDetails.memberName);
            // The saved gender is applied with DOB reset suppressed so the saved date survives.
            if (MemberDetails.memberCity.equals("M")) {
                maleclick(true);
            } else if (MemberDetails.memberCity.equals("F")) {
                femaleclick(true);
            }
            String religion_key = registeration_obj.FindKeyinArray(religionArray, MemberDetails.memberState);

            ObservableField<String> religion = regController.MemReligion;
            // Display names are passed through fromAppHtml before being shown.
            String relig_name = String.valueOf(Constants.fromAppHtml(religion_key));
            if (relig_name != religion.get()) {
                religion.set(relig_name);
                religion.notifyChange();
            }

            String mothertongue_key = registeration_obj.FindKeyinArray(mothertongueArray, MemberDetails.memberCountry);

            ObservableField<String> mother_tongue = regController.MemMotherTongue;
            String mt_name = String.valueOf(Constants.fromAppHtml(mothertongue_key));
            if (mt_name != mother_tongue.get()) {
                mother_tongue.set(mt_name);
                mother_tongue.notifyChange();
            }

            String country_key = registeration_obj.FindKeyinArray(countrycodeArray, MemberDetails.memberCaste);
            regController.MemCcode.set(country_key);

            regController.MemMobile.set(MemberDetails.memberProfession);
            regController.MemEmail.set(MemberDetails.memberHobbies);
            // The about text is set before the adapters are rebuilt with the prefilled DOB
            // statics.
            setAboutText();

            monthAdapter();
            yearAdapter();
            dayAdapter();

        } catch (Exception e) {
        }
    }

    /**
     * Sets the same title, about and warning texts as the profile-for picker, keyed on the saved
     * BYWHOM, but without touching gender or the name hint; an unknown value leaves the previous
     * texts.
     */
    private void setAboutText() {
        switch (parser.PROFILEDET.BYWHOM) {

            case 1: // myself
                title_reg = "";
                about_txt = getResources().getString(R.string.registeration_frm_tv_text_description_new);
                warn_msg = getResources().getString(R.string.name_length_msg);
                break;

            case 8: // son
                title_reg = getResources().getString(R.string.reglabel_title_reg_son);
                about_txt = getResources().getString(R.string.registeration_frm_tv_about_son_title);
                warn_msg = getResources().getString(R.string.name_son_msg);
                break;

            case 9: // daughter
                title_reg = getResources().getString(R.string.reglabel_title_reg_dau);
                about_txt = getResources().getString(R.string.registeration_frm_tv_about_daughter_title);
                warn_msg = getResources().getString(R.string.name_daughter_msg);
                break;

            case 11: // sister
                title_reg = getResources().getString(R.string.reglabel_title_reg_sis);
                about_txt = getResources().getString(R.string.registeration_frm_tv_about_sister_title);
                warn_msg = getResources().getString(R.string.name_sister_msg);
                break;
            case 10: // brother
                title_reg = getResources().getString(R.string.reglabel_title_reg_bro);
                about_txt = getResources().getString(R.string.registeration_frm_tv_about_brother_title);
                warn_msg = getResources().getString(R.string.name_brother_msg);
                break;

            case 4: // relative
                title_reg = getResources().getString(R.string.reglabel_title_reg_rel);
                about_txt = getResources().getString(R.string.registeration_frm_tv_about_relative_title);
                warn_msg = getResources().getString(R.string.name_relative_msg);
                break;

            case 5: // friend
                title_reg = getResources().getString(R.string.reglabel_title_reg_fri);
                about_txt = getResources().getString(R.string.registeration_frm_tv_about_friend_title);
                warn_msg = getResources().getString(R.string.name_friend_msg);
                break;

        }
    }

    /**
     * Mobile check run when Enter is pressed in the mobile field. It reports at most one error and
     * returns nothing; it also copies the field into MemberDetails.memberProfession.
     */
    private void validate_mobileno() {
        MemberDetails.memberProfession = regController.MemMobile.get();
        if ((regController.MemMobile.get() != null) && (regController.MemMobile.get().length() > 0)) {
            String sub_mob_text = regController.MemMobile.get().substring(0, 1);
            // Only a digit updates the first-digit field.
            if (TextUtils.isDigitsOnly(sub_mob_text)) {
                mobile_no_subint = Integer.parseInt(sub_mob_text);
            }
        }

        // An empty mobile stops here with the "mobile_no_msg" error.
        if (MemberDetails.memberProfession == null || MemberDetails.memberProfession.length() == 0) {
            reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.mobile_no_msg), regonebinding.errMobileTxt);
            return;
        }
        if (MemberDetails.memberProfession.length() < 8 && MemberDetails.memberProfession.length() > 10) {
            reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.enter_valid_mobile_no), regonebinding.errMobileTxt);
            return;


        } else if (Config.getInstance().checkMobileNoFormat(MemberDetails.memberProfession)) {
            // checkMobileNoFormat returning true means the number fails, and the length message is
            // shown.
            reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.mobile_number_length), regonebinding.errMobileTxt);
            return;
        } else if (((regController.MemMobile.get() != null) && (MemberDetails.memberCaste == 98) && (regController.MemMobile.get().length() != 10))) {
            // With country key 98 the number must be exactly 10 characters long.
            reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.reg_phone_india), regonebinding.errMobileTxt);
        } else if (MemberDetails.memberCaste == 98) {
            // With key 98 and length 10 the first digit must be 6, 7, 8 or 9; for example a
            // 10-digit number starting with 5 is rejected.
            if (mobile_no_subint == 6 || mobile_no_subint == 7 || mobile_no_subint == 8 || mobile_no_subint == 9) {

            } else {
                reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.enter_valid_mobile_no), regonebinding.errMobileTxt);
            }
        }
    }


    /**
     * Checks the page in fixed order: profile-for, name, gender, DOB and age limits, religion,
     * mother tongue, country code, mobile rules, e-mail, password. With finalvalidate false it
     * returns false at the first failure, or as soon as the step named by choosedField passes,
     * which it then clears. With finalvalidate true every failing step is marked. Note that only a
     * set profile-for makes the result true.
     */
    private boolean validateFirstRegistration() {
        // The age is recomputed first so the DOB steps see the current spinner picks.
        calculateAge();
        // The country key is read once; the per-country mobile rules below use this copy.
        int usercode = MemberDetails.memberCaste;
        String mobilenoVal = regController.MemMobile.get();
        boolean valid = false;
        // A non-empty mobile clears its old error before the checks below can set it again.
        if ((mobilenoVal != null) && (mobilenoVal.length() > 0)) {
            ((RegistrationActivity) activity).clearError(regonebinding.regEtMobileno, regonebinding.errMobileTxt);
            String sub_mob_text = mobilenoVal.substring(0, 1);
            if (TextUtils.isDigitsOnly(sub_mob_text)) {
                mobile_no_subint = Integer.parseInt(sub_mob_text);
            }
        }

        if (regController.MemProfileFor.get() == null || regController.MemProfileFor.get().equals("")) {
            reportError(true, regonebinding.regEtProfilefor, getResources().getString(R.string.errbywhom), regonebinding.errbywhomTxt);
            if (!finalvalidate) {
                return false;
            } else {
                valid = false;
            }
        } else {
            // valid becomes true only here; each later failure in final mode can only set it back
            // to false.
            valid = true;
        }

        // The name error uses warn_msg, which depends on the chosen relation.
        if (regController.MemName.get() == null || regController.MemName.get().equals("")) {
            reportError(true, regonebinding.regEtName, warn_msg, regonebinding.errNameTxt);
            if (!finalvalidate) {
                return false;
            } else {
                valid = false;
            }
        }

        if (ByWhomConstants.gender == null || ByWhomConstants.gender.equals("") || ByWhomConstants.gender.length() == 0) {
            reportGenderError(getResources().getString(R.string.errGender), regonebinding.errGenderTxt);
            if (!finalvalidate) {
                return false;
            } else {
                valid = false;
            }
        } else {
            // Gender passed while it was the field just edited, so checking stops here.
            if (choosedField.equalsIgnoreCase("gender")) {
                choosedField = "";

                return false;
            }
        }

        // Age 0 means the DOB is incomplete, because calculateAge only sets it when all three
        // parts are picked.
        if (ByWhomConstants.age == 0) {
            reportError(true, regonebinding.regEtDob, getResources().getString(R.string.min_age_msg), regonebinding.errDobTxt);
            if (!finalvalidate) {
                return false;
            } else {
                valid = false;
            }
        } else {
            if (choosedField.equalsIgnoreCase("dob")) {
                choosedField = "";
                return false;
            }
        }

        // Age limits: females need at least 18, males at least 21, and both sexes fail above 70.
        // Only the first "dob" branch reached actually stops, because each one clears
        // choosedField.
        if ((ByWhomConstants.age != 0) && (18 > ByWhomConstants.age) && ByWhomConstants.gender.equals("F")) {
            reportError(true, regonebinding.regEtDob, getResources().getString(R.string.min_age_for_female_msg), regonebinding.errDobTxt);
            if (!finalvalidate) {
                return false;
            } else {
                valid = false;
            }
        } else {
            if (choosedField.equalsIgnoreCase("dob")) {
                choosedField = "";
                return false;
            }
        }


        if ((ByWhomConstants.age != 0) && (21 > ByWhomConstants.age) && ByWhomConstants.gender.equals("M")) {
            reportError(true, regonebinding.regEtDob, getResources().getString(R.string.min_age_for_male_msg), regonebinding.errDobTxt);
            if (!finalvalidate) {
                return false;
            } else {
                valid = false;
            }
        } else {
            if (choosedField.equalsIgnoreCase("dob")) {
                choosedField = "";
                return false;
            }
        }

        if ((ByWhomConstants.age != 0) && (70 < ByWhomConstants.age) && ByWhomConstants.gender.equals("M")) {
            reportError(true, regonebinding.regEtDob, getResources().getString(R.string.max_age_for_male_msg), regonebinding.errDobTxt);
            if (!finalvalidate) {
                return false;
            } else {
                valid = false;
            }
        } else {
            if (choosedField.equalsIgnoreCase("dob")) {
                choosedField = "";
                return false;
            }
        }

        if ((ByWhomConstants.age != 0) && (70 < ByWhomConstants.age) && ByWhomConstants.gender.equals("F")) {
            reportError(true, regonebinding.regEtDob, getResources().getString(R.string.max_age_for_female_msg), regonebinding.errDobTxt);
            if (!finalvalidate) {
                return false;
            } else {
                valid = false;
            }
        } else {
            if (choosedField.equalsIgnoreCase("dob")) {
                choosedField = "";
                return false;
            }
        }


        // A religion key of 0 or less counts as missing.
        if (ByWhomConstants.religionKey <= 0) {
            // gender_err picks a bride, groom or neutral word for the mother-tongue message below.
            if (ByWhomConstants.gender.equals("")) {
                gender_err = getResources().getString(R.string.reg_page_bride_groom);
            } else {
                gender_err = ByWhomConstants.gender.equalsIgnoreCase("M") ? getResources().getString(R.string.reg_page_groom) : getResources().getString(R.string.reg_page_bride);
            }
            reportError(false, regonebinding.regEtReligion, getResources().getString(R.string.religion_msg), regonebinding.errreligiontxt);
            if (!finalvalidate) {
                return false;
            } else {
                valid = false;
            }
        } else {
            if (choosedField.equalsIgnoreCase("Religion")) {
                choosedField = "";
                return false;
            }
        }

        // The default key 33 set in RegistrationOneInitView passes this check.
        if (ByWhomConstants.motherTongueKey <= 0) {
            if (ByWhomConstants.gender.equals("")) {
                gender_err = getResources().getString(R.string.reg_page_bride_groom);
            } else {
                gender_err = ByWhomConstants.gender.equalsIgnoreCase("M") ? getResources().getString(R.string.reg_page_groom) : getResources().getString(R.string.reg_page_bride);
            }
            // The mother-tongue message is formatted with gender_err as its argument.
            reportError(false, regonebinding.regEtMtongue, getResources().getString(R.string.mother_tongue_msg, gender_err), regonebinding.errMtongueTxt);
            if (!finalvalidate) {
                return false;
            } else {
                valid = false;
            }
        } else {
            if (choosedField.equalsIgnoreCase("mothertongue")) {
                choosedField = "";
                return false;
            }

        }

        // The country code is judged by the field text, not by memberCaste.
        if (((regController.MemCcode.get() == null) || (regController.MemCcode.get().equalsIgnoreCase("")))) {
            reportError(false, regonebinding.regEtCcode, getResources().getString(R.string.errCcode), regonebinding.errCcode);
            if (!finalvalidate) {
                return false;
            } else {
                valid = false;
            }
        } else {
            if (choosedField.equalsIgnoreCase("countrycode")) {
                choosedField = "";
                return false;
            }

        }


        // An empty mobile fails here in both modes.
        if (mobilenoVal == null || mobilenoVal.length() == 0)  {
            reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.mobile_no_msg), regonebinding.errMobileTxt);
            if (!finalvalidate) {
                return false;
            } else {
                valid = false;
            }
        } else {
            if (choosedField.equalsIgnoreCase("mobile")) {
                choosedField = "";
                return false;
            }

        }


        // For any country key other than 98, lengths 4 to 13 pass; for example a 3-character
        // number is rejected.
        if ((MemberDetails.memberCaste != 98) && (mobilenoVal != null) && ((mobilenoVal.length() > 0 && mobilenoVal.length() < 4) || (mobilenoVal.length() > 0 && mobilenoVal.length() > 13))) {
            reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.enter_valid_mobile_no), regonebinding.errMobileTxt);
            if (!finalvalidate) {
                return false;
            } else {
                valid = false;
            }
        } else {
            if (choosedField.equalsIgnoreCase("mobile")) {
                choosedField = "";
                return false;
            }

        }


        if (mobilenoVal != null && mobilenoVal.length() > 0) {
            // checkMobileNoFormat returning true marks the number as badly formatted.
            if (Config.getInstance().checkMobileNoFormat(mobilenoVal)) {
                reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.mobile_number_length), regonebinding.errMobileTxt);
                if (!finalvalidate) {
                    return false;
                } else {
                    valid = false;
                }

            } else {
                if (choosedField.equalsIgnoreCase("mobile")) {
                    choosedField = "";
                    return false;
                }

            }
        } else {
            if (choosedField.equalsIgnoreCase("mobile")) {
                choosedField = "";
                return false;
            }

        }


        // Country keys 220, 13 and 129 need at least 9 characters; this failure sets valid false
        // without returning, even in per-field mode, so the later steps still run.
        if ((usercode == 220 || usercode == 13 || usercode == 129) && mobilenoVal != null) {

            if (mobilenoVal.length() < 9) {
                reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.enter_valid_mobile_no), regonebinding.errMobileTxt);
                valid = false;
            } else {
                if (choosedField.equalsIgnoreCase("mobile")) {
                    choosedField = "";
                    return false;
                }
            }

        } else {
            if (choosedField.equalsIgnoreCase("mobile")) {
                choosedField = "";
                return false;
            }

        }


        // Country key 189 needs at least 8 characters.
        if ((usercode == 189) && mobilenoVal != null) {
            if (mobilenoVal.length() < 8) {

                reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.enter_valid_mobile_no), regonebinding.errMobileTxt);
                if (!finalvalidate) {
                    return false;
                } else {
                    valid = false;
                }

            } else {
                if (choosedField.equalsIgnoreCase("mobile")) {
                    choosedField = "";
                    return false;
                }
            }


        } else {
            if (choosedField.equalsIgnoreCase("mobile")) {
                choosedField = "";
                return false;
            }

        }


        // Country key 221 needs at least 8 characters.
        if ((usercode == 221) && mobilenoVal != null) {
            if (mobilenoVal.length() < 8) {

                reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.enter_valid_mobile_no), regonebinding.errMobileTxt);
                if (!finalvalidate) {
                    return false;
                } else {
                    valid = false;
                }

            } else {
                if (choosedField.equalsIgnoreCase("mobile")) {
                    choosedField = "";
                    return false;
                }
            }


        } else {
            if (choosedField.equalsIgnoreCase("mobile")) {
                choosedField = "";
                return false;
            }

        }
        // Country key 98 requires the first digit to be 6, 7, 8 or 9; submit sets 3 for a
        // non-digit start so that case fails here.
        if ((MemberDetails.memberCaste == 98) && mobilenoVal != null && mobilenoVal.length() > 0
                && mobile_no_subint != 6 && mobile_no_subint != 7 && mobile_no_subint != 8 && mobile_no_subint != 9) {
            reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.enter_valid_mobile_no), regonebinding.errMobileTxt);
            if (!finalvalidate) {
                return false;
            } else {
                valid = false;
            }
        } else {
            if (choosedField.equalsIgnoreCase("mobile")) {
                choosedField = "";
                return false;
            }

        }


        // Country keys 98, 222 and 39 need exactly 10 characters.
        if ((usercode == 98 || usercode == 222 || usercode == 39) && mobilenoVal != null && mobilenoVal.length() > 0) {
            if (mobilenoVal.length() != 10) {
                reportError(false, regonebinding.regEtMobileno, getResources().getString(R.string.reg_phone_india), regonebinding.errMobileTxt);
                if (!finalvalidate) {
                    return false;
                } else {
                    valid = false;
                }

            } else {
                if (choosedField.equalsIgnoreCase("mobile")) {
                    choosedField = "";
                    return false;
                }
            }
        } else {
            if (choosedField.equalsIgnoreCase("mobile")) {
                choosedField = "";
                return false;
            }

        }


        if (regController.MemEmail.get() == null || regController.MemEmail.get().equals("") || !Config.getInstance().ValidEmailId(regController.MemEmail.get())) {

            // An empty e-mail and an address rejected by ValidEmailId get different messages.
            String error_msg = (regController.MemEmail.get() == null || regController.MemEmail.get().equals("")) ?
                    getResources().getString(R.string.reg_email) : getResources().getString(R.string.reg_email_invalid);

            reportError(false, regonebinding.regEtEmail, error_msg, regonebinding.errEmailTxt);
            if (!finalvalidate) {
                return false;
            } else {
                valid = false;
            }
        } else {
            if (choosedField.equalsIgnoreCase("email")) {
                choosedField = "";
                return false;
            }
        }


        // The password, trimmed, must be non-empty, at least 6 characters and different from the
        // name; for example "abc12" fails the length rule.
        if (regController.MemPassword.get() == null || regController.MemPassword.get().trim().length() == 0) {
            reportError(false, regonebinding.regEtPassword, getResources().getString(R.string.password_msg), regonebinding.errPasswordTxt);
            if (!finalvalidate) {
                return false;
            } else {
                valid = false;
            }
        } else if (regController.MemPassword.get().trim().length() < 6) {
            reportError(false, regonebinding.regEtPassword, getResources().getString(R.string.password_length_msg), regonebinding.errPasswordTxt);
            if (!finalvalidate) {
                return false;
            } else {
                valid = false;
            }
        } else if (regController.MemPassword.get().trim().equals(regController.MemName.get())) {
            reportError(false, regonebinding.regEtPassword, getResources().getString(R.string.name_password_check), regonebinding.errPasswordTxt);
            if (!finalvalidate) {
                return false;
            } else {
                valid = false;
            }

        }

        // In per-field mode this is reached only when every step passed and none matched
        // choosedField.
        return valid;
    }

    /**
     * Marks an EditText as failing: error background, visible message and focus on the message
     * view. The scroll to the top is honoured only during submit.
     */
    private void reportError(boolean scroll, EditText editText, String errtext, TextView errtextview) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            editText.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.reg_edittext_error));
        } else {
            editText.setBackground(ContextCompat.getDrawable(activity, R.drawable.reg_edittext_error));
        }
        errtextview.setVisibility(View.VISIBLE);

        // An empty text keeps whatever message the view already held.
        if (!errtext.equalsIgnoreCase("")) {
            errtextview.setText(errtext);
        }
        // Focus goes to the error text view, not to the EditText.
        errtextview.requestFocus();

        if (scroll && finalvalidate)
            handler.post(new Runnable() {
                @Override
                public void run() {
                    regonebinding.regOneScroll.fullScroll(ScrollView.FOCUS_UP);
                }
            });
    }

    /**
     * Gender errors only set the message; the buttons are not restyled, and nothing is focused or
     * scrolled.
     */
    private void reportGenderError(String errtext, TextView errtextview) {
        errtextview.setVisibility(View.VISIBLE);

        if (!errtext.equalsIgnoreCase("")) {
            errtextview.setText(errtext);
        }
    }

    /**
     * Turns parts of the terms string into links. The spans use fixed offsets (42 to 62 for terms,
     * 65 to the end for privacy), so any change to the string or its translations must keep them
     * valid; setSpan throws IndexOutOfBoundsException when the text is shorter than those offsets.
     */
    private void setTermsPolicyClicks() {
        String Tnclink = getString(R.string.registration_frm_txt_click_accept_condition);
        SpannableString string = new SpannableString(Tnclink);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                // substring(1) drops the first character of the locale string returned for
                // argument 0.
                String PREF = Constants.getcurrentlocaleofdevice(0).substring(1);

                Intent intent = new Intent(activity.getApplicationContext(), WebViewActivity.class);
                intent.putExtra("HoroType", 0);
                // The terms page URL gets the locale suffix appended as its query.
                intent.putExtra("HoroUrlData", "https://profile.site.example/register/addtermspage.shtml?" + PREF);
                intent.putExtra("WebViewTymlivepe", 1119);
                activity.startActivity(intent);
            }

        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            public void onClick(View view) {
                Intent in = new Intent(getActivity(), com.seldenor.WebViewActivity.class);
                in.putExtra("HoroType", 0);
                // The privacy URL is built from PACKAGE_NAME, AppState.CN (the IP country once
                // request 1358 has answered) and APPTYPE.
                String Privacy = "https://www." + Constants.PACKAGE_NAME + ".com/privacy.php?COUNTRYCODE=" + AppState.getInstance().CN + "&APPTYPE=" + Constants.APPTYPE;
                in.putExtra("HoroUrlData", Privacy);
                in.putExtra("WebViewTymlivepe", 1120);
                startActivity(in);
            }
        };

        StyleSpan boldSpanner = new StyleSpan(Typeface.BOLD);
        string.setSpan(clickableSpan, 42, 62, 0);
        string.setSpan(clickableSpan2, 65, string.length(), 0);

        // Bold and colour cover offset 42 to the end, so both links share one style.
        string.setSpan(boldSpanner, 42, string.length(), 0);

        if (getActivity() != null)
            string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.bm_black)),
                    42, string.length(), 0);


        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        regonebinding.regTermscond.setMovementMethod(LinkMovementMethod.getInstance());
        regonebinding.regTermscond.setText(string, TextView.BufferType.SPANNABLE);

    }

    /**
     * Single click handler for the page's buttons and picker fields.
     */
    public void RegOneActions(View v) {
        Intent i;
        switch (v.getId()) {

            case R.id.login_new:

                // An explicit login tap is tracked with request 1356 only while REGISTERTRACKFLAG
                // is 1 and REGTRACK_LOGOUT is 0.
                int registrationTrackFlag = (Integer) new PreferenceStore("RememberPassword").getValue("REGISTERTRACKFLAG", 0);
                int regtrackLogout = (Integer) new PreferenceStore().getValue("REGTRACK_LOGOUT", 0);
                //Logging for explicit Login Tap
                if ((registrationTrackFlag == 1) && (regtrackLogout == 0)) {
                    String buildRegTrack = Constants.registration_track(1, 1);
                    if (buildRegTrack != null && !buildRegTrack.equals("")) {
                        Call<BaseResponse> registrationTracking = ((RegistrationActivity) activity).RetroApiCall.Registrationtracking(Constants.APPTYPE + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1356, new String[]{buildRegTrack})));
                        ApiClient.pendingCalls.add(registrationTracking);

                        ApiClient.getInstance().enqueue(registrationTracking, mListener, 1356);
                    }

                }
                // Static flags seen by the registration activity: login was tapped and the page is
                // no longer an incomplete-registration resume.
                RegistrationActivity.login_tap = true;
                RegistrationActivity.from_incomplete = false;
                i = new Intent(activity.getApplicationContext(), SplashScreen.class);
                // getArguments() is read directly here, so the fragment must have been given an
                // arguments bundle.
                i.putExtra("homescreen", getArguments().getBoolean("homescreen", false));
                i.putExtra("FROMPAGE", "NEWSCREEN");
                activity.startActivity(i);
                // The custom transition must follow startActivity, and the registration activity
                // is closed afterwards.
                activity.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                activity.finish();
                break;

            case R.id.regEtProfilefor:
                // profile_for is null when loadRightPanelvalues failed, and a toast replaces the
                // picker.
                if (profile_for != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, profile_for, -99, 99);
                    // loadType 190 routes the pick to the profile-for case in
                    // FillSelectedVal_reg1.
                    AppState.getInstance().loadType = 190;

                    ((RegistrationActivity) activity).LoadRightFragment(1);
                } else
                    Toast.makeText(activity, getString(R.string.edit_un_to_load), Toast.LENGTH_SHORT).show();
                break;

            case R.id.regEtReligion:

                // choosedField "religion" matches the validator's "Religion" because that
                // comparison ignores case.
                regonebinding.regEtName.setCursorVisible(false);
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, religionArray, -99, 99);
                AppState.getInstance().loadType = 1;
                choosedField = "religion";
                ((RegistrationActivity) activity).LoadRightFragment(1);
                break;

            case R.id.regEtMtongue:
                regonebinding.regEtName.setCursorVisible(false);
                // Unlike the religion picker, the keyboard is hidden before the mother-tongue
                // picker opens.
                Config.getInstance().hideSoftKeyboard(activity);
                choosedField = "mothertongue";
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, mothertongueArray, -99, 99);
                AppState.getInstance().loadType = 2;
                ((RegistrationActivity) activity).LoadRightFragment(1);
                break;

            case R.id.regEtCcode:
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, countrycodeArray, -99, 99);
                choosedField = "countrycode";
                // loadType 7 routes the pick to the country-code case.
                AppState.getInstance().loadType = 7;
                ((RegistrationActivity) activity).LoadRightFragment(1);
                break;

            case R.id.regEtDob:
                Config.getInstance().hideSoftKeyboard(activity);
                choosedField = "dob";
                // The date picker opens only once a gender is chosen; otherwise the gender error
                // is shown.
                showDatePickerDialog();
                regonebinding.regEtName.setCursorVisible(false);
                break;

            case R.id.regEtMobileno:
                // The phone hint opens only after the IP lookup returned IN and while the country
                // key is still 98.
                if (fetch_user_mobile && MemberDetails.memberCaste == 98) {
                    requestHint_phone();
                }
                break;

            // Copies the form into the statics, marks validation as final and, if valid and
            // online, sends request 1186 after a 500 ms delay.
            case R.id.regSubmitOne:
                regonebinding.regEtName.setCursorVisible(false);
                // The name and mobile observables are dereferenced directly here, so they must not
                // be null when submitting.
                if (!(regController.MemName.get().equals(""))) {
                    ByWhomConstants.name = regController.MemName.get().trim();
                }
                MemberDetails.memberHobbies = regController.MemEmail.get();
                MemberDetails.memberProfession = regController.MemMobile.get();
                if (regController.MemMobile.get().length() > 0) {
                    String sub_text = regController.MemMobile.get().substring(0, 1);
                    // A non-digit first character yields 3, which is outside 6 to 9, so country
                    // key 98 rejects it.
                    if (sub_text.trim().matches("[0-9]+")) {
                        mobile_no_subint = Integer.parseInt(sub_text);
                    } else {
                        mobile_no_subint = 3;
                    }
                }
                // Age is recomputed so the copies below and the validator see the current DOB.
                calculateAge();
                // The trimmed password is stored in MemberDetails.memberAbout.
                MemberDetails.memberAbout = regController.MemPassword.get().trim();
                ByWhomConstants.profileFor = regController.MemProfileFor.get();
                ByWhomConstants.motherTongue = regController.MemMotherTongue.get();
                Config.getInstance().hideSoftKeyboard(activity);
                // The same MemberDetails mapping as setPrefillData, applied in the other
                // direction.
                MemberDetails.memberId = ByWhomConstants.profileForKey;
                MemberDetails.memberName = ByWhomConstants.name;
                MemberDetails.memberAge = ByWhomConstants.age;
                MemberDetails.memberHeight = ByWhomConstants.dobDay;
                MemberDetails.memberWeight = ByWhomConstants.dobMonth;
                MemberDetails.memberIncome = ByWhomConstants.dobYear;
                MemberDetails.memberCity = ByWhomConstants.gender;
                MemberDetails.memberState = ByWhomConstants.religionKey;
                MemberDetails.memberCountry = ByWhomConstants.motherTongueKey;


                // Mother-tongue and profile-for keys are saved in the default preference store.
                new PreferenceStore().putValue("REG_USER_MOTNG", ByWhomConstants.motherTongueKey)
                        .putValue("REG_USER_CREATEDFOR", ByWhomConstants.profileForKey);

                // Final mode makes validation mark every failing field instead of stopping at the
                // first.
                finalvalidate = true;
                choosedField = "";
                final boolean validflag = validateFirstRegistration();
                if (validflag) {
                    // Offline, the no-internet warning is shown and nothing is sent.
                    if (Config.getInstance().isNetworkAvailable()) {
                        progress = ProgressDialog.show(activity, getResources().getString(R.string.registration), getResources().getString(R.string.please_wait), true);
                        // The request is built 500 ms after the dialog appears; the timing stamp
                        // is taken inside, so it excludes this delay.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingRegisterStart = System.currentTimeMillis();

                                String operator = "", networkconnection = "";
                                try {
                                    networkconnection = FeedBack.getNetworkClass(getActivity());
                                    TelephonyManager manager = (TelephonyManager) (activity.getSystemService(Context.TELEPHONY_SERVICE));
                                    // Network class and operator name are best effort; an
                                    // exception is logged and empty strings are sent.
                                    operator = !manager.getNetworkOperatorName().equals("") ? manager.getNetworkOperatorName() : "";
                                } catch (Exception e) {
                                    exceptiontrack.TrackLog(e);
                                }

                                Call<CountryCodeResponse> registrationFirstCall = null;

                                // Request parameters come from RequestParamsBuilder under
                                // "RegistrationFirst"; the reply arrives in onReceiveResult under
                                // 1186.
                                registrationFirstCall = ((RegistrationActivity) activity).RetroApiCall.getRegistrationfirstAPI(networkconnection, operator, "1", Constants.APPTYPE, "" + Constants.APPVERSIONCODE, new RequestParamsBuilder().buildRequestParams("RegistrationFirst"));


                                // Listed in pendingCalls so cancelAll in onDestroy can stop it.
                                ApiClient.getInstance().enqueue(registrationFirstCall, mListener, 1186);
                                ApiClient.pendingCalls.add(registrationFirstCall);

                            }
                        }, 500);

                    } else
                        ((RegistrationActivity) activity).showCommonWarn(getResources().getString(R.string.no_internet), 1);
                }
                break;
            case R.id.regShowPass:

                // Toggles between plain and masked text and swaps the eye icon to match.
                if (showPassword) {
                    regonebinding.regEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the cursor back to the end after the transformation change.
                    regonebinding.regEtPassword.setSelection(regonebinding.regEtPassword.length());
                    regonebinding.regEtPassword.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(activity, R.drawable.icn_eye_1), null);
                    showPassword = false;
                } else {


                    regonebinding.regEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    regonebinding.regEtPassword.setSelection(regonebinding.regEtPassword.length());
                    showPassword = true;
                    regonebinding.regEtPassword.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(activity, R.drawable.icn_eye), null);

                }
                break;

            // A plain toast; nothing is stored.
            case R.id.regMobHint:
                Toast.makeText(activity, "Your privacy is important to us. After registration, you will have an option to hide your phone number.", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Opens DOBDataPicker for a chosen gender, passing the controller, the binding and the current
     * DOB text; with no gender only the gender error is shown.
     */
    private void showDatePickerDialog() {
        String dob = regController.MemDob.get();
        String choosenGender = ByWhomConstants.gender;  //groom or bride or common choosen gender
        if ((choosenGender != null) && (choosenGender.equals("F") || choosenGender.equals("M"))) {
            DOBDataPicker Regdob = new DOBDataPicker(getActivity(), ByWhomConstants.gender, regController, regonebinding, dob);
            Regdob.show();
        } else if ((ByWhomConstants.gender == null || ByWhomConstants.gender.equals(""))) {
            regonebinding.errGenderTxt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles both hint pickers; the literals 100 and 101 must match REQUEST_EMAIL and
     * REQUEST_MOBILE.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        if (requestCode == 100) { // e-mail hint

            // The credential is read from the intent extra under its parcelable key; a missing
            // intent gives null.
            Credential credential = data != null ? (Credential) data.getParcelableExtra("com.google.android.gms.credentials.Credential") : null;

            // The account id fills the e-mail and the account name fills the name; both are saved
            // for RegistrationOneInitView to restore.
            if (resultCode == Activity.RESULT_OK && credential != null) {

                // credential.getId() fills the email and credential.getName() the name. Both are also remembered
                // for RegistrationOneInitView.
                regController.MemEmail.set(credential.getId());
                regController.MemName.set(credential.getName());
                PreferenceStore pref_LoginStore = new PreferenceStore("RememberPassword");
                pref_LoginStore.saveValue("reg_user_name", credential.getName());
                pref_LoginStore.saveValue("reg_user_mail", credential.getId());
                // Focus returns to the name so the user can edit what the picker filled.
                regonebinding.regEtName.setFocusable(true);
                regonebinding.regEtName.setFocusableInTouchMode(true);
                regonebinding.regEtName.requestFocus();

            } else if (resultCode == EMAIL_NON) {

                // A declined e-mail hint clears both fields and their remembered values, and
                // re-enables the name field.
                new PreferenceStore("RememberPassword").saveValue("reg_user_name", "");
                new PreferenceStore("RememberPassword").saveValue("reg_user_mail", "");
                ObservableField<String> emailObservable = regController.MemEmail;
                if ("" != emailObservable.get()) {
                    emailObservable.set("");
                    emailObservable.notifyChange();
                }
                ObservableField<String> nameObservable = regController.MemName;
                if ("" != nameObservable.get()) {
                    nameObservable.set("");
                    nameObservable.notifyChange();
                }

                regonebinding.regEtName.setFocusable(true);
                regonebinding.regEtName.setFocusableInTouchMode(true);
                regonebinding.regEtName.setEnabled(true);

            }


        } else if (requestCode == 101) { // phone number hint
            // Any click listener on the mobile field is removed once the phone picker returns.
            regonebinding.regEtMobileno.setOnClickListener(null);
            Credential credential = data != null ? (Credential) data
                    .getParcelableExtra("com.google.android.gms.credentials.Credential") : null;

            // The credential id is the picked phone number.
            if (resultCode == Activity.RESULT_OK && credential != null) {
                String phoneNumber = credential.getId();
                // replace strips every "+91" occurrence, not just a leading one, and the stripped
                // number is also remembered.
                regController.MemMobile.set(phoneNumber.replace("+91", ""));
                new PreferenceStore("RememberPassword").saveValue("reg_user_mobile", phoneNumber.replace("+91", ""));

            } else if (resultCode == MOBILE_NON) {
                // A declined phone hint clears the field and its remembered value, and re-enables
                // the mobile field.
                new PreferenceStore("RememberPassword").saveValue("reg_user_mobile", "");
                ObservableField<String> mobileObservable = regController.MemMobile;
                if ("" != mobileObservable.get()) {
                    mobileObservable.set("");
                    mobileObservable.notifyChange();
                }

                regonebinding.regEtMobileno.setFocusable(true);
                regonebinding.regEtMobileno.setFocusableInTouchMode(true);
                regonebinding.regEtMobileno.setEnabled(true);
            }

        }
    }


    /**
     * Tints a CheckedTextView's radio check mark: bm_grey while unchecked and the given colour
     * while checked.
     */
    public static void setTint(CheckedTextView text, int color) {
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked}, // unchecked
                        new int[]{android.R.attr.state_checked}  // checked
                },
                new int[]{
                        ContextCompat.getColor(text.getContext(), R.color.bm_grey),
                        color
                }
        );
        Drawable checkMarkDrawable = ContextCompat.getDrawable(text.getContext(), R.drawable.abc_btn_radio_material);
        // The drawable is wrapped so DrawableCompat can apply a tint list on every API level.
        Drawable wrapped = DrawableCompat.wrap(checkMarkDrawable);

        DrawableCompat.setTintList(wrapped, colorStateList);
        text.setCheckMarkDrawable(wrapped);

    }
}
