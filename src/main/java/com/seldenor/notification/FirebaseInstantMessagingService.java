/*
 * Handles push token refreshes and incoming data messages. Freshchat messages go to that SDK. Any
 * other message becomes a JSON string, taken from the "payload" entry or else built from the whole
 * data map, and is parsed into a PushNotificationMessage. A type 79 message that arrives while the
 * socket is down is shown by whichever finishes first, a receipt-tracking reply or a 10-second
 * timer, with a per-message AtomicBoolean letting only one show it. Other messages are shown at
 * once, except that type 79 is shown only with landing 2.
 */
package com.seldenor.notification;

import RetrofitBase.BmApiInterface;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.seldenor.AppState;
import com.seldenor.Push_notification;
import com.seldenor.common.Constants;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.HomeScreen;
import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.model.BaseResponse;
import app.model.PushNotificationMessage;

import app.params.ApiUrlBuilder;
import app.util.UiHelper;

import app.prefs.PreferenceStore;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FirebaseInstantMessagingService extends FirebaseMessagingService implements Push_notification.moveVoiceCallNavigation {

    public final static String TAG = LogBuilder.makeLogTag("FCMIntentService1");
    public final BmApiInterface RetroApiCall =  UiHelper.createService(BmApiInterface.class);
    /**
     * Reset to false for each data message.
     */
    public boolean isTimerCalledBool=false;
    /**
     * Holds the newest timer; each qualifying message replaces the reference.
     */
    public CountDownTimer mApiWaitingTimer ;


        /**
         * Stores the token only when the cached id is null, blank or different. It saves the token
         * and the current app version in preferences and updates AppState, and any exception is
         * swallowed.
         */
        @Override
        public void onNewToken(String s) {
            try {
                if (AppState.getInstance().fcmregId == null||AppState.getInstance().fcmregId.trim().length() == 0||!AppState.getInstance().fcmregId.equals(s))
                {
                     if (s != null)
                        {
                            new PreferenceStore().put("fcmregistration_id", s);
                            new PreferenceStore().put("appVersion", new PreferenceStore().getVersion());
                            AppState.getInstance().fcmregId = s;
                         }
                }
            } catch (Exception e) {
            }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Messages with no data entries are not handled here.
        if (remoteMessage.getData().size() > 0) {
            isTimerCalledBool=false;
            try {
                if (Freshchat.isFreshchatNotification(remoteMessage)) {
                    Freshchat.getInstance(this).handleFcmMessage(remoteMessage);
                } else if (remoteMessage.getData().get("payload") != null && !remoteMessage.getData().get("payload").equals("")) {
                    String notificationMessage = remoteMessage.getData().get("payload");
                    sendNotification(notificationMessage);
                } else {
                    Map<String, String> notificationMap = remoteMessage.getData();
                    JSONObject jsonObject = new JSONObject(notificationMap);
                    sendNotification(jsonObject.toString());
                }
            } catch (Exception e) {
                               e.printStackTrace();
            }
        }

    }



    private void sendNotification(String message) {

        if (message != null) {
            PushNotificationMessage pushparser = ApiClient.getInstance().getGson().fromJson(message, PushNotificationMessage.class);
            if (!message.isEmpty()) {

                // Chat message while the socket is not connected: track the receipt, with a timer as fallback
                if( pushparser.messagetype == 79 && !(AppState.getInstance().mSocket != null && AppState.getInstance().mSocket.connected())){

                    // Records the type in Constants.NOTIFICATION_TYPE.
                    Constants.NOTIFICATION_TYPE =pushparser.messagetype;
                    // Set by whichever of the tracking reply and the timer shows this message first.
                    final AtomicBoolean shown = new AtomicBoolean();
                        // A CountDownTimer needs a Looper on the thread that creates it, so the
                        // worker prepares one and loops until onFinish quits it, ending the thread
                        // after about 10 s.
                        Thread apitimerThread = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    Looper.prepare();
                                    apiWaitingTimer(message, shown);
                                    Looper.loop();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        apitimerThread.start();
                    // The tracking request races the 10-second timer. Whichever finishes first
                    // shows the notification, and the message's shown flag stops the other from
                    // showing it a second time.
                    notification_receive_tracking(pushparser,message,shown);
                }
                else {
                    // When the socket is connected, a type 79 message is shown only with landing
                    // 2, and any other type is always shown.
                    if( pushparser.messagetype != 79 || (pushparser.messagetype == 79 && pushparser.landing==2) ) {
                        Intent noitfyIntent = new Intent();
                        noitfyIntent.putExtra("NotificationDetails", message);
                        noitfyIntent.putExtra("NotificationCount", 1);
                        Push_notification myNotification = new Push_notification(this, this);
                        myNotification.issueNotification(null, message, noitfyIntent);

                    }
                }
            }
        }
    }

    /**
     * Same as the immediate path, but it uses the application context, since it runs from the
     * tracking callback or the timer thread.
     */
    private void passNotification(String message){
        if (message != null) {

            Intent noitfyIntent = new Intent();
            noitfyIntent.putExtra("NotificationDetails", message);
            noitfyIntent.putExtra("NotificationCount", 1);
            Push_notification myNotification = new Push_notification(getApplicationContext(), this);
            myNotification.issueNotification(null, message, noitfyIntent);

        }
    }

  /**
   * Acts only when the "notificationtrackingflag" preference is 1 and a tracking URL is set;
   * otherwise it does nothing and the timer shows the message after 10 s. It sends request 1346
   * with the member id, type, sender, current millis, operator name and "RECEIVE".
   */
  public void notification_receive_tracking(PushNotificationMessage pushparser,String message,final AtomicBoolean shown) {

      try {
                if ((int) new PreferenceStore().get("notificationtrackingflag", 0) == 1  && AppState.getInstance().getTrackingUrl() != null && !AppState.getInstance().getTrackingUrl().equalsIgnoreCase("")) {

                    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    String NetworkOperator ="";
                    // The operator name stays blank when the telephony service or a name is
                    // unavailable.
                    if (telephonyManager != null && !telephonyManager.getNetworkOperatorName().equals(""))
                        NetworkOperator= telephonyManager.getNetworkOperatorName();
                    Call<BaseResponse> call =  RetroApiCall.push_notification_track(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1346, new String[]{AppState.getInstance().getMemberMatriID(), Integer.toString(pushparser.messagetype), pushparser.senderid, String.valueOf(System.currentTimeMillis()), NetworkOperator, "RECEIVE"})));
                    ApiClient.getInstance().enqueue(call, new ResponseListener() {
                        @Override
                        public void onReceiveResult(int reqId, Response Result, String urlString) {
                            try {
                                BaseResponse mBaseResponse = ApiClient.getInstance().parseResponse(Result,BaseResponse.class);
                                // An error code of 0 stores the server time, and anything else
                                // clears it; both paths then show the message if nothing has shown
                                // it yet.
                                if (mBaseResponse.ERRCODE == (byte) 0) {
                                    // Appending "000" multiplies the value by 1000 as text, so
                                    // 1700000000 becomes 1700000000000.
                                    AppState.getInstance().SERVER_CURRENTTIME = mBaseResponse.SERVERTIME + "000";
                                    if(shown.compareAndSet(false, true)) {

                                        passNotification(message);
                                    }
                                }
                                else{
                                    AppState.getInstance().SERVER_CURRENTTIME = "";
                                    if(shown.compareAndSet(false, true)) {

                                        passNotification(message);
                                    }
                                }
                                }
                             catch (Exception e) {
                                // Parse failures also clear the server time and fall back to
                                // showing the message.
                                e.printStackTrace();
                                AppState.getInstance().SERVER_CURRENTTIME = "";
                                if(shown.compareAndSet(false, true)) {
                                    passNotification(message);

                                }

                            }

                        }

                        @Override
                        public void onReceiveError(int reqId, String error) {
                            // A failed request behaves like a failed parse.
                            AppState.getInstance().SERVER_CURRENTTIME = "";
                            if(shown.compareAndSet(false, true)) {
                          passNotification(message);

                            }

                        }

                    }, 1346);
                }
            }
            catch(Exception e){

            }
  }

    /**
     * Must be called on a thread with a prepared Looper, which the worker in sendNotification
     * supplies.
     */
    private void apiWaitingTimer(final String message, final AtomicBoolean shown) {
        // Runs for 10000 ms, ticking each 1000 ms. Only onFinish does any work; it always ends
        // the worker's looper.
        mApiWaitingTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The message's flag is set before the notification is shown, so a tracking
                // response that arrives late does not show it again.
                if (shown.compareAndSet(false, true)) {
                    // Clears the server time, as the failed-tracking paths do.
                    AppState.getInstance().SERVER_CURRENTTIME = "";
                    passNotification(message);
                }
                // Ends Looper.loop in the worker so the thread can exit.
                Looper.myLooper().quit();
            }
        }.start();
    }


    /**
     * Called back through Push_notification. Stores the parser and the RTC room id in Constants
     * before opening HomeScreen; NEW_TASK is needed because a service has no activity task.
     */
    @Override

    public void moveScreen(PushNotificationMessage pushparser){

        Intent headsup_full_view = new Intent( this, HomeScreen.class);
        Constants.pushparser = pushparser;
        headsup_full_view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Constants.saveRtcRoomId(pushparser.rtcId) ;
        startActivity(headsup_full_view);
    }

}
