package com.seldenor.search;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.home.BaseActivity;

import java.util.ArrayList;

/**
 * Refine screen: handles clicks on the filter, sort and action controls.
 */
public class RefineNewActivity extends BaseActivity implements  View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, RefineAnnualFragment.MultiSearchSpinnerInterface
        ,app.api.ResponseListener,  SearchSelectList.SearchListInterface {

    public LinearLayout middle_view;

    public LinearLayout havechildren_layout;

    public TextView filtermore;

    /**
     * Static, so the value outlives this screen. Done sets it, reset clears it, and close reads
     * it.
     */
    public static boolean refine_applied=false;
    public TextView reset_refine_values,actionDone;

    /**
     * Static store shared across instances. Every per-slot array in it is indexed by
     * sortrefinefor.
     */
    public static SortRefineDataStore sortRefineDataStore;

    /**
     * True after reset and false after Done.
     */
    public boolean mFromReset = false;

    /**
     * Refine labels gathered for analytics. Sent and cleared on Done, and cleared without sending
     * on reset.
     */
    public ArrayList<String> Refine_list = new ArrayList<String>();

    /**
     * Sort labels for analytics. Done appends at most one per apply, then sends and clears the
     * list.
     */
    public ArrayList<String> Sort_list = new ArrayList<String>();

    /**
     * Code of the filter panel last opened from this screen, set by each filter case in onClick.
     */
    public int refinenewloadtyp;

    /**
     * Index into each per-slot array of sortRefineDataStore and into AppState.SortRefineActive. It
     * must be within those arrays' bounds.
     */
    public int sortrefinefor;

    /**
     * Sort key to compare against sortbySelectedkey; a difference counts as a sort change for the
     * Done button and analytics.
     */
    public int sortby_tmp_key=0;

    /**
     * 0 means no refine value was changed by the user, which lets a sort change alone enable Done.
     * Reset sets it back to 0.
     */
    public int refine_user_changed=0;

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


}
