package com.seldenor.home;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.editprof.EditProfMultiSrchSelectList;
import com.seldenor.registration.RegSearchSelectList;
import com.seldenor.search.MultiSearchSelectList;
import com.seldenor.search.RefineAnnualFragment;
import com.seldenor.search.SearchSelectList;

import app.api.ResponseListener;
import app.state.SearchFilters;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

// Partner-preference onboarding screen: stores the multi-select choices for each match
// criterion and builds the lifestyle summary text.
public class Reg_PartnerPreferenceOnboard extends BaseActivity implements View.OnClickListener, ResponseListener,
        SearchSelectList.SearchListInterface, MultiSearchSelectList.MultiSearchListInterface, RefineAnnualFragment.MultiSearchSpinnerInterface,
        CompoundButton.OnCheckedChangeListener,RegSearchSelectList.RegSearchListInterface,
        EditProfMultiSrchSelectList.EditMultiSrchListInterface {


    public ArrayList<Integer> MATCHCASTE,MATCHSUBCASTE;
    public ArrayList<Integer> STARID,PPMOTHERTONGUE,PPGOTHRAID;
    public ArrayList<Integer> MANGLIK;
    public ArrayList<Integer> MATCHOCCUPATIONSELECTED,MATCHEDUCATION;
    public ArrayList<Integer> MATCHCITIZENSHIP, MATCHCOUNTRY,MATCHINDIANSTATES,MATCHUSSTATES,MATCHINDIANCITY;

    public TextView regSubCaste_pp,regSubCaste_textview,regCaste_pp,regCity_pp;


    public LinkedHashMap<Integer, String> height_list_map;
    public ArrayList<ChkBoxArrayClass> subcasteArrayList, casteArrayList, cityList, stateIndList,stateUsList;


    public int SHOWMORE_CASTEVALUE = 0;
    public ArrayList <Integer> mstatKeys ;
    public String eatingPP_Str = "", drinkingPP_Str = "", smokingPP_Str = "";

    public boolean subCastVisi;

    /**
     * Stores the user's picks for the criterion named by AppState loadType and refreshes its
     * summary text. An empty pick is stored as [0] (gothra uses [998]). Each list is cleared
     * before it is replaced, so any other holder of the old list also sees it empty.
     */
    private void fillUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> arrayList) {
        switch (AppState.getInstance().loadType) {
            // Lifestyle keys are grouped by hundreds: 100–199 eating, 200–299 drinking, 300–399
            // smoking. The bare 100, 200 and 300 mean "any" for that group.
            case 24: // lifestyle habits
                if (SearchFilters.religionOptions != null)
                    SearchFilters.smokingValue = " ";
                if (SearchFilters.drinkingIds != null)
                    SearchFilters.drinkingIds.clear();
                SearchFilters.drinkingIds = new ArrayList<>();
                // These flags come from checked entries in the ranges below 200, 300 and 400. A
                // group that ends up with no flag gets its "any" key.
                boolean eatflag = false;
                boolean drinkflag = false;
                boolean smkingflag = false;
                for (ChkBoxArrayClass arr : arrayList) {
                    if (arr.key < 200 && arr.isChecked && eatflag == false) {
                        eatflag = true;
                    } else if (arr.key < 300 && arr.isChecked && drinkflag == false) {
                        drinkflag = true;
                    } else if (arr.key < 400 && arr.isChecked && smkingflag == false) {
                        smkingflag = true;
                    }
                    SearchFilters.drinkingIds.add(arr.key);
                }
                // 100, 200 and 300 stand for "any" eating, drinking and smoking habit
                if (eatflag == false)
                    SearchFilters.drinkingIds.add(100);
                if (drinkflag == false)
                    SearchFilters.drinkingIds.add(200);
                if (smkingflag == false)
                    SearchFilters.drinkingIds.add(300);

                // Drop specific choices of a group whose "any" key is present
                for (ChkBoxArrayClass arr : arrayList) {
                    if (SearchFilters.drinkingIds.contains(100) && SearchFilters.drinkingIds.contains(arr.key) && (arr.key > 100 && arr.key < 200)) {
                        SearchFilters.drinkingIds.remove(Integer.valueOf(arr.key));
                    } else if (SearchFilters.drinkingIds.contains(200) && SearchFilters.drinkingIds.contains(arr.key) && (arr.key > 200 && arr.key < 300)) {
                        SearchFilters.drinkingIds.remove(Integer.valueOf(arr.key));
                    } else if (SearchFilters.drinkingIds.contains(300) && SearchFilters.drinkingIds.contains(arr.key) && (arr.key > 300 && arr.key < 400)) {
                        SearchFilters.drinkingIds.remove(Integer.valueOf(arr.key));
                    }
                }

                // An extra 0 key is added only when none of the three groups has a flag.
                if (eatflag == false && drinkflag == false && smkingflag == false) {
                    SearchFilters.drinkingIds.add(0);
                }

                if (SearchFilters.smokingValue.length() == 1)
                    SearchFilters.smokingValue = "Eating - Any / Drinking - Any / Smoking - Any";

                showLifestyletxt();
                eatingPP_Str = "";
                drinkingPP_Str = "";
                smokingPP_Str = "";
                // Only keys 101–103, 201–203 and 301–303 add a label. Other keys, including the
                // bare "any" keys, leave the group text empty.
                for (ChkBoxArrayClass arr : arrayList) {
                    if (arr.key > 100 && arr.key < 104) {
                        eatingPP_Str = UiHelper.appendTwoStrings(new StringBuilder().append(eatingPP_Str),(arr.Value), ",");
                    } else if (arr.key > 200 && arr.key < 204) {
                        drinkingPP_Str = UiHelper.appendTwoStrings(new StringBuilder().append(drinkingPP_Str),(arr.Value), ",");
                    } else if (arr.key > 300 && arr.key < 304) {
                        smokingPP_Str = UiHelper.appendTwoStrings(new StringBuilder().append(smokingPP_Str),(arr.Value), ",");
                    }
                    SearchFilters.drinkingIds.add(arr.key);
                }

                // An empty group becomes "Any,", so the substring below never runs on an empty
                // string. That would throw on substring(0, -1).
                if (eatingPP_Str.equals("")) {
                    eatingPP_Str = "Any,";
                }
                if (drinkingPP_Str.equals("")) {
                    drinkingPP_Str = "Any,";
                }
                if (smokingPP_Str.equals("")) {
                    smokingPP_Str = "Any,";
                }

                // Each part ends with a separator that is cut off here. If no group has a label,
                // the result is "Eating - Any / Drinking - Any / Smoking - Any".
                SearchFilters.smokingValue = UiHelper.newStringBuilder("Eating - ") .append(eatingPP_Str.substring(0, eatingPP_Str.length() - 1)) .append(" / Drinking - ") .append(drinkingPP_Str .substring(0, drinkingPP_Str.length() - 1)) .append(" / Smoking - ") .append(smokingPP_Str.substring(0, smokingPP_Str.length() - 1)) .toString();
                break;

            case 102: // marital status
                if (mstatKeys != null)
                    mstatKeys.clear();
                mstatKeys = new ArrayList<>();
                for (ChkBoxArrayClass arr : arrayList) {
                    mstatKeys.add(arr.key);
                }
                if (mstatKeys.isEmpty())
                    mstatKeys.add(0);
                showMariStateText();
                break;

            case 90: // education
                if (MATCHEDUCATION != null)
                    MATCHEDUCATION.clear();
                MATCHEDUCATION = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    MATCHEDUCATION.add(arr.key);
                }
                if (MATCHEDUCATION.isEmpty())
                    MATCHEDUCATION.add(0);
                loadEduText();
                break;

            case 91: // occupation
                if (MATCHOCCUPATIONSELECTED != null)
                    MATCHOCCUPATIONSELECTED.clear();
                MATCHOCCUPATIONSELECTED = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    MATCHOCCUPATIONSELECTED.add(arr.key);
                }
                if (MATCHOCCUPATIONSELECTED.isEmpty())
                    MATCHOCCUPATIONSELECTED.add(0);
                showOccuText();
                break;

            case 80: // country
                if (MATCHCOUNTRY != null)
                    MATCHCOUNTRY.clear();
                MATCHCOUNTRY = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    MATCHCOUNTRY.add(arr.key);
                }
                if (MATCHCOUNTRY.isEmpty())
                    MATCHCOUNTRY.add(0);
                showCountryText();


                // States and cities depend on the country, so a new country choice resets them to
                // [0] ("any"). The lists are loaded only when their row is visible.
                if (MATCHINDIANSTATES != null)
                    MATCHINDIANSTATES.clear();
                MATCHINDIANSTATES = new ArrayList<Integer>();
                MATCHINDIANSTATES.add(0);
                if (showHideIndStateVisi()) {
                    if (stateIndList == null)
                        loadIndianState();
                    showIndianStateText();
                }

                if (MATCHUSSTATES != null)
                    MATCHUSSTATES.clear();
                MATCHUSSTATES = new ArrayList<Integer>();
                MATCHUSSTATES.add(0);
                if (showHideUsStateVisi()) {
                    if (stateUsList == null)
                        loadUsState();
                    showUsStateText();
                }

                if (MATCHINDIANCITY != null)
                    MATCHINDIANCITY.clear();
                MATCHINDIANCITY = new ArrayList<Integer>();
                MATCHINDIANCITY.add(0);
                // The city list is dropped so that it is rebuilt for the new region the next time
                // it opens.
                if (showHideCityVisi()) {
                    if (cityList != null)
                        cityList.clear();
                    cityList = null;
                    UiHelper.setTextColorRes( Reg_PartnerPreferenceOnboard.this, R.string.any, regCity_pp);
                }
                break;

            case 84: // citizenship
                if (MATCHCITIZENSHIP != null)
                    MATCHCITIZENSHIP.clear();
                MATCHCITIZENSHIP = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    MATCHCITIZENSHIP.add(arr.key);
                }
                if (MATCHCITIZENSHIP.isEmpty())
                    MATCHCITIZENSHIP.add(0);
                showcitizenshipText();
                break;

            case 81: // Indian states
                if (MATCHINDIANSTATES != null)
                    MATCHINDIANSTATES.clear();
                MATCHINDIANSTATES = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    MATCHINDIANSTATES.add(arr.key);
                }
                if (MATCHINDIANSTATES.isEmpty())
                    MATCHINDIANSTATES.add(0);
                showIndianStateText();

                // Cities depend on the chosen Indian states, so changing the states resets the
                // city choice to "any".
                if (MATCHINDIANCITY != null)
                    MATCHINDIANCITY.clear();
                MATCHINDIANCITY = new ArrayList<Integer>();
                MATCHINDIANCITY.add(0);
                if (showHideCityVisi()) {
                    if (cityList != null)
                        cityList.clear();
                    cityList = null;
                    UiHelper.setTextColorRes( Reg_PartnerPreferenceOnboard.this, R.string.any, regCity_pp);
                }
                break;

            case 82: // US states
                if (MATCHUSSTATES != null)
                    MATCHUSSTATES.clear();
                MATCHUSSTATES = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    MATCHUSSTATES.add(arr.key);
                }
                if (MATCHUSSTATES.isEmpty())
                    MATCHUSSTATES.add(0);
                showUsStateText();
                break;

            case 83: // city
                if (MATCHINDIANCITY != null)
                    MATCHINDIANCITY.clear();
                MATCHINDIANCITY = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    MATCHINDIANCITY.add(arr.key);
                }
                if (MATCHINDIANCITY.isEmpty())
                    MATCHINDIANCITY.add(0);
                showcityText();
                break;

            case 113: // caste
                if (MATCHCASTE != null)
                    MATCHCASTE.clear();
                MATCHCASTE = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    MATCHCASTE.add(arr.key);
                }
                if (MATCHCASTE.isEmpty())
                    MATCHCASTE.add(0);
                // 9999 is the "show more" entry, not a caste. The full list is loaded and the
                // selector is reopened. loadType is set back to 113 so the next pick comes back to
                // this case.
                if (MATCHCASTE.contains(9999)) {
                    // "show more" entry: reload the full caste list and reopen the selector
                    SHOWMORE_CASTEVALUE = 9999;
                    loadCaste();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, casteArrayList);
                    AppState.getInstance().loadType = 113;
                    LoadRightFragment(2);
                } else {
                    showCasteTxt();

                    // This runs subCasteAndGothraVisi first because subCastVisi depends on it. The
                    // sub caste list is set to null so it is reloaded for the new caste.
                    subCasteAndGothraVisi();
                    if (subCastVisi) {
                        regSubCaste_pp.setVisibility(View.VISIBLE);
                        regSubCaste_textview.setVisibility(View.VISIBLE);
                        regSubCaste_pp.setText(R.string.srch_frm_any_txt);
                        subcasteArrayList = null;
                    } else {
                        regSubCaste_pp.setVisibility(View.GONE);
                        regSubCaste_textview.setVisibility(View.GONE);
                    }

                    resetSubCasteGothra();
                }
                break;

            case 114: // sub caste
                if (MATCHSUBCASTE != null)
                    MATCHSUBCASTE.clear();
                MATCHSUBCASTE = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    MATCHSUBCASTE.add(arr.key);
                }
                if (MATCHSUBCASTE.isEmpty())
                    MATCHSUBCASTE.add(0);
                showSubCasteText();
                break;
            case 115: // gothra, where 998 is used instead of 0
                if (PPGOTHRAID != null)
                    PPGOTHRAID.clear();
                PPGOTHRAID = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    // This also changes the key on the caller's ChkBoxArrayClass item, so the list
                    // passed in keeps 998 afterwards.
                    if (arr.key == 0)
                        arr.key = 998;
                    PPGOTHRAID.add(arr.key);
                }
                if (PPGOTHRAID.isEmpty())
                    PPGOTHRAID.add(998);
                break;

            case 116: // star
                STARID = new ArrayList<Integer>();
                if (STARID != null)
                    STARID.clear();
                for (ChkBoxArrayClass arr : arrayList) {
                    STARID.add(arr.key);
                }
                if (STARID.isEmpty())
                    STARID.add(0);
                showStarTxt();
                break;

            case 112: // mother tongue
                if (PPMOTHERTONGUE != null)
                    PPMOTHERTONGUE.clear();
                PPMOTHERTONGUE = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    PPMOTHERTONGUE.add(arr.key);
                }
                if (PPMOTHERTONGUE.isEmpty())
                    PPMOTHERTONGUE.add(0);
                showMotherTngTxt();

                // Caste choices depend on the mother tongue, so this resets the caste to "any" and
                // drops the caste list. The sub caste row is hidden until a caste is picked again.
                if (MATCHCASTE != null)
                    MATCHCASTE.clear();
                MATCHCASTE = new ArrayList<Integer>();
                MATCHCASTE.add(0);
                UiHelper.setTextColorRes( Reg_PartnerPreferenceOnboard.this, R.string.any, regCaste_pp);

                if (casteArrayList != null)
                    casteArrayList.clear();
                casteArrayList = null;
                regSubCaste_pp.setVisibility(View.GONE);
                regSubCaste_textview.setVisibility(View.GONE);
                resetSubCasteGothra();
                break;

            case 117: // manglik
                if (MANGLIK != null)
                    MANGLIK.clear();
                MANGLIK = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    MANGLIK.add(arr.key);
                }
                if (MANGLIK.isEmpty())
                    MANGLIK.add(0);
                showManglikTxt();
                break;
        }
    }

    /**
     * i selects the group: 1 eating, 2 drinking, 3 smoking. Keys x00–x03 of that group become
     * offsets 0–3 joined by "~". For example, drinkingIds [100, 201, 203] gives "1~3" for i = 2
     * and "0" for i = 1. Any other i gives "". Duplicate keys give duplicate offsets.
     */
    private String genHabitsUrl(int i) {
        String varHabbits = "";
        if (SearchFilters.drinkingIds != null) {
            for (Integer inte : SearchFilters.drinkingIds) {
                if (i == 1 && inte >= 100 && inte < 104) {
                    varHabbits = UiHelper.newStringBuilder(varHabbits).append((inte % 100)).append("~").toString();
                } if (i == 2 && inte >= 200 && inte < 204) {
                    varHabbits = UiHelper.newStringBuilder(varHabbits).append((inte % 200)).append("~").toString();
                } if (i == 3 && inte >= 300 && inte < 304) {
                    varHabbits = UiHelper.newStringBuilder(varHabbits).append((inte % 300)).append("~").toString();
                }
            }
        }
        // If nothing matched, this returns "" directly, because there is no trailing "~" to strip.
        if (varHabbits.equals(""))
            return varHabbits;
        return varHabbits.substring(0, varHabbits.length() - 1);
    }

    /**
     * Returns the height key whose label matches textHeight, or null. containsValue is
     * case-sensitive, so the case-insensitive loop only runs after an exact match exists. If more
     * than one label matches ignoring case, the last entry wins. This call also replaces
     * height_list_map.
     */
    private Integer getKeyWithValue(String textHeight) {
        height_list_map = Constants.getEditProfileHeightArr();
        Integer key = null;
        if (height_list_map.containsValue(textHeight)) {
            for ( Map.Entry getkey : height_list_map.entrySet()) {
                if ( getkey.getValue().toString().equalsIgnoreCase(textHeight)) {
                    key = (Integer) getkey.getKey();
                }
            }
        }
        return key;
    }

    /**
     * Builds the comma-separated labels of the entries in list whose key is in phList. It returns
     * "" when either argument is null.
     */
    private String getLifeStyleText(ArrayList<ChkBoxArrayClass> list, ArrayList<Integer> phList)
    {
        StringBuilder lifeStyleTxt = new StringBuilder();

        // Safety check to avoid NullPointerException
        if (list == null || phList == null) return lifeStyleTxt.toString();

        // "Any" Condition
        if (phList.contains(100) && phList.contains(200) && phList.contains(300)) {
            lifeStyleTxt.append("Any");
        } else {
            int iterator = 0;
            int sizeLen = phList.size();

            for (ChkBoxArrayClass type : list) {
                if (phList.contains(type.key)) {
                    lifeStyleTxt.append(type.Value);

                    // The separator count uses phList.size(), so the commas come out right only
                    // when every key in phList matches exactly one entry in list.
                    if (iterator < sizeLen - 1) {
                        lifeStyleTxt.append(", ");
                    }

                    iterator++;
                }
            }
        }

        return lifeStyleTxt.toString();
    }

}
