package com.seldenor.search;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.drawerlayout.widget.DrawerLayout;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.registration.LocalData;
import com.google.android.material.textfield.TextInputLayout;

import app.api.ResponseListener;
import androidx.fragment.app.Fragment;
import app.model.DropdownOptions;
import app.state.SearchFilters;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class Search_Fragment extends Fragment implements View.OnClickListener, ResponseListener, CompoundButton.OnCheckedChangeListener, SearchSelectList.SearchListInterface, MultiSearchSelectList.MultiSearchListInterface, RefineAnnualFragment.MultiSearchSpinnerInterface, SearchProfileContainerFarg.ChangeFilterValue {
    public LinearLayout more_parent;
    public LinearLayout more_item;

    public int checkvalue = 0;
    public String annualtxt = "";

    public LinkedHashMap<Integer, String> height_list_map;
    public String[] nofochildernarray;
    public String[] manglikStatArray;
    public String[] maritalStatusArray;
    public String[] onlyProfilesArray;
    public String[] dontShowArray_Matches;
    public String[] dontShowArray_NewMatches;
    public boolean isSubCasteCliked = false;
    public boolean isGothraClicked = false;
    public boolean stateListCheck = false;
    public boolean cityListVisible = false;
    public TextView CasteTxt, State_txt, age_txt, height_txt, MaritalStsTxt, ReligionTxt, MotherTngTxt, Country_txt, Education_txt;
    public TextView ancestrial, annualIncomeTxtViw, cityTxtViw, dontshowprofilewith_txt, gothraTxtViw, manglikTextView, manglikType_txt,
            noofchildren, occupationTxtViw, refineStarTxtViw, showprofilewith_txt, subCasteTxtViw, suddajadhagam_txt;
    public openOptionsDrawer openOptionsDrawerlistner;
    public Activity activity;
    public Button search_by_id_button;
    public final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public EditText search_by_id_edit_text;
    public LinearLayout cityLayout, gothraLayout, subCasteLayout, stateLayout, layout_manglik, layout_noofchildren, layout_suddajadhagam, manglikTypeLayout;
    public RadioGroup suddajadhagam_radio;
    public TextInputLayout search_by_id_edit_text_hint;
    public ScrollView refineScroll;
    public String API_URL = "";
    public String SearchID = "";
    public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createApi(BmApiInterface.class);
    public ResponseListener mListener = this;
    public List<String> Search_list = new ArrayList<>();
    public Set<String> hs = new HashSet<>();
    public LinearLayout refine_errLayout;
    public DrawerLayout refineDrawerLayout;
    public LinearLayout refine_progressbar;
    public byte righttab = 0;
    public Handler mHandler;
    public FrameLayout refine_footer_menu;
    public FrameLayout refine_right_menu_frame;
    public String mem_domain;
    public ImageView menuChat, menuHome, menuMail, menuNotification, menuProfile, menuSearch;
    public AppCompatCheckBox mariStat0, mariStat1, mariStat2, mariStat3, mariStat4, ignoredprofile;
    public int occupationValue = 505050;
    public int habitValue = 505050;
    public String GA_MaritalStatus, GA_DoshamManglik, GA_showprofiles, GA_dontshowprofiles, GA_HaveChildren;
    public RadioGroup radionoofchildren, manglikStatus;
    public AppCompatRadioButton phyNtMt, manglikNtMt, suddajadhagam_radio_no, noofchildren0;
    public Handler handler;
    public AppCompatCheckBox refsrchHoro , refsrchPhoto , refsrchCurrOnline , refsrchpremiummem ,refsrchViewed , refsrchContacted, refsrchShortlisted ;
    public DropdownOptions objRegisterSecond;
    public TextView refineSrchBtn_second;

    /**
     * Static, so every instance of this fragment shares the same map.
     */
    public static LinkedHashMap<Integer, LinkedHashMap<String, String>> refine_work;

    public interface openOptionsDrawer {
        void loadRifhtFragment(int val);
    }

    /*----------------------------------- Find Value of given number from String Array Responses -----------------------------------*/
    private String FindValueinArray(ArrayList<ArrayClass> arraylist, int loc) {
        String valuetxt = "";
        for (ArrayClass valArray : arraylist) {
            if (valArray.getKey() == loc) {
                valuetxt = valArray.getValue();
            }

        }
        return valuetxt;
    }

    /*----------------------------------- Find Value of given number from String Array Responses -----------------------------------*/

    // Joins the values of the selected keys, separated by commas
    private String FindValuesinArray(ArrayList<ChkBoxArrayClass> arraylist, ArrayList<Integer> selectedKeys) {
        // The result is "" when either list is null or nothing matches. Values follow the order of
        // arraylist, not selectedKeys.
        String valuetxt = "";
        if (arraylist != null && selectedKeys != null) {
            int size = selectedKeys.size();
            int count = 0;
            for (ChkBoxArrayClass valArray : arraylist) {
                if (selectedKeys.contains(valArray.key)) {
                    valuetxt = UiHelper.toStringBuilder(valuetxt).append(valArray.Value).toString();
                    // No separator follows the last expected match. For example, selected keys {3,
                    // 5} with values "A" and "B" give "A, B".
                    if (count < size - 1) {
                        valuetxt = UiHelper.concat(valuetxt, ", ");
                    }
                    count++;
                }
            }
        }
        return valuetxt;
    }

    /**
     * True when any selected country id is 98. A null selection gives false.
     */
    private boolean IsIndia() {
        boolean bool = false;
        if (SearchFilters.selectedCountryIds != null)
            for (int i : SearchFilters.selectedCountryIds) {
                if (i == 98) {
                    bool = true;
                    break;
                }
            }
        return bool;
    }

    /**
     * When religionId is negative, nothing is rebuilt and casteList keeps its previous contents.
     * Sub-religion ids are sent only for religionId 1 when religionSubIds has no -1. In every
     * other case the lookup gets {0}.
     */
    @SuppressWarnings({"unchecked", "IfCanBeSwitch"})
    private void LoadCorrespondingCasteArrayList() {
        Set<Map.Entry<String, String>> responseMap_caste = null;
        TreeSet<ChkBoxArrayClass> treeSet = new TreeSet<ChkBoxArrayClass>();
        if (SearchFilters.religionId >= 0) {
            int[] rid_Array;
            if (SearchFilters.religionId == 1) {
                if (!SearchFilters.religionSubIds.contains(-1)) {
                    rid_Array = new int[SearchFilters.religionSubIds.size()];
                    for (int i = 0; i < SearchFilters.religionSubIds.size(); i++) {
                        rid_Array[i] = SearchFilters.religionSubIds.get(i);
                    }
                } else {
                    rid_Array = new int[]{0};
                }
            } else {
                rid_Array = new int[]{0};
            }

            // A religionId of 0 is looked up as 9. Every other non-negative id is passed through
            // unchanged.
            int relg_Id = (SearchFilters.religionId == 0) ? 9 : SearchFilters.religionId;
            responseMap_caste = LocalData.DynamicCasteList(relg_Id, rid_Array, activity.getApplicationContext(), 0);
            if (responseMap_caste != null) {
                Iterator it = responseMap_caste.iterator();
                while (it.hasNext()) {
                    Map.Entry eachresponse = (Map.Entry) it.next();
                    // A non-numeric key throws NumberFormatException. LoadSearchFormValues catches
                    // it and logs it.
                    int id = Integer.parseInt((String) eachresponse.getKey());
                    // Id 0 is skipped here because the "any" row is inserted at index 0 after
                    // sorting. Keeping it would produce a second "any" row.
                    if (id == 0) {
                        continue;
                    }
                    // An id that is already selected is always kept, even if it is one of the ids
                    // filtered out below.
                    if (SearchFilters.selectedCasteIds.contains(id)) {
                        treeSet.add(new ChkBoxArrayClass(id, (String) eachresponse.getValue(), true));
                    } else if (relg_Id == 1 && rid_Array[0] == 0) {
                        if (id != 1000 && id != 9999)
                            treeSet.add(new ChkBoxArrayClass(id, (String) eachresponse.getValue(), false));
                    } else {
                        if (id != 999 && id != 9999)
                            treeSet.add(new ChkBoxArrayClass(id, (String) eachresponse.getValue(), false));
                    }
                }
                responseMap_caste.clear();
            }
            // The old list is emptied before it is replaced, so any holder of the previous
            // reference sees an empty list.
            if (SearchFilters.casteList != null)
                SearchFilters.casteList.clear();
            SearchFilters.casteList = new ArrayList<>(treeSet);
            if (SearchFilters.casteList.size() > 0)
                Collections.sort(SearchFilters.casteList, new AlphaSort());
            // The "any" row is checked only when 0 is among the selected caste ids.
            if (SearchFilters.selectedCasteIds.contains(0)) {
                SearchFilters.casteList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                SearchFilters.casteList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
            treeSet.clear();
        }
    }

    /**
     * Orders entries by Value, ignoring case, so "abc" and "ABC" compare equal.
     */
    class AlphaSort implements Comparator<ChkBoxArrayClass> {
        @Override
        public int compare(ChkBoxArrayClass o1, ChkBoxArrayClass o2) {
            return o1.Value.compareToIgnoreCase(o2.Value);
        }
    }

    @SuppressWarnings("unchecked")
    private void LoadCorrespondingStateArrayList() {
        TreeSet<ChkBoxArrayClass> treeSet = new TreeSet<ChkBoxArrayClass>();
        // Only countries 98 and 222 contribute states. When both are selected, their states are
        // merged into one list.
        for (int Key : SearchFilters.selectedCountryIds) {
            if (Key == 98 || Key == 222) {
                String key = Integer.toString(Key);
                Set<Map.Entry<String, String>> responseMap_State = LocalData.getDynamicArray(activity.getApplicationContext(), 7, key, false);
                if (responseMap_State != null) {
                    for (Map.Entry<String, String> eachresponse : responseMap_State) {
                        int id = UiHelper.parseEntryKey(eachresponse);
                        boolean find = false;
                        for (int st_id : SearchFilters.selectedStateIds) {
                            if (st_id == id) {
                                find = true;
                                break;
                            }
                        }
                        if (find) {
                            treeSet.add(new ChkBoxArrayClass(id, eachresponse.getValue().toString(), true));
                        } else {
                            treeSet.add(new ChkBoxArrayClass(id, eachresponse.getValue().toString(), false));
                        }
                    }
                }

            }
        }
        if (SearchFilters.stateList != null)
            SearchFilters.stateList.clear();
        SearchFilters.stateList = new ArrayList<>(treeSet);
        boolean find = false;
        for (int stGD_id : SearchFilters.selectedStateIds) {
            if (stGD_id == 0) {
                find = true;
                break;
            }
        }
        // The "any" row is checked when 0 is among the selected state ids.
        if (find) {
            SearchFilters.stateList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            // Territories are added only when "any" is checked and 98 is the sole selected
            // country.
            if (SearchFilters.selectedCountryIds.contains(98) && SearchFilters.selectedCountryIds.size() == 1) {
                Set<Map.Entry<String, String>> responseMap_territory = LocalData.getDynamicArray(activity.getApplicationContext(), 115, "1002", false);
                if (responseMap_territory != null) {
                    // Territories go at indexes 1..n, between "any" and the states. For example,
                    // with three territories the states start at index 4. They are wrapped in bold
                    // tags and are never pre-checked.
                    int index = 1;
                    for (Map.Entry<String, String> territory : responseMap_territory) {
                        int id = UiHelper.parseEntryKey(territory);
                        String value = territory.getValue().toString();
                        String boldValue = UiHelper.concatThreeStrings("<b>",value,"</b>");
                        SearchFilters.stateList.add(index, new ChkBoxArrayClass(id, boldValue, false));

                        index++;
                    }
                }
            }

        } else {
            SearchFilters.stateList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }
        treeSet.clear();
    }

    private void LoadRightFragment(int position) {
        openOptionsDrawerlistner.loadRifhtFragment(position);
    }

    private void LoadSearchFormValues() {

        // getString and the activity field need an attached fragment. Without this check the
        // loaders below could fail on a detached fragment.
        if (!isAdded()) return;
        // Any exception stops the remaining loaders, and the lists they would rebuild keep their
        // earlier contents. The caste list is rebuilt after the religion and mother tongue loads.
        try {
            loadReligionArrayList();
            loadNewArrayList(1);
            loadNewArrayList(2);
            loadNewArrayList(3);
            loadNewArrayList(4);
            loadMotherTongueArrayList();
            LoadCorrespondingCasteArrayList();
            loadTopTenArrayList();
            loadCountryArrayList();
            loadEducationArrayList();
            loadOccupationArrayList();
            loadStarArrayList();
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

}
