/*
 * Shows the user's saved searches, deletes one after confirmation, and returns a chosen one to the
 * calling screen. onCreate shows a progress view and, 600 ms later, sends request type 1019.
 * onReceiveResult turns that reply into SaveSrchChild rows for a SaveSrchAdapter. The adapter's
 * delete icon calls InvokeSavedSearchDelete, which records the row in deletePos and, on
 * confirmation, sends request type 1025; that reply removes the row from the shared list. A row
 * tap stores the search in shared state and finishes with RESULT_OK, and onDestroy drops delayed
 * posts and pending calls.
 */
package com.seldenor.home;

import RetrofitBase.BmApiInterface;

import Util.LinearlayoutManager;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.common.RecyclerviewItenDecorator;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.model.GenericResponse;
import app.model.SavedSearchResponse;
import app.model.SearchUrlBuilder;

import app.params.ApiUrlBuilder;

import app.state.ByWhomConstants;
import app.state.SearchFilters;

import app.util.UiHelper;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;

public class SaveSearchFragment extends Activity implements ResponseListener,SaveSrchAdapter.OnItemClickListner {
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    public static final String TAG = LogBuilder.makeLogTag("SaveSearchFragment");
    /**
     * Each row keeps its index into savedRes.SAVEDSEARCH.ITEMS. The adapter holds this same list
     * object, so removals here appear after notifyDataSetChanged.
     */
    public ArrayList<SaveSrchChild> saveSrchList;
    public SaveSrchAdapter save_srch_adapter;
    /**
     * Handed to ApiClient as the receiver, so replies arrive in onReceiveResult or onReceiveError
     * of this Activity.
     */
    public ResponseListener mListener = this;
    /**
     * Row index chosen for deletion. It is written before the dialog opens and read again when the
     * 1025 reply arrives, to remove that same row.
     */
    public int deletePos;
    public LinearLayout saveSrchProgressBar, sav_srch_errLayout;
    public TextView save_srch_errTextView;
    public android.os.Handler handler;
    public Activity activity;
    public RecyclerView lv;
    /**
     * The last parsed list reply; onItemClick reads full search criteria from it through each
     * row's stored index.
     */
    public SavedSearchResponse savedRes;
    public RelativeLayout saved_srch_listview_layout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_search_layout);
        // The field starts null, so it becomes this Activity and serves as the context for the
        // layout manager, adapter and dialogs.
        if(activity == null)
            activity = this;
        handler = new android.os.Handler();
        saved_srch_listview_layout = (RelativeLayout) findViewById(R.id.saved_srch_listview_layout);

        LinearLayout layout = (LinearLayout) findViewById(R.id.sav_srch_lay);
        // Setting even a null click listener marks the layout clickable, so taps on it are
        // absorbed without an action.
        layout.setOnClickListener(null);

        lv = (RecyclerView) findViewById(R.id.saved_srch_listview);
        RecyclerView.LayoutManager layoutManager = new LinearlayoutManager(activity);
        lv.setLayoutManager(layoutManager);

        saveSrchProgressBar    = (LinearLayout) findViewById(R.id.saveSrchProgressBar);
        sav_srch_errLayout     = (LinearLayout) findViewById(R.id.save_srch_errLayout);
        save_srch_errTextView  = (TextView)findViewById(R.id.save_srch_errTextView);
        // The progress view stays up until a reply, an error or the offline branch hides it.
        saveSrchProgressBar.setVisibility(View.VISIBLE);

        if (Config.getInstance().isNetworkAvailable()) {
            // Posted on the main-thread handler with a 600 ms delay; onDestroy removes it if the
            // screen closes first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ByWhomConstants.trackingLabel = "";
                    ByWhomConstants.trackingType = 2;
                        // The "urlConstant" value is the same endpoint key passed to
                        // ApiUrlBuilder.buildUrl below.
                        UiHelper.putBundleString("urlConstant", "SaveSearch");
                        StringBuilder builder = new StringBuilder();
                        // The first call argument is built by appendPrefix with "~" and then
                        // Constants.APPVERSIONCODE appended.
                        UiHelper.appendPrefix(builder, "~");
                        Call<SavedSearchResponse> call = RetroApiCall.appsavesearch_1(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SaveSearch")));
                        // 1019 is echoed back as ServiceType and selects the list branch in
                        // onReceiveResult.
                        ApiClient.getInstance().enqueue(call, mListener, 1019);
                        // Recorded in ApiClient.pendingCalls so that ApiClient.cancelAll in
                        // onDestroy can stop it.
                        ApiClient.pendingCalls.add(call);
                }
            }, 600);
        }
        else {
            saveSrchProgressBar.setVisibility(View.GONE);
            sav_srch_errLayout.setVisibility(View.VISIBLE);
            save_srch_errTextView.setText(R.string.check_network_connection);
        }
    }
    @Override
    public void onReceiveResult(int ServiceType, Response response, String Error_msg) {
        // A null response counts as a network problem. reportNetworkProblem runs after the error
        // text is shown, and the error state is reapplied if that call throws.
        if (response != null) {
            // The request type picks the parser: 1019 for the list, 1025 for a delete; any other
            // type is ignored.
            switch(ServiceType){
                case 1019 :
                try {
                    saveSrchProgressBar.setVisibility(View.GONE);

                    // Any exception from parsing or from reading its fields goes to the catch
                    // below, which hides the list and shows the try-later text.
                    savedRes = ApiClient.getInstance().parseResponse(response,SavedSearchResponse.class);
                    // Three outcomes: a success with items builds rows, a success with COUNT 0
                    // shows the no-saved-search text, and anything else reports ERRCODE to
                    // analytics.
                    if ((savedRes.RESPONSECODE == 1) && (savedRes.ERRCODE == 0) && (savedRes.SAVEDSEARCH.COUNT > 0)) {
                        saveSrchList = new ArrayList<SaveSrchChild>();
                        // i is the item's index in ITEMS. It stays with the row after deletions:
                        // with three items, deleting row 0 leaves the new row 0 holding position
                        // 1.
                        int i = 0;
                        for (SavedSearchResponse.SearchCriteria item : savedRes.SAVEDSEARCH.ITEMS) {
                            saveSrchList.add(new SaveSrchChild(item.SEARCHNAME, item.SEARCHID, i));
                            i++;
                        }
                        // The adapter receives this same list, which case 1025 later edits in
                        // place.
                        save_srch_adapter = new SaveSrchAdapter(SaveSearchFragment.this, activity, saveSrchList);
                        save_srch_adapter.setListner(this);
                        RecyclerView.ItemDecoration itemDecoration = new RecyclerviewItenDecorator(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.list_divider));
                        lv.addItemDecoration(itemDecoration);
                        lv.setAdapter(save_srch_adapter);
                    } else if ((savedRes.RESPONSECODE == 1) && (savedRes.ERRCODE == 0)&&(savedRes.SAVEDSEARCH.COUNT == 0)) {
                        sav_srch_errLayout.setVisibility(View.VISIBLE);
                        save_srch_errTextView.setText(R.string.no_sav_fnd);
                    } else {
                        AnalyticsManager.sendErrorCode(savedRes.ERRCODE, Constants.str_ExURL, TAG);
                        sav_srch_errLayout.setVisibility(View.VISIBLE);
                        save_srch_errTextView.setText(R.string.try_ltr);
                    }
                } catch (Exception err) {
                      saveSrchProgressBar.setVisibility(View.GONE);
                      sav_srch_errLayout.setVisibility(View.VISIBLE);
                      saved_srch_listview_layout.setVisibility(View.GONE);
                      save_srch_errTextView.setText(R.string.try_ltr);
                      exe_track.TrackLog(err);
                  }
                break;

                case 1025:
                  try {
                      GenericResponse response_string = ApiClient.getInstance().parseResponse(response,GenericResponse.class);
                      if (response_string != null && response_string.RESPONSECODE == 1 && response_string.ERRCODE == 0) {
                          Toast.makeText(activity.getApplicationContext(), "Saved search deleted", Toast.LENGTH_SHORT).show();

                          saveSrchProgressBar.setVisibility(View.GONE);
                          saved_srch_listview_layout.setVisibility(View.VISIBLE);
                          // deletePos is the row index the adapter passed in. Removing it from the
                          // shared list and notifying redraws the rows, for example three rows
                          // become two. When the last row goes, the empty-state text appears.
                          saveSrchList.remove(deletePos);
                          save_srch_adapter.notifyDataSetChanged();
                          if(saveSrchList.size()==0){
                              sav_srch_errLayout.setVisibility(View.VISIBLE);
                              save_srch_errTextView.setText(R.string.no_sav_fnd);
                          }
                      } else {
                          AnalyticsManager.sendErrorCode(response_string.ERRCODE, Constants.str_ExURL, TAG);
                          saveSrchProgressBar.setVisibility(View.GONE);
                          saved_srch_listview_layout.setVisibility(View.VISIBLE);
                          sav_srch_errLayout.setVisibility(View.VISIBLE);
                          save_srch_errTextView.setText(R.string.try_ltr);
                 }
                  } catch (Exception err) {
                      saveSrchProgressBar.setVisibility(View.GONE);
                      sav_srch_errLayout.setVisibility(View.VISIBLE);
                      saved_srch_listview_layout.setVisibility(View.GONE);
                      save_srch_errTextView.setText(R.string.try_ltr);
                      exe_track.TrackLog(err);
                  }
                break;
            }
        } else {
            saveSrchProgressBar.setVisibility(View.GONE);
            saved_srch_listview_layout.setVisibility(View.VISIBLE);
            sav_srch_errLayout.setVisibility(View.VISIBLE);
            save_srch_errTextView.setText(R.string.check_network_connection);
            try{
                Config.getInstance().reportNetworkProblem();
            } catch (Exception err){
                saveSrchProgressBar.setVisibility(View.GONE);
                sav_srch_errLayout.setVisibility(View.VISIBLE);
                saved_srch_listview_layout.setVisibility(View.GONE);
                save_srch_errTextView.setText(R.string.try_ltr);
                exe_track.TrackLog(err);
            }
        }

    }




    /**
     * Called with a row index from the adapter's delete icon. It opens a Yes/No dialog naming the
     * search. Yes, when online, hides the list, stores the search id in AppState and sends request
     * type 1025 after 300 ms. No, or Yes while offline, does nothing.
     */
    public void InvokeSavedSearchDelete(int position) {
        // Kept in a field because both the Yes handler and the later 1025 reply need it.
        deletePos = position;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        alertDialogBuilder.setTitle("Delete Saved Search");
        alertDialogBuilder.setMessage(UiHelper.appendToString(UiHelper.newStringBuilder("Delete "), saveSrchList.get(position).childMenuName, "?"));
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Config.getInstance().isNetworkAvailable()) {
                    saveSrchProgressBar.setVisibility(View.VISIBLE);
                    saved_srch_listview_layout.setVisibility(View.GONE);
                    // The delete call takes no id argument; the id is placed in
                    // AppState.SAVED_SEARCH_DELETE before the call is built.
                    AppState.getInstance().SAVED_SEARCH_DELETE = saveSrchList.get(deletePos).searchId;

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                                UiHelper.putBundleString("urlConstant", "SaveSearchDelete");
                                StringBuilder builder = new StringBuilder();
                                UiHelper.appendPrefix(builder, "~");
                                Call<GenericResponse> call = RetroApiCall.removesavedsearch(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SaveSearchDelete")));
                                // 1025 routes the reply to the delete branch of onReceiveResult.
                                ApiClient.getInstance().enqueue(call, mListener, 1025);
                                ApiClient.pendingCalls.add(call);
                        }
                    }, 300);
                }
            }
        });

        final AlertDialog alertDialog = alertDialogBuilder.create();
        try {
            // The buttons are only available once the dialog is shown, so their text colour is set
            // in the show listener.
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button Positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    Positive.setTextColor(ContextCompat.getColor(SaveSearchFragment.this, R.color.theme_orange));
                    Button Negative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    Negative.setTextColor(ContextCompat.getColor(SaveSearchFragment.this, R.color.theme_orange));
                }
            });
            alertDialog.show();
        } catch (Exception err) {
            ExceptionTrack.getInstance().TrackLog(err);
        }
    }



    /**
     * Removing every handler callback stops any delayed list or delete request from starting after
     * close, and cancelAll stops calls already queued.
     */
    @Override
    public void onDestroy() {
       super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        ApiClient.cancelAll();
    }

    /**
     * Every request type gets the same treatment: the list is hidden and the try-later text is
     * shown.
     */
    @Override
    public void onReceiveError(int requestType, String errorMessage) {
        saveSrchProgressBar.setVisibility(View.GONE);
        sav_srch_errLayout.setVisibility(View.VISIBLE);
        saved_srch_listview_layout.setVisibility(View.GONE);
        save_srch_errTextView.setText(R.string.try_ltr);
    }


    /**
     * Maps the tapped row to its ITEMS entry through the row's stored index and stores that entry
     * in SearchFilters.searchOption. It then builds the member search URL into AppState, saves the
     * refine values, and returns REQ_TYPE 1017 with the URL before finishing. On any exception
     * searchOption is cleared and the screen stays open.
     */
    @Override
    public void onItemClick(int position) {
        try{

                // Row index and ITEMS index differ once rows have been deleted, so the stored
                // position is used rather than the row index.
                int RealPosition = saveSrchList.get(position).position;

                SavedSearchResponse.SearchCriteria temp = savedRes.SAVEDSEARCH.ITEMS.get(RealPosition);
                SearchFilters.searchOption = savedRes.SAVEDSEARCH.ITEMS.get(RealPosition);
                AppState.getInstance().Member_Search_Url = SearchUrlBuilder.SavedConstructPPUrl(savedRes.SAVEDSEARCH.ITEMS.get(RealPosition));
                SearchUrlBuilder.savevalueforrefine(savedRes.SAVEDSEARCH.ITEMS.get(RealPosition));

                Bundle bundle = new Bundle();
                bundle.putInt("page_type", 1014);
                bundle.putBoolean("SearchForm", true);

                AppState.getInstance().SEARCH_PAGE_REQ_TYPE = 0;
                Intent returnIntent = new Intent();
                returnIntent.putExtra("REQ_TYPE",1017);
                returnIntent.putExtra("SAVE_SEARCH_URL",AppState.getInstance().Member_Search_Url);
                // The caller receives REQ_TYPE 1017 together with the same URL just stored in
                // AppState.
                setResult(Activity.RESULT_OK,returnIntent);
                finish();

        }catch (Exception e){
            SearchFilters.searchOption = null;
            e.printStackTrace();
            exe_track.TrackLog(e);
        }
    }
}
