package com.seldenor.registration;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.databinding.RegistrationSecondBinding;
import com.seldenor.editprof.ProfileComplete;
import com.seldenor.home.FeedBack;

import app.api.ApiClient;
import app.api.ResponseListener;

import com.google.gson.internal.Primitives;
import app.util.UiHelper;
import app.analytics.EventTracker;

import app.model.BaseResponse;
import app.model.CountryCodeResponse;
import app.model.DropdownOptions;
import app.model.DynamicOptionsResponse;
import app.model.ProfileDetailsResponse;

import app.params.ApiUrlBuilder;
import app.params.RequestParamsBuilder;

import app.prefs.PreferenceStore;

import app.state.ByWhomConstants;
import app.state.MemberDetails;
import app.state.ProfileState;

import androidx.databinding.DataBindingUtil;
import com.seldenor.home.BaseActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the spinner listener and ResponseListener, so all four spinners and every API reply
 * enqueued with mListener are handled by this one instance.
 */
public class RegistrationSecondfrag extends Fragment implements AdapterView.OnItemSelectedListener, ResponseListener {

    /**
     * Log tag, also passed to AnalyticsManager.sendErrorCode when the partial registration call
     * returns response code 2.
     */
    public static final String TAG = LogBuilder.makeLogTag("RegistrationSecondfrag");

    /**
     * Created with the looper of the thread that constructs the fragment, and used for the 500 ms
     * delayed API calls and for posting scroll actions until after the current layout pass.
     */
    public final Handler handler = new Handler();
    /**
     * Handed to ApiClient.enqueue so that replies reach onReceiveResult and onReceiveError on this
     * fragment.
     */
    public final ResponseListener mListener = this;
    /**
     * JSON of a saved partial registration passed in the arguments; setPartialData parses it when
     * the screen is opened from a push notification.
     */
    public String regCompFrmPushNoti = null;
    public String RegiFrmIncmp = null;
    /**
     * A value of 2 from the arguments makes onActivityCreated restore RegiFrmIncmp through
     * setPartialData.
     */
    public int RegIncompletepage = 0;
    /**
     * Static, so its value is shared by every instance and outlives this fragment. A value of 2
     * means a saved partial registration is being restored: it gates prefilling and keeps the
     * subcaste when the 1187 reply arrives. Choosing a new caste resets it to 0.
     */
    public static int LANDINGPAGE;

    public ExceptionTrack exceptiontrack;
    /**
     * Reassigned for each request; onReceiveResult and onReceiveError cancel whichever dialog is
     * current.
     */
    public ProgressDialog progress;

    /**
     * Set to 2 when opened from a push notification, so the first valid submit sends one push
     * analytics event, sets AppState.prcasescreen3 and resets this to 0.
     */
    public int prcase_screen = 0;
    public RegistrationActivity registeration_obj;

    /**
     * Data-binding object for the registration_second layout; its locationdet member holds the
     * location views.
     */
    public RegistrationSecondBinding regtwobinnd;
    /**
     * Observable model bound to the layout in onActivityCreated; its setters switch field
     * visibility and its Mem* fields hold the displayed texts.
     */
    public final RegisterController regContent = new RegisterController();

    /**
     * Display text of the last chosen subcaste; when it equals "Others" (ignoring case),
     * validation requires 2 to 60 characters of subcaste free text.
     */
    public String checkOtherSubcaste = "";

    public Activity activity;

    public String BGprpmptxt; //======>To hold the value related to BRIDES and GROOMS prompting text in Registration pages=====//
    public String locationprpmptxt; //====>To hold value related to BRIDES ,GROOMS and Profile in residing-location title=====//
    /**
     * Prompt text for the about section; it is forwarded to page three in the bundle built for the
     * 1225 reply.
     */
    public String about_txt;

    /**
     * Keys of the selected dosham options. check_domain_manglik pre-checks panel rows from it, and
     * it is emptied whenever the dosham spinner leaves position 1.
     */
    public ArrayList<Integer> MANGLIKSELECT;

    /**
     * Caste rows for the side panel, built by loadCasteRightpanelvalues or by the show-more branch
     * for caste key 9999.
     */
    public List<ArrayClass> casteArray;
    public List<ArrayClass> SubcasteArray;
    public List<ArrayClass> CityArray;
    public List<ArrayClass> StateArray;
    public List<ArrayClass> GothraArray;
    public ArrayList<ArrayClass> countryarray;
    /**
     * Country keys that use a state selector; setResidentialState, setResidentialCity and the
     * state check in validation all test membership here.
     */
    public List<Integer> array_find;
    /**
     * Entries from the frequently selected group, collected while the country list is built and
     * merged into the "MORE OPTIONS" group.
     */
    public LinkedHashMap<String, String> countryFrequentArray;
    /**
     * Rows for the dosham multi-select panel, rebuilt by check_domain_manglik on each tap.
     */
    public ArrayList<ChkBoxArrayClass> select_manglik_ArrayList;
    public ArrayList<ArrayClass> mang_list;

    /**
     * True only during a submit: validation then runs every check and marks every error. Field
     * changes set it to false, so validation stops at the first error and does not scroll.
     */
    public boolean finalvalidate = false;

    /**
     * Name of the field the user last acted on. While finalvalidate is false, validation returns
     * once it passes that field's check, so fields below it are not flagged yet.
     */
    public String choosedField = "";
    /**
     * Set when a different country is chosen; the next setResidentialState clears the old state
     * and opens the state selector once.
     */
    public boolean stateclick = false;
    public String gender_err = "";
    /**
     * Parsed partial registration, read by RegistrationPartialInitView and setPreFilledValues; the
     * 1006 handler uses its own local of the same name.
     */
    public ProfileDetailsResponse parser;

    /**
     * Milliseconds from sending the partial registration to its reply, sent as an analytics
     * timing.
     */
    public long loadingRegister_two_Secs = 0;
    public long loadingRegister_two_Start = 0;

    /**
     * True once a children-living choice exists, either tapped or prefilled; validation demands it
     * when more than one child is reported.
     */
    public boolean children_living_check = false;


    /**
     * Inflates the layout, reads the launch arguments, sends screen analytics and records that
     * screen two was opened but not yet submitted.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        regtwobinnd = (RegistrationSecondBinding) DataBindingUtil.inflate(inflater, R.layout.registration_second, container, false);
        View view = regtwobinnd.getRoot();
        AnalyticsManager.sendScreenViewFA(activity, "Registration Screen Two");
        // Reads the keys supplied by whoever starts this fragment; title_reg and about_txt seed
        // the prompt texts, which RegistrationPartialInitView may replace.
        Bundle bun = getArguments();
        regCompFrmPushNoti = bun.getString("RegiCompltFrmPN");
        RegiFrmIncmp = bun.getString("RegiFrmIncmp");
        RegIncompletepage = bun.getInt("RegIncompletepage");
        BGprpmptxt = bun.getString("title_reg");
        about_txt = bun.getString("about_txt");
        registeration_obj = new RegistrationActivity();
        // Arrays.asList gives a fixed-size list, so this set of country keys cannot be added to
        // later; contains() checks it by Integer equality.
        array_find = Arrays.asList(222, 98, 195, 13, 39, 221, 80,220,161,17 ,18,173,129,114,185,189);//======Countries which have a state selector====//
        // The category and action are global and are reused by later sendEvent calls, including
        // the submit event and trackRegGA.
        GAVariables.EVENT_ACTION = "Registration Screen Two";
        GAVariables.EVENT_CATEGORY = "Registration";
        AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Opened");
        ((BaseActivity) getActivity()).getSupportActionBar().hide();
        // The tracking call is sent only when the stored REGISTERTRACKFLAG equals 1; the default
        // of 0 skips it.
        int Error_check = (int) new PreferenceStore("RememberPassword").get("REGISTERTRACKFLAG", 0);
        if (Error_check == 1) {
        // The tracking string is sent only when it is non-null and non-empty.
        String hh = Constants.registration_track(3, 3);
        if (hh != null && !hh.equals("")) {
                StringBuilder builder = new StringBuilder();
                // The version argument is "~" (added through UiHelper.appendPrefix) followed by
                // the app version code; later calls here build the same argument.
                UiHelper.appendPrefix(builder, "~");
                Call<BaseResponse> call = ((RegistrationActivity) activity).RetroApiCall.Registrationtracking(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1356, hh)));
                // The call is also kept in ApiClient.pendingCalls. onReceiveResult has no case for
                // tag 1356, so its reply only reaches the null check.
                ApiClient.pendingCalls.add(call);
                ApiClient.getInstance().enqueue(call, mListener, 1356);
            }
        }
        // Marks screen two as opened but not submitted; a successful 1006 reply sets it back to
        // "0".
        new PreferenceStore().put("REG_SEC_INCOMPLETE", "1");
        // Integer division turns milliseconds into whole epoch seconds, e.g. 1700000123456 ms
        // becomes 1700000123, which is stored as a string.
        Long SecTime = System.currentTimeMillis() / 1000;
        String SecTimeString = SecTime.toString();
        new PreferenceStore().put("REG_INCOMPLETE_TIME", SecTimeString);


        return view;
    }

    /**
     * Saves the host activity as soon as it attaches, because methods called before
     * onActivityCreated, and the API callbacks, cast and use this field.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }


    // -----------------------Loading caste list for the selected religion and mother tongue--------------//
    private void loadCasteRightpanelvalues() {
        // Builds the lookup key "religion|mother tongue" from memberState and memberCountry. Only
        // religion 1 keeps the mother tongue, e.g. 1 and 47 give "1|47"; any other religion uses
        // 0, e.g. 3 gives "3|0".
        String stdcd = MemberDetails.memberState + "|" + MemberDetails.memberCountry;
        if (MemberDetails.memberState != 1) {
            stdcd = UiHelper.buildString(new StringBuilder(), MemberDetails.memberState, "|0");
        }

        // Clears the old list in place before it is replaced, since an adapter from an earlier tap
        // may still hold that list.
        if (casteArray != null)
            casteArray.clear();

        casteArray = new ArrayList<>();
        Set<Map.Entry<String, String>> values = LocalData.getDynamicArray(activity.getApplicationContext(), 3, stdcd, true);
        // Religion 0 adds nothing from the data, so the list holds only the fixed rows appended
        // below.
        if (MemberDetails.memberState != 0) {
            if (values != null) {
                for (Map.Entry<String, String> mapEntry1 : values) {
                    if (MemberDetails.memberState == 1) {
                        // For religion 1, keys 0, 1000 and 9999 are dropped because key 0 and key
                        // 9999 are appended again below in fixed positions; other religions drop
                        // only key 0. A non-numeric key throws NumberFormatException.
                        if (Integer.parseInt(mapEntry1.getKey()) != 0 && Integer.parseInt(mapEntry1.getKey()) != 1000 && Integer.parseInt(mapEntry1.getKey()) != 9999)
                            casteArray.add(new ArrayClass(Integer.parseInt(mapEntry1.getKey()), mapEntry1.getValue().toString()));
                    } else if (Integer.parseInt(mapEntry1.getKey()) != 0)
                        casteArray.add(new ArrayClass(Integer.parseInt(mapEntry1.getKey()), mapEntry1.getValue().toString()));

                }
            }
        }


        // Sorting by name happens before the fixed rows are appended, so "don't wish to specify"
        // and "show more" stay at the bottom.
        if (casteArray.size() > 0)
            Collections.sort(casteArray, new RegistrationActivity.NameSorter());
        // Key 0 is the "don't wish to specify" row; the caste branch of FillSelectedVal_reg2
        // stores it as memberStatus 0, which passes the memberStatus < 0 check.
        casteArray.add(new ArrayClass(0, getResources().getString(R.string.reg_dont_wish_to_specify)));

        if (MemberDetails.memberState == 1)                                                          // Religion 1 gets the show-more option
            casteArray.add(new ArrayClass(9999, getResources().getString(R.string.reg_show_more_caste)));
    }


    private void loadCountryRithtpanelvalues()                                                      //============ Assign Country and dynamic keys and values to countryarray List============//
    {
        // Type 5 returns one entry per group: the key is the group header and the value is a map
        // of country key to name, iterated in order.
        Set<Map.Entry<String, Object>> dynamic = LocalData.getDynamicArray(activity.getApplicationContext(), 5, null, true);
        Iterator<Map.Entry<String, Object>> iterator = dynamic.iterator();


        Map.Entry<String, Object> entry;
        countryarray = new ArrayList<>();
        countryFrequentArray = new LinkedHashMap<>();

        while (iterator.hasNext()) {
            entry = iterator.next();

            String header = entry.getKey();
            // Unchecked cast: each group value must be a LinkedHashMap of string key to name, or a
            // ClassCastException is thrown here.
            LinkedHashMap<String, String> node = (LinkedHashMap<String, String>) entry.getValue();

            // Each group starts with a header row using key 505050, so the list panel shows the
            // group name above its countries.
            countryarray.add(new ArrayClass(505050, header));     // Dummy key used as a separator header


            // The full list is merged with the frequent entries and re-sorted by name. This only
            // adds entries if the frequently selected group was iterated earlier; otherwise
            // countryFrequentArray is still empty.
            if(header.toUpperCase().equals("MORE OPTIONS")) {

                // putAll adds into the map returned by LocalData, and duplicate keys keep a single
                // entry.
                node.putAll(countryFrequentArray);
                node = Constants.sortHashMapByValues(node);
            }

            for (Map.Entry<String, String> mapEntry1 : node.entrySet()) {
                String key = mapEntry1.getKey();
                String oftnslctd = mapEntry1.getValue();

                // Every country key must be numeric; Integer.parseInt throws on anything else.
                countryarray.add(new ArrayClass(Integer.parseInt(key), oftnslctd));
                if(header.toUpperCase().equals("FREQUENTLY SELECTED OPTIONS"))
                    countryFrequentArray.put(key, oftnslctd);


            }
        }

    }
    //====================================Initializing registration pages=================================//

    private void RegistrationPartialInitView() {
        //=================Registration Partial ====//
        if (LANDINGPAGE == 2) {
            // When restoring (LANDINGPAGE 2) with a caste already saved, the saved caste,
            // subcaste, gothra, location and family values are copied into the shared static
            // fields that validation and submit read. Otherwise memberStatus becomes -1, which
            // validation reports as a missing caste.
            if (parser != null) {
                if (parser.PROFILEDET.CASTE_NORMAL != 0) {
                    // memberStatus carries the caste key here; validatePartialRegistration treats
                    // any value below 0 as unset.
                    MemberDetails.memberStatus = parser.PROFILEDET.CASTE_NORMAL;

                    if (parser.PROFILEDET.CASTE_FREETEXT != null)
                        MemberDetails.memberEmail = parser.PROFILEDET.CASTE_FREETEXT;

                    if (parser.PROFILEDET.SUBCASTE != null)
                        ProfileState.userDeviceId = parser.PROFILEDET.SUBCASTE;

                    // ProfileState.userMaritalStatus receives the subcaste id; validation compares
                    // it with 0 when the subcaste selector is shown.
                    if (parser.PROFILEDET.SUBCASTEID != 0)
                        ProfileState.userMaritalStatus = parser.PROFILEDET.SUBCASTEID;

                    // memberFlags carries the residence status position, and userRating below
                    // carries the citizenship key.
                    if (parser.PROFILEDET.REGRESIDENTSTATUS != 0)
                        MemberDetails.memberFlags = parser.PROFILEDET.REGRESIDENTSTATUS;

                    if (parser.PROFILEDET.CITIZENSHIP != 0)
                        ProfileState.userRating = parser.PROFILEDET.CITIZENSHIP;

                    // userMaritalCode and userReported hold the spinner positions for marital
                    // status and number of children.
                    if (parser.PROFILEDET.MARITAL_STATUS != 0)
                        ProfileState.userMaritalCode = parser.PROFILEDET.MARITAL_STATUS;

                    if (parser.PROFILEDET.NOOFCHILDREN != 0)
                        ProfileState.userReported = parser.PROFILEDET.NOOFCHILDREN;

                    // The saved values for other community and children living land in
                    // userPrivacyFlag and userLanguage; later steps of this method may overwrite
                    // them.
                    if (parser.PROFILEDET.SAMECASTE != null)
                        ProfileState.userPrivacyFlag = parser.PROFILEDET.SAMECASTE;

                    if (parser.PROFILEDET.CHILDLIVINGWITHME != null)
                        ProfileState.userLanguage= parser.PROFILEDET.CHILDLIVINGWITHME; //======Children Living info Pulled From Main Member =====//


                    if (parser.PROFILEDET.GOTHRA != null)
                        ProfileState.userLocale = parser.PROFILEDET.GOTHRA;

                    if (parser.PROFILEDET.GOTHRAID != 0)
                        ProfileState.userScore = parser.PROFILEDET.GOTHRAID;
                }
                else
                    MemberDetails.memberStatus = -1;


            }
            else
                MemberDetails.memberStatus = -1;


        }
        else
            MemberDetails.memberStatus = -1;

        //======== Setting prompt texts based on who created the profile ===//
        if (LANDINGPAGE == 2) {
            // Picks the prompt texts from the BYWHOM value. For 1, 4 and 5 the location text
            // follows GENDER ("M" gives the grooms text); 8 and 10 always use the grooms text and
            // 9 and 11 the brides text. Any other value keeps the texts from the arguments.
            if (parser != null) {
                switch (parser.PROFILEDET.BYWHOM) {
                    case 5:
                        locationprpmptxt = (parser.PROFILEDET.GENDER).equalsIgnoreCase("M") ? getResources().getString(R.string.reg_page_grooms) : getResources().getString(R.string.reg_page_brides);
                        BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_fri);
                        about_txt = getResources().getString(R.string.registeration_frm_tv_about_friend_title);
                        break;
                    case 4:
                        BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_rel);
                        locationprpmptxt = (parser.PROFILEDET.GENDER).equalsIgnoreCase("M") ? getResources().getString(R.string.reg_page_grooms) : getResources().getString(R.string.reg_page_brides);
                        about_txt = getResources().getString(R.string.registeration_frm_tv_about_relative_title);
                        break;
                    case 1:
                        // Value 1 clears the title prompt, so regtoppromo2 is formatted with an
                        // empty string.
                        BGprpmptxt = "";
                        locationprpmptxt = (parser.PROFILEDET.GENDER).equalsIgnoreCase("M") ? getResources().getString(R.string.reg_page_grooms) : getResources().getString(R.string.reg_page_brides);
                        about_txt = getResources().getString(R.string.registeration_frm_tv_text_description_new);

                        break;
                    case 8:
                        BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_son);
                        locationprpmptxt = getResources().getString(R.string.reg_page_grooms);
                        about_txt = getResources().getString(R.string.registeration_frm_tv_about_son_title);
                        break;
                    case 9:
                        BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_dau);
                        locationprpmptxt = getResources().getString(R.string.reg_page_brides);
                        about_txt = getResources().getString(R.string.registeration_frm_tv_about_daughter_title);
                        break;
                    case 10:
                        BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_bro);
                        about_txt = getResources().getString(R.string.registeration_frm_tv_about_brother_title);
                        locationprpmptxt = getResources().getString(R.string.reg_page_grooms);
                        break;
                    case 11:
                        BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_sis);
                        locationprpmptxt = getResources().getString(R.string.reg_page_brides);
                        about_txt = getResources().getString(R.string.registeration_frm_tv_about_sister_title);
                        break;
                }
            }
        }

        regContent.setdosam(false);                                                                 // Dosham field is shown only for religions 1, 5, 15 and 16
        // When dosham applies, any error left from an earlier state is cleared so the field starts
        // clean.
        if ((MemberDetails.memberState == 1) || (MemberDetails.memberState == 15) || (MemberDetails.memberState == 16) || (MemberDetails.memberState == 5)) {
            regContent.setdosam(true);
            ((RegistrationActivity) activity).clearError(regtwobinnd.regEtDosham, regtwobinnd.errDoshamTxt);
        }

        // memberCity holds the gender string copied from GENDER in setPartialData; this overrides
        // the switch above, and a null value gives the combined brides/grooms text.
        if (MemberDetails.memberCity != null)
            locationprpmptxt = MemberDetails.memberCity.equalsIgnoreCase("M") ? getResources().getString(R.string.reg_page_grooms) : getResources().getString(R.string.reg_page_brides);
        else
            locationprpmptxt = getResources().getString(R.string.reg_page_brides_grooms);

        // The title is a format resource filled with BGprpmptxt and passed through
        // Constants.fromAppHtml to render markup, while the location title gets plain text.
        regtwobinnd.regToppromotwo.setText(Constants.fromAppHtml(getString(R.string.regtoppromo2, BGprpmptxt)));
        regtwobinnd.locationdet.locationtitle.setText((getString(R.string.reglocationtitle, locationprpmptxt)));

        // Spinner adapters; the first item is a hint and cannot be selected
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(activity, R.layout.regspinner_style, getResources().getStringArray(R.array.reg_martialstatus)) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Both colour branches are needed because dropdown rows are recycled through
                // convertView, so a reused row would keep the grey of the hint otherwise.
                View dropDownView = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) dropDownView;
                if (position == 0) {
                    textView.setTextColor(Color.GRAY);
                } else {
                    textView.setTextColor(Color.BLACK);
                }
                return dropDownView;
            }

            @Override
            public boolean isEnabled(int position) {
                // Disabling position 0 keeps the hint row from being picked in the dropdown, while
                // the spinner still shows it as its initial selection.
                return position != 0;
            }
        };
        // Same hint handling for the residence status array.
        ArrayAdapter<CharSequence> adapter1 = new ArrayAdapter<CharSequence>(activity, R.layout.regspinner_style, getResources().getStringArray(R.array.reg_resident_status)) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View dropDownView = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) dropDownView;
                if (position == 0) {
                    textView.setTextColor(Color.GRAY);
                } else {
                    textView.setTextColor(Color.BLACK);
                }
                return dropDownView;
            }

            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }
        };
        // Same hint handling for the number of children array; the chosen position is stored as
        // the child count code.
        ArrayAdapter<CharSequence> adapter2 = new ArrayAdapter<CharSequence>(activity, R.layout.regspinner_style, getResources().getStringArray(R.array.regnoofchildren_array)) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View dropDownView = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) dropDownView;
                if (position == 0) {
                    textView.setTextColor(Color.GRAY);
                } else {
                    textView.setTextColor(Color.BLACK);
                }
                return dropDownView;
            }

            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }
        };
        // Same hint handling for the have-dosham spinner; position 1 is the value that shows the
        // dosham details.
        ArrayAdapter<CharSequence> adapter3 = new ArrayAdapter<CharSequence>(activity, R.layout.regspinner_style, getResources().getStringArray(R.array.reg_havdosham)) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View dropDownView = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) dropDownView;
                if (position == 0) {
                    textView.setTextColor(Color.GRAY);
                } else {
                    textView.setTextColor(Color.BLACK);
                }
                return dropDownView;
            }

            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }
        };

        // All four spinners use the same dropdown row layout; the getDropDownView overrides above
        // cast that row to TextView, so it must be a TextView.
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        adapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        adapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        adapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);

        // After layout each spinner can report its initial position 0 through onItemSelected,
        // which is why that handler treats the hint position separately.
        regtwobinnd.locationdet.regResiStat.setAdapter(adapter1);                                                                //Setting spinner adapters to spinners
        regtwobinnd.regNoofchild.setAdapter(adapter2);
        regtwobinnd.regMaritalStatus.setAdapter(adapter);
        regtwobinnd.regEtHavDosham.setAdapter(adapter3);

        // All four spinners share one listener; onItemSelected tells them apart by the parent's
        // view id.
        regtwobinnd.regMaritalStatus.setOnItemSelectedListener(this);
        regtwobinnd.regNoofchild.setOnItemSelectedListener(this);
        regtwobinnd.locationdet.regResiStat.setOnItemSelectedListener(this);                                                     //Setting Item selectedLister for all spinners
        regtwobinnd.regEtHavDosham.setOnItemSelectedListener(this);

        // Religion 3 uses its own caste/subcaste hints
        if (MemberDetails.memberState == 3) {
            // Religion 3 gets its own caste label and optional subcaste hint; every other religion
            // uses the default pair.
            regContent.setcastesubcasteHint(getResources().getString(R.string.srch_frm_lbl_caste2), getResources().getString(R.string.reglabel_caste_optional));
        } else {
            regContent.setcastesubcasteHint(getResources().getString(R.string.srch_frm_lbl_caste), getResources().getString(R.string.reglabel_subcaste_optional));
        }

        //------------Hiding the default radio button drawables-----------//
        regtwobinnd.childlivingno.setButtonDrawable(android.R.color.transparent);
        // Hides the standard radio circles on all four buttons; the checked state is still set
        // through setChecked.
        regtwobinnd.childlivingyes.setButtonDrawable(android.R.color.transparent);
        regtwobinnd.OthercommNo.setButtonDrawable(android.R.color.transparent);
        regtwobinnd.OthercommYes.setButtonDrawable(android.R.color.transparent);

        //----------------------------Making other community radio button "no" as selected by default----------------------//
        regtwobinnd.OthercommNo.setChecked(true);
        ProfileState.userPrivacyFlag = "N";
        ProfileState.userLanguage = "N";

        // Pre-fill values of a partially completed registration
        if (LANDINGPAGE == 2 && parser != null) {
            // Prefilling needs both the restore mode and a parsed response, because it reads
            // parser.PROFILEDET throughout.
            setPreFilledValues();
        }

        if (LANDINGPAGE != 2) {
            // Outside restore mode the residing country is guessed from the mobile country code.
            prefillCountry();
        }

        mang_list = new ArrayList<>();
        // The empty list created just above is replaced by the list from Constants.getmanglist.
        mang_list = Constants.getmanglist();
        // Must be non-null before the dosham spinner reports a selection, because onItemSelected
        // calls clear() on it.
        MANGLIKSELECT = new ArrayList<>();


        // Each watcher clears its field's error in beforeTextChanged, so the error disappears on
        // the first keystroke instead of after the text changes.
        regtwobinnd.regCasteFreeTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ((RegistrationActivity)activity).clearError(regtwobinnd.regCasteFreeTxt, regtwobinnd.errCastefreeTxt);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        // Same early error clearing for the subcaste free text.
        regtwobinnd.regSubCasteFreeTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ((RegistrationActivity)activity).clearError(regtwobinnd.regSubCasteFreeTxt, regtwobinnd.errSubCastefreeTxt);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Same early error clearing for the gothra free text.
        regtwobinnd.regGothramFreeTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ((RegistrationActivity)activity).clearError(regtwobinnd.regGothramFreeTxt, regtwobinnd.errGothramfreeTxt);
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Same early error clearing for the state free text.
        regtwobinnd.locationdet.regStateFreeTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ((RegistrationActivity)activity).clearError(regtwobinnd.locationdet.regStateFreeTxt, regtwobinnd.locationdet.errStateTxt);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Same early error clearing for the city free text.
        regtwobinnd.locationdet.regCityFreeTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ((RegistrationActivity)activity).clearError(regtwobinnd.locationdet.regCityFreeTxt, regtwobinnd.locationdet.errCityfreeTxt);
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Fallback for when onAttach did not set the activity.
        if (activity == null)
            activity = getActivity();

        // Gives the layout's binding expressions the model and this fragment, whose public methods
        // handle the clicks.
        regtwobinnd.setContent(regContent);
        regtwobinnd.setClickaction(this);

        exceptiontrack = ExceptionTrack.getInstance();
        // Both values come from the same stored CampaignTypeCustom preference, defaulting to an
        // empty string.
        MemberDetails.memberLocaleSuffix = (String) new PreferenceStore().get("CampaignTypeCustom", "");
        ProfileState.userHeightTo = (String) new PreferenceStore().get("CampaignTypeCustom", "");
        // The order matters: countries are needed by prefillCountry; setPartialData sets the
        // religion and mother tongue used by the caste list; and the view setup reads parser and
        // LANDINGPAGE, set by setPartialData.
        loadCountryRithtpanelvalues();


        // A push launch takes priority over the incomplete-page argument; only one source of saved
        // data is parsed.
        if (AppState.getInstance().fromPushNotification) {
            setPartialData(regCompFrmPushNoti);
            AnalyticsManager.sendEvent("Push Notification Hits", "PRCase", "Click");
            prcase_screen = 2;
        } else if (RegIncompletepage == 2)
            setPartialData(RegiFrmIncmp);

        loadCasteRightpanelvalues();
        RegistrationPartialInitView();
    }

    private void setPartialData(String Screenjson) {

        // Clearing the flag here lets the later 1225 reply load page three, since that handler
        // skips the page while the flag is set.
        AppState.getInstance().fromPushNotification = false;
        // Gson returns null for null or empty JSON, which makes parser null and skips restoring.
        // Primitives.wrap leaves a non-primitive class unchanged, so the cast is just a typed
        // cast.
        Object responsd = ApiClient.getInstance().getGson().fromJson(Screenjson, (Type) ProfileDetailsResponse.class);
        parser = Primitives.wrap(ProfileDetailsResponse.class).cast(responsd);

        if (parser != null && parser.PROFILEDET != null) {
            // Only LANDINGPAGE 2 restores the fields below; any other value just becomes the new
            // LANDINGPAGE.
            LANDINGPAGE = parser.PROFILEDET.LANDINGPAGE;

            if (LANDINGPAGE == 2) {
                // Copies screen-one values from the saved response into the shared static fields,
                // under their existing names, e.g. COUNTRY into memberHeight and GENDER into
                // memberCity.
                MemberDetails.memberState = parser.PROFILEDET.RELIGION;
                MemberDetails.memberHeight = parser.PROFILEDET.COUNTRY;
                MemberDetails.memberId = parser.PROFILEDET.BYWHOM;
                MemberDetails.memberName = parser.PROFILEDET.NAME;
                MemberDetails.memberAge = parser.PROFILEDET.AGE;
                MemberDetails.memberWeight = parser.PROFILEDET.DOBDAY;
                MemberDetails.memberIncome = parser.PROFILEDET.DOBMONTH;
                MemberDetails.memberDobYear = parser.PROFILEDET.DOBYEAR;
                MemberDetails.memberCity = parser.PROFILEDET.GENDER;
                MemberDetails.memberCaste = parser.PROFILEDET.M_COUNTRYCODE;
                ByWhomConstants.motherTongueKey = parser.PROFILEDET.MOTHERTONGUE;
                // The mother tongue is stored twice; memberCountry is the part the caste lookup
                // key uses.
                MemberDetails.memberCountry = ByWhomConstants.motherTongueKey;
                MemberDetails.memberHobbies = parser.PROFILEDET.EMAIL;
                MemberDetails.memberAbout = parser.PROFILEDET.PASSWD1;
                MemberDetails.memberMobile = parser.PROFILEDET.MOBILENO;
                ProfileState.userEmail = parser.PROFILEDET.REGVAL;
                ByWhomConstants.gender = MemberDetails.memberCity;

                // Subcaste and gothra options for the restored caste are fetched 500 ms after the
                // dialog appears; the 1187 reply fills the selectors and cancels the dialog.
                if (Config.getInstance().isNetworkAvailable()) {
                    progress = ProgressDialog.show(activity, getResources().getString(R.string.registration), getResources().getString(R.string.please_wait), true);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            StringBuilder builder = new StringBuilder();
                            UiHelper.appendPrefix(builder, "~");
                            Call<DynamicOptionsResponse> listcall = ((RegistrationActivity) activity).RetroApiCall.getSubcasteGothraAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("GET_SUBCASTE")));
                            ApiClient.getInstance().enqueue(listcall, mListener, 1187);
                        }
                    }, 500);

                } else
                    ((RegistrationActivity) activity).showCommonWarn(getResources().getString(R.string.no_internet), 1);
                // country
                if (MemberDetails.memberHeight == 98) {

                    ProfileState.userRating = 98;
                    MemberDetails.memberFlags = 1;
                } else {
                    ProfileState.userRating = 0;
                    MemberDetails.memberFlags = 0;
                    if (regContent.MemCitizen.get() != "") {
                        regContent.MemCitizen.set("");
                        regContent.MemCitizen.notifyChange();
                    }
                    regtwobinnd.locationdet.regResiStat.setSelection(0);
                    regContent.setCitizenvis(true);
                }
            }
        }
    }


    //=====================================================-----------Prepping onScreen Controls with already filled values------------------------------====================//

    private void setPreFilledValues() {

//==================Setting up values on to Caste Selector=================//
        if (parser.PROFILEDET.CASTE_NORMAL != 0) {
            // Constants.fromAppHtml renders markup in the saved caste name, and String.valueOf
            // turns the result into the plain string the observable field holds.
            if (regContent.MemCaste.get() != String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.CASTETXT)) ) {
                regContent.MemCaste.set(String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.CASTETXT)));
                regContent.MemCaste.notifyChange();
            }
        }
//=====================Setting up values on to Caste Free Text Fields==============//

        if ((parser.PROFILEDET.CASTE_FREETEXT) != null) {
            // The caste free-text field is shown only when the saved text is non-empty.
            if(!(parser.PROFILEDET.CASTE_FREETEXT.isEmpty())){
            regContent.castefreetxtvisibility(true);
            if (regContent.MemCasteTxt.get() != String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.CASTE_FREETEXT))){
                regContent.MemCasteTxt.set(String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.CASTE_FREETEXT)));
                regContent.MemCasteTxt.notifyChange();
                }
            }
        }
//=========================SubCaste Selector==================//

        if (parser.PROFILEDET.SUBCASTEID != 0) {
            regContent.subcastvisibility(true);
            if (regContent.MemSubCaste.get() !=String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.SUBCASTETXT))){
                regContent.MemSubCaste.set(String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.SUBCASTETXT)));
                regContent.MemSubCaste.notifyChange();
            }
        } else {
            regContent.subcastfreetxtvisibility(true);
            if (regContent.MemSubcasteTxt.get() != String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.SUBCASTEFREETXT))){
                regContent.MemSubcasteTxt.set(String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.SUBCASTEFREETXT)));
                regContent.MemSubcasteTxt.notifyChange();
            }
        }
//======================================Gotram Selector & Gotram Free Text============================//

        if (parser.PROFILEDET.GOTHRAID != 0) {
            if (parser.PROFILEDET.GOTHRAMTXT != null) {
                regContent.setGothravis(true);
                if (regContent.MemGothram.get() != String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.GOTHRAMTXT))) {
                    regContent.MemGothram.set(String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.GOTHRAMTXT)));
                    regContent.MemGothram.notifyChange();

                }
            } else if (parser.PROFILEDET.GOTHRAMFREETXT != null) {
                regContent.setGothratxtvis(true);
                if (regContent.MemGothramTxt.get() != String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.GOTHRAMFREETXT))) {
                    regContent.MemGothramTxt.set(String.valueOf(Constants.fromAppHtml(parser.PROFILEDET.GOTHRAMFREETXT)));
                    regContent.MemGothramTxt.notifyChange();

                }
            }
        }
//====================Pre-fill data for Spinners==================//

        if (parser.PROFILEDET.MARITAL_STATUS != 0) {
            // Saved codes are spinner positions, e.g. MARITAL_STATUS 2 selects the third row of
            // the marital array, counting the hint as row 0.
            regtwobinnd.regMaritalStatus.setSelection(parser.PROFILEDET.MARITAL_STATUS);
        }

        //------- Setting value for no of child
        if (parser.PROFILEDET.NOOFCHILDREN != 0) {
            regContent.setChildrenvis(true);
            regtwobinnd.regNoofchild.setSelection(parser.PROFILEDET.NOOFCHILDREN);  //====== Setting no of children available

            //---------- Setting Children living status radio buttons----------//
            regContent.setChildrenlivingvis(true);
            // "2" checks No and anything else checks Yes; either way children_living_check becomes
            // true, so validation does not ask for that choice again.
            if (parser.PROFILEDET.CHILDLIVINGWITHME.equals("2")) {
                children_living_check = true;
                regtwobinnd.childlivingno.setChecked(true);
                regtwobinnd.childlivingyes.setChecked(false);
                ProfileState.userLanguage= "N";
            } else {
                children_living_check = true;
                regtwobinnd.childlivingyes.setChecked(true);
                regtwobinnd.childlivingno.setChecked(false);
                ProfileState.userLanguage = "Y";
            }
        }

        // Other community preference
        if (parser.PROFILEDET.SAMECASTE.equals("0")) {
            regtwobinnd.OthercommNo.setChecked(true);
            regtwobinnd.OthercommYes.setChecked(false);
        } else {
            regtwobinnd.OthercommNo.setChecked(false);
            regtwobinnd.OthercommYes.setChecked(true);
        }

        if (parser.PROFILEDET.COUNTRY != 0)
            regContent.MemCountry.set(parser.PROFILEDET.COUNTRYTXT);


        // Countries 98 and 222 show the country, state and city selectors directly. Others go
        // through setResidentialState and setResidentialCity, which clear the state and city keys
        // and pick visibility from array_find.
        if (parser.PROFILEDET.COUNTRY == 98 || parser.PROFILEDET.COUNTRY == 222) //====Display Fields based on pulled country====//
        {
            regtwobinnd.locationdet.regEtCountry.setVisibility(View.VISIBLE);  // ===========Country==========//
            regContent.setCityselvis(true);                                      //==========City Selector======//
            regContent.setStateselvis(true);  //==========State Selector======//
        } else {
            setResidentialState();
            setResidentialCity();
            choosedField = "country";

        }
        //--------------Citizen-----------------
        if ((parser.PROFILEDET.CITIZENSHIP != 0) && (parser.PROFILEDET.CITIZENSHIP != 98)) {
            regContent.setCitizenvis(true);
        }

        //---------------- Residential Status-------------
        if ((parser.PROFILEDET.REGRESIDENTSTATUS != 0) && (parser.PROFILEDET.COUNTRY != 98)) {
            regContent.setResistatvis(true);
            regtwobinnd.locationdet.regResiStat.setSelection(parser.PROFILEDET.REGRESIDENTSTATUS);
        }


        //---------------Setting dynamic BG prompt text
        if ((parser.PROFILEDET.GENDER).equalsIgnoreCase("M"))
            locationprpmptxt = getResources().getString(R.string.reg_page_grooms);
        else
            locationprpmptxt = getResources().getString(R.string.reg_page_brides);


        // BYWHOM 1 is not listed, so for self-created profiles BGprpmptxt keeps its earlier value.
        if (parser.PROFILEDET.BYWHOM == 8)
            BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_son);
        else if (parser.PROFILEDET.BYWHOM == 9)
            BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_dau);
        else if (parser.PROFILEDET.BYWHOM == 10)
            BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_bro);
        else if (parser.PROFILEDET.BYWHOM == 11)
            BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_sis);
        else if (parser.PROFILEDET.BYWHOM == 4)
            BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_rel);
        else if (parser.PROFILEDET.BYWHOM == 5)
            BGprpmptxt = getResources().getString(R.string.reglabel_title_reg_fri);

        regtwobinnd.regToppromotwo.setText(Constants.fromAppHtml(getString(R.string.regtoppromo2, BGprpmptxt)));
        regtwobinnd.locationdet.locationtitle.setText(getString(R.string.reglocationtitle, locationprpmptxt));
    }


    //=====================Setting up country values if the mobile country code is available
    private void prefillCountry() {
        // memberCaste holds the mobile country code key copied in setPartialData; when it is 0 the
        // country is left for the user to choose.
        if (MemberDetails.memberCaste != 0) {
            MemberDetails.memberHeight = MemberDetails.memberCaste;
            String.valueOf(Constants.fromAppHtml(registeration_obj.FindKeyinArray(countryarray, MemberDetails.memberCaste)));
            // FindKeyinArray looks up the country name for that key in countryarray, which
            // onActivityCreated loaded before this runs.
            ProfileComplete.CountryName = String.valueOf(Constants.fromAppHtml(registeration_obj.FindKeyinArray(countryarray, MemberDetails.memberCaste)));
            ByWhomConstants.country = MemberDetails.memberHeight;
            // The chosen country key is also stored as REG_USER_COUNTRY.
            new PreferenceStore().put("REG_USER_COUNTRY", MemberDetails.memberHeight);
            if (regContent.MemCountry.get() != String.valueOf(Constants.fromAppHtml(registeration_obj.FindKeyinArray(countryarray, MemberDetails.memberCaste)))) {
                regContent.MemCountry.set(String.valueOf(Constants.fromAppHtml(registeration_obj.FindKeyinArray(countryarray, MemberDetails.memberCaste))));
                regContent.MemCountry.notifyChange();
            }
            // Managing Residence Status also based on the country selected ...//
            MemberDetails.memberFlags = 0;
            // Country 98 hides citizenship and residence status and presets them to 98 and 1.
            // Others clear citizenship, reset the residence spinner and move focus to marital
            // status at the top.
            if (MemberDetails.memberHeight == 98) {

                regContent.setCitizenvis(false);
                regContent.setResistatvis(false);
                ProfileState.userRating = 98;
                MemberDetails.memberFlags = 1;
            } else {
                ProfileState.userRating = 0;
                MemberDetails.memberFlags = 0;
                if (regContent.MemCitizen.get() != "") {
                    regContent.MemCitizen.set("");
                    regContent.MemCitizen.notifyChange();
                }
                regtwobinnd.locationdet.regResiStat.setSelection(0);
                regContent.setCitizenvis(true);
                regtwobinnd.regMaritalStatus.requestFocus();
                regtwobinnd.scroll.fullScroll(View.FOCUS_UP);
            }
            // ----------------------------------  Residential state is set based on the country
            setResidentialState();
            //----------------------------------  Residential city is set based on the country
            setResidentialCity();

            choosedField = "country";

        }
    }


    //--------------------------------------Passing User Action back to Activity to Load Right Panel----------------------//

    public void RegtwoAction(View view) {                                                                           // Handles clicks on the selector fields and the submit button
        // Each selector builds a ListAdapter into AppState and sets loadType, which tells
        // FillSelectedVal_reg2 which field the panel's choice belongs to. LoadRightFragment(1)
        // opens the single-choice panel and LoadRightFragment(2) the multi-choice one.
        switch (view.getId()) {
            case R.id.regEtCitizen:
                // Citizenship and country share countryarray and differ only in loadType, 6 versus
                // 12.
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, countryarray, -99, 99);
                AppState.getInstance().loadType = 6;
                ((RegistrationActivity) activity).LoadRightFragment(1);
                choosedField = "citizen";
                break;

            case R.id.regEtCountry:
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, countryarray, -99, 99);
                AppState.getInstance().loadType = 12;
                ((RegistrationActivity) activity).LoadRightFragment(1);
                choosedField = "country";

                break;

            case R.id.regEtCaste:
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, casteArray, -99, 99);
                AppState.getInstance().loadType = 3;
                choosedField = "caste";
                ((RegistrationActivity) activity).LoadRightFragment(1);
                break;

            case R.id.regEtGothram:
                // gothraMap is filled by the 1187 reply. If it is still null or holds a
                // non-numeric key, the exception is logged and no panel opens.
                try {
                    if (GothraArray != null)
                        GothraArray.clear();

                    Iterator<Map.Entry<String, String>> iterator = ByWhomConstants.gothraMap.entrySet().iterator();
                    GothraArray = new ArrayList<>();

                    Map.Entry<String, String> entry;

                    while (iterator.hasNext()) {
                        entry = iterator.next();
                        String gothra_key = entry.getKey();
                        String gothra_value = entry.getValue();
                        GothraArray.add(new ArrayClass(Integer.parseInt(gothra_key), gothra_value));
                    }
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, GothraArray, -99, 99);
                    AppState.getInstance().loadType = 5;
                    ((RegistrationActivity) activity).LoadRightFragment(1);
                    choosedField = "gothram";
                } catch (Exception e) {
                    exceptiontrack.TrackLog(e);
                }
                break;

            case R.id.regEtCity:

                // With no city map nothing opens and choosedField is left as it was; cities are
                // sorted by name before display.
                if (CityArray != null)
                    CityArray.clear();
                if (ByWhomConstants.cityMap != null) {
                    Iterator<Map.Entry<String, String>> iterator = ByWhomConstants.cityMap.entrySet().iterator();

                    Map.Entry<String, String> entry;

                    CityArray = new ArrayList<>();
                    while (iterator.hasNext()) {
                        entry = iterator.next();
                        String key = entry.getKey();
                        String value = entry.getValue();
                        CityArray.add(new ArrayClass(Integer.parseInt(key), value));
                    }

                    if (CityArray.size() > 0)
                        Collections.sort(CityArray, new RegistrationActivity.NameSorter());
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, CityArray, -99, 99);
                    AppState.getInstance().loadType = 9;
                    ((RegistrationActivity) activity).LoadRightFragment(1);


                }
                break;

            case R.id.regEtSubCaste:

                if (SubcasteArray != null)
                    SubcasteArray.clear();

                // subcasteMap comes from the 1187 reply and is read without a null check or try
                // block; every key must parse as an integer.
                Iterator<Map.Entry<String, String>> iterator = ByWhomConstants.subcasteMap.entrySet().iterator();
                Map.Entry<String, String> entry;

                SubcasteArray = new ArrayList<>();
                while (iterator.hasNext()) {
                    entry = iterator.next();
                    String key = entry.getKey();
                    String value = entry.getValue();
                    SubcasteArray.add(new ArrayClass(Integer.parseInt(key), value));
                }

                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, SubcasteArray, -99, 99);
                AppState.getInstance().loadType = 4;
                ((RegistrationActivity) activity).LoadRightFragment(1);
                choosedField = "subcaste";
                break;

            case R.id.regEtState:
                if (StateArray != null)
                    StateArray.clear();
                StateArray = new ArrayList<>();
                // States are looked up by the residing-country key, e.g. key 13 gives "13".
                // Country 0 leaves the list empty, so an empty panel opens.
                String stdcd = Integer.toString(MemberDetails.memberHeight);
                Set<Map.Entry<String, String>> values = LocalData.getDynamicArray(activity.getApplicationContext(), 7, stdcd, true);
                if (MemberDetails.memberHeight != 0) {
                    if (values != null) {
                        for (Map.Entry<String, String> mapEntry1 : values) {
                            StateArray.add(new ArrayClass(UiHelper.parseEntryKey(mapEntry1), mapEntry1.getValue().toString()));
                        }
                    }
                }
                AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, StateArray, -99, 99);
                AppState.getInstance().loadType = 8;
                ((RegistrationActivity) activity).LoadRightFragment(1);
                break;

            case R.id.regEtDosham:
                // Rebuilds the rows on each tap so the options already chosen appear checked.
                check_domain_manglik();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, select_manglik_ArrayList, 99);
                AppState.getInstance().loadType = 25;
                ((RegistrationActivity) activity).LoadRightFragment(2);
                choosedField = "manglik";
                break;

            case R.id.regSubmitTwo:

                // Before validating, the free-text fields are copied into the static fields that
                // the request parameters read.
                MemberDetails.memberCountry = ByWhomConstants.motherTongueKey;
                MemberDetails.memberEmail = regContent.MemCasteTxt.get().trim();
                ProfileState.userDeviceId = regContent.MemSubcasteTxt.get().trim();
                ProfileState.userLocale = regContent.MemGothramTxt.get().trim();

                // State and city free text are copied only when their fields are visible and the
                // country is not 98.
                if ((MemberDetails.memberHeight != 98) && (regtwobinnd.locationdet.regStateFreeTxt.isShown()))
                    MemberDetails.memberStateText = regContent.MemStateTxt.get().trim();
                if ((MemberDetails.memberHeight != 98) && (regtwobinnd.locationdet.regCityFreeTxt.isShown()))
                    ProfileState.userDrinking = regContent.MemCityTxt.get().trim();

                Config.getInstance().hideSoftKeyboard(activity);
                // finalvalidate true with an empty choosedField makes validation run every check
                // and mark every error instead of stopping early.
                finalvalidate = true;
                choosedField = "";

                if (validatePartialRegistration()) {
                    if (Config.getInstance().isNetworkAvailable()) {

                        if (prcase_screen == 2) {
                            AnalyticsManager.sendEvent("Push Notification Hits", "PRCase", "RegScreenTwo-Submit");
                            prcase_screen = 0;
                            AppState.getInstance().prcasescreen3 = true;
                        }

                        progress = ProgressDialog.show(activity, getResources().getString(R.string.registration), getResources().getString(R.string.please_wait), true);
                        // The network type and operator name are read inside the delayed task; any
                        // failure there falls back to an empty operator name. The reply arrives as
                        // tag 1006.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                String myNetworkType = "";
                                String SIM;
                                try {
                                    myNetworkType = FeedBack.getNetworkClass(getActivity());
                                    TelephonyManager telephonyManager = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
                                    if (!telephonyManager.getNetworkOperatorName().equals(""))

                                        SIM = telephonyManager.getNetworkOperatorName();
                                    else
                                        SIM = "";
                                } catch (Exception ex) {
                                    exceptiontrack.TrackLog(ex);
                                    SIM = "";
                                }
                                // Start time for the loading-time analytics sent when the 1006
                                // reply arrives.
                                loadingRegister_two_Start = System.currentTimeMillis();
                                Call<CountryCodeResponse> listcall = ((RegistrationActivity) activity).RetroApiCall.getRegistrationPartialAPI(myNetworkType, SIM, "2", Constants.APPTYPE, UiHelper.newBuilder("").append(Constants.APPVERSIONCODE).toString(), new RequestParamsBuilder().buildRequestParams("RegistrationPartial"));
                                ApiClient.getInstance().enqueue(listcall, mListener, 1006);
                            }
                        }, 500);
                    } else
                        ((RegistrationActivity) activity).showCommonWarn(getResources().getString(R.string.no_internet), 1);
                }
                break;
        }
    }

    /**
     * Clears any chosen city and city text, then picks which city input to show for the current
     * residing country.
     */
    private void setResidentialCity() {
        ProfileState.userAgeFrom = 0;
        ProfileState.userDrinking = "";

        if (regContent.MemCity.get() != "") {
            regContent.MemCity.set("");
            regContent.MemCity.notifyChange();
        }

        if (regContent.MemCityTxt.get() != "") {
            regContent.MemCityTxt.set("");
            regContent.MemCityTxt.notifyChange();
        }

        // For array_find countries, 98 and 222 get the city selector and the rest get the city
        // text box; all other countries show neither. E.g. key 13 shows the text box, 98 the
        // selector, and a key outside the list hides both.
        if (array_find.contains(MemberDetails.memberHeight)) {
            if ((MemberDetails.memberHeight != 98) && (MemberDetails.memberHeight != 222)) {
                regContent.setCityselvis(false);  //==========================City Text box===================//
                regContent.setCitytxtvis(true);
            } else {
                regContent.setCityselvis(true); //==============City Selector========================//
                regContent.setCitytxtvis(false);
            }

        } else {
            regContent.setCityselvis(false); //===============City Selector =========================//
            regContent.setCitytxtvis(false); //================City Text-field======================//
        }
    }

    /**
     * Clears the state key and state text, then picks the state input for the current residing
     * country.
     */
    private void setResidentialState() {
        MemberDetails.memberStateText = "";
        MemberDetails.memberPhone = 0;

        // The state selector text and its error are cleared only after a country change, so a
        // restored state label survives the initial setup.
        if (stateclick) {
            if (regContent.MemState.get() != "") {
                regContent.MemState.set("");
                regContent.MemState.notifyChange();
            }
            regtwobinnd.locationdet.errStatefreeTxt.setText("");
        }

        // Selector countries reopen the state panel once after a country change; stateclick is
        // reset before performClick so the automatic open is not repeated.
        if (array_find.contains(MemberDetails.memberHeight)) {
            regContent.setStateselvis(true);
            regContent.setStatetxtvis(false);
            choosedField = "state";
            if (stateclick) {
                stateclick = false;
                regtwobinnd.locationdet.regEtState.performClick();

            }

        } else {
            // Countries outside array_find get no state or city input at all, so the state and
            // city checks in validation are skipped for them.
            regContent.setStateselvis(false); //===============State Selector=========================//
            regContent.setStatetxtvis(false);   //============State Text-Field===================//
            regContent.setCityselvis(false);  //===============City  Selector=================//
            regContent.setCitytxtvis(false);  //===============City Text-Field====================//
        }
    }

    //-------------------------On Item Selected Spinner Function-----------------------//

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A spinner change is a field edit, not a submit, so any validation it leads to stops at
        // the first error.
        finalvalidate = false;

        switch (parent.getId()) {

            case R.id.regEtHavDosham:
                // userCountry holds the dosham spinner position. Position 1 shows the dosham
                // details; any other position hides them and clears the saved dosham string and
                // selections.
                ProfileState.userCountry = parent.getSelectedItemPosition();
                if (parent.getSelectedItemPosition() == 1)
                    regContent.seDoshamdetvis(true);
                else {
                    regContent.seDoshamdetvis(false);
                    ProfileState.userMotherTongue ="";
                    MANGLIKSELECT.clear();
                }
                ((RegistrationActivity) activity).clearError(regtwobinnd.regEtDosham, regtwobinnd.errDoshamTxt);
                break;

            case R.id.regMaritalStatus:
                // Positions above 1 show the children spinner and reset the child count and its
                // spinner to the hint. Position 1 or the hint hides both children fields and sets
                // children living to "N".
                ProfileState.userMaritalCode = parent.getSelectedItemPosition();
                ((RegistrationActivity) activity).clearSpinnerError(regtwobinnd.regMaritalStatus, regtwobinnd.errMaritalTxt);
                ((RegistrationActivity) activity).clearSpinnerError(regtwobinnd.regNoofchild, regtwobinnd.errNoChildTxt);
                if (ProfileState.userMaritalCode > 1) {
                    ProfileState.userReported = 0;
                    regContent.setChildrenvis(true);
                    if (ProfileState.userReported > 1) {
                        regContent.setChildrenlivingvis(true);
                    }
                    regtwobinnd.regNoofchild.setSelection(0);
                } else {
                    regContent.setChildrenvis(false);
                    regContent.setChildrenlivingvis(false);
                    ProfileState.userLanguage= "N";
                }
                break;

            case R.id.regNoofchild:

                ProfileState.userReported = parent.getSelectedItemPosition();
                ((RegistrationActivity) activity).clearSpinnerError(regtwobinnd.regNoofchild, regtwobinnd.errNoChildTxt);
                // The children-living buttons show only when both the child count position and the
                // marital position are above 1, e.g. marital 2 with children 2.
                if (parent.getSelectedItemPosition() > 1 && ProfileState.userMaritalCode > 1) {
                    regContent.setChildrenlivingvis(true);
                } else {
                    regContent.setChildrenlivingvis(false);
                }
                break;

            case R.id.regResiStat:
                // The hint at position 0 does not overwrite a stored residence status, but any
                // existing error is still cleared.
                if (position > 0) {
                    MemberDetails.memberFlags = parent.getSelectedItemPosition();
                }
                ((RegistrationActivity) activity).clearSpinnerError(regtwobinnd.locationdet.regResiStat, regtwobinnd.locationdet.errResistatTxt);
                break;

            default:
                break;

        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    //////------------------------Radio button actions for children living status and other community
    public void Regcheckaction(View view) {

        // Handles the four radio buttons; the children buttons also hide the shared error text
        // that validation shows for a missing choice.
        switch (view.getId()) {
            case R.id.childlivingno:
                // Checking one button and unchecking the other by hand keeps the pair exclusive,
                // and children_living_check records that a choice exists.
                children_living_check = true;
                regtwobinnd.childlivingno.setChecked(true);
                regtwobinnd.childlivingyes.setChecked(false);
                regtwobinnd.errNoChildTxt.setVisibility(View.GONE);
                ProfileState.userLanguage = "N";
                break;
            case R.id.childlivingyes:
                children_living_check = true;
                regtwobinnd.childlivingno.setChecked(false);
                regtwobinnd.childlivingyes.setChecked(true);
                regtwobinnd.errNoChildTxt.setVisibility(View.GONE);
                ProfileState.userLanguage = "Y";
                break;

            case R.id.OthercommYes:
                ProfileState.userPrivacyFlag = "Y";
                break;

            case R.id.OthercommNo:
                ProfileState.userPrivacyFlag = "N";
                break;
            default:
                break;
        }

    }

    /*=================validation code for Reg 2 page ==============*/
    private boolean validatePartialRegistration() {
        // Checks fields top to bottom. During a submit (finalvalidate true) each failure marks its
        // field, sets allow to false and the checks continue. Otherwise the first failure returns
        // false, and reaching the field named in choosedField without an error also returns false,
        // so lower fields are not flagged yet. E.g. after a caste pick with marital status set,
        // the checks run through caste and stop there.
        boolean allow = true;
        //=====================validate marital status on error====================//
        if(ProfileState.userMaritalCode > 0)
        {
            if (choosedField.equalsIgnoreCase("maritalstatus")) {
                choosedField = "";
                return false;
            }
        }
        else
        {
            reportSpinnerError(true, regtwobinnd.regMaritalStatus, getResources().getString(R.string.marital_status_msg), regtwobinnd.errMaritalTxt);
            if (!finalvalidate) {
                return false;
            }
            allow = false;
        }

        //=================== validate no of childrens ==========================//
        if (ProfileState.userMaritalCode > 1 && ProfileState.userReported <= 0)
        {
            reportSpinnerError(true, regtwobinnd.regNoofchild, getResources().getString(R.string.no_of_children_msg), regtwobinnd.errNoChildTxt);
            if (!finalvalidate) {
                return false;
            }
            allow = false;
        } else if (choosedField.equalsIgnoreCase("maritalstatus")) {
            choosedField = "";
            return false;
        }

        // A child count position above 1 also requires a children-living choice.
        if (ProfileState.userMaritalCode >1 && ProfileState.userReported > 1 && !children_living_check)
        {
            regtwobinnd.errNoChildTxt.setVisibility(View.VISIBLE);
            UiHelper.setFragmentTextResource(this, R.string.children_living_status, regtwobinnd.errNoChildTxt);
            regtwobinnd.childrenLivingStatus.requestFocus();
            regtwobinnd.scroll.fullScroll(View.FOCUS_UP);
            if (!finalvalidate) {
                return false;
            }
            allow = false;
        } else if (choosedField.equalsIgnoreCase("childrenliving")) {
            choosedField = "";
            return false;
        }

        //=================Validation for Caste,Gothram & Mangalik =========================//
        if (MemberDetails.memberStatus < 0) {
            if (MemberDetails.memberState == 3)
                reportError(true, regtwobinnd.regEtCaste, getResources().getString(R.string.division_msg), regtwobinnd.errCasteTxt);
            else
                reportError(true, regtwobinnd.regEtCaste, getResources().getString(R.string.caste_msg), regtwobinnd.errCasteTxt);

            if (!finalvalidate) {
                return false;
            }
            allow = false;
        } else if (choosedField.equalsIgnoreCase("caste")) {
            choosedField = "";
            return false;
        }

        if (regtwobinnd.regCasteFreeTxt.isShown()){
            // The visible caste free text must be 2 to 60 characters, e.g. "Ab" passes and "A"
            // fails.
            if((regtwobinnd.regCasteFreeTxt.length()<2) || (regtwobinnd.regCasteFreeTxt.length()>60)){
                reportError(true, regtwobinnd.regCasteFreeTxt, getResources().getString(R.string.enter_caste_msg), regtwobinnd.errCastefreeTxt);
                regtwobinnd.regCasteFreeTxt.requestFocus();
                if (!finalvalidate) {
                    return false;
                }
                allow = false;
            }
        }

        // A visible subcaste selector needs a subcaste id above 0.
        if (regtwobinnd.regEtSubCaste.isShown() && ProfileState.userMaritalStatus <= 0) {
            reportError(true, regtwobinnd.regEtSubCaste, getResources().getString(R.string.subcaste_msg), regtwobinnd.errSubCasteTxt);
            if (!finalvalidate) {
                return false;
            }
            allow = false;
        } else if (choosedField.equalsIgnoreCase("subcaste")) {
            choosedField = "";
            return false;
        }
        if(checkOtherSubcaste!=null){
            if(checkOtherSubcaste.equalsIgnoreCase("Others")) {
                // When the subcaste "Others" was chosen, its trimmed free text must be 2 to 60
                // characters.
                if ((regContent.MemSubcasteTxt.get().trim().length() < 2) || (regContent.MemSubcasteTxt.get().trim().length() > 60)){
                    reportError(true, regtwobinnd.regSubCasteFreeTxt, getResources().getString(R.string.enter_subcaste_msg), regtwobinnd.errSubCastefreeTxt);
                    if (!finalvalidate) {
                        return false;
                    }
                    allow = false;
                }
            }

        }

        // A visible gothra selector needs a gothra key above 0; this error does not scroll to the
        // top.
        if (regtwobinnd.regEtGothram.isShown() && ProfileState.userScore <= 0) {
            reportError(false, regtwobinnd.regEtGothram, getResources().getString(R.string.select_gothra_msg), regtwobinnd.errGothramTxt);
            if (!finalvalidate) {
                return false;
            }
            allow = false;
        } else if (choosedField.equalsIgnoreCase("gothram")) {
            choosedField = "";
            return false;
        }
        // Length is tested first, but an error is shown only when the gothra free-text field is
        // visible.
        if((regtwobinnd.regGothramFreeTxt.length()<2) || (regtwobinnd.regGothramFreeTxt.length()>60)) {
            if (regtwobinnd.regGothramFreeTxt.isShown()) {
                reportError(false, regtwobinnd.regGothramFreeTxt, getResources().getString(R.string.enter_gothra_msg), regtwobinnd.errGothramfreeTxt);
                regtwobinnd.regGothramFreeTxt.requestFocus();
                if (!finalvalidate) {
                    return false;
                }
                allow = false;
            }
        }

        // Answering the dosham spinner with position 1 requires at least one dosham option in the
        // multi-select panel.
        if (regtwobinnd.regEtDosham.isShown() && ProfileState.userCountry == 1)
        {
            if (MANGLIKSELECT.size() <= 0)
            {
                reportError(false, regtwobinnd.regEtDosham, getResources().getString(R.string.bas_reli_dosham), regtwobinnd.errDoshamTxt);
                if (!finalvalidate) {
                    return false;
                }
                allow = false;
            } else if (choosedField.equalsIgnoreCase("manglik")) {
                choosedField = "";
                return false;
            }
        }
        else if (choosedField.equalsIgnoreCase("manglik")) {
            choosedField = "";
            return false;
        }
        //================================validate Residing Country====================================//

        if (MemberDetails.memberHeight <= 0) {
            reportError(false, regtwobinnd.locationdet.regEtCountry, getResources().getString(R.string.country_msg), regtwobinnd.locationdet.errCountryTxt);
            if (!finalvalidate) {
                return false;
            }
            allow = false;
        } else if (choosedField.equalsIgnoreCase("country")) {
            choosedField = "";
            return false;
        }

        //================================Validate Residing State====================================//
        if (array_find.contains(MemberDetails.memberHeight) && (MemberDetails.memberPhone <= 0) && regtwobinnd.locationdet.regEtState.isShown()) {
            reportError(false, regtwobinnd.locationdet.regEtState, getResources().getString(R.string.residing_state_msg), regtwobinnd.locationdet.errStateTxt);
            if (!finalvalidate) {
                return false;
            }
            allow = false;
        } else if (choosedField.equalsIgnoreCase("state")) {
            choosedField = "";
            return false;
        }
        // For countries other than 98 and 222, a visible state text field must not be empty.
        if (MemberDetails.memberHeight != 98 && MemberDetails.memberHeight != 222 && (MemberDetails.memberStateText == null || regContent.MemStateTxt.get().length() == 0) && regtwobinnd.locationdet.regStateFreeTxt.isShown()) {
            reportError(false, regtwobinnd.locationdet.regStateFreeTxt, getResources().getString(R.string.enter_residing_state_msg), regtwobinnd.locationdet.errStatefreeTxt);
            if (!finalvalidate) {
                return false;
            }
            allow = false;
        } else if (choosedField.equalsIgnoreCase("state")) {
            choosedField = "";
            return false;
        }

        //==================================Validate Residing City====================================//
        if (regtwobinnd.locationdet.regEtCity.isShown() && ProfileState.userAgeFrom <= 0 && MemberDetails.memberHeight != 220 && MemberDetails.memberHeight != 161 && MemberDetails.memberHeight!= 17 && MemberDetails.memberHeight != 18 && MemberDetails.memberHeight != 173 && MemberDetails.memberHeight != 129&& MemberDetails.memberHeight != 114&& MemberDetails.memberHeight!= 185&& MemberDetails.memberHeight!= 189) {
            reportError(false, regtwobinnd.locationdet.regEtCity, getResources().getString(R.string.city_msg), regtwobinnd.locationdet.errCityTxt);
            if (!finalvalidate) {
                return false;
            }
            allow = false;
        } else if (choosedField.equalsIgnoreCase("city")) {
            choosedField = "";
            return false;
        }
        // A visible city text field must hold 2 to 40 characters, except for country 98 and the
        // listed countries.
        if (MemberDetails.memberHeight!=98 && (regtwobinnd.locationdet.regCityFreeTxt.isShown()) && (regContent.MemCityTxt.get().length()<2 || regContent.MemCityTxt.get().length()>40) && MemberDetails.memberHeight != 220 && MemberDetails.memberHeight != 161 && MemberDetails.memberHeight!=17 && MemberDetails.memberHeight != 18 && MemberDetails.memberHeight != 173 && MemberDetails.memberHeight != 129&& MemberDetails.memberHeight != 114&& MemberDetails.memberHeight != 185&& MemberDetails.memberHeight!=189) {
            reportError(false, regtwobinnd.locationdet.regCityFreeTxt, getResources().getString(R.string.city_enter_msg), regtwobinnd.locationdet.errCityfreeTxt);
            if (!finalvalidate) {
                return false;
            }
            allow = false;
        }else if (choosedField.equalsIgnoreCase("city")) {
            choosedField = "";
            return false;
        }


        //===================================Validate Citizenship===================================//
        if (regtwobinnd.locationdet.regEtCitizen.isShown() && ProfileState.userRating <= 0)
        {
            reportError(false, regtwobinnd.locationdet.regEtCitizen, getResources().getString(R.string.citizen_msg), regtwobinnd.locationdet.errCitizenTxt);
            if (!finalvalidate) {
                return false;
            }
            allow = false;
        }
        else if (choosedField.equalsIgnoreCase("citizen")) {
            choosedField = "";
            return false;
        }

        //============================== Validate ResidentialStatus ========================//
        if (regtwobinnd.locationdet.regResiStat.isShown() && MemberDetails.memberFlags <= 0)
        {
            reportSpinnerError(false, regtwobinnd.locationdet.regResiStat, getResources().getString(R.string.res_status_msg), regtwobinnd.locationdet.errResistatTxt);
            if (!finalvalidate) {
                return false;
            }
            allow = false;
        }
        else if (choosedField.equalsIgnoreCase("resistat")) {
            choosedField = "";
            return false;
        }
        // Reached only when no early return happened, which in partial mode means no error above
        // and no match for choosedField.
        return allow;
    }


    /**
     * Marks a text field as invalid with the error background, shows the message (keeping the old
     * text when the message is empty) and focuses the error view. It scrolls to the top only when
     * asked and only during a submit, posting the scroll so it runs after the error view is laid
     * out.
     */
    private void reportError(boolean moveOnError, EditText editToFocus, String errorMessage, TextView errorView) {

        final int sdk = Build.VERSION.SDK_INT;

        editToFocus.setBackground(ContextCompat.getDrawable(activity, R.drawable.reg_edittext_error));
        errorView.setVisibility(View.VISIBLE);
        if(!errorMessage.equalsIgnoreCase(""))
            errorView.setText(errorMessage);
        errorView.requestFocus();
        if (moveOnError && (finalvalidate)) {
            handler.post(new Runnable() {
                public void run() {
                    regtwobinnd.scroll.fullScroll(View.FOCUS_UP);
                }
            });

        }

    }

    /**
     * Spinner version of reportError, using the spinner error background.
     */
    private void reportSpinnerError(boolean moveOnError, Spinner spin, String errorMessage, TextView errorView) {

        final int sdk = Build.VERSION.SDK_INT;

        spin.setBackground(ContextCompat.getDrawable(activity, R.drawable.reg_spinner_error));
        errorView.setVisibility(View.VISIBLE);
        if(!errorMessage.equalsIgnoreCase(""))
            errorView.setText(errorMessage);
        errorView.requestFocus();
        if (moveOnError && (finalvalidate)) {
            handler.post(new Runnable() {
                public void run() {
                    regtwobinnd.scroll.fullScroll(View.FOCUS_UP);
                }
            });
        }
    }


    private void check_domain_manglik() {
        select_manglik_ArrayList = new ArrayList<>();
        // domain_name maps userLevel to a domain name. Tamil, Telugu and Kerala each get their own
        // option array; any other value also changes the field label to the generic dosham text.
        String language = Config.getInstance().domain_name().get(ProfileState.userLevel);
        String[] manglikArry;
        if (language.equalsIgnoreCase("tamil"))
            manglikArry = getResources().getStringArray(R.array.tamil_manglik);
        else if (language.equalsIgnoreCase("telugu"))
            manglikArry = getResources().getStringArray(R.array.telugu_manglik);
        else if (language.equalsIgnoreCase("kerala")) {
            manglikArry = getResources().getStringArray(R.array.kerala_manglik);
        }
        else {
            regtwobinnd.doshamlabel.setText(getResources().getString(R.string.dosh_txt));
            manglikArry = getResources().getStringArray(R.array.other_manglik);
        }

        // Option keys are matched to array rows by position, so each array may hold at most six
        // rows. E.g. MANGLIKSELECT [5, 20] checks the second and fourth rows.
        int[] manglikId = {4, 5, 10, 20, 40, 80};
        int k = 0;
        for (String manglik : manglikArry) {
            if (MANGLIKSELECT.contains(manglikId[k]))
                select_manglik_ArrayList.add(new ChkBoxArrayClass(manglikId[k], manglik, true));
            else
                select_manglik_ArrayList.add(new ChkBoxArrayClass(manglikId[k], manglik, false));
            k++;
        }

    }


    public void FillUserMultiSelectVal(ArrayList<ChkBoxArrayClass> UpdatedMultiSelectValue) {
        int i = 0;
        finalvalidate = false;
        // Only handles the dosham panel (loadType 25); other multi-select results are ignored
        // here.
        if (AppState.getInstance().loadType == 25) {
            if (MANGLIKSELECT != null) {
                MANGLIKSELECT.clear();
            }

            MANGLIKSELECT = new ArrayList<>();
            // Only the items returned by the panel are recorded, and their keys replace the
            // previous selection.
            for (ChkBoxArrayClass ca : UpdatedMultiSelectValue) {
                MANGLIKSELECT.add(ca.key);
            }

            StringBuilder manlist = new StringBuilder();
            for (Integer value : MANGLIKSELECT) {
                manlist.append(value);
                // The separator is added between items only, so keys [4, 10, 40] give "4~10~40";
                // this string is stored in userMotherTongue.
                if (i < MANGLIKSELECT.size() - 1) {
                    manlist.append("~");
                    i++;
                }
            }
            ProfileState.userMotherTongue = manlist.toString();
            // Display text for the chosen keys comes from the rows built by check_domain_manglik.
            String value = registeration_obj.FindValuesinArray(select_manglik_ArrayList, MANGLIKSELECT);
            regContent.MemDosham.set(value);
            ((RegistrationActivity) activity).clearError(regtwobinnd.regEtDosham, regtwobinnd.errDoshamTxt);
            choosedField = "manglik";
            // choosedField "manglik" makes validation stop at the dosham check, so fields below it
            // are not flagged.
            validatePartialRegistration();
        }
    }


    public void FillSelectedVal_reg2(ArrayClass ca)                                                 //=====On Item selection from panel values get stored in this method========//
    {
        finalvalidate = false;
        // loadType, set by RegtwoAction or by the caste show-more branch, identifies which field
        // the chosen row ca belongs to.
        switch (AppState.getInstance().loadType)
        {
            case 9:                                                                                     //=====City=====//

                // Choosing a city from the list clears any typed city, and validation then stops
                // at the city checks.
                ProfileState.userAgeFrom = ca.getKey();
                if (regContent.MemCity.get() != String.valueOf(Constants.fromAppHtml(ca.getValue()))) {
                    regContent.MemCity.set(String.valueOf(Constants.fromAppHtml(ca.getValue())));
                    regContent.MemCity.notifyChange();
                }
                ((RegistrationActivity) activity).clearError(regtwobinnd.locationdet.regEtCity, regtwobinnd.locationdet.errCityTxt);
                ProfileState.userDrinking = "";
                handler.post(new Runnable() {
                    public void run() {
                        regtwobinnd.scroll.fullScroll(View.FOCUS_DOWN);
                    }
                });
                choosedField = "city";
                validatePartialRegistration();

                break;

            case 8:                                                                                     //=====State=====//

                // The state key is stored in three shared fields, and any city chosen for the old
                // state is cleared.
                MemberDetails.memberPhone = ca.getKey();
                ProfileState.userSmoking =MemberDetails.memberPhone ;
                ByWhomConstants.state = MemberDetails.memberPhone;
                if (regContent.MemState.get() != String.valueOf(Constants.fromAppHtml(ca.getValue()))) {
                    regContent.MemState.set(String.valueOf(Constants.fromAppHtml(ca.getValue())));
                    regContent.MemState.notifyChange();
                }

                ((RegistrationActivity) activity).clearError(regtwobinnd.locationdet.regEtState, regtwobinnd.locationdet.errStateTxt);
                ((RegistrationActivity) activity).clearError(regtwobinnd.locationdet.regCityFreeTxt, regtwobinnd.locationdet.errCityfreeTxt);
                ((RegistrationActivity) activity).clearError(regtwobinnd.locationdet.regEtCity, regtwobinnd.locationdet.errCityTxt);
                ProfileState.userAgeFrom = 0;
                if (regContent.MemCity.get() != "") {
                    regContent.MemCity.set("");
                    regContent.MemCity.notifyChange();
                }
                if (regContent.MemCityTxt.get() != "") {
                    regContent.MemCityTxt.set("");
                    regContent.MemCityTxt.notifyChange();
                }

                handler.post(new Runnable() {
                    public void run() {
                        regtwobinnd.scroll.fullScroll(View.FOCUS_DOWN);
                    }
                });

                choosedField = "state";
                validatePartialRegistration();

                // For countries outside the listed keys, cities are fetched 500 ms later as tag
                // 1010, whose reply opens the city selector or shows the text box. For the listed
                // keys the city text box is hidden and no fetch is made.
                if(MemberDetails.memberHeight!= 220 && MemberDetails.memberHeight != 161 && MemberDetails.memberHeight != 17  && MemberDetails.memberHeight != 18 && MemberDetails.memberHeight != 173 &&  MemberDetails.memberHeight != 129&& MemberDetails.memberHeight != 114&& MemberDetails.memberHeight != 185&& MemberDetails.memberHeight != 189){
                    progress = ProgressDialog.show(activity, getResources().getString(R.string.registration), getResources().getString(R.string.please_wait), true);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            Call<DropdownOptions> getcity = ((RegistrationActivity) activity).RetroApiCall.getCityEducationAPI(UiHelper.newBuilder("").append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("RegistrationSecond")));
                            ApiClient.getInstance().enqueue(getcity, mListener, 1010);
                        }
                    }, 500);

                }
                else regContent.setCitytxtvis(false);

                break;

            case 12:                                                                                    //=====Country=====//

                // A different country key sets stateclick, so setResidentialState clears the old
                // state and reopens the state panel; picking the same country again does not.
                if (MemberDetails.memberHeight != ca.getKey())
                    stateclick = true;
                MemberDetails.memberHeight = ca.getKey();
                String.valueOf(Constants.fromAppHtml(ca.getValue()));
                ProfileComplete.CountryName = String.valueOf(Constants.fromAppHtml(ca.getValue()));
                ByWhomConstants.country = MemberDetails.memberHeight;
                new PreferenceStore().put("REG_USER_COUNTRY", MemberDetails.memberHeight);
                if (regContent.MemCountry.get() != String.valueOf(Constants.fromAppHtml(ca.getValue()))) {
                    regContent.MemCountry.set(String.valueOf(Constants.fromAppHtml(ca.getValue())));
                    regContent.MemCountry.notifyChange();
                }

                ((RegistrationActivity) activity).clearError(regtwobinnd.locationdet.regEtCountry, regtwobinnd.locationdet.errCountryTxt);
                ((RegistrationActivity) activity).clearError(regtwobinnd.locationdet.regCityFreeTxt, regtwobinnd.locationdet.errCityfreeTxt);
                ((RegistrationActivity) activity).clearError(regtwobinnd.locationdet.regEtCity, regtwobinnd.locationdet.errCityTxt);
                ((RegistrationActivity) activity).clearError(regtwobinnd.locationdet.regEtState, regtwobinnd.locationdet.errStateTxt);
                ((RegistrationActivity) activity).clearError(regtwobinnd.locationdet.regStateFreeTxt, regtwobinnd.locationdet.errStatefreeTxt);
                ((RegistrationActivity) activity).clearError(regtwobinnd.locationdet.regEtCitizen, regtwobinnd.locationdet.errCitizenTxt);
                ((RegistrationActivity) activity).clearSpinnerError(regtwobinnd.locationdet.regResiStat, regtwobinnd.locationdet.errResistatTxt);

                MemberDetails.memberFlags = 0;
                // Same country-98 rule as prefillCountry: citizenship and residence status are
                // hidden and preset; other countries reset them and show citizenship.
                if (MemberDetails.memberHeight == 98) {
                    regContent.setCitizenvis(false);
                    regContent.setResistatvis(false);
                    ProfileState.userRating = 98;
                    MemberDetails.memberFlags = 1;
                } else {
                    ProfileState.userRating = 0;
                    MemberDetails.memberFlags = 0;
                    if (regContent.MemCitizen.get() != "") {
                        regContent.MemCitizen.set("");
                        regContent.MemCitizen.notifyChange();
                    }
                    regtwobinnd.locationdet.regResiStat.setSelection(0);
                    regContent.setCitizenvis(true);

                }
                handler.post(new Runnable() {
                    public void run() {
                        regtwobinnd.scroll.fullScroll(View.FOCUS_DOWN);
                    }
                });

                // State and city inputs are reset for the new country before validation runs with
                // choosedField "country".
                setResidentialState();
                setResidentialCity();
                choosedField = "country";
                validatePartialRegistration();
                break;

            case 5:                                                                                     //=====Gotra=====//
                // The gothra key and name are stored; the free-text field appears only when the
                // name equals the "others" label, ignoring case.
                ProfileState.userScore = ca.getKey();
                ProfileState.userLocale = String.valueOf(Constants.fromAppHtml(ca.getValue()));
                if (regContent.MemGothram.get() != String.valueOf(Constants.fromAppHtml(ca.getValue()))) {
                    regContent.MemGothram.set(String.valueOf(Constants.fromAppHtml(ca.getValue())));
                    regContent.MemGothram.notifyChange();
                }
                ((RegistrationActivity) activity).clearError(regtwobinnd.regEtGothram, regtwobinnd.errGothramTxt);

                if(String.valueOf(Constants.fromAppHtml(ca.getValue().trim())).equalsIgnoreCase(getResources().getString(R.string.reglabel_select_others))) {
                    regContent.setGothratxtvis(true);
                }
                else{
                    regContent.setGothratxtvis(false);
                }

                validatePartialRegistration();
                break;

            case 4:                                                                                     //======SubCaste=====//
                // A new subcaste clears any typed subcaste text; choosing the "others" label shows
                // the free-text field with the non-optional subcaste hint.
                ProfileState.userMaritalStatus = ca.getKey();
                ProfileState.userDeviceId = String.valueOf(Constants.fromAppHtml(ca.getValue()));
                checkOtherSubcaste = String.valueOf(Constants.fromAppHtml(ca.getValue()));

                if (regContent.MemSubcasteTxt.get() != "") {
                    regContent.MemSubcasteTxt.set("");
                    regContent.MemSubcasteTxt.notifyChange();
                }

                if (regContent.MemSubCaste.get() != String.valueOf(Constants.fromAppHtml(ca.getValue()))) {
                    regContent.MemSubCaste.set(String.valueOf(Constants.fromAppHtml(ca.getValue())));
                    regContent.MemSubCaste.notifyChange();
                }

                ((RegistrationActivity) activity).clearError(regtwobinnd.regEtSubCaste, regtwobinnd.errSubCasteTxt);
                ((RegistrationActivity) activity).clearError(regtwobinnd.regSubCasteFreeTxt, regtwobinnd.errSubCastefreeTxt);

                if(String.valueOf(Constants.fromAppHtml(ca.getValue().trim())).equalsIgnoreCase(getResources().getString(R.string.reglabel_select_others))) {
                    regContent.setcastesubcasteHint(getResources().getString(R.string.srch_frm_lbl_caste),getResources().getString(R.string.reglabel_subcaste));
                    regContent.subcastfreetxtvisibility(true);
                }
                else{
                    regContent.subcastfreetxtvisibility(false);
                }
                validatePartialRegistration();
                break;

            case 3:                                                                                     //=====Caste====//

                // Key 9999 is the show-more row: memberStatus keeps the previous caste, and
                // ByWhomConstants.caste gets that previous value too.
                if (ca.getKey() != 9999)
                    MemberDetails.memberStatus = ca.getKey();
                String value = String.valueOf(Constants.fromAppHtml(ca.getValue()));
                ByWhomConstants.caste = MemberDetails.memberStatus;

                if (ca.getKey() == 9999)  // 9999 denotes show more option and 999 denotes Others
                {
                    casteArray = new ArrayList<>();

                    // Show-more loads the "1|0" list, keeping every nonzero key including 1000 and
                    // 9999, sorts it, adds only the "don't wish to specify" row and reopens the
                    // caste panel with loadType 3.
                    String stdcd = "1|0";
                    Set<Map.Entry<String, String>> values = LocalData.getDynamicArray(activity.getApplicationContext(), 3, stdcd, true);
                    if (values != null) {
                        for (Map.Entry<String, String> mapEntry1 : values) {

                            if (Integer.parseInt(mapEntry1.getKey()) != 0) {
                                casteArray.add(new ArrayClass(Integer.parseInt(mapEntry1.getKey()), mapEntry1.getValue().toString()));
                            }
                        }
                    }

                    if (casteArray.size() > 0)
                        Collections.sort(casteArray, new RegistrationActivity.NameSorter());
                    casteArray.add(new ArrayClass(0, getResources().getString(R.string.reg_dont_wish_to_specify)));
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, casteArray, -99, 99);
                    AppState.getInstance().loadType = 3;
                    ((RegistrationActivity) activity).LoadRightFragment(1);

                } else {

                    ((RegistrationActivity) activity).clearError(regtwobinnd.regEtCaste, regtwobinnd.errCasteTxt);
                    ((RegistrationActivity) activity).clearError(regtwobinnd.regEtSubCaste, regtwobinnd.errSubCasteTxt);
                    ((RegistrationActivity) activity).clearError(regtwobinnd.regSubCasteFreeTxt, regtwobinnd.errSubCastefreeTxt);
                    ((RegistrationActivity) activity).clearError(regtwobinnd.regCasteFreeTxt, regtwobinnd.errCastefreeTxt);
                    ((RegistrationActivity) activity).clearError(regtwobinnd.regGothramFreeTxt, regtwobinnd.errGothramfreeTxt);
                    ((RegistrationActivity) activity).clearError(regtwobinnd.regEtGothram, regtwobinnd.errGothramTxt);
                    // A real caste choice clears every caste, subcaste and gothra error before
                    // showing the new name.
                    if (regContent.MemCaste.get() != value) {
                        regContent.MemCaste.set(value);
                        regContent.MemCaste.notifyChange();
                    }


                    // Key 999 shows the caste free-text field; any other key hides it.
                    if (ca.getKey() == 999) { // 999 denotes Others
                        regContent.castefreetxtvisibility(true);

                    } else regContent.castefreetxtvisibility(false);

                    // Setting LANDINGPAGE to 0 leaves restore mode, so the 1187 reply clears the
                    // subcaste kept from the earlier caste.
                    LANDINGPAGE = 0;
                    if (Config.getInstance().isNetworkAvailable()) {

                        progress = ProgressDialog.show(activity, getResources().getString(R.string.registration), getResources().getString(R.string.please_wait), true);
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                StringBuilder builder = new StringBuilder();
                                UiHelper.appendPrefix(builder, "~");
                                Call<DynamicOptionsResponse> listcall = ((RegistrationActivity) activity).RetroApiCall.getSubcasteGothraAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("GET_SUBCASTE")));
                                ApiClient.getInstance().enqueue(listcall, mListener, 1187);
                            }
                        }, 500);

                    } else
                        ((RegistrationActivity) activity).showCommonWarn(getResources().getString(R.string.no_internet), 1);

                }


                // Runs for both branches; choosedField still holds "caste" from the tap in
                // RegtwoAction, so validation stops at the caste check.
                validatePartialRegistration();
                break;

            case 6:                                                                                     //=====Citizen=====//

                // When citizenship equals the residing country, residence status is hidden and
                // preset to 1; otherwise it is shown and reset to its hint.
                ProfileState.userRating = ca.getKey();
                if (regContent.MemCitizen.get() != String.valueOf(Constants.fromAppHtml(ca.getValue()))) {
                    regContent.MemCitizen.set(String.valueOf(Constants.fromAppHtml(ca.getValue())));
                    regContent.MemCitizen.notifyChange();
                }
                ((RegistrationActivity) activity).clearError(regtwobinnd.locationdet.regEtCitizen, regtwobinnd.locationdet.errCitizenTxt);
                ((RegistrationActivity) activity).clearSpinnerError(regtwobinnd.locationdet.regResiStat, regtwobinnd.locationdet.errResistatTxt);

                MemberDetails.memberFlags = 0;
                regtwobinnd.locationdet.regResiStat.setSelection(0);
                if (MemberDetails.memberHeight == ca.getKey()) {
                    regContent.setResistatvis(false);
                    MemberDetails.memberFlags = 1;
                } else {
                    regContent.setResistatvis(true);
                }
                handler.post(new Runnable() {
                    public void run() {
                        regtwobinnd.scroll.fullScroll(View.FOCUS_DOWN);
                    }
                });

                choosedField = "citizen";
                validatePartialRegistration();
                break;

        }

    }

    /**
     * Dispatches each reply by the tag it was enqueued with; a null Response is ignored. Parse
     * failures in any case are caught and logged.
     */
    @Override
    public void onReceiveResult(int tag_api, Response Result, String resString) {
        if (Result == null)
            return;
        switch (tag_api) {
             case 1225:
                try {
                    // Stores the education and occupation trees only when both are present, then
                    // opens page three with about_txt unless the push flag is still set.
                    DropdownOptions eduocu = ApiClient.getInstance().parseResponse(Result, DropdownOptions.class);
                    progress.cancel();
                    if (eduocu.EDUCATION != null && eduocu.OCCUPATION != null) {
                        ByWhomConstants.educationTree = eduocu.EDUCATION;
                        ByWhomConstants.occupationTree = eduocu.OCCUPATION;
                        // Load Reg third screen ...//
                        if (!AppState.getInstance().fromPushNotification) {
                            Bundle bundle=new Bundle();
                            bundle.putString("about_txt",about_txt );
                            ((RegistrationActivity) activity).LoadRegPage(3,bundle);
                        }
                    }
                } catch (Exception e) {
                    exceptiontrack.TrackLog(e);

                }
                break;
            case 1010:
                try {
                    // A city map from the server shows the selector and opens the panel. Without
                    // one, countries other than 98 get the city text box with choosedField "city",
                    // and country 98 gets neither.
                    DropdownOptions city = ApiClient.getInstance().parseResponse(Result, DropdownOptions.class);
                    progress.cancel();

                    ByWhomConstants.cityMap = city.RESIDINGCITY;
                    if (ByWhomConstants.cityMap != null) {
                        regContent.setCityselvis(true);
                        regContent.setCitytxtvis(false);
                        regtwobinnd.locationdet.regEtCity.performClick();
                    } else {
                        regContent.setCityselvis(false);
                        if(MemberDetails.memberHeight!=98) {
                            regContent.setCitytxtvis(true);
                            choosedField = "city";
                            regtwobinnd.locationdet.regEtCity.performClick();
                        }
                        else {
                            regContent.setCitytxtvis(false);
                        }
                    }
                } catch (Exception e) {
                    exceptiontrack.TrackLog(e);
                }
                break;
            case 1006:

                try {
                    // Elapsed time since the submit request was sent, reported as the loading time
                    // from page two to page three.
                    loadingRegister_two_Secs = System.currentTimeMillis() - loadingRegister_two_Start;

                    AnalyticsManager.sendTiming("Loading Time", loadingRegister_two_Secs, "Reg Page two to three", "Load");
                    CountryCodeResponse parser = ApiClient.getInstance().parseResponse(Result, CountryCodeResponse.class);
                    progress.cancel();
                    // A positive FRUADPHONE value is kept in memberScore; zero or a negative value
                    // resets it to 0.
                    if (parser.FRUADPHONE > 0) {
                        MemberDetails.memberScore = parser.FRUADPHONE;
                    } else {
                        MemberDetails.memberScore = 0;
                    }
                    // Success requires RESPONSECODE 1 and ERRCODE 0: the incomplete markers are
                    // reset, analytics are sent, the chosen keys are copied to ByWhomConstants and
                    // education and occupation are fetched as tag 1225.
                    if (parser.RESPONSECODE == 1 && parser.ERRCODE == 0) {
                        new PreferenceStore().put("REG_SEC_INCOMPLETE", "0");
                        new PreferenceStore().put("REG_INCOMPLETE_TIME", "0");
                        trackRegGA();
                        HashMap<String, Object> keyvalue = new HashMap<>();
                        EventTracker.getInstance().trackEvent(getActivity().getApplicationContext(), "Registration Second Screen", keyvalue);
                        AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Submit");
                        ByWhomConstants.country = MemberDetails.memberHeight;
                        ByWhomConstants.motherTongueId = MemberDetails.memberCountry;
                        ByWhomConstants.religionKey = MemberDetails.memberState;
                        ByWhomConstants.caste = MemberDetails.memberStatus;
                        ProfileState.userMinAgeSetting = parser.COUNTRYCODE;
                        if (Config.getInstance().isNetworkAvailable()) {
                            progress = ProgressDialog.show(activity, getResources().getString(R.string.registration), getResources().getString(R.string.please_wait), true);
                            handler.postDelayed(new Runnable() {
                                public void run() {

                                    Call<DropdownOptions> listcall = ((RegistrationActivity) activity).RetroApiCall.getCityEducationAPI(UiHelper.newBuilder("").append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("REGISTRATION_OCU_EDU")));
                                    ApiClient.getInstance().enqueue(listcall, mListener, 1225);
                                }
                            }, 500);

                        } else
                            ((RegistrationActivity) activity).showCommonWarn(getResources().getString(R.string.no_internet), 1);

                    } else if (parser.RESPONSECODE == 2) {
                        AnalyticsManager.sendErrorCode(parser.ERRCODE, Constants.str_ExURL, TAG);
                        ((RegistrationActivity) activity).showCommonWarn(Config.getInstance().DisplayError(activity, parser.ERRCODE, ""), 1);
                    }
                } catch (Exception exception) {
                    exceptiontrack.TrackLog(exception);
                }

                break;

            case 1187:
                try {
                    // With subcaste options present, the selector is shown and, outside restore
                    // mode, the previous subcaste is cleared. Without them, the free-text field is
                    // shown and its text is cleared.
                    DynamicOptionsResponse dynamicResponse = ApiClient.getInstance().parseResponse(Result, DynamicOptionsResponse.class);
                    if(dynamicResponse.SUBCASTE_DYNAMIC!=null && dynamicResponse.SUBCASTE_DYNAMIC.SUBCASTE_DYNAMIC !=null){
                        regContent.subcastvisibility(true);
                        regContent.subcastfreetxtvisibility(false);
                        if (LANDINGPAGE != 2 && regContent.MemSubCaste.get() != "")
                            {
                                regContent.MemSubCaste.set("");
                                regContent.MemSubCaste.notifyChange();
                                ProfileState.userMaritalStatus = 0;
                            }
                        ByWhomConstants.subcasteMap = dynamicResponse.SUBCASTE_DYNAMIC.SUBCASTE_DYNAMIC;
                    }
                    else {
                        regContent.subcastvisibility(false);
                        regContent.subcastfreetxtvisibility(true);
                        if (LANDINGPAGE != 2)
                            ProfileState.userMaritalStatus = 0;
                        if (regContent.MemSubcasteTxt.get() != ""){
                            regContent.MemSubcasteTxt.set("");
                            regContent.MemSubcasteTxt.notifyChange();
                        }
                    }
                    // The gothra selector is shown only when gothra options exist; the dialog
                    // opened before the request is cancelled at the end.
                    if(dynamicResponse.GOTHRA_DYNAMIC!=null && dynamicResponse.GOTHRA_DYNAMIC.GOTHRA_DYNAMIC !=null){
                        ByWhomConstants.gothraMap = dynamicResponse.GOTHRA_DYNAMIC.GOTHRA_DYNAMIC;
                        regContent.setGothravis(true);
                    }else{
                        regContent.setGothravis(false);
                    }
                    progress.cancel();
                } catch (Exception e) {
                    exceptiontrack.TrackLog(e);
                }
                break;

        }

    }

    /**
     * Any failed request closes the current dialog if one exists and shows nothing else.
     */
    @Override
    public void onReceiveError(int tag_api, String Message) {
        if (progress != null)
            progress.cancel();

    }

    /**
     * Sends one analytics event for each field that holds a value after a successful submit.
     * userLanguage and userPrivacyFlag are set to "N" during view setup, so those two events fire
     * unless another step nulls them.
     */
    private void trackRegGA() {
        if (ProfileState.userMaritalCode != 0)
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Marital Status-Filled");
        if (ProfileState.userReported != 0)
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "No.of Children-Filled");
        if (!TextUtils.isEmpty(regtwobinnd.regEtCaste.getText()))
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Caste-Filled");
        if (!TextUtils.isEmpty(regtwobinnd.regCasteFreeTxt.getText()))
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Caste Free Text-Filled");
        if (!TextUtils.isEmpty(regtwobinnd.regEtSubCaste.getText()))
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Sub Caste-Filled");
        if (!TextUtils.isEmpty(regtwobinnd.regSubCasteFreeTxt.getText()))
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Sub-Caste Free Text-Filled");
        if (!TextUtils.isEmpty(regtwobinnd.locationdet.regEtCountry.getText()))
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Country-Filled");
        if (!TextUtils.isEmpty(regtwobinnd.locationdet.regEtState.getText()))
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Residing State-Filled");
        if (!TextUtils.isEmpty(regtwobinnd.locationdet.regStateFreeTxt.getText()))
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Residing State Free Text-Filled");
        if (!TextUtils.isEmpty(regtwobinnd.locationdet.regEtCity.getText()))
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Residing City-Filled");
        if (!TextUtils.isEmpty(regtwobinnd.locationdet.regCityFreeTxt.getText()))
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Residing City Free Text-Filled");
        if (!TextUtils.isEmpty(regtwobinnd.locationdet.regEtCitizen.getText()))
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Citizenship-Filled");
        if (regtwobinnd.locationdet.regResiStat.getSelectedItemPosition() != 0)
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Residential Status-Filled");
        if (ProfileState.userLanguage != null)
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "ChildrenLivingStatus-Filled");
        if (ProfileState.userPrivacyFlag != null)
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Caste NoBar-Filled");
        if (!TextUtils.isEmpty(regtwobinnd.regEtGothram.getText()))
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Gothra-Filled");
        if (!TextUtils.isEmpty(regtwobinnd.regGothramFreeTxt.getText()))
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Gothra Free Text-Filled");
        if (!ProfileState.userMotherTongue.equals("") && ProfileState.userMotherTongue != null)
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Having dosam-Filled");
        if (!TextUtils.isEmpty(regtwobinnd.regEtDosham.getText()))
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, "Dosam-Filled");
    }

}
