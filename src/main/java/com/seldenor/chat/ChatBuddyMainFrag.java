/*
 * Shows a member's chat buddies in an expandable list of three groups fetched from the server.
 * onActivityCreated binds the views, resets the ChatState counters and creates the three buddy
 * lists, moreObj and gpColor, then calls loadChatBuddyList to send request 1100. onReceiveResult
 * sorts each returned entry into one list by its GR value and records the sizes. createGroupList
 * then turns these into groups, per-group empty flags and one more-listener per group, which are
 * all handed to ChatBuddyAdapter. A failed or empty result shows the try-again layout, whose click
 * repeats the request; onDestroy cancels the calls and drops the lists.
 */
package com.seldenor.chat;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.HelpScreenPop;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.BuddyListResponse;
import app.params.ApiUrlBuilder;
import app.state.ChatState;
import app.util.UiHelper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ChatBuddyMainFrag extends Fragment implements ResponseListener,View.OnClickListener  {

    /**
     * Inflated in onCreateView; every view lookup in onActivityCreated goes through it, so it must
     * be set before that callback runs.
     */
    public View onlinemembers_view;
    public EditText filterList;
    public ExpandableListView elv;
    public List<ChatGroupClass> groupList;
    public List<ChatChildClass> childList;
    /**
     * Maps each group to the children the adapter shows. A LinkedHashMap keeps the groups in
     * insertion order, which matches the order of groupList.
     */
    public Map<ChatGroupClass, List<ChatChildClass>> Collection;
    /**
     * Raw buddies from the response, split by GR: 2 fills shrt_buddy_list, 1 fills
     * cnted_buddy_list and 3 fills pref_buddy_list. They are created in onActivityCreated and set
     * to null in onDestroy.
     */
    public ArrayList<ChatChildClass> shrt_buddy_list,cnted_buddy_list,pref_buddy_list;
    /**
     * One click listener per group, added in the same order as groupList, so index 0 opens
     * CataType 1, index 1 opens CataType 2 and index 2 opens CataType 3.
     */
    public ArrayList<View.OnClickListener> moreObj;
    public static final String TAG = LogBuilder.makeLogTag("ChatBuddyMainFrag");
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * Passed to ApiClient as the callback target for the buddy list request.
     */
    public ResponseListener mListener = this;
    public LinearLayout TryAgain;
    public TextView try_again_text_view1, try_again_text_view_nobuddy;
    public ImageView errImg;
    public ChatBuddyAdapter chatadapter;
    /**
     * Next position in each list to copy into its group; loadChildBuddyList advances it by one for
     * each child it adds.
     */
    public int sht_list_indx = 0, alredy_cnt_list_indx = 0, pref_list_indx = 0;
    /**
     * Upper bound for the copy loop in loadChildBuddyList, which lowers it to the list total, so a
     * group shows at most five children.
     */
    public int sht_list_disp_cnt = 5, alredy_cnt_list_disp_cnt = 5, pref_list_disp_cnt = 5;
    /**
     * Sizes of the three lists, set in onReceiveResult before createGroupList reads them; a zero
     * makes that group show a placeholder instead of buddies.
     */
    public int sht_list_total = 0, alredy_cnt_list_total = 0, pref_list_total = 0;
    public Activity activity;

    public LinearLayout progressBar;
    public Handler handler;
    public ChatBuddyActivity chatbuddyActivity_obj = new ChatBuddyActivity();
    /**
     * Per-group flag handed to the adapter: 1 when the group has no buddies and holds the
     * placeholder child, 0 otherwise. It is sized to three in onActivityCreated.
     */
    public int gpColor[];
    /**
     * Rebuilds groupList and Collection from scratch with three groups in fixed order (types 1, 2,
     * 3) and appends one listener per group to moreObj. It depends on the three totals and lists
     * already being filled by onReceiveResult.
     */
    private void createGroupList() {
        groupList = new ArrayList<ChatGroupClass>();
        Collection = new LinkedHashMap<ChatGroupClass, List<ChatChildClass>>();
        ChatGroupClass chtMatng_obj = new ChatGroupClass(getString(R.string.s_m),1);

        groupList.add(chtMatng_obj);
        childList = new ArrayList<ChatChildClass>();

        // Written back as the new chat preference. Because it is false, the help screen opens only
        // while the stored value is still true.
        Boolean chatFlag = false;
        // With no shortlisted buddies, the first group gets a single placeholder child built from
        // no_on_prof and flag 1.
        if (sht_list_total == 0){
            gpColor[0] = 1;
            childList.add(new ChatChildClass(getString(R.string.no_on_prof)));
            Collection.put(chtMatng_obj, childList);
        } else {
            gpColor[0] = 0;

            // The empty list is put into the map first because loadChildBuddyList fetches it back
            // through Collection.get and fills it in place.
            Collection.put(chtMatng_obj, childList);
            loadChildBuddyList(1,chtMatng_obj);

            // Introduce HelpScreenPop - Help Me
            boolean showHelp = (Boolean) new PreferenceStore().getBoolean("chat", true);
            // The chat preference reads as true when unset. Once it has been read as true it is
            // stored as false, so later visits skip the help screen unless the preference is set
            // to true again.
            if (showHelp) {
                new PreferenceStore().setBoolean("chat", chatFlag);
            }
            if (showHelp) {
                new PreferenceStore().setBoolean("chat", chatFlag);
                // HelpScreenPop receives type 5 inside a nested bundle stored under the extra key
                // bundle.
                Bundle bundle_obj = new Bundle();
                bundle_obj.putInt("type", 5);
                Intent helpscreenintent = new Intent(BmAppstate.getInstance().getContext(), HelpScreenPop.class);
                helpscreenintent.putExtra("bundle", bundle_obj);
                startActivity(helpscreenintent);
            }
        }
        // Listener for the first group, passed to ChatBuddyAdapter through moreObj; it does
        // nothing while the device is offline.
        moreObj.add(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (Config.getInstance().isNetworkAvailable()) {
                    Config.getInstance().hideSoftKeyboard(activity);
                    ChatBuddyActivity.chatBuddyPageType = 0;
                    // Copies the whole shrt_buddy_list into the shared ChatState.chatMessages
                    // before switching fragments; that list can hold one more entry than the group
                    // displays.
                    ChatState.chatMessages = new ArrayList<>(shrt_buddy_list);
                    Bundle sndr_data = new Bundle();
                    sndr_data.putInt("CataType", 1);
                    // Swaps the fragment currently in chat_frame for a new ChatBuddySubFrag
                    // carrying CataType 1, removing the old one and adding the new one in a single
                    // transaction.
                    Fragment secondF = getFragmentManager().findFragmentById(R.id.chat_frame);
                    Fragment fb = new ChatBuddySubFrag();
                    fb.setArguments(sndr_data);
                    FragmentTransaction ftm = getFragmentManager().beginTransaction();
                    ftm.remove(secondF);
                    ftm.add(R.id.chat_frame, fb);
                    ftm.commit();
                    ChatBuddyActivity.Matching = true;
                }
            }
        });

        // we create the Already contacted member list and set into the Adapter
        ChatGroupClass ctedMatng_obj = new ChatGroupClass(getString(R.string.a_c),2);
        // Second group, type 2, built from cnted_buddy_list in the same way as the first group,
        // but without the help screen.
        groupList.add(ctedMatng_obj);
        childList = new ArrayList<ChatChildClass>();
        if (alredy_cnt_list_total  == 0){
            gpColor[1] = 1;
            childList.add(new ChatChildClass(getString(R.string.no_on_prof)));
            Collection.put(ctedMatng_obj, childList);
        }
        else {
            gpColor[1] = 0;
            Collection.put(ctedMatng_obj, childList);
            loadChildBuddyList(2,ctedMatng_obj);
        }

        // Second listener; it copies cnted_buddy_list into ChatState and opens ChatBuddySubFrag
        // with CataType 2.
        moreObj.add(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Config.getInstance().isNetworkAvailable()) {
                    Config.getInstance().hideSoftKeyboard(activity);
                    ChatBuddyActivity.chatBuddyPageType = 0;
                    ChatState.chatMessages = new ArrayList<>(cnted_buddy_list);
                    Bundle sndr_data = new Bundle();
                    sndr_data.putInt("CataType", 2);
                    Fragment secondF = getFragmentManager().findFragmentById(R.id.chat_frame);
                    Fragment fb = new ChatBuddySubFrag();
                    fb.setArguments(sndr_data);
                    FragmentTransaction ftm = getFragmentManager().beginTransaction();
                    ftm.remove(secondF);
                    ftm.add(R.id.chat_frame, fb);
                    ftm.commit();
                    ChatBuddyActivity.Matching = true;
                }
            }
        });

        // Here we create the pref member list and set into the Adapter
        ChatGroupClass prfMatng_obj = new ChatGroupClass(getString(R.string.p_m),3);
        // Third group, type 3, built from pref_buddy_list.
        groupList.add(prfMatng_obj);
        childList = new ArrayList<ChatChildClass>();

        if (pref_list_total == 0) {
            gpColor[2] = 1;
            childList.add(new ChatChildClass(getString(R.string.no_on_prof)));
            Collection.put(prfMatng_obj, childList);
        }
        else {
            gpColor[2] = 0;
            Collection.put(prfMatng_obj, childList);
            loadChildBuddyList(3,prfMatng_obj);
        }
        // Third listener; it copies pref_buddy_list into ChatState and opens ChatBuddySubFrag with
        // CataType 3.
        moreObj.add(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Config.getInstance().isNetworkAvailable()) {
                    Config.getInstance().hideSoftKeyboard(activity);
                    ChatBuddyActivity.chatBuddyPageType = 0;
                    ChatState.chatMessages = new ArrayList<>(pref_buddy_list);
                    Bundle sndr_data = new Bundle();
                    sndr_data.putInt("CataType", 3);
                    Fragment secondF = getFragmentManager().findFragmentById(R.id.chat_frame);
                    Fragment fb = new ChatBuddySubFrag();
                    fb.setArguments(sndr_data);
                    FragmentTransaction ftm = getFragmentManager().beginTransaction();
                    ftm.remove(secondF);
                    ftm.add(R.id.chat_frame, fb);
                    ftm.commit();
                    ChatBuddyActivity.Matching = true;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onlinemembers_view = inflater.inflate(R.layout.chat_main_layout, container, false);
        return onlinemembers_view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Caches the host activity. Later code casts it to ChatBuddyActivity, so hosting this
        // fragment in any other activity would throw ClassCastException at those casts.
        activity = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Falls back to getActivity in case onAttach did not store a value.
        if(activity == null)
            activity = getActivity();
        if (isAdded() && activity != null) {
            handler = new Handler();
            // Resets the shared chat counters each time this screen is set up.
            ChatState.chatCount = 0;
            ChatState.lastSeenCount = 0;
            ChatState.onlineCount = 0;
            ChatState.pendingCount = 0;
            progressBar = (LinearLayout) onlinemembers_view.findViewById(R.id.ProgressBar);
            errImg = (ImageView) onlinemembers_view.findViewById(R.id.error_img);
            TryAgain = (LinearLayout) onlinemembers_view.findViewById(R.id.try_again_layout);
            // The ids are crossed: try_again_text_view1 holds the view with id
            // try_again_text_view2, and try_again_text_view_nobuddy holds the view with id
            // try_again_text_view1.
            try_again_text_view1 = (TextView) onlinemembers_view.findViewById(R.id.try_again_text_view2);
            try_again_text_view_nobuddy = (TextView) onlinemembers_view.findViewById(R.id.try_again_text_view1);
            UiHelper.setFragmentTextResource(this,R.string.try_ltr, try_again_text_view1);
            TryAgain.setVisibility(View.GONE);
            TryAgain.setOnClickListener(this);
            // The lists, moreObj and gpColor are created before any request is sent, because
            // onReceiveResult and createGroupList write into them. The values 5 and 3 are initial
            // capacities, not limits.
            shrt_buddy_list = new ArrayList<ChatChildClass>(5);
            cnted_buddy_list = new ArrayList<ChatChildClass>(5);
            pref_buddy_list = new ArrayList<ChatChildClass>(5);
            moreObj = new ArrayList<View.OnClickListener>(3);
            gpColor = new int[3];
            filterList = (EditText) onlinemembers_view.findViewById(R.id.chat_list_edit_txt1);
            elv = (ExpandableListView) onlinemembers_view.findViewById(R.id.elv_buddy_list);
            // A cache color hint of 0 makes the list's scrolling cache transparent.
            elv.setCacheColorHint(0);
            elv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                            int childPosition, long id) {
                    try {
                        // Disables the list and re-enables it 1000 ms later through a separate
                        // local Handler, so taps made during that window are ignored.
                        elv.setEnabled(false);
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                elv.setEnabled(true);
                            }
                        }, 1000);
                        // Looks the child up through the adapter's own groupList and Collections,
                        // which keeps the positions in step with what the adapter displays.
                        ChatChildClass ccc = chatadapter.Collections.get(chatadapter.groupList.get(groupPosition)).get(childPosition);
                        // Children with a null or empty mId produce no action.
                        if(ccc.mId != null && !ccc.mId.equals("")){
                            // Member type P can only open a chat with buddies whose state is
                            // available or away and gets an offline warning otherwise. Every other
                            // member type goes straight to InvokeFreeMember with no state check.
                            if(AppState.getInstance().getMemberType().equals("P")){
                                if((ccc.state).equals("available") || (ccc.state).equals("away")){
                                    ((ChatBuddyActivity) activity).InvokePaidMember(getActivity(),ccc.mId,ccc.name,ccc.url,ccc.BasicView);
                                } else{
                                    ((ChatBuddyActivity) activity).showCommonWarn(getString(R.string.member_currently_offline), 1); }
                            }
                            else{
                                ((ChatBuddyActivity) activity).InvokeFreeMember(getActivity(),ccc.mId,ccc.name,ccc.url,ccc.BasicView); }
                        }
                        // Returning false on both the normal path and the exception path leaves
                        // the click unconsumed by this listener.
                        return false;
                    } catch (Exception e) { ChatBuddyActivity.chatBuddyPageType = 1; exe_track.TrackLog(e); return false; }
                }
            });

            // When offline, the screen reports the problem, switches to the try-again layout and
            // shows a warning; no request is made until a retry happens while online.
            if (Config.getInstance().isNetworkAvailable()) {
                // here we load the chatBuddy Title list and Automatically display
                loadChatBuddyList();
            } else {
                Config.getInstance().reportNetworkProblem();  ChatBuddyActivity.chatBuddyPageType = 1;
                filterList.setVisibility(View.GONE);
                TryAgain.setVisibility(View.VISIBLE);
                TryAgain.setOnClickListener(this);
                ((ChatBuddyActivity) activity).showCommonWarn(getString(R.string.error70), 1);
            }
        }

    }

    /**
     * Called from onActivityCreated and from the try-again click, and each call sends one new
     * request. The delayed runnable is posted on handler, which onDestroy clears, so a request
     * that is still waiting is dropped when the fragment is destroyed.
     */
    private void loadChatBuddyList() {
        progressBar.setVisibility(View.VISIBLE);
        // The request is sent 600 ms after the progress bar appears. Request code 1100 is the only
        // code handled in onReceiveResult. The call is also recorded in ApiClient.pendingCalls.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UiHelper.putBundleString("urlConstant", "ChatBuddyList");
                StringBuilder builder = new StringBuilder();
                // The path value is whatever UiHelper.appendMatriIdThenString writes with a ~
                // separator, followed by Constants.APPVERSIONCODE.
                UiHelper.appendMatriIdThenString(builder, "~");
                Call<BuddyListResponse> ChatCall = RetroApiCall.buddylistsphinx(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("ChatBuddyList")));
                ApiClient.getInstance().enqueue(ChatCall, ChatBuddyMainFrag.this.mListener, 1100);
                ApiClient.pendingCalls.add(ChatCall);
            }
        }, 600);
    }
    @Override
    public void onClick(View v) {
        // A retry happens only while online; otherwise the try-again layout stays visible and
        // nothing is sent.
        switch (v.getId()) {
            case R.id.try_again_layout:
                if (Config.getInstance().isNetworkAvailable()) {
                    filterList.setVisibility(View.VISIBLE);
                    TryAgain.setVisibility(View.GONE);
                    loadChatBuddyList();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onReceiveResult(int requestcode, Response response, String error) {
        // Set before any other step, so every outcome, success or failure, leaves
        // chatBuddyPageType at 1.
        ChatBuddyActivity.chatBuddyPageType = 1;
        try {
            // A null response is handled like a network failure: the progress bar and filter box
            // are hidden and the try-again layout is shown.
            if (response == null) {
                Config.getInstance().reportNetworkProblem();
                progressBar.setVisibility(View.GONE);
                filterList.setVisibility(View.GONE);
                TryAgain.setVisibility(View.VISIBLE);
                return;
            }
            // Parsing happens before the switch, so any request code is parsed as a
            // BuddyListResponse, but only 1100 is acted on.
            BuddyListResponse buddylistresponse = ApiClient.getInstance().parseResponse(response, BuddyListResponse.class);
            switch (requestcode) {
                case 1100: {
                    // Entries are sorted only when BUDDY_COUNT is positive and BUDDY_LISTS is
                    // present; otherwise the server's ERRMSG is shown.
                    if (buddylistresponse.BUDDY_COUNT > 0 && buddylistresponse.BUDDY_LISTS != null) {
                        for (int i = 0; i < buddylistresponse.BUDDY_LISTS.size(); i++) {
                            BuddyListResponse.BuddyEntry buddyEntry = buddylistresponse.BUDDY_LISTS.get(i);
                            // GR selects the list: 1 is cnted_buddy_list, 2 is shrt_buddy_list and
                            // 3 is pref_buddy_list, and any other value is skipped. The size check
                            // runs before each add, so a list stops at six entries: sizes 0
                            // through 5 pass the check, and the add at size 5 leaves it at 6.
                            switch (buddyEntry.GR) {
                                case 1:
                                    if (cnted_buddy_list != null) {
                                        if (cnted_buddy_list.size() <= 5) {
                                            cnted_buddy_list.add(new ChatChildClass(buddyEntry.N, buddyEntry.ID, buddyEntry.AL, buddyEntry.S, buddyEntry.BASICVIEW, buddyEntry.MU));
                                        }
                                    }
                                    break;
                                case 2:
                                    if (shrt_buddy_list != null) {
                                        if (shrt_buddy_list.size() <= 5) {
                                            shrt_buddy_list.add(new ChatChildClass(buddyEntry.N, buddyEntry.ID, buddyEntry.AL, buddyEntry.S, buddyEntry.BASICVIEW, buddyEntry.MU));
                                        }
                                    }
                                    break;
                                case 3:
                                    if (pref_buddy_list != null) {
                                        if (pref_buddy_list.size() <= 5) {
                                            pref_buddy_list.add(new ChatChildClass(buddyEntry.N, buddyEntry.ID, buddyEntry.AL, buddyEntry.S, buddyEntry.BASICVIEW, buddyEntry.MU));
                                        }
                                    }
                                    break;
                            }
                        }
                        // Each total is the size of its list, at most six. createGroupList uses it
                        // to decide between placeholders and buddies, and loadChildBuddyList uses
                        // it to clamp the number of children shown.
                        if (shrt_buddy_list != null) sht_list_total = shrt_buddy_list.size();
                        if (cnted_buddy_list != null) alredy_cnt_list_total = cnted_buddy_list.size();
                        if (pref_buddy_list != null) pref_list_total = pref_buddy_list.size();
                        createGroupList();

                        // Built after createGroupList, so groupList, Collection, moreObj and
                        // gpColor are already complete.
                        chatadapter = new ChatBuddyAdapter(activity, this, groupList, Collection, moreObj, gpColor);
                        elv.setAdapter(chatadapter);
                        // All three groups start expanded.
                        for (int i = 0; i < groupList.size(); i++) {
                            elv.expandGroup(i);
                        }

                        // Touching the filter box expands every group again; returning false lets
                        // the EditText still receive the touch and take focus.
                        filterList.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                for (int i = 0; i < chatadapter.groupList.size(); i++) {
                                    elv.expandGroup(i);
                                }
                                return false;
                            }
                        });
                        progressBar.setVisibility(View.GONE);
                        // Each edit passes the current text to the adapter's filter. The null
                        // check covers the period after onDestroy has set chatadapter to null.
                        filterList.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                if (null != chatadapter) {
                                    chatadapter.getFilter().filter(s);
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                    } else {
                        // Empty result: the server's ERRMSG goes into the no-buddy text, the retry
                        // text is hidden and the no_chat image is shown.
                        progressBar.setVisibility(View.GONE);
                        filterList.setVisibility(View.GONE);
                        TryAgain.setVisibility(View.VISIBLE);
                        try_again_text_view1.setVisibility(View.GONE);
                        try_again_text_view_nobuddy.setText(buddylistresponse.ERRMSG);
                        errImg.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.no_chat));
                    }
                }
            }
        }
        catch (NullPointerException error1)
        {
            // Any null dereference while parsing or building the list ends here and is shown as no
            // buddies online. For example, a null result from parseResponse fails on the
            // BUDDY_COUNT read.
            progressBar.setVisibility(View.GONE);
            filterList.setVisibility(View.GONE);
            TryAgain.setVisibility(View.VISIBLE);
            try_again_text_view1.setVisibility(View.GONE);
            if (isAdded() && activity != null){
                UiHelper.setFragmentTextResource(this,R.string.no_buddies_online, try_again_text_view_nobuddy);
                errImg.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.no_chat));
            }
            exe_track.TrackLog(error1);
        }
        catch (Exception errorValue)
        {
            // Any other exception is reported with the request code as text, so 1100 becomes
            // "1100", and the try-again click listener is set again.
            Config.getInstance().reportNetworkProblem(activity, String.valueOf(requestcode));
            progressBar.setVisibility(View.GONE);
            filterList.setVisibility(View.GONE);
            TryAgain.setVisibility(View.VISIBLE);
            TryAgain.setOnClickListener(this);
            if (isAdded() && activity != null){
                ((ChatBuddyActivity) this.activity).showCommonWarn(getString(R.string.error116), 1);
            }
            exe_track.TrackLog(errorValue);
        }
    }
    /**
     * Copies the next run of buddies for a category (1 for shortlist, 2 for contacted, 3 for pref)
     * into that group's child list, which is already stored in Collection. The display count is
     * first clamped to the total, then the loop copies from the saved index up to it. Example:
     * total 3, display count 5 and index 0 give a display count of 3; children 0 to 2 are added
     * and the index ends at 3. A total of 6 copies indices 0 to 4.
     */
    private void loadChildBuddyList(int obj_catagory, ChatGroupClass cntedMember) {
        int i = 0;
        List<ChatChildClass> cntedlist;

        // shortList buddy list creation
        if (obj_catagory == 1) {
            cntedlist = Collection.get(cntedMember);
            sht_list_disp_cnt = (sht_list_disp_cnt > sht_list_total ? sht_list_total : sht_list_disp_cnt);
            for (i = sht_list_indx; i < sht_list_disp_cnt; i++) {
                cntedlist.add(shrt_buddy_list.get(i));
                sht_list_indx++;
            }
        } else if (obj_catagory == 2) {
            cntedlist = Collection.get(cntedMember);
            alredy_cnt_list_disp_cnt = (alredy_cnt_list_disp_cnt > alredy_cnt_list_total ? alredy_cnt_list_total : alredy_cnt_list_disp_cnt);
            for (i = alredy_cnt_list_indx; i < alredy_cnt_list_disp_cnt; i++) {
                cntedlist.add(cnted_buddy_list.get(i));
                alredy_cnt_list_indx++;
            }
        } else if (obj_catagory == 3) {
            cntedlist = Collection.get(cntedMember);
            pref_list_disp_cnt = (pref_list_disp_cnt > pref_list_total ? pref_list_total : pref_list_disp_cnt);
            for (i = pref_list_indx; i < pref_list_disp_cnt; i++) {
                cntedlist.add(pref_buddy_list.get(i));
                pref_list_indx++;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops the request runnable if it is still waiting out its 600 ms delay.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Cancels calls through ApiClient, then clears every list and the map and sets them to
        // null.
        ApiClient.cancelAll();
        if (groupList!=null){
            groupList.clear();
            groupList = null;
        }
        if (Collection!=null){
            Collection.clear();
            Collection = null;
        }
        if (childList!=null){
            childList.clear();
            childList = null;
        }
        if (shrt_buddy_list!=null){
            shrt_buddy_list.clear();
            shrt_buddy_list = null;
        }
        if (cnted_buddy_list!=null){
            cnted_buddy_list.clear();
            cnted_buddy_list = null;
        }
        if (pref_buddy_list!=null){
            pref_buddy_list.clear();
            pref_buddy_list = null;
        }
        chatadapter = null;
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onReceiveError(int requestCode, String errorMessage) {
        // Network-level failure: hides the progress bar and filter box, shows try-again and, while
        // the fragment is still attached, a short toast with error116 converted by
        // Constants.fromAppHtml.
        progressBar.setVisibility(View.GONE);
        filterList.setVisibility(View.GONE);
        TryAgain.setVisibility(View.VISIBLE);
        TryAgain.setOnClickListener(this);
        if (isAdded() && activity != null) {
            Toast.makeText(activity, Constants.fromAppHtml(getResources().getString(R.string.error116)), Toast.LENGTH_SHORT).show();
        }
    }
}
