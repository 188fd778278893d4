/*
 * Keeps, per result list, the whole state of that list's sort and refine screens as parallel
 * arrays indexed by slot: picked ids, checkbox choices, display texts, numeric ranges and
 * visibility flags. Field initializers size every array first, then the constructor runs
 * resetSortRefineValue, so a new store already holds the reset values rather than Java defaults.
 * resetParticularSortRefineValue clears one list's choices and leaves the other slots alone.
 * Fields are public and read and written directly by the screens; only getInstance is
 * synchronized.
 */
package com.seldenor.search;

import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;

import java.util.ArrayList;
import java.util.List;

/**
 * The sort and refine choices of the result lists, one slot per list (sortrefinefor 0-4; 3 is
 * the search form's). Every array holds one value per slot. Lists start null (the screens create
 * and fill them from the partner preference), texts start empty, REFINECHANGES " " (no change).
 * One instance for the app (getInstance).
 */
public class SortRefineDataStore {

    /**
     * Every per-slot array is sized by this, so a slot index must lie in 0..4; any other index
     * throws ArrayIndexOutOfBoundsException on the first field touched.
     */
    public static final int SLOTS = 5;

    /**
     * Created lazily by getInstance on first use.
     */
    private static SortRefineDataStore instance;

    /**
     * Synchronized so two threads calling this at once cannot each build a store; reads and writes
     * of the fields themselves are not guarded.
     */
    public static synchronized SortRefineDataStore getInstance() {
        if (instance == null) {
            instance = new SortRefineDataStore();
        }
        return instance;
    }

    /**
     * Each ArrayList array is built by newListArray with five null entries; reset keeps them null
     * until a screen puts a list in a slot.
     */
    public ArrayList<Integer>[] BodyTypeList = newListArray();
    public String[] byWhom = new String[SLOTS];
    public ArrayList<Integer>[] CASTELIST = newListArray();
    public boolean[] checkForCountry = new boolean[SLOTS];
    public ArrayList<Integer>[] CitizenList = newListArray();
    public ArrayList<Integer>[] CITYLIST = newListArray();
    public ArrayList<Integer>[] COMPLEXION = newListArray();
    /**
     * A single String, not per slot; neither reset method touches it, so it keeps its value across
     * resets. The same holds for ignored, shortlisted and viewed.
     */
    public String contacted = "";
    public ArrayList<Integer>[] COUNTRYLIST = newListArray();
    public ArrayList<Integer>[] CreatedByList = newListArray();
    public ArrayList<Integer>[] CreatedOnList = newListArray();
    public String[] DHabbit = new String[SLOTS];
    public String[] displayannualIncome = new String[SLOTS];
    public String[] displayBodyType = new String[SLOTS];
    public String[] displayCaste = new String[SLOTS];
    public String[] displayCitizen = new String[SLOTS];
    public String[] displayCity = new String[SLOTS];
    public String[] displayCountry = new String[SLOTS];
    public String[] displayDontShowtatus = new String[SLOTS];
    public String[] displayDosham = new String[SLOTS];
    public String[] displayEducation = new String[SLOTS];
    public String[] displayEmployedIn = new String[SLOTS];
    public String[] displayEndIncome = new String[SLOTS];
    public String[] displayFamilyType = new String[SLOTS];
    public String[] displayFamilyValue = new String[SLOTS];
    public String[] displayFStatus = new String[SLOTS];
    public String[] displayGothra = new String[SLOTS];
    public String[] displayHaveChildren = new String[SLOTS];
    public String[] displayHobb = new String[SLOTS];
    public String[] displayMaritalStatus = new String[SLOTS];
    public String[] displayMotherTongue = new String[SLOTS];
    public String[] displayOccupation = new String[SLOTS];
    public String[] displayProfileCreatedBy = new String[SLOTS];
    public String[] displayProfileType = new String[SLOTS];
    public String[] displayReligion = new String[SLOTS];
    public String[] displayResidentStatus = new String[SLOTS];
    public String[] displaysortby = new String[SLOTS];
    public String[] displaySpecialCase = new String[SLOTS];
    public String[] displayStar = new String[SLOTS];
    public String[] displayStartIncome = new String[SLOTS];
    public String[] displayState = new String[SLOTS];
    public String[] displaySubcaste = new String[SLOTS];
    public String[] displaySuddhaJadhagam = new String[SLOTS];
    public String[] displsyComplexion = new String[SLOTS];
    public ArrayList<Integer>[] DontShowList = newListArray();
    public ArrayList<Integer>[] EDUCATION_IDLIST = newListArray();
    public ArrayList<Integer>[] EDUCATIONLIST = newListArray();
    public String[] EHabbit = new String[SLOTS];
    public ArrayList<Integer>[] EmpInList = newListArray();
    /**
     * Range ends and their start partners (startage, startHeight, startAnnualIncome) all go back
     * to 0 on reset, so a reset slot reads as 0 to 0 for each range.
     */
    public int[] endage = new int[SLOTS];
    public int[] endAnnualIncome = new int[SLOTS];
    public int[] endheight = new int[SLOTS];
    public int[] facatingChanges = new int[SLOTS];
    public ArrayList<Integer>[] FamilyStatusList = newListArray();
    public ArrayList<Integer>[] FamilyTypeList = newListArray();
    public ArrayList<Integer>[] FamilyValList = newListArray();
    public ArrayList<Integer>[] GOTHRALIST = newListArray();
    public boolean[] gothravisibility = new boolean[SLOTS];
    public ArrayList<Integer>[] HabbitsList = newListArray();
    public ArrayList<Integer>[] HAVECHILDREN = newListArray();
    public String ignored = "";
    public boolean[] isFromIndiad = new boolean[SLOTS];
    public int[] Latest = new int[SLOTS];
    public ArrayList<Integer>[] MANGALIK = newListArray();
    public ArrayList<Integer>[] MARITALSTATUS = newListArray();
    public ArrayList<Integer>[] MOTHERTONGUE = newListArray();
    public ArrayList<Integer>[] OCCUPATIONLIST = newListArray();
    /**
     * Unlike the id lists, this one and ReligionArraylist, SortbyList, SelectedDosham,
     * SelectedHaveChildren and SelectedSuddhaJadhagam hold ArrayClass items, while the Select
     * lists hold ChkBoxArrayClass items; a slot must be filled with the matching element type.
     */
    public ArrayList<ArrayClass>[] Pcreatearray = newListArray();
    public String[] pCreated = new String[SLOTS];
    public ArrayList<Integer>[] PhyStatusList = newListArray();
    public String[] pType = new String[SLOTS];
    public ArrayList<Integer>[] PtypeList = newListArray();
    /**
     * Shared by all slots rather than indexed, and cleared only by the full reset, never by
     * resetParticularSortRefineValue.
     */
    public List<ChkBoxArrayClass> ReceiveCommonResult;
    /**
     * Reset writes a single space here, not an empty string, so an isEmpty test on a reset slot
     * returns false.
     */
    public String[] REFINECHANGES = new String[SLOTS];
    public ArrayList<ArrayClass>[] ReligionArraylist = newListArray();
    public int[] religionSelectedkey = new int[SLOTS];
    public ArrayList<Integer>[] ResStatusList = newListArray();
    public String[] sBtype = new String[SLOTS];
    public String[] sCaste = new String[SLOTS];
    public String[] sCitizen = new String[SLOTS];
    public String[] scomp = new String[SLOTS];
    public String[] sCountry = new String[SLOTS];
    public String[] sDontShow = new String[SLOTS];
    public String[] sDosham = new String[SLOTS];
    public String[] sEducation = new String[SLOTS];
    public String[] sEducationId = new String[SLOTS];
    public ArrayList<ChkBoxArrayClass>[] SelectBodyType = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectCitizenList = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectComplesion = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectCreatedByList = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectCreatedOnList = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectDontShowList = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectedCasteList = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectedCity = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectedCountry = newListArray();
    public ArrayList<ArrayClass>[] SelectedDosham = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectedEducation = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectedGothralist = newListArray();
    public ArrayList<ArrayClass>[] SelectedHaveChildren = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectedMaritalStatus = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectedMothertongue = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectedOccupation = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectedStar = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectedState = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectedSubcasteArraylist = newListArray();
    public ArrayList<ArrayClass>[] SelectedSuddhaJadhagam = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectEmpInList = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectFamilyStatus = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectFamilyType = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectFamilyVal = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectHobbies = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectPhyStatusList = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectPtypeList = newListArray();
    public ArrayList<ChkBoxArrayClass>[] SelectResStatusList = newListArray();
    public String[] sEmpIn = new String[SLOTS];
    public String[] sFStatus = new String[SLOTS];
    public String[] sFT = new String[SLOTS];
    public String[] sFV = new String[SLOTS];
    public String[] sGothra = new String[SLOTS];
    public String[] sHabbit = new String[SLOTS];
    public String[] sHavechildren = new String[SLOTS];
    public String shortlisted = "";
    public String[] sMaritalStatus = new String[SLOTS];
    public String[] sMotherTongue = new String[SLOTS];
    public int[] sortbydefaultval = new int[SLOTS];
    public ArrayList<ArrayClass>[] SortbyList = newListArray();
    public int[] sortbySelectedkey = new int[SLOTS];
    public String[] sPhys = new String[SLOTS];
    public String[] sReligion = new String[SLOTS];
    public String[] sResidingState = new String[SLOTS];
    public String[] sResStatus = new String[SLOTS];
    public String[] sStar = new String[SLOTS];
    public String[] sSuddhaJadhagam = new String[SLOTS];
    public ArrayList<Integer>[] STARLIST = newListArray();
    public int[] startage = new int[SLOTS];
    public int[] startAnnualIncome = new int[SLOTS];
    public int[] startHeight = new int[SLOTS];
    public boolean[] statecityvisible = new boolean[SLOTS];
    public ArrayList<Integer>[] STATELIST = newListArray();
    public ArrayList<Integer>[] SUBCASTEARRAYLIST = newListArray();
    public boolean[] subcastevisibility = new boolean[SLOTS];
    public String viewed = "";

    /**
     * Public, so new SortRefineDataStore() builds a store separate from the one getInstance hands
     * out; both start in the reset state.
     */
    public SortRefineDataStore() {
        // Safe to call here because field initializers run before the constructor body, so every
        // array already exists with SLOTS entries.
        resetSortRefineValue();
    }

    /** Every slot back to its first state. */
    public void resetSortRefineValue() {
        // Clears slots 0 through 4 in order, then the shared ReceiveCommonResult below; contacted,
        // ignored, shortlisted and viewed are left as they are.
        for (int slot = 0; slot < SLOTS; slot++) {
            resetParticularSortRefineValue(slot);
        }
        ReceiveCommonResult = null;
    }

    /** One slot back to its first state. */
    public void resetParticularSortRefineValue(int slot) {
        // Writes every per-slot field for this one slot: lists and choice lists to null, texts to
        // "", numbers to 0, flags to false, and REFINECHANGES to " ". For example, reset(2) clears
        // list 2 and leaves slots 0, 1, 3 and 4 unchanged. A new per-slot field must be added here
        // too, or its entry keeps the Java default (null for a String) instead of "".
        BodyTypeList[slot] = null;
        byWhom[slot] = "";
        CASTELIST[slot] = null;
        checkForCountry[slot] = false;
        CitizenList[slot] = null;
        CITYLIST[slot] = null;
        COMPLEXION[slot] = null;
        COUNTRYLIST[slot] = null;
        CreatedByList[slot] = null;
        CreatedOnList[slot] = null;
        DHabbit[slot] = "";
        displayannualIncome[slot] = "";
        displayBodyType[slot] = "";
        displayCaste[slot] = "";
        displayCitizen[slot] = "";
        displayCity[slot] = "";
        displayCountry[slot] = "";
        displayDontShowtatus[slot] = "";
        displayDosham[slot] = "";
        displayEducation[slot] = "";
        displayEmployedIn[slot] = "";
        displayEndIncome[slot] = "";
        displayFamilyType[slot] = "";
        displayFamilyValue[slot] = "";
        displayFStatus[slot] = "";
        displayGothra[slot] = "";
        displayHaveChildren[slot] = "";
        displayHobb[slot] = "";
        displayMaritalStatus[slot] = "";
        displayMotherTongue[slot] = "";
        displayOccupation[slot] = "";
        displayProfileCreatedBy[slot] = "";
        displayProfileType[slot] = "";
        displayReligion[slot] = "";
        displayResidentStatus[slot] = "";
        displaysortby[slot] = "";
        displaySpecialCase[slot] = "";
        displayStar[slot] = "";
        displayStartIncome[slot] = "";
        displayState[slot] = "";
        displaySubcaste[slot] = "";
        displaySuddhaJadhagam[slot] = "";
        displsyComplexion[slot] = "";
        DontShowList[slot] = null;
        EDUCATION_IDLIST[slot] = null;
        EDUCATIONLIST[slot] = null;
        EHabbit[slot] = "";
        EmpInList[slot] = null;
        // The age, height and income ends are reset together with their start values further down,
        // keeping each pair consistent.
        endage[slot] = 0;
        endAnnualIncome[slot] = 0;
        endheight[slot] = 0;
        facatingChanges[slot] = 0;
        FamilyStatusList[slot] = null;
        FamilyTypeList[slot] = null;
        FamilyValList[slot] = null;
        GOTHRALIST[slot] = null;
        gothravisibility[slot] = false;
        HabbitsList[slot] = null;
        HAVECHILDREN[slot] = null;
        isFromIndiad[slot] = false;
        Latest[slot] = 0;
        MANGALIK[slot] = null;
        MARITALSTATUS[slot] = null;
        MOTHERTONGUE[slot] = null;
        OCCUPATIONLIST[slot] = null;
        Pcreatearray[slot] = null;
        pCreated[slot] = "";
        PhyStatusList[slot] = null;
        pType[slot] = "";
        PtypeList[slot] = null;
        // The single space, not "", is the reset value for this one text array.
        REFINECHANGES[slot] = " ";
        ReligionArraylist[slot] = null;
        religionSelectedkey[slot] = 0;
        ResStatusList[slot] = null;
        sBtype[slot] = "";
        sCaste[slot] = "";
        sCitizen[slot] = "";
        scomp[slot] = "";
        sCountry[slot] = "";
        sDontShow[slot] = "";
        sDosham[slot] = "";
        sEducation[slot] = "";
        sEducationId[slot] = "";
        SelectBodyType[slot] = null;
        SelectCitizenList[slot] = null;
        SelectComplesion[slot] = null;
        SelectCreatedByList[slot] = null;
        SelectCreatedOnList[slot] = null;
        SelectDontShowList[slot] = null;
        SelectedCasteList[slot] = null;
        SelectedCity[slot] = null;
        SelectedCountry[slot] = null;
        SelectedDosham[slot] = null;
        SelectedEducation[slot] = null;
        SelectedGothralist[slot] = null;
        SelectedHaveChildren[slot] = null;
        SelectedMaritalStatus[slot] = null;
        SelectedMothertongue[slot] = null;
        SelectedOccupation[slot] = null;
        SelectedStar[slot] = null;
        SelectedState[slot] = null;
        SelectedSubcasteArraylist[slot] = null;
        SelectedSuddhaJadhagam[slot] = null;
        SelectEmpInList[slot] = null;
        SelectFamilyStatus[slot] = null;
        SelectFamilyType[slot] = null;
        SelectFamilyVal[slot] = null;
        SelectHobbies[slot] = null;
        SelectPhyStatusList[slot] = null;
        SelectPtypeList[slot] = null;
        SelectResStatusList[slot] = null;
        sEmpIn[slot] = "";
        sFStatus[slot] = "";
        sFT[slot] = "";
        sFV[slot] = "";
        sGothra[slot] = "";
        sHabbit[slot] = "";
        sHavechildren[slot] = "";
        sMaritalStatus[slot] = "";
        sMotherTongue[slot] = "";
        sortbydefaultval[slot] = 0;
        SortbyList[slot] = null;
        sortbySelectedkey[slot] = 0;
        sPhys[slot] = "";
        sReligion[slot] = "";
        sResidingState[slot] = "";
        sResStatus[slot] = "";
        sStar[slot] = "";
        sSuddhaJadhagam[slot] = "";
        STARLIST[slot] = null;
        startage[slot] = 0;
        startAnnualIncome[slot] = 0;
        startHeight[slot] = 0;
        statecityvisible[slot] = false;
        STATELIST[slot] = null;
        SUBCASTEARRAYLIST[slot] = null;
        subcastevisibility[slot] = false;
    }

    /**
     * Java forbids creating a generic array directly, so a raw ArrayList array is built and cast.
     * T is inferred from each field's declared type, so one helper serves the Integer, ArrayClass
     * and ChkBoxArrayClass arrays, and every entry starts null.
     */
    @SuppressWarnings("unchecked")
    private static <T> ArrayList<T>[] newListArray() {
        return (ArrayList<T>[]) new ArrayList[SLOTS];
    }
}
