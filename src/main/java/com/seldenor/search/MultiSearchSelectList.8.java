package com.seldenor.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.common.ChkBoxArrayClass;

import app.api.ApiClient;
import app.api.ResponseListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import app.model.DropdownOptions;
import app.model.FacetResponse;

/**
 * Fragment that shows a multi-select list for search and refine filters. Each server reply is
 * routed by its request code, and the list it builds is handed to the shared adapter in AppState.
 */
public class MultiSearchSelectList extends Fragment implements View.OnClickListener, ResponseListener, MultiSelectListAdapter.onItemClickListner {

    public RelativeLayout selectlist_container = null;
    public ArrayList<ChkBoxArrayClass>ac= new ArrayList<>();
    public Activity activity;
    public boolean sortrefine = false;
    public int sortrefinefor;

    public MultiSearchListInterface interfaceobj;


    @Override
    public void onReceiveResult(int when, retrofit2.Response response, String retrofitError) {
        FacetResponse facetResponse=null;
        try{
                switch (when) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 21:
                    case 28:
                    // These codes share one path. Only the first map in FACET_OUTPUT is turned
                    // into list rows.
                    case 51: {
                        facetResponse = ApiClient.getInstance().parseResponse(response,FacetResponse.class);
                        multiselcet_progressbar.setVisibility(View.GONE);
                        // A facet reply counts as a success only when RESPONSECODE is 1 and
                        // ERRCODE is 0. Any other pair shows the empty view.
                        if (facetResponse.RESPONSECODE == 1 && facetResponse.ERRCODE == 0) {
                            ArrayList<LinkedHashMap<String, String>> FacetOutput = facetResponse.FACET_OUTPUT;
                            // Hobbies are checked before the empty test, so they still show when
                            // FACET_OUTPUT is null or empty.
                            if (when == 6 && facetResponse.FACET_HOBB_OUTPUT != null) {
                                // Hobbies come grouped, so they are built from the nested map
                                makeArrayListnew(facetResponse.FACET_HOBB_OUTPUT.HOBB_OUTPUT, when);
                                setlistadapter();
                            } else if (FacetOutput == null || FacetOutput.size() <= 0) {
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            } else if (when == 21 || when == 51) {
                                // Codes 21 and 51 are country lists and are built through
                                // LoadCountryList instead of makeArrayList.
                                LoadCountryList(facetResponse.FACET_OUTPUT.get(0), when);
                                setlistadapter();
                            } else {
                                makeArrayList(facetResponse.FACET_OUTPUT.get(0), when);
                                setlistadapter();
                            }
                        } else {
                            selectlist_container.setVisibility(View.GONE);
                            no_multi_found_view.setVisibility(View.VISIBLE);
                        }
                    }
                    break;

                    // Request 26 is the first step of a two-step city load. On success the
                    // progress bar stays visible, because the city rows come with the follow-up
                    // reply 1108.
                    case 26:
                        facetResponse = ApiClient.getInstance().parseResponse(response,FacetResponse.class);
                        if (facetResponse.RESPONSECODE == 1 && facetResponse.ERRCODE == 0) {
                            ArrayList<LinkedHashMap<String, String>> FacetOutput = facetResponse.FACET_OUTPUT;
                            if (FacetOutput != null && FacetOutput.size() > 0) {
                                // The facet output and SHOWALLVAUES are kept in fields so that
                                // constructUrlForFetchCity can use them when it builds the next
                                // request.
                                FACET_OUTPUT_CITYLIST = facetResponse.FACET_OUTPUT;
                                SHOWALLVAUES = facetResponse.SHOWALLVAUES;
                                constructUrlForFetchCity();
                            } else {
                                multiselcet_progressbar.setVisibility(View.GONE);
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            }
                        } else {
                            multiselcet_progressbar.setVisibility(View.GONE);
                            selectlist_container.setVisibility(View.GONE);
                            no_multi_found_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Requests 20 and 27 are the first step for subcaste and gothra. The rows
                    // arrive later in reply 1107.
                    case 20:
                    case 27:
                        facetResponse = ApiClient.getInstance().parseResponse(response,FacetResponse.class);
                        if (facetResponse.RESPONSECODE == 1 && facetResponse.ERRCODE == 0) {
                            ArrayList<LinkedHashMap<String, String>> FacetOutput = facetResponse.FACET_OUTPUT;
                            if (FacetOutput == null || FacetOutput.size() <= 0) {
                                multiselcet_progressbar.setVisibility(View.GONE);
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            } else {
                                FACET_OUTPUT_SUBCASTEGOTHRA = facetResponse.FACET_OUTPUT;
                                SHOWALLVAUES = facetResponse.SHOWALLVAUES;
                                // The progress bar is not hidden on success, since the follow-up
                                // request is still pending.
                                constructUrlForFetchSubcasteAndGothra();
                            }
                        } else {
                            multiselcet_progressbar.setVisibility(View.GONE);
                            selectlist_container.setVisibility(View.GONE);
                            no_multi_found_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1107: {
                            DropdownOptions dropdownOptions = ApiClient.getInstance().parseResponse(response,DropdownOptions.class);
                            multiselcet_progressbar.setVisibility(View.GONE);
                            // Unlike the facet replies, a dropdown reply counts as a success when
                            // both RESPONSECODE and ERRCODE are 0.
                            if (dropdownOptions.RESPONSECODE == 0 && dropdownOptions.ERRCODE == 0) {
                                // loadType records which first step was sent. A value of 27 means
                                // the 1107 reply holds gothra, and 20 means it holds subcaste.
                                if(loadType == 27){
                                    if(dropdownOptions.GOTHRA != null){
                                        loadGothraArrayList(dropdownOptions.GOTHRA);
                                        // The adapter is given the saved selection for the slot
                                        // sortrefinefor, so earlier choices show as checked. The
                                        // cast requires the host activity to be a
                                        // RefineNewActivity.
                                        AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedGothralist[sortrefinefor],new int[0]);
                                    }else{
                                        selectlist_container.setVisibility(View.GONE);
                                        no_multi_found_view.setVisibility(View.VISIBLE);
                                    }
                                }else if(loadType == 20){
                                    if(dropdownOptions.SUBCASTE != null){
                                        loadSubCasteArrayList(dropdownOptions.SUBCASTE);
                                        AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedSubcasteArraylist[sortrefinefor],new int[0]);
                                    }else{
                                        selectlist_container.setVisibility(View.GONE);
                                        no_multi_found_view.setVisibility(View.VISIBLE);
                                    }
                                }
                                setlistadapter();
                            } else {
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case 1108:
                        // Second step of the city load. The progress bar is hidden and
                        // setlistadapter runs whether or not RESIDINGDISTCITY came back.
                        DropdownOptions city_obj = ApiClient.getInstance().parseResponse(response,DropdownOptions.class);
                        if (city_obj.RESIDINGDISTCITY != null) {
                            loadCityArrayList(city_obj.RESIDINGDISTCITY);
                            AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedCity[sortrefinefor],new int[0]);
                        }
                        multiselcet_progressbar.setVisibility(View.GONE);
                        setlistadapter();
                        break;
                    case 17:
                        facetResponse = ApiClient.getInstance().parseResponse(response,FacetResponse.class);
                        multiselcet_progressbar.setVisibility(View.GONE);
                        if (facetResponse.RESPONSECODE == 1 && facetResponse.ERRCODE == 0) {
                            ArrayList<LinkedHashMap<String, String>> FacetOutput = facetResponse.FACET_OUTPUT;
                            if(FacetOutput == null || FacetOutput.size() <= 0){
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            }else{
                                LoadCorrespondingCasteArrayList(facetResponse.FACET_OUTPUT.get(0));
                                // The list is built first and the adapter is created from it
                                // after, so the saved caste selection for sortrefinefor is applied
                                // to the new rows.
                                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedCasteList[sortrefinefor],new int[0]);
                                setlistadapter();
                            }
                        } else {
                            selectlist_container.setVisibility(View.GONE);
                            no_multi_found_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 18: {
                            facetResponse = ApiClient.getInstance().parseResponse(response,FacetResponse.class);
                            multiselcet_progressbar.setVisibility(View.GONE);
                            if (facetResponse.RESPONSECODE == 1 && facetResponse.ERRCODE == 0) {
                                ArrayList<LinkedHashMap<String, String>> FacetOutput = facetResponse.FACET_OUTPUT;
                                if (FacetOutput == null || FacetOutput.size() <= 0) {
                                    selectlist_container.setVisibility(View.GONE);
                                    no_multi_found_view.setVisibility(View.VISIBLE);
                                } else {
                                    loadStarArrayList(facetResponse.FACET_OUTPUT.get(0));
                                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedStar[sortrefinefor],new int[0]);
                                    setlistadapter();
                                }
                            } else {
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case 19:
                        facetResponse = ApiClient.getInstance().parseResponse(response,FacetResponse.class);
                        multiselcet_progressbar.setVisibility(View.GONE);
                        if (facetResponse.RESPONSECODE == 1 && facetResponse.ERRCODE == 0) {
                            ArrayList<LinkedHashMap<String, String>> FacetOutput = facetResponse.FACET_OUTPUT;
                            if(FacetOutput == null || FacetOutput.size() <= 0){
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            }else{
                                LoadMaritalStatus(facetResponse.FACET_OUTPUT.get(0));
                                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedMaritalStatus[sortrefinefor],new int[0]);
                                setlistadapter();
                            }
                        } else {
                            selectlist_container.setVisibility(View.GONE);
                            no_multi_found_view.setVisibility(View.VISIBLE);
                        }
                        break;

                    case 24:
                        facetResponse = ApiClient.getInstance().parseResponse(response,FacetResponse.class);
                        multiselcet_progressbar.setVisibility(View.GONE);
                        if (facetResponse.RESPONSECODE == 1 && facetResponse.ERRCODE == 0) {
                            ArrayList<LinkedHashMap<String, String>> FacetOutput = facetResponse.FACET_OUTPUT;
                            if(FacetOutput == null || FacetOutput.size() <= 0){
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            }else{
                                loadOccupationArrayList(facetResponse.FACET_OUTPUT.get(0));
                                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedOccupation[sortrefinefor],new int[0]);
                                setlistadapter();
                            }
                        } else {
                            selectlist_container.setVisibility(View.GONE);
                            no_multi_found_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 23:
                        facetResponse = ApiClient.getInstance().parseResponse(response,FacetResponse.class);
                        multiselcet_progressbar.setVisibility(View.GONE);
                        if (facetResponse.RESPONSECODE == 1 && facetResponse.ERRCODE == 0) {
                            ArrayList<LinkedHashMap<String, String>> FacetOutput = facetResponse.FACET_OUTPUT;
                            if(FacetOutput == null || FacetOutput.size() <= 0){
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            }else{
                                loadEducationArrayList(facetResponse.FACET_OUTPUT.get(0));
                                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedEducation[sortrefinefor],new int[0]);
                                setlistadapter();
                            }
                        } else {
                            selectlist_container.setVisibility(View.GONE);
                            no_multi_found_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 22:
                        facetResponse = ApiClient.getInstance().parseResponse(response,FacetResponse.class);
                        multiselcet_progressbar.setVisibility(View.GONE);
                        if (facetResponse.RESPONSECODE == 1 && facetResponse.ERRCODE == 0) {
                            ArrayList<LinkedHashMap<String, String>> FacetOutput = facetResponse.FACET_OUTPUT;
                            if(FacetOutput == null || FacetOutput.size() <= 0){
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            }else{
                                loadStateArrayList(facetResponse.FACET_OUTPUT.get(0));
                                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedState[sortrefinefor],new int[0]);
                                setlistadapter();
                            }
                        } else {
                            selectlist_container.setVisibility(View.GONE);
                            no_multi_found_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 15:
                        facetResponse = ApiClient.getInstance().parseResponse(response,FacetResponse.class);
                        multiselcet_progressbar.setVisibility(View.GONE);
                        if (facetResponse.RESPONSECODE == 1 && facetResponse.ERRCODE == 0) {
                            ArrayList<LinkedHashMap<String, String>> FacetOutput = facetResponse.FACET_OUTPUT;
                            if(FacetOutput == null || FacetOutput.size() <= 0){
                                selectlist_container.setVisibility(View.GONE);
                                no_multi_found_view.setVisibility(View.VISIBLE);
                            }else{
                                loadMotherTongueArrayList(facetResponse.FACET_OUTPUT.get(0));
                                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectedMothertongue[sortrefinefor],new int[0]);
                                setlistadapter();
                            }
                        } else {
                            selectlist_container.setVisibility(View.GONE);
                            no_multi_found_view.setVisibility(View.VISIBLE);
                        }
                        break;

            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }




    @Override
    public void onReceiveError(int when, String retrofitError) {
    }



    /**
     * This is set before a subcaste or gothra request is sent. It is read in reply 1107 to tell
     * the two lists apart.
     */
    public int loadType = 0;
    public LinearLayout multiselcet_progressbar = null;
    public ImageView multi_search_back_button=null;
    public ImageView doneSelect;
    public TextView no_multi_found_view=null;
    /**
     * SHOWALLVAUES is copied from the first-step facet reply of request 26, 20 or 27, then read
     * when the follow-up URL is built.
     */
    public int SHOWALLVAUES = 0;
    /**
     * This keeps the city facet output between reply 26 and the follow-up request.
     */
    public ArrayList<LinkedHashMap<String, String>> FACET_OUTPUT_CITYLIST;
    /**
     * This keeps the subcaste or gothra facet output between reply 20 or 27 and the follow-up
     * request.
     */
    public ArrayList<LinkedHashMap<String, String>> FACET_OUTPUT_SUBCASTEGOTHRA;



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view must be focusable and focused. Otherwise the key listener below never receives
        // the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // The list is cleared on each view creation, so a reused fragment does not show rows from
        // a previous filter.
        ac.clear();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // When UnifiedFilterCall is 1, the fragment was opened from the mailbox
                    // filter, and back goes to the host through mailboxfilter.
                    if (AppState.getInstance().UnifiedFilterCall!=1) {
                        // In sort/refine mode, back acts like the back button. Otherwise it acts
                        // like the done button and applies the current selection.
                        if (sortrefine) {
                            multi_search_back_button.performClick();
                        } else {
                            doneSelect.performClick();
                        }
                    } else {
                        interfaceobj.mailboxfilter();
                    }
                    // Back is consumed here so the activity does not also handle it.
                    return true;
                }
                // Every other key is passed on untouched.
                return false;
            }
        });
    }

    /**
     * Orders list rows by Value, ignoring case. For example, "apple" sorts before "Banana". A null
     * Value on either side throws.
     */
    class AlphaSort implements Comparator<ChkBoxArrayClass> {

        public AlphaSort() {
        }

        @Override
        public int compare(ChkBoxArrayClass lhs, ChkBoxArrayClass rhs) {
            return lhs.Value.compareToIgnoreCase(rhs.Value);
        }

    }

    /**
     * Callbacks the host implements to receive the final selection, to learn that nothing was
     * selected, or to return to the mailbox filter.
     */
    public interface MultiSearchListInterface{
        public void getUserSelectedMultiVal(List<ChkBoxArrayClass> lsMultiDDSelectedList) ;
        public void emptyMultiselected();
        public void mailboxfilter();
    }

}
