package com.seldenor.search;

import android.view.View;
import android.widget.CompoundButton;

import com.seldenor.AppState;
import com.seldenor.home.BaseActivity;

import app.api.ResponseListener;
import app.params.ApiUrlBuilder;

public class RefineNewActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        RefineAnnualFragment.MultiSearchSpinnerInterface,  ResponseListener, SearchSelectList.SearchListInterface {

    /**
     * Static, so every instance reads and writes the same store.
     */
    public static SortRefineDataStore sortRefineDataStore;

    public int sortrefinefor;

/**
 * Builds the refine-search URL for the slot sortrefinefor, which indexes every per-slot array in
 * the store. It also writes state, gothra and marital status back into the shared store.
 */
private String makeSearchFacting(String sreligion) {
    constructUrlForFetchRefineSearchData();
    String subcasterighturlinform, gothraareturlinform, FamilyIncome, sCitizenUrl, sresponse, sSuddhaDhanam;

    sortRefineDataStore.sResidingState[sortrefinefor] = genStateUrl();
    sortRefineDataStore.sGothra[sortrefinefor] = genPPUrl(7);
    sortRefineDataStore.sMaritalStatus[sortrefinefor] = genPPUrl(8);

    if (sortRefineDataStore.subcastevisibility[sortrefinefor]) {
        subcasterighturlinform = "^SUBCASTERIGHT=" + genPPUrl(6);
    } else {
        subcasterighturlinform = "";
    }

    // the end of the income range is sent only when a real start value is selected
    if (sortRefineDataStore.isFromIndiad[sortrefinefor]) {
        FamilyIncome = "";
        // The start values 0, 1 and 29 send only the start. For example, a start of 5 sends
        // "^STANNUALINCOME=5^ENDANNUALINCOME=" followed by the stored end value.
        if (sortRefineDataStore.startAnnualIncome[sortrefinefor] == 0 || sortRefineDataStore.startAnnualIncome[sortrefinefor] == 1 || sortRefineDataStore.startAnnualIncome[sortrefinefor] == 29) {
            FamilyIncome = FamilyIncome + "^STANNUALINCOME=" + sortRefineDataStore.startAnnualIncome[sortrefinefor];
        } else {
            FamilyIncome = FamilyIncome + "^STANNUALINCOME=" + sortRefineDataStore.startAnnualIncome[sortrefinefor];
            FamilyIncome = FamilyIncome + "^ENDANNUALINCOME=" + sortRefineDataStore.endAnnualIncome[sortrefinefor];
        }
    } else {
        FamilyIncome = "";
        // Same rule as above, except that 16 takes the place of 29.
        if (sortRefineDataStore.startAnnualIncome[sortrefinefor] == 0 || sortRefineDataStore.startAnnualIncome[sortrefinefor] == 1 || sortRefineDataStore.startAnnualIncome[sortrefinefor] == 16) {
            FamilyIncome = FamilyIncome + "^STANNUALINCOME=" + sortRefineDataStore.startAnnualIncome[sortrefinefor];
        } else {
            FamilyIncome = FamilyIncome + "^STANNUALINCOME=" + sortRefineDataStore.startAnnualIncome[sortrefinefor];
            FamilyIncome = FamilyIncome + "^ENDANNUALINCOME=" + sortRefineDataStore.endAnnualIncome[sortrefinefor];
        }
    }

    if (sortRefineDataStore.gothravisibility[sortrefinefor]) {
        gothraareturlinform = "^GOTHRARIGHT=" + genPPUrl(7);
    } else {
        gothraareturlinform = "";
    }

    // The && binds tighter than ||, so citizenship is dropped for slot 0 only when
    // yetobeviewednotify is set, and for slot 1 only when isMailerPushForSTYPE is set.
    if (AppState.getInstance().yetobeviewednotify && sortrefinefor == 0
            || AppState.getInstance().isMailerPushForSTYPE && sortrefinefor == 1) {
        sCitizenUrl = "";
    } else {
        sCitizenUrl = "^CITIZENSHIP=" + sortRefineDataStore.sCitizen[sortrefinefor];
    }

    // Slot 1 always gets the STYPE value, whatever the membership; the paid-response flag applies
    // only to slot 0.
    if (sortrefinefor == 1) {
        sresponse = "^STYPE=TMW";
    } else if (sortrefinefor == 0 && AppState.getInstance().PremiumMember == 1) {
        sresponse = "^PAIDRESPONSE=1";
    } else {
        sresponse = "";
    }

    // This value and the three habit values must be non-null, or these checks throw.
    if (!(sortRefineDataStore.sSuddhaJadhagam[sortrefinefor].isEmpty())) {
        sSuddhaDhanam = "^SUDDHAJADHAGAM=" + sortRefineDataStore.sSuddhaJadhagam[sortrefinefor];
    } else {
        sSuddhaDhanam = "";
    }

    // drop the trailing separator of each habit value
    if (!(sortRefineDataStore.sHabbit[sortrefinefor].equalsIgnoreCase(""))) {
        // This trims the stored value in place rather than a local copy, so every call removes one
        // more trailing character; the stored value must be rebuilt before this method runs again.
        sortRefineDataStore.sHabbit[sortrefinefor] = sortRefineDataStore.sHabbit[sortrefinefor].substring(0, sortRefineDataStore.sHabbit[sortrefinefor].length() - 1);
    }

    if (!(sortRefineDataStore.EHabbit[sortrefinefor].equalsIgnoreCase(""))) {
        sortRefineDataStore.EHabbit[sortrefinefor] = sortRefineDataStore.EHabbit[sortrefinefor].substring(0, sortRefineDataStore.EHabbit[sortrefinefor].length() - 1);
    }

    if (!(sortRefineDataStore.DHabbit[sortrefinefor].equalsIgnoreCase(""))) {
        sortRefineDataStore.DHabbit[sortrefinefor] = sortRefineDataStore.DHabbit[sortrefinefor].substring(0, sortRefineDataStore.DHabbit[sortrefinefor].length() - 1);
    }

    final ApiUrlBuilder refineSearchUrlBuilder = new ApiUrlBuilder();
    // The backend reads these values by position, so the order must not change. The contacted,
    // viewed, shortlisted and ignored values are not indexed by slot, so both slots share them.
    String[] urlParams = new String[]{String.valueOf(RefineNewActivity.sortRefineDataStore.startHeight[sortrefinefor]),
            sortRefineDataStore.sCountry[sortrefinefor],
            sortRefineDataStore.contacted,
            sortRefineDataStore.viewed,
            sortRefineDataStore.shortlisted,
            sortRefineDataStore.sMotherTongue[sortrefinefor],
            sortRefineDataStore.sCaste[sortrefinefor],
            String.valueOf(sortRefineDataStore.startage[sortrefinefor]),
            sortRefineDataStore.sResidingState[sortrefinefor],
            sortRefineDataStore.sReligion[sortrefinefor],
            String.valueOf(sortRefineDataStore.endheight[sortrefinefor]),
            sortRefineDataStore.ignored,
            sortRefineDataStore.sMaritalStatus[sortrefinefor],
            sortRefineDataStore.sEducation[sortrefinefor],
            sortRefineDataStore.sEducationId[sortrefinefor],
            String.valueOf(sortRefineDataStore.endage[sortrefinefor]),
            gothraareturlinform,
            sreligion,
            sortRefineDataStore.pCreated[sortrefinefor],
            sortRefineDataStore.pType[sortrefinefor],
            sortRefineDataStore.byWhom[sortrefinefor],
            sortRefineDataStore.sEmpIn[sortrefinefor],
            sortRefineDataStore.sResStatus[sortrefinefor],
            sortRefineDataStore.sHabbit[sortrefinefor],
            sCitizenUrl,
            sortRefineDataStore.sPhys[sortrefinefor],
            sortRefineDataStore.scomp[sortrefinefor],
            sortRefineDataStore.sFV[sortrefinefor],
            sortRefineDataStore.sFT[sortrefinefor],
            sSuddhaDhanam,
            sortRefineDataStore.sDosham[sortrefinefor],
            sortRefineDataStore.EHabbit[sortrefinefor],
            sortRefineDataStore.DHabbit[sortrefinefor],
            sortRefineDataStore.sFStatus[sortrefinefor],
            sortRefineDataStore.sDontShow[sortrefinefor],
            genPPUrl(4),
            sortRefineDataStore.sHavechildren[sortrefinefor],
            sortRefineDataStore.sStar[sortrefinefor],
            sortRefineDataStore.sBtype[sortrefinefor],
            subcasterighturlinform,
            FamilyIncome,
            genPPUrl(3),
            sresponse,
            String.valueOf(sortrefinefor),
            "^REFINESEARCH=Y"};

    return refineSearchUrlBuilder.buildUrl(1329, urlParams);
}
}
