/*
 * Runs a one-to-one chat screen with another member: it shows a conversation that is read from a
 * local message store (SocketChatDB) and refreshed over a socket through SocketEmitter. The shown
 * rows live in the static list chatMsgList, which the adapter is built over; the public static
 * methods edit that list and its views without needing an activity instance. Opening or resuming
 * the screen asks the socket for history, shows a loading overlay and starts a 15 s timer that
 * turns the overlay into a tap-to-retry view while responceReceived stays false. Sending stores
 * the message first, then emits it, or queues it in a pending table when the socket is down. Block
 * and unblock go through a REST call whose result arrives in onReceiveResult, and long presses
 * start an action mode for deleting messages.
 */
package com.seldenor.socketchat;

import RetrofitBase.BmApiInterface;

import de.hdodenhof.circleimageview.CircleImageView;
import Util.LinearlayoutManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.safematrimony.ReportAbuseActivity;
import com.seldenor.search.ViewUtil;
import com.seldenor.viewprofile.PaidPromoDialogActivity;
import com.seldenor.viewprofile.ViewPhoneNoDialogActivity;
import com.bumptech.glide.Glide;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.util.UiHelper;

import app.model.BaseResponse;
import app.model.GenericResponse;

import app.params.ApiUrlBuilder;

import app.prefs.PreferenceStore;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the click listener for the header, the send button and the upgrade banner, and as the
 * ResponseListener for block and unblock requests, whose results arrive under url ids 1261 and
 * 1262.
 */
public class SocketChatWindow extends BaseActivity implements View.OnClickListener,ResponseListener{
    public EditText chatsendmsg;
    /**
     * Static, so the static list methods can reach it; initializeAllViews must have set it before
     * any of them run.
     */
    public static RecyclerView chatLitView;
    /**
     * Holds message rows and date header rows; header rows carry mssgFrom 3, userId "time",
     * timeStamp "123" and UID 0. The adapter wraps this same instance, so any change here only
     * shows after notifyDataSetChanged.
     */
    public static ArrayList<RetrivedMessage> chatMsgList;
    /**
     * Created in builderView, closed and set to null in finish; addDataToListView creates a new
     * one when it finds null.
     */
    public static SocketChatDB socketchatDB;
    public static SocketChatAdapter socketChatAdapter;
    public static ImageView chatsendbutton;
    /**
     * Device width read from Config in builderView and handed to every adapter created here.
     */
    public static int maxwidth;
    public static TextView loadingtext;
    public static RelativeLayout chatprogress;
    public static ProgressBar chatprogressbar;
    /**
     * Key for this conversation's rows in the store, built as own id, "_", other id; the delete
     * handler splits it on "_".
     */
    public static String Userid;
    public String matriid;
    /**
     * Replaced by the constructor each time a window is instantiated, so all static callers use
     * the emitter of the newest instance.
     */
    public static SocketEmitter mSocketEmitter;
    /**
     * Copy of the "ReceivedMsg" extra; when it is 1 a history request also emits delivered status.
     * getChatHistory resets it to 0 after use.
     */
    public static int INITIATE;
    /**
     * Number of rows selected in delete mode; drives the "N selected" title and ends the mode at
     * 0.
     */
    public static Integer counttodelet=0;
    public Activity mactivity;
    public ActionMode actionMode;
    /**
     * Records the last menu action: 1 view profile, 2 block or unblock, 3 clear chat, 4 call.
     * pushViewProfileCall reads value 2 to set the block field of the profile request.
     */
    public static int menuoption =0;
    public Toolbar toolbar;
    /**
     * responceReceived is cleared in builderView; the 15 s timers show retry while it is false,
     * and insertList sends delivery events only while it is true. reloadEnable gates viewLoading
     * and is set true on back and up.
     */
    public static boolean responceReceived=false,reloadEnable = true;
    /**
     * A new Timer is made for every history request because a cancelled java.util.Timer cannot
     * schedule again; the retry tap, onStop and finish cancel it.
     */
    public Timer nTimer;
    public LinearlayoutManager mLayoutManager;
    public static LinearLayout upgrade_for_chat;
    /**
     * Set true in builderView and by insertList when the store has rows, false when it has none;
     * builderView reads it to pick a retry message.
     */
    public static boolean ischatavailable;
    /**
     * BLOCKED is "Y" or "N", taken from the extra, with a missing or empty extra read as "N"; it
     * is updated from block and unblock results.
     */
    public static String BLOCKED, IGNORED;
    /**
     * age carries a " Yrs, " suffix from builderView, and initializeAllViews may trim it.
     */
    public String photo,name,city,age,blur_value,profileMatriId,fromVp,frompage;
    public CircleImageView srch_res_mem_photo_img_id;
    public static boolean freetrailmember=false;
    public String PhoneHiddenStatus;
    /**
     * Starts as "ReceivedMsg == 1"; insertList sets it from the age of the other member's latest
     * message. A free member ("F") may send only while it is true.
     */
    public static boolean FreeMemberCanChat = false;
    /**
     * True only from onCreate until the first onPostResume (onPause also clears it), so the
     * onPostResume that follows creation does not load history a second time.
     */
    public boolean hasFlag = false;
    public Boolean frmnoti=false;
    public ViewUtil viewUtil = new ViewUtil(this);
    /**
     * Set in builderView for a free-trial chat with no rows; while true, a long press opens the
     * paid promo instead of selecting a row.
     */
    public boolean chatfreeMembertrial =false;
    /**
     * Kept so the previous listener can be removed before a new one is added when builderView runs
     * again for another member.
     */
    private RecyclerviewOnTouchListner chatTouchListener;

    /**
     * Retrofit service; the unblock request goes through it.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * Listener passed to the block dialog and the API client, so their results come back to
     * onReceiveResult.
     */
    public ResponseListener mListener = this;

    /**
     * Runs when Android instantiates the activity, before onCreate, so mSocketEmitter is ready
     * before builderView and getChatHistory use it.
     */
    public SocketChatWindow() {
        mSocketEmitter = new SocketEmitter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Marks the chat screen as foreground in AppState, builds the toolbar with an up button,
        // copies a stored flag into AppState and builds the whole view through builderView.
        super.onCreate(savedInstanceState);
        AppState.getInstance().SOCKET_CHAT_WINDOW_INFORGROUND = true;
        setContentView(R.layout.chat_layout_new);
        // The same extra feeds two fields: ReceivedMsg 1 gives FreeMemberCanChat true and INITIATE
        // 1; an absent extra reads as 0, giving false and 0.
        FreeMemberCanChat = getIntent().getIntExtra("ReceivedMsg",0)==1 ? true : false;
        INITIATE = getIntent().getIntExtra("ReceivedMsg",0);

        toolbar= (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Reads "chatlogflag" from the "RememberPassword" preference store; only the value 1 sets
        // CHATLOGFLAF, while a missing key (default 0) or any other value clears it.
        if(((Integer) new PreferenceStore("RememberPassword").get("chatlogflag", 0)==1)){
            AppState.getInstance().CHATLOGFLAF = true;
        }else {
            AppState.getInstance().CHATLOGFLAF = false;
        }

        builderView();
        // Set after builderView so the onPostResume that Android calls right after onCreate skips
        // its reload branch.
        hasFlag = true;
    }

    /**
     * Resets the per-conversation state, reads the intent extras, binds the views and then loads
     * history; onCreate calls it, and onPostResume calls it again when a new intent names another
     * member.
     */
    private void builderView(){
        // A fresh Timer for this conversation; getChatHistory replaces it again before scheduling.
        nTimer = new Timer();
        actionMode = null ;
        responceReceived = false;
        maxwidth = Config.getInstance().getDeviceWidth(this);
        socketchatDB = new SocketChatDB(this);
        // The list must exist before initializeAllViews, because the adapter built there wraps
        // this exact instance.
        chatMsgList = new ArrayList<RetrivedMessage>();
        // Cleared so the next message added can insert a "Today" header again.
        AppState.getInstance().TODAYINCHATLIST = false;
        Intent intent = getIntent();
        matriid = intent.getStringExtra("MemID") == null ?"" : intent.getStringExtra("MemID"); ;
        profileMatriId = intent.getStringExtra("MemID") == null ?"" : intent.getStringExtra("MemID"); ;
        name = intent.getStringExtra("MemName") == null ?"" : intent.getStringExtra("MemName");
        frompage  = intent.getStringExtra("FromPage") == null?"" : intent.getStringExtra("FromPage");
        photo = intent.getStringExtra("MemPhoto") == null ? null : intent.getStringExtra("MemPhoto");
        blur_value = intent.getStringExtra("blur_value")==null?null:intent.getStringExtra("blur_value");
        PhoneHiddenStatus = intent.getStringExtra("PhoneHiddenStatus")==null?null:intent.getStringExtra("PhoneHiddenStatus");
        // A missing extra gives ""; "28" becomes "28 Yrs, ", whose trailing ", "
        // initializeAllViews may remove.
        age = intent.getStringExtra("MemAge") == null ?"" : intent.getStringExtra("MemAge") + " Yrs, ";
        city = intent.getStringExtra("MemCity") == null ?"" : intent.getStringExtra("MemCity");
        fromVp = intent.getStringExtra("FROMVIEWPROFILE") != null ? intent.getStringExtra("FROMVIEWPROFILE") :"";
        // Runs after the extras are read, since it fills the header from name, matriid, age, city,
        // photo and blur_value.
        initializeAllViews();
        // Takes the raw extra, so this can be null where matriid would be "".
        AppState.getInstance().SOCKETCHAT_OPPOSITE_MEMBER = getIntent().getStringExtra("MemID");
        frmnoti = getIntent().getBooleanExtra("FromPushnotification",false);
        // For own id "A1" and other member "B2" this gives "A1_B2"; it needs
        // SOCKETCHAT_OPPOSITE_MEMBER set on the line above.
        Userid = AppState.getInstance().getMemberMatriID() + "_"
                + AppState.getInstance().SOCKETCHAT_OPPOSITE_MEMBER;
        // A null or empty extra maps to "N"; any other value is kept as it is.
        BLOCKED = intent.getStringExtra("BLOCKED") != null ? (intent.getStringExtra("BLOCKED").isEmpty() ? "N" : intent.getStringExtra("BLOCKED")) :"N";
        upgrade_for_chat = (LinearLayout) findViewById(R.id.upgrade_for_chat);
        ischatavailable = true;

        TextView chat_free_text_Tv = (TextView) findViewById(R.id.chat_free_text);
        // English devices fill chatUpgradenow1 with "him " when the signed-in member is female and
        // "her " otherwise, append chatUpgradenow, and underline from the first "Upgrading Now" to
        // the end.
        if(Constants.getcurrentlocaleofdevice(1).equals("en")) {
            String textupgrade = String.format(getResources().getString(R.string.chatUpgradenow1), UiHelper.isMemberGenderIgnoreCase("F") ? "him " : "her ") + " " + getString(R.string.chatUpgradenow);
            SpannableString content = new SpannableString(textupgrade);
            content.setSpan(new UnderlineSpan(), textupgrade.indexOf("Upgrading Now"), textupgrade.length(), 0);
            chat_free_text_Tv.setText(content);
        }else
        {
            // Other locales pass a line break as the format argument and underline from where the
            // upgrade_now text starts to the end.
            String textupgrade = String.format(getResources().getString(R.string.chatUpgradenow1)," \n") + getString(R.string.upgrade_now);
            SpannableString content = new SpannableString(textupgrade);
            content.setSpan(new UnderlineSpan(), textupgrade.indexOf(getString(R.string.upgrade_now)), textupgrade.length(), 0);
            chat_free_text_Tv.setText(content);
        }
        upgrade_for_chat.setOnClickListener(this);

        Cursor cursor = socketchatDB.retriveData(Userid);
        if(cursor!=null)
        {
            cursor.close();
        }

        // When the other member is in CHATHUNDREDCOUNTLIST, they are removed and TOTALUNREADCOUNT
        // becomes the size of what remains; otherwise both stay as they are.
        if(AppState.getInstance().CHATHUNDREDCOUNTLIST.contains(AppState.getInstance().SOCKETCHAT_OPPOSITE_MEMBER)){
            AppState.getInstance().CHATHUNDREDCOUNTLIST.remove(AppState.getInstance().SOCKETCHAT_OPPOSITE_MEMBER);
            AppState.getInstance().TOTALUNREADCOUNT = AppState.getInstance().CHATHUNDREDCOUNTLIST.size();
        }
        AppState.getInstance().ChatCount.clear();
        // With a network this asks the socket; without one it fills the list from the store
        // through insertList, which may set ischatavailable to false.
        getChatHistory();
        // Offline, insertList clears ischatavailable when the store has no rows, and retry message
        // 3 (check network) is shown; if the network is back by this check, message 1 is shown
        // instead.
        if(!Config.getInstance().isNetworkAvailable() && ischatavailable==false)
        {
            tapToRetry(3);
        }else if (ischatavailable==false)
        {
            tapToRetry(1);
        }
        // Cancels every queued notification id under the tag "BMChatNotification" and then empties
        // the list, so none is cancelled twice.
        if(AppState.getInstance().CHAT_NOTIF_CANCEL_LIST!=null) {
            NotificationManager notificationmanager =(NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            for (int id:AppState.getInstance().CHAT_NOTIF_CANCEL_LIST)
            {
                notificationmanager.cancel("BMChatNotification", id);
            }
            if (AppState.getInstance().CHAT_NOTIF_CANCEL_LIST.size()>0) {
                AppState.getInstance().CHAT_NOTIF_CANCEL_LIST.clear();
            }
        }
        chatfreeMembertrial = false;
        // A free-trial chat that loaded no rows shows the upgrade banner and turns long presses
        // into promo prompts.
        if(getIntent().getIntExtra("FreeMemberChatTrail",0)==1 && chatMsgList.size()==0)
        {
            upgrade_for_chat.setVisibility(View.VISIBLE);
            chatfreeMembertrial=true;
        }
    }

    /**
     * Detects long presses on rows. onInterceptTouchEvent always returns false, so scrolls and
     * taps still reach the RecyclerView and its children.
     */
    private  class RecyclerviewOnTouchListner implements RecyclerView.OnItemTouchListener{
        public GestureDetector gestureDetector;
        public ClickListner clickListner;

        /**
         * The long-press lookup uses the static chatLitView rather than the recyclerView argument.
         */
        public  RecyclerviewOnTouchListner(Context context,final RecyclerView recyclerView,final ClickListner clickListner){
            this.clickListner = clickListner;
            gestureDetector = new GestureDetector(context,new GestureDetector.SimpleOnGestureListener(){
                @Override
                public void onLongPress(MotionEvent e) {
                    View child = chatLitView.findChildViewUnder(e.getX(),e.getY());
                    // getChildAdapterPosition gives -1 (NO_POSITION) for a view with no adapter
                    // position, and such presses are ignored.
                    if(child!=null && clickListner!=null && chatLitView.getChildAdapterPosition(child)>=0){
                        clickListner.OnLongClick(child, chatLitView.getChildAdapterPosition(child));
                    }
                }
            });
        }
        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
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
    /**
     * Callback that receives the pressed row view and its adapter position.
     */
    private interface ClickListner{
        void OnLongClick(View view,int position);
    }

    /**
     * Appends store rows to the shown list. flag 1 removes the current last row first.
     * FirstOpening 0 reads the row for uid and timestamp, keeping the last matching cursor row in
     * one object; 1 reads every row after the newest shown timestamp. The adapter is then
     * refreshed or recreated, and the list scrolls to the end. An IllegalArgumentException is
     * swallowed; other exceptions propagate.
     */
    public static void addDataToListView(String uid,String timespamp, int flag,final Context ctx, int FirstOpening) {
        try {
            if(flag==1){
                int pos = chatMsgList.size();
                chatMsgList.remove(pos-1);
            }
            // Rows appended here go under a "Today" header, which is added once per list through
            // TODAYINCHATLIST.
            if (!AppState.getInstance().TODAYINCHATLIST) {
                RetrivedMessage todayObj = new RetrivedMessage();
                todayObj.mssg = "Today";
                todayObj.mssgStatus = 0;
                todayObj.timeStamp = "123";
                todayObj.mssgFrom = 3;
                todayObj.userId = "time";
                todayObj.UID = 0;
                chatMsgList.add(todayObj);
                AppState.getInstance().TODAYINCHATLIST = true;
            }

            RetrivedMessage obj = new RetrivedMessage();
            Cursor cursor =null;
            // Read from the database
            if(socketchatDB == null ) {
                socketchatDB = new SocketChatDB(ctx);
            }
            if(FirstOpening == 0) {
                cursor = socketchatDB.retriveLastInsertedRow(uid,timespamp);
                // Each cursor row overwrites the same object, so with several matches only the
                // last row's values are appended.
                while (cursor.moveToNext()) {

                    obj.UID = cursor.getInt(cursor.getColumnIndex("_id"));
                    obj.userId = cursor.getString(cursor.getColumnIndex("Userid"));
                    obj.mssg = cursor.getString(cursor.getColumnIndex("Message"));
                    obj.timeStamp = cursor.getString(cursor.getColumnIndex("Mssgtimestamp"));
                    obj.mssgStatus = cursor.getInt(cursor.getColumnIndex("Mssgstatus"));
                    obj.mssgFrom = cursor.getInt(cursor.getColumnIndex("Mssgfrom"));

                }obj.userDeviceTime = String.valueOf(Long.valueOf(obj.timeStamp)+AppState.getInstance().SERVER_USER_TIME_DIFF);
                // userDeviceTime is the stored stamp plus SERVER_USER_TIME_DIFF, e.g. "1000" with
                // a difference of 250 gives "1250".
                chatMsgList.add(obj);
                cursor.close();
            }else if(FirstOpening == 1)
            {
                // The lower bound is the timeStamp of the last shown row; when that row is a date
                // header its value is "123".
                cursor = socketchatDB.retriveLastInsertedRowOnResume(uid,chatMsgList.get(chatMsgList.size()-1).timeStamp);

                while (cursor.moveToNext()) {
                    RetrivedMessage obj1 = new RetrivedMessage();
                    obj1.UID = cursor.getInt(cursor.getColumnIndex("_id"));
                    obj1.userId = cursor.getString(cursor.getColumnIndex("Userid"));
                    obj1.mssg = cursor.getString(cursor.getColumnIndex("Message"));
                    obj1.timeStamp = cursor.getString(cursor.getColumnIndex("Mssgtimestamp"));
                    obj1.mssgStatus = cursor.getInt(cursor.getColumnIndex("Mssgstatus"));
                    obj1.mssgFrom = cursor.getInt(cursor.getColumnIndex("Mssgfrom"));
                    obj1.userDeviceTime = String.valueOf(Long.valueOf(obj1.timeStamp)+AppState.getInstance().SERVER_USER_TIME_DIFF);

                    chatMsgList.add(obj1);
                }
                cursor.close();
            }

            // finish sets the adapter to null, so in that case a new adapter over chatMsgList is
            // bound to the list.
            if (socketChatAdapter != null) {
                socketChatAdapter.notifyDataSetChanged();
            } else {
                socketChatAdapter = new SocketChatAdapter(chatMsgList, ctx, maxwidth);
                chatLitView.setAdapter(socketChatAdapter);
            }
            // Posting delays the scroll until the RecyclerView has processed the data change, so
            // it reaches the newly added last row.
            chatLitView.post(new Runnable() {
                @Override
                public void run() {
                    chatLitView.scrollToPosition(chatMsgList.size()-1);
                }
            });

        } catch (IllegalArgumentException e) {}
    }

    /**
     * Walks the list in order and raises the status of own messages (mssgFrom 0) up to the row
     * whose timeStamp equals msgstamp, ignoring case. Status 3 applies to every own row not
     * already at 3; status 2 only to own rows at 1. The matching row always gets the new status,
     * and the adapter is refreshed only then. Other status values change nothing. Example: own
     * rows at status 1 with stamps a, b, c and status 2 for b: a and b become 2, then the loop
     * stops.
     */
    public static void updateMsgReadStatus(String suId, String msgstamp,int status) {
        int i = 0;
        // i counts along with the loop, so chatMsgList.get(i) is the same object as item.
        for (RetrivedMessage item : chatMsgList) {

            if(status == 3){
                if(item.getMssgFrom() == 0 && chatMsgList.get(i).mssgStatus!=3){
                    chatMsgList.get(i).mssgStatus = status;
                }
                if (item.timeStamp.equalsIgnoreCase(msgstamp)){
                    chatMsgList.get(i).mssgStatus = status;
                    if (socketChatAdapter != null) {
                        socketChatAdapter.notifyDataSetChanged();
                    }
                    break;
                }

            }
            else if(status == 2){
                if(item.getMssgFrom() == 0 && chatMsgList.get(i).mssgStatus == 1){
                    chatMsgList.get(i).mssgStatus = status;
                }
                if(item.timeStamp.equalsIgnoreCase(msgstamp)){
                    chatMsgList.get(i).mssgStatus = status;
                    if (socketChatAdapter != null) {
                        socketChatAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
            i++;
        }
    }
    /**
     * Rebuilds the whole list from the store rows for useridString, putting date headers between
     * days, mapping each stamp to device time, hiding the loading overlay and sending delivery
     * events for unread messages. Any exception is swallowed, which can leave the list partly
     * built.
     */
    public static void insertList(String useridString) {

        try {

            Cursor cursor = socketchatDB.retriveData(useridString);
            DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            Long timeDifference = 0L;
            String lastUpdateTime = null;
            Calendar calender = new GregorianCalendar();
            Long cureentTime = calender.getTime().getTime();
            // The list is cleared only when the store has rows, so an empty result keeps whatever
            // is shown; TODAYINCHATLIST is reset because the headers are rebuilt.
            if (cursor.getCount() != 0) {
                chatMsgList.clear();
                AppState.getInstance().TODAYINCHATLIST = false;
                Long previousDifference = 0L;
                while (cursor.moveToNext()) {
                    RetrivedMessage obj = new RetrivedMessage();
                    obj.UID = cursor.getInt(cursor.getColumnIndex("_id"));
                    obj.userId = cursor.getString(cursor.getColumnIndex("Userid"));
                    obj.mssg = cursor.getString(cursor.getColumnIndex("Message"));
                    obj.timeStamp = cursor.getString(cursor.getColumnIndex("Mssgtimestamp"));
                    obj.mssgStatus = cursor.getInt(cursor.getColumnIndex("Mssgstatus"));
                    obj.mssgFrom = cursor.getInt(cursor.getColumnIndex("Mssgfrom"));

                    // A row with no stamp gets the current time in milliseconds.
                    if (obj.timeStamp == null) {
                        obj.timeStamp = String.valueOf(System.currentTimeMillis());
                    }
                    // The digit count picks the unit: fewer than 13 means seconds, so "1000000000"
                    // becomes 1000000000000 plus the difference; 13 means milliseconds plus the
                    // difference; longer stamps keep their first 13 digits and get no difference
                    // added.
                    if(obj.timeStamp.length()<13) {
                        obj.userDeviceTime = String.valueOf((Long.valueOf(obj.timeStamp) *1000)+ AppState.getInstance().SERVER_USER_TIME_DIFF);
                    }else if(obj.timeStamp.length()==13) {
                        obj.userDeviceTime = String.valueOf(Long.valueOf(obj.timeStamp) +AppState.getInstance().SERVER_USER_TIME_DIFF);
                    }else
                    {
                        String timestamp13 = obj.timeStamp.substring(0,13);
                        obj.userDeviceTime = String.valueOf(Long.valueOf(timestamp13));
                    }
                    // Rows with mssgFrom 1 come from the other member; the last one in cursor
                    // order becomes lastUpdateTime.
                    if(obj.mssgFrom ==1)
                    {
                        lastUpdateTime = obj.userDeviceTime;
                    }

                    // Difference in days between now and the message; decides the date header row
                    timeDifference = cureentTime/86400000 - (Long.valueOf(obj.userDeviceTime))/86400000;
                    // Both times are divided by 86400000, the milliseconds in a day, so days are
                    // counted on UTC day boundaries. A date header is added for a today message,
                    // once only through TODAYINCHATLIST, or when the day offset differs from the
                    // previous row's. previousDifference starts at 0, so a first row 2 days old
                    // gets a header. A next row 1 day old differs from 2 and gets one too.
                    if(timeDifference== 0 || timeDifference.longValue() != previousDifference.longValue()) {
                        // Today's rows get the single "Today" header; a row from another day gets
                        // a header showing its date formatted as "MMM dd, yyyy" in the device
                        // locale.
                        if (timeDifference == 0) {
                            RetrivedMessage todayObj = new RetrivedMessage();
                            if (!AppState.getInstance().TODAYINCHATLIST) {
                                todayObj.mssg = "Today";
                                todayObj.mssgStatus = 0;
                                todayObj.timeStamp = "123";
                                todayObj.mssgFrom = 3;
                                todayObj.userId = "time";
                                todayObj.UID = 0;
                                chatMsgList.add(todayObj);
                                AppState.getInstance().TODAYINCHATLIST = true;
                            }
                        } else if (timeDifference != 0) {
                            RetrivedMessage todayObjNotTody = new RetrivedMessage();

                            todayObjNotTody.mssg = dateFormat.format(Long.valueOf(obj.userDeviceTime));
                            todayObjNotTody.mssgStatus = 0;
                            todayObjNotTody.timeStamp = "123";
                            todayObjNotTody.mssgFrom = 3;
                            todayObjNotTody.userId = "time";
                            todayObjNotTody.UID = 0;
                            chatMsgList.add(todayObjNotTody);


                        }
                    }
                    previousDifference = timeDifference;
                    chatMsgList.add(obj);
                }
                // Loading is hidden and sending enabled only after rows were found; an empty store
                // goes through clearLoading and marks chat as unavailable.
                socketChatAdapter.notifyDataSetChanged();
                chatprogress.setVisibility(View.GONE);;
                chatprogressbar.setVisibility(View.GONE);;
                loadingtext.setVisibility(View.GONE);;
                chatsendbutton.setEnabled(true);
                ischatavailable = true;
            }
            else if(cursor.getCount()==0){
                clearLoading();
                ischatavailable = false;
            }
            cursor.close();
            // 21600000 ms is 6 hours: a last message from the other member 2 hours ago (7200000)
            // enables free chat, one 7 hours ago disables it. With no such message the flag is
            // left unchanged.
            if(lastUpdateTime!= null) {
                Long timedifference = System.currentTimeMillis() - Long.valueOf(lastUpdateTime);
                if(timedifference<21600000) {
                    FreeMemberCanChat=true;
                }else
                {
                    FreeMemberCanChat=false;
                }
            }
            // Removes this member's unread count from the map and emits delivered status once.
            // Then, while responceReceived is true, it emits one delivery event per unread
            // message, walking back from the last row; the second argument is the stamp divided by
            // 1000. With a count of 2, the last two rows are sent.
            if (AppState.getInstance().MSGUNREADCOUNT != null && AppState.getInstance().SOCKETCHAT_OPPOSITE_MEMBER != null) {
                Integer unreadcount = AppState.getInstance().MSGUNREADCOUNT.get(AppState.getInstance().SOCKETCHAT_OPPOSITE_MEMBER);
                AppState.getInstance().MSGUNREADCOUNT.remove(AppState.getInstance().SOCKETCHAT_OPPOSITE_MEMBER);
                int i = chatMsgList.size() - 1;
                String curentTimeStamp = String.valueOf(System.currentTimeMillis() / 1000);
                mSocketEmitter.emitDeliveredStatus();
                while (unreadcount != null && unreadcount != 0 && responceReceived == true) {
                    mSocketEmitter.emitMessageDelivery(AppState.getInstance().SOCKETCHAT_OPPOSITE_MEMBER, AppState.getInstance().getMemberMatriID(),
                            chatMsgList.get(i).mssg, String.valueOf(Long.valueOf(chatMsgList.get(i).timeStamp) / 1000),
                            chatMsgList.get(i).timeStamp, 1);
                    i--;
                    unreadcount--;

                }

            }
            // Any loaded row hides the upgrade banner.
            if(chatMsgList.size()>0){
                upgrade_for_chat.setVisibility(View.GONE);
            }

            chatLitView.post(new Runnable() {
                @Override
                public void run() {
                    chatLitView.scrollToPosition(chatMsgList.size()-1);
                }
            });
        } catch (Exception e) {}

    }

    /**
     * Finds the first row whose UID matches the local row id, puts the given stamp in place of its
     * timeStamp, sets its status to 1 and recomputes userDeviceTime as stamp plus
     * SERVER_USER_TIME_DIFF. The adapter is refreshed even when nothing matched.
     */
    public static void addDataToListViewSendMessage(String uid, String stamp, int typingFlag, int UID) {

        int i = 0;
        for (RetrivedMessage retrivedMessageObj : chatMsgList) {
            if (retrivedMessageObj.getUID() == UID) {
                chatMsgList.get(i).timeStamp = stamp;
                chatMsgList.get(i).mssgStatus = 1;
                chatMsgList.get(i).userDeviceTime = String.valueOf(Long.valueOf(stamp)+AppState.getInstance().SERVER_USER_TIME_DIFF);
                break;
            }
            i++;
        }
        if (socketChatAdapter != null) {
            socketChatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the loading overlay, spinner and text, and enables sending again.
     */
    public static void clearLoading() {
        chatprogress.setVisibility(View.GONE);;
        chatprogressbar.setVisibility(View.GONE);;
        loadingtext.setVisibility(View.GONE);;
        chatsendbutton.setEnabled(true);
    }

    @SuppressWarnings("rawtypes")
    private void initializeAllViews() {
        mactivity=this;
        toolbar= (Toolbar)findViewById(R.id.toolbar);
        LinearLayout chatLin = (LinearLayout)findViewById(R.id.chat_linear);
        chatLin.setOnClickListener(this);
        chatsendmsg = (EditText) findViewById(R.id.chatsendmsg);
        chatsendbutton = (ImageView) findViewById(R.id.chatsendbutton);
        chatLitView = (RecyclerView) findViewById(R.id.chatlist);
        // Prefetches up to 4 rows ahead while scrolling.
        mLayoutManager = new LinearlayoutManager(getApplicationContext());
        mLayoutManager.setItemPrefetchEnabled(true);
        mLayoutManager.setInitialPrefetchItemCount(4);
        chatLitView.setLayoutManager(mLayoutManager);
        chatLitView.setHasFixedSize(true);
        chatLitView.setVisibility(View.VISIBLE);
            // A new adapter every call, so after builderView makes a new list the view is bound to
            // it.
            socketChatAdapter = new SocketChatAdapter(chatMsgList,this,maxwidth);
             chatLitView.setAdapter(socketChatAdapter);
        // Without removing the old listener, each rebuild would add another one and a long press
        // would fire several times.
        if (chatTouchListener != null) {
            chatLitView.removeOnItemTouchListener(chatTouchListener);
        }
        chatTouchListener = new SocketChatWindow.RecyclerviewOnTouchListner(getApplicationContext(),chatLitView, new SocketChatWindow.ClickListner() {
            @Override
            public void OnLongClick(View view, int position) {

                // Starts the contextual delete mode first, so onitemSlectForDelete finds
                // actionMode set and can toggle the pressed row.
                actionMode= startActionMode(mActionMode);
                onitemSlectForDelete(position);
            }
        });
        chatLitView.addOnItemTouchListener(chatTouchListener);

        chatsendbutton.setOnClickListener(this);
        chatprogress = (RelativeLayout) findViewById(R.id.chatprogress);
        chatprogressbar = (ProgressBar) findViewById(R.id.chatprogressbar);
        loadingtext = (TextView) findViewById(R.id.loadingtext);

        TextView chat_memname_tv = (TextView)findViewById(R.id.chat_name);
        TextView chat_memid_tv = (TextView)findViewById(R.id.chat_id);
        TextView chat_memage_tv = (TextView)findViewById(R.id.chat_age);
        TextView chat_memcity_tv = (TextView)findViewById(R.id.chat_city);
        srch_res_mem_photo_img_id = (CircleImageView) findViewById(R.id.srch_res_mem_photo_img_id);
        toolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.themegreen));
        chatsendmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input switches to adjust-resize so the list shrinks above the
                // keyboard; onPostResume sets the keyboard to stay hidden on return.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        });
        // builderView maps a missing name or id to "", so these branches show the views, possibly
        // empty.
        if(name!=null)
            chat_memname_tv.setText(name);
        else
            chat_memname_tv.setVisibility(View.GONE);

        if(matriid!=null)
            chat_memid_tv.setText(UiHelper.newStringBuilder("(").append(matriid).append(")").toString());
        else
            chat_memid_tv.setVisibility(View.GONE);

        boolean flag = false;
        // A city of "" or "-" hides the city view; any other value is shown and sets flag.
        if(city!=null&&!city.equals("")&&!city.equals("-")) {
            chat_memcity_tv.setText(Constants.fromAppHtml(city));
            flag = true;
        }else {
            chat_memcity_tv.setVisibility(View.GONE);
        }
        // With no city shown, the trailing ", " is cut: "28 Yrs, " becomes "28 Yrs"; with a city
        // the suffix stays in front of it. An empty age skips the trim.
        if(age!=null) {
            if (!flag){
                if(age.length()>0) {
                    if (age.charAt(age.length() - 2) == ',')
                        age = age.substring(0, age.length() - 2);
                }
                chat_memage_tv.setText(age);}
            else
                chat_memage_tv.setText(age);
        }
        else
            chat_memage_tv.setVisibility(View.GONE);
        // Defaults to "0" so the equals check below works when the extra was missing.
        if (blur_value == null)
            blur_value = "0";
        // Loads the photo with mode 1; with no photo it picks the avatar by the signed-in member's
        // gender, "M" giving the _f_ drawable and anything else the _m_ one.
        if(photo!=null && photo.length()>0){
            Constants.loadGlideImage(getApplicationContext(),photo,srch_res_mem_photo_img_id,-1,-1,1);
        }else if(UiHelper.isMemberGender("M")){
            srch_res_mem_photo_img_id.setImageResource(R.drawable.add_photo_f_75x75_avatar);
        }else{
            srch_res_mem_photo_img_id.setImageResource(R.drawable.add_photo_m_75x75_avatar);
        }

        // For blurred photos it fetches a bitmap with mode 2 and masks it to a circle. Above API
        // 16 the result is then replaced: blur flag 2 shows the original bitmap, any other value
        // shows a copy blurred with radius 23.
        if (blur_value.equals("1")) {
            Bitmap myBitmap = Constants.loadGlideImage(getApplicationContext(),photo,srch_res_mem_photo_img_id,-1,R.color.grey,2);
            if (myBitmap != null) {
                CircleImageView imageView = srch_res_mem_photo_img_id;
                Bitmap output = Bitmap.createBitmap(myBitmap.getWidth(), myBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                if (output != null) {
                    Canvas canvas = new Canvas(output);
                    final Paint paint = new Paint();
                    final Rect rect = new Rect(0, 0, myBitmap.getWidth(), myBitmap.getHeight());

                    paint.setAntiAlias(true);
                    canvas.drawARGB(0, 0, 0, 0);
                    paint.setColor(0xff424242);
                    // For a 100 px bitmap the circle has its centre at (50.7, 50.7) and a radius
                    // of 50.1; the integer halves mean 101 px also gives 50.
                    canvas.drawCircle(myBitmap.getWidth()/2+0.7f, myBitmap.getHeight()/2+0.7f,
                            myBitmap.getWidth()/2+0.1f, paint);
                    // SRC_IN keeps the photo pixels only where the opaque circle was drawn, so the
                    // corners stay transparent.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(myBitmap, rect, rect, paint);
                }
                imageView.setImageBitmap(output);

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    if (AppState.getInstance().getPhotoBlurFlag() == 2) {
                        imageView.setImageBitmap(myBitmap);
                    } else {
                        Bitmap bitmapTemp = viewUtil.blur(myBitmap, (float) 23,
                                imageView);
                        imageView.setImageBitmap(bitmapTemp);
                    }
                }
            }

        }

       }

    /**
     * Turns the overlay into a retry view: the spinner is hidden, the text shows the message for
     * the code and an icon, the issue is logged through ExceptionTrack, and sending is disabled.
     * Tapping enables sending, cancels the timer and, with a network, starts getChatHistory again.
     */
    private void tapToRetry(int i_retry){
        chatprogress.setVisibility(View.VISIBLE);;
        chatprogressbar.setVisibility(View.GONE);;
        loadingtext.setVisibility(View.VISIBLE);;
        try {
            // Thrown on purpose so the connection issue is tracked with a stack trace
            throw new NullPointerException();

        }catch (NullPointerException e)
        {
            // The log tag joins the current time in milliseconds, the socket id (or null) and the
            // retry code.
            ExceptionTrack.getInstance().TrackChatConnIssue(e, "MychatWindow--"+ (new GregorianCalendar().getTime().getTime())+"--"+(AppState.getInstance().mSocket != null ? AppState.getInstance().mSocket.id() : null)+
                    "---"+i_retry, 2);
        }
        chatsendbutton.setEnabled(false);
        // Code 2 shows tap_to_retry, 1 shows Tap_to_Retry_new_daily and 3 shows check_network; any
        // other code keeps the previous text.
        if (i_retry ==  2) {
            UiHelper.setTextColorRes((Activity) this, R.string.tap_to_retry, loadingtext);
        }else if (i_retry == 1) {
            UiHelper.setTextColorRes((Activity) this, R.string.Tap_to_Retry_new_daily, loadingtext);
        }else if (i_retry == 3) {
            UiHelper.setTextColorRes((Activity) this, R.string.check_network, loadingtext);
        }
        loadingtext.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.no_internet), null, null);
        loadingtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatsendbutton.setEnabled(true);
                // Cancelling stops an older 15 s check from showing retry again; getChatHistory
                // schedules on a fresh Timer.
                nTimer.cancel();
                if(Config.getInstance().isNetworkAvailable())
                {
                    // The icon is removed before reloading; viewLoading also clears it and removes
                    // this click listener.
                    loadingtext.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    getChatHistory();
                }
            }
        });

    }

    /**
     * Offline it loads the store through insertList. Online it shows loading, asks for a socket
     * connection if needed, and then either emits the history request with a 15 s timeout right
     * away or re-checks the connection 5 s later.
     */
    private void getChatHistory(){
        if(Config.getInstance().isNetworkAvailable()){
            nTimer =new Timer();
            viewLoading(2,mactivity);
            if (AppState.getInstance().mSocket==null || !AppState.getInstance().mSocket.connected()) {
                if (HomeScreen.instance != null) {
                    // Uses the live HomeScreen instance when one exists; otherwise a new
                    // HomeScreen object is constructed just to call connectSocket.
                    HomeScreen.instance.connectSocket();
                } else {
                    new HomeScreen().connectSocket();
                }
            }
            // Checked again because connectSocket may have connected the socket straight away.
            if (AppState.getInstance().mSocket != null && AppState.getInstance().mSocket.connected()){

                // TimerTask runs on the timer's own thread, so the retry view is shown through
                // runOnUiThread. After 15000 ms with no response it shows code 1; otherwise it
                // cancels the timer.
                nTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        if(responceReceived ==false)
                        {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                tapToRetry(1);
                            }
                        });
                        }
                        else
                            {
                            nTimer.cancel();
                        }
                    }
                }, 15000);
                mSocketEmitter.emitMyChatWindow();
                // Delivered status is sent only when the screen was opened with ReceivedMsg 1 or
                // from a push notification.
                if(INITIATE==1|| frmnoti==true){mSocketEmitter.emitDeliveredStatus();}

            }
            else{
                // When mSocket.connected() is not yet set, waits 5000 ms on the main looper, then polls
                // mSocket.connected() at most 200000 times. If it is still false, retry message 2 is shown.
                // A null mSocket ends in the catch.
                final boolean sendDelivered = INITIATE==1||frmnoti==true;
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        int j =0;
                        try {
                            while (!AppState.getInstance().mSocket.connected()){
                                if(j==200000)
                                {
                                    break;
                                }
                                j++;
                            }
                            if(AppState.getInstance().mSocket.connected()){
                                // Same 15 s timeout and request as the connected branch, started
                                // only once the poll sees a connection.
                                nTimer.schedule(new TimerTask() {

                                    @Override
                                    public void run() {
                                        if(responceReceived ==false)
                                        {
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    tapToRetry(1);
                                                }
                                            });
                                        }
                                        else
                                        {
                                            nTimer.cancel();
                                        }
                                    }
                                }, 15000);
                                mSocketEmitter.emitMyChatWindow();
                                if(sendDelivered){mSocketEmitter.emitDeliveredStatus();}

                            } else {
                                // Code 2 (tap_to_retry) is shown when the poll ran out without a
                                // connection.
                                tapToRetry(2);
                            }
                        } catch (Exception e) {}

                    }

                }, 5000);
            }
            // These resets run before the delayed runnable in the else branch above fires 5 s
            // later; that runnable uses the values captured before it was posted.
            INITIATE=0;
            frmnoti=false;
        }else {
            insertList(Userid);
        }
    }

    //Called only from onPostResume
    private void getLastesthistory(){
        // Works like getChatHistory but requests only messages newer than the last shown row,
        // through emitMyChatWindowInResume. There is no delayed re-check: if the socket is not
        // connected right after connectSocket, nothing is emitted and no timeout is scheduled.
        if(Config.getInstance().isNetworkAvailable()){
            nTimer =new Timer();
            viewLoading(2, mactivity);
            if (AppState.getInstance().mSocket == null ||!AppState.getInstance().mSocket.connected()) {
                if (HomeScreen.instance != null) {
                    HomeScreen.instance.connectSocket();
                }else {
                    new HomeScreen().connectSocket();
                }

            }
            if (AppState.getInstance().mSocket != null && AppState.getInstance().mSocket.connected()){

                nTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        if(responceReceived ==false)
                        {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    tapToRetry(1);
                                }
                            });
                        }
                        else
                        {
                            nTimer.cancel();
                        }
                    }
                }, 15000);
                // An empty list sends no request, though the timeout is still scheduled; a date
                // header as the last row gives the stamp "123".
                if(chatMsgList.size()>0) {
                    String timeStamp = chatMsgList.get(chatMsgList.size() - 1).timeStamp;
                    mSocketEmitter.emitMyChatWindowInResume(timeStamp);
                }



                // INITIATE and frmnoti were reset by getChatHistory, so this fires only if another
                // path set them again.
                if(INITIATE==1||frmnoti==true){mSocketEmitter.emitDeliveredStatus();}

            }
        }else {
            // Offline, insertList hides the overlay itself once rows are found, or through
            // clearLoading when there are none.
            viewLoading(2,mactivity);
            insertList(Userid);
        }
    }

    /**
     * Does nothing while reloadEnable is false. Otherwise it shows the spinner with the loading
     * text, removes the retry icon and click listener so a tap does not restart loading, and
     * disables sending only for status 1; callers in this file pass 2.
     */
    public static void viewLoading(int status,Activity act){
        if(reloadEnable)
        {
            chatprogress.setVisibility(View.VISIBLE);;
            chatprogressbar.setVisibility(View.VISIBLE);;
            loadingtext.setVisibility(View.VISIBLE);;
            loadingtext.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            UiHelper.setTextFromActivityResource(act, R.string.app_loading, loadingtext);
            loadingtext.setOnClickListener(null);
            if(status == 1){
                chatsendbutton.setEnabled(false);
            }
        }
    }
    /**
     * Removes the first row whose UID equals suId and refreshes the adapter. The break right after
     * the removal ends the for-each loop, which would otherwise throw
     * ConcurrentModificationException on its next step.
     */
    public static void messageNotSentRemove(final int suId) {
        int i =0;
        for (RetrivedMessage item : chatMsgList) {

            if (item.getUID() == suId) {
                chatMsgList.remove(i);
                break;
            }
            i++;
        }
        socketChatAdapter.notifyDataSetChanged();


    }

    @Override
    public void onClick(View v) {
        // The header opens the profile, the send button sends or gates the message, and the banner
        // opens the upgrade promo.
        switch (v.getId()) {

            case R.id.chat_linear:
                menuoption =1;
                pushViewProfileCall(matriid);
                break;
            case R.id.chatsendbutton:
                // Offline, the tap is ignored and the typed text stays in the field.
                if (!Config.getInstance().isNetworkAvailable())
                    return;
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                RetrivedMessage newMessage = null;
                if ((getIntent().getIntExtra("ReceivedMsg", 0) ==1&& UiHelper.isMemberTypeIgnoreCase("F")) || UiHelper.isMemberTypeIgnoreCase("P") ){
                    if(BLOCKED.equalsIgnoreCase("N")){

                    }
                }

                // Any send attempt hides the upgrade banner.
                upgrade_for_chat.setVisibility(View.GONE);
                // A paid member ("P"), or a free member ("F") while FreeMemberCanChat is true, may
                // send, and only when BLOCKED is "N".
                if(((FreeMemberCanChat == true && UiHelper.isMemberTypeIgnoreCase("F")) || (UiHelper.isMemberTypeIgnoreCase("P"))) && BLOCKED.equalsIgnoreCase("N")) {
                    chatLitView.post(new Runnable() {
                        @Override
                        public void run() {
                            chatLitView.scrollToPosition(chatMsgList.size()-1);
                        }
                    });
                    // The first message of the day adds the "Today" header before the message row.
                    if(!AppState.getInstance().TODAYINCHATLIST){
                        RetrivedMessage todayObj = new RetrivedMessage();
                        todayObj.mssg = "Today";
                        todayObj.mssgStatus = 0;
                        todayObj.timeStamp = "123";
                        todayObj.mssgFrom = 3;
                        todayObj.userId = "time";
                        todayObj.UID = 0;
                        chatMsgList.add(todayObj);
                        AppState.getInstance().TODAYINCHATLIST = true;
                    }
                    newMessage = new RetrivedMessage();
                    newMessage.mssg = chatsendmsg.getText().toString();
                    newMessage.timeStamp = String.valueOf(System.currentTimeMillis());
                    newMessage.userDeviceTime = newMessage.timeStamp;
                    newMessage.mssgStatus = 0;
                    String text = chatsendmsg.getText().toString();
                    text = text.trim();
                    // Text that is empty after trimming is neither stored nor sent, but the input
                    // is still cleared below.
                    if(text.isEmpty()|| text.length()<=0)
                    {

                    }else {
                        long id = 0;
                        // The message is stored with status 0 and from 0, then read back by user
                        // and stamp to get its _id, which becomes the row's UID.
                        // addDataToListViewSendMessage and messageNotSentRemove look rows up by
                        // that UID.
                        Long response = socketchatDB.insertData(SocketChatWindow.Userid, text, newMessage.timeStamp, 0, 0);
                        Cursor cursor = socketchatDB.retriveLastInsertedRow(SocketChatWindow.Userid, newMessage.timeStamp);
                        while (cursor.moveToNext()) {
                            id = cursor.getInt(cursor.getColumnIndex("_id"));
                            newMessage.UID = cursor.getInt(cursor.getColumnIndex("_id"));
                            newMessage.userId = cursor.getString(cursor.getColumnIndex("Userid"));
                            newMessage.mssg = cursor.getString(cursor.getColumnIndex("Message"));
                            newMessage.timeStamp = cursor.getString(cursor.getColumnIndex("Mssgtimestamp"));
                            newMessage.mssgStatus = cursor.getInt(cursor.getColumnIndex("Mssgstatus"));
                            newMessage.mssgFrom = cursor.getInt(cursor.getColumnIndex("Mssgfrom"));
                            chatMsgList.add(newMessage);
                            if (socketChatAdapter != null) {
                                socketChatAdapter.notifyDataSetChanged();
                            } else {
                                socketChatAdapter = new SocketChatAdapter(chatMsgList, this, maxwidth);
                                chatLitView.setAdapter(socketChatAdapter);
                            }
                        }

                        // With a connected socket the text is emitted with the local id. Otherwise
                        // it goes into the pending table with that id, and
                        // HomeScreen.PendingTableToBeChecked is set.
                        if (AppState.getInstance().mSocket != null && AppState.getInstance().mSocket.connected()) {
                            mSocketEmitter.emitSendChat(text, id, null);
                        } else {
                            HomeScreen.PendingTableToBeChecked = true;
                            socketchatDB.insertData_PendingMessgTable(SocketChatWindow.Userid, text, id);
                        }
                        cursor.close();
                    }
                    chatsendmsg.setText("");
                } else {
                    // A blocked chat shows a toast. A free-trial chat with no rows stores the
                    // untrimmed text as an "upgradepromo" row and opens the paid promo; finish
                    // later deletes the whole conversation for such members. Other free members
                    // get an upgrade toast.
                    if (BLOCKED.equalsIgnoreCase("Y")) {
                        Config.getInstance().showToast(getApplicationContext(), "Unblock this member to continue chat");
                    } else if (UiHelper.isMemberTypeIgnoreCase("F") && getIntent().getIntExtra("FreeMemberChatTrail",0)==1 && chatMsgList.size()==0) {
                        freetrailmember = true;
                       newMessage = new RetrivedMessage();
                        newMessage.mssg = chatsendmsg.getText().toString();
                        newMessage.timeStamp = String.valueOf(System.currentTimeMillis());
                        newMessage.userDeviceTime = newMessage.timeStamp;
                        newMessage.mssgStatus = 0;
                        newMessage.userId = "upgradepromo";
                        newMessage.mssgFrom=0;
                        Long resp = socketchatDB.insertData(SocketChatWindow.Userid, newMessage.mssg, newMessage.timeStamp, newMessage.mssgStatus,0);
                        chatMsgList.add(newMessage);

                        socketChatAdapter.notifyDataSetChanged();
                        Intent in = new Intent(getApplicationContext(), PaidPromoDialogActivity.class);
                        in.putExtra("CommonMsg", String.format(getResources().getString(R.string.chat_with),name));
                        in.putExtra("Member_type", AppState.getInstance().getMemberType());
                        in.putExtras(Config.getInstance().CompressImage(srch_res_mem_photo_img_id));
                        in.putExtra("fromchatupgrade",true);
                        in.putExtra("frm_src", "Chat");
                        in.putExtra("Name", name);
                        startActivity(in);
                    } else if (UiHelper.isMemberTypeIgnoreCase("F")) {
                        Config.getInstance().showToast(getApplicationContext(), "Please Upgrade to initiate the chat");
                    }
                    chatsendmsg.setText("");
                }
                break;
            case R.id.upgrade_for_chat:
                // Opens the paid promo from the banner with source "39" and the compressed header
                // photo.
                Intent in = new Intent(getApplicationContext(), PaidPromoDialogActivity.class);
                in.putExtra("CommonMsg", String.format(getResources().getString(R.string.chat_with),name));
                in.putExtra("Member_type", AppState.getInstance().getMemberType());
                in.putExtra("frm_src", "Chat");
                in.putExtra("source", "39");
                in.putExtra("Name", name);
                in.putExtras(Config.getInstance().CompressImage(srch_res_mem_photo_img_id));
                in.putExtra("fromchatupgrade",true);
                startActivity(in);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing offline. A screen opened from a profile ("FROMVIEWPROFILE" "1") goes back to it
     * instead of opening another one; coming from "Matchoftheday" marks that match as viewed
     * before the profile is opened.
     */
    private void pushViewProfileCall(String matriId) {
        if(Config.getInstance().isNetworkAvailable()) {
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
            ViewProfileIntentData viewProfileIntentData = new ViewProfileIntentData();
            viewProfileIntentData.MatriId = matriId;
            viewProfileIntentData.inbox_photoviewer = "inbox_photoviewer";
            viewProfileIntentData.toolbarcheck = "hide";
            // A block action (menuoption 2) is passed on to the profile request as block 1.
            if(menuoption==2)
                viewProfileIntentData.block = 1;
            if(fromVp!=null&&!fromVp.equals("")&&fromVp.equals("1"))
                onBackPressed();
            else {
                if(frompage!=null&&frompage.equalsIgnoreCase("Matchoftheday"))
                {
                    HomeScreen.MATCHOFTHEDAY_VIEWED=1;
                    HomeScreen.MATCHOFTHEDAYAVAILABLE=0;
                    AppState.getInstance().MATCH_OF_THE_DAY_ITEM=0;
                }
                Constants.callViewProfile(this, viewProfileIntentData, false,2);
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The title is picked from BLOCKED; onOptionsItemSelected compares this title to pick
        // block or unblock, so every BLOCKED change is followed by invalidateOptionsMenu.
        MenuItem item = menu.findItem(R.id.vp_block_unblock);

        if(BLOCKED.equals("Y"))
            item.setTitle(getResources().getString(R.string.vp_profile_unblock));
        else
            item.setTitle(getResources().getString(R.string.vp_profile_block));

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflate menu items
        menu.clear();
        inflater.inflate(R.menu.socket_options, menu);
        try {
            // Phone status "V" hides the call item. A null status throws inside the try and is
            // ignored, so the item stays visible.
            if(PhoneHiddenStatus.equalsIgnoreCase("V"))
            {
                menu.findItem(R.id.call_icon).setVisible(false);
                super.onCreateOptionsMenu(menu);
            }
        }catch (Exception e){

        }

        // Returning true shows the inflated menu.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: // Toolbar up button pressed
                // Re-enables the loading view for the next window, hides the keyboard and closes,
                // just as the back key does.
                reloadEnable =true;
                Config.getInstance().hideSoftKeyboard(this);
                finish();
                return true;
            case R.id.vp_view_profile:
                menuoption =1;
                pushViewProfileCall(matriid);
                return true;
            case R.id.call_icon:
                menuoption =4;
                callViewPhone();
                return true;
            case R.id.vp_clear_chat:
                showAlert();
                return true;
            case R.id.vp_report:
                Intent intent = new Intent(getApplicationContext(), ReportAbuseActivity.class);
                intent.putExtra("FRM_VIEWPROFILE_MATRIID", matriid);
                startActivity(intent);
                return true;
            case R.id.vp_block_unblock:
                menuoption = 2;
                // A title equal to the block text opens a confirmation dialog that reports to
                // mListener; otherwise the unblock request is sent. onReceiveResult updates
                // BLOCKED from either result.
                if(item.getTitle().toString().equalsIgnoreCase(getResources().getString(R.string.vp_profile_block))) {
                    AppState.getInstance().chat_block = true;
                    Show_Common_Alert_Dialog.setBlockAlert(mactivity, getResources().getString(R.string.block_confirm_txt) + "<Font color='#4ab883'> " + name + " </Font>" + getResources().getString(R.string.block_confirm_txt_lang), mListener, profileMatriId);
                }else{
                    // The unblock request is posted to the main Handler and sent with url id 1262,
                    // so its result reaches the 1262 branch of onReceiveResult.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            Bundle bundleVal = UiHelper.createBundle("urlConstant", "unblock_profile");
                            bundleVal.putString("UnBlockMatriId", profileMatriId);
                            StringBuilder builder = new StringBuilder();
                            UiHelper.appendMatriIdThenString(builder, "~");
                            Call<GenericResponse> je = RetroApiCall.unblockfromChat(builder.append(Constants.APPVERSIONCODE).toString(), Constants
                                    .constructApiUrlMap(new ApiUrlBuilder().buildUrl(1262,
                                            new String[]{"unblock_profile", profileMatriId})));
                            ApiClient.getInstance().enqueue(je, mListener, 1262);
                        }
                    });
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Contextual delete mode started by a long press: only the delete item is shown, the mode is
     * stored in AppState, and leaving the mode clears the selection.
     */
    public ActionMode.Callback mActionMode = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            AppState.getInstance().actionmode= mode ;
            AppState.getInstance().IGNORE_PROFILE_FLAG=false;
            mactivity.getMenuInflater().inflate(R.menu.contextual_menu, menu);
            menu.findItem(R.id.item_delete).setVisible(true);
            menu.findItem(R.id.ignore).setVisible(false);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

            // Returning false tells Android the menu was left unchanged.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.item_delete) {

                // Positions are sorted from highest to lowest so removing one does not shift the
                // ones still to be removed: [2, 5, 3] becomes [5, 3, 2].
                ArrayList<Integer> smallestid = socketChatAdapter.deletfromDBandWindow();
                if (smallestid.size() > 0) {
                    Collections.sort(smallestid);
                    Collections.reverse(smallestid);
                }
                StringBuilder timeStamp10 = new StringBuilder();
                StringBuilder timeStamp13 = new StringBuilder();
                for (int id : smallestid){
                    int m_UID = chatMsgList.get(id).UID;

                    // Each row is deleted from the store by its UID before it leaves the list,
                    // because its index is still valid at that point.
                    socketchatDB.deletchatMsg(Userid, m_UID);
                    String timeStampVal = chatMsgList.get(id).getTimeStamp();
                    // Stamps of exactly 10 characters are joined into one "~"-separated string,
                    // all others into another. Example: "1111111111" and "2222222222222" give
                    // "1111111111" and "2222222222222" once the trailing "~" is cut.
                    if(timeStampVal.length() == 10) {
                        timeStamp10.append(timeStampVal);
                        timeStamp10.append("~");
                    }else{
                        timeStamp13.append(timeStampVal);
                        timeStamp13.append("~");
                    }
                    chatMsgList.remove(id);
                }

                String[] uids = Userid.split("_");
                if(timeStamp10.length() > 1)
                    timeStamp10 = new StringBuilder(timeStamp10.substring(0, timeStamp10.length() - 1));
                if(timeStamp13.length() > 1)
                    timeStamp13 = new StringBuilder(timeStamp13.substring(0, timeStamp13.length() - 1));
                // The longer stamps go first and the 10-character ones second.
                mSocketEmitter.emitDeleteHistory(timeStamp13.toString(),timeStamp10.toString());

                socketChatAdapter.notifyDataSetChanged();
                mode.finish();
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Resets the count and the adapter's selection; finishing the mode here is what leaves
            // deleting for any other path.
            AppState.getInstance().IGNORE_PROFILE_FLAG = true;
            counttodelet = 0;
            socketChatAdapter.clearArrayForDelete();
            mode.finish();
            actionMode = null;

            socketChatAdapter.notifyDataSetChanged();
        }
    };

    /**
     * In a free-trial chat it opens the promo instead. Otherwise it toggles the position in the
     * adapter's selection. When the count returns to 0 the mode ends, and otherwise the title
     * shows, for example, "3 selected". Nothing happens while actionMode is null.
     */
    public void onitemSlectForDelete(Integer mssgCount)
    {
        if(chatfreeMembertrial){
            callpaidpromo();
        }else {
            if (actionMode != null) {

                if (!SocketChatAdapter.chatChangeList.contains(mssgCount)) {

                    counttodelet++;
                    socketChatAdapter.setMsgidfodelet(mssgCount);

                } else {

                    counttodelet--;
                    socketChatAdapter.removemsgidfrmdetete(mssgCount);
                }
                if (counttodelet == 0) {
                    counttodelet = 0;
                    socketChatAdapter.clearArrayForDelete();

                    actionMode.finish();
                    actionMode = null;

                    socketChatAdapter.notifyDataSetChanged();
                } else {
                    actionMode.setTitle(counttodelet.toString() + " selected");
                }

            }
        }
    }

    /**
     * After confirmation it deletes every stored row for this conversation, empties the list,
     * tells the server to clear the conversation and resets the "Today" flag so the next message
     * adds a header.
     */
    private void showAlert() {

        AlertDialog.Builder  dialog = new AlertDialog.Builder(this,R.style.MyAlertDialogStyle);
        dialog.setMessage("Are you sure you want to clear the conversation?");
        dialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                menuoption=3;
                socketchatDB.deletecompleteDB(Userid);
                chatMsgList.clear();
                socketChatAdapter.notifyDataSetChanged();
                mSocketEmitter.emitClearConversation();
                AppState.getInstance().TODAYINCHATLIST = false;
            }
        });
        dialog.show();
    }

    @Override
    public void finish()
    {
        // Also runs on back and up. It marks the screen as not in the foreground, deletes a
        // free-trial conversation, cancels the timer, closes the database handles and sets the
        // static store and adapter to null; addDataToListView recreates both when it next runs.
        super.finish();
        AppState.getInstance().SOCKET_CHAT_WINDOW_INFORGROUND = false;
        hasFlag = false;
        if (UiHelper.isMemberTypeIgnoreCase("F") && getIntent().getIntExtra("FreeMemberChatTrail", 0) == 1) {
            if (socketchatDB != null) {
                socketchatDB.deletecompleteDB(SocketChatWindow.Userid);
                freetrailmember = false;
            }
        }
        nTimer.cancel();
        if(socketchatDB!=null)
        {
            socketchatDB.sql_db.close();
            socketchatDB.SqlHelp.close();
        }
       socketchatDB = null;
        socketChatAdapter=null;

    }
    @Override
    public void onStop() {
        // Cancels the pending timeout; the next history request makes a new Timer.
        super.onStop();
        AppState.getInstance().SOCKET_CHAT_WINDOW_INFORGROUND = false;
        hasFlag = false;
        nTimer.cancel();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaves the foreground flag set and clears hasFlag, so the next onPostResume reloads.
        AppState.getInstance().SOCKET_CHAT_WINDOW_INFORGROUND = true;
        hasFlag = false;
    }

    @Override
    public void onDestroy() {
        // Clears Glide's memory cache and sets the static view fields to null once the activity is
        // destroyed.
        super.onDestroy();
        AppState.getInstance().SOCKET_CHAT_WINDOW_INFORGROUND = false;
        hasFlag = false;
        Glide.get(getApplicationContext()).clearMemory();

        if (chatsendbutton != null) {
            chatsendbutton = null;
        }
        if (upgrade_for_chat != null) {
            upgrade_for_chat = null;
        }
        if (chatprogress != null) {
            chatprogress = null;
        }
        if (chatprogressbar != null) {
            chatprogressbar = null;
        }
        if (loadingtext != null) {
            loadingtext = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        // The new intent becomes the one onPostResume reads, so a different MemID there leads to a
        // full rebuild.
        setIntent(intent);
        AppState.getInstance().SOCKET_CHAT_WINDOW_INFORGROUND = true;

    }
    @Override
    public void onResume() {
        // Refreshes the menu so the block title matches BLOCKED, and ends a delete mode left open
        // before the screen went away.
        invalidateOptionsMenu();
        super.onResume();
        AppState.getInstance().SOCKET_CHAT_WINDOW_INFORGROUND = true;
        if(actionMode!=null)
        {
            counttodelet = 0;
            socketChatAdapter.clearArrayForDelete();
            actionMode.finish();
            actionMode = null;
            socketChatAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onPostResume() {
        // On a later resume with the same member it reloads the avatar and fetches newer messages;
        // with another member it rebuilds everything. Right after onCreate hasFlag is true and
        // both branches are skipped.
        super.onPostResume();
        AppState.getInstance().SOCKET_CHAT_WINDOW_INFORGROUND = true;
        // The keyboard stays hidden on return; tapping the input switches to adjust-resize.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Intent intent = getIntent();
        String matriid1 = intent.getStringExtra("MemID") == null ?"" : intent.getStringExtra("MemID"); ;
        if(matriid1.equals(matriid)&&hasFlag==false) {
            if(photo!=null && photo.length()>0){
                Constants.loadGlideImage(getApplicationContext(),photo,srch_res_mem_photo_img_id,-1,-1,1);
            }else if(UiHelper.isMemberGender("M")){
                srch_res_mem_photo_img_id.setImageResource(R.drawable.add_photo_f_75x75_avatar);
            }else {
                srch_res_mem_photo_img_id.setImageResource(R.drawable.add_photo_m_75x75_avatar);
            }

            if (blur_value.equals("1")) {
                Bitmap myBitmap = Constants.loadGlideImage(getApplicationContext(),photo,srch_res_mem_photo_img_id,-1,R.color.grey,2);
                if (myBitmap != null) {
                    CircleImageView imageView = srch_res_mem_photo_img_id;
                    Bitmap output = Bitmap.createBitmap(myBitmap.getWidth(), myBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    if (output != null) {
                        Canvas canvas = new Canvas(output);
                        final Paint paint = new Paint();
                        final Rect rect = new Rect(0, 0, myBitmap.getWidth(), myBitmap.getHeight());

                        paint.setAntiAlias(true);
                        canvas.drawARGB(0, 0, 0, 0);
                        paint.setColor(0xff424242);
                        canvas.drawCircle(myBitmap.getWidth()/2+0.7f, myBitmap.getHeight()/2+0.7f,
                                myBitmap.getWidth()/2+0.1f, paint);
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        canvas.drawBitmap(myBitmap, rect, rect, paint);
                    }
                    imageView.setImageBitmap(output);

                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        if (AppState.getInstance().getPhotoBlurFlag() == 2) {
                            imageView.setImageBitmap(myBitmap);
                        } else {
                            Bitmap bitmapTemp = viewUtil.blur(myBitmap, (float) 23,
                                    imageView);
                            imageView.setImageBitmap(bitmapTemp);
                        }
                    }
                }

            }
            getLastesthistory();
        } else if (hasFlag==false) {
               builderView();
        }

     // Cleared so every later resume takes one of the reload branches.
     hasFlag = false;

    }
   @Override
    public void onLowMemory() {
        // Asks for a garbage collection and empties Glide's memory cache.
        System.gc();
        Glide.get(getApplicationContext()).clearMemory();
        super.onLowMemory();
    }
    @Override
    @SuppressLint("NewApi")
    public void onTrimMemory(int level) {
        // Always passes TRIM_MEMORY_UI_HIDDEN to the parent, whatever level was reported.
        super.onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            super.onKeyDown(keyCode, event);
            // Resets the loading gate before closing, as the up button does.
            reloadEnable =true;
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void callViewPhone() {
        SystemClock.elapsedRealtime();
        String alert_data = AppState.getInstance().getMemberGender().equals("M") ? getString(R.string.chat_with_promo,name) : getString(R.string.chat_with_promo,name);


        // Free members get the promo dialog with source "39" (request 999); others open the phone
        // dialog with request 1031, but only with a network.
        if(UiHelper.isMemberTypeIgnoreCase("F")){
            InvokeCommonDialog(alert_data,"39");
        }else {
            if (Config.getInstance().isNetworkAvailable()) {
                Intent in = new Intent(mactivity, ViewPhoneNoDialogActivity.class);
                String MemberID = profileMatriId;
                MemberID.toUpperCase();
                in.putExtra("MatriId", MemberID);
                in.putExtra("Member_Name", name);
                in.putExtra("Member_type", AppState.getInstance().getMemberType());
                in.putExtra("viewprofilegender", AppState.getInstance().getMemberGender());
                in.putExtra("Horo_Protected", "N");
                in.putExtras(Config.getInstance().CompressImage(srch_res_mem_photo_img_id));
                startActivityForResult(in, 1031);
            }
        }
    }
    /**
     * Promo opened when a long press happens in a free-trial chat.
     */
    private void callpaidpromo(){
        Intent in = new Intent(getApplicationContext(), PaidPromoDialogActivity.class);
        in.putExtra("CommonMsg", String.format(getResources().getString(R.string.chat_with),name));
        in.putExtra("Member_type", AppState.getInstance().getMemberType());
        in.putExtras(Config.getInstance().CompressImage(srch_res_mem_photo_img_id));
        in.putExtra("fromchatupgrade",true);
        startActivity(in);
    }
    /**
     * Opens the promo dialog for a result, with the given message and source code and the
     * compressed header photo.
     */
    private void InvokeCommonDialog(String alert_data,String commeth) {
        Intent paidpromo_intent = new Intent(mactivity, PaidPromoDialogActivity.class);
        paidpromo_intent.putExtra("CommonMsg", "" + alert_data);
        paidpromo_intent.putExtra("frm_src", "Chat");
        paidpromo_intent.putExtra("Name", name);
        paidpromo_intent.putExtra("source", commeth);
        paidpromo_intent.putExtras(Config.getInstance().CompressImage(srch_res_mem_photo_img_id));
        startActivityForResult(paidpromo_intent, 999);
    }

    @Override
    public void onReceiveResult(int urlid, Response response, String result) {
        GenericResponse genericResponse=null;
        BaseResponse baseResponse = null;
        // A null response is ignored. A parse failure leaves the response null, so neither branch
        // runs.
        if(response!=null){
            switch (urlid){
                case  1261:
                    try {
                        genericResponse = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    baseResponse = genericResponse;
                    // Block (1261): code 1 blocks and sets BLOCK_CHAT to 1; code 2 with error 1
                    // means already blocked. Both set BLOCKED to "Y" and refresh the menu.
                    if(baseResponse != null && baseResponse.RESPONSECODE == 1){
                        Toast.makeText(mactivity.getApplicationContext(), getString(R.string.is_block_confrm)+" "+getString(R.string.mem) + " "+name, Toast.LENGTH_SHORT).show();
                        BLOCKED = "Y";
                        invalidateOptionsMenu();
                        AppState.getInstance().BLOCK_CHAT=1;
                    }else if(baseResponse != null && baseResponse.RESPONSECODE == 2 && baseResponse.ERRCODE == 1){
                        StringBuilder builder = UiHelper.newStringBuilder("You have already blocked  ");
                        UiHelper.appendResourceAndString(SocketChatWindow.this, R.string.mem, builder, " ");
                        Toast.makeText(mactivity.getApplicationContext(), builder.append(name).toString(), Toast.LENGTH_SHORT).show();
                        BLOCKED = "Y";
                        invalidateOptionsMenu();
                    }
                    break;

                case  1262:
                    try {
                        genericResponse = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    baseResponse = genericResponse;
                    // Unblock (1262): code 1 with error 0 unblocks and sets BLOCK_CHAT to 2; code
                    // 2 with error 1 means already unblocked. Both set BLOCKED to "N" and refresh
                    // the menu.
                    if(baseResponse != null && baseResponse.RESPONSECODE == 1 && baseResponse.ERRCODE == 0){
                        Toast.makeText(mactivity.getApplicationContext(), getString(R.string.is_unblock_confrm)+" "+getString(R.string.mem) + " "+name + " "+getString(R.string.is_unblock_confrm_after), Toast.LENGTH_SHORT).show();
                        BLOCKED = "N";
                        invalidateOptionsMenu();
                        AppState.getInstance().BLOCK_CHAT=2;
                    }else if(baseResponse != null && baseResponse.RESPONSECODE == 2 && baseResponse.ERRCODE == 1){
                        StringBuilder builder = UiHelper.newStringBuilder("You have already unblocked  ");
                        UiHelper.appendResourceAndString(SocketChatWindow.this, R.string.mem, builder, " ");
                        Toast.makeText(mactivity.getApplicationContext(), builder.append(name).toString(), Toast.LENGTH_SHORT).show();
                        BLOCKED = "N";
                        invalidateOptionsMenu();
                    }
                    break;


            }
        }

    }

    /**
     * Errors are not acted on, so BLOCKED and the menu title stay as they were.
     */
    @Override
    public void onReceiveError(int eventId, String errorMessage) {

    }
}
