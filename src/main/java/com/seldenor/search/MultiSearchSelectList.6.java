package com.seldenor.search;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.FacetResponse;
import app.state.SearchFilters;
import app.util.UiHelper;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.editprof.contactfilter;
import com.seldenor.home.HomeScreen;
import com.seldenor.home.Reg_PartnerPreferenceOnboard;
import com.seldenor.modifiedunified.UnifiedHomeFragment;

import app.ui.base.BaseFragment2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

public class MultiSearchSelectList extends BaseFragment2 implements View.OnClickListener,ResponseListener , MultiSelectListAdapter.onItemClickListner {

    public MultiSearchListInterface interfaceobj;

    public RelativeLayout selectlist_container,search_submit;
    public EditText filterList;
    public ImageView doneSelect;
    public RecyclerView listview;
    public TextView no_multi_found_view;
    public Activity activity;
    public ImageView multi_search_back_button;
    public LinearLayout multiselcet_progressbar;
    public SortRefineDataStore mSortrefinedatastore;
    public int  flag4 = 0 ;
    public int anypos = 0;
    public int loadType=0;
    public int sortrefinefor;
    public boolean sortrefine = false;
    public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createService(BmApiInterface.class);
    public ResponseListener mMultiselectlistner = this;
    /**
     * Cleared in onCreateView and again in onActivityCreated, so each opening starts with no
     * collected selection.
     */
    public ArrayList<ChkBoxArrayClass> ac = new ArrayList<>();
    /**
     * Static, so its contents outlive this fragment and are shared by every instance.
     */
    public static List<ChkBoxArrayClass> tempClear = new ArrayList<>();

    public interface MultiSearchListInterface {
        void getUserSelectedMultiVal(List<ChkBoxArrayClass> selectedIds);
        void mailboxfilter();
        void emptyMultiselected();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ac.clear();
        // Hides any keyboard left open by the previous screen before the list is inflated.
        View focusedView = activity.getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
        return inflater.inflate(R.layout.form_multi_option_list_textinputlyt, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // super.onActivityCreated is not called here; the flag is set directly instead.
        mCalled= true;
        LinearLayout multi_select_everything_else = (LinearLayout) activity.findViewById(R.id.general_multi);
        multi_select_everything_else.setOnClickListener(null);
        multi_search_back_button = (ImageView)activity.findViewById(R.id.multi_search_back_button);
        multi_search_back_button.setOnClickListener(this);
        multiselcet_progressbar = (LinearLayout)activity.findViewById(R.id.multiselcet_progressbar);
        multiselcet_progressbar.setVisibility(View.VISIBLE);
        if(getArguments()!=null) {
            loadType = getArguments().getInt("refineType", 0);
            sortrefine = getArguments().getBoolean("sortrefine", false);
        }
        if (sortrefine) {
            RefineNewActivity refineNewActivity = (RefineNewActivity) getActivity();
            mSortrefinedatastore = RefineNewActivity.sortRefineDataStore; // Sort & Refine
            sortrefinefor = getArguments().getInt("SearchResultActivity",0);
        }
        // interfaceobj is assigned only in these three cases; otherwise it stays null and the
        // callbacks below throw, which the catch blocks swallow.
        if(AppState.getInstance().isFromRefineSearch && !sortrefine)
            interfaceobj = (MultiSearchListInterface) activity;
        else if(activity instanceof Reg_PartnerPreferenceOnboard)
            interfaceobj = (MultiSearchListInterface) activity;
        else if(activity instanceof HomeScreen)
            interfaceobj = (MultiSearchListInterface) activity;

        selectlist_container=(RelativeLayout)activity.findViewById(R.id.selectlist_container);
        no_multi_found_view=(TextView)activity.findViewById(R.id.no_multi_found_view);
        no_multi_found_view.setVisibility(View.GONE);
        filterList = (EditText) activity.findViewById(R.id.cmn_list_edit_txt);
        doneSelect = (ImageView)activity.findViewById(R.id.multi_search_button);
        search_submit = (RelativeLayout)activity.findViewById(R.id.search_submit);

        RelativeLayout searchBar = (RelativeLayout)activity.findViewById(R.id.searchBar);
        RelativeLayout ApplyFilterBar = (RelativeLayout)activity.findViewById(R.id.ApplyFilter);

        // Unified filter mode swaps the submit bar for the ApplyFilter bar, whose taps go to
        // onClick.
        if(AppState.getInstance().UnifiedFilterCall==1) {
            ApplyFilterBar.setVisibility(View.VISIBLE);
            searchBar.setVisibility(View.GONE);
            ApplyFilterBar.setOnClickListener(this);
            search_submit.setVisibility(View.GONE);
        } else {
            ApplyFilterBar.setVisibility(View.GONE);
            search_submit.setVisibility(View.VISIBLE);
        }


        // The search bar is shown only for the "en" locale, and unified filter mode hides it
        // regardless.
        if(!Constants.getcurrentlocaleofdevice(1).equals("en")){
            searchBar.setVisibility(View.GONE);
        } else {
            searchBar.setVisibility(View.VISIBLE);
        }
        if(AppState.getInstance().UnifiedFilterCall == 1){
            searchBar.setVisibility(View.GONE);
        }

        // The "Division" hint is shown only once. Constants.VALUE1 is reset to 0, so the next
        // opening falls back to the resource hint.
        if(SearchFilters.filterType == 3 && Constants.VALUE1 == 1 && flag4 == 0){
            filterList.setHint("Division");
            Constants.VALUE1 = 0;
            flag4 = 1;
        } else {
            flag4 = 0;
            // The string resource name is built from the load type, e.g. loadType 5 looks up
            // "hint5". If that name does not exist, getIdentifier returns 0 and getString throws.
            filterList.setHint(activity.getResources().getString(activity.getResources().getIdentifier("hint" + AppState.getInstance().loadType, "string", activity.getPackageName())));
        }
        flag4 =0;
        filterList.requestFocus();
        listview = (RecyclerView)activity.findViewById(R.id.multi_list_view);

        if (AppState.getInstance().UnifiedFilterCall == 1 && UnifiedHomeFragment.Unifiedcustomfilter == 1) {
            anypos = 7;
        } else if (AppState.getInstance().UnifiedFilterCall == 1 && UnifiedHomeFragment.spinnerSelected == 0 ) {
            anypos = 4;
        } else {
            anypos = 0;
        }


        if(!sortrefine) {
            multiselcet_progressbar.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            // An adapter with no values shows the empty view. A null adapter still goes to
            // setlistadapter.
            if (AppState.getInstance().Search_multi_List_Adpter != null && AppState.getInstance().Search_multi_List_Adpter.values.size() == 0) {
                multiselcet_progressbar.setVisibility(View.GONE);
                selectlist_container.setVisibility(View.GONE);
                no_multi_found_view.setVisibility(View.VISIBLE);
            } else {
               setlistadapter();
            }
        } else if(sortrefine) {
            // A nonzero refine type fetches facet values over the network, with this fragment as
            // listener and the refine type as the request tag. The list stays hidden until the
            // response arrives.
            if (loadType != 0) {
                multiselcet_progressbar.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);

                String CacheUrl = getArguments().getString("url");
                StringBuilder builder = new StringBuilder();
                UiHelper.appendToken(builder, "~");
                Call<FacetResponse> mResultData = RetroApiCall.getSearchFactingValue(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(CacheUrl));
                ApiClient.getInstance().enqueue(mResultData,mMultiselectlistner,getArguments().getInt("refineType"));
                // The call is tracked in pendingCalls alongside being enqueued.
                ApiClient.pendingCalls.add(mResultData);
            }  else {
               setlistadapter();
                multiselcet_progressbar.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
            }
        }
        // Results left from an earlier opening are dropped so the next done tap starts fresh.
        if (sortrefine && null!= mSortrefinedatastore && null != mSortrefinedatastore.ReceiveCommonResult) {
            mSortrefinedatastore.ReceiveCommonResult.clear();
        }
        if(ac!=null)
            ac.clear();

        doneSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try{
                    Constants.filtersearch = false;
                    Config.getInstance().hideSoftKeyboard(activity);
                    if(!sortrefine && tempClear.size()>0) {
                        tempClear.clear();
                    }

                    // In sort-and-refine mode tempClear is pointed at the adapter's list below, so
                    // while that list holds entries later taps skip rebuilding ac. Outside that
                    // mode tempClear was just emptied, so the selection is always rebuilt.
                    if(no_multi_found_view.getVisibility()==View.GONE && AppState.getInstance().Search_multi_List_Adpter != null && AppState.getInstance().Search_multi_List_Adpter.dumvalues != null && tempClear!=null && tempClear.size() == 0 ){
                        if(sortrefine)
                            tempClear = AppState.getInstance().Search_multi_List_Adpter.dumvalues;
                        for (Iterator<ChkBoxArrayClass> i = AppState.getInstance().Search_multi_List_Adpter.dumvalues.iterator(); i.hasNext(); ) {
                            ChkBoxArrayClass cbac = i.next();
                            // Only checked entries with a key below 505050 are taken, and ac never
                            // receives the same entry twice.
                            if ((cbac.key < 505050) && (cbac.isChecked)) {
                                if(!ac.contains(cbac)) {
                                    ac.add(cbac);
                                }
                                // For load types 10, 14 and 102, a checked key 0 replaces
                                // everything collected so far and ends the scan. Checked keys 3,
                                // 0, 7 give ac = [0].
                                if (cbac.key == 0 && (AppState.getInstance().loadType == 10 || AppState.getInstance().loadType == 14 || AppState.getInstance().loadType == 102)) {
                                    ac.clear();
                                    ac.add(cbac);
                                    break;
                                }
                            }
                        }

                        // Outside sort-and-refine the result is stored even when empty. In that
                        // mode it is stored only if something was checked, so an empty tap leaves
                        // the list cleared in onActivityCreated.
                        if (!sortrefine) {
                            // This stores the ac list itself, so clearing ac later also empties
                            // religionOptions.
                            SearchFilters.religionOptions = ac;
                        }else if(ac.size()>0){
                            mSortrefinedatastore.ReceiveCommonResult = ac;
                        }
                    }
                    // contactfilter takes priority over sort-and-refine, which takes priority over
                    // the interface callback.
                    if(AppState.getInstance().contactfilter == 1){
                        ((contactfilter)activity).loadRightMenu(2);
                    }else if(sortrefine) {
                        ((RefineNewActivity) activity).doneselected();
                    }else{
                        interfaceobj.getUserSelectedMultiVal(SearchFilters.religionOptions);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });

        // This duplicates the doneSelect handler line for line; a change to one needs the same
        // change in the other.
        search_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Constants.filtersearch = false;
                    Config.getInstance().hideSoftKeyboard(activity);
                    if(!sortrefine && tempClear.size()>0) {
                        tempClear.clear();
                    }

                    if(no_multi_found_view.getVisibility()==View.GONE && AppState.getInstance().Search_multi_List_Adpter != null && AppState.getInstance().Search_multi_List_Adpter.dumvalues != null && tempClear!=null && tempClear.size() == 0 ){
                        if(sortrefine)
                            tempClear = AppState.getInstance().Search_multi_List_Adpter.dumvalues;
                        for (Iterator<ChkBoxArrayClass> i = AppState.getInstance().Search_multi_List_Adpter.dumvalues.iterator(); i.hasNext(); ) {
                            ChkBoxArrayClass cbac = i.next();
                            if ((cbac.key < 505050) && (cbac.isChecked)) {
                                if(!ac.contains(cbac)) {
                                    ac.add(cbac);
                                }
                                if (cbac.key == 0 && (AppState.getInstance().loadType == 10 || AppState.getInstance().loadType == 14 || AppState.getInstance().loadType == 102)) {
                                    ac.clear();
                                    ac.add(cbac);
                                    break;
                                }
                            }
                        }

                        if (!sortrefine) {
                            SearchFilters.religionOptions = ac;
                        }else if(ac.size()>0){
                            mSortrefinedatastore.ReceiveCommonResult = ac;
                        }
                    }
                    if(AppState.getInstance().contactfilter == 1){
                        ((contactfilter)activity).loadRightMenu(2);
                    }else if(sortrefine) {
                        ((RefineNewActivity) activity).doneselected();
                    }else{
                        interfaceobj.getUserSelectedMultiVal(SearchFilters.religionOptions);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });

        filterList.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Enter or an unknown key code marks the refine as typed. Returning false lets the
                // EditText handle the key as usual.
                if((keyEvent.KEYCODE_UNKNOWN==i)||(keyEvent.KEYCODE_ENTER==i)){
                    AppState.getInstance().filterrefine = true;
                }
                return false;
            }
        });

        filterList.addTextChangedListener(ListFilterWatcher);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.multi_search_back_button:
                if(sortrefine){
                    Config.getInstance().hideSoftKeyboard(activity);
                    ((RefineNewActivity)activity).emptySpinnerselected();

                }else if(AppState.getInstance().contactfilter == 1){
                    Config.getInstance().hideSoftKeyboard(activity);
                    ((contactfilter)activity).loadRightMenu(2);
                }else if(AppState.getInstance().UnifiedFilterCall == 1){
                    // In unified filter mode, back does nothing here and the keyboard is left as
                    // it is.
                    break;
                }else{
                    Config.getInstance().hideSoftKeyboard(activity);
                    interfaceobj.emptyMultiselected();
                }
                break;
            case R.id.ApplyFilter:
                Config.getInstance().hideSoftKeyboard(activity);

               Iterator<ChkBoxArrayClass> selectedItems = AppState.getInstance().Search_multi_List_Adpter.dumvalues.iterator();
                ArrayList<ChkBoxArrayClass> mulId = new ArrayList<>();
                while (selectedItems.hasNext()){
                    ChkBoxArrayClass cbac = selectedItems.next();
                    // Same key and checked rule as the done handlers, but without the key-0 rule.
                    if((cbac.key<505050) && (cbac.isChecked)){
                        mulId.add(cbac);
                    }
                }

                Iterator<ChkBoxArrayClass> selectedAll = AppState.getInstance().Search_multi_List_Adpter.dumvalues.iterator();
                ArrayList<ChkBoxArrayClass> selectAllItems = new ArrayList<>();
                // Nothing checked: fall back to the "ALL" entry
                if(mulId.size() == 0) {
                    while (selectedAll.hasNext()) {
                        ChkBoxArrayClass AllTick = selectedAll.next();
                        // If nothing is checked and no "ALL" entry exists, an empty list is
                        // applied.
                        if (AllTick.Value.equals("ALL")) {
                            selectAllItems.add(AllTick);
                        }
                    }
                    mulId = selectAllItems;
                }
                // ApplyFilter always overwrites religionOptions before notifying the activity.
                SearchFilters.religionOptions = mulId;
                interfaceobj.mailboxfilter();
                break;
        }
    }
}
