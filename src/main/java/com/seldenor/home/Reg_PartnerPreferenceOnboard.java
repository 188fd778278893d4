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
import app.prefs.PreferenceStore;
import app.state.ByWhomConstants;
import app.state.ProfileState;
import app.state.SearchFilters;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Partner preference onboard for a registered user.
 */
public class Reg_PartnerPreferenceOnboard extends BaseActivity implements SearchSelectList.SearchListInterface, View.OnClickListener, ResponseListener, MultiSearchSelectList.MultiSearchListInterface, RefineAnnualFragment.MultiSearchSpinnerInterface, CompoundButton.OnCheckedChangeListener, RegSearchSelectList.RegSearchListInterface, EditProfMultiSrchSelectList.EditMultiSrchListInterface {

    public TextView regHeight_pp, reg_btn_complete, regpptoptxt, regStar_pp, regPhysical_ppStatus, reglifestyle_ppStatus,
            regMaritalStatus_pp, regReligion_pp, regMothertongue_pp, regCaste_pp, regSubCaste_pp, regGothram_pp,
            regManglik_pp, regEducation_pp, regIncome_pp, regCountry_pp, regState_pp, regCity_pp, regOccupation_pp,
            regCaste_pp_textview, regSubCaste_textview, regGothram_textview, regCitizenship_pp, regCitizenship_textview,
            regStateUS_pp, regCity_layout, regState_layout, regStateUS_layout, regAge_pp;
    public int habitValue = 505050, MARITALSTATUS, MATCHRELIGION, PHYSICALSTATUS;
    public ArrayList<Integer> mstatKeys, STARID, MATCHCASTE, MATCHSUBCASTE, PPGOTHRAID, MANGLIK,
            MATCHEDUCATION, MATCHOCCUPATIONSELECTED, MATCHCOUNTRY, MATCHINDIANSTATES, MATCHINDIANCITY,
            PPMOTHERTONGUE, MATCHUSSTATES, MATCHCITIZENSHIP;
    public boolean isSubCasteCliked = false, isGothraClicked = false, subCastVisi, gothraVisi;
    public String[] maritalStatusArray;
    public int occupationValue = 505050, loadValue = 505050;
    public ArrayList<ArrayClass> edit_physical_status_list, religionArrayList, phyStatList;
    public LinkedHashMap<Integer, String> height_list_map;
    public boolean stateListCheck = false, cityListVisible = false;
    public String annualtxt = "";
    public ArrayList<ChkBoxArrayClass> casteArrayList, subcasteArrayList, starArrayList, gothraArrayList, countryList, lifestyleList, stateIndList, stateUsList, cityList, mariStateList, educationList, occupationList, motherTongueArrayList, citizenshipList, manglikList;
    public static LinkedHashMap<Integer, LinkedHashMap<String, String>> occu_hash, refine_work;
    public static LinkedHashMap<Integer, Integer> eduDegreeBranchMap;
    public int SHOWMORE_CASTEVALUE = 0;

    public final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createService(BmApiInterface.class);

    public DrawerLayout refineDrawerLayout;
    public FrameLayout refine_right_menu_frame;
    public final ResponseListener mListener = this;
    public String maritalstatus = "", eatingPP_Str = "", drinkingPP_Str = "", smokingPP_Str = "", para = " ";

    public LinearLayout progressBar;

    public g.f.b_2<String, String> nameValuePairs;


    /**
     * Builds the partner preference form, clears the incomplete-registration flags, schedules the
     * update call, closes this screen and opens the next one. nameValuePairs must already be
     * non-null.
     */
    private void ConstructPPurl_onboard() {
        StringBuilder temp_value = new StringBuilder();
        EditUpdatePP pp = new EditUpdatePP();

        // Both incomplete flags are reset to "0" before the request is built or sent. They stay
        // cleared even if the call later fails.
        UiHelper.putPref(new PreferenceStore(), "REG_INCOMPLETE_PPONBOARD", "0", new int[0]).putValue("REG_INCOMPLETE_TIME", "0", new int[0]);

        UiHelper.putMatriId(nameValuePairs, "MATRIID");
        nameValuePairs.put("OUTPUTTYPE", "2");
        nameValuePairs.put("APPTYPE", Integer.toString(Constants.APPTYPE));

        UiHelper.putEncodedId(nameValuePairs, "ENCID");
        UiHelper.putTokenId(nameValuePairs, "TOKENID");

        UiHelper.putParamValue(Constants.APPVERSION, nameValuePairs, "APPVERSION");
        nameValuePairs.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));

        UiHelper.putIntParam(new StringBuilder(""), SearchFilters.startAge, nameValuePairs, "STAGE");
        UiHelper.putIntParam(new StringBuilder(""), SearchFilters.endAge, nameValuePairs, "ENAGE");

        // Only age, marital status, religion, mother tongue, caste, country and education go to
        // pp. Subcaste, gothra, star, manglik, state, city, citizenship and occupation are sent
        // only in nameValuePairs.
        pp.setppStAge(SearchFilters.startAge);
        pp.setppEndAge(SearchFilters.endAge);

        // Joins the selected keys with "~", so [1, 3] becomes "1~3". A null or empty list sends an
        // empty string. lIter only counts appended separators, which is enough because the last
        // element never gets one.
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
        // HAVECHILDREN is always sent as "0" from this screen.
        nameValuePairs.put("HAVECHILDREN", "0");
        UiHelper.putIntParam(new StringBuilder(""), PHYSICALSTATUS, nameValuePairs, "PHYSICALSTATUS");
        UiHelper.putIntParam(new StringBuilder(""), MATCHRELIGION, nameValuePairs, "RELIGION");

        pp.setppReligion(MATCHRELIGION);
        StringBuilder sb = new StringBuilder();
        lIter = 0;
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

        LinkedHashMap<Integer, String> heightMap = Constants.getEditProfileHeightArr();

        // The lookup key is raised to at least 7, and the raised value is written back into
        // SearchFilters. heightMap must contain the key, otherwise get returns null and the
        // replace calls below throw.
        if (SearchFilters.heightFrom < 7) {
            SearchFilters.heightFrom = 7;
        }

        // Strips the unit words and turns the remaining double space into a dash. A label of the
        // form "5 ft 4 in" becomes "5-4".
        String fromHeight = heightMap.get(SearchFilters.heightFrom);
        fromHeight = fromHeight.replace("ft", "").trim();
        fromHeight = fromHeight.replace("in", "").trim();
        fromHeight = fromHeight.replace("  ", "-").trim();
        nameValuePairs.put("FROMFEET", "" + fromHeight);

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
        StringBuilder usStatess = new StringBuilder();
        lIter = 0;
        // These ids are left out of the state list sent to the server
        Integer[] highestIncomeIds = {1001, 1002, 1003, 1004, 1005, 1006};

        // Skipped ids do not hold back the separator of the previous id, because the separator
        // test uses the full list size.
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

        // A side whose joined string is exactly "0" is treated as no selection. US states go
        // before Indian states when both are present. STATE is "0" only when both sides are "0".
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
        // Same "~" join as above. No ids are filtered here.
        lIter = 0;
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

        if (MATCHEDUCATION != null) {
            for (Integer id : MATCHEDUCATION) {

                // Ids 555 and 666 are dropped and do not advance lIter, but the separator test
                // still compares against the full list size. So [3, 555] gives "3~": the 3 is at
                // lIter 0, which is below size-1, so a separator is added. The trailing "~" is
                // stripped just below.
                if (id != 555 && id != 666) {
                    sb.append(id);
                    if (lIter < MATCHEDUCATION.size() - 1) {
                        sb.append("~");
                    }
                    lIter++;
                }
            }
        }

        // Removes the single trailing "~" left when a filtered id ends the list.
        String educationId = sb.toString();
        if (educationId.endsWith("~")) {
            educationId = educationId.substring(0, educationId.length() - 1);
        }

        pp.setppEducationId(String.valueOf(educationId));
        nameValuePairs.put("MATCHEDUCATIONID", String.valueOf(educationId));

        sb = new StringBuilder();
        lIter = 0;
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


        // statusChanged decides whether 29 or 16 is the value that sends FROMINCOME alone. That
        // value, 0 or 1 also leave TOINCOME out. FROMINCOME always takes maxIncome and TOINCOME
        // takes minIncome.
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


        nameValuePairs.put("EDITFORM", Integer.toString(13));
        // Arguments 1, 2 and 3 map to the eating, drinking and smoking values respectively, going
        // by the keys they are stored under.
        String url = genHabitsUrl(1);
        String url1 = genHabitsUrl(2);
        String url3 = genHabitsUrl(3);
        nameValuePairs.put("EATINGHABITS", url);
        nameValuePairs.put("DRINKING", url1);
        nameValuePairs.put("SMOKING", url3);
        nameValuePairs.put("EATINGHABITSVAL", eatingPP_Str);
        nameValuePairs.put("DRINKINGVAL", drinkingPP_Str);
        nameValuePairs.put("SMOKINGVAL", smokingPP_Str);
        nameValuePairs.put("lifestyleval", reglifestyle_ppStatus.getText().toString());
        // Runs after all pp setters above, so it sees the values set in this method.
        pp.onEditUpdatePP();
        // The Handler is created on the calling thread's looper. The Runnable reads nameValuePairs
        // only when it runs, 600 ms later, so any put after this point is still sent.
        final Handler handler = new Handler();
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                UiHelper.appendRequestPrefix(builder, "~");
                // The path argument is the request prefix, then "~", then APPVERSIONCODE.
                Call<MessageResponse> call = RetroApiCall.editProfileUpdate(builder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                ApiClient.getInstance().enqueue(call, mListener, 1129);
            }
        };
        handler.postDelayed(r, 600L);
        // finish() runs before the request is sent. The posted Runnable still fires, and the
        // response for request code 1129 goes to mListener, which is this finishing activity.
        finish();

        PreferenceStore preferenceStore = new PreferenceStore();
        String RegOnboardVerify = (String) preferenceStore.getValue("REG_VERIFY_ONBOARD", "0");

        // Users who skipped mobile verification without REG_VERIFY_ONBOARD being "1", and any
        // member whose type is not "F", go to upgrade or demo. Everyone else goes to BulkEiPromo.
        if ( (AppState.getInstance().frommobverifyskip != 0 &&
                (RegOnboardVerify == null || RegOnboardVerify.equals("") || !(RegOnboardVerify.equals("1")))
        ) || (!UiHelper.isMemberTypeIgnoreCase("F"))
        ){
            // UpgradeMain opens only when userMessages is 98 and MemProfilecreatedfor is neither 8
            // nor 9. In every other case DemoView opens.
            if ((ProfileState.userMessages == 98) && (AppState.getInstance().MemProfilecreatedfor != 8) && (AppState.getInstance().MemProfilecreatedfor != 9)) {
                Intent i = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                i.putExtra("parentreg", true);
                i.putExtra("bywhom", ByWhomConstants.BY_WHOM);
                i.putExtra("ENABLEGAMOOGA", 0);
                // The transition is set before startActivity on both branches.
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

}
