package com.seldenor.search;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.home.BaseActivity;
import com.seldenor.registration.LocalData;
import app.api.ResponseListener;
import storage.PreferenceStore;
import java.util.Set;

/**
 * Refine and sort screen. Every selection and display string lives in the static
 * sortRefineDataStore, in arrays indexed by sortrefinefor, so each refine target keeps its own
 * slot.
 */
public class RefineNewActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RefineAnnualFragment.MultiSearchSpinnerInterface, ResponseListener, SearchSelectList.SearchListInterface {

    public static SortRefineDataStore sortRefineDataStore;
    public int sortrefinefor, refinenewloadtyp;
    public ImageView sortorder_img_one, sortorder_img_two, sortorder_img_three, sortorder_img_four;
    public TextView sortorder_txt_one, sortorder_txt_two, sortorder_txt_three, sortorder_txt_four;
    public DrawerLayout refinefilter_drawer_layout;
    public FrameLayout right_menu_frame_multisel;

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
        refinefilter_drawer_layout.a(right_menu_frame_multisel);
        setvalueafterselect();
    }

    /**
     * The empty callbacks leave the stored selections and display values untouched. Only the done
     * and select callbacks refresh them.
     */
    @Override
    public void emptySpinnerselected() {
        refinefilter_drawer_layout.a(right_menu_frame_multisel);
    }

    @Override
    public void emptyselected() {
        // The keyboard is hidden before the drawer call, since this path can come from a list that
        // has a text field.
        Config.getInstance().hideSoftKeyboard(this);
        refinefilter_drawer_layout.a(right_menu_frame_multisel);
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
        refinefilter_drawer_layout.a(right_menu_frame_multisel);
        setvalueafterselect();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Closing uses a slide-down exit animation instead of the default transition.
        overridePendingTransition(0, R.anim.slide_down);
    }

}
