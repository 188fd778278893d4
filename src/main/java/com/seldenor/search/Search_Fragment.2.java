package com.seldenor.search;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;

import app.api.ResponseListener;
import app.state.SearchFilters;
import java.util.LinkedHashMap;

/**
 * Refine search form. All filter state lives in the static SearchFilters; these views only mirror
 * it and write changes back to it.
 */
public class Search_Fragment extends Fragment implements View.OnClickListener,
        ResponseListener, CompoundButton.OnCheckedChangeListener, SearchSelectList.SearchListInterface,
        MultiSearchSelectList.MultiSearchListInterface, RefineAnnualFragment.MultiSearchSpinnerInterface,
        SearchProfileContainerFarg.ChangeFilterValue {
    public Activity activity;
    //- AppCompatRadioButton -/
    public AppCompatRadioButton manglikNtMt, noofchildren0, suddajadhagam_radio_no;
    //- RadioGroup -/
    public RadioGroup manglikStatus, suddajadhagam_radio, radionoofchildren;
    //- TextView -/
    public TextView MaritalStsTxt, ReligionTxt, MotherTngTxt, annualIncomeTxtViw, subCasteTxtViw,
            CasteTxt, Country_txt, State_txt,height_txt, dontshowprofilewith_txt,
            Education_txt, gothraTxtViw, showprofilewith_txt,age_txt, cityTxtViw, occupationTxtViw,
            ancestrial, noofchildren, suddajadhagam_txt,refineSrchBtn_second, refineStarTxtViw;
    //- AppCompatCheckBox -/
    public AppCompatCheckBox mariStat0, mariStat1, mariStat2, mariStat3, mariStat4,refsrchPhoto,
            refsrchHoro,refsrchCurrOnline,refsrchpremiummem,refsrchContacted,refsrchViewed,
            refsrchShortlisted,ignoredprofile;
    //- LinearLayout -/
    public LinearLayout gothraLayout,layout_suddajadhagam,subCasteLayout,
            cityLayout,stateLayout, manglikTypeLayout,refine_progressbar,layout_manglik,layout_noofchildren, refine_errLayout;
    //- ScrollView -/
    public ScrollView refineScroll;
    //- TextView -/
    public TextView manglikTextView, manglikType_txt;
    //- Others -/
    public FrameLayout refine_footer_menu;
    
    
    public LinkedHashMap<Integer, String> height_list_map;

    public String[] maritalStatusArray, manglikStatArray, onlyProfilesArray,
            dontShowArray_Matches,dontShowArray_NewMatches, nofochildernarray;
    public String mem_domain;
    
    public boolean stateListCheck = false;
    public final ExceptionTrack exe_track = ExceptionTrack.getInstance();

    /**
     * Binds every form view through activity.findViewById and attaches the listeners. activity
     * must be set and its layout must already hold these ids.
     */
    private void PrepareSearchForm() {
        // One try wraps the whole setup, so the first failure (a missing view id, a short array, a
        // null mem_domain) stops all binding after it. Later code that touches those fields then
        // throws, and its own catches absorb that.
        try {
        refine_progressbar = (LinearLayout) activity
                .findViewById(R.id.refine_progressbar);
        refineScroll = (ScrollView) activity
                .findViewById(R.id.refine_scroll);
        age_txt = (TextView)activity.findViewById(R.id.age_txt);
        ((LinearLayout)activity.findViewById(R.id.layout_age)).setOnClickListener(this);
        //height
        try {
            // A failure here is logged and only leaves height_list_map null, so the rest of the
            // setup still runs.
            height_list_map = Constants.getEditProfileHeightArr();
        }catch (Exception e){
            exe_track.TrackLog(e);
        }
        height_txt = (TextView)activity.findViewById(R.id.height_txt);
        ((LinearLayout)activity.findViewById(R.id.layout_height)).setOnClickListener(this);
        //martial status
        maritalStatusArray = getResources().getStringArray(R.array.martialstatus_male_array);

        // A member whose gender is exactly "M" gets the female-worded marital status labels; any
        // other value keeps the male-worded ones. If the gender is null, equals throws, the outer
        // catch logs it, and every view from here on stays unbound.
        if (AppState.getInstance().getMemberGender().equals("M")) {
            maritalStatusArray = getResources().getStringArray(R.array.martialstatus_female_array);
        }
        mariStat0 = (AppCompatCheckBox)activity.findViewById(R.id.check_marti_status_0);
        // Both marital status arrays need at least five entries, one per check box index 0 to 4. A
        // shorter array aborts the rest of the setup.
        mariStat0.setText(maritalStatusArray[0]);
        mariStat0.setOnCheckedChangeListener(this);
        mariStat1 = (AppCompatCheckBox)activity.findViewById(R.id.check_marti_status_1);
        mariStat1.setText(maritalStatusArray[1]);
        mariStat1.setOnCheckedChangeListener(this);
        mariStat2 = (AppCompatCheckBox)activity.findViewById(R.id.check_marti_status_2);
        mariStat2.setText(maritalStatusArray[2]);
        mariStat2.setOnCheckedChangeListener(this);
        mariStat3 = (AppCompatCheckBox)activity.findViewById(R.id.check_marti_status_3);
        mariStat3.setText(maritalStatusArray[3]);
        mariStat3.setOnCheckedChangeListener(this);
        mariStat4 = (AppCompatCheckBox)activity.findViewById(R.id.check_marti_status_4);
        mariStat4.setText(maritalStatusArray[4]);
        mariStat4.setOnCheckedChangeListener(this);

        MaritalStsTxt = (TextView)activity.findViewById(R.id.marital_status_txt);
        MaritalStsTxt.setOnClickListener(this);

        // Religion
        ReligionTxt = (TextView)activity.findViewById(R.id.srch_frm_reg_txt_id);
        ((LinearLayout)activity.findViewById(R.id.layout_region)).setOnClickListener(this);

        // Mother Tongue
        MotherTngTxt = (TextView)activity.findViewById(R.id.srch_frm_mthr_tng_txt_id);
        ((LinearLayout)activity.findViewById(R.id.layout_mt)).setOnClickListener(this);
        // Caste
        CasteTxt = (TextView)activity.findViewById(R.id.srch_frm_cst_txt_id);
        ((LinearLayout)activity.findViewById(R.id.layout_caste)).setOnClickListener(this);
        subCasteTxtViw = (TextView) activity
                .findViewById(R.id.refine_sub_caste);
        subCasteLayout = (LinearLayout)activity.findViewById(R.id.layout_subcaste);
        subCasteLayout.setOnClickListener(this);
        gothraTxtViw = (TextView) activity.findViewById(R.id.refine_gothra);
        gothraLayout = (LinearLayout)activity.findViewById(R.id.layout_gothra);
        gothraLayout.setOnClickListener(this);
        // Common Star
        refineStarTxtViw = (TextView) activity.findViewById(R.id.refine_star);
        ((LinearLayout)activity.findViewById(R.id.layout_commonstar)).setOnClickListener(this);

        // Country
        Country_txt = (TextView)activity.findViewById(R.id.srch_frm_cntry_txt_id);
        ((LinearLayout)activity.findViewById(R.id.layout_country)).setOnClickListener(this);

        // State
        State_txt = (TextView)activity.findViewById(R.id.srch_frm_state_txt_id);
        stateLayout = (LinearLayout)activity.findViewById(R.id.layout_state);
        // The state row is shown at setup whatever country is selected.
        stateLayout.setVisibility(View.VISIBLE);
        stateLayout.setOnClickListener(this);
        // City
        cityTxtViw = (TextView) activity.findViewById(R.id.refine_city);
        cityLayout = (LinearLayout)activity.findViewById(R.id.layout_city);
        cityLayout.setOnClickListener(this);
        Education_txt = (TextView)activity.findViewById(R.id.srch_frm_edu_txt_id);
        ((LinearLayout)activity.findViewById(R.id.layout_education)).setOnClickListener(this);
        occupationTxtViw = (TextView) activity.findViewById(R.id.refine_occupation);
        ((LinearLayout)activity.findViewById(R.id.layout_occupation)).setOnClickListener(this);
        manglikStatArray = activity.getResources()
                .getStringArray(R.array.manglik_array);
        manglikTextView = (TextView) activity.findViewById(R.id.manglik_txt_view);
        manglikTextView.setOnClickListener(this);

        manglikStatus = (RadioGroup) activity.findViewById(R.id.radio_manglik_status);
        manglikTypeLayout = (LinearLayout) activity.findViewById(R.id.layout_dosham);
        manglikType_txt = (TextView) activity.findViewById(R.id.dosham_txt);
        manglikTypeLayout.setOnClickListener(this);
        manglikNtMt = (AppCompatRadioButton)activity.findViewById(R.id.radio_manglik_doesntmatter);
        AppCompatRadioButton manglikYes = (AppCompatRadioButton)activity.findViewById(R.id.radio_manglik_yes);
        AppCompatRadioButton manglikNo = (AppCompatRadioButton)activity.findViewById(R.id.radio_manglik_no);
        manglikStatus
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Codes: 0 doesn't matter, 1 yes, 2 no. Every choice hides the dosham row.
                        switch (checkedId) {
                            case R.id.radio_manglik_doesntmatter:
                                SearchFilters.manglikSelection = 0 ;
                                genAndAShowManglikStatus();
                                manglikTypeLayout.setVisibility(View.GONE);
                                break;
                            case R.id.radio_manglik_yes:
                                SearchFilters.manglikSelection = 1;
                                genAndAShowManglikStatus();
                                manglikTypeLayout.setVisibility(View.GONE);
                                break;
                            case R.id.radio_manglik_no:
                                SearchFilters.manglikSelection = 2;
                                genAndAShowManglikStatus();
                                manglikTypeLayout.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    }
                });
        annualIncomeTxtViw = (TextView)activity.findViewById(R.id.annual_income_txt);
        ((LinearLayout)activity.findViewById(R.id.layout_annual)).setOnClickListener(this);
        onlyProfilesArray = activity.getResources().getStringArray(R.array.srch_frm_onlyProfiles_array);
        showprofilewith_txt = (TextView)activity.findViewById(R.id.showprofilewith_txt);
        showprofilewith_txt.setOnClickListener(this);
        refsrchPhoto = (AppCompatCheckBox)activity.findViewById(R.id.srchPhoto);
        refsrchPhoto.setOnCheckedChangeListener(this);
        refsrchHoro = (AppCompatCheckBox)activity.findViewById(R.id.srchHoro);
        refsrchHoro.setOnCheckedChangeListener(this);
        refsrchCurrOnline = (AppCompatCheckBox)activity.findViewById(R.id.curr_online);
        refsrchCurrOnline.setOnCheckedChangeListener(this);
        refsrchpremiummem = (AppCompatCheckBox)activity.findViewById(R.id.premium_members);
        refsrchpremiummem.setOnCheckedChangeListener(this);

        dontShowArray_Matches = activity.getResources()
                .getStringArray(R.array.dontShowArray_Matches);
        dontShowArray_NewMatches = activity.getResources()
                .getStringArray(R.array.dontShowArray_NewMatches);
        dontshowprofilewith_txt = (TextView) activity.findViewById(R.id.dontshowprofilewith_txt);
        dontshowprofilewith_txt.setOnClickListener(this);
        refsrchContacted = (AppCompatCheckBox)activity.findViewById(R.id.already_contacted);
        refsrchContacted.setOnCheckedChangeListener(this);
        refsrchShortlisted = (AppCompatCheckBox)activity.findViewById(R.id.already_shortlisted);
        refsrchShortlisted.setOnCheckedChangeListener(this);
        ignoredprofile = (AppCompatCheckBox)activity.findViewById(R.id.ignored_profile);
        ignoredprofile.setOnCheckedChangeListener(this);
        refsrchViewed = (AppCompatCheckBox)activity.findViewById(R.id.already_viewed);
        refsrchViewed.setOnCheckedChangeListener(this);

        refineSrchBtn_second = (TextView)activity.findViewById(R.id.refine_frm_srch_btn_second);
        refineSrchBtn_second.setOnClickListener(this);
        refine_errLayout = (LinearLayout)activity.findViewById(R.id.refine_errLayout);
        refine_errLayout.setOnClickListener(this);
        ((TextView)activity.findViewById(R.id.refine_search_reset)).setOnClickListener(this);
        refine_footer_menu = (FrameLayout) activity.findViewById(R.id.refine_footer_menu);

        ancestrial = (TextView)activity.findViewById(R.id.ancestrial);
        LinearLayout layout_ancestrial = (LinearLayout)activity.findViewById(R.id.layout_ancestrial);
        ancestrial.setOnClickListener(this);
        // SearchFilters is shared static state, so the flag is reset first. Without the reset, a
        // value left over from an earlier "hindi" domain would survive into another domain.
        SearchFilters.showAncestral = false;
        // mem_domain must be set before this method runs. Otherwise this line throws and every
        // view below stays unbound.
        if(mem_domain.equalsIgnoreCase("hindi")){
            SearchFilters.showAncestral = true;
            layout_ancestrial.setVisibility(View.VISIBLE);
        }



        noofchildren = (TextView)activity.findViewById(R.id.noofchildren);
        layout_noofchildren = (LinearLayout)activity.findViewById(R.id.layout_noofchildren);
        layout_noofchildren.setOnClickListener(this);
        nofochildernarray = activity.getResources().getStringArray(R.array.srch_frm_noofchildren_array);
        radionoofchildren = (RadioGroup)activity.findViewById(R.id.radionoofchildren);
        noofchildren0 = (AppCompatRadioButton)activity.findViewById(R.id.radionoofchildren_dosentmatter);
        AppCompatRadioButton noofchildren1 = (AppCompatRadioButton)activity.findViewById(R.id.radionoofchildren_no);
        AppCompatRadioButton noofchildren2 = (AppCompatRadioButton)activity.findViewById(R.id.radionoofchildren_yeslivingtogther);
        AppCompatRadioButton noofchildren3 = (AppCompatRadioButton)activity.findViewById(R.id.radionoofchildren_yesnotlivingtogther);
        radionoofchildren.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The stored codes do not follow the button order: 1 and 2 are the two "yes"
                // choices and 3 is "no". Code that reads childrenSelection depends on these
                // numbers.
                switch (checkedId) {
                    case R.id.radionoofchildren_dosentmatter:
                        SearchFilters.childrenSelection = 0 ;
                        genAndShowchildrenStatus();
                        break;
                    case R.id.radionoofchildren_yeslivingtogther:
                        SearchFilters.childrenSelection = 1 ;
                        genAndShowchildrenStatus();
                        break;
                    case R.id.radionoofchildren_yesnotlivingtogther:
                        SearchFilters.childrenSelection = 2 ;
                        genAndShowchildrenStatus();
                        break;
                    case R.id.radionoofchildren_no:
                        SearchFilters.childrenSelection = 3 ;
                        genAndShowchildrenStatus();
                        break;
                    default:
                        break;
                }
            }
        });
        suddajadhagam_txt = (TextView)activity.findViewById(R.id.suddajadhagam_txt);
        layout_suddajadhagam = (LinearLayout)activity.findViewById(R.id.layout_suddajadhagam);
        // The row is only made visible for the "kerala" domain and is never hidden here.
        if(mem_domain.equalsIgnoreCase("kerala"))
            layout_suddajadhagam.setVisibility(View.VISIBLE);
        layout_manglik = (LinearLayout)activity.findViewById(R.id.layout_manglik);
        layout_suddajadhagam.setOnClickListener(this);
        suddajadhagam_radio = (RadioGroup)activity.findViewById(R.id.suddajadhagam_radio);
        suddajadhagam_radio_no = (AppCompatRadioButton)activity.findViewById(R.id.suddajadhagam_radio_no);
        AppCompatRadioButton suddajadhagam_radio_yes = (AppCompatRadioButton)activity.findViewById(R.id.suddajadhagam_radio_yes);
        suddajadhagam_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Yes hides the manglik row and no shows it again. The selection code (1 or 2) and
                // the plain text are stored together so both stay in step with the label.
                switch (checkedId) {
                    case R.id.suddajadhagam_radio_yes:
                        layout_manglik.setVisibility(View.GONE);
                        // The label is HTML: the resource caption followed by the value in grey.
                        suddajadhagam_txt.setText(Constants.fromAppHtml(new StringBuilder().append(getString(R.string.suddajadhagam)).append(" : <font color=#777777> Yes</font>").toString()));
                        SearchFilters.suddajadhagamSelection = 1;
                        SearchFilters.suddajadhagamText = "Yes";
                        break;
                    case R.id.suddajadhagam_radio_no:
                        layout_manglik.setVisibility(View.VISIBLE);
                        suddajadhagam_txt.setText(Constants.fromAppHtml(new StringBuilder().append(getString(R.string.suddajadhagam)).append(" : <font color=#777777> No</font>").toString()));
                        SearchFilters.suddajadhagamSelection = 2;
                        SearchFilters.suddajadhagamText = "No";
                        break;
                    default:
                        break;
                }
            }
        });
    } catch (Exception e){
        exe_track.TrackLog(e);
    }
    }
    /**
     * Pushes the values held in SearchFilters back into the form labels and check boxes. It
     * returns early when the fragment is not attached, because getString and getResources throw on
     * a detached fragment. Each label has its own try, so one failure leaves the others updated.
     */
    private void SetPartnerPreferenceValueSet() {
        if(activity == null)
            activity = getActivity();
        if(!isAdded())
            return;
        try {
            age_txt.setText(Constants.fromAppHtml(
                    getString(R.string.srch_frm_lbl_age)
                            + " : <font color=#777777>"
                            + SearchFilters.ageFrom
                            + " yrs"
                            + " - "
                            + SearchFilters.ageTo
                            + " yrs</font>"));
        }catch (Exception e){
            exe_track.TrackLog(e);
        }

        try {

            // Heights are keys into height_list_map, and any value below 7 counts as unset. An
            // unset lower bound becomes 7 and an unset upper bound becomes 37. For example, from 0
            // and to 0 become 7 and 37.
            if (SearchFilters.heightFrom < 7){
                SearchFilters.heightFrom = 7 ;
            }
            if (SearchFilters.heightTo < 7){
                SearchFilters.heightTo = 37 ;
            }

            // If the height map failed to load, the lookup throws, the catch logs it, and the
            // height label keeps its previous text.
            height_txt.setText(Constants.fromAppHtml(
                    String.format(getResources().getString(R.string.refine_search_height),
                            height_list_map.get(SearchFilters.heightFrom),
                            height_list_map.get(SearchFilters.heightTo))));
        }catch (Exception e){
            exe_track.TrackLog(e);
        }
        try {
            // This only ever checks boxes and never unchecks them, so a box already checked stays
            // checked when its flag is false. setChecked fires onCheckedChanged on this fragment
            // whenever the state actually changes.
            if (SearchFilters.maritalStatusChecked0)
                mariStat0.setChecked(true);
            if (SearchFilters.maritalStatusChecked1)
                mariStat1.setChecked(true);
            if (SearchFilters.maritalStatusChecked2)
                mariStat2.setChecked(true);
            if (SearchFilters.maritalStatusChecked3)
                mariStat3.setChecked(true);
            if (SearchFilters.maritalStatusChecked4)
                mariStat4.setChecked(true);

        }catch (Exception e){
            exe_track.TrackLog(e);
        }

        // Refine search religion

        try {
            // The display text is written back into SearchFilters before the label is built from
            // it.
            SearchFilters.religionText = FindValueinArray(SearchFilters.religionList, SearchFilters.religionId);
            ReligionTxt.setText(Constants.fromAppHtml(
                    String.format(getResources().getString(R.string.refine_search_religion),SearchFilters.religionText)));
        }catch (Exception e){
            exe_track.TrackLog(e);
        }

        try {
            SearchFilters.motherTongueText = FindValuesinArray(SearchFilters.motherTongueList, SearchFilters.motherTongueIds);
            MotherTngTxt.setText(Constants.fromAppHtml(
                    String.format(getResources().getString(R.string.refine_search_mothertongue), SearchFilters.motherTongueText)));
        }catch (Exception e){
            exe_track.TrackLog(e);
        }
        try {
            SearchFilters.casteText = FindValuesinArray(SearchFilters.casteList, SearchFilters.casteIds);
            CasteTxt.setText(Constants.fromAppHtml(
                    String.format(getResources().getString(R.string.refine_search_caste), SearchFilters.casteText)));
            // A religion id of 0 hides the caste row, and any other id shows it again.
            if(SearchFilters.religionId == 0){
                ((LinearLayout)activity.findViewById(R.id.layout_caste)).setVisibility(View.GONE);
            }else{
                ((LinearLayout)activity.findViewById(R.id.layout_caste)).setVisibility(View.VISIBLE);
            }

        }catch (Exception e){
            exe_track.TrackLog(e);
        }
        try {
            SearchFilters.countryText = FindValuesinArray(SearchFilters.countryList, SearchFilters.countryIds);
            Country_txt.setText(Constants.fromAppHtml(
                    String.format(getResources().getString(R.string.refine_search_country), SearchFilters.countryText)));
        }catch (Exception e){
            exe_track.TrackLog(e);
        }
        try {
            SearchFilters.isStateCountrySelected = false;
            for (int countryList : SearchFilters.countryIds) {
                // Only country ids 98 and 222 turn on the state list. The flag is recomputed from
                // scratch on every call, so removing those countries clears it.
                if( (countryList == 98) || (countryList == 222) ) {
                    SearchFilters.isStateCountrySelected = true;
                    break;
                }
            }

            // An id of 0 anywhere in countryIds overrides the other ids. The state label then
            // shows the "any" text, even when 98 or 222 is also selected.
            if (!SearchFilters.countryIds.contains(0)) {

                if(SearchFilters.isStateCountrySelected){
                    stateLayout.setVisibility(View.VISIBLE);
                    // This runs before stateList is searched on the next line; keep that order.
                    LoadCorrespondingStateArrayList();
                    SearchFilters.stateText = FindValuesinArray(SearchFilters.stateList, SearchFilters.stateIds);
                    State_txt.setText(Constants.fromAppHtml(
                            String.format(getResources().getString(R.string.refine_search_state), SearchFilters.stateText)));
                    stateListCheck = true;
                }else{
                    stateListCheck = false;
                    // Here stateText is not recomputed, so the label shows whatever text
                    // SearchFilters already holds.
                    State_txt.setText(Constants.fromAppHtml(
                            String.format(getResources().getString(R.string.refine_search_state), SearchFilters.stateText)));

                }
            } else {
                stateListCheck = false;
                State_txt.setText(Constants.fromAppHtml(
                        String.format(getResources().getString(R.string.refine_search_state),
                                getString(R.string.srch_frm_any_txt))));
            }
        }catch (Exception e){
            exe_track.TrackLog(e);
        }

        try {
            SearchFilters.educationText = FindValuesinArray(SearchFilters.educationList, SearchFilters.educationIds);
            Education_txt.setText(Constants.fromAppHtml(
                    String.format(getResources().getString(R.string.refine_search_education), SearchFilters.educationText)));
        }catch (Exception e){
            exe_track.TrackLog(e);
        }
    }


}
