package com.seldenor.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.editprof.EditProfMultiSrchSelectList;
import com.seldenor.registration.RegSearchSelectList;
import com.seldenor.search.MultiSearchSelectList;
import com.seldenor.search.RefineAnnualFragment;
import com.seldenor.search.SearchSelectList;
import com.seldenor.upgrade.UpgradeMain;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.DropdownOptions;
import app.model.MessageResponse;
import app.model.PartnerPrefResponse;
import prefs.PreferenceStore;
import app.state.ByWhomConstants;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import retrofit2.Response;

/**
 * Onboarding screen for partner preferences. It loads the member's saved preference, fills the
 * shared AppState fields, and feeds the multi-select drawer with gothra, subcaste and city
 * options.
 */
public class Reg_PartnerPreferenceOnboard extends BaseActivity implements SearchSelectList.SearchListInterface, View.OnClickListener, ResponseListener, MultiSearchSelectList.MultiSearchListInterface, RefineAnnualFragment.MultiSearchSpinnerInterface, CompoundButton.OnCheckedChangeListener, RegSearchSelectList.RegSearchListInterface, EditProfMultiSrchSelectList.EditMultiSrchListInterface {

    public ArrayList<Integer> MATCHSUBCASTE;
    public ArrayList<Integer> PPGOTHRAID;

    public ArrayList<ChkBoxArrayClass> subcasteArrayList;
    public ArrayList<ChkBoxArrayClass> gothraArrayList;
    public ArrayList<ChkBoxArrayClass> cityList;
    public ArrayList<ChkBoxArrayClass> mariStateList;
    public ArrayList<Integer> mstatKeys;
    public TextView regMaritalStatus_pp, regSubCaste_pp, regSubCaste_textview;
    public LinearLayout progressBar;
    public DrawerLayout refineDrawerLayout;
    public FrameLayout refine_right_menu_frame;
    public boolean isSubCasteCliked = false;
    public boolean isGothraClicked = false;
    public final ExceptionTrack exe_track = ExceptionTrack.getInstance();

    /**
     * Built as a "~"-joined list of marital status keys while reading request 1013.
     */
    public String maritalstatus = "";

    /**
     * Reset to a single space each time request 1013 succeeds.
     */
    public String para = " ";

    @Override
    public void onReceiveResult(int RequestType, Response result, String finalUrl) {
        try {
            // The progress bar is hidden first, for every request type and even when the result is
            // null.
            progressBar.setVisibility(View.GONE);
            if (result != null) {
                switch (RequestType) {

                    // gothra and subcaste options
                    case 1107:
                        DropdownOptions response = ApiClient.getInstance().parseResponse(result, DropdownOptions.class);

                        if (response.GOTHRA != null) {
                            // Options are parsed only while the list is still null, so later
                            // responses reuse the first list loaded.
                            if (gothraArrayList == null) {
                                loadGothraArrayList(response.GOTHRA);
                                // The drawer's adapter is swapped only if the user opened the
                                // gothra picker. Otherwise the list is just cached.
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

                            // The old list is emptied before being replaced, so any other holder
                            // of that reference also sees it empty.
                            if (PPGOTHRAID != null)
                                PPGOTHRAID.clear();

                            PPGOTHRAID = new ArrayList<>();
                            // With no gothra options, the preference becomes the single value 998.
                            PPGOTHRAID.add(998);
                        }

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
                            // With no subcaste options, both subcaste views are hidden and the
                            // match list becomes the single value 0.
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
                        if (response2.RESPONSECODE == 1) {
                            // For any RESPONSECODE of 1 the screen finishes. The upgrade screen
                            // opens first only when MemProfilecreatedfor is neither 8 nor 9.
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
                        // On a null city list the progress is undone, the drawer closes and a
                        // toast is shown. The catch block does the same for this request.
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
                        if (PartnerPrefResponse.RESPONSECODE == 1 && PartnerPrefResponse.ERRCODE == 0) {

                            // Age is stored only when both bounds are non-zero. Otherwise the
                            // earlier AppState values stay.
                            if (PartnerPrefResponse.MEMBERPREF.AGE.FROM != 0 && PartnerPrefResponse.MEMBERPREF.AGE.TO != 0) {
                                AppState.getInstance().Member_PP_AgeFrom = PartnerPrefResponse.MEMBERPREF.AGE.FROM;
                                AppState.getInstance().Member_PP_AgeTo = PartnerPrefResponse.MEMBERPREF.AGE.TO;
                            }

                            // A blank or null height falls back to 1 for FROM and 37 for TO.
                            if (PartnerPrefResponse.MEMBERPREF.HEIGHT.FROM != null && !PartnerPrefResponse.MEMBERPREF.HEIGHT.FROM.equals(""))
                                AppState.getInstance().Member_PP_HeightFrom = Integer.parseInt(PartnerPrefResponse.MEMBERPREF.HEIGHT.FROM);
                            else AppState.getInstance().Member_PP_HeightFrom = 1;

                            if (PartnerPrefResponse.MEMBERPREF.HEIGHT.TO != null && !PartnerPrefResponse.MEMBERPREF.HEIGHT.TO.equals(""))
                                AppState.getInstance().Member_PP_HeightTo = Integer.parseInt(PartnerPrefResponse.MEMBERPREF.HEIGHT.TO);
                            else AppState.getInstance().Member_PP_HeightTo = 37;

                            para = " ";
                            if (PartnerPrefResponse.MEMBERPREF.MARITALSTATUS == null || PartnerPrefResponse.MEMBERPREF.MARITALSTATUS.get(0).equals("")) {
                                maritalstatus = "1";
                                int[] MaritalStatusArray = new int[1];
                                MaritalStatusArray[0] = 1;
                                AppState.getInstance().Member_PP_MaritalStatus = MaritalStatusArray;
                            } else {
                                AppState.getInstance().Member_PP_MaritalStatus = new int[PartnerPrefResponse.MEMBERPREF.MARITALSTATUS.size()];
                                // The keys are joined with "~" and then split back into integers.
                                // Starting from an empty field, ["1","3"] gives "1~3" and then [1,
                                // 3].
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

                                // The chosen keys are looked up in mariStateList to build the
                                // displayed text.
                                regMaritalStatus_pp.setText(Constants.fromAppHtml(FindValuesinArray(mariStateList, mstatKeys)));
                            }


                            // Only the first religion entry is kept. A blank or null entry gives
                            // 1.
                            if (PartnerPrefResponse.MEMBERPREF.RELIGION == null || PartnerPrefResponse.MEMBERPREF.RELIGION.get(0).equals(""))
                                AppState.getInstance().Member_PP_Religion = 1;
                            else
                                AppState.getInstance().Member_PP_Religion = Integer.parseInt(PartnerPrefResponse.MEMBERPREF.RELIGION.get(0));


                            // The shared lists are cleared rather than replaced, so code holding
                            // the same list sees the new contents.
                            if (AppState.getInstance().Member_PP_MotherTongue == null)
                                AppState.getInstance().Member_PP_MotherTongue = new ArrayList<>();
                            else
                                AppState.getInstance().Member_PP_MotherTongue.clear();

                            // A null or blank first entry stores the single value 0. This pattern
                            // repeats for caste, country, education and state.
                            if (PartnerPrefResponse.MEMBERPREF.MOTHERTONGUE == null || PartnerPrefResponse.MEMBERPREF.MOTHERTONGUE.get(0).equals(""))
                                AppState.getInstance().Member_PP_MotherTongue.add(0);
                            else {
                                for (String MOTHERTONGUE : PartnerPrefResponse.MEMBERPREF.MOTHERTONGUE) {
                                    // A non-numeric entry throws here and lands in the outer
                                    // catch. Fields set before that point keep their new values.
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

                            // The matching URLs are copies of the preference URL built here, so
                            // they must be set after it.
                            AppState.getInstance().Member_PP_Url = PartnerPrefResponse.ConstructPPUrl(PartnerPrefResponse.MEMBERPREF);
                            PartnerPrefResponse.ConstructFeaturedPPUrl(PartnerPrefResponse.MEMBERPREF);
                            PartnerPrefResponse.constructNodePPUrl(PartnerPrefResponse.MEMBERPREF);
                            AppState.getInstance().Member_PP_Matching_Url = AppState.getInstance().Member_PP_Url;
                            AppState.getInstance().Member_PP_NewMatching_Url = AppState.getInstance().Member_PP_Url;
                            AppState.getInstance().Member_City_Url = PartnerPrefResponse.ConstructCityUrl(PartnerPrefResponse.MEMBERPREF);
                            // The city URL is also persisted, not only kept in AppState.
                            PreferenceStore.getInstance().put("Member_City_Url", AppState.getInstance().Member_City_Url, new int[0]);
                            if (PartnerPrefResponse.MEMBERPREF.PHYSICALSTATUS != null) {
                                AppState.getInstance().Member_PP_PhysicalStatus = new ArrayList<>();
                                for (int index = 0; index < PartnerPrefResponse.MEMBERPREF.PHYSICALSTATUS.size(); index++) {
                                    // Blank entries are skipped, so the list may end up empty.
                                    if (!PartnerPrefResponse.MEMBERPREF.PHYSICALSTATUS.get(index).equals("") && PartnerPrefResponse.MEMBERPREF.PHYSICALSTATUS.get(index) != null)
                                        AppState.getInstance().Member_PP_PhysicalStatus.add(Integer.parseInt(PartnerPrefResponse.MEMBERPREF.PHYSICALSTATUS.get(index)));
                                }
                            } else {
                                // A null physical status list stores the single value 0.
                                AppState.getInstance().Member_PP_PhysicalStatus = new ArrayList<>();
                                AppState.getInstance().Member_PP_PhysicalStatus.add(0);
                            }
                            // Runs last, after every AppState field above has been filled.
                            prefillpp();

                        } else {
                            // A failed preference load is only reported to analytics. Nothing is
                            // shown to the user.
                            AnalyticsManager.sendErrorCode(PartnerPrefResponse.ERRCODE, "", "Partner Preference Onboarding");
                        }
                        break;

                    default:
                        break;

                }

            } else {
                // A null result is treated as a network problem whatever the request type.
                Config.getInstance().reportNetworkProblem();
            }
        } catch (Exception e) {
            // A parse failure for the city request undoes the progress and closes the drawer,
            // matching the null-list path. For other request types the exception is only logged.
            if (RequestType == 1108) {
                removeEditProgess(2);
                closeDrawer();
                Config.getInstance().showToast(this, "Unable To load city list");
            }
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.sendScreenViewFA(this, "PartnerPreference");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeated presses, so holding the back key acts once.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // With the refine drawer open, back only closes the drawer and the screen stays.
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
     * Orders options by Value, ignoring case.
     */
    class AlphaSort implements Comparator<ChkBoxArrayClass> {

        public AlphaSort() {
        }

        @Override
        public int compare(ChkBoxArrayClass o1, ChkBoxArrayClass o2) {
            return o1.Value.compareToIgnoreCase(o2.Value);
        }
    }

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
