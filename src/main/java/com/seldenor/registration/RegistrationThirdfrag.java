/*
 * Drives the third registration screen: height, physical status, education, occupation,
 * employed-in, currency and annual income, family status, type and values, ancestral origin and an
 * about-me text. A picker field opens a list in the host RegistrationActivity by setting
 * AppState.Search_Array_List_Adpter and AppState.loadType. The chosen item comes back through
 * FillSelectedVal_reg3, which switches on that same loadType and writes static ProfileState
 * fields. validateCompleteRegistration reads those fields in screen order: it stops early while
 * the user edits and reports every error on submit, as set by finalvalidate and choosedField.
 * Replies to the currency (1110), education and occupation (1225), about-me prefill (1226) and
 * submit (1007) requests all arrive in onReceiveResult. On a successful submit, that handler
 * records the returned matri id and opens page 4.
 */
package com.seldenor.registration;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.databinding.RegistrationThirdBinding;
import com.seldenor.home.FeedBack;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.model.BaseResponse;
import app.model.DropdownOptions;
import app.model.MasterDataResponse;
import app.model.ProfileContent;
import app.model.TokenResponse;

import app.params.ApiUrlBuilder;
import app.params.RequestParamsBuilder;

import app.state.AuthState;
import app.state.ByWhomConstants;
import app.state.ErrorState;
import app.state.MemberDetails;
import app.state.ProfileState;
import app.state.RedirectState;

import app.util.UiHelper;

import app.analytics.EventTracker;

import app.state.GlobalLoginState;

import app.prefs.PreferenceStore;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

public class RegistrationThirdfrag extends Fragment implements AdapterView.OnItemSelectedListener,ResponseListener {
    /**
     * Log tag; the 1007 handler also passes it as the source when it sends a RESPONSECODE 2 error
     * code to analytics.
     */
    public static final String TAG = LogBuilder.makeLogTag("RegistrationThirdfrag");
    /**
     * Queues the 500 ms delayed network calls and the scroll and focus changes. A posted Runnable
     * runs after the current touch or text callback returns, so scrolling happens once the view
     * has processed the event.
     */
    public final Handler handler = new Handler();
    public Activity activity;
    public RegistrationThirdBinding regthirdbind;
    /**
     * about_txt comes from the "about_txt" argument and labels the about-me field in upper case.
     * moneyString holds the last monthly figure built by the income and currency watchers.
     * DESCSELECTEDTAGS and HOBBSELECTEDTAGS are the tags returned by the help screen (request
     * 1031); they are sent back to it on its next open.
     */
    public String about_txt, moneyString = "", DESCSELECTEDTAGS = "", HOBBSELECTEDTAGS = "";
    /**
     * Selects the mode of validateCompleteRegistration. It is true only during a submit, where
     * every failing field is reported. It is false after each picker, spinner, radio or
     * help-screen result, where validation stops at the first failure or at choosedField.
     */
    public boolean finalvalidate = false;
    /**
     * Names the field the user just changed ("height", "education", "occupation", "employ",
     * "familystat", "familytype", "familyvalue", "desc"). When inline validation reaches this
     * field and it passes, the value is cleared and false is returned, so fields below it show no
     * errors yet.
     */
    public String choosedField = "";
    /**
     * Picker sources. height_list and ancestral_state come from Constants, and emp_list is loaded
     * twice during setup. annualIncomeList is built on first use by RegRIIncome. currencyList
     * stays null until the 1110 reply arrives.
     */
    public ArrayList<ArrayClass> height_list, annualIncomeList, emp_list, currencyList, ancestral_state;
    public ArrayAdapter<CharSequence> spinner_employedin;
    /**
     * One-shot flag for the income field: the first digit typed scrolls the form down 65 px and
     * clears the flag. Touching the income field sets it again.
     */
    public boolean incomescroll = true;
    public ExceptionTrack exceptiontrack;//Singleton
    public String gender_err = "";
    /**
     * Read from "annualIncomeDynamicAPI_flag", defaulting to 1. When it is 1 and the currency key
     * in ProfileState.userEducation is 98, income is chosen from a list in regEtIncomeRI instead
     * of typed into regEtIncome.
     */
    public int annualIncome_flag;
    public RegisterController regcontent;
    public List<ArrayClass> EducationArray;
    public List<ArrayClass> OccupationArray;
    /**
     * Key of the item picked in the income list (loadType 121). Submit sends it as the annual
     * income in list mode. Opening the currency picker resets it to 0, and RegRIIncome passes it
     * to the ListAdapter.
     */
    public int INCOMECURRENCY_FOR_INDIA;
    /**
     * Passed to every ApiClient.enqueue call here, so all replies arrive at onReceiveResult or
     * onReceiveError together with their request code.
     */
    public final ResponseListener mListener = this;
    /**
     * loadingRegister_three_Start is set just before the 1007 submit is enqueued. The 1007 handler
     * subtracts it to get the elapsed milliseconds it sends as a timing event.
     */
    public long loadingRegister_three_Secs = 0, loadingRegister_three_Start = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every later cast to RegistrationActivity goes through this reference, so the fragment
        // must be hosted by that activity.
        activity = (Activity) context;
    }

    /**
     * Shown for the submit and for the education and occupation fetch; cancelled in onReceiveError
     * and in the 1007 and 1225 handlers.
     */
    public ProgressDialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container (false), as a fragment view must be; the
        // fragment manager attaches the returned root. Every later method uses this binding.
        regthirdbind = (RegistrationThirdBinding) DataBindingUtil.inflate(inflater, R.layout.registration_third, container, false);
        View rootView = regthirdbind.getRoot();
        this.activity = getActivity();
        // Drops any cached hobby and describe API output, so the need_help action sends empty
        // strings for "HobbieAPI" and "DescribeAPI" until those keys are written again.
        new PreferenceStore("RememberPassword").remove("HOBBIESAPIOUTPUT");
        new PreferenceStore("RememberPassword").remove("DESCRIPEAPIOUTPUT");
        AnalyticsManager.sendScreenViewFA(activity, "Registration Screen Three");

        // Only a push-notification launch fetches the education and occupation trees here (request
        // 1225). The 1225 reply stores them in ByWhomConstants, which the education and occupation
        // pickers read.
        if (AppState.getInstance().fromPushNotification) {
            makecallforEduOcc();
        }
        // Defaults to 1 when the key is missing; the int cast requires the stored value to be an
        // Integer.
        annualIncome_flag = (int) new PreferenceStore("RememberPassword").getValue("annualIncomeDynamicAPI_flag", 1);
        Bundle bun1 = getArguments();
        // getArguments() must return a bundle; without one this line throws a
        // NullPointerException. A missing "about_txt" key just leaves about_txt null.
        about_txt = bun1.getString("about_txt");
        // EVENT_ACTION and EVENT_CATEGORY are static. trackRegGA and the 1007 handler later send
        // events with whatever values they hold at that time.
        GAVariables.EVENT_ACTION = "Registration Screen Three";
        GAVariables.EVENT_CATEGORY = "Registration";
        AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Opened");
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

        // The tracking call is made only when REGISTERTRACKFLAG is 1. The call is also added to
        // ApiClient.pendingCalls.
        if ((int)new PreferenceStore("RememberPassword").get("REGISTERTRACKFLAG",0) == 1) {
            String track_param = Constants.registration_track(4, 4);
            if (track_param != null && !track_param.equals("")) {
                StringBuilder builder = new StringBuilder();
                // The first argument is the builder filled by UiHelper.appendMatriIdThenString
                // with "~", followed by the app version code. The currency and about-me calls
                // build it the same way.
                UiHelper.appendMatriIdThenString(builder, "~");
                Call<BaseResponse> trackCall = ((RegistrationActivity) activity).RetroApiCall.Registrationtracking(
                        builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder()
                        .buildUrl(1356, new String[]{track_param})));
                ApiClient.pendingCalls.add(trackCall);
                // onReceiveResult has no case for 1356, so the reply to the tracking call is not
                // acted on here.
                ApiClient.getInstance().enqueue(trackCall, mListener, 1356);
            }
        }


        // Marks screen three as incomplete and stores the current time in whole seconds; for
        // example, 1234567890123 ms becomes "1234567890". A successful 1007 submit writes "0" to
        // both keys.
        new PreferenceStore().putString("REG_THRD_INCOMPLETE", "1");
        Long tsLong = System.currentTimeMillis() / 1000;
        String ts = tsLong.toString();
        new PreferenceStore().putString("REG_INCOMPLETE_TIME", ts);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Gives the layout binding this fragment as its click target object.
        regthirdbind.setClickaction(this);

        // regcontent must exist before RegistrationCompleteInitView runs. That method calls its
        // setters (setAncesVis, setUnemployedvis) and registers watchers that read its fields.
        regcontent = new RegisterController();
        regthirdbind.setContent(regcontent);

        exceptiontrack = ExceptionTrack.getInstance();
        // A null or empty argument leaves the label unchanged.
        if (about_txt != null && !about_txt.equalsIgnoreCase(""))
            regcontent.aboutmelabel.set(about_txt.toUpperCase());

        // loadRightPanelvalues builds EducationArray from whatever educationTree holds at this
        // moment.
        RegistrationCompleteInitView();
        loadRightPanelvalues();

    }

    /**
     * Wires the static parts of the form: builds the spinner adapters, loads the list sources,
     * schedules the currency fetch and registers the text and touch listeners. The income field is
     * put in list or typed mode from annualIncome_flag and the currency key already in
     * ProfileState.userEducation. Only typed mode gets the two income watchers.
     */
    private void RegistrationCompleteInitView() {
        //height dropdown list
        height_list = new ArrayList<ArrayClass>();
        // Height keys below 7 count as not chosen in validateCompleteRegistration and give an
        // empty userStateName in FillSelectedVal_reg3.
        height_list = Constants.getHeightlist(0);

        //physical status dropdown list
        ArrayAdapter<CharSequence> spinner_physstatus = new ArrayAdapter<CharSequence>(activity, R.layout.regspinner_style, getResources().getStringArray(R.array.physicalstatus_array)) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.BLACK); //dropdowntextcolor
                return view;
            }
        };
        // Unlike the family spinners, every physical status row is selectable, position 0
        // included. onItemSelected stores the position in ProfileState.userHeight.
        spinner_physstatus.setDropDownViewResource(R.layout.spinner_dropdown_item);
        regthirdbind.regPhysicalStatus.setAdapter(spinner_physstatus);

        //employedin dropdown list
        emp_list = Constants.getemployedin(activity);

        //FAMILY STATUS
        ArrayAdapter<CharSequence> spinner_fam_stat = new ArrayAdapter<CharSequence>(activity, R.layout.regspinner_style, getResources().getStringArray(R.array.regfamilystatus_array)) {
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // Position 0 is drawn gray and disabled below, acting as a hint row.
                // onItemSelected stores the position itself as userFamilyStatus, so 0 means no
                // status was chosen and validation reports it.
                if (position == 0) {
                    tv.setTextColor(Color.GRAY); //dropdowntextcolor
                } else {
                    tv.setTextColor(Color.BLACK); //dropdowntextcolor
                }
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                // Disabling position 0 keeps it from being picked in the open list, although it is
                // still the spinner's initial selection.
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }

            }
        };
        spinner_fam_stat.setDropDownViewResource(R.layout.spinner_dropdown_item);
        regthirdbind.regFamilyStat.setAdapter(spinner_fam_stat);
        regthirdbind.regFamilyStat.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // Hides the keyboard when the spinner is touched; returning false lets the spinner
                // still handle the touch and open.
                Config.getInstance().hideSoftKeyboard(activity);
                return false;
            }
        });


        //FAMILY VALUE
        ArrayAdapter<CharSequence> spinner_fam_val = new ArrayAdapter<CharSequence>(activity, R.layout.regspinner_style, getResources().getStringArray(R.array.regfamilyvalue_array)) {
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // Same hint handling as family status; the position becomes
                // ProfileState.userMaxAgeSetting, and 0 fails validation.
                if (position == 0) {
                    tv.setTextColor(Color.GRAY); //dropdowntextcolor
                } else {
                    tv.setTextColor(Color.BLACK); //dropdowntextcolor
                }
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }

            }
        };
        spinner_fam_val.setDropDownViewResource(R.layout.spinner_dropdown_item);
        regthirdbind.regFamilyVal.setAdapter(spinner_fam_val);


        //Ancestral Orgin
        ancestral_state = new ArrayList<ArrayClass>();
        ancestral_state = Constants.getAncestralStateList();
        // The ancestral origin row is shown only for member country 17. At submit, the free text
        // is copied only when ByWhomConstants.countryId is 17 and the label is "Others".
        if (MemberDetails.memberCountry == 17) {
            regcontent.setAncesVis(true);
        }

        //Get Currency MASTER from Api
        handler.postDelayed(new Runnable() {
            public void run() {
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriIdThenString(builder, "~");
                ApiClient.getInstance().enqueue(((RegistrationActivity) activity).RetroApiCall.getCurrency(
                        builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder()
                        .buildUrl("currencyload"))), mListener, 1110);
            }
        }, 500);
        // Starts with the unemployed state off; FillSelectedVal_reg3 turns it on for employed-in
        // key 5.
        regcontent.setUnemployedvis(false);
        // Recomputes the monthly figure from the income already entered whenever the currency text
        // changes. For example, MemIncome "6,00,000" gives 600000 / 12 = 50000, shown as "(Rs.
        // 50,000 per month)" while the currency reads "Select". Any other currency text is trimmed
        // and placed before the figure instead.
        regthirdbind.regEtCcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // An empty income clears and hides the monthly line. A non-empty one sets the
                    // text but does not change the line's visibility.
                    if (!regcontent.MemIncome.get().trim().equals("") && regcontent.MemIncome.get().trim().length() > 0) {
                        regcontent.setcurrencyConvert("");
                        Locale indianLocale = new Locale("en", "IN");
                        NumberFormat indianCurrencyFormat = NumberFormat.getNumberInstance(indianLocale);
                        // Commas are removed before parsing. A value past Long range or with other
                        // non-digits throws NumberFormatException; the catch logs it, and the line
                        // stays empty from the setter above. Integer division truncates, so 100 /
                        // 12 gives 8.
                        long number = Long.parseLong((regcontent.MemIncome.get()).replace(",", ""));
                        // monthly amount
                        moneyString = String.valueOf(indianCurrencyFormat.format(number / 12));

                        if (regcontent.MemCurrency.get().equals("Select")) {
                            regcontent.setcurrencyConvert("(Rs. " + moneyString + " per month)");
                        } else {
                            regcontent.setcurrencyConvert("(" + regcontent.MemCurrency.get().trim() + " " + moneyString + " per month)");
                        }
                    } else {
                        regcontent.setcurrencyConvert("");
                        regthirdbind.currencyConvert.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    exceptiontrack.TrackLog(e);
                }

            }
        });
        // List mode needs annualIncome_flag 1 and currency key 98 in ProfileState.userEducation at
        // setup time. The 1110 reply and the currency picker switch the two fields again later. In
        // list mode the income watchers below are never added.
        if (annualIncome_flag == 1 && ProfileState.userEducation == 98) {
            regthirdbind.regEtIncome.setVisibility(View.GONE);
            regthirdbind.regEtIncomeRI.setVisibility(View.VISIBLE);
        } else {
            regthirdbind.regEtIncome.setVisibility(View.VISIBLE);
            regthirdbind.regEtIncomeRI.setVisibility(View.GONE);
            // Both watchers are attached to regEtIncome. The second one reads MemIncome and strips
            // commas before parsing.
            regthirdbind.regEtIncome.addTextChangedListener(new NumberTextWatcher(regthirdbind.regEtIncome));
            regthirdbind.regEtIncome.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

                }

                // Clears the income error on every edit, before the text changes.
                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                              int arg3) {
                    ((RegistrationActivity) activity).clearError(regthirdbind.regEtIncome, regthirdbind.errannualIncome);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // Scrolls the form 65 px down once, when the income reaches one character.
                        // For example, typing "5" scrolls but "50" does not, and clearing and
                        // retyping does not scroll again until the field is touched.
                        if (regcontent.MemIncome.get().length() == 1 && incomescroll) {
                            incomescroll = false;
                            handler.post(new Runnable() {
                                public void run() {
                                    regthirdbind.regCompleteScroll.scrollTo(0, regthirdbind.regCompleteScroll.getScrollY()+65);
                                }
                            });

                        }


                        if (regcontent.MemIncome.get().length() > 0) {
                            Locale indianLocale = new Locale("en", "IN");
                            NumberFormat indianCurrencyFormat = NumberFormat.getNumberInstance(indianLocale);
                            // replaceAll(",", "") strips grouping commas; the catch logs any parse
                            // failure, such as a value past Long range.
                            long number = Long.parseLong(regcontent.MemIncome.get().replaceAll(",", ""));
                            regthirdbind.currencyConvert.setVisibility(View.VISIBLE);
                            // monthly amount
                            moneyString = String.valueOf(indianCurrencyFormat.format(number / 12));
                            // An empty currency and the "Select" placeholder both give the "Rs."
                            // prefix.
                            if (!regcontent.MemCurrency.get().equals("")) {
                                if (regcontent.MemCurrency.get().equals("Select")) {
                                    regcontent.setcurrencyConvert("(Rs. " + moneyString + " per month)");
                                } else {
                                    regcontent.setcurrencyConvert("(" + regcontent.MemCurrency.get().trim() + " " + moneyString + " per month)");
                                }
                            } else {
                                regcontent.setcurrencyConvert("(Rs. " + moneyString + " per month)");
                            }
                        } else {
                            regcontent.setcurrencyConvert("");
                            regthirdbind.currencyConvert.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        exceptiontrack.TrackLog(e);
                    }
                }
            });
        }

        // The about-me touch handler posts a scroll to the bottom and a focus request. It then
        // hands the event to aboutmeScrollTouch and returns its false, so the EditText still
        // handles the touch itself.
        regthirdbind.regEtAboutme.setFocusableInTouchMode(true);
        final View.OnTouchListener aboutmeScrollTouch = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // Only the view with id registeration_frm_et_id_description is handled. On
                    // ACTION_DOWN the ViewGroup three parents up is told not to intercept, so the
                    // multi-line text can scroll inside the outer scroll view; ACTION_UP gives
                    // interception back. Other actions leave the request as it is.
                    if (v != null && v.getId() == R.id.registeration_frm_et_id_description) {

                        regthirdbind.regEtAboutme.setFocusableInTouchMode(true);
                        // Tell the parent scrollview to stop intercepting our events if we're touching our child, or vice versa
                        ViewGroup parent;
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // The cast relies on the layout nesting. A change in the number of
                                // parents sends the request to another view or throws
                                // ClassCastException, which the catch logs.
                                parent = (ViewGroup) (v.getParent().getParent()).getParent();
                                if (parent != null)
                                    parent.requestDisallowInterceptTouchEvent(true);
                                break;
                            case MotionEvent.ACTION_UP:
                                parent = (ViewGroup) (v.getParent().getParent()).getParent();
                                if (parent != null)
                                    parent.requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                    }
                } catch (Exception e) {
                    exceptiontrack.TrackLog(e);
                }
                return false;
            }
        };
        regthirdbind.regEtAboutme.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // The two posts run in order after this touch event: first the scroll to the
                // bottom, then the focus on the about-me field.
                handler.post(new Runnable() {
                    public void run() {
                        regthirdbind.regCompleteScroll.fullScroll(View.FOCUS_DOWN);
                    }
                });
                handler.post(new Runnable() {
                    public void run() {
                        regthirdbind.regEtAboutme.requestFocus();
                    }
                });

                return aboutmeScrollTouch.onTouch(arg0, arg1);
            }
        });

        regthirdbind.regEtIncome.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {

                incomescroll = true;
                return false;
            }

        });
        // Updates the counter from the raw length. 0 hides it; 1 shows "1 " plus min_character; 51
        // to 1999 shows the count plus min_characters and clears the about-me error. 2 to 50 and
        // 2000 or more show the count plus min_characters without clearing the error. The submit
        // check measures ProfileState.userPhotoUrl, where each '#' has become "&#35;" (four extra
        // characters), so the two counts can differ.
        regthirdbind.regEtAboutme.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                regthirdbind.descriptionCount.setText(String.valueOf(arg0.length()).trim());
                if (arg0.length() == 0) {
                    regthirdbind.descriptionCount.setVisibility(View.GONE);
                } else if (arg0.length() == 1) {
                    regthirdbind.descriptionCount.setVisibility(View.VISIBLE);
                    regthirdbind.descriptionCount.append(UiHelper.newStringBuilder(" ").append(getResources().getString(R.string.min_character)).toString());
                } else if (arg0.length() > 50 && arg0.length() < 2000) {
                    regthirdbind.descriptionCount.setVisibility(View.VISIBLE);
                    regthirdbind.descriptionCount.append(UiHelper.newStringBuilder(" ").append(getResources().getString(R.string.min_characters)).toString());
                    ((RegistrationActivity) activity).clearError(regthirdbind.regEtAboutme, regthirdbind.errAboutmeTxt);
                } else {
                    regthirdbind.descriptionCount.setVisibility(View.VISIBLE);
                    regthirdbind.descriptionCount.append(UiHelper.newStringBuilder(" ").append(getResources().getString(R.string.min_characters)).toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {


            }

            @Override
            public void afterTextChanged(Editable arg0) {


            }

        });

        // All three spinners report to onItemSelected, which tells them apart by view id.
        regthirdbind.regPhysicalStatus.setOnItemSelectedListener(this);
        regthirdbind.regFamilyStat.setOnItemSelectedListener(this);
        regthirdbind.regFamilyVal.setOnItemSelectedListener(this);
        // Clears the education free-text error on each edit.
        regthirdbind.regEducationFreeTxt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                ((RegistrationActivity) activity).clearError(regthirdbind.regEducationFreeTxt, regthirdbind.errEducationFreeTxt);
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }

        });

        // The radio circles are replaced by a transparent drawable; radioAction shows the choice
        // by swapping backgrounds instead.
        regthirdbind.regJointfam.setButtonDrawable(android.R.color.transparent);
        regthirdbind.regNuclearfam.setButtonDrawable(android.R.color.transparent);
    }

    /**
     * Builds the income list from LocalData.getDynamicArray with id 116, in the order the returned
     * set iterates. A null or empty set leaves an empty but non-null list, so RegRIIncome does not
     * try to load it again.
     */
    private void loadAnnualIncomeList() {

        annualIncomeList = new ArrayList();
        Set annualincomeVal = LocalData.getDynamicArray(activity.getApplicationContext(), 116, null, false);
        if (annualincomeVal != null && annualincomeVal.size() > 0) {
            for (Map.Entry annualincome : (Set<Map.Entry>) annualincomeVal) {
                annualIncomeList.add(new ArrayClass(UiHelper.parseEntryKey(annualincome), annualincome.getValue().toString()));
            }
        }
    }

    /**
     * Replaces currencyList with one item per map entry, with the key parsed as an int, then sorts
     * the items by label ignoring case; for example, labels "b", "A", "c" end up "A", "b", "c". A
     * non-numeric key throws NumberFormatException out of the loop into the 1110 handler's catch,
     * after currencyList has already been replaced.
     */
    private void loadCurrencyList(Map<String, String> currency) {
        currencyList = new ArrayList();
        for (Map.Entry<String, String> currencies : currency.entrySet()) {
            currencyList.add(new ArrayClass(Integer.parseInt(currencies.getKey()), currencies.getValue()));
        }
        if (currencyList.size() > 0) {
            class alphaSort implements Comparator<ArrayClass> {
                @Override
                public int compare(ArrayClass ac1, ArrayClass ac2) {
                    return ac1.getValue().compareToIgnoreCase(ac2.getValue());
                }
            }
            Collections.sort(currencyList, new alphaSort());
        }

    }

    /**
     * Dispatches clicks by view id. Each picker branch puts a ListAdapter in
     * AppState.Search_Array_List_Adpter, sets AppState.loadType, then calls LoadRightFragment(1).
     * The item picked there comes back through FillSelectedVal_reg3, which uses loadType to tell
     * which field it belongs to. choosedField is set for the fields where inline validation can
     * stop.
     */
    public void RegThreeActions(View v) {
        SharedPreferences preferences;
        switch (v.getId()) {
            case R.id.regEtCcode:
                // Opening the currency picker discards any income list choice.
                INCOMECURRENCY_FOR_INDIA = 0;
                // With no currency list yet, the adapter is cleared, the panel is opened at once,
                // and the list is fetched again after 500 ms. Offline, only the adapter and
                // loadType change and no panel opens.
                if (currencyList == null) {
                    AppState.getInstance().Search_Array_List_Adpter = null;
                    AppState.getInstance().loadType = 49;
                    if (Config.getInstance().isNetworkAvailable()) {
                        ((RegistrationActivity) activity).LoadRightFragment(1);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                StringBuilder builder = new StringBuilder();
                                UiHelper.appendMatriIdThenString(builder, "~");
                                ApiClient.getInstance().enqueue(((RegistrationActivity) activity).RetroApiCall.getCurrency(
                                        builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder()
                                        .buildUrl("currencyload"))), mListener, 1110);
                            }
                        }, 500);
                    }
                } else {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, currencyList, -99, 99);
                    AppState.getInstance().loadType = 49;
                    ((RegistrationActivity) activity).LoadRightFragment(1);
                }
                break;

            case R.id.regEtIncomeRI:
                // The income list opens only while the currency key is 98; its error is cleared
                // before RegRIIncome shows the list.
                if (ProfileState.userEducation == 98) {
                    ((RegistrationActivity) activity).clearError(regthirdbind.regEtIncomeRI, regthirdbind.errannualIncome);
                    RegRIIncome();
                }
                break;

            case R.id.regEtEducation:
                // EducationArray is the list built by loadRightPanelvalues. With no education
                // tree, a warning is shown instead, and choosedField is still set.
                if (ByWhomConstants.educationTree != null && ByWhomConstants.educationTree.size() > 0) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, EducationArray, -99, 99);
                    AppState.getInstance().loadType = 10;
                    ((RegistrationActivity) activity).LoadRightFragment(1);
                } else {
                    ((RegistrationActivity) activity).showCommonWarn(getResources().getString(R.string.residing_state_msg), 1);
                }
                choosedField = "education";
                break;

            case R.id.regEtOccupation:
                if (ByWhomConstants.occupationTree != null && ByWhomConstants.occupationTree.size() > 0) {
                    // Employed-in key 5 uses the fixed not-working list from resources. Otherwise
                    // the list is rebuilt from occupationTree on each open.
                    if (ProfileState.userStatus == 5) {
                        int id = R.array.edit_not_working_occupation_category;
                        loadOccupationNotWorking(id);
                    } else {
                        if (OccupationArray != null)
                            OccupationArray.clear();
                        Iterator occupation = ByWhomConstants.occupationTree.entrySet().iterator();
                        OccupationArray = new ArrayList<ArrayClass>();
                        while (occupation.hasNext()) {
                            Map.Entry entry = (Map.Entry) occupation.next();
                            String occuKey = (String) entry.getKey();
                            LinkedHashMap<String, String> occValue = (LinkedHashMap<String, String>) entry.getValue();
                            // category header
                            OccupationArray.add(new ArrayClass(505050, occuKey));
                            // occupations of the category
                            for (Map.Entry<String, String> occupation2 : occValue.entrySet()) {
                                int keyoc = Integer.parseInt(occupation2.getKey());
                                String val = occupation2.getValue();
                                // Keys 67, 888 and 102 are left out of the tree-built list; 67 and
                                // 102 appear in the not-working list.
                                if (keyoc != 67 && keyoc != 888 && keyoc != 102) {
                                    OccupationArray.add(new ArrayClass(keyoc, val));
                                }
                            }
                        }

                        ArrayList<ArrayClass> frequentOccupationsList = Constants.frequentOccupationList(activity, MemberDetails.memberCity);
                        if (frequentOccupationsList.size() > 0) {
                            // Frequent occupations for memberCity are inserted at index 0, ahead
                            // of the first category header. For example, frequent [a, b] and tree
                            // [Header, x, y] give [a, b, Header, x, y].
                            OccupationArray.addAll(0, frequentOccupationsList);
                        }
                    }
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, OccupationArray, -99, 99);
                    AppState.getInstance().loadType = 11;
                    ((RegistrationActivity) activity).LoadRightFragment(1);
                } else {
                    ((RegistrationActivity) activity).showCommonWarn(getResources().getString(R.string.residing_state_msg), 1);
                }
                choosedField = "occupation";
                break;

            case R.id.regEtHeight:
                // The height, employed-in and ancestral pickers show a toast when their list is
                // null.
                if (height_list != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, height_list, -99, 99);
                    AppState.getInstance().loadType = 191;
                    ((RegistrationActivity) activity).LoadRightFragment(1);
                } else {
                    Toast.makeText(activity, getString(R.string.edit_un_to_load), Toast.LENGTH_SHORT).show();
                }
                choosedField = "height";
                break;

            case R.id.regEmployedin:
                if (emp_list != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, emp_list, -99, 99);
                    AppState.getInstance().loadType = 18;
                    ((RegistrationActivity) activity).LoadRightFragment(1);
                } else {
                    Toast.makeText(activity, getString(R.string.edit_un_to_load), Toast.LENGTH_SHORT).show();
                }
                choosedField = "employ";
                break;

            case R.id.regEtAncestrial:
                if (ancestral_state != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, ancestral_state, -99, 99);
                    AppState.getInstance().loadType = 13;
                    ((RegistrationActivity) activity).LoadRightFragment(1);
                } else {
                    Toast.makeText(activity, getString(R.string.edit_un_to_load), Toast.LENGTH_SHORT).show();
                }
                break;

            // Opens the help screen with the current tags and the cached hobby and describe API
            // output. Its result returns to onActivityResult as request 1031. A null about_txt is
            // sent as an empty string.
            case R.id.need_help:
                AnalyticsManager.sendEvent("Need Help Link","Registration Screen Three", "Click");
                Intent in = new Intent(getActivity().getApplicationContext(), NeedHelpReg.class);
                preferences = activity.getSharedPreferences("RememberPassword", Context.MODE_PRIVATE);
                in.putExtra("aboutme", about_txt != null ? about_txt.toUpperCase() : "");
                in.putExtra("DESCSELECTEDTAGS", DESCSELECTEDTAGS);
                in.putExtra("HOBBSELECTEDTAGS", HOBBSELECTEDTAGS);
                in.putExtra("HobbieAPI", preferences.getString("HOBBIESAPIOUTPUT", ""));
                in.putExtra("DescribeAPI", preferences.getString("DESCRIPEAPIOUTPUT", ""));
                startActivityForResult(in, 1031);
                break;

            // Submit sets the income value, copies the collected values into ProfileState and
            // builds the description. It then validates every field, and only after that sends the
            // RegistrationComplete request (1007), 500 ms later.
            case R.id.regSubmitThree:
                String phone;
                String income = regcontent.MemIncome.get();
                // List mode sends the picked key; typed mode sends the digits with commas removed,
                // so "12,00,000" becomes "1200000". When the income layout is not shown, "0" is
                // sent. An empty typed income leaves ProfileState.userAnnualIncome as it was.
                if (annualIncome_flag == 1 && ProfileState.userEducation == 98) {
                    if (regthirdbind.incomeLay.isShown())
                        phone = String.valueOf(INCOMECURRENCY_FOR_INDIA);
                    else
                        phone = "0";
                    ProfileState.userAnnualIncome = phone;
                } else if (!(income.equals(""))) {
                    if (regthirdbind.incomeLay.isShown())
                        phone = income.replaceAll(",", "");
                    else
                        phone = "0";
                    ProfileState.userAnnualIncome = phone;
                }

                // The assignments pair fields by position rather than by name; for example,
                // memberHeight goes to userProfileStatus and memberCity to userLastLogin. Code
                // that later reads ProfileState must follow these pairings.
                int memberId = MemberDetails.memberId;
                ProfileState.userId = MemberDetails.memberName;
                ProfileState.userViews = MemberDetails.memberAge;
                ProfileState.userProfileStatus = MemberDetails.memberHeight;
                ProfileState.userPaidStatus = MemberDetails.memberWeight;
                ProfileState.userMatchCount = MemberDetails.memberIncome;
                ProfileState.userLastLogin = MemberDetails.memberCity;
                ProfileState.userShortlisted = MemberDetails.memberState;
                ProfileState.userInterests = MemberDetails.memberCountry;
                ProfileState.userNotifications = MemberDetails.memberStatus;
                ProfileState.userSessionToken = MemberDetails.memberEmail;

                ProfileState.userMessages = ByWhomConstants.country;
                String sCaste = MemberDetails.memberProfession;
                String sPaymentPlan = MemberDetails.memberHobbies;
                ProfileState.userTimezone = MemberDetails.memberAbout;
                ProfileState.userSmoking = MemberDetails.memberPhone;
                ProfileState.userPhoto = MemberDetails.memberPhoto;
                // Copies the physical status position, which onItemSelected stored in userHeight,
                // into userWeight.
                ProfileState.userWeight = ProfileState.userHeight;
                ProfileState.userRatingCount = MemberDetails.memberFlags;
                int reported = ProfileState.userReported;
                // A non-zero userReported is stored one lower in userVerified, so 3 gives 2; 0
                // leaves userVerified unchanged.
                if (reported != 0) {
                    ProfileState.userVerified = reported - 1;
                }

                // When the education free-text field is visible, userCaste becomes 1 and the typed
                // text goes to userReligion.
                if ((regthirdbind.regEducationFreeTxt).isShown()) {
                    ProfileState.userCaste = 1;
                    ProfileState.userReligion = regcontent.MemEducationTxt.get();
                }

                if (ByWhomConstants.countryId == 17 && regcontent.MemAncestrial.get().equalsIgnoreCase("Others")) {
                    ProfileState.userCity = regcontent.MemAncestrialTxt.get();
                }


                // Every '#' is written as the HTML entity "&#35;" before storing, so "a#b" becomes
                // "a&#35;b" (7 characters). The 50 to 2000 length check counts the entity in full.
                ProfileState.userPhotoUrl = (regcontent.MemDescription.get()).replaceAll("#", "&#35;").trim();
                // Switching to submit mode and clearing choosedField makes
                // validateCompleteRegistration check and report every field instead of stopping
                // early.
                Config.getInstance().hideSoftKeyboard(activity);
                finalvalidate = true;
                choosedField="";
                if (validateCompleteRegistration()) {
                    if (Config.getInstance().isNetworkAvailable()) {

                        // The dialog stays up until onReceiveError or the 1007 handler cancels it.
                        progress = ProgressDialog.show(
                                activity,
                                getResources()
                                        .getString(R.string.registration),
                                getResources()
                                        .getString(R.string.please_wait),
                                true);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String networkstate="";
                                String operatorname="";
                                // Network class and operator name are best effort: any exception,
                                // such as a missing telephony service, is logged and the operator
                                // name is sent empty.
                                try{
                                    networkstate= FeedBack.getNetworkClass(getActivity());
                                    TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                                    operatorname = !manager.getNetworkOperatorName().equals("")?manager.getNetworkOperatorName():"";
                                }catch (Exception e){
                                    exceptiontrack.TrackLog(e);
                                    operatorname = "";
                                }

                                // Start time for the load timing that the 1007 handler reports.
                                loadingRegister_three_Start = System.currentTimeMillis();
                                ApiClient.getInstance().enqueue(((RegistrationActivity) activity).RetroApiCall.getRegcompleteAPI(
                                        networkstate,operatorname,
                                        UiHelper.newStringBuilder("").append(Constants.APPVERSIONCODE).toString(),
                                        new RequestParamsBuilder().buildRequestParams("RegistrationComplete")),
                                        mListener, 1007);
                            }
                        }, 500);
                    } else {
                        ((RegistrationActivity) activity).showCommonWarn(getResources().getString(R.string.no_internet), 1);
                    }
                }
                break;

        }
    }

    /**
     * Stores in "User_Photo_Domain" the domain string mapped to the first character of the matri
     * id. The lookup is case-sensitive, and a character outside the 15 keys gets null from the
     * map. An empty matri id makes charAt(0) throw StringIndexOutOfBoundsException, which the 1007
     * handler's catch receives.
     */
    private void getMemberPhotoDomain(String matriId) {
        PreferenceStore preferenceStore;
        HashMap<Character, String> photoDomainMap = new HashMap<>();
        photoDomainMap.put('H', "photos1.example");
        photoDomainMap.put('P', "photos2.example");
        photoDomainMap.put('U', "photos3.example");
        photoDomainMap.put('S', "photos4.example");
        photoDomainMap.put('A', "photos5.example");
        photoDomainMap.put('T', "photos6.example");
        photoDomainMap.put('C', "photos7.example");
        photoDomainMap.put('K', "photos8.example");
        photoDomainMap.put('E', "photos9.example");
        photoDomainMap.put('Y', "photos10.example");
        photoDomainMap.put('R', "photos11.example");
        photoDomainMap.put('G', "photos12.example");
        photoDomainMap.put('B', "photos13.example");
        photoDomainMap.put('M', "photos14.example");
        photoDomainMap.put('D', "photos15.example");

        // the first letter of the matri id selects the photo domain
        char siteNameChar = matriId.charAt(0);
        preferenceStore = new PreferenceStore("RememberPassword");
        preferenceStore.putValue("User_Photo_Domain", photoDomainMap.get(siteNameChar));
    }

    /**
     * Opens the income list picker (loadType 121), but only while the currency key is 98. The list
     * is built on the first call and reused afterwards; both branches pass the current
     * INCOMECURRENCY_FOR_INDIA to the adapter.
     */
    public void RegRIIncome() {
        if (ProfileState.userEducation == 98) {
            if (annualIncomeList == null) {
                loadAnnualIncomeList();
                AppState.getInstance().loadType = 121;
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, annualIncomeList, INCOMECURRENCY_FOR_INDIA, 99);
                ((RegistrationActivity) activity).LoadRightFragment(1);
            } else {
                AppState.getInstance().loadType = 121;
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, annualIncomeList, INCOMECURRENCY_FOR_INDIA, 99);
                ((RegistrationActivity) activity).LoadRightFragment(1);
            }
        }
    }

    /**
     * Flattens educationTree into EducationArray in map order: for each category, a header item
     * with key 505050, then that category's entries with their keys parsed as int. Nothing is
     * built when the tree is null or empty. A non-numeric key throws NumberFormatException, which
     * this method does not catch.
     */
    private void loadRightPanelvalues() {
        if (ByWhomConstants.educationTree != null && ByWhomConstants.educationTree.size() > 0) {
            Iterator educationlist;
            // When educationCount is 0 or less, the previous list is cleared before a new one
            // replaces it.
            if (ByWhomConstants.educationCount <= 0) {
                if (EducationArray != null)
                    EducationArray.clear();
            }
            educationlist = ByWhomConstants.educationTree.entrySet().iterator();
            EducationArray = new ArrayList<ArrayClass>();

            while (educationlist.hasNext()) {
                Map.Entry entry = (Map.Entry) educationlist.next();
                String eduKey = String.valueOf(entry.getKey());
                LinkedHashMap<String, String> eduValue = (LinkedHashMap<String, String>) entry.getValue();
                // category header
                EducationArray.add(new ArrayClass(505050, eduKey));
                // educations of the category
                for (Map.Entry<String, String> OrgValue : eduValue.entrySet()) {
                    int educNot = Integer.parseInt(OrgValue.getKey());
                    String educVale = OrgValue.getValue();
                    EducationArray.add(new ArrayClass( educNot, educVale));
                }
            }
        }
        // employed in
        emp_list = Constants.getemployedin(activity);
    }

    /**
     * Handles the family type radios. Joint sets ProfileState.userVersion to 1, nuclear sets it to
     * 2, and any other id sets 0; the selected and normal backgrounds are swapped to match. Inline
     * validation then runs and can stop at "familytype". The joint branch sets choosedField and
     * requests the about-me prefill even when unchecked; nuclear does both only when checked.
     */
    public void radioAction(View radioView) {
        boolean checked = ((RadioButton) radioView).isChecked();
        finalvalidate = false;
        switch (radioView.getId()) {
            case R.id.regJointfam:
                if (checked) {
                    ProfileState.userVersion = 1;
                    // Below API 16 the older setBackgroundDrawable is used, because setBackground
                    // is not available there.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        regthirdbind.regJointfam.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.reg_third_radio_selected));
                        regthirdbind.regNuclearfam.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.reg_radio_normal));
                    } else {
                        regthirdbind.regJointfam.setBackground(ContextCompat.getDrawable(activity,R.drawable.reg_third_radio_selected));
                        regthirdbind.regNuclearfam.setBackground(ContextCompat.getDrawable(activity,R.drawable.reg_radio_normal));
                    }

                    ((RegistrationActivity) activity).clearRadioError(regthirdbind.errFamilytypTxt);
                }
                choosedField = "familytype";
                preFillAboutme();
                break;
            case R.id.regNuclearfam:
                if (checked) {
                    ProfileState.userVersion = 2;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        regthirdbind.regJointfam.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.reg_radio_normal));
                        regthirdbind.regNuclearfam.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.reg_third_radio_selected));
                    } else {
                        regthirdbind.regJointfam.setBackground(ContextCompat.getDrawable(activity,R.drawable.reg_radio_normal));
                        regthirdbind.regNuclearfam.setBackground(ContextCompat.getDrawable(activity,R.drawable.reg_third_radio_selected));
                    }
                    ((RegistrationActivity) activity).clearRadioError(regthirdbind.errFamilytypTxt);
                    choosedField = "familytype";
                    preFillAboutme();
                }
                break;
            default:
                ProfileState.userVersion = 0;
                break;
        }
        validateCompleteRegistration();
    }

    /**
     * Receives the item picked in the right panel and routes it by AppState.loadType as set by the
     * opener: 10 education, 11 occupation, 18 employed in, 191 height, 121 income list, 13
     * ancestral origin, 49 currency. Any other loadType is ignored. finalvalidate is reset first,
     * so validation here runs inline without submit-mode scrolling.
     */
    public void FillSelectedVal_reg3(ArrayClass ArrayParam) {
        finalvalidate = false;
        int getload = AppState.getInstance().loadType;
        switch (getload) {
            case 10: // education
                ProfileState.userIncome = ArrayParam.getKey();
                preFillAboutme();
                ((RegistrationActivity) activity).clearError(regthirdbind.regEtEducation, regthirdbind.errEducationTxt);
                ((RegistrationActivity) activity).clearError(regthirdbind.regEducationFreeTxt, regthirdbind.errEducationFreeTxt);
                regcontent.MemEducation.set(String.valueOf(Constants.fromAppHtml(ArrayParam.getValue())));
                Constants.education=ArrayParam.getValue();
                // Education keys 83 to 92, 94, 96 and 97 show the free-text field and wait for it.
                // Any other key hides the field and opens the employed-in picker. So key 90 stops
                // here, while key 5 moves straight on.
                switch (ProfileState.userIncome) {
                    case 83:
                    case 84:
                    case 85:
                    case 86:
                    case 87:
                    case 88:
                    case 89:
                    case 90:
                    case 91:
                    case 92:
                    case 94:
                    case 96:
                    case 97:
                        regcontent.setEduOthersVis(true);
                        validateCompleteRegistration();
                        break;
                    default:
                        regcontent.setEduOthersVis(false);
                        validateCompleteRegistration();
                        regthirdbind.regEmployedin.performClick();
                        break;
                }
                break;
            case 11: // occupation
                ProfileState.userOccupation = ArrayParam.getKey();
                preFillAboutme();
                ((RegistrationActivity) activity).clearError(regthirdbind.regEtOccupation, regthirdbind.errOccupationTxt);
                regcontent.MemOccupation.set(String.valueOf(Constants.fromAppHtml(ArrayParam.getValue())));
                Constants.occupation=ArrayParam.getValue();
                validateCompleteRegistration();
                break;
            case 18: // employed in
                ((RegistrationActivity) activity).clearError(regthirdbind.regEmployedin, regthirdbind.errEmployedinTxt);
                // Changing employed-in empties the occupation text and sets userOccupation to -1,
                // so validation treats it as unset. It then opens the occupation picker, which
                // offers the not-working list for key 5.
                ProfileState.userStatus = ArrayParam.getKey();
                regcontent.MemEmployedin.set(ArrayParam.getValue());
                ProfileState.userPhotoCount = Config.getInstance().employedin_array_value(ArrayParam.getKey());
                regthirdbind.regEtOccupation.setText("");
                ProfileState.userOccupation = -1;
                regthirdbind.regEtOccupation.performClick();
                preFillAboutme();
                ((RegistrationActivity) activity).clearError(regthirdbind.regEtIncomeRI, regthirdbind.errannualIncome);
                ((RegistrationActivity) activity).clearError(regthirdbind.regEtIncome, regthirdbind.errannualIncome);
                // Key 5 hides the monthly income line and turns on the unemployed state.
                if (ProfileState.userStatus == 5) {
                    regthirdbind.currencyConvert.setVisibility(View.GONE);
                    regcontent.setUnemployedvis(true);
                } else {
                    regcontent.setUnemployedvis(false);
                    regthirdbind.currencyConvert.setVisibility(View.VISIBLE);
                }
                choosedField = "employ";
                break;
            case 191: // height
                regcontent.MemHeight.set(ArrayParam.getValue());
                ((RegistrationActivity) activity).clearError(regthirdbind.regEtHeight, regthirdbind.errHeightTxt);
                try {
                    // Keys 7 and above also give a compact text in userStateName. For example, the
                    // label "5 ft 7 in" becomes "5 - 7 in", then "5 - 7", then "5-7"; "5 ft"
                    // becomes "5-", and the trailing dash is dropped to give "5". Keys below 7
                    // leave it empty.
                    ProfileState.userAgeTo = ArrayParam.getKey();
                    if (ProfileState.userAgeTo >= 7) {
                        String selected_height = regcontent.MemHeight.get().trim().replace("ft", "-").trim().replace("in", "").trim().replace(" ", "").trim();
                        ProfileState.userStateName = selected_height.endsWith("-") ? selected_height.replace("-", "") : selected_height;
                    } else {
                        ProfileState.userStateName = "";

                    }
                } catch (NumberFormatException e) {
                    exceptiontrack.TrackLog(e);
                }
                break;
            case 121: // annual income list
                regcontent.MemIncomeRI.set(String.valueOf(Constants.fromAppHtml(ArrayParam.getValue())));
                // The label is shown and the key is kept for the submit.
                INCOMECURRENCY_FOR_INDIA = ArrayParam.getKey();
                ((RegistrationActivity) activity).clearError(regthirdbind.regEtIncomeRI, regthirdbind.errannualIncome);
                break;
            case 13: // ancestral origin
                regcontent.MemAncestrial.set(ArrayParam.getValue());
                ProfileState.userName = Integer.toString(ArrayParam.getKey());
                // Key 999 shows the ancestral free-text field and any other key hides it; the key
                // is stored as text in userName.
                if (ArrayParam.getKey() == 999) {
                    regcontent.setAncestxtVis(true);
                } else {
                    regcontent.setAncestxtVis(false);
                }
                validateCompleteRegistration();
                break;
            case 49: // currency
                // The label is cut at the first '-' and trimmed for display, so "ABC - Name" shows
                // "ABC"; a label with no '-' is shown whole. The key becomes
                // ProfileState.userEducation, which decides between list and typed income mode.
                String[] currencyParts = ArrayParam.getValue().split("-");
                ProfileState.userEducation = ArrayParam.getKey();
                regcontent.MemCurrency.set(currencyParts[0].trim());
                ((RegistrationActivity) activity).clearError(regthirdbind.regEtIncome, regthirdbind.errannualIncome);
                // With annualIncome_flag 1, key 98 switches to the income list, resets it to the
                // "select" text and clears any typed income; other keys switch back to typed
                // income. With any other flag value, the fields stay as they are.
                if ((annualIncome_flag == 1)) {
                    if (ProfileState.userEducation == 98) {
                        regthirdbind.regEtIncomeRI.setFocusable(false);
                        regthirdbind.regEtIncomeRI.setVisibility(View.VISIBLE);
                        UiHelper.setEditTextFromResource(activity,R.string.select,regthirdbind.regEtIncomeRI);
                        regthirdbind.regEtIncome.getText().clear();
                        regthirdbind.regEtIncome.setVisibility(View.GONE);
                    } else {
                        regthirdbind.regEtIncome.setVisibility(View.VISIBLE);
                        regthirdbind.regEtIncomeRI.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Checks the fields in screen order: height, education, education free text, occupation,
     * employed in, family status, family type, family values, income, then description. In inline
     * mode it returns false at the first failing field, or at the field named by choosedField once
     * that field passes; it clears choosedField in that case. In submit mode every failing field
     * is reported, and true is returned only when no check failed and choosedField is not "desc".
     */
    private boolean validateCompleteRegistration() {
        // userLastLogin holds the member city copied at submit; a null value is replaced by an
        // empty string.
        if (ProfileState.userLastLogin == null) {
            ProfileState.userLastLogin = "";
        }
        boolean isValid = true;
        // gender_err is recomputed by several checks but is read only by the family type and
        // description messages.
        if (ProfileState.userAgeTo < 7) {
            if (ByWhomConstants.gender.equals("")) {
                gender_err = getResources().getString(R.string.reg_page_bride_groom);
            } else {
                gender_err = ByWhomConstants.gender.equalsIgnoreCase("M") ? getResources().getString(R.string.reg_page_groom) : getResources().getString(R.string.reg_page_bride);
            }
            reportError(true,regthirdbind.regEtHeight,getResources().getString(R.string.enter_height),regthirdbind.errHeightTxt);
            if (!finalvalidate)
                return false;
            isValid = false;
        } else if (choosedField.equalsIgnoreCase("height")) {
            choosedField = "";
            return false;
        }
        if (ProfileState.userIncome <= 0) {
            if (ByWhomConstants.gender.equals("")) {
                gender_err = getResources().getString(R.string.reg_page_bride_groom);
            } else {
                gender_err = ByWhomConstants.gender.equalsIgnoreCase("M") ? getResources().getString(R.string.reg_page_groom) : getResources().getString(R.string.reg_page_bride);
            }
            reportError(true,regthirdbind.regEtEducation,getResources().getString(R.string.education_msg),regthirdbind.errEducationTxt);
            if (!finalvalidate)
                return false;
            isValid = false;
        } else if (choosedField.equalsIgnoreCase("education")) {
            choosedField = "";
            return false;
        }

        // The education free text passes at 2 to 80 characters, or whenever the field is hidden;
        // "BA" passes, while "B" fails as long as the field is shown.
        if ((regthirdbind.regEducationFreeTxt.length() >= 2 && regthirdbind.regEducationFreeTxt.length() <= 80) || !(regthirdbind.regEducationFreeTxt).isShown()) {
            if (choosedField.equalsIgnoreCase("education")) {
                choosedField = "";
                return false;
            }
        } else {
            reportError(true,regthirdbind.regEducationFreeTxt,getResources().getString(R.string.enter_educationindet_msg),regthirdbind.errEducationFreeTxt);
            if (!finalvalidate)
                return false;
            isValid = false;
        }

        if (ProfileState.userOccupation <= 0) {
            if (ByWhomConstants.gender.equals("")) {
                gender_err = getResources().getString(R.string.reg_page_bride_groom);
            } else {
                gender_err = ByWhomConstants.gender.equalsIgnoreCase("M") ? getResources().getString(R.string.reg_page_groom) : getResources().getString(R.string.reg_page_bride);
            }
            reportError(true,regthirdbind.regEtOccupation,getResources().getString(R.string.occupation_msg),regthirdbind.errOccupationTxt);
            if (!finalvalidate)
                return false;
            isValid = false;
        } else if (choosedField.equalsIgnoreCase("occupation")) {
            choosedField = "";
            return false;
        }

        // Employed-in is required only while its field is shown.
        if (((regthirdbind.regEmployedin).isShown()) && ProfileState.userStatus <= 0) {
            if (ByWhomConstants.gender.equals("")) {
                gender_err = getResources().getString(R.string.reg_page_bride_groom);
            } else {
                gender_err = ByWhomConstants.gender.equalsIgnoreCase("M") ? getResources().getString(R.string.reg_page_groom) : getResources().getString(R.string.reg_page_bride);
            }
            reportError(true,regthirdbind.regEmployedin,getResources().getString(R.string.select_emp_in),regthirdbind.errEmployedinTxt);
            if (!finalvalidate)
                return false;
            isValid = false;
        } else if (choosedField.equalsIgnoreCase("employ")) {
            choosedField = "";
            return false;
        }
        if (ProfileState.userFamilyStatus <= 0) {
            if (ByWhomConstants.gender.equals("")) {
                gender_err = getResources().getString(R.string.reg_page_bride_groom);
            } else {
                gender_err = ByWhomConstants.gender.equalsIgnoreCase("M") ? getResources().getString(R.string.reg_page_groom) : getResources().getString(R.string.reg_page_bride);
            }
            // Spinner errors pass scroll false, so they never scroll the form, even during a
            // submit.
            reportSpinnerError(false,regthirdbind.regFamilyStat,getResources().getString(R.string.family_status_msg),regthirdbind.errFamilyStatTxt);

            if (!finalvalidate)
                return false;
            isValid = false;
        } else if (choosedField.equalsIgnoreCase("familystat")) {
            choosedField = "";
            return false;
        }

        if (ProfileState.userVersion <= 0) {
            if (ByWhomConstants.gender.equals("")) {
                gender_err = getResources().getString(R.string.reg_page_bride_groom);
            } else {
                gender_err = ByWhomConstants.gender
                        .equalsIgnoreCase("M") ? getResources().getString(R.string.reg_page_groom)
                        : getResources().getString(R.string.reg_page_bride);
            }
            // The family type error only shows text; the radios get no error background.
            reportRadioError(getResources().getString(R.string.family_type_msg, gender_err),regthirdbind.errFamilytypTxt);
            if (!finalvalidate)
                return false;
            isValid = false;
        }else if(choosedField.equalsIgnoreCase("familytype")){
            choosedField = "";
            return false;
        }
        if (ProfileState.userMaxAgeSetting <= 0) {
            if (ByWhomConstants.gender.equals("")) {
                gender_err = getResources().getString(R.string.reg_page_bride_groom);
            } else {
                gender_err = ByWhomConstants.gender.equalsIgnoreCase("M") ? getResources().getString(R.string.reg_page_groom) : getResources().getString(R.string.reg_page_bride);
            }
            reportSpinnerError(false,regthirdbind.regFamilyVal,getResources().getString(R.string.family_values_msg),regthirdbind.errFamilyValTxt);
            if (!finalvalidate) {
                return false;
            }
            isValid = false;
        }else if(choosedField.equalsIgnoreCase("familyvalue")){
            choosedField = "";
            return false;
        }
        // Income checks: when the income layout is shown and gender is "M", list mode fails while
        // the list still reads "Select", and typed mode fails at 3 characters or fewer. For any
        // gender, a non-empty typed income of 3 characters or fewer fails. Commas count, so "999"
        // fails and "1,000" passes.
        if ((regthirdbind.incomeLay).isShown() && ProfileState.userEducation == 98 && ByWhomConstants.gender.equals("M") && (regthirdbind.regEtIncomeRI.getText().toString()).equalsIgnoreCase("Select")) {
            reportError(true, regthirdbind.regEtIncomeRI, getResources().getString(R.string.check_income), regthirdbind.errannualIncome);
            if (!finalvalidate) {
                return false;
            }
            isValid = false;
        } else if ((regthirdbind.incomeLay).isShown() && ByWhomConstants.gender.equals("M") && ProfileState.userEducation !=98 && regthirdbind.regEtIncome.getText().length() <= 3) {
            reportError(true,regthirdbind.regEtIncome,getResources().getString(R.string.check_income),regthirdbind.errannualIncome);
            if (!finalvalidate)
                return false;
            isValid = false;
        }  else if(ProfileState.userEducation !=98 && regthirdbind.regEtIncome.getText().length() != 0 && regthirdbind.regEtIncome.getText().length() <= 3){
            reportError(true,regthirdbind.regEtIncome,getResources().getString(R.string.check_income),regthirdbind.errannualIncome);
            if (!finalvalidate)
                return false;
            isValid = false;
        } else if (choosedField.equalsIgnoreCase("annualIncome")) {
            choosedField = "";
            return false;
        }
        // The length is read from ProfileState.userPhotoUrl, which is set at submit or from the
        // help screen result, not from the field itself. Fewer than 50 or more than 2000
        // characters fail. These failures leave isValid unchanged but end at the final return
        // false.
        if (ProfileState.userPhotoUrl.trim().length() < 50) {
            if (ByWhomConstants.gender.equals("")) {
                gender_err = getResources().getString(R.string.reg_page_bride_groom);
            } else {
                gender_err = ByWhomConstants.gender.equalsIgnoreCase("M") ? getResources().getString(R.string.reg_page_groom) : getResources().getString(R.string.reg_page_bride);
            }
            String desmsg = String.format(getResources().getString(R.string.about_txt), gender_err);
            reportError(false,regthirdbind.regEtAboutme,UiHelper.newBuilderTwoStrings(desmsg, " ").append(getResources().getString(R.string.min_char_length)).toString(),regthirdbind.errAboutmeTxt);
            if (!finalvalidate)
                return false;
        }else if(ProfileState.userPhotoUrl.trim().length() > 2000){
            String desmsg=getResources().getString(R.string.max_char_length_2000);
            reportError(false,regthirdbind.regEtAboutme,desmsg,regthirdbind.errAboutmeTxt);
            if (!finalvalidate)
                return false;
        }else if(choosedField.equalsIgnoreCase("desc")){
            choosedField = "";
            return false;
        }else{
            ((RegistrationActivity) activity).clearError(regthirdbind.regEtAboutme, regthirdbind.errAboutmeTxt);
            return isValid;
        }

        // Reached only when the description check reported an error in submit mode.
        return false;
    }

    /**
     * Spinner positions are stored directly: family status in userFamilyStatus, family values in
     * userMaxAgeSetting, physical status in userHeight. Family choices also set choosedField and
     * request the about-me prefill; physical status does neither and is not validated.
     */
    @Override
    public void onItemSelected(AdapterView<?> prnt, View v, int position, long id) {

        switch (prnt.getId()) {
            case R.id.regFamilyStat:
                Config.getInstance().hideSoftKeyboard(activity);
                ((RegistrationActivity) activity).clearSpinnerError(regthirdbind.regFamilyStat, regthirdbind.errFamilyStatTxt);
                ProfileState.userFamilyStatus = prnt.getSelectedItemPosition();
                choosedField = "familystat";
                preFillAboutme();
                break;
            case R.id.regFamilyVal:
                ((RegistrationActivity) activity).clearSpinnerError(regthirdbind.regFamilyVal, regthirdbind.errFamilyValTxt);
                ProfileState.userMaxAgeSetting = prnt.getSelectedItemPosition();
                choosedField = "familyvalue";
                preFillAboutme();
                break;
            case R.id.regPhysicalStatus:
                ProfileState.userHeight = prnt.getSelectedItemPosition();
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    /**
     * Only cancels the progress dialog; failures get no handling per request code. So a failed
     * currency fetch leaves currencyList null, and the next currency tap fetches it again.
     */
    @Override
    public void onReceiveError(int reqtype ,String error) {

        if (progress != null) {
            progress.cancel();
        }

    }

    /**
     * Handles request 1007 (submit), 1110 (currency master), 1225 (education and occupation
     * lists, stored for the pickers) and 1226 (about-me prefill). Null
     * responses are ignored.
     */
    @Override
    public void onReceiveResult(int reqtype, Response response, String raw) {
        if (response != null) {
            String str_ExURL = "";
            try {
                switch (reqtype) {

                    case 1007:
                        try {
                            // Elapsed time since the submit runnable enqueued the request.
                            loadingRegister_three_Secs = System.currentTimeMillis() - loadingRegister_three_Start;
                            AnalyticsManager.sendTiming("Loading Time", loadingRegister_three_Secs,"Reg Page three to four","Load");
                            TokenResponse tokenResponse = ApiClient.getInstance().parseResponse(response, TokenResponse.class);
                            // The dialog is cancelled before the response codes are checked, so it
                            // closes on success and on error replies alike.
                            progress.cancel();
                            // Success needs RESPONSECODE 1 with ERRCODE 0 or 69; ERRCODE 69 also
                            // sets userHeightFrom to 1 instead of 0.
                            if (tokenResponse.RESPONSECODE == 1 && (tokenResponse.ERRCODE == 0 || tokenResponse.ERRCODE == 69)) {

                                // Clears the incomplete markers written in onCreateView, and the
                                // stored name, mail and mobile of the registration in progress.
                                PreferenceStore.getDefault().putString("REG_THRD_INCOMPLETE", "0");
                                PreferenceStore.getDefault().putString("REG_INCOMPLETE_TIME", "0");
                                trackRegGA();
                                PreferenceStore.getStore("RememberPassword").putValue("reg_user_name", "");
                                PreferenceStore.getStore("RememberPassword").putValue("reg_user_mail", "");
                                PreferenceStore.getStore("RememberPassword").putValue("reg_user_mobile", "");

                            if (tokenResponse.ERRCODE == 69) {
                                ProfileState.userHeightFrom = 1;

                            } else {
                                ProfileState.userHeightFrom = 0 ;

                            }
                            // Resets the height key to 0, which validation treats as unset.
                            ProfileState.userAgeTo = 0;
                            ErrorState.errorMessage = tokenResponse.MATRIID;
                            // The matri id and token are stored only when MATRIID is non-empty.
                            // With an empty id, getMemberPhotoDomain throws below, and the catch
                            // skips the move to page 4 and the analytics after it.
                            if (!tokenResponse.MATRIID.equals("")) {
                                PreferenceStore.getStore("RememberPassword").putValue("UserMatriId", tokenResponse.MATRIID);
                                PreferenceStore.getStore("RememberPassword").putValue("User_Token", tokenResponse.TOKEN);
                            }

                                String id = RedirectState.callbackUrl = tokenResponse.MATRIID;
                                RedirectState.returnUrl = MemberDetails.memberProfession;
                                GlobalLoginState.matriId = id.toUpperCase().trim();
                                GlobalLoginState.loginValue = MemberDetails.memberAbout.trim();
                                AuthState.pushToken =  tokenResponse.TOKENID;
                                AuthState.refreshToken = ApiUrlBuilder.encryptId(GlobalLoginState.matriId);
                                if (AppState.getInstance().prcasescreen3) {
                                    String analyticsEventHit = "RegScreenThree-Submit" + "-" + GlobalLoginState.matriId;
                                    AnalyticsManager.sendEvent("Push Notification Hits","PRCase",analyticsEventHit );
                                    AppState.getInstance().prcasescreen3 = false;
                                }
                                getMemberPhotoDomain(tokenResponse.MATRIID);
                                // Page 4 is opened with loadPageType 1008 after the photo domain
                                // has been stored.
                                Bundle key = new Bundle();
                                key.putInt("loadPageType", 1008);
                                ((RegistrationActivity) activity).LoadRegPage(4,key);

                                EventTracker.getInstance().setUserId(tokenResponse.MATRIID);
                                Map<String, Object> gaparams = new HashMap<String, Object>();
                                // Maturity label: gender "M" counts as "Matured" when gaage is
                                // above 23, any other gender when it is above 17. So "M" with 23
                                // is "Not Matured", and another gender with 18 is "Matured".
                                int gaage = MemberDetails.memberAge;
                                if (ByWhomConstants.gender.equals("M")) {
                                    gaparams.put("Gender", "Male");
                                    if (gaage > 23) {
                                        gaparams.put("Maturity Level", "Matured");
                                    } else {
                                        gaparams.put("Maturity Level", "Not Matured");
                                    }
                                } else {
                                    gaparams.put("Gender", "Female");

                                    if (gaage > 17) {
                                        gaparams.put("Maturity Level", "Matured");
                                    } else {
                                        gaparams.put("Maturity Level", "Not Matured");
                                    }
                                }

                                EventTracker.getInstance().trackEvent(getActivity().getApplicationContext(), "Registration Third Screen", gaparams);
                                AnalyticsManager
                                        .sendEvent(GAVariables.EVENT_CATEGORY,
                                                GAVariables.EVENT_ACTION,
                                                GAVariables.EVENT_LABEL);
                                MemberDetails.memberNote = "";
                                // This break leaves the switch directly, so the memberNote reset
                                // after the if chain does not run again.
                                break;
                            } else if (tokenResponse.RESPONSECODE == 2) {
                                str_ExURL = Constants.str_ExURL;
                                AnalyticsManager.sendErrorCode(tokenResponse.ERRCODE, str_ExURL, TAG);
                                ((RegistrationActivity) activity)
                                        .showCommonWarn(tokenResponse.MESSAGE, 1);
                            }

                            MemberDetails.memberNote = "";
                        } catch (Exception e) {
                            exceptiontrack.TrackLog(e);
                        }
                        break;
                    case 1110:
                        try {

                            MasterDataResponse master = ApiClient.getInstance().parseResponse(response, MasterDataResponse.class);
                            // Without INCOMECURRENCYHASH, a toast is shown and the currency text
                            // below ends up empty.
                            if (master.INCOMECURRENCYHASH != null) {
                                loadCurrencyList(master.INCOMECURRENCYHASH.CURRENCY);
                            }else {
                                Toast.makeText(activity, "Unable to load currency list", Toast.LENGTH_SHORT).show();
                            }
                            // The default currency is the entry keyed by the member country: the
                            // text up to one character before its '-'. For example, "ABC - Name"
                            // has indexOf 4, and substring(0, 3) gives "ABC". Text without '-'
                            // makes substring(0, -2) throw; the catch logs it and the rest of this
                            // case is skipped.
                            String strEnteredCurrency = "";
                            int id = ByWhomConstants.country;
                            String currencyDesc = master.INCOMECURRENCYHASH != null ? master.INCOMECURRENCYHASH.CURRENCY.get(Integer.toString(id)) : null;
                            if (currencyDesc != null) {
                                strEnteredCurrency = currencyDesc.substring(0, currencyDesc.indexOf("-") - 1);
                            }
                            // The country id becomes the currency key even when no currency text
                            // was found. So with annualIncome_flag 1, a member whose country id is
                            // 98 starts in list mode.
                            ProfileState.userEducation = id;

                            regcontent.MemCurrency.set(strEnteredCurrency);
                            if (annualIncome_flag == 1) {
                                if (ProfileState.userEducation == 98) {
                                    regthirdbind.regEtIncome.setVisibility(View.GONE);
                                    regthirdbind.regEtIncomeRI.setFocusable(false);
                                    regthirdbind.regEtIncomeRI.setVisibility(View.VISIBLE);
                                    regthirdbind.regEtIncomeRI.setText(activity.getResources().getString(R.string.select));
                                    regthirdbind.regEtIncome.getText().clear();
                                } else {
                                    regthirdbind.regEtIncome.setVisibility(View.VISIBLE);
                                    regthirdbind.regEtIncomeRI.setVisibility(View.GONE);
                                }
                            }

                        } catch (Exception e) {
                            exceptiontrack.TrackLog(e);
                        }
                        break;
                    case 1225:
                        if (progress != null) {
                            progress.cancel();
                        }
                        // Both trees are replaced only when the reply carries both; otherwise the
                        // earlier trees stay.
                        DropdownOptions eduocu = ApiClient.getInstance().parseResponse(response, DropdownOptions.class);
                        if (eduocu.EDUCATION != null && eduocu.OCCUPATION != null) {
                            ByWhomConstants.educationTree = eduocu.EDUCATION;
                            ByWhomConstants.occupationTree = eduocu.OCCUPATION;
                        }
                        break;
                    case 1226:

                            try {
                                ProfileContent profileContent = ApiClient.getInstance().parseResponse(response, ProfileContent.class);
                                if (profileContent.CONTENT != null) {
                                    // When the current description has paragraphs split by blank
                                    // lines, the reply replaces only the first one. For example,
                                    // "A\n\nB\n\nC\n\nD" becomes CONTENT + "\n\nB\n\nC", so a
                                    // fourth paragraph is dropped. A description without "\n\n" is
                                    // replaced whole.
                                    if (!regcontent.MemDescription.get().equalsIgnoreCase("") && regcontent.MemDescription.get().contains("\n\n")) {
                                        String[] strContent = regcontent.MemDescription.get().split("\n\n");
                                        String content = profileContent.CONTENT;
                                        if (strContent.length > 1)
                                            content += "\n\n" + strContent[1];
                                        if (strContent.length > 2 && strContent[2] != null) {
                                            content += "\n\n" + strContent[2];
                                        }
                                        regthirdbind.regEtAboutme.setText(content);
                                        regcontent.MemDescription.set(content);
                                    } else {
                                        regthirdbind.regEtAboutme.setText(profileContent.CONTENT);
                                        regcontent.MemDescription.set(profileContent.CONTENT);
                                    }
                                } else {
                                    // A null CONTENT changes nothing unless the description is
                                    // already empty, in which case it is set empty again.
                                    if (regcontent.MemDescription.get().equalsIgnoreCase("")) {
                                        regthirdbind.regEtAboutme.setText("");
                                        regcontent.MemDescription.set("");
                                    }

                                }
                            } catch (RuntimeException e) {
                                // A RuntimeException, such as a parse failure, also clears the
                                // about-me text; other exceptions are only logged.
                                exceptiontrack.TrackLog(e);
                                regthirdbind.regEtAboutme.setText("");
                                regcontent.MemDescription.set("");

                            }catch (Exception e){
                                exceptiontrack.TrackLog(e);
                            }

                        break;

                }
            } catch (Exception e) {
                exceptiontrack.TrackLog(e);
            }
        }
    }
    /**
     * Sends one "-Filled" analytics event for each field that holds a value, using the static
     * EVENT_CATEGORY and EVENT_ACTION; it is called only from the 1007 success branch. Text fields
     * count when non-empty; spinners and family type count when their stored value is not 0.
     */
    private void trackRegGA() {

        if(!TextUtils.isEmpty(regthirdbind.regEtHeight.getText())){
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Height-Filled");
        }
        if(ProfileState.userHeight!=0){
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Physical Status-Filled");
        }

        if(!TextUtils.isEmpty(regthirdbind.regEtEducation.getText())){
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Education-Filled");
        }
        if(!TextUtils.isEmpty(regthirdbind.regEtOccupation.getText())){
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Occupation-Filled");
        }
        if(!TextUtils.isEmpty(regthirdbind.regEmployedin.getText())){
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Employed In-Filled");
        }
        if(!TextUtils.isEmpty(regthirdbind.regEtCcode.getText())){
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Currency-Filled");
        }
        if(!TextUtils.isEmpty(regthirdbind.regEtIncome.getText())){
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Annual Income-Filled");
        }
        if(ProfileState.userFamilyStatus!=0){
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Family Status-Filled");
        }
        if(ProfileState.userVersion != 0){
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Family Type-Filled");
        }
        if(ProfileState.userMaxAgeSetting!=0 ){
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Family Value-Filled");
        }
        // Ancestral origin counts whenever MemAncestrial is non-null, even if empty; the free-text
        // event also needs the label "Others".
        if(regcontent.MemAncestrial.get()!=null){
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Ancestrial Origin-Filled");
        }
        if(regcontent.MemAncestrial.get().equalsIgnoreCase("Others") && regcontent.MemAncestrialTxt.get()!=null) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Ancestrial Origin Free Text-Filled");
        }
        if(!TextUtils.isEmpty(regthirdbind.regEtAboutme.getText())){
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "About me-Filled");
        }
    }

    /**
     * Requests text for the about-me field (request 1226). It is called after family, education,
     * occupation and employed-in changes, and each reply rewrites only the first paragraph of the
     * description, as the 1226 handler does.
     */
    private void preFillAboutme()
    {
        StringBuilder builder = new StringBuilder();
        UiHelper.appendMatriIdThenString(builder, "~");
        ApiClient.getInstance().enqueue(((RegistrationActivity) activity).RetroApiCall.getaboutmeAPI(
                builder.append(Constants.APPVERSIONCODE).toString() , Constants.constructApiUrlMap(new ApiUrlBuilder()
                .buildUrl(1226))),mListener, 1226);
    }

    ////////////////// REPORTERROR METHODS ////////////////

    // reportError - begin
    @TargetApi(16)
    private void reportError(boolean scroll,EditText edittext,String msg,TextView errormsg) {
        // Marks the field with the error background, shows the message (an empty msg keeps the
        // earlier text) and focuses the message view. The form scrolls to the top only when scroll
        // is true during a submit.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            edittext.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.reg_edittext_error));
        } else {
            edittext.setBackground(ContextCompat.getDrawable(activity,R.drawable.reg_edittext_error));
        }
        errormsg.setVisibility(View.VISIBLE);
        if (!msg.equalsIgnoreCase("")) {
            errormsg.setText(msg);
        }
        errormsg.requestFocus();
        if(scroll && finalvalidate) {
            handler.post(new Runnable() {
                public void run() {
                    regthirdbind.regCompleteScroll.fullScroll(View.FOCUS_UP);
                }
            });
        }
    }// reportError - end

    // ReportSpinner - begin
    @TargetApi(16)
    private void reportSpinnerError(boolean scroll,Spinner edittext, String msg, TextView errormsg) {
        // Spinner version of reportError; every call here passes scroll false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            edittext.setBackgroundDrawable(ContextCompat.getDrawable(activity,R.drawable.reg_spinner_error));
        } else {
            edittext.setBackground(ContextCompat.getDrawable(activity,R.drawable.reg_spinner_error));
        }
        errormsg.setVisibility(View.VISIBLE);
        if (!msg.equalsIgnoreCase("")) {
            errormsg.setText(msg);
        }
        errormsg.requestFocus();
        if(scroll && finalvalidate) {
            handler.post(new Runnable() {
                public void run() {
                    regthirdbind.regCompleteScroll.fullScroll(View.FOCUS_UP);
                }
            });
        }
    }// reportSpinner - end

    // ReportRadio - begin
    private void reportRadioError(String msg,TextView errormessage) {
        // Only shows the message, with no background or focus change; an empty msg keeps the
        // earlier text.
        errormessage.setVisibility(View.VISIBLE);
        if (!msg.equalsIgnoreCase("")) {
            errormessage.setText(msg);
        }
    }// reportRadio - end

    ///////////////// REPORTERROR METHODS - END ////////////////

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the help screen (1031) is used. Its tags are kept for the next
        // open and also stored in ProfileState.
        if(requestCode==1031 && resultCode== Activity.RESULT_OK){
            DESCSELECTEDTAGS=data.getStringExtra("DESCSELECTEDTAGS");
            HOBBSELECTEDTAGS=data.getStringExtra("HOBBSELECTEDTAGS");
            // The returned about-me text goes into userPhotoUrl as it is, without the '#' escaping
            // done at submit; submit rebuilds userPhotoUrl from MemDescription.
            ProfileState.userPhotoUrl=data.getStringExtra("ABOUTMECONTENTWITHTAG").trim();
            ProfileState.userMobile=data.getStringExtra("DESCSELECTEDTAGS");
            ProfileState.userCountryCode =data.getStringExtra("HOBBSELECTEDTAGS");
            ProfileState.userPaymentPlan=data.getStringExtra("PERSONALTAGSARRAY");
            regcontent.MemDescription.set(data.getStringExtra("ABOUTMECONTENTWITHTAG"));
            regthirdbind.regEtAboutme.setText(data.getStringExtra("ABOUTMECONTENTWITHTAG"));
            regthirdbind.regEtAboutme.setSelection(regthirdbind.regEtAboutme.length());
            // The field is resized to wrap its content so the whole returned text can be shown.
            regthirdbind.regEtAboutme.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ((RegistrationActivity) activity).clearError(regthirdbind.regEtAboutme, regthirdbind.errAboutmeTxt);

            handler.post(new Runnable() {
                public void run() {
                    regthirdbind.regCompleteScroll.fullScroll(View.FOCUS_DOWN);
                }
            });
            // Inline validation with choosedField "desc" checks the fields above and stops at the
            // description.
            finalvalidate = false;
            choosedField="desc";
            validateCompleteRegistration();
        }
    }
    /**
     * Maps the resource strings to ids 0, 67, 72 and 102 by position, then drops the first item.
     * For example, [h, a, b, c] gives [(67, a), (72, b), (102, c)]. The array must have at most
     * four entries, since a fifth would index past id_array.
     */
    private void loadOccupationNotWorking(int id) {
        OccupationArray = new ArrayList();
        String[] array = getResources()
                .getStringArray(id);
        int[] id_array = {0, 67, 72, 102};
        int j = 0;
        for (String occupation : array) {
            OccupationArray.add(new ArrayClass(id_array[j], occupation));
            j++;
        }
        OccupationArray.remove(0);
    }
    /**
     * Shows the progress dialog and, after 500 ms, requests the education and occupation lists
     * (request 1225); the 1225 handler cancels the dialog. Offline, the no-internet warning is
     * shown instead.
     */
    private void makecallforEduOcc() {
        if (Config.getInstance().isNetworkAvailable()) {
            progress = ProgressDialog.show(activity, getResources().getString(R.string.registration), getResources().getString(R.string.please_wait), true);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ApiClient.getInstance().enqueue(((RegistrationActivity) activity).RetroApiCall.getCityEducationAPI(
                            UiHelper.newStringBuilder("").append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder()
                            .buildUrl("REGISTRATION_OCU_EDU"))), mListener, 1225);
                }
            }, 500);
        } else {
            ((RegistrationActivity) activity).showCommonWarn(getResources().getString(R.string.no_internet), 1);
        }
    }
}
