/*
 * Runs the partner-preference step of registration: it loads the member's saved preference, shows
 * each criterion as a tappable row, edits criteria in pickers hosted in a right-hand drawer, and
 * saves the result before moving on. The reply to onCreate's query (tag 1013) fills AppState and
 * calls prefillpp, which builds option lists and row texts. A tap stores an adapter and a numeric
 * load type in AppState and opens a fragment, and its callbacks switch on that load type.
 * Selections live in Integer lists here and in static SearchFilters fields, some aliasing AppState
 * lists.
 */
package com.seldenor.home;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.editprof.BulkEiPromo;
import com.seldenor.editprof.EditProfMultiSrchSelectList;
import com.seldenor.editprof.EditUpdatePP;
import com.seldenor.quicktour.DemoView;
import com.seldenor.registration.RegSearchSelectList;
import com.seldenor.search.MultiSearchSelectList;
import com.seldenor.search.RefineAnnualFragment;
import com.seldenor.search.SearchSelectList;
import com.seldenor.upgrade.UpgradeMain;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.MessageResponse;
import app.state.ByWhomConstants;
import app.state.ProfileState;
import app.state.SearchFilters;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import app.model.DropdownOptions;
import app.model.PartnerPrefResponse;
import app.params.ApiUrlBuilder;
import com.seldenor.ListAdapter;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.registration.LocalData;
import androidx.fragment.app.FragmentTransaction;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import app.prefs.PreferenceStore;
import retrofit2.Response;

/**
 * Partner preference onboard for a registered user.
 *
 * Partner-preference onboarding screen: stores the multi-select choices for each match
 * criterion and builds the lifestyle summary text.
 *
 * Onboarding screen that prefills partner preference fields from AppState, mirrors some of them
 * into SearchFilters, and receives the results of the list pickers shown in the right menu.
 *
 * Partner-preference summary screen. It fills the age, height, income and caste text and rebuilds
 * the checkbox lists. Every list keeps the same shape: an "any" row with key 0 at index 0, then
 * the entries re-flagged from a selected-id list. Key 0 in a selection means "any".
 *
 * Holds the partner-preference choices as paired lists: each ChkBoxArrayClass list holds the
 * options and the matching Integer list holds the picked keys that the show*Text methods turn into
 * display text. The Integer lists are read without null checks, so they must be filled before any
 * show or visibility method runs.
 *
 * Onboarding screen where a newly registered member sets partner preferences. Every picker opens
 * in the right-hand drawer. The shared AppState.loadType records which field the drawer is
 * editing, so the selection callbacks know where to write the result.
 *
 * Onboarding screen for partner preferences. It loads the member's saved preference, fills the
 * shared AppState fields, and feeds the multi-select drawer with gothra, subcaste and city
 * options.
 */
@SuppressWarnings("ResourceType")
public class Reg_PartnerPreferenceOnboard extends BaseActivity implements SearchSelectList.SearchListInterface, View.OnClickListener, ResponseListener, MultiSearchSelectList.MultiSearchListInterface, RefineAnnualFragment.MultiSearchSpinnerInterface, CompoundButton.OnCheckedChangeListener, RegSearchSelectList.RegSearchListInterface, EditProfMultiSrchSelectList.EditMultiSrchListInterface {

    /**
     * Summary rows of the form, bound in onCreate. The *_layout and *_textview entries are also
     * TextViews here; they are only shown or hidden together with their value row, for example
     * regState_layout goes with regState_pp in showHideIndStateVisi. Rows given this activity as
     * click listener in onCreate send their taps to onClick.
     */
    public TextView regHeight_pp, reg_btn_complete, regpptoptxt, regStar_pp, regPhysical_ppStatus, reglifestyle_ppStatus,
            regMaritalStatus_pp, regReligion_pp, regMothertongue_pp, regCaste_pp, regSubCaste_pp, regGothram_pp,
            regManglik_pp, regEducation_pp, regIncome_pp, regCountry_pp, regState_pp, regCity_pp, regOccupation_pp,
            regCaste_pp_textview, regSubCaste_textview, regGothram_textview, regCitizenship_pp, regCitizenship_textview,
            regStateUS_pp, regCity_layout, regState_layout, regStateUS_layout, regAge_pp;
    /**
     * habitValue is the key given to each lifestyle group header row. loadLifestyle adds one
     * header per group and never resets it, so a first load gives headers 505050, 505051 and
     * 505052 and a second load continues at 505053. MATCHRELIGION and PHYSICALSTATUS each hold one
     * chosen key, set by prefillpp and by getUserSelectedVal for load types 111 and 106.
     */
    public int habitValue = 505050, MARITALSTATUS, MATCHRELIGION, PHYSICALSTATUS;
    /**
     * Selected keys, one list per criterion. Key 0 means any in every list except PPGOTHRAID,
     * where 998 plays that part. fillUserSelectedMultiVal clears and replaces a list after each
     * pick, the show*Text methods turn a list into row text, and ConstructPPurl_onboard joins each
     * list with '~'. prefillpp assigns several of them the AppState lists themselves, so both
     * names share one ArrayList until a pick clears it and swaps in a new one.
     */
    public ArrayList<Integer> mstatKeys, STARID, MATCHCASTE, MATCHSUBCASTE, PPGOTHRAID, MANGLIK,
            MATCHEDUCATION, MATCHOCCUPATIONSELECTED, MATCHCOUNTRY, MATCHINDIANSTATES, MATCHINDIANCITY,
            PPMOTHERTONGUE, MATCHUSSTATES, MATCHCITIZENSHIP;
    /**
     * isSubCasteCliked and isGothraClicked tell the 1107 reply handler which list the drawer is
     * waiting for, so it installs an adapter only for that one. subCastVisi and gothraVisi hold
     * the result of subCasteAndGothraVisi; subCastVisi decides whether the sub caste row is shown
     * after a caste pick.
     */
    public boolean isSubCasteCliked = false, isGothraClicked = false, subCastVisi, gothraVisi;
    public String[] maritalStatusArray;
    /**
     * occupationValue numbers the group header rows of the education and occupation lists.
     * loadEducation resets it to 505050, while loadOccupationList, loadEducationArrayList and
     * loadOccupationArrayList continue from its current value. loadValue is the one key given to
     * every group header row in the country and citizenship lists, so all those headers share
     * 505050.
     */
    public int occupationValue = 505050, loadValue = 505050;
    /**
     * Single-choice option lists: religionArrayList from loadReligion and phyStatList from
     * loadPhysicalList, each handed to a ListAdapter for the SearchSelectList picker.
     */
    public ArrayList<ArrayClass> edit_physical_status_list, religionArrayList, phyStatList;
    /**
     * Height index to label map from Constants.getEditProfileHeightArr. prefillpp and
     * getKeyWithValue fill it, and restoreRefineSearchForm reads it to print the height range, so
     * one of them must have run first.
     */
    public LinkedHashMap<Integer, String> height_list_map;
    public boolean stateListCheck = false, cityListVisible = false;
    /**
     * Income label last put on the income row; restoreRefineSearchForm rebuilds it from the income
     * array labels.
     */
    public String annualtxt = "";
    /**
     * Option lists for the multi-select pickers, each a list of ChkBoxArrayClass rows (key, label,
     * checked). Most start with a key-0 row standing for any: the 'Any' string, or the
     * doesn't-matter or all_except_gothra label in the manglik and gothra lists, or the first
     * pp_mari_status string in mariStateList; lifestyleList starts with a header row. A null list
     * means not built yet, and the matching tap rebuilds or fetches it.
     */
    public ArrayList<ChkBoxArrayClass> casteArrayList, subcasteArrayList, starArrayList, gothraArrayList, countryList, lifestyleList, stateIndList, stateUsList, cityList, mariStateList, educationList, occupationList, motherTongueArrayList, citizenshipList, manglikList;
    /**
     * Static maps from a group counter value to that group's id-to-label map. loadEducation and
     * loadOccupationList fill occu_hash; loadEducationArrayList, loadCountryArrayList and
     * loadOccupationArrayList fill refine_work; each result is handed to SearchFilters.groupHash
     * or SearchFilters.searchLabels. Being static they outlive this activity instance, and each
     * load clears the previous map before replacing it.
     */
    public static LinkedHashMap<Integer, LinkedHashMap<String, String>> occu_hash, refine_work;
    /**
     * Education key to the header key of the group it is listed under, rebuilt by loadEducation.
     * Example: if a group's header got 505054, each listed degree of that group maps to 505054.
     */
    public static LinkedHashMap<Integer, Integer> eduDegreeBranchMap;
    /**
     * Set to 9999 when the caste picker returns its 9999 entry; loadCaste reads it once to build
     * the wider caste list and then sets it back to 0.
     */
    public int SHOWMORE_CASTEVALUE = 0;

    /**
     * Shared exception logger; every try block in this class reports through it and then carries
     * on.
     */
    public final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Retrofit service for every request this screen sends: the partner preference query, the sub
     * caste and gothra load, the city load and the save call.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);

    /**
     * Drawer and its right-hand frame, which hosts every picker fragment. LoadRightFragment opens
     * the drawer and replaces the frame's fragment; closeDrawer hides it again.
     */
    public DrawerLayout refineDrawerLayout;
    public FrameLayout refine_right_menu_frame;
    /**
     * Listener handed to ApiClient with each request, so replies reach onReceiveResult together
     * with their request tag.
     */
    public final ResponseListener mListener = this;
    /**
     * maritalstatus holds the '~'-joined marital keys from the 1013 reply, and prefillpp parses
     * it. The three *PP_Str fields hold comma-terminated habit labels built in
     * fillUserSelectedMultiVal and sent unchanged with the save. para collects the marital text in
     * prefillpp; it starts as one space, and the 1013 handler resets it to one space before
     * prefillpp appends to it.
     */
    public String maritalstatus = "", eatingPP_Str = "", drinkingPP_Str = "", smokingPP_Str = "", para = " ";

    /**
     * Progress view shown when the partner preference query starts; onReceiveResult hides it for
     * every reply.
     */
    public LinearLayout progressBar;

    /**
     * Body of the save request. It is created in onCreate and filled only in
     * ConstructPPurl_onboard, so the delayed save runnable sends every key that method put.
     */
    public androidx.collection.ArrayMap<String, String> nameValuePairs;


    /**
     * Packs every selection into nameValuePairs, queues the save request, then closes the screen
     * and opens the next one. Multi-value fields are joined with '~' in list order, so [1, 3]
     * becomes '1~3' and a null list becomes an empty string. The request is posted 600 ms later,
     * after finish() has already been called.
     */
    private void ConstructPPurl_onboard() {
        StringBuilder temp_value = new StringBuilder();
        // pp gets the same age, marital, religion, mother tongue, caste, country and education
        // values through its setters, and onEditUpdatePP is called once all of them are set.
        EditUpdatePP pp = new EditUpdatePP();

        // Sets REG_INCOMPLETE_PPONBOARD and REG_INCOMPLETE_TIME back to '0', undoing the '1' and
        // time stamp that onCreate stored.
        UiHelper.putPref(new PreferenceStore(), "REG_INCOMPLETE_PPONBOARD", "0", new int[0]).putValue("REG_INCOMPLETE_TIME", "0");

        // Identity fields: member id, encoded id and token come from UiHelper helpers, while
        // OUTPUTTYPE, APPTYPE and the two version keys are fixed values.
        UiHelper.putMatriId(nameValuePairs, "MATRIID");
        nameValuePairs.put("OUTPUTTYPE", "2");
        nameValuePairs.put("APPTYPE", Integer.toString(Constants.APPTYPE));

        UiHelper.putEncodedId(nameValuePairs, "ENCID");
        UiHelper.putTokenId(nameValuePairs, "TOKENID");

        UiHelper.putParamValue(Constants.APPVERSION, nameValuePairs, "APPVERSION");
        nameValuePairs.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));

        // Age range from SearchFilters, put there by prefillpp or by the age picker opened with
        // load type 21.
        UiHelper.putIntParam(new StringBuilder(""), SearchFilters.ageFrom, nameValuePairs, "STAGE");
        UiHelper.putIntParam(new StringBuilder(""), SearchFilters.ageTo, nameValuePairs, "ENAGE");

        pp.setppStAge(SearchFilters.ageFrom);
        pp.setppEndAge(SearchFilters.ageTo);

        // lIter counts separators written, and one is written after every element except the last,
        // so [1, 2, 4] becomes '1~2~4'. A null mstatKeys sends an empty MARITAL_STATUS.
        temp_value = new StringBuilder("");
        int lIter = 0;
        if (mstatKeys != null) {
            for (Integer i : mstatKeys) {
                temp_value.append(i);
                if (lIter < mstatKeys.size() - 1) {
                    temp_value.append("~");
                    lIter++;
                }
            }
        }
        pp.setppMartialStatus(String.valueOf(temp_value));
        nameValuePairs.put("MARITAL_STATUS", temp_value.toString());
        // HAVECHILDREN is always sent as '0' from this screen.
        nameValuePairs.put("HAVECHILDREN", "0");
        // PHYSICALSTATUS and RELIGION are single keys; putIntParam writes each through a fresh
        // StringBuilder.
        UiHelper.putIntParam(new StringBuilder(""), PHYSICALSTATUS, nameValuePairs, "PHYSICALSTATUS");
        UiHelper.putIntParam(new StringBuilder(""), MATCHRELIGION, nameValuePairs, "RELIGION");

        pp.setppReligion(MATCHRELIGION);
        StringBuilder sb = new StringBuilder();
        lIter = 0;
        // Mother tongue keys, joined the same way; the list holds 0 when any was chosen, so the
        // server gets '0'.
        if (PPMOTHERTONGUE != null) {

            for (Integer id : PPMOTHERTONGUE) {
                sb.append(id);
                if (lIter < PPMOTHERTONGUE.size() - 1) {
                    sb.append("~");
                    lIter++;
                }
            }
        }
        pp.setppMotherTongue(String.valueOf(sb));
        nameValuePairs.put("MOTHERTONGUE", String.valueOf(sb));

        sb = new StringBuilder();
        lIter = 0;
        // Caste keys joined with '~'. A religion pick (111) or a mother tongue pick (112) resets
        // this list to [0], so a caste chosen under an earlier religion or mother tongue is not
        // sent.
        if (MATCHCASTE != null) {

            for (Integer id : MATCHCASTE) {
                sb.append(id);
                if (lIter < MATCHCASTE.size() - 1) {
                    sb.append("~");
                    lIter++;
                }
            }
        }
        pp.setppCaste(String.valueOf(sb));
        nameValuePairs.put("CASTE", String.valueOf(sb));

        sb = new StringBuilder();
        lIter = 0;
        // Sub caste keys; resetSubCasteGothra sets them back to [0] after a caste or mother tongue
        // change.
        if (MATCHSUBCASTE != null) {
            for (Integer id : MATCHSUBCASTE) {
                sb.append(id);
                if (lIter < MATCHSUBCASTE.size() - 1) {
                    sb.append("~");
                    lIter++;
                }
            }
        }
        nameValuePairs.put("SUBCASTE", String.valueOf(sb));

        sb = new StringBuilder();
        lIter = 0;
        // Gothra keys, where 998 rather than 0 stands for the all_except_gothra row;
        // fillUserSelectedMultiVal case 115 rewrites a picked 0 to 998 before storing it.
        if (PPGOTHRAID != null) {

            for (Integer id : PPGOTHRAID) {
                sb.append(id);
                if (lIter < PPGOTHRAID.size() - 1) {
                    sb.append("~");
                    lIter++;
                }
            }
        }
        nameValuePairs.put("GOTHRA", String.valueOf(sb));

        sb = new StringBuilder();
        lIter = 0;
        // Star keys; prefillpp starts this list as [0].
        if (STARID != null) {

            for (Integer id : STARID) {
                sb.append(id);
                if (lIter < STARID.size() - 1) {
                    sb.append("~");
                    lIter++;
                }
            }
        }
        nameValuePairs.put("STAR", String.valueOf(sb));

        sb = new StringBuilder();
        lIter = 0;
        // Manglik keys from the three rows of loadManglikList: 0, 1 and 2.
        if (MANGLIK != null) {

            for (Integer id : MANGLIK) {
                sb.append(id);
                if (lIter < MANGLIK.size() - 1) {
                    sb.append("~");
                    lIter++;
                }
            }
        }
        nameValuePairs.put("MANGLIK", String.valueOf(sb));

        // Height labels keyed by index; the same map prefillpp uses for the height row.
        LinkedHashMap<Integer, String> heightMap = Constants.getEditProfileHeightArr();

        // An index below 7 is raised to 7 before the lookup, and the raised value is written back
        // to SearchFilters. The index must be a key of the map, because its label is used without
        // a null check.
        if (SearchFilters.heightFrom < 7) {
            SearchFilters.heightFrom = 7;
        }

        // Strips 'ft' and 'in' and turns the remaining double space into '-'. A label written as
        // '5ft  4in' would become '5  4in', then '5  4', then '5-4', which is sent as FROMFEET.
        String fromHeight = heightMap.get(SearchFilters.heightFrom);
        fromHeight = fromHeight.replace("ft", "").trim();
        fromHeight = fromHeight.replace("in", "").trim();
        fromHeight = fromHeight.replace("  ", "-").trim();
        nameValuePairs.put("FROMFEET", "" + fromHeight);

        // Same clamp and the same label formatting for the upper bound, sent as TOFEET.
        if (SearchFilters.heightTo < 7) {
            SearchFilters.heightTo = 7;
        }

        String toHeight = heightMap.get(SearchFilters.heightTo);
        toHeight = toHeight.replace("ft", "").trim();
        toHeight = toHeight.replace("in", "").trim();
        toHeight = toHeight.replace("  ", "-").trim();
        nameValuePairs.put("TOFEET", "" + toHeight);

        sb = new StringBuilder();
        lIter = 0;
        // Country keys. Here lIter moves on every element, not only when a separator is written,
        // and the string comes out the same: separators after all but the last.
        if (MATCHCOUNTRY != null) {
            for (Integer id : MATCHCOUNTRY) {
                sb.append(id);
                if (lIter < MATCHCOUNTRY.size() - 1) {
                    sb.append("~");
                }
                lIter++;
            }
        }
        pp.setppCountry(String.valueOf(sb));
        nameValuePairs.put("COUNTRY", String.valueOf(sb));

        sb = new StringBuilder();
        // sb gathers Indian state keys and usStatess gathers US state keys; the two are merged
        // into one STATE value below.
        StringBuilder usStatess = new StringBuilder();
        lIter = 0;
        // These ids are left out of the state list sent to the server
        Integer[] highestIncomeIds = {1001, 1002, 1003, 1004, 1005, 1006};

        // An id found in highestIncomeIds adds neither its key nor a separator. Example: [1001, 5,
        // 7] gives '5~7', because 1001 is skipped, 5 is not last and gets '~', and 7 is last.
        if (MATCHINDIANSTATES != null) {
            for (Integer i : MATCHINDIANSTATES) {

                List<Integer> idsList = Arrays.asList(highestIncomeIds);
                boolean contains = idsList.contains(i);
                if (!contains) {
                    sb.append(i);
                }
                if (lIter < MATCHINDIANSTATES.size() - 1) {
                    if (!contains) {
                        sb.append("~");
                    }

                }
                lIter++;
            }
        }

        lIter = 0;

        if (MATCHUSSTATES != null) {
            for (Integer i : MATCHUSSTATES) {
                usStatess.append(i);

                if (lIter < MATCHUSSTATES.size() - 1) {
                    usStatess.append("~");
                }
                lIter++;
            }
        }

        // '0' in either string means any for that group of states. If both are specific, STATE is
        // the US keys, then '~', then the Indian keys, e.g. '3~12~14'. If only one is specific,
        // STATE is that one alone; if both are '0', it is '0'. An empty string does not equal '0',
        // so it is handled like a specific list.
        if (!usStatess.toString().equalsIgnoreCase("0") && !sb.toString().equalsIgnoreCase("0")) {
            nameValuePairs.put("STATE", usStatess.toString() + "~" + sb.toString());
        } else if (usStatess.toString().equalsIgnoreCase("0") && !sb.toString().equalsIgnoreCase("0")) {
            nameValuePairs.put("STATE", sb.toString());
        } else if (!usStatess.toString().equalsIgnoreCase("0") && sb.toString().equalsIgnoreCase("0")) {
            nameValuePairs.put("STATE", usStatess.toString());
        } else {
            nameValuePairs.put("STATE", "0");
        }


        sb = new StringBuilder();
        lIter = 0;
        // City keys joined like the others; the list stays [0] unless the city picker stored
        // specific cities.
        if (MATCHINDIANCITY != null) {
            for (Integer i : MATCHINDIANCITY) {
                sb.append(i);

                if (lIter < MATCHINDIANCITY.size() - 1) {
                    sb.append("~");
                }
                lIter++;
            }
        }

        nameValuePairs.put("CITY", String.valueOf(sb));

        sb = new StringBuilder();
        lIter = 0;
        // Citizenship keys. loadcitizenshipList empties MATCHCITIZENSHIP each time the picker
        // opens, so only the latest pick is sent.
        if (MATCHCITIZENSHIP != null) {
            for (Integer id : MATCHCITIZENSHIP) {
                sb.append(id);
                if (lIter < MATCHCITIZENSHIP.size() - 1) {
                    sb.append("~");
                }
                lIter++;
            }
        }
        nameValuePairs.put("CITIZENSHIP", String.valueOf(sb));

        sb = new StringBuilder();
        lIter = 0;

        // Education keys without 555 and 666, the two extra rows loadEducation puts after 'Any'.
        // lIter counts only kept keys but is compared with the full size, so a trailing '~' can
        // stay: [555, 10, 12] gives '10~', then '10~12~', and the trim below turns that into
        // '10~12'.
        if (MATCHEDUCATION != null) {
            for (Integer id : MATCHEDUCATION) {

                if (id != 555 && id != 666) {
                    sb.append(id);
                    if (lIter < MATCHEDUCATION.size() - 1) {
                        sb.append("~");
                    }
                    lIter++;
                }
            }
        }

        String educationId = sb.toString();
        // Removes one trailing '~' left by the loop above.
        if (educationId.endsWith("~")) {
            educationId = educationId.substring(0, educationId.length() - 1);
        }

        pp.setppEducationId(String.valueOf(educationId));
        nameValuePairs.put("MATCHEDUCATIONID", String.valueOf(educationId));

        sb = new StringBuilder();
        lIter = 0;
        // Occupation keys joined with '~'.
        if (MATCHOCCUPATIONSELECTED != null) {
            for (Integer id : MATCHOCCUPATIONSELECTED) {
                sb.append(id);
                if (lIter < MATCHOCCUPATIONSELECTED.size() - 1) {
                    sb.append("~");
                }
                lIter++;
            }
        }
        nameValuePairs.put("OCCUPATION", String.valueOf(sb));


        // statusChanged, set by setIndOrUsIncome, selects the income scale: 29 is the extra value
        // tested on the income_array scale and 16 on the income_dol_array scale, the same pairs
        // restoreRefineSearchForm uses. When maxIncome is 0, 1 or that value, only FROMINCOME is
        // sent; otherwise FROMINCOME carries maxIncome and TOINCOME carries minIncome. Example:
        // statusChanged true, maxIncome 5, minIncome 9 sends FROMINCOME 5 and TOINCOME 9.
        if (SearchFilters.statusChanged) {
            if (SearchFilters.maxIncome != 0 && SearchFilters.maxIncome != 1 && SearchFilters.maxIncome != 29) {
                UiHelper.putIntParam(new StringBuilder(""), SearchFilters.maxIncome, nameValuePairs, "FROMINCOME");
                UiHelper.putIntParam(new StringBuilder(""), SearchFilters.minIncome, nameValuePairs, "TOINCOME");
            } else {
                UiHelper.putIntParam(new StringBuilder(""), SearchFilters.maxIncome, nameValuePairs, "FROMINCOME");
            }
        } else {
            if (SearchFilters.maxIncome != 0 && SearchFilters.maxIncome != 1 && SearchFilters.maxIncome != 16) {
                UiHelper.putIntParam(new StringBuilder(""), SearchFilters.maxIncome, nameValuePairs, "FROMINCOME");
                UiHelper.putIntParam(new StringBuilder(""), SearchFilters.minIncome, nameValuePairs, "TOINCOME");
            } else {
                UiHelper.putIntParam(new StringBuilder(""), SearchFilters.maxIncome, nameValuePairs, "FROMINCOME");
            }
        }


        // EDITFORM is always sent as 13 with this request.
        nameValuePairs.put("EDITFORM", Integer.toString(13));
        // genHabitsUrl turns SearchFilters.drinkingIds into '~'-joined option numbers for eating
        // (1), drinking (2) and smoking (3).
        String url = genHabitsUrl(1);
        String url1 = genHabitsUrl(2);
        String url3 = genHabitsUrl(3);
        nameValuePairs.put("EATINGHABITS", url);
        nameValuePairs.put("DRINKING", url1);
        nameValuePairs.put("SMOKING", url3);
        // Display labels for the three habits, each ending in a comma, or empty strings if the
        // lifestyle picker was not used on this screen.
        nameValuePairs.put("EATINGHABITSVAL", eatingPP_Str);
        nameValuePairs.put("DRINKINGVAL", drinkingPP_Str);
        nameValuePairs.put("SMOKINGVAL", smokingPP_Str);
        // The lifestyle row's current text is sent as shown; showLifestyletxt keeps it in step
        // with drinkingIds after each lifestyle pick.
        nameValuePairs.put("lifestyleval", reglifestyle_ppStatus.getText().toString());
        pp.onEditUpdatePP();
        // The request is built by a main-thread Handler 600 ms later, while finish() runs right
        // away below, so the screen is closing before the call is made. The runnable holds
        // nameValuePairs and mListener, so whatever they hold when it runs is what is sent and
        // where the reply tagged 1129 goes.
        final Handler handler = new Handler();
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                UiHelper.appendRequestPrefix(builder, "~");
                // The first argument is the prefix written by UiHelper.appendRequestPrefix with
                // '~', followed by the app version code.
                Call<MessageResponse> call = RetroApiCall.editProfileUpdate(builder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                ApiClient.getInstance().enqueue(call, mListener, 1129);
            }
        };
        handler.postDelayed(r, 600L);
        finish();

        // Chooses the next screen. UpgradeMain or DemoView opens when frommobverifyskip is
        // non-zero and REG_VERIFY_ONBOARD is not '1', or when the member type is not 'F';
        // otherwise BulkEiPromo opens. REG_VERIFY_ONBOARD reads '0' when unset.
        PreferenceStore preferenceStore = new PreferenceStore();
        String RegOnboardVerify = (String) preferenceStore.getValue("REG_VERIFY_ONBOARD", "0");

        if ( (AppState.getInstance().frommobverifyskip != 0 &&
                (RegOnboardVerify == null || RegOnboardVerify.equals("") || !(RegOnboardVerify.equals("1")))
        ) || (!UiHelper.isMemberTypeIgnoreCase("F"))
        ){
            // UpgradeMain is chosen only when ProfileState.userMessages is 98 and
            // MemProfilecreatedfor is neither 8 nor 9; every other case opens DemoView with
            // fromsplash set.
            if ((ProfileState.userMessages == 98) && (AppState.getInstance().MemProfilecreatedfor != 8) && (AppState.getInstance().MemProfilecreatedfor != 9)) {
                Intent i = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                i.putExtra("parentreg", true);
                i.putExtra("bywhom", ByWhomConstants.BY_WHOM);
                i.putExtra("ENABLEGAMOOGA", 0);
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                startActivity(i);
            } else {
                Intent i = new Intent(getApplicationContext(), DemoView.class);
                i.putExtra("fromsplash", true);
                overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                startActivity(i);
            }
        }
        else {
            UiHelper.startActivityOf(this, BulkEiPromo.class);
        }
    }



    /**
     * sort the items in Alphabetical order, ignoring case
     */
    class AlphaSort implements Comparator<ChkBoxArrayClass> {
        public AlphaSort() {}

        @Override
        public int compare(ChkBoxArrayClass a1, ChkBoxArrayClass a2) {
            // Labels are compared ignoring case, so two labels that differ only in case compare
            // equal and keep their relative order under Collections.sort. The reset* methods sort
            // with it before re-flagging a list.
            return a1.Value.compareToIgnoreCase(a2.Value);
        }
    }

    /**
     * Asks the server for the member's partner preference. Without a network nothing is sent and
     * the form stays empty. Otherwise the work is posted to the main looper, so it runs after
     * onCreate returns, shows the progress view and sends a '^Key=value' query built from
     * ProfileState. The reply comes back to onReceiveResult as 1013 and leads to prefillpp.
     */
    private void MakePartPrefQuery() {
        if (Config.getInstance().isNetworkAvailable()) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // Sets the running thread, the main thread here, back to default priority
                    // before the query is built.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
                    Bundle bundle = new Bundle();
                    bundle.putString("urlConstant", "PartnerPreference");
                    bundle.putString("classname", "SearchResultFragment");
                    progressBar.setVisibility(View.VISIBLE);
                    // Pairs are '^'-separated and the string ends with '^Regflag=1'; the three
                    // habit fields are always 0. UiHelper.appendFourValues receives the height and
                    // the '^CMS=' and '^EDUCATION=' labels that follow it.
                    StringBuilder query = new StringBuilder();
                    query.append("");
                    query.append("^Age=");
                    query.append(ProfileState.age);
                    query.append("^Gender=");
                    query.append(ProfileState.gender);
                    query.append("^MaritalStatus=");
                    query.append(ProfileState.maritalStatus);
                    query.append("^FEET=");
                    UiHelper.appendFourValues(query, ProfileState.height, "^CMS=", "", "^EDUCATION=");
                    String partPrefQuery = UiHelper.appendTwoStrings(query.append(ProfileState.education).append("^Religion=").append(ProfileState.religion)
                            .append("^EatingHabits=").append(0).append("^DrinkingHabits=").append(0)
                            .append("^SmokingHabits=").append(0).append("^Caste=").append(ProfileState.caste).append("^CasteOthers=")
                            .append(ProfileState.casteOthers).append("^CasteNoBar=").append(ProfileState.casteNoBar).append("^SubCaste=").append(ProfileState.subCaste)
                            .append("^Gothra=").append(ProfileState.gothra).append("^gothramid=").append(ProfileState.gothraId)
                            .append("^MotherTongue=").append(ProfileState.motherTongue).append("^Language=").append(ProfileState.language)
                            .append("^CountrySelected=").append(ProfileState.country).append("^Manglik=").append(ProfileState.manglik)
                            .append("^residingstateval="), ProfileState.residingState, "^Regflag=1");
                    BmApiInterface methodName = RetroApiCall;
                    StringBuilder tempCall = new StringBuilder();
                    UiHelper.appendMatriIdThenString(tempCall, "~");
                    // The request id is the prefix from appendMatriIdThenString with '~', then the
                    // version code; the query string is the only argument of the
                    // 'PartnerPreference' URL.
                    Call<PartnerPrefResponse> getPartnerPref = methodName.getSearchPartnerPrefAPI(tempCall.append(Constants.APPVERSIONCODE).toString(),
                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("PartnerPreference", new String[]{partPrefQuery})));
                    // The reply arrives on mListener tagged 1013. This call, unlike the 1107 one,
                    // is also registered in ApiClient.pendingCalls.
                    ApiClient.getInstance().enqueue(getPartnerPref, mListener, 1013);
                    ApiClient.pendingCalls.add(getPartnerPref);
                }
            });
        }
    }

    /**
     * Called after a caste pick in the refine list (load type 3). It resets several SearchFilters
     * defaults, then recomputes ageChanged and heightChanged. Both stay false unless incomeFrom is
     * 1 and maritalIds and religionIds each hold at most one key, none of them 0 or -1; maritalIds
     * and religionIds must then be non-null. Example: incomeFrom 1, maritalIds [5], religionIds
     * [12], with 12 only in casteHavingSubCaste, gives ageChanged true and heightChanged false.
     */
    private void checkSubCasteAndGothraVisi() {
        SearchFilters.heightLabel = getString(R.string.srch_frm_any_txt);
        if (SearchFilters.ageDefaultIds == null) {
            SearchFilters.ageDefaultIds = new ArrayList<>();
        } else {
            SearchFilters.ageDefaultIds.clear();
        }
        // heightLabel becomes the 'Any' text, weightLabel the all_except_gothra text,
        // ageDefaultIds [0] and statusDefaultIds [998]; the eating and drinking filter lists are
        // dropped.
        SearchFilters.ageDefaultIds.add(0);
        SearchFilters.eatingFilters = null;
        SearchFilters.weightLabel = getString(R.string.all_except_gothra);

        if (SearchFilters.statusDefaultIds == null) {
            SearchFilters.statusDefaultIds = new ArrayList<>();
        } else {
            SearchFilters.statusDefaultIds.clear();
        }
        SearchFilters.statusDefaultIds.add(998);
        SearchFilters.drinkingFilters = null;

        if (SearchFilters.incomeFrom == 1 && !SearchFilters.maritalIds.contains(0) && !SearchFilters.maritalIds.contains(-1)
                && SearchFilters.maritalIds.size() <= 1 && !SearchFilters.religionIds.contains(-1) && !SearchFilters.religionIds.contains(0)
                && SearchFilters.religionIds.size() <= 1) {
            SearchFilters.ageChanged = false;
            for (int type : Constants.casteHavingSubCaste) {
                if (SearchFilters.religionIds.contains(type)) {
                    SearchFilters.ageChanged = true;
                    break;
                }
            }
            SearchFilters.heightChanged = false;
            for (int type : Constants.casteHavingGothra) {
                if (SearchFilters.religionIds.contains(type)) {
                    SearchFilters.heightChanged = true;
                    break;
                }
            }
        } else {
            SearchFilters.ageChanged = false;
            SearchFilters.heightChanged = false;
        }
    }

    /**
     * Fills the SearchFilters text fields from religion, mother tongue and caste, then 500 ms
     * later queues the 'subcastegothraload' request with an empty argument array. Its reply,
     * tagged 1107, builds the sub caste list and the gothra list together. PPMOTHERTONGUE and
     * MATCHCASTE must be non-null.
     */
    private void callSubcasteGothraWebService() {
        constructUrlForFetchSubcasteAndGothra();
        // Calling web service to fetch Subcaste and Gothra
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BmApiInterface methodName = RetroApiCall;
                StringBuilder tempCall = new StringBuilder();
                UiHelper.appendMatriIdThenString(tempCall, "~");
                Call<DropdownOptions> getSubCaste = methodName.getCityEducationAPI(tempCall.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("subcastegothraload", new String[]{})));
                ApiClient.getInstance().enqueue(getSubCaste, mListener, 1107);
            }
        }, 500);
    }

    /**
     * True when SearchFilters.casteIds contains 98; a null list gives false. Load type 8 in
     * storeValueFromMultipleSearchList uses it.
     */
    private boolean IsIndia() {
        boolean isChecked = false;
        if (SearchFilters.casteIds != null) {
            for (Integer selectionId : SearchFilters.casteIds) {
                if (selectionId == 98) {
                    isChecked = true;
                    break;
                }
            }
        }
        return isChecked;
    }

    /**
     * Builds SearchFilters.castFilters, the refine state list, from the stored state tables for
     * keys 98 and 222 found in SearchFilters.casteIds; other keys are skipped. A row is checked
     * when its key is in SearchFilters.countryIds, so both lists must be non-null. The TreeSet
     * merges both tables in ChkBoxArrayClass's natural order and keeps one of any rows that
     * compare equal.
     */
    private void LoadCorrespondingStateArrayList() {
        int index;
        String casteKeys;

        TreeSet<ChkBoxArrayClass> allKeyValId = new TreeSet<>();

        for (Integer casteKey : SearchFilters.casteIds) {
            if (casteKey != 98 && casteKey != 222) {
                continue;
            }
            casteKeys = Integer.toString(casteKey);
            Set keyValSet = LocalData.getDynamicArray(getApplicationContext(), 7, casteKeys, false);
            if (keyValSet != null) {
                for (Map.Entry entry : (Set<Map.Entry>) keyValSet) {
                    int key = UiHelper.parseEntryKey(entry);
                    boolean itemChecked = false;
                    for (int keySelectedId : SearchFilters.countryIds) {
                        if (keySelectedId == key) {
                            itemChecked = true;
                            break;
                        }
                    }
                    if (itemChecked) {
                        allKeyValId.add(new ChkBoxArrayClass(key, entry.getValue().toString(), true));
                    } else {
                        allKeyValId.add(new ChkBoxArrayClass(key, entry.getValue().toString(), false));
                    }
                }
            }
        }

        if (SearchFilters.castFilters != null) {
            SearchFilters.castFilters.clear();
        }
        SearchFilters.castFilters = new ArrayList<>(allKeyValId);

        // Check whether "Any" is selected
        boolean checked = false;
        for (int selectionId : SearchFilters.countryIds) {
            if (selectionId == 0) {
                checked = true;
                break;
            }
        }
        // 'Any' goes to index 0, checked when countryIds holds 0. Only then, and only when
        // casteIds is exactly [98], the entries of stored table 115 for key '1002' are inserted in
        // bold from index 1, between 'Any' and the states, all unchecked.
        if (checked) {
            SearchFilters.castFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            if (SearchFilters.casteIds.contains(98) && SearchFilters.casteIds.size() == 1) {
                // Only India selected: list extra entries in bold right after "Any"
                Set keyValSet = LocalData.getDynamicArray(getApplicationContext(), 115, "1002", false);
                if (keyValSet != null) {
                    index = 1;
                    for (Map.Entry entry : (Set<Map.Entry>) keyValSet) {
                        int key = UiHelper.parseEntryKey(entry);
                        String value = entry.getValue().toString();
                        String value1 = UiHelper.concatThreeStrings("<b>", value, "</b>");
                        SearchFilters.castFilters.add(index, new ChkBoxArrayClass(key, value1, false));
                        index++;
                    }
                }
            }
        } else {
            SearchFilters.castFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }

        allKeyValId.clear();
    }

    /**
     * Builds SearchFilters.religionFilters, the refine caste list, from
     * LocalData.DynamicCasteList. incomeFrom picks the group and the key array: 1 passes
     * maritalIds unless it holds -1, every other value passes {0}, and group 0 is looked up as 9.
     * Keys in religionIds are checked and always kept. Unchecked rows leave out 1000 and 9999 for
     * group 1 with first value 0, and 999 and 9999 otherwise. A negative incomeFrom builds
     * nothing.
     */
    private void LoadCorrespondingCasteArrayList() {
        TreeSet<ChkBoxArrayClass> allKeyValId = new TreeSet<>();
        if (SearchFilters.incomeFrom >= 0) {
            int[] maritalStatusArray;
            int tempCIN = SearchFilters.incomeFrom;
            switch (SearchFilters.incomeFrom) {
                case 0:
                default:
                    maritalStatusArray = new int[]{0};
                    break;
                case 1:
                    if (!SearchFilters.maritalIds.contains(-1)) {
                        maritalStatusArray = new int[SearchFilters.maritalIds.size()];
                        for (int i = 0; i < SearchFilters.maritalIds.size(); i++) {
                            maritalStatusArray[i] = SearchFilters.maritalIds.get(i);
                        }
                    } else {
                        maritalStatusArray = new int[]{0};
                    }
                    break;
            }

            if (tempCIN == 0) {
                tempCIN = 9;
            }

            Set castFilters = LocalData.DynamicCasteList(tempCIN,
                    maritalStatusArray, this.getApplicationContext(), 0);
            if (castFilters != null) {
                for (Map.Entry el : (Set<Map.Entry>) castFilters) {
                    // Key 0 is skipped here because the 'Any' row with key 0 is added separately
                    // after sorting.
                    int getKey = Integer.parseInt((String) el.getKey());
                    if (getKey != 0) {
                        boolean itemChecked = false;
                        for (int keySelectedId : SearchFilters.religionIds) {
                            if (keySelectedId == getKey) {
                                itemChecked = true;
                                break;
                            }
                        }
                        if (itemChecked) {
                            allKeyValId.add(new ChkBoxArrayClass(getKey, (String) el.getValue(), true));
                        } else {
                            if (tempCIN == 1 && maritalStatusArray[0] == 0) {
                                if (getKey != 1000 && getKey != 9999) {
                                    allKeyValId.add(new ChkBoxArrayClass(getKey, (String) el.getValue(), false));
                                }
                            } else {
                                if (getKey != 999 && getKey != 9999) {
                                    allKeyValId.add(new ChkBoxArrayClass(getKey, (String) el.getValue(), false));
                                }
                            }
                        }

                    }
                }
                castFilters.clear();
            }

            if (SearchFilters.religionFilters != null) {
                SearchFilters.religionFilters.clear();
            }
            SearchFilters.religionFilters = new ArrayList<>(allKeyValId);

            // Sorting runs after the TreeSet copy, so AlphaSort decides the final order of this
            // list, and 'Any' is added in front afterwards.
            if (SearchFilters.religionFilters.size() > 0) {
                Collections.sort(SearchFilters.religionFilters, new AlphaSort());
            }

            // Prepend the "Any" entry
            if (SearchFilters.religionIds.contains(0)) {
                SearchFilters.religionFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                SearchFilters.religionFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
            allKeyValId.clear();
        }
    }

    /**
     * Opens the drawer and replaces the frame's fragment by refineType: 1 is SearchSelectList for
     * one choice, 2 EditProfMultiSrchSelectList, 4 and 99 a MultiSearchSelectList given refineType
     * 0 or 99, and 8, 9 and 10 a RefineAnnualFragment given refineType 3, 1 (with refineFrom
     * 'onBoarding') or 2. Callers set AppState.loadType and the adapter first. onClick sends
     * income, age and height to 8, 9 and 10. Any other value does nothing, and the drawer stays
     * closed.
     */
    private void LoadRightFragment(int refineType) {

        switch (refineType) {
            case 4:
                refineDrawerLayout.openDrawer(refine_right_menu_frame);
                Bundle motherTongueBundle = new Bundle();
                motherTongueBundle.putInt("refineType", 0);
                motherTongueBundle.putBoolean("sortrefine", false);
                Fragment motherTongueFragment = new MultiSearchSelectList();
                motherTongueFragment.setArguments(motherTongueBundle);
                FragmentTransaction transactionMT = getSupportFragmentManager().beginTransaction();
                transactionMT.replace(R.id.refine_right_menu_frame, motherTongueFragment, null);
                transactionMT.commit();
                break;
            case 1:
                refineDrawerLayout.openDrawer(refine_right_menu_frame);
                FragmentTransaction transaction1;
                FragmentTransaction activity = getSupportFragmentManager().beginTransaction();
                SearchSelectList fra = new SearchSelectList();
                transaction1 = activity;
                transaction1.replace(R.id.refine_right_menu_frame, fra, null);
                transaction1.commit();
                break;
            case 99:
                refineDrawerLayout.openDrawer(refine_right_menu_frame);
                Bundle caste9201Bundle = new Bundle();
                caste9201Bundle.putInt("refineType", 99);
                Fragment caste9201Fragment = new MultiSearchSelectList();
                caste9201Fragment.setArguments(caste9201Bundle);
                FragmentTransaction transactionsCAS = getSupportFragmentManager().beginTransaction();
                transactionsCAS.replace(R.id.refine_right_menu_frame, caste9201Fragment, null);
                transactionsCAS.commit();
                break;
            case 2:
                refineDrawerLayout.openDrawer(refine_right_menu_frame);
                FragmentTransaction transaction2;
                FragmentTransaction activity2 = getSupportFragmentManager().beginTransaction();
                EditProfMultiSrchSelectList fra2 = new EditProfMultiSrchSelectList();
                transaction2 = activity2;
                transaction2.replace(R.id.refine_right_menu_frame, fra2, null);
                transaction2.commit();
                break;
            case 8:
                refineDrawerLayout.openDrawer(refine_right_menu_frame);
                Bundle ageBundle = new Bundle();
                ageBundle.putInt("refineType", 3);
                Fragment ageFragment = new RefineAnnualFragment();
                ageFragment.setArguments(ageBundle);
                FragmentTransaction transactionage = getSupportFragmentManager().beginTransaction();
                transactionage.replace(R.id.refine_right_menu_frame, ageFragment, null);
                transactionage.commit();
                break;
            case 9:
                refineDrawerLayout.openDrawer(refine_right_menu_frame);
                Bundle bundle = new Bundle();
                bundle.putInt("refineType", 1);
                bundle.putString("refineFrom","onBoarding");
                Fragment fragment = new RefineAnnualFragment();
                fragment.setArguments(bundle);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.refine_right_menu_frame, fragment, null);
                transaction.commit();
                break;
            case 10:
                refineDrawerLayout.openDrawer(refine_right_menu_frame);
                Bundle martialBundle = new Bundle();
                martialBundle.putInt("refineType", 2);
                Fragment martialFragment = new RefineAnnualFragment();
                martialFragment.setArguments(martialBundle);
                FragmentTransaction transMartial = getSupportFragmentManager().beginTransaction();
                transMartial.replace(R.id.refine_right_menu_frame, martialFragment, null);
                transMartial.commit();
                break;
        }
    }

    /**
     * Sets SearchFilters.religionIds to [0] and weightValue to the 'Any' text; used after a load
     * type 1 or load type 2 pick.
     */
    private void clearCasteKeysSet() {
        if (SearchFilters.religionIds == null) {
            SearchFilters.religionIds = new ArrayList<>();
        } else {
            SearchFilters.religionIds.clear();
        }
        SearchFilters.religionIds.add(0);
        SearchFilters.weightValue = getString(R.string.srch_frm_any_txt);
    }

    /**
     * Sets SearchFilters.maritalIds to [0] and ageText to the 'Any' text; used when a load type 1
     * pick changes incomeFrom.
     */
    private void clearMotherTngKeysSet() {
        if (SearchFilters.maritalIds == null) {
            SearchFilters.maritalIds = new ArrayList<>();
        } else {
            SearchFilters.maritalIds.clear();
        }
        SearchFilters.maritalIds.add(0);
        SearchFilters.ageText = getString(R.string.srch_frm_any_txt);
    }

    /**
     * Joins, with ', ', the labels of rows whose key is in getIds, in list order rather than id
     * order, leaving out rows 555 and 666. A separator follows a label while fewer than
     * getIds.size() - 1 labels have been written. A null list or null ids give an empty string.
     */
    private String FindEducationValuesinArray(ArrayList<ChkBoxArrayClass> getArrayName, ArrayList<Integer> getIds) {
        StringBuilder retVal = new StringBuilder();
        if (getArrayName != null && getIds != null) {
            int arrCount = 0;
            for (ChkBoxArrayClass count : getArrayName) {
                if (getIds.contains(count.key)) {
                    if (count.key != 555 && count.key != 666) {
                        retVal.append(count.Value);
                        if (arrCount < (getIds.size() - 1)) {
                            retVal.append(", ");
                        }
                        arrCount++;
                    }
                }
            }
        }
        return retVal.toString();
    }

    /**
     * Same join as FindValuesinArray, except rows 1001 to 1006 are never written and an empty
     * result becomes the literal 'Any'. Example: ids [1002] produce nothing and so return 'Any'.
     */
    private String FindIndiainValuesArray(ArrayList<ChkBoxArrayClass> getArrayName,
                                          ArrayList<Integer> getIds) {
        Integer[] notValid = {1001, 1002, 1003, 1004, 1005, 1006};
        int arrCount = 0;
        StringBuilder retVal = new StringBuilder();
        if (getArrayName != null && getIds != null) {
            for (ChkBoxArrayClass count : getArrayName) {
                List<Integer> reject = Arrays.asList(notValid);
                if (getIds.contains(count.key) && !reject.contains(count.key)) {
                    retVal.append(count.Value);
                    if (arrCount < (getIds.size() - 1) && !reject.contains(count.key)) {
                        retVal.append(", ");
                    }
                    arrCount++;
                }
            }
        }

        String return_string = "";
        if (retVal.toString().equals(return_string)) {
            return_string = "Any";
        } else {
            return_string = retVal.toString();
        }

        return return_string;
    }

    /**
     * The label join most show*Text methods use: labels of rows whose key is in getIds, in list
     * order, separated by ', ' while fewer than getIds.size() - 1 labels have been written. With
     * ids [0] and a list that starts with the 'Any' row, it returns that row's label.
     */
    private String FindValuesinArray(ArrayList<ChkBoxArrayClass> getArrayName, ArrayList<Integer> getIds) {
        StringBuilder retVal = new StringBuilder();
        if (getArrayName != null && getIds != null) {
            int arrCount = 0;
            for (ChkBoxArrayClass count : getArrayName) {
                if (getIds.contains(count.key)) {
                    retVal.append(count.Value);
                    if (arrCount < (getIds.size() - 1)) {
                        retVal.append(", ");
                    }
                    arrCount++;
                }
            }
        }
        return retVal.toString();
    }

    /**
     * Returns the label of the row whose key equals getKey. The loop does not stop at a match, so
     * the last match wins; no match gives ''. The list must be non-null.
     */
    private String FindValueinArray(ArrayList<ArrayClass> getArrayName, int getKey) {
        String retVal = "";
        for (ArrayClass count : getArrayName) {
            if (count.getKey() == getKey) {
                retVal = count.getValue();
            }
        }
        return retVal;
    }

    /**
     * Closes the picker drawer; every picker callback calls this first.
     */
    private void closeDrawer() {
        refineDrawerLayout.closeDrawer(refine_right_menu_frame);
    }

    /**
     * Fills SearchFilters.casteText and religionText right before loadCityFromWebService queues
     * the city request.
     */
    private void constructUrlForFetchCity() {

        // Constructing Ids for City Query
        SearchFilters.casteText = String.valueOf(98);
        SearchFilters.religionText = "";

        // religionText becomes MATCHINDIANSTATES joined with '~', so [4, 9] gives '4~9'; the list
        // must be non-null.
        for (int i = 0; i < MATCHINDIANSTATES.size(); i++) {
            SearchFilters.religionText += String.valueOf(MATCHINDIANSTATES.get(i));
            if (i < MATCHINDIANSTATES.size() - 1) {
                SearchFilters.religionText = UiHelper.appendTwoStrings(new StringBuilder(),
                        SearchFilters.religionText, "~");
            }
        }

    }

    /**
     * Sets SearchFilters.countryText to MATCHRELIGION, and motherTongueText and occupationText to
     * the '~'-joined mother tongue and caste keys. callSubcasteGothraWebService calls it before
     * queuing request 1107. Both lists must be non-null.
     */
    private void constructUrlForFetchSubcasteAndGothra() {
        // Constructing Ids for Subcaste and Gothra Query
        SearchFilters.countryText = UiHelper.newStringBuilder("").append(MATCHRELIGION).toString();
        SearchFilters.motherTongueText = "";

        for (int i = 0; i < PPMOTHERTONGUE.size(); i++) {
            SearchFilters.motherTongueText += String.valueOf(PPMOTHERTONGUE.get(i));
            if (i < PPMOTHERTONGUE.size() - 1) {
                SearchFilters.motherTongueText = UiHelper.appendTwoStrings(new StringBuilder(), SearchFilters.motherTongueText, "~");
            }
        }

        SearchFilters.occupationText = "";
        for (int i = 0; i < MATCHCASTE.size(); i++) {
            SearchFilters.occupationText += String.valueOf(MATCHCASTE.get(i));
            if (i < MATCHCASTE.size() - 1) {
                SearchFilters.occupationText = UiHelper.appendTwoStrings(new StringBuilder(), SearchFilters.occupationText, "~");
            }
        }
    }

    /**
     * Applies a multi-select result to the list named by AppState.loadType. Most cases do the same
     * thing: clear and replace the Integer list with the keys of every row passed in, store [0]
     * when none came back, and refresh the row text. Country, Indian state, mother tongue and
     * caste picks also reset the criteria below them, whose option lists are built from the parent
     * choice.
     */
    private void fillUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> arrayList) {
        switch (AppState.getInstance().loadType) {
            case 24: // lifestyle habits
                if (SearchFilters.religionOptions != null)
                    SearchFilters.smokingValue = " ";
                if (SearchFilters.drinkingIds != null)
                    SearchFilters.drinkingIds.clear();
                // drinkingIds holds the keys of all three habits together: 100 to 103 eating, 200
                // to 203 drinking, 300 to 303 smoking. Every row passed in adds its key, but a
                // group's flag is set only by a checked row, and the group comes from the key
                // range: below 200, below 300, below 400.
                SearchFilters.drinkingIds = new ArrayList<>();
                boolean eatflag = false;
                boolean drinkflag = false;
                boolean smkingflag = false;
                for (ChkBoxArrayClass arr : arrayList) {
                    if (arr.key < 200) {
                        if (arr.isChecked)
                            eatflag = true;
                    } else if (arr.key < 300) {
                        if (arr.isChecked)
                            drinkflag = true;
                    } else if (arr.key < 400 && arr.isChecked) {
                        smkingflag = true;
                    }
                    SearchFilters.drinkingIds.add(arr.key);
                }
                // 100, 200 and 300 stand for "any" eating, drinking and smoking habit
                if (eatflag == false)
                    SearchFilters.drinkingIds.add(100);
                if (drinkflag == false)
                    SearchFilters.drinkingIds.add(200);
                if (smkingflag == false)
                    SearchFilters.drinkingIds.add(300);

                // Drop specific choices of a group whose "any" key is present
                for (ChkBoxArrayClass arr : arrayList) {
                    // Example: checked rows 101 and 201 give [101, 201], then 300 is added for
                    // smoking; neither 100 nor 200 is present, so the list stays [101, 201, 300].
                    // If 101 came in unchecked and alone, 100, 200 and 300 would be added, 101
                    // removed, and 0 appended below.
                    if (SearchFilters.drinkingIds.contains(100) && SearchFilters.drinkingIds.contains(arr.key) && (arr.key > 100 && arr.key < 200)) {
                        SearchFilters.drinkingIds.remove(Integer.valueOf(arr.key));
                    } else if (SearchFilters.drinkingIds.contains(200) && SearchFilters.drinkingIds.contains(arr.key) && (arr.key > 200 && arr.key < 300)) {
                        SearchFilters.drinkingIds.remove(Integer.valueOf(arr.key));
                    } else if (SearchFilters.drinkingIds.contains(300) && SearchFilters.drinkingIds.contains(arr.key) && (arr.key > 300 && arr.key < 400)) {
                        SearchFilters.drinkingIds.remove(Integer.valueOf(arr.key));
                    }
                }

                // With no habit picked at all, key 0 is added next to 100, 200 and 300.
                if (eatflag == false && drinkflag == false && smkingflag == false) {
                    SearchFilters.drinkingIds.add(0);
                }

                if (SearchFilters.smokingValue.length() == 1)
                    SearchFilters.smokingValue = "Eating - Any / Drinking - Any / Smoking - Any";

                // The row text comes from lifestyleList and the new drinkingIds; getLifeStyleText
                // prints 'Any' once 100, 200 and 300 are all present.
                showLifestyletxt();
                eatingPP_Str = "";
                drinkingPP_Str = "";
                smokingPP_Str = "";
                // Labels are collected only for keys 101 to 103, 201 to 203 and 301 to 303, so the
                // doesn't-matter rows 100, 200 and 300 never reach these strings; a group with no
                // label becomes 'Any,'.
                for (ChkBoxArrayClass arr : arrayList) {
                    if (arr.key > 100 && arr.key < 104) {
                        eatingPP_Str = UiHelper.appendTwoStrings(new StringBuilder().append(eatingPP_Str),(arr.Value), ",");
                    } else if (arr.key > 200 && arr.key < 204) {
                        drinkingPP_Str = UiHelper.appendTwoStrings(new StringBuilder().append(drinkingPP_Str),(arr.Value), ",");
                    } else if (arr.key > 300 && arr.key < 304) {
                        smokingPP_Str = UiHelper.appendTwoStrings(new StringBuilder().append(smokingPP_Str),(arr.Value), ",");
                    }
                }

                if (eatingPP_Str.equals("")) {
                    eatingPP_Str = "Any,";
                }
                if (drinkingPP_Str.equals("")) {
                    drinkingPP_Str = "Any,";
                }
                if (smokingPP_Str.equals("")) {
                    smokingPP_Str = "Any,";
                }

                // The last character of each label string is cut off before the three are joined.
                // Example: 'Any,', 'Any,' and 'Any,' give 'Eating - Any / Drinking - Any / Smoking
                // - Any'. This value replaces whatever smokingValue held before.
                SearchFilters.smokingValue = UiHelper.newStringBuilder("Eating - ") .append(eatingPP_Str.substring(0, eatingPP_Str.length() - 1)) .append(" / Drinking - ") .append(drinkingPP_Str .substring(0, drinkingPP_Str.length() - 1)) .append(" / Smoking - ") .append(smokingPP_Str.substring(0, smokingPP_Str.length() - 1)) .toString();
                break;

            case 102: // marital status
                if (mstatKeys != null)
                    mstatKeys.clear();
                mstatKeys = new ArrayList<>();
                for (ChkBoxArrayClass arr : arrayList) {
                    mstatKeys.add(arr.key);
                }
                if (mstatKeys.isEmpty())
                    mstatKeys.add(0);
                showMariStateText();
                break;

            case 90: // education
                if (MATCHEDUCATION != null)
                    MATCHEDUCATION.clear();
                MATCHEDUCATION = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    MATCHEDUCATION.add(arr.key);
                }
                if (MATCHEDUCATION.isEmpty())
                    MATCHEDUCATION.add(0);
                loadEduText();
                break;

            case 91: // occupation
                if (MATCHOCCUPATIONSELECTED != null)
                    MATCHOCCUPATIONSELECTED.clear();
                MATCHOCCUPATIONSELECTED = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    MATCHOCCUPATIONSELECTED.add(arr.key);
                }
                if (MATCHOCCUPATIONSELECTED.isEmpty())
                    MATCHOCCUPATIONSELECTED.add(0);
                showOccuText();
                break;

            case 80: // country
                if (MATCHCOUNTRY != null)
                    MATCHCOUNTRY.clear();
                MATCHCOUNTRY = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    MATCHCOUNTRY.add(arr.key);
                }
                if (MATCHCOUNTRY.isEmpty())
                    MATCHCOUNTRY.add(0);
                showCountryText();


                // A new country choice makes the state and city picks stale: each list goes back
                // to [0] and its row is shown or hidden according to the chosen countries. The
                // Indian and US state lists are loaded only if absent.
                if (MATCHINDIANSTATES != null)
                    MATCHINDIANSTATES.clear();
                MATCHINDIANSTATES = new ArrayList<Integer>();
                MATCHINDIANSTATES.add(0);
                if (showHideIndStateVisi()) {
                    if (stateIndList == null)
                        loadIndianState();
                    showIndianStateText();
                }

                if (MATCHUSSTATES != null)
                    MATCHUSSTATES.clear();
                MATCHUSSTATES = new ArrayList<Integer>();
                MATCHUSSTATES.add(0);
                if (showHideUsStateVisi()) {
                    if (stateUsList == null)
                        loadUsState();
                    showUsStateText();
                }

                if (MATCHINDIANCITY != null)
                    MATCHINDIANCITY.clear();
                MATCHINDIANCITY = new ArrayList<Integer>();
                MATCHINDIANCITY.add(0);
                // Only when the city row is visible is the city option list dropped and the row
                // text set to the 'any' string; a null cityList makes the next city tap fetch it
                // with request 1108.
                if (showHideCityVisi()) {
                    if (cityList != null)
                        cityList.clear();
                    cityList = null;
                    UiHelper.setTextColorRes( Reg_PartnerPreferenceOnboard.this, R.string.any, regCity_pp);
                }
                break;

            case 84: // citizenship
                if (MATCHCITIZENSHIP != null)
                    MATCHCITIZENSHIP.clear();
                MATCHCITIZENSHIP = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    MATCHCITIZENSHIP.add(arr.key);
                }
                if (MATCHCITIZENSHIP.isEmpty())
                    MATCHCITIZENSHIP.add(0);
                showcitizenshipText();
                break;

            case 81: // Indian states
                if (MATCHINDIANSTATES != null)
                    MATCHINDIANSTATES.clear();
                MATCHINDIANSTATES = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    MATCHINDIANSTATES.add(arr.key);
                }
                if (MATCHINDIANSTATES.isEmpty())
                    MATCHINDIANSTATES.add(0);
                // A new Indian state pick resets the city pick to [0] too; the city row stays
                // visible only while 98 is among the countries and 0 is not among the states.
                showIndianStateText();

                if (MATCHINDIANCITY != null)
                    MATCHINDIANCITY.clear();
                MATCHINDIANCITY = new ArrayList<Integer>();
                MATCHINDIANCITY.add(0);
                if (showHideCityVisi()) {
                    if (cityList != null)
                        cityList.clear();
                    cityList = null;
                    UiHelper.setTextColorRes( Reg_PartnerPreferenceOnboard.this, R.string.any, regCity_pp);
                }
                break;

            case 82: // US states
                if (MATCHUSSTATES != null)
                    MATCHUSSTATES.clear();
                MATCHUSSTATES = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    MATCHUSSTATES.add(arr.key);
                }
                if (MATCHUSSTATES.isEmpty())
                    MATCHUSSTATES.add(0);
                showUsStateText();
                break;

            case 83: // city
                if (MATCHINDIANCITY != null)
                    MATCHINDIANCITY.clear();
                MATCHINDIANCITY = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    MATCHINDIANCITY.add(arr.key);
                }
                if (MATCHINDIANCITY.isEmpty())
                    MATCHINDIANCITY.add(0);
                showcityText();
                break;

            case 113: // caste
                if (MATCHCASTE != null)
                    MATCHCASTE.clear();
                MATCHCASTE = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    MATCHCASTE.add(arr.key);
                }
                if (MATCHCASTE.isEmpty())
                    MATCHCASTE.add(0);
                if (MATCHCASTE.contains(9999)) {
                    // "show more" entry: reload the full caste list and reopen the selector
                    SHOWMORE_CASTEVALUE = 9999;
                    loadCaste();
                    // With SHOWMORE_CASTEVALUE set, loadCaste looks up group 1 with mother tongue
                    // {0} and gives MATCHCASTE a new empty list; the drawer is then reopened on
                    // the new list under the same load type 113.
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, casteArrayList);
                    AppState.getInstance().loadType = 113;
                    LoadRightFragment(2);
                } else {
                    // A normal caste pick: show the text, decide whether the sub caste row
                    // applies, and reset sub caste and gothra to any. Because resetSubCasteGothra
                    // drops subcasteArrayList, the next sub caste tap sends request 1107 again.
                    showCasteTxt();

                    subCasteAndGothraVisi();
                    if (subCastVisi) {
                        regSubCaste_pp.setVisibility(View.VISIBLE);
                        regSubCaste_textview.setVisibility(View.VISIBLE);
                        regSubCaste_pp.setText(R.string.srch_frm_any_txt);
                        subcasteArrayList = null;
                    } else {
                        regSubCaste_pp.setVisibility(View.GONE);
                        regSubCaste_textview.setVisibility(View.GONE);
                    }

                    resetSubCasteGothra();
                }
                break;

            case 114: // sub caste
                if (MATCHSUBCASTE != null)
                    MATCHSUBCASTE.clear();
                MATCHSUBCASTE = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    MATCHSUBCASTE.add(arr.key);
                }
                if (MATCHSUBCASTE.isEmpty())
                    MATCHSUBCASTE.add(0);
                showSubCasteText();
                break;
            case 115: // gothra, where 998 is used instead of 0
                if (PPGOTHRAID != null)
                    PPGOTHRAID.clear();
                PPGOTHRAID = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    // The key is changed on the row object that was passed in, not on a copy.
                    if (arr.key == 0)
                        arr.key = 998;
                    PPGOTHRAID.add(arr.key);
                }
                if (PPGOTHRAID.isEmpty())
                    PPGOTHRAID.add(998);
                break;

            case 116: // star
                STARID = new ArrayList<Integer>();
                if (STARID != null)
                    STARID.clear();
                for (ChkBoxArrayClass arr : arrayList) {
                    STARID.add(arr.key);
                }
                if (STARID.isEmpty())
                    STARID.add(0);
                showStarTxt();
                break;

            case 112: // mother tongue
                if (PPMOTHERTONGUE != null)
                    PPMOTHERTONGUE.clear();
                PPMOTHERTONGUE = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    PPMOTHERTONGUE.add(arr.key);
                }
                if (PPMOTHERTONGUE.isEmpty())
                    PPMOTHERTONGUE.add(0);
                showMotherTngTxt();

                // loadCaste reads PPMOTHERTONGUE when the religion is 1, so a new mother tongue
                // resets the caste pick to [0], drops the caste list for rebuilding on the next
                // tap, and hides the sub caste row while resetting sub caste and gothra.
                if (MATCHCASTE != null)
                    MATCHCASTE.clear();
                MATCHCASTE = new ArrayList<Integer>();
                MATCHCASTE.add(0);
                UiHelper.setTextColorRes( Reg_PartnerPreferenceOnboard.this, R.string.any, regCaste_pp);

                if (casteArrayList != null)
                    casteArrayList.clear();
                casteArrayList = null;
                regSubCaste_pp.setVisibility(View.GONE);
                regSubCaste_textview.setVisibility(View.GONE);
                resetSubCasteGothra();
                break;

            case 117: // manglik
                if (MANGLIK != null)
                    MANGLIK.clear();
                MANGLIK = new ArrayList<Integer>();
                for (ChkBoxArrayClass arr : arrayList) {
                    MANGLIK.add(arr.key);
                }
                if (MANGLIK.isEmpty())
                    MANGLIK.add(0);
                showManglikTxt();
                break;
        }
    }

    /**
     * Pulls one habit group out of SearchFilters.drinkingIds as '~'-joined option numbers: i = 1
     * keeps 100 to 103, 2 keeps 200 to 203, 3 keeps 300 to 303, each reduced modulo its base.
     * Example: [101, 103, 200, 300] gives '1~3' for i = 1 and '0' for i = 2 and for i = 3. No
     * matching key, or a null list, gives ''.
     */
    private String genHabitsUrl(int i) {
        String varHabbits = "";
        if (SearchFilters.drinkingIds != null) {
            for (Integer inte : SearchFilters.drinkingIds) {
                if (i == 1 && inte >= 100 && inte < 104) {
                    varHabbits = UiHelper.newStringBuilder(varHabbits).append((inte % 100)).append("~").toString();
                } if (i == 2 && inte >= 200 && inte < 204) {
                    varHabbits = UiHelper.newStringBuilder(varHabbits).append((inte % 200)).append("~").toString();
                } if (i == 3 && inte >= 300 && inte < 304) {
                    varHabbits = UiHelper.newStringBuilder(varHabbits).append((inte % 300)).append("~").toString();
                }
            }
        }
        // Every appended number carries a '~', so the last one is dropped here.
        if (varHabbits.equals(""))
            return varHabbits;
        return varHabbits.substring(0, varHabbits.length() - 1);
    }

    /**
     * Reverse lookup in the height map: returns the key whose label equals textHeight ignoring
     * case, the last one if several match, or null. containsValue is an exact match, so a label
     * that differs only in case returns null.
     */
    private Integer getKeyWithValue(String textHeight) {
        height_list_map = Constants.getEditProfileHeightArr();
        Integer key = null;
        if (height_list_map.containsValue(textHeight)) {
            for ( Map.Entry getkey : height_list_map.entrySet()) {
                if ( getkey.getValue().toString().equalsIgnoreCase(textHeight)) {
                    key = (Integer) getkey.getKey();
                }
            }
        }
        return key;
    }

    /**
     * Text for the lifestyle row. It is 'Any' when phList holds all of 100, 200 and 300; otherwise
     * it is the labels of rows whose key is in phList, in list order. Because 100, 200 and 300 are
     * rows as well, [101, 200, 300] prints the 101 label followed by two doesn't-matter labels.
     * Null input gives ''.
     */
    private String getLifeStyleText(ArrayList<ChkBoxArrayClass> list, ArrayList<Integer> phList)
    {
        StringBuilder lifeStyleTxt = new StringBuilder();

        // Safety check to avoid NullPointerException
        if (list == null || phList == null) return lifeStyleTxt.toString();

        // "Any" Condition
        if (phList.contains(100) && phList.contains(200) && phList.contains(300)) {
            lifeStyleTxt.append("Any");
        } else {
            int iterator = 0;
            int sizeLen = phList.size();

            for (ChkBoxArrayClass type : list) {
                if (phList.contains(type.key)) {
                    lifeStyleTxt.append(type.Value);

                    if (iterator < sizeLen - 1) {
                        lifeStyleTxt.append(", ");
                    }

                    iterator++;
                }
            }
        }

        return lifeStyleTxt.toString();
    }

    /**
     * Builds stateIndList from the stored table for key '98', ordered by ChkBoxArrayClass's
     * natural order through a TreeSet, with 'Any' in front. MATCHINDIANSTATES is first replaced by
     * a new empty list, so every row, 'Any' included, starts unchecked.
     */
    private void loadIndianState() {

            TreeSet<ChkBoxArrayClass> cityOfTreeSet = new TreeSet<ChkBoxArrayClass>();
            MATCHINDIANSTATES = new ArrayList<>();
            Set<Map.Entry<String, String>> status = LocalData.getDynamicArray(getApplicationContext(), 7, "98", false);
            if (status != null) {

                for (Map.Entry<String, String> entrydup : status) {
                    int sval = UiHelper.parseEntryKey(entrydup);

                    if (MATCHINDIANSTATES.contains(sval))
                        cityOfTreeSet.add(new ChkBoxArrayClass(sval, entrydup.getValue().toString(), true));
                    else
                        cityOfTreeSet.add(new ChkBoxArrayClass(sval, entrydup.getValue().toString(), false));
                }


            }

            if (stateIndList != null)
                stateIndList.clear();
            stateIndList = new ArrayList<>(cityOfTreeSet);

            if (MATCHINDIANSTATES.contains(0))
                stateIndList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            else
                stateIndList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            cityOfTreeSet.clear();
        }

    /**
     * Builds cityList from the city map of reply 1108. Rows are checked when their key is in
     * MATCHINDIANCITY, which must be non-null, and ordered through a TreeSet, with 'Any' put in
     * front and checked when MATCHINDIANCITY holds 0. Keys must parse as integers.
     */
    private void loadCityArrayList(LinkedHashMap<String, String> cities) {

        Iterator entries = cities.entrySet().iterator();
        if (cityList != null)
            cityList.clear();
        TreeSet<ChkBoxArrayClass> cityOfTreeSet = new TreeSet<>();
        while (entries.hasNext()) {
            Map.Entry thisEntry = (Map.Entry) entries.next();
            int sval = Integer.parseInt(thisEntry.getKey().toString());
            if (MATCHINDIANCITY.contains(sval))
                cityOfTreeSet.add(new ChkBoxArrayClass(sval, thisEntry.getValue().toString(), true));
            else
                cityOfTreeSet.add(new ChkBoxArrayClass(sval, thisEntry.getValue().toString(), false));
        }
        cityList = new ArrayList<>(cityOfTreeSet);

        if (MATCHINDIANCITY.contains(0))
            cityList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        else
            cityList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        cityOfTreeSet.clear();
    }

    /**
     * Builds casteArrayList for the caste picker. Religion 1 passes the chosen mother tongue keys,
     * other religions pass {0}, and the group is MATCHRELIGION. MATCHCASTE is replaced by an empty
     * list, so no row starts checked. Unchecked rows leave out 1000 for group 1 with first key 0,
     * and 999 and 998 otherwise. A negative MATCHRELIGION builds nothing and leaves casteArrayList
     * unchanged.
     */
    private void loadCaste() {
        int[] ppMotherTongueArray;
        TreeSet<ChkBoxArrayClass> CasteTree = new TreeSet<>();
        MATCHCASTE = new ArrayList<>();
        if (MATCHRELIGION >= 0) {
            switch (MATCHRELIGION) {
                case 1:
                    ppMotherTongueArray = new int[PPMOTHERTONGUE.size()];
                    for (int i = 0; i < PPMOTHERTONGUE.size(); i++)
                        ppMotherTongueArray[i] = PPMOTHERTONGUE.get(i);
                    break;
                default:
                    ppMotherTongueArray = new int[]{0};
                    break;
            }
            // Religion 0 falls back to caste group 9
            int MATCHCASTEID = 9;

            if (MATCHRELIGION != 0)
                MATCHCASTEID = MATCHRELIGION;

            // The show-more request is used up here: group 1 with mother tongue {0}, so among
            // unchecked rows only 1000 is left out.
            if (SHOWMORE_CASTEVALUE == 9999) {
                SHOWMORE_CASTEVALUE = 0;
                Arrays.fill(ppMotherTongueArray, 0);
                ppMotherTongueArray = new int[]{0};
                MATCHCASTEID = 1;
            }
            Set<Map.Entry<String, String>> caste = LocalData.DynamicCasteList(MATCHCASTEID, ppMotherTongueArray, getApplicationContext(), 2);
            if (caste != null) {
                for (Map.Entry<String, String> entrydup : caste) {
                    int sval = Integer.parseInt(entrydup.getKey());
                    if (sval == 0)
                        continue;
                    if (MATCHCASTE.contains(sval))
                        CasteTree.add(new ChkBoxArrayClass(sval, entrydup.getValue().toString(), true));
                    else if (MATCHCASTEID == 1 && ppMotherTongueArray[0] == 0) {
                        if(sval != 1000)
                            CasteTree.add(new ChkBoxArrayClass(sval, entrydup.getValue().toString(), false));
                    } else {
                        if (sval != 999 && sval != 998)
                            CasteTree.add(new ChkBoxArrayClass(sval, entrydup.getValue().toString(), false));
                    }
                }
                caste.clear();
            }

            if (casteArrayList != null)
                casteArrayList.clear();
            casteArrayList = new ArrayList<>(CasteTree);

            if (MATCHCASTE.contains(0))
                casteArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            else
                casteArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            CasteTree.clear();
        }
    }

    /**
     * Fills the SearchFilters fields from the Indian states, then 500 ms later queues the
     * 'cityload' request; its reply, tagged 1108, builds cityList and fills the waiting picker.
     */
    private void loadCityFromWebService() {
        constructUrlForFetchCity();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                UiHelper.appendPrefix(builder, "~");
                Call<DropdownOptions> call = RetroApiCall.getregisterfieldsdet(builder.append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("cityload", new String[]{})));
                ApiClient.getInstance().enqueue(call, mListener, 1108);
            }
        }, 500);
    }

    /**
     * Builds gothraArrayList from the 1107 reply in the reply's own order, without sorting. The
     * first row has key 0 but the all_except_gothra label and is checked when PPGOTHRAID holds
     * 998; every other row is checked by its own key. PPGOTHRAID must be non-null.
     */
    private void loadGothraArrayList(LinkedHashMap<String, String> gothra) {

        Iterator entries = gothra.entrySet().iterator();
        if (gothraArrayList != null)
            gothraArrayList.clear();
        gothraArrayList = new ArrayList<>();
        if (PPGOTHRAID.contains(998))
            gothraArrayList.add(new ChkBoxArrayClass(0, getString(R.string.all_except_gothra), true));
        else
            gothraArrayList.add(new ChkBoxArrayClass(0, getString(R.string.all_except_gothra), false));


        while (entries.hasNext()) {
            Map.Entry thisEntry = (Map.Entry) entries.next();
            int sval = Integer.parseInt(thisEntry.getKey().toString());
            if (PPGOTHRAID.contains(sval))
                gothraArrayList.add(new ChkBoxArrayClass(sval, thisEntry.getValue().toString(), true));
            else
                gothraArrayList.add(new ChkBoxArrayClass(sval, thisEntry.getValue().toString(), false));


        }
    }

    /**
     * Builds countryList from stored table 5, a map of group name to country map, in the table's
     * order. After 'Any', each group adds a header row with key loadValue (505050 for every group)
     * and then its countries, each checked when in MATCHCOUNTRY, which must be non-null. Example:
     * two groups of 2 and 3 countries give 1 + (1 + 2) + (1 + 3) = 8 rows.
     */
    private void loadCountryList() {

        Set<Map.Entry<String, LinkedHashMap<String, String>>> status = LocalData.getDynamicArray(getApplicationContext(), 5, null, false);
        if (countryList != null)
            countryList.clear();
        countryList = new ArrayList<>();
        if (MATCHCOUNTRY.contains(0))
            countryList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        else
            countryList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        if (status != null) {

            for (Map.Entry<String, LinkedHashMap<String, String>> entrydup : status) {
                String sval = entrydup.getKey();
                LinkedHashMap<String, String> work = entrydup.getValue();
                Iterator countryIterator = work.entrySet().iterator();
                countryList.add(new ChkBoxArrayClass(loadValue, sval, false));
                while (countryIterator.hasNext()) {
                    Map.Entry thisEntry = (Map.Entry) countryIterator.next();
                    int val = Integer.parseInt((String) thisEntry.getKey());
                    if (MATCHCOUNTRY.contains(val)) {
                        countryList.add(new ChkBoxArrayClass(val, (String) thisEntry.getValue(), true));
                    } else {
                        countryList.add(new ChkBoxArrayClass(val, (String) thisEntry.getValue(), false));
                    }
                }


            }
            status.clear();

        }

    }

    /**
     * Builds educationList: 'Any', the fixed rows 555 and 666, then each stored group (table 8) as
     * a header row followed by its degrees. Degree ids 4, 1, 2, 34, 41, 40 and 42 are never
     * listed. A header is checked when the count of its selected listed degrees equals the group
     * size, less 1 for groups named by edu_cluster_exc_1 to 5 and less 2 for edu_cluster_exc_6. An
     * exception is logged and leaves the list partly built.
     */
    private void loadEducation() {
        try {

        if (occu_hash != null) {
            occu_hash.clear();
        }
        occu_hash = new LinkedHashMap<>();
        Set<Map.Entry<String, LinkedHashMap<String, String>>> status = LocalData.getDynamicArray(getApplicationContext(), 8, null, false);
        if (educationList != null)
            educationList.clear();
        educationList = new ArrayList<>();
        eduDegreeBranchMap = new LinkedHashMap<>();
        // Numbering restarts at 505050 on each call, so education header keys are the same on
        // every rebuild.
        occupationValue = 505050;
        if (MATCHEDUCATION.contains(0))
            educationList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        else
            educationList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        if (MATCHEDUCATION.contains(555))
            educationList.add(new ChkBoxArrayClass(555, getString(R.string.Edit_pp_prof_bac), true));
        else
            educationList.add(new ChkBoxArrayClass(555, getString(R.string.Edit_pp_prof_bac), false));
        if (MATCHEDUCATION.contains(666))
            educationList.add(new ChkBoxArrayClass(666, getString(R.string.Edit_pp_prof_mas), true));
        else
            educationList.add(new ChkBoxArrayClass(666, getString(R.string.Edit_pp_prof_mas), false));


        if (status != null) {

            for (Map.Entry<String, LinkedHashMap<String, String>> entrydup : status) {
                String sval = entrydup.getKey();
                int matchCount = 0;
                LinkedHashMap<String, String> work = entrydup.getValue();
                Iterator occupationIterator = work.entrySet().iterator();
                int findLoopIterationSize;
                if (entrydup.getKey().equals(getResources().getString(R.string.edu_cluster_exc_1)) ||
                        entrydup.getKey().equals(getResources().getString(R.string.edu_cluster_exc_2)) ||
                        entrydup.getKey().equals(getResources().getString(R.string.edu_cluster_exc_3)) ||
                        entrydup.getKey().equals(getResources().getString(R.string.edu_cluster_exc_4)) ||
                        entrydup.getKey().equals(getResources().getString(R.string.edu_cluster_exc_5)))
                    findLoopIterationSize = work.size() - 1;
                else if (entrydup.getKey().equals(getResources().getString(R.string.edu_cluster_exc_6)))
                    findLoopIterationSize = work.size() - 2;
                else
                    findLoopIterationSize = work.size();

                // The first pass maps each listed degree to this group's header key in
                // eduDegreeBranchMap and counts how many are in MATCHEDUCATION.
                while (occupationIterator.hasNext()) {
                    Map.Entry thisEntry = (Map.Entry) occupationIterator.next();

                    int val = Integer.parseInt((String) thisEntry.getKey());
                    if (val == 4 || val == 1 || val == 2 || val == 34 || val == 41 || val == 40 || val == 42) {
                        continue;
                    } else {
                        eduDegreeBranchMap.put(val, occupationValue);
                        if (MATCHEDUCATION.contains(val))
                            matchCount++;
                    }
                }
                // Example: a group of 6 entries named by edu_cluster_exc_1 with 5 of them selected
                // gives 5 == 6 - 1, so its header is checked.
                if (matchCount == findLoopIterationSize) {
                    educationList.add(new ChkBoxArrayClass(occupationValue, sval, true));
                } else {
                    educationList.add(new ChkBoxArrayClass(occupationValue, sval, false));
                }
                // The second pass lists the degrees and moves the counter once per entry, mapping
                // each counter value to the group's map. A header takes the counter's value before
                // its group, so a first group of 4 entries gets header 505050 and the next header
                // is 505054.
                Iterator occupationIterator1 = work.entrySet().iterator();
                while (occupationIterator1.hasNext()) {
                    Map.Entry thisEntry = (Map.Entry) occupationIterator1.next();
                    int val = Integer.parseInt((String) thisEntry.getKey());
                    // Excluded degrees are not listed but still advance the group counter
                    if (val != 4 && val != 1 && val != 2 && val != 34 && val != 41 && val != 40 && val != 42) {
                        if (MATCHEDUCATION.contains(val)) {
                            educationList.add(new ChkBoxArrayClass(val, (String) thisEntry.getValue(), true));
                        } else {
                            educationList.add(new ChkBoxArrayClass(val, (String) thisEntry.getValue(), false));
                        }
                    }

                    occu_hash.put(occupationValue, work);
                    occupationValue++;
                }
            }
            status.clear();

        }

        // Publishes occu_hash as SearchFilters.groupHash; both names then refer to the same map.
        SearchFilters.groupHash = occu_hash;

    } catch (Exception e) {
        exe_track.TrackLog(e);
    }
    }

    /**
     * Refine-path version of loadEducation: writes SearchFilters.educationList, checked from
     * SearchFilters.selectedEducationIds. If that id list is null, only the 'Any' row is added.
     * Headers are always unchecked, and occupationValue is not reset, so header keys continue from
     * the last load.
     */
    private void loadEducationArrayList() {

        try {
            if (refine_work != null)
                refine_work.clear();
            refine_work = new LinkedHashMap<>();
            Set<Map.Entry<String, LinkedHashMap<String, String>>> status = LocalData.getDynamicArray(getApplicationContext(), 8, null, false);
            if (SearchFilters.educationList != null)
                SearchFilters.educationList.clear();
            SearchFilters.educationList = new ArrayList<>();
            if (SearchFilters.selectedEducationIds != null && SearchFilters.selectedEducationIds.contains(0))
                SearchFilters.educationList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            else
                SearchFilters.educationList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            if (status != null) {
                if (SearchFilters.selectedEducationIds != null) {
                    Boolean diploma1 = false;
                    for (Map.Entry<String, LinkedHashMap<String, String>> entrydup : status) {
                        String sval = entrydup.getKey();
                        LinkedHashMap<String, String> work = entrydup.getValue();
                        Iterator occupationIterator = work.entrySet().iterator();
                        SearchFilters.educationList.add(new ChkBoxArrayClass(occupationValue, sval, false));
                        while (occupationIterator.hasNext()) {
                            Map.Entry thisEntry = (Map.Entry) occupationIterator.next();
                            int val = Integer.parseInt((String) thisEntry.getKey());
                            // When 49 or 50 is selected, the entry with key 4 is checked as well;
                            // the flag is cleared as soon as that entry is added, so it affects
                            // one row only.
                            if ((SearchFilters.selectedEducationIds.contains(49) || SearchFilters.selectedEducationIds.contains(50)) && val == 4) {
                                diploma1 = true;
                            }
                            if (SearchFilters.selectedEducationIds.contains(val) || diploma1) {
                                diploma1 = false;
                                SearchFilters.educationList.add(new ChkBoxArrayClass(val, (String) thisEntry.getValue(), true));

                            } else {
                                SearchFilters.educationList.add(new ChkBoxArrayClass(val, (String) thisEntry.getValue(), false));

                            }

                            refine_work.put(occupationValue, work);
                            occupationValue++;
                        }
                    }
                    status.clear();
                }
            }

            SearchFilters.groupHash = refine_work;

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }

    }

    /**
     * Builds SearchFilters.ancestralList from stored table 112, checked from
     * SearchFilters.selectedAncestralIds, which must be non-null, ordered through a TreeSet with
     * 'Any' in front.
     */
    private void loadAncestrialArrayList() {
        TreeSet<ChkBoxArrayClass> cityOfTreeSet = new TreeSet<>();
        Set<Map.Entry<String, String>> savedPrefCity = LocalData.getDynamicArray(getApplicationContext(), 112, null, false);
        if (savedPrefCity != null) {
            for (Map.Entry<String, String> entrydup : savedPrefCity) {
                int sval = Integer.parseInt(entrydup.getKey());
                if (SearchFilters.selectedAncestralIds.contains(sval))
                    cityOfTreeSet.add(new ChkBoxArrayClass(sval, entrydup.getValue(), true));
                else
                    cityOfTreeSet.add(new ChkBoxArrayClass(sval, entrydup.getValue(), false));
            }
            savedPrefCity.clear();
        }

        if (SearchFilters.ancestralList != null)
            SearchFilters.ancestralList.clear();
        SearchFilters.ancestralList = new ArrayList<>(cityOfTreeSet);

        if (SearchFilters.selectedAncestralIds.contains(0))
            SearchFilters.ancestralList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        else
            SearchFilters.ancestralList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));

        cityOfTreeSet.clear();
    }

    /**
     * Refine-path country list in SearchFilters.countryList, checked from selectedCountryIds. The
     * first pass adds every selected country, checked, before any header. The second pass adds
     * headers and the unselected countries: group 1 gets a checked header unless all its countries
     * were selected, group 2 always gets one, later groups get none. Example: groups of 3 and 4
     * with one group-1 country picked give Any, that country, header 1, two countries, header 2,
     * four countries.
     */
    private void loadCountryArrayList() {

        if (refine_work != null)
            refine_work.clear();
        refine_work = new LinkedHashMap<>();
        Set<Map.Entry<String, LinkedHashMap<String, String>>> status = LocalData.getDynamicArray(getApplicationContext(), 5, null, false);


        if (SearchFilters.countryList != null)
            SearchFilters.countryList.clear();
        SearchFilters.countryList = new ArrayList<>();
        if (SearchFilters.selectedCountryIds != null && SearchFilters.selectedCountryIds.contains(0))
            SearchFilters.countryList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        else
            SearchFilters.countryList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        int contryIterationCount = 0;
        int contryMatchCount = 0;
        boolean isPartialyMatchExist = true;
        if (status != null) {
            for (Map.Entry<String, LinkedHashMap<String, String>> entrydup : status) {
                int val;
                LinkedHashMap<String, String> country_work = entrydup.getValue();
                int sizeOfEachCountry = entrydup.getValue().size();
                if (contryIterationCount == 1) {
                    contryMatchCount = 0;
                }
                contryIterationCount++;
                Iterator countryIterator = country_work.entrySet().iterator();
                while (countryIterator.hasNext()) {
                    Map.Entry thisEntry = (Map.Entry) countryIterator.next();
                    val = Integer.parseInt((String) thisEntry.getKey());

                    if (SearchFilters.selectedCountryIds.contains(val)) {
                        if (contryIterationCount == 1) {
                            contryMatchCount++;
                        }
                        SearchFilters.countryList.add(new ChkBoxArrayClass(val, (String) thisEntry.getValue(), true));

                    }
                }

                // isPartialyMatchExist turns false only when every country of group 1 is selected.
                // The match count is zeroed again when group 2 starts, so this flag is what
                // carries the result into the second pass.
                if (contryIterationCount == 1) {
                    if (contryMatchCount == sizeOfEachCountry) {
                        isPartialyMatchExist = false;
                    }
                }
            }

        }
        /**
         * The first country gets a selected group cell only when it is not fully selected;
         * the second country always gets one.
         */

            if (status != null) {
                int occupationIterationCount = 0;
                for (Map.Entry<String, LinkedHashMap<String, String>> entrydup : status) {
                    occupationIterationCount++;
                    String sval = entrydup.getKey();
                    LinkedHashMap<String, String> work = entrydup.getValue();
                    int val;
                    Iterator occupationIterator = work.entrySet().iterator();
                    if (occupationIterationCount == 1 && (contryMatchCount < entrydup.getValue().size()) && isPartialyMatchExist) {
                        SearchFilters.countryList.add(new ChkBoxArrayClass(occupationValue, sval, true));
                    } else if (occupationIterationCount == 2) {
                        SearchFilters.countryList.add(new ChkBoxArrayClass(occupationValue, sval, true));
                    }

                    while (occupationIterator.hasNext()) {
                        Map.Entry thisEntry = (Map.Entry) occupationIterator.next();
                        val = Integer.parseInt((String) thisEntry.getKey());
                        if (SearchFilters.selectedCountryIds.contains(val)) {
                            continue;
                        } else {
                            SearchFilters.countryList.add(new ChkBoxArrayClass(val, (String) thisEntry.getValue(), false));

                        }
                    }
                }
                status.clear();
            }


        SearchFilters.groupHash = refine_work;
    }

    /**
     * Education row text; FindEducationValuesinArray leaves out rows 555 and 666.
     */
    private void loadEduText() {

        regEducation_pp.setText(Constants.fromAppHtml(FindEducationValuesinArray(educationList, MATCHEDUCATION)));

    }

    /**
     * Builds lifestyleList: for eating, drinking and smoking, a header row keyed habitValue, then
     * the doesn't-matter row (100, 200, 300) and three options. A group whose doesn't-matter key
     * is in drinkingIds has all its options checked, and the doesn't-matter row is checked by its
     * own key. Example: [100, 201, 300] checks all four eating rows, only 201 among the drinking
     * rows, and all four smoking rows. A null drinkingIds is first set to [100, 200, 300].
     */
    private void loadLifestyle(){
        lifestyleList = new ArrayList<ChkBoxArrayClass>();

        // A local map that hides the static refine_work; the double-brace anonymous maps keep
        // insertion order, and that order becomes the row order.
        LinkedHashMap<String, LinkedHashMap<String, String>> refine_work = new LinkedHashMap<String, LinkedHashMap<String, String>>() {
            {
                put(getResources().getString(R.string.srch_frm_lbl_eating).toUpperCase(),
                        new LinkedHashMap<String, String>() {
                            {
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.lifestyle_doesntmatter, this, "100");
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.srch_frm_lbl_eating_veg, this, "101");
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.srch_frm_lbl_eating_nonveg, this, "102");
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.srch_frm_lbl_eating_egg, this, "103");
                            }
                        });
                put(getResources().getString(R.string.drinkinghabits).toUpperCase(),
                        new LinkedHashMap<String, String>() {
                            {
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.lifestyle_doesntmatter, this, "200");
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.drinkinghabits_non, this, "201");
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.drinkinghabits_light, this, "202");
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.drinkinghabits_regular, this, "203");
                            }
                        });
                put(getResources().getString(R.string.smokinghabits).toUpperCase(),
                        new LinkedHashMap<String, String>() {
                            {
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.lifestyle_doesntmatter, this, "300");
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.smokinghabits_non, this, "301");
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.smokinghabits_light, this, "302");
                                UiHelper.putResourceString(Reg_PartnerPreferenceOnboard.this, R.string.smokinghabits_regular, this, "303");
                            }
                        });
            }
        };

        if (refine_work.size() > 0) {

            for (Map.Entry<String, LinkedHashMap<String, String>> entry : refine_work
                    .entrySet()) {
                lifestyleList.add(new ChkBoxArrayClass(habitValue, entry.getKey(), false));
                if (entry.getValue().size() > 0) {

                    for (Map.Entry<String, String> entry2 : entry.getValue().entrySet()) {
                        int i = Integer.parseInt(entry2.getKey());
                        if (SearchFilters.drinkingIds == null) {
                            SearchFilters.drinkingIds = new ArrayList<>();
                            SearchFilters.drinkingIds.add(100);
                            SearchFilters.drinkingIds.add(200);
                            SearchFilters.drinkingIds.add(300);
                        }
                        if (SearchFilters.drinkingIds.contains(100) && (i > 100) && (i < 200)) {
                            lifestyleList.add(new ChkBoxArrayClass(i, entry2.getValue(), true));
                        } else if (SearchFilters.drinkingIds.contains(200) && (i > 200) && (i < 300)) {
                            lifestyleList.add(new ChkBoxArrayClass(i, entry2.getValue(), true));
                        } else if (SearchFilters.drinkingIds.contains(300) && (i > 300) && (i < 400)) {
                            lifestyleList.add(new ChkBoxArrayClass(i, entry2.getValue(), true));
                        } else if ((SearchFilters.drinkingIds != null) && (SearchFilters.drinkingIds.contains(i))) {
                            lifestyleList.add(new ChkBoxArrayClass(i, entry2.getValue(), true));
                        } else {
                            lifestyleList.add(new ChkBoxArrayClass(i, entry2.getValue(), false));
                        }
                    }
                }
                habitValue++;
            }

            refine_work.clear();
        }
    }


    /**
     * Builds stateUsList from the stored table for key '222', ordered through a TreeSet with 'Any'
     * in front. Like loadIndianState, it first replaces MATCHUSSTATES with an empty list, so every
     * row starts unchecked.
     */
    private void loadUsState() {
        Set<Map.Entry<String, String>> set;
        TreeSet<ChkBoxArrayClass> treeSet = new TreeSet<>();
        MATCHUSSTATES = new ArrayList<>();
        set = LocalData.getDynamicArray(getApplicationContext(), 7, "222", false);

        if (set != null) {
            for (Map.Entry<String, String> entry : set) {
                int id = UiHelper.parseEntryKey(entry);
                if (MATCHUSSTATES.contains(id)) {
                    treeSet.add(new ChkBoxArrayClass(id, entry.getValue().toString(), true));
                } else {
                    treeSet.add(new ChkBoxArrayClass(id, entry.getValue().toString(), false));
                }
            }
        }

        if (stateUsList != null) {
            stateUsList.clear();
        }
        stateUsList = new ArrayList<>(treeSet);

        if (MATCHUSSTATES.contains(0)) {
            stateUsList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        } else {
            stateUsList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }

        treeSet.clear();
    }

    /**
     * Three fixed rows: 0 doesn't matter, 1 yes, 2 no, each checked from MANGLIK, which must be
     * non-null.
     */
    private void loadManglikList() {
        manglikList = new ArrayList<>();
        if (MANGLIK.contains(0)) {
            manglikList.add(new ChkBoxArrayClass(0, getResources().getString(R.string.lifestyle_doesntmatter), true));
        } else {
            manglikList.add(new ChkBoxArrayClass(0, getResources().getString(R.string.lifestyle_doesntmatter), false));
        }

        if (MANGLIK.contains(1)) {
            manglikList.add(new ChkBoxArrayClass(1, getResources().getString(R.string.yes), true));
        } else {
            manglikList.add(new ChkBoxArrayClass(1, getResources().getString(R.string.yes), false));
        }

        if (MANGLIK.contains(2)) {
            manglikList.add(new ChkBoxArrayClass(2, getResources().getString(R.string.no), true));
        } else {
            manglikList.add(new ChkBoxArrayClass(2, getResources().getString(R.string.no), false));
        }

    }

    /**
     * One row per string of the pp_mari_status array, keyed by index: a five-string array gives
     * keys 0 to 4, and mstatKeys [1, 3] checks rows 1 and 3. mstatKeys must be non-null.
     */
    private void loadMariStateList(){
        mariStateList = new ArrayList<>();
        String[] phyStatmstringList = getResources().getStringArray(R.array.pp_mari_status);
        int initprim = 0;
        for (String phy_stat : phyStatmstringList) {
            if (mstatKeys.contains(initprim)) {
                UiHelper.addCheckBoxToList(initprim,phy_stat,true,mariStateList);
            } else {
                UiHelper.addCheckBoxToList(initprim,phy_stat,false,mariStateList);
            }
            initprim++;
        }
    }

    /**
     * Builds motherTongueArrayList from stored table 113, ordered through a TreeSet with 'Any' in
     * front. PPMOTHERTONGUE is replaced by an empty list first, so no row starts checked.
     */
    private void loadMotherTng() {

        Set<Map.Entry<String, String>> set;

        TreeSet<ChkBoxArrayClass> treeSet = new TreeSet<>();
        PPMOTHERTONGUE = new ArrayList<>();
        set = LocalData.getDynamicArray(getApplicationContext(), 113, null, false);
        if (set != null) {
            for (Map.Entry<String, String> entry : set) {
                int id = UiHelper.parseEntryKey(entry);
                if (PPMOTHERTONGUE.contains(id)) {
                    treeSet.add(new ChkBoxArrayClass(id, entry.getValue().toString(), true));
                } else {
                    treeSet.add(new ChkBoxArrayClass(id, entry.getValue().toString(), false));
                }
            }
        }

        if (motherTongueArrayList != null) {
            motherTongueArrayList.clear();
        }
        motherTongueArrayList = new ArrayList<>(treeSet);

        if (PPMOTHERTONGUE.contains(0)) {
            motherTongueArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        } else {
            motherTongueArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }

        treeSet.clear();
    }

    /**
     * Refine-path mother tongue list, written to SearchFilters.educationOptions and checked from
     * SearchFilters.maritalIds, which must be non-null; reloadlist's mothertongue branch and load
     * type 2 use these same SearchFilters names.
     */
    private void loadMotherTongueArrayList() {
        Set<Map.Entry<String, String>> set;
        TreeSet<ChkBoxArrayClass> treeSet = new TreeSet<>();

        set = LocalData.getDynamicArray(getApplicationContext(), 113, null, false);
        if (set != null) {
            for (Map.Entry<String, String> entry : set) {
                int id;
                id = Integer.parseInt(entry.getKey());
                if (SearchFilters.maritalIds.contains(id)) {
                    treeSet.add(new ChkBoxArrayClass(id, entry.getValue(), true));
                } else {
                    treeSet.add(new ChkBoxArrayClass(id, entry.getValue(), false));
                }
            }

            set.clear();
        }

        if (SearchFilters.educationOptions != null) {
            SearchFilters.educationOptions.clear();
        }
        SearchFilters.educationOptions = new ArrayList<>(treeSet);

        if (SearchFilters.maritalIds.contains(0)) {
            SearchFilters.educationOptions.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        } else {
            SearchFilters.educationOptions.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }

        treeSet.clear();
    }

    /**
     * Builds subcasteArrayList from the 1107 reply in reply order: 'Any' first, checked when
     * MATCHSUBCASTE holds 0, then each sub caste checked by its key. MATCHSUBCASTE must be
     * non-null.
     */
    private void loadSubCasteArrayList(LinkedHashMap<String, String> subCasteMap) {
        String value;
        int i;
        Iterator<Map.Entry<String, String>> iterator = subCasteMap.entrySet().iterator();

        if (subcasteArrayList != null){
            subcasteArrayList.clear();
        }
        subcasteArrayList = new ArrayList<>();

        if (MATCHSUBCASTE.contains(0)) {
            subcasteArrayList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        } else {
            subcasteArrayList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }

        while (iterator.hasNext()) {
            Map.Entry<String, String> me = iterator.next();
            i = Integer.parseInt(me.getKey());
            value = me.getValue();

            if (MATCHSUBCASTE.contains(i)) {
                subcasteArrayList.add(new ChkBoxArrayClass(i, value, true));
            } else {
                subcasteArrayList.add(new ChkBoxArrayClass(i, value, false));
            }
        }
    }

    /**
     * Builds occupationList from stored table 12: 'Any', then for each group a header keyed
     * occupationValue followed by its occupations, checked from MATCHOCCUPATIONSELECTED, which
     * must be non-null. The counter moves once per occupation and is not reset here, so header
     * keys keep growing across reloads; occu_hash maps each counter value to its group's map.
     */
    private void loadOccupationList() {
            if (occu_hash != null) {
                occu_hash.clear();
            }
            occu_hash = new LinkedHashMap<>();
            Set<Map.Entry<String, LinkedHashMap<String, String>>> set = LocalData.getDynamicArray(getApplicationContext(), 12, null, false);

            if (occupationList != null) {
                occupationList.clear();
            }
            occupationList = new ArrayList<>();
            if (MATCHOCCUPATIONSELECTED.contains(0)) {
                occupationList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                occupationList.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }

            if (set != null) {
                for (Map.Entry<String, LinkedHashMap<String, String>> entry : set) {
                    String prof_level = entry.getKey();
                    LinkedHashMap<String, String> sub_map = entry.getValue();
                    occupationList.add(new ChkBoxArrayClass(occupationValue, prof_level, false));
                    for (Map.Entry<String, String> sub_entry : sub_map.entrySet()) {
                        int i = Integer.parseInt(sub_entry.getKey());
                        if (MATCHOCCUPATIONSELECTED.contains(i)) {
                            occupationList.add(new ChkBoxArrayClass(i, sub_entry.getValue(), true));
                        } else {
                            occupationList.add(new ChkBoxArrayClass(i, sub_entry.getValue(), false));

                        }
                        occu_hash.put(occupationValue, sub_map);
                        occupationValue++;
                    }
                }
                set.clear();
            }

    }

    /**
     * Refine-path occupation list in SearchFilters.incomeFilters, checked from
     * SearchFilters.starDefaultIds, which must be non-null; the key map is published as
     * SearchFilters.searchLabels. Load type 11 stores its picks into starDefaultIds.
     */
    private void loadOccupationArrayList() {
        if (refine_work != null) {
            refine_work.clear();
        }
        refine_work = new LinkedHashMap<>();
        Set<Map.Entry<String, LinkedHashMap<String, String>>> set = LocalData.getDynamicArray(getApplicationContext(), 12, null, false);
        if (SearchFilters.incomeFilters != null) {
            SearchFilters.incomeFilters.clear();
        }

        SearchFilters.incomeFilters = new ArrayList<>();
        if (SearchFilters.starDefaultIds.contains(0)) {
            SearchFilters.incomeFilters.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        } else {
            SearchFilters.incomeFilters.add(new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }

        if (set != null) {
            for (Map.Entry<String, LinkedHashMap<String, String>> entry : set) {
                LinkedHashMap<String, String> sub_map = entry.getValue();
                SearchFilters.incomeFilters.add(new ChkBoxArrayClass(occupationValue, entry.getKey(), false));
                for (Map.Entry<String, String> sub_entry : sub_map.entrySet()) {
                    int i = Integer.parseInt(sub_entry.getKey());
                    if (SearchFilters.starDefaultIds.contains(i)) {
                        SearchFilters.incomeFilters.add(new ChkBoxArrayClass(i, sub_entry.getValue(), true));
                    } else {
                        SearchFilters.incomeFilters.add(new ChkBoxArrayClass(i, sub_entry.getValue(), false));

                    }
                    refine_work.put(occupationValue, sub_map);
                    occupationValue++;
                }
            }
            set.clear();
        }

        SearchFilters.searchLabels = refine_work;
    }

    /**
     * Single-choice rows from the edit_pp_phy_status array, keyed by index; rebuilt on every tap.
     */
    private void loadPhysicalList() {
        phyStatList = new ArrayList<>();
        String[] phyStatmstringList = getResources().getStringArray(R.array.edit_pp_phy_status);
        int initprim = 0;
        for (String phy_stat : phyStatmstringList) {
            phyStatList.add(new ArrayClass(initprim, phy_stat));
            initprim++;
        }
    }

    /**
     * Religion rows from stored table 1 in the table's order, with 'Any' under key 0 inserted
     * first; a null table leaves only 'Any'.
     */
    private void loadReligion() {
        religionArrayList = new ArrayList<>();
        Set<Map.Entry<String, String>> set = LocalData.getDynamicArray(getApplicationContext(), 1, null, false);
        if (set != null) {
            for (Map.Entry<String, String> entry : set) {
                religionArrayList.add(new ArrayClass(Integer.parseInt(entry.getKey()), entry.getValue().toString()));
            }
        }
        religionArrayList.add(0, new ArrayClass(0, getString(R.string.srch_frm_any_txt)));
    }

    /**
     * Builds starArrayList from stored table 14 after replacing STARID with an empty list, so
     * every row, 'Any' included, starts unchecked. loadStar below does the same build but keeps
     * the current STARID.
     */
    private void loadStarfirst() {

        TreeSet<ChkBoxArrayClass> treeSet = new TreeSet<>();
        STARID = new ArrayList<>();

        Set<Map.Entry<String, String>> set = LocalData.getDynamicArray(getApplicationContext(), 14, null, false);
        if (set != null) {
            for (Map.Entry<String, String> entry : set) {
                int i = Integer.parseInt(entry.getKey());
                if (STARID.contains(i)) {
                    treeSet.add(new ChkBoxArrayClass(i, entry.getValue().toString(), true));
                } else {
                    treeSet.add(new ChkBoxArrayClass(i, entry.getValue().toString(), false));
                }
            }

            set.clear();
        }

        if (starArrayList != null) {
            starArrayList.clear();
        }
        starArrayList = new ArrayList<>(treeSet);
        if (STARID.contains(0)) {
            starArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        } else {
            starArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }
        treeSet.clear();
    }

    private void loadStar(){
        TreeSet<ChkBoxArrayClass> treeSet = new TreeSet<>();
        Set<Map.Entry<String, String>> set = LocalData.getDynamicArray(getApplicationContext(), 14, null, false);
        if (set != null) {
            for (Map.Entry<String, String> entry : set) {
                int i = Integer.parseInt(entry.getKey());
                if (STARID.contains(i)) {
                    treeSet.add(new ChkBoxArrayClass(i, entry.getValue().toString(), true));
                } else {
                    treeSet.add(new ChkBoxArrayClass(i, entry.getValue().toString(), false));
                }
            }
            set.clear();
        }
        if (starArrayList != null) {
            starArrayList.clear();
        }
        starArrayList = new ArrayList<>(treeSet);
        if (STARID.contains(0)) {
            starArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        } else {
            starArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }
        treeSet.clear();
    }

    /**
     * Refine-path star list in SearchFilters.maritalFilters, checked from
     * SearchFilters.incomeDefaultIds, which must be non-null, ordered through a TreeSet with 'Any'
     * in front.
     */
    private void loadStarArrayList() {
        TreeSet<ChkBoxArrayClass> treeSet = new TreeSet<>();
        Set<Map.Entry<String, String>> set = LocalData.getDynamicArray(getApplicationContext(), 14, null, false);
        if (set != null) {
            for (Map.Entry<String, String> entry : set) {
                int i = Integer.parseInt(entry.getKey());
                if (SearchFilters.incomeDefaultIds.contains(i)) {
                    treeSet.add(new ChkBoxArrayClass(i, entry.getValue(), true));
                } else {
                    treeSet.add(new ChkBoxArrayClass(i, entry.getValue(), false));
                }
            }

            set.clear();
        }

        if (SearchFilters.maritalFilters != null) {
            SearchFilters.maritalFilters.clear();
        }
        SearchFilters.maritalFilters = new ArrayList<>(treeSet);
        if (SearchFilters.incomeDefaultIds.contains(0)) {
            SearchFilters.maritalFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
        } else {
            SearchFilters.maritalFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
        }

        treeSet.clear();
    }

    /**
     * Builds citizenshipList from stored table 5, grouped like countryList with a loadValue header
     * per group. MATCHCITIZENSHIP is replaced by an empty list first, so nothing starts checked
     * and the earlier citizenship pick is dropped when the picker opens.
     */
    private void loadcitizenshipList() {
        Set<Map.Entry<String, LinkedHashMap<String, String>>> CityErrmap = LocalData.getDynamicArray(getApplicationContext(), 5, null, false);
        citizenshipList = new ArrayList<ChkBoxArrayClass>();
        MATCHCITIZENSHIP = new ArrayList<>();
        if (citizenshipList != null) {
            citizenshipList.clear();
        }
        if (MATCHCITIZENSHIP.contains(0)) {
            citizenshipList.add(new ChkBoxArrayClass(0,getString(R.string.srch_frm_any_txt),true));
        } else
            citizenshipList.add(new ChkBoxArrayClass(0,getString(R.string.srch_frm_any_txt),false));
        if (CityErrmap != null) {
            for( Map.Entry entry1 : CityErrmap) {
                String keyvalue = (String) entry1.getKey();
                LinkedHashMap<String,String> ErrValuekeys = (LinkedHashMap<String, String>) entry1.getValue();
                // group header row
                citizenshipList.add(new ChkBoxArrayClass(loadValue, keyvalue,false));
                for(Map.Entry entrySet : ErrValuekeys.entrySet()){
                    String Indiankeys = (String ) entrySet.getKey();
                    int InradioId = Integer.parseInt(Indiankeys);
                    if (MATCHCITIZENSHIP.contains(InradioId)) {
                        citizenshipList.add(new ChkBoxArrayClass(InradioId,(String)entrySet.getValue(), true));
                    } else {
                        citizenshipList.add(new ChkBoxArrayClass(InradioId,(String)entrySet.getValue(), false));
                    }

                }

            }
            CityErrmap.clear();


        }
    }



    /**
     * Fills the form from the AppState values stored by the 1013 reply. Order matters: religion
     * and mother tongue are set before the caste list is built, because loadCaste reads
     * MATCHRELIGION and PPMOTHERTONGUE, and each selection list exists before the option list that
     * checks rows against it. Several fields take the AppState lists themselves rather than
     * copies, so a later clear() on one empties the other.
     */
    private void prefillpp() {

        try {
            // The age text is set only when both ends are non-zero; the same range goes into
            // SearchFilters for the save request.
            if ((AppState.getInstance().Member_PP_AgeFrom != 0) && (AppState.getInstance().Member_PP_AgeTo != 0)) {
                regAge_pp.setText(Constants.fromAppHtml("<font color=#777777>" + AppState.getInstance().Member_PP_AgeFrom + " yrs" + " - " + AppState.getInstance().Member_PP_AgeTo + " yrs" + "</font>"));

                // keep the age range in the search filters
                SearchFilters.ageFrom = AppState.getInstance().Member_PP_AgeFrom;
                SearchFilters.ageTo = AppState.getInstance().Member_PP_AgeTo;
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
        height_list_map = Constants.getEditProfileHeightArr();

        try {
            // A lower height below 7, such as the 1 the 1013 handler stores for a missing value,
            // becomes 7; an upper height below 7 becomes 37. Both are copied to SearchFilters,
            // which ConstructPPurl_onboard reads.
            if (AppState.getInstance().Member_PP_HeightFrom < 7) {
                AppState.getInstance().Member_PP_HeightFrom = 7;
            }
            if (AppState.getInstance().Member_PP_HeightTo < 7) {
                AppState.getInstance().Member_PP_HeightTo = 37;
            }
            SearchFilters.heightFrom = AppState.getInstance().Member_PP_HeightFrom;
            SearchFilters.heightTo = AppState.getInstance().Member_PP_HeightTo;

            regHeight_pp.setText(Constants.fromAppHtml(height_list_map.get(AppState.getInstance().Member_PP_HeightFrom) + " - " + height_list_map.get(AppState.getInstance().Member_PP_HeightTo)));
        }catch (Exception e) {
            exe_track.TrackLog(e);
        }
        mariStateList = new ArrayList<ChkBoxArrayClass>();
        mstatKeys = new ArrayList<Integer>();
        // maritalstatus is '~'-joined keys such as '1~3', and each piece must parse as an integer.
        // For each key from 0 to 4, para gains the matching resource label and a space, so '1~3'
        // appends the pp_mari_status_never and pp_mari_status_div labels.
        String[] tempmsarr = maritalstatus.split("~");
        for (String tempmsstr : tempmsarr) {
            mstatKeys.add(Integer.parseInt(tempmsstr.trim()));
            if (tempmsstr.equals("0"))
                para += getResources().getString(R.string.any) + " ";
            if (tempmsstr.equals("1"))
                para +=  getResources().getString(R.string.pp_mari_status_never) + " ";
            if (tempmsstr.equals("2"))
                para += getResources().getString(R.string.pp_mari_status_wid) + " ";
            if (tempmsstr.equals("3"))
                para += getResources().getString(R.string.pp_mari_status_div) + " ";
            if (tempmsstr.equals("4"))
                para += " " + getResources().getString(R.string.pp_mari_status_await);
        }
        // The row list is built after mstatKeys so its check marks follow the parsed keys.
        loadMariStateList();
        regMaritalStatus_pp.setText(para);
        //religion
        loadReligion();
        // Religion 0 leaves MATCHRELIGION and the row text untouched; otherwise the label is also
        // kept in SearchFilters.weightText.
        if (AppState.getInstance().Member_PP_Religion != 0) {
            MATCHRELIGION = AppState.getInstance().Member_PP_Religion;
            SearchFilters.weightText = FindValueinArray(religionArrayList ,AppState.getInstance().Member_PP_Religion);
            regReligion_pp.setText(Constants.fromAppHtml(SearchFilters.weightText));
        }

        //mothertongue
        resetMotherTng();
        // PPMOTHERTONGUE becomes the same list object as AppState.Member_PP_MotherTongue, and the
        // row shows the labels of those keys from the list resetMotherTng has just built.
        if (AppState.getInstance().Member_PP_MotherTongue != null) {
            PPMOTHERTONGUE = AppState.getInstance().Member_PP_MotherTongue;
            regMothertongue_pp.setText(Constants.fromAppHtml(FindValuesinArray(motherTongueArrayList, AppState.getInstance().Member_PP_MotherTongue)));
        }
        //caste
        resetCasteList();
        // resetCasteList builds casteArrayList through loadCaste on first use, for the religion
        // and mother tongue set above; MATCHCASTE then takes the AppState caste list.
        if (AppState.getInstance().Member_PP_Caste != null) {

            MATCHCASTE = AppState.getInstance().Member_PP_Caste;
            regCaste_pp.setText(Constants.fromAppHtml(FindValuesinArray(casteArrayList,AppState.getInstance().Member_PP_Caste)));
        }

        //country
        MATCHCOUNTRY = new ArrayList<Integer>();
        // loadCountryList reads MATCHCOUNTRY, so an empty list is set first. The saved countries
        // are assigned afterwards and shared with SearchFilters.countryIds.
        loadCountryList();
        if (AppState.getInstance().Member_PP_country != null) {
            MATCHCOUNTRY = AppState.getInstance().Member_PP_country;
            SearchFilters.countryIds = AppState.getInstance().Member_PP_country;
            regCountry_pp.setText(Constants.fromAppHtml(FindValuesinArray(countryList, AppState.getInstance().Member_PP_country)));
        }

        // state
        resetIndStateList();
        resetUsStateList();
        // States and citizenship follow the saved countries. With 98, the Indian state pick is
        // restored and citizenship hidden; otherwise, with 222, the US state row and citizenship
        // are shown, the Indian state and city rows hidden, and the US state pick restored. Both
        // paths use the same AppState.Member_PP_state list.
        if (AppState.getInstance().Member_PP_country != null) {
           if(AppState.getInstance().Member_PP_country.contains(98)) {
                MATCHINDIANSTATES = AppState.getInstance().Member_PP_state;
                regState_pp.setText(Constants.fromAppHtml(FindValuesinArray(stateIndList,AppState.getInstance().Member_PP_state)));

               regCitizenship_pp.setVisibility(View.GONE);
               regCitizenship_textview.setVisibility(View.GONE);

            } else if(AppState.getInstance().Member_PP_country.contains(222)) {
               regState_pp.setVisibility(View.GONE);
               regState_layout.setVisibility(View.GONE);
               regCity_pp.setVisibility(View.GONE);
               regCity_layout.setVisibility(View.GONE);
               regStateUS_pp.setVisibility(View.VISIBLE);
               regStateUS_layout.setVisibility(View.VISIBLE);
               regCitizenship_pp.setVisibility(View.VISIBLE);
               regCitizenship_textview.setVisibility(View.VISIBLE);
               MATCHUSSTATES = AppState.getInstance().Member_PP_state;
               regStateUS_pp.setText(Constants.fromAppHtml(FindValuesinArray(stateUsList,AppState.getInstance().Member_PP_state)));

            }
        }

        //physical status
        loadPhysicalList();
        // The physical status key comes from ProfileState.userHeight, not from the reply.
        PHYSICALSTATUS = ProfileState.userHeight;
        regPhysical_ppStatus.setText(Constants.fromAppHtml(FindValueinArray(phyStatList,PHYSICALSTATUS)));

        //education
        MATCHEDUCATION = new ArrayList<Integer>();
        // loadEducation reads MATCHEDUCATION, so an empty list is set first and the saved
        // education list is assigned afterwards.
        loadEducation();
        if (AppState.getInstance().Member_PP_education != null) {
            MATCHEDUCATION = AppState.getInstance().Member_PP_education;
            regEducation_pp.setText(Constants.fromAppHtml(FindValuesinArray(educationList,AppState.getInstance().Member_PP_education)));
        }
        //star
        STARID = new ArrayList<Integer>();
        // Star, manglik, city and occupation are not in the reply, so each starts as [0] and shows
        // its any text.
        STARID.add(0);
        resetStarList();
        regStar_pp.setText(Constants.fromAppHtml(FindValuesinArray(starArrayList,STARID)));

        //manglik
        MANGLIK = new ArrayList<Integer>();
        MANGLIK.add(0);
        loadManglikList();
        regManglik_pp.setText(Constants.fromAppHtml(FindValuesinArray(manglikList,MANGLIK)));

        //city

        MATCHINDIANCITY = new ArrayList<Integer>();
        MATCHINDIANCITY.add(0);
        resetCityList();
        regCity_pp.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));

        //occupation
        MATCHOCCUPATIONSELECTED = new ArrayList<Integer>();
        MATCHOCCUPATIONSELECTED.add(0);
        resetOccupationList();
        loadOccupationList();
        regOccupation_pp.setText(Constants.fromAppHtml(FindValuesinArray(occupationList,MATCHOCCUPATIONSELECTED)));

        regOccupation_pp.setTypeface(Typeface.DEFAULT);
        regIncome_pp.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
        // Lifestyle starts as any too: drinkingIds [100, 200, 300], so loadLifestyle checks every
        // option.
        SearchFilters.drinkingIds = new ArrayList<>();
        SearchFilters.drinkingIds.add(100);
        SearchFilters.drinkingIds.add(200);
        SearchFilters.drinkingIds.add(300);
        loadLifestyle();
        UiHelper.setTextColorRes(this,R.string.any,reglifestyle_ppStatus);
    }
    /**
     * Reloads the multi-select list that the refine search asked for and shows it in the right menu.
     */
    private void reloadlist() {
        // Runs only when AppState.filterrefine is set and refineloadtype is non-empty, and clears
        // filterrefine so that one request opens one list. Each branch rebuilds or re-flags a
        // SearchFilters list, sets it as the adapter with a load type (mothertongue 2, caste 3,
        // country 6, state 8, city 9, education 10, occupation 11, star 14, ancestrial 17,
        // employedin 18, doshatype 25), marks the pick as coming from refine search, and opens
        // MultiSearchSelectList through LoadRightFragment(4).
        if (AppState.getInstance().filterrefine && AppState.getInstance().refineloadtype != null && !AppState.getInstance().refineloadtype.equals("")) {
            AppState.getInstance().filterrefine = false;
            if (AppState.getInstance().refineloadtype.equalsIgnoreCase("mothertongue")) {
                resetMothrTongueArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.educationOptions);
                AppState.getInstance().loadType = 2;
                AppState.getInstance().isFromRefineSearch = true;
                SearchFilters.religionOptions = null;
                LoadRightFragment(4);
            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("caste")) {
                resetCasteArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.castFilters);
                AppState.getInstance().loadType = 3;
                AppState.getInstance().isFromRefineSearch = true;
                SearchFilters.religionOptions = null;
                // Only the caste branch sets Constants.VALUE1 to 1.
                Constants.VALUE1 = 1;
                LoadRightFragment(4);
            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("country")) {

                loadCountryArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.occupationOptions);
                AppState.getInstance().loadType = 6;
                AppState.getInstance().isFromRefineSearch = true;
                SearchFilters.religionOptions = null;
                LoadRightFragment(4);
            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("star")) {

                resetStarArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.maritalFilters);
                AppState.getInstance().loadType = 14;
                AppState.getInstance().isFromRefineSearch = true;
                SearchFilters.religionOptions = null;
                LoadRightFragment(4);
            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("state")) {

                resetStateArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.stateFilters);
                AppState.getInstance().loadType = 8;
                AppState.getInstance().isFromRefineSearch = true;
                SearchFilters.religionOptions = null;
                LoadRightFragment(4);
            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("city")) {
                // The city, employedin and doshatype branches use their SearchFilters lists as
                // they are, without rebuilding them.
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.smokingFilters);
                AppState.getInstance().loadType = 9;
                AppState.getInstance().isFromRefineSearch = true;
                SearchFilters.religionOptions = null;
                LoadRightFragment(4);

            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("education")) {

                loadEducationArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.countryOptions);
                AppState.getInstance().loadType = 10;
                AppState.getInstance().isFromRefineSearch = true;
                SearchFilters.religionOptions = null;
                LoadRightFragment(4);
                // The education and occupation branches also set Constants.filtersearch to false.
                Constants.filtersearch = false;

            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("occupation")) {

                loadOccupationArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.incomeFilters);
                AppState.getInstance().loadType = 11;
                AppState.getInstance().isFromRefineSearch = true;
                Constants.filtersearch = false;
                SearchFilters.religionOptions = null;
                LoadRightFragment(4);

            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("ancestrial")) {

                resetAncestrialArrayList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.motherTongueFilters);
                AppState.getInstance().loadType = 17;
                AppState.getInstance().isFromRefineSearch = true;
                SearchFilters.religionOptions = null;
                LoadRightFragment(4);

            } else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("employedin")) {
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.starFilters);
                AppState.getInstance().loadType = 18;
                AppState.getInstance().isFromRefineSearch = true;
                SearchFilters.religionOptions = null;
                LoadRightFragment(4);
            }else if (AppState.getInstance().refineloadtype.equalsIgnoreCase("doshatype")) {
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, SearchFilters.countryFilters);
                AppState.getInstance().loadType = 25;
                AppState.getInstance().isFromRefineSearch = true;
                SearchFilters.religionOptions = null;
                LoadRightFragment(4);
            }
        }
    }
    /**
     * Tells the picker now in the drawer frame that a fetch has ended: the reply handlers pass 1
     * after installing a new adapter and 2 on failure. Fragments of other types are left alone.
     */
    private void removeEditProgess(int loadtype) {
        Fragment rightFragment = getSupportFragmentManager().findFragmentById(R.id.refine_right_menu_frame);
        if (rightFragment != null && rightFragment instanceof SearchSelectList) {
            ((SearchSelectList) rightFragment).removeEditProfileProgress(loadtype);
        }else  if (rightFragment != null && rightFragment instanceof EditProfMultiSrchSelectList) {
            ((EditProfMultiSrchSelectList) rightFragment).removeEditProfileProgress(loadtype);

        }
    }
    /**
     * Re-flags SearchFilters.motherTongueFilters from SearchFilters.maritalDefaultIds, or builds
     * the list with loadAncestrialArrayList when it is absent. This is the pattern every reset*
     * method follows: removeAtToTreeSet is given index 0, the place of the 'Any' row; the rows are
     * sorted and added to that set with fresh check flags, copied back with replaceListContents,
     * and a new 'Any' row goes to index 0.
     */
    private void resetAncestrialArrayList(){
        if (SearchFilters.motherTongueFilters != null) {
            TreeSet<ChkBoxArrayClass> countrysets = UiHelper.removeAtToTreeSet(SearchFilters.motherTongueFilters,0);

            int sum = SearchFilters.motherTongueFilters.size();
            if (sum>0){
                Collections.sort(SearchFilters.motherTongueFilters,new AlphaSort());
            }
            for (ChkBoxArrayClass clist : SearchFilters.motherTongueFilters) {
                int key = clist.key;
                String value = clist.Value;
                if (SearchFilters.maritalDefaultIds.contains(key)){
                    countrysets.add(new ChkBoxArrayClass(key,value,true));
                }else{
                    countrysets.add(new ChkBoxArrayClass(key,value,false));
                }

            }
            SearchFilters.motherTongueFilters = UiHelper.replaceListContents(SearchFilters.motherTongueFilters,countrysets);
            // "Any" always goes first
            if(SearchFilters.maritalDefaultIds.contains(0)){
                SearchFilters.motherTongueFilters.add(0,new ChkBoxArrayClass(0,getString(R.string.srch_frm_any_txt),true));
            }else{
                SearchFilters.motherTongueFilters.add(0,new ChkBoxArrayClass(0,getString(R.string.srch_frm_any_txt),false));
            }

            countrysets.clear();
        }else{
            loadAncestrialArrayList();
        }
    }
    /**
     * Re-flags SearchFilters.castFilters from SearchFilters.religionIds, or builds the list with
     * LoadCorrespondingCasteArrayList when it is absent.
     */
    private void resetCasteArrayList(){
        if (SearchFilters.castFilters != null) {
            TreeSet<ChkBoxArrayClass> countrysets = UiHelper.removeAtToTreeSet(SearchFilters.castFilters,0);

            int sum = SearchFilters.castFilters.size();
            if (sum>0){
                Collections.sort(SearchFilters.castFilters,new AlphaSort());
            }
            for (ChkBoxArrayClass clist : SearchFilters.castFilters) {
                int key = clist.key;
                String value = clist.Value;
                if (SearchFilters.religionIds.contains(key)){
                    countrysets.add(new ChkBoxArrayClass(key,value,true));
                }else{
                    countrysets.add(new ChkBoxArrayClass(key,value,false));
                }

            }
            SearchFilters.castFilters = UiHelper.replaceListContents(SearchFilters.castFilters,countrysets);
            // "Any" always goes first
            if(SearchFilters.religionIds.contains(0)){
                SearchFilters.castFilters.add(0,new ChkBoxArrayClass(0,getString(R.string.srch_frm_any_txt),true));
            }else{
                SearchFilters.castFilters.add(0,new ChkBoxArrayClass(0,getString(R.string.srch_frm_any_txt),false));
            }

            countrysets.clear();
        }else{
            LoadCorrespondingCasteArrayList();
        }
    }

    /**
     * Re-flags casteArrayList from MATCHCASTE, which must then be non-null, or builds the list
     * with loadCaste when it is absent; that path also replaces MATCHCASTE with an empty list.
     */
    private void resetCasteList(){
        if (casteArrayList != null) {
            TreeSet<ChkBoxArrayClass> countrysets = UiHelper.removeAtToTreeSet(casteArrayList,0);

            int sum = casteArrayList.size();
            if (sum>0){
                Collections.sort(casteArrayList,new AlphaSort());
            }
            for (ChkBoxArrayClass clist : casteArrayList) {
                int key = clist.key;
                String value = clist.Value;
                if (MATCHCASTE.contains(key)){
                    UiHelper.addCheckBoxToSet(key, value, true, countrysets);
                }else{
                    UiHelper.addCheckBoxToSet(key, value, false, countrysets);
                }

            }
            casteArrayList = UiHelper.replaceListContents(casteArrayList,countrysets);
            // "Any" always goes first
            if(MATCHCASTE.contains(0)){
                casteArrayList.add(0,new ChkBoxArrayClass(0,getString(R.string.srch_frm_any_txt),true));
            }else{
                casteArrayList.add(0,new ChkBoxArrayClass(0,getString(R.string.srch_frm_any_txt),false));
            }

            countrysets.clear();
        }else{
            loadCaste();
        }
    }

    /**
     * Redraws the age, height and income rows from SearchFilters after a picker closes. Each step
     * has its own try, so one failure is logged without stopping the others.
     */
    private void restoreRefineSearchForm() {
        try {

            // When Constants.heightchanged is set, the labels in Constants.st_height and
            // end_height are turned back into indexes: element 1 when refining from new matches,
            // element 0 otherwise.
            if (Constants.heightchanged) {
                if (AppState.getInstance().isRefinedFromNewMatches) {
                    SearchFilters.heightFrom = getKeyWithValue(Constants.st_height[1]);
                    SearchFilters.heightTo = getKeyWithValue(Constants.end_height[1]);
                } else {
                    SearchFilters.heightFrom = getKeyWithValue(Constants.st_height[0]);
                    SearchFilters.heightTo = getKeyWithValue(Constants.end_height[0]);
                }
            }

        } catch (Exception e) {
           exe_track.TrackLog(e);
        }
        try {
            regAge_pp.setText(Constants.fromAppHtml("<font color=#777777>" + SearchFilters.ageFrom + " yrs" + " - " + SearchFilters.ageTo + " yrs" + "</font>"));
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
        try {

            // Same defaults as prefillpp: a lower index below 7 becomes 7 and an upper index below
            // 7 becomes 37. height_list_map must already be filled by prefillpp or
            // getKeyWithValue.
            if (SearchFilters.heightFrom < 7) {
                SearchFilters.heightFrom = 7;
            }
            if (SearchFilters.heightTo < 7) {
                SearchFilters.heightTo = 37;
            }

            regHeight_pp.setText(Constants.fromAppHtml(height_list_map.get(SearchFilters.heightFrom) + " - " + height_list_map.get(SearchFilters.heightTo)));

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
        String incomelist[] = null;
        try {
            // setIndOrUsIncome chooses the scale: statusChanged true uses income_array and false
            // uses income_dol_array. summaryText is the label at minIncome. It is cleared, and
            // minIncome set to 0, when maxIncome is 0, 1, or 29 on the first scale or 16 on the
            // second.
            setIndOrUsIncome();
            if ((SearchFilters.statusChanged)) {
                incomelist = getResources().getStringArray(R.array.income_array);
                SearchFilters.summaryText = incomelist[SearchFilters.minIncome];
                if (SearchFilters.maxIncome == 0 || SearchFilters.maxIncome == 1 || SearchFilters.maxIncome == 29) {
                    SearchFilters.summaryText = "";
                    SearchFilters.minIncome = 0;
                }

            } else {
                incomelist = getResources().getStringArray(R.array.income_dol_array);
                SearchFilters.summaryText = incomelist[SearchFilters.minIncome];
                if (SearchFilters.maxIncome == 0 || SearchFilters.maxIncome == 1 || SearchFilters.maxIncome == 16) {
                    SearchFilters.summaryText = "";
                    SearchFilters.minIncome = 0;
                }
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
        try {
            // The row shows the label at maxIncome, plus ' - ' and summaryText when minIncome is
            // non-zero. Example: maxIncome 5 and minIncome 9 show the label at 5, ' - ', then the
            // label at 9; maxIncome 1 shows the label at 1 alone. An index outside the array
            // throws and is logged, and the row keeps its old text.
            if (incomelist != null)
                if (incomelist[SearchFilters.maxIncome] != null) {
                    annualtxt = SearchFilters.maritalValueText = incomelist[SearchFilters.maxIncome];
                }
            annualtxt += (SearchFilters.minIncome != 0 ? " - " + SearchFilters.summaryText : "");
            regIncome_pp.setText(Constants.fromAppHtml(annualtxt));
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * statusChanged becomes true when SearchFilters.casteIds holds 98 or 0; it is false otherwise,
     * and also when the list is null. showCountryText points casteIds at MATCHCOUNTRY, so the flag
     * follows the country pick, and ConstructPPurl_onboard and restoreRefineSearchForm use it to
     * pick the income scale.
     */
    private void setIndOrUsIncome() {
        SearchFilters.statusChanged = false;
        if (SearchFilters.casteIds != null) {
            for (int item : SearchFilters.casteIds) {
                if (item == 98 || item == 0) {
                    SearchFilters.statusChanged = true;
                    break;
                }
            }
        }
    }

    private void showCasteTxt() {
        regCaste_pp.setText(Constants.fromAppHtml(FindValuesinArray(casteArrayList, MATCHCASTE)));
    }


    /**
     * Re-flags the refine state list SearchFilters.castFilters from countryIds, or builds it with
     * LoadCorrespondingStateArrayList when absent. Leading rows are removed first: seven when
     * casteIds is exactly [98] and the list has more than 37 rows, otherwise just row 0. They are
     * removed from index 6 down to 0, so each removal leaves the lower indexes unchanged.
     */
    private void resetStateArrayList() {
        if (SearchFilters.castFilters != null) {
            if ((SearchFilters.casteIds.contains(98)) && (SearchFilters.casteIds.size() == 1)) {
                if (SearchFilters.castFilters.size() > 37) {
                    SearchFilters.castFilters.remove(6);
                    SearchFilters.castFilters.remove(5);
                    SearchFilters.castFilters.remove(4);
                    SearchFilters.castFilters.remove(3);
                    SearchFilters.castFilters.remove(2);
                    SearchFilters.castFilters.remove(1);
                    SearchFilters.castFilters.remove(0);
                } else {
                    SearchFilters.castFilters.remove(0);
                }
            } else {
                SearchFilters.castFilters.remove(0);
            }

            TreeSet<ChkBoxArrayClass> langSet = new TreeSet<ChkBoxArrayClass>();

            if (SearchFilters.castFilters.size() > 0) {
                Collections.sort(SearchFilters.castFilters, new AlphaSort());
            }

            for (ChkBoxArrayClass item : SearchFilters.castFilters) {
                int key = item.key;
                String value = item.Value;
                if (SearchFilters.countryIds.contains(key)) {
                    langSet.add(new ChkBoxArrayClass(key, value, true));
                } else {
                    langSet.add(new ChkBoxArrayClass(key, value, false));
                }
            }

            SearchFilters.castFilters = UiHelper.replaceListContents(SearchFilters.castFilters, langSet);
            // After 'Any', and only when casteIds is exactly [98], the entries of table 115 for
            // key '1002' are put back in bold from index 1. With 'Any' checked they start
            // unchecked; otherwise each is checked by countryIds.
            if (SearchFilters.countryIds.contains(0)) {
                SearchFilters.castFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
                if ((SearchFilters.casteIds.contains(98)) && (SearchFilters.casteIds.size() == 1)) {
                    int loop = 1;
                    Set dynamic = LocalData.getDynamicArray(getApplicationContext(), 115, "1002", false);
                    if (dynamic != null) {
                        for (Map.Entry item : (Set<Map.Entry>) dynamic) {
                            int key = UiHelper.parseEntryKey(item);
                            String value = item.getValue().toString();
                            SearchFilters.castFilters.add(loop, new ChkBoxArrayClass(key, UiHelper.concatThreeStrings("<b>", value, "</b>"), false));
                            loop++;
                        }
                    }
                }
            } else {
                SearchFilters.castFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
                if ((SearchFilters.casteIds.contains(98)) && (SearchFilters.casteIds.size() == 1)) {
                    int loop = 1;
                    Set dynamic = LocalData.getDynamicArray(getApplicationContext(), 115, "1002", false);
                    if (dynamic != null) {
                        for (Map.Entry item : (Set<Map.Entry>) dynamic) {
                            int key = UiHelper.parseEntryKey(item);
                            String value = item.getValue().toString();
                            if (SearchFilters.countryIds.contains(key)) {
                                SearchFilters.castFilters.add(loop, new ChkBoxArrayClass(key, UiHelper.concatThreeStrings("<b>", value, "</b>"), true));
                            } else {
                                SearchFilters.castFilters.add(loop, new ChkBoxArrayClass(key, UiHelper.concatThreeStrings("<b>", value, "</b>"), false));
                            }
                            loop++;
                        }
                    }
                }

            }
            langSet.clear();
        } else {
            LoadCorrespondingStateArrayList();
        }
    }


    /**
     * Re-flags stateIndList from MATCHINDIANSTATES, removing leading rows as resetStateArrayList
     * does (seven above 37 rows, else one), or builds the list with loadIndianState when it is
     * absent. The bold entries of table 115 for key '1002' are then inserted after 'Any'; that
     * table must exist, since the loops read it without a null check.
     */
    private void resetIndStateList() {
        if (stateIndList != null) {
            if (stateIndList.size() > 37) {
                stateIndList.remove(6);
                stateIndList.remove(5);
                stateIndList.remove(4);
                stateIndList.remove(3);
                stateIndList.remove(2);
                stateIndList.remove(1);
                stateIndList.remove(0);
            } else {
                stateIndList.remove(0);
            }

            TreeSet<ChkBoxArrayClass> langSet = new TreeSet<ChkBoxArrayClass>();

            if (stateIndList.size() > 0) {
                Collections.sort(stateIndList, new AlphaSort());
            }

            for (ChkBoxArrayClass item : stateIndList) {
                int key = item.key;
                String Value = item.Value;

                if (MATCHINDIANSTATES.contains(key)) {
                    langSet.add(new ChkBoxArrayClass(key, Value, true));
                } else {
                    langSet.add(new ChkBoxArrayClass(key, Value, false));
                }
            }

            stateIndList = UiHelper.replaceListContents(stateIndList, langSet);

            String incomeUS = "1002";
            Set dynamic = LocalData.getDynamicArray(getApplicationContext(), 115, incomeUS, false);

            // With 'Any' chosen, the bold rows all start unchecked; otherwise each one is checked
            // by MATCHINDIANSTATES.
            if (MATCHINDIANSTATES.contains(0)) {
                stateIndList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                stateIndList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
            int loop = 1;
            if (MATCHINDIANSTATES.contains(0)) {
                for (Map.Entry item : (Set<Map.Entry>) dynamic) {
                    int key = UiHelper.parseEntryKey(item);
                    String Value = item.getValue().toString();

                    stateIndList.add(loop, new ChkBoxArrayClass(key, UiHelper.concatThreeStrings("<b>", Value, "</b>"), false));
                    loop++;
                }
            } else {
                for (Map.Entry item : (Set<Map.Entry>) dynamic) {
                    int key = UiHelper.parseEntryKey(item);
                    String Value = item.getValue().toString();

                    if (MATCHINDIANSTATES.contains(key)) {
                        stateIndList.add(loop, new ChkBoxArrayClass(key, UiHelper.concatThreeStrings("<b>", Value, "</b>"), true));

                    } else {
                        stateIndList.add(loop, new ChkBoxArrayClass(key, UiHelper.concatThreeStrings("<b>", Value, "</b>"), false));
                    }
                    loop++;
                }
            }
            langSet.clear();
        } else {
            loadIndianState();
        }
    }

    /**
     * Re-flags stateUsList from MATCHUSSTATES, or builds it with loadUsState when it is absent.
     */
    private void resetUsStateList() {
        if (stateUsList != null) {
            TreeSet<ChkBoxArrayClass> langSet = UiHelper.removeAtToTreeSet(stateUsList, 0);

            if (stateUsList.size() > 0) {
                Collections.sort(stateUsList, new AlphaSort());
            }

            for (ChkBoxArrayClass item : stateUsList) {
                int key = item.key;
                String Value = item.Value;
                if (MATCHUSSTATES.contains(key)) {
                    UiHelper.addCheckBoxToSet(key, Value, true, langSet);
                } else {
                    UiHelper.addCheckBoxToSet(key, Value, false, langSet);
                }
            }

            stateUsList = UiHelper.replaceListContents(stateUsList, langSet);

            if (MATCHUSSTATES.contains(0)) {
                stateUsList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                stateUsList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
            langSet.clear();
        } else {
            loadUsState();
        }
    }

    /**
     * Rebuilds SearchFilters.incomeFilters with check flags from starDefaultIds, then clears the
     * old list; load type 11 calls it when no picked rows came back. The old list must be
     * non-null.
     */
    private void resetOccupationArrayList() {
        ArrayList<ChkBoxArrayClass> ls = SearchFilters.incomeFilters;
        SearchFilters.incomeFilters = new ArrayList<>();

        for (ChkBoxArrayClass item : ls) {
            if (SearchFilters.starDefaultIds.contains(item.key)) {
                SearchFilters.incomeFilters.add(new ChkBoxArrayClass(item.key, item.Value, true));
            } else {
                SearchFilters.incomeFilters.add(new ChkBoxArrayClass(item.key, item.Value, false));
            }
        }
        ls.clear();
    }

    private void resetOccupationList() {
        occupationList = new ArrayList<ChkBoxArrayClass>();

        for (ChkBoxArrayClass item : occupationList) {
            int key = item.key;
            String value = item.Value;

            if (MATCHOCCUPATIONSELECTED.contains(key)) {
                UiHelper.addCheckBoxToList(key, value, true, occupationList);
            } else {
                UiHelper.addCheckBoxToList(key, value, false, occupationList);
            }
        }
        occupationList.clear();
    }

    /**
     * Re-flags cityList from MATCHINDIANCITY. A null cityList stays null, so the next city tap
     * fetches it with request 1108.
     */
    private void resetCityList() {
        if (this.cityList != null) {
            TreeSet<ChkBoxArrayClass> langSet = UiHelper.removeAtToTreeSet(this.cityList, 0);

            if (this.cityList.size() > 0) {
                Collections.sort(this.cityList, new AlphaSort());
            }

            for (ChkBoxArrayClass item : this.cityList) {
                int key = item.key;
                String value = item.Value;

                if (MATCHINDIANCITY.contains(key)) {
                    UiHelper.addCheckBoxToSet(key, value, true, langSet);
                } else {
                    UiHelper.addCheckBoxToSet(key, value, false, langSet);
                }
            }

            this.cityList = UiHelper.replaceListContents(this.cityList, langSet);

            //chk for any case
            if (MATCHINDIANCITY.contains(0)) {
                this.cityList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                this.cityList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
            langSet.clear();
        }
    }

    /**
     * Re-flags motherTongueArrayList from PPMOTHERTONGUE, or, when the list is absent, builds it
     * with loadMotherTng, which empties PPMOTHERTONGUE.
     */
    private void resetMotherTng() {
        if (this.motherTongueArrayList != null) {
            TreeSet<ChkBoxArrayClass> langSet = UiHelper.removeAtToTreeSet(this.motherTongueArrayList, 0);

            if (this.motherTongueArrayList.size() > 0) {
                Collections.sort(this.motherTongueArrayList, new AlphaSort());
            }

            for (ChkBoxArrayClass item : this.motherTongueArrayList) {
                int key = item.key;
                String value = item.Value;

                if (PPMOTHERTONGUE.contains(key)) {
                    UiHelper.addCheckBoxToSet(key, value, true, langSet);
                } else {
                    UiHelper.addCheckBoxToSet(key, value, false, langSet);
                }
            }

            this.motherTongueArrayList = UiHelper.replaceListContents(this.motherTongueArrayList, langSet);

            //chk for any case
            if (PPMOTHERTONGUE.contains(0)) {
                this.motherTongueArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                this.motherTongueArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
            langSet.clear();
        } else {
            loadMotherTng();
        }
    }


    /**
     * Re-flags the refine mother tongue list SearchFilters.educationOptions from
     * SearchFilters.maritalIds, or builds it with loadMotherTongueArrayList.
     */
    private void resetMothrTongueArrayList() {
        ArrayList<ChkBoxArrayClass> langArrayList = SearchFilters.educationOptions;
        if (langArrayList != null) {
            TreeSet<ChkBoxArrayClass> langSet = UiHelper.removeAtToTreeSet(langArrayList, 0);
            if (SearchFilters.educationOptions.size() > 0) {
                Collections.sort(SearchFilters.educationOptions, new AlphaSort());
            }

            for (ChkBoxArrayClass item : SearchFilters.educationOptions) {
                if (SearchFilters.maritalIds.contains(item.key)) {
                    langSet.add(new ChkBoxArrayClass(item.key, item.Value, true));
                } else {
                    langSet.add(new ChkBoxArrayClass(item.key, item.Value, false));
                }
            }
            SearchFilters.educationOptions = UiHelper.replaceListContents(SearchFilters.educationOptions, langSet);
            if (SearchFilters.maritalIds.contains(0)) {
                SearchFilters.educationOptions.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                SearchFilters.educationOptions.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }

            langSet.clear();
        } else {
            loadMotherTongueArrayList();
        }
    }

    /**
     * Re-flags the refine star list SearchFilters.maritalFilters from
     * SearchFilters.incomeDefaultIds, or builds it with loadStarArrayList.
     */
    private void resetStarArrayList() {
        ArrayList<ChkBoxArrayClass> maritalArrayList = SearchFilters.maritalFilters;
        if (maritalArrayList != null) {
            TreeSet<ChkBoxArrayClass> langSet = UiHelper.removeAtToTreeSet(maritalArrayList, 0);
            if (SearchFilters.maritalFilters.size() > 0) {
                Collections.sort(SearchFilters.maritalFilters, new AlphaSort());
            }
            for (ChkBoxArrayClass item : SearchFilters.maritalFilters) {
                if (SearchFilters.incomeDefaultIds.contains(item.key)) {
                    langSet.add(new ChkBoxArrayClass(item.key, item.Value, true));
                } else {
                    langSet.add(new ChkBoxArrayClass(item.key, item.Value, false));
                }
            }
            SearchFilters.maritalFilters = UiHelper.replaceListContents(SearchFilters.maritalFilters, langSet);
            if (SearchFilters.incomeDefaultIds.contains(0)) {
                SearchFilters.maritalFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                SearchFilters.maritalFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
            langSet.clear();
        } else {
            loadStarArrayList();
        }
    }

    /**
     * Re-flags starArrayList from STARID, or, when the list is absent, builds it with loadStar,
     * which keeps STARID.
     */
    private void resetStarList() {
        if (this.starArrayList != null) {
            TreeSet<ChkBoxArrayClass> langSet = UiHelper.removeAtToTreeSet(this.starArrayList, 0);

            if (this.starArrayList.size() > 0) {
                Collections.sort(this.starArrayList, new AlphaSort());
            }

            for (ChkBoxArrayClass item : this.starArrayList) {
                int key = item.key;
                String value = item.Value;

                if (STARID.contains(key)) {
                    UiHelper.addCheckBoxToSet(key, value, true, langSet);
                } else {
                    UiHelper.addCheckBoxToSet(key, value, false, langSet);
                }
            }

            this.starArrayList = UiHelper.replaceListContents(this.starArrayList, langSet);

            //chk for any case
            if (STARID.contains(0)) {
                this.starArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                this.starArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }
            langSet.clear();
        } else {
            loadStar();
        }
    }

    /**
     * Re-flags subcasteArrayList from MATCHSUBCASTE. A null list is not built here, because the
     * sub caste tap fetches it through request 1107 instead.
     */
    private void resetSubCasteArrayList() {
        if (this.subcasteArrayList != null) {
            TreeSet<ChkBoxArrayClass> langSet = UiHelper.removeAtToTreeSet(this.subcasteArrayList, 0);

            if (this.subcasteArrayList.size() > 0) {
                Collections.sort(this.subcasteArrayList, new AlphaSort());
            }

            for (ChkBoxArrayClass item : this.subcasteArrayList) {
                int key = item.key;
                String value = item.Value;

                if (MATCHSUBCASTE.contains(key)) {
                    UiHelper.addCheckBoxToSet(key, value, true, langSet);
                } else {
                    UiHelper.addCheckBoxToSet(key, value, false, langSet);
                }
            }

            this.subcasteArrayList = UiHelper.replaceListContents(this.subcasteArrayList, langSet);
            //chk for any case
            if (MATCHSUBCASTE.contains(0)) {
                this.subcasteArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
            } else {
                this.subcasteArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false));
            }

            langSet.clear();
        }
    }

    /**
     * Puts sub caste back to [0] and gothra to [998] and drops both option lists. onClick and the
     * 1107 handler treat a null list as not yet loaded, so the next sub caste tap sends request
     * 1107 again.
     */
    private void resetSubCasteGothra() {
        if (MATCHSUBCASTE != null) {
            MATCHSUBCASTE.clear();
        }
        MATCHSUBCASTE = new ArrayList<>();
        MATCHSUBCASTE.add(0);

        if (PPGOTHRAID != null) {
            PPGOTHRAID.clear();
        }
        PPGOTHRAID = new ArrayList<>();
        PPGOTHRAID.add(998);


        if (this.subcasteArrayList != null) {
            this.subcasteArrayList.clear();
        }
        this.subcasteArrayList = null;


        if (this.gothraArrayList != null) {
            this.gothraArrayList.clear();
        }
        this.gothraArrayList = null;

    }

    /**
     * Show the lifestyle values
     */
    private void showLifestyletxt() {
        reglifestyle_ppStatus.setText(Constants.fromAppHtml(getLifeStyleText(lifestyleList, SearchFilters.drinkingIds)));
    }

    /**
     * Show the star values
     */
    private void showStarTxt() {
        regStar_pp.setText(Constants.fromAppHtml(FindValuesinArray(starArrayList, STARID)));
    }

    /**
     * Shows the countries and points SearchFilters.casteIds at MATCHCOUNTRY, so setIndOrUsIncome
     * follows the country pick. Citizenship is hidden only when the shown text equals 'Any' or
     * 'India', ignoring case; a pick of two or more countries always shows it.
     */
    private void showCountryText() {
        regCountry_pp.setText(Constants.fromAppHtml(FindValuesinArray(countryList, MATCHCOUNTRY)));
        SearchFilters.casteIds = MATCHCOUNTRY;
        if (regCountry_pp.getText().toString().equalsIgnoreCase("Any") || regCountry_pp.getText().toString().equalsIgnoreCase("India")) {
            regCitizenship_pp.setVisibility(View.GONE);
            regCitizenship_textview.setVisibility(View.GONE);
        } else {
            regCitizenship_pp.setVisibility(View.VISIBLE);
            regCitizenship_textview.setVisibility(View.VISIBLE);
        }
    }

    private void showcitizenshipText() {
        regCitizenship_pp.setText(Constants.fromAppHtml(FindValuesinArray(citizenshipList, MATCHCITIZENSHIP)));
    }

    private void showMariStateText() {
        regMaritalStatus_pp.setText(Constants.fromAppHtml(FindValuesinArray(mariStateList, mstatKeys)));
    }

    private void showUsStateText() {
        regStateUS_pp.setText(Constants.fromAppHtml(FindValuesinArray(stateUsList, MATCHUSSTATES)));
    }

    /**
     * Uses FindIndiainValuesArray, so ids 1001 to 1006 never appear and an empty result reads
     * 'Any'.
     */
    private void showIndianStateText() {
        regState_pp.setText(Constants.fromAppHtml(FindIndiainValuesArray(stateIndList, MATCHINDIANSTATES)));
    }

    private void showcityText() {
        regCity_pp.setText(Constants.fromAppHtml(FindValuesinArray(cityList, MATCHINDIANCITY)));
    }

    private void showMotherTngTxt() {
        regMothertongue_pp.setText(Constants.fromAppHtml(FindValuesinArray(motherTongueArrayList, PPMOTHERTONGUE)));
    }

    private void showSubCasteText() {
        regSubCaste_pp.setText(Constants.fromAppHtml(FindValuesinArray(subcasteArrayList, MATCHSUBCASTE)));
    }

    private void showOccuText() {
        regOccupation_pp.setText(Constants.fromAppHtml(FindValuesinArray(occupationList, MATCHOCCUPATIONSELECTED)));
    }

    private void showManglikTxt() {
        regManglik_pp.setText(Constants.fromAppHtml(FindValuesinArray(manglikList, MANGLIK)));
    }

    /** To check whether sub caste and Gothra should be visible or not */
    private void subCasteAndGothraVisi() {
        // Both flags can turn on only for religion 1 with at most one caste key and at most one
        // mother tongue key, none of them 0; a caste in Constants.casteHavingSubCaste or
        // casteHavingGothra then sets the matching flag. Example: religion 1, caste [12], mother
        // tongue [5], with 12 in casteHavingSubCaste, gives subCastVisi true.
        if (MATCHRELIGION == 1 && !MATCHCASTE.contains(0) && MATCHCASTE.size() <= 1 && !PPMOTHERTONGUE.contains(0) && PPMOTHERTONGUE.size() <= 1) {
            subCastVisi = false;
            for (int casteKey : Constants.casteHavingSubCaste) {
                if (MATCHCASTE.contains(casteKey)) {
                    subCastVisi = true;
                    break;
                }
            }
            gothraVisi = false;
            for (int casteKey : Constants.casteHavingGothra) {
                if (MATCHCASTE.contains(casteKey)) {
                    gothraVisi = true;
                    break;
                }
            }
        } else {
            subCastVisi = false;
            gothraVisi = false;
        }
    }

    /**
     * Shows the city row only while 98 is among the countries and 0 is not among the Indian
     * states. The return value lets callers reset the city list only when the row is visible. Both
     * lists must be non-null.
     */
    private boolean showHideCityVisi() {
        if (MATCHCOUNTRY.contains(98) && !MATCHINDIANSTATES.contains(0)) {
            regCity_pp.setVisibility(View.VISIBLE);
            regCity_layout.setVisibility(View.VISIBLE);
            return true;
        } else {
            regCity_pp.setVisibility(View.GONE);
            regCity_layout.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * The Indian state row is visible exactly when 98 is among the chosen countries.
     */
    private boolean showHideIndStateVisi() {
        if (MATCHCOUNTRY.contains(98)) {
            regState_pp.setVisibility(View.VISIBLE);
            regState_layout.setVisibility(View.VISIBLE);
            return true;
        } else {
            regState_pp.setVisibility(View.GONE);
            regState_layout.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * The US state row is visible exactly when 222 is among the chosen countries.
     */
    private boolean showHideUsStateVisi() {
        if (MATCHCOUNTRY.contains(222)) {
            regStateUS_pp.setVisibility(View.VISIBLE);
            regStateUS_layout.setVisibility(View.VISIBLE);
            return true;
        } else {
            regStateUS_pp.setVisibility(View.GONE);
            regStateUS_layout.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Stores the values picked in the list and refreshes the form
     */
    @Override
    public void doneselected() {
        // Order matters: the drawer closes, the refine picks are stored, and only then are age,
        // height and income redrawn from the stored values.
        closeDrawer();
        storeValueFromMultipleSearchList();
        restoreRefineSearchForm();
    }

    /**
     * Copies the values picked in the list into the search filters of the current load type
     */
    private void storeValueFromMultipleSearchList() {
        // Turns SearchFilters.religionOptions, the rows picked in a refine list, into an id list
        // and a label for the field chosen by loadType. Each case has the same shape: label set to
        // one space, id list cleared or created, [-1] when nothing was picked, else labels joined
        // with ', ' and keys added, then religionOptions set to null so the picks apply once.
        // Example for load type 3: rows A(5) and B(7) give religionIds [5, 7] and weightValue ' A,
        // B'.
        try {
            int index = 0;
            // Picks are sorted by label first, except for load type 1, which reads selectedProfile
            // instead.
            if (AppState.getInstance().loadType != 1 && SearchFilters.religionOptions != null && SearchFilters.religionOptions.size() > 0) {
                Collections.sort(SearchFilters.religionOptions, new AlphaSort());
            }
            switch (AppState.getInstance().loadType) {
                case 1:
                    // Load type 1 is a single pick: its key becomes incomeFrom and its label
                    // weightText, and then maritalIds and religionIds go back to [0], since
                    // LoadCorrespondingCasteArrayList builds from incomeFrom and maritalIds.
                    if (SearchFilters.selectedProfile != null) {
                        SearchFilters.incomeFrom = SearchFilters.selectedProfile.getKey();
                        SearchFilters.weightText = SearchFilters.selectedProfile.getValue();
                        clearMotherTngKeysSet();
                        clearCasteKeysSet();
                        SearchFilters.selectedProfile = null;
                    }
                    break;
                case 14:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.heightLabel = " ";
                        if (SearchFilters.ageDefaultIds == null)
                            SearchFilters.ageDefaultIds = new ArrayList<>();
                        else
                            SearchFilters.ageDefaultIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.ageDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.heightLabel += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.heightLabel += ", ";
                                SearchFilters.ageDefaultIds.add(obj.key);
                                index++;
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 4:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.incomeDefaultText = " ";
                        if (SearchFilters.incomeDefaultIds == null)
                            SearchFilters.incomeDefaultIds = new ArrayList<>();
                        else
                            SearchFilters.incomeDefaultIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.incomeDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.incomeDefaultText += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.incomeDefaultText += ", ";
                                SearchFilters.incomeDefaultIds.add(obj.key);
                                index++;
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 5:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.educationText = " ";
                        if (SearchFilters.smokingIds == null)
                            SearchFilters.smokingIds = new ArrayList<>();
                        else
                            SearchFilters.smokingIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.smokingIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.educationText += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.educationText += ", ";
                                SearchFilters.smokingIds.add(obj.key);
                                index++;
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 17:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.sortField = " ";
                        if (SearchFilters.maritalDefaultIds == null)
                            SearchFilters.maritalDefaultIds = new ArrayList<>();
                        else
                            SearchFilters.maritalDefaultIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.maritalDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.maritalDefaultIds.add(obj.key);
                                SearchFilters.sortField += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.sortField += ", ";
                                index++;
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 3:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.weightValue = " ";
                        if (SearchFilters.religionIds == null)
                            SearchFilters.religionIds = new ArrayList<>();
                        else
                            SearchFilters.religionIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.religionIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.religionIds.add(obj.key);
                                SearchFilters.weightValue += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.weightValue += ", ";
                                index++;
                            }
                        }
                        // Caste picks also recompute SearchFilters.ageChanged and heightChanged.
                        checkSubCasteAndGothraVisi();
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 2:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.ageText = " ";
                        if (SearchFilters.maritalIds == null)
                            SearchFilters.maritalIds = new ArrayList<>();
                        else
                            SearchFilters.maritalIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.maritalIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.maritalIds.add(obj.key);
                                SearchFilters.ageText += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.ageText += ", ";
                                index++;
                            }
                        }
                        // A new load type 2 pick resets religionIds to [0] and its label.
                        clearCasteKeysSet();
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 9:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.ageLabel = " ";
                        if (SearchFilters.heightDefaultIds == null)
                            SearchFilters.heightDefaultIds = new ArrayList<>();
                        else
                            SearchFilters.heightDefaultIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.heightDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.ageLabel += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.ageLabel += ", ";
                                SearchFilters.heightDefaultIds.add(obj.key);
                                index++;
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 10:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.starValue = " ";
                        if (SearchFilters.occupationIds == null)
                            SearchFilters.occupationIds = new ArrayList<>();
                        else
                            SearchFilters.occupationIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.occupationIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.starValue += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.starValue += ", ";
                                SearchFilters.occupationIds.add(obj.key);
                                index++;
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 11:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.incomeLabel = " ";
                        if (SearchFilters.starDefaultIds == null)
                            SearchFilters.starDefaultIds = new ArrayList<>();
                        else
                            SearchFilters.starDefaultIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.starDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.incomeLabel += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.incomeLabel += ", ";
                                SearchFilters.starDefaultIds.add(obj.key);
                                index++;
                            }
                        }
                        SearchFilters.religionOptions = null;
                    } else {
                        // Load type 11 with no pick object re-flags the refine occupation list
                        // from starDefaultIds instead.
                        resetOccupationArrayList();
                    }

                    break;
                case 6:
                    // Country picks reset the fields that depend on them: countryIds to [0] with
                    // the 'Any' label, heightDefaultIds to [-1], the city filter list, and the
                    // income range and scale. Picking 98 or 222 sets searchActive and drops
                    // castFilters, so the state list is rebuilt for the new countries.
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.incomeValue = " ";
                        if (SearchFilters.casteIds == null)
                            SearchFilters.casteIds = new ArrayList<>();
                        else
                            SearchFilters.casteIds.clear();
                        SearchFilters.searchActive = false;
                        if (SearchFilters.countryIds == null)
                            SearchFilters.countryIds = new ArrayList<>();
                        else
                            SearchFilters.countryIds.clear();
                        SearchFilters.countryIds.add(0);
                        SearchFilters.salaryValue = getString(R.string.srch_frm_any_txt);
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.casteIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.incomeValue += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.incomeValue += ", ";
                                if (obj.key == 98 || obj.key == 222) {
                                    SearchFilters.searchActive = true;
                                    SearchFilters.castFilters = null;
                                }
                                SearchFilters.casteIds.add(obj.key);
                                index++;
                            }
                        }
                        SearchFilters.weightChanged = false;
                        SearchFilters.ageLabel = " ";
                        if (SearchFilters.heightDefaultIds == null)
                            SearchFilters.heightDefaultIds = new ArrayList<>();
                        else
                            SearchFilters.heightDefaultIds.clear();
                        SearchFilters.heightDefaultIds.add(-1);
                        SearchFilters.smokingFilters = null;
                        SearchFilters.maritalValueText = getString(R.string.srch_frm_any_txt);
                        SearchFilters.summaryText = "";
                        SearchFilters.minIncome = 0;
                        SearchFilters.maxIncome = 0;
                        SearchFilters.statusChanged = false;
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 8:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.salaryValue = " ";
                        if (SearchFilters.countryIds == null)
                            SearchFilters.countryIds = new ArrayList<>();
                        else
                            SearchFilters.countryIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.countryIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                // When casteIds is exactly [98], labels containing 'Anywhere' are
                                // left out of salaryValue, though their keys are still stored.
                                if (SearchFilters.casteIds.contains(98) && SearchFilters.casteIds.size() == 1) {
                                    if (!obj.Value.contains("Anywhere"))
                                        SearchFilters.salaryValue += obj.Value;
                                    if (index < SearchFilters.religionOptions.size() - 1 && !obj.Value.contains("Anywhere"))
                                        SearchFilters.salaryValue += ", ";
                                    SearchFilters.countryIds.add(obj.key);
                                } else {
                                    SearchFilters.salaryValue += obj.Value;
                                    if (index < SearchFilters.religionOptions.size() - 1)
                                        SearchFilters.salaryValue += ", ";
                                    SearchFilters.countryIds.add(obj.key);
                                }
                                index++;
                            }
                        }
                        // If the states include 0 or -1, or 98 is not among the countries,
                        // heightDefaultIds becomes [-1] and weightChanged false; otherwise
                        // heightDefaultIds becomes [0] with the 'Any' label and weightChanged
                        // true.
                        if (SearchFilters.countryIds.contains(0) || SearchFilters.countryIds.contains(-1) || !IsIndia()) {
                            SearchFilters.weightChanged = false;
                            SearchFilters.ageLabel = " ";
                            if (SearchFilters.heightDefaultIds == null)
                                SearchFilters.heightDefaultIds = new ArrayList<>();
                            else
                                SearchFilters.heightDefaultIds.clear();
                            SearchFilters.heightDefaultIds.add(-1);
                            SearchFilters.smokingFilters = null;
                        } else {
                            SearchFilters.weightChanged = true;
                            SearchFilters.ageLabel = getString(R.string.srch_frm_any_txt);
                            if (SearchFilters.heightDefaultIds == null)
                                SearchFilters.heightDefaultIds = new ArrayList<>();
                            else
                                SearchFilters.heightDefaultIds.clear();
                            SearchFilters.heightDefaultIds.add(0);
                            SearchFilters.smokingFilters = null;
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
                case 25:
                    if (SearchFilters.religionOptions != null) {
                        SearchFilters.weightLabel = " ";
                        if (SearchFilters.statusDefaultIds == null)
                            SearchFilters.statusDefaultIds = new ArrayList<>();
                        else
                            SearchFilters.statusDefaultIds.clear();
                        if (SearchFilters.religionOptions.size() == 0) {
                            SearchFilters.statusDefaultIds.add(-1);
                        } else {
                            for (ChkBoxArrayClass obj : SearchFilters.religionOptions) {
                                SearchFilters.weightLabel += obj.Value;
                                if (index < SearchFilters.religionOptions.size() - 1)
                                    SearchFilters.weightLabel += ", ";
                                SearchFilters.statusDefaultIds.add(obj.key);
                                index++;
                            }
                        }
                        SearchFilters.religionOptions = null;
                    }
                    break;
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * Closes the drawer when nothing was selected
     */
    @Override
    public void emptyselected() {
        closeDrawer();
    }

    /**
     * Like emptyselected, this and the next two empty callbacks only close the drawer and leave
     * every selection unchanged.
     */
    @Override
    public void emptyMultiselected() {
        closeDrawer();
    }

    @Override
    public void emptySpinnerselected() {
        closeDrawer();
    }

    @Override
    public void emptyUserSelVal() {
        closeDrawer();
    }
    /**
     * Multi-select result from the form's own pickers. Only load types that
     * fillUserSelectedMultiVal handles get through; others are ignored once the drawer closes.
     * Java picks this overload when the argument is typed ArrayList, and the List overload at the
     * end of the class otherwise.
     */
    @Override
    public void getUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> ppMultiValues) {
        closeDrawer();
        // only the multi-select lists of this form take the selection
        switch (AppState.getInstance().loadType) {
            case 24:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 90:
            case 91:
            case 102:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
                fillUserSelectedMultiVal(ppMultiValues);
                break;
            default:
                break;
        }
    }

    /**
     * Single-choice result. storeValueFromMultipleSearchList runs first for any refine picks still
     * pending; then load type 106 sets physical status and 111 sets religion. Afterwards the form
     * is redrawn and reloadlist may open a refine list.
     */
    @Override
    public void getUserSelectedVal(ArrayClass ppValues) {
        closeDrawer();
        storeValueFromMultipleSearchList();

        if ((AppState.getInstance().loadType == 106)) {
            regPhysical_ppStatus.setText(Constants.fromAppHtml(ppValues.getValue()));
            PHYSICALSTATUS = ppValues.getKey();
        }
        if ((AppState.getInstance().loadType == 111)) {
            regReligion_pp.setText(Constants.fromAppHtml(ppValues.getValue()));
            MATCHRELIGION = ppValues.getKey();
            // Religion 3 sets Constants.CHRISTIAN_RELI to 3 and the caste heading to the
            // srch_frm_lbl_caste2 string; any other religion sets both back.
            if(MATCHRELIGION == 3)
            {
                Constants.CHRISTIAN_RELI =3;
                regCaste_pp_textview.setText(getResources().getString(R.string.srch_frm_lbl_caste2).toUpperCase());
            }
            else{
                Constants.CHRISTIAN_RELI =0;
                regCaste_pp_textview.setText(getResources().getString(R.string.srch_frm_lbl_caste).toUpperCase());
            }
            // Mother tongue and caste depend on religion, so both go back to [0] and the caste
            // list is dropped; the next caste tap rebuilds it with loadCaste for the new religion.
            if(PPMOTHERTONGUE != null) PPMOTHERTONGUE.clear();//reset motherTongueSearch
            PPMOTHERTONGUE = new ArrayList<>();
            PPMOTHERTONGUE.add(0);
            regMothertongue_pp.setText(getResources().getString(R.string.any));

            if(MATCHCASTE != null) MATCHCASTE.clear();//reset caste
            MATCHCASTE = new ArrayList<>();
            MATCHCASTE.add(0);
            regCaste_pp.setText(getResources().getString(R.string.any));
            if(casteArrayList!=null) casteArrayList.clear();
            casteArrayList=null;
        }

        restoreRefineSearchForm();
        reloadlist();
    }
    /**
     * Sets up the drawer, binds the rows, sends the partner preference query and marks onboarding
     * as incomplete in PreferenceStore. The form itself is filled later, when reply 1013 arrives.
     */
    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg__partner_preference_onboard);
        setToolbarTitle(getResources().getString(R.string.onboard_pp_title));
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        refine_right_menu_frame = findViewById(R.id.refine_right_menu_frame);
        refineDrawerLayout = findViewById(R.id.refine_drawer_layout);
        // Lock mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, so the drawer cannot be swiped open
        // and appears only through openDrawer in LoadRightFragment.
        refineDrawerLayout.setDrawerLockMode(1, refine_right_menu_frame);

        // Hides the soft keyboard whenever the drawer opens or closes; when no view has focus,
        // getCurrentFocus returns null and the resulting exception is ignored.
        ActionBarDrawerToggle refineactionBarDrawerToggle = new ActionBarDrawerToggle(this, refineDrawerLayout,R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View view) {
                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception ignored) {}
            }
            @Override
            public void onDrawerOpened(View drawerView) {
                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                } catch (Exception ignored) {}
            }
        };
        refineDrawerLayout.addDrawerListener(refineactionBarDrawerToggle);
        refineDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        // Starts with capacity 2 and grows as ConstructPPurl_onboard adds its keys.
        nameValuePairs = new androidx.collection.ArrayMap<>(2);

        progressBar = findViewById(R.id.ProgressBar);

        regAge_pp = findViewById(R.id.regAge_pp);
        regHeight_pp = findViewById(R.id.regHeight_pp);
        regMothertongue_pp = findViewById(R.id.regMothertongue_pp);
        regMaritalStatus_pp = findViewById(R.id.regMaritalStatus_pp);
        regPhysical_ppStatus = findViewById(R.id.regPhysical_ppStatus);
        regReligion_pp = findViewById(R.id.regReligion_pp);
        regCaste_pp = findViewById(R.id.regCaste_pp);
        regCaste_pp_textview = findViewById(R.id.regCaste_pp_textview);
        regStar_pp = findViewById(R.id.regStar_pp);
        regCountry_pp = findViewById(R.id.regCountry_pp);
        regState_pp = findViewById(R.id.regState_pp);
        regCity_pp = findViewById(R.id.regCity_pp);
        regEducation_pp = findViewById(R.id.regEducation_pp);
        regOccupation_pp = findViewById(R.id.regOccupation_pp);
        regIncome_pp = findViewById(R.id.regIncome_pp);
        regManglik_pp = findViewById(R.id.regManglik_pp);
        regStateUS_pp = findViewById(R.id.regStateUS_pp);
        regStateUS_layout = findViewById(R.id.regStateUS_layout);
        regState_layout = findViewById(R.id.regState_layout);
        regCitizenship_textview = findViewById(R.id.regCitizenship_textview);
        regCitizenship_pp = findViewById(R.id.regCitizenship_pp);
        regCity_layout = findViewById(R.id.regCity_layout);

        regSubCaste_pp = findViewById(R.id.regSubCaste_pp);
        regSubCaste_textview = findViewById(R.id.regSubCaste_textview);
        reglifestyle_ppStatus = findViewById(R.id.reglifestyle_ppStatus);
        reg_btn_complete = findViewById(R.id.reg_btn_complete);
        regpptoptxt = findViewById(R.id.regpptoptxt);
        regpptoptxt.setText(Constants.fromAppHtml(getResources().getString(R.string.reg_pp_heading)));

        regAge_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regHeight_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regMothertongue_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regMaritalStatus_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regPhysical_ppStatus.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regReligion_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regCaste_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regStar_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regCountry_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regState_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regCity_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regEducation_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regOccupation_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regIncome_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regManglik_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regStateUS_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regCitizenship_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        regSubCaste_pp.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        reglifestyle_ppStatus.setOnClickListener(Reg_PartnerPreferenceOnboard.this);
        reg_btn_complete.setOnClickListener(Reg_PartnerPreferenceOnboard.this);

        // The query goes out before any row is filled; prefillpp fills them when reply 1013 comes
        // back.
        MakePartPrefQuery();

        // REG_INCOMPLETE_PPONBOARD '1' and a time stamp in seconds mark this step as open; the
        // complete button and the skip menu item set both back to '0'.
        new PreferenceStore().putValue("REG_INCOMPLETE_PPONBOARD", "1");
        Long loginTime = System.currentTimeMillis() / 1000L;
        new PreferenceStore().putValue("REG_INCOMPLETE_TIME", loginTime.toString());

    }

    @Override
    public void onClick(View view) {
        // Each row prepares its option list, stores the adapter and AppState.loadType, and opens
        // the matching picker. getUserSelectedMultiVal and getUserSelectedVal later switch on the
        // load type set here.
        switch (view.getId()) {
            case R.id.regAge_pp:
                AppState.getInstance().loadType = 21;
                LoadRightFragment(9);
                break;
            case R.id.regHeight_pp:
                AppState.getInstance().loadType = 22;
                LoadRightFragment(10);
                break;
            case R.id.regMothertongue_pp:
                resetMotherTng();
                AppState.getInstance().isFromRefineSearch = false; //for PP
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, motherTongueArrayList);
                AppState.getInstance().loadType = 112;
                LoadRightFragment(2);
                break;
            case R.id.regMaritalStatus_pp:
                loadMariStateList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, mariStateList);
                AppState.getInstance().loadType = 102;
                LoadRightFragment(2);
                break;
            case R.id.regPhysical_ppStatus:
                loadPhysicalList();
                if(phyStatList != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(this, phyStatList);
                    AppState.getInstance().loadType = 106;
                    LoadRightFragment(1);
                } else{
                    Config.getInstance().showToast(this,"Unable to load");
                }
                break;
            case R.id.regReligion_pp:
                loadReligion();
                if(religionArrayList != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(this, religionArrayList,MATCHRELIGION);
                    AppState.getInstance().loadType = 111;
                    LoadRightFragment(1);
                }else{
                    Config.getInstance().showToast(this,"Unable to load");
                }
                break;
            case R.id.regCaste_pp:
                resetCasteList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, casteArrayList);
                AppState.getInstance().loadType = 113;
                LoadRightFragment(2);
                break;
            case R.id.regStar_pp:
                // With no star list yet, this tap only builds one through loadStarfirst; the
                // drawer opens on the next tap.
                if(starArrayList != null) {
                    resetStarList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, starArrayList);
                    AppState.getInstance().loadType = 116;
                    LoadRightFragment(2);
                }
                else{
                    loadStarfirst();
                }
                break;
            case R.id.regCountry_pp:
                loadCountryList();
                AppState.getInstance().isFromRefineSearch = false;
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, countryList);
                AppState.getInstance().loadType = 80;
                LoadRightFragment(2);
                break;
            case R.id.regState_pp:
                resetIndStateList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, stateIndList);
                AppState.getInstance().loadType = 81;
                LoadRightFragment(2);
                break;
            case R.id.regCity_pp:
                // With no city list, the drawer opens with a null adapter, and the 1108 reply
                // supplies the list and calls removeEditProgess; without a network nothing
                // happens. With a list, it is re-flagged and shown at once.
                if (cityList == null) {
                    AppState.getInstance().loadType = 83;
                    AppState.getInstance().Search_multi_List_Adpter = null;
                    if (Config.getInstance().isNetworkAvailable()) {
                        LoadRightFragment(2);
                        loadCityFromWebService();
                    }
                } else {
                    resetCityList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, cityList);
                    AppState.getInstance().loadType = 83;
                    LoadRightFragment(2);
                }
                break;
            case R.id.regEducation_pp:
                loadEducation();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, educationList);
                AppState.getInstance().loadType = 90;
                LoadRightFragment(2);
                break;
            case R.id.regOccupation_pp:
                // The occupation list is built only when absent; later taps reuse the same list
                // object.
                if(occupationList == null){
                    resetOccupationList();    //reset occupation arrayList
                    loadOccupationList();    //load occupation list
                }
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, occupationList);
                AppState.getInstance().loadType = 91;
                LoadRightFragment(2);
                break;
            case R.id.regIncome_pp:
                // setIndOrUsIncome runs before the income picker opens, so statusChanged matches
                // the current countries.
                setIndOrUsIncome();
                AppState.getInstance().loadType = 20;
                LoadRightFragment(8);
                break;
            case R.id.regManglik_pp:
                loadManglikList();
                if(manglikList != null) {
                    loadManglikList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, manglikList);
                    AppState.getInstance().loadType = 117;
                    LoadRightFragment(2);
                }else{
                    Config.getInstance().showToast(this,"Unable to load");
                }
                break;
            case R.id.regStateUS_pp:
                resetUsStateList();
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, stateUsList);
                AppState.getInstance().loadType = 82;
                LoadRightFragment(2);
                break;
            case R.id.regCitizenship_pp:
                loadcitizenshipList();
                AppState.getInstance().isFromRefineSearch = false;
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, citizenshipList);
                AppState.getInstance().loadType = 84;
                LoadRightFragment(2);
                break;
            case R.id.regSubCaste_pp:
                // With no sub caste list, isSubCasteCliked marks the drawer as waiting for sub
                // castes and request 1107 is sent; the reply installs the adapter. Otherwise the
                // existing list is re-flagged and shown.
                if (subcasteArrayList == null) {
                    isSubCasteCliked = true;
                    isGothraClicked = false;
                    AppState.getInstance().loadType = 114;
                    AppState.getInstance().Search_multi_List_Adpter = null;
                    if (Config.getInstance().isNetworkAvailable()) {
                        LoadRightFragment(2);
                         callSubcasteGothraWebService();
                    }
                } else {
                    resetSubCasteArrayList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, subcasteArrayList);
                    AppState.getInstance().loadType = 114;
                    LoadRightFragment(2);
                }
                break;
            case R.id.reglifestyle_ppStatus:
                loadLifestyle();
                if(lifestyleList != null) {
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, lifestyleList);
                    AppState.getInstance().loadType = 24;
                    LoadRightFragment(2);
                } else{
                    Config.getInstance().showToast(this,"Unable to load");
                }
                break;
            case R.id.reg_btn_complete:
                // Save, finish and move on; see ConstructPPurl_onboard.
                ConstructPPurl_onboard();
                break;
        }
    }


    /**
     * Reuses the signup menu and relabels its signup_me item with the skip_caps string.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.signup, menu);
        MenuItem item = menu.findItem(R.id.signup_me);
        item.setTitle(getResources().getString(R.string.skip_caps));
        item.setVisible(true);
        return true;
    }

    /**
     * Not an override: a one-argument helper that closes the drawer when given the back key code.
     */
    public void onKeyDown(int keyCode) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(refineDrawerLayout != null) {
                refineDrawerLayout.closeDrawer(refine_right_menu_frame);
            }
        }
    }

    /**
     * Skip leaves without saving. The onboarding flags go back to '0', then BulkEiPromo opens when
     * frommobverifyskip is 0 and the member gender is 'F'; otherwise UpgradeMain under the same
     * userMessages and MemProfilecreatedfor test used after saving; otherwise DemoView.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
           case R.id.signup_me:
               PreferenceStore regstatus = new PreferenceStore();
               regstatus.putValue("REG_INCOMPLETE_PPONBOARD", "0");
               regstatus.putValue("REG_INCOMPLETE_TIME", "0");

               if (AppState.getInstance().frommobverifyskip == 0 && AppState.getInstance().getMemberGender().equalsIgnoreCase("F")) {
                   startActivity(new Intent(this, BulkEiPromo.class));
               } else if((ProfileState.userMessages == 98) && (AppState.getInstance().MemProfilecreatedfor != 8)
                       && (AppState.getInstance().MemProfilecreatedfor != 9)){
                   Intent i = new Intent(BmAppstate.getInstance().getContext(),UpgradeMain.class);
                   i.putExtra("parentreg",true);
                   i.putExtra("bywhom", ByWhomConstants.byWhom);
                   i.putExtra("ENABLEGAMOOGA",0);
                   overridePendingTransition(R.anim.left_right, R.anim.right_left);
                   startActivity(i);
               } else {
                   Intent i = new Intent(getApplicationContext(), DemoView.class);
                   i.putExtra("fromsplash", true);
                   overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                   startActivity(i);
               }
               finish();
               break;
           case android.R.id.home:
               finish();
               break;
       }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles replies by tag: 1107 the sub caste and gothra lists, 1029 a save result, 1108
     * cities, 1013 the saved partner preference. The progress view is hidden for every reply, a
     * null response reports a network problem, and any exception is logged; a failed 1108 also
     * closes the drawer and shows a toast.
     */
    @Override
    public void onReceiveResult(int RequestType, Response result, String finalUrl) {
        try {
            progressBar.setVisibility(View.GONE);
            if (result != null) {
                switch (RequestType) {

                    // gothra and subcaste options
                    case 1107:
                        DropdownOptions response = ApiClient.getInstance().parseResponse(result, DropdownOptions.class);

                        // The gothra list is built only while gothraArrayList is null. A missing
                        // GOTHRA resets the gothra pick to [998] and closes the drawer if it was
                        // waiting for gothra.
                        if (response.GOTHRA != null) {
                            if (gothraArrayList == null) {
                                loadGothraArrayList(response.GOTHRA);
                                if (isGothraClicked) {
                                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, gothraArrayList);
                                    AppState.getInstance().loadType = 115;
                                    removeEditProgess(1);
                                }
                            }
                        } else {
                            if (isGothraClicked) {
                                removeEditProgess(2);
                                closeDrawer();
                            }

                            if (PPGOTHRAID != null)
                                PPGOTHRAID.clear();

                            PPGOTHRAID = new ArrayList<>();
                            PPGOTHRAID.add(998);
                        }

                        // Same handling for sub castes; a missing SUBCASTE also hides the sub
                        // caste row and resets the pick to [0].
                        if (response.SUBCASTE != null) {
                            if (subcasteArrayList == null) {
                                loadSubCasteArrayList(response.SUBCASTE);
                                if (isSubCasteCliked) {
                                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, subcasteArrayList);
                                    AppState.getInstance().loadType = 114;
                                    removeEditProgess(1);
                                }
                            }
                        } else {
                            if (isSubCasteCliked) {
                                removeEditProgess(2);
                                closeDrawer();
                            }
                            regSubCaste_pp.setVisibility(View.GONE);
                            regSubCaste_textview.setVisibility(View.GONE);
                            if (MATCHSUBCASTE != null)
                                MATCHSUBCASTE.clear();
                            MATCHSUBCASTE = new ArrayList<>();
                            MATCHSUBCASTE.add(0);
                        }
                        break;

                    // on success, go on to the upgrade screen unless the profile was created for 8 or 9
                    case 1029:
                        MessageResponse response2 = ApiClient.getInstance().parseResponse(result, MessageResponse.class);
                        // RESPONSECODE 1 finishes the screen, first opening UpgradeMain unless
                        // MemProfilecreatedfor is 8 or 9.
                        if (response2.RESPONSECODE == 1) {
                            if (AppState.getInstance().MemProfilecreatedfor != 8 && AppState.getInstance().MemProfilecreatedfor != 9) {
                                Intent intent = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                                intent.putExtra("parentreg", true);
                                intent.putExtra("bywhom", ByWhomConstants.BY_WHOM);
                                intent.putExtra("ENABLEGAMOOGA", 0);
                                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                                startActivity(intent);
                            }
                            finish();
                        }
                        break;

                    // city options
                    case 1108:
                        DropdownOptions citylistdataResponse = ApiClient.getInstance().parseResponse(result, DropdownOptions.class);
                        // A city map installs the new list as the adapter under load type 83; with
                        // no map the drawer closes and a toast is shown.
                        if (citylistdataResponse.RESIDINGDISTCITY != null) {
                            loadCityArrayList(citylistdataResponse.RESIDINGDISTCITY);
                            AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(Reg_PartnerPreferenceOnboard.this, cityList);
                            AppState.getInstance().loadType = 83;
                            removeEditProgess(1);

                        } else {
                            removeEditProgess(2);
                            closeDrawer();
                            Config.getInstance().showToast(this, "Unable To load city list");
                        }
                        break;

                    // member's partner preference
                    case 1013:
                        PartnerPrefResponse PartnerPrefResponse = ApiClient.getInstance().parseResponse(result, PartnerPrefResponse.class);
                        // Copies the reply into the AppState Member_PP_* fields, using defaults
                        // where a field is null or its first entry is empty: religion 1, marital
                        // status 1, [0] for the lists, height indexes 1 and 37. A field given as
                        // an empty list makes get(0) throw; the outer catch logs it and prefillpp
                        // does not run.
                        if (PartnerPrefResponse.RESPONSECODE == 1 && PartnerPrefResponse.ERRCODE == 0) {

                            // The age range is kept only when both ends are non-zero.
                            if (PartnerPrefResponse.MEMBERPREF.AGE.FROM != 0 && PartnerPrefResponse.MEMBERPREF.AGE.TO != 0) {
                                AppState.getInstance().Member_PP_AgeFrom = PartnerPrefResponse.MEMBERPREF.AGE.FROM;
                                AppState.getInstance().Member_PP_AgeTo = PartnerPrefResponse.MEMBERPREF.AGE.TO;
                            }

                            if (PartnerPrefResponse.MEMBERPREF.HEIGHT.FROM != null && !PartnerPrefResponse.MEMBERPREF.HEIGHT.FROM.equals(""))
                                AppState.getInstance().Member_PP_HeightFrom = Integer.parseInt(PartnerPrefResponse.MEMBERPREF.HEIGHT.FROM);
                            else AppState.getInstance().Member_PP_HeightFrom = 1;

                            if (PartnerPrefResponse.MEMBERPREF.HEIGHT.TO != null && !PartnerPrefResponse.MEMBERPREF.HEIGHT.TO.equals(""))
                                AppState.getInstance().Member_PP_HeightTo = Integer.parseInt(PartnerPrefResponse.MEMBERPREF.HEIGHT.TO);
                            else AppState.getInstance().Member_PP_HeightTo = 37;

                            // para is reset before prefillpp appends marital labels to it.
                            // maritalstatus is appended to, starting from the value it had before
                            // this reply (empty on the first reply), so a reply ['1', '3'] adds
                            // '1~3'.
                            para = " ";
                            if (PartnerPrefResponse.MEMBERPREF.MARITALSTATUS == null || PartnerPrefResponse.MEMBERPREF.MARITALSTATUS.get(0).equals("")) {
                                maritalstatus = "1";
                                int[] MaritalStatusArray = new int[1];
                                MaritalStatusArray[0] = 1;
                                AppState.getInstance().Member_PP_MaritalStatus = MaritalStatusArray;
                            } else {
                                AppState.getInstance().Member_PP_MaritalStatus = new int[PartnerPrefResponse.MEMBERPREF.MARITALSTATUS.size()];
                                for (int i_ms = 0; i_ms < PartnerPrefResponse.MEMBERPREF.MARITALSTATUS.size(); i_ms++) {
                                    int n_k = Integer.parseInt(PartnerPrefResponse.MEMBERPREF.MARITALSTATUS.get(i_ms));
                                    AppState.getInstance().Member_PP_MaritalStatus[i_ms] = n_k;
                                    maritalstatus += PartnerPrefResponse.MEMBERPREF.MARITALSTATUS.get(i_ms);
                                    if (i_ms < (PartnerPrefResponse.MEMBERPREF.MARITALSTATUS.size() - 1)) {
                                        maritalstatus += "~";
                                    }
                                }
                                mstatKeys = new ArrayList<>();
                                for (String maritalobj : maritalstatus.split("~")) {
                                    int nKey = Integer.parseInt(maritalobj.trim());
                                    mstatKeys.add(nKey);
                                }

                                // mariStateList may still be null on the first reply, which leaves
                                // this text empty until prefillpp sets the row from para.
                                regMaritalStatus_pp.setText(Constants.fromAppHtml(FindValuesinArray(mariStateList, mstatKeys)));
                            }


                            if (PartnerPrefResponse.MEMBERPREF.RELIGION == null || PartnerPrefResponse.MEMBERPREF.RELIGION.get(0).equals(""))
                                AppState.getInstance().Member_PP_Religion = 1;
                            else
                                AppState.getInstance().Member_PP_Religion = Integer.parseInt(PartnerPrefResponse.MEMBERPREF.RELIGION.get(0));


                            if (AppState.getInstance().Member_PP_MotherTongue == null)
                                AppState.getInstance().Member_PP_MotherTongue = new ArrayList<>();
                            else
                                AppState.getInstance().Member_PP_MotherTongue.clear();

                            if (PartnerPrefResponse.MEMBERPREF.MOTHERTONGUE == null || PartnerPrefResponse.MEMBERPREF.MOTHERTONGUE.get(0).equals(""))
                                AppState.getInstance().Member_PP_MotherTongue.add(0);
                            else {
                                for (String MOTHERTONGUE : PartnerPrefResponse.MEMBERPREF.MOTHERTONGUE) {
                                    AppState.getInstance().Member_PP_MotherTongue.add(Integer.parseInt(MOTHERTONGUE));
                                }
                            }

                            if (AppState.getInstance().Member_PP_Caste == null)
                                AppState.getInstance().Member_PP_Caste = new ArrayList<>();
                            else
                                AppState.getInstance().Member_PP_Caste.clear();

                            if (PartnerPrefResponse.MEMBERPREF.CASTE == null || PartnerPrefResponse.MEMBERPREF.CASTE.get(0).equals(""))
                                AppState.getInstance().Member_PP_Caste.add(0);
                            else {
                                for (String CASTE : PartnerPrefResponse.MEMBERPREF.CASTE) {
                                    AppState.getInstance().Member_PP_Caste.add(Integer.parseInt(CASTE));
                                }
                            }

                            if (AppState.getInstance().Member_PP_country == null)
                                AppState.getInstance().Member_PP_country = new ArrayList<>();
                            else
                                AppState.getInstance().Member_PP_country.clear();

                            if (PartnerPrefResponse.MEMBERPREF.COUNTRY == null || PartnerPrefResponse.MEMBERPREF.COUNTRY.get(0).equals(""))
                                AppState.getInstance().Member_PP_country.add(0);
                            else {
                                for (String COUNTRY : PartnerPrefResponse.MEMBERPREF.COUNTRY) {
                                    AppState.getInstance().Member_PP_country.add(Integer.parseInt(COUNTRY));
                                }
                            }

                            if (AppState.getInstance().Member_PP_education == null)
                                AppState.getInstance().Member_PP_education = new ArrayList<>();
                            else
                                AppState.getInstance().Member_PP_education.clear();

                            if (PartnerPrefResponse.MEMBERPREF.EDUCATION == null || PartnerPrefResponse.MEMBERPREF.EDUCATION.get(0).equals(""))
                                AppState.getInstance().Member_PP_education.add(0);
                            else {
                                for (String EDUCATION : PartnerPrefResponse.MEMBERPREF.EDUCATION) {
                                    AppState.getInstance().Member_PP_education.add(Integer.parseInt(EDUCATION));
                                }
                            }

                            if (AppState.getInstance().Member_PP_state == null)
                                AppState.getInstance().Member_PP_state = new ArrayList<>();
                            else
                                AppState.getInstance().Member_PP_state.clear();

                            if (PartnerPrefResponse.MEMBERPREF.RESIDINGSTATE == null || PartnerPrefResponse.MEMBERPREF.RESIDINGSTATE.get(0).equals(""))
                                AppState.getInstance().Member_PP_state.add(0);
                            else {
                                for (String RESIDINGSTATE : PartnerPrefResponse.MEMBERPREF.RESIDINGSTATE) {
                                    AppState.getInstance().Member_PP_state.add(Integer.parseInt(RESIDINGSTATE));
                                }
                            }

                            // Search URLs are derived from the reply and kept in AppState; the
                            // city URL is also saved to PreferenceStore under Member_City_Url.
                            AppState.getInstance().Member_PP_Url = PartnerPrefResponse.ConstructPPUrl(PartnerPrefResponse.MEMBERPREF);
                            PartnerPrefResponse.ConstructFeaturedPPUrl(PartnerPrefResponse.MEMBERPREF);
                            PartnerPrefResponse.constructNodePPUrl(PartnerPrefResponse.MEMBERPREF);
                            AppState.getInstance().Member_PP_Matching_Url = AppState.getInstance().Member_PP_Url;
                            AppState.getInstance().Member_PP_NewMatching_Url = AppState.getInstance().Member_PP_Url;
                            AppState.getInstance().Member_City_Url = PartnerPrefResponse.ConstructCityUrl(PartnerPrefResponse.MEMBERPREF);
                            PreferenceStore.getInstance().put("Member_City_Url", AppState.getInstance().Member_City_Url);
                            if (PartnerPrefResponse.MEMBERPREF.PHYSICALSTATUS != null) {
                                AppState.getInstance().Member_PP_PhysicalStatus = new ArrayList<>();
                                // Physical status entries that are empty strings are skipped; a
                                // null list stores [0].
                                for (int index = 0; index < PartnerPrefResponse.MEMBERPREF.PHYSICALSTATUS.size(); index++) {
                                    if (!PartnerPrefResponse.MEMBERPREF.PHYSICALSTATUS.get(index).equals("") && PartnerPrefResponse.MEMBERPREF.PHYSICALSTATUS.get(index) != null)
                                        AppState.getInstance().Member_PP_PhysicalStatus.add(Integer.parseInt(PartnerPrefResponse.MEMBERPREF.PHYSICALSTATUS.get(index)));
                                }
                            } else {
                                AppState.getInstance().Member_PP_PhysicalStatus = new ArrayList<>();
                                AppState.getInstance().Member_PP_PhysicalStatus.add(0);
                            }
                            // prefillpp runs only after every AppState field above is set, because
                            // it reads them.
                            prefillpp();

                        } else {
                            // A failing response code is only reported to analytics with its
                            // ERRCODE; the form stays unfilled.
                            AnalyticsManager.sendErrorCode(PartnerPrefResponse.ERRCODE, "", "Partner Preference Onboarding");
                        }
                        break;

                    default:
                        break;

                }

            } else {
                Config.getInstance().reportNetworkProblem();
            }
        } catch (Exception e) {
            if (RequestType == 1108) {
                removeEditProgess(2);
                closeDrawer();
                Config.getInstance().showToast(this, "Unable To load city list");
            }
            exe_track.TrackLog(e);
        }
    }

    /**
     * Reports a screen view named PartnerPreference on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.sendScreenViewFA(this, "PartnerPreference");
    }

    /**
     * Back first closes an open drawer and returns false without calling super; otherwise it calls
     * onBackPressed and consumes the key. Repeats of a held key go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (refineDrawerLayout != null && refine_right_menu_frame != null && refineDrawerLayout.isDrawerOpen(refine_right_menu_frame)) {
                refineDrawerLayout.closeDrawer(refine_right_menu_frame);
                return false;
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void  mailboxfilter() {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButtonId, boolean isChecked) {
    }

    @Override
    public void onReceiveError(int RequestType, String errorMessage) {
    }

    /**
     * List-typed result, which the refine lists use: close the drawer, store the picks by load
     * type, redraw the form, then open any refine list that reloadlist is asked for.
     */
    @Override
    public void getUserSelectedMultiVal(List<ChkBoxArrayClass> arr) {
        closeDrawer();
        storeValueFromMultipleSearchList();
        restoreRefineSearchForm();
        reloadlist();
    }

    private void loadNewArrayList(int RequestType) {
    }
}
