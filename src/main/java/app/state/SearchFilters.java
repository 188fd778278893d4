/*
 * Holds the app-wide search and refine state as mutable static fields: range bounds, chosen id
 * lists, checkbox option lists, display labels and texts, and many checked or changed flags that
 * the search screens and SearchQueryBuilder read directly. resetSearch clears the main selections
 * and resetDefaults restores the one-element default id lists, labels and Any texts. Both clear a
 * list in place where they keep the field, so anyone holding the same list sees it empty, and
 * clear then null the lists they drop, so readers must null-check those. No field is volatile or
 * synchronized; the two resets are plain sequences of writes.
 */
package app.state;

import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.model.SavedSearchResponse;

public class SearchFilters {
    /**
     * An unset label is a single space, not an empty string, and resetDefaults restores that same
     * space.
     */
    public static String ageLabel = " ";
    public static String heightLabel = " ";
    public static String weightLabel = " ";
    public static String incomeLabel = " ";
    public static String starLabel = " ";
    /**
     * Holds "" at start, " " after resetSearch and "Any" after resetDefaults, so whichever reset
     * ran last decides the text; drinkingValue follows the same pattern.
     */
    public static String eatingValue = "";
    public static String heightText = " ";
    public static String ageText = " ";
    public static String weightText = " ";
    public static String educationText = "";
    /**
     * Holds "" at start and " " after resetSearch, and after resetDefaults it holds the combined
     * eating, drinking and smoking summary text rather than just Any.
     */
    public static String smokingValue = "";
    /**
     * Set to null by resetSearch.
     */
    public static ArrayClass selectedProfile;
    public static String drinkingValue = "";
    public static String summaryText = "";
    public static String reportedLabel = "";
    public static String educationValue = "";
    public static String occupationValue = "";
    public static String religionValue = "";
    public static String casteValue = "";
    public static String motherTongueValue = "";
    public static String salaryValue = " ";
    public static String statusText = " ";
    public static String incomeValue = " ";
    public static String starValue = " ";
    /**
     * Starts as Any, and resetDefaults puts Any back.
     */
    public static String maritalValueText = "Any";
    public static String locationText = "";
    public static String religionText = "";
    public static String casteText = "";
    public static String motherTongueText = "";
    public static String occupationText = "";
    public static String countryText = "";
    public static String stateText = "";
    public static String cityText = "";
    public static int resultCount;
    public static String sortField = "";
    public static String sortOrder = "";
    public static int pageSize;
    public static int pageCount;
    public static String searchQuery;
    /**
     * Range bounds are plain ints that neither reset method touches, so they keep their last
     * values across a reset.
     */
    public static int ageFrom;
    public static int ageTo;
    public static int heightFrom;
    public static int heightTo;
    public static int incomeFrom;
    /**
     * These id lists start null; resetSearch creates or clears maritalIds, eatingIds,
     * cityIdsFiltered, drinkingIds, religionIds, casteIds, motherTongueIds and countryIds, so
     * after it those eight are non-null and empty, while stateIds is set to null.
     */
    public static ArrayList<Integer> maritalIds;
    public static ArrayList<Integer> eatingIds;
    public static ArrayList<Integer> cityIdsFiltered;
    public static ArrayList<Integer> drinkingIds;
    public static ArrayList<Integer> religionIds;
    public static ArrayList<Integer> casteIds;
    public static ArrayList<Integer> motherTongueIds;
    public static ArrayList<Integer> occupationIds;
    public static ArrayList<Integer> countryIds;
    public static ArrayList<Integer> stateIds;
    public static ArrayList<Integer> cityIds;
    public static ArrayList<Integer> educationIds;
    public static ArrayList<Integer> employmentIds;
    public static ArrayList<Integer> starIds;
    /**
     * Both set back to 0 by resetDefaults.
     */
    public static int minIncome;
    public static int maxIncome;
    public static boolean showOnline;
    public static boolean showVerified;
    public static boolean showPhotoOnly;
    public static boolean showAdvanced;
    public static boolean searchActive;
    public static boolean heightChecked;
    public static boolean weightChecked;
    public static boolean ageChecked;
    public static boolean statusChecked;
    public static boolean manglikChecked;
    public static boolean photoChecked;
    public static boolean searchDirty;
    /**
     * Not assigned by either reset, so it keeps the last saved-search criteria, or null if none
     * was stored.
     */
    public static SavedSearchResponse.SearchCriteria searchOption;
    public static String keywordText = "";
    public static int pageIndex;
    /**
     * Insertion-ordered map from an int key to an insertion-ordered string map; iteration follows
     * the order in which entries were put.
     */
    public static LinkedHashMap<Integer, LinkedHashMap<String, String>> searchLabels;
    /**
     * Set to null by resetDefaults without being cleared first.
     */
    public static List<ChkBoxArrayClass> religionOptions;
    /**
     * Null until resetDefaults, which leaves each of these lists with exactly one element: -1 for
     * age, height and status, and 0 for star, marital and income.
     */
    public static ArrayList<Integer> ageDefaultIds;
    public static ArrayList<Integer> heightDefaultIds;
    public static ArrayList<Integer> statusDefaultIds;
    public static ArrayList<Integer> starDefaultIds;
    public static ArrayList<Integer> maritalDefaultIds;
    public static ArrayList<Integer> incomeDefaultIds;
    public static ArrayList<ChkBoxArrayClass> educationOptions;
    public static ArrayList<ChkBoxArrayClass> occupationOptions;
    public static ArrayList<ChkBoxArrayClass> countryOptions;
    public static ArrayList<ChkBoxArrayClass> employmentOptions;
    public static ArrayList<ChkBoxArrayClass> stateOptions;
    public static ArrayList<ChkBoxArrayClass> cityOptions;
    public static ArrayList<ChkBoxArrayClass> religionFilters;
    public static ArrayList<ChkBoxArrayClass> castFilters;
    public static ArrayList<ChkBoxArrayClass> motherTongueFilters;
    public static ArrayList<Integer> statusIds;
    public static ArrayList<ChkBoxArrayClass> eatingFilters;
    public static ArrayList<ChkBoxArrayClass> drinkingFilters;
    public static ArrayList<ChkBoxArrayClass> smokingFilters;
    public static ArrayList<ChkBoxArrayClass> incomeFilters;
    public static ArrayList<ChkBoxArrayClass> maritalFilters;
    /**
     * resetDefaults sets statusChanged and the salary, education, marital, star, income, smoking,
     * drinking, eating, caste and religion checked flags to false; maritalValue,
     * employmentChecked, dietChecked and locationChecked are left as they are by both resets.
     */
    public static boolean statusChanged;
    public static boolean salaryChecked;
    public static boolean maritalValue;
    public static boolean educationChecked;
    public static boolean maritalChecked;
    public static boolean employmentChecked;
    public static boolean starChecked;
    public static boolean incomeChecked;
    public static boolean smokingChecked;
    public static boolean drinkingChecked;
    public static boolean eatingChecked;
    public static boolean casteChecked;
    public static boolean religionChecked;
    public static boolean dietChecked;
    public static boolean locationChecked;
    /**
     * These three changed flags are set false by resetDefaults.
     */
    public static boolean weightChanged;
    public static boolean heightChanged;
    public static boolean ageChanged;
    /**
     * Cleared and then set to null by resetSearch.
     */
    public static ArrayList<ArrayClass> selectedArrays;
    /**
     * Unlike the fields above, the fields from here on are not written by either reset method, so
     * their values outlast a reset.
     */
    public static int age;
    public static ArrayList<Integer> ageIds;
    public static ArrayList<ChkBoxArrayClass> ancestralList;
    public static boolean ancestralStateRefine;
    public static ArrayList<ChkBoxArrayClass> casteList;
    public static String casteParam;
    public static int childrenSelection;
    public static ArrayList<ChkBoxArrayClass> cityList;
    public static boolean cityRefine;
    public static boolean contactOption;
    public static ArrayList<ChkBoxArrayClass> countryFilters;
    public static ArrayList<ChkBoxArrayClass> countryList;
    public static String countryParam;
    public static ArrayList<Integer> defaultCasteIds;
    public static ArrayList<ChkBoxArrayClass> educationList;
    public static String educationParam;
    public static int endAge;
    public static int endHeight;
    public static int endIncome;
    public static int filterType;
    public static String gender;
    public static ArrayList<ChkBoxArrayClass> gothraList;
    public static boolean gothraRefine;
    public static String gothraText;
    /**
     * Same nested insertion-ordered map type as searchLabels.
     */
    public static LinkedHashMap<Integer, LinkedHashMap<String, String>> groupHash;
    public static int haveChildren;
    public static ArrayList<Integer> heightIds;
    public static boolean hideContactedChecked;
    public static boolean hideIgnoredChecked;
    public static boolean hideShortlistedChecked;
    public static boolean hideViewedChecked;
    public static boolean horoscopeOnlyChecked;
    public static boolean horoscopeOption;
    public static boolean ignoredOption;
    public static String incomeDefaultText = "";
    public static boolean indianIncome;
    public static boolean isStateCountrySelected;
    public static int manglik;
    public static ArrayList<ChkBoxArrayClass> manglikList;
    public static int manglikSelection;
    /**
     * Several separately named marital-status flag sets follow; each is its own field, so writing
     * one does not update the others.
     */
    public static boolean mariStat0Checked;
    public static boolean maritalStatus0Checked;
    public static boolean maritalStatus1Checked;
    public static boolean maritalStatus2Checked;
    public static boolean maritalStatus3Checked;
    public static boolean maritalStatus4Checked;
    public static boolean maritalStatusChecked0;
    public static boolean maritalStatusChecked1;
    public static boolean maritalStatusChecked2;
    public static boolean maritalStatusChecked3;
    public static boolean maritalStatusChecked4;
    public static String maritalStatusText;
    public static ArrayList<ChkBoxArrayClass> motherTongueList;
    public static String motherTongueParam;
    public static boolean neverMarriedChecked;
    public static ArrayList<ChkBoxArrayClass> occupationFilters;
    public static ArrayList<ChkBoxArrayClass> occupationList;
    public static boolean onlineOnlyChecked;
    public static boolean photoOnlyChecked;
    public static boolean photoOption;
    public static boolean premiumOnlyChecked;
    public static boolean premiumOption;
    public static LinkedHashMap<Integer, LinkedHashMap<String, String>> refineWorkMap;
    public static int religion;
    public static int religionId;
    public static ArrayList<ArrayClass> religionList;
    public static String religionParam;
    public static ArrayList<Integer> religionSubIds;
    public static boolean residingStateRefine;
    /**
     * These selection lists start as empty lists, not null, so they can be added to at once;
     * selectedManglikTypes is the exception and starts null.
     */
    public static ArrayList<Integer> selectedAncestralIds = new ArrayList<>();
    public static ArrayList<Integer> selectedCasteIds = new ArrayList<>();
    public static ArrayList<Integer> selectedCastes = new ArrayList<>();
    public static ArrayList<Integer> selectedCities = new ArrayList<>();
    public static ArrayList<Integer> selectedCountries = new ArrayList<>();
    public static ArrayList<Integer> selectedCountryIds = new ArrayList<>();
    public static ArrayList<Integer> selectedEducationIds = new ArrayList<>();
    public static ArrayList<Integer> selectedEducations = new ArrayList<>();
    public static ArrayList<Integer> selectedGothras = new ArrayList<>();
    public static ArrayList<Integer> selectedManglikTypes;
    public static ArrayList<Integer> selectedMaritalStatuses = new ArrayList<>();
    public static ArrayList<Integer> selectedMotherTongues = new ArrayList<>();
    public static ArrayList<Integer> selectedOccupations = new ArrayList<>();
    public static ArrayList<Integer> selectedStars = new ArrayList<>();
    public static ArrayList<Integer> selectedStateIds = new ArrayList<>();
    public static ArrayList<Integer> selectedSubCastes = new ArrayList<>();
    public static boolean shortlistOption;
    public static boolean showAncestral;
    public static ArrayList<Integer> smokingIds;
    public static boolean starChanged;
    public static ArrayList<ChkBoxArrayClass> starFilters;
    public static ArrayList<ChkBoxArrayClass> starList;
    public static int startAge;
    public static String starText;
    public static int startHeight;
    public static int startIncome;
    public static ArrayList<ChkBoxArrayClass> stateFilters;
    public static ArrayList<ChkBoxArrayClass> stateList;
    public static boolean stateListEmpty;
    public static ArrayList<Integer> stateListIds;
    public static ArrayList<ChkBoxArrayClass> subCasteList;
    public static boolean subCasteRefine;
    public static String subCasteText;
    public static int suddajadhagamSelection;
    public static String suddajadhagamText;
    public static int suddhaJadhagam;
    public static ArrayList<Integer> topTenIds;
    public static boolean viewedOption;
    public static String weightValue = "";


    /* Method defined to Reset the search filters */
    public static void resetSearch() {

        // Clears the main search selections. These ten texts are reset to a single space, not an
        // empty string; eatingValue, drinkingValue and smokingValue are also written by
        // resetDefaults, so calling resetDefaults then resetSearch leaves eatingValue as " ",
        // while the reverse order leaves it as Any.
        smokingValue = " ";
        incomeValue = " ";
        eatingValue = " ";
        drinkingValue = " ";
        heightText = " ";
        ageText = " ";
        weightText = " ";
        statusText = " ";
        salaryValue = " ";
        starValue = " ";
        selectedProfile = null;

        // Each id list is cleared in place when it exists, so code still holding the same
        // ArrayList sees it empty, and is created when null; either way the field is non-null and
        // empty afterwards, e.g. maritalIds holding [2, 5] becomes [].
        if(SearchFilters.maritalIds == null) {
            SearchFilters.maritalIds 		= 	new ArrayList<Integer>();
        } else {
            SearchFilters.maritalIds.clear();
        }
        if(SearchFilters.religionIds == null) {
            SearchFilters.religionIds 		= 	new ArrayList<Integer>();
        } else {
            SearchFilters.religionIds.clear();
        }
        if(SearchFilters.casteIds == null) {
            SearchFilters.casteIds 			= 	new ArrayList<Integer>();
        } else {
            SearchFilters.casteIds.clear();
        }
        if(SearchFilters.cityIdsFiltered == null) {
            SearchFilters.cityIdsFiltered 	= 	new ArrayList<Integer>();
        }else {
            SearchFilters.cityIdsFiltered.clear();
        }
        if(SearchFilters.eatingIds == null) {
            SearchFilters.eatingIds 		= 	new ArrayList<Integer>();
        }else {
            SearchFilters.eatingIds.clear();
        }
        if(SearchFilters.drinkingIds == null) {
            SearchFilters.drinkingIds 		= 	new ArrayList<Integer>();
        } else {
            SearchFilters.drinkingIds.clear();
        }
        if(SearchFilters.motherTongueIds == null) {
            SearchFilters.motherTongueIds 	= 	new ArrayList<Integer>();
        } else {
            SearchFilters.motherTongueIds.clear();
        }
        if(SearchFilters.countryIds == null) {
            SearchFilters.countryIds 		= 	new ArrayList<Integer>();
        }else {
            SearchFilters.countryIds.clear();
        }
        // These option lists are emptied before the fields are nulled below, so any other holder
        // of the same list object also finds it empty rather than keeping stale choices.
        if(SearchFilters.educationOptions != null) {
            SearchFilters.educationOptions.clear();
        }
        if(SearchFilters.occupationOptions != null) {
            SearchFilters.occupationOptions.clear();
        }
        if(SearchFilters.motherTongueFilters != null) {
            SearchFilters.motherTongueFilters.clear();
        }
        if(SearchFilters.countryOptions != null) {
            SearchFilters.countryOptions.clear();
        }
        if(SearchFilters.religionFilters != null) {
            SearchFilters.religionFilters.clear();
        }
        if(SearchFilters.castFilters != null) {
            SearchFilters.castFilters.clear();
        }

        // After this the six option lists are null, unlike the id lists above, and every reader
        // has to check for null before use.
        SearchFilters.castFilters		= 	null;
        SearchFilters.religionFilters	= 	null;
        SearchFilters.countryOptions	= 	null;
        SearchFilters.occupationOptions	= 	null;
        SearchFilters.educationOptions	= 	null;
        SearchFilters.motherTongueFilters=  null;

        // selectedArrays is cleared before being nulled in the same way; stateIds below is nulled
        // without a clear, so a holder of the old stateIds list keeps its contents.
        if(selectedArrays != null) {
            selectedArrays.clear();
        }
        SearchFilters.selectedArrays	= 	null;
        SearchFilters.stateIds			= 	null;

        // Only these seven flags are reset here; the per-category checked flags are reset by
        // resetDefaults.
        SearchFilters.manglikChecked = false;
        SearchFilters.statusChecked = false;
        SearchFilters.ageChecked = false;
        SearchFilters.weightChecked = false;
        SearchFilters.heightChecked = false;
        SearchFilters.searchActive = false;
        SearchFilters.photoChecked = false;
    }

    /**
     * Restores default selections: six default id lists each end with exactly one element, the
     * labels go back to a single space, the value texts to empty and the eating, drinking and
     * marital texts to Any, incomes to 0, and the habit, income and marital filter lists and
     * statusIds are emptied and then set to null.
     */
    public static void resetDefaults() {
        // Clear-or-create keeps the list object when one exists, then the add makes the default
        // its only element, e.g. ageDefaultIds [3, 7] becomes [-1] and a null one becomes a new
        // [-1].
        if(SearchFilters.ageDefaultIds == null) {
            SearchFilters.ageDefaultIds 		= 	new ArrayList<Integer>();
        } else {
            SearchFilters.ageDefaultIds.clear();
        }
        SearchFilters.ageDefaultIds.add(-1);

        if(SearchFilters.heightDefaultIds == null) {
            SearchFilters.heightDefaultIds 		= 	new ArrayList<Integer>();
        } else {
            SearchFilters.heightDefaultIds.clear();
        }
        SearchFilters.heightDefaultIds.add(-1);

        if(SearchFilters.statusDefaultIds == null) {
            SearchFilters.statusDefaultIds 		= 	new ArrayList<Integer>();
        } else {
            SearchFilters.statusDefaultIds.clear();
        }
        SearchFilters.statusDefaultIds.add(-1);

        if(SearchFilters.starDefaultIds == null) {
            SearchFilters.starDefaultIds 		= 	new ArrayList<Integer>();
        } else {
            SearchFilters.starDefaultIds.clear();
        }
        // Star, marital and income defaults use 0 where age, height and status use -1.
        SearchFilters.starDefaultIds.add(0);

        if(SearchFilters.maritalDefaultIds == null) {
            SearchFilters.maritalDefaultIds 		= 	new ArrayList<Integer>();
        } else {
            SearchFilters.maritalDefaultIds.clear();
        }
        SearchFilters.maritalDefaultIds.add(0);

        if(SearchFilters.incomeDefaultIds == null) {
            SearchFilters.incomeDefaultIds 		= 	new ArrayList<Integer>();
        } else {
            SearchFilters.incomeDefaultIds.clear();
        }
        SearchFilters.incomeDefaultIds.add(0);

        // Set to null without clearing, so a holder of the old list keeps its items.
        SearchFilters.religionOptions = null;

        SearchFilters.heightLabel = " ";
        SearchFilters.weightLabel = " ";
        SearchFilters.ageLabel = " ";
        SearchFilters.incomeLabel = " ";
        SearchFilters.starLabel = " ";

        SearchFilters.religionValue = "";
        SearchFilters.occupationValue = "";
        SearchFilters.educationValue = "";
        SearchFilters.motherTongueValue = "";
        SearchFilters.casteValue = "";
        SearchFilters.maritalValueText = "Any";

        SearchFilters.eatingValue = "Any";
        SearchFilters.drinkingValue = "Any";
        SearchFilters.educationText = "";
        // smokingValue is given the combined summary of all three habits rather than just Any.
        SearchFilters.smokingValue = "Eating - Any / Drinking - Any / Smoking - Any";
        SearchFilters.summaryText = "";

        SearchFilters.minIncome = 0;
        SearchFilters.maxIncome = 0;

        // Filter lists are cleared before their fields are nulled below, so other holders of the
        // same list object see them empty.
        if(SearchFilters.eatingFilters != null) {
            SearchFilters.eatingFilters.clear();
        }

        if(SearchFilters.drinkingFilters != null) {
            SearchFilters.drinkingFilters.clear();
        }

        if(SearchFilters.smokingFilters != null) {
            SearchFilters.smokingFilters.clear();
        }

        if(SearchFilters.incomeFilters != null) {
            SearchFilters.incomeFilters.clear();
        }

        if(SearchFilters.maritalFilters != null) {
            SearchFilters.maritalFilters.clear();
        }

        SearchFilters.maritalFilters = null;
        SearchFilters.incomeFilters = null;
        SearchFilters.smokingFilters = null;
        SearchFilters.drinkingFilters = null;
        SearchFilters.eatingFilters = null;

        SearchFilters.statusChanged = false;

        SearchFilters.salaryChecked = false;
        SearchFilters.educationChecked = false;
        SearchFilters.maritalChecked = false;
        SearchFilters.starChecked = false;
        SearchFilters.incomeChecked = false;
        SearchFilters.smokingChecked = false;
        SearchFilters.drinkingChecked = false;
        SearchFilters.eatingChecked = false;
        SearchFilters.casteChecked = false;
        SearchFilters.religionChecked = false;

        SearchFilters.weightChanged = false;
        SearchFilters.heightChanged = false;
        SearchFilters.ageChanged = false;

        // statusIds is cleared and nulled like the filter lists, so it is null after this method
        // until some other code sets it again.
        if(SearchFilters.statusIds != null) {
            SearchFilters.statusIds.clear();
        }
        SearchFilters.statusIds = null;
    }
}
