package com.seldenor.search;

import RetrofitBase.BmApiInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.api.ResponseListener;
import app.util.UiHelper;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import androidx.appcompat.app.ActionBarDrawerToggle;
import app.params.ApiUrlBuilder;
import app.state.SearchFilters;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.home.HomeScreen;
import com.seldenor.registration.LocalData;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import app.prefs.PreferenceStore;
import retrofit2.Response;

/**
 * Sort and refine screen. Each filter row opens a selection fragment in the right drawer.
 * Selections live in the static sortRefineDataStore, indexed by sortrefinefor.
 *
 * Refine screen. The shown code turns the selections held in the shared sortRefineDataStore, one
 * slot per sortrefinefor, into encoded filter strings.
 *
 * Refine and sort screen. Each filter row pairs a label TextView with a value TextView, and both
 * route taps to this activity's onClick. The four sortorder rows pick the sort key.
 *
 * Refine screen for search filters and sort order. Every per-filter array in the static
 * sortRefineDataStore is indexed by sortrefinefor, so each mode keeps its own slot of selections
 * and display text.
 *
 * Refine screen for one result list, chosen by sortrefinefor. Each filter row has a label view and
 * a value view. The value view gets refinenewoval when its stored value differs from the
 * reference, or refinenewovaltrans when it matches. The label gets the refine_edit icon when the
 * value matches.
 *
 * Refine screen for a search. Each row shows a filter's current text with an indicator of whether
 * it differs from its baseline. Per-index state lives in the shared sortRefineDataStore.
 *
 * Refine and sort screen. Every selection and display string lives in the static
 * sortRefineDataStore, in arrays indexed by sortrefinefor, so each refine target keeps its own
 * slot.
 *
 * Refine screen: handles clicks on the filter, sort and action controls.
 */
public class RefineNewActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RefineAnnualFragment.MultiSearchSpinnerInterface, ResponseListener, SearchSelectList.SearchListInterface {

    /**
     * Static flag shared by every instance rather than held per screen.
     */
    public static boolean refine_applied;
    /**
     * Static, so its contents outlive this activity and are shared with the selection fragments
     * and any other instance.
     */
    public static SortRefineDataStore sortRefineDataStore;
    public TextView BodyTypeFilter;
    public TextView BodyTypetxt;
    public TextView Castetxt;
    public TextView Citizenshipfilter;
    public TextView Citizenshipfilter_Txt;
    public TextView CityTxt;
    public ImageView CloseimgView;
    public LinearLayout CloseimgViewlayout;
    public TextView ComplexionFilter;
    public TextView Complexiontxt;
    public TextView CreatedByFilter;
    public TextView CreatedByTxt;
    public TextView DateCreatedFilter;
    public TextView DateCreatedTxt;
    public TextView DontShowFilter;
    public TextView DontShowtxt;
    public TextView EducationTxt;
    public TextView EmpInFilter;
    public TextView EmpTxt;
    public TextView FamilyStatusFilter;
    public TextView FamilyStatustxt;
    public TextView FamilyTypeFilter;
    public TextView FamilyTypetxt;
    public TextView FamilyValueFilter;
    public TextView FamilyValuetxt;
    public TextView Gothrafilter;
    public TextView Gothratxt;
    public TextView HabitsTxt;
    public TextView Habitsfilter;
    public TextView HaveChild;
    public TextView Hgttxtfilter;
    public TextView Httxt;
    public TextView Httxtfilter;
    public TextView IncomeFilter;
    public TextView IncomeTxt;
    public TextView Mangliktxt;
    public LinkedHashMap<Integer, String> ModuleArrayname;
    public TextView MotherTongue;
    public TextView MotherTonguefilter;
    public TextView OccupationTxt;
    public TextView PhysicalStatusfilter;
    public TextView PhysicalStatustxt;
    public TextView ProfileTypeFilter;
    public TextView ProfileTypeTxt;
    public TextView Resident_status_Txt;
    public TextView Resident_status_filter;
    public TextView ScasteTxt;
    public TextView Scastefilter;
    public TextView Starfilter;
    public TextView Startxt;
    public TextView Statetxt;
    public TextView SuddhaJadhagam;
    public LinearLayout SuddhaJadhagam_layout;
    public TextView SugwddhaJadhagamfilter;
    public TextView actionDone;
    public RelativeLayout actionlayout;
    public TextView agetxt;
    public TextView agetxtfilter;
    public Animation animation;
    public TextView castefilter;
    public View citydivider;
    public TextView cityfilter;
    public LinearLayout comm_progressBar;
    public TextView countryfilter;
    public TextView countrytxt;
    public String doshamstring;
    public TextView educationfilter;
    public DrawerLayout filter_drawer_layout;
    public TextView filtermore;
    public LinearLayout gothra_layout;
    public TextView haveChildfilter;
    public LinearLayout havechildren_layout;
    public LinkedHashMap<Integer, String> height_list_map;
    public TextView incomeFilter;
    public boolean initialize_to_PP;
    public LinearLayout manglik_layout;
    public TextView manglikfilter;
    public String[] maritalStatusArray;
    public TextView martialstatus;
    public TextView martialstatusfilter;
    public String mem_domain;
    public LinearLayout middle_view;
    public TextView occupationfilter;
    public DrawerLayout refinefilter_drawer_layout;
    public int refinenewloadtyp;
    public LinearLayout religion_dependency;
    public TextView religionfilter;
    public TextView religiontxt;
    public TextView reset_refine_values;
    public View resident_divider;
    public FrameLayout right_menu_frame_multisel;
    public ScrollView scrollView;
    public TextView sortbytxt;
    public TextView sortbytxtfilter;
    public ImageView sortorder_img_four;
    public ImageView sortorder_img_one;
    public ImageView sortorder_img_three;
    public ImageView sortorder_img_two;
    public LinearLayout sortorder_lay_four;
    public LinearLayout sortorder_lay_one;
    public LinearLayout sortorder_lay_three;
    public LinearLayout sortorder_lay_two;
    public TextView sortorder_txt_four;
    public TextView sortorder_txt_one;
    public TextView sortorder_txt_three;
    public TextView sortorder_txt_two;
    public int sortrefinefor;
    public TextView starfilter;
    public LinearLayout statecity_layout;
    public TextView statefilter;
    public LinearLayout subcaste_layout;
    public TextView subcastefilter;
    public TextView toolbar_title1;
    public int Reli_changed = 0;
    public int reset = 0;
    public boolean Physical_status_changed = false;
    public boolean mFromReset = false;
    public int habitValue = 505050;
    /**
     * A service proxy is created for every activity instance when its fields are initialised.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    public ResponseListener mListener = this;
    public ArrayList<String> Refine_list = new ArrayList<>();
    public ArrayList<String> Sort_list = new ArrayList<>();
    public int showcity = 0;
    public int sortby_tmp_key = 0;
    public int refine_user_changed = 0;


    /**
     * Builds the argument Bundle for one refine type and hands the matching selection fragment to
     * the fragment manager, with container right_menu_frame_abuse. A reqType with no case here
     * does nothing beyond the tempClear step.
     */
    private void LoadRightFragment(int reqType) {

        String url;

        // facet keys sent to the search facet request, by refine type
        LinkedHashMap<Integer, String> refineUrlMap = new LinkedHashMap<Integer, String>() {{

            put(1, "OccupationCategory");
            put(2, "ByWhom");

            put(3, "freshprofiles");

            put(4, "profiletype");
            put(5, "resident_status");
            put(6, "Habits");
            put(7, "SpecialCase");
            put(8, "Complexion");
            put(9, "BodyType");

            put(10, "FamilyValue");
            put(11, "FamilyType");
            put(28, "FamilyStatus");

            put(16, "Religion");
            put(17, "Dosham");
            put(18, "SuddhaJadhagam");
        }};

        // Runs for every reqType, before the switch, so no earlier temporary selection reaches the
        // next fragment.
        if (MultiSearchSelectList.tempClear != null && MultiSearchSelectList.tempClear.size() > 0)
            MultiSearchSelectList.tempClear.clear();
        switch (reqType) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 28:


                if (sortRefineDataStore.ReceiveCommonResult != null)
                    sortRefineDataStore.ReceiveCommonResult.clear();
                // Every case in this group has a key in refineUrlMap, so the lookup is never null
                // here.
                url = makeSearchFacting(refineUrlMap.get(reqType));
                refinefilter_drawer_layout.openDrawer(right_menu_frame_multisel);
                Bundle bundle = new Bundle();
                bundle.putInt("refineType", reqType);
                bundle.putBoolean("sortrefine", true);
                bundle.putString("url", url);
                bundle.putInt("SearchResultActivity", sortrefinefor);

                Fragment fragment = new MultiSearchSelectList();
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.right_menu_frame_abuse, fragment, null);
                fragmentTransaction.commit();
                break;

            // Fresh profiles use the single-select list with reqtype 26. Unlike the multi-select
            // cases, ReceiveCommonResult is not cleared first.
            case 3:
                refinefilter_drawer_layout.openDrawer(right_menu_frame_multisel);
                url = makeSearchFacting(refineUrlMap.get(reqType));
                Bundle bundleFreshProfile = new Bundle();
                bundleFreshProfile.putInt("refineType", reqType);
                bundleFreshProfile.putBoolean("sortrefine", true);
                bundleFreshProfile.putString("url", url);
                bundleFreshProfile.putInt("reqtype", 26);
                bundleFreshProfile.putInt("SearchResultActivity", sortrefinefor);

                Fragment fragmentfreshProfile = new SearchSelectList();
                fragmentfreshProfile.setArguments(bundleFreshProfile);
                FragmentTransaction fragmentTransactionFreshProfile = getSupportFragmentManager().beginTransaction();
                fragmentTransactionFreshProfile.replace(R.id.right_menu_frame_abuse, fragmentfreshProfile, null);
                fragmentTransactionFreshProfile.commit();

                break;
            // For reqType 16, refinenewloadtyp picks the facet: 31 religion, 44 dosham with
            // doshamstring as title, 45 SuddhaJadhagam, 41 HaveChildren with reqtype 19. Any other
            // value sends an empty url and no refineType or reqtype.
            case 16:

                refinefilter_drawer_layout.openDrawer(right_menu_frame_multisel);
                Bundle bundlerefine = new Bundle();

                if (refinenewloadtyp == 31) {
                    url = makeSearchFacting(refineUrlMap.get(16));
                    bundlerefine.putInt("refineType", reqType);
                    bundlerefine.putInt("reqtype", 16);
                } else if (refinenewloadtyp == 44) {
                    url = makeSearchFacting(refineUrlMap.get(17));
                    bundlerefine.putInt("refineType", reqType);
                    bundlerefine.putInt("reqtype", 17);
                    bundlerefine.putString("title", doshamstring);
                } else if (refinenewloadtyp == 45) {
                    url = makeSearchFacting(refineUrlMap.get(18));
                    bundlerefine.putInt("refineType", reqType);
                    bundlerefine.putInt("reqtype", 18);
                } else if (refinenewloadtyp == 41) {
                    url = makeSearchFacting("HaveChildren");
                    bundlerefine.putInt("refineType", reqType);
                    bundlerefine.putInt("reqtype", 19);
                } else {
                    url = "";
                }
                bundlerefine.putBoolean("sortrefine", true);
                bundlerefine.putString("url", url);
                bundlerefine.putInt("SearchResultActivity", sortrefinefor);

                Fragment fragmentrefine = new SearchSelectList();
                fragmentrefine.setArguments(bundlerefine);
                FragmentTransaction fragmentTransactionrefine = getSupportFragmentManager().beginTransaction();
                fragmentTransactionrefine.replace(R.id.right_menu_frame_abuse, fragmentrefine, null);
                fragmentTransactionrefine.commit();
                break;

            // Mother tongue passes reqType as both refineType and reqtype. Any exception while
            // building it is only printed, and no fragment is shown.
            case 15:
                try {
                    String asset = makeSearchFacting("MotherTongue");
                    refinefilter_drawer_layout.openDrawer(right_menu_frame_multisel);
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("refineType", reqType);
                    bundle2.putBoolean("sortrefine", true);
                    bundle2.putString("url", asset);
                    bundle2.putInt("reqtype", reqType);
                    bundle2.putInt("SearchResultActivity", sortrefinefor);

                    if (sortRefineDataStore.ReceiveCommonResult != null)
                        sortRefineDataStore.ReceiveCommonResult.clear();
                    Fragment fragment2 = new MultiSearchSelectList();
                    fragment2.setArguments(bundle2);
                    FragmentTransaction fragmentTransaction2 = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction2.replace(R.id.right_menu_frame_abuse, fragment2, null);
                    fragmentTransaction2.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Sends refineType 0 and no url, so the fragment gets its data only from
            // SearchResultActivity and the cleared common result.
            case 29:
                refinefilter_drawer_layout.openDrawer(right_menu_frame_multisel);
                Bundle bundlepost = new Bundle();
                bundlepost.putInt("refineType", 0);
                bundlepost.putBoolean("sortrefine", true);
                bundlepost.putInt("SearchResultActivity", sortrefinefor);
                if (sortRefineDataStore.ReceiveCommonResult != null)
                    sortRefineDataStore.ReceiveCommonResult.clear();
                Fragment fragmentloc = new MultiSearchSelectList();
                fragmentloc.setArguments(bundlepost);
                FragmentTransaction fragmentTransactionloc = getSupportFragmentManager().beginTransaction();
                fragmentTransactionloc.replace(R.id.right_menu_frame_abuse, fragmentloc, null);
                fragmentTransactionloc.commit();

                break;
            // This is the only branch that passes sortrefine as false. Like case 29, it sends
            // refineType 0 and no url.
            case 31:
                refinefilter_drawer_layout.openDrawer(right_menu_frame_multisel);
                Bundle bundleSingle = new Bundle();
                bundleSingle.putInt("refineType", 0);
                bundleSingle.putBoolean("sortrefine", false);
                bundleSingle.putInt("SearchResultActivity", sortrefinefor);
                if (sortRefineDataStore.ReceiveCommonResult != null)
                    sortRefineDataStore.ReceiveCommonResult.clear();
                Fragment fragmentSingle = new SearchSelectList();
                fragmentSingle.setArguments(bundleSingle);
                FragmentTransaction fragmentTransactionSingle = getSupportFragmentManager().beginTransaction();
                fragmentTransactionSingle.replace(R.id.right_menu_frame_abuse, fragmentSingle, null);
                fragmentTransactionSingle.commit();
                break;
            // A failure while building the caste fragment is only printed, and the drawer content
            // stays as it was.
            case 17:
                try {
                    url = makeSearchFacting("Caste");
                    createMultiselectfragment(reqType, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 18:
                try {
                    url = makeSearchFacting("Star");
                    createMultiselectfragment(reqType, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 19:
                url = makeSearchFacting("MaritalStatus");
                createMultiselectfragment(reqType, url);
                break;
            case 20:
                url = makeSearchFacting("SubCasteId");
                createMultiselectfragment(reqType, url);
                break;
            case 21:
                url = makeSearchFacting("CountrySelected");
                createMultiselectfragment(reqType, url);
                break;
            case 22:
                url = makeSearchFacting("ResidingState");
                createMultiselectfragment(reqType, url);
                break;
            case 23:
                url = makeSearchFacting("EducationSelected");
                createMultiselectfragment(reqType, url);
                break;
            case 24:
                url = makeSearchFacting("occupation_selected");
                createMultiselectfragment(reqType, url);
                break;
            case 26:
                url = makeSearchFacting("ResidingDistrict");
                createMultiselectfragment(reqType, url);
                break;

            // Gothra is the only type that sets AppState loadType, to 5, before its fragment is
            // built. Nothing here sets it back.
            case 27:
                AppState.getInstance().loadType = 5;
                url = makeSearchFacting("GothraId");
                createMultiselectfragment(reqType, url);
                break;
            case 51:
                url = makeSearchFacting("Citizenship");
                createMultiselectfragment(reqType, url);
                break;
            // Annual income, employed-in and the third range type share RefineAnnualFragment. The
            // reqType-to-refineType mapping is 12→3, 14→2 and 13→1, not in order.
            case 12:
                refinefilter_drawer_layout.openDrawer(right_menu_frame_multisel);
                Bundle bundleannual = new Bundle();
                bundleannual.putInt("refineType", 3);
                bundleannual.putBoolean("sortrefine", true);
                bundleannual.putInt("SearchResultActivity", sortrefinefor);
                Fragment fragmentannual = new RefineAnnualFragment();
                fragmentannual.setArguments(bundleannual);
                FragmentTransaction fragmentTransactionannual = getSupportFragmentManager().beginTransaction();
                fragmentTransactionannual.replace(R.id.right_menu_frame_abuse, fragmentannual, null);
                fragmentTransactionannual.commit();

                break;
            case 14:
                refinefilter_drawer_layout.openDrawer(right_menu_frame_multisel);
                Bundle bundleemp = new Bundle();
                bundleemp.putInt("refineType", 2);
                bundleemp.putBoolean("sortrefine", true);
                bundleemp.putInt("SearchResultActivity", sortrefinefor);
                Fragment fragmentemp = new RefineAnnualFragment();
                fragmentemp.setArguments(bundleemp);
                FragmentTransaction fragmentTransactionemp = getSupportFragmentManager().beginTransaction();
                fragmentTransactionemp.replace(R.id.right_menu_frame_abuse, fragmentemp, null);
                fragmentTransactionemp.commit();

                break;
            case 13:

                refinefilter_drawer_layout.openDrawer(right_menu_frame_multisel);
                Bundle bundleinc = new Bundle();
                bundleinc.putInt("refineType", 1);
                bundleinc.putBoolean("sortrefine", true);
                bundleinc.putInt("SearchResultActivity", sortrefinefor);
                Fragment fragmentinc = new RefineAnnualFragment();
                fragmentinc.setArguments(bundleinc);
                FragmentTransaction fragmentTransactioninc = getSupportFragmentManager().beginTransaction();
                fragmentTransactioninc.replace(R.id.right_menu_frame_abuse, fragmentinc, null);
                fragmentTransactioninc.commit();
                break;
        }


    }


    /**
     * Sub caste and gothra are shown only when religionSelectedkey is 1 and both the mother tongue
     * and caste lists hold at most one key, neither 0 nor -1. Any other combination hides both.
     * Results are written per sortrefinefor slot.
     */
    private void checkSubCasteAndGothraVisi() {
        //checking for sub caste visibility
        if (sortRefineDataStore.religionSelectedkey[sortrefinefor] == 1 && !sortRefineDataStore.MOTHERTONGUE[sortrefinefor].contains(0) && !sortRefineDataStore.MOTHERTONGUE[sortrefinefor].contains(-1) && sortRefineDataStore.MOTHERTONGUE[sortrefinefor].size() <= 1 && !sortRefineDataStore.CASTELIST[sortrefinefor].contains(-1) && !sortRefineDataStore.CASTELIST[sortrefinefor].contains(0) && sortRefineDataStore.CASTELIST[sortrefinefor].size() <= 1) {
            sortRefineDataStore.subcastevisibility[sortrefinefor] = false;
            for (int hasSubCaste : Constants.casteHavingSubCasteforFaciting) {
                if (sortRefineDataStore.CASTELIST[sortrefinefor].contains(hasSubCaste)) {
                    sortRefineDataStore.subcastevisibility[sortrefinefor] = true;
                    break;
                }
            }

            //checking for gothra Visibility
            sortRefineDataStore.gothravisibility[sortrefinefor] = false;
            // These Constants maps are filled on first use, so this check also works when nothing
            // has populated them yet.
            if (Constants.MotherTongueDomainForGothra.size() == 0) {
                Constants.addvaluetoMap();
            }
            if (Constants.DomainGothra.size() == 0) {
                Constants.createDomainList();
            }
            int[] domainGothraMergeList = Constants.MotherTongueDomainForGothra.get(47);
            // The domains are looked up by the first selected mother tongue key. Their gothra
            // caste keys are flattened into forGothra, and gothra shows if the selected caste is
            // among them.
            int[] currentDomainArray = Constants.MotherTongueDomainForGothra.get(sortRefineDataStore.MOTHERTONGUE[sortrefinefor].get(0));
            List<Integer> forGothra = new ArrayList<>();
            for (int i : currentDomainArray) {
                for (int key : Constants.DomainGothra.get(i)) {
                    forGothra.add(key);
                }
            }
            for (int gothraKey : forGothra) {
                if (sortRefineDataStore.CASTELIST[sortrefinefor].contains(gothraKey)) {
                    sortRefineDataStore.gothravisibility[sortrefinefor] = true;
                    break;
                }
            }
        } else {
            sortRefineDataStore.subcastevisibility[sortrefinefor] = false;
            sortRefineDataStore.gothravisibility[sortrefinefor] = false;
        }
    }

    /**
     * Reports whether the selection differs from the initial keys. Null on either side counts as
     * changed. Order is ignored: equal sizes, with every chkValKey entry found in seloption, count
     * as unchanged.
     */
    private Boolean checkValueChanged(ArrayList<Integer> seloption, ArrayList<Integer> chkValKey) {
        if (seloption == null || chkValKey == null)
            return true;
        // This rewrites the caller's list. A leading -1 is removed and 0 is appended at the end,
        // so [-1] becomes [0] and [-1, 5] becomes [5, 0] before the compare.
        if (chkValKey.size() > 0 && chkValKey.get(0) == -1) {
            chkValKey.remove(0);
            chkValKey.add(0);
        }
        // A size difference returns true without touching REFINECHANGES or facatingChanges. Only
        // the element mismatch below sets those two flags.
        if (chkValKey.size() != seloption.size()) {
            return true;
        } else {
            for (int i = 0; i < seloption.size(); i++) {
                if (!seloption.contains(chkValKey.get(i))) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    return true;
                }
            }
        }
        return false;
    }

    private Boolean CompareSelValue(int InitialVal, int newVal) {
        return (InitialVal != newVal);
    }


    /**
     * Joins the Value of every MainArr entry whose key is selected, with ", " between them. Output
     * follows MainArr order, not selection order. With keys 1 A, 2 B, 3 C and seloption [3, 1] the
     * result is "A, C". A null argument gives "".
     */
    private String FindValueinArray(ArrayList<ChkBoxArrayClass> MainArr, ArrayList<Integer> seloption) {
        StringBuilder stringBuilder = new StringBuilder();
        if (MainArr != null && seloption != null) {
            int SelSize = seloption.size();
            int loopcount = 0;
            for (ChkBoxArrayClass chk : MainArr) {
                if (seloption.contains(chk.key)) {
                    stringBuilder.append(chk.Value);
                    // The separator count is bounded by the number of selected keys, not by how
                    // many matches MainArr actually holds.
                    if (loopcount < SelSize - 1) {
                        stringBuilder.append(",").append(" ");
                    }
                    loopcount++;
                }
            }

        }
        return stringBuilder.toString();
    }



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

    private void createMultiselectfragment(int type, String strCommon)
    {
        // Earlier results are cleared so the new selection list starts empty.
        if(null != sortRefineDataStore.ReceiveCommonResult) sortRefineDataStore.ReceiveCommonResult.clear();
        refinefilter_drawer_layout.openDrawer(right_menu_frame_multisel);

        Fragment searchSelectDialogFrag = new MultiSearchSelectList();
        Bundle searchDialogBundle = new Bundle();
        searchDialogBundle.putInt("refineType",type);
        searchDialogBundle.putBoolean("sortrefine",true);
        searchDialogBundle.putString("url",strCommon);
        searchDialogBundle.putInt("reqtype", type);
        searchDialogBundle.putInt("SearchResultActivity", sortrefinefor);

        if(null != sortRefineDataStore.ReceiveCommonResult ) sortRefineDataStore.ReceiveCommonResult.clear();

        searchSelectDialogFrag.setArguments(searchDialogBundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.right_menu_frame_abuse, searchSelectDialogFrag, null);
        transaction.commit();
    }

    private String genPPUrl(int searchType)
    {
        StringBuilder strPPUrl = new StringBuilder();
        ArrayList<Integer> list = new ArrayList<Integer>();
        switch(searchType)
        {
            case 2:
                list.addAll(sortRefineDataStore.STARLIST[sortrefinefor]);
                break;

            case 3:

                list.addAll(sortRefineDataStore.OCCUPATIONLIST[sortrefinefor]);
                break;

            case 4:

                list.addAll(sortRefineDataStore.CITYLIST[sortrefinefor]);
                break;

            case 6:

                list.addAll(sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor]);
                break;

            case 8:

                list.addAll(sortRefineDataStore.MARITALSTATUS[sortrefinefor]);
                break;

            case 7:

                // A 0 anywhere in the gothra list returns an empty string, even if other ids are
                // selected.
                if(sortRefineDataStore.GOTHRALIST[sortrefinefor].contains(0)){
                    return strPPUrl.toString();
                }
                list.addAll(sortRefineDataStore.GOTHRALIST[sortrefinefor]);
                break;

            case 10:

                list.addAll(sortRefineDataStore.MANGALIK[sortrefinefor]);
                break;
        }

        // Ids are joined with "~" and no trailing separator, so [3,5,7] gives "3~5~7". An empty
        // list, or a type with no case, gives "".
        if(list.size() > 0) {
            strPPUrl = new StringBuilder();
            int iCtr = 0;
            for (int temp : list) {
                // Value 20 is replaced by a gender-specific id
                if(searchType == 9 && temp == 20) {
                    if(UiHelper.isMemberGender("M"))
                        temp = 9;
                    else
                        temp = 8;
                }
                strPPUrl.append(temp);
                if (iCtr < list.size() - 1) {
                    strPPUrl.append("~");
                }
                iCtr++;
            }
        }
        list.clear();
        return strPPUrl.toString();
    }

    private String genStateUrl() {
        StringBuilder strState = new StringBuilder();
        int iCtr = 0;
        // When country 98 is the only country selected, state ids 1001 to 1006 are left out of the
        // string; every other state id is joined as usual.
        if(sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98) && sortRefineDataStore.COUNTRYLIST[sortrefinefor].size() == 1)
        {
            // State ids left out of the URL when country 98 is the only one selected
            Integer[] riders = new Integer[]{1001, 1002, 1003, 1004, 1005, 1006};

            // STATELIST must not be empty, or get(0) throws. A leading -1 is turned into a
            // trailing 0 in the shared store itself, so [-1,4,7] becomes [4,7,0] and gives
            // "4~7~0".
            if (sortRefineDataStore.STATELIST[sortrefinefor].get(0) == -1) {
                sortRefineDataStore.STATELIST[sortrefinefor].remove(0);
                sortRefineDataStore.STATELIST[sortrefinefor].add(0);
            }
            for (int temp : sortRefineDataStore.STATELIST[sortrefinefor]) {
                if (!Arrays.asList(riders).contains(temp))
                    strState.append(temp);

                if (iCtr < sortRefineDataStore.STATELIST[sortrefinefor].size() - 1 && !
                        Arrays.asList(riders).contains(temp)) {
                    strState.append("~");
                }
                iCtr++;
            }
            return strState.toString();
        }

        if (sortRefineDataStore.STATELIST[sortrefinefor].get(0) == -1) {
            sortRefineDataStore.STATELIST[sortrefinefor].remove(0);
            sortRefineDataStore.STATELIST[sortrefinefor].add(0);
        }
        for (int temp : sortRefineDataStore.STATELIST[sortrefinefor]) {
            strState.append(temp);
            if (iCtr < sortRefineDataStore.STATELIST[sortrefinefor].size() - 1) {
                strState.append("~");
            }
            iCtr++;
        }
        return strState.toString();
    }


    private ArrayList<Integer> convertStringtoList(String data) {

        // An empty string returns null, not an empty list. A piece that is not a number, such as
        // the blank piece in "3~~5", makes Integer.valueOf throw.
        if (data.isEmpty()){
            return null;
        }

        ArrayList<Integer> list = new ArrayList<Integer>();
        String[] splitedString = data.split("~");
        for (String temp : splitedString) {
            list.add(Integer.valueOf(temp));
        }
        return list;
    }

    private Integer getKeyWithValue(String value) {

        Integer key_result = null;

        height_list_map = Constants.getEditProfileHeightArr();
        // containsValue matches case exactly, but the loop compares ignoring case. A value that
        // differs from a map value only in case therefore returns null.
        boolean keyexit = height_list_map.containsValue(value);
        if (keyexit) {
            Iterator<Map.Entry<Integer, String>> iter = height_list_map.entrySet().iterator();
            // There is no break, so if several values match, the last key in map order wins.
            while (iter.hasNext()) {
                Map.Entry<Integer, String> entry = iter.next();
                if (entry.getValue().toString().equalsIgnoreCase(value)) {
                    key_result = entry.getKey();
                }
            }
        }

        return  key_result;
    }

    /**
     * Fills every refine field of slot sortrefinefor in the shared store, then pushes the result
     * to the views. The values come either from SearchFilters (slot 3 when initialize_to_PP is
     * false) or from the member's partner preferences. An info_type of 2 resets the fields that
     * are already filled instead of keeping them.
     */
    private void getPartnerPreferenceValueSet(int info_type) {
        try {
            // A zero bound means the in-memory partner preferences were not loaded, so they are
            // reloaded for this slot before anything reads them.
            if(AppState.getInstance().Member_PP_AgeFrom == 0 || AppState.getInstance().Member_PP_AgeTo == 0){
                AppState.getInstance().reinitializePPFromSharedPref(sortrefinefor);
            }

            // Created on demand so the code below can add to these lists without a null check.
            if(sortRefineDataStore.ReceiveCommonResult == null)
                sortRefineDataStore.ReceiveCommonResult = new ArrayList<>();
            if(sortRefineDataStore.Pcreatearray[sortrefinefor] == null)
                sortRefineDataStore.Pcreatearray[sortrefinefor] = new ArrayList<>();
            // pCreated and Latest are reset on every call, whatever the branch.
            sortRefineDataStore.pCreated[sortrefinefor] = "";
            sortRefineDataStore.Latest[sortrefinefor] = 0;

            // This test decides where every field below comes from, and the same test repeats for
            // each list. Because && binds tighter than ||, the branch is taken for slot 3 when
            // initialize_to_PP is false, or for any slot whose list already exists while info_type
            // is not 2. Otherwise the member's partner preferences are used. So info_type 2 always
            // forces a reload from preferences unless slot 3 is in search mode.
            if (sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.MARITALSTATUS[sortrefinefor] != null && info_type != 2) {
                // Only slot 3 is written inside this branch, and only when its list is still null
                // or a reset is asked for. Other slots that already hold a list keep their current
                // values untouched.
                if(sortrefinefor == 3 && (sortRefineDataStore.MARITALSTATUS[sortrefinefor] == null || info_type == 2)){
                    sortRefineDataStore.startage[sortrefinefor] = SearchFilters.ageFrom;
                    sortRefineDataStore.endage[sortrefinefor] = SearchFilters.ageTo;
                    sortRefineDataStore.startHeight[sortrefinefor] = SearchFilters.heightFrom;
                    sortRefineDataStore.endheight[sortrefinefor] = SearchFilters.heightTo;
                    sortRefineDataStore.religionSelectedkey[sortrefinefor] = SearchFilters.incomeFrom;
                    sortRefineDataStore.displayReligion[sortrefinefor] = loadReligion(SearchFilters.incomeFrom);
                    sortRefineDataStore.startAnnualIncome[sortrefinefor] = SearchFilters.maxIncome;
                    sortRefineDataStore.endAnnualIncome[sortrefinefor] = SearchFilters.minIncome;

                    sortRefineDataStore.sDosham[sortrefinefor] = SearchFilters.pageSize + "";
                    // Appends " - " plus the summary only when the summary is not empty. For
                    // example, "A" and "B" give "A - B", while "A" and "" give "A".
                    sortRefineDataStore.displayannualIncome[sortrefinefor] = SearchFilters.maritalValueText + (SearchFilters.summaryText.equals("") ? "" : (" - " + SearchFilters.summaryText));
                    sortRefineDataStore.displayCity[sortrefinefor] = SearchFilters.ageLabel;
                    sortRefineDataStore.displayDosham[sortrefinefor] = SearchFilters.religionValue;
                    sortRefineDataStore.displaySuddhaJadhagam[sortrefinefor] = SearchFilters.sortOrder;
                    if(mem_domain.equalsIgnoreCase("kerala")){
                        // For the kerala domain, resultCount 2 maps to "2" and anything else to
                        // "1". Other domains always get an empty value.
                        if (SearchFilters.resultCount == 2)
                            sortRefineDataStore.sSuddhaJadhagam[sortrefinefor] = "2";
                        else
                            sortRefineDataStore.sSuddhaJadhagam[sortrefinefor] = "1";
                    }else{
                        sortRefineDataStore.sSuddhaJadhagam[sortrefinefor] = "";
                    }
                    if (sortRefineDataStore.MARITALSTATUS[sortrefinefor] == null)
                        sortRefineDataStore.MARITALSTATUS[sortrefinefor] = new ArrayList<Integer>();
                    else
                        sortRefineDataStore.MARITALSTATUS[sortrefinefor].clear();

                    // A member of gender "M" is shown the female label array, and anyone else the
                    // male one. Stored ids index this array directly, so it must cover indices 0
                    // to 4.
                    if (AppState.getInstance().getMemberGender().equals("M"))
                        maritalStatusArray = getResources().getStringArray(R.array.martialstatus_female_array);
                    else
                        maritalStatusArray = getResources().getStringArray(R.array.martialstatus_male_array);
                    //Here we are filling Marital status ArrayList
                    for (Integer maritalId : SearchFilters.stateIds) {
                        {
                            // Only ids 0 to 4 are copied. Any other id, such as -1, is dropped, so
                            // the label lookup below stays inside the array.
                            switch (maritalId) {
                                case 0:
                                    sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(0);
                                    break;
                                case 1:
                                    sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(1);
                                    break;
                                case 2:
                                    sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(2);
                                    break;
                                case 3:
                                    sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(3);
                                    break;
                                case 4:
                                    sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(4);
                                    break;
                            }
                        }
                    }
                    sortRefineDataStore.displayMaritalStatus[sortrefinefor] = "";
                    // Joins the labels with ", " and no trailing separator. Ids [1, 3] give
                    // "label1, label3".
                    int index=0;
                    for (Integer marsts : sortRefineDataStore.MARITALSTATUS[sortrefinefor]) {
                        sortRefineDataStore.displayMaritalStatus[sortrefinefor] += maritalStatusArray[marsts];
                        if (index < sortRefineDataStore.MARITALSTATUS[sortrefinefor].size() - 1)
                            sortRefineDataStore.displayMaritalStatus[sortrefinefor] += ", ";
                        index++;
                    }
                }
            } else {
                //Here we are filling age values
                if (sortRefineDataStore.startage[sortrefinefor] == 0 && sortRefineDataStore.endage[sortrefinefor] == 0 || info_type == 2) {
                    sortRefineDataStore.startage[sortrefinefor] = AppState.getInstance().Member_PP_AgeFrom;
                    sortRefineDataStore.endage[sortrefinefor] = AppState.getInstance().Member_PP_AgeTo;
                }

                //Here we are filling height values
                if (sortRefineDataStore.startHeight[sortrefinefor] == 0 && sortRefineDataStore.endheight[sortrefinefor] == 0 || info_type == 2) {
                    sortRefineDataStore.startHeight[sortrefinefor] = AppState.getInstance().Member_PP_HeightFrom;
                    sortRefineDataStore.endheight[sortrefinefor] = AppState.getInstance().Member_PP_HeightTo;
                }

                //Here we are filling Religion values
                sortRefineDataStore.religionSelectedkey[sortrefinefor] = AppState.getInstance().Member_PP_Religion;
                sortRefineDataStore.displayReligion[sortrefinefor] = loadReligion(AppState.getInstance().Member_PP_Religion);

                //Here we are filling AnnualIncome values
                sortRefineDataStore.startAnnualIncome[sortrefinefor] = 0;
                sortRefineDataStore.endAnnualIncome[sortrefinefor] = 0;

                sortRefineDataStore.sDosham[sortrefinefor] = "" + AppState.getInstance().Member_PP_Dosham;

                // The saved RefinePPDosham string, empty by default, is what sDosham finally
                // holds.
                String Refine_PP_Dosham = (String) PreferenceStore.getInstance("RememberPassword").getValue("RefinePPDosham","");
                sortRefineDataStore.sDosham[sortrefinefor] = Refine_PP_Dosham;

                sortRefineDataStore.displayannualIncome[sortrefinefor] = getResources().getString(R.string.any);
                // Slot 2 and the near-you banner keep whatever city text is already there. Other
                // slots get "any" only when the text is null or empty.
                if (sortrefinefor != 2 && !SearchResultFragment.near_you_banner) {
                    if (sortRefineDataStore.displayCity[sortrefinefor] == null || sortRefineDataStore.displayCity[sortrefinefor].isEmpty()) {
                        sortRefineDataStore.displayCity[sortrefinefor] = getResources().getString(R.string.any);
                    }
                }
                LinkedHashMap<Integer, String> DoshamMap = new LinkedHashMap<Integer, String>();
                DoshamMap.put(0, getResources().getString(R.string.refine_srch_dosham_does));
                DoshamMap.put(1, getResources().getString(R.string.refine_srch_dosham_yes));
                DoshamMap.put(2, getResources().getString(R.string.refine_srch_dosham_no));
                DoshamMap.put(99, getResources().getString(R.string.refine_srch_dosham_not_spec));
                // A dosham id other than 0, 1, 2 or 99 gives a null display text.
                sortRefineDataStore.displayDosham[sortrefinefor] = DoshamMap.get(AppState.getInstance().Member_PP_Dosham);
                sortRefineDataStore.displaySuddhaJadhagam[sortrefinefor] = getResources().getString(R.string.refine_srch_dosham_no);

                sortRefineDataStore.displayHaveChildren[sortrefinefor] = getResources().getString(R.string.refine_srch_child_does);

                if(mem_domain.equalsIgnoreCase("kerala")){
                    sortRefineDataStore.sSuddhaJadhagam[sortrefinefor] = "2";
                } else {
                    sortRefineDataStore.sSuddhaJadhagam[sortrefinefor] = "";
                }

                //Here we are filling MaritialStatus values
                sortRefineDataStore.MARITALSTATUS[sortrefinefor] = new ArrayList<Integer>();
                if (AppState.getInstance().getMemberGender().equals("M"))
                    maritalStatusArray = getResources().getStringArray(R.array.martialstatus_female_array);
                else
                    maritalStatusArray = getResources().getStringArray(R.array.martialstatus_male_array);

                // The list was just replaced, so the preference statuses are copied in. Ids
                // outside 0 to 4 are dropped.
                if (sortRefineDataStore.MARITALSTATUS[sortrefinefor].size() == 0 || info_type == 2) {
                    for (int i : AppState.getInstance().Member_PP_MaritalStatus) {
                        switch (i) {
                            case 0:
                                sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(0);
                                break;
                            case 1:
                                sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(1);
                                break;
                            case 2:
                                sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(2);
                                break;
                            case 3:
                                sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(3);
                                break;
                            case 4:
                                sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(4);
                                break;
                        }
                    }
                    sortRefineDataStore.displayMaritalStatus[sortrefinefor] = "";
                    int index=0;
                    for (Integer marsts : sortRefineDataStore.MARITALSTATUS[sortrefinefor]) {
                        sortRefineDataStore.displayMaritalStatus[sortrefinefor] += maritalStatusArray[marsts];
                        if (index < sortRefineDataStore.MARITALSTATUS[sortrefinefor].size() - 1)
                            sortRefineDataStore.displayMaritalStatus[sortrefinefor] += ", ";
                        index++;
                    }
                }
                // After a reset, the income range comes from the saved RefinePPIncomeFrom and
                // RefinePPIncomeTo values, which default to 0.
                if (info_type == 2) {
                    sortRefineDataStore.startAnnualIncome[sortrefinefor] = (Integer) PreferenceStore.getInstance("RememberPassword").getValue("RefinePPIncomeFrom", 0);
                    sortRefineDataStore.endAnnualIncome[sortrefinefor] = (Integer) PreferenceStore.getInstance("RememberPassword").getValue("RefinePPIncomeTo", 0);
                }
            }

            // Hide the have-children option when only "never married" is selected
            if (sortRefineDataStore.MARITALSTATUS[sortrefinefor].size() == 1 &&
                    (sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(1) || sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(-1))) {
                // A single entry of 1 or of -1 hides the have-children row. Any second status
                // shows it again.
                havechildren_layout.setVisibility(View.GONE);
            } else {
                havechildren_layout.setVisibility(View.VISIBLE);
            }

            //Here we are filling Have Children values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.HAVECHILDREN[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.HAVECHILDREN[sortrefinefor] == null || info_type == 2) ){
                    sortRefineDataStore.HAVECHILDREN[sortrefinefor] = new ArrayList<Integer>();

                    LinkedHashMap<Integer, String> HaveChildMap = new LinkedHashMap<Integer, String>();
                    HaveChildMap.put(0, getResources().getString(R.string.refine_srch_child_does));
                    HaveChildMap.put(1, getResources().getString(R.string.refine_srch_child_living));
                    HaveChildMap.put(2, getResources().getString(R.string.refine_srch_child_not_living));
                    HaveChildMap.put(3, getResources().getString(R.string.refine_srch_child_no));
                    HaveChildMap.put(99, getResources().getString(R.string.refine_srch_child_notspec));

                    sortRefineDataStore.HAVECHILDREN[sortrefinefor].add(SearchFilters.pageCount);
                    sortRefineDataStore.sHavechildren[sortrefinefor] = SearchFilters.pageCount + "";
                    sortRefineDataStore.displayHaveChildren[sortrefinefor] = HaveChildMap.get(SearchFilters.pageCount);
                    HaveChildMap.clear();
                }
            } else {
                // Outside the slot-3 paths, have-children is always reset to the single id 0,
                // whatever was stored before.
                sortRefineDataStore.HAVECHILDREN[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.HAVECHILDREN[sortrefinefor].add(0);
                sortRefineDataStore.sHavechildren[sortrefinefor] = "0";
            }

            //Here we are filling Mother Tongue values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.MOTHERTONGUE[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.MOTHERTONGUE[sortrefinefor] == null || info_type == 2) ){
                    // A -1 in the source list means "any", so the list falls back to the single id
                    // 0. Otherwise a copy is taken, so later edits to the slot do not change
                    // SearchFilters.
                    if(SearchFilters.maritalIds!=null && !SearchFilters.maritalIds.contains(-1))
                        sortRefineDataStore.MOTHERTONGUE[sortrefinefor] = new ArrayList<Integer>(SearchFilters.maritalIds);
                    else {
                        sortRefineDataStore.MOTHERTONGUE[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.MOTHERTONGUE[sortrefinefor].add(0);
                    }
                }
            } else if (AppState.getInstance().Member_PP_MotherTongue != null) {
                // Copied so that edits to the refine list leave the partner-preference list
                // unchanged.
                sortRefineDataStore.MOTHERTONGUE[sortrefinefor] = new ArrayList<Integer>(AppState.getInstance().Member_PP_MotherTongue);
            } else {
                sortRefineDataStore.MOTHERTONGUE[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.MOTHERTONGUE[sortrefinefor].add(0);
            }

            //Here we are filling Caste values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.CASTELIST[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.CASTELIST[sortrefinefor] == null || info_type == 2)){
                    if(SearchFilters.religionIds!=null && !SearchFilters.religionIds.contains(-1))
                        sortRefineDataStore.CASTELIST[sortrefinefor] = new ArrayList<Integer>(SearchFilters.religionIds);
                    else {
                        sortRefineDataStore.CASTELIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.CASTELIST[sortrefinefor].add(0);
                    }
                }
            } else if (AppState.getInstance().Member_PP_Caste != null) {
                sortRefineDataStore.CASTELIST[sortrefinefor] = new ArrayList<Integer>(AppState.getInstance().Member_PP_Caste);
            } else {
                sortRefineDataStore.CASTELIST[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.CASTELIST[sortrefinefor].add(0);
            }

            //Here we are filling Country values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.COUNTRYLIST[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.COUNTRYLIST[sortrefinefor] == null || info_type == 2) ){
                    if(SearchFilters.casteIds!=null && !SearchFilters.casteIds.contains(-1))
                        sortRefineDataStore.COUNTRYLIST[sortrefinefor] = new ArrayList<Integer>(SearchFilters.casteIds);
                    else {
                        sortRefineDataStore.COUNTRYLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.COUNTRYLIST[sortrefinefor].add(0);
                    }
                }
            } else if (AppState.getInstance().Member_PP_country != null) {
                sortRefineDataStore.COUNTRYLIST[sortrefinefor] = new ArrayList<Integer>(AppState.getInstance().Member_PP_country);
            } else {
                sortRefineDataStore.COUNTRYLIST[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.COUNTRYLIST[sortrefinefor].add(0);
            }


            // Country ids 98 or 222 show the state and city row. The visible flag is stored per
            // slot so it matches the view.
            if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98) || sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(222)) {
                sortRefineDataStore.statecityvisible[sortrefinefor] = true;
                statecity_layout.setVisibility(View.VISIBLE);
            } else {
                sortRefineDataStore.statecityvisible[sortrefinefor] = false;
                statecity_layout.setVisibility(View.GONE);
            }
            if (sortRefineDataStore.COUNTRYLIST[sortrefinefor] != null) {
                // Country 98 or the "any" id 0 sets isFromIndiad.
                if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98) || sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(0))
                    sortRefineDataStore.isFromIndiad[sortrefinefor] = true;
                else
                    sortRefineDataStore.isFromIndiad[sortrefinefor] = false;
            }
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.EDUCATIONLIST[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.EDUCATIONLIST[sortrefinefor] == null || info_type == 2)){
                    if(SearchFilters.motherTongueIds != null && !SearchFilters.motherTongueIds.contains(-1))
                        sortRefineDataStore.EDUCATIONLIST[sortrefinefor] = new ArrayList<Integer>(SearchFilters.motherTongueIds);
                    else {
                        sortRefineDataStore.EDUCATIONLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.EDUCATIONLIST[sortrefinefor].add(0);
                    }
                }
            } else if (AppState.getInstance().Member_PP_education != null) {
                sortRefineDataStore.EDUCATIONLIST[sortrefinefor] = new ArrayList<Integer>(AppState.getInstance().Member_PP_education);
            } else {
                sortRefineDataStore.EDUCATIONLIST[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.EDUCATIONLIST[sortrefinefor].add(0);
            }

            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] == null || info_type == 2) ){
                    if(SearchFilters.occupationIds != null && !SearchFilters.occupationIds.contains(-1))
                        sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] = new ArrayList<Integer>(SearchFilters.occupationIds);
                    else {
                        sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor].add(0);
                    }
                }
            } else if (AppState.getInstance().Member_PP_education_id != null) {
                sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] = new ArrayList<Integer>(AppState.getInstance().Member_PP_education_id);
            } else {
                sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor].add(0);
            }

            //Here we are filling state values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.STATELIST[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.STATELIST[sortrefinefor] == null || info_type == 2) ){
                    if(SearchFilters.countryIds != null && !SearchFilters.countryIds.contains(-1))
                        sortRefineDataStore.STATELIST[sortrefinefor] = new ArrayList<Integer>(SearchFilters.countryIds);
                    else {
                        sortRefineDataStore.STATELIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.STATELIST[sortrefinefor].add(0);
                    }
                }
            } else if (AppState.getInstance().Member_PP_state != null) {
                sortRefineDataStore.STATELIST[sortrefinefor] = new ArrayList<Integer>(AppState.getInstance().Member_PP_state);
            } else {
                sortRefineDataStore.STATELIST[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.STATELIST[sortrefinefor].add(0);
            }

            //Here we are filling gothra values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.GOTHRALIST[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.GOTHRALIST[sortrefinefor] == null || info_type == 2)){
                    // The gothra label is taken from SearchFilters only when real ids are copied.
                    // A -1 falls back to the "any" label.
                    if(SearchFilters.statusDefaultIds!=null && !SearchFilters.statusDefaultIds.contains(-1)) {
                        sortRefineDataStore.GOTHRALIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.GOTHRALIST[sortrefinefor].addAll(SearchFilters.statusDefaultIds);
                        sortRefineDataStore.displayGothra[sortrefinefor] = SearchFilters.weightLabel;
                    } else {
                        sortRefineDataStore.GOTHRALIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.GOTHRALIST[sortrefinefor].add(0);
                        sortRefineDataStore.displayGothra[sortrefinefor] = getResources().getString(R.string.any);
                    }
                }
            } else {
                sortRefineDataStore.GOTHRALIST[sortrefinefor] = new ArrayList<Integer>();
                // A member gothra of "0" selects "any". Any other value selects id 998, shown with
                // the all_except_gothra label.
                if (AppState.getInstance().GetMemberGothra().equalsIgnoreCase("0")) {
                    sortRefineDataStore.GOTHRALIST[sortrefinefor].add(0);
                    sortRefineDataStore.displayGothra[sortrefinefor] = getString(R.string.srch_frm_any_txt);
                } else {
                    sortRefineDataStore.GOTHRALIST[sortrefinefor].add(998);
                    sortRefineDataStore.displayGothra[sortrefinefor] = getString(R.string.all_except_gothra);
                }


            }

            //Here we are filling sub caste values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] == null || info_type == 2)) {
                    if(SearchFilters.ageDefaultIds != null && !SearchFilters.ageDefaultIds.contains(-1)) {
                        sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].addAll(SearchFilters.ageDefaultIds);
                        sortRefineDataStore.displaySubcaste[sortrefinefor] = SearchFilters.heightLabel;
                    } else {
                        sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].add(0);
                        sortRefineDataStore.displaySubcaste[sortrefinefor] = getResources().getString(R.string.any);
                    }
                }
            } else {
                // Sub caste, city, occupation and star are not taken from partner preferences.
                // Outside slot-3 search mode they always reset to "any" (id 0).
                sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].add(0);
                sortRefineDataStore.displaySubcaste[sortrefinefor] = getResources().getString(R.string.any);
            }

            //Here we are filling City values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.CITYLIST[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.CITYLIST[sortrefinefor] == null || info_type == 2) ){
                    if(SearchFilters.heightDefaultIds != null && !SearchFilters.heightDefaultIds.contains(-1)) {
                        sortRefineDataStore.CITYLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.CITYLIST[sortrefinefor].addAll(SearchFilters.heightDefaultIds);
                    } else {
                        sortRefineDataStore.CITYLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.CITYLIST[sortrefinefor].add(0);
                    }
                }
            } else {
                sortRefineDataStore.CITYLIST[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.CITYLIST[sortrefinefor].add(0);
            }
            //Here we are filling Occupation values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] == null || info_type == 2) ){
                    if(SearchFilters.starDefaultIds != null && !SearchFilters.starDefaultIds.contains(-1)) {
                        sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].addAll(SearchFilters.starDefaultIds);
                    } else {
                        sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].add(0);
                    }
                }
            } else {
                sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].add(0);
            }

            //Here we are filling Star values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.STARLIST[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.STARLIST[sortrefinefor] == null || info_type == 2)){
                    if(SearchFilters.incomeDefaultIds != null && !SearchFilters.incomeDefaultIds.contains(-1)) {
                        sortRefineDataStore.STARLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.STARLIST[sortrefinefor].addAll(SearchFilters.incomeDefaultIds);
                    } else {
                        sortRefineDataStore.STARLIST[sortrefinefor] = new ArrayList<Integer>();
                        sortRefineDataStore.STARLIST[sortrefinefor].add(0);
                    }
                }
            } else {
                sortRefineDataStore.STARLIST[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.STARLIST[sortrefinefor].add(0);
            }

            //Here we are filling ProfileTypes values
            if(sortrefinefor == 3 && !initialize_to_PP ||
                    sortRefineDataStore.PtypeList[sortrefinefor] != null && info_type != 2) {
                if(sortrefinefor == 3 && (sortRefineDataStore.PtypeList[sortrefinefor] == null || info_type == 2 ) ){
                    sortRefineDataStore.PtypeList[sortrefinefor] = new ArrayList<Integer>();
                    sortRefineDataStore.displayProfileType[sortrefinefor] = "";
                    // Each flag adds its id and its label plus ", ". The trailing two characters
                    // are cut afterwards, so "With Photos, Online, " becomes "With Photos,
                    // Online". With no flags set, the label is "any".
                    if(SearchFilters.showVerified) {
                        sortRefineDataStore.PtypeList[sortrefinefor].add(1);
                        sortRefineDataStore.displayProfileType[sortrefinefor] += "With Photos" + ", ";
                    }
                    if(SearchFilters.showAdvanced) {
                        sortRefineDataStore.PtypeList[sortrefinefor].add(2);
                        sortRefineDataStore.displayProfileType[sortrefinefor] += "With Horoscope" + ", ";
                    }
                    if(SearchFilters.starChecked) {
                        sortRefineDataStore.PtypeList[sortrefinefor].add(3);
                        sortRefineDataStore.displayProfileType[sortrefinefor] += "Online" + ", ";
                    }
                    if(SearchFilters.searchDirty) {
                        sortRefineDataStore.PtypeList[sortrefinefor].add(4);
                        sortRefineDataStore.displayProfileType[sortrefinefor] += "Premium" + ", ";
                    }
                    if (sortRefineDataStore.displayProfileType[sortrefinefor] != null && !sortRefineDataStore.displayProfileType[sortrefinefor].equals(""))
                        sortRefineDataStore.displayProfileType[sortrefinefor] = sortRefineDataStore.displayProfileType[sortrefinefor].substring(0, sortRefineDataStore.displayProfileType[sortrefinefor].length() - 2);
                    else
                        sortRefineDataStore.displayProfileType[sortrefinefor] = getResources().getString(R.string.any);
                }
            } else {
                sortRefineDataStore.PtypeList[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.PtypeList[sortrefinefor].add(0);
            }

            // Lists filled only with id 0 keep their current choice unless they are null or
            // info_type is 2.
            if(sortRefineDataStore.CreatedByList[sortrefinefor] == null || info_type == 2){
                sortRefineDataStore.CreatedByList[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.CreatedByList[sortrefinefor].add(0);
            }

            //Here we are filling eating, drinking and smoking habit values
            if(sortRefineDataStore.HabbitsList[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.HabbitsList[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.HabbitsList[sortrefinefor].add(200);
                sortRefineDataStore.HabbitsList[sortrefinefor].add(300);
                // With no usable lifestyle preference, or in slot-3 search mode, eating defaults
                // to 100. A stored eating value of 0 also maps to 100.
                if(sortrefinefor == 3 && !initialize_to_PP ||
                        AppState.getInstance().Member_PP_LifeStyle == null ||
                        AppState.getInstance().Member_PP_LifeStyle.length <= 0) {
                    sortRefineDataStore.HabbitsList[sortrefinefor].add(100);
                } else {
                    for (Integer eatStyle : AppState.getInstance().Member_PP_LifeStyle) {
                        if (eatStyle == 0)
                            sortRefineDataStore.HabbitsList[sortrefinefor].add(100);
                        else
                            sortRefineDataStore.HabbitsList[sortrefinefor].add(eatStyle);
                    }
                }

                // In slot-3 search mode the defaults 200, 300 and 100 (or the lifestyle values)
                // are kept as they are.
                if(sortrefinefor == 3 && !initialize_to_PP ) {

                } else {
                    // Outside slot-3 search mode, the defaults added just above are thrown away.
                    // The list is rebuilt only from the saved RefinePPEating, RefinePPDrinking and
                    // RefinePPSmoking strings. If all three give null, the list stays empty.
                    sortRefineDataStore.HabbitsList[sortrefinefor] = new ArrayList<Integer>();

                    String strPP_Eating = (String) PreferenceStore.getInstance("RememberPassword").getValue("RefinePPEating","");
                    ArrayList<Integer> PP_Eating1;
                    PP_Eating1 = convertStringtoList(strPP_Eating);
                    if(PP_Eating1 != null) {
                        for (Integer eatStyle : PP_Eating1) {
                            if (eatStyle == 0)
                                sortRefineDataStore.HabbitsList[sortrefinefor].add(100);
                            else
                                sortRefineDataStore.HabbitsList[sortrefinefor].add(eatStyle);
                        }
                    }


                    String strPP_Drinking = (String) PreferenceStore.getInstance("RememberPassword").getValue("RefinePPDrinking","");
                    ArrayList<Integer> PP_Drinking;
                    PP_Drinking = convertStringtoList(strPP_Drinking);
                    if(PP_Drinking != null) {
                        // Drinking and smoking codes go into the same list as eating codes, so
                        // each group is shifted to stay apart. Drinking 0 becomes 200 and any
                        // other value gets +3, so drinking 1 is stored as 4. Smoking 0 becomes 300
                        // and any other value gets +6, so smoking 1 is stored as 7. Eating 0
                        // becomes 100 and other eating values are stored as they are.
                        for (Integer smoke_Drink : PP_Drinking) {
                            if (smoke_Drink == 0)
                                sortRefineDataStore.HabbitsList[sortrefinefor].add(200);
                            else
                                sortRefineDataStore.HabbitsList[sortrefinefor].add(smoke_Drink+3);
                        }
                    }

                    String strPP_Smoking = (String) PreferenceStore.getInstance("RememberPassword").getValue("RefinePPSmoking","");
                    ArrayList<Integer> PP_Smoking;
                    PP_Smoking = convertStringtoList(strPP_Smoking);
                    if(PP_Smoking != null){
                        for (Integer eatStyle : PP_Smoking) {
                            if (eatStyle == 0)
                                sortRefineDataStore.HabbitsList[sortrefinefor].add(300);
                            else
                                sortRefineDataStore.HabbitsList[sortrefinefor].add(eatStyle+6);
                        }
                    }
                }
            }

            // Keys are strings of the stored ids. PhyStatusList stores each partner-preference
            // value plus one, so a preference of 0 looks up "1" and a preference of 1 looks up
            // "2". The id 0 maps to the "any" label. An id with no entry appends the text "null"
            // to the display string.
            LinkedHashMap<String, String> specialMap = new LinkedHashMap<String, String>(){{
                UiHelper.putResourceString(RefineNewActivity.this,R.string.srch_frm_lbl_physical_nrml,this,"1");
                UiHelper.putResourceString(RefineNewActivity.this,R.string.srch_frm_lbl_physical_chal,this,"2");
                UiHelper.putResourceString(RefineNewActivity.this,R.string.refine_srch_dosham_does,this,"3");
                UiHelper.putResourceString(RefineNewActivity.this,R.string.refine_srch_dosham_not_spec,this,"99");
                UiHelper.putResourceString(RefineNewActivity.this,R.string.any,this,"0");
            }};

            if(sortRefineDataStore.PhyStatusList[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.PhyStatusList[sortrefinefor] = new ArrayList<Integer>();
                if(sortrefinefor == 3 && !initialize_to_PP ||
                    AppState.getInstance().Member_PP_PhysicalStatus == null){
                    sortRefineDataStore.PhyStatusList[sortrefinefor].add(0);
                } else {
                    // Each partner-preference value is stored plus one, to match the keys of
                    // specialMap.
                    for (int i : AppState.getInstance().Member_PP_PhysicalStatus)
                        sortRefineDataStore.PhyStatusList[sortrefinefor].add(i + 1);
                }
                sortRefineDataStore.displaySpecialCase[sortrefinefor] = "";
                int index=0;
                for (Integer spccase : sortRefineDataStore.PhyStatusList[sortrefinefor]) {
                    sortRefineDataStore.displaySpecialCase[sortrefinefor] += specialMap.get(spccase.toString());
                    if (index < sortRefineDataStore.PhyStatusList[sortrefinefor].size() - 1)
                        sortRefineDataStore.displaySpecialCase[sortrefinefor] += ", ";
                    index++;
                }
            }
            // This runs even when the list was not rebuilt, so it shows the label built on an
            // earlier call.
            PhysicalStatusfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySpecialCase[sortrefinefor]));

            if(sortRefineDataStore.EmpInList[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.EmpInList[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.EmpInList[sortrefinefor].add(0);
            }

            //Here we are filling Complexion values
            if(sortRefineDataStore.COMPLEXION[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.COMPLEXION[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.COMPLEXION[sortrefinefor].add(0);
            }

            //Here we are filling ProfileCreated values
            if(sortRefineDataStore.CreatedOnList[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.CreatedOnList[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.CreatedOnList[sortrefinefor].add(0);
            }

            //Here we are filling Family status values
            if(sortRefineDataStore.FamilyStatusList[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.FamilyStatusList[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.FamilyStatusList[sortrefinefor].add(0);
            }

            //Here we are filling Residence status values
            if(sortRefineDataStore.ResStatusList[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.ResStatusList[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.ResStatusList[sortrefinefor].add(0);
            }

            if(sortRefineDataStore.CitizenList[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.CitizenList[sortrefinefor] = new ArrayList<Integer>();

                // Citizenship comes from partner preferences only outside slot-3 search mode.
                // Otherwise it is "any" (id 0).
                if (AppState.getInstance().Member_PP_Citizenship != null &&
                        (sortrefinefor != 3 || initialize_to_PP)) {
                    for (int i : AppState.getInstance().Member_PP_Citizenship) {
                        sortRefineDataStore.CitizenList[sortrefinefor].add(i);
                    }
                }
                else {
                    sortRefineDataStore.CitizenList[sortrefinefor].add(0);
                }
            }

            //Here we are filling  Body Type values
            if(sortRefineDataStore.BodyTypeList[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.BodyTypeList[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.BodyTypeList[sortrefinefor].add(0);
            }

            //Here we are filling Family Type values
            if(sortRefineDataStore.FamilyTypeList[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.FamilyTypeList[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.FamilyTypeList[sortrefinefor].add(0);
            }

            //Here we are filling Famiy values
            if(sortRefineDataStore.FamilyValList[sortrefinefor] == null || info_type == 2) {
                sortRefineDataStore.FamilyValList[sortrefinefor] = new ArrayList<Integer>();
                sortRefineDataStore.FamilyValList[sortrefinefor].add(0);
            }


            if(sortRefineDataStore.DontShowList[sortrefinefor] == null || info_type == 2){
                sortRefineDataStore.DontShowList[sortrefinefor] = new ArrayList<Integer>();

                // In slot-3 search mode the hidden-profile ids come from the SearchFilters flags.
                // Otherwise all four ids (1 to 4) are selected together with their combined label.
                if(sortrefinefor == 3 && !initialize_to_PP){
                    if(sortrefinefor != 3 && info_type != 2) {
                        sortRefineDataStore.displayDontShowtatus[sortrefinefor] = getResources().getString(R.string.already_contacted)+", "+ getResources().getString(R.string.already_shortlisted)+
                                ", "+ getResources().getString(R.string.ignored_profile)+", "+ getResources().getString(R.string.already_viewed);

                        sortRefineDataStore.DontShowList[sortrefinefor].add(1);
                        sortRefineDataStore.DontShowList[sortrefinefor].add(2);
                        sortRefineDataStore.DontShowList[sortrefinefor].add(3);
                        sortRefineDataStore.DontShowList[sortrefinefor].add(4);
                    }else{
                        if (SearchFilters.showOnline) {
                            // This uses = rather than +=, so the label starts fresh when this flag
                            // is set. The flags after it append.
                            sortRefineDataStore.displayDontShowtatus[sortrefinefor] = getResources().getString(R.string.already_shortlisted) + ", ";
                            sortRefineDataStore.DontShowList[sortrefinefor].add(2);

                        }
                        if (SearchFilters.maritalValue) {
                            sortRefineDataStore.displayDontShowtatus[sortrefinefor] += getResources().getString(R.string.already_contacted) + ", ";
                            sortRefineDataStore.DontShowList[sortrefinefor].add(1);
                        }

                        if (SearchFilters.employmentChecked) {
                            sortRefineDataStore.displayDontShowtatus[sortrefinefor] += getResources().getString(R.string.ignored_profile) + ", ";
                            sortRefineDataStore.DontShowList[sortrefinefor].add(3);
                        }

                        if (SearchFilters.showPhotoOnly) {
                            sortRefineDataStore.displayDontShowtatus[sortrefinefor] += getResources().getString(R.string.already_viewed) + ", ";
                            sortRefineDataStore.DontShowList[sortrefinefor].add(4);
                        }

                        // Whenever any flag above added text, the label is replaced by the full
                        // four-item text, while the list still holds only the flagged ids.
                        if (sortRefineDataStore.displayDontShowtatus[sortrefinefor] != null && !sortRefineDataStore.displayDontShowtatus[sortrefinefor].equals(""))
                            sortRefineDataStore.displayDontShowtatus[sortrefinefor] = getResources().getString(R.string.already_contacted) + ", " + getResources().getString(R.string.already_shortlisted) +
                                    ", " + getResources().getString(R.string.ignored_profile) + ", " + getResources().getString(R.string.already_viewed);

                        if (sortRefineDataStore.displayDontShowtatus[sortrefinefor] != null && sortRefineDataStore.displayDontShowtatus[sortrefinefor].endsWith(", "))
                            sortRefineDataStore.displayDontShowtatus[sortrefinefor] = sortRefineDataStore.displayDontShowtatus[sortrefinefor].substring(0, sortRefineDataStore.displayDontShowtatus[sortrefinefor].length() - 2);
                    }
                }else{
                    sortRefineDataStore.displayDontShowtatus[sortrefinefor] = getResources().getString(R.string.already_contacted)+", "+ getResources().getString(R.string.already_shortlisted)+
                            ", "+ getResources().getString(R.string.ignored_profile)+", "+ getResources().getString(R.string.already_viewed);
                    sortRefineDataStore.DontShowList[sortrefinefor].add(1);
                    sortRefineDataStore.DontShowList[sortrefinefor].add(2);
                    sortRefineDataStore.DontShowList[sortrefinefor].add(3);
                    sortRefineDataStore.DontShowList[sortrefinefor].add(4);
                }
            }

            //Here we are filling SortByList values
            if (sortRefineDataStore.SortbyList[sortrefinefor] == null) {
                loadsortbyarraylist();
            }
            // Runs last, after every list and label for this slot has been filled.
            setvalues();
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * getvalueforkeys function is used to get the refine values for keys
     */
    private String getvalueforkeys(Set<Map.Entry<String, String>> commonArray, ArrayList<Integer> arrayList) {
        // An empty selection, or one holding only 0, shows "any". A 0 mixed with other ids is
        // looked up like any other key.
        if (arrayList.size() == 0 || (arrayList.size() == 1 && arrayList.get(0) == 0)) {
            return getResources().getString(R.string.any);
        } else {
            // Output order follows arrayList, not this map. For example, entries {"1":"A","2":"B"}
            // with list [2] give "B".
            Map<Integer, String> sortedMap_Magnikfriend = new LinkedHashMap<>();
            // map the entries by their integer keys

            for (Map.Entry<String, String> entry : commonArray) {
                // Keys must be decimal integer strings, or Integer.valueOf throws
                // NumberFormatException. Keys that parse to the same number collapse, and the last
                // one wins.
                Integer key = Integer.valueOf(entry.getKey());
                sortedMap_Magnikfriend.put(key, entry.getValue());
            }

            // matching values are joined with comma separation
            StringBuilder stringBuilder = new StringBuilder();
            for (Integer i : arrayList) {
                // Ids with no entry in commonArray are skipped without adding anything. Repeated
                // ids in arrayList are appended once per occurrence.
                if (sortedMap_Magnikfriend.get(i) != null) {
                    stringBuilder.append(sortedMap_Magnikfriend.get(i));
                    // The separator test uses the size of the whole list, not the position of the
                    // item. With a one-element list the value is appended with no separator.
                    if (!(arrayList.size() - 1 > 0))
                        continue;
                    stringBuilder.append(", ");
                }
            }
            return stringBuilder.toString();
        }

    }

    /**
     * getvalue function is used to get the refine values for string id
     */
   private String getvalue(Set<Map.Entry<String, LinkedHashMap<String, String>>> commonArray, ArrayList<Integer> arrayList) {

        // Same "any" rule as getvalueforkeys: an empty list, or a lone 0, means no selection.
        if (arrayList.size() == 0 || (arrayList.size() == 1 && arrayList.get(0) == 0)) {
            return getResources().getString(R.string.any);
        } else {
            // matching values are joined with comma separation
            StringBuilder stringBuilder = new StringBuilder();
            // The outer loop runs over the selected ids, so output follows the selection order.
            for (Integer i : arrayList) {
                // Every group is searched for each id. An id found in several groups is appended
                // once per group, in the set's iteration order.
                for (Map.Entry<String, LinkedHashMap<String, String>> entry : commonArray) {
                    if (entry.getValue().get(String.valueOf(i)) != null) {
                        stringBuilder.append(entry.getValue().get(String.valueOf(i)));
                        if (!(arrayList.size() - 1 > 0))
                            continue;
                        stringBuilder.append(", ");
                    }
                }
            }
            return stringBuilder.toString();
        }
    }

    /**
     * initialiazationofVariable function to init all the id's and textview values to set.
     */
    private void initialiazationofVariable() {
        // Any exception in this block ends the whole setup and closes the screen. Every later step is then
        // skipped, including the reset-link state and setinitialRefinevalue.
        try {
            middle_view = findViewById(R.id.middle_view);
            religion_dependency = findViewById(R.id.religion_dependency);
            filtermore = findViewById(R.id.filtermore);
            filtermore.setOnClickListener(this);
            right_menu_frame_multisel = findViewById(R.id.right_menu_frame_abuse);

            refinefilter_drawer_layout = findViewById(R.id.filter_drawer_layout);
            refinefilter_drawer_layout.setFocusable(false);
            // Registered only as a drawer listener, so the soft keyboard is hidden whenever the
            // drawer settles open or closed.
            ActionBarDrawerToggle abuseToggle_multiselect = new ActionBarDrawerToggle(this, refinefilter_drawer_layout, R.string.drawer_open,
                    R.string.drawer_close) {

                /** Called when a drawer has settled in a completely closed state. */
                public void onDrawerClosed(View view) {
                    try {
                        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        // With no focused view there is no window token to pass, so hiding is
                        // skipped.
                        if (getCurrentFocus() != null)
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                /** Called when a drawer has settled in a completely open state. */
                public void onDrawerOpened(View drawerView) {
                    try {
                        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            refinefilter_drawer_layout.addDrawerListener(abuseToggle_multiselect);
            // Locked closed, the right frame cannot be swiped open. It opens only through a
            // programmatic openDrawer call.
            refinefilter_drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                    right_menu_frame_multisel);
            actionDone = findViewById(R.id.actionDone);
            actionDone.setOnClickListener(this);
            agetxtfilter = findViewById(R.id.agetxtfilter);
            martialstatusfilter = findViewById(R.id.martialstatusfilter);
            Hgttxtfilter = findViewById(R.id.Httxtfilter);
            haveChildfilter = findViewById(R.id.HaveChildfilter);
            BodyTypeFilter = findViewById(R.id.BodyTypeFilter);
            religionfilter = findViewById(R.id.religionfilter);
            castefilter = findViewById(R.id.castefilter);
            subcastefilter = findViewById(R.id.Scastefilter);
            starfilter = findViewById(R.id.Starfilter);
            manglikfilter = findViewById(R.id.Manglikfilter);
            countryfilter = findViewById(R.id.countryfilter);
            statefilter = findViewById(R.id.Statefilter);
            cityfilter = findViewById(R.id.Cityfilter);
            educationfilter = findViewById(R.id.Educationfilter);
            occupationfilter = findViewById(R.id.Occupationfilter);
            CreatedByFilter = findViewById(R.id.CreatedByFilter);
            incomeFilter = findViewById(R.id.IncomeFilter);
            ProfileTypeTxt = findViewById(R.id.ProfileTypeTxt);
            PhysicalStatustxt = findViewById(R.id.PhysicalStatustxt);
            Complexiontxt = findViewById(R.id.Complexiontxt);
            BodyTypetxt = findViewById(R.id.BodyTypetxt);
            FamilyValuetxt = findViewById(R.id.FamilyValuetxt);
            FamilyTypetxt = findViewById(R.id.FamilyTypetxt);
            DateCreatedTxt = findViewById(R.id.DateCreatedTxt);
            Resident_status_Txt = findViewById(R.id.Resident_status_Txt);
            Citizenshipfilter_Txt = findViewById(R.id.Citizenshipfilter_Txt);
            HabitsTxt = findViewById(R.id.HabitsTxt);
            CreatedByTxt = findViewById(R.id.CreatedByTxt);
            EmpTxt = findViewById(R.id.EmpTxt);
            // The same view id as incomeFilter, so both fields refer to one view, and a listener
            // set through either replaces the other.
            IncomeFilter = findViewById(R.id.IncomeFilter);
            DateCreatedFilter = findViewById(R.id.DateCreatedFilter);
            FamilyStatustxt = findViewById(R.id.FamilyStatustxt);
            ProfileTypeFilter = findViewById(R.id.ProfileTypeFilter);
            Resident_status_filter = findViewById(R.id.Resident_status_filter);
            PhysicalStatusfilter = findViewById(R.id.PhysicalStatusfilter);
            ComplexionFilter = findViewById(R.id.ComplexionFilter);
            Habitsfilter = findViewById(R.id.Habitsfilter);
            MotherTongue = findViewById(R.id.MotherTongue);
            MotherTonguefilter = findViewById(R.id.MotherTonguefilter);
            EmpInFilter = findViewById(R.id.EmpInFilter);
            CloseimgView = findViewById(R.id.CloseimgView);
            CloseimgViewlayout = findViewById(R.id.CloseimgViewlayout);
            toolbar_title1 = findViewById(R.id.toolbar_title1);
            FamilyValueFilter = findViewById(R.id.FamilyValueFilter);
            FamilyTypeFilter = findViewById(R.id.FamilyTypeFilter);
            Citizenshipfilter = findViewById(R.id.Citizenshipfilter);
            agetxt = findViewById(R.id.agetxt);
            Httxt = findViewById(R.id.Httxt);
            martialstatus = findViewById(R.id.martialstatus);
            HaveChild = findViewById(R.id.HaveChild);
            religiontxt = findViewById(R.id.religiontxt);
            Castetxt = findViewById(R.id.Castetxt);
            ScasteTxt = findViewById(R.id.ScasteTxt);
            Startxt = findViewById(R.id.Startxt);
            Mangliktxt = findViewById(R.id.Mangliktxt);
            countrytxt = findViewById(R.id.countrytxt);
            Statetxt = findViewById(R.id.Statetxt);
            CityTxt = findViewById(R.id.CityTxt);
            EducationTxt = findViewById(R.id.EducationTxt);
            OccupationTxt = findViewById(R.id.OccupationTxt);
            IncomeTxt = findViewById(R.id.IncomeTxt);
            Gothratxt = findViewById(R.id.Gothratxt);
            Gothrafilter = findViewById(R.id.Gothrafilter);
            DontShowFilter = findViewById(R.id.DontShowFilter);
            DontShowtxt = findViewById(R.id.DontShowtxt);
            FamilyStatusFilter = findViewById(R.id.FamilyStatusFilter);
            SuddhaJadhagam_layout = findViewById(R.id.SuddhaJadhagam_layout);
            SuddhaJadhagam = findViewById(R.id.SuddhaJadhagam);
            SuddhaJadhagam = findViewById(R.id.SuddhaJadhagam);
            SugwddhaJadhagamfilter = findViewById(R.id.SuddhaJadhagamfilter);
            // Hidden at setup, so the click listener set on it below receives no taps until the
            // layout is made visible.
            SuddhaJadhagam_layout.setVisibility(View.GONE);
            gothra_layout = findViewById(R.id.gothra_layout);
            subcaste_layout = findViewById(R.id.subcaste_layout);
            manglik_layout = findViewById(R.id.manglik_layout);
            havechildren_layout = findViewById(R.id.havechildren_layout);
            statecity_layout = findViewById(R.id.statecity_layout);

            sortbytxt = findViewById(R.id.sortbytxt);
            reset_refine_values = findViewById(R.id.reset_refine_values);
            citydivider = findViewById(R.id.citydivider);
            resident_divider = findViewById(R.id.resident_divider);

            sortorder_txt_one = findViewById(R.id.sortorder_txt_one);
            sortorder_txt_two = findViewById(R.id.sortorder_txt_two);
            sortorder_txt_three = findViewById(R.id.sortorder_txt_three);
            sortorder_txt_four = findViewById(R.id.sortorder_txt_four);
            sortorder_img_one = findViewById(R.id.sortorder_img_one);
            sortorder_img_two = findViewById(R.id.sortorder_img_two);
            sortorder_img_three = findViewById(R.id.sortorder_img_three);
            sortorder_img_four = findViewById(R.id.sortorder_img_four);
            sortorder_lay_one = findViewById(R.id.sortorder_lay_one);
            sortorder_lay_two = findViewById(R.id.sortorder_lay_two);
            sortorder_lay_three = findViewById(R.id.sortorder_lay_three);
            sortorder_lay_four = findViewById(R.id.sortorder_lay_four);

            sortorder_lay_one.setOnClickListener(this);
            sortorder_lay_two.setOnClickListener(this);
            sortorder_lay_three.setOnClickListener(this);
            sortorder_lay_four.setOnClickListener(this);

            sortbytxt.setOnClickListener(this);
            reset_refine_values.setOnClickListener(this);
            IncomeFilter.setOnClickListener(this);
            IncomeTxt.setOnClickListener(this);
            martialstatus.setOnClickListener(this);
            martialstatus.setOnClickListener(this);
            countrytxt.setOnClickListener(this);
            MotherTongue.setOnClickListener(this);
            MotherTonguefilter.setOnClickListener(this);
            agetxtfilter.setOnClickListener(this);
            agetxt.setOnClickListener(this);
            martialstatusfilter.setOnClickListener(this);
            Hgttxtfilter.setOnClickListener(this);
            Httxt.setOnClickListener(this);
            haveChildfilter.setOnClickListener(this);
            HaveChild.setOnClickListener(this);
            religionfilter.setOnClickListener(this);
            religiontxt.setOnClickListener(this);
            Castetxt.setOnClickListener(this);
            castefilter.setOnClickListener(this);
            subcastefilter.setOnClickListener(this);
            ScasteTxt.setOnClickListener(this);
            Gothratxt.setOnClickListener(this);
            Gothrafilter.setOnClickListener(this);
            starfilter.setOnClickListener(this);
            Startxt.setOnClickListener(this);
            manglikfilter.setOnClickListener(this);
            Mangliktxt.setOnClickListener(this);
            countryfilter.setOnClickListener(this);
            countrytxt.setOnClickListener(this);
            Statetxt.setOnClickListener(this);
            statefilter.setOnClickListener(this);
            cityfilter.setOnClickListener(this);
            CityTxt.setOnClickListener(this);
            educationfilter.setOnClickListener(this);
            EducationTxt.setOnClickListener(this);
            occupationfilter.setOnClickListener(this);
            OccupationTxt.setOnClickListener(this);
            incomeFilter.setOnClickListener(this);
            CreatedByFilter.setOnClickListener(this);
            CreatedByTxt.setOnClickListener(this);
            DateCreatedFilter.setOnClickListener(this);
            DateCreatedTxt.setOnClickListener(this);
            ProfileTypeFilter.setOnClickListener(this);
            ProfileTypeTxt.setOnClickListener(this);
            Resident_status_filter.setOnClickListener(this);
            Resident_status_Txt.setOnClickListener(this);
            PhysicalStatusfilter.setOnClickListener(this);
            PhysicalStatustxt.setOnClickListener(this);
            ComplexionFilter.setOnClickListener(this);
            Complexiontxt.setOnClickListener(this);
            BodyTypeFilter.setOnClickListener(this);
            BodyTypetxt.setOnClickListener(this);
            FamilyValueFilter.setOnClickListener(this);
            FamilyValuetxt.setOnClickListener(this);
            FamilyTypeFilter.setOnClickListener(this);
            FamilyTypetxt.setOnClickListener(this);
            Citizenshipfilter.setOnClickListener(this);
            Citizenshipfilter_Txt.setOnClickListener(this);
            Habitsfilter.setOnClickListener(this);
            HabitsTxt.setOnClickListener(this);
            EmpInFilter.setOnClickListener(this);
            EmpTxt.setOnClickListener(this);
            CloseimgViewlayout.setOnClickListener(this);
            toolbar_title1.setOnClickListener(this);
            FamilyStatusFilter.setOnClickListener(this);
            FamilyStatustxt.setOnClickListener(this);
            SuddhaJadhagam_layout.setOnClickListener(this);
            DontShowFilter.setOnClickListener(this);
            DontShowtxt.setOnClickListener(this);
            // Falls back to the given default when no domain is stored under "User_Domain".
            mem_domain = (String) PreferenceStore.forName("RememberPassword").getValue("User_Domain", "");

            // A gender of exactly "M" loads the female marital-status array; any other value loads
            // the male one. A null gender throws here, and the catch skips the remaining setup.
            if (AppState.getInstance().getMemberGender().equals("M"))
                maritalStatusArray = getResources().getStringArray(R.array.martialstatus_female_array);
            else
                maritalStatusArray = getResources().getStringArray(R.array.martialstatus_male_array);

            // Fetched lazily on first setup and reused afterwards, because the field is static.
            if (sortRefineDataStore == null) {
                sortRefineDataStore = SortRefineDataStore.getInstance();
            }
            // REFINECHANGES[sortrefinefor] being "1" shows the reset link and the orange Done
            // button. A single space plus a sort key that differs from its default shows the reset
            // link but keeps Done disabled. Any other state hides the reset link.
            if (sortRefineDataStore != null && sortRefineDataStore.REFINECHANGES[sortrefinefor] != null &&
                    sortRefineDataStore.REFINECHANGES[sortrefinefor].equals("1")) {
                reset_refine_values.setVisibility(View.VISIBLE);
                actionDone.setBackground(getResources().getDrawable(R.drawable.oval_orange_button1));
            } else if (sortRefineDataStore != null && sortRefineDataStore.REFINECHANGES[sortrefinefor] != null &&
                    sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" ") &&
                    sortRefineDataStore.sortbydefaultval != null &&
                    sortRefineDataStore.sortbySelectedkey[sortrefinefor] != sortRefineDataStore.sortbydefaultval[sortrefinefor]) {
                reset_refine_values.setVisibility(View.VISIBLE);
                actionDone.setBackground(getResources().getDrawable(R.drawable.oval_disable_btn));
            } else {
                reset_refine_values.setVisibility(View.GONE);
                actionDone.setBackground(getResources().getDrawable(R.drawable.oval_disable_btn));
            }

            // Runs last, after every view above is bound and the button state is set. It never
            // runs if an earlier step threw.
            setinitialRefinevalue(0);

        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }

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
                sortRefineDataStore.displayHaveChildren[sortrefinefor] = "";
                int i = 0;
                for (Integer spec : sortRefineDataStore.HAVECHILDREN[sortrefinefor]) {
                    sortRefineDataStore.sHavechildren[sortrefinefor] += spec;
                    sortRefineDataStore.displayHaveChildren[sortrefinefor] += haveChildrenVal.get(spec);
                    if (i < sortRefineDataStore.HAVECHILDREN[sortrefinefor].size() - 1) {
                        sortRefineDataStore.sHavechildren[sortrefinefor] += "~";
                        sortRefineDataStore.displayHaveChildren[sortrefinefor] += ", ";
                    }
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

    // Refreshes the refine filter views and change markers from the stored partner preference and sort values.
    private void setinitialRefinevalue(int initialize_from) {
        // initialize_from picks the mode. 0 and 2 both reload partner-preference values first. 0
        // also clears REFINECHANGES and refreshes the sort display. 2 forces the display-text
        // filters back to "any" and clears every change counter at the end. Any other value only
        // recomputes the markers from what is already stored.
        try {
            if (initialize_from == 0 || initialize_from == 2) {
                getPartnerPreferenceValueSet(initialize_from);
            }

            // Only the "christian" religion, case-insensitive, switches the caste label to the
            // caste2 string.
            if (!sortRefineDataStore.displayReligion[sortrefinefor].equalsIgnoreCase(null) &&
                    !sortRefineDataStore.displayReligion[sortrefinefor].equalsIgnoreCase("") &&
                    sortRefineDataStore.displayReligion[sortrefinefor].equalsIgnoreCase("christian")) {
                Castetxt.setText(Constants.fromAppHtml(getResources().getString(R.string.srch_frm_lbl_caste2) + " "));
            } else

                Castetxt.setText(Constants.fromAppHtml(getResources().getString(R.string.srch_frm_lbl_caste) + " "));


            // This must run before the checks below, because every mismatch found after it sets
            // the flag back to "1".
            if (initialize_from == 0) {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = " ";
            }

            // The partner-preference default for having children is "0". For list 3 without
            // partner preference, the reference is String.valueOf(SearchFilters.pageCount).
            if ((sortrefinefor == 3 && !initialize_to_PP || sortRefineDataStore.sHavechildren[sortrefinefor].equalsIgnoreCase("0"))) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && !sortRefineDataStore.sHavechildren[sortrefinefor].equalsIgnoreCase(String.valueOf(SearchFilters.pageCount))) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    HaveChild.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }

            // The dosham partner preference is read from the "RememberPassword" preferences under
            // "RefinePPDosham". An empty default means only an empty sDosham counts as unchanged.
            String doshamPpref = PreferenceStore.getPreferences("RememberPassword")
                    .getString("RefinePPDosham", "");
            if ((sortrefinefor == 3 && !initialize_to_PP) || sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase(doshamPpref)) {
                // For list 3, the reference is the text of SearchFilters.pageSize, not the stored
                // preference.
                if ((sortrefinefor == 3 && !initialize_to_PP) && !sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase(String.valueOf(SearchFilters.pageSize))) {
                    manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                } else {
                    Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }

            // Sets the expected Suddha Jadhagam value. On the kerala domain it is "2", except for
            // list 3, where it is "1" unless SearchFilters.resultCount is 2. On other domains it
            // is "", so any stored value marks a change.
            if ((sortrefinefor == 3 && !initialize_to_PP)) {
                if (sortrefinefor == 3) {
                    String selected_dash = "";
                    String use_desc = "";
                    if (mem_domain.equalsIgnoreCase("kerala")) {
                        if (SearchFilters.resultCount == 2) {
                            selected_dash = "2";
                        } else {
                            selected_dash = "1";
                        }
                    }
                    use_desc = selected_dash;

                    if (!use_desc.equalsIgnoreCase(sortRefineDataStore.sSuddhaJadhagam[sortrefinefor])) {
                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                        SugwddhaJadhagamfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    } else {
                        SuddhaJadhagam.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                        SugwddhaJadhagamfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                    }
                }
            } else {
                String desc = "";
                if (mem_domain.equalsIgnoreCase("kerala")) {

                    desc = "2";
                }

                if (!desc.equalsIgnoreCase(sortRefineDataStore.sSuddhaJadhagam[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    SugwddhaJadhagamfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    SuddhaJadhagam.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    SugwddhaJadhagamfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            }

            // This pattern repeats for each list filter. If the partner-preference check passes,
            // list 3 compares against the SearchFilters ids instead. A failed partner-preference
            // check always marks a change.
            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    !checkValueChanged(AppState.getInstance().Member_PP_Caste, sortRefineDataStore.CASTELIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        checkValueChanged(SearchFilters.religionIds, sortRefineDataStore.CASTELIST[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    castefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    Castetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    castefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                castefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
            }

            // A subcaste list holding exactly one 0 counts as the unchanged default. Any other
            // content marks a change.
            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    ((sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].size() == 1) &&
                            (sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].get(0) == 0))) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        checkValueChanged(SearchFilters.ageDefaultIds, sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    subcastefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    ScasteTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    subcastefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                subcastefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
            }


            // is_changes is true only for a single-entry gothra list whose entry differs from the
            // default. The default is 0 when the member gothra is "0", and 998 otherwise. With the
            // member gothra "5" and the list [998], is_changes is false.
            boolean is_changes = (sortRefineDataStore.GOTHRALIST[sortrefinefor].size() == 1) && (AppState.getInstance().GetMemberGothra().equalsIgnoreCase("0") ?
                    sortRefineDataStore.GOTHRALIST[sortrefinefor].get(0) != 0 : sortRefineDataStore.GOTHRALIST[sortrefinefor].get(0) != 998);
            if ((sortrefinefor == 3 && !initialize_to_PP) || !is_changes) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        checkValueChanged(SearchFilters.statusDefaultIds, sortRefineDataStore.GOTHRALIST[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    Gothrafilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    Gothratxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    Gothrafilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                Gothrafilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
            }

            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    !checkValueChanged(AppState.getInstance().Member_PP_MotherTongue, sortRefineDataStore.MOTHERTONGUE[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        checkValueChanged(SearchFilters.maritalIds, sortRefineDataStore.MOTHERTONGUE[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    MotherTonguefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    MotherTongue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    MotherTonguefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                MotherTonguefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
            }

            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    !checkValueChanged(AppState.getInstance().Member_PP_country, sortRefineDataStore.COUNTRYLIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        checkValueChanged(SearchFilters.casteIds, sortRefineDataStore.COUNTRYLIST[sortrefinefor])) {
                    countryfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                } else {
                    countrytxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    countryfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                countryfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
            }

            // When the country list is exactly [98], the resident-status row and its divider are
            // hidden. This step never shows them again.
            if ((sortRefineDataStore.COUNTRYLIST[sortrefinefor].size() == 1)) {
                if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].get(0) == 98) {
                    Resident_status_Txt.setVisibility(View.GONE);
                    Resident_status_filter.setVisibility(View.GONE);
                    resident_divider.setVisibility(View.GONE);
                }
            }

            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    !checkValueChanged(AppState.getInstance().Member_PP_education, sortRefineDataStore.EDUCATIONLIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        checkValueChanged(SearchFilters.motherTongueIds, sortRefineDataStore.EDUCATIONLIST[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    EducationTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {

                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);

            }

            // Education ids use the same marker view as education names, so this step can
            // overwrite the marker set just above.
            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    !checkValueChanged(AppState.getInstance().Member_PP_education_id, sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        checkValueChanged(SearchFilters.occupationIds, sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);

                } else {
                    EducationTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";

            }

            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    !checkValueChanged(AppState.getInstance().Member_PP_state, sortRefineDataStore.STATELIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        checkValueChanged(SearchFilters.countryIds, sortRefineDataStore.STATELIST[sortrefinefor])) {
                    statefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                } else {
                    Statetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    statefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {

                statefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;

            }
            // The city row is shown only when the first state id is non-zero. An empty list, or
            // one starting with 0, hides the city row and its divider.
            if (sortRefineDataStore.STATELIST[sortrefinefor].size() > 0) {
                if (sortRefineDataStore.STATELIST[sortrefinefor].get(0) != 0) {

                    cityfilter.setVisibility(cityfilter.VISIBLE);
                    cityfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                    CityTxt.setVisibility(View.VISIBLE);
                    citydivider.setVisibility(View.VISIBLE);

                } else {
                    cityfilter.setVisibility(cityfilter.GONE);
                    CityTxt.setVisibility(View.GONE);
                    citydivider.setVisibility(View.GONE);

                }
            } else {

                cityfilter.setVisibility(cityfilter.GONE);
                CityTxt.setVisibility(View.GONE);
                citydivider.setVisibility(View.GONE);

            }


            if ((sortrefinefor == 3 && !initialize_to_PP)) {
                if (sortrefinefor == 3) {
                    // The marital check needs equal sizes and each reference id present in the
                    // stored list. Order is ignored. With reference {1,2}, the list [2,1] matches,
                    // while [1,3] is marked changed when 2 is not found.
                    if (SearchFilters.stateIds.size() == sortRefineDataStore.MARITALSTATUS[sortrefinefor].size()) {
                        List<Integer> mstatus = SearchFilters.stateIds;
                        for (int states : mstatus) {
                            if (!sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(states)) {
                                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                                martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                                break;
                            }

                            // This runs for every matching id before a mismatch is found. The
                            // break keeps the changed marker from being replaced by the unchanged
                            // one afterwards.
                            martialstatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                            martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                        }

                    } else {
                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                        martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    }
                }
            } else {
                // The same check, against the member's partner-preference marital ids. With an
                // empty array and an empty list, the loop does not run and no marker is set.
                if (AppState.getInstance().Member_PP_MaritalStatus.length == sortRefineDataStore.MARITALSTATUS[sortrefinefor].size()) {
                    int[] mstatus = AppState.getInstance().Member_PP_MaritalStatus;
                    for (int states : mstatus) {
                        if (!sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(states)) {
                            sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                            sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                            martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                            break;
                        }

                        martialstatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                        martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                    }

                } else {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                }

            }


            // Both ends of the age range must match, or the row is marked changed. For example, a
            // preference of 21-30 against a stored 21-31 is marked changed.
            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    (AppState.getInstance().Member_PP_AgeFrom == sortRefineDataStore.startage[sortrefinefor]
                            && AppState.getInstance().Member_PP_AgeTo == sortRefineDataStore.endage[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && (SearchFilters.ageFrom != sortRefineDataStore.startage[sortrefinefor]
                        || SearchFilters.ageTo != sortRefineDataStore.endage[sortrefinefor])) {
                    agetxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                } else {
                    agetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    agetxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                agetxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }


            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    (AppState.getInstance().Member_PP_HeightFrom == sortRefineDataStore.startHeight[sortrefinefor]
                            && AppState.getInstance().Member_PP_HeightTo == sortRefineDataStore.endheight[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) && (SearchFilters.heightFrom != sortRefineDataStore.startHeight[sortrefinefor]
                        || SearchFilters.heightTo != sortRefineDataStore.endheight[sortrefinefor])) {
                    Hgttxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                } else {
                    Httxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    Hgttxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                Hgttxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }

            // For list 3, the stored religion key is compared with SearchFilters.incomeFrom.
            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    (AppState.getInstance().Member_PP_Religion == sortRefineDataStore.religionSelectedkey[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        (SearchFilters.incomeFrom != sortRefineDataStore.religionSelectedkey[sortrefinefor])) {
                    religionfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                } else {
                    religiontxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    religionfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                religionfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }

            // Religion key 0 hides the religion-dependent rows. This step does not show them again
            // for other keys.
            if (sortRefineDataStore.religionSelectedkey[sortrefinefor] == 0) {
                religion_dependency.setVisibility(View.GONE);
            }

            // The single-entry list [0] is the "any" reference for stars. A stored list with
            // exactly [0] is unchanged.
            ArrayList<Integer> item_list = new ArrayList<Integer>();
            item_list.add(0, 0);

            if ((sortrefinefor == 3 && !initialize_to_PP) ||
                    !checkValueChanged(item_list, sortRefineDataStore.STARLIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        checkValueChanged(SearchFilters.incomeDefaultIds, sortRefineDataStore.STARLIST[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    starfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    Startxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    starfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }

            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                starfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
            }


            //set Employed in
            if (sortRefineDataStore.displayEmployedIn[sortrefinefor] != null && !sortRefineDataStore.displayEmployedIn[sortrefinefor].equalsIgnoreCase("")
                    && !sortRefineDataStore.displayEmployedIn[sortrefinefor].equalsIgnoreCase("0") && initialize_from != 2) {
                EmpInFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayEmployedIn[sortrefinefor]));
                EmpInFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            } else {
                EmpInFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displayEmployedIn[sortrefinefor] = "";
                EmpTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                EmpInFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            }

            // Profile type is unchanged when it is null, empty, equal to "any", or during a reset.
            // For list 3 without partner preference, a real value is still displayed but keeps the
            // edit icon.
            if ((sortrefinefor == 3 && !initialize_to_PP) || sortRefineDataStore.displayProfileType[sortrefinefor] == null ||
                    sortRefineDataStore.displayProfileType[sortrefinefor].equalsIgnoreCase("") || sortRefineDataStore.displayProfileType[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any))
                    || initialize_from == 2) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        (!sortRefineDataStore.displayProfileType[sortrefinefor].equalsIgnoreCase(null) &&
                                !sortRefineDataStore.displayProfileType[sortrefinefor].equalsIgnoreCase("") && !sortRefineDataStore.displayProfileType[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any)))
                        && initialize_from != 2) {
                    String ed = sortRefineDataStore.displayProfileType[sortrefinefor];
                    // Text over 45 characters shows its first 40 plus the read-more string. For
                    // example, a 50-character text shows 40 characters followed by read-more.
                    if (ed.length() > 45) {
                        ProfileTypeFilter.setText(Constants.fromAppHtml(ed.substring(0, 40)
                                + getResources().getString(R.string.refine_read_more)));
                    } else {
                        ProfileTypeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayProfileType[sortrefinefor]));
                    }
                    ProfileTypeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                } else {
                    ProfileTypeFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                    sortRefineDataStore.displayProfileType[sortrefinefor] = "";
                    ProfileTypeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    ProfileTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                String ed = sortRefineDataStore.displayProfileType[sortrefinefor];
                if (ed.length() > 45) {
                    ProfileTypeFilter.setText(Constants.fromAppHtml(ed.substring(0, 40)
                            + getResources().getString(R.string.refine_read_more)));
                } else {
                    ProfileTypeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayProfileType[sortrefinefor]));
                }
                ProfileTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }

            // An empty list, a first key of 0 or below, list 3 without partner preference, or a
            // reset all show "any". They also empty the stored created-date list, so the cleared
            // state persists.
            if (((sortrefinefor == 3 && !initialize_to_PP) || sortRefineDataStore.Pcreatearray[sortrefinefor].size() <= 0 ||
                    sortRefineDataStore.Pcreatearray[sortrefinefor].get(0).getKey() == 0 ||
                    sortRefineDataStore.Pcreatearray[sortrefinefor].get(0).getKey() <= 0) || initialize_from == 2) {

                DateCreatedFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.Pcreatearray[sortrefinefor].clear();
                DateCreatedTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                DateCreatedFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            } else {
                // Only the text before the first "(" is shown. For example, "Label (n)" shows as
                // "Label ".
                DateCreatedFilter.setText(Constants.fromAppHtml(sortRefineDataStore.Pcreatearray[sortrefinefor].get(0).getValue().split("\\(")[0]));
                DateCreatedFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }

            // Every partner-preference citizenship id must be present in CitizenList. Extra
            // entries in CitizenList do not count as a change. checkForCountry records the result.
            if ((sortrefinefor != 3 || initialize_to_PP) && AppState.getInstance().Member_PP_Citizenship != null) {

                int[] cit = AppState.getInstance().Member_PP_Citizenship;
                for (int countries : cit) {
                    if (!sortRefineDataStore.CitizenList[sortrefinefor].contains(countries)) {
                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                        sortRefineDataStore.checkForCountry[sortrefinefor] = true;
                        Citizenshipfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                        break;
                    }

                    sortRefineDataStore.checkForCountry[sortrefinefor] = false;
                    Citizenshipfilter_Txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    Citizenshipfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }

            } else {
                // Here a non-"any" display text marks a change. The reset branch stores the "any"
                // string itself, not "", unlike the other display fields.
                if (sortRefineDataStore.displayCitizen[sortrefinefor] != null &&
                        !sortRefineDataStore.displayCitizen[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any)) && initialize_from != 2) {
                    Citizenshipfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCitizen[sortrefinefor]));
                    Citizenshipfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.checkForCountry[sortrefinefor] = true;
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;

                } else {
                    Citizenshipfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                    sortRefineDataStore.displayCitizen[sortrefinefor] = getResources().getString(R.string.any);
                    sortRefineDataStore.checkForCountry[sortrefinefor] = false;
                    Citizenshipfilter_Txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    Citizenshipfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            }


            //set Profile Created By
            if (sortRefineDataStore.displayProfileCreatedBy[sortrefinefor] != null &&
                    !sortRefineDataStore.displayProfileCreatedBy[sortrefinefor].equalsIgnoreCase("") && initialize_from != 2) {
                CreatedByFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayProfileCreatedBy[sortrefinefor]));
                CreatedByFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;

            } else {

                CreatedByFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displayProfileCreatedBy[sortrefinefor] = "";
                CreatedByTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                CreatedByFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            }


            //set Resident Status
            if (sortRefineDataStore.displayResidentStatus[sortrefinefor] != null &&
                    !sortRefineDataStore.displayResidentStatus[sortrefinefor].equalsIgnoreCase("") && initialize_from != 2) {
                Resident_status_filter.setText(Constants.fromAppHtml(sortRefineDataStore.displayResidentStatus[sortrefinefor]));
                Resident_status_filter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;

            } else {
                Resident_status_filter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displayResidentStatus[sortrefinefor] = "";
                Resident_status_Txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                Resident_status_filter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            }


            // Stored habit text over 60 characters is cut to 60 plus read-more.
            if (sortRefineDataStore.displayHobb[sortrefinefor] != null &&
                    !sortRefineDataStore.displayHobb[sortrefinefor].equalsIgnoreCase("") && initialize_from != 2) {
                String dd = sortRefineDataStore.displayHobb[sortrefinefor];
                if (dd.length() > 60) {
                    Habitsfilter.setText(Constants.fromAppHtml(dd.substring(0, 60) + getResources().getString(R.string.refine_read_more)));
                } else
                    Habitsfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayHobb[sortrefinefor]));
                Habitsfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            } else {
                // With no lifestyle preference, or for list 3 without partner preference, the
                // generic habits-any label is shown.
                if ((sortrefinefor == 3 && !initialize_to_PP) || AppState.getInstance().Member_PP_LifeStyle == null) {
                    Habitsfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.habbits_any)));
                } else {
                    // Maps lifestyle keys to labels. Key "0" is eating-any and "99" is the
                    // not-specified label.
                    LinkedHashMap<String, String> lifeStyle_list = new LinkedHashMap<String, String>() {
                        {
                            put("0", RefineNewActivity.this.getResources().getString(R.string.eats_any) + " - "
                                    + RefineNewActivity.this.getResources().getString(R.string.any));
                            put("99", RefineNewActivity.this.getResources().getString(R.string.refine_srch_dosham_not_spec));
                            put("1", RefineNewActivity.this.getResources().getString(R.string.srch_frm_lbl_eating_veg));
                            put("2", RefineNewActivity.this.getResources().getString(R.string.srch_frm_lbl_eating_nonveg));
                            put("3", RefineNewActivity.this.getResources().getString(R.string.srch_frm_lbl_eating_egg));
                        }
                    };

                    int value = 0;

                    StringBuilder str = new StringBuilder();
                    for (int key : AppState.getInstance().Member_PP_LifeStyle) {
                        str.append(lifeStyle_list.get(String.valueOf(key)));
                        // ", " goes between entries but not after the last. The drinking/smoking
                        // text is then appended directly, with no separator.
                        if (value < AppState.getInstance().Member_PP_LifeStyle.length - 1)
                            str.append(", ");
                        value++;
                    }
                    str.append(getResources().getString(R.string.drinking_smoking_any));
                    // Composed text over 60 characters is cut to 55 plus read-more. This is
                    // shorter than the 60-character cut used for stored text.
                    if (str.length() > 60) {
                        Habitsfilter.setText(Constants.fromAppHtml(str.substring(0, 55) + getResources().getString(R.string.refine_read_more)));
                    } else
                        Habitsfilter.setText(Constants.fromAppHtml(String.valueOf(str)));
                }
                // The stored habit text is cleared even when the label was built from the partner
                // preference. Only a stored, user-chosen value marks this row changed.
                sortRefineDataStore.displayHobb[sortrefinefor] = "";
                HabitsTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                Habitsfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            }

            // Stored physical-status ids are compared minus one against the partner-preference
            // list. For example, a stored 2 must appear as 1 in Member_PP_PhysicalStatus.
            if ((sortrefinefor != 3 || initialize_to_PP) && AppState.getInstance().Member_PP_PhysicalStatus != null) {
                for (Integer physicalStatus : sortRefineDataStore.PhyStatusList[sortrefinefor]) {
                    if (!AppState.getInstance().Member_PP_PhysicalStatus.contains((physicalStatus - 1))) {
                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;

                        Physical_status_changed = true;
                        PhysicalStatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                        break;
                    }

                    // This runs once per matching id. The break above keeps a found mismatch from
                    // being overwritten by these unchanged markers.
                    Physical_status_changed = false;
                    PhysicalStatustxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    PhysicalStatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                // Without a partner preference, the row is changed only when the first id is
                // non-zero and displaySpecialCase is not "any".
                if (sortRefineDataStore.PhyStatusList[sortrefinefor].size() > 0 && sortRefineDataStore.PhyStatusList[sortrefinefor].get(0) != 0
                        && !sortRefineDataStore.displaySpecialCase[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any))) {
                    PhysicalStatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;

                    Physical_status_changed = true;
                    Refine_list.add("Physical Status");

                } else {
                    Physical_status_changed = false;
                    PhysicalStatustxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    PhysicalStatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            }


            //set Complexion
            if (sortRefineDataStore.displsyComplexion[sortrefinefor] != null &&
                    !sortRefineDataStore.displsyComplexion[sortrefinefor].equalsIgnoreCase("") && initialize_from != 2) {
                ComplexionFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displsyComplexion[sortrefinefor]));
                ComplexionFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            } else {
                ComplexionFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displsyComplexion[sortrefinefor] = "";
                Complexiontxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                ComplexionFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            }

            //set Body Type
            if (sortRefineDataStore.displayBodyType[sortrefinefor] != null &&
                    !sortRefineDataStore.displayBodyType[sortrefinefor].equalsIgnoreCase("") && initialize_from != 2) {
                BodyTypeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayBodyType[sortrefinefor]));
                BodyTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            } else {
                BodyTypeFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displayBodyType[sortrefinefor] = "";
                BodyTypetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                BodyTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            }


            //set Family Values
            if (sortRefineDataStore.displayFamilyValue[sortrefinefor] != null &&
                    !sortRefineDataStore.displayFamilyValue[sortrefinefor].equalsIgnoreCase("") && initialize_from != 2) {
                FamilyValueFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayFamilyValue[sortrefinefor]));
                FamilyValueFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            } else {
                FamilyValueFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displayFamilyValue[sortrefinefor] = "";
                FamilyValuetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                FamilyValueFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            }


            //set Family Type

            if (sortRefineDataStore.displayFamilyType[sortrefinefor] != null &&
                    !sortRefineDataStore.displayFamilyType[sortrefinefor].equalsIgnoreCase("") && initialize_from != 2) {
                FamilyTypeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayFamilyType[sortrefinefor]));
                FamilyTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            } else {
                FamilyTypeFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displayFamilyType[sortrefinefor] = "";
                FamilyTypetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                FamilyTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            }


            //set Family Status
            if (sortRefineDataStore.displayFStatus[sortrefinefor] != null &&
                    !sortRefineDataStore.displayFStatus[sortrefinefor].equalsIgnoreCase("") && initialize_from != 2) {
                FamilyStatusFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayFStatus[sortrefinefor]));
                FamilyStatusFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;

            } else {
                FamilyStatusFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
                sortRefineDataStore.displayFStatus[sortrefinefor] = "";
                FamilyStatustxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                FamilyStatusFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            }

            // Dont-show text over 45 characters shows its first 38 plus read-more.
            String temp_array_list_disp = sortRefineDataStore.displayDontShowtatus[sortrefinefor];
            if (temp_array_list_disp.length() > 45) {
                DontShowFilter.setText(Constants.fromAppHtml(temp_array_list_disp.substring(0, 38) + getResources().getString(R.string.refine_read_more)));
            } else {
                DontShowFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayDontShowtatus[sortrefinefor]));
            }

            // The dont-show row is unchanged when the list is null, has 4 or more entries, or
            // during a reset. In the other case only the flags are set, and the value marker is
            // left as it was.
            if ((sortrefinefor == 3 && !initialize_to_PP) || sortRefineDataStore.DontShowList[sortrefinefor] == null
                    || sortRefineDataStore.DontShowList[sortrefinefor].size() >= 4 || initialize_from == 2) {

                DontShowtxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                DontShowFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
            }

            setFeildVAlues();

            // Dosham rows appear only for religion key 1. On the kerala domain the Suddha Jadhagam
            // row is always shown, and the manglik row is shown only when Suddha Jadhagam is "2".
            // Other domains show manglik and hide Suddha Jadhagam.
            if (sortRefineDataStore.religionSelectedkey[sortrefinefor] == 1) {
                if (mem_domain.equalsIgnoreCase("kerala")) {
                    SuddhaJadhagam_layout.setVisibility(View.VISIBLE);
                    String use_desc = String.valueOf(2);
                    if (sortRefineDataStore.sSuddhaJadhagam[sortrefinefor].equalsIgnoreCase(use_desc)) {
                        manglik_layout.setVisibility(View.VISIBLE);
                    } else {
                        manglik_layout.setVisibility(View.GONE);
                    }
                } else {
                    manglik_layout.setVisibility(View.VISIBLE);
                    SuddhaJadhagam_layout.setVisibility(View.GONE);
                }
                int frsresid;

                // The tamil, telugu and kerala domains use the dosham label and the "Dosham"
                // string. All other domains use the manglik label.
                if (mem_domain.equalsIgnoreCase("tamil") ||
                        mem_domain.equalsIgnoreCase("telugu") ||
                        mem_domain.equalsIgnoreCase("kerala")) {
                    doshamstring = "Dosham";
                    frsresid = R.string.srch_frm_lbl_manglik_dosham;
                } else {
                    frsresid = R.string.srch_frm_lbl_manglik_others;
                    doshamstring = "Manglik";
                }

                Mangliktxt.setText(Constants.fromAppHtml(getString(frsresid) + " "));
            } else {
                manglik_layout.setVisibility(View.GONE);
                SuddhaJadhagam_layout.setVisibility(View.GONE);
            }

            if (sortrefinefor == 3 && !initialize_to_PP) {

                // For list 3, income is unchanged when the start equals SearchFilters.maxIncome
                // and the end equals SearchFilters.minIncome.
                if (sortrefinefor == 3) {
                    if (sortRefineDataStore.startAnnualIncome[sortrefinefor] == SearchFilters.maxIncome && sortRefineDataStore.endAnnualIncome[sortrefinefor] == SearchFilters.minIncome) {
                        IncomeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                        IncomeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                    } else
                        IncomeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                }
            } else if (sortRefineDataStore.startAnnualIncome[sortrefinefor] == 0 && sortRefineDataStore.endAnnualIncome[sortrefinefor] == 0) {
                IncomeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                IncomeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
            } else
                IncomeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);

            // Same single-entry [0] "any" reference as for stars, this time for occupation.
            ArrayList<Integer> item_list1 = new ArrayList<Integer>();
            item_list1.add(0, 0);

            if ((sortrefinefor == 3 && !initialize_to_PP) || !checkValueChanged(item_list1, sortRefineDataStore.OCCUPATIONLIST[sortrefinefor])) {
                if ((sortrefinefor == 3 && !initialize_to_PP) &&
                        checkValueChanged(SearchFilters.starDefaultIds, sortRefineDataStore.OCCUPATIONLIST[sortrefinefor])) {
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                    sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                    occupationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
                } else {
                    OccupationTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
                    occupationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
                }
            } else {
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                occupationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
            }


            // The sort display is refreshed only in mode 0. SORTVAL defaults to 1 when it is not
            // stored.
            if (initialize_from == 0) {
                int sort_by_select = (Integer) PreferenceStore.getPreferences().getValue("SORTVAL", 1);
                sortby_tmp_key = sortRefineDataStore.sortbySelectedkey[sortrefinefor];
                if ((sortrefinefor == 3 && !initialize_to_PP) || AppState.getInstance().Search_SortOrder == sortRefineDataStore.sortbySelectedkey[sortrefinefor]) {
                    if ((sortrefinefor == 3 && !initialize_to_PP) && AppState.getInstance().Search_SortOrder != sortRefineDataStore.sortbySelectedkey[sortrefinefor]) {
                        // When SORTVAL is 2, keys 2, 3 and 1 are shown as 1, 2 and 3. Any other
                        // key passes through unchanged. The same mapping repeats in each branch
                        // below.
                        if (sort_by_select == 2) {
                            if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 2)
                                sortorderdisplay(1);
                            else if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 3)
                                sortorderdisplay(2);
                            else if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 1)
                                sortorderdisplay(3);
                            else
                                sortorderdisplay(sortRefineDataStore.sortbySelectedkey[sortrefinefor]);
                        } else {

                            sortorderdisplay(sortRefineDataStore.sortbySelectedkey[sortrefinefor]);
                        }
                    } else {
                        // An empty displaysortby text means the sort display is left as it is.
                        if (!sortRefineDataStore.displaysortby[sortrefinefor].equalsIgnoreCase("")) {
                            if (sort_by_select == 2) {
                                if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 2)
                                    sortorderdisplay(1);
                                else if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 3)
                                    sortorderdisplay(2);
                                else if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 1)
                                    sortorderdisplay(3);
                                else
                                    sortorderdisplay(sortRefineDataStore.sortbySelectedkey[sortrefinefor]);
                            } else
                                sortorderdisplay(sortRefineDataStore.sortbySelectedkey[sortrefinefor]);
                        }
                    }
                } else {
                    if (sort_by_select == 2) {
                        if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 2)
                            sortorderdisplay(1);
                        else if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 3)
                            sortorderdisplay(2);
                        else if (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 1)
                            sortorderdisplay(3);
                        else
                            sortorderdisplay(sortRefineDataStore.sortbySelectedkey[sortrefinefor]);

                    } else {
                        sortorderdisplay(sortRefineDataStore.sortbySelectedkey[sortrefinefor]);
                    }

                }
            }



            // An exception thrown before this point skips this and all later steps, and the catch
            // below then hides the progress bar instead.
            comm_progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            actionlayout.setVisibility(View.VISIBLE);

            // For example, ages 21 and 30 show as "21 yrs - 30 yrs".
            agetxtfilter.setText(Constants.fromAppHtml(sortRefineDataStore.startage[sortrefinefor] + " yrs - " + sortRefineDataStore.endage[sortrefinefor] + " yrs"));
            Hgttxtfilter.setText(Constants.fromAppHtml(height_list_map.get(sortRefineDataStore.startHeight[sortrefinefor]) + " - " + height_list_map.get(sortRefineDataStore.endheight[sortrefinefor])));


            // Reset mode hides the reset button and shows the Done button with the disabled
            // background.
            if (initialize_from == 2) {
                Toast.makeText(RefineNewActivity.this, Constants.fromAppHtml(getResources().getString(R.string.refine_filter_reset)), Toast.LENGTH_SHORT).show();
                reset_refine_values.setVisibility(View.GONE);
                actionDone.setBackground(getResources().getDrawable(R.drawable.oval_disable_btn));

                if (sortRefineDataStore.sortbydefaultval != null)
                    sortby_tmp_key = sortRefineDataStore.sortbydefaultval[sortrefinefor];
                // Clears the app-wide change counter for this list index. Indexes outside 0 to 4
                // leave every counter as it is.
                switch (sortrefinefor) {
                    case 0:
                        AppState.getInstance().RefineChanges_Matches = 0;
                        break;
                    case 1:
                        AppState.getInstance().RefineChanges_NewMatches = 0;
                        break;
                    case 2:
                        AppState.getInstance().RefineChanges_NearYou = 0;
                        break;
                    case 3:
                        AppState.getInstance().RefineChanges_SearchNow = 0;
                        break;
                    case 4:
                        AppState.getInstance().RefineChanges_Premium = 0;
                        break;
                    default:
                        break;
                }

                // These lines must stay after all the checks above. They override any "1" those
                // checks set during a reset.
                sortRefineDataStore.facatingChanges[sortrefinefor] = 0;
                sortRefineDataStore.REFINECHANGES[sortrefinefor] = " ";
                loadsortbyarraylist();
            }


        } catch (Exception e) {
            e.printStackTrace();
            comm_progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            actionlayout.setVisibility(View.VISIBLE);
        }
    }




    /**
     * Rebuilds the mother-tongue display text from the stored ids, using the dynamic language set.
     */
    private void setmothertongue() {
        final Set languageset = LocalData.getDynamicArray(getApplicationContext(), 113, null, false);

        sortRefineDataStore.displayMotherTongue[sortrefinefor] = getvalueforkeys(languageset, sortRefineDataStore.MOTHERTONGUE[sortrefinefor]);

    }

	/**
	 * Applies the result of the last picker, selected by refinenewloadtyp, to index sortrefinefor
	 * of sortRefineDataStore. It rebuilds the stored keys and display text, sets the row's
	 * indicator (refinenewoval for changed, refinenewovaltrans for neutral), and finally updates
	 * the reset and done controls. Any exception ends the picker step early, but the reset and
	 * done controls are still updated.
	 */
	private void setvalueafterselect() {
		try {
			switch (refinenewloadtyp) {
				// With an empty selection, the marital indicator code is skipped. The icons keep
				// their previous state, and only the text falls back to "any".
				case 34: // marital status
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						int[] mMemberMaritalStatus = AppState.getInstance().Member_PP_MaritalStatus;
						sortRefineDataStore.displayMaritalStatus[sortrefinefor] = "";
						if (sortRefineDataStore.MARITALSTATUS[sortrefinefor] == null) {
							sortRefineDataStore.MARITALSTATUS[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.MARITALSTATUS[sortrefinefor].clear();

						// An empty picker result becomes the single sentinel [0], which stands for
						// "any". Because every path leaves at least one element, the get(0) checks
						// further down never see an empty list.
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(common_chkbox.key);

								// split("\\(")[0] keeps only the text before the first "(". For
								// example, "Label (12)" becomes "Label ", trailing space included.
								// A label that starts with "(" yields an empty string.
								sortRefineDataStore.displayMaritalStatus[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								// Separators go between items only. Three items A, B, C give "A,
								// B, C" with no trailing comma.
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayMaritalStatus[sortrefinefor] += ", ";
								}
								rcount++;
							}

							// Index 3 without initialize_to_PP compares the selection with a
							// SearchFilters baseline. Every other index, and index 3 with
							// initialize_to_PP, compares it with the member's partner preference
							// in AppState. The same split recurs in most cases below.
							if (sortrefinefor == 3 && !initialize_to_PP) {
								// The comparison is set equality. The sizes must match and every
								// baseline key must be present. With baseline {1, 2}, the
								// selection {2, 1} is unchanged, {1} is changed on size, and {1,
								// 3} is changed at the first missing key.
								if (sortRefineDataStore.MARITALSTATUS[sortrefinefor].size() == SearchFilters.stateIds.size()) {
									for (Integer chkboxvalue : SearchFilters.stateIds) {
										if (!sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(chkboxvalue)) {
											sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
											sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
											martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
											Refine_list.add("Marital Status");
											// The loop stops at the first missing key. Matching
											// keys before it have already set the neutral icons,
											// and this branch then replaces the right-hand one.
											break;
										} else {
											martialstatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
											martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
										}
									}
								} else {
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									Refine_list.add("Marital Status");
								}

							} else {
								if (mMemberMaritalStatus.length == sortRefineDataStore.MARITALSTATUS[sortrefinefor].size()) {
									for (int PPMaritalStatus : mMemberMaritalStatus) {
										if (!sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(PPMaritalStatus)) {
											sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
											sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
											martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
											Refine_list.add("Marital Status");
											break;
										} else {
											martialstatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
											martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
										}
									}
								} else {
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									Refine_list.add("Marital Status");
								}
							}
						}
						// Have-children is hidden only when the marital list is exactly [1] or
						// [-1]. An empty selection gives [0], so the row stays visible.
						if (sortRefineDataStore.MARITALSTATUS[sortrefinefor].size() == 1 && (sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(1) || sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(-1))) {
							havechildren_layout.setVisibility(View.GONE);
						} else {
							havechildren_layout.setVisibility(View.VISIBLE);
							// The have-children indicator is re-evaluated here too, because a
							// marital change can reveal the row with a value already stored for
							// it.
							if (sortrefinefor != 3 || initialize_to_PP) {
								// Outside index 3, "0" is the neutral have-children value. Any
								// other stored key counts as a change.
								if (!sortRefineDataStore.sHavechildren[sortrefinefor].equalsIgnoreCase("0")) {
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									Refine_list.add("Have Children");

								} else {
									HaveChild.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
									haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
								}

							} else {
								if (!sortRefineDataStore.sHavechildren[sortrefinefor].equalsIgnoreCase("" + SearchFilters.pageCount)) {
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									Refine_list.add("Have Children");
								} else {
									HaveChild.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
									haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
								}

							}
						}
						if (!sortRefineDataStore.displayMaritalStatus[sortrefinefor].equalsIgnoreCase(""))
							martialstatusfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayMaritalStatus[sortrefinefor]));
						else
							martialstatusfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						// The picker result is consumed here. Clearing it means the next picker
						// starts from an empty list rather than this one's items.
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 33: // star
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayStar[sortrefinefor] = "";
						if (sortRefineDataStore.STARLIST[sortrefinefor] == null) {
							sortRefineDataStore.STARLIST[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.STARLIST[sortrefinefor].clear();

						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.STARLIST[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.STARLIST[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayStar[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayStar[sortrefinefor] += ", ";
								}
								rcount++;
							}
						}
						if (sortrefinefor == 3 && !initialize_to_PP) {
							if (checkValueChanged(SearchFilters.incomeDefaultIds, sortRefineDataStore.STARLIST[sortrefinefor])) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								starfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								Refine_list.add("Star");
							} else {
								Startxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								starfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						} else if (sortRefineDataStore.displayStar[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any)) || sortRefineDataStore.displayStar[sortrefinefor].equalsIgnoreCase("")) {
							Startxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							starfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						} else {
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							starfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							Refine_list.add("Star");
						}
						if (!sortRefineDataStore.displayStar[sortrefinefor].equalsIgnoreCase("")) {
							String display = sortRefineDataStore.displayStar[sortrefinefor];
							// Text longer than 65 characters is cut to 65 and followed by
							// refine_read_more. Other rows use different limits: 55 for
							// occupation; 60 for education, country, state, subcaste and habits;
							// 50 for city and mother tongue.
							if (display.length() > 65)
								starfilter.setText(Constants.fromAppHtml(display.substring(0, 65) + getResources().getString(R.string.refine_read_more)));
							else
								starfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayStar[sortrefinefor]));
						}
						else
							starfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 28: // family status
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayFStatus[sortrefinefor] = "";
						if (sortRefineDataStore.FamilyStatusList[sortrefinefor] == null) {
							sortRefineDataStore.FamilyStatusList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.FamilyStatusList[sortrefinefor].clear();

						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.FamilyStatusList[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.FamilyStatusList[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayFStatus[sortrefinefor] += common_chkbox.Value.split("\\(")[0];

								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayFStatus[sortrefinefor] += ", ";
								}
								rcount++;
							}
						}
						// Only the first key is tested. An empty selection gives [0] and an empty
						// label, so it is neutral. Any real choice puts a non-zero key first and
						// counts as a change.
						if (sortRefineDataStore.FamilyStatusList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displayFStatus[sortrefinefor].equalsIgnoreCase("")) {
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							FamilyStatusFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							Refine_list.add("Family Status");

						} else {
							FamilyStatustxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							FamilyStatusFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);

						}
						if (!sortRefineDataStore.displayFStatus[sortrefinefor].equalsIgnoreCase("")) {
							FamilyStatusFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayFStatus[sortrefinefor]));
						} else
							FamilyStatusFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 39: // annual income
					// An "any" start income is shown as it is and sets no change flags. Otherwise
					// the text becomes "start - end" in grey. For example, start A and end B show
					// "A - B", and the flags are set whatever the indicator below decides.
					if (sortRefineDataStore.displayStartIncome[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any)))
						incomeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayStartIncome[sortrefinefor]));
					else {
						incomeFilter.setText(Constants.fromAppHtml("<font color=#777777>" + sortRefineDataStore.displayStartIncome[sortrefinefor] + " - " + sortRefineDataStore.displayEndIncome[sortrefinefor] + "</font>"));
						sortRefineDataStore.displayannualIncome[sortrefinefor] = sortRefineDataStore.displayStartIncome[sortrefinefor] + " - " + sortRefineDataStore.displayEndIncome[sortrefinefor];

						sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
						sortRefineDataStore.facatingChanges[sortrefinefor] = 1;

					}
					if (sortrefinefor == 3 && !initialize_to_PP) {
						if (sortRefineDataStore.startAnnualIncome[sortrefinefor] == SearchFilters.maxIncome && sortRefineDataStore.endAnnualIncome[sortrefinefor] == SearchFilters.minIncome) {
							IncomeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							IncomeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						} else
							IncomeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
					} else {
						// Outside the index-3 baseline, an income range of 0 to 0 means no income
						// filter.
						if (sortRefineDataStore.startAnnualIncome[sortrefinefor] == 0 && sortRefineDataStore.endAnnualIncome[sortrefinefor] == 0) {
							IncomeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							IncomeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						} else {
							IncomeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
						}
					}
					break;
				case 1: // employed in
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayEmployedIn[sortrefinefor] = "";
						if (sortRefineDataStore.EmpInList[sortrefinefor] == null) {
							sortRefineDataStore.EmpInList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.EmpInList[sortrefinefor].clear();

						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.EmpInList[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.EmpInList[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayEmployedIn[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayEmployedIn[sortrefinefor] += ", ";
								}
								rcount++;
							}

							// The employed-in indicator is decided only when items were returned.
							// A non-zero first key with text other than empty or "any" counts as a
							// change.
							if (sortRefineDataStore.EmpInList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displayEmployedIn[sortrefinefor].equalsIgnoreCase("") && !sortRefineDataStore.displayEmployedIn[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any))) {
								EmpInFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Refine_list.add("Employed In");
							} else {
								EmpTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								EmpInFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						}
						if (!sortRefineDataStore.displayEmployedIn[sortrefinefor].equalsIgnoreCase("")) {
							EmpInFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayEmployedIn[sortrefinefor]));
						} else
							EmpInFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 40: // occupation
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayOccupation[sortrefinefor] = "";
						if (sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] == null) {
							sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].clear();

						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayOccupation[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayOccupation[sortrefinefor] += ", ";
								}
								rcount++;
							}
						}
						// Any non-empty occupation text sets the change flags here, before the
						// baseline comparison below. So even a selection equal to the baseline
						// turns on the reset control.
						if (!sortRefineDataStore.displayOccupation[sortrefinefor].equalsIgnoreCase("")) {
							String occu = sortRefineDataStore.displayOccupation[sortrefinefor];
							if (occu.length() > 55)
								occupationfilter.setText(Constants.fromAppHtml(occu.substring(0, 55) + getResources().getString(R.string.refine_read_more)));
							else
								occupationfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayOccupation[sortrefinefor]));
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
						} else
							occupationfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						// Outside index 3, the neutral occupation baseline is the single sentinel
						// [0], so any real choice counts as a change.
						ArrayList<Integer> CONSTANTOccupation = new ArrayList<>();
						CONSTANTOccupation.add(0);

						if (sortrefinefor != 3 || initialize_to_PP) {
							if (!checkValueChanged(CONSTANTOccupation, sortRefineDataStore.OCCUPATIONLIST[sortrefinefor])) {
								OccupationTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								occupationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							} else {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								occupationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								Refine_list.add("Occupation");
							}
						} else {
							if (checkValueChanged(SearchFilters.starDefaultIds, sortRefineDataStore.OCCUPATIONLIST[sortrefinefor])) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								occupationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								Refine_list.add("Occupation");
							} else {
								OccupationTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								occupationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						}
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 38: // education
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayEducation[sortrefinefor] = "";
						if (sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] == null) {
							sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor].clear();

						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayEducation[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayEducation[sortrefinefor] += ", ";
								}
								rcount++;
							}

							if (sortrefinefor != 3 || initialize_to_PP) {
								// Two baseline checks run in a row, and both can paint the same
								// icons. The second check's result is what the icons show, though
								// either one can add an "Education" entry to Refine_list.
								if (!checkValueChanged(AppState.getInstance().Member_PP_education, sortRefineDataStore.EDUCATIONLIST[sortrefinefor]) || sortRefineDataStore.displayEducation[sortrefinefor].equalsIgnoreCase("")) {
									EducationTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
									educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
								} else {
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									Refine_list.add("Education");
								}
							} else {
								if (!checkValueChanged(SearchFilters.educationIds, sortRefineDataStore.EDUCATIONLIST[sortrefinefor]) || sortRefineDataStore.displayEducation[sortrefinefor].equalsIgnoreCase("")) {
									EducationTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
									educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
								} else {
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									Refine_list.add("Education");
								}
							}

							if (sortrefinefor != 3 || initialize_to_PP) {
								if (!checkValueChanged(AppState.getInstance().Member_PP_education_id, sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor]) || sortRefineDataStore.displayEducation[sortrefinefor].equalsIgnoreCase("")) {
									EducationTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
									educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
								} else {
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									Refine_list.add("Education");
								}
							} else {
								if (!checkValueChanged(SearchFilters.occupationIds, sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor]) || sortRefineDataStore.displayEducation[sortrefinefor].equalsIgnoreCase("")) {
									EducationTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
									educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
								} else {
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									Refine_list.add("Education");
								}
							}
						}
						// As with occupation, non-empty education text sets the change flags on
						// its own, whatever the indicator shows.
						if (!sortRefineDataStore.displayEducation[sortrefinefor].equalsIgnoreCase("")) {
							String edu = sortRefineDataStore.displayEducation[sortrefinefor];
							if (edu.length() > 60)
								educationfilter.setText(Constants.fromAppHtml(edu.substring(0, 60) + getResources().getString(R.string.refine_read_more)));
							else
								educationfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayEducation[sortrefinefor]));

							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
						} else
							educationfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 36: // country
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayCountry[sortrefinefor] = "";
						if (sortRefineDataStore.COUNTRYLIST[sortrefinefor] == null) {
							sortRefineDataStore.COUNTRYLIST[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.COUNTRYLIST[sortrefinefor].clear();

						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.COUNTRYLIST[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.COUNTRYLIST[sortrefinefor].add(chkbox.key);

								sortRefineDataStore.displayCountry[sortrefinefor] += chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayCountry[sortrefinefor] += ", ";
								}
								rcount++;
							}
							// Country is first compared with the member's partner-preference
							// countries for every index. The index-3 SearchFilters comparison runs
							// only when that first test does not mark a change.
							if (checkValueChanged(AppState.getInstance().Member_PP_country, sortRefineDataStore.COUNTRYLIST[sortrefinefor]) && !sortRefineDataStore.displayCountry[sortrefinefor].equalsIgnoreCase("")) {
								countryfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Refine_list.add("Country");
							} else if (sortrefinefor == 3 && !initialize_to_PP && checkValueChanged(SearchFilters.casteIds, sortRefineDataStore.COUNTRYLIST[sortrefinefor])) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								countryfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								Refine_list.add("Country");
							} else {
								countrytxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								countryfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						}
						// City visibility is first taken from the current state list. The check on
						// country key 98 just below then overrides it, so that rule wins.
						if (sortRefineDataStore.STATELIST[sortrefinefor].size() > 0 && sortRefineDataStore.STATELIST[sortrefinefor].get(0) != 0) {
							cityfilter.setVisibility(View.VISIBLE);
							CityTxt.setVisibility(View.VISIBLE);
							citydivider.setVisibility(View.VISIBLE);
						} else {
							cityfilter.setVisibility(View.GONE);
							CityTxt.setVisibility(View.GONE);
							citydivider.setVisibility(View.GONE);
						}

						if (!sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98)) {
							CityTxt.setVisibility(View.GONE);
							cityfilter.setVisibility(View.GONE);
							citydivider.setVisibility(View.GONE);
						}
						// The resident-status row is hidden only when the country list is exactly
						// [98]. Lists that also hold other keys leave its visibility as it was.
						if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].size() == 1 && (sortRefineDataStore.COUNTRYLIST[sortrefinefor].get(0) == 98)) {
							Resident_status_Txt.setVisibility(View.GONE);
							Resident_status_filter.setVisibility(View.GONE);
							resident_divider.setVisibility(View.GONE);
						}
						// isFromIndiad is true when key 98 or the sentinel 0 is among the
						// countries.
						if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98) || sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(0))
							sortRefineDataStore.isFromIndiad[sortrefinefor] = true;
						else
							sortRefineDataStore.isFromIndiad[sortrefinefor] = false;

						// The state/city block is shown when key 98 or key 222 is selected, and
						// the choice is stored in statecityvisible for this index.
						if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98) || sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(222)) {
							sortRefineDataStore.statecityvisible[sortrefinefor] = true;
							statecity_layout.setVisibility(View.VISIBLE);
						} else {
							sortRefineDataStore.statecityvisible[sortrefinefor] = false;
							statecity_layout.setVisibility(View.GONE);
						}

						// Without key 98, the state and city lists are reset to [0] and their
						// texts to "any". State or city keys picked earlier therefore do not stay
						// in the search once 98 is dropped.
						if (!sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98)) {
							if (sortRefineDataStore.STATELIST[sortrefinefor] == null) {
								sortRefineDataStore.STATELIST[sortrefinefor] = new ArrayList<Integer>();
							} else
								sortRefineDataStore.STATELIST[sortrefinefor].clear();
							sortRefineDataStore.STATELIST[sortrefinefor].add(0);
							sortRefineDataStore.displayState[sortrefinefor] = getResources().getString(R.string.any);
							if (sortRefineDataStore.displayState[sortrefinefor].length() > 60)
								statefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayState[sortrefinefor].substring(0, 60) + getResources().getString(R.string.refine_read_more)));
							else
								statefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayState[sortrefinefor]));
							if (sortRefineDataStore.CITYLIST[sortrefinefor] == null) {
								sortRefineDataStore.CITYLIST[sortrefinefor] = new ArrayList<Integer>();
							} else
								sortRefineDataStore.CITYLIST[sortrefinefor].clear();
							sortRefineDataStore.CITYLIST[sortrefinefor].add(0);
							sortRefineDataStore.displayCity[sortrefinefor] = getResources().getString(R.string.any);
							cityfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCity[sortrefinefor]));
						}
						if (!sortRefineDataStore.displayCountry[sortrefinefor].equalsIgnoreCase("")) {
							String country = sortRefineDataStore.displayCountry[sortrefinefor];
							if (country.length() > 60)
								countryfilter.setText(Constants.fromAppHtml(country.substring(0, 60) + getResources().getString(R.string.refine_read_more)));
							else
								countryfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCountry[sortrefinefor]));
						} else
							countryfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 37: // state
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayState[sortrefinefor] = "";
						if (sortRefineDataStore.STATELIST[sortrefinefor] == null) {
							sortRefineDataStore.STATELIST[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.STATELIST[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.STATELIST[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.STATELIST[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayState[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayState[sortrefinefor] += ", ";
								}
								rcount++;
							}
							// State uses the same split as the other rows: partner-preference
							// states outside the index-3 baseline, and a SearchFilters list inside
							// it.
							if (sortrefinefor != 3 || initialize_to_PP) {
								if (checkValueChanged(AppState.getInstance().Member_PP_state, sortRefineDataStore.STATELIST[sortrefinefor])) {
									statefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									Refine_list.add("State");
								} else {
									Statetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
									statefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
								}
							} else {
								if (checkValueChanged(SearchFilters.countryIds, sortRefineDataStore.STATELIST[sortrefinefor])) {
									statefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									Refine_list.add("State");
								} else {
									Statetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
									statefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
								}
							}
						}
						// This visibility pass is overridden by the showcity pass below, which
						// decides from the chosen keys themselves.
						if (sortRefineDataStore.STATELIST[sortrefinefor].size() > 0 && sortRefineDataStore.STATELIST[sortrefinefor].get(0) != 0) {
							cityfilter.setVisibility(View.VISIBLE);
							CityTxt.setVisibility(View.VISIBLE);
							citydivider.setVisibility(View.VISIBLE);
							cityfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
							cityfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						} else {
							cityfilter.setVisibility(View.GONE);
							CityTxt.setVisibility(View.GONE);
							citydivider.setVisibility(View.GONE);
						}

						if (!sortRefineDataStore.displayState[sortrefinefor].equalsIgnoreCase("")) {
							String state = sortRefineDataStore.displayState[sortrefinefor];
							if (state.length() > 60)
								statefilter.setText(Constants.fromAppHtml(state.substring(0, 60) + getResources().getString(R.string.refine_read_more)));
							else
								statefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayState[sortrefinefor]));
						} else
							statefilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						showcity = 0;
						// states for which a city can be chosen
						Integer[] citystates = new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 28, 29, 30, 31, 32, 33, 34, 35, 36};
						List<Integer> city = Arrays.asList(citystates);
						// Key 27 is not in citystates, so a state list holding only 27, or only
						// the sentinel 0, keeps the city row hidden.
						for (Integer a : sortRefineDataStore.STATELIST[sortrefinefor]) {
							if (city.contains(a))
								showcity = 1;
						}
						if (showcity == 1) {
							CityTxt.setVisibility(View.VISIBLE);
							cityfilter.setVisibility(View.VISIBLE);
							citydivider.setVisibility(View.VISIBLE);
							cityfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						} else {
							CityTxt.setVisibility(View.GONE);
							cityfilter.setVisibility(View.GONE);
							citydivider.setVisibility(View.GONE);
						}
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 43: // city
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayCity[sortrefinefor] = "";
						if (sortRefineDataStore.CITYLIST[sortrefinefor] == null) {
							sortRefineDataStore.CITYLIST[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.CITYLIST[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.CITYLIST[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.CITYLIST[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayCity[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayCity[sortrefinefor] += ", ";
								}
								rcount++;
							}
						}
						// City counts as unchanged when its text is empty or "any", and the row
						// then shows "any".
						if (sortRefineDataStore.displayCity[sortrefinefor].equalsIgnoreCase("") || sortRefineDataStore.displayCity[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any))) {
							CityTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							cityfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
							cityfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						} else {
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							String city = sortRefineDataStore.displayCity[sortrefinefor];
							if (city.length() > 50)
								cityfilter.setText(Constants.fromAppHtml(city.substring(0, 50) + getResources().getString(R.string.refine_read_more)));
							else
								cityfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCity[sortrefinefor]));
							cityfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
						}
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 35: // sub caste
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displaySubcaste[sortrefinefor] = "";
						if (sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] == null) {
							sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displaySubcaste[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displaySubcaste[sortrefinefor] += ", ";
								}
								rcount++;
							}
						}
						if (sortRefineDataStore.displaySubcaste[sortrefinefor].length() > 60)
							subcastefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySubcaste[sortrefinefor].substring(0, 60) + getResources().getString(R.string.refine_read_more)));
						else
							subcastefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySubcaste[sortrefinefor]));
						sortRefineDataStore.ReceiveCommonResult.clear();
						// Outside the index-3 baseline, subcaste is neutral only when its list is
						// exactly [0]. Subcaste and gothra set the change flags but add no label
						// to Refine_list.
						if (sortrefinefor != 3 || initialize_to_PP) {
							if (sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].size() == 1 && sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].get(0) == 0) {
								ScasteTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								subcastefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							} else {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								subcastefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							}
						} else {
							if (checkValueChanged(SearchFilters.ageDefaultIds, sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor])) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								subcastefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							} else {
								ScasteTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								subcastefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						}
					}
					break;
				case 42: // gothra
					// Gothra is updated only when the picker returned items. An empty result
					// leaves GOTHRALIST and displayGothra untouched and does not clear
					// ReceiveCommonResult.
					if (sortRefineDataStore.ReceiveCommonResult != null && sortRefineDataStore.ReceiveCommonResult.size() > 0) {
						if (sortRefineDataStore.GOTHRALIST[sortrefinefor] == null) {
							sortRefineDataStore.GOTHRALIST[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.GOTHRALIST[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.GOTHRALIST[sortrefinefor].add(0);

						} else {
							sortRefineDataStore.displayGothra[sortrefinefor] = "";
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.GOTHRALIST[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayGothra[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayGothra[sortrefinefor] += ", ";
								}
								rcount++;
							}
						}
						Gothrafilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayGothra[sortrefinefor]));

						// A change means exactly one gothra that differs from the member's
						// default. The default is 0 when the member's gothra is "0", and 998
						// otherwise. Several gothras, or the default alone, leave val false.
						boolean val = sortRefineDataStore.GOTHRALIST[sortrefinefor].size() == 1 && (AppState.getInstance().GetMemberGothra().equalsIgnoreCase("0") ? sortRefineDataStore.GOTHRALIST[sortrefinefor].get(0) != 0 : sortRefineDataStore.GOTHRALIST[sortrefinefor].get(0) != 998);
						if (sortrefinefor != 3 || initialize_to_PP) {
							if (val) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Gothrafilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							} else {
								Gothratxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								Gothrafilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						} else {
							if (checkValueChanged(SearchFilters.statusDefaultIds, sortRefineDataStore.GOTHRALIST[sortrefinefor])) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Gothrafilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							} else {
								Gothratxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								Gothrafilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						}
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 31: // religion
					// Religion is single-choice, so only element 0 of ReligionArraylist is read.
					sortRefineDataStore.displayReligion[sortrefinefor] = sortRefineDataStore.ReligionArraylist[sortrefinefor].get(0).getValue().split("\\(")[0];
					religionfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayReligion[sortrefinefor]));
					Reli_changed = 1;
					sortRefineDataStore.religionSelectedkey[sortrefinefor] = sortRefineDataStore.ReligionArraylist[sortrefinefor].get(0).getKey();
					// The comparison includes the trailing space left by the split. "Christian
					// (n)" reduces to "christian " ignoring case, and only that selects the
					// alternate caste label.
					if (sortRefineDataStore.ReligionArraylist[sortrefinefor].get(0).getValue().split("\\(")[0].equalsIgnoreCase("christian ")) {
						Castetxt.setText(Constants.fromAppHtml(getResources().getString(R.string.srch_frm_lbl_caste2) + " "));
					} else {
						Castetxt.setText(Constants.fromAppHtml(getResources().getString(R.string.srch_frm_lbl_caste) + " "));
					}

					if (sortrefinefor != 3 || initialize_to_PP) {
						if (AppState.getInstance().Member_PP_Religion != sortRefineDataStore.religionSelectedkey[sortrefinefor]) {
							religionfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							Refine_list.add("Religion");
						} else {
							religiontxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							religionfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
					} else {
						if (SearchFilters.incomeFrom != sortRefineDataStore.religionSelectedkey[sortrefinefor]) {
							religionfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							Refine_list.add("Religion");
						} else {
							religiontxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							religionfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
					}
					sortRefineDataStore.sReligion[sortrefinefor] = String.valueOf(sortRefineDataStore.ReligionArraylist[sortrefinefor].get(0).getKey());
					sortRefineDataStore.religionSelectedkey[sortrefinefor] = sortRefineDataStore.ReligionArraylist[sortrefinefor].get(0).getKey();
					// The religion-dependent rows are shown only when the religion text is not
					// "any".
					if (!sortRefineDataStore.displayReligion[sortrefinefor].equals(getResources().getString(R.string.any))) {
						religion_dependency.setVisibility(View.VISIBLE);
					} else {
						religion_dependency.setVisibility(View.GONE);
					}
					// A religion change resets caste and subcaste to [0]/"any" and gothra to the
					// member default. Fresh lists replace the old ones, so no earlier keys carry
					// over to the new religion.
					sortRefineDataStore.CASTELIST[sortrefinefor] = new ArrayList<Integer>();
					sortRefineDataStore.CASTELIST[sortrefinefor].add(0);
					sortRefineDataStore.displayCaste[sortrefinefor] = getResources().getString(R.string.any);
					if (sortRefineDataStore.displayCaste[sortrefinefor].length() > 65)
						castefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCaste[sortrefinefor].substring(0, 65) + getResources().getString(R.string.refine_read_more)));
					else
						castefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCaste[sortrefinefor]));
					Castetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
					checkSubCasteAndGothraVisi();
					sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList<Integer>();
					sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].add(0);
					sortRefineDataStore.displaySubcaste[sortrefinefor] = getResources().getString(R.string.any);
					if (sortRefineDataStore.displaySubcaste[sortrefinefor].length() > 60)
						subcastefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySubcaste[sortrefinefor].substring(0, 60) + getResources().getString(R.string.refine_read_more)));
					else
						subcastefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySubcaste[sortrefinefor]));
					ScasteTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
					sortRefineDataStore.GOTHRALIST[sortrefinefor] = new ArrayList<Integer>();

					// a member without a gothra defaults to any gothra, others to all except their own
					if (AppState.getInstance().GetMemberGothra().equalsIgnoreCase("0")) {
						sortRefineDataStore.GOTHRALIST[sortrefinefor].add(0);
						sortRefineDataStore.displayGothra[sortrefinefor] = getString(R.string.srch_frm_any_txt);
					} else {
						sortRefineDataStore.GOTHRALIST[sortrefinefor].add(998);
						sortRefineDataStore.displayGothra[sortrefinefor] = getString(R.string.all_except_gothra);
					}
					Gothrafilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayGothra[sortrefinefor]));

					Gothratxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
					// Religion key 1 enables the dosham rows. On the "kerala" domain, Suddha
					// Jadhagam is shown and manglik appears only when sSuddhaJadhagam is "2".
					// Other domains show manglik and hide Suddha Jadhagam.
					if (sortRefineDataStore.religionSelectedkey[sortrefinefor] == 1) {
						if (mem_domain.equalsIgnoreCase("kerala")) {
							SuddhaJadhagam_layout.setVisibility(View.VISIBLE);
							if (sortRefineDataStore.sSuddhaJadhagam[sortrefinefor].equalsIgnoreCase("2"))
								manglik_layout.setVisibility(View.VISIBLE);
							else
								manglik_layout.setVisibility(View.GONE);
						} else {
							manglik_layout.setVisibility(View.VISIBLE);
							SuddhaJadhagam_layout.setVisibility(View.GONE);
						}
						// The "tamil", "telugu" and "kerala" domains use the Dosham label. All
						// other domains use Manglik, and doshamstring records which one is in use.
						if (mem_domain.equalsIgnoreCase("tamil") || mem_domain.equalsIgnoreCase("telugu") || mem_domain.equalsIgnoreCase("kerala")) {
							doshamstring = "Dosham";
							Mangliktxt.setText(Constants.fromAppHtml(getString(R.string.srch_frm_lbl_manglik_dosham) + " "));
						} else {
							doshamstring = "Manglik";
							Mangliktxt.setText(Constants.fromAppHtml(getString(R.string.srch_frm_lbl_manglik_others) + " "));
						}
						// The outside-index-3 dosham baseline is the value stored under
						// "RefinePPDosham" in the "RememberPassword" store, with "" as the
						// default.
						String remember_pp_dosham = ((String) PreferenceStore.getInstance("RememberPassword")
								.getValue("RefinePPDosham", ""));
						if (sortrefinefor == 3 && !initialize_to_PP) {
							if (!sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase("" + SearchFilters.pageSize)) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								Refine_list.add("Manglik");
							} else {
								Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						} else {
							if (sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase(remember_pp_dosham)) {
								Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							} else {
								manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Refine_list.add("Manglik");
							}
						}
					} else {
						// For any religion other than key 1, both the manglik and Suddha Jadhagam
						// rows are hidden, and no dosham change is recorded.
						manglik_layout.setVisibility(View.GONE);
						SuddhaJadhagam_layout.setVisibility(View.GONE);
					}
					break;
				case 32: // caste
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayCaste[sortrefinefor] = "";
						if (sortRefineDataStore.CASTELIST[sortrefinefor] == null) {
							sortRefineDataStore.CASTELIST[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.CASTELIST[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.CASTELIST[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.CASTELIST[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayCaste[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayCaste[sortrefinefor] += ", ";
								}
								rcount++;
							}
						}
						if (sortrefinefor == 3 && !initialize_to_PP) {
							if (checkValueChanged(SearchFilters.defaultCasteIds, sortRefineDataStore.CASTELIST[sortrefinefor])) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								castefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								Refine_list.add("Caste");
							} else {
								Castetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								castefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						} else {
							if (checkValueChanged(AppState.getInstance().Member_PP_Caste, sortRefineDataStore.CASTELIST[sortrefinefor])) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								castefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								Refine_list.add("Caste");
							} else {
								Castetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								castefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						}
						if (!sortRefineDataStore.displayCaste[sortrefinefor].equalsIgnoreCase("")) {
							String caste = sortRefineDataStore.displayCaste[sortrefinefor];
							if (caste.length() > 65)
								castefilter.setText(Constants.fromAppHtml(caste.substring(0, 65) + getResources().getString(R.string.refine_read_more)));
							else
								castefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCaste[sortrefinefor]));
						} else
							castefilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
						// The subcaste and gothra layouts below read their visibility flags only
						// after checkSubCasteAndGothraVisi has run for the new caste.
						checkSubCasteAndGothraVisi();
						// A caste change resets subcaste to [0]/"any" and gothra to the member
						// default, the same reset a religion change performs.
						sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList<Integer>();
						sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].add(0);
						sortRefineDataStore.displaySubcaste[sortrefinefor] = getResources().getString(R.string.any);
						if (sortRefineDataStore.displaySubcaste[sortrefinefor].length() > 60)
							subcastefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySubcaste[sortrefinefor].substring(0, 60) + getResources().getString(R.string.refine_read_more)));
						else
							subcastefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySubcaste[sortrefinefor]));
						ScasteTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
						sortRefineDataStore.GOTHRALIST[sortrefinefor] = new ArrayList<Integer>();
						if (AppState.getInstance().GetMemberGothra().equalsIgnoreCase("0")) {
							sortRefineDataStore.GOTHRALIST[sortrefinefor].add(0);
							sortRefineDataStore.displayGothra[sortrefinefor] = getString(R.string.srch_frm_any_txt);
						} else {
							sortRefineDataStore.GOTHRALIST[sortrefinefor].add(998);
							sortRefineDataStore.displayGothra[sortrefinefor] = getString(R.string.all_except_gothra);
						}
						Gothrafilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayGothra[sortrefinefor]));
						Gothratxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
						if (sortRefineDataStore.subcastevisibility[sortrefinefor])
							subcaste_layout.setVisibility(View.VISIBLE);
						else
							subcaste_layout.setVisibility(View.GONE);
						if (sortRefineDataStore.gothravisibility[sortrefinefor])
							gothra_layout.setVisibility(View.VISIBLE);
						else
							gothra_layout.setVisibility(View.GONE);
					}
					break;
				case 45: // suddha jadhagam
					sortRefineDataStore.displaySuddhaJadhagam[sortrefinefor] = sortRefineDataStore.SelectedSuddhaJadhagam[sortrefinefor].get(0).getValue().split("\\(")[0];
					SugwddhaJadhagamfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySuddhaJadhagam[sortrefinefor]));
					// Suddha Jadhagam key 2 reveals the manglik row and stores "2". Every other
					// key hides it and stores "1", so sSuddhaJadhagam only ever holds "1" or "2"
					// here.
					if (sortRefineDataStore.SelectedSuddhaJadhagam[sortrefinefor].get(0).getKey() == 2) {
						manglik_layout.setVisibility(View.VISIBLE);
						sortRefineDataStore.sSuddhaJadhagam[sortrefinefor] = "2";
						String remember_pp_dosham = ((String) PreferenceStore.getInstance("RememberPassword")
								.getValue("RefinePPDosham", ""));
						if (sortrefinefor == 3 && !initialize_to_PP) {
							if (!sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase("" + SearchFilters.pageSize)) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								Refine_list.add("Manglik");
							} else {
								Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						} else {
							if (sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase(remember_pp_dosham)) {
								Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							} else {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								Refine_list.add("Manglik");
							}
						}
					} else {
						manglik_layout.setVisibility(View.GONE);
						sortRefineDataStore.sSuddhaJadhagam[sortrefinefor] = "1";
					}
					if (sortrefinefor != 3 || initialize_to_PP) {
						// Outside index 3, the neutral value is "2" on the "kerala" domain and ""
						// elsewhere. Since "1" and "2" never equal "", every choice on other
						// domains counts as a change.
						String def_suddha_jadhagam = mem_domain.equalsIgnoreCase("kerala") ? "2" : "";
						if (!def_suddha_jadhagam.equalsIgnoreCase(sortRefineDataStore.sSuddhaJadhagam[sortrefinefor])) {
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							SugwddhaJadhagamfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
						} else {
							SuddhaJadhagam.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							SugwddhaJadhagamfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
					} else {
						// For the index-3 baseline on "kerala", the neutral value follows
						// SearchFilters.resultCount: "2" when it is 2, "1" otherwise.
						String def_suddha_jadhagam = mem_domain.equalsIgnoreCase("kerala") ? SearchFilters.resultCount == 2 ? "2" : "1" : "";
						if (!def_suddha_jadhagam.equalsIgnoreCase(sortRefineDataStore.sSuddhaJadhagam[sortrefinefor])) {
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							SugwddhaJadhagamfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
						} else {
							SuddhaJadhagam.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							SugwddhaJadhagamfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
					}
					break;
				case 44: // manglik / dosham
					sortRefineDataStore.displayDosham[sortrefinefor] = sortRefineDataStore.SelectedDosham[sortrefinefor].get(0).getValue().split("\\(")[0];
					manglikfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayDosham[sortrefinefor]));
					// sDosham holds the key as text. It is compared as a string with the
					// remembered value or the SearchFilters baseline.
					sortRefineDataStore.sDosham[sortrefinefor] = String.valueOf(sortRefineDataStore.SelectedDosham[sortrefinefor].get(0).getKey());
					// String.valueOf of an int key is never empty. So when nothing is stored under
					// "RefinePPDosham", the default never matches and the row counts as changed.
					String remember_pp_dosham = ((String) PreferenceStore.getInstance("RememberPassword")
							.getValue("RefinePPDosham", ""));
					if (sortrefinefor == 3 && !initialize_to_PP) {
						if (!sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase("" + SearchFilters.pageSize)) {
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							Refine_list.add("Manglik");
						} else {
							Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
					} else {
						if (sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase(remember_pp_dosham)) {
							Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						} else {
							manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							Refine_list.add("Manglik");
						}
					}
					break;
				case 51: // citizenship
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayCitizen[sortrefinefor] = "";
						if (sortRefineDataStore.CitizenList[sortrefinefor] == null) {
							sortRefineDataStore.CitizenList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.CitizenList[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							// An empty citizenship result gives [0] at index 3. At other indexes
							// it copies the member's partner-preference citizenships, or [0] when
							// those are null.
							if (sortrefinefor == 3)
								sortRefineDataStore.CitizenList[sortrefinefor].add(0);
							else {
								if (AppState.getInstance().Member_PP_Citizenship != null) {
									for (int citizen : AppState.getInstance().Member_PP_Citizenship) {
										sortRefineDataStore.CitizenList[sortrefinefor].add(citizen);
									}
								} else {
									sortRefineDataStore.CitizenList[sortrefinefor].add(0);
								}
							}
						} else {
							int rcount = 0;
							for (ChkBoxArrayClass chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.CitizenList[sortrefinefor].add(chkbox.key);

								sortRefineDataStore.displayCitizen[sortrefinefor] += chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayCitizen[sortrefinefor] += ", ";

								}
								rcount++;
							}
						}
						// "Citizenship" is added to Refine_list whenever the text is non-empty,
						// independent of the indicator decision below. Empty text is stored as
						// "any".
						if (!sortRefineDataStore.displayCitizen[sortrefinefor].equalsIgnoreCase("")) {
							Citizenshipfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCitizen[sortrefinefor]));
							Refine_list.add("Citizenship");
						} else {
							sortRefineDataStore.displayCitizen[sortrefinefor] = getResources().getString(R.string.any);
							Citizenshipfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						}

						sortRefineDataStore.ReceiveCommonResult.clear();
						if ((sortrefinefor == 3 && !initialize_to_PP) || AppState.getInstance().Member_PP_Citizenship == null) {
							if (sortRefineDataStore.displayCitizen[sortrefinefor] == null || sortRefineDataStore.displayCitizen[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any))) {
								sortRefineDataStore.checkForCountry[sortrefinefor] = false;
								Citizenshipfilter_Txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								Citizenshipfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							} else {
								Citizenshipfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								// checkForCountry is true only when citizenship counts as changed,
								// and it is cleared on the neutral path.
								sortRefineDataStore.checkForCountry[sortrefinefor] = true;
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							}
						} else {
							// Citizenship is checked key by key against the partner preference,
							// stopping at the first preferred key that is missing from the
							// selection.
							for (int citizen : AppState.getInstance().Member_PP_Citizenship) {
								if (!sortRefineDataStore.CitizenList[sortrefinefor].contains(citizen)) {
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									sortRefineDataStore.checkForCountry[sortrefinefor] = true;
									Citizenshipfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									break;
								} else {
									sortRefineDataStore.checkForCountry[sortrefinefor] = false;
									Citizenshipfilter_Txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
									Citizenshipfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
								}
							}
						}
					}
					break;
				case 10: // family value
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayFamilyValue[sortrefinefor] = "";
						if (sortRefineDataStore.FamilyValList[sortrefinefor] == null) {
							sortRefineDataStore.FamilyValList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.FamilyValList[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.FamilyValList[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.FamilyValList[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayFamilyValue[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayFamilyValue[sortrefinefor] += ", ";
								}
								rcount++;
							}
						}
						if (sortRefineDataStore.FamilyValList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displayFamilyValue[sortrefinefor].equalsIgnoreCase("")) {
							FamilyValueFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							Refine_list.add("Family Value");
						} else {

							FamilyValuetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							FamilyValueFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}

						if (!sortRefineDataStore.displayFamilyValue[sortrefinefor].equalsIgnoreCase("")) {
							FamilyValueFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayFamilyValue[sortrefinefor]));
						} else
							FamilyValueFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 11: // family type
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayFamilyType[sortrefinefor] = "";
						if (sortRefineDataStore.FamilyTypeList[sortrefinefor] == null) {
							sortRefineDataStore.FamilyTypeList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.FamilyTypeList[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.FamilyTypeList[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.FamilyTypeList[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayFamilyType[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayFamilyType[sortrefinefor] += ", ";
								}
								rcount++;
							}
						}
						if (sortRefineDataStore.FamilyTypeList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displayFamilyType[sortrefinefor].equalsIgnoreCase("")) {
							FamilyTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							Refine_list.add("Family Type");
						} else {
							FamilyTypetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							FamilyTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}

						if (!sortRefineDataStore.displayFamilyType[sortrefinefor].equalsIgnoreCase("")) {
							FamilyTypeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayFamilyType[sortrefinefor]));
						} else
							FamilyTypeFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 8: // complexion
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displsyComplexion[sortrefinefor] = "";
						if (sortRefineDataStore.COMPLEXION[sortrefinefor] == null) {
							sortRefineDataStore.COMPLEXION[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.COMPLEXION[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.COMPLEXION[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.COMPLEXION[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displsyComplexion[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displsyComplexion[sortrefinefor] += ", ";
								}
								rcount++;
							}
						}
						if (sortRefineDataStore.COMPLEXION[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displsyComplexion[sortrefinefor].equalsIgnoreCase("")) {
							ComplexionFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							Refine_list.add("Complexion");
						} else {
							Complexiontxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							ComplexionFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
						if (!sortRefineDataStore.displsyComplexion[sortrefinefor].equalsIgnoreCase("")) {
							ComplexionFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displsyComplexion[sortrefinefor]));
						} else
							ComplexionFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 9: // body type
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayBodyType[sortrefinefor] = "";
						if (sortRefineDataStore.BodyTypeList[sortrefinefor] == null) {
							sortRefineDataStore.BodyTypeList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.BodyTypeList[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.BodyTypeList[sortrefinefor].add(0);

						} else {
							int i = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.BodyTypeList[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayBodyType[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayBodyType[sortrefinefor] += ", ";
								}
								i++;
							}
						}
						if (sortRefineDataStore.BodyTypeList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displayBodyType[sortrefinefor].equalsIgnoreCase("")) {
							BodyTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							Refine_list.add("Body Type");
						} else {
							BodyTypetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							BodyTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
						if (!sortRefineDataStore.displayBodyType[sortrefinefor].equalsIgnoreCase("")) {
							BodyTypeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayBodyType[sortrefinefor]));
						} else
							BodyTypeFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 7: // physical status
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displaySpecialCase[sortrefinefor] = "";
						if (sortRefineDataStore.PhyStatusList[sortrefinefor] == null) {
							sortRefineDataStore.PhyStatusList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.PhyStatusList[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0)
						{
							// An empty physical-status result gives [0] at index 3. At other
							// indexes it refills the list from the member's partner preference.
							if(sortrefinefor == 3)
								sortRefineDataStore.PhyStatusList[sortrefinefor].add(0);
							else {
								for (Integer memberPhysicalStatus : AppState.getInstance().Member_PP_PhysicalStatus) {
									sortRefineDataStore.PhyStatusList[sortrefinefor].add(memberPhysicalStatus + 1);
								}
							}
						}
						else {
							int i = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.PhyStatusList[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displaySpecialCase[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displaySpecialCase[sortrefinefor] += ", ";
								}
								i++;
							}
						}
						if (sortrefinefor == 3 && !initialize_to_PP) {
							if (sortRefineDataStore.PhyStatusList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displaySpecialCase[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any))) {
								PhysicalStatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Physical_status_changed = true;
								Refine_list.add("Physical Status");
							} else {
								Physical_status_changed = false;
								PhysicalStatustxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								PhysicalStatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						} else {
							for (Integer member_PP : sortRefineDataStore.PhyStatusList[sortrefinefor]){
								if (!AppState.getInstance().Member_PP_PhysicalStatus.contains(member_PP-1)) {
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									PhysicalStatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									Refine_list.add("Physical Status");
									Physical_status_changed = true;
									break ;

								} else {
									Physical_status_changed = false;
									PhysicalStatustxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
									PhysicalStatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
								}
							}
						}
						if (!sortRefineDataStore.displaySpecialCase[sortrefinefor].equalsIgnoreCase("")) {
							PhysicalStatusfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySpecialCase[sortrefinefor]));
						} else
							PhysicalStatusfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;

				case 6: // habits
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayHobb[sortrefinefor] = "";
						if (sortRefineDataStore.HabbitsList[sortrefinefor] == null) {
							sortRefineDataStore.HabbitsList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.HabbitsList[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.HabbitsList[sortrefinefor].add(0);

						} else {
							int i = 0;
							// reset is a field, and it is cleared only here, when the picker
							// returned items. An empty result keeps the previous value, but the
							// list is then [0], which already fails the change test below.
							reset = 0;
							boolean eats_selected = false, drinks_selected = false, smokes_selected = false;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.HabbitsList[sortrefinefor].add(common_chkbox.key);
								// Keys 100, 200 and 300 are whole-group markers. Each one appends
								// "<group> - <any>" instead of an item label, and none of them
								// sets reset.
								if (common_chkbox.key == 100) {
									if (sortRefineDataStore.displayHobb[sortrefinefor] != null && !sortRefineDataStore.displayHobb[sortrefinefor].equals("")) {
										sortRefineDataStore.displayHobb[sortrefinefor] += " / ";
									}
									sortRefineDataStore.displayHobb[sortrefinefor] += getResources().getString(R.string.eats_any) + " - " + getResources().getString(R.string.any);
								} else if (common_chkbox.key == 200) {
									// Before a drinks or smokes marker, a trailing ", " left by
									// the previous ordinary key is cut off. For example, key 1
									// labelled X followed by key 200 first gives "<eats_any>- X,
									// ", and then becomes "<eats_any>- X / <drinks_any> - <any>".
									if (sortRefineDataStore.displayHobb[sortrefinefor].endsWith(", "))
										sortRefineDataStore.displayHobb[sortrefinefor] = sortRefineDataStore.displayHobb[sortrefinefor].substring(0, sortRefineDataStore.displayHobb[sortrefinefor].length() - 2);
									if (sortRefineDataStore.displayHobb[sortrefinefor] != null && !sortRefineDataStore.displayHobb[sortrefinefor].equals("")) {
										sortRefineDataStore.displayHobb[sortrefinefor] += " / ";
									}
									sortRefineDataStore.displayHobb[sortrefinefor] += getResources().getString(R.string.drinks_any) + " - " + getResources().getString(R.string.any);
								} else if (common_chkbox.key == 300) {
									if (sortRefineDataStore.displayHobb[sortrefinefor].endsWith(", "))
										sortRefineDataStore.displayHobb[sortrefinefor] = sortRefineDataStore.displayHobb[sortrefinefor].substring(0, sortRefineDataStore.displayHobb[sortrefinefor].length() - 2);
									if (sortRefineDataStore.displayHobb[sortrefinefor] != null && !sortRefineDataStore.displayHobb[sortrefinefor].equals("")) {
										sortRefineDataStore.displayHobb[sortrefinefor] += " / ";
									}
									sortRefineDataStore.displayHobb[sortrefinefor] += getResources().getString(R.string.smokes_any) + " - " + getResources().getString(R.string.any);
								} else {
									// reset is set only when at least one ordinary key is chosen.
									// A selection made only of the 100/200/300 markers therefore
									// leaves the habits indicator neutral.
									reset = 1;
									// Keys 1-3 or 99 form the eats group, 4-6 or 199 the drinks
									// group, and 7-9 or 299 the smokes group. Each group's heading
									// is written once, before its first key. Later keys in the
									// same group append only their label.
									if (((common_chkbox.key >= 1 && common_chkbox.key <= 3) || common_chkbox.key == 99) && eats_selected == false) {
										sortRefineDataStore.displayHobb[sortrefinefor] += getResources().getString(R.string.eats_any) + "- ";
										eats_selected = true;
									} else if (((common_chkbox.key >= 4 && common_chkbox.key <= 6) || common_chkbox.key == 199) && drinks_selected == false) {
										// A drinks heading gets a leading " /" only when no eats
										// key came before it. The smokes heading does the same
										// when neither eats nor drinks came first.
										if (eats_selected == false) {
											sortRefineDataStore.displayHobb[sortrefinefor] += " /" + getResources().getString(R.string.drinks_any) + "- ";
										} else {
											sortRefineDataStore.displayHobb[sortrefinefor] += getResources().getString(R.string.drinks_any) + "- ";
										}
										drinks_selected = true;
									} else if (((common_chkbox.key >= 7 && common_chkbox.key <= 9) || common_chkbox.key == 299) && smokes_selected == false) {
										if (eats_selected == false && drinks_selected == false) {
											sortRefineDataStore.displayHobb[sortrefinefor] += " /" + getResources().getString(R.string.smokes_any) + "- ";
										} else {
											sortRefineDataStore.displayHobb[sortrefinefor] += getResources().getString(R.string.smokes_any) + "- ";
										}
										smokes_selected = true;
									}
									sortRefineDataStore.displayHobb[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								}
								// Marker keys 100, 200 and 300 bring their own " / " prefix, so
								// the ", " separator is added only after ordinary keys, and only
								// when another entry follows.
								if (!(common_chkbox.key == 100 || common_chkbox.key == 200 || common_chkbox.key == 300)) {
									if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
										sortRefineDataStore.displayHobb[sortrefinefor] += ", ";
									}
								}
								i++;
							}
						}
						// All three conditions must hold for the row to count as changed. An empty
						// selection gives [0] and fails the first test. A markers-only selection
						// fails the reset test.
						if (sortRefineDataStore.HabbitsList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displayHobb[sortrefinefor].equalsIgnoreCase("") && reset == 1) {
							Habitsfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							Refine_list.add("Habits");
						} else {
							HabitsTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							Habitsfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
						if (!sortRefineDataStore.displayHobb[sortrefinefor].equalsIgnoreCase("")) {
							if (sortRefineDataStore.displayHobb[sortrefinefor].length() > 60)
								Habitsfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayHobb[sortrefinefor].substring(0, 60) + getResources().getString(R.string.refine_read_more)));
							else
								Habitsfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayHobb[sortrefinefor]));
						} else {
							// An empty display leaves the list as [0, 100, 200, 300]. That is the
							// "any" sentinel plus all three group markers, shown as habbits_any.
							sortRefineDataStore.HabbitsList[sortrefinefor].add(100);
							sortRefineDataStore.HabbitsList[sortrefinefor].add(200);
							sortRefineDataStore.HabbitsList[sortrefinefor].add(300);
							Habitsfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.habbits_any)));
						}
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;


				case 3: // date created
					// Date created is single-choice, and only element 0 of Pcreatearray is read.
					DateCreatedFilter.setText(Constants.fromAppHtml(sortRefineDataStore.Pcreatearray[sortrefinefor].get(0).getValue().split("\\(")[0]));
					sortRefineDataStore.Latest[sortrefinefor] = sortRefineDataStore.Pcreatearray[sortrefinefor].get(0).getKey();
					// Only a positive key sets a date filter. A key of 0 or below clears
					// Pcreatearray and leaves the row neutral.
					if (sortRefineDataStore.Pcreatearray[sortrefinefor].get(0).getKey() != 0 && sortRefineDataStore.Pcreatearray[sortrefinefor].get(0).getKey() > 0) {
						DateCreatedFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
						sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
						sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
						Refine_list.add("Profiles created");
					} else {
						sortRefineDataStore.Pcreatearray[sortrefinefor].clear();
						DateCreatedTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
						DateCreatedFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
					}
					break;
				case 2: // profiles created by
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayProfileCreatedBy[sortrefinefor] = "";
						if (sortRefineDataStore.CreatedByList[sortrefinefor] == null) {
							sortRefineDataStore.CreatedByList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.CreatedByList[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.CreatedByList[sortrefinefor].add(0);

						} else {
							int i = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.CreatedByList[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayProfileCreatedBy[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayProfileCreatedBy[sortrefinefor] += ", ";
								}
								i++;
							}
						}
						if (sortRefineDataStore.CreatedByList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displayProfileCreatedBy[sortrefinefor].equalsIgnoreCase("")) {
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							CreatedByFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							Refine_list.add("Profiles Created by");
						} else {
							CreatedByTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							CreatedByFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
						if (!sortRefineDataStore.displayProfileCreatedBy[sortrefinefor].equalsIgnoreCase("")) {
							CreatedByFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayProfileCreatedBy[sortrefinefor]));
						} else
							CreatedByFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 4: // profile type
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayProfileType[sortrefinefor] = "";
						if (sortRefineDataStore.PtypeList[sortrefinefor] == null) {
							sortRefineDataStore.PtypeList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.PtypeList[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.PtypeList[sortrefinefor].add(0);

						} else {
							// At index 3, the three SearchFilters flags are cleared before the
							// loop, so keys that were deselected turn their flags off. Keys 1, 2
							// and 4 set a flag, and key 3 sets none.
							if (sortrefinefor == 3) {
								SearchFilters.showVerified = false;
								SearchFilters.showAdvanced = false;
								SearchFilters.searchDirty = false;
							}
							int i = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.PtypeList[sortrefinefor].add(common_chkbox.key);
								if (sortrefinefor == 3) {
									if (common_chkbox.key == 1)
										SearchFilters.showVerified = true;
									else if (common_chkbox.key == 2)
										SearchFilters.showAdvanced = true;
									else if (common_chkbox.key == 4)
										SearchFilters.searchDirty = true;
								}
								sortRefineDataStore.displayProfileType[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayProfileType[sortrefinefor] += ", ";
								}
								i++;
							}
						}
						if (!sortRefineDataStore.displayProfileType[sortrefinefor].equalsIgnoreCase("")) {

							String display = sortRefineDataStore.displayProfileType[sortrefinefor];
							// Text over 45 characters is cut to 40 plus refine_read_more. A
							// 50-character label shows 40 characters, while a 44-character one
							// shows in full.
							if (display.length() > 45)
								ProfileTypeFilter.setText(Constants.fromAppHtml(display.substring(0, 40) + getResources().getString(R.string.refine_read_more)));
							else
								ProfileTypeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayProfileType[sortrefinefor]));
						} else
							ProfileTypeFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						if (sortrefinefor == 3 && !initialize_to_PP) {
							// At index 3, the row counts as changed when any of the three flags
							// just set differs from its paired SearchFilters flag.
							if ((SearchFilters.showVerified != SearchFilters.smokingChecked || SearchFilters.showAdvanced != SearchFilters.incomeChecked || SearchFilters.searchDirty != SearchFilters.dietChecked)) {
								ProfileTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Refine_list.add("Show Profiles");
							} else {
								ProfileTypeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								ProfileTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						} else {
							if (sortRefineDataStore.PtypeList[sortrefinefor].get(0) != 0 && sortRefineDataStore.PtypeList[sortrefinefor].get(0) > 0 && !sortRefineDataStore.displayProfileType[sortrefinefor].equalsIgnoreCase("")) {
								ProfileTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Refine_list.add("Show Profiles");
							} else {
								ProfileTypeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								ProfileTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						}
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;

				case 29: // don't show
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayDontShowtatus[sortrefinefor] = "";
						if (sortRefineDataStore.DontShowList[sortrefinefor] == null) {
							sortRefineDataStore.DontShowList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.DontShowList[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.DontShowList[sortrefinefor].add(0);

						} else {
							// At index 3, the four SearchFilters flags are reset first and then
							// set from keys 1 to 4, so only the current selection is reflected.
							if (sortrefinefor == 3) {
								SearchFilters.maritalChecked = false;
								SearchFilters.showOnline = false;
								SearchFilters.employmentChecked = false;
								SearchFilters.showPhotoOnly = false;
							}
							int i = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								if (sortrefinefor == 3) {
									if (common_chkbox.key == 1)
										SearchFilters.maritalChecked = true;
									else if (common_chkbox.key == 2)
										SearchFilters.showOnline = true;
									else if (common_chkbox.key == 3)
										SearchFilters.employmentChecked = true;
									else if (common_chkbox.key == 4)
										SearchFilters.showPhotoOnly = true;
								}
								sortRefineDataStore.DontShowList[sortrefinefor].add(common_chkbox.key);

								// Unlike the other rows, don't-show labels are appended without
								// the split at "(", so any bracketed part is kept.
								sortRefineDataStore.displayDontShowtatus[sortrefinefor] += common_chkbox.Value;
								if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayDontShowtatus[sortrefinefor] += ", ";

								}
								i++;
							}
						}
						String display = sortRefineDataStore.displayDontShowtatus[sortrefinefor];
						// Text over 45 characters is cut to 38 plus refine_read_more.
						if (display.length() > 45)
							DontShowFilter.setText(Constants.fromAppHtml(display.substring(0, 38) + getResources().getString(R.string.refine_read_more)));
						else
							DontShowFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayDontShowtatus[sortrefinefor]));
						// Fewer than four don't-show keys counts as a change, except at the
						// index-3 baseline. Four or more is always neutral.
						if (sortRefineDataStore.DontShowList[sortrefinefor].size() < 4) {
							if (sortrefinefor != 3 || initialize_to_PP) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Refine_list.add("Dont Show");
							} else {
								DontShowtxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								DontShowFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						} else {
							DontShowtxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							DontShowFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;

				case 30: // mother tongue
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayMotherTongue[sortrefinefor] = "";
						if (sortRefineDataStore.MOTHERTONGUE[sortrefinefor] == null) {
							sortRefineDataStore.MOTHERTONGUE[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.MOTHERTONGUE[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.MOTHERTONGUE[sortrefinefor].add(0);

						} else {
							int i = 0;
							for (ChkBoxArrayClass chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.MOTHERTONGUE[sortrefinefor].add(chkbox.key);

								sortRefineDataStore.displayMotherTongue[sortrefinefor] += chkbox.Value.split("\\(")[0];
								if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayMotherTongue[sortrefinefor] += ", ";

								}
								i++;

							}
						}
						if (sortrefinefor == 3 && !initialize_to_PP) {
							if (checkValueChanged(SearchFilters.motherTongueIds, sortRefineDataStore.MOTHERTONGUE[sortrefinefor])) {
								MotherTonguefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Refine_list.add("Mother Tongue");
							} else {
								MotherTongue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								MotherTonguefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						} else {
							if (checkValueChanged(AppState.getInstance().Member_PP_MotherTongue, sortRefineDataStore.MOTHERTONGUE[sortrefinefor])) {
								MotherTonguefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Refine_list.add("Mother Tongue");
							} else {
								MotherTongue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								MotherTonguefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						}
						if (!sortRefineDataStore.displayMotherTongue[sortrefinefor].equalsIgnoreCase("")) {
							String mMT = sortRefineDataStore.displayMotherTongue[sortrefinefor];
							if (mMT.length() > 50)
								MotherTonguefilter.setText(Constants.fromAppHtml(mMT.substring(0, 50) + getResources().getString(R.string.refine_read_more)));
							else
								MotherTonguefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayMotherTongue[sortrefinefor]));
						} else
							MotherTonguefilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;

				case 22: // height
					try {
						// Only after a height edit are the stored keys rebuilt, through
						// getKeyWithValue, from element 1 of Constants.st_height and
						// Constants.end_height. Otherwise the keys already in the store are kept.
						if (Constants.heightchanged) {
							sortRefineDataStore.startHeight[sortrefinefor] = getKeyWithValue(Constants.st_height[1]);
							sortRefineDataStore.endheight[sortrefinefor] = getKeyWithValue(Constants.end_height[1]);
						}
						// A start height below 7 is raised to 7. An end height below 7, such as an
						// unset 0, becomes 37, not 7, so the range does not collapse to a single
						// value.
						if (sortRefineDataStore.startHeight[sortrefinefor] < 7)
							sortRefineDataStore.startHeight[sortrefinefor] = 7;
						if (sortRefineDataStore.endheight[sortrefinefor] < 7)
							sortRefineDataStore.endheight[sortrefinefor] = 37;
						if (sortrefinefor == 3 && !initialize_to_PP) {
							if (SearchFilters.heightFrom != sortRefineDataStore.startHeight[sortrefinefor] || SearchFilters.heightTo != sortRefineDataStore.endheight[sortrefinefor]) {
								Hgttxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Refine_list.add("Height");
							} else {
								Httxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								Hgttxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						} else {
							// Outside the index-3 baseline, height is neutral only when both ends
							// equal the member's partner-preference range.
							if (AppState.getInstance().Member_PP_HeightFrom == sortRefineDataStore.startHeight[sortrefinefor] && AppState.getInstance().Member_PP_HeightTo == sortRefineDataStore.endheight[sortrefinefor]) {
								Httxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								Hgttxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							} else {
								Hgttxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Refine_list.add("Height");
							}
						}
					} catch (Exception e) {
						// the height range text below is refreshed even if this part fails
					}
					// Both ends are looked up in height_list_map. A key missing from the map
					// prints as "null" in the label, because Java string concatenation turns a
					// null reference into that text.
					Hgttxtfilter.setText(Constants.fromAppHtml("<font color=#777777>" + height_list_map.get(sortRefineDataStore.startHeight[sortrefinefor]) + " - " + height_list_map.get(sortRefineDataStore.endheight[sortrefinefor])));
					// fall through: the age indicator is refreshed as well
				case 21: // age
					if (sortrefinefor == 3 && !initialize_to_PP) {
						if (SearchFilters.ageFrom != sortRefineDataStore.startage[sortrefinefor] || SearchFilters.ageTo != sortRefineDataStore.endage[sortrefinefor]) {
							agetxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							Refine_list.add("Age");
						} else {
							agetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							agetxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
					} else {
						// Age works the same way: neutral only when both ends match the partner
						// preference. Because the height case falls through into this one, the age
						// indicator is re-evaluated after every height edit too.
						if (AppState.getInstance().Member_PP_AgeFrom == sortRefineDataStore.startage[sortrefinefor] && AppState.getInstance().Member_PP_AgeTo == sortRefineDataStore.endage[sortrefinefor]) {
							agetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							agetxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						} else {
							agetxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							Refine_list.add("Age");
						}
					}
					// The label is built from the stored ages, for example "21 yrs - 30 yrs".
					agetxtfilter.setText(Constants.fromAppHtml(sortRefineDataStore.startage[sortrefinefor] + " yrs - " + sortRefineDataStore.endage[sortrefinefor] + " yrs"));
					break;
				case 41: // have children
					// Have-children is single-choice, and only element 0 of SelectedHaveChildren
					// is read.
					sortRefineDataStore.displayHaveChildren[sortrefinefor] = sortRefineDataStore.SelectedHaveChildren[sortrefinefor].get(0).getValue().split("\\(")[0];

					haveChildfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayHaveChildren[sortrefinefor]));

					sortRefineDataStore.sHavechildren[sortrefinefor] = String.valueOf(sortRefineDataStore.SelectedHaveChildren[sortrefinefor].get(0).getKey());
					if (sortrefinefor != 3 || initialize_to_PP) {
						if (!sortRefineDataStore.sHavechildren[sortrefinefor].equalsIgnoreCase("0")) {
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							Refine_list.add("Have Children");
						} else {
							HaveChild.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
					} else {
						if (!sortRefineDataStore.sHavechildren[sortrefinefor].equalsIgnoreCase("" + SearchFilters.pageCount)) {
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							Refine_list.add("Have Children");
						} else {
							HaveChild.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
					}
					break;
				case 5: // resident status
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayResidentStatus[sortrefinefor] = "";
						if (sortRefineDataStore.ResStatusList[sortrefinefor] == null) {
							sortRefineDataStore.ResStatusList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.ResStatusList[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.ResStatusList[sortrefinefor].add(0);

						} else {
							int i = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.ResStatusList[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayResidentStatus[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayResidentStatus[sortrefinefor] += ", ";
								}
								i++;
							}
						}
						if (!sortRefineDataStore.displayResidentStatus[sortrefinefor].equalsIgnoreCase("")) {
							Resident_status_filter.setText(Constants.fromAppHtml(sortRefineDataStore.displayResidentStatus[sortrefinefor]));
						} else
							Resident_status_filter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						// Resident status is neutral when the first key is 0 or negative, or when
						// the text is empty. Only a positive first key with a label counts as a
						// change.
						if (!(sortRefineDataStore.ResStatusList[sortrefinefor].get(0) != 0) ||
								sortRefineDataStore.ResStatusList[sortrefinefor].get(0) <= 0 || sortRefineDataStore.displayResidentStatus[sortrefinefor].equalsIgnoreCase("")) {
							Resident_status_Txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							Resident_status_filter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						} else {
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							Resident_status_filter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							Refine_list.add("Resident Status");
						}
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		//Set Reset Icon for Tabs
		if (sortRefineDataStore != null && sortRefineDataStore.REFINECHANGES[sortrefinefor] != null && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals("1")) {
			// refine_user_changed mirrors the reset control: 1 when this index has recorded a
			// change, 0 otherwise.
			refine_user_changed = 1;
			reset_refine_values.setVisibility(View.VISIBLE);
			actionDone.setBackground(getResources().getDrawable(R.drawable.oval_orange_button1));
		} else {
			refine_user_changed = 0;
			reset_refine_values.setVisibility(View.GONE);
			actionDone.setBackground(getResources().getDrawable(R.drawable.oval_disable_btn));
		}
	}

    /**
     * Turns the stored id lists for the current slot into display strings. Mother tongue and caste
     * are set first, then the lookups that use LocalData.getDynamicArray.
     */
    private void setvalues() {
        Set entries;
        Set countryEntries;
        String TmpStr;

        setmothertongue();

        setcaste();

        // The country entries are kept because the citizenship display at the end of this method
        // reuses the same table.
        countryEntries = LocalData.getDynamicArray(getApplicationContext(), 5, null, false);
        sortRefineDataStore.displayCountry[sortrefinefor] = getvalue(countryEntries, sortRefineDataStore.COUNTRYLIST[sortrefinefor]);

        entries = LocalData.getDynamicArray(getApplicationContext(), 8, null, false);
        sortRefineDataStore.displayEducation[sortrefinefor] = getvalue(entries, sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor]);

        entries = LocalData.getDynamicArray(getApplicationContext(), 12, null, false);
        sortRefineDataStore.displayOccupation[sortrefinefor] = getvalue(entries, sortRefineDataStore.OCCUPATIONLIST[sortrefinefor]);

        entries = LocalData.getDynamicArray(getApplicationContext(), 14, null, false);
        sortRefineDataStore.displayStar[sortrefinefor] = getvalueforkeys(entries, sortRefineDataStore.STARLIST[sortrefinefor]);
        // Id 99 adds "Not Specified" straight after the star names, with no separator in between.
        if (sortRefineDataStore.STARLIST[sortrefinefor].contains(99)) {
            sortRefineDataStore.displayStar[sortrefinefor] = new StringBuilder().append(sortRefineDataStore.displayStar[sortrefinefor]).append("Not Specified").toString();
        }

        // States are listed only for country ids 98 and 222
        if ((sortRefineDataStore.STATELIST[sortrefinefor].size() != 0) && ((sortRefineDataStore.STATELIST[sortrefinefor].size() != 1) || (sortRefineDataStore.STATELIST[sortrefinefor].get(0) != 0))) {
            // If states are chosen but neither country 98 nor 222 is in COUNTRYLIST, the state
            // display stays an empty string, not "Any".
            TmpStr = "";
            if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98)) {
                String temp = Integer.toString(98);
                TmpStr = getvalueforkeys(LocalData.getDynamicArray(getApplicationContext(), 7, temp, false), sortRefineDataStore.STATELIST[sortrefinefor]);
            }

            if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(222)) {
                String temp = Integer.toString(222);
                entries = LocalData.getDynamicArray(getApplicationContext(), 7, temp, false);

                // A comma is added only when states for 98 were already found, so a list for 222
                // alone never starts with a comma.
                if (!TmpStr.isEmpty()) {
                    TmpStr = TmpStr + ",";
                }
                TmpStr = new StringBuilder(TmpStr).append(getvalueforkeys(entries, sortRefineDataStore.STATELIST[sortrefinefor])).toString();
            }
        } else {
            // An empty list and the single-entry list [0] both mean no state filter.
            TmpStr = getResources().getString(R.string.any);
        }
        sortRefineDataStore.displayState[sortrefinefor] = TmpStr;
        sortRefineDataStore.displayCitizen[sortrefinefor] = getvalue(countryEntries, sortRefineDataStore.CitizenList[sortrefinefor]);
    }

    /**
     * Highlights the chosen sort slot (typ 1 to 4) and records its sort key. The slot order
     * depends on the SORTVAL preference. With 2, the slots are last login, date created,
     * relevance. Otherwise they are relevance, last login, date created. Slot four is always
     * latest photos.
     */
    private void sortorderdisplay(int typ) {
        try {
            // With no stored preference the value is 1, which gives the relevance-first layout.
            int sortkey = (int) new PreferenceStore().getValue("SORTVAL", 1);
            if (typ == 1) {
                // With SORTVAL 2, slots 1, 2, 3 and 4 map to sort keys 2, 3, 1 and 4. Otherwise
                // they map to 1, 2, 3 and 4.
                if (sortkey == 2) {
                    sortRefineDataStore.sortbySelectedkey[sortrefinefor] = 2;
                    AppState.getInstance().Search_SortOrder = 1;
                    sortorder_img_one.setImageDrawable(getResources().getDrawable(R.drawable.refine_last_login_ena));
                    sortorder_img_two.setImageDrawable(getResources().getDrawable(R.drawable.refine_recently_created_dis));
                    sortorder_img_three.setImageDrawable(getResources().getDrawable(R.drawable.refine_profile_relevancy_dis));
                } else {
                    sortRefineDataStore.sortbySelectedkey[sortrefinefor] = 1;
                    AppState.getInstance().Search_SortOrder = 2;
                    sortorder_img_one.setImageDrawable(getResources().getDrawable(R.drawable.refine_profile_relevancy_ena));
                    sortorder_img_two.setImageDrawable(getResources().getDrawable(R.drawable.refine_last_login_dis));
                    sortorder_img_three.setImageDrawable(getResources().getDrawable(R.drawable.refine_recently_created_dis));
                }
                sortorder_img_four.setImageDrawable(getResources().getDrawable(R.drawable.refine_latest_photo_dis));
            } else if (typ == 2) {
                if (sortkey == 2) {
                    sortRefineDataStore.sortbySelectedkey[sortrefinefor] = 3;
                    AppState.getInstance().Search_SortOrder = 2;
                    sortorder_img_one.setImageDrawable(getResources().getDrawable(R.drawable.refine_last_login_dis));
                    sortorder_img_two.setImageDrawable(getResources().getDrawable(R.drawable.refine_recently_created_ena));
                    sortorder_img_three.setImageDrawable(getResources().getDrawable(R.drawable.refine_profile_relevancy_dis));
                } else {
                    sortRefineDataStore.sortbySelectedkey[sortrefinefor] = 2;
                    AppState.getInstance().Search_SortOrder = 1;
                    sortorder_img_one.setImageDrawable(getResources().getDrawable(R.drawable.refine_profile_relevancy_dis));
                    sortorder_img_two.setImageDrawable(getResources().getDrawable(R.drawable.refine_last_login_ena));
                    sortorder_img_three.setImageDrawable(getResources().getDrawable(R.drawable.refine_recently_created_dis));
                }
                sortorder_img_four.setImageDrawable(getResources().getDrawable(R.drawable.refine_latest_photo_dis));
            } else if (typ == 3) {
                // Search_SortOrder is set only for slots one and two. Slots three and four leave
                // the earlier value unchanged.
                if (sortkey == 2) {
                    sortRefineDataStore.sortbySelectedkey[sortrefinefor] = 1;

                    sortorder_img_one.setImageDrawable(getResources().getDrawable(R.drawable.refine_last_login_dis));
                    sortorder_img_two.setImageDrawable(getResources().getDrawable(R.drawable.refine_recently_created_dis));
                    sortorder_img_three.setImageDrawable(getResources().getDrawable(R.drawable.refine_profile_relevancy_ena));
                } else {
                    sortRefineDataStore.sortbySelectedkey[sortrefinefor] = 3;
                    sortorder_img_two.setImageDrawable(getResources().getDrawable(R.drawable.refine_last_login_dis));
                    sortorder_img_one.setImageDrawable(getResources().getDrawable(R.drawable.refine_profile_relevancy_dis));
                    sortorder_img_three.setImageDrawable(getResources().getDrawable(R.drawable.refine_recently_created_ena));
                }
                sortorder_img_four.setImageDrawable(getResources().getDrawable(R.drawable.refine_latest_photo_dis));
            } else if (typ == 4) {
                if (sortkey == 2) {
                    sortorder_img_one.setImageDrawable(getResources().getDrawable(R.drawable.refine_last_login_dis));
                    sortorder_img_two.setImageDrawable(getResources().getDrawable(R.drawable.refine_recently_created_dis));
                    sortorder_img_three.setImageDrawable(getResources().getDrawable(R.drawable.refine_profile_relevancy_dis));
                } else {
                    sortorder_img_two.setImageDrawable(getResources().getDrawable(R.drawable.refine_last_login_dis));
                    sortorder_img_one.setImageDrawable(getResources().getDrawable(R.drawable.refine_profile_relevancy_dis));
                    sortorder_img_three.setImageDrawable(getResources().getDrawable(R.drawable.refine_recently_created_dis));
                }
                sortRefineDataStore.sortbySelectedkey[sortrefinefor] = 4;
                sortorder_img_four.setImageDrawable(getResources().getDrawable(R.drawable.refine_latest_photo_ena));
            }
            // The labels are set on every call, even when typ is outside 1 to 4, so they always
            // match the icon layout.
            if (sortkey == 2) {
                sortorder_txt_one.setText(getResources().getString(R.string.last_login));
                sortorder_txt_two.setText(getResources().getString(R.string.date_created));
                sortorder_txt_three.setText(getResources().getString(R.string.relevance));
            } else {
                sortorder_txt_one.setText(getResources().getString(R.string.relevance));
                sortorder_txt_two.setText(getResources().getString(R.string.last_login));
                sortorder_txt_three.setText(getResources().getString(R.string.date_created));
            }
            sortorder_txt_four.setText(getResources().getString(R.string.latest_photos));
        } catch (Exception e) {

        }
    }

    @Override
    public void doneselected() {
        refinefilter_drawer_layout.closeDrawer(right_menu_frame_multisel);
        setvalueafterselect();
    }

    /**
     * The empty callbacks leave the stored selections and display values untouched. Only the done
     * and select callbacks refresh them.
     */
    @Override
    public void emptySpinnerselected() {
        refinefilter_drawer_layout.closeDrawer(right_menu_frame_multisel);
    }

    @Override
    public void emptyselected() {
        // The keyboard is hidden before the drawer call, since this path can come from a list that
        // has a text field.
        Config.getInstance().hideSoftKeyboard(this);
        refinefilter_drawer_layout.closeDrawer(right_menu_frame_multisel);
    }

    /**
     * Single choice: the list picked by refinenewloadtyp is cleared, then holds only the new
     * value. An unknown type stores nothing but still refreshes the display.
     */
    @Override
    public void getUserSelectedVal(ArrayClass userSelectedVal) {
        switch (refinenewloadtyp) {
            case 31:
                sortRefineDataStore.ReligionArraylist[sortrefinefor].clear();
                sortRefineDataStore.ReligionArraylist[sortrefinefor].add(userSelectedVal);
                break;
            case 44:
                sortRefineDataStore.SelectedDosham[sortrefinefor].clear();
                sortRefineDataStore.SelectedDosham[sortrefinefor].add(userSelectedVal);
                break;

            case 41:
                sortRefineDataStore.SelectedHaveChildren[sortrefinefor].clear();
                sortRefineDataStore.SelectedHaveChildren[sortrefinefor].add(userSelectedVal);
                break;
            case 45:
                sortRefineDataStore.SelectedSuddhaJadhagam[sortrefinefor].clear();
                sortRefineDataStore.SelectedSuddhaJadhagam[sortrefinefor].add(userSelectedVal);
                break;
        }
        // This check is separate from the switch, so one value can be stored both here and in a
        // list chosen by refinenewloadtyp.
        if (AppState.getInstance().loadType == 26) {
            sortRefineDataStore.Pcreatearray[sortrefinefor].clear();
            sortRefineDataStore.Pcreatearray[sortrefinefor].add(userSelectedVal);
        }
        refinefilter_drawer_layout.closeDrawer(right_menu_frame_multisel);
        setvalueafterselect();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Closing uses a slide-down exit animation instead of the default transition.
        overridePendingTransition(0, R.anim.slide_down);
    }

    @Override
    public void onClick(View v) {

        // Any exception is swallowed, including a null sortRefineDataStore or an out-of-range
        // sortrefinefor. A click can therefore stop partway, after some fields were already
        // assigned, with no error shown.
        try {

                // Label and filter ids of the same row share one case. Each filter sets three
                // separate codes: refinenewloadtyp, AppState loadType and the LoadRightFragment
                // panel id. They do not follow one numbering; religion uses 31, 1 and 16.
                switch (v.getId()) {
                    case R.id.Startxt:
                    case R.id.Starfilter:
                        refinenewloadtyp = 33;
                        AppState.getInstance().loadType = 14;
                        LoadRightFragment(18);
                        break;
                    case R.id.countrytxt:
                    case R.id.countryfilter:
                        refinenewloadtyp = 36;
                        AppState.getInstance().loadType = 6;
                        LoadRightFragment(21);
                        break;
                    case R.id.Statetxt:
                    case R.id.Statefilter:
                        refinenewloadtyp = 37;
                        AppState.getInstance().loadType = 8;
                        LoadRightFragment(22);
                        break;
                    case R.id.CityTxt:
                    case R.id.Cityfilter:

                        refinenewloadtyp = 43;
                        AppState.getInstance().loadType = 9;
                        LoadRightFragment(26);
                        break;
                    case R.id.IncomeTxt:
                    case R.id.IncomeFilter:

                        refinenewloadtyp = 39;
                        AppState.getInstance().loadType = 20;
                        LoadRightFragment(12);
                        break;
                    case R.id.OccupationTxt:
                    case R.id.Occupationfilter:
                        AppState.getInstance().loadType = 11;
                        refinenewloadtyp = 40;
                        LoadRightFragment(24);
                        break;
                    case R.id.EducationTxt:
                    case R.id.Educationfilter:
                        AppState.getInstance().loadType = 10;
                        refinenewloadtyp = 38;
                        LoadRightFragment(23);
                        break;
                    case R.id.religiontxt:
                    case R.id.religionfilter:
                        refinenewloadtyp = 31;
                        AppState.getInstance().loadType = 1;
                        LoadRightFragment(16);
                        break;
                    case R.id.castefilter:
                    case R.id.Castetxt:
                        refinenewloadtyp = 32;
                        AppState.getInstance().loadType = 3;
                        LoadRightFragment(17);
                        break;
                    case R.id.Gothrafilter:
                    case R.id.Gothratxt:
                        refinenewloadtyp = 42;
                        AppState.getInstance().loadType = 5;
                        LoadRightFragment(27);
                        break;

                    case R.id.ScasteTxt:
                    case R.id.Scastefilter:
                        refinenewloadtyp = 35;
                        AppState.getInstance().loadType = 4;
                        LoadRightFragment(20);
                        break;
                    case R.id.MotherTonguefilter:
                    case R.id.MotherTongue:

                        AppState.getInstance().loadType = 2;
                        refinenewloadtyp = 30;
                        LoadRightFragment(15);
                        break;
                    case R.id.martialstatusfilter:
                    case R.id.martialstatus:
                        AppState.getInstance().loadType = 102;
                        refinenewloadtyp = 34;
                        LoadRightFragment(19);
                        break;
                    // Have-children, Suddha Jadhagam and Manglik all open panel 16, the same as
                    // religion. They are told apart only by refinenewloadtyp and, where set,
                    // loadType.
                    case R.id.HaveChild:
                    case R.id.HaveChildfilter:
                        refinenewloadtyp = 41;
                        AppState.getInstance().loadType = 103;
                        LoadRightFragment(16);

                        break;
                    // This case and Manglik do not set loadType, so AppState keeps whatever the
                    // last filter left there.
                    case R.id.SuddhaJadhagam_layout:
                        refinenewloadtyp = 45;
                        LoadRightFragment(16);
                        break;
                    case R.id.Manglikfilter:
                    case R.id.Mangliktxt:
                        refinenewloadtyp = 44;
                        LoadRightFragment(16);

                        break;
                    case R.id.agetxt:
                    case R.id.agetxtfilter:
                        AppState.getInstance().loadType = 21;
                        LoadRightFragment(13);
                        refinenewloadtyp = 21;
                        break;
                    case R.id.HabitsTxt:
                    case R.id.Habitsfilter:
                        AppState.getInstance().loadType = 24;
                        refinenewloadtyp = 6;
                        LoadRightFragment(6);
                        break;
                    case R.id.Complexiontxt:
                    case R.id.ComplexionFilter:

                        AppState.getInstance().loadType = 54;
                        refinenewloadtyp = 8;
                        LoadRightFragment(8);

                        break;
                    case R.id.PhysicalStatusfilter:
                    case R.id.PhysicalStatustxt:

                        AppState.getInstance().loadType = 106;
                        refinenewloadtyp = 7;
                        LoadRightFragment(7);
                        break;
                    case R.id.EmpTxt:
                    case R.id.EmpInFilter:
                        AppState.getInstance().loadType = 18;
                        refinenewloadtyp = 1;
                        LoadRightFragment(1);
                        break;
                    case R.id.Httxtfilter:
                    case R.id.Httxt:
                        AppState.getInstance().loadType = 22;
                        refinenewloadtyp = 22;
                        LoadRightFragment(14);
                        break;
                    case R.id.FamilyValueFilter:
                    case R.id.FamilyValuetxt:
                        AppState.getInstance().loadType = 60;
                        refinenewloadtyp = 10;
                        LoadRightFragment(10);
                        break;
                    case R.id.FamilyTypeFilter:
                    case R.id.FamilyTypetxt:
                        AppState.getInstance().loadType = 61;
                        refinenewloadtyp = 11;
                        LoadRightFragment(11);
                        break;
                    case R.id.FamilyStatusFilter:
                    case R.id.FamilyStatustxt:
                        AppState.getInstance().loadType = 62;
                        refinenewloadtyp = 28;
                        LoadRightFragment(28);
                        break;
                        case R.id.Citizenshipfilter:
                    case R.id.Citizenshipfilter_Txt:

                        refinenewloadtyp = 51;
                        AppState.getInstance().loadType =51;
                        LoadRightFragment(51);
                        break;
                    case R.id.Resident_status_Txt:
                    case R.id.Resident_status_filter:
                        AppState.getInstance().loadType = 50;
                        refinenewloadtyp =5;
                        LoadRightFragment(5);
                        break;
                    case R.id.ProfileTypeTxt:
                    case R.id.ProfileTypeFilter:
                        AppState.getInstance().loadType = 27;
                        refinenewloadtyp = 4;
                        LoadRightFragment(4);
                        break;
                    case R.id.CreatedByTxt:
                    case R.id.CreatedByFilter:
                        AppState.getInstance().loadType = 19;
                        refinenewloadtyp = 2;
                        LoadRightFragment(2);
                        break;
                        // The list is refreshed and the adapter is built from this slot's
                        // SelectDontShowList and stored in AppState. Both happen before panel 29
                        // is loaded.
                        case R.id.DontShowtxt:
                    case R.id.DontShowFilter:
                        AppState.getInstance().loadType = 119;
                        loadNewArrayList(29);
                        refinenewloadtyp = 29;
                        AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(this, sortRefineDataStore.SelectDontShowList[sortrefinefor]);
                        LoadRightFragment(29);
                        break;
                    case R.id.DateCreatedTxt:
                    case R.id.DateCreatedFilter:
                        AppState.getInstance().loadType = 26;
                        refinenewloadtyp =3;
                        LoadRightFragment(3);
                        break;
                    case R.id.BodyTypetxt:
                    case R.id.BodyTypeFilter:
                        AppState.getInstance().loadType = 53;
                        refinenewloadtyp =9;
                        LoadRightFragment(9);
                        break;
                    case R.id.sortorder_lay_one:
                        sortorderdisplay(1); //sort by

                        // Sort rows set the Done and reset controls from three inputs. An
                        // unapplied sort change (key differs from sortby_tmp_key) enables Done
                        // only while refine_user_changed is 0. Reset is hidden only when
                        // REFINECHANGES is the " " no-change marker and the selected key equals
                        // the default. Example: with sortby_tmp_key 1, default 1 and REFINECHANGES
                        // " ", a selected key of 2 gives an orange Done and a visible reset.
                        if((sortby_tmp_key!=sortRefineDataStore.sortbySelectedkey[sortrefinefor]) && (refine_user_changed==0)){  // sort changed while refine values are untouched
                            actionDone.setBackground(getResources().getDrawable(R.drawable.oval_orange_button1));
                            if (sortRefineDataStore!=null && sortRefineDataStore.REFINECHANGES[sortrefinefor]!=null && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" ") && (sortRefineDataStore.sortbydefaultval!=null) && (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == sortRefineDataStore.sortbydefaultval[sortrefinefor])) {
                                reset_refine_values.setVisibility(View.GONE);
                            } else{
                                reset_refine_values.setVisibility(View.VISIBLE);
                            }
                        } else if(sortRefineDataStore.REFINECHANGES[sortrefinefor]!=null && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals("1")){
                            reset_refine_values.setVisibility(View.VISIBLE);
                            actionDone.setBackground(getResources().getDrawable(R.drawable.oval_orange_button1));
                        }  else{
                            // No sort change and no "1" marker. Done is disabled, and reset
                            // follows only whether the key equals the default. In the example
                            // above, picking key 1 again lands here and hides reset. If
                            // sortbydefaultval is null, reset keeps its current visibility.
                            actionDone.setBackground(getResources().getDrawable(R.drawable.oval_disable_btn));
                            if(sortRefineDataStore!=null && sortRefineDataStore.REFINECHANGES[sortrefinefor]!=null &&  (sortRefineDataStore.REFINECHANGES[sortrefinefor]).equals(" ")){
                                if((sortRefineDataStore.sortbydefaultval!=null) && (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == sortRefineDataStore.sortbydefaultval[sortrefinefor])){
                                    reset_refine_values.setVisibility(View.GONE);
                                } else if(sortRefineDataStore.sortbydefaultval!=null){
                                    reset_refine_values.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        break;
                    // Same decision as the first sort row; only the argument to sortorderdisplay
                    // differs, so all four rows must be changed together.
                    case R.id.sortorder_lay_two:
                        sortorderdisplay(2); // sort by

                        if((sortby_tmp_key!=sortRefineDataStore.sortbySelectedkey[sortrefinefor]) && (refine_user_changed==0)){
                            actionDone.setBackground(getResources().getDrawable(R.drawable.oval_orange_button1));
                            if (sortRefineDataStore!=null && sortRefineDataStore.REFINECHANGES[sortrefinefor]!=null && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" ") && (sortRefineDataStore.sortbydefaultval!=null) && (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == sortRefineDataStore.sortbydefaultval[sortrefinefor])) {
                                reset_refine_values.setVisibility(View.GONE);
                            } else {
                                reset_refine_values.setVisibility(View.VISIBLE);
                            }
                        } else if(sortRefineDataStore.REFINECHANGES[sortrefinefor]!=null && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals("1")){
                            reset_refine_values.setVisibility(View.VISIBLE);
                            actionDone.setBackground(getResources().getDrawable(R.drawable.oval_orange_button1));
                        } else{
                            actionDone.setBackground(getResources().getDrawable(R.drawable.oval_disable_btn));
                            if(sortRefineDataStore!=null && sortRefineDataStore.REFINECHANGES[sortrefinefor]!=null &&  (sortRefineDataStore.REFINECHANGES[sortrefinefor]).equals(" ")){
                                if((sortRefineDataStore.sortbydefaultval!=null) && (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == sortRefineDataStore.sortbydefaultval[sortrefinefor])){
                                    reset_refine_values.setVisibility(View.GONE);
                                } else if(sortRefineDataStore.sortbydefaultval!=null){
                                    reset_refine_values.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        break;
                    case R.id.sortorder_lay_three:
                        sortorderdisplay(3);

                        if((sortby_tmp_key!=sortRefineDataStore.sortbySelectedkey[sortrefinefor]) && (refine_user_changed==0)){
                            actionDone.setBackground(getResources().getDrawable(R.drawable.oval_orange_button1));
                            if (sortRefineDataStore!=null && sortRefineDataStore.REFINECHANGES[sortrefinefor]!=null && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" ") && (sortRefineDataStore.sortbydefaultval!=null) && (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == sortRefineDataStore.sortbydefaultval[sortrefinefor])) {
                                reset_refine_values.setVisibility(View.GONE);
                            } else {
                                reset_refine_values.setVisibility(View.VISIBLE);
                            }
                        } else if(sortRefineDataStore.REFINECHANGES[sortrefinefor]!=null && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals("1")){
                            reset_refine_values.setVisibility(View.VISIBLE);
                            actionDone.setBackground(getResources().getDrawable(R.drawable.oval_orange_button1));
                        }  else{
                            actionDone.setBackground(getResources().getDrawable(R.drawable.oval_disable_btn));
                            if(sortRefineDataStore!=null && sortRefineDataStore.REFINECHANGES[sortrefinefor]!=null &&  (sortRefineDataStore.REFINECHANGES[sortrefinefor]).equals(" ")){
                                if((sortRefineDataStore.sortbydefaultval!=null) && (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == sortRefineDataStore.sortbydefaultval[sortrefinefor])){
                                    reset_refine_values.setVisibility(View.GONE);
                                } else if(sortRefineDataStore.sortbydefaultval!=null){
                                    reset_refine_values.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        break;
                    case R.id.sortorder_lay_four:
                        sortorderdisplay(4);

                        if((sortby_tmp_key!=sortRefineDataStore.sortbySelectedkey[sortrefinefor]) && (refine_user_changed==0)){
                            actionDone.setBackground(getResources().getDrawable(R.drawable.oval_orange_button1));

                            if (sortRefineDataStore!=null && sortRefineDataStore.REFINECHANGES[sortrefinefor]!=null && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals(" ") && (sortRefineDataStore.sortbydefaultval!=null) && (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == sortRefineDataStore.sortbydefaultval[sortrefinefor])) {
                                reset_refine_values.setVisibility(View.GONE);
                            } else {
                                reset_refine_values.setVisibility(View.VISIBLE);
                            }
                        }
                        else if(sortRefineDataStore.REFINECHANGES[sortrefinefor]!=null && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals("1")){
                            reset_refine_values.setVisibility(View.VISIBLE);
                            actionDone.setBackground(getResources().getDrawable(R.drawable.oval_orange_button1));
                        }
                        else{
                                actionDone.setBackground(getResources().getDrawable(R.drawable.oval_disable_btn));
                                if(sortRefineDataStore!=null && sortRefineDataStore.REFINECHANGES[sortrefinefor]!=null &&  (sortRefineDataStore.REFINECHANGES[sortrefinefor]).equals(" ")){
                                    if((sortRefineDataStore.sortbydefaultval!=null) && (sortRefineDataStore.sortbySelectedkey[sortrefinefor] == sortRefineDataStore.sortbydefaultval[sortrefinefor])){
                                        reset_refine_values.setVisibility(View.GONE);
                                    } else if(sortRefineDataStore.sortbydefaultval!=null){
                                        reset_refine_values.setVisibility(View.VISIBLE);
                                    }

                            }
                        }
                        break;

                    // The have-children row is hidden only when marital status holds exactly one
                    // value and that value is 1 or -1. Several selections, or any other single
                    // value, show it. The "more" link is then hidden, and this handler never shows
                    // it again.
                    case R.id.filtermore:
                       if(sortRefineDataStore.MARITALSTATUS[sortrefinefor].size()==1 && (sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(1) || sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(-1) ) ){
                           havechildren_layout.setVisibility(View.GONE);
                       }else{
                           havechildren_layout.setVisibility(View.VISIBLE);

                       }
                       middle_view.setVisibility(View.VISIBLE);
                       filtermore.setVisibility(View.GONE);
                        break;

                    // Marks the refine as applied before the close handler can check
                    // refine_applied. It then rebuilds the values and the search URL.
                    case R.id.actionDone:

                        refine_applied=true;
                        mFromReset = false;
                        setinitialRefinevalue(1);
                        prepareSearchUrl();

                        // Extended-match paging lives in static fields of SearchResultFragment. It
                        // is cleared so results after an apply start again from position 0.
                        SearchResultFragment.extendedmatches_pos=0;
                        SearchResultFragment.extendedmatches=0;
                        SearchResultFragment.makeextendedapicall=false;
                        SearchResultFragment.extendedapicall=false;
                        SearchResultFragment.from_noprofile=false;
                        SearchResultFragment.extendedapicalled=false;

                        // One analytics event per refine label collected since the last apply or
                        // reset.
                        for(int i=0;i<Refine_list.size();i++){
                            AnalyticsManager.sendEvent("SortRefine", SearchResultFragment.currentScreen, "Refine-" + Refine_list.get(i) + " - Apply");
                        }

                        // A sort event is recorded only when the key differs from sortby_tmp_key.
                        // Keys 1 to 4 map to labels; any other key adds nothing. If the key is
                        // unchanged, the list is cleared and no sort event is sent.
                        if(sortby_tmp_key!= sortRefineDataStore.sortbySelectedkey[sortrefinefor]){

                            if(sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 1) {
                                Sort_list.add("Sort-ProfileRelevancy");
                            }
                            else if(sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 2) {
                                Sort_list.add("Sort-LastLogin");
                            }
                            else if(sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 3) {
                                Sort_list.add("Sort-DateModified");
                            }
                            else if(sortRefineDataStore.sortbySelectedkey[sortrefinefor] == 4) {
                                Sort_list.add("Sort-LatestPhotos");
                            }
                        }
                        else{
                            Sort_list.clear();
                        }

                        for(int j=0;j<Sort_list.size();j++){
                            AnalyticsManager.sendEvent("SortRefine", SearchResultFragment.currentScreen, Sort_list.get(j));
                        }

                        // Both lists are emptied so the next apply does not resend these events.
                        Refine_list.clear();
                        Sort_list.clear();

                        break;

                    // The toolbar title acts as a second reset control.
                    case R.id.toolbar_title1:
                    case R.id.reset_refine_values:

                        setinitialRefinevalue(2);
                        mFromReset = true;
                        refine_applied=false;

                        AppState.getInstance().SortRefineActive[sortrefinefor] = false;
                        // " " is the no-change marker the sort rows test against. Zeroing
                        // refine_user_changed lets a later sort change enable Done on its own.
                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = " ";
                        sortRefineDataStore.facatingChanges[sortrefinefor]=0;
                        AppState.getInstance().RefineChanges_SearchNow=0;
                        refine_user_changed=0;

                        AnalyticsManager.sendEvent("SortRefine", SearchResultFragment.currentScreen, "Reset");
                        Sort_list.clear();
                        Refine_list.clear();

                        break;
                    // Closing without applying drops the pending-changes marker for this slot.
                    // After an apply the marker is left as it is.
                    case R.id.CloseimgViewlayout:

                        if(!refine_applied){
                            sortRefineDataStore.REFINECHANGES[sortrefinefor]=" ";
                        }

                        onBackPressed();
                        break;
                }

            } catch (Exception e) {
        }
    }
    /**
     * onCreate is called when the activity is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refine_new);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        overridePendingTransition(R.anim.slide_up, 0);

        filter_drawer_layout = (DrawerLayout) findViewById(R.id.filter_drawer_layout);

        // Refine opened from the search result page uses its own slot and skips re-initializing the partner preference values
        if (getIntent().getBooleanExtra("SearchResultActivity", false)) {
            // Each entry point keeps its own refine slot: 3 for search results, tabs 0 and 1 their
            // own index, tab 7 slot 2, tab 2 slot 4; any other tab leaves the field at its default
            // 0.
            sortrefinefor = 3;
        } else {
            switch (HomeScreen.tab_selected) {
                case 0:
                case 1:
                    sortrefinefor = HomeScreen.tab_selected;
                    break;
                case 7:
                    sortrefinefor = 2;
                    break;
                case 2:
                    sortrefinefor = 4;
                    break;
                default:
                    break;
            }
        }

        if(getIntent().getBooleanExtra("FromCityNotification",false)) {
            initialize_to_PP = true;
        }else{
            initialize_to_PP = false;
        }

        try {
            // When this check holds or physical status is unset, the cached sort/refine store is
            // dropped and this slot's preference values are reloaded from shared preferences.
            if(Search_Fragment.checkAppstatevalue() || AppState.getInstance().Member_PP_PhysicalStatus==null) {
                sortRefineDataStore = null;
                AppState.getInstance().reinitializePPFromSharedPref(sortrefinefor);
            }


            // refine_applied is static, so once a refine is applied, later openings keep the
            // current values instead of reloading them.
            if(sortrefinefor!=3 && !refine_applied){
                AppState.getInstance().reinitializePPFromSharedPref(sortrefinefor);
            }

            height_list_map = Constants.getEditProfileHeightArr();

        } catch (Exception e) {
            e.printStackTrace();
        }

        comm_progressBar = (LinearLayout) findViewById(R.id.refine_progressBar);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        actionlayout = (RelativeLayout) findViewById(R.id.actionlayout);
        // Content stays hidden behind the progress bar until the delayed setup runs.
        scrollView.setVisibility(View.GONE);
        actionlayout.setVisibility(View.GONE);
        Handler handler = UiHelper.setVisibilityWithHandler(comm_progressBar, View.VISIBLE);
        handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    initialiazationofVariable();
                                }
                            }, 300);


        // Both tasks are posted with the same 300 ms delay on one handler, so they run in posting
        // order and variables are set up before the preference values are filled in.
        if(sortrefinefor!=3 && !refine_applied){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initializeSearchPPvalues();
                }
            }, 300);
        }
    }

	/**
	 * The back key first closes the open multi-select drawer, otherwise leaves the screen.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (refinefilter_drawer_layout != null && right_menu_frame_multisel != null
					&& refinefilter_drawer_layout.isDrawerOpen(right_menu_frame_multisel)) {
				refinefilter_drawer_layout.closeDrawer(right_menu_frame_multisel);
				return false;
			}
			// Leaving without an applied refine resets this slot's change marker to a single
			// space.
			if (!refine_applied) {
			    sortRefineDataStore.REFINECHANGES[sortrefinefor] = " ";
			}
			onBackPressed();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}

	@Override
	public void onReceiveResult(int mRequestId, Response result, String msg) {

	}

	@Override
	public void onReceiveError(int mRequestId, String msg) {
	}
}
