/*
 * Lets the user pick one of their saved message drafts, either to load it into the caller or, in
 * save mode, to send a save request for it. onCreate reads the intent extras, shows the progress
 * view and posts a delayed draft-count request. Its result fills the shared AppState
 * draftbasiclist with at most three drafts and attaches a DraftAdapter. A row click records the
 * chosen draft content in AppState and then either finishes or, when a save flag is set, sends a
 * save request whose result shows a toast, sends an analytics event on success and closes the
 * screen with result code 3. Static save flags and the static listener outlive the instance, so
 * finish and onDestroy reset them.
 */
package com.seldenor.viewprofile;

import RetrofitBase.BmApiInterface;

import Util.LinearlayoutManager;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.BMThread;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.RecyclerviewItenDecorator;
import com.seldenor.search.SearchResultFragment;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.model.MessageDrafts;

import app.params.ApiUrlBuilder;

import app.util.UiHelper;

import app.prefs.PreferenceStore;

import retrofit2.Call;
import retrofit2.Response;

public class DraftMsgActivity extends Activity implements View.OnClickListener, ResponseListener, DraftAdapter.OnItemClickListner {

    public RecyclerView list;
    /**
     * Holds this instance once onCreate runs, and it is the Activity the adapter uses for
     * resources.
     */
    public DraftMsgActivity CustomListView = null;
    public TextView cancel, select_drafttxt;
    public String editcontent = "", mail_msg = "";
    public Resources res;
    public DraftAdapter adapter;
    public LinearLayout draft_linear, progress;
    public RelativeLayout select_draft;
    /**
     * These flags are static, so they outlive this instance. finish() resets all of them.
     */
    public static Boolean savedraft = false, replysavedraft = false, savedraftitem = false, replysavedraftitem = false;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public View view_divider;
    /**
     * Set on the first pause and never cleared, so onResume clears the shared lists only until the
     * screen has been paused once.
     */
    public boolean isPaused;
    /**
     * Created once per process and shared by every instance for both request types.
     */
    public static BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * Holds the latest instance, set in onCreate and cleared in onDestroy. Delayed requests report
     * their responses to the instance that posted them.
     */
    public static ResponseListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draftmsg);
        CustomListView = this;
        mListener = this;
        res = getResources();

        list = (RecyclerView) findViewById(R.id.list);
        RecyclerView.LayoutManager mLayoutManager = new LinearlayoutManager(getApplicationContext());
        list.setLayoutManager(mLayoutManager);
        Drawable dr = ContextCompat.getDrawable(this, R.drawable.list_divider);
        RecyclerviewItenDecorator itemDecoration = new RecyclerviewItenDecorator(dr);
        list.addItemDecoration(itemDecoration);

        cancel = (TextView) findViewById(R.id.cancel);
        select_drafttxt = (TextView) findViewById(R.id.select_drafttxt);
        select_draft = (RelativeLayout) findViewById(R.id.select_draft);
        progress = (LinearLayout) findViewById(R.id.progress);
        draft_linear = (LinearLayout) findViewById(R.id.draft_linear);
        view_divider = findViewById(R.id.view_divider);
        // editcontent is kept only when the extra is present and non-empty; onItemClick compares
        // it to "1" and "2".
        if (getIntent().getStringExtra("editcontent") != null
                && !getIntent().getStringExtra("editcontent").equalsIgnoreCase("")) {
            editcontent = getIntent().getStringExtra("editcontent");
        }
        // The static flag is only raised from the intent here, never lowered, so a false extra
        // leaves whatever value it already had; finish() is what lowers it.
        if (getIntent().getBooleanExtra("savedraft", false)) {
            savedraft = getIntent().getBooleanExtra("savedraft", false);
        }
        if (getIntent().getBooleanExtra("replysavedraft", false)) {
            replysavedraft = getIntent().getBooleanExtra("replysavedraft", false);
        }

        // mail_msg becomes the message parameter of the save request; without the extra it keeps
        // its initial value.
        if (getIntent().getStringExtra("mail_msg") != null
                && !UiHelper.extraEquals(this, "mail_msg", "")) {
            mail_msg = getIntent().getStringExtra("mail_msg");
        }

        // The request is sent one second later, normally after the first onResume has cleared the
        // shared draft list, so the result appends to an empty list.
        callDraftService();

        // savedraft is checked before replysavedraft, so when both are set only savedraftitem is
        // raised. Either way the divider is hidden and the select-draft header is shown.
        if (savedraft) {
            savedraftitem = true;
            view_divider.setVisibility(View.GONE);
            select_draft.setVisibility(View.VISIBLE);
        } else if (replysavedraft) {
            replysavedraftitem = true;
            view_divider.setVisibility(View.GONE);
            select_draft.setVisibility(View.VISIBLE);
        }

        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view is registered with this listener in this class, so any click here
        // closes the screen.
        finish();
    }

    private void callDraftService() {
        // Progress shows at once, while the list is hidden through the handler returned by
        // setVisibilityWithHandler, which then delays the request by 1000 ms.
        progress.setVisibility(View.VISIBLE);
        /*hide draft_linear and run the request after a delay*/
        UiHelper.setVisibilityWithHandler(draft_linear, View.GONE).postDelayed(new BMThread() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                // The version argument is the builder after appendWithSeparator with "~", followed
                // by Constants.APPVERSIONCODE; both requests build it the same way.
                UiHelper.appendWithSeparator(builder, "~");
                //Constructing the url for the request
                Call<MessageDrafts> call = RetroApiCall.draftinfocount(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("draftcount", new String[]{AppState.getInstance().getMemberMatriID(),""})));
                // Request id 1313 routes the parsed result to the matching case of
                // onReceiveResult, with this activity as the listener.
                ApiClient.getInstance().enqueue(call, DraftMsgActivity.this, 1313);
            }
        }, 1000);

    }

    private void callSaveDraftService(final int DraftID) {
        progress.setVisibility(View.VISIBLE);
        /*hide draft_linear and run the request after a delay*/
        UiHelper.setVisibilityWithHandler(draft_linear, View.GONE).postDelayed(new BMThread() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                UiHelper.appendWithSeparator(builder, "~");
                // The save parameters are the draft id as a string, the mail_msg read from the
                // intent, and the literal "0"; id 1314 selects the save branch of onReceiveResult.
                Call<MessageDrafts> call = RetroApiCall.draftinfosave(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("savedraft", new String[]{""+DraftID, mail_msg,"0"})));
                ApiClient.getInstance().enqueue(call, DraftMsgActivity.this, 1314);
            }
        }, 1000);
    }

    @Override
    public void onReceiveError(int requestId, String errorMsg) {

    }

    @Override
    public void onReceiveResult(int requestId, Response response, String errorMsg) {
        // A null response is ignored and the progress view stays visible. Parse or handling
        // exceptions are logged and the progress view is hidden.
        if (response != null) {
            try {
                // Every request id is parsed into MessageDrafts before the switch.
                MessageDrafts mDrafts = ApiClient.getInstance().parseResponse(response, MessageDrafts.class);
                switch (requestId) {
                    case 1313:
                        // On any other code the progress view stays up and no adapter is attached.
                        // A closed or replaced screen leaves the shared list to the one showing.
                        if (!isFinishing() && !isDestroyed() && mDrafts.RESPONSECODE == 1 && mDrafts.ERRCODE == 0) {
                            progress.setVisibility(View.GONE);
                            draft_linear.setVisibility(View.VISIBLE);
                            if (mDrafts.VIEWDRAFT != null
                            ) {
                                // At most three drafts are appended. With five returned,
                                // draftlength becomes 3 and items 0, 1 and 2 are added; with two
                                // returned, both are added.
                                int draftlength = mDrafts.VIEWDRAFT.size();
                                int count = 0;
                                if (mDrafts.VIEWDRAFT.size() > 3) {
                                    draftlength = 3;
                                }
                                while (count < draftlength) {
                                    // The shared list is appended to, not replaced, so it depends
                                    // on the clear in onResume to avoid repeating drafts from an
                                    // earlier opening.
                                    AppState.getInstance().draftbasiclist.add(mDrafts.VIEWDRAFT.get(count));
                                    count++;
                                }
                            }

                            // The adapter is built even when VIEWDRAFT is null, and in that case
                            // it shows the single no-data row.
                            adapter = new DraftAdapter(
                                    CustomListView);
                            adapter.setOnitemclicklistner(DraftMsgActivity.this);
                            list.setAdapter(adapter);
                        }
                        break;

                    case 1314:
                        progress.setVisibility(View.GONE);
                        // setResult comes before finish so the caller receives result code 3. The
                        // toasts use the application context, so they still show after the screen
                        // closes.
                        setResult(3);
                        finish();
                        if (mDrafts.RESPONSECODE == 1 && mDrafts.ERRCODE == 0) {
                            Toast.makeText(getApplicationContext(), Constants.fromAppHtml(mDrafts.ERRORMSG),
                                    Toast.LENGTH_LONG).show();
                            // The analytics label depends on shared state. The post-interest
                            // marker takes priority and is cleared after one use; next comes a
                            // screen name containing DiscoverinVP; otherwise the search screen
                            // name is used.
                            if (GAVariables.POST_EI_SEND_INTREST
                                    .equalsIgnoreCase("POST_EI_SEND_INTREST")) {
                                AnalyticsManager.sendEvent("PM", "PST-After-SHT-EI/" + SearchResultFragment.currentScreen,
                                        "Save");
                                GAVariables.POST_EI_SEND_INTREST = "";
                            } else if (AppState.screenname.contains("DiscoverinVP")) {
                                AnalyticsManager.sendEvent("PM", AppState.screenname,
                                        "Save");
                            } else {
                                AnalyticsManager.sendEvent("PM", SearchResultFragment.currentScreen,
                                        "Save");
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), Constants.fromAppHtml(mDrafts.ERRORMSG), Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 1315:
                        progress.setVisibility(View.GONE);
                        finish();
                        if (mDrafts.RESPONSECODE == 1 && mDrafts.ERRCODE == 0) {
                            Toast.makeText(getApplicationContext(), Constants.fromAppHtml(mDrafts.ERRORMSG),
                                    Toast.LENGTH_LONG).show();
                            // On success the shared draft count drops by one, and the new value is
                            // written to preferences under draftcount.
                            AppState.getInstance().draftcount -= 1;
                            new PreferenceStore().saveValue("draftcount", Integer.valueOf(AppState.getInstance().draftcount));
                        } else {
                            Toast.makeText(getApplicationContext(), Constants.fromAppHtml(mDrafts.ERRORMSG), Toast.LENGTH_LONG).show();
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception exception) {
                progress.setVisibility(View.GONE);
                exe_track.TrackLog(exception);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Leaves the save-mode flags off for the next opening, including the reply flags.
        savedraft = savedraftitem = false;
        replysavedraft = replysavedraftitem = false;
    }

    @Override
    public void onDestroy() {
        // Clearing only when the listener still points here keeps a newer instance registered,
        // since that instance has already replaced the listener in its own onCreate.
        if (mListener == this) {
            mListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position) {
        // The "no data" row and unbound rows have no draft behind them
        if (position < 0 || position >= AppState.getInstance().draftbasiclist.size()) {
            return;
        }
        // DRAFTID is a string, and a value that is not a decimal integer throws
        // NumberFormatException here.
        final int draftid = Integer.parseInt(AppState.getInstance().draftbasiclist.get(position).DRAFTID);
        // Each flag is cleared after its first use, so each flag sends at most one save request.
        // In save mode the screen stays open until the save result arrives.
        if (savedraftitem) {
            callSaveDraftService(draftid);
            savedraftitem = false;
        } else if (replysavedraftitem) {
            callSaveDraftService(draftid);
            replysavedraftitem = false;
        } else {
            finish();
        }
        // The chosen content is recorded in AppState in every mode, including when a save request
        // is pending.
        AppState.getInstance().DraftSelected = AppState.getInstance().draftbasiclist.get(position).DRAFTCONTENT;
        // editcontent "1" marks the draft as overwriting and "2" marks it as selected; any other
        // value sets neither.
        if (editcontent.equals("1")) {
            AppState.getInstance().overwrite = true;
        } else if (editcontent.equals("2")) {
            AppState.getInstance().selecteddraft = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first pause both shared lists are cleared so drafts from an earlier opening
        // do not show; later resumes keep what the count request loaded.
        if (isPaused != true) {
            if (AppState.getInstance().draftbasiclist != null)
                AppState.getInstance().draftbasiclist.clear();
            if (AppState.getInstance().defaultdraftbasiclist != null)
                AppState.getInstance().defaultdraftbasiclist.clear();
        }
    }

    @Override
    public void onPause() {
        isPaused = true;
        super.onPause();
    }
}
