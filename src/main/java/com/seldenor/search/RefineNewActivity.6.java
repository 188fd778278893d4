package com.seldenor.search;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;
import com.seldenor.registration.LocalData;
import app.api.ResponseListener;
import app.state.SearchFilters;
import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Refine screen for search filters and sort order. Every per-filter array in the static
 * sortRefineDataStore is indexed by sortrefinefor, so each mode keeps its own slot of selections
 * and display text.
 */
public class RefineNewActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RefineAnnualFragment.MultiSearchSpinnerInterface,
        ResponseListener, SearchSelectList.SearchListInterface {

    /**
     * When true, mode 3 takes its "don't show" check states straight from DontShowList instead of
     * the SearchFilters flags.
     */
    public boolean initialize_to_PP = false;

    /**
     * Static, so it outlives any one activity instance and must be assigned before the loader
     * methods run. Each array in it must have a slot at index sortrefinefor.
     */
    public static SortRefineDataStore sortRefineDataStore;


    public TextView PhysicalStatusfilter;

    public int sortrefinefor = 0;

    public ImageView sortorder_img_one, sortorder_img_two, sortorder_img_three, sortorder_img_four;

    public TextView sortorder_txt_one, sortorder_txt_two, sortorder_txt_three, sortorder_txt_four;

    /**
     * fill the object for taking the values
     */
    private void initializeSearchPPvalues() {
        // Any exception ends loading at that point: sections after the failing one keep whatever
        // values the slot already held, and setFeildVAlues is not called.
        try {
            Set arraySet;
            ArrayList<Integer> arryList;

            //-------------------------------------------------------- star --------------------------------------------------------------------//

            arraySet = LocalData.getDynamicArray(getApplicationContext(), 14, null, false);
            if (sortRefineDataStore.STARLIST[sortrefinefor] == null)
                sortRefineDataStore.STARLIST[sortrefinefor] = new ArrayList<>();
            else
                sortRefineDataStore.STARLIST[sortrefinefor].clear();

            // Saved partner preference values come from the "RememberPassword" file. An unset key
            // reads as "", and a null or empty list leaves this section's list empty.
            String STAR = (String) PreferenceStore.forFile("RememberPassword").getFromFile("RefinePPStar", "");
            arryList = convertStringtoList(STAR);
            if (null != arryList && arryList.size() > 0) {
                sortRefineDataStore.STARLIST[sortrefinefor].addAll(arryList);
                sortRefineDataStore.displayStar[sortrefinefor] = getvalueforkeys(arraySet,
                        sortRefineDataStore.STARLIST[sortrefinefor]);
                // Code 99 is handled apart from the lookup: its text is appended after the
                // looked-up names.
                if (sortRefineDataStore.STARLIST[sortrefinefor].contains(99)) {
                    sortRefineDataStore.displayStar[sortrefinefor] += "Not Specified";
                }
                arryList.clear();
                arryList = null;
            }

            //-------------------------------------------------------- Special case --------------------------------------------------------------------//

            LinkedHashMap<String, String> specialcasevalue = new LinkedHashMap<String, String>() {{
                put("1", getResources().getString(R.string.srch_frm_lbl_physical_nrml));
                put("2", getResources().getString(R.string.srch_frm_lbl_physical_chal));
                put("3", getResources().getString(R.string.refine_srch_dosham_does));
                put("99", getResources().getString(R.string.refine_srch_dosham_not_spec));
                put("0", getResources().getString(R.string.any));
            }};

            if (sortRefineDataStore.PhyStatusList[sortrefinefor] == null)
                sortRefineDataStore.PhyStatusList[sortrefinefor] = new ArrayList<>();
            else
                sortRefineDataStore.PhyStatusList[sortrefinefor].clear();

            String PhyStatusList = (String) PreferenceStore.forFile("RememberPassword").getFromFile("RefinePPPhysicalstatus", "");
            // Stored physical status codes are shifted by one before lookup. For example, a saved
            // "0" and "1" become keys "1" and "2", shown as the normal and challenged labels.
            arryList = convertStringtoList(PhyStatusList);
            if (null != arryList && arryList.size() > 0) {
                sortRefineDataStore.displaySpecialCase[sortrefinefor] = "";
                for (Integer specialcase : arryList)   // display values convertion
                    sortRefineDataStore.PhyStatusList[sortrefinefor].add(specialcase + 1);

                // Joins the labels with ", " between items but not after the last one, giving "A,
                // B" for two entries.
                int i = 0;
                for (Integer spec : sortRefineDataStore.PhyStatusList[sortrefinefor]) {
                    // The map is keyed by String, so the Integer code goes through toString before
                    // lookup.
                    sortRefineDataStore.displaySpecialCase[sortrefinefor] += specialcasevalue.get(spec.toString());
                    if (i < sortRefineDataStore.PhyStatusList[sortrefinefor].size() - 1)
                        sortRefineDataStore.displaySpecialCase[sortrefinefor] += ", ";
                    i++;
                }
                arryList.clear();
                arryList = null;
            }
            //-------------------------------------------------------- citizenship --------------------------------------------------------------------//

            arraySet = LocalData.getDynamicArray(getApplicationContext(), 5, null, false);
            // Reset on every load, so an empty saved list shows no citizenship text.
            sortRefineDataStore.displayCitizen[sortrefinefor] = "";
            if (sortRefineDataStore.CitizenList[sortrefinefor] == null) {
                sortRefineDataStore.CitizenList[sortrefinefor] = new ArrayList<>();
            } else
                sortRefineDataStore.CitizenList[sortrefinefor].clear();

            String citizenshipText = (String) PreferenceStore.forFile("RememberPassword").getFromFile("RefinePPCitizenship", "");
            arryList = convertStringtoList(citizenshipText);
            if (null != arryList && arryList.size() > 0) {
                sortRefineDataStore.CitizenList[sortrefinefor].addAll(arryList);
                sortRefineDataStore.displayCitizen[sortrefinefor] = getvalue(arraySet, sortRefineDataStore.CitizenList[sortrefinefor]);
                arryList.clear();
                arryList = null;
            }

            //-------------------------------------------------------- Have children --------------------------------------------------------------------//

            sortRefineDataStore.HAVECHILDREN[sortrefinefor] = new ArrayList<>();

            // Have-children codes are used as keys unshifted, unlike physical status.
            LinkedHashMap<Integer, String> haveChildrenVal = new LinkedHashMap<>();
            haveChildrenVal.put(0, getResources().getString(R.string.refine_srch_child_does));
            haveChildrenVal.put(1, getResources().getString(R.string.refine_srch_child_living));
            haveChildrenVal.put(2, getResources().getString(R.string.refine_srch_child_not_living));
            haveChildrenVal.put(3, getResources().getString(R.string.refine_srch_child_no));
            haveChildrenVal.put(99, getResources().getString(R.string.refine_srch_child_notspec));

            if (sortRefineDataStore.HAVECHILDREN[sortrefinefor] == null) {
                sortRefineDataStore.HAVECHILDREN[sortrefinefor] = new ArrayList<>();
            } else
                sortRefineDataStore.HAVECHILDREN[sortrefinefor].clear();

            String HAVECHILDREN = (String) PreferenceStore.forFile("RememberPassword").getFromFile("RefinePPHaveChildren", "");
            arryList = convertStringtoList(HAVECHILDREN);
            if (null != arryList && arryList.size() > 0) {
                sortRefineDataStore.HAVECHILDREN[sortrefinefor].addAll(arryList);
                sortRefineDataStore.sHavechildren[sortrefinefor] = "";
                int i = 0;
                for (Integer spec : sortRefineDataStore.HAVECHILDREN[sortrefinefor]) {
                    sortRefineDataStore.sHavechildren[sortrefinefor] += haveChildrenVal.get(spec);
                    if (i < sortRefineDataStore.HAVECHILDREN[sortrefinefor].size() - 1)
                        sortRefineDataStore.sHavechildren[sortrefinefor] += ", ";
                    i++;
                }
                arryList.clear();
                arryList = null;
            }

            //-------------------------------------------------------- physicaly status --------------------------------------------------------------------//

            if (sortRefineDataStore.PhyStatusList[sortrefinefor] == null)
                sortRefineDataStore.PhyStatusList[sortrefinefor] = new ArrayList<>();
            else
                sortRefineDataStore.PhyStatusList[sortrefinefor].clear();

            String PhyStat = (String) PreferenceStore.forFile("RememberPassword").getFromFile("RefinePPPhysicalstatus", "");
            arryList = convertStringtoList(PhyStat);
            if (null != arryList && arryList.size() > 0) {
                for (Integer physicalstatus : arryList)
                    sortRefineDataStore.PhyStatusList[sortrefinefor].add(physicalstatus + 1);
                arryList.clear();
                arryList = null;
            }

            // sPhys keeps the raw saved string, not the shifted codes in PhyStatusList.
            sortRefineDataStore.sPhys[sortrefinefor] = (String) PreferenceStore.forFile("RememberPassword").getFromFile("RefinePPPhysicalstatus", "");
            // displaySpecialCase is set to "" only when saved physical status values exist;
            // otherwise it keeps whatever the slot held before.
            if (!sortRefineDataStore.displaySpecialCase[sortrefinefor].equalsIgnoreCase(""))
                PhysicalStatusfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySpecialCase[sortrefinefor]));
            else
                PhysicalStatusfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));

            //-------------------------------------------------------- income --------------------------------------------------------------------//

            sortRefineDataStore.startAnnualIncome[sortrefinefor] = (Integer) PreferenceStore.forFile("RememberPassword").getFromFile("RefinePPIncomeFrom", 0);
            // Both income bounds default to 0 when nothing was saved.
            sortRefineDataStore.endAnnualIncome[sortrefinefor] = (Integer) PreferenceStore.forFile("RememberPassword").getFromFile("RefinePPIncomeTo", 0);

            //-------------------------------------------------------- gothram --------------------------------------------------------------------//

            if (sortRefineDataStore.GOTHRALIST[sortrefinefor] == null)
                sortRefineDataStore.GOTHRALIST[sortrefinefor] = new ArrayList<>();
            else
                sortRefineDataStore.GOTHRALIST[sortrefinefor].clear();

            String GOTHRASTRING = (String) PreferenceStore.forFile("RememberPassword").getFromFile("RefinePPGothram", "");
            arryList = convertStringtoList(GOTHRASTRING);
            if (null != arryList && arryList.size() > 0) {
                sortRefineDataStore.GOTHRALIST[sortrefinefor].addAll(arryList);
                arryList.clear();
                arryList = null;
            }

            //-------------------------------------------------------- sub caste --------------------------------------------------------------------//
            if (sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] == null)
                sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList<>();
            else
                sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].clear();
            String SUBCASTE = (String) PreferenceStore.forFile("RememberPassword").getFromFile("RefinePPSubCaste", "");
            // An empty saved subcaste is stored as "0", so the list holds 0 instead of staying
            // empty.
            if (SUBCASTE != null && SUBCASTE.equals(""))
                SUBCASTE = "0";
            if (SUBCASTE != null)
                arryList = convertStringtoList(SUBCASTE);
            if (null != arryList && arryList.size() > 0) {
                sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].addAll(arryList);
                arryList.clear();
                arryList = null;
            }
            //-------------------------------------------------------- city --------------------------------------------------------------------//
            if (sortRefineDataStore.CITYLIST[sortrefinefor] == null)
                sortRefineDataStore.CITYLIST[sortrefinefor] = new ArrayList<>();
            else
                sortRefineDataStore.CITYLIST[sortrefinefor].clear();
            String CITYSTRING = (String) PreferenceStore.forFile("RememberPassword").getFromFile("RefinePPCity", "");
            arryList = convertStringtoList(CITYSTRING);
            if (null != arryList && arryList.size() > 0) {
                sortRefineDataStore.CITYLIST[sortrefinefor].addAll(arryList);
                arryList.clear();
                arryList = null;
            }
            //-------------------------------------------------------- occupation --------------------------------------------------------------------//
            if (sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] == null)
                sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] = new ArrayList<>();
            else
                sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].clear();
            String OCCUPATION = (String) PreferenceStore.forFile("RememberPassword").getFromFile("RefinePPOccupation", "");
            arryList = convertStringtoList(OCCUPATION);
            if (null != arryList && arryList.size() > 0) {
                sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].addAll(arryList);
                arryList.clear();
                arryList = null;
            }

            sortRefineDataStore.sDosham[sortrefinefor] = (String) PreferenceStore.forFile("RememberPassword").getFromFile("RefinePPDosham", "");

            // Runs last so the fields are filled from the lists and texts loaded above.
            setFeildVAlues();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Builds the four "don't show" checkboxes for the current slot. An id missing from
     * DontShowList is unchecked; an id that is present is checked, except in mode 3 outside
     * partner preference mode. DontShowList for this slot must not be null.
     */
    private void loadNewArrayList(int type) {
        // LinkedHashMap keeps the checkboxes in id order 1 to 4.
        LinkedHashMap<String, String> donotshowProfileList = new LinkedHashMap<String, String>() {{
            put("1", getResources().getString(R.string.already_contacted));
            put("2", getResources().getString(R.string.already_shortlisted));
            put("3", getResources().getString(R.string.ignored_profile));
            put("4", getResources().getString(R.string.already_viewed));
        }};

        ArrayList<ChkBoxArrayClass> separateTempArray = new ArrayList<>();

        if (donotshowProfileList.size() > 0) {
            for (Map.Entry<String, String> entry : donotshowProfileList.entrySet()) {
                int chkBoxid = Integer.parseInt(entry.getKey());
                if (!sortRefineDataStore.DontShowList[sortrefinefor].contains(chkBoxid)) {
                    separateTempArray.add(new ChkBoxArrayClass(chkBoxid, entry.getValue(), false));
                } else {
                    boolean isChecked = true;
                    // outside partner preference mode, the check state comes from the saved search flags
                    if (sortrefinefor == 3 && !initialize_to_PP) {
                        boolean dontShowProfileChecked = false;
                        if (chkBoxid == 1) {
                            // Id 1 maps to maritalChecked, 2 to educationChecked, 3 to
                            // employmentChecked and 4 to showPhotoOnly.
                            dontShowProfileChecked = SearchFilters.maritalChecked;
                        } else if (chkBoxid == 2) {
                            dontShowProfileChecked = SearchFilters.educationChecked;
                        } else if (chkBoxid == 3) {
                            dontShowProfileChecked = SearchFilters.employmentChecked;
                        } else if (chkBoxid == 4) {
                            dontShowProfileChecked = SearchFilters.showPhotoOnly;
                        }
                        if (dontShowProfileChecked) {
                            separateTempArray.add(new ChkBoxArrayClass(chkBoxid, entry.getValue(), true));
                        } else {
                            separateTempArray.add(new ChkBoxArrayClass(chkBoxid, entry.getValue(), false));
                        }
                    } else {
                        separateTempArray.add(new ChkBoxArrayClass(chkBoxid, entry.getValue(), isChecked));
                    }
                }
            }
            // Clearing empties the old list for any holder still referencing it before the slot
            // gets a fresh copy.
            if (sortRefineDataStore.SelectDontShowList[sortrefinefor] != null)
                sortRefineDataStore.SelectDontShowList[sortrefinefor].clear();

            sortRefineDataStore.SelectDontShowList[sortrefinefor] = new ArrayList<>(separateTempArray);
        }

        donotshowProfileList.clear();
    }

    /**
     * Returns the religion label for an id. 0 means "any", and an id not found in the set, or a
     * null set, gives "". Set keys must parse as integers or parseInt throws.
     */
    private String loadReligion(int loadRelgionId) {
        if (loadRelgionId == 0)
            return getResources().getString(R.string.any);

        Set arraySet = LocalData.getDynamicArray(getApplicationContext(), 1, null, false);
        if (arraySet != null) {
            for (Map.Entry m : (Set<Map.Entry>) arraySet) {
                if (Integer.parseInt((String) m.getKey()) == loadRelgionId) {
                    return m.getValue().toString();
                }
            }
            // Reached only when no entry matched.
            arraySet.clear();
        }
        return "";
    }

    /**
     * Lays out the four sort options with the active one always in slot one, using the "_ena" icon
     * there and "_dis" icons in the rest. The chosen order is written to sortbySelectedkey,
     * sortbydefaultval and AppState.Search_SortOrder, which must stay in step.
     */
    private void loadsortbyarraylist() {
        try {
            if (RefineNewActivity.sortRefineDataStore.SortbyList[sortrefinefor] != null)
                RefineNewActivity.sortRefineDataStore.SortbyList[sortrefinefor].clear();

            // Always replaced with a new empty list, so any previous sort entries for this slot
            // are dropped.
            RefineNewActivity.sortRefineDataStore.SortbyList[sortrefinefor] = new ArrayList<>();
            // SORTVAL defaults to 1. Only 2 selects the last-login layout; any other value falls
            // back to relevance.
            int currentsortvalue = (Integer) new PreferenceStore().getValue("SORTVAL", 1);
            if (currentsortvalue == 2) {
                sortorder_txt_one.setText(getResources().getString(R.string.last_login));
                sortorder_txt_two.setText(getResources().getString(R.string.date_created));
                sortorder_txt_three.setText(getResources().getString(R.string.relevance));
                sortorder_txt_four.setText(getResources().getString(R.string.latest_photos));

                sortorder_img_one.setImageDrawable(getResources().getDrawable(R.drawable.refine_last_login_ena));
                sortorder_img_two.setImageDrawable(getResources().getDrawable(R.drawable.refine_recently_created_dis));
                sortorder_img_three.setImageDrawable(getResources().getDrawable(R.drawable.refine_profile_relevancy_dis));
                sortorder_img_four.setImageDrawable(getResources().getDrawable(R.drawable.refine_latest_photo_dis));

                sortRefineDataStore.sortbySelectedkey[sortrefinefor] = 2;
                sortRefineDataStore.sortbydefaultval[sortrefinefor] = 2;
                AppState.getInstance().Search_SortOrder = 2;

                sortRefineDataStore.displaysortby[sortrefinefor] = getResources().getString(R.string.last_login);

            } else {
                sortorder_txt_one.setText(getResources().getString(R.string.relevance));
                sortorder_txt_two.setText(getResources().getString(R.string.last_login));
                sortorder_txt_three.setText(getResources().getString(R.string.date_created));
                sortorder_txt_four.setText(getResources().getString(R.string.latest_photos));

                sortorder_img_one.setImageDrawable(getResources().getDrawable(R.drawable.refine_profile_relevancy_ena));
                sortorder_img_two.setImageDrawable(getResources().getDrawable(R.drawable.refine_last_login_dis));
                sortorder_img_three.setImageDrawable(getResources().getDrawable(R.drawable.refine_recently_created_dis));
                sortorder_img_four.setImageDrawable(getResources().getDrawable(R.drawable.refine_latest_photo_dis));

                sortRefineDataStore.sortbySelectedkey[sortrefinefor] = 1;
                AppState.getInstance().Search_SortOrder = 1;
                sortRefineDataStore.sortbydefaultval[sortrefinefor] = 1;
                sortRefineDataStore.displaysortby[sortrefinefor] = getResources().getString(R.string.relevance);
            }

        } catch (Exception ex) {
        }
    }
}
