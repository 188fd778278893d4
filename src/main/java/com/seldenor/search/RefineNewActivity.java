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
import g.n.a.a_2;
import g.n.a.h_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Sort and refine screen. Each filter row opens a selection fragment in the right drawer.
 * Selections live in the static sortRefineDataStore, indexed by sortrefinefor.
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
    public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createService(BmApiInterface.class);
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
                refinefilter_drawer_layout.l(right_menu_frame_multisel);
                Bundle bundle = new Bundle();
                bundle.putInt("refineType", reqType);
                bundle.putBoolean("sortrefine", true);
                bundle.putString("url", url);
                bundle.putInt("SearchResultActivity", sortrefinefor);

                h_2 fragment = new MultiSearchSelectList();
                fragment.setArguments(bundle);
                a_2 fragmentTransaction = (a_2) getSupportFragmentManager().a();
                fragmentTransaction.a(R.id.right_menu_frame_abuse, fragment, null);
                fragmentTransaction.a();
                break;

            // Fresh profiles use the single-select list with reqtype 26. Unlike the multi-select
            // cases, ReceiveCommonResult is not cleared first.
            case 3:
                refinefilter_drawer_layout.l(right_menu_frame_multisel);
                url = makeSearchFacting(refineUrlMap.get(reqType));
                Bundle bundleFreshProfile = new Bundle();
                bundleFreshProfile.putInt("refineType", reqType);
                bundleFreshProfile.putBoolean("sortrefine", true);
                bundleFreshProfile.putString("url", url);
                bundleFreshProfile.putInt("reqtype", 26);
                bundleFreshProfile.putInt("SearchResultActivity", sortrefinefor);

                h_2 fragmentfreshProfile = new SearchSelectList();
                fragmentfreshProfile.setArguments(bundleFreshProfile);
                a_2 fragmentTransactionFreshProfile = (a_2) getSupportFragmentManager().a();
                fragmentTransactionFreshProfile.a(R.id.right_menu_frame_abuse, fragmentfreshProfile, null);
                fragmentTransactionFreshProfile.a();

                break;
            // For reqType 16, refinenewloadtyp picks the facet: 31 religion, 44 dosham with
            // doshamstring as title, 45 SuddhaJadhagam, 41 HaveChildren with reqtype 19. Any other
            // value sends an empty url and no refineType or reqtype.
            case 16:

                refinefilter_drawer_layout.l(right_menu_frame_multisel);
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

                h_2 fragmentrefine = new SearchSelectList();
                fragmentrefine.setArguments(bundlerefine);
                a_2 fragmentTransactionrefine = (a_2) getSupportFragmentManager().a();
                fragmentTransactionrefine.a(R.id.right_menu_frame_abuse, fragmentrefine, null);
                fragmentTransactionrefine.a();
                break;

            // Mother tongue passes reqType as both refineType and reqtype. Any exception while
            // building it is only printed, and no fragment is shown.
            case 15:
                try {
                    String asset = makeSearchFacting("MotherTongue");
                    refinefilter_drawer_layout.l(right_menu_frame_multisel);
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("refineType", reqType);
                    bundle2.putBoolean("sortrefine", true);
                    bundle2.putString("url", asset);
                    bundle2.putInt("reqtype", reqType);
                    bundle2.putInt("SearchResultActivity", sortrefinefor);

                    if (sortRefineDataStore.ReceiveCommonResult != null)
                        sortRefineDataStore.ReceiveCommonResult.clear();
                    h_2 fragment2 = new MultiSearchSelectList();
                    fragment2.setArguments(bundle2);
                    a_2 fragmentTransaction2 = (a_2) getSupportFragmentManager().a();
                    fragmentTransaction2.a(R.id.right_menu_frame_abuse, fragment2, null);
                    fragmentTransaction2.a();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Sends refineType 0 and no url, so the fragment gets its data only from
            // SearchResultActivity and the cleared common result.
            case 29:
                refinefilter_drawer_layout.l(right_menu_frame_multisel);
                Bundle bundlepost = new Bundle();
                bundlepost.putInt("refineType", 0);
                bundlepost.putBoolean("sortrefine", true);
                bundlepost.putInt("SearchResultActivity", sortrefinefor);
                if (sortRefineDataStore.ReceiveCommonResult != null)
                    sortRefineDataStore.ReceiveCommonResult.clear();
                h_2 fragmentloc = new MultiSearchSelectList();
                fragmentloc.setArguments(bundlepost);
                a_2 fragmentTransactionloc = (a_2) getSupportFragmentManager().a();
                fragmentTransactionloc.a(R.id.right_menu_frame_abuse, fragmentloc, null);
                fragmentTransactionloc.a();

                break;
            // This is the only branch that passes sortrefine as false. Like case 29, it sends
            // refineType 0 and no url.
            case 31:
                refinefilter_drawer_layout.l(right_menu_frame_multisel);
                Bundle bundleSingle = new Bundle();
                bundleSingle.putInt("refineType", 0);
                bundleSingle.putBoolean("sortrefine", false);
                bundleSingle.putInt("SearchResultActivity", sortrefinefor);
                if (sortRefineDataStore.ReceiveCommonResult != null)
                    sortRefineDataStore.ReceiveCommonResult.clear();
                h_2 fragmentSingle = new SearchSelectList();
                fragmentSingle.setArguments(bundleSingle);
                a_2 fragmentTransactionSingle = (a_2) getSupportFragmentManager().a();
                fragmentTransactionSingle.a(R.id.right_menu_frame_abuse, fragmentSingle, null);
                fragmentTransactionSingle.a();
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
                refinefilter_drawer_layout.l(right_menu_frame_multisel);
                Bundle bundleannual = new Bundle();
                bundleannual.putInt("refineType", 3);
                bundleannual.putBoolean("sortrefine", true);
                bundleannual.putInt("SearchResultActivity", sortrefinefor);
                h_2 fragmentannual = new RefineAnnualFragment();
                fragmentannual.setArguments(bundleannual);
                a_2 fragmentTransactionannual = (a_2) getSupportFragmentManager().a();
                fragmentTransactionannual.a(R.id.right_menu_frame_abuse, fragmentannual, null);
                fragmentTransactionannual.a();

                break;
            case 14:
                refinefilter_drawer_layout.l(right_menu_frame_multisel);
                Bundle bundleemp = new Bundle();
                bundleemp.putInt("refineType", 2);
                bundleemp.putBoolean("sortrefine", true);
                bundleemp.putInt("SearchResultActivity", sortrefinefor);
                h_2 fragmentemp = new RefineAnnualFragment();
                fragmentemp.setArguments(bundleemp);
                a_2 fragmentTransactionemp = (a_2) getSupportFragmentManager().a();
                fragmentTransactionemp.a(R.id.right_menu_frame_abuse, fragmentemp, null);
                fragmentTransactionemp.a();

                break;
            case 13:

                refinefilter_drawer_layout.l(right_menu_frame_multisel);
                Bundle bundleinc = new Bundle();
                bundleinc.putInt("refineType", 1);
                bundleinc.putBoolean("sortrefine", true);
                bundleinc.putInt("SearchResultActivity", sortrefinefor);
                h_2 fragmentinc = new RefineAnnualFragment();
                fragmentinc.setArguments(bundleinc);
                a_2 fragmentTransactioninc = (a_2) getSupportFragmentManager().a();
                fragmentTransactioninc.a(R.id.right_menu_frame_abuse, fragmentinc, null);
                fragmentTransactioninc.a();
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


}
