package com.seldenor.search;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AllowPhotoListener;
import com.seldenor.common.BmToast;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.OnAppDestroy;
import com.google.android.material.snackbar.Snackbar;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.model.BlockEvent;
import app.model.ProfileSummary;

import app.params.ApiUrlBuilder;

import app.util.UiHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import retrofit2.Call;

/**
 * Lists search results and handles the timed undo toasts for interests, PMs, profile views and
 * photo requests.
 */
public class SearchResultActivity extends BaseActivity implements ResponseListener, AllowPhotoListener,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    public static ExceptionTrack exceptiontrack;
    /**
     * Static, so the list is shared by every instance of this activity and outlives any one of
     * them.
     */
    public static ArrayList<ProfileSummary> SearchResult_Basiclist = new ArrayList<>(new LinkedHashSet<ProfileSummary>());
    public String Activity_name = "SEARCH RESULTS";
    public boolean fromMLFM, fromdashboard = false;
    public int total_count;
    public PostEISUggestionsAdapter mPostEISuggestionadapter;
    public String Title;
    public SearchActivityAdapter SearchResAdapter;
    public RelativeLayout refinesearch_layout;
    public TextView View_undo, editprofile_tab;
    public LinearLayout ei_toast;
    public Activity activity;
    public boolean eiundo = false;
    public int tmp_position;
    public String content;
    public ArrayList<Integer> EISentPos = new ArrayList<>();
    public boolean fromMutualMatches, fromOnlineMatches;
    public TextView my_ei_result, my_ei_undo, my_req_undo, my_pm_undo;
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    public ResponseListener mSearchListener = this;
    public LinkedHashMap<String, String> PhotoRequestMatriIds = new LinkedHashMap<>();
    public int temp_position;
    public boolean frominapp_notify = false, fromSavedSearch_notify = false;
    public boolean fromdiscover = false;

    public boolean horizontalPM = false;
    public Handler pmunHandler;
    public Runnable pmunRunnable;


    /**
     * Asks for confirmation before unblocking. On Yes it either restarts the intent or sends the
     * unblock call tagged with ReqType.
     */
    private void showBlockIgnoreAlert(final int ReqType, final Intent intent, final Activity activity, String message,
                                      final String block_ignore, final String profileMatriId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Posting to a Handler created here runs the work on this thread's looper after
                // the click handler has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {

                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                        intent.putExtra("Block_Ignore", block_ignore);
                        // 1134 starts the supplied intent with the Block_Ignore extra and waits
                        // for a result. Every other type calls the unblock API.
                        if (ReqType == 1134) {
                            startActivityForResult(intent, ReqType);
                        } else {

                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {

                                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                                    // Param stays empty for any ReqType not listed. block_ignore
                                    // is appended directly after the flag.
                                    String Param = "";
                                    if (ReqType == 17) {
                                        Param = "APPEISEND=1" + block_ignore;
                                    } else if (ReqType == 30 || ReqType == 2 ||
                                            ReqType == 1046 || ReqType == 1134) {
                                        Param = "APPMSG=1" + block_ignore;
                                    } else if (ReqType == 1032) {
                                        Param = "APPSHORTLIST=1" + block_ignore;
                                    } else if (ReqType == 7) {
                                        Param = "APPEIACC=1^EIID=" + block_ignore;
                                    } else if (ReqType == 11) {
                                        Param = "APPEIDEC=1" + block_ignore;
                                    }

                                    StringBuilder versionBuilder = new StringBuilder();
                                    // The version argument ends with "~" followed by
                                    // APPVERSIONCODE.
                                    UiHelper.appendMatriIdThenString(versionBuilder, "~");
                                    Call<BlockEvent> unBlockUsersAPICall = RetroApiCall.getUnBlockUsersAPI(
                                            versionBuilder.append(Constants.APPVERSIONCODE).toString(),
                                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("UnBlockUsers",
                                                    new String[]{profileMatriId, Param}))
                                    );


                                    // ReqType is passed along so mSearchListener can tell which
                                    // action the response belongs to.
                                    ApiClient.getInstance().enqueue(unBlockUsersAPICall, mSearchListener, ReqType);

                                    ApiClient.pendingCalls.add(unBlockUsersAPICall);

                                }
                            });

                        }
                    }
                });
            }
        });

        Dialog dialog = builder.create();

        // show() can throw when the window is no longer valid. The failure is logged rather than
        // raised.
        try {
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
            exceptiontrack.TrackLog(ex);
        }
    }

    private void showCommonWarn(String warnmsg, int wrntype) {
        BmToast.createToast(this, Constants.fromAppHtml(warnmsg), wrntype);
    }

    private void showDropDownView_pulltorefresh() {
        // Entries from in-app notifications and discover keep their existing toolbar title.
        if (frominapp_notify || fromdiscover) {
        } else {
            if (Title != null) {
                // Produces e.g. "Title (25)" for 25 results.
                setToolbarTitle(Title + " (" + total_count + ")");
            } else {
                setToolbarTitle(Activity_name);
            }
        }
    }

    /**
     * Starts a 4-second undo window for a PM sent from the post-interest suggestion list.
     */
    private void showHorizontalPMUndo(final int position) {

        horizontalPM = true;

        final String profilematriId = AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(position).ID;

        // A tag still on the toast means an earlier PM undo window is open. That PM is sent now
        // and its timer cancelled, so at most one PM is pending at a time.
        if (ei_toast.getTag() != null) {
            call_PM_Info(ei_toast.getTag().toString());

            if (pmunRunnable != null)
                pmunHandler.removeCallbacks(pmunRunnable);

        }

        if (mPostEISuggestionadapter != null)
            mPostEISuggestionadapter.notifyDataSetChanged();

        my_pm_undo.setVisibility(View.VISIBLE);
        my_pm_undo.setTag(position);

        my_ei_undo.setVisibility(View.GONE);

        View_undo.setVisibility(View.GONE);

        my_req_undo.setVisibility(View.GONE);

        ei_toast.setTag(profilematriId);

        // Names longer than 10 characters are cut, e.g. a 14-character name shows its first 10
        // characters plus "...". content is the format string that takes the name.
        if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(position).NAME.length() > 10) {
            my_ei_result.setText(String.format(content, AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(position).NAME.substring(0, 10) + "..."));
        } else {
            my_ei_result.setText(String.format(content, AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(position).NAME));
        }

        ei_toast.setVisibility(View.VISIBLE);

        AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(tmp_position).INTERESETSENT = 1;

        pmunRunnable = new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                ei_toast.setVisibility(View.GONE);

                if (ei_toast.getTag() != null) {
                    call_PM_Info(ei_toast.getTag().toString());
                }
            }
        };
        // If no undo happens within 4000 ms, the toast hides and call_PM_Info runs for the id
        // still in the tag. A null tag skips the call.
        pmunHandler.postDelayed(pmunRunnable, 4000);
    }

    /**
     * Starts a 4-second undo window for a PM sent from the main result list.
     */
    private void showPMUndo(final int position) {
        final String profilematriId = AppState.getInstance().Basiclist.get(position).MATRIID;

        // Same rule as the horizontal list: send any pending PM before starting a new undo window.
        if (ei_toast.getTag() != null) {

            call_PM_Info(ei_toast.getTag().toString());

            if (pmunRunnable != null)
                pmunHandler.removeCallbacks(pmunRunnable);
        }

        // The row is marked as communicated before the request goes out, so the list updates at
        // once.
        AppState.getInstance().Basiclist.get(position).LASTCOMMUNICATION = 5;

        if (SearchResAdapter != null)
            SearchResAdapter.notifyDataSetChanged();

        my_pm_undo.setVisibility(View.VISIBLE);
        my_pm_undo.setTag(position);

        my_ei_undo.setVisibility(View.GONE);

        View_undo.setVisibility(View.GONE);

        my_req_undo.setVisibility(View.GONE);

        ei_toast.setTag(profilematriId);

        if (AppState.getInstance().Basiclist.get(position).NAME.length() > 10) {
            my_ei_result.setText(String.format(content, AppState.getInstance().Basiclist.get(position).NAME.substring(0, 10) + "..."));
        } else {
            my_ei_result.setText(String.format(content, AppState.getInstance().Basiclist.get(position).NAME));
        }

        ei_toast.setVisibility(View.VISIBLE);

        pmunRunnable = new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                ei_toast.setVisibility(View.GONE);

                if (ei_toast.getTag() != null) {
                    call_PM_Info(ei_toast.getTag().toString());

                }

            }
        };
        pmunHandler.postDelayed(pmunRunnable, 4000);
    }

    /**
     * Queues a photo request behind a 4-second undo toast.
     */
    private void showRequestUndo(final View toast, String profilename[], final int position) {
        my_ei_undo.setVisibility(View.GONE);
        View_undo.setVisibility(View.GONE);
        my_pm_undo.setVisibility(View.GONE);
        // profilename must hold exactly [matri id, name]. Any other shape opens the profile
        // instead.
        if (profilename != null && profilename.length == 2) {
            // A nonzero PHOTOREQUESTSENT on the entry at temp_position means a request already
            // went out, so only a toast is shown.
            if (AppState.getInstance().Basiclist.get(temp_position).PHOTOREQUESTSENT != 0) {
                Toast.makeText(this,
                        Constants.fromAppHtml("You already sent a request sent to "
                                + profilename[1]), Toast.LENGTH_SHORT).show();
            } else {
                my_ei_result.setText(getResources().getString(R.string.photo_request_sent));
                AppState.getInstance().Basiclist.get(temp_position).PHOTOREQUESTSENT = 1;

                if (SearchResAdapter != null) {
                    SearchResAdapter.notifyDataSetChanged();
                }
                my_req_undo.setVisibility(View.VISIBLE);
                my_req_undo.setTag(profilename[0] + "~" + profilename[1]);
                toast.setVisibility(View.VISIBLE);


                // Ids are batched by key, so duplicates collapse and insertion order is kept. The
                // first timer to fire sends the whole batch and clears it, and later timers find
                // it empty.
                PhotoRequestMatriIds.put(profilename[0], profilename[0]);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                        try {

                            toast.setVisibility(View.GONE);
                            if (PhotoRequestMatriIds.size() > 0) {
                                callPhotoRequest(PhotoRequestMatriIds);
                                PhotoRequestMatriIds.clear();
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }, 4000);
            }
        } else {
            ViewProfileCall(position);
        }
    }

    /**
     * Shows the undo toast for an interest (1), a profile view (2) or a mail (3), then flushes
     * pending ids after a delay based on their count.
     */
    private void showUndo(final View toast, final String profilematriId, String profilename[], final int position, final int Action_Type, final int... mutualmatches) {

        if (Action_Type == 1) {
            my_ei_undo.setTag(profilename[0] + "~" + profilename[1]);

            // Keyed by matri id, so sending to the same id again replaces the stored position,
            // while EISentPos keeps every position added.
            OnAppDestroy.EISentMatriids.put(profilename[0], position);

            EISentPos.add(position);

            // Passing any mutualmatches value hides the interest undo button. With no value the
            // varargs array is empty and the button is shown.
            if (mutualmatches != null && mutualmatches.length > 0) {
                my_ei_undo.setVisibility(View.GONE);
            } else {
                my_ei_undo.setVisibility(View.VISIBLE);
            }

            my_req_undo.setVisibility(View.GONE);

            my_pm_undo.setVisibility(View.GONE);

            View_undo.setVisibility(View.GONE);

            toast.setVisibility(View.VISIBLE);

        } else if (Action_Type == 2) {
            View_undo.setTag(profilename[0] + "~" + profilename[1]);
            OnAppDestroy.AViewedMatriids.put(profilename[0], position);

            my_ei_undo.setVisibility(View.GONE);

            my_req_undo.setVisibility(View.GONE);

            my_pm_undo.setVisibility(View.GONE);


            View_undo.setVisibility(View.VISIBLE);
            toast.setVisibility(View.VISIBLE);
        } else if (Action_Type == 3) {
            my_ei_undo.setTag(profilename[0] + "~" + profilename[1]);
            OnAppDestroy.MailSentMatriids.put(profilename[0], position);

            my_ei_undo.setVisibility(View.GONE);

            my_pm_undo.setVisibility(View.GONE);

            my_req_undo.setVisibility(View.GONE);

            toast.setVisibility(View.VISIBLE);
        }

        // Delay grows by 500 ms for every pending profile
        int MakeCall = 4000;

        // Pending interests take priority: the viewed-profile count sets the delay only when no
        // interest is pending.
        if (OnAppDestroy.EISentMatriids.size() > 0) {
            // Worked example: 1 pending id gives 500 + 3500 = 4000 ms, 3 give 5000 ms, 10 give
            // 8500 ms.
            MakeCall = 500 * OnAppDestroy.EISentMatriids.size() + (4000 - 500);
        } else if (OnAppDestroy.AViewedMatriids.size() > 0) {
            MakeCall = 500 * OnAppDestroy.AViewedMatriids.size() + (4000 - 500);
        }

        // Nothing is scheduled when both maps are empty, so an Action_Type 3 call on its own only
        // shows the toast.
        if (OnAppDestroy.EISentMatriids.size() > 0 || OnAppDestroy.AViewedMatriids.size() > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                    try {

                        // The runnable drains only the map that matches this call's Action_Type;
                        // entries in the other map wait for a later call.
                        if (Action_Type == 1 && OnAppDestroy.EISentMatriids.size() > 0) {

                            for (Map.Entry<String, Integer> item : OnAppDestroy.EISentMatriids.entrySet()) {
                                String matriids = item.getKey();
                                Integer items_pos = item.getValue();
                                toast.setVisibility(View.GONE);
                                if (OnAppDestroy.EISentMatriids.containsKey(matriids)) {
                                    call_EI_Info(matriids);
                                    OnAppDestroy.EISentMatriids.remove(matriids);
                                } else {
                                    OnAppDestroy.EISentMatriids.remove(matriids);
                                }
                                // The thumbnail comes from Basiclist or from
                                // SearchResult_Basiclist depending on POST_EI_VP_SERACH_RESULT, so
                                // items_pos must index whichever list is active. No notification
                                // is shown after an undo or when the thumbnail is null or empty.
                                if (!AppState.getInstance().POST_EI_VP_SERACH_RESULT && !eiundo &&
                                        AppState.getInstance().Basiclist.get(items_pos).THUMBNAME != null &&
                                        !AppState.getInstance().Basiclist.get(items_pos).THUMBNAME.equalsIgnoreCase("")) {
                                    Config.getInstance().EINotify(AppState.getInstance().Basiclist.get(items_pos).THUMBNAME, AppState.getInstance().Basiclist.get(items_pos).NAME);
                                } else if (AppState.getInstance().POST_EI_VP_SERACH_RESULT && !eiundo &&
                                        SearchResult_Basiclist.get(items_pos).THUMBNAME != null &&
                                        !SearchResult_Basiclist.get(items_pos).THUMBNAME.equalsIgnoreCase("")) {

                                    Config.getInstance().EINotify(SearchResult_Basiclist.get(items_pos).THUMBNAME, SearchResult_Basiclist.get(items_pos).NAME);
                                }

                                // Reset after every entry, so an undo suppresses the notification
                                // for the first entry handled in this pass only.
                                eiundo = false;

                            }
                        } else if (Action_Type == 2 && OnAppDestroy.AViewedMatriids.size() > 0) {
                            for (Map.Entry<String, Integer> item : OnAppDestroy.AViewedMatriids.entrySet()) {
                                String matriids = item.getKey();
                                Integer view_pos = item.getValue();
                                toast.setVisibility(View.GONE);

                                if (OnAppDestroy.AViewedMatriids.containsKey(matriids)) {
                                    callViewedProfileInfo(matriids, position);
                                    OnAppDestroy.AViewedMatriids.remove(matriids);
                                    continue;
                                }
                                OnAppDestroy.AViewedMatriids.remove(matriids);

                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }, MakeCall);
        }
    }

    private void showcount(String showcount, int msgtype) {
        try {
            // The refine panel appears only for msgtype 1 with a positive count, and only for a
            // plain search entry. Every other case hides it and shows a snackbar.
            if (msgtype == 1 && total_count > 0 && !fromdiscover && !fromSavedSearch_notify && !frominapp_notify && !fromdashboard &&
                    !fromMutualMatches && !fromOnlineMatches && !fromMLFM) {
                refinesearch_layout.setVisibility(View.VISIBLE);
                editprofile_tab.setText(total_count + " " + getResources().getString(R.string.go_to_edit));
            } else {
                refinesearch_layout.setVisibility(View.GONE);
                Snackbar mSnackbar = Snackbar.make(findViewById(R.id.root_view), showcount, Snackbar.LENGTH_SHORT);
                View snackbarView = mSnackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.toastcolor));
                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                // Unit 0 is pixels, which matches the pixel value that getDimension returns.
                textView.setTextSize(0, getResources().getDimension(R.dimen._16sp));

                // setTextAlignment exists only from API 17, so older devices centre the text with
                // gravity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                } else {
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                }

                mSnackbar.show();
            }
        } catch (Exception e) {

        }
    }

}
