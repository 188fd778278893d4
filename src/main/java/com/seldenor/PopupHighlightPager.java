/*
 * Shows a popup activity that pages sideways through profile cards. Which cards it shows depends
 * on the FROMHIGHLIGHTTYPE intent extra. Types 1 and 3 fetch communication records with request
 * 1321, 20 at a time, into inboxdata. Type 2 fetches one list of suggested profiles with request
 * 1287 into eisuggestiondata. Every enqueued result comes back through onReceiveResult, which
 * appends the records and calls notifyDataSetChanged; the adapter then rebuilds every page from
 * the lists. Card buttons go through setPrimarySecondaryView, which picks the icon, and
 * PrimarySecondaryAction, which starts other screens or removes the record, finishing the activity
 * once inboxdata empties. Action 40 is handled in two steps: the 1306 response starts
 * reply_activity through callReplyActivityFirstTime.
 */
package com.seldenor;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.modifiedunified.Communication;
import com.seldenor.modifiedunified.UnifiedHomeAdapter;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.photo.PhotoViewer;
import com.seldenor.viewprofile.EIActivity;
import com.seldenor.viewprofile.PMActivity;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;
import com.seldenor.viewprofile.reply_activity;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.params.ApiUrlBuilder;

import app.model.SearchResults;
import app.model.SimilarProfilesResponse;

import app.state.LoginState;

import app.util.UiHelper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registered as its own ResponseListener, so results for requests enqueued with mListener arrive
 * in onReceiveResult or onReceiveError. The request number passed to enqueue comes back as
 * method_name and picks the branch.
 */
public class PopupHighlightPager extends BaseActivity implements ResponseListener {
    /**
     * FROMHIGHLIGHTTYPE picks the data source and the card layout. TOTALREC is the server's total
     * and stops type 1 paging once inboxdata reaches it. TOTALRECPRINT is the count shown in the
     * page title: it is taken from the first response and then lowered locally each time a record
     * is handled, so the two can differ.
     */
    public int FROMHIGHLIGHTTYPE,TOTALREC,TOTALRECPRINT;
    /**
     * Used only by action 18 to open the paid promo dialog.
     */
    public final Communication communication = new Communication();
    /**
     * Offset sent with each 1321 request. makeApiCall adds 20 after every enqueue, so the first
     * call asks from 0 and the second from 20.
     */
    public int StartLimit =0;
    /**
     * Set by makeApiCall just before each 1321 request and sent as its second parameter.
     */
    public String filter_type = null;
    /**
     * Backs the adapter for types 1 and 3. Grows by one page per 1321 response and shrinks as
     * cards are acted on, and positions shift after each removal.
     */
    public ArrayList<SearchResults.CommunicationRecord> inboxdata = new ArrayList<>();
    /**
     * Backs the adapter for type 2. It is filled once by the 1287 response and shrinks when the
     * user answers no, or when control returns from sendEInMail.
     */
    public ArrayList<SimilarProfilesResponse.SimilarProfile> eisuggestiondata = new ArrayList<>();
    public ImageView close_activity;
    /**
     * Index of the suggestion handed to sendEInMail, kept so onActivityResult can remove the same
     * entry when request 999 returns. It is -1 until the first send.
     */
    public int tmp_position = -1;
    /**
     * Read from the intent in onCreate. It decides whether makeApiCall sends filter "3" or "3~13".
     */
    public boolean EI_pending_filterType = false;
    /**
     * Loading dialog shown in onCreate. onReceiveResult and onReceiveError cancel it on every
     * callback.
     */
    public ProgressDialog pd;
    public Handler handler;
    public ViewPager viewpager;
    public ViewPagerCustomAdapter viewPagerCustomAdapter;
    public Context popupContext;
    /**
     * Scratch fields that instantiateItem overwrites for each page it builds. ViewPager builds
     * neighbouring pages ahead of time, so at any moment these hold the values of the last page
     * built, not of the page on screen. That is why instantiateItem copies the ones its click
     * listeners need into final locals.
     */
    public String MATRIID = "", NAME = "", RELIGION ="", CASTE ="", PHOTOCOUNT =
            "0", PHOTOIMAGE ="", AGE ="", HEIGHT ="", CITY ="",
            STATE ="", COUNTRY ="", EDUCATION ="", OCCUPATION ="", HIGHLIGHTTYPE ="", NRITAG ="",
            PHOTOAVAILABLE ="", SHORTLISTED ="";
    /**
     * Retrofit service built once in the constructor and used for requests 1321, 1287 and the
     * action 40 request.
     */
    public BmApiInterface RetroApiCall;
    public ResponseListener mListener;
    /**
     * Non-cancelable dialog shown by action 40. It is dismissed in the 1306 branch of
     * onReceiveResult, or in onReceiveError for 1306.
     */
    public ProgressDialog progressPM;
    /**
     * Filled from the first record of the 1306 response and passed on by
     * callReplyActivityFirstTime as intent extras.
     */
    public int mActType, mIdPrimary, mIdSec, mPendingCnt;
    public String mTag, mHead, mDate, mPrimaryLabel, mSecLabel;

    public int lastPage=0;
    public Fragment fragment;

    /**
     * Creates the API service and sets the listener before onCreate runs, so the requests made
     * from onCreate can use them.
     */
    public PopupHighlightPager() {
        super();
        RetroApiCall = UiHelper.createService(BmApiInterface.class);
        mListener = this;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_highlight_pager);
        // Takes the fragment from a static field on UnifiedHomeAdapter. It holds whatever that
        // field referenced at the moment onCreate ran.
        fragment= UnifiedHomeAdapter.frgment;

        popupContext = this;
        viewpager = findViewById(R.id.viewpager);

        close_activity = findViewById(R.id.close_activity);
        close_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the static push-notification flag before closing, as onReceiveResult also
                // does.
                HomeScreen.fromPushNotification = false;
                closeactivity();
            }
        });

        pd = new ProgressDialog(this);
        pd.setMessage("loading");
        // A dim amount of 0 leaves the screen behind the loading dialog undimmed.
        pd.getWindow().getAttributes().dimAmount = 0.0f;
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        handler = new Handler();

        // Turning off clipping to padding lets the 40-pixel side padding show the edges of the
        // neighbouring cards, with 20 pixels between pages. These values are raw pixels, not dp.
        viewpager.setClipToPadding(false);
        viewpager.setPadding(40, 30, 40, 30);
        viewpager.setPageMargin(20);

        viewPagerCustomAdapter = new ViewPagerCustomAdapter(PopupHighlightPager.this);
        viewpager.setAdapter(viewPagerCustomAdapter);
        // Keeps up to five pages on each side alive. As a result, instantiateItem runs for pages
        // well before they are visible, which affects when the next 1321 page is requested.
        viewpager.setOffscreenPageLimit(5);

        // Defaults to 0 when the extra is missing. In that case the switch below matches no case,
        // no request is sent and both lists stay empty.
        FROMHIGHLIGHTTYPE = getIntent().getIntExtra("FROMHIGHLIGHTTYPE",  0);

        EI_pending_filterType = getIntent().getBooleanExtra("EI_pending_filterType", false);

        // Types 1 and 3 share the paged inbox request and type 2 uses the suggestion request. No
        // other value starts a load.
        switch (FROMHIGHLIGHTTYPE) {
            case 1:
            case 3:
                makeApiCall();
                break;
            case 2:
                getEISuggestionRequest();
                break;
        }

    }

    /**
     * Builds and enqueues one 1321 page request. The first argument is the app version code after
     * the prefix that UiHelper.appendPrefix writes for "~". The URL parameters are the current
     * offset, the filter, the source type and "0".
     */
    private void makeApiCall() {
        if(EI_pending_filterType){
            filter_type = "3";
        }else {
            filter_type = "3~13";
        }

        BmApiInterface api = RetroApiCall;
        StringBuilder builder = new StringBuilder();
        UiHelper.appendPrefix(builder, "~");
        Call<SearchResults> call = api.profilehighlight(builder.append(Constants.APPVERSIONCODE).toString(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1321,
                        new String[]{String.valueOf(StartLimit), filter_type,String.valueOf(FROMHIGHLIGHTTYPE),"0"})));
        // The reply arrives in onReceiveResult under 1321, where the records are appended to
        // inboxdata.
        ApiClient.getInstance().enqueue(call,mListener,1321);
        // The offset advances right after enqueueing, not on success. A failed page is therefore
        // not asked for again at the same offset: after a failure at 20, the next call asks from
        // 40.
        StartLimit += 20;
    }

    /**
     * Requests suggested profiles once, with no offset, for the logged-in member's id in upper
     * case and the mode "LIST". The reply lands in onReceiveResult under 1287.
     */
    private void getEISuggestionRequest() {
        BmApiInterface api = RetroApiCall;
        StringBuilder builder = new StringBuilder();
        UiHelper.appendPrefix(builder, "~");
        Call<SimilarProfilesResponse> call = api.suggestedmatches(builder.append(Constants.APPVERSIONCODE).toString(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1287,
                        new String[]{AppState.getInstance().getMemberMatriID().toUpperCase(), "LIST"})));
        ApiClient.getInstance().enqueue(call, mListener, 1287);
    }

    private void closeactivity() {
        finish();
    }

    /**
     * Turns one list entry into one card page. It reads the outer activity's lists and fields
     * directly, so removing or adding records there changes what the pages show.
     */
    class ViewPagerCustomAdapter extends PagerAdapter {

        /**
         * These view fields are reassigned on every instantiateItem. After several pages have been
         * built they point at the views of the page inflated last.
         */
        public Context _c;
        public ImageView mainPic,premiumTag;
        public TextView photocount,matriId,memberName,basicDetails,memberLocation,pageTitle;
        public LinearLayout bottomAction,bottomActionCom;
        public LinearLayout memberBasicDetails,noBtn,yesBtn;
        public FrameLayout primary_secondary_action_layout;
        public TextView comTitle,comDate,comContent,unified_secondary_action,unified_primary_action;
        public LinearLayout comHolder;
        public View whitespace;
        public ImageView icn_relate;
        public ViewPagerCustomAdapter(Context context) {
            this._c = context;
        }
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
        @Override
        public int getCount() {
            int getCount = 0;
            if(FROMHIGHLIGHTTYPE == 1 || FROMHIGHLIGHTTYPE == 3) {
                getCount = inboxdata.size();
            } else if(FROMHIGHLIGHTTYPE == 2 ) {
                getCount = eisuggestiondata.size();
            }
            return getCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are keyed by their own root view, which instantiateItem returns.
            return view == o;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {

            // Load the next page of records when the last loaded one is shown
            if ((FROMHIGHLIGHTTYPE == 1) && (position == inboxdata.size() - 1) && (inboxdata.size() != TOTALREC)) {
                // Only type 1 pages further; type 3 loads its first page only. The request fires
                // when the page at the last loaded index is built and the server total has not yet
                // been reached. For example, with TOTALREC 45 and 20 records loaded, building page
                // 19 asks for offset 20, and at 45 records no request is made.
                makeApiCall();
            }

            // Inflated without attaching so that the ViewPager can add it at the end through
            // container.addView.
            final ViewGroup layout = (ViewGroup) LayoutInflater.from(_c).inflate(R.layout.profile_may_like, container, false);
            mainPic = layout.findViewById(R.id.mainPic);
            premiumTag = layout.findViewById(R.id.premiumTag);
            icn_relate = layout.findViewById(R.id.icn_relate);
            matriId = layout.findViewById(R.id.matriId);
            memberName = layout.findViewById(R.id.memberName);
            basicDetails = layout.findViewById(R.id.basicDetails);
            photocount = layout.findViewById(R.id.photocount);
            pageTitle = layout.findViewById(R.id.pageTitle);
            memberLocation = layout.findViewById(R.id.memberLocation);
            whitespace = layout.findViewById(R.id.whitespace);
            primary_secondary_action_layout = layout.findViewById(R.id.primary_secondary_action_layout);
            comHolder = layout.findViewById(R.id.comHolder);
            comTitle = layout.findViewById(R.id.comTitle);
            comDate = layout.findViewById(R.id.comDate);
            comContent = layout.findViewById(R.id.comContent);
            unified_secondary_action = layout.findViewById(R.id.unified_secondary_action);
            unified_primary_action = layout.findViewById(R.id.unified_primary_action);
            memberBasicDetails = layout.findViewById(R.id.memberBasicDetails);

            if (FROMHIGHLIGHTTYPE == 1 || FROMHIGHLIGHTTYPE == 3) {
                // For inbox types, the card is bound to the record at this position and its
                // profile fields are copied into the scratch fields.
                final SearchResults.CommunicationRecord inbData = inboxdata.get(position);

                MATRIID = inbData.PROFILE.MATRIID;
                NAME = inbData.PROFILE.NAME;
                RELIGION = inbData.PROFILE.RELIGION;
                CASTE = inbData.PROFILE.CASTE;
                PHOTOCOUNT = inbData.PROFILE.PHOTOCOUNT;
                PHOTOIMAGE = inbData.PROFILE.PHOTOIMAGE;
                AGE = inbData.PROFILE.AGE;
                HEIGHT = inbData.PROFILE.HEIGHT;
                CITY = inbData.PROFILE.CITY;
                STATE = inbData.PROFILE.STATE;
                COUNTRY = inbData.PROFILE.COUNTRY;
                EDUCATION = inbData.PROFILE.EDUCATION;
                OCCUPATION = inbData.PROFILE.OCCUPATION;
                HIGHLIGHTTYPE = inbData.PROFILE.OCCUPATION;
                NRITAG = inbData.PROFILE.NRITAG;
                PHOTOAVAILABLE = inbData.PROFILE.PHOTOAVAILABLE;

                comTitle.setText(inbData.COMACTIONTAG);
                // The raw COMDATE is formatted through Config.InbroundOfDate before display.
                comDate.setText(Config.getInstance().InbroundOfDate(inbData.COMDATE));

                // Communication type "2" shows the heading with a trailing " View" link, and a tap
                // opens the full message in a dialog. Every other type shows the heading as plain
                // text. COMTYPE must be non-null for this check.
                if(inbData.COMTYPE.equals("2"))
                {
                    final String inbmsg = inbData.COMACTIONCONTENT;
                    // Writes the heading and the coloured " View" suffix into comContent as HTML.
                    UiHelper.appendAndSetHtml(new StringBuilder(), inbData.COMACTIONHEADING, "<font color='#ff973e'> View</font>", comContent);
                    comContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AnalyticsManager.sendScreenViewFA(getApplicationContext(), "Quick Response/View");
                            // The dialog uses the ActivityAsDialog theme and renders the message
                            // from app HTML.
                            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(new ContextThemeWrapper(_c, R.style.ActivityAsDialog));
                            Spanned text = Constants.fromAppHtml(inbmsg);
                            alertBuilder.setMessage(text).setPositiveButton("OK", null);
                            AlertDialog alert = alertBuilder.show();
                            // The message TextView exists only after show(), which is why it is
                            // looked up from the shown dialog. LinkMovementMethod makes links in
                            // it tappable, and Linkify then turns phone numbers into links as
                            // well.
                            final TextView showmessage = (TextView) alert.findViewById(android.R.id.message);
                            showmessage.setMovementMethod(LinkMovementMethod.getInstance());
                            Linkify.addLinks(showmessage, Linkify.PHONE_NUMBERS);
                        }
                    });
                } else
                comContent.setText(inbData.COMACTIONHEADING);

                // setBackground with the drawable replaces the colour set on the line before, so
                // the drawable is what remains.
                unified_primary_action.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.theme_orange));
                UiHelper.setTextColorRes((Activity) PopupHighlightPager.this, R.color.white, unified_primary_action);
                unified_primary_action.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.state_active_drawable));
                unified_primary_action.setText(inbData.COMMUNICATIONACTION.PRIMARYACTION.LABEL.trim());
                unified_primary_action.setPadding(30, 25, 30, 25);
                // Sets the icon for the primary action's ID, or hides the button when the ID has
                // no case in setPrimarySecondaryView.
                setPrimarySecondaryView(inbData.COMMUNICATIONACTION.PRIMARYACTION.ID,
                        inbData.COMMUNICATIONACTION.PRIMARYACTION.LABEL,
                        unified_primary_action, 1);
                unified_primary_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position captured here is the position at build time. Removals
                        // rebuild every page through POSITION_NONE, so a page showing after a
                        // removal carries its new index. The image passed is the adapter's mainPic
                        // field as read at click time.
                        PrimarySecondaryAction(position,inbData.COMMUNICATIONACTION.PRIMARYACTION.ID,inbData,mainPic);
                        GAVariables.EVENT_ACTION = inbData.COMACTIONTAG;
                        GAVariables.EVENT_LABEL = inbData.COMMUNICATIONACTION.PRIMARYACTION.LABEL.trim();
                    }
                });

                // Reads the first secondary action, so the record must carry at least one. An
                // empty list throws here.
                unified_secondary_action.setText(String.valueOf(inbData.COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL.trim()));
                unified_secondary_action.setPadding(30, 25, 30, 25);
                setPrimarySecondaryView(inbData.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID,
                        inbData.COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL, unified_secondary_action, 2);
                unified_secondary_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PrimarySecondaryAction(position,inbData.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID,inbData,mainPic);
                        GAVariables.EVENT_ACTION = inbData.COMACTIONTAG;
                        GAVariables.EVENT_LABEL = inbData.COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL.trim();
                    }
                });


                // Uses only the part of HEIGHT before the first "/". Age is skipped when empty or
                // "-", but the comma is still added, so AGE "" and HEIGHT "5ft/152cm" give ",
                // 5ft". Religion and caste are appended only when religion is neither empty nor
                // "-" and caste is not empty.
                if (HEIGHT != null) {
                    String TotAge, prefLocation;
                    String[] iheights = HEIGHT.split("/");
                    TotAge = (!AGE.equals("") && !AGE.equals("-")) ? AGE + " Yrs" : "";
                    TotAge = TotAge + ", " + iheights[0];
                    if (!RELIGION.equals("") && !RELIGION.equals("-") && !CASTE.equals("")) {
                        TotAge = TotAge + ", " + RELIGION + " : " + CASTE;
                    }
                    // The details line is shown with a trailing comma, and the location goes on
                    // its own line.
                    basicDetails.setText(TotAge+ ",");
                    prefLocation = (!CITY.equals("") && !CITY.equals("-")) ? CITY : "";
                    // Location parts are joined with ", " and each is skipped when empty or "-".
                    // CITY "Pune", STATE "-", COUNTRY "India" gives "Pune, India", while an empty
                    // CITY with COUNTRY "India" gives ", India".
                    prefLocation = (!STATE.equals("") && !STATE.equals("-")) ? prefLocation + ", " + STATE : prefLocation;
                    prefLocation = (!COUNTRY.equals("") && !COUNTRY.equals("-")) ? prefLocation + ", " + COUNTRY : prefLocation;
                    memberLocation.setText(prefLocation);
                }

                primary_secondary_action_layout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.mat_inbox_unread_bg));
                // If no records remain to be counted, the activity finishes while this page is
                // being built.
                if (TOTALRECPRINT == 0) {
                    finish();
                }
                // Singular or plural wording from the count: 1 gives "1 member awaiting your
                // response" and 3 gives "3 members awaiting your response".
                String title = (TOTALRECPRINT > 1) ? TOTALRECPRINT + " members awaiting your response" :
                        TOTALRECPRINT + " member awaiting your response";
                pageTitle.setText(title);
            }
            else if (FROMHIGHLIGHTTYPE == 2 ) {
                // Suggestion cards hide the communication action bar and show the yes/no bar in
                // its place.
                bottomActionCom = layout.findViewById(R.id.bottomActionCom);
                bottomActionCom.setVisibility(View.GONE);
                bottomAction = layout.findViewById(R.id.bottomAction);
                bottomAction.setVisibility(View.VISIBLE);
                TextView interested_txt = layout.findViewById(R.id.interested_txt);
                // The prompt text is chosen from the logged-in member's gender, compared ignoring
                // case.
                if(UiHelper.isMemberGenderIgnoreCase("M")){
                    interested_txt.setText(_c.getResources().getString(R.string.interest_in_her));
                }else{
                    interested_txt.setText(_c.getResources().getString(R.string.interest_in_him));
                }
                comHolder.setVisibility(View.GONE);
                whitespace.setVisibility(View.GONE);
                noBtn = layout.findViewById(R.id.noBtn);
                noBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Answering no drops the suggestion at the captured index and rebuilds
                        // every page, so later suggestions move down one position.
                        eisuggestiondata.remove(position);
                        viewPagerCustomAdapter.notifyDataSetChanged();
                        AnalyticsManager.sendEvent("EI", "Highlighter", "NO");
                    }});

                yesBtn = layout.findViewById(R.id.yesBtn);
                yesBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Answering yes opens the send screen. The suggestion is removed only when
                        // that screen returns, in onActivityResult.
                        sendEInMail(position,mainPic);
                        AnalyticsManager.sendEvent("EI", "Highlighter", "YES");
                    }});

                // For suggestion cards, the card is bound to the entry at this position and its
                // fields are copied into the shared scratch fields.
                final SimilarProfilesResponse.SimilarProfile c_ = eisuggestiondata.get(position);

                MATRIID = c_.MATRIID;
                NAME = c_.NAME;
                SHORTLISTED = c_.SHORTLISTED;
                PHOTOCOUNT = c_.PHOTOCOUNT;
                PHOTOIMAGE = c_.PHOTOIMAGE;
                AGE = c_.AGE;
                HEIGHT = c_.HEIGHT;
                CITY = c_.CITY;
                STATE = c_.STATE;
                COUNTRY = c_.COUNTRY;
                EDUCATION = c_.EDUCATION;
                OCCUPATION = c_.OCCUPATION;
                HIGHLIGHTTYPE = c_.OCCUPATION;
                NRITAG = c_.NRITAG;
                PHOTOAVAILABLE = c_.PHOTOAVAILABLE;

                String TotAge;
                // Builds one combined line. Caste is added with " : " whenever it is present, even
                // if religion was skipped. For example, AGE "28", HEIGHT "5ft/152cm", RELIGION
                // "-", CASTE "X" and CITY "Pune" give "28 Yrs, 5ft : X, Pune", followed by any
                // state, country, education and occupation.
                String[] iheights = HEIGHT.split("/");
                TotAge = (!AGE.equals("") && !AGE.equals("-")) ? AGE + " Yrs" : "";
                TotAge = TotAge + ", " + iheights[0];
                TotAge = (!c_.RELIGION.equals("") && !c_.RELIGION.equals("-")) ? TotAge + ", " + c_.RELIGION : TotAge;
                TotAge = (!c_.CASTE.equals("") && !c_.CASTE.equals("-")) ? TotAge + " : " + c_.CASTE : TotAge;
                TotAge = (!CITY.equals("") && !CITY.equals("-")) ? TotAge + ", " + CITY : TotAge;
                TotAge = (!STATE.equals("") && !STATE.equals("-")) ? TotAge + ", " + STATE : TotAge;
                TotAge = (!COUNTRY.equals("") && !COUNTRY.equals("-")) ? TotAge + ", " + COUNTRY : TotAge;
                TotAge = (!EDUCATION.equals("") && !EDUCATION.equals("-")) ? TotAge + ", " + EDUCATION : TotAge;
                TotAge = (!OCCUPATION.equals("") && !OCCUPATION.equals("-")) ? TotAge + ", " + OCCUPATION : TotAge;
                basicDetails.setText(TotAge);
                // The text size comes from the _14sdp dimension through Constants.convertDp.
                basicDetails.setTextSize(Constants.convertDp(R.dimen._14sdp));
                icn_relate.setVisibility(View.VISIBLE);
                // The small icon shows the photo of the profile the suggestion is based on, and
                // the page title names that profile.
                Constants.loadGlideImage(_c, c_.SPHOTO, icn_relate, -1, -1, 1);
                pageTitle.setText("Profile similar to "+c_.SNAME);
                // 280 dp is converted to pixels for the current screen, so at a density of 2.0 the
                // main picture is 560 pixels tall.
                int height_val = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height_val);
                mainPic.setLayoutParams(layoutParams);

            }
            // Copies are taken because the click listeners run later, when the shared fields may
            // hold another page's values.
            final String MatriClick = MATRIID;
            final String NameClick = NAME;
            final String PhotoAvailable = PHOTOAVAILABLE;
            final String PhotoImage = PHOTOIMAGE;
            final String shortlisted = SHORTLISTED;

            memberBasicDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewProfileCall(MatriClick, NameClick);
                }
            });
            mainPic.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    // Opens the photo viewer only when the photo flag is "Y", ignoring case, and
                    // an image value exists; otherwise the tap opens the profile. PhotoAvailable
                    // must be non-null here.
                    if ((PhotoAvailable.equalsIgnoreCase("Y")) && (PhotoImage!=null)) {
                        Intent intent = new Intent(getApplicationContext(), PhotoViewer.class);
                        intent.putExtra("MatriId", MatriClick);
                        intent.putExtra("Member_Name", NameClick);
                        intent.putExtra("page_type", 1078);
                        intent.putExtra("inbox_photoviewer", "inbox_photoviewer");
                        intent.putExtra("Horo_Protected", "N");
                        startActivity(intent);
                    }else{
                        viewProfileCall(MatriClick, NameClick);
                    }

                }});

            // Loads the real photo when one is available. Otherwise the photo count is hidden and
            // a placeholder is shown: the add_photo_f avatar when the member's gender is "M", and
            // add_photo_m in every other case.
            if ((PHOTOAVAILABLE.equalsIgnoreCase("Y")) && (PHOTOIMAGE!=null)) {
                photocount.setVisibility(View.VISIBLE);
                Constants.loadGlideImage(_c, PHOTOIMAGE, mainPic, -1, -1,1);
            } else {
                photocount.setVisibility(View.GONE);
                String Gender_check = AppState.getInstance().getMemberGender();
                if (Gender_check.equals("M"))
                    mainPic.setImageResource(R.drawable.add_photo_f_75x75_avatar);
                else
                    mainPic.setImageResource(R.drawable.add_photo_m_75x75_avatar);
            }

            matriId.setText(" (" + MATRIID + ")");
            // Names longer than 16 characters are cut to their first 16 and given "..", so a
            // 20-character name is shown as 18 characters. The shared NAME field itself is
            // changed, but the click listeners keep the full name in NameClick.
            if (NAME != null && (NAME.length()) > 16)
                NAME = NAME.substring(0, 16) + "..";
            memberName.setText(NAME);
            photocount.setText(PHOTOCOUNT);
            // Tag precedence: an NRITAG of "1" wins first, then the listed codes give the premium
            // tag, then "AM" gives the assisted tag. Any other value, including null, hides the
            // tag.
            if (NRITAG != null && NRITAG.equals("1")) {
                premiumTag.setImageResource(R.drawable.vp_tag_premium_nri);
            } else if (HIGHLIGHTTYPE != null && ((HIGHLIGHTTYPE.equalsIgnoreCase("CPM")) ||
                    (HIGHLIGHTTYPE.equalsIgnoreCase("C")) || (HIGHLIGHTTYPE.equalsIgnoreCase("CS")) ||
                    (HIGHLIGHTTYPE.equalsIgnoreCase("CP")) || (HIGHLIGHTTYPE.equalsIgnoreCase("CA"))))
                premiumTag.setImageResource(R.drawable.vp_tag_premium);
            else if (HIGHLIGHTTYPE != null && (HIGHLIGHTTYPE.equalsIgnoreCase("AM")))
                premiumTag.setImageResource(R.drawable.vp_tag_assisted);
            else
                premiumTag.setVisibility(View.GONE);
            // The same view that is added to the container is returned as the page key, which
            // matches the identity check in isViewFromObject.
            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned for this position.
            container.removeView((View) object);
        }
        /**
         * Opens the full profile through Constants.callViewProfile. The analytics screen view is
         * sent for every source type except 1.
         */
        public void viewProfileCall(String MATRIID, String NAME){
            if(FROMHIGHLIGHTTYPE != 1){
                AnalyticsManager.sendScreenViewFA(getApplicationContext(), "Highlighter/ViewProfile");
            }

            ViewProfileIntentData intentData = new ViewProfileIntentData();
            intentData.MatriId = MATRIID;
            intentData.Member_Name = NAME;
            intentData.inbox_photoviewer ="inbox_photoviewer";
            Constants.callViewProfile(_c,intentData,false,2);
        }
    }

    /**
     * Removes one inbox record and lowers the title count. The activity finishes when the list
     * becomes empty, and the adapter is still notified after the removal.
     */
    public void removePage(int position) {
        TOTALRECPRINT--;
        inboxdata.remove(position);
        if(inboxdata.size() == 0){
            finish();
        }
        viewPagerCustomAdapter.notifyDataSetChanged();
        if (inboxdata.size() == 0) {
            finish();
        }
    }


    /**
     * Members whose type is "F" go to EIActivity and all others to PMActivity. The index is saved
     * in tmp_position and the profile id in LoginState.loginId before the screen starts. The card
     * image is compressed into the extras, and request code 999 routes the return to
     * onActivityResult.
     */
    private void sendEInMail(int tmp_position, ImageView vpostimage) {
        Intent intent;
        if (UiHelper.isMemberType("F")) {
            intent = new Intent(getApplicationContext(), EIActivity.class);
        } else {
            intent = new Intent(getApplicationContext(), PMActivity.class);
        }

        this.tmp_position = tmp_position;
        LoginState.loginId = eisuggestiondata.get(tmp_position).MATRIID;
        intent.putExtra("MatriId", eisuggestiondata.get(tmp_position).MATRIID);
        intent.putExtra("Member_Name", eisuggestiondata.get(tmp_position).NAME);
        intent.putExtra("position", tmp_position);
        intent.putExtras(Config.getInstance().CompressImage(vpostimage));
        startActivityForResult(intent, 999);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case 999:
            eisuggestiondata.remove(tmp_position);
            viewPagerCustomAdapter.notifyDataSetChanged();
        }
    }

    // Sets the icon of an action button; actionType 1 is the primary button, 2 the secondary one.
    private void setPrimarySecondaryView(int id, String label, TextView actionBtn, int actionType) {

        // The button is made visible first so that a reused view hidden by an earlier unknown ID
        // shows again. Only the default case hides it.
        actionBtn.setVisibility(View.VISIBLE);
        // Maps an action ID to an icon. Cases that test the label need a non-null label. For
        // example, ID 2 on the primary button with label "Yes" gets the tick, and ID 2 on the
        // secondary button gets reply_orange.
        switch (id) {
            case 1:
            case 6:
                UiHelper.setCompoundDrawablesRes(this,
                        R.drawable.reminder_inbox, actionBtn, null, null, null);
                break;

            case 2:
                if (actionType == 1) {
                    if (label.equalsIgnoreCase("YES")) {
                        UiHelper.setCompoundDrawablesRes(this,
                                R.drawable.unified_inbox_tick, actionBtn, null, null, null);
                    } else {
                        UiHelper.setCompoundDrawablesRes(this,
                                R.drawable.reply_inbox, actionBtn, null, null, null);
                    }
                } else {
                    UiHelper.setCompoundDrawablesRes(this,
                            R.drawable.reply_orange, actionBtn, null, null, null);
                }
                break;

            // This group of IDs gets the cross icon on either button.
            case 4:
            case 11:
            case 32:
            case 33:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 59:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
                UiHelper.setCompoundDrawablesRes(this,
                        R.drawable.unified_inbox_cross, actionBtn, null, null, null);
                break;

            case 5:
            case 35:
                if (actionType == 1) {
                    if (label.equalsIgnoreCase("YES")) {
                        UiHelper.setCompoundDrawablesRes(this,
                                R.drawable.unified_inbox_tick, actionBtn, null, null, null);
                    } else {
                        UiHelper.setCompoundDrawablesRes(this,
                                R.drawable.matches_inbox, actionBtn, null, null, null);
                    }
                } else {
                    UiHelper.setCompoundDrawablesRes(this,
                            R.drawable.matches_orange, actionBtn, null, null, null);
                }
                break;

            case 7:
            case 40:
            case 58:
                UiHelper.setCompoundDrawablesRes(this,
                        R.drawable.unified_inbox_tick, actionBtn, null, null, null);
                break;

            // For these IDs, an actionType other than 1 or 2 leaves the icon unchanged while the
            // button stays visible.
            case 13:
                if (actionType == 1) {
                    UiHelper.setCompoundDrawablesRes(this,
                            R.drawable.phone_inbox, actionBtn, null, null, null);
                } else if (actionType == 2) {
                    UiHelper.setCompoundDrawablesRes(this,
                            R.drawable.phone_orange, actionBtn, null, null, null);
                }
                break;

            case 17:
                if (actionType == 1) {
                    UiHelper.setCompoundDrawablesRes(this,
                            R.drawable.send_interest_inbox, actionBtn, null, null, null);
                } else if (actionType == 2) {
                    UiHelper.setCompoundDrawablesRes(this,
                            R.drawable.send_interest_orange, actionBtn, null, null, null);
                }
                break;

            case 18:
                if (actionType == 1) {
                    UiHelper.setCompoundDrawablesRes(this,
                            R.drawable.send_paid_inbox, actionBtn, null, null, null);
                } else if (actionType == 2) {
                    UiHelper.setCompoundDrawablesRes(this,
                            R.drawable.send_paid_orange, actionBtn, null, null, null);
                }
                break;

            case 20:
                if(actionType == 1) {
                    if(label.equalsIgnoreCase("YES")){
                        UiHelper.setCompoundDrawablesRes(this,
                                R.drawable.unified_inbox_tick, actionBtn,null, null, null);
                    }else {
                        UiHelper.setCompoundDrawablesRes(this,
                                R.drawable.add_photo_inbox, actionBtn,null, null, null);
                    }
                } else {
                    UiHelper.setCompoundDrawablesRes(this,
                            R.drawable.add_photo_orange, actionBtn,null, null, null);
                }
                break;

            case 22:
                if (actionType == 1) {
                    if (label.equalsIgnoreCase("YES")) {
                        UiHelper.setCompoundDrawablesRes(this,
                                R.drawable.unified_inbox_tick, actionBtn, null, null, null);
                    } else {
                        UiHelper.setCompoundDrawablesRes(this,
                                R.drawable.photo_password_inbox, actionBtn, null, null, null);
                    }
                } else {
                    UiHelper.setCompoundDrawablesRes(this,
                            R.drawable.photo_password, actionBtn, null, null, null);
                }
                break;

            case 23:
                if(actionType == 1) {
                    if(label.equalsIgnoreCase("YES")){
                        UiHelper.setCompoundDrawablesRes(this,
                                R.drawable.unified_inbox_tick, actionBtn,null, null, null);
                    }else {
                        UiHelper.setCompoundDrawablesRes(this,
                                R.drawable.add_horoscope_inbox, actionBtn, null, null, null);
                    }
                } else {
                    UiHelper.setCompoundDrawablesRes(this,
                            R.drawable.accept_horoscope_orange, actionBtn,null, null, null);
                }
                break;

            case 24:
                if(actionType == 1) {
                    if(label.equalsIgnoreCase("YES")){
                        UiHelper.setCompoundDrawablesRes(this,
                                R.drawable.unified_inbox_tick, actionBtn, null, null, null);
                    }else {
                        UiHelper.setCompoundDrawablesRes(this,
                                R.drawable.horoscope_vp_inbox, actionBtn, null, null, null);
                    }
                } else {
                    UiHelper.setCompoundDrawablesRes(this,
                            R.drawable.horoscope_vp, actionBtn, null, null, null);
                }
                break;

            case 25:
                if(actionType == 1) {
                    if(label.equalsIgnoreCase("YES")){
                        UiHelper.setCompoundDrawablesRes(this,
                                R.drawable.unified_inbox_tick, actionBtn,null, null, null);
                    }else {
                        UiHelper.setCompoundDrawablesRes(this,
                                R.drawable.approve_horoscope_inbox, actionBtn, null, null, null);
                    }
                } else {
                    UiHelper.setCompoundDrawablesRes(this,
                            R.drawable.approve_horoscope_green, actionBtn,null, null, null);
                }
                break;

            case 29:
                if(actionType == 1) {
                    if(label.equalsIgnoreCase("YES")){
                        UiHelper.setCompoundDrawablesRes(this,
                                R.drawable.unified_inbox_tick, actionBtn,null, null, null);
                    }else {
                        UiHelper.setCompoundDrawablesRes(this,
                                R.drawable.view_reference_inbox, actionBtn, null, null, null);
                    }
                } else {
                    UiHelper.setCompoundDrawablesRes(this,
                            R.drawable.view_reference_orange, actionBtn,null, null, null);
                }
                break;

            case 30:
                if (actionType == 1) {
                    UiHelper.setCompoundDrawablesRes(this,
                            R.drawable.send_mail_inbox, actionBtn, null, null, null);
                } else if (actionType == 2) {
                    UiHelper.setCompoundDrawablesRes(this,
                            R.drawable.send_orange, actionBtn, null, null, null);
                }
                break;

            case 31:
            case 34:
                UiHelper.setCompoundDrawablesRes(this,
                        R.drawable.send_mail_inbox, actionBtn, null, null, null);
                break;

            case 36:
            case 37:
                if (actionType == 1) {
                    if (label.equalsIgnoreCase("YES")) {
                        UiHelper.setCompoundDrawablesRes(this,
                                R.drawable.unified_inbox_tick, actionBtn, null, null, null);
                    } else {
                        UiHelper.setCompoundDrawablesRes(this,
                                R.drawable.unified_editrequst_inbox, actionBtn, null, null, null);
                    }
                } else {
                    UiHelper.setCompoundDrawablesRes(this,
                            R.drawable.unified_editrequst, actionBtn, null, null, null);
                }
                break;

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
            case 76:
                if (actionType == 1) {
                    UiHelper.setCompoundDrawablesRes(this,
                            R.drawable.unified_inbox_tick, actionBtn, null, null, null);
                } else if (actionType == 2) {
                    UiHelper.setCompoundDrawablesRes(this,
                            R.drawable.accepted_orange, actionBtn, null, null, null);
                }
                break;

            case 100:
                UiHelper.setCompoundDrawablesRes(this,
                        R.drawable.icn_unlock, actionBtn,null, null, null);
                break;

            // IDs with no case hide the button, so an unknown action shows no control at all.
            default:
                actionBtn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Runs the action chosen on a card. Most IDs open another screen. After the switch, IDs 40,
     * 23, 20, 17, 2, 10 and 30 remove the card at once, before anything is known about what the
     * opened screen does. All other IDs leave inboxdata as it was.
     */
    private void PrimarySecondaryAction(int mPos, int ActionId, final SearchResults.CommunicationRecord mItem, ImageView vpostimage) {
        switch (ActionId) {
            case 1:
            case 4:
            case 6:
            case 7:
            case 11:
            case 22:
            case 25:
            case 32:
            case 33:
                // forDecline is 0 for this group and 1 for the 41–93 group. The trailing 1 makes
                // viewCommunicationDialogActivity also send the card's position.
                viewCommunicationDialogActivity(mPos, mItem, ActionId, vpostimage, 0, 1);
                break;

            case 2:
            case 10:
            case 30:
                // Opens the reply flow through MailboxUtil with this activity, the record and the
                // card image.
                MailboxUtil.getInstance().callReplyActivity(1, this, null, mItem, ActionId,
                        mItem.PROFILE.MATRIID, mItem.PROFILE.NAME, vpostimage);
                break;

            case 5:
            case 35:
                MailboxUtil.getInstance().ViewMatchingProfiles(this);
                break;

            case 13:
                // Members whose type is "F", ignoring case, get the call display; all others are
                // sent to the profile.
                if (UiHelper.isMemberTypeIgnoreCase("F")) {
                    MailboxUtil.getInstance().viewCallDisplay(this, null, mItem.PROFILE.NAME, vpostimage, "");
                } else {
                    MailboxUtil.getInstance().ViewProfileCall(this, null, mItem.PROFILE.MATRIID, mItem.PROFILE.NAME);
                }
                break;

            case 17:
                MailboxUtil.getInstance().callExpressSendMail(this, null, mItem.PROFILE.NAME, mItem.PROFILE.MATRIID, vpostimage);
                break;

            case 18:
                communication.InvokePaidPromoDialog("", vpostimage, "");
                break;

            case 20:
                MailboxUtil.getInstance().AddPhotoDialog(this, mItem.PROFILE.MATRIID);
                break;

            case 21:
            case 24:
            case 37:
                MailboxUtil.getInstance().ViewProfileCall(this, null, mItem.PROFILE.MATRIID, mItem.PROFILE.NAME);
                break;

            case 23:
                // Reads the record through inboxdata.get(mPos) instead of mItem. These agree as
                // long as the position is current, which the page rebuild after each removal
                // maintains.
                MailboxUtil.getInstance().callEditProfile(null, this, inboxdata.get(mPos).PROFILE.MATRIID, 2);
                break;

            case 29:
                MailboxUtil.getInstance().ViewMatchingProfiles(this);
                break;

            case 36:
                // The record's type and id are stored in AppState before particularfrag runs.
                // COMTYPE must be a numeric string, since Integer.valueOf throws otherwise.
                AppState.getInstance().UNIFIED_COMTYPE_ADD = inboxdata.get(mPos).COMTYPE;
                AppState.getInstance().UNIFIED_ADD_INFO_MATRIID = inboxdata.get(mPos).PROFILE.MATRIID;
                MailboxUtil.getInstance().particularfrag(null,this, Integer.valueOf(inboxdata.get(mPos).COMTYPE),
                        inboxdata.get(mPos).PROFILE.MATRIID, false, mPos);
                break;

            case 40:
                // Remembered for callReplyActivityFirstTime once the matri id detail arrives
                UnifiedHomeAdapter.mPos = mPos;
                UnifiedHomeAdapter.mItem = mItem;
                UnifiedHomeAdapter.mActionType = 2;
                // This dialog cannot be dismissed by the user. It closes only in the 1306 branch
                // of onReceiveResult or in onReceiveError for 1306.
                progressPM = new ProgressDialog(this);
                progressPM.setIndeterminate(true);
                progressPM.setCancelable(false);
                progressPM.setMessage(getString(R.string.load_pls_w));
                progressPM.show();
                // The listener passed is this activity. The 1306 branch of onReceiveResult reads
                // the statics set above to build the reply screen.
                MailboxUtil.getInstance().firstTimePMAccept(this, mItem.PROFILE.MATRIID, RetroApiCall, mListener);
                break;

            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 59:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
                viewCommunicationDialogActivity(mPos, mItem, ActionId, vpostimage, 1, 1);
                break;

            case 58:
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
            case 76:
                viewCommunicationDialogActivity(mPos, mItem, ActionId, vpostimage, 0, 1);
                break;

            default:
                break;
        }
        // Removes the acted-on card right after the action starts. For example, with three records
        // and action 17 on position 1, two records remain, TOTALRECPRINT drops by one and every
        // page is rebuilt. For action 40, the record survives in UnifiedHomeAdapter.mItem for the
        // pending reply.
        if(ActionId == 40
                || ActionId == 23
                || ActionId == 20
                || ActionId == 17
                || ActionId == 2
                || ActionId == 10
                || ActionId == 30) {
            TOTALRECPRINT--;
            inboxdata.remove(mPos);
            // The activity finishes once the last record goes, although notifyDataSetChanged still
            // runs afterwards.
            if (inboxdata.size() == 0) {
                finish();
            }
            viewPagerCustomAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens ViewCmmnDialogActivity with the action as both the CommunicationId extra and the
     * request code. Without a network connection nothing happens and no message is shown. Passing
     * any trailing argument adds POPUPHIGHLIGHTPOSITION with the card's index.
     */
    private void viewCommunicationDialogActivity(int mPos, SearchResults.CommunicationRecord mItem, int ActionId, ImageView vpostimage, int forDecline, int... ipar) {
        if (Config.getInstance().isNetworkAvailable()){
            Intent redirect = new Intent(BmAppstate.getInstance().getContext(), ViewCmmnDialogActivity.class);
            redirect.putExtra("CommunicationId", ActionId);
            redirect.putExtra("MatriId", mItem.PROFILE.MATRIID);
            redirect.putExtra("Member_Name", mItem.PROFILE.NAME);
            redirect.putExtra("ComInfoId", mItem.COMINFOID);

            // The card image is compressed into the extras through Config.CompressImage.
            redirect.putExtras(Config.getInstance().CompressImage(vpostimage));
            redirect.putExtra("forDecline", forDecline);
            if(ipar.length > 0) {
                redirect.putExtra("POPUPHIGHLIGHTPOSITION", mPos);
            }

            startActivityForResult(redirect, ActionId);
        }
    }

    @Override
    public void onReceiveResult(int method_name, Response response, String CODE) {
        pd.cancel();
        close_activity.setVisibility(View.VISIBLE);
        try {
            HomeScreen.fromPushNotification = false;
            if (response != null) {
                switch (method_name) {
                    case 1321:
                        SearchResults searchResults = ApiClient.getInstance().parseResponse(response, SearchResults.class);
                        if (searchResults.RESPONSECODE == 1 && searchResults.ERRCODE == 0) {
                            // Appends the page and updates TOTALREC every time, but sets
                            // TOTALRECPRINT only while it is 0. After a first total of 45 and two
                            // removals it reads 43, and later pages do not reset it.
                            inboxdata.addAll(searchResults.RECORDLIST);
                            TOTALREC = searchResults.TOTALREC;
                            if (TOTALRECPRINT == 0)
                                TOTALRECPRINT = TOTALREC;
                            viewPagerCustomAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 1306:
                        // Handles the reply to the action 40 request, using only the first record.
                        // Each field is kept from earlier values when the reply leaves it null. A
                        // non-null SECONDARYACTION must have at least one entry.
                        searchResults = ApiClient.getInstance().parseResponse(response, SearchResults.class);
                        if (searchResults.ERRCODE == 0 && searchResults.RESPONSECODE == 1) {
                            progressPM.dismiss();
                            if ( searchResults.RECORDLIST.get(0).COMACTIONTAG != null)
                                mTag = searchResults.RECORDLIST.get(0).COMACTIONTAG;
                            mActType = searchResults.RECORDLIST.get(0).COMACTIONTYPE;
                            if (searchResults.RECORDLIST.get(0).COMACTIONHEADING != null)
                                mHead = searchResults.RECORDLIST.get(0).COMACTIONHEADING;
                            if (searchResults.RECORDLIST.get(0).COMDATE != null)
                                mDate = searchResults.RECORDLIST.get(0).COMDATE;

                            if (searchResults.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION != null) {
                                mIdPrimary = searchResults.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION.ID;
                                mPrimaryLabel = searchResults.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION.LABEL;
                            }
                            if (searchResults.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION != null) {
                                mIdSec = searchResults.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION.get(0).ID;
                                mSecLabel = searchResults.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL;
                            }
                            mPendingCnt = searchResults.RECORDLIST.get(0).PENDINGCOUNT;
                            // Continues the action 40 flow with the position, record and action
                            // type stored in the UnifiedHomeAdapter statics, since the reply
                            // carries no card context.
                            callReplyActivityFirstTime(UnifiedHomeAdapter.mPos, UnifiedHomeAdapter.mItem,
                                    UnifiedHomeAdapter.mActionType);
                        } else {
                            // On a server error, the server's message is shown as a short toast
                            // and the wait dialog is closed.
                            Toast.makeText(BmAppstate.getInstance().getContext(),
                                    Constants.fromAppHtml("" + searchResults.OUTPUTMESSAGE), Toast.LENGTH_SHORT).show();
                            progressPM.dismiss();
                        }
                        break;
                    case 1287:
                        SimilarProfilesResponse similarProfilesResponse = ApiClient.getInstance().parseResponse(response, SimilarProfilesResponse.class);
                        if (similarProfilesResponse.RESPONSECODE == 1 && similarProfilesResponse.ERRCODE == 0) {
                            // Suggestions are appended only when the server reports at least one
                            // match; otherwise the pager stays empty.
                            if (similarProfilesResponse.TOTAL_FOUND >0) {
                                eisuggestiondata.addAll(similarProfilesResponse.PROFILEDET.SIMILARPROFILES.MATCHES);
                                viewPagerCustomAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }

            }
        }catch(Exception e){}
    }

    @Override
    public void onReceiveError(int method_name, String CODE) {
        pd.cancel();
        if (method_name == 1306 && progressPM != null) {
            progressPM.dismiss();
        }
    }

    /**
     * Starts reply_activity once the 1306 details have arrived, and only when the network is
     * available. Action 40 calls it with mActionType 2. The analytics category and label depend on
     * mActionType, 2 or 30, and on whether the member's type is "F"; any other value leaves the
     * analytics fields unchanged.
     */
    private void callReplyActivityFirstTime(int mPos, SearchResults.CommunicationRecord mItem, int mActionType) {
        if (Config.getInstance().isNetworkAvailable()) {
            if (mActionType == 2) {
                if (UiHelper.isMemberType("F")) {
                    GAVariables.EVENT_CATEGORY = "EI";
                    GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                    GAVariables.EVENT_LABEL = "Replied";
                } else {
                    GAVariables.EVENT_CATEGORY = "PM Replied";
                    GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                    GAVariables.EVENT_LABEL = "Replied";
                }
            } else if (mActionType == 30) {
                if (UiHelper.isMemberType("F")) {
                    GAVariables.EVENT_CATEGORY = "EI";
                    GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                    GAVariables.EVENT_LABEL = "New";
                } else {
                    GAVariables.EVENT_CATEGORY = "PM";
                    GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                    GAVariables.EVENT_LABEL = "Send";
                }
            }
            Intent intent = new Intent(this, reply_activity.class);
            intent.putExtra("firstPMAccept", "firstPMAccept");
            // mTag, mHead, mDate and mPrimaryLabel are put as extras on the way
            intent.putExtra("mSecLabel", UiHelper.putExtraAndNewBuilder(UiHelper.putExtraAndNewBuilder(
                    UiHelper.putExtraAndNewBuilder(UiHelper.putExtraAndNewBuilder(new StringBuilder(), mTag, intent, "mTag", ""),
                            mHead, intent, "mHead", ""), mDate, intent, "mDate", ""), mPrimaryLabel, intent, "mPrimaryLabel", "")
                    .append(mSecLabel).toString());
            // The values read from the 1306 reply are passed on unchanged. Fields the reply left
            // null keep whatever the previous 1306 reply had set.
            intent.putExtra("mActType", mActType);
            intent.putExtra("mIdPrimary", mIdPrimary);
            intent.putExtra("mIdSec", mIdSec);
            intent.putExtra("mPendingCnt", mPendingCnt);
            // The member id, name and action type come from the stored record, not from the 1306
            // reply.
            intent.putExtra("MatriId", mItem.PROFILE.MATRIID);
            intent.putExtra("Member_Name", mItem.PROFILE.NAME);
            intent.putExtra("CommunicationId", mActionType);
            String comMsg = mItem.COMACTIONCONTENT;
            if (comMsg != null)
                intent.putExtra("CommunicationMsg", comMsg);
            // The record's COMDATE is formatted the same way as on the card.
            intent.putExtra("LastCommunicationDate", Config.getInstance().InbroundOfDate(mItem.COMDATE));
            // Taken from the record's first secondary action when that ID is positive. For
            // example, a secondary ID of 17 sends 17, while a missing or zero ID sends 0.
            int PrimaryActionId = 0;
            if (mItem.COMMUNICATIONACTION.SECONDARYACTION != null && mItem.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID > 0) {
                PrimaryActionId = mItem.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID;
            }
            intent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", PrimaryActionId);
            // The request code is mActionType, 2 for action 40, which onActivityResult does not
            // handle.
            startActivityForResult(intent, mActionType);
        }
    }

}
