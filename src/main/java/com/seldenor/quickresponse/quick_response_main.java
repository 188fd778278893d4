package com.seldenor.quickresponse;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import app.util.UiHelper;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.BMThread;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.dailyswipe.SwipeStack;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.AddRequestPopup;
import com.seldenor.home.BaseActivity;
import com.seldenor.modifiedunified.Communication;
import com.seldenor.newviewprofile.ViewProfileActivity;
import com.seldenor.newviewprofile.ViewProfileFragment;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.viewprofile.BounceEmailDialogActivity;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;
import com.seldenor.viewprofile.reply_activity;

import app.model.CommunicationResponse;
import app.model.SearchResults;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.params.ApiUrlBuilder;

import app.prefs.PreferenceStore;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Swipe screen for pending interests, messages and requests. A right swipe accepts or replies, a
 * left swipe declines, and a tap opens the profile.
 */
public class quick_response_main extends BaseActivity implements ResponseListener, SwipeStack.SwipeStackListener, SwipeStack.SwipeProgressListener, android.view.View.OnClickListener {

    public Toolbar toolbar;
    public SwipeStack quickswipeStack;
    public Quick_res_StackAdapter quick_res_adapter;
    public Activity Ainstance;
    public BroadcastReceiver network_receiver;
    public LinearLayout quick_response_progress, quick_response_error;
    public ProgressDialog progressPM = null;
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    public ResponseListener mListener = this;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public ArrayList<SearchResults.CommunicationRecord> quickresponse_data = new ArrayList<>();
    public ArrayList<SearchResults.CommunicationRecord> interest_array_data = new ArrayList<>();
    public ArrayList<SearchResults.CommunicationRecord> message_array_data = new ArrayList<>();
    public ArrayList<SearchResults.CommunicationRecord> request_array_data = new ArrayList<>();
    public TextView quick_response_reload_btn;
    public FrameLayout quick_coach_mark;
    /**
     * fromclick is true when the action came from a button, not a swipe. swipe_flag is false while
     * a drag is in progress. msg_reply is false while a reply screen for the last card is still
     * pending. closeactivity is set once the last card has been acted on.
     */
    public boolean fromclick = false, req_avail = false, alert_req = false, req_swipe = true, swipe_flag = true, msg_reply = true, closeactivity = false;
    public boolean show_flag = true, show_dec_flag = true, show_one_pop = true;
    /**
     * 0 means the one-time coach mark or alert has not been shown yet. These values are loaded
     * from preferences in display_coach_marks.
     */
    public int quick_disp_coach = 0, quick_disp_alert = 0, quick_dec_disp_alert = 0, temp_pos_accept;
    public List<Integer> add_req_array,req_notify_arr,add_req_arr;
    public String mTag, mHead, mDate, mPrimaryLabel, mSecLabel;
    public int mActType, mIdPrimary, mIdSec, mPendingCnt,FROMHIGHLIGHTTYPE,FROMREMINDERNOTIFY;
    public String filter_type;
    public boolean EI_pending_filterType=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quick_response_header);
        setToolbarTitle(getString(R.string.quick_res_title));
        toolbar = findViewById(R.id.toolbar);
        quickswipeStack = findViewById(R.id.quickswipeStack);
        Ainstance = this;
        quick_response_progress = findViewById(R.id.ProgressBar);
        quick_response_error = findViewById(R.id.quick_response_error);
        quick_response_reload_btn = findViewById(R.id.quick_response_reload_btn);
        quick_coach_mark = findViewById(R.id.quick_coach_mark);
        if (quick_response_reload_btn != null) {
            quick_response_reload_btn.setOnClickListener(this);
        }
        // Only highlight types 1 and 3, or a reminder notification, load data. Any other launch
        // closes the screen.
        FROMHIGHLIGHTTYPE=getIntent().getIntExtra("FROMHIGHLIGHTTYPE",0);
        FROMREMINDERNOTIFY=getIntent().getIntExtra("FROMREMINDERNOTIFY",0);
        EI_pending_filterType=getIntent().getBooleanExtra("EI_pending_filterType",false);
        if (FROMHIGHLIGHTTYPE==1 || FROMHIGHLIGHTTYPE==3 || FROMREMINDERNOTIFY==1) {
            makeapicall();
        }
        else{
            // finish only schedules the close, so the rest of onCreate still runs and the views
            // below are set up either way.
            finish();
        }
        // The adapter keeps this same list instance, and quickresponse_sorting fills it with
        // addAll. If the field is replaced after this line, the stack no longer sees the loaded
        // cards.
        quickresponse_data = new ArrayList<SearchResults.CommunicationRecord>();
        quick_res_adapter = new Quick_res_StackAdapter(quickresponse_data);
        quickswipeStack.setAdapter(quick_res_adapter);
        quickswipeStack.setListener(this);
        quickswipeStack.setSwipeProgressListener(this);
        // Disables swiping while offline so no accept or decline starts without a connection. The
        // receiver is registered in onResume and unregistered in onDestroy.
        network_receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent i) {
                ConnectivityManager conMgr = (ConnectivityManager) BmAppstate.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable()) {
                    quickswipeStack.setEnabled(true);
                } else {
                    quickswipeStack.setEnabled(false);
                    Toast.makeText(Ainstance, getResources().getString(R.string.check_network_connection), Toast.LENGTH_SHORT).show();
                }

            }

        };
        quick_coach_mark.setOnClickListener(this);
    }

    @Override
    public void onSwipeEnd(int position) {
        swipe_flag = true;
        show_one_pop = true;
        // Whichever card is on top after the swipe ends starts with no highlight showing.
        final View quick_background_view = quickswipeStack.getTopView();
        quick_background_view.findViewById(R.id.item_swipe_right_indicator).setAlpha(0);
        quick_background_view.findViewById(R.id.item_swipe_left_indicator).setAlpha(0);
        quick_background_view.findViewById(R.id.background_view).setAlpha(0);

    }

    @Override
    public void onSwipeProgress(int position, float progress, View icon) {
        swipe_flag = false;
        View quick_background_view = quickswipeStack.getTopView();
        // A negative progress lights the view named right indicator, and a positive one lights the
        // left indicator. Values within ±0.05 show no highlight.
        quick_background_view.findViewById(R.id.item_swipe_right_indicator).setAlpha(progress < -0.05 ? 1 : 0);
        quick_background_view.findViewById(R.id.item_swipe_left_indicator).setAlpha(progress > 0.05 ? 1 : 0);
        if (progress > 0.05) {
            quick_background_view.findViewById(R.id.background_view).setAlpha((progress > 0.05) ? 1 : 0);
        } else if (progress < -0.05) {
            quick_background_view.findViewById(R.id.background_view).setAlpha((progress < -0.05) ? 1 : 0);
        }
        // COMTYPE arrives as text, so a non-numeric value throws NumberFormatException here.
        final int acceptid = Integer.parseInt(quickresponse_data.get(position).COMTYPE);
        // COMTYPE values that mark add-information requests. The same list appears in
        // onViewSwipedToLeft, and its values match the cases in PrimarySecondaryAction_request, so
        // a new request type has to be added in all three places.
        add_req_array = Arrays.asList(128, 195, 84, 173, 88, 175, 92, 177, 96, 179, 100, 181, 104, 183,
                108, 185, 112, 187, 116, 189, 120, 191, 124, 193, 132, 197, 136, 199);
        // alert_req is set before the accept check below runs, so a request card never gets the
        // one-time accept alert. Nothing in this class clears the flag again.
        if (add_req_array.contains(acceptid)) {
            alert_req = true;
            int primary_act = quickresponse_data.get(position).COMMUNICATIONACTION.PRIMARYACTION.ID;
            // Primary actions 60 to 76 accept a request directly through PrimarySecondaryAction.
            // Any other primary action on a request card needs the edit screen, which req_avail
            // triggers below.
            req_notify_arr = Arrays.asList(60,61,62,63,64,65,66,67,68,69,70,71,72,73,74,75,76);
            if (!req_notify_arr.contains(primary_act)) {
                req_avail = true;
            }

        }
        // The 0.15 threshold lies past the 0.05 highlight, so the alert appears only once the
        // highlight is visible. The stored flag limits it to once ever, show_flag to once per
        // screen, and show_one_pop to one dialog per drag. onSwipeEnd resets show_one_pop.
        if ((progress > 0.15) && (show_flag) && (quick_disp_alert == 0) && (!alert_req) && show_one_pop) {
            show_flag = false;
            quickswipeStack.setEnabled(false);
            showAlertfirstime(position, 0);
            show_one_pop = false;
        }
        if ((progress < -0.15) && (show_dec_flag) && (quick_dec_disp_alert == 0) && show_one_pop) {
            show_dec_flag = false;
            quickswipeStack.setEnabled(false);
            showAlertfirstime(position, 1);
            show_one_pop = false;
        }
        // req_swipe opens the edit screen only once per drag. onResume sets it back to true, so
        // returning from that screen re-arms it.
        if ((progress > 0.15) && req_avail && (req_swipe)) {
            req_swipe = false;
            quickswipeStack.setEnabled(false);
            PrimarySecondaryAction_request(position);
        }

    }

    @Override
    public void onSwipeStart(int position) {
        // req_avail is cleared at the start of every drag, so it reflects only the card currently
        // moving.
        req_avail = false;
    }


    @Override
    public void onViewSwipedToLeft(int position) {
        // Offline swipes send nothing, and the card is not put back here.
        if (Config.getInstance().isNetworkAvailable()) {
            int acceptid = Integer.parseInt(quickresponse_data.get(position).COMTYPE);

            add_req_arr = Arrays.asList(128, 195, 84, 173, 88, 175, 92, 177, 96, 179, 100, 181, 104, 183,
                    108, 185, 112, 187, 116, 189, 120, 191, 124, 193, 132, 197, 136, 199);
            // Request cards decline through the request-info endpoint. Every other card uses its
            // first secondary action.
            if (add_req_arr.contains(acceptid)) {

                Req_decline_action(position);

            } else {
                PrimarySecondaryAction(position, 1); // 0 -- Accept  1 -- Decline
            }
            // Marks the last card, so the next handled response in onReceiveResult closes the
            // screen.
            if ((quickresponse_data.size() - 1) == position) {
                closeactivity = true;
            }
        }
    }

    @Override
    public void onViewSwipedToRight(int position) {
        if (Config.getInstance().isNetworkAvailable()) {
            int acceptid = quickresponse_data.get(position).COMMUNICATIONACTION.PRIMARYACTION.ID;
            // Primary actions 2, 10 and 30 open the reply screen instead of sending the action
            // directly.
            if (acceptid != 2 && acceptid != 10 && acceptid != 30) {

                if ((quickresponse_data.size() - 1) == position) {
                    closeactivity = true;
                }
                PrimarySecondaryAction(position, 0); // 0 -- Accept  1 -- Decline
            } else {

                // callReplyActivityFirstTime reads the record at temp_pos_accept, so this must be
                // set before that call.
                temp_pos_accept = position;
                if ((quickresponse_data.size() - 1) == position) {
                    // On the last card, msg_reply set to false stops onStackEmpty from closing the
                    // screen while the reply screen is open. onActivityResult closes it instead
                    // when request code 2 returns.
                    msg_reply = false;
                    closeactivity = true;
                }

                AnalyticsManager.sendEvent("PM Replied", "PendingHighlighter",
                        "Replied");
                callReplyActivityFirstTime(acceptid, 0);

            }
        }

    }

    @Override
    public void onViewSwipedToTop(int position) {

    }

    @Override
    public void OnViewClicked(int position) {
        ViewProfileCall(position);
    }

    private void ViewProfileCall(int position) {
        if (Config.getInstance().isNetworkAvailable()) {
            Constants.CurrentReqType = 1162;
            AppState.getInstance().returnIntent = null;
            ViewProfileIntentData data = new ViewProfileIntentData();
            data.MatriId = quickresponse_data.get(position).PROFILE.MATRIID;
            data.Member_Name = quickresponse_data.get(position).PROFILE.NAME;
            data.inbox_photoviewer = "inbox_photoviewer";//no i18n
            data.FromPage = "AWAITING";//no i18n
            data.toolbarcheck = "hide";//no i18n
            GAVariables.EVENT_PRE_ACTION = "PendingHighlighter";//no i18n
            Intent intent = new Intent(Ainstance, ViewProfileActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("parcelVpData", data);//no i18n
            intent.putExtra("vpdetails", bundle);//no i18n
            // Request code 1030. A result of 1214 or 1261 removes the card in onActivityResult.
            startActivityForResult(intent, 1030);
        }
    }

    /**
     * Binds each CommunicationRecord to a swipe card. It reads positions straight from the list it
     * was given, so list order is card order.
     */
    private class Quick_res_StackAdapter extends BaseAdapter {

        public ArrayList<SearchResults.CommunicationRecord> quickresponse_data;

        public Quick_res_StackAdapter(ArrayList<SearchResults.CommunicationRecord> data) {
            this.quickresponse_data = data;
        }

        @Override
        public int getCount() {
            return quickresponse_data.size();
        }

        @Override
        public SearchResults.CommunicationRecord getItem(int position) {
            return quickresponse_data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.quick_response_swipe, parent, false);
            }

            SearchResults.CommunicationRecord quickRecords = quickresponse_data.get(position);

            ImageView quick_mainPic = convertView.findViewById(R.id.quick_mainPic);
            TextView photocount = convertView.findViewById(R.id.photocount);
            ImageView premiumTag = convertView.findViewById(R.id.premiumTag);
            TextView memberName = convertView.findViewById(R.id.memberName);
            TextView matriId = convertView.findViewById(R.id.matriId);
            TextView basicDetails = convertView.findViewById(R.id.basicDetails);
            TextView comTitle = convertView.findViewById(R.id.comTitle);
            TextView comDate = convertView.findViewById(R.id.comDate);
            TextView comContent = convertView.findViewById(R.id.comContent);
            TextView quick_primary_action = convertView.findViewById(R.id.quick_primary_action);
            TextView quick_primary_action_add = convertView.findViewById(R.id.quick_primary_action_add);
            TextView quick_secondary_action = convertView.findViewById(R.id.quick_secondary_action);
            TextView quick_primary_action_reply = convertView.findViewById(R.id.quick_primary_action_reply);
            final LinearLayout quick_bottomAction = convertView.findViewById(R.id.bottomAction);
            final View quick_Skip_view = convertView.findViewById(R.id.item_swipe_right_indicator);
            final View quick_Interest_view = convertView.findViewById(R.id.item_swipe_left_indicator);
            final View quick_background_view = convertView.findViewById(R.id.background_view);

            // The placeholder avatar is the opposite of the member's gender: a male member sees
            // the female avatar.
            int default_icon = R.drawable.add_photo_m_75x75_avatar;
            if (UiHelper.isMemberGender("M")) {
                default_icon = R.drawable.add_photo_f_75x75_avatar;
            }
            int photo_count = 0;

            // PHOTOCOUNT is parsed only when a photo is flagged and present. Otherwise the count
            // stays 0 and the badge is hidden.
            if (quickRecords.PROFILE.PHOTOAVAILABLE.equalsIgnoreCase("Y") && quickRecords.PROFILE.PHOTOIMAGE != null) {
                photo_count = Integer.parseInt(quickRecords.PROFILE.PHOTOCOUNT);
                Constants.loadGlideImage(getApplicationContext(), quickRecords.PROFILE.PHOTOIMAGE, quick_mainPic, default_icon, -1, 1);
            } else {
                Constants.loadGlideImage(getApplicationContext(), "", quick_mainPic, default_icon, -1, 1);
            }

            if (photo_count > 0) {
                photocount.setVisibility(View.VISIBLE);
                photocount.setText(Constants.fromAppHtml(String.valueOf(photo_count)));
            } else photocount.setVisibility(View.GONE);

            // Highlight types CPM, C, CS, CP and CA get the premium tag, and AM gets the assisted
            // tag. NRITAG "1" picks the NRI variant of either.
            if (quickRecords.PROFILE.HIGHLIGHTTYPE != null) {
                if ((quickRecords.PROFILE.HIGHLIGHTTYPE.equalsIgnoreCase("CPM")) || (quickRecords.PROFILE.HIGHLIGHTTYPE.equalsIgnoreCase("C")) || (quickRecords.PROFILE.HIGHLIGHTTYPE.equalsIgnoreCase("CS")) || (quickRecords.PROFILE.HIGHLIGHTTYPE.equalsIgnoreCase("CP")) || (quickRecords.PROFILE.HIGHLIGHTTYPE.equalsIgnoreCase("CA"))) {

                    premiumTag.setVisibility(View.VISIBLE);
                    if(quickRecords.PROFILE.NRITAG!=null&&quickRecords.PROFILE.NRITAG.equals("1")) {
                        premiumTag.setImageResource(R.drawable.vp_tag_premium_nri);
                    } else {
                        premiumTag.setImageResource(R.drawable.vp_tag_premium);
                    }
                } else if(quickRecords.PROFILE.HIGHLIGHTTYPE!=null&&quickRecords.PROFILE.HIGHLIGHTTYPE.equalsIgnoreCase("AM")){
                    premiumTag.setVisibility(View.VISIBLE);
                    if(quickRecords.PROFILE.NRITAG!=null&&quickRecords.PROFILE.NRITAG.equals("1")){
                        premiumTag.setImageResource(R.drawable.vp_tag_assisted_nri);
                    }else {
                        premiumTag.setImageResource(R.drawable.vp_tag_assisted);
                    }                }
                else {
                    premiumTag.setVisibility(View.GONE);
                }
            } else {
                premiumTag.setVisibility(View.GONE);
            }

            UiHelper.appendAndSetHtml(UiHelper.newStringBuilder(" ("), quickRecords.PROFILE.MATRIID,")", matriId);//no i18n
            if (quickRecords.PROFILE.NAME != null) {
                // The shortened name is written back into the record, so later reads, such as
                // Member_Name for the reply screen, see it. A 20-character name becomes its first
                // 16 characters followed by "..".
                if (quickRecords.PROFILE.NAME.length() > 16) {
                    quickRecords.PROFILE.NAME = UiHelper.appendSubstring(quickRecords.PROFILE.NAME,0,16 ,new StringBuilder(),"..");// no i18n
                }
            }
            memberName.setText(Constants.fromAppHtml(quickRecords.PROFILE.NAME));

            // Only the part of HEIGHT before the first "/" is shown, and it is appended even when
            // AGE was skipped.
            String HeightData[] = quickRecords.PROFILE.HEIGHT.split("/");//no i18n
            String lInputtext="";
            // Both "" and "-" mean no value, and such fields are left out of the summary line.
            // Caste is joined with " : " rather than ", ".
            if (!quickRecords.PROFILE.AGE.equals("") && !quickRecords.PROFILE.AGE.equals("-")) {
                lInputtext= UiHelper.appendTwoStrings(UiHelper.newStringBuilder(""), quickRecords.PROFILE.AGE," Yrs");// no i18n
            }

            lInputtext=UiHelper.newBuilderTwoStrings(lInputtext, ", ").append(HeightData[0]).toString();// no i18n

            if (!quickRecords.PROFILE.RELIGION.equals("") && !quickRecords.PROFILE.RELIGION.equals("-")) {
                lInputtext=UiHelper.newBuilderTwoStrings(lInputtext, ", ").append(quickRecords.PROFILE.RELIGION).toString();// no i18n
            }
            if (!quickRecords.PROFILE.CASTE.equals("") && !quickRecords.PROFILE.CASTE.equals("-")) {
                lInputtext=UiHelper.newBuilderTwoStrings(lInputtext, " : ").append(quickRecords.PROFILE.CASTE).toString();// no i18n
            }
            if (!quickRecords.PROFILE.EDUCATION.equals("") && !quickRecords.PROFILE.EDUCATION.equals("-")) {
                lInputtext=UiHelper.newBuilderTwoStrings(lInputtext, ", ").append(quickRecords.PROFILE.EDUCATION).toString();// no i18n
            }
            if (!quickRecords.PROFILE.OCCUPATION.equals("") && !quickRecords.PROFILE.OCCUPATION.equals("-")) {
                lInputtext=UiHelper.newBuilderTwoStrings(lInputtext, ", ").append(quickRecords.PROFILE.OCCUPATION).toString();// no i18n
            }
            if (!quickRecords.PROFILE.CITY.equals("") && !quickRecords.PROFILE.CITY.equals("-")) {
                lInputtext=UiHelper.newBuilderTwoStrings(lInputtext, ", ").append(quickRecords.PROFILE.CITY).toString();// no i18n
            }
            if (!quickRecords.PROFILE.STATE.equals("") && !quickRecords.PROFILE.STATE.equals("-")) {
                lInputtext=UiHelper.newBuilderTwoStrings(lInputtext, ", ").append(quickRecords.PROFILE.STATE).toString();// no i18n
            }
            if (!quickRecords.PROFILE.COUNTRY.equals("") && !quickRecords.PROFILE.COUNTRY.equals("-")) {
                lInputtext=UiHelper.newBuilderTwoStrings(lInputtext, ", ").append(quickRecords.PROFILE.COUNTRY).toString();// no i18n
            }
            basicDetails.setText(Constants.fromAppHtml(lInputtext));

            basicDetails.setTextSize(Constants.convertDp(R.dimen._14sdp));
            comTitle.setText(Constants.fromAppHtml(quickRecords.COMACTIONTAG));
            comDate.setText(Constants.fromAppHtml(Config.getInstance().InbroundOfDate(quickRecords.COMDATE)));
            // COMTYPE "2" is a personal message. The card shows the heading plus VIEW, and a tap
            // opens the full text.
            if (quickRecords.COMTYPE.equals("2")) {
                final String inbmsg = quickRecords.COMACTIONCONTENT;
                comContent.setText(Constants.fromAppHtml(quickRecords.COMACTIONHEADING + "<font color='#ff973e'> VIEW</font>"));
                comContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // swipe_flag is false during a drag, so a drag that starts on the text
                        // does not also open the dialog.
                        if (swipe_flag) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    new ContextThemeWrapper(Ainstance, R.style.ActivityAsDialog));
                            final Spanned inbmsg_sp = Constants.fromAppHtml(inbmsg);
                            builder.setMessage(inbmsg_sp);
                            builder.setPositiveButton("OK", null);
                            // The message view is looked up after show(), because it exists only
                            // once the dialog is built. Phone numbers in it become tappable.
                            final TextView message1 = (TextView) builder.show().findViewById(android.R.id.message);
                            if (message1 != null) {
                                message1.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                            if (message1 != null) {
                                Linkify.addLinks(message1, Linkify.PHONE_NUMBERS);
                            }
                        }
                    }
                });
            } else {
                comContent.setText(Constants.fromAppHtml(quickRecords.COMACTIONHEADING));
            }

            // The button layout is chosen by comparing the server label with string resources in
            // the current locale. A label that matches neither resource gets the default accept
            // and decline buttons.
            if (quickRecords.COMMUNICATIONACTION.PRIMARYACTION.LABEL!=null && quickRecords.COMMUNICATIONACTION.PRIMARYACTION.LABEL.equals(getResources().getString(R.string.mailbox_add_detail))) {
                quick_primary_action.setVisibility(View.GONE);
                quick_primary_action_add.setVisibility(View.VISIBLE);
            } else if(quickRecords.COMMUNICATIONACTION.PRIMARYACTION.LABEL!=null && quickRecords.COMMUNICATIONACTION.PRIMARYACTION.LABEL.equals(getResources().getString(R.string.mailbox_view_reply))){
                quick_primary_action.setVisibility(View.GONE);
                // The view-reply label hides accept, decline and add, leaving only the reply
                // button.
                quick_secondary_action.setVisibility(View.GONE);
                quick_primary_action_add.setVisibility(View.GONE);
                quick_primary_action_reply.setVisibility(View.VISIBLE);
            }

            else{
                quick_primary_action.setVisibility(View.VISIBLE);
                quick_primary_action_add.setVisibility(View.GONE);
            }
            quick_primary_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (swipe_flag && Config.getInstance().isNetworkAvailable()) {
                        // fromclick tells the analytics in PrimarySecondaryAction and
                        // callReplyActivityFirstTime that the action came from a button.
                        fromclick = true;
                        String Clk = Constants.preventDoubleClick();
                        // An empty string from preventDoubleClick means a repeated tap, which is
                        // ignored.
                        if (Clk.equals("")) {
                            return;
                        }
                        // The highlight is shown first and the swipe runs 500 ms later, so the
                        // user sees which way the card goes.
                        quick_Interest_view.setAlpha(1);
                        quick_Skip_view.setAlpha(0);
                        quick_background_view.setAlpha(1);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                quickswipeStack.swipeTopViewToRight();
                            }
                        }, 500);
                    }
                }
            });

            quick_primary_action_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (swipe_flag && Config.getInstance().isNetworkAvailable()) {
                        fromclick = true;
                        String Clk = Constants.preventDoubleClick();
                        if (Clk.equals("")) {
                            return;
                        }
                        // The add button skips the swipe and opens the edit screen straight away.
                        // The card stays until that screen returns 111.
                        PrimarySecondaryAction_request(position);
                    }
                }
            });

            quick_secondary_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (swipe_flag && Config.getInstance().isNetworkAvailable()) {
                        fromclick = true;
                        String Clk = Constants.preventDoubleClick();
                        if (Clk.equals("")) {
                            return;
                        }
                        quick_Interest_view.setAlpha(0);
                        quick_Skip_view.setAlpha(1);
                        quick_background_view.setAlpha(1);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                quickswipeStack.swipeTopViewToLeft();
                            }
                        }, 500);
                    }

                }
            });

            quick_primary_action_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (swipe_flag && Config.getInstance().isNetworkAvailable()) {
                        fromclick = true;
                        String Clk = Constants.preventDoubleClick();
                        if (Clk.equals("")) {
                            return;
                        }
                        quick_Interest_view.setAlpha(1);
                        quick_Skip_view.setAlpha(0);
                        quick_background_view.setAlpha(1);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                quickswipeStack.swipeTopViewToRight();
                            }
                        }, 500);
                    }
                }
            });

            // Setting a listener makes the bar clickable, so taps between the buttons stop here.
            quick_bottomAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return convertView;
        }
    }

    void makeapicall(){
        if (Config.getInstance().isNetworkAvailable()) {
            // EI_pending_filterType takes precedence over the reminder flag. "3~13" is the filter
            // when neither applies.
            if(EI_pending_filterType){
                filter_type = "3";
            }
            else if(FROMREMINDERNOTIFY==1){
                filter_type = "1";
            }
            else{
                filter_type = "3~13";
            }
            if (quick_response_progress != null) {
                quick_response_progress.setVisibility(View.VISIBLE);
            }
            quick_response_error.setVisibility(View.GONE);
            StringBuilder builder = new StringBuilder();
            UiHelper.appendSeparator(builder, "~");
            // The four values go into url 1321 in this order: 0, the filter, the highlight type
            // and the reminder flag. The response arrives in onReceiveResult under request code
            // 1321.
            Call<SearchResults> call = RetroApiCall.profilehighlight(builder.append(Constants.APPVERSIONCODE).toString(),
                    Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(
                            1321, new String[]{String.valueOf(0), filter_type, String.valueOf(FROMHIGHLIGHTTYPE), String.valueOf(FROMREMINDERNOTIFY)})));
            ApiClient.getInstance().enqueue(call, mListener, 1321);

        }
        else{
            // When offline, only the error view is shown. The reload button calls this method
            // again.
            quick_response_error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStackEmpty() {
        // When the last card leaves, the pending-highlight counter is reset to 0 and the screen
        // closes. This is skipped while a reply screen for the last card is still open, because
        // msg_reply is then false.
        if(msg_reply) {
            new PreferenceStore().setValue("PENDINGHIGHLIGHT_CNT", 0);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 comes from the add-request screens started in
        // PrimarySecondaryAction_request. A matching result means the request was handled, so the
        // card is dropped.
        if (requestCode == 111 && resultCode == 111) {
            quickswipeStack.removeTopView();
        }
        else if (requestCode == 1030) {
            if (resultCode == 1214 || resultCode == 1261) {
                quickswipeStack.removeTopView();
            }
        }
        else if(requestCode==2 && (resultCode==2 || resultCode==0)){

            if(!msg_reply) {
                new PreferenceStore().setValue("PENDINGHIGHLIGHT_CNT", 0);
                finish();
            }
        }

        // ViewCmmnDialogActivity sets this static flag when the card should go. It is cleared here
        // together with the view-profile flag, so the removal happens once.
        if(ViewCmmnDialogActivity.quick_remove_card){
            quickswipeStack.removeTopView();
            ViewCmmnDialogActivity.quick_remove_card = false;
            ViewProfileFragment.fromviewprofileflag = false;
        }
    }

    @Override
    public void onClick(View v) {
        String Clk = Constants.preventDoubleClick();
        if (Clk.equals("")) {
            return;
        }
        switch (v.getId()) {

            case R.id.quick_response_reload_btn:
                makeapicall();
                break;
            case R.id.quick_coach_mark:
                quick_coach_mark.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // Re-arms the add-request launch in onSwipeProgress after returning from the edit screen.
        req_swipe = true;
        try {
            super.onResume();
            toolbar.getBackground().setAlpha(255);
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(network_receiver, filter);
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared image cache is cleared when this screen goes away.
        Glide.get(getApplicationContext()).clearMemory();
        unregisterReceiver(network_receiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onReceiveResult(final int RequestCode, Response response, String Mode) {
        try {
            if (response != null) {
                if (RequestCode == 1321) {
                    quick_response_progress.setVisibility(View.GONE);
                    quick_response_error.setVisibility(View.GONE);
                    SearchResults mSearchResults = ApiClient.getInstance().parseResponse(response, SearchResults.class);
                    // Cards are loaded only for RESPONSECODE 1 and ERRCODE 0 with at least one
                    // record. An empty list shows a toast but not the error view, while other
                    // failures show the reload view.
                    if (mSearchResults.RESPONSECODE == 1 && mSearchResults.ERRCODE == 0 && mSearchResults.RECORDLIST != null && mSearchResults.RECORDLIST.size() > 0) {
                        quickresponse_sorting(mSearchResults.RECORDLIST);
                    } else if (mSearchResults.RECORDLIST == null || mSearchResults.RECORDLIST.size() == 0) {
                        Toast.makeText(this, Constants.fromAppHtml(getResources().getString(R.string.error89)), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, Constants.fromAppHtml(getResources().getString(R.string.error116)), Toast.LENGTH_SHORT).show();
                        quick_response_error.setVisibility(View.VISIBLE);
                    }
                    // A reload that comes after the last card was acted on closes the screen
                    // instead of showing new cards.
                    if (closeactivity) {
                        finish();
                    }
                } else if (RequestCode == 4 || RequestCode == 7 || RequestCode == 11 || RequestCode == 1284) {
                    if (closeactivity) {
                        finish();
                    }
                } else if (RequestCode == 1306) {
                    // 1306 is the response to firstTimePMAccept. Only the first record and its
                    // first secondary action are read, then the reply screen opens with request
                    // code 2.
                    SearchResults pm_main_response = ApiClient.getInstance().parseResponse(response, SearchResults.class);
                    if (pm_main_response.ERRCODE == 0 && pm_main_response.RESPONSECODE == 1) {
                        progressPM.dismiss();
                        if (pm_main_response.RECORDLIST.get(0).COMACTIONTAG != null) {
                            mTag = pm_main_response.RECORDLIST.get(0).COMACTIONTAG;
                        }
                        mActType = pm_main_response.RECORDLIST.get(0).COMACTIONTYPE;
                        if (pm_main_response.RECORDLIST.get(0).COMACTIONHEADING != null) {
                            mHead = pm_main_response.RECORDLIST.get(0).COMACTIONHEADING;
                        }
                        if (pm_main_response.RECORDLIST.get(0).COMDATE != null) {
                            mDate = pm_main_response.RECORDLIST.get(0).COMDATE;
                        }
                        if (pm_main_response.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION != null) {
                            mIdPrimary = pm_main_response.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION.ID;
                            mPrimaryLabel = pm_main_response.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION.LABEL;
                        }
                        if (pm_main_response.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION != null) {
                            mIdSec = pm_main_response.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION.get(0).ID;
                            mSecLabel = pm_main_response.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL;
                        }
                        mPendingCnt = pm_main_response.RECORDLIST.get(0).PENDINGCOUNT;
                        callReplyActivityFirstTime(2, 1);
                        if (closeactivity) {
                            finish();
                        }
                    } else {
                        // On failure the server message is shown. If this was the last card, the
                        // screen closes, because no reply screen will open.
                        Toast.makeText(this, pm_main_response.OUTPUTMESSAGE + "", Toast.LENGTH_SHORT).show();
                        progressPM.dismiss();
                        if(!msg_reply) {
                            new PreferenceStore().setValue("PENDINGHIGHLIGHT_CNT", 0);
                            finish();
                        }
                    }
                }
            } else {
                Config.getInstance().showToast(Ainstance, R.string.error116);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            String toShowMsg = String.valueOf(RequestCode);
            Config.getInstance().reportNetworkProblem(this, toShowMsg);
        }
    }

    @Override
    public void onReceiveError(int RequestCode, String ResponseError) {

    }


    /**
     * action_type 0 uses the primary action and 1 the first secondary action. Any other value
     * leaves acceptid at 0, which the default case skips.
     */
    private void PrimarySecondaryAction( int position, int action_type) {
        int acceptid = 0;

        if (action_type == 0) {
            acceptid = quickresponse_data.get(position).COMMUNICATIONACTION.PRIMARYACTION.ID;
        } else if (action_type == 1) {
            acceptid = quickresponse_data.get(position).COMMUNICATIONACTION.SECONDARYACTION.get(0).ID;
        }
        String matri_id = quickresponse_data.get(position).PROFILE.MATRIID;
        int comtype = Integer.parseInt(quickresponse_data.get(position).COMTYPE);//no i18n

        // This switch only logs analytics and shows the toast, keyed by COMTYPE. The request
        // itself is chosen by action id in the next switch. fromclick is cleared after a button
        // action, so the next swipe is logged as a swipe.
        switch (comtype) {

            // Decline message for PM
            case 2:
                if (action_type == 1) {
                    if (fromclick) {
                        AnalyticsManager.sendEvent("PM Decline", "PendingHighlighter",
                                "Declined");
                        fromclick = false;
                    } else {
                        AnalyticsManager.sendEvent("PM Decline", "PendingHighlighter",
                                "Declined-swipe-left");
                    }
                    Toast.makeText(Ainstance, UiHelper.newStringBuilder("You have declined "). append(UiHelper.isMemberGenderIgnoreCase("M") ? "her " : "his ").append("message.").toString(), Toast.LENGTH_SHORT).show();
                }
                break;

            // Accept and Decline interest
            case 12:
            case 22:
            case 10:

                if (action_type == 0) {

                    if (fromclick) {
                        AnalyticsManager.sendEvent("EI Accept", "PendingHighlighter",
                                "Accepted");
                        fromclick = false;
                    } else {
                        AnalyticsManager.sendEvent("EI Accept", "PendingHighlighter", "Accepted-swipe-right");
                    }
                    Toast.makeText(Ainstance, UiHelper.newStringBuilder("You have accepted ").append(UiHelper.isMemberGenderIgnoreCase("M") ? "her " : "his ").append("interest.").toString(), Toast.LENGTH_SHORT).show();

                } else {

                    if (fromclick) {
                        AnalyticsManager.sendEvent("EI Decline", "PendingHighlighter",
                                "Declined");
                        fromclick = false;
                    } else {
                        AnalyticsManager.sendEvent("EI Decline", "PendingHighlighter",
                                "Declined-swipe-left");
                    }
                    Toast.makeText(Ainstance, UiHelper.newStringBuilder("You have declined ").append(UiHelper.isMemberGenderIgnoreCase("M") ? "her " : "his ").append("interest.").toString(), Toast.LENGTH_SHORT).show();

                }


            break;
        }
        // The cases here are action ids, not COMTYPE values, so 12 has a different meaning than in
        // the switch above.
        switch (acceptid) {

            // These actions need no call from here
            case 3:
            case 5:
            case 31:
            case 8:
            case 9:
            case 18:
            case 19:
            case 26:
            case 27:
            case 34:
            case 35:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                break;

            // Action 40 accepts a personal message. The progress dialog cannot be cancelled and
            // stays up until the 1306 response dismisses it, and then the reply screen follows.
            case 40:
                progressPM = new ProgressDialog(this);
                progressPM.setIndeterminate(true);
                progressPM.setCancelable(false);
                progressPM.setMessage(getString(R.string.load_pls_w));
                progressPM.show();
                temp_pos_accept = position;
                if ((quickresponse_data.size() - 1) == position) {
                    msg_reply = false;
                }
                firstTimePMAccept(matri_id);
                break;

            // Accept a request for profile information
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76: {
                // Request-info accept uses endpoint 1283, with the action id mapped through
                // Communication.NotifyInfoAdded.
                StringBuilder builder = new StringBuilder();
                UiHelper.appendSeparator(builder, "~");
                Call<CommunicationResponse> call = RetroApiCall.apprequestinfoaccept(builder.append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1283,
                                new String[]{matri_id, String.valueOf(Communication.NotifyInfoAdded(acceptid))})));
                ApiClient.getInstance().enqueue(call, mListener, 1283);
                break;
            }

            default:
                // The action id is both the url id and the request code, so onReceiveResult sees
                // it as RequestCode.
                if (acceptid != 0) {
                    Call<CommunicationResponse> call = RetroApiCall.commanRequestByViewCmmn(Constants.constructApiUrlSchema(new ApiUrlBuilder().buildUrl(acceptid, new String[]{matri_id})),
                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(acceptid, new String[]{matri_id})));
                    ApiClient.getInstance().enqueue(call, mListener, acceptid);
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);

    }

    /**
     * whichCase 1 follows a first PM accept and passes the fields cached from the 1306 response.
     * whichCase 0 comes from a swipe or button and only adds analytics. The card is read from
     * temp_pos_accept, not from an argument.
     */
    private void callReplyActivityFirstTime(int acceptId, int whichCase) {

        if (Config.getInstance().isNetworkAvailable()) {

            Intent mIntent = new Intent(this, reply_activity.class);

            if (whichCase == 1) {
                mIntent.putExtra("firstPMAccept", "firstPMAccept");//no i18n
                StringBuilder mSubTag = UiHelper.appendAndPutExtra(new StringBuilder().append(""), mTag, mIntent, "mTag", "");
                mSubTag = UiHelper.appendAndPutExtra(mSubTag, mHead, mIntent, "mHead", "");
                mSubTag = UiHelper.appendAndPutExtra(mSubTag, mDate, mIntent, "mDate", "");
                mSubTag = UiHelper.appendAndPutExtra(mSubTag, mPrimaryLabel, mIntent, "mPrimaryLabel", "");
                mIntent.putExtra("mSecLabel", mSubTag.append(mSecLabel).toString());
                mIntent.putExtra("mActType", mActType);
                mIntent.putExtra("mIdPrimary", mIdPrimary);
                mIntent.putExtra("mIdSec", mIdSec);
                mIntent.putExtra("mPendingCnt", mPendingCnt);
            }
            if(whichCase==0) {
                if (fromclick) {
                    AnalyticsManager.sendEvent("PM Replied", "PendingHighlighter",
                            "Replied");
                    fromclick = false;
                } else {
                    AnalyticsManager.sendEvent("PM Replied", "PendingHighlighter",
                            "Replied-swipe-right");
                }
            }
            mIntent.putExtra("MatriId", quickresponse_data.get(temp_pos_accept).PROFILE.MATRIID);
            mIntent.putExtra("Member_Name", quickresponse_data.get(temp_pos_accept).PROFILE.NAME);
            mIntent.putExtra("CommunicationId", acceptId);
            if (quickresponse_data.get(temp_pos_accept).COMACTIONCONTENT != null) {
                mIntent.putExtra("CommunicationMsg", quickresponse_data.get(temp_pos_accept).COMACTIONCONTENT);
            }
            mIntent.putExtra("LastCommunicationDate", Config.getInstance().InbroundOfDate(quickresponse_data.get(temp_pos_accept).COMDATE));
            // The first secondary action id is sent when it is present and positive. Otherwise 0
            // is sent.
            mIntent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", (quickresponse_data.get(temp_pos_accept).COMMUNICATIONACTION.SECONDARYACTION != null && !quickresponse_data.get(temp_pos_accept).COMMUNICATIONACTION.SECONDARYACTION.isEmpty() && quickresponse_data.get(temp_pos_accept).COMMUNICATIONACTION.SECONDARYACTION.get(0).ID > 0) ? quickresponse_data.get(temp_pos_accept).COMMUNICATIONACTION.SECONDARYACTION.get(0).ID : 0);
            // acceptId is also the request code, so a reply to a message (2) is handled by the
            // request code 2 branch in onActivityResult.
            startActivityForResult(mIntent, acceptId);
        }
    }


    private void firstTimePMAccept(final String MatriId) {

        // For member status 3 the bounce email dialog opens and no accept request is sent.
        if (AppState.getInstance().getLoginMemberStatus() == 3) {
            Intent mIntent = new Intent(Ainstance, BounceEmailDialogActivity.class);
            Ainstance.startActivity(mIntent);
            return;
        }
        AnalyticsManager.sendEvent("PM Accept", "PendingHighlighter",
                "Accepted-swipe-right");
        Handler mHandler = new Handler();
        Runnable mLaunch = new BMThread() {

            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                UiHelper.appendSeparator(builder, "~");
                Call<SearchResults> call = RetroApiCall.apppmaccept(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(
                        "UNIFIED_INBOX_PMACCEPT", new String[]{MatriId})));
                ApiClient.getInstance().enqueue(call, mListener, 1306);
            }
        };
        // The request is posted on a Handler of the calling thread and sent 1000 ms later. The
        // result comes back as 1306.
        mHandler.postDelayed(mLaunch, 1000);

    }

    /**
     * Each request type has two COMTYPE values that are handled alike. The ADDREQUEST and editpart
     * extras tell the target screen which field to edit.
     */
    private void PrimarySecondaryAction_request(int position) {
        int acceptId = Integer.parseInt(quickresponse_data.get(position).COMTYPE);
        Intent intent;
        // These types open the full profile editor. All others open AddRequestPopup.
        if (acceptId == 136 || acceptId == 199 || acceptId == 132 || acceptId == 185 || acceptId == 197
                || acceptId == 108) {

            intent = new Intent(Ainstance, ActivityEditProfile.class);
        } else {

            intent = new Intent(Ainstance, AddRequestPopup.class);
        }
        switch (acceptId) {
            case 84:
            case 173:
                intent.putExtra("fromunified_eating", true);//no i18n
                intent.putExtra("ADDREQUEST", 3);  //no i18n
                intent.putExtra("editpart", 2);//no i18n
                break;
            case 88:
            case 175:
                intent.putExtra("fromunified_drinking", true);//no i18n
                intent.putExtra("ADDREQUEST", 2);  //no i18n
                intent.putExtra("editpart", 2);//no i18n
                break;
            case 92:
            case 177:
                intent.putExtra("fromunified_smoking", true);//no i18n
                intent.putExtra("ADDREQUEST", 1);  //no i18n
                intent.putExtra("editpart", 2);//no i18n
                break;
            case 96:
            case 179:
                intent.putExtra("fromunified_gothram", true);//no i18n
                intent.putExtra("ADDREQUEST", 10);  //no i18n
                intent.putExtra("editpart", 3);//no i18n
                break;
            case 100:
            case 181:
                intent.putExtra("fromunified_star", true);//no i18n
                intent.putExtra("ADDREQUEST", 4);  //no i18n
                intent.putExtra("editpart", 3);//no i18n
                break;
            case 104:
            case 183:
                intent.putExtra("fromunified_raasi", true);//no i18n
                intent.putExtra("ADDREQUEST", 5);  //no i18n
                intent.putExtra("editpart", 3);//no i18n
                break;
            case 108:
            case 185:
                intent.putExtra("editpart", 5);//no i18n
                break;
            case 112:
            case 187:
                intent.putExtra("fromunified_education", true);  //no i18n
                intent.putExtra("ADDREQUEST", 7);  //no i18n
                intent.putExtra("editpart", 5);//no i18n
                break;
            case 116:
            case 189:
                intent.putExtra("fromunified_occupation", true);  //no i18n
                intent.putExtra("ADDREQUEST", 8);  //no i18n
                intent.putExtra("editpart", 5);//no i18n
                break;
            case 120:
            case 191:
                intent.putExtra("fromunified_income", true);  //no i18n
                intent.putExtra("ADDREQUEST", 9);  //no i18n
                intent.putExtra("editpart", 5);//no i18n
                break;
            case 124:
            case 193:
                intent.putExtra("fromunified_ancestralorigin", true);  //no i18n
                intent.putExtra("ADDREQUEST", 6);  //no i18n
                intent.putExtra("editpart", 6);//no i18n
                break;
            case 128:
            case 195:
                intent.putExtra("fromunified_desc", true);  //no i18n
                intent.putExtra("ADDREQUEST", 11);  //no i18n
                intent.putExtra("editpart", 7);//no i18n
                break;
            case 132:
                intent.putExtra("fromunified_familydetails", true);//no i18n
                intent.putExtra("editpart", 6);//no i18n
                break;
            case 136:
            case 199:
                intent.putExtra("editpart", 8);//no i18n
                break;
            case 197:
                intent.putExtra("editpart", 6);//no i18n
                break;
            default:
                break;

        }
        // Request code 111 pairs with onActivityResult, which drops the card on result 111.
        Ainstance.startActivityForResult(intent, 111);
    }

    private void Req_decline_action(int position) {
        String matri_id = quickresponse_data.get(position).PROFILE.MATRIID;
        // The first secondary action id is mapped through Communication.NotInterestValue, and the
        // middle url value is left empty.
        int AddreqId = quickresponse_data.get(position).COMMUNICATIONACTION.SECONDARYACTION.get(0).ID;
        Toast.makeText(Ainstance, UiHelper.newStringBuilder("You have declined ").append(Constants.fromAppHtml(quickresponse_data.get(position).COMACTIONTAG.toLowerCase())).toString(), Toast.LENGTH_SHORT).show();
        StringBuilder builder = new StringBuilder();
        UiHelper.appendSeparator(builder, "~");
        Call<CommunicationResponse> call = RetroApiCall.apprequestinfodecline(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1284, new String[]{matri_id, "", String.valueOf(Communication.NotInterestValue(AddreqId))})));
        ApiClient.getInstance().enqueue(call, mListener, 1284);

    }

    /**
     * fromdecline 0 confirms an accept and 1 a decline. The wording depends on COMTYPE: 2 is a
     * message, 10, 12 and 22 are an interest, and anything else is a request.
     */
    private void showAlertfirstime(int position, final int fromdecline) {
        int acceptid = Integer.parseInt(quickresponse_data.get(position).COMTYPE);
        String msg2;
        boolean isMaleMatri = UiHelper.isMemberGenderIgnoreCase("M");
        if (acceptid == 2) {
            msg2 = "message.";
        } else if (acceptid == 12 || acceptid == 10 || acceptid == 22) {
            msg2 = "interest.";
        } else {
            msg2 = "request.";
        }

        String str = "";
        String miniStr = "";
        PreferenceStore Qp = new PreferenceStore();
        if (fromdecline == 1) {
            str = UiHelper.appendTwoStrings(UiHelper.newStringBuilder("By swiping left, you are declining "), isMaleMatri ? "her " : "his ", msg2);
            // The preference is written before the dialog opens, so the alert never shows again,
            // even if it is cancelled.
            Qp.setValue("QUICK_DEC_ALERT_MSG", 1);
            miniStr = "Note: From now on, swiping left will be considered as decline.";
        } else {
            str = UiHelper.appendTwoStrings(UiHelper.newStringBuilder("By swiping right, you are accepting "), isMaleMatri ? "her " : "his ", msg2);
            Qp.setValue("QUICK_ALERT_MSG", 1);
            miniStr = "Note: From now on, swiping right would be a confirmation of your acceptance.";
        }
        final AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(quick_response_main.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.quick_onetime_alert, null);
        TextView alert_title = (TextView) dialogView.findViewById(R.id.alert_title);
        TextView alert_note = (TextView) dialogView.findViewById(R.id.alert_note);
        TextView alert_cancel = (TextView) dialogView.findViewById(R.id.alert_cancel);
        TextView alert_ok = (TextView) dialogView.findViewById(R.id.alert_ok);
        alert_title.setText(Constants.fromAppHtml(str));
        alert_note.setText(Constants.fromAppHtml(miniStr));
        alertdialogbuilder.setView(dialogView);
        // The dialog cannot be dismissed by tapping outside it. The caller disabled the swipe
        // stack, and only one of the two buttons re-enables it.
        alertdialogbuilder.setCancelable(false);
        final AlertDialog alertdialog = alertdialogbuilder.create();
        alertdialog.show();

        alert_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickswipeStack.setEnabled(true);
                alertdialog.dismiss();
            }
        });
        alert_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                quickswipeStack.setEnabled(true);
                alertdialog.dismiss();
                // OK completes the swipe the user started, while cancel leaves the card in place.
                if (fromdecline == 0) {
                    quickswipeStack.swipeTopViewToRight();
                } else if (fromdecline == 1) {
                    quickswipeStack.swipeTopViewToLeft();
                }
            }
        });
    }

    private void display_coach_marks() {
        PreferenceStore quick_Preference = new PreferenceStore();
        // Loads the one-time flags that onSwipeProgress checks. This runs on every successful
        // load.
        quick_disp_coach = (Integer) quick_Preference.getValue("QUICK_COACH_MARK", 0);
        quick_disp_alert = (Integer) quick_Preference.getValue("QUICK_ALERT_MSG", 0);
        quick_dec_disp_alert = (Integer) quick_Preference.getValue("QUICK_DEC_ALERT_MSG",0);
        // The coach mark is shown only on the first load ever, and its flag is stored immediately.
        if (quick_disp_coach == 0) {
            quick_Preference.setValue("QUICK_COACH_MARK", 1);
            quick_coach_mark.setVisibility(View.VISIBLE);
        } else {
            quick_coach_mark.setVisibility(View.GONE);
        }
    }

    /**
     * Cards are ordered as interests (10, 12, 22), then messages (2), then requests, keeping
     * server order within each group. The group lists are fields, and each load appends to them.
     */
    private void quickresponse_sorting(ArrayList<SearchResults.CommunicationRecord> recordList) {
        display_coach_marks();
        int size = recordList.size();
        for (int i = 0; i < size; i++) {
            int comtype = Integer.parseInt(recordList.get(i).COMTYPE);//no i18n
            switch (comtype) {
                case 12:
                case 10:
                case 22:
                    interest_array_data.add(recordList.get(i));
                    break;
                case 2:
                    message_array_data.add(recordList.get(i));
                    break;
                default:
                    request_array_data.add(recordList.get(i));
                    break;
            }
        }
        quickresponse_data.addAll(interest_array_data);
        quickresponse_data.addAll(message_array_data);
        quickresponse_data.addAll(request_array_data);

    }

}
