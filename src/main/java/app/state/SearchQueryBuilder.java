/*
 * Reads the shared search state from SearchFilters into local variables each time buildQuery runs,
 * and setRefreshHeader just calls buildQuery. The class keeps no fields, so every call sees
 * whatever the filter screens and the two reset methods of SearchFilters last stored. The list
 * locals are references to the same objects the static fields hold, not copies, so a later clear()
 * on a field's list empties what a local sees too.
 */
package app.state;

import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.model.SavedSearchResponse;

public class SearchQueryBuilder {

    public SearchQueryBuilder(String searchQuery) {}

    /** The matches header is refreshed from the filters as they stand now. */
    public void setRefreshHeader() {
        buildQuery();
    }

    /**
     * The values read here depend on the last reset: after resetSearch the id lists are non-null
     * and empty but the option lists, stateIds and selectedArrays are null, and after
     * resetDefaults the habit, income and marital filter lists, statusIds and religionOptions are
     * null.
     */
    public void buildQuery() {
        String       searchQuery		= SearchFilters.searchQuery;

        int          ageFrom			= SearchFilters.ageFrom;
        int          ageTo				= SearchFilters.ageTo;
        int          heightFrom			= SearchFilters.heightFrom;
        int          heightTo			= SearchFilters.heightTo;
        int          incomeFrom			= SearchFilters.incomeFrom;

        ArrayList<Integer> maritalIds			= SearchFilters.maritalIds;
        ArrayList<Integer> eatingIds			= SearchFilters.eatingIds;
        ArrayList<Integer> cityIdsFiltered	= SearchFilters.cityIdsFiltered;
        ArrayList<Integer> drinkingIds		= SearchFilters.drinkingIds;
        ArrayList<Integer> religionIds		= SearchFilters.religionIds;
        ArrayList<Integer> casteIds			= SearchFilters.casteIds;
        ArrayList<Integer> motherTongueIds	= SearchFilters.motherTongueIds;
        // occupationIds and cityIds are not created by resetSearch, so they can still be null here
        // when no other code has set them.
        ArrayList<Integer> occupationIds	= SearchFilters.occupationIds;
        ArrayList<Integer> countryIds		= SearchFilters.countryIds;
        ArrayList<Integer> cityIds		    = SearchFilters.cityIds;
        // Null after resetSearch.
        ArrayClass selectedProfile	        = SearchFilters.selectedProfile;

        // After resetSearch these texts hold a single space, so an empty-string test does not
        // match them; eatingValue and drinkingValue hold Any after resetDefaults.
        String       heightText			= SearchFilters.heightText;
        String       weightText			= SearchFilters.weightText;
        String       eatingValue		    = SearchFilters.eatingValue;
        String       drinkingValue		    = SearchFilters.drinkingValue;
        String       smokingValue		= SearchFilters.smokingValue;
        String       ageText			= SearchFilters.ageText;
        String       statusText			= SearchFilters.statusText;
        String       incomeValue		    = SearchFilters.incomeValue;
        String		 salaryValue		= SearchFilters.salaryValue;
        String		 starValue			= SearchFilters.starValue;

        // These five lists, stateIds and selectedArrays are null right after resetSearch.
        ArrayList<ChkBoxArrayClass> educationOptions
                = SearchFilters.educationOptions;
        ArrayList<ChkBoxArrayClass> occupationOptions
                = SearchFilters.occupationOptions;
        ArrayList<ChkBoxArrayClass> countryOptions
                = SearchFilters.countryOptions;
        ArrayList<ChkBoxArrayClass> religionFilters
                = SearchFilters.religionFilters;
        ArrayList<ChkBoxArrayClass> castFilters
                = SearchFilters.castFilters;
        ArrayList<Integer> stateIds
                = SearchFilters.stateIds;

        ArrayList<ArrayClass> selectedArrays
                = SearchFilters.selectedArrays;

        String       religionText		= SearchFilters.religionText;
        String       casteText			= SearchFilters.casteText;
        String       motherTongueText	= SearchFilters.motherTongueText;
        String       occupationText		= SearchFilters.occupationText;
        String       countryText		= SearchFilters.countryText;
        String       stateText			= SearchFilters.stateText;
        String       cityText			= SearchFilters.cityText;

        // All seven flags are false after resetSearch.
        boolean      searchActive		= SearchFilters.searchActive;
        boolean		 heightChecked		= SearchFilters.heightChecked;
        boolean      weightChecked		= SearchFilters.weightChecked;
        boolean      ageChecked			= SearchFilters.ageChecked;
        boolean		 statusChecked		= SearchFilters.statusChecked;
        boolean		 manglikChecked		= SearchFilters.manglikChecked;
        boolean		 photoChecked		= SearchFilters.photoChecked;

        // searchOption and searchLabels are written by neither reset, so they keep their last
        // stored value, or null before the first one.
        SavedSearchResponse.SearchCriteria searchOption
                = SearchFilters.searchOption;

        // Both 0 after resetDefaults.
        int          minIncome			= SearchFilters.minIncome;
        int          maxIncome			= SearchFilters.maxIncome;
        LinkedHashMap<Integer, LinkedHashMap<String, String>> searchLabels
                = SearchFilters.searchLabels;

        List<ChkBoxArrayClass> religionOptions
                = SearchFilters.religionOptions;

        // After resetDefaults each holds one element: [-1] for age, height and status, and [0] for
        // star and income.
        ArrayList<Integer> ageDefaultIds
                = SearchFilters.ageDefaultIds;
        ArrayList<Integer> heightDefaultIds
                = SearchFilters.heightDefaultIds;
        ArrayList<Integer> statusDefaultIds
                = SearchFilters.statusDefaultIds;
        ArrayList<Integer> starDefaultIds
                = SearchFilters.starDefaultIds;
        ArrayList<Integer> incomeDefaultIds
                = SearchFilters.incomeDefaultIds;

        // Single-space labels after resetDefaults.
        String heightLabel					=	SearchFilters.heightLabel;
        String weightLabel					=	SearchFilters.weightLabel;
        String ageLabel						=	SearchFilters.ageLabel;
        String incomeLabel					=	SearchFilters.incomeLabel;
        String starLabel					=	SearchFilters.starLabel;

        String educationValue				=	SearchFilters.educationValue;
        String occupationValue				=	SearchFilters.occupationValue;
        String religionValue				=	SearchFilters.religionValue;
        String casteValue					=	SearchFilters.casteValue;
        String motherTongueValue			=	SearchFilters.motherTongueValue;
        // Any both at start and after resetDefaults.
        String maritalValueText				=	SearchFilters.maritalValueText;

        String summaryText					=	SearchFilters.summaryText;

        // Null after resetDefaults, as is statusIds.
        ArrayList<ChkBoxArrayClass> eatingFilters		=	SearchFilters.eatingFilters;
        ArrayList<ChkBoxArrayClass> drinkingFilters		=	SearchFilters.drinkingFilters;
        ArrayList<ChkBoxArrayClass> smokingFilters		=	SearchFilters.smokingFilters;
        ArrayList<ChkBoxArrayClass> incomeFilters		=	SearchFilters.incomeFilters;
        ArrayList<ChkBoxArrayClass> maritalFilters		=	SearchFilters.maritalFilters;

        ArrayList<Integer> statusIds = SearchFilters.statusIds;
        // Paging values are untouched by both resets.
        int pageIndex		=	SearchFilters.pageIndex;
        int pageSize		=	SearchFilters.pageSize;

        // False after resetDefaults except employmentChecked, which neither reset writes; the four
        // changed flags are false after resetDefaults too.
        boolean religionChecked					=	SearchFilters.religionChecked;
        boolean casteChecked					=	SearchFilters.casteChecked;
        boolean eatingChecked					=	SearchFilters.eatingChecked;
        boolean drinkingChecked					=	SearchFilters.drinkingChecked;
        boolean smokingChecked					=	SearchFilters.smokingChecked;
        boolean incomeChecked					=	SearchFilters.incomeChecked;
        boolean starChecked						=	SearchFilters.starChecked;
        boolean maritalChecked					=	SearchFilters.maritalChecked;
        boolean educationChecked				=	SearchFilters.educationChecked;
        boolean employmentChecked				=	SearchFilters.employmentChecked;
        boolean ageChanged						=	SearchFilters.ageChanged;
        boolean heightChanged					=	SearchFilters.heightChanged;
        boolean weightChanged					=	SearchFilters.weightChanged;
        boolean statusChanged					=	SearchFilters.statusChanged;


    }
}
