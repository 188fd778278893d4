package com.seldenor.search;

import android.view.View;
import android.widget.CompoundButton;

import com.seldenor.AppState;
import com.seldenor.home.BaseActivity;

import app.api.ResponseListener;

/**
 * Refine screen. The shown code turns the selections held in the shared sortRefineDataStore, one
 * slot per sortrefinefor, into encoded filter strings.
 */
public class RefineNewActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, RefineAnnualFragment.MultiSearchSpinnerInterface,
        ResponseListener, SearchSelectList.SearchListInterface {

    /**
     * When both this and initialize_to_PP are false, slot 3 sends physical status "0" whatever is
     * selected.
     */
    public boolean Physical_status_changed = false; // For Initialize Phy
                                                    // Status
    public boolean initialize_to_PP; // For Initialize Phy Status
    /**
     * Index into every sortRefineDataStore array, so it must be within their length before the
     * strings are built.
     */
    public int sortrefinefor;
    /* Common Static Data */

    public static SortRefineDataStore sortRefineDataStore;

    /**
     * Rebuilds every filter string for slot sortrefinefor, overwriting the previous ones. Most
     * lists are joined with "~" and no trailing separator: [3,7,9] gives "3~7~9", and an empty
     * list gives "".
     */
    private void constructUrlForFetchRefineSearchData() {
        // Reset first so that only a VIEWED selection in this call turns it back on.
        AppState.getInstance().ALREADYVIEWED = false;
        StringBuilder FamilyType = new StringBuilder();
        StringBuilder BodyType = new StringBuilder();
        StringBuilder Citizenship = new StringBuilder();
        StringBuilder FamilyValues = new StringBuilder();
        StringBuilder Sskin = new StringBuilder();
        StringBuilder EmployedIn = new StringBuilder();
        StringBuilder CreateBy = new StringBuilder();
        StringBuilder Langlist = new StringBuilder();
        StringBuilder all_caste = new StringBuilder();
        StringBuilder all_country = new StringBuilder();
        StringBuilder all_education_Id = new StringBuilder();
        StringBuilder all_education = new StringBuilder();
        StringBuilder scstar = new StringBuilder();
        StringBuilder sdontShow = new StringBuilder();
        int k = 0;

        sortRefineDataStore.sFT[sortrefinefor] = "";
        for (Integer k1 : sortRefineDataStore.FamilyTypeList[sortrefinefor]) {
            FamilyType.append(k1);
            if (k < sortRefineDataStore.FamilyTypeList[sortrefinefor].size() - 1)
                FamilyType.append("~");
            k++;
        }
        sortRefineDataStore.sFT[sortrefinefor] = FamilyType.toString();
        k = 0;

        sortRefineDataStore.sBtype[sortrefinefor] = "";
        for (Integer k1 : sortRefineDataStore.BodyTypeList[sortrefinefor]) {
            BodyType.append(k1);
            if (k < sortRefineDataStore.BodyTypeList[sortrefinefor].size() - 1)
                BodyType.append("~");
            k++;
        }
        sortRefineDataStore.sBtype[sortrefinefor] = BodyType.toString();
        k = 0;

        // Condition for dont show profile already viewed if two flags are
        // possible to be selected
        sortRefineDataStore.sDontShow[sortrefinefor] = "";
        // This "^" only marks the list as non-empty. It makes every token below get a "^" after it
        // and is then replaced by the built string. [2,4] yields "SHORTLISTED=1^VIEWED=1^", and an
        // unknown code adds just "^".
        if (sortRefineDataStore.DontShowList[sortrefinefor].size() > 0) {
            sortRefineDataStore.sDontShow[sortrefinefor] = "^";
        }
        for (int k1 : sortRefineDataStore.DontShowList[sortrefinefor]) {

            if (k1 == 2) {
                sdontShow.append("SHORTLISTED=1");
            } else if (k1 == 1) {
                sdontShow.append("CONTACTED=1");
            } else if (k1 == 3) {
                sdontShow.append("IGNORED=1");
            } else if (k1 == 4) {
                sdontShow.append("VIEWED=1");
                AppState.getInstance().ALREADYVIEWED = true;
            }

            if (!sortRefineDataStore.sDontShow[sortrefinefor].equals(""))
                sdontShow.append("^");

        }

        sortRefineDataStore.sDontShow[sortrefinefor] = sdontShow.toString();
        k = 0;

        sortRefineDataStore.sCitizen[sortrefinefor] = "";
        for (Integer k1 : sortRefineDataStore.CitizenList[sortrefinefor]) {
            Citizenship.append(k1);
            if (k < sortRefineDataStore.CitizenList[sortrefinefor].size() - 1)
                Citizenship.append("~");
            k++;
        }
        sortRefineDataStore.sCitizen[sortrefinefor] = Citizenship.toString();
        k = 0;

        sortRefineDataStore.sFV[sortrefinefor] = "";
        for (Integer k1 : sortRefineDataStore.FamilyValList[sortrefinefor]) {
            FamilyValues.append(k1);
            if (k < sortRefineDataStore.FamilyValList[sortrefinefor].size() - 1)
                FamilyValues.append("~");
            k++;
        }
        sortRefineDataStore.sFV[sortrefinefor] = FamilyValues.toString();
        k = 0;

        sortRefineDataStore.scomp[sortrefinefor] = "";
        for (Integer k1 : sortRefineDataStore.COMPLEXION[sortrefinefor]) {
            Sskin.append(k1);
            if (k < sortRefineDataStore.COMPLEXION[sortrefinefor].size() - 1)
                Sskin.append("~");
            k++;
        }
        sortRefineDataStore.scomp[sortrefinefor] = Sskin.toString();
        k = 0;

        sortRefineDataStore.sPhys[sortrefinefor] = "";
        for (int k1 : sortRefineDataStore.PhyStatusList[sortrefinefor]) {
            // For slot 3 the selection is ignored unless the status was changed or
            // initialize_to_PP is set, and "0" is sent instead.
            if (!Physical_status_changed
                    && sortrefinefor == 3 && !initialize_to_PP) {
                if (sortrefinefor == 3)
                    sortRefineDataStore.sPhys[sortrefinefor] = "";
                break;

            }
            // Stored codes are one above the sent ones, so [1,3] gives "0~2". A 0 ends the loop,
            // and entries after it are dropped.
            if (k1 > 0)
                k1 = k1 - 1;
            else if (k1 == 0)
                break;
            sortRefineDataStore.sPhys[sortrefinefor] += k1;
            if (k < sortRefineDataStore.PhyStatusList[sortrefinefor].size() - 1)
                sortRefineDataStore.sPhys[sortrefinefor] += "~";
            k++;
        }
        // An empty result is sent as "0".
        if (sortRefineDataStore.sPhys[sortrefinefor].equalsIgnoreCase("")) {
            sortRefineDataStore.sPhys[sortrefinefor] = "0";
        }
        k = 0;

        sortRefineDataStore.sResStatus[sortrefinefor] = "";
        for (Integer k1 : sortRefineDataStore.ResStatusList[sortrefinefor]) {
            sortRefineDataStore.sResStatus[sortrefinefor] += k1;
            if (k < sortRefineDataStore.ResStatusList[sortrefinefor].size() - 1)
                sortRefineDataStore.sResStatus[sortrefinefor] += "~";
            k++;
        }
        k = 0;

        sortRefineDataStore.sEmpIn[sortrefinefor] = "";
        for (Integer k1 : sortRefineDataStore.EmpInList[sortrefinefor]) {
            EmployedIn.append(k1);
            if (k < sortRefineDataStore.EmpInList[sortrefinefor].size() - 1)
                EmployedIn.append("~");
            k++;
        }
        sortRefineDataStore.sEmpIn[sortrefinefor] = EmployedIn.toString();
        k = 0;

        sortRefineDataStore.byWhom[sortrefinefor] = "";
        for (Integer k1 : sortRefineDataStore.CreatedByList[sortrefinefor]) {
            CreateBy.append(k1);
            if (k < sortRefineDataStore.CreatedByList[sortrefinefor].size() - 1)
                CreateBy.append("~");
            k++;
        }
        sortRefineDataStore.byWhom[sortrefinefor] = CreateBy.toString();

        // Single values rather than lists; the "" + turns them into text. They are set again, the
        // same way, further down.
        sortRefineDataStore.pCreated[sortrefinefor] = "" + sortRefineDataStore.Latest[sortrefinefor];
        sortRefineDataStore.sReligion[sortrefinefor] = "" + sortRefineDataStore.religionSelectedkey[sortrefinefor];

        sortRefineDataStore.pType[sortrefinefor] = "";

        // Unlike the don't-show string, the leading "^" is kept here: [1,3] gives
        // "^PHOTO_OPT=Y^POWERPACK=1^".
        if (sortRefineDataStore.PtypeList[sortrefinefor].size() > 0) {
            sortRefineDataStore.pType[sortrefinefor] = "^";
        }

        for (int k1 : sortRefineDataStore.PtypeList[sortrefinefor]) {
            if (k1 == 1) {

                sortRefineDataStore.pType[sortrefinefor] += "PHOTO_OPT=Y";
            } else if (k1 == 2) {
                sortRefineDataStore.pType[sortrefinefor] += "HOROSCOPE_OPT=Y";
            } else if (k1 == 3) {
                sortRefineDataStore.pType[sortrefinefor] += "POWERPACK=1";
            } else if (k1 == 4) {
                sortRefineDataStore.pType[sortrefinefor] += "PREMIUM=1";
            }
            if (sortRefineDataStore.pType[sortrefinefor] != null
                    && !sortRefineDataStore.pType[sortrefinefor].equals(""))
                sortRefineDataStore.pType[sortrefinefor] += "^";
        }
        k = 0;
        sortRefineDataStore.sFStatus[sortrefinefor] = "";
        for (Integer k1 : sortRefineDataStore.FamilyStatusList[sortrefinefor]) {
            sortRefineDataStore.sFStatus[sortrefinefor] += k1;
            if (k < sortRefineDataStore.FamilyStatusList[sortrefinefor].size() - 1)
                sortRefineDataStore.sFStatus[sortrefinefor] += "~";
            k++;
        }
        k = 0;

        /********************************************* E-Habbit ******************************************/

        sortRefineDataStore.EHabbit[sortrefinefor] = "";

        // HabbitsList holds three groups in one list, and each loop picks only its own codes.
        // Every value ends with "~". Here 100 maps to 0, and 1, 2, 3 and 99 pass unchanged:
        // [1,100] gives "1~0~".
        for (int k1 : sortRefineDataStore.HabbitsList[sortrefinefor]) {
            if (k1 == 1 || k1 == 2 || k1 == 3 || k1 == 99 || k1 == 100) {
                k1 = k1 == 100 ? 0 : k1;

                sortRefineDataStore.EHabbit[sortrefinefor] += k1 + "~";
            }
        }
        // When no code of this group is selected, "0~" is sent.
        if (sortRefineDataStore.EHabbit[sortrefinefor] != null
                && sortRefineDataStore.EHabbit[sortrefinefor].equals(""))
            sortRefineDataStore.EHabbit[sortrefinefor] = 0 + "~";

        /********************************************* D-Habbit ******************************************/

        sortRefineDataStore.DHabbit[sortrefinefor] = "";

        for (int k1 : sortRefineDataStore.HabbitsList[sortrefinefor]) {
            if (k1 == 4 || k1 == 5 || k1 == 6 || k1 == 199 || k1 == 200) {
                // 4 to 6 become 1 to 3, 199 becomes 99 and 200 becomes 0: [5,199] gives "2~99~".
                k1 = k1 < 200 ? (k1 == 199 ? 99 : k1 - 3) : (k1 == 200 ? 0 : k1);
                sortRefineDataStore.DHabbit[sortrefinefor] += k1 + "~";
            }
        }

        if (sortRefineDataStore.DHabbit[sortrefinefor] != null
                && sortRefineDataStore.DHabbit[sortrefinefor].equals(""))
            sortRefineDataStore.DHabbit[sortrefinefor] = 0 + "~";

        /********************************************* S-Habbit ******************************************/

        sortRefineDataStore.sHabbit[sortrefinefor] = "";

        for (int k1 : sortRefineDataStore.HabbitsList[sortrefinefor]) {
            if (k1 == 7 || k1 == 8 || k1 == 9 || k1 == 299 || k1 == 300) {
                // 7 to 9 become 1 to 3, 299 becomes 99 and 300 becomes 0: [9,300] gives "3~0~".
                k1 = k1 < 300 ? (k1 == 299 ? 99 : k1 - 6) : (k1 == 300 ? 0 : k1);
                sortRefineDataStore.sHabbit[sortrefinefor] += k1 + "~";
            }
        }

        if (sortRefineDataStore.sHabbit[sortrefinefor] != null
                && sortRefineDataStore.sHabbit[sortrefinefor].equals(""))
            sortRefineDataStore.sHabbit[sortrefinefor] = 0 + "~";

        k = 0;

        sortRefineDataStore.sMotherTongue[sortrefinefor] = "";

        for (Integer k1 : sortRefineDataStore.MOTHERTONGUE[sortrefinefor]) {
            Langlist.append(k1);
            if (k < sortRefineDataStore.MOTHERTONGUE[sortrefinefor].size() - 1)
                Langlist.append("~");
            k++;
        }
        sortRefineDataStore.sMotherTongue[sortrefinefor] = Langlist.toString();
        k = 0;

        sortRefineDataStore.sCaste[sortrefinefor] = "";
        for (Integer k1 : sortRefineDataStore.CASTELIST[sortrefinefor]) {
            all_caste.append(k1);
            if (k < sortRefineDataStore.CASTELIST[sortrefinefor].size() - 1)
                all_caste.append("~");
            k++;
        }
        sortRefineDataStore.sCaste[sortrefinefor] = all_caste.toString();
        k = 0;

        sortRefineDataStore.sReligion[sortrefinefor] = "" + sortRefineDataStore.religionSelectedkey[sortrefinefor];

        sortRefineDataStore.pCreated[sortrefinefor] = "" + sortRefineDataStore.Latest[sortrefinefor];
        sortRefineDataStore.sCountry[sortrefinefor] = "";
        for (Integer k1 : sortRefineDataStore.COUNTRYLIST[sortrefinefor]) {
            all_country.append(k1);
            if (k < sortRefineDataStore.COUNTRYLIST[sortrefinefor].size() - 1)
                all_country.append("~");
            k++;
        }
        sortRefineDataStore.sCountry[sortrefinefor] = all_country.toString();
        k = 0;

        sortRefineDataStore.sEducationId[sortrefinefor] = "";
        for (Integer k1 : sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor]) {
            all_education_Id.append(k1);
            if (k < sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor].size() - 1)
                all_education_Id.append("~");
            k++;
        }
        sortRefineDataStore.sEducationId[sortrefinefor] = all_education_Id
                .toString();
        k = 0;
        // For slot 3, a lone education id of 0 sends "0", and EDUCATIONLIST is not read.
        if (sortrefinefor == 3
                && sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor].size() == 1
                && sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor].get(0) == 0) {
            sortRefineDataStore.sEducation[sortrefinefor] = "0";
        } else {
            sortRefineDataStore.sEducation[sortrefinefor] = "";
            for (Integer k1 : sortRefineDataStore.EDUCATIONLIST[sortrefinefor]) {
                all_education.append(k1);
                if (k < sortRefineDataStore.EDUCATIONLIST[sortrefinefor].size() - 1)
                    all_education.append("~");
                k++;
            }
            sortRefineDataStore.sEducation[sortrefinefor] = all_education
                    .toString();
            k = 0;
        }

        sortRefineDataStore.sStar[sortrefinefor] = "";
        for (Integer k1 : sortRefineDataStore.STARLIST[sortrefinefor]) {
            scstar.append(k1);
            if (k < sortRefineDataStore.STARLIST[sortrefinefor].size() - 1)
                scstar.append("~");
            k++;
        }
        sortRefineDataStore.sStar[sortrefinefor] = scstar.toString();
        k = 0;
    }

}
