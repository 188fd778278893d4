/*
 * Shows one mailbox list tab as a paged RecyclerView over UnifiedDataset and UnifiedHomeAdapter;
 * the tab is picked by the static spinner selection in UnifiedHomeFragment together with this
 * fragment's TabPosition. makeApicall builds the request for the current tab, filters and
 * StartLimit offset and enqueues it with this fragment as listener. onReceiveResult routes each
 * reply by its request code, appends new records, advances StartLimit and calls loadUnifiedList,
 * which creates the adapter once and afterwards only notifies it. Scrolling near the end,
 * swipe-to-refresh and the retry views all lead back to makeApicall, and APICALLCheck stops scroll
 * paging from starting a second request while one is outstanding. Row actions from the adapter
 * record list_update_position and launch other screens with request codes, and onActivityResult
 * uses that index to patch, move or remove the row when they return; long press starts a
 * contextual action mode for multi-delete.
 */
package com.seldenor.modifiedunified;

import RetrofitBase.BmApiInterface;

import Util.LinearlayoutManager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.MailboxUtil;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.BMThread;
import com.seldenor.common.BmToast;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.BulkAcceptActivity;
import com.seldenor.home.HelpScreenPop;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfileActivity;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.newviewprofile.VpCommonDet;
import com.seldenor.quickresponse.quick_response_main;
import com.seldenor.viewprofile.BounceEmailDialogActivity;
import com.seldenor.viewprofile.HoroDialogActivity;
import com.seldenor.viewprofile.PaidPromoDialogActivity;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;
import com.seldenor.viewprofile.reply_activity;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.params.ApiUrlBuilder;

import app.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;

import app.model.BlockEvent;
import app.model.BulkActionResponse;
import app.model.GenericResponse;
import app.model.InterestCounts;
import app.model.ResponseMessage;
import app.model.SearchResults;
import app.model.SearchResults.CommunicationRecord;

import retrofit2.Call;
import retrofit2.Response;

public class Unified_frag_for_list extends Fragment implements ResponseListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Log tag, also sent along with the error code when a list or bulk-delete reply reports a
     * failure.
     */
    public static final String TAG = LogBuilder.makeLogTag("UNIFIED_FRAG_FOR_LIST");

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Root view inflated in onCreateView; onActivityCreated looks up the remaining widgets inside
     * it, so it must be set before that runs.
     */
    public View view;
    public int TabPosition;
    /**
     * Two-character key made of the spinner selection digit followed by the tab digit, so the sent
     * box (spinner 1) on tab 1 gives "11". Set in onActivityCreated and compared throughout to
     * branch per tab; onResume also reads it, which relies on onActivityCreated having run first.
     */
    public String adapterfor;
    /**
     * Static, so it is shared by every instance. onResume leaves it at 0 on every path; while it
     * is non-zero, the accepted tab does not consume pri_sec_actiontaken on resume.
     */
    public static int paidPromo = 0;

    /**
     * Action details copied from the first record of a 1306 reply and forwarded as extras by
     * callReplyActivityFirstTime. list_update_position is the UnifiedDataset index (any header
     * already subtracted) of the row whose screen was last launched; onActivityResult patches or
     * removes that index, so it must still point at the same row when the result arrives.
     */
    public int mActType, mIdPrimary, mIdSec, mPendingCnt, list_update_position;
    public String mDate, mHead, mPrimaryLabel, mSecLabel, mTag;
    /**
     * Read only in the last branch of onActivityResult to choose whether the row is kept, cleared
     * or removed; that branch sets it back to false after every dialog result it handles.
     */
    public boolean secondaryactiontaken = false;
    /**
     * Service code of the last non-null reply; NoProfileDisplay uses it to choose the default
     * empty-list message when it is called with 0.
     */
    public int assist_decline_init, profileanalyzer_init, returnType, fromRightMenu;
    public Context mContext;
    /**
     * Records shown by the adapter. Adapter positions can be one higher than the indexes here when
     * a single header row is present, so callers subtract it before indexing.
     */
    public ArrayList<CommunicationRecord> UnifiedDataset;
    /**
     * Adapter positions taken by header rows. When it holds exactly one entry, adapter position p
     * maps to data index p - 1; the long-press handler ignores every position listed here.
     */
    public ArrayList<Integer> headerPosition;
    /**
     * Header payloads for the adapter, filled from each page's promo fields and from the header
     * choices made in loadUnifiedList.
     */
    public ArrayList<String> headerlist;
    /**
     * Static handle of the running contextual action mode, or null; it is finished when a
     * selection becomes empty or after a bulk delete.
     */
    public static ActionMode actionmode = null;
    public UnifiedHomeAdapter mAdapter;
    public RecyclerView mRecyclerView;
    public LinearlayoutManager mLayoutManager;
    /**
     * pri_sec_actiontaken is set on every row tap through InvokeViewProfileCall and cleared by the
     * accepted tab's onResume; both flags are static and so seen by every instance.
     */
    public static boolean pri_sec_actiontaken = false, reply_success = false;
    public LinearLayout ProgressBar;
    public FrameLayout unified_try_again_layout;
    public Button tryagain;
    public TextView try_again_htext_view, try_again_text_view, errorcode;
    public ImageView unified_error_img, EIACCEPT_IMAGE;
    public SwipeRefreshLayout swipe_layout;
    /**
     * StartLimit is the offset of the next page and grows by each page's record count;
     * previousStartlimit is the offset used for the page before it and starts at -1 so the first
     * scroll load passes its check. requestType is the code of the list request last sent.
     */
    public int StartLimit = 0, previousStartlimit = -1, requestType;
    /**
     * False from the moment makeApicall runs until any non-null reply arrives; every
     * scroll-triggered load checks it, so only one list request is outstanding at a time.
     */
    public boolean APICALLCheck = true;
    public Call<SearchResults> appinboxuicall;
    /**
     * Counts parsed from a reply's COUNTDET; the previous value is kept when a later reply has
     * none.
     */
    public InterestCounts mcountDet;
    /**
     * Accumulates "~"-separated ids for the delete request. Cleared when a bulk delete starts and
     * when the server confirms.
     */
    public String deleted_MatriId = "";
    /**
     * lastscrollposition is saved in onPause and reset to 0 when the list is scrolled to its top;
     * loadUnifiedList uses it to fetch one more page early. pendingHighLight comes from the
     * pending counts and decides whether the pending tab shows a highlight header.
     */
    public int lastscrollposition = 0, pendingHighLight;
    /**
     * When true, the next loadUnifiedList opens BulkAcceptActivity once and clears the flag.
     */
    public boolean showBulkRequest = false;
    /**
     * True while rows are being multi-selected; taps then change the selection instead of opening
     * a screen. Static, so selection mode in one list affects every instance.
     */
    public static boolean IsLongPressListener = false;
    /**
     * Raised by the pending tab after a change that also affects the accepted list; the accepted
     * tab's onResume clears it and reloads from offset 0.
     */
    public static boolean makeacceptedcallfrompending = false;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public Activity activity;
    /**
     * Server total for this list, decremented on each local removal so paging stops once
     * StartLimit reaches it.
     */
    public long totalRecCount;
    /**
     * Start times and elapsed times of the first page of the pending, accepted and declined tabs,
     * reported as loading timings.
     */
    public long loadingPendingSecs = 0, loadingPendingStart = 0;
    public long loadingAcceptedSecs = 0, loadingAcceptedStart = 0;
    public long loadingDeclinedSecs = 0, loadingDeclinedStart = 0;
    /**
     * msgtype and notificationType come from the arguments and steer the pending request's filter;
     * messagetype is also reread for each reply to choose which records to keep after a push
     * notification.
     */
    public int msgtype, shownPopup = 0, notificationType;
    public String GenderCheckContent, Member_Name, aw_promo, aw_promo_img;

    /**
     * Retrofit service used for every request this fragment sends; each call is handed to
     * ApiClient.enqueue together with mListener and a request code.
     */
    public BmApiInterface RetroApiCall = ApiClient.getInstance().create(BmApiInterface.class);
    /**
     * This fragment as listener, so every reply lands in onReceiveResult or onReceiveError keyed
     * by the code given to enqueue.
     */
    public ResponseListener mListener = this;
    /**
     * Name, id and image passed to callExpressSendMail when a matching result arrives; every path
     * that uses them resets them to empty strings and null.
     */
    public String EIACCEPT_NAME = "", EIACCEPT_MATRIID = "";
    public String MatriName, Photo_allow, profileMatriId;
    /**
     * Blocking dialog created by firstTimePMAccept and dismissed when the 1306 reply or error
     * arrives.
     */
    public ProgressDialog progressPM;


    /**
     * Contextual bar for multi-select delete, started from the long-press handler. Every way the
     * mode ends goes through onDestroyActionMode, which clears the selection.
     */
    public ActionMode.Callback mActionmode = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Also kept in AppState so code outside this fragment can reach the running mode.
            AppState.getInstance().actionmode = mode;
            activity.getMenuInflater().inflate(R.menu.contextual_menu, menu);
            // Only the delete item stays usable; the shared menu's ignore item is hidden.
            menu.findItem(R.id.ignore).setVisible(false);
            mode.setTitle(activity.getResources().getString(R.string.mailbox_delete_conversation));
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed, so nothing is redrawn
            // here.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.item_delete:
                    try {
                        // The selected indexes come from the adapter and are used directly as
                        // UnifiedDataset indexes.
                        ArrayList<Integer> selectedItem = mAdapter.getSelection();
                        // remove from the highest position down so earlier indexes stay valid
                        if (selectedItem.size() > 0) {
                            // Example: a selection of 2, 7 and 4 is sorted to 2, 4, 7 and reversed
                            // to 7, 4, 2, so removing index 7 and then 4 leaves index 2 still
                            // pointing at the row the user chose.
                            Collections.sort(selectedItem);
                            Collections.reverse(selectedItem);
                        }
                        // Starts a fresh id list; all accumulated ids are sent in one request
                        // below.
                        deleted_MatriId = "";
                        for (int i : selectedItem) {
                            // Builds the ids with a trailing separator, for example rows A and B
                            // give "A~B~".
                            deleted_MatriId = deleted_MatriId + UnifiedDataset.get(i).PROFILE.MATRIID + "~";
                            // Removes by index because i is an int; the pending tab removes the
                            // same index from both AppState lists, which are kept parallel to
                            // UnifiedDataset.
                            UnifiedDataset.remove(i);
                            if (adapterfor.equalsIgnoreCase("00")) {
                                AppState.getInstance().unified_matriId_list.remove(i);
                                AppState.getInstance().unified_matriId_listall.remove(i);
                            }
                            // Keeps the paging bound in step with the rows removed locally.
                            totalRecCount--;
                        }
                        // Drops the trailing separator, turning "A~B~" into "A~B". With nothing
                        // selected the string is empty, substring throws, and the catch below logs
                        // it without sending a request or closing the mode.
                        deleted_MatriId = deleted_MatriId.substring(0, deleted_MatriId.length() - 1);

                        mAdapter.notifyDataSetChanged();

                        // When the last row goes, the tab's count is zeroed (pending for "00",
                        // accepted otherwise), the tab label is refreshed and the empty-list
                        // message replaces the list.
                        if (UnifiedDataset.size() == 0) {
                            if (adapterfor.equalsIgnoreCase("00"))
                                UnifiedHomeFragment.PENDINGCOUNT = 0;

                            else
                                UnifiedHomeFragment.ACCEPTEDCOUNT = 0;

                            UnifiedHomeFragment.tab_count_update(activity, adapterfor, true, 0);
                            NoProfileDisplay(mContext.getResources().getString(R.string.unified_no_msg_err), 0);
                        }

                        // The rows are already gone locally before the server is asked; the reply
                        // comes back as code 1182, which only shows a toast and clears
                        // deleted_MatriId, so a failed delete does not bring rows back.
                        Call<BulkActionResponse> call = RetroApiCall.comdelete1(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("UNIFIED_MULTIPLE_DELETE", new String[]{deleted_MatriId})));
                        ApiClient.getInstance().enqueue(call, mListener, 1182);

                        // Finishing triggers onDestroyActionMode; the static handle is cleared
                        // afterwards so the next long press starts a new mode.
                        mode.finish();
                        IsLongPressListener = false;
                        mAdapter.clearSelection();
                        actionmode = null;

                    } catch (Exception e) {
                        e.printStackTrace();
                        exe_track.TrackLog(e);
                    }
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // Runs for every way the mode ends, including the back key, so neither the selection
            // nor the long-press flag outlives the bar.
            mAdapter.clearSelection();
            IsLongPressListener = false;
        }
    };

    /**
     * Stores the host activity and context used by callbacks and result handlers; both are null
     * until this runs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        mContext = context;
    }


    /**
     * Packs the two strings into the argument bundle. Other keys read later, such as TabPosition
     * or fromRightMenu, fall back to 0 when absent; setting a bundle here keeps getArguments
     * non-null for those reads.
     */
    public static Unified_frag_for_list newInstance(String param1, String param2) {
        Unified_frag_for_list fragment = new Unified_frag_for_list();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_unified_frag_for_list, container, false);

        // getArguments is dereferenced without a check, so the fragment must be created with an
        // argument bundle, as newInstance does.
        fromRightMenu = getArguments().getInt("fromRightMenu", 0);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_unified);
        // Prefetch lets the layout manager bind up to four rows ahead when this list is nested
        // inside another scrolling list.
        mLayoutManager = new LinearlayoutManager(BmAppstate.getInstance().getContext());
        mLayoutManager.setItemPrefetchEnabled(true);
        mLayoutManager.setInitialPrefetchItemCount(4);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Long presses arrive here from RecyclerTouchListner with an adapter position, not a data
        // index.
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListner(getActivity(), mRecyclerView, new ClickListner() {
            @Override
            public void OnLongClick(View view, int position) {
                // Header rows cannot be selected.
                if(!headerPosition.contains(position)) {
                    actionmode = activity.startActionMode(mActionmode);
                    // Shifts past a single header: with one header at position 0, a long press on
                    // adapter position 3 selects data index 2. With no header, or with two or more
                    // entries, the position is used as it is.
                    int modifiedPosition = (headerPosition.size() == 1) ? position - 1 : position;
                    mAdapter.setNewSelection(modifiedPosition);
                    // If the selection is empty after this call, the mode just started is closed
                    // again.
                    if (mAdapter.selectedArray.size() == 0) {
                        if (actionmode != null) {
                            actionmode.finish();
                            actionmode = null;
                        }
                    }
                    // From now on InvokeViewProfileCall and InvokeThreadedView treat taps as
                    // selection changes.
                    IsLongPressListener = true;
                }
            }
        }));
        swipe_layout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        // A swipe calls onRefresh, which reloads from offset 0; makeApicall detaches this listener
        // while a load runs.
        swipe_layout.setOnRefreshListener(this);
        swipe_layout.setColorSchemeResources(R.color.themegreen);

        return view;
    }

    /**
     * i is a data index. The pending tab hands only the position to Constants.callViewProfile;
     * other tabs build the profile intent here and wait for a result with request code 1030.
     */
    private void ViewProfileCall(int i) {
        if (adapterfor.equalsIgnoreCase("00")) {
            // Resets the row's status and bubble before opening, so the notifyDataSetChanged at
            // the end redraws it in that state.
            UnifiedDataset.get(i).COMSTATUS = 0;
            UnifiedDataset.get(i).SHOWBUBBLE = null;
            ViewProfileIntentData data = new ViewProfileIntentData();
            data.position = i;
            data.page_type = 1270;
            // Stored in AppState as well as in the intent data, for code that reads the pending
            // position outside this fragment.
            AppState.getInstance().pending_pos = i;

            Constants.callViewProfile(getActivity(), data, false, 1);
            AppState.getInstance().VIEW_PROFILE_FLAG = !AppState.getInstance().VIEW_PROFILE_FLAG;
        } else {
            // Offline taps on non-pending tabs do nothing except the final redraw.
            if (Config.getInstance().isNetworkAvailable()) {
                Constants.CurrentReqType = 1162;
                AppState.getInstance().returnIntent = null;
                ViewProfileIntentData data = new ViewProfileIntentData();
                data.MatriId = UnifiedDataset.get(i).PROFILE.MATRIID;
                data.Member_Name = UnifiedDataset.get(i).PROFILE.NAME;
                data.inbox_photoviewer = "inbox_photoviewer";

                // Rows whose action tag mentions Interest open with IntermediateCall set to 1.
                if (UnifiedDataset.get(i).COMACTIONTAG.contains("Interest"))
                    data.IntermediateCall = 1;

                data.toolbarcheck = "hide";
                Intent intent = new Intent(getActivity(), ViewProfileActivity.class);

                Bundle bundle = new Bundle();
                bundle.putParcelable("parcelVpData",data);
                intent.putExtra("vpdetails", bundle);
                // The result arrives in onActivityResult with request code 1030; the caller set
                // list_update_position beforehand.
                startActivityForResult(intent, 1030);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Remembered so that, after returning, loadUnifiedList can fetch the next page early when
        // the user was near the end of a 20-row list.
        lastscrollposition = mLayoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the tab is shown, unified_matriId_list is rebuilt to match
        // unified_matriId_listall.
        AppState.getInstance().unified_matriId_list.clear();
        AppState.getInstance().unified_matriId_list.addAll(AppState.getInstance().unified_matriId_listall);
        GAVariables.EVENT_PRE_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
        // The accepted tab reloads from scratch when the pending tab flagged a change, but only
        // once its adapter exists; before that the flag waits for a later resume.
        if (adapterfor.equalsIgnoreCase("01") && makeacceptedcallfrompending) {
            if(mAdapter != null){
                UnifiedDataset.clear();
                mAdapter.notifyDataSetChanged();
                StartLimit = 0;
                makeacceptedcallfrompending = false;
                makeApicall();
            }
        }

        // Accepted tab with no paid promo consumes pri_sec_actiontaken; any other case resets
        // paidPromo.
        if (pri_sec_actiontaken && adapterfor.equalsIgnoreCase("01") && paidPromo == 0) {
            pri_sec_actiontaken = false;
        }
        else {
            paidPromo = 0;
        }
    }


    /**
     * Finishes setup after the view exists: resolves adapterfor from the static spinner selection,
     * finds the state views, starts the first load and installs the paging scroll listener.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // A new instance never inherits a reload request left by an earlier one.
        makeacceptedcallfrompending = false;
        TabPosition = getArguments().getInt("TabPosition", 0);
        // Example: spinner 0 and TabPosition 2 give "02". The spinner value is read once here, so
        // a later spinner change needs a new fragment to take effect in this key.
        adapterfor = String.valueOf(UnifiedHomeFragment.spinnerSelected) + String.valueOf(TabPosition);
        ProgressBar = (LinearLayout) view.findViewById(R.id.ProgressBar);
        unified_try_again_layout = (FrameLayout) view.findViewById(R.id.unified_try_again_layout);
        unified_try_again_layout.setVisibility(View.GONE);
        unified_error_img = (ImageView) view.findViewById(R.id.unified_error_img);
        tryagain = (Button) view.findViewById(R.id.tryagain);
        try_again_htext_view = (TextView) view.findViewById(R.id.unified_try_again_text_view1);
        try_again_text_view = (TextView) view.findViewById(R.id.unified_try_again_text_view2);
        errorcode = (TextView) view.findViewById(R.id.errorcode);
        UnifiedDataset = new ArrayList<>();
        UnifiedDataset.clear();
        headerlist = new ArrayList<>();
        headerPosition = new ArrayList<>();
        // The progress view stays up until the first reply; onReceiveResult hides it.
        ProgressBar.setVisibility(View.VISIBLE);
        try {
            // Failures while reading these two keys are swallowed and leave both at 0.
            if (getArguments() != null) {
                msgtype = getArguments().getInt("messagetype", 0);
                notificationType = getArguments().getInt("notificationType", 0);
            }
        } catch (Exception e) {
        }

        // First page, offset 0.
        makeApicall();

        // Loads the next page while scrolling, and allows swipe-to-refresh only when the list sits
        // at its very top.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                // Loads when exactly five rows remain below the visible ones. Example: 40 rows, 8
                // visible, first visible 27 gives 40 - (8 + 27) = 5. Because the test is equality,
                // a fast fling can skip it; the footer check below then catches the end of the
                // list.
                if ((totalItemCount - (visibleItemCount + pastVisiblesItems)) == 5) {
                    // previousStartlimit < StartLimit stops the same offset from being requested
                    // twice; StartLimit < totalRecCount stops paging once every record is loaded.
                    if (StartLimit < totalRecCount && previousStartlimit < StartLimit && APICALLCheck)
                        makeApicall();
                } else {
                    // Second trigger: the adapter's footer row is fully visible. This path does
                    // not compare with previousStartlimit, so only APICALLCheck guards against
                    // repeats.
                    if (mLayoutManager.findLastCompletelyVisibleItemPosition() ==
                            mAdapter.footer_position) {
                        if (StartLimit < totalRecCount && APICALLCheck) {
                            makeApicall();
                        }
                    }
                }

                // check if the first item of the list is visible
                int topRowVerticalPosition = 0;
                // Top edge of the first attached child; it is 0 or more only when that child is
                // not scrolled partly off screen.
                if (recyclerView != null && recyclerView.getChildCount() != 0)
                    topRowVerticalPosition = recyclerView.getChildAt(0).getTop();

                boolean enable = false;
                // Reaching the top also resets lastscrollposition, so loadUnifiedList will not
                // prefetch on return.
                if (topRowVerticalPosition >= 0 && pastVisiblesItems == 0) {
                    lastscrollposition = 0;
                    enable = true;
                }

                swipe_layout.setEnabled(enable);
            }
        });
    }

    /**
     * Handles every screen launched from this list in three branches: sent-box tabs ("10", "11")
     * with a non-OK result, switched by request code; every other tab except "00" and "20",
     * switched by result code; and the "00" and "20" tabs, switched by request code. Most paths
     * index UnifiedDataset with list_update_position, which the launching method set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Sent-box tabs only, when the launched screen did not return RESULT_OK.
            if (resultCode != Activity.RESULT_OK && (adapterfor.equalsIgnoreCase("10") || adapterfor.equalsIgnoreCase("11"))) {
                // Request codes 1 and 6 force a reload from offset 0 unless the result carries
                // ERRCODE 96, which leaves the list untouched.
                if (requestCode == 1 || requestCode == 6) {
                    if (data != null && data.getIntExtra("ERRCODE", 0) == 96)
                        return;
                    UnifiedDataset.clear();
                    mAdapter.notifyDataSetChanged();
                    ProgressBar.setVisibility(View.VISIBLE);
                    StartLimit = 0;
                    makeApicall();
                } else if (requestCode == 1030 || requestCode == 1155) {
                    // Results from the profile screen (1030) or the conversation thread (1155):
                    // any returned action ids, labels, texts and counts are copied onto the row. A
                    // zero int or a null string means not returned and leaves the field as it was.
                    if (data != null) {
                        if (data.getIntExtra("PrimaryId", 0) != 0)
                            UnifiedDataset.get(list_update_position).COMMUNICATIONACTION.PRIMARYACTION.ID = data.getIntExtra("PrimaryId", 0);
                        if (data.getIntExtra("SecondaryId", 0) != 0)
                            UnifiedDataset.get(list_update_position).COMMUNICATIONACTION.SECONDARYACTION.get(0).ID = data.getIntExtra("SecondaryId", 0);
                        if (data.getStringExtra("PrimaryLabel") != null)
                            UnifiedDataset.get(list_update_position).COMMUNICATIONACTION.PRIMARYACTION.LABEL = data.getStringExtra("PrimaryLabel");
                        if (data.getStringExtra("SecondaryLabel") != null)
                            UnifiedDataset.get(list_update_position).COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL = data.getStringExtra("SecondaryLabel");
                        if (data.getStringExtra("ComActionContent") != null)
                            UnifiedDataset.get(list_update_position).COMACTIONCONTENT = data.getStringExtra("ComActionContent");
                        if (data.getStringExtra("ComActionHeading") != null)
                            UnifiedDataset.get(list_update_position).COMACTIONHEADING = data.getStringExtra("ComActionHeading");
                        if (data.getStringExtra("ComActionTag") != null)
                            UnifiedDataset.get(list_update_position).COMACTIONTAG = data.getStringExtra("ComActionTag");
                        if (data.getStringExtra("PendingCount") != null)
                            UnifiedDataset.get(list_update_position).COMTOTALACTION = Integer.parseInt(data.getStringExtra("PendingCount"));
                        // Applied after PendingCount, so when both extras are present this value
                        // wins.
                        if (data.getIntExtra("TOTALREC_COUNT", 0) != 0)
                            UnifiedDataset.get(list_update_position).COMTOTALACTION = data.getIntExtra("TOTALREC_COUNT", 0);

                        // move the updated conversation to the top of the list
                        if (data.getBooleanExtra("ACTIONTAKEN", true)) {
                            // ACTIONTAKEN defaults to true here, so a result without the extra
                            // also moves the row. Example: the row at index 5 goes to index 0 and
                            // rows 0 to 4 shift to 1 to 5.
                            CommunicationRecord record = UnifiedDataset.get(list_update_position);
                            UnifiedDataset.remove(list_update_position);
                            if (adapterfor.equalsIgnoreCase("00")) {
                                AppState.getInstance().unified_matriId_list.remove(list_update_position);
                                AppState.getInstance().unified_matriId_listall.remove(list_update_position);
                            }
                            UnifiedDataset.add(0, record);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (requestCode == 1374) {
                    // Result code 1374 from request 1374 sends the pending express mail with the
                    // stored name, id and image, then clears them.
                    if (resultCode == 1374) {
                        MailboxUtil.getInstance().callExpressSendMail(activity, this, EIACCEPT_NAME, EIACCEPT_MATRIID, EIACCEPT_IMAGE);
                        EIACCEPT_NAME = "";
                        EIACCEPT_MATRIID = "";
                        EIACCEPT_IMAGE = null;
                    }
                } else if (requestCode == 1377 || requestCode == 1378) {
                    if (resultCode == 1378 || resultCode == 1377) {
                        // data is dereferenced here, so these result codes must come back with an
                        // intent.
                        Photo_allow = data.getStringExtra("Photo_allow");
                        MailboxUtil.getInstance().callExpressSendMail(activity, this, EIACCEPT_NAME, EIACCEPT_MATRIID, EIACCEPT_IMAGE);
                        EIACCEPT_NAME = "";
                        EIACCEPT_MATRIID = "";
                        EIACCEPT_IMAGE = null;
                    }
                } else {
                    // Any other request code reloads the sent list from offset 0.
                    UnifiedDataset.clear();
                    mAdapter.notifyDataSetChanged();
                    ProgressBar.setVisibility(View.VISIBLE);
                    StartLimit = 0;
                    makeApicall();
                }
            } else if (!adapterfor.equalsIgnoreCase("00") && !adapterfor.equalsIgnoreCase("20")) {
                // Reached by every tab other than "00" and "20" that did not take the first
                // branch, including sent-box tabs with RESULT_OK. Reload codes refresh from offset
                // 0, a few codes trigger one action and return, a listed set falls through to
                // patch the row below, and any code not listed returns without change.
                switch (resultCode) {
                    case 4:
                    case 11:
                    case 111:
                    case 1282:
                    case 1283:
                    case 1284:
                        // Full reload: clear rows, show progress, restart at offset 0.
                        UnifiedDataset.clear();
                        mAdapter.notifyDataSetChanged();
                        ProgressBar.setVisibility(View.VISIBLE);
                        StartLimit = 0;
                        makeApicall();
                        return;
                    case 1155:
                        // The conversation thread's static flag decides whether anything changed
                        // enough to reload.
                        if (UniMoreConversationActivity.actionTaken) {
                            UnifiedDataset.clear();
                            mAdapter.notifyDataSetChanged();
                            ProgressBar.setVisibility(View.VISIBLE);
                            StartLimit = 0;
                            makeApicall();
                        }
                        return;
                    case 1184:
                        // Leaves the mailbox for matching profiles; ViewMatchingProfiles finishes
                        // the host activity.
                        ViewMatchingProfiles();
                        return;
                    case 1185:
                        // Opens the profile editor for the row at list_update_position.
                        MailboxUtil.getInstance().callEditProfile(this, activity, UnifiedDataset.get(list_update_position).PROFILE.MATRIID, 1);
                        return;
                    case 1374:
                        // Same express-mail send as the other 1374 paths, with one extra analytics
                        // event.
                        MailboxUtil.getInstance().callExpressSendMail(activity, this, EIACCEPT_NAME, EIACCEPT_MATRIID, EIACCEPT_IMAGE);
                        AnalyticsManager.sendEvent("EI", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Send Interest Confirm Popup");
                        EIACCEPT_NAME = "";
                        EIACCEPT_MATRIID = "";
                        EIACCEPT_IMAGE = null;
                        return;
                    case 1377:
                    case 1378:
                        Photo_allow = data.getStringExtra("Photo_allow");
                        MailboxUtil.getInstance().callExpressSendMail(activity, this, EIACCEPT_NAME, EIACCEPT_MATRIID, EIACCEPT_IMAGE);
                        EIACCEPT_NAME = "";
                        EIACCEPT_MATRIID = "";
                        EIACCEPT_IMAGE = null;
                        return;
                    case 1379:
                        // Only records that the confirm popup was skipped.
                        AnalyticsManager.sendEvent("EI", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Skip Confirm Popup ");
                        return;
                    // These result codes fall through to the row update after the switch.
                    case 1:
                    case 2:
                    case 3:
                    case 6:
                    case 7:
                    case 10:
                    case 17:
                    case 20:
                    case 22:
                    case 25:
                    case 29:
                    case 30:
                    case 32:
                    case 33:
                    case 38:
                    case 39:
                    case 1030:
                    case 1144:
                    case 1156:
                    case 1181:
                    case 1200:
                    case 1201:
                    case 1202:
                    case 1203:
                    case 1204:
                    case 1205:
                    case 1206:
                    case 1207:
                    case 1211:
                        break;
                    // Unlisted result codes, including RESULT_OK (-1) and RESULT_CANCELED (0),
                    // leave the list as it is.
                    default:
                        return;
                }

                // update the selected conversation with the result values
                if (data != null) {
                    if (data.getIntExtra("PrimaryId", 0) != 0)
                        UnifiedDataset.get(list_update_position).COMMUNICATIONACTION.PRIMARYACTION.ID = data.getIntExtra("PrimaryId", 0);
                    if (data.getIntExtra("SecondaryId", 0) != 0)
                        UnifiedDataset.get(list_update_position).COMMUNICATIONACTION.SECONDARYACTION.get(0).ID = data.getIntExtra("SecondaryId", 0);
                    if (data.getStringExtra("PrimaryLabel") != null)
                        UnifiedDataset.get(list_update_position).COMMUNICATIONACTION.PRIMARYACTION.LABEL = data.getStringExtra("PrimaryLabel");
                    if (data.getStringExtra("SecondaryLabel") != null)
                        UnifiedDataset.get(list_update_position).COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL = data.getStringExtra("SecondaryLabel");
                    if (data.getStringExtra("ComActionContent") != null)
                        UnifiedDataset.get(list_update_position).COMACTIONCONTENT = data.getStringExtra("ComActionContent");
                    if (data.getStringExtra("ComActionHeading") != null)
                        UnifiedDataset.get(list_update_position).COMACTIONHEADING = data.getStringExtra("ComActionHeading");
                    if (data.getStringExtra("ComActionTag") != null)
                        UnifiedDataset.get(list_update_position).COMACTIONTAG = data.getStringExtra("ComActionTag");
                    if (data.getStringExtra("PendingCount") != null)
                        UnifiedDataset.get(list_update_position).COMTOTALACTION = Integer.parseInt(data.getStringExtra("PendingCount"));
                    // Overrides a PendingCount value copied just above.
                    if (data.getIntExtra("TOTALREC_COUNT", 0) != 0)
                        UnifiedDataset.get(list_update_position).COMTOTALACTION = data.getIntExtra("TOTALREC_COUNT", 0);
                }
                // Result code 17 with Photo_allow "1" sends the photo-allow request for the row's
                // profile. Photo_allow holds whatever an earlier 1377 or 1378 result stored, or
                // null.
                if (resultCode == 17 && Photo_allow != null && Photo_allow.equals("1"))
                    Constants.PhotoAllowAPI(UnifiedDataset.get(list_update_position).PROFILE.MATRIID, mListener, RetroApiCall);
                // The redraw is skipped while the preference "confirm_EI_falg" is non-zero.
                if ((int) PreferenceStore.getInstance().get("confirm_EI_falg", 0) == 0)
                    mAdapter.notifyDataSetChanged();
            } else {
                // Pending ("00") and "20" tabs. Request 222 comes from openPopupHighLight and
                // always reloads; the pending tab also asks the accepted tab to reload on its next
                // resume.
                if (requestCode == 222) {
                    UnifiedDataset.clear();
                    mAdapter.notifyDataSetChanged();
                    ProgressBar.setVisibility(View.VISIBLE);
                    StartLimit = 0;
                    makeApicall();
                    if (adapterfor.equalsIgnoreCase("00"))
                        makeacceptedcallfrompending = true;
                    return;
                }
                // Request codes other than 100, 1030 and 1155 come from the dialogs and the reply
                // screen, which are started with their action type as request code; 1374, 1377 and
                // 1378 are handled first and return.
                if (requestCode != 100 && requestCode != 1030 && requestCode != 1155) {
                    if (requestCode == 1374) {
                        if (resultCode == 1374) {
                            MailboxUtil.getInstance().callExpressSendMail(activity, this, EIACCEPT_NAME, EIACCEPT_MATRIID, EIACCEPT_IMAGE);
                            EIACCEPT_NAME = "";
                            EIACCEPT_MATRIID = "";
                            EIACCEPT_IMAGE = null;
                        }
                        return;
                    }
                    if (requestCode == 1377 || requestCode == 1378) {
                        if (resultCode != 1378 && resultCode != 1377)
                            return;
                        Photo_allow = data.getStringExtra("Photo_allow");
                        MailboxUtil.getInstance().callExpressSendMail(activity, this, EIACCEPT_NAME, EIACCEPT_MATRIID, EIACCEPT_IMAGE);
                        EIACCEPT_NAME = "";
                        EIACCEPT_MATRIID = "";
                        EIACCEPT_IMAGE = null;
                        return;
                    }

                    // COMTYPE is stored as text and parsed here; a non-numeric value throws and is
                    // caught at the end of the method.
                    int comType = Integer.valueOf(UnifiedDataset.get(list_update_position).COMTYPE);
                    // A row still in status 1 counted toward the pending total, so acting on it
                    // lowers that count and refreshes the pending tab label.
                    if (UnifiedDataset.get(list_update_position).COMSTATUS == 1) {
                        UnifiedHomeFragment.PENDINGCOUNT--;
                        UnifiedHomeFragment.tab_count_update(activity, "00", false, 0);
                    }
                    // After an accept from request 7, a member of type "P" with a stored name, id
                    // and image also gets the express mail sent; VpCommonDet's flag is consumed
                    // either way.
                    if (VpCommonDet.mAcceptInterest && requestCode == 7) {
                        VpCommonDet.mAcceptInterest = false;
                        if (AppState.getInstance().getMemberType().equalsIgnoreCase("P")
                                && EIACCEPT_IMAGE != null && !EIACCEPT_NAME.equalsIgnoreCase("")
                                && !EIACCEPT_MATRIID.equalsIgnoreCase("")) {
                            MailboxUtil.getInstance().callExpressSendMail(activity, this, EIACCEPT_NAME, EIACCEPT_MATRIID, EIACCEPT_IMAGE);
                            EIACCEPT_NAME = "";
                            EIACCEPT_MATRIID = "";
                            EIACCEPT_IMAGE = null;
                        }
                    }
                    // For the listed COMTYPE values, or a primary action id of 30, the row stays
                    // and its status goes to 0. For COMTYPE 100 it is removed only when
                    // ACTIONTAKEN is explicitly true. Otherwise it is removed when an intent comes
                    // back with ACTIONTAKEN not false; this last case is skipped entirely when
                    // secondaryactiontaken is set and the row's first secondary action id is 13.
                    if (!secondaryactiontaken && (comType == 128 || comType == 132 || comType == 124
                            || comType == 112 || comType == 120 || comType == 116 || comType == 96
                            || comType == 60
                            || UnifiedDataset.get(list_update_position).COMMUNICATIONACTION.PRIMARYACTION.ID == 30)) {
                        UnifiedDataset.get(list_update_position).COMSTATUS = 0;
                        mAdapter.notifyDataSetChanged();
                    } else if (!secondaryactiontaken && comType == 100) {
                        // ACTIONTAKEN defaults to false here, so a missing extra keeps the row.
                        if (data != null && data.getBooleanExtra("ACTIONTAKEN", false)) {
                            totalRecCount--;
                            UnifiedDataset.remove(list_update_position);
                            if (adapterfor.equalsIgnoreCase("00")) {
                                AppState.getInstance().unified_matriId_list.remove(list_update_position);
                                AppState.getInstance().unified_matriId_listall.remove(list_update_position);
                            }
                            if (UnifiedDataset.size() == 0)
                                NoProfileDisplay(mContext.getResources().getString(R.string.unified_no_msg_err), 0);
                            mAdapter.notifyDataSetChanged();
                            // Removing a row here in the pending tab flags the accepted tab to
                            // reload on its next resume.
                            if (adapterfor.equalsIgnoreCase("00"))
                                makeacceptedcallfrompending = true;
                        } else {
                            UnifiedDataset.get(list_update_position).COMSTATUS = 0;
                            mAdapter.notifyDataSetChanged();
                        }
                    } else if (!secondaryactiontaken
                            || UnifiedDataset.get(list_update_position).COMMUNICATIONACTION.SECONDARYACTION.get(0).ID != 13) {
                        // Here ACTIONTAKEN defaults to true, so an intent without the extra still
                        // removes the row.
                        if (data != null && data.getBooleanExtra("ACTIONTAKEN", true)) {
                            totalRecCount--;
                            UnifiedDataset.remove(list_update_position);
                            if (adapterfor.equalsIgnoreCase("00")) {
                                AppState.getInstance().unified_matriId_list.remove(list_update_position);
                                AppState.getInstance().unified_matriId_listall.remove(list_update_position);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        if (UnifiedDataset.size() == 0)
                            NoProfileDisplay(mContext.getResources().getString(R.string.unified_no_msg_err), 0);
                    }
                    // Cleared after each dialog result so the next one starts without it.
                    secondaryactiontaken = false;
                    return;
                }

                // Requests 100, 1030 and 1155 change the list only when ACTIONTAKEN is present and
                // true.
                if (data != null && data.hasExtra("ACTIONTAKEN") && data.getBooleanExtra("ACTIONTAKEN", false)) {
                    int comType = Integer.valueOf(UnifiedDataset.get(list_update_position).COMTYPE);
                    if (UnifiedDataset.get(list_update_position).COMSTATUS == 1) {
                        UnifiedHomeFragment.PENDINGCOUNT--;
                        UnifiedHomeFragment.tab_count_update(activity, "00", false, 0);
                    }
                    // The same COMTYPE list and primary id 30 as above keep the row; every other
                    // type is removed. Example: COMTYPE 100 is not listed, so a taken action
                    // removes that row.
                    if (comType != 128 && comType != 132 && comType != 124 && comType != 112 && comType != 120
                            && comType != 116 && comType != 96 && comType != 60
                            && UnifiedDataset.get(list_update_position).COMMUNICATIONACTION.PRIMARYACTION.ID != 30) {
                        totalRecCount--;
                        UnifiedDataset.remove(list_update_position);
                        if (adapterfor.equalsIgnoreCase("00")) {
                            AppState.getInstance().unified_matriId_list.remove(list_update_position);
                            AppState.getInstance().unified_matriId_listall.remove(list_update_position);
                        }
                        if (UnifiedDataset.size() == 0)
                            NoProfileDisplay(mContext.getResources().getString(R.string.unified_no_msg_err), 0);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            exe_track.TrackLog(e);
        }
    }

    /**
     * Builds the list request for the current spinner and tab and enqueues it; the reply arrives
     * in onReceiveResult with requestType as its code. Offline it shows the retry view instead.
     */
    private void makeApicall() {
        // Set before the network check, so it stays false when offline and scroll paging waits
        // until a retry or refresh gets a reply.
        APICALLCheck = false;
        if (Config.getInstance().isNetworkAvailable()) {
            // Refresh is detached and disabled while the load runs; loadUnifiedList and
            // ProfileDisplay attach it again.
            swipe_layout.setOnRefreshListener(null);
            swipe_layout.setRefreshing(false);
            swipe_layout.setEnabled(false);

            switch (UnifiedHomeFragment.spinnerSelected) {

                // for modified inbox
                case 0:
                    // Filter values are "~"-joined numbers; each tab below derives its values from
                    // the static filter sets in UnifiedHomeFragment.
                    String mPendingSelectedFilters = "23~";
                    String mAcceptedSelectedFilters = "";
                    String mAcceptedNegativeFilters = "23~";
                    String mDeclinedSelectedFilters = "";
                    String mDeclinedNegativeFilters = "23~";
                    String moreFilter = "";
                    switch (TabPosition) {
                        case 0:
                            requestType = 1270;
                            loadingPendingStart = System.currentTimeMillis();

                            // Fourth pending parameter: 23 and 24 both chosen gives "23~24", only
                            // 24 gives "24", only 23 gives "23~", and neither (or no set at all)
                            // gives "", which then falls back to "23~24".
                            if (UnifiedHomeFragment.PendingFilter == null || !UnifiedHomeFragment.PendingFilter.contains(23))
                                mPendingSelectedFilters = "";
                            if (UnifiedHomeFragment.PendingFilter != null && UnifiedHomeFragment.PendingFilter.contains(24))
                                mPendingSelectedFilters = mPendingSelectedFilters + "24";
                            if (mPendingSelectedFilters.equals(""))
                                mPendingSelectedFilters = "23~24";

                            // A list opened with msgtype 81, 82 or 1000 overwrites the static
                            // mPendingFilter, so the choice also holds for later pages and loads
                            // until something resets it. For 1000 the notification type picks the
                            // value, with "13" for any type not listed; 81 and 82 also pass
                            // "CLUBBED" as the last parameter.
                            if (msgtype == 81) {
                                UnifiedHomeFragment.mPendingFilter = "3";
                                moreFilter = "CLUBBED";
                            }
                            else if (msgtype == 82) {
                                UnifiedHomeFragment.mPendingFilter = "2";
                                moreFilter = "CLUBBED";
                            }
                            else if (msgtype == 1000) {
                                if (notificationType == 16)
                                    UnifiedHomeFragment.mPendingFilter = "11";
                                else if (notificationType == 17)
                                    UnifiedHomeFragment.mPendingFilter = "12";
                                else if (notificationType == 3)
                                    UnifiedHomeFragment.mPendingFilter = "3";
                                else if (notificationType == 1)
                                    UnifiedHomeFragment.mPendingFilter = "2";
                                else if (notificationType == 61)
                                    UnifiedHomeFragment.mPendingFilter = "8";
                                else UnifiedHomeFragment.mPendingFilter = "13";
                            }
                            // Seven positional parameters for request 1270, with StartLimit fifth
                            // as the page offset.
                            appinboxuicall = RetroApiCall.appinboxui(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(requestType, new String[]{"1",
                                            "16", UnifiedHomeFragment.mPendingFilter, mPendingSelectedFilters,
                                            String.valueOf(StartLimit), "1", moreFilter})));
                            break;
                        case 1:
                            loadingAcceptedStart = System.currentTimeMillis();
                            requestType = 1271;

                            // Accepted second parameter: a set without 18 and 19 gives "17"; with
                            // both gives "18~19"; only 18 gives "18~"; only 19 gives "19". A null
                            // set skips both checks and sends "".
                            if (UnifiedHomeFragment.AcceptedFilter != null && !UnifiedHomeFragment.AcceptedFilter.contains(18) && !UnifiedHomeFragment.AcceptedFilter.contains(19))
                                mAcceptedSelectedFilters = String.valueOf(17);
                            else {
                                if (UnifiedHomeFragment.AcceptedFilter != null && UnifiedHomeFragment.AcceptedFilter.contains(18))
                                    mAcceptedSelectedFilters = "18~";
                                if (UnifiedHomeFragment.AcceptedFilter != null && UnifiedHomeFragment.AcceptedFilter.contains(19))
                                    mAcceptedSelectedFilters = mAcceptedSelectedFilters + "19";
                            }

                            // Fourth parameter follows the pending tab's rules, so an empty choice
                            // yields "23~24".
                            if (UnifiedHomeFragment.AcceptedFilter == null || !UnifiedHomeFragment.AcceptedFilter.contains(23))
                                mAcceptedNegativeFilters = "";
                            if (UnifiedHomeFragment.AcceptedFilter != null && UnifiedHomeFragment.AcceptedFilter.contains(24))
                                mAcceptedNegativeFilters = mAcceptedNegativeFilters + "24";
                            if (mAcceptedNegativeFilters.equals(""))
                                mAcceptedNegativeFilters = "23~24";

                            appinboxuicall = RetroApiCall.appinboxui(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(requestType, new String[]{"1",
                                            mAcceptedSelectedFilters, UnifiedHomeFragment.mAcceptedFilter, mAcceptedNegativeFilters,
                                            String.valueOf(StartLimit)})));
                            break;
                        default:
                            requestType = 1272;
                            loadingDeclinedStart = System.currentTimeMillis();

                            // Declined tab uses the same scheme with 20 as the default and 21, 22
                            // as choices, plus the 23/24 rule; DeclinedFilter is read without a
                            // null check, so it must be set before this tab loads.
                            if (!UnifiedHomeFragment.DeclinedFilter.contains(21) && !UnifiedHomeFragment.DeclinedFilter.contains(22))
                                mDeclinedSelectedFilters = String.valueOf(20);
                            else {
                                if (UnifiedHomeFragment.DeclinedFilter.contains(21))
                                    mDeclinedSelectedFilters = "21~";
                                if (UnifiedHomeFragment.DeclinedFilter.contains(22))
                                    mDeclinedSelectedFilters = mDeclinedSelectedFilters + "22";
                            }

                            if (!UnifiedHomeFragment.DeclinedFilter.contains(23))
                                mDeclinedNegativeFilters = "";
                            if (UnifiedHomeFragment.DeclinedFilter.contains(24))
                                mDeclinedNegativeFilters = mDeclinedNegativeFilters + "24";
                            if (mDeclinedNegativeFilters.equals(""))
                                mDeclinedNegativeFilters = "23~24";

                            appinboxuicall = RetroApiCall.appinboxui(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(requestType, new String[]{"1",
                                            mDeclinedSelectedFilters, UnifiedHomeFragment.mDeclinedFilter, mDeclinedNegativeFilters,
                                            String.valueOf(StartLimit)})));
                            break;
                    }

                    break;

                //for sent box
                case 1:
                    switch (TabPosition) {
                        case 0:
                            requestType = 1273;
                            // Sent box: tab 0 sends request 1273 with the static mSentAll filter;
                            // tab 1 sends 1274 with mAwaitingSent.
                            appinboxuicall = RetroApiCall.appsentboxui(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(requestType, new String[]{"2",
                                            "1", UnifiedHomeFragment.mSentAll,
                                            String.valueOf(StartLimit)})));
                            break;

                        case 1:
                            requestType = 1274;
                            Fragment parentFragment = getParentFragment();
                            // When the parent UnifiedHomeFragment was opened from the dashboard, a
                            // fifth parameter "3" is added.
                            if (parentFragment != null && parentFragment instanceof UnifiedHomeFragment && ((UnifiedHomeFragment) parentFragment).fromDashboard) {
                                appinboxuicall = RetroApiCall.appsentboxui(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(requestType,
                                                new String[]{"2", "8", UnifiedHomeFragment.mAwaitingSent,
                                                        String.valueOf(StartLimit), "3"})));
                            } else {
                                appinboxuicall = RetroApiCall.appsentboxui(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(requestType,
                                                new String[]{"2", "8", UnifiedHomeFragment.mAwaitingSent,
                                                        String.valueOf(StartLimit)})));
                            }
                            break;
                    }
                    break;

                // Spinner value 2 ignores the tab and always sends request 1275 with mFiltered.
                case 2:
                    requestType = 1275;
                    appinboxuicall = RetroApiCall.appinboxui(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(requestType, new String[]{"3",
                                    "16", UnifiedHomeFragment.mFiltered,
                                    String.valueOf(StartLimit)})));
                    break;
            }
            // The request code given here is what onReceiveResult switches on.
            ApiClient.getInstance().enqueue(appinboxuicall, mListener, requestType);
        } else {
            // Offline: no request is made; the retry view appears, and both the button and the
            // whole layout restart from offset 0 with every list cleared.
            swipe_layout.setOnRefreshListener(null);
            swipe_layout.setRefreshing(false);
            swipe_layout.setEnabled(false);
            ProgressBar.setVisibility(View.GONE);

            unified_try_again_layout.setVisibility(View.VISIBLE);
            unified_error_img.setVisibility(View.GONE);
            tryagain.setVisibility(View.VISIBLE);
            unified_try_again_layout.setEnabled(true);

            // Clears the AppState copies too, so the pending tab's parallel lists restart empty
            // along with the data list.
            tryagain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unified_try_again_layout.setVisibility(View.GONE);
                    ProgressBar.setVisibility(View.VISIBLE);
                    StartLimit = 0;
                    UnifiedDataset.clear();
                    AppState.getInstance().unified_matriId_list.clear();
                    AppState.getInstance().unified_matriId_listall.clear();
                    makeApicall();
                }
            });
            unified_try_again_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unified_try_again_layout.setVisibility(View.GONE);
                    ProgressBar.setVisibility(View.VISIBLE);
                    StartLimit = 0;
                    UnifiedDataset.clear();
                    AppState.getInstance().unified_matriId_list.clear();
                    AppState.getInstance().unified_matriId_listall.clear();
                    makeApicall();
                }
            });
        }

    }

    /**
     * Only the list codes 1270 to 1275 show the retry state; for 1306 the progress dialog is
     * closed, because it exists only after firstTimePMAccept; other codes are ignored.
     */
    @Override
    public void onReceiveError(int serviceCode, String errorMsg) {
        if (serviceCode == 1306 && progressPM != null)
            progressPM.dismiss();
        switch (serviceCode) {
            case 1270:
            case 1271:
            case 1272:
            case 1273:
            case 1274:
            case 1275:
                unified_try_again_layout.setVisibility(View.VISIBLE);
                unified_try_again_layout.setEnabled(true);
                unified_error_img.setVisibility(View.GONE);
                tryagain.setVisibility(View.VISIBLE);
                // These retry handlers clear unified_matriId_list but not unified_matriId_listall;
                // the next successful pending page overwrites both.
                tryagain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unified_try_again_layout.setVisibility(View.GONE);
                        ProgressBar.setVisibility(View.VISIBLE);
                        UnifiedDataset.clear();
                        AppState.getInstance().unified_matriId_list.clear();
                        StartLimit = 0;
                        makeApicall();
                    }
                });
                unified_try_again_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unified_try_again_layout.setVisibility(View.GONE);
                        ProgressBar.setVisibility(View.VISIBLE);
                        UnifiedDataset.clear();
                        AppState.getInstance().unified_matriId_list.clear();
                        StartLimit = 0;
                        makeApicall();
                    }
                });
                // Swipe refresh stays off until a load succeeds.
                try_again_htext_view.setVisibility(View.VISIBLE);
                try_again_htext_view.setText(mContext.getResources().getString(R.string.TAP_TO_RETRY_NEW));
                try_again_text_view.setVisibility(View.GONE);
                swipe_layout.setRefreshing(false);
                swipe_layout.setOnRefreshListener(null);
                swipe_layout.setEnabled(false);
                ProgressBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Central reply handler keyed by the code passed to enqueue. List codes 1270 to 1275 append a
     * page or show an empty or error state; other codes handle bulk delete, unblock, the first PM
     * accept and the assisted service. A null Msg means the call ended without a response. Any
     * exception while handling is logged with the code and the response.
     */
    @Override
    public void onReceiveResult(int serviceCode, Response Msg, String OutputMsg) {
        try {

            if (Msg != null) {
                // Any non-null reply, whatever its code, reopens scroll paging.
                APICALLCheck = true;
                returnType = serviceCode;
                switch (serviceCode) {
                    case 1270:
                    case 1271:
                    case 1272:
                    case 1273:
                    case 1274:
                    case 1275:

                        // Load times are reported only for the first page of each inbox tab,
                        // measured from the start time set in makeApicall.
                        if (StartLimit == 0 && serviceCode == 1270) {
                            loadingPendingSecs = System.currentTimeMillis() - loadingPendingStart;
                            AnalyticsManager.sendTiming("Loading Time", loadingPendingSecs, "Inbox Pending", "Load");
                        }

                        if (StartLimit == 0 && serviceCode == 1271) {
                            loadingAcceptedSecs = System.currentTimeMillis() - loadingAcceptedStart;
                            AnalyticsManager.sendTiming("Loading Time", loadingAcceptedSecs, "Inbox Accepted", "Load");
                        }

                        if (StartLimit == 0 && serviceCode == 1272) {
                            loadingDeclinedSecs = System.currentTimeMillis() - loadingDeclinedStart;
                            AnalyticsManager.sendTiming("Loading Time", loadingDeclinedSecs, "Inbox Declined", "Load");
                        }

                        final SearchResults listResponse = ApiClient.getInstance().parseResponse(Msg, SearchResults.class);
                        // COUNTDET is turned into text with String.valueOf and parsed again into
                        // InterestCounts.
                        if(listResponse.COUNTDET != null && !listResponse.COUNTDET.equals("")) {
                            mcountDet = ApiClient.getInstance().getGson().fromJson(String.valueOf(listResponse.COUNTDET), InterestCounts.class);
                        }
                        // Success needs RESPONSECODE 1 and ERRCODE 0; anything else goes to the
                        // error view further down.
                        if (listResponse.RESPONSECODE == 1 && listResponse.ERRCODE == 0) {

                            // help screen pop up activity is called to display on very first time the unified mail box is opened
                            // if key unified is true then bundle is created and HelpScreenPop class is called.
                            boolean firstime = (boolean) PreferenceStore.getInstance().get("unified", true);
                            // Reading true clears the preference at once, so the help screen opens
                            // a single time and later loads read false.
                            if (firstime) PreferenceStore.getInstance().put("unified", false);
                            if (firstime) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 8);
                                Intent intent = new Intent(BmAppstate.getInstance().getContext(), HelpScreenPop.class);
                                intent.putExtra("bundle", bundle);
                                activity.startActivity(intent);
                            }
                            // Pending replies refresh the highlight count, store it on the first
                            // page, and record the open time in seconds in AppState;
                            // PENDING_OPENED goes from 0 to 1 on the first one.
                            if (serviceCode == 1270) {
                                if (mcountDet != null)
                                    pendingHighLight = mcountDet.PENDINGHIGHLIGHTS;
                                if (StartLimit == 0)
                                    PreferenceStore.getInstance().put("PENDINGHIGHLIGHT_CNT",pendingHighLight);

                                if (AppState.getInstance().PENDING_OPENED == 0) {
                                    AppState.getInstance().PENDING_OPENED = 1;
                                    Long tsLong = System.currentTimeMillis() / 1000;
                                    AppState.getInstance().PENDING_CLICKED = Integer.parseInt(tsLong.toString());
                                }else if (AppState.getInstance().PENDING_OPENED == 1) {
                                    Long tsLong = System.currentTimeMillis() / 1000;
                                    AppState.getInstance().PENDING_CLICKED = Integer.parseInt(tsLong.toString());
                                }
                            }

                            //header
                            if (listResponse.PROMOCONTENT1 != null)
                                headerlist.add(listResponse.PROMOCONTENT1);
                            // Promo fields of every successful page are appended here, while
                            // header positions are decided only when the adapter is first built.
                            if (listResponse.PROMOCONTENT2 != null)
                                headerlist.add(listResponse.PROMOCONTENT2);
                            if (listResponse.PROMOBANNER1 != null)
                                headerlist.add(listResponse.PROMOBANNER1);
                            if (listResponse.PROMOBANNER2 != null)
                                headerlist.add(listResponse.PROMOBANNER2);

                            // A total of 0 or less takes the empty-list path below.
                            totalRecCount = listResponse.TOTALREC;
                            if (totalRecCount > 0) {

                                // Reread from the arguments for each reply; frompushnoti 1
                                // switches record filtering to the push-notification rules below.
                                int messageType = getArguments().getInt("messagetype", 0);
                                int frompushnoti = getArguments().getInt("frompushnoti", 0);

                                // Tab counts are rewritten only when the server's pending or
                                // accepted count differs from the static one. A changed pending
                                // count on the first page, when opened from the right menu, also
                                // opens the quick response screen.
                                if((serviceCode==1270 && mcountDet!=null && UnifiedHomeFragment.PENDINGCOUNT!= mcountDet.PENDING)
                                ||(serviceCode==1271 && mcountDet!=null && UnifiedHomeFragment.ACCEPTEDCOUNT!= mcountDet.ACCEPTED)) {
                                    if (serviceCode == 1270) {
                                        if (StartLimit == 0 && serviceCode == 1270 && fromRightMenu == 1)
                                            openPopupHighLight();

                                        UnifiedHomeFragment.PENDINGCOUNT = mcountDet.PENDING;
                                    }
                                    if (serviceCode == 1271 && null!=mcountDet)
                                        UnifiedHomeFragment.ACCEPTEDCOUNT = mcountDet.ACCEPTED;

                                    UnifiedHomeFragment.DECLINEDCOUNT = 0;

                                    // The host must be a HomeScreen; its mail box fragment's tabs
                                    // supply the selected position passed to every label update.
                                    if (((HomeScreen) activity).mail_box_fragment.unified_tabs != null) {
                                        final int currentSelector = ((HomeScreen) activity).mail_box_fragment.unified_tabs.getSelectedTabPosition();
                                        if(!UnifiedHomeFragment.changeAcceptedTab && !UnifiedHomeFragment.changePendingTab) {
                                            // For push messages 27 and 30 the accepted tab label
                                            // is updated with true instead of false.
                                            if (messageType == 27 || messageType == 30) {
                                                UnifiedHomeFragment.tab_count_update(activity, "00", false, currentSelector);
                                                UnifiedHomeFragment.tab_count_update(activity, "01", true, currentSelector);
                                                UnifiedHomeFragment.tab_count_update(activity, "02", false, currentSelector);
                                            } else {
                                                UnifiedHomeFragment.tab_count_update(activity, "00", false, currentSelector);
                                                UnifiedHomeFragment.tab_count_update(activity, "01", false, currentSelector);
                                                UnifiedHomeFragment.tab_count_update(activity, "02", false, currentSelector);
                                            }

                                        }else {
                                            // When a tab change is pending, only the matching
                                            // tab's label is updated and its flag consumed; the
                                            // other tab's reply leaves the flag for later.
                                            if(UnifiedHomeFragment.changePendingTab && serviceCode == 1270) {
                                                UnifiedHomeFragment.tab_count_update(activity, "00", false, currentSelector);
                                                UnifiedHomeFragment.changePendingTab=false;
                                            }
                                            else if(serviceCode == 1271 && UnifiedHomeFragment.changeAcceptedTab) {
                                                UnifiedHomeFragment.tab_count_update(activity, "01", false, currentSelector);
                                                UnifiedHomeFragment.changeAcceptedTab=false;
                                            }

                                        }
                                    }
                                }

                                // Paging advance. Example: a first reply with 20 records makes
                                // previousStartlimit 0 and StartLimit 20; the next reply of 20
                                // makes them 20 and 40.
                                previousStartlimit = StartLimit;

                                StartLimit = StartLimit + listResponse.RECORDLIST.size();

                                // The pending tab mirrors its offset and total into AppState for
                                // other screens.
                                if (serviceCode == 1270) {
                                    AppState.getInstance().unified_start_limit = StartLimit;
                                    AppState.getInstance().TOTALREC = listResponse.TOTALREC;
                                }

                                // In the awaiting sent tab ("11" with code 1274), the first record
                                // per page with a photo and profile status 0 supplies the promo
                                // text and image used by loadUnifiedList.
                                boolean isShownPhotoPromo = false;
                                for (CommunicationRecord Udt : listResponse.RECORDLIST) {

                                    if(serviceCode == 1274 && adapterfor.equalsIgnoreCase("11") && Udt.PROFILE.PHOTOAVAILABLE.equalsIgnoreCase("Y") && !isShownPhotoPromo && Udt.PROFILE.PROFILESTATUS == 0) {
                                        aw_promo_img = Udt.PROFILE.THUMBNAME;
                                        aw_promo =  "Adding a photo could get you a positive response from <font color=\"#1ba261\">" + Udt.PROFILE.NAME + "</font>.";
                                        // Set once so later records on the same page do not
                                        // replace the promo.
                                        isShownPhotoPromo = true;
                                    }

                                    // Records already in the list, as judged by List.contains, are
                                    // not added again, so a repeated page does not duplicate rows.
                                    if (!UnifiedDataset.contains(Udt))
                                    {
                                        // Opened from a push notification: only the pending code
                                        // adds records, filtered by message type. Type 30 keeps
                                        // only rows with COMSTATUS 2, 29 and every other type keep
                                        // all, and other codes add none. Each kept record's id
                                        // also goes into AppState.unified_matriId.
                                        if(frompushnoti == 1){      // for push notifications

                                            if(serviceCode == 1270) {
                                                if(messageType == 30 && Udt.COMSTATUS == 2) {
                                                    AppState.getInstance().unified_matriId.add(Udt.PROFILE.MATRIID);
                                                    UnifiedDataset.add(Udt);
                                                } else if(messageType == 29) {
                                                    AppState.getInstance().unified_matriId.add(Udt.PROFILE.MATRIID);
                                                    UnifiedDataset.add(Udt);
                                                }else if(messageType != 30){
                                                    AppState.getInstance().unified_matriId.add(Udt.PROFILE.MATRIID);
                                                    UnifiedDataset.add(Udt);
                                                }
                                            }
                                        }else{
                                            AppState.getInstance().unified_matriId.add(Udt.PROFILE.MATRIID);
                                            UnifiedDataset.add(Udt);
                                        }
                                    }
                                }
                                // For the pending tab both AppState lists are rebuilt from the
                                // whole data list, so their indexes match UnifiedDataset; local
                                // removals elsewhere remove the same index from them.
                                if (serviceCode == 1270) {
                                    AppState.getInstance().unified_matriId_listall.clear();
                                    AppState.getInstance().unified_matriId_listall.addAll(UnifiedDataset);
                                    AppState.getInstance().unified_matriId_list.clear();
                                    AppState.getInstance().unified_matriId_list.addAll(UnifiedDataset);
                                }
                                // loadUnifiedList creates or refreshes the adapter and
                                // ProfileDisplay shows the list; the progress view and refresh
                                // spinner are then turned off at the end of this method.
                                loadUnifiedList();
                                ProfileDisplay("" + listResponse.OUTPUTMESSAGE);
                            } else {

                                // No records. With a total of exactly 0 and ids already collected
                                // in AppState, code 1270 zeroes the pending count and any other
                                // code the accepted count; without collected ids the two branches
                                // below do the same split. Each path shows the reply's message
                                // plus a tab-specific suffix.
                                if ((totalRecCount == 0) && AppState.getInstance().unified_matriId.size() > 0) {
                                    if (serviceCode == 1270)
                                        UnifiedHomeFragment.PENDINGCOUNT = 0;
                                    else
                                        UnifiedHomeFragment.ACCEPTEDCOUNT = 0;

                                    UnifiedHomeFragment.tab_count_update(activity, adapterfor, false, ((HomeScreen) activity).mail_box_fragment.unified_tabs.getSelectedTabPosition());

                                    // Suffix by code: 1271 adds the accepted text, 1273 and 1274
                                    // the sent box text, other codes show the server message
                                    // alone; isAdded guards the resource lookup.
                                    String error_message = "" + listResponse.OUTPUTMESSAGE;
                                    if (isAdded() && activity != null && serviceCode == 1271)
                                        error_message += activity.getResources().getString(R.string.accept_no_profile);
                                    else if (isAdded() && activity != null && serviceCode == 1273)
                                        error_message += activity.getResources().getString(R.string.sentbox_no_profile);
                                    else if (isAdded() && activity != null && serviceCode == 1274)
                                        error_message += activity.getResources().getString(R.string.sentbox_no_profile);

                                    // A non-zero code makes NoProfileDisplay show this message as
                                    // given.
                                    NoProfileDisplay(error_message, serviceCode);

                                    // Posted to run after the current message; when the pending
                                    // count is 0 it switches the host's tabs to index 1.
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (UnifiedHomeFragment.PENDINGCOUNT == 0 && ((HomeScreen) activity).mail_box_fragment.unified_tabs != null && ((HomeScreen) activity).mail_box_fragment.unified_tabs.getTabAt(1) != null)
                                                ((HomeScreen) activity).mail_box_fragment.unified_tabs.getTabAt(1).select();
                                        }
                                    });
                                } else if (serviceCode == 1270) {
                                    // Pending reply with no records and either a negative total or
                                    // no collected ids.
                                    UnifiedHomeFragment.PENDINGCOUNT = 0;
                                    UnifiedHomeFragment.tab_count_update(activity, adapterfor, false, ((HomeScreen) activity).mail_box_fragment.unified_tabs.getSelectedTabPosition());
                                    String error_message = "" + listResponse.OUTPUTMESSAGE;
                                    if (isAdded() && activity != null && serviceCode == 1271)
                                        error_message += activity.getResources().getString(R.string.accept_no_profile);
                                    else if (isAdded() && activity != null && serviceCode == 1273)
                                        error_message += activity.getResources().getString(R.string.sentbox_no_profile);
                                    else if (isAdded() && activity != null && serviceCode == 1274)
                                        error_message += activity.getResources().getString(R.string.sentbox_no_profile);

                                    NoProfileDisplay(error_message, serviceCode);

                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (UnifiedHomeFragment.PENDINGCOUNT == 0 && ((HomeScreen) activity).mail_box_fragment.unified_tabs != null && ((HomeScreen) activity).mail_box_fragment.unified_tabs.getTabAt(1) != null)
                                                ((HomeScreen) activity).mail_box_fragment.unified_tabs.getTabAt(1).select();
                                        }
                                    });
                                } else {
                                    // Every other list code zeroes the accepted count, including
                                    // declined and sent box replies.
                                    UnifiedHomeFragment.ACCEPTEDCOUNT = 0;
                                    UnifiedHomeFragment.tab_count_update(activity, adapterfor, false, ((HomeScreen) activity).mail_box_fragment.unified_tabs.getSelectedTabPosition());
                                    String error_message = "" + listResponse.OUTPUTMESSAGE;
                                    if (isAdded() && activity != null && serviceCode == 1271)
                                        error_message += activity.getResources().getString(R.string.accept_no_profile);
                                    else if (isAdded() && activity != null && serviceCode == 1273)
                                        error_message += activity.getResources().getString(R.string.sentbox_no_profile);
                                    else if (isAdded() && activity != null && serviceCode == 1274)
                                        error_message += activity.getResources().getString(R.string.sentbox_no_profile);

                                    NoProfileDisplay(error_message, serviceCode);

                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (UnifiedHomeFragment.PENDINGCOUNT == 0 && ((HomeScreen) activity).mail_box_fragment.unified_tabs != null && ((HomeScreen) activity).mail_box_fragment.unified_tabs.getTabAt(1) != null)
                                                ((HomeScreen) activity).mail_box_fragment.unified_tabs.getTabAt(1).select();
                                        }
                                    });
                                }
                            }

                        } else
                        {
                            // Failure reply: the error code is reported and, if the fragment is
                            // still attached, the list area is replaced by a tap-to-retry layout
                            // that shows the code.
                            AnalyticsManager.sendErrorCode(listResponse.ERRCODE, Constants.str_ExURL, TAG);
                            if (isAdded()) {
                                ProgressBar.setVisibility(View.GONE);
                                unified_try_again_layout.setVisibility(View.VISIBLE);
                                unified_try_again_layout.setEnabled(true);
                                unified_try_again_layout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        unified_try_again_layout.setVisibility(View.GONE);
                                        ProgressBar.setVisibility(View.VISIBLE);
                                        StartLimit = 0;
                                        UnifiedDataset.clear();
                                        AppState.getInstance().unified_matriId_list.clear();
                                        makeApicall();
                                    }
                                });
                                try_again_htext_view.setVisibility(View.GONE);
                                try_again_text_view.setVisibility(View.GONE);

                                errorcode.setVisibility(View.VISIBLE);
                                errorcode.setText("Error Code: "+listResponse.ERRCODE);
                                unified_error_img.setImageResource(R.drawable.icn_error);

                                swipe_layout.setOnRefreshListener(null);
                                swipe_layout.setRefreshing(false);
                                swipe_layout.setEnabled(false);
                            }
                        }
                        break;

                    case 1182:
                        // Bulk delete reply. Success ids joined by "~" are shown with commas, so
                        // "A~B" becomes "A,B", followed by the server message.
                        BulkActionResponse dresult = ApiClient.getInstance().parseResponse(Msg, BulkActionResponse.class);
                        if (dresult.RESPONSECODE == 1) {
                            String success_id = dresult.SUCCESSIDS;
                            if (success_id.contains("~"))
                                success_id = success_id.replaceAll("~", ",");

                            BmToast.DisplayToast(activity, success_id + " " + dresult.RESPONSEMSG, Toast.LENGTH_LONG);
                            this.deleted_MatriId = "";
                        } else {
                            AnalyticsManager.sendErrorCode(dresult.ERRCODE, Constants.str_ExURL, TAG);
                        }

                        break;

                    case 1262:
                        BlockEvent blockEvent = ApiClient.getInstance().parseResponse(Msg, BlockEvent.class);

                        // On a confirmed unblock, the member name stored by unblockProfile goes
                        // into the toast and the list reloads from offset 0.
                        if (blockEvent.RESPONSECODE == 1 && blockEvent.UNBLOCK == 1) {
                            Toast.makeText(BmAppstate.getInstance().getContext(), Constants.fromAppHtml(getString(R.string.is_unblock_confrm) + " " + getString(R.string.mem) + " " + MatriName + " " + mContext.getString(R.string.is_unblock_confrm_after)), Toast.LENGTH_SHORT).show();
                            AnalyticsManager.sendEvent(GAVariables.CATEGORY_BLOCKUNBLOCK, "Unblock", "Inbox");
                            refresh();
                        }

                        break;

                    case 1366:
                        ResponseMessage responseMessage = ApiClient.getInstance().parseResponse(Msg, ResponseMessage.class);
                        if (responseMessage.ERRCODE == 0 && responseMessage.RESPONSECODE == 1) {
                            Toast.makeText(activity, Constants.fromAppHtml(responseMessage.RESMESSAGE), Toast.LENGTH_LONG).show();
                        }
                        break;

                    case 1306:
                        // First PM accept reply: fields of the first record are copied into the m*
                        // fields, keeping earlier values where the reply has nulls, then the reply
                        // screen opens for the row held in UnifiedHomeAdapter's static mPos, mItem
                        // and mActionType.
                        SearchResults initiate_SearchResults = ApiClient.getInstance().parseResponse(Msg, SearchResults.class);
                        if (initiate_SearchResults.ERRCODE == 0 && initiate_SearchResults.RESPONSECODE == 1) {
                            // The dialog from firstTimePMAccept is closed on both outcomes.
                            progressPM.dismiss();

                            if (initiate_SearchResults.RECORDLIST.get(0).COMACTIONTAG != null)
                                mTag = initiate_SearchResults.RECORDLIST.get(0).COMACTIONTAG;
                            mActType = initiate_SearchResults.RECORDLIST.get(0).COMACTIONTYPE;
                            if (initiate_SearchResults.RECORDLIST.get(0).COMACTIONHEADING != null)
                                mHead = initiate_SearchResults.RECORDLIST.get(0).COMACTIONHEADING;
                            if (initiate_SearchResults.RECORDLIST.get(0).COMDATE != null)
                                mDate = initiate_SearchResults.RECORDLIST.get(0).COMDATE;
                            if (initiate_SearchResults.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION != null) {
                                mIdPrimary = initiate_SearchResults.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION.ID;
                                mPrimaryLabel = initiate_SearchResults.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION.LABEL;
                            }
                            if (initiate_SearchResults.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION != null) {
                                mIdSec = initiate_SearchResults.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION.get(0).ID;
                                mSecLabel = initiate_SearchResults.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL;
                            }
                            mPendingCnt = initiate_SearchResults.RECORDLIST.get(0).PENDINGCOUNT;

                            // A stored reminder label is reported once and then cleared.
                            if(!GAVariables.PM_2nd_DAY_REMAINDER.equalsIgnoreCase("")){
                                AnalyticsManager.sendEvent("PM Accept", "Not-"+GAVariables.PM_2nd_DAY_REMAINDER, "Accepted");
                                GAVariables.PM_2nd_DAY_REMAINDER = "";
                            }

                            callReplyActivityFirstTime(UnifiedHomeAdapter.mPos, UnifiedHomeAdapter.mItem, UnifiedHomeAdapter.mActionType);
                        } else {
                            Toast.makeText(BmAppstate.getInstance().getContext(), Constants.fromAppHtml("" + initiate_SearchResults.OUTPUTMESSAGE), Toast.LENGTH_SHORT).show();
                            progressPM.dismiss();
                        }
                        break;

                    case 1307:
                        // Assisted service reply: sets AppState.interestcheck and shows the
                        // success text.
                        GenericResponse genericResponse = ApiClient.getInstance().parseResponse(Msg, GenericResponse.class);
                        if (genericResponse.RESPONSECODE == 1 && genericResponse.ERRCODE == 0) {
                            AppState.getInstance().interestcheck = true;
                            Toast.makeText(activity, Constants.fromAppHtml(genericResponse.SUCCESS), Toast.LENGTH_LONG).show();
                        }
                        break;

                }
            } else {
                // No response object: shows the retry layout, reports a network problem, closes
                // the 1306 dialog if open and disables refresh; retry clears every list and
                // restarts at offset 0.
                unified_try_again_layout.setVisibility(View.VISIBLE);
                unified_try_again_layout.setEnabled(true);
                unified_error_img.setVisibility(View.GONE);
                tryagain.setVisibility(View.VISIBLE);
                unified_try_again_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unified_try_again_layout.setVisibility(View.GONE);
                        ProgressBar.setVisibility(View.VISIBLE);
                        UnifiedDataset.clear();
                        AppState.getInstance().unified_matriId_list.clear();
                        AppState.getInstance().unified_matriId_listall.clear();
                        StartLimit = 0;
                        makeApicall();
                    }
                });
                try_again_htext_view.setVisibility(View.VISIBLE);
                try_again_htext_view.setText(getResources().getString(R.string.TAP_TO_RETRY_NEW) + "..");
                try_again_text_view.setVisibility(View.GONE);

                Config.getInstance().reportNetworkProblem();
                if (serviceCode == 1306 && progressPM != null)
                    progressPM.dismiss();

                swipe_layout.setRefreshing(false);
                swipe_layout.setOnRefreshListener(null);
                swipe_layout.setEnabled(false);
            }
            // Runs after every handled reply, so the progress view and refresh spinner stop even
            // when ProfileDisplay has just turned them on.
            ProgressBar.setVisibility(View.GONE);
            swipe_layout.setRefreshing(false);

        } catch (Exception e) {
            e.printStackTrace();
            exe_track.TrackResponseCatch(e, String.valueOf(serviceCode), Msg);
        }
    }

    public interface OnFragmentInteractionListener {
        void tab_update(String adapterfor,String size,String total_count,String text);                    //interface to update tab count
    }


    /**
     * Called after each successful list page. The first call builds the header layout and the
     * adapter; later calls only notify it, so header choices are fixed by the first page. It
     * fetches one more page early when the saved scroll position is 16 to 19, the list holds
     * exactly 20 rows and paging is open, then re-enables swipe refresh and opens the bulk accept
     * screen if requested. Exceptions are printed and otherwise ignored.
     */
    private void loadUnifiedList() {

        try {
            // Runs queued fragment transactions before the list is built.
            if (getFragmentManager() != null)
                getFragmentManager().executePendingTransactions();
            // Per-member flags from the RememberPassword store, keyed by the member id; a value of
            // 0 allows the declined tab header below.
            profileanalyzer_init = (int) new PreferenceStore("RememberPassword").get(AppState.getInstance().getMemberMatriID() + "_Profile_Analyzer", 0);
            assist_decline_init = (int) new PreferenceStore("RememberPassword").get(AppState.getInstance().getMemberMatriID() + "_Assist_decline_promo", 0);
            if (mAdapter == null) {
                int horo = (int) new PreferenceStore("RememberPassword").get("Horoscope_available", 0);
                String star = (String) new PreferenceStore("RememberPassword").get("Star", "");

                // Accepted ("01") or awaiting sent ("11") tabs get a header at position 0 when all
                // four promo fields arrived and the member type is "F".
                if ((adapterfor.equalsIgnoreCase("01") || adapterfor.equalsIgnoreCase("11")) && (headerlist.size() == 4) && AppState.getInstance().getMemberType().equalsIgnoreCase("F"))
                    headerPosition.add(0);

                // Highlights
                if(adapterfor.equalsIgnoreCase("00") && pendingHighLight > 0){
                    // Pending tab with highlights: a header at position 0 carrying the highlight
                    // count as text.
                    headerPosition.add(0);
                    headerlist.add(Integer.toString(pendingHighLight));
                }

                // Declined tab ("02") header, added when the assist flag is 0, or when the
                // analyzer flag is 0 and the member lacks a photo, a horoscope or a star.
                if ((profileanalyzer_init == 0 && adapterfor.equalsIgnoreCase("02")
                        && ((AppState.getInstance().getMemberStats() != null
                        && !AppState.getInstance().getMemberStats().get("PHOTOAVAILABLE").equals("Y"))
                        || (horo == 0) || (star.equals("")) || (star.equals("0"))))
                        || (assist_decline_init == 0 && adapterfor.equalsIgnoreCase("02"))) {
                    headerPosition.add(0);
                    headerlist.add(Integer.toString(1));
                }

                // Awaiting sent photo promo, on even mailbox visit counts when the member has no
                // thumbnail and a promo was found: it replaces all headers, leaving one position 0
                // and headerlist holding just the promo text and image.
                if(AppState.getInstance().getMemberStats().get("PHOTOTHUMB") == null && adapterfor.equalsIgnoreCase("11") && AppState.getInstance().MAILBOX_VISIT_COUNT % 2 == 0 && aw_promo != null && !aw_promo.equalsIgnoreCase("")){
                    headerPosition.clear();
                    headerPosition.add(0);
                    headerlist.add(Integer.toString(1));
                    headerlist.clear();
                    headerlist.add(aw_promo);
                    headerlist.add(aw_promo_img);
                }

                mAdapter = new UnifiedHomeAdapter(UnifiedDataset, this, activity, String.valueOf(UnifiedHomeFragment.spinnerSelected) + String.valueOf(TabPosition), headerlist,headerPosition);
                // The separator is added only when the adapter is created, so it is not stacked
                // again on later pages.
                mRecyclerView.addItemDecoration(new ItemSeparator(Constants.convertDp(R.dimen.srlst_res_basic_padding_exp_action)));
                mRecyclerView.setAdapter(mAdapter);

                // The sent box help screen appears once, the same way as the inbox one: the
                // preference is cleared as soon as it reads true.
                if (UnifiedHomeFragment.spinnerSelected == 1) {
                    AppState.getInstance().unifiedsent = (boolean) new PreferenceStore().get("unifiedsent", true);
                    if (AppState.getInstance().unifiedsent)
                        new PreferenceStore().put("unifiedsent", false);
                    if (AppState.getInstance().unifiedsent) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 9);
                        Intent intent = new Intent(BmAppstate.getInstance().getContext(), HelpScreenPop.class);
                        intent.putExtra("bundle", bundle);
                        activity.startActivity(intent);
                        AppState.getInstance().unifiedsent = false;
                    }
                }
            } else
                mAdapter.notifyDataSetChanged();


            // Recyclerview scroll
            if (lastscrollposition > 15 && lastscrollposition < 20)
                if (UnifiedDataset.size() == 20 && previousStartlimit < StartLimit && APICALLCheck && StartLimit < totalRecCount)
                    makeApicall();


            // SwipeRefreshLayout
            swipe_layout.setOnRefreshListener(this);
            // Swipe refresh is usable again now that a page is loaded.
            swipe_layout.setEnabled(true);

            // Started for result with request code 1200; clearing the flag makes it open only
            // once.
            if (showBulkRequest) {
                Intent intent = new Intent(activity, BulkAcceptActivity.class);
                intent.putExtra("reqType", "other");
                intent.putExtra("FromSource", "UnifiedInbox");
                intent.putExtra("reqDetail", "occupation");
                startActivityForResult(intent, 1200);
                showBulkRequest = false;

            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Row tap from the adapter with adapter position p. In selection mode it changes the row's
     * selection; otherwise it opens the profile for rows that pass the status checks and offers to
     * delete the rest. Every call sets pri_sec_actiontaken.
     */
    public void InvokeViewProfileCall(int p) {

        pri_sec_actiontaken = true;

        int pos = p;
        // With one header row, adapter position 3 becomes data index 2.
        if (headerPosition.size() == 1)
            pos--;

        if (!IsLongPressListener) {         // if not long press
            AppState.getInstance().returnIntent = null;
            // Remembered for onActivityResult.
            list_update_position = pos;
            if (Config.getInstance().isNetworkAvailable()) {
                if (UnifiedDataset != null && UnifiedDataset.size() > 0) {
                    String profile_blocked, profile_ignored, phoneverifiedstaus;
                    profile_blocked = UnifiedDataset.get(pos).PROFILE.BLOCKED;
                    profile_ignored = UnifiedDataset.get(pos).PROFILE.IGNORED;
                    phoneverifiedstaus = UnifiedDataset.get(pos).PROFILE.PHONEVERIFIED;
                    if (pos < UnifiedDataset.size()) {
                        // A profile opens only when its status is 0, 3 or 6, BLOCKED is "N" and
                        // PHONEVERIFIED is "Y"; any other row gets the delete confirmation.
                        if (((UnifiedDataset.get(pos).PROFILE.PROFILESTATUS == 0)
                                || (UnifiedDataset.get(pos).PROFILE.PROFILESTATUS == 3)
                                || (UnifiedDataset.get(pos).PROFILE.PROFILESTATUS == 6))
                                && (profile_blocked != null && profile_blocked.equalsIgnoreCase("N") && phoneverifiedstaus != null && phoneverifiedstaus.equalsIgnoreCase("Y"))) {
                            ViewProfileCall(pos);
                        } else {
                            // An empty result from preventDoubleClick drops this tap, so a quick
                            // second tap cannot open two dialogs.
                            if (Constants.preventDoubleClick().equals(""))
                                return;
                            String message =
                                    ("Are you sure you want to delete " + UnifiedDataset.get(pos).PROFILE.MATRIID + " ?");
                            showAlertDialog(pos, message);
                        }
                    }
                }
            }
        } else {
            // Selection mode uses the header-adjusted index, the same adjustment the long-press
            // handler makes.
            mAdapter.setNewSelection(pos);
            if (mAdapter.selectedArray.size() == 0) {
                if (actionmode != null) {
                    actionmode.finish();
                    actionmode = null;
                }
            }
        }
    }


    /**
     * Confirmation for deleting one conversation. Yes removes the row locally, shows the empty
     * message if it was the last, and sends the same delete request as the action mode with a
     * single id and no separator; No does nothing.
     */
    private void showAlertDialog(final int position, String gh) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        String title = getResources().getString(R.string.app_name);

        builder.setTitle(title);
        builder.setMessage(gh);

        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                deleted_MatriId = UnifiedDataset.get(position).PROFILE.MATRIID;
                totalRecCount--;
                UnifiedDataset.remove(position);

                if (UnifiedDataset.size() == 0) {
                    NoProfileDisplay(mContext.getResources().getString(R.string.unified_no_msg_err), 0);
                }

                if (adapterfor.equalsIgnoreCase("00")) {
                    AppState.getInstance().unified_matriId_list.remove(position);
                    AppState.getInstance().unified_matriId_listall.remove(position);
                }

                // mAdapter is still null if no page has loaded yet.
                if (mAdapter != null) mAdapter.notifyDataSetChanged();

                Call<BulkActionResponse> call = RetroApiCall.comdelete1(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("UNIFIED_MULTIPLE_DELETE", new String[]{deleted_MatriId})));
                ApiClient.getInstance().enqueue(call, mListener, 1182);
            }
        });
        builder.show();
    }

    /**
     * Feeds every touch on the list to a GestureDetector and reports long presses with the adapter
     * position of the row under the finger. It never intercepts, so taps and scrolling still reach
     * the rows.
     */
    private class RecyclerTouchListner implements RecyclerView.OnItemTouchListener {

        public ClickListner clickListner;
        public GestureDetector gestureDetector;

        public RecyclerTouchListner(Context context, final RecyclerView recyclerView, final ClickListner clickListner) {
            this.clickListner = clickListner;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListner != null) {
                        // The position is RecyclerView.NO_POSITION (-1) when the row's adapter
                        // position is not known at that moment, for example during pending adapter
                        // updates.
                        clickListner.OnLongClick(child, mRecyclerView.getChildAdapterPosition(child));
                    }
                }

            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            gestureDetector.onTouchEvent(e);
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    interface ClickListner {
        void OnLongClick(View view, int position);
    }

    /**
     * Opens the reply screen after a first PM accept, using the m* fields copied from the 1306
     * reply. Action types 2 and 30 set the analytics event fields by member type ("F" or other);
     * the request code is the action type, so the result reaches the dialog paths of
     * onActivityResult. Offline, nothing happens.
     */
    private void callReplyActivityFirstTime(int list_update_position, CommunicationRecord mItem, int actionType) {
        this.list_update_position = list_update_position;
        if (Config.getInstance().isNetworkAvailable()) {
            switch (actionType) {
                case 2:
                    if (AppState.getInstance().getMemberType().equals("F")) {
                        GAVariables.EVENT_CATEGORY = "EI";
                        GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                        GAVariables.EVENT_LABEL = "Replied";
                    } else {
                        GAVariables.EVENT_CATEGORY = "PM Replied";
                        GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                        GAVariables.EVENT_LABEL = "Replied";
                    }
                    break;

                case 30:
                    if (AppState.getInstance().getMemberType().equals("F")) {
                        GAVariables.EVENT_CATEGORY = "EI";
                        GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                        GAVariables.EVENT_LABEL = "New";
                    } else {
                        GAVariables.EVENT_CATEGORY = "PM";
                        GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                        GAVariables.EVENT_LABEL = "Send";
                    }
                    break;
            }

            Intent intent = new Intent(activity, reply_activity.class);
            intent.putExtra("firstPMAccept", "firstPMAccept");
            // The "" + prefix turns a null field into the text "null".
            intent.putExtra("mTag", "" + mTag);
            intent.putExtra("mHead", "" + mHead);
            intent.putExtra("mDate", "" + mDate);
            intent.putExtra("mPrimaryLabel", "" + mPrimaryLabel);
            intent.putExtra("mSecLabel", "" + mSecLabel);
            intent.putExtra("mActType", mActType);
            intent.putExtra("mIdPrimary", mIdPrimary);
            intent.putExtra("mIdSec", mIdSec);
            intent.putExtra("mPendingCnt", mPendingCnt);
            intent.putExtra("PHOTOPROTECTED_STATUS", String.valueOf(mItem.SKIPPRIVPWDSENT));
            intent.putExtra("MatriId", mItem.PROFILE.MATRIID);
            intent.putExtra("Member_Name", mItem.PROFILE.NAME);
            intent.putExtra("CommunicationId", actionType);
            if (mItem.COMACTIONCONTENT != null)
                intent.putExtra("CommunicationMsg", mItem.COMACTIONCONTENT);

            // The communication date is passed through Config's formatter before it is sent.
            intent.putExtra("LastCommunicationDate", Config.getInstance().InbroundOfDate(mItem.COMDATE));
            // 0 when the record has no secondary action or its first id is not positive; otherwise
            // that id.
            if (null == mItem.COMMUNICATIONACTION.SECONDARYACTION || mItem.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID <= 0)
                intent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", 0);
            else {
                intent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", mItem.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID);
            }
            startActivityForResult(intent, actionType);
        }
    }

    /**
     * Opens the action dialog for a row. Only the presence of a highlightPosition argument
     * matters: when one is given, the extra carries list_update_position, not the passed value.
     * The request code is actionType, and chooseGAType sends its analytics before the dialog
     * opens.
     */
    public void viewCommunicationDialogActivity(int list_update_position, CommunicationRecord mItem, int actionType, ImageView imageView, int mForDecline, String mFlow, int... highlightPosition) {
        this.list_update_position = list_update_position;
        if (Config.getInstance().isNetworkAvailable()) {
            chooseGAType(actionType);
            Intent intent = new Intent(BmAppstate.getInstance().getContext(), ViewCmmnDialogActivity.class);
            intent.putExtra("CommunicationId", actionType);
            intent.putExtra("PHOTOPROTECTED_STATUS", String.valueOf(mItem.SKIPPRIVPWDSENT));
            intent.putExtra("MatriId", mItem.PROFILE.MATRIID);
            intent.putExtra("Member_Name", mItem.PROFILE.NAME);
            intent.putExtra("ComInfoId", mItem.COMINFOID);
            intent.putExtras(Config.getInstance().CompressImage(imageView));
            intent.putExtra("forDecline",mForDecline);
            intent.putExtra("source",mFlow);
            if (highlightPosition.length > 0)
                intent.putExtra("POPUPHIGHLIGHTPOSITION", list_update_position);
            // Reads UnifiedDataset at list_update_position, so callers must pass a data index, not
            // an adapter position.
            intent.putExtra("declineText",UnifiedDataset.get(list_update_position).COMACTIONTAG);
            startActivityForResult(intent, actionType);
        }
    }

    /**
     * Sends one analytics event per known action code; 41, 42 and 78 only store the code in
     * GAVariables.reqDecline, and any other code sends nothing.
     */
    private void chooseGAType( int posi) {
        switch (posi) {
            case 1:
                AnalyticsManager.sendEvent("PM", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Reminder Sent");
                break;
            case 4:
                // A stored reminder label changes the event's action and is cleared after use.
                if(!GAVariables.PM_2nd_DAY_REMAINDER.equalsIgnoreCase("")) {
                    AnalyticsManager.sendEvent("PM Decline", "Not-"+GAVariables.PM_2nd_DAY_REMAINDER, "Declined");
                    GAVariables.PM_2nd_DAY_REMAINDER = "";
                }else
                    AnalyticsManager.sendEvent("PM Decline", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Declined");
                break;
            case 6:
                AnalyticsManager.sendEvent("EI Reminder", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Reminder Sent");
                break;
            case 7:
            case 38:
            case 39:
                AnalyticsManager.sendEvent("EI Accept", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Accepted");
                break;
            case 11:
                AnalyticsManager.sendEvent("EI Decline", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Declined");
                break;
            case 22:
            case 1202:
                AnalyticsManager.sendEvent("Request Photo", "Viewprofile", "Accept");
                break;
            case 25:
            case 1206:
                AnalyticsManager.sendEvent("Horoscope Request", "Viewprofile", "Accept");
                break;
            case 32:
            case 1207:
                AnalyticsManager.sendEvent("Horoscope Request", "Viewprofile", "Decline");
                break;
            case 33:
            case 1203:
                AnalyticsManager.sendEvent("Request Photo", "Viewprofile", "Decline");
                break;
            case 1200:
            case 1201:
                AnalyticsManager.sendEvent("Request Photo", "Viewprofile", "Send");
                break;
            case 1204:
            case 1205:
                AnalyticsManager.sendEvent("Horoscope Request", "Viewprofile", "Send");
                break;
            case 78:
                GAVariables.reqDecline = 78;
                break;
            case 42:
                GAVariables.reqDecline = 42;
                break;
            case 41:
                GAVariables.reqDecline = 41;
                break;
        }
    }

    /**
     * Members of type "P" open the horoscope dialog for the row's profile; others get an upgrade
     * prompt naming the member.
     */
    public void callViewHoroscope(CommunicationRecord mItem, ImageView imageView) {
        if (AppState.getInstance().getMemberType().equals("P")) {
            // the horoscope belongs to the partner, so the gender is the opposite of the member's
            if (AppState.getInstance().getMemberGender().equals("M"))
                mItem.PROFILE.GENDER = "F";
            else
                mItem.PROFILE.GENDER = "M";
            // The gender change above is written into the record itself, so the row keeps the new
            // value afterwards.
            app.state.GlobalLoginState.matriId = mItem.PROFILE.MATRIID;
            Intent intent = new Intent(BmAppstate.getInstance().getContext(), HoroDialogActivity.class);
            intent.putExtra("Member_Name", mItem.PROFILE.NAME);
            intent.putExtra("MatriId", mItem.PROFILE.MATRIID);
            intent.putExtra("Horo_Check", mItem.PROFILE.HOROSCOPEAVAILABLE);
            intent.putExtra("Horo_Protected", mItem.PROFILE.HOROPROTECTED);
            intent.putExtra("viewprofilegender", mItem.PROFILE.GENDER);
            intent.putExtra("horoavilable", mItem.PROFILE.HOROTYPE);
            intent.putExtras(Config.getInstance().CompressImage(imageView));
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), PaidPromoDialogActivity.class);
            // The placeholder names "Later" and "OnRequest" are replaced by the generic member
            // text in the prompt.
            if (!mItem.PROFILE.NAME.equalsIgnoreCase("Later") && !mItem.PROFILE.NAME.equalsIgnoreCase("OnRequest"))
                Member_Name = mItem.PROFILE.NAME;
            else
                Member_Name = getString(R.string.mem);
            GenderCheckContent = "To view " + Member_Name + "'s horoscope,<br />you need to <b>upgrade!</b>";
            intent.putExtra("CommonMsg", GenderCheckContent);
            intent.putExtra("Member_type", AppState.getInstance().getMemberType());
            intent.putExtras(Config.getInstance().CompressImage(imageView));
            AppState.getInstance().horoimageenable = true;
            startActivity(intent);
        }
    }

    /**
     * Sends request 1307; the reply sets AppState.interestcheck and shows a toast. Exceptions
     * while building the call are dropped.
     */
    public void callassistservice() {
        try {
            Call<GenericResponse> call = RetroApiCall.getAssistedAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1307, new String[]{String.valueOf(1)})));
            ApiClient.getInstance().enqueue(call, mListener, 1307);
        } catch (Exception e) {
        }
    }

    /**
     * Members with login status 3 get the bounce email dialog instead. Otherwise, after a one
     * second delay on the calling thread's looper, a non-cancelable progress dialog opens and the
     * accept request for id goes out as 1306; onReceiveResult or onReceiveError closes the dialog.
     */
    public void firstTimePMAccept(final String id) {
        if (AppState.getInstance().getLoginMemberStatus() == 3) {
            Intent intent = new Intent(activity, BounceEmailDialogActivity.class);
            activity.startActivity(intent);
            return;
        }
        new Handler().postDelayed(new BMThread() {
            @Override
            public void run() {
                progressPM = new ProgressDialog(activity);
                progressPM.setIndeterminate(true);
                progressPM.setCancelable(false);
                progressPM.setMessage(activity.getString(R.string.load_pls_w));
                progressPM.show();
                Call<SearchResults> call = RetroApiCall.apppmaccept(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("UNIFIED_INBOX_PMACCEPT", new String[]{id})));
                ApiClient.getInstance().enqueue(call, mListener, 1306);
            }
        }, 1000L);
    }

    /**
     * Shows the empty state in place of the list. A returnType argument of 0 picks a default
     * message from the field returnType, the last reply's code; any other value shows
     * error_message as given. Tapping the text opens the own-profile editor when either code is
     * 1271 (online only), or the matches page when either is 1273 or 1274.
     */
    private void NoProfileDisplay(final String error_message, final int returnType) {

        ProgressBar.setVisibility(View.GONE);
        unified_try_again_layout.setVisibility(View.VISIBLE);
        // Disabled so the layout itself does not retry; only the message text reacts to taps.
        unified_try_again_layout.setEnabled(false);
        swipe_layout.setOnRefreshListener(null);
        swipe_layout.setRefreshing(false);
        swipe_layout.setEnabled(false);
        try_again_htext_view.setVisibility(View.GONE);
        tryagain.setVisibility(View.GONE);
        unified_error_img.setVisibility(View.GONE);

        mRecyclerView.setVisibility(View.GONE);
        // Example: after a 1271 reply, NoProfileDisplay(x, 0) shows the accepted empty text plus
        // the accepted suffix and ignores x.
        if (returnType == 0) {
            String error_messageStr = mContext.getResources().getString(R.string.unified_no_msg_err);
            if (this.returnType == 1270)
                error_messageStr = mContext.getResources().getString(R.string.unified_no_msg_err_pending);
            else if(this.returnType == 1271)
                error_messageStr = mContext.getResources().getString(R.string.unified_no_msg_err_accepted) + getString(R.string.accept_no_profile);
            else if(this.returnType == 1272)
                error_messageStr = mContext.getResources().getString(R.string.unified_no_msg_err_declined);
            else if(this.returnType == 1273 || this.returnType == 1274 )
                error_messageStr = mContext.getResources().getString(R.string.unified_no_msg_err_all_sent)+" " + getString(R.string.sentbox_no_profile);

            try_again_text_view.setText(Constants.fromAppHtml(error_messageStr));
        } else
            try_again_text_view.setText(Constants.fromAppHtml(error_message));
        try_again_text_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The parameter shadows the field, so the field is named through the outer class.
                if(Unified_frag_for_list.this.returnType == 1271 || returnType == 1271){
                    if (Config.getInstance().isNetworkAvailable()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("OwnProfile", 1048);
                        bundle.putInt("page_type", 1048);
                        bundle.putString("MatriId", AppState.getInstance().getMemberMatriID().toUpperCase());
                        bundle.putString("Member_Name", AppState.getInstance().getMemberName());
                        Intent OwnProfileEdit = new Intent(getActivity().getApplicationContext(), OwnProfileEdit.class);
                        OwnProfileEdit.putExtra("OwnProfileBundle", bundle);
                        startActivity(OwnProfileEdit);
                        activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);

                        AnalyticsManager.sendEvent("EmptySectionInfo", "Accepted", "UpdateProfile-Clicked");
                    }
                }
                else if(Unified_frag_for_list.this.returnType == 1273 || Unified_frag_for_list.this.returnType == 1274
                        || returnType == 1273 || returnType == 1274) {
                    AnalyticsManager.sendEvent("EmptySectionInfo", "Sentbox", "ViewMatches-Clicked");
                    ((HomeScreen) activity).LoadHomeScreenCenterPage(1017);
                }


            }
        });
    }

    /**
     * Brings the list back and re-attaches swipe refresh. Progress and refreshing are turned on
     * here, but onReceiveResult turns both off right after calling this.
     */
    private void ProfileDisplay(final String error_message) {
        mRecyclerView.setVisibility(View.VISIBLE);
        ProgressBar.setVisibility(View.VISIBLE);
        unified_try_again_layout.setVisibility(View.GONE);
        unified_try_again_layout.setEnabled(true);
        swipe_layout.setOnRefreshListener(this);
        swipe_layout.setRefreshing(true);
        swipe_layout.setEnabled(true);
        try_again_htext_view.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the full conversation for a row unless selection mode is on; the result returns with
     * request code 1155. list_update_position must be a data index because the primary and first
     * secondary action ids are read from UnifiedDataset at that index.
     */
    public void InvokeThreadedView(int list_update_position, String MatriId, String mMember_Name, boolean smskit_photosecure, String status, ImageView imageView, CommunicationRecord mItem) {
        if (!IsLongPressListener) {
            this.list_update_position = list_update_position;

            Intent intent = new Intent(activity.getApplicationContext(), UniMoreConversationActivity.class);
            intent.putExtra("MatriId", MatriId);
            intent.putExtra("position", this.list_update_position);
            intent.putExtra("Member_Name", mMember_Name);
            intent.putExtra("fromWhichActivity", 1030);
            // The photo-protected status is sent only when smskit_photosecure is true; otherwise
            // the extra is "NO".
            if (smskit_photosecure)
                intent.putExtra("UnifiedPhotoProtected", status);
            else
                intent.putExtra("UnifiedPhotoProtected", "NO");

            //Transfer the photo icon via image compress
            intent.putExtras(Config.getInstance().CompressImage(imageView));

            intent.putExtra("Horo_Check", mItem.PROFILE.HOROSCOPEAVAILABLE);
            intent.putExtra("Horo_Protected", mItem.PROFILE.HOROPROTECTED);
            intent.putExtra("viewprofilegender", mItem.PROFILE.GENDER);
            intent.putExtra("horoavilable", mItem.PROFILE.HOROTYPE);
            intent.putExtra("PHOTOPROTECTED_STATUS", String.valueOf(mItem.SKIPPRIVPWDSENT));
            intent.putExtra("PrimaryId", UnifiedDataset.get(list_update_position).COMMUNICATIONACTION.PRIMARYACTION.ID);
            intent.putExtra("SecondaryId", UnifiedDataset.get(list_update_position).COMMUNICATIONACTION.SECONDARYACTION.get(0).ID);
            if (mItem.PROFILE.THUMBNAME != null && !mItem.PROFILE.THUMBNAME.equals(""))
                intent.putExtra("MEMBER_PHOTO", mItem.PROFILE.THUMBNAME);
            intent.putExtra("Country", mItem.PROFILE.COUNTRY);
            intent.putExtra("State", mItem.PROFILE.STATE);
            intent.putExtra("City", mItem.PROFILE.CITY);
            intent.putExtra("Height", mItem.PROFILE.HEIGHT);
            intent.putExtra("Age", mItem.PROFILE.AGE);
            intent.putExtra("Photo_available", mItem.PROFILE.PHOTOAVAILABLE);

            startActivityForResult(intent, 1155);
            activity.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);

            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Leaves the mailbox for matching profiles: the static tab counts go to -1, every static
     * filter to "1", the view-matches flag is set, and the host activity finishes.
     */
    public void ViewMatchingProfiles() {

        AppState.getInstance().MAILBOX_UNIFIED = false;
        UnifiedHomeFragment.PENDINGCOUNT = -1;
        UnifiedHomeFragment.DECLINEDCOUNT = -1;
        UnifiedHomeFragment.ACCEPTEDCOUNT = -1;
        UnifiedHomeFragment.mPendingFilter = "1";
        UnifiedHomeFragment.mAcceptedFilter = "1";
        UnifiedHomeFragment.mDeclinedFilter = "1";
        UnifiedHomeFragment.mSentAll = "1";
        UnifiedHomeFragment.mAwaitingSent = "1";
        UnifiedHomeFragment.mFiltered = "1";
        UnifiedHomeFragment.mTrash = "1";
        AppState.getInstance().VIEWMATCHESFROMMAILBOX = true;
        activity.finish();
    }

    // Opens the quick response screen for the pending highlights
    public void openPopupHighLight() {
        // Returns as request 222, which the pending tab handles by reloading from offset 0.
        Intent intent = new Intent(getActivity(), quick_response_main.class);
        intent.putExtra("FROMHIGHLIGHTTYPE", 1);
        startActivityForResult(intent, 222);
        AnalyticsManager.sendScreenViewFA(activity, "InboxPending/Quick Response");
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * Full reload: rows and both AppState lists are cleared and the offset goes back to 0. Also
     * used after a successful unblock.
     */
    public void refresh() {
        UnifiedDataset.clear();
        AppState.getInstance().unified_matriId_list.clear();
        AppState.getInstance().unified_matriId_listall.clear();
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        ProgressBar.setVisibility(View.VISIBLE);
        StartLimit = 0;
        makeApicall();
    }


    /**
     * Stores the id and name so the 1262 reply can name the member in its toast, then sends the
     * unblock request.
     */
    public void unblockProfile(String matriId, String membername) {
        this.profileMatriId = matriId;
        this.MatriName = membername;
        ProgressBar.setVisibility(View.VISIBLE);

        Call<BlockEvent> call = RetroApiCall.unblockfromVP(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1262, new String[]{"unblock_profile", profileMatriId})));
        ApiClient.getInstance().enqueue(call, mListener, 1262);
    }
}
