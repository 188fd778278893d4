package com.seldenor.search;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.registration.LocalData;
import app.api.ResponseListener;
import app.util.UiHelper;
import java.util.Set;

public class RefineNewActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RefineAnnualFragment.MultiSearchSpinnerInterface, ResponseListener, SearchSelectList.SearchListInterface {

    public LinearLayout gothra_layout, subcaste_layout;
    public int sortrefinefor;
    public TextView cityfilter, religionfilter, statefilter, MotherTonguefilter, countryfilter;
    public TextView castefilter, subcastefilter, starfilter, Gothrafilter, manglikfilter, SugwddhaJadhagamfilter, haveChildfilter, Citizenshipfilter, educationfilter, occupationfilter;
    public TextView martialstatusfilter, incomeFilter;
    public static SortRefineDataStore sortRefineDataStore;
    public boolean mFromReset = false;

    /**
     * Builds the refined search query for the current tab, stores it with the tab's
     * refine state and returns to the caller.
     */
    private void prepareSearchUrl() {
        String searchUrl = makeSearchFacting("Religion");
        Uri source = Uri.parse(searchUrl);
        searchUrl = source.getQuery();
        // Only the query part is kept. The faceting, refine and start-limit markers are stripped
        // and the page size drops from 60 to 20 records. The rest of the query passes through
        // unchanged.
        searchUrl = (searchUrl.replace("^Faceting=1", "")).replace("^Field=Religion", "").replace("^REFINESEARCH=Y", "").replace("^RECCNT=60", "^RECCNT=20").replace("^STLIMIT=0", "");
        // The stored exclusion list is always appended. With nothing stored it defaults to an
        // empty string, giving a bare "^EXCLUDEOCCUPATIONIDS=".
        searchUrl = searchUrl + "^EXCLUDEOCCUPATIONIDS=" + (String) UiHelper.getStoredValue("EXCLUDEOCCUPATIONIDS", "");
        // A reset rebuilds the query without marking the tab's sort or refine as active.
        if (!mFromReset)
            AppState.getInstance().SortRefineActive[sortrefinefor] = true;
        // sortrefinefor selects one of five tabs, 0 to 4. Each index has its own AppState query
        // and flag fields and the same slot in SortActivity.sortByArray. Any other value stores no
        // query but still finishes with a result.
        switch (sortrefinefor) {
            case 4:
                // The refine marker and the member dosham value are added only when this tab's
                // refine fields were changed, signalled by "1" in any case.
                if (sortRefineDataStore.REFINECHANGES[sortrefinefor] != null && sortRefineDataStore.REFINECHANGES[sortrefinefor].equalsIgnoreCase("1")) {
                    searchUrl += "^REFINESEARCH=Y^EXTRAPARAM=1^MEMPPDOSHAM=" + AppState.getInstance().Member_PP_Dosham;
                    if (!mFromReset)
                        AppState.getInstance().RefineChanges_Premium = 1;
                }
                AppState.getInstance().SortRefine_Premium = searchUrl;
                SortActivity.sortByArray[4] = sortRefineDataStore.sortbySelectedkey[sortrefinefor];
                // This runs after the refine-change flag, even on reset, so a sort key that
                // differs from the tab's default marks the tab as changed when no filter did. The
                // flag is cleared only when the sort is back at its default and REFINECHANGES for
                // this tab is exactly a single space. In every other case it keeps its value.
                if(sortRefineDataStore != null && sortRefineDataStore.sortbydefaultval != null && sortRefineDataStore.sortbySelectedkey[sortrefinefor] != sortRefineDataStore.sortbydefaultval[sortrefinefor]){
                    AppState.getInstance().RefineChanges_Premium = 1;
                }else if(sortRefineDataStore.sortbydefaultval != null && sortRefineDataStore.sortbySelectedkey[sortrefinefor] == sortRefineDataStore.sortbydefaultval[sortrefinefor] && !(sortRefineDataStore.REFINECHANGES[sortrefinefor] ==null) && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" ")){
                    AppState.getInstance().RefineChanges_Premium = 0;
                }
                break;
            case 3:
                // This tab always gets the refine marker, whatever REFINECHANGES holds. It also
                // has no dosham parameter.
                searchUrl += "^REFINESEARCH=Y";
                if (!mFromReset)
                    AppState.getInstance().RefineChanges_SearchNow = 1;
                AppState.getInstance().SortRefine_SearchNow = searchUrl;
                SortActivity.sortByArray[3] = sortRefineDataStore.sortbySelectedkey[sortrefinefor];

                if (sortRefineDataStore.sortbydefaultval != null && sortRefineDataStore.sortbySelectedkey[sortrefinefor] != sortRefineDataStore.sortbydefaultval[sortrefinefor]) {
                    AppState.getInstance().RefineChanges_SearchNow = 1;
                } else if (sortRefineDataStore.sortbydefaultval != null && sortRefineDataStore.sortbySelectedkey[sortrefinefor] == sortRefineDataStore.sortbydefaultval[sortrefinefor] && !(sortRefineDataStore.REFINECHANGES[sortrefinefor] == null) && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" ")) {
                    AppState.getInstance().RefineChanges_SearchNow = 0;
                }
                break;
            case 2:
                if (sortRefineDataStore.REFINECHANGES[sortrefinefor] != null && sortRefineDataStore.REFINECHANGES[sortrefinefor].equalsIgnoreCase("1")) {
                    searchUrl += "^REFINESEARCH=Y^EXTRAPARAM=1^MEMPPDOSHAM=" + AppState.getInstance().Member_PP_Dosham;
                    if (!mFromReset) {
                        AppState.getInstance().RefineChanges_NearYou = 1;
                    }

                }
                AppState.getInstance().SortRefine_NearYou = searchUrl;
                SortActivity.sortByArray[2] = sortRefineDataStore.sortbySelectedkey[sortrefinefor];

                if (sortRefineDataStore != null && sortRefineDataStore.sortbydefaultval != null && sortRefineDataStore.sortbySelectedkey[sortrefinefor] != sortRefineDataStore.sortbydefaultval[sortrefinefor]) {
                    AppState.getInstance().RefineChanges_NearYou = 1;
                } else if (sortRefineDataStore != null && sortRefineDataStore.sortbydefaultval != null && sortRefineDataStore.sortbySelectedkey[sortrefinefor] == sortRefineDataStore.sortbydefaultval[sortrefinefor] && !(sortRefineDataStore.REFINECHANGES[sortrefinefor] == null) && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" ")) {
                    AppState.getInstance().RefineChanges_NearYou = 0;
                }
                break;
            case 1:
                if (sortRefineDataStore.REFINECHANGES[sortrefinefor] != null && sortRefineDataStore.REFINECHANGES[sortrefinefor].equalsIgnoreCase("1")) {
                    searchUrl += "^REFINESEARCH=Y^EXTRAPARAM=1^MEMPPDOSHAM=" + AppState.getInstance().Member_PP_Dosham;
                    if (!mFromReset) {
                        AppState.getInstance().RefineChanges_NewMatches = 1;
                    }

                }
                AppState.getInstance().SortRefine_NewMatches = searchUrl;
                SortActivity.sortByArray[1] = sortRefineDataStore.sortbySelectedkey[sortrefinefor];

                if (sortRefineDataStore != null && sortRefineDataStore.sortbydefaultval != null && sortRefineDataStore.sortbySelectedkey[sortrefinefor] != sortRefineDataStore.sortbydefaultval[sortrefinefor]) {
                    AppState.getInstance().RefineChanges_NewMatches = 1;
                } else if (sortRefineDataStore != null && sortRefineDataStore.sortbydefaultval != null && sortRefineDataStore.sortbySelectedkey[sortrefinefor] == sortRefineDataStore.sortbydefaultval[sortrefinefor] && !(sortRefineDataStore.REFINECHANGES[sortrefinefor] == null) && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" ")) {
                    AppState.getInstance().RefineChanges_NewMatches = 0;
                }
                break;
            case 0:
                if (sortRefineDataStore.REFINECHANGES[sortrefinefor] != null && sortRefineDataStore.REFINECHANGES[sortrefinefor].equalsIgnoreCase("1")) {
                    searchUrl += "^REFINESEARCH=Y^EXTRAPARAM=1^MEMPPDOSHAM=" + AppState.getInstance().Member_PP_Dosham;
                    AppState.getInstance().RefineChanges_Matches = 1;
                }
                AppState.getInstance().SortRefine_Matches = searchUrl;
                SortActivity.sortByArray[0] = sortRefineDataStore.sortbySelectedkey[sortrefinefor];

                if (sortRefineDataStore != null && sortRefineDataStore.sortbydefaultval != null && sortRefineDataStore.sortbySelectedkey[sortrefinefor] != sortRefineDataStore.sortbydefaultval[sortrefinefor]) {
                    AppState.getInstance().RefineChanges_Matches = 1;
                } else if (sortRefineDataStore != null && sortRefineDataStore.sortbydefaultval != null && sortRefineDataStore.sortbySelectedkey[sortrefinefor] == sortRefineDataStore.sortbydefaultval[sortrefinefor] && !(sortRefineDataStore.REFINECHANGES[sortrefinefor] == null) && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" ")) {
                    AppState.getInstance().RefineChanges_Matches = 0;
                }
                break;
        }

        Intent resultIntent = new Intent();
        resultIntent.putExtra("RefineDone", true);
        resultIntent.putExtra("FromSrc", HomeScreen.tab_selected);
        // The caller receives result code 1327 with the tab that was selected, so it can reload
        // that tab.
        setResult(1327, resultIntent);
        finish();
    }

    /**
     * Copies this tab's display strings into the filter rows, rendering each one through
     * Constants.fromAppHtml.
     */
    private void setFeildVAlues() {
        religionfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayReligion[sortrefinefor]));
        martialstatusfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayMaritalStatus[sortrefinefor]));

        String mothertongue = sortRefineDataStore.displayMotherTongue[sortrefinefor];
        // Long lists are cut on the raw string before the HTML conversion and the read-more text
        // is appended. For example, an 80-character list shows its first 50 characters followed by
        // the read-more string. Each display string must be non-null, because length() is called
        // on it.
        if (mothertongue.length() > 50) {
            MotherTonguefilter.setText(Constants.fromAppHtml(mothertongue.substring(0, 50) + getResources().getString(R.string.refine_read_more)));
        } else {
            MotherTonguefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayMotherTongue[sortrefinefor]));
        }

        String caste = sortRefineDataStore.displayCaste[sortrefinefor];
        // Caste and star allow 65 characters, occupation 55, country, education, state and
        // subcaste 60, and mother tongue and city 50.
        if (caste.length() > 65) {
            castefilter.setText(Constants.fromAppHtml(caste.substring(0, 65) + getResources().getString(R.string.refine_read_more)));
        } else {
            castefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCaste[sortrefinefor]));
        }

        String country = sortRefineDataStore.displayCountry[sortrefinefor];
        if (country.length() > 60) {
            countryfilter.setText(Constants.fromAppHtml(country.substring(0, 60) + getResources().getString(R.string.refine_read_more)));
        } else {
            countryfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCountry[sortrefinefor]));
        }

        String education = sortRefineDataStore.displayEducation[sortrefinefor];
        if (education.length() > 60) {
            educationfilter.setText(Constants.fromAppHtml(education.substring(0, 60) + getResources().getString(R.string.refine_read_more)));
        } else {
            educationfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayEducation[sortrefinefor]));
        }

        String occupation = sortRefineDataStore.displayOccupation[sortrefinefor];
        if (occupation.length() > 55) {
            occupationfilter.setText(Constants.fromAppHtml(occupation.substring(0, 55) + getResources().getString(R.string.refine_read_more)));
        } else {
            occupationfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayOccupation[sortrefinefor]));
        }

        String star = sortRefineDataStore.displayStar[sortrefinefor];
        if (star.length() > 65) {
            starfilter.setText(Constants.fromAppHtml(star.substring(0, 65) + getResources().getString(R.string.refine_read_more)));
        } else {
            starfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayStar[sortrefinefor]));
        }

        String state = sortRefineDataStore.displayState[sortrefinefor];
        if (state.length() > 60) {
            statefilter.setText(Constants.fromAppHtml(state.substring(0, 60) + getResources().getString(R.string.refine_read_more)));
        } else {
            statefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayState[sortrefinefor]));
        }


        // Income, gothra, dosham, jadhagam, children, citizenship, religion and marital status are
        // shown in full with no cut.
        incomeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayannualIncome[sortrefinefor]));

        Gothrafilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayGothra[sortrefinefor]));

        String substring = sortRefineDataStore.displaySubcaste[sortrefinefor];
        if (substring.length() > 60) {
            subcastefilter.setText(Constants.fromAppHtml(substring.substring(0, 60) + getResources().getString(R.string.refine_read_more)));
        } else {
            subcastefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySubcaste[sortrefinefor]));
        }

        String substring1 = sortRefineDataStore.displayCity[sortrefinefor];
        if (substring1.length() > 50) {
            cityfilter.setText(Constants.fromAppHtml(substring1.substring(0, 50) + getResources().getString(R.string.refine_read_more)));
        } else {
            cityfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCity[sortrefinefor]));
        }

        manglikfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayDosham[sortrefinefor]));

        SugwddhaJadhagamfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySuddhaJadhagam[sortrefinefor]));

        haveChildfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayHaveChildren[sortrefinefor]));

        Citizenshipfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCitizen[sortrefinefor]));
    }

    private void setcaste() {


        if (sortRefineDataStore.religionSelectedkey[sortrefinefor] >= 0) {
            // A religion key of 0 is looked up as key 9. A negative key skips the lookup and
            // leaves the caste text as it was.
            Set hashmapForCaste = LocalData.DynamicCasteList(sortRefineDataStore.religionSelectedkey[sortrefinefor] == 0 ?
                    9 : sortRefineDataStore.religionSelectedkey[sortrefinefor], new int[]{0}, getApplicationContext(), 0);

            // The caste text is rebuilt from the selected caste keys against the list for the
            // chosen religion. It must be set before setFeildVAlues reads it.
            sortRefineDataStore.displayCaste[sortrefinefor] = getvalueforkeys(hashmapForCaste, sortRefineDataStore.CASTELIST[sortrefinefor]);
        }

        // This must run before the two visibility flags below are read, because it sets them.
        checkSubCasteAndGothraVisi();
        if (sortRefineDataStore.subcastevisibility[sortrefinefor]) {
            subcaste_layout.setVisibility(View.VISIBLE);
        } else {
            subcaste_layout.setVisibility(View.GONE);
        }
        if (sortRefineDataStore.gothravisibility[sortrefinefor]) {
            gothra_layout.setVisibility(View.VISIBLE);
        } else {
            gothra_layout.setVisibility(View.GONE);
        }

    }

}
