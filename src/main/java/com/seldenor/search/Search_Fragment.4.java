package com.seldenor.search;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.registration.LocalData;

import app.api.ResponseListener;
import app.base.fragment.BaseFragment2;
import app.state.SearchFilters;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Fragment that fills the static SearchFilters fields from saved search options or partner
 * preferences, and builds the labels, "~"-joined id strings and check box lists from them.
 */
public class Search_Fragment extends BaseFragment2 implements View.OnClickListener, ResponseListener, CompoundButton.OnCheckedChangeListener, SearchSelectList.SearchListInterface, MultiSearchSelectList.MultiSearchListInterface, RefineAnnualFragment.MultiSearchSpinnerInterface, SearchProfileContainerFarg.ChangeFilterValue {

    public String mem_domain;

    public Activity activity;

    public final ExceptionTrack exe_track = ExceptionTrack.getInstance();

    public LinkedHashMap<Integer, String> height_list_map;

    public String[] maritalStatusArray = null;
    public String[] manglikStatArray = null;
    public String[] nofochildernarray = null;
    public TextView MaritalStsTxt, manglikTextView, manglikType_txt, noofchildren;

    public List<String> Search_list = new ArrayList<>();
    public String GA_MaritalStatus = null, GA_HaveChildren = null, GA_DoshamManglik = null;

    /**
     * Orders check box entries by Value, ignoring case. Both Values must be non-null.
     */
    class AlphaSort implements Comparator<ChkBoxArrayClass> {
        public AlphaSort() {}

        @Override
        public int compare(ChkBoxArrayClass Obj1, ChkBoxArrayClass Obj2) {
            String str_a = Obj1.Value;
            String str_b = Obj2.Value;
            return str_a.compareToIgnoreCase(str_b);
        }
    }


    /**
     * This method set the manglik status based on the pageSize value
     */
    private void genAndAShowManglikStatus() {
        // Only values 0 to 2 pick a status. Any other pageSize leaves religionValue as it was.
        switch (SearchFilters.pageSize) {
            case 0:
                SearchFilters.religionValue = manglikStatArray[0];
                break;
            case 1:
                SearchFilters.religionValue = manglikStatArray[1];
                break;
            case 2:
                SearchFilters.religionValue = manglikStatArray[2];
                break;
        }
        int labelId;
        // The domain match ignores case and picks the dosham label for three domains and the
        // manglik label for all others.
        if (mem_domain.equalsIgnoreCase("tamil") || mem_domain.equalsIgnoreCase("telugu") || mem_domain.equalsIgnoreCase("kerala"))
            labelId = R.string.srch_frm_lbl_manglik_dosham;
        else
            labelId = R.string.srch_frm_lbl_manglik_others;
        UiHelper.setFormattedHtmlText(getResources().getString(R.string.refine_search_manglik), new Object[]{getString(labelId), SearchFilters.religionValue}, manglikTextView);
        UiHelper.setFormattedHtmlText(getResources().getString(R.string.refine_search_doshamtype), new Object[]{getString(labelId), SearchFilters.educationText}, manglikType_txt);

        // Only the exact strings "Dosham" and "Manglik" are added. Other values, and null, are
        // skipped.
        if (GA_DoshamManglik != null)
            if (GA_DoshamManglik.equals("Dosham") || GA_DoshamManglik.equals("Manglik"))
                Search_list.add(GA_DoshamManglik);

    }

    /**
     * This method builds the list of checked marital statuses and shows it
     */
    private void genAndShowMariStatus() {
        // stateIds is rebuilt in the fixed order 0 to 4, so the text below always lists statuses
        // in that order, whatever order they were checked in.
        SearchFilters.stateIds = new ArrayList<>();

        if (SearchFilters.neverMarriedChecked) {
            SearchFilters.stateIds.add(0);
        }
        if (SearchFilters.weightChecked) {
            SearchFilters.stateIds.add(1);
        }
        if (SearchFilters.ageChecked) {
            SearchFilters.stateIds.add(2);
        }
        if (SearchFilters.statusChecked) {
            SearchFilters.stateIds.add(3);
        }
        if (SearchFilters.manglikChecked) {
            SearchFilters.stateIds.add(4);
        }

        // The text starts as a single space and gets ", " only between entries. With flags 0 and 2
        // set, it is " " + array[0] + ", " + array[2]. With nothing checked, it stays " ".
        int i = 0;
        SearchFilters.heightText=" ";
        for (Integer stateId : SearchFilters.stateIds) {
            // maritalStatusArray needs at least five entries, because stateId can be as high as 4.
            SearchFilters.heightText = SearchFilters.heightText + maritalStatusArray[stateId];
            if (i < SearchFilters.stateIds.size() - 1) {
                SearchFilters.heightText = UiHelper.appendTwoStrings(new StringBuilder(),SearchFilters.heightText,", ");
            }
            i++;
        }

        UiHelper.appendAndSetHtml(UiHelper.newStringBuilder("").append(getString(R.string.edit_marital))
                        .append(" : <font color=#777777>"), SearchFilters.heightText, "</font>",
                MaritalStsTxt);

        // Search_list is appended on every call, so repeated calls add the same label again.
        if (GA_MaritalStatus != null)
            if (GA_MaritalStatus.equals("MaritalStatus"))
                Search_list.add(GA_MaritalStatus);

    }

    /**
     * This method set the children status based on the pagecount value
     */
    private void genAndShowchildrenStatus() {
        // getResources and getString need the fragment to be attached, so nothing is updated after
        // it has been detached.
        if (!isAdded())
            return;
        // Only values 0 to 3 pick a text. Any other pageCount leaves locationText as it was.
        switch (SearchFilters.pageCount) {
            case 0:
                SearchFilters.locationText = nofochildernarray[0];
                break;
            case 1:
                SearchFilters.locationText = nofochildernarray[1];
                break;
            case 2:
                SearchFilters.locationText = nofochildernarray[2];
                break;
            case 3:
                SearchFilters.locationText = nofochildernarray[3];
                break;
        }

        UiHelper.setFormattedHtmlText(getResources().getString(R.string.refine_search_children), new Object[]{SearchFilters.locationText}, noofchildren);

        if (GA_HaveChildren != null)
            if (GA_HaveChildren.equals("HaveChildren"))
                Search_list.add(GA_HaveChildren);

    }

    /**
     *This method joins the partner preference ids of the given filter type with "~"
     *@param type filter type whose ids are joined
      */
    private String genPPUrl(int type) {
        String PPUrl = "", Id = "", emptyValue;
        int i = 0;
        ArrayList<Integer> listData = new ArrayList<>();
        switch (type) {
            case 2:
                listData.addAll(SearchFilters.incomeDefaultIds);
                emptyValue = "";
                break;
            case 3:
                listData.addAll(SearchFilters.starDefaultIds);
                emptyValue = "";
                break;
            case 4:
                listData.addAll(SearchFilters.heightDefaultIds);
                emptyValue = "";
                break;
            case 5:
                listData.addAll(SearchFilters.maritalDefaultIds);
                emptyValue = "";
                break;
            case 6:
                listData.addAll(SearchFilters.ageDefaultIds);
                emptyValue = "";
                break;
            case 7:
                // Id 0 is the "Any" entry in the check box lists, so any selection that includes
                // it sends an empty string for this type.
                if (SearchFilters.statusDefaultIds.contains(0)) {
                    return "";
                }
                listData.addAll(SearchFilters.statusDefaultIds);
                emptyValue = "";
                break;
            case 8:
                if (SearchFilters.stateIds != null)
                    listData.addAll(SearchFilters.stateIds);
                // Only type 8 sends "0" when nothing is selected; every other type, and any
                // unlisted type, sends "".
                emptyValue = "0";
                break;
            case 10:
                listData.addAll(SearchFilters.smokingIds);
                emptyValue = "";
                break;
            default:
                emptyValue = "";
                break;
        }
        if (listData.size() > 0) {
            for (Integer dataId : listData) {
                if (type == 9 ) {
                    if (dataId == 20) {
                        {
                            if (UiHelper.isMemberGender("M"))
                                dataId = 9;
                            else
                                dataId = 8;
                        }
                    }
                }
                // Ids are joined in list order with "~" between them and none after the last, e.g.
                // [3, 7, 12] gives "3~7~12".
                Id = UiHelper.concatStringWithObject(Id, dataId);
                if (i < listData.size() - 1)
                    Id = UiHelper.concatStrings(Id, "~");
                i++;
            }
            PPUrl = Id;
        } else
            PPUrl = emptyValue;

        // listData is a local copy, so clearing it leaves the SearchFilters lists untouched.
        listData.clear();
        return PPUrl;
    }

    /**
     * This method joins the partner preference state ids with "~"; when 98 is the only
     * country, the ids 1001 to 1006 are left out.
     * @return the partner preferences state id value
      */
    private String genStateUrl() {
        StringBuilder locId = new StringBuilder();
        int i = 0;
        String PPUrl;
        // Only when casteIds is exactly [98] are the ids 1001 to 1006 dropped from countryIds. For
        // example, [1001, 5, 7] gives "5~7". In all other cases every id is kept, so [5, 7] also
        // gives "5~7".
        if (SearchFilters.casteIds.contains(98) && SearchFilters.casteIds.size() == 1) {
            Integer[] cities = {1001, 1002, 1003, 1004, 1005, 1006};
            for (Integer dataId : SearchFilters.countryIds) {
                if (!Arrays.asList(cities).contains(dataId)) {
                    locId.append(dataId);
                }
                // The separator is skipped for dropped ids, so a dropped id in front leaves no
                // leading "~".
                if (i < SearchFilters.countryIds.size() - 1 && !Arrays.asList(cities).contains(dataId)) {
                    locId.append("~");
                }
                i++;
            }
            PPUrl = locId.toString();
        } else {
            for (Integer dataId : SearchFilters.countryIds) {
                locId.append(dataId);
                if (i < SearchFilters.countryIds.size() - 1) {
                    locId.append("~");
                }
                i++;
            }
            PPUrl = locId.toString();
        }
        return PPUrl;
    }

    /**
     * This method return the integer value from the linkedHashMap using its value
     */
    private Integer getKeyWithValue(String height) {
        // The height map is fetched again and stored in the field on every call.
        height_list_map = Constants.getEditProfileHeightArr();
        // containsValue compares exactly, while the loop ignores case. A height that differs only
        // in case therefore returns null.
        if (height_list_map.containsValue(height)) {
            Integer id = null;
            // The loop does not stop at the first match, so when several values match, the last
            // key is returned.
            for (Map.Entry<Integer, String> entry : height_list_map.entrySet())
                if (entry.getValue().toString().equalsIgnoreCase(height))
                    id = entry.getKey();
            return id;
        } else
            return null;
    }

    /**
     * This method set the AppState Member_PP_* value to searchfilter variable
     */
    private void getPartnerPreferenceValueSet() {
        try {
            // Preferences are reloaded from shared preferences before they are read, but only when
            // checkAppstatevalue returns true.
            if (checkAppstatevalue())
                AppState.getInstance().reinitializePPFromSharedPref(3);

            SearchFilters.ageFrom = AppState.getInstance().Member_PP_AgeFrom;
            SearchFilters.ageTo = AppState.getInstance().Member_PP_AgeTo;

            // If either bound is 0, both are replaced with 21 to 70, so one stored bound is never
            // kept alone.
            if (SearchFilters.ageFrom == 0 || SearchFilters.ageTo == 0) {
                SearchFilters.ageFrom = 21;
                SearchFilters.ageTo = 70;
            }

            SearchFilters.heightFrom = AppState.getInstance().Member_PP_HeightFrom;
            SearchFilters.heightTo = AppState.getInstance().Member_PP_HeightTo;

            // Flags are only set here, not cleared, so flags already true stay checked.
            for (int i : AppState.getInstance().Member_PP_MaritalStatus) {
                switch (i) {
                    case 0:
                        SearchFilters.neverMarriedChecked = true;
                        break;
                    case 1:
                        SearchFilters.weightChecked = true;
                        break;
                    case 2:
                        SearchFilters.ageChecked = true;
                        break;
                    case 3:
                        SearchFilters.statusChecked = true;
                        break;
                    case 4:
                        SearchFilters.manglikChecked = true;
                        break;
                }
            }

            SearchFilters.incomeFrom = AppState.getInstance().Member_PP_Religion;

            // Each list is copied into a new ArrayList, so later changes to SearchFilters do not
            // change the AppState lists. A null list becomes [0], the "Any" id.
            if (AppState.getInstance().Member_PP_MotherTongue != null)
                SearchFilters.maritalIds = new ArrayList<>(AppState.getInstance().Member_PP_MotherTongue);
            else {
                SearchFilters.maritalIds = new ArrayList<>();
                SearchFilters.maritalIds.add(0);
            }

            if (AppState.getInstance().Member_PP_Caste != null)
                SearchFilters.religionIds = new ArrayList<>(AppState.getInstance().Member_PP_Caste);
            else {
                SearchFilters.religionIds = new ArrayList<>();
                SearchFilters.religionIds.add(0);
            }

            if (AppState.getInstance().Member_PP_country != null)
                SearchFilters.casteIds = new ArrayList<>(AppState.getInstance().Member_PP_country);
            else {
                SearchFilters.casteIds = new ArrayList<>();
                SearchFilters.casteIds.add(0);
            }

            if (AppState.getInstance().Member_PP_education != null)
                SearchFilters.motherTongueIds = new ArrayList<>(AppState.getInstance().Member_PP_education);
            else {
                SearchFilters.motherTongueIds = new ArrayList<>();
                SearchFilters.motherTongueIds.add(0);
            }

            if (AppState.getInstance().Member_PP_education_id != null)
                SearchFilters.occupationIds = new ArrayList<>(AppState.getInstance().Member_PP_education_id);
            else {
                SearchFilters.occupationIds = new ArrayList<>();
                SearchFilters.occupationIds.add(0);
            }

            if (AppState.getInstance().Member_PP_state != null)
                SearchFilters.countryIds = new ArrayList<>(AppState.getInstance().Member_PP_state);
            else {
                SearchFilters.countryIds = new ArrayList<>();
                SearchFilters.countryIds.add(0);
            }

            // The default id lists are always reset to [0], whatever they held before.
            SearchFilters.statusDefaultIds = new ArrayList<>();
            SearchFilters.statusDefaultIds.add(0);

            SearchFilters.ageDefaultIds = new ArrayList<>();
            SearchFilters.ageDefaultIds.add(0);

            SearchFilters.heightDefaultIds = new ArrayList<>();
            SearchFilters.heightDefaultIds.add(0);

            SearchFilters.starDefaultIds = new ArrayList<>();
            SearchFilters.starDefaultIds.add(0);

            SearchFilters.incomeDefaultIds = new ArrayList<>();
            SearchFilters.incomeDefaultIds.add(0);

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * This method loads the saved search options into the search filter values.
      */
    private void getSavedSrchParams() {

        SearchFilters.ageFrom = SearchFilters.searchOption.STAGE;
        SearchFilters.ageTo = SearchFilters.searchOption.ENDAGE;

        SearchFilters.heightFrom = SearchFilters.searchOption.STHEIGHT;
        // Start heights below 7 are raised to 7, while the end height is taken as stored.
        if (SearchFilters.searchOption.STHEIGHT < 7)
            SearchFilters.heightFrom = 7;
        SearchFilters.heightTo = SearchFilters.searchOption.ENDHEIGHT;

        // Empty options are written back as "0" before parsing, so searchOption itself is changed.
        // Any part that is not an integer throws NumberFormatException, and this method does not
        // catch it.
        if (SearchFilters.searchOption.MARITALSTATUS.equals(""))
            SearchFilters.searchOption.MARITALSTATUS = "0";

        String[] marriageId = SearchFilters.searchOption.MARITALSTATUS.split("~");
        if (SearchFilters.searchOption.HAVECHILDREN.equals(""))
            SearchFilters.searchOption.HAVECHILDREN = "0";
        SearchFilters.pageCount = Integer.parseInt(SearchFilters.searchOption.HAVECHILDREN);

        for (String aMarriageId : marriageId) {
            switch (Integer.parseInt(aMarriageId)) {
                case 0:
                    SearchFilters.neverMarriedChecked = true;
                    break;
                case 1:
                    SearchFilters.weightChecked = true;
                    break;
                case 2:
                    SearchFilters.ageChecked = true;
                    break;
                case 3:
                    SearchFilters.statusChecked = true;
                    break;
                case 4:
                    SearchFilters.manglikChecked = true;
                    break;
            }
        }

        if (SearchFilters.searchOption.RELIGION.equals(""))
            SearchFilters.searchOption.RELIGION = "0";
        SearchFilters.incomeFrom = Integer.parseInt(SearchFilters.searchOption.RELIGION);

        if (SearchFilters.searchOption.MOTHERTONGUE.equals(""))
            SearchFilters.searchOption.MOTHERTONGUE = "0";
        // Existing lists are cleared in place rather than replaced, so any other holder of the
        // same list object sees the new ids.
        if (SearchFilters.maritalIds == null) {
            SearchFilters.maritalIds = new ArrayList<>();
        } else
            SearchFilters.maritalIds.clear();

        String[] marital = SearchFilters.searchOption.MOTHERTONGUE.split("~");

        for (String aMarital : marital) {
            SearchFilters.maritalIds.add(Integer.parseInt(aMarital));
        }

        if (SearchFilters.searchOption.CASTE.equals(""))
            SearchFilters.searchOption.CASTE = "0";
        if (SearchFilters.religionIds == null)
            SearchFilters.religionIds = new ArrayList<>();
        else
            SearchFilters.religionIds.clear();

        String[] religion = SearchFilters.searchOption.CASTE.split("~");
        for (String aReligion : religion) {
            SearchFilters.religionIds.add(Integer.parseInt(aReligion));
        }

        if (SearchFilters.searchOption.COUNTRY.equals(""))
            SearchFilters.searchOption.COUNTRY = "0";
        if (SearchFilters.casteIds == null)
            SearchFilters.casteIds = new ArrayList<>();
        else
            SearchFilters.casteIds.clear();

        String[] caste = SearchFilters.searchOption.COUNTRY.split("~");

        for (String aCaste : caste) {
            SearchFilters.casteIds.add(Integer.parseInt(aCaste));
        }

        if (SearchFilters.searchOption.EDUCATIONID.equals(""))
            SearchFilters.searchOption.EDUCATIONID = "0";
        if (SearchFilters.occupationIds == null)
            SearchFilters.occupationIds = new ArrayList<>();
        else
            SearchFilters.occupationIds.clear();

        String[] educationId = SearchFilters.searchOption.EDUCATIONID.split("~");

        for (String anEducationId : educationId) {
            SearchFilters.occupationIds.add(Integer.parseInt(anEducationId));
        }

        String location = "";
        if (!SearchFilters.searchOption.RESIDINGINDIA.equals("")) {
            location = UiHelper.newStringBuilder("").append(SearchFilters.searchOption.RESIDINGINDIA)
                    .toString();
        }

        // The India and USA state lists are merged into one "~" list, e.g. "1~2" and "5" give
        // "1~2~5". When both are empty, the result is "0".
        if (!SearchFilters.searchOption.RESIDINGINDIA.equals("")
                && !SearchFilters.searchOption.RESIDINGUSA.equals("")) {
            location = UiHelper.concatStrings(location, "~");
        }

        if (!SearchFilters.searchOption.RESIDINGUSA.equals("")) {
            location = UiHelper.newStringBuilder(location)
                    .append(SearchFilters.searchOption.RESIDINGUSA).toString();
        }

        if (location.equals(""))
            location = "0";

        String[] state = location.split("~");
        if (SearchFilters.countryIds == null)
            SearchFilters.countryIds = new ArrayList<>();
        else
            SearchFilters.countryIds.clear();

        for (String aState : state) {
            SearchFilters.countryIds.add(Integer.parseInt(aState));
        }

        // district list
        if (SearchFilters.heightDefaultIds == null)
            SearchFilters.heightDefaultIds = new ArrayList<>();
        else
            SearchFilters.heightDefaultIds.clear();

        // Each district entry has the form "name#id", and only the part after "#" is kept. For
        // example, "a#12~b#15" gives [12, 15]. An entry without "#" throws
        // ArrayIndexOutOfBoundsException.
        if (!SearchFilters.searchOption.RESIDINGDISTRICT.equals("")) {
            String[] cityData = SearchFilters.searchOption.RESIDINGDISTRICT.split("~");
            for (String aCityData : cityData) {
                String[] disData = aCityData.split("#");
                SearchFilters.heightDefaultIds.add(Integer.parseInt(disData[1]));
            }
        } else
            SearchFilters.heightDefaultIds.add(0);
        // star list
        if (SearchFilters.searchOption.STAR.equals(""))
            SearchFilters.searchOption.STAR = "0";
        if (SearchFilters.incomeDefaultIds == null)
            SearchFilters.incomeDefaultIds = new ArrayList<>();
        else
            SearchFilters.incomeDefaultIds.clear();

        String[] star_id = SearchFilters.searchOption.STAR.split("~");
        for (String aStar_id : star_id) {
            SearchFilters.incomeDefaultIds.add(Integer.parseInt(aStar_id));
        }
        // occupation list
        if (SearchFilters.searchOption.OCCUPATIONSELECTED.equals(""))
            SearchFilters.searchOption.OCCUPATIONSELECTED = "0";
        if (SearchFilters.starDefaultIds == null)
            SearchFilters.starDefaultIds = new ArrayList<>();
        else
            SearchFilters.starDefaultIds.clear();

        String[] occuID = SearchFilters.searchOption.OCCUPATIONSELECTED.split("~");
        for (String anOccuID : occuID) {
            SearchFilters.starDefaultIds.add(Integer.parseInt(anOccuID));
        }

        if (SearchFilters.searchOption.MANGLIK.equals(""))
            SearchFilters.searchOption.MANGLIK = "0";
        SearchFilters.pageSize = Integer.parseInt(SearchFilters.searchOption.MANGLIK);

        if (SearchFilters.searchOption.STANNUALINCOME.equals(""))
            SearchFilters.searchOption.STANNUALINCOME = "0";
        if (SearchFilters.searchOption.ENDANNUALINCOME.equals(""))
            SearchFilters.searchOption.ENDANNUALINCOME = "0";

        SearchFilters.maxIncome = Integer.parseInt(SearchFilters.searchOption.STANNUALINCOME);
        SearchFilters.minIncome = Integer.parseInt(SearchFilters.searchOption.ENDANNUALINCOME);

        // These flags and the marital flags below are only ever set to true here, never reset, so
        // a true value from earlier state stays true.
        if (SearchFilters.searchOption.PHOTOOPT.equals("Y"))
            SearchFilters.smokingChecked = true;

        if (SearchFilters.searchOption.HOROSCOPEOPT.equals("Y"))
            SearchFilters.incomeChecked = true;

        if (SearchFilters.searchOption.PREMIUM.equals("Y"))
            SearchFilters.dietChecked = true;

        // An empty SUDDHAJADHAGAM becomes "2" for the kerala domain. For other domains the else
        // branch below also gives a result count of 2.
        if (SearchFilters.searchOption.SUDDHAJADHAGAM.equals("") && mem_domain.equalsIgnoreCase("kerala"))
            SearchFilters.searchOption.SUDDHAJADHAGAM = "2";

        if (!SearchFilters.searchOption.SUDDHAJADHAGAM.isEmpty())
            SearchFilters.resultCount = Integer.parseInt(SearchFilters.searchOption.SUDDHAJADHAGAM);
        else SearchFilters.resultCount = 2;

        if (SearchFilters.searchOption.ANCESTRALSTATE.equals(""))
            SearchFilters.searchOption.ANCESTRALSTATE = "0";

        if (SearchFilters.maritalDefaultIds == null)
            SearchFilters.maritalDefaultIds = new ArrayList<>();
        else
            SearchFilters.maritalDefaultIds.clear();

        String[] ancestralId = SearchFilters.searchOption.ANCESTRALSTATE.split("~");
        for (String aAncestralId : ancestralId) {
            SearchFilters.maritalDefaultIds.add(Integer.parseInt(aAncestralId));
        }
    }

    /**
     * This method builds the ancestral state check box list, with the "Any" entry first
     */
    private void loadAncestrialArrayList() {
        // The TreeSet orders entries by the natural ordering of ChkBoxArrayClass and keeps only
        // one of any entries that compare equal.
        TreeSet<ChkBoxArrayClass> ancestralStateNameList = new TreeSet<>();

        Set<Map.Entry<String, String>> ancestralStateTabArray = LocalData.getDynamicArray(activity.getApplicationContext(), 112, null, false);
        if (ancestralStateTabArray != null) {
            int ancestralStid = 0;
            for (Map.Entry<String, String> ancestralStateTab : ancestralStateTabArray) {
                // Table keys must be integer strings, otherwise parseInt throws.
                ancestralStid = Integer.parseInt(ancestralStateTab.getKey());
                if (SearchFilters.maritalDefaultIds.contains(ancestralStid))
                    ancestralStateNameList.add(new ChkBoxArrayClass(ancestralStid, ancestralStateTab.getValue(), true));
                else
                    ancestralStateNameList.add(new ChkBoxArrayClass(ancestralStid, ancestralStateTab.getValue(), false));

            }
            ancestralStateTabArray.clear();
        }

        // The old list object is emptied before the field is replaced, so any other holder of it
        // sees an empty list.
        if (SearchFilters.motherTongueFilters != null)
            SearchFilters.motherTongueFilters.clear();

        SearchFilters.motherTongueFilters = new ArrayList<>(ancestralStateNameList);
        // "Any" is inserted at index 0 after the names are copied, so it always comes first. It is
        // checked only when id 0 is among the selected ids.
        if (SearchFilters.maritalDefaultIds.contains(0))
            SearchFilters.motherTongueFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        else SearchFilters.motherTongueFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        ancestralStateNameList.clear();
    }

    /**
     * This method builds the alphabetically sorted city check box list, with the "Any" entry first
     *
     * @param deviceLocationMap city ids mapped to city names
     */
    private void loadCityArrayList(Map<String, String> deviceLocationMap) {
        // deviceLocationMap must be non-null and its keys must be integer strings.
        if (SearchFilters.smokingFilters != null)
            SearchFilters.smokingFilters.clear();
        SearchFilters.smokingFilters = new ArrayList<>();
        int dataId;

        for (Map.Entry<String, String> cityMap : deviceLocationMap.entrySet()) {
            dataId = Integer.parseInt(cityMap.getKey());
            if (SearchFilters.heightDefaultIds.contains(dataId))
                SearchFilters.smokingFilters.add(new ChkBoxArrayClass(dataId, cityMap.getValue(), true));
            else
                SearchFilters.smokingFilters.add(new ChkBoxArrayClass(dataId, cityMap.getValue(), false));
        }
        // The list is sorted before "Any" is inserted, so "Any" stays first instead of being
        // sorted in among the city names.
        if (SearchFilters.smokingFilters.size() > 0)
            Collections.sort(SearchFilters.smokingFilters, new AlphaSort());

        if (SearchFilters.heightDefaultIds.contains(0))
            SearchFilters.smokingFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        else SearchFilters.smokingFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));

    }

}
