/*
 * Collects edited partner-preference values through setters, then onEditUpdatePP rewrites the
 * stored caret-separated KEY=value preference string. For each key with an edited value it
 * substitutes that value, and every other key keeps its old value. Several of the new values are
 * also copied into AppState fields and SearchFilters, and saved to the "RememberPassword"
 * PreferenceStore. The method then resets the sort and refine counters, derives the matching URLs
 * from the new string and replaces both SearchQueryBuilder instances. Callers set only the fields
 * they changed before calling onEditUpdatePP; fields left at their sentinel defaults do not touch
 * the existing value.
 */
package com.seldenor.editprof;

import com.seldenor.AppState;

import app.util.UiHelper;

import java.util.ArrayList;

import app.prefs.PreferenceStore;
import app.state.SearchFilters;
import app.state.SearchQueryBuilder;

public class EditUpdatePP {

    /**
     * A value of -1 means not edited: the rewrite substitutes religion and children only when the
     * value is 0 or greater.
     */
    public int ppReligion = -1, HaveChildren = -1;
    /**
     * A null or empty string means not edited. Marital status, mother tongue, caste, country,
     * education and state hold tilde-separated integer ids such as "1~4". Any piece that is not a
     * number makes onEditUpdatePP throw NumberFormatException.
     */
    public String ppCaste, ppcity, ppEatingHabbits, ppDrinkingHabbits, ppSmokingHabbits, ppEducationId,
            ppMartialStatus, ppState, ppCountry,
            ppgothra, ppdosham, ppCitizenship, ppMotherTongue;
    /**
     * Age and height bounds use 0, the int default, as not edited. Income bounds use -999 instead,
     * so that 0 can still be written, and physicalStatus uses -1.
     */
    public int ppStAge, ppEndAge, ppStHeight, ppEndHeight, ppstincome = -999, ppendincome = -999, physicalStatus = -1;
    public String ppStar;


    public void setppReligion(int rel) {
        ppReligion = rel;
    }

    public void setppCaste(String caste) {
        ppCaste = caste;
    }

    public void setppCity(String city) {
        ppcity = city;
    }

    public void setPpDrinkingHabbit(String drinkHabbit) {
        ppDrinkingHabbits = drinkHabbit;
    }

    public void setPpEatingHabbit(String eatHabbit) {
        ppEatingHabbits = eatHabbit;
    }

    public void setPpSmokingHabbit(String smokHabbit) {
        ppSmokingHabbits = smokHabbit;
    }

    /**
     * When the COUNTRYRIGHT1 key is reached, a single "0" also forces the state to "0", and a
     * single "0" or "98" forces citizenship to "0". This affects only RESIDINGSTATE and
     * CITIZENSHIP keys that come later in the string.
     */
    public void setppCountry(String country) {
        ppCountry = country;
    }

    public void setPpStar(String star) {
        ppStar = star;
    }

    public void setPpdosham(String dosham) {
        ppdosham = dosham;
    }

    /**
     * Pass -999 to leave the stored start income unchanged; any other value, 0 included, replaces
     * it.
     */
    public void setppStartIncome(int startIncome) {
        ppstincome = startIncome;
    }

    public void setppEndIncome(int endIncome) {
        ppendincome = endIncome;
    }

    public void setPpgothra(String gothra) {
        ppgothra = gothra;
    }

    public void setppEducationId(String edu) {
        ppEducationId = edu;
    }

    public void setppMartialStatus(String martialStatus) {
        ppMartialStatus = martialStatus;
    }

    public void setppPhyStatus(int phyStatus) {
        physicalStatus = phyStatus;
    }

    public void setppHaveChildren(int haveChildren) {
        HaveChildren = haveChildren;
    }

    public void setppState(String state) {
        ppState = state;
    }

    public void setPpCitizenship(String citizenship) {
        ppCitizenship = citizenship;
    }

    public void setppMotherTongue(String motherTongue){
        ppMotherTongue = motherTongue;
    }

    public void setppStAge(int stAge){
        ppStAge = stAge;
    }

    public void setppEndAge(int endAge){
        ppEndAge = endAge;
    }

    public void setppStHeight(int stHeight){
        ppStHeight = stHeight;
    }

    public void setppEndHeight(int endHeight){
        ppEndHeight = endHeight;
    }


    /**
     * Splits Member_PP_Url on '^' into segments and rebuilds it segment by segment. For example,
     * "STAGE=21^ENDAGE=30" with ppStAge=25 and ppEndAge=0 becomes "STAGE=25^ENDAGE=30".
     */
    public void onEditUpdatePP() {
        StringBuilder appendStr = new StringBuilder();
        String[] parts = null;
        String partsData = "";

        // When no preference string is held in memory, the one saved under "PPUrl" is loaded
        // first.
        if (AppState.getInstance().Member_PP_Url == null) {
            AppState.getInstance().Member_PP_Url = (String) UiHelper.buildParamAlt("RememberPassword", "PPUrl", null);
        }
        parts = AppState.getInstance().Member_PP_Url.split("\\^");

        // Rebuild the partner preference URL, replacing the values that were edited
        for (String tempParts : parts) {
            // partsData is empty before the first kept segment and "^" after it, so separators
            // appear only between segments.
            appendStr.append(partsData);
            // Only partTemp[0] and partTemp[1] are used, so any text after a second '=' in a
            // segment is dropped. A segment like "KEY=" splits to a single element, and if that
            // key is not edited it is written back as "KEY=" with no value.
            String[] partTemp = tempParts.split("=");
            // A segment made only of '=' characters splits to an empty array and is left out of
            // the result entirely.
            if (partTemp.length > 0) {
                appendStr.append(partTemp[0]);
                appendStr.append("=");

                // The age, height, marital status, religion, mother tongue, caste, country,
                // education and state branches also update AppState and save the value to the
                // preference store. Only the age and height branches also update SearchFilters.
                if (partTemp[0].equals("STAGE") && ppStAge != 0) {
                    AppState.getInstance().Member_PP_AgeFrom = ppStAge;
                    SearchFilters.ageFrom = ppStAge;
                    appendStr.append(ppStAge);
                    PreferenceStore profilePref = new PreferenceStore("RememberPassword");
                    profilePref.save("PPAgeFrom", AppState.getInstance().Member_PP_AgeFrom);
                } else if (partTemp[0].equals("PHYSICAL_STATUS") && physicalStatus >= 0) {
                    appendStr.append(physicalStatus);
                } else if (partTemp[0].equals("HaveChildren") && HaveChildren >= 0) {
                    appendStr.append(HaveChildren);
                } else if (partTemp[0].equals("STARRIGHT") && ppStar != null && !ppStar.isEmpty()) {
                    appendStr.append(ppStar);
                } else if (partTemp[0].equals("RESIDINGCITY") && ppcity != null && !ppcity.isEmpty()) {
                    appendStr.append(ppcity);
                } else if (partTemp[0].equals("STANNUALINCOME") && ppstincome != -999) {
                    appendStr.append(ppstincome);
                } else if (partTemp[0].equals("ENDANNUALINCOME") && ppendincome != -999) {
                    appendStr.append(ppendincome);
                } else if (partTemp[0].equals("MANGLIK") && ppdosham != null && !ppdosham.isEmpty()) {
                    appendStr.append(ppdosham);
                } else if (partTemp[0].equals("GOTHRARIGHT") && ppgothra != null && !ppgothra.isEmpty()) {
                    appendStr.append(ppgothra);
                } else if (partTemp[0].equals("EATINGHABITS") && ppEatingHabbits != null && !ppEatingHabbits.isEmpty()) {
                    appendStr.append(ppEatingHabbits);
                } else if (partTemp[0].equals("SMOKING") && ppSmokingHabbits != null && !ppSmokingHabbits.isEmpty()) {
                    appendStr.append(ppSmokingHabbits);
                } else if (partTemp[0].equals("DRINKING") && ppDrinkingHabbits != null && !ppDrinkingHabbits.isEmpty()) {
                    appendStr.append(ppDrinkingHabbits);
                } else if (partTemp[0].equals("ENDAGE") && ppEndAge != 0) {
                    AppState.getInstance().Member_PP_AgeTo = ppEndAge;
                    SearchFilters.ageTo = ppEndAge;
                    appendStr.append(ppEndAge);
                    PreferenceStore profilePref = new PreferenceStore("RememberPassword");
                    profilePref.save("PPAgeTo", AppState.getInstance().Member_PP_AgeTo);
                } else if (partTemp[0].equals("STHEIGHT") && ppStHeight!= 0) {
                    AppState.getInstance().Member_PP_HeightFrom  = ppStHeight;
                    SearchFilters.heightFrom = ppStHeight;
                    appendStr.append(ppStHeight);
                    PreferenceStore profilePref = new PreferenceStore("RememberPassword");
                    profilePref.save("PPHeightFrom", AppState.getInstance().Member_PP_HeightFrom);
                } else if (partTemp[0].equals("ENDHEIGHT") && ppEndHeight != 0) {
                    AppState.getInstance().Member_PP_HeightTo = ppEndHeight;
                    SearchFilters.heightTo = ppEndHeight;
                    appendStr.append(ppEndHeight);
                    PreferenceStore profilePref = new PreferenceStore("RememberPassword");
                    profilePref.save("PPHeightTo", AppState.getInstance().Member_PP_HeightTo);
                } else if (partTemp[0].equals("MARITALSTATUS") && ppMartialStatus != null && !ppMartialStatus.isEmpty()) {
                    // Marital status is stored in AppState as an int[], while mother tongue,
                    // caste, country, education and state become ArrayList<Integer>. For example,
                    // "1~3" becomes {1, 3}.
                    String[] maritalArray = ppMartialStatus.split("~");
                    int[] marital = new int[maritalArray.length];
                    for (int i = 0; i < maritalArray.length; i++) {
                        marital[i] = Integer.parseInt(maritalArray[i]);
                    }
                    AppState.getInstance().Member_PP_MaritalStatus = marital;
                    appendStr.append(ppMartialStatus);
                    PreferenceStore profilePref = new PreferenceStore("RememberPassword");
                    // The saved string is the tilde form exactly as given, not the parsed array.
                    profilePref.save("PPMaritalStattus", ppMartialStatus);
                } else if (partTemp[0].equals("RELIGION") && ppReligion >= 0) {

                    AppState.getInstance().Member_PP_Religion = ppReligion;
                    appendStr.append(AppState.getInstance().Member_PP_Religion);
                    PreferenceStore profilePref = new PreferenceStore("RememberPassword");
                    profilePref.save("PPReligion", AppState.getInstance().Member_PP_Religion);
                } else if (partTemp[0].equals("MOTHERTONGUERIGHT") && ppMotherTongue != null && !ppMotherTongue.isEmpty()) {
                    String[] motherTongueArray = ppMotherTongue.split("~");
                    ArrayList<Integer> motherTongue = new ArrayList<>();
                    for (String aMotherTongueArray : motherTongueArray) {
                        motherTongue.add(Integer.parseInt(aMotherTongueArray));
                    }
                    AppState.getInstance().Member_PP_MotherTongue = motherTongue;
                    appendStr.append(ppMotherTongue);
                    PreferenceStore profilePref = new PreferenceStore("RememberPassword");
                    profilePref.save("PPMotherTongue", ppMotherTongue);
                } else if (partTemp[0].equals("CASTERIGHT1") && ppCaste != null && !ppCaste.isEmpty()) {
                    String[] casteIdtemp = ppCaste.split("~");
                    ArrayList<Integer> casteId = new ArrayList<Integer>();
                    for (String aCasteIdtemp : casteIdtemp) {
                        casteId.add(Integer.parseInt(aCasteIdtemp));
                    }
                    AppState.getInstance().Member_PP_Caste = casteId;
                    appendStr.append(ppCaste);
                    PreferenceStore profilePref = new PreferenceStore("RememberPassword");
                    profilePref.save("PPCaste", ppCaste);
                } else if (partTemp[0].equals("COUNTRYRIGHT1") && ppCountry != null && !ppCountry.isEmpty()) {
                    String[] countryIdtemp = ppCountry.split("~");
                    ArrayList<Integer> countryId = new ArrayList<Integer>();

                    for (String aCountryIdtemp : countryIdtemp) {
                        countryId.add(Integer.parseInt(aCountryIdtemp));
                    }
                    AppState.getInstance().Member_PP_country = countryId;
                    appendStr.append(ppCountry);
                    // Example: ppCountry "0" sets both ppState and ppCitizenship to "0". "98" sets
                    // only ppCitizenship, and "0~98" changes neither because the list has two
                    // entries.
                    if (countryId.size() == 1 && (countryId.get(0) == 0)) {
                        ppState = "0";
                    }
                    if (countryId.size() == 1 && ((countryId.get(0) == 0) || (countryId.get(0) == 98))) {
                        ppCitizenship = "0";
                    }

                    PreferenceStore profilePref = new PreferenceStore("RememberPassword");
                    profilePref.save("PPCountry", ppCountry);
                } else if (partTemp[0].equals("CITIZENSHIP") && ppCitizenship != null && !ppCitizenship.isEmpty()) {
                    appendStr.append(ppCitizenship);
                } else if (partTemp[0].equals("EDUCATIONID") && ppEducationId != null && !ppEducationId.isEmpty()) {
                    String[] eduIdtemp = ppEducationId.split("~");
                    ArrayList<Integer> eduId = new ArrayList<Integer>();
                    for (String anEduIdtemp : eduIdtemp) {
                        eduId.add(Integer.parseInt(anEduIdtemp));
                    }
                    AppState.getInstance().Member_PP_education_id = eduId;
                    appendStr.append(ppEducationId);
                    PreferenceStore profilePref = new PreferenceStore("RememberPassword");
                    profilePref.save("PPEducationId", ppEducationId);
                } else if (partTemp[0].equals("RESIDINGSTATE") && ppState != null && !ppState.isEmpty()) {
                    String[] stateIdtemp = ppState.split("~");
                    ArrayList<Integer> stateId = new ArrayList<Integer>();
                    for (String aStateIdtemp : stateIdtemp) {
                        stateId.add(Integer.parseInt(aStateIdtemp));
                    }
                    AppState.getInstance().Member_PP_state = stateId;
                    appendStr.append(ppState);
                    PreferenceStore profilePref = new PreferenceStore("RememberPassword");
                    profilePref.save("PPState", ppState);
                } else if (partTemp.length >= 2 && partTemp[1] != null) {
                    appendStr.append(partTemp[1]);
                }
                partsData = "^";
            }
        }
        // Sort and refine state for matches is cleared because the preferences behind those
        // results have changed.
        AppState.getInstance().SortRefineActive[0] = false;
        AppState.getInstance().RefineChanges_Matches = 0;
        AppState.getInstance().SortChanges_Matches = 0;
        // The rebuilt string replaces the in-memory copy and is saved under "PPUrl", so a later
        // call that finds no string in memory loads this version.
        AppState.getInstance().Member_PP_Url = appendStr.toString();
        PreferenceStore profilePref = new PreferenceStore("RememberPassword");
        profilePref.save("PPUrl", AppState.getInstance().Member_PP_Url);
        // The PPSET flag defaults to "N" unless member stats exist and carry a PARTNERPREFSET
        // value.
        String appendPpset = "N";
        if(AppState.getInstance().getMemberStats()!=null && UiHelper.getMemberStat("PARTNERPREFSET")!=null) {
            appendPpset = (String) UiHelper.getMemberStat("PARTNERPREFSET");
        }
        // The matching URL is built from the new preference string, the fixed "^PPMETER=1^PPSET="
        // text and the PPSET flag. The new-matches URL is the preference string alone.
        AppState.getInstance().Member_PP_Matching_Url = UiHelper.appendThreeStrings(new StringBuilder(), AppState.getInstance().Member_PP_Url, "^PPMETER=1^PPSET=", appendPpset);
        AppState.getInstance().Member_PP_NewMatching_Url = AppState.getInstance().Member_PP_Url;
        // Both builders are created and built only after both URLs above have been updated, which
        // replaces any earlier builder objects.
        AppState.getInstance().forMatches = new SearchQueryBuilder("Matches");
        AppState.getInstance().forNewMatches = new SearchQueryBuilder("NewMatches");
        AppState.getInstance().forMatches.buildQuery();
        AppState.getInstance().forNewMatches.buildQuery();
        AppState.getInstance().PpMeterChanges = 1;
    }

}
