/*
 * An Android activity that shows a short, paged list of either pending interests or shortlisted
 * profiles, chosen by the REQUESTFOR intent extra, and lets the user act on each row. onCreate
 * picks the mode, builds the adapter over one of two lists and calls CallAPI, whose response comes
 * back to onReceiveResult to fill the list or close the screen. A scroll listener raises the
 * offset EIINTER_LIMIT by 20 and calls CallAPI again near the end of the list. Row actions enter
 * through callfromAdaptor, and onActivityResult or onReceiveResult later remove the row at
 * getPosition, fetch more when three rows remain, and close the screen 4 seconds after it empties.
 */
package com.seldenor.search;

import RetrofitBase.BmApiInterface;

import Util.LinearlayoutManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.dashboard.DashboardFragment;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.newviewprofile.VpCommonDet;
import com.seldenor.viewprofile.EIActivity;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.util.UiHelper;

import app.model.BaseResponse;
import app.model.CommunicationListResponse;
import app.model.GenericResponse;
import app.model.ResponseMessage;
import app.model.SearchResults;
import app.model.ShortlistResponse;

import app.params.ApiUrlBuilder;

import app.prefs.PreferenceStore;

import app.state.ByWhomConstants;
import app.state.LoginState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

import retrofit2.Call;
import retrofit2.Response;

public class EIPmIntermediate extends BaseActivity implements ResponseListener, View.OnClickListener {


    public LinearLayout pendingallLink;
    public LinearLayout comm_progressBar, belowscroll, abovescroll;
    public TextView link, EmptyText;
    public TextView toptxt;
    public ImageView closeBtn, blankimage;
    public View topdivider, viewpart;
    public NestedScrollView topScrollView;
    /**
     * Retrofit service behind every list and send request made by this activity.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * Listener handed to every enqueue; since it is this activity, each response lands in
     * onReceiveResult or onReceiveError, keyed by request code.
     */
    public ResponseListener mListener = this;
    public EIPMintermediateAdaptor mAdapter;
    public RecyclerView intermediate_listview;
    /**
     * Rows for pending mode; created empty in onCreate whatever the mode.
     */
    public ArrayList<SearchResults.CommunicationRecord> EiPmResultSet;
    /**
     * Rows for shortlist mode; only created when REQUESTFOR is SHORTLISTEI, so it stays null in
     * pending mode.
     */
    public ArrayList<ShortlistResponse.ShortlistedProfile> SHORTLISTRESULT;
    public int previousTotal = 0, totalItemCount;
    public LinearlayoutManager mLayoutManager;
    /**
     * How many rows from the end of the list the scroll listener waits for before it asks for the
     * next page.
     */
    public int visibleThreshold = 5;
    public int firstVisibleItem, visibleItemCount;
    /**
     * Gate for page requests: cleared when the scroll listener starts one, set again on any scroll
     * state change or when a page arrives.
     */
    public boolean loading = true;
    /**
     * Offset sent with the list request; starts at 0 and grows by 20 per page.
     */
    public int EIINTER_LIMIT = 0;
    public String RequestFor,Photo_allow;
    /**
     * Total record count reported by the last list response (TOTALREC or TOTALSHORTLIST); paging
     * and refills continue only while it is above the loaded count or offset.
     */
    public long EI_INTERMEDIATE_CNT = 0;
    public LinearLayout mFooterView,ei_accept_undo;
    public TextView load_more_tab_view;
    public ProgressBar mProgressBarLoadMore;
    public LayoutInflater mainLayoutInflator;
    public TextView my_ei_result,my_ei_undo;
    /**
     * Adapter position of the row last acted on; set in callfromAdaptor, possibly replaced from
     * result data, and used to remove that row once the action succeeds.
     */
    public int getPosition ;


    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_eipm_intermediate);

        pendingallLink = findViewById(R.id.pendingallLink);
        comm_progressBar = findViewById(R.id.comm_progressBar);
        belowscroll = findViewById(R.id.belowscroll);
        abovescroll = findViewById(R.id.abovescroll);
        link = findViewById(R.id.link);
        EmptyText = findViewById(R.id.EmptyText);
        toptxt = findViewById(R.id.toptxt);
        closeBtn = findViewById(R.id.closeBtn);
        topdivider = findViewById(R.id.topdivider);
        viewpart = findViewById(R.id.viewpart);
        blankimage = findViewById(R.id.blankimage);
        intermediate_listview = findViewById(R.id.intermediate_listview);
        ei_accept_undo = findViewById(R.id.ei_accept_undo);


        // Gives the undo bar a bottom margin of 48sdp; the bar stays hidden until an
        // EIActivity.SEND_INTEREST result shows it.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen._48sdp));
        ei_accept_undo.setLayoutParams(lp);
        ei_accept_undo.setVisibility(View.GONE);
        my_ei_result = findViewById(R.id.my_ei_result);
        my_ei_undo = findViewById(R.id.my_ei_undo);
        my_ei_undo.setOnClickListener(this);

        mainLayoutInflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The load-more footer is inflated without a parent and appended to belowscroll; its text
        // and spinner are shown while a further page loads.
        mFooterView = (LinearLayout) mainLayoutInflator.inflate(R.layout.load_more_footer, null);
        belowscroll.addView(mFooterView);
        // The cast needs comm_progressBar's parent to be a RelativeLayout, or it throws
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) comm_progressBar.getLayoutParams();
        comm_progressBar.setPadding(0, 0, 0, 230);
        params.setMargins(0, 0, 0, 130);
        comm_progressBar.setLayoutParams(params);
        load_more_tab_view = mFooterView.findViewById(R.id.load_more_tab_view);
        mProgressBarLoadMore = mFooterView.findViewById(R.id.load_more_progressBar);
        mProgressBarLoadMore.setVisibility(View.GONE);
        closeBtn.setOnClickListener(this);
        pendingallLink.setOnClickListener(this);
        link.setOnClickListener(this);


        EiPmResultSet = new ArrayList<>();
        EiPmResultSet.clear();

        // Mode choice: only an explicit SHORTLISTEI extra selects shortlist mode; a missing or
        // other value falls through to pending mode.
        if (getIntent().getStringExtra("REQUESTFOR") != null && UiHelper.extraEquals(this, "REQUESTFOR", "SHORTLISTEI")) {
            RequestFor = "SHORTLISTEI";
            SHORTLISTRESULT = new ArrayList<>(new LinkedHashSet<>());
            // In shortlist mode the adapter is built over SHORTLISTRESULT with the extra argument
            // 2; pending mode uses the two-argument constructor over EiPmResultSet.
            mAdapter = new EIPMintermediateAdaptor(SHORTLISTRESULT, this, 2);
            UiHelper.setTextFromActivityResource(this, R.string.shortlist_eipm, toptxt);
            toptxt.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.shape_14), null, null, null);
            UiHelper.setTextFromActivityResource(this, R.string.view_all_shortlisted, link);

        } else {
            RequestFor = "EIPMINTER";
            mAdapter = new EIPMintermediateAdaptor(EiPmResultSet, this);
            UiHelper.setTextFromActivityResource(this, R.string.eipm_msg, toptxt);
            toptxt.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.img_interest), null, null, null);
            UiHelper.setTextFromActivityResource(this, R.string.view_all_pending, link);
        }

        // The first request uses offset 0 and is made before the RecyclerView gets its layout
        // manager and adapter.
        EIINTER_LIMIT = 0;
        CallAPI();

        // Prefetching 4 items lets the layout manager bind rows ahead of the scroll.
        mLayoutManager = new LinearlayoutManager(BmAppstate.getInstance().getContext());
        mLayoutManager.setItemPrefetchEnabled(true);
        mLayoutManager.setInitialPrefetchItemCount(4);
        intermediate_listview.setLayoutManager(mLayoutManager);
        intermediate_listview.setItemAnimator(new DefaultItemAnimator());
        intermediate_listview.setAdapter(mAdapter);
        intermediate_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                // Worked case: EI_INTERMEDIATE_CNT 45, 20 items loaded, 6 visible, first visible
                // 10: 20 - 6 = 14 is not above 10 + 5 = 15, so the offset becomes 20 and the next
                // page is requested.
                if (EI_INTERMEDIATE_CNT > totalItemCount) {
                    if (loading) {
                        if ((totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                            // Skips the request while the list is still empty, before the first
                            // page has arrived.
                            if (totalItemCount != 0) {
                                // Near the end of the list: load the next page.
                                EIINTER_LIMIT = EIINTER_LIMIT + 20;
                                // Blocks further requests from later onScrolled calls until
                                // loading is set true again.
                                loading = false;
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) comm_progressBar.getLayoutParams();
                                comm_progressBar.setLayoutParams(params);
                                mProgressBarLoadMore.setVisibility(View.VISIBLE);
                                load_more_tab_view.setVisibility(View.VISIBLE);
                                UiHelper.setTextFromActivityResource(EIPmIntermediate.this, R.string.loading_caps, load_more_tab_view);
                                CallAPI();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any change of scroll state, such as settling or a new drag, opens the gate for
                // the next page request.
                loading = true;
            }
        });
        
    }


    /**
     * Builds and enqueues the list request for the current mode and offset; the shortlist request
     * answers with request code 1016 and the pending request with 1270. Each call is also added to
     * ApiClient.pendingCalls.
     */
    private void CallAPI() {
        if (RequestFor.equals("SHORTLISTEI")) {
            // The shortlist URL arguments carry no offset, so EIINTER_LIMIT is handed over through
            // this static field before the call is built.
            ByWhomConstants.shortlistOffset = EIINTER_LIMIT;
            StringBuilder builder = new StringBuilder();
            // The first request argument is built by UiHelper.appendMatriIdThenString with "~",
            // followed by the app version code.
            UiHelper.appendMatriIdThenString(builder, "~");
            Call<ShortlistResponse> shortlistAPI = RetroApiCall.getShortlistAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ShortlistedProfileList", new String[]{"", "EXCLUDEDCONTACT"})));
            ApiClient.getInstance().enqueue(shortlistAPI, mListener, 1016);
            ApiClient.pendingCalls.add(shortlistAPI);
        } else {
            StringBuilder builder = new StringBuilder();
            UiHelper.appendMatriIdThenString(builder, "~");
            Call<SearchResults> call = RetroApiCall.appinboxui(builder.append(Constants.APPVERSIONCODE).toString(),
                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1270, new String[]{String.valueOf(3), String.valueOf(16), "3", "23~24", String.valueOf(EIINTER_LIMIT), "3", "1"})));
            ApiClient.getInstance().enqueue(call, mListener, 1270);
            ApiClient.pendingCalls.add(call);
        }
    }

    private void clear() {
        EIPmIntermediate.this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks the analytics screen name by the same extra test onCreate uses to choose the mode.
        if (getIntent().getStringExtra("REQUESTFOR") != null && UiHelper.extraEquals(this, "REQUESTFOR", "SHORTLISTEI"))
            AnalyticsManager.sendScreenViewFA(this, "ShortlistInter");
        else
            AnalyticsManager.sendScreenViewFA(this, "EIPMpendingInter");
    }

    /**
     * Called by the adapter for a row action. Action type 10000 starts EIActivity with request 17
     * for member type "F", or, for any other member type, sends a message with request code 30.
     * Every other type opens ViewCmmnDialogActivity with the type as its request code.
     */
    public void callfromAdaptor(String MatriId, int cmntype,int pos,String profilename) {
        // Stored first so the result handlers know which row to remove.
        getPosition = pos;
        if (cmntype == 10000) {
            if (UiHelper.isMemberType("F")) {
                Intent ei = new Intent(BmAppstate.getInstance().getContext(), EIActivity.class);
                ei.putExtra("MatriId", MatriId);
                ei.putExtra("Member_Name", profilename);
                ei.putExtra("EISHORTLISTPOSITION",pos);
                ei.putExtra("ACTIONPAGETYPE",10000);
                startActivityForResult(ei, 17);
                // A non-empty loginId later tells the delayed SEND_INTEREST task to remove the
                // row; the undo button clears it.
                LoginState.loginId = MatriId.toUpperCase();
            } else {
                // The Handler is bound to the calling thread's looper, so the message is built and
                // sent after the current call returns.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LoginState.loginPassword = "";
                        // The message body comes from buildParam("MAIL_DRAFT", "") and is kept in
                        // LoginState.loginPassword before being sent as MESSAGE.
                        LoginState.loginPassword = (String) UiHelper.buildParam("MAIL_DRAFT", "");

                        ArrayMap<String, String> messageParams = new ArrayMap<>();
                        // ACTION and DAILY6 are added only when rememberMe is set.
                        if (LoginState.rememberMe) {
                            messageParams.put("ACTION", "11");
                            messageParams.put("DAILY6", "1");
                        }
                        messageParams.put("ID", AppState.getInstance().getMemberMatriID());
                        messageParams.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
                        messageParams.put("APPVERSION", Double.toString(Constants.APPVERSION));
                        messageParams.put("OUTPUTTYPE", "2");
                        messageParams.put("SINGLECLICK", "1");
                        messageParams.put("APPTYPE", Integer.toString(Constants.APPTYPE));
                        messageParams.put("TOKENID", AppState.getInstance().getMemberTokenID());
                        messageParams.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
                        messageParams.put("DEVICEDET", AppState.getInstance().DeviceDetail);
                        messageParams.put("RECEIVERID", MatriId);
                        messageParams.put("MESSAGE", LoginState.loginPassword);
                        StringBuilder builder = new StringBuilder();
                        UiHelper.appendMatriIdThenString(builder, "~");
                        Call<CommunicationListResponse> call = RetroApiCall.sendmsg(builder.append(Constants.APPVERSIONCODE).toString(), messageParams);
                        // Request code 30 routes the reply to the branch that removes the row from
                        // SHORTLISTRESULT.
                        ApiClient.getInstance().enqueue(call, mListener, 30);
                        ApiClient.pendingCalls.add(call);
                    }
                });
            }
        } else {
            Intent openDialog = new Intent(BmAppstate.getInstance().getContext(), ViewCmmnDialogActivity.class);
            openDialog.putExtra("CommunicationId", cmntype);
            openDialog.putExtra("MatriId", MatriId);
            openDialog.putExtra("Member_Name", profilename);
            openDialog.putExtra("FromEIIntermediate", 1);
            // The action type is reused as the request code; a result code of 7 or 11 from the
            // dialog removes the row from EiPmResultSet in onActivityResult.
            startActivityForResult(openDialog, cmntype);

        }


    }

    @Override
    public void onReceiveResult(int requestCode, Response result, String resultDetails) {
        // A null response is ignored whatever the request code.
        if(result != null){
            if (requestCode == 30) {
                try {
                    CommunicationListResponse mCommunication = ApiClient.getInstance().parseResponse(result, CommunicationListResponse.class);
                    // The heading is shown as a toast before RESPONSECODE is checked, so it
                    // appears on success and failure alike.
                    Config.getInstance().showToast(this, mCommunication.RECORDLIST.COMACTIONHEADING);
                    int ContactResponseCode2 = mCommunication.RESPONSECODE;

                    if (ContactResponseCode2 == 1) {
                        mProgressBarLoadMore.setVisibility(View.GONE);
                        load_more_tab_view.setVisibility(View.GONE);
                        SHORTLISTRESULT.remove(getPosition);
                        // notifyItemRangeChanged after the removal rebinds the following rows so
                        // their stored positions match the list again.
                        mAdapter.notifyItemRemoved(getPosition);
                        mAdapter.notifyItemRangeChanged(getPosition, SHORTLISTRESULT.size());

                        // Refill rule: when exactly three rows are left and the server reported
                        // more records than the offset, the next page is fetched. With a total of
                        // 30, an offset of 20 and four rows left, one removal leaves 3, 30 > 20
                        // holds, and the offset becomes 40.
                        if(EI_INTERMEDIATE_CNT > EIINTER_LIMIT  && SHORTLISTRESULT.size() == 3 ) {
                            EIINTER_LIMIT = EIINTER_LIMIT + 20;
                            CallAPI();
                        }

                        // An emptied list shows the empty state and closes the activity after 4000
                        // ms.
                        if(SHORTLISTRESULT.size() == 0){
                            EmptyText.setVisibility(View.VISIBLE);
                            EmptyText.setText(Constants.fromAppHtml(getResources().getString(R.string.no_shortlised_profiles)));
                            blankimage.setVisibility(View.VISIBLE);
                            topdivider.setVisibility(View.INVISIBLE);
                            toptxt.setVisibility(View.GONE);

                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    finish();
                                }}, 4000);
                        }
                    }else if (ContactResponseCode2 == 2 && mCommunication.ERRCODE == 28) {
                        Config.getInstance().showToast(this, "" + mCommunication.OUTPUTMESSAGE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if (requestCode == 1366) {
                try {
                    ResponseMessage res = ApiClient.getInstance().parseResponse(result, ResponseMessage.class);
                    // The message is shown only when ERRCODE is 0 and RESPONSECODE is 1; anything
                    // else is dropped silently.
                    if (res.ERRCODE == 0 && res.RESPONSECODE == 1) {
                        Toast.makeText(getApplicationContext(), Constants.fromAppHtml(res.RESMESSAGE), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 1270) {
                try {
                    // The footer is hidden before parsing, so it is gone even when parsing throws
                    // and the activity closes.
                    mProgressBarLoadMore.setVisibility(View.GONE);
                    load_more_tab_view.setVisibility(View.GONE);
                    pendingallLink.setVisibility(View.VISIBLE);
                    load_more_tab_view.setText("");
                    SearchResults mSearch = ApiClient.getInstance().parseResponse(result, SearchResults.class);
                    if (mSearch.RESPONSECODE == 1 && mSearch.ERRCODE == 0) {
                        // More than two records are needed to show the screen; with two or fewer,
                        // a failed response or a parse error, the activity closes at once.
                        if (mSearch.TOTALREC > 2) {
                            pendingallLink.setVisibility(View.VISIBLE);
                            intermediate_listview.setNestedScrollingEnabled(false);
                            EI_INTERMEDIATE_CNT = mSearch.TOTALREC;
                            // Each page is appended, so a page fetched at offset 20 follows the
                            // rows from offset 0.
                            if (mSearch.RECORDLIST != null) EiPmResultSet.addAll(mSearch.RECORDLIST);
                            comm_progressBar.setVisibility(View.GONE);
                            abovescroll.setVisibility(View.VISIBLE);
                            // Reopens the scroll gate now that the page is in.
                            loading = true;
                            mAdapter.notifyDataSetChanged();
                        } else finish();

                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            } else if (requestCode == 1016) {
                try {
                    mProgressBarLoadMore.setVisibility(View.GONE);
                    load_more_tab_view.setVisibility(View.GONE);
                    ShortlistResponse mshortlistResponse = ApiClient.getInstance().parseResponse(result, ShortlistResponse.class);

                    if (mshortlistResponse.RESPONSECODE == 1 && mshortlistResponse.ERRCODE == 0) {
                        // Same rule as the pending list: three or more shortlisted profiles are
                        // needed to stay open.
                        if (mshortlistResponse.TOTALSHORTLIST > 2) {
                            pendingallLink.setVisibility(View.VISIBLE);
                            intermediate_listview.setNestedScrollingEnabled(false);
                            EI_INTERMEDIATE_CNT = mshortlistResponse.TOTALSHORTLIST;
                            if (mshortlistResponse.SHORTLISTEDIDS != null) {
                                // The rows are the collection stored under the key "SHLSTID"; if
                                // that value is not a Collection, the cast throws and the catch
                                // closes the activity.
                                SHORTLISTRESULT.addAll((Collection) mshortlistResponse.SHORTLISTEDIDS.get("SHLSTID"));
                                mAdapter.notifyDataSetChanged();
                            }
                            comm_progressBar.setVisibility(View.GONE);
                            abovescroll.setVisibility(View.VISIBLE);
                            loading = true;
                        } else {
                            // With too few shortlisted profiles, a member of type "F" whose launch
                            // count is a multiple of 12 also triggers
                            // DashboardFragment.callFromEIIntermediate. A count of 24 (or 0)
                            // triggers it, while 25 just closes.
                            if (AppState.getInstance().getMemberType().equalsIgnoreCase("F")) {
                                PreferenceStore ps = new PreferenceStore();
                                int launchCount = (Integer) ps.getValue("PREF_TOTAL_LAUNCH_COUNT", 0);
                                if (launchCount % 12 == 0) {
                                    DashboardFragment.callFromEIIntermediate();
                                    finish();
                                } else finish();
                            } else finish();
                        }
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            } else if (requestCode == 1047) {
                try {
                    // Reply to the undo request sent from my_ei_undo. The undo bar is hidden
                    // whatever the outcome, and parse errors are swallowed.
                    BaseResponse genericResponse = ApiClient.getInstance().parseResponse(result, GenericResponse.class);
                    if (genericResponse.RESPONSECODE == 1 && genericResponse.ERRCODE == 0) {
                        Toast.makeText(this, R.string.swipe_exp_int_cancelled, Toast.LENGTH_SHORT).show();
                    } else if (genericResponse.RESPONSECODE == 2) {
                        Toast.makeText(this, R.string.swipe_exp_int_error, Toast.LENGTH_SHORT).show();
                    }
                    ei_accept_undo.setVisibility(View.GONE);
                } catch (Exception e) {}
            }
        }
    }

    @Override
    public void onReceiveError(int requestCode, String message) {
        // Any request error, including one for a single row action, closes the screen.
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.link:
            // Both links behave the same.
            case R.id.pendingallLink:
                if (RequestFor.equals("SHORTLISTEI")) {
                    // In shortlist mode the link sets HomeScreen.FromShortlistIntermediate to 1
                    // and closes this screen.
                    HomeScreen.FromShortlistIntermediate = 1;
                    finish();
                } else {
                    AnalyticsManager.sendScreenViewFA(this, "Intermediate Pending/Mailbox");
                    Bundle bundle = new Bundle();
                    // messagetype 32 and diylanding 1 are passed only when pending rows are
                    // loaded; otherwise HomeScreen.callMailBox gets an empty bundle.
                    if (EiPmResultSet.size() > 0) {
                        bundle.putInt("messagetype", 32);
                        bundle.putInt("diylanding", 1);
                    }
                    HomeScreen.callMailBox(bundle);
                    finish();
                }
                break;
            case R.id.closeBtn:
                finish();
                break;
            case R.id.my_ei_undo:
                // Hides the undo bar, then posts the undo request (reply code 1047) on the
                // returned handler. Clearing loginId keeps the delayed SEND_INTEREST task from
                // removing the row.
                UiHelper.setVisibilityWithHandler(ei_accept_undo, View.GONE).post(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = UiHelper.createBundle("urlConstant", "EISendUndo");
                        new VpCommonDet().callVPService(bundle, 1047, mListener);
                        LoginState.loginId= "";
                    }
                });
                break;
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 7 and 11 mean the row action succeeded: its row is removed from
        // EiPmResultSet. The intent must carry data, because MSGCONTENT is read from it.
        if (resultCode == 7 || resultCode == 11) {
            EiPmResultSet.remove(getPosition);
            mAdapter.notifyItemRemoved(getPosition);
            mAdapter.notifyItemRangeChanged(getPosition, EiPmResultSet.size());
            mProgressBarLoadMore.setVisibility(View.GONE);
            load_more_tab_view.setVisibility(View.GONE);
            Config.getInstance().showToast(this, data.getStringExtra("MSGCONTENT"));

            // Same refill rule as for shortlist rows: exactly three left and more on the server
            // triggers the next page.
            if(EI_INTERMEDIATE_CNT > EIINTER_LIMIT  && EiPmResultSet.size() == 3 ) {
                EIINTER_LIMIT = EIINTER_LIMIT + 20;
                CallAPI();
            }

            if(EiPmResultSet.size() == 0){
                EmptyText.setVisibility(View.VISIBLE);
                UiHelper.setTextFromActivityResource(this, R.string.no_pending_interest, EmptyText);
                blankimage.setVisibility(View.VISIBLE);
                topdivider.setVisibility(View.INVISIBLE);
                toptxt.setVisibility(View.GONE);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }}, 4000);
            }
        }else if (resultCode == 1374 ) {
            // Result 1374 is handed to the adapter unchanged.
            mAdapter.onActivityResult(requestCode, resultCode, data);
        }else if (resultCode == 1377 || resultCode == 1378)   {
            // Photo_allow is kept for the photo request made after a later SEND_INTEREST result.
            Photo_allow =  data.getStringExtra("Photo_allow");
            mAdapter.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == EIActivity.SEND_INTEREST) {
            ei_accept_undo.setVisibility(View.VISIBLE);
            my_ei_result.setText(Constants.fromAppHtml(data.getStringExtra("ComActionHeading")));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The Runnable runs on the looper thread of the Handler created here, so that
                    // thread's priority drops to background for the work and the finally block
                    // restores it.
                    final int previousPriority = Process.getThreadPriority(Process.myTid());
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    try {
                        // When the result carries the row position as a string, it replaces
                        // getPosition.
                        if (data.getStringExtra("EISHORTLISTPOSITION") != null)
                            getPosition = Integer.valueOf(data.getStringExtra("EISHORTLISTPOSITION"));
                        ei_accept_undo.setVisibility(View.GONE);

                        // An empty loginId means undo was pressed in the meantime, so the row
                        // stays.
                        if (!LoginState.loginId.equals("")) {
                            SHORTLISTRESULT.remove(getPosition);
                            mAdapter.notifyItemRemoved(getPosition);
                            mAdapter.notifyItemRangeChanged(getPosition, SHORTLISTRESULT.size());
                            mProgressBarLoadMore.setVisibility(View.GONE);
                            load_more_tab_view.setVisibility(View.GONE);

                            if (EI_INTERMEDIATE_CNT > EIINTER_LIMIT && SHORTLISTRESULT.size() == 3) {
                                EIINTER_LIMIT = EIINTER_LIMIT + 20;
                                CallAPI();
                            }

                            if (SHORTLISTRESULT.size() == 0) {
                                EmptyText.setVisibility(View.VISIBLE);
                                EmptyText.setText(Constants.fromAppHtml(getResources().getString(R.string.no_shortlised_profiles)));
                                blankimage.setVisibility(View.VISIBLE);
                                topdivider.setVisibility(View.INVISIBLE);
                                toptxt.setVisibility(View.GONE);
                                // Unlike the code-30 path, this empty state also hides the
                                // view-all link.
                                pendingallLink.setVisibility(View.GONE);

                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        finish();
                                    }
                                }, 4000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        Process.setThreadPriority(previousPriority);
                    }
                }
            }, 4000);
            // This runs at once, not after the 4 second delay, and only in pending mode when
            // Photo_allow, set by an earlier 1377 or 1378 result, equals "1". It reads EiPmResultSet
            // at getPosition.
            String photo_privi =Photo_allow;
            if(!RequestFor.equals("SHORTLISTEI") && photo_privi != null && photo_privi.equals("1")) {
                Constants.PhotoAllowAPI(EiPmResultSet.get(getPosition).PROFILE.MATRIID, mListener, RetroApiCall);
            }
        }
    }



    /**
     * Opens the full profile of the given member and closes this screen, only when the network is
     * available; otherwise the call does nothing.
     */
    public void pushViewProfileCall(String MATRIID) {
        if (Config.getInstance().isNetworkAvailable()) {
            ViewProfileIntentData vpData = new ViewProfileIntentData();
            vpData.MatriId = MATRIID;//memberId
            vpData.inbox_photoviewer = "inbox_photoviewer";
            vpData.DONT_BLOCK = true;
            vpData.toolbarcheck = "hide";

            Constants.callViewProfile(this, vpData, false, 2);

            if (RequestFor.equals("SHORTLISTEI")) {
                // In shortlist mode the same HomeScreen flag as the view-all link is set before
                // closing.
                HomeScreen.FromShortlistIntermediate = 1;
            }
            finish();
        }
    }
}
