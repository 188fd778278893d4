/*
 * Builds JSON payloads and emits chat, presence, notification and voice-call signalling events on
 * the socket held in the AppState singleton. Each public emit method checks that AppState's
 * mSocket is non-null before emitting, and a few also require a connection, network and a
 * foreground app. It then builds the payload with a static builder that reads the logged-in
 * member's id, gender and type from AppState, along with shared fields such as
 * SOCKETCHAT_OPPOSITE_MEMBER and UPDATEACTIVITYTIMESTAMP. Every builder catches exceptions from
 * JSON puts and passes them to ExceptionTrack, returning whatever keys were set before the
 * failure. Voice-call emits are chosen by a numeric type string that emitVoiceCall and
 * jsonVideoCallWindow share. A call start keeps a retry timer and attempt count on the instance.
 */
package com.seldenor.socketchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.HomeScreen;
import com.seldenor.notification.NotificationUtil;

import io.socket.client.Ack;
import app.prefs.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class for socket emit calls
 */

public class SocketEmitter {
    public Activity activity;
    /**
     * Retry timer for the call-start emit. emitVoiceCall type 1 creates it, and the bmRtcCall ack
     * in callStartEmit cancels it. It is held on the instance so both the ack callback and the
     * timer's own onFinish can reach it.
     */
    public CountDownTimer mCallRetryTimer;
    /**
     * Counts retry-timer expiries for a call start. As an int field it starts at zero, and
     * onFinish increases it once per expiry.
     */
    public int mCallAttemptCount;
    /**
     * Stores the given activity; the no-argument constructor below leaves it null.
     */
    public SocketEmitter(Activity activity) {
        this.activity = activity;
    }

    public SocketEmitter() {
    }

    /**
     * Carries whether a call-start emit was acknowledged. callStartEmit and the retry timer call a
     * method of this name on AppState's mSocketConnectCallback, passing true on ack and false once
     * the retries run out.
     */
    public interface emitVoiceCallSuccessCallBack{

        void emitAckSuccess(boolean isSuccess);
    }

    /**
     * Starts SocketIntentService with the bundle under "BUNDLE" and the flag under
     * "multiplemesage". From Android O it uses startForegroundService, and by platform rules the
     * service must then promptly call startForeground. Older versions use a plain startService.
     */
    public static void callIntentService(Context context, Bundle extras, boolean multiplemesage) {
        Intent intent = new Intent(context, SocketIntentService.class);
        intent.putExtra("BUNDLE", extras);
        intent.putExtra("multiplemesage", multiplemesage);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }


    /**
     * method to send chat message to user
     *
     * @param message message to send
     * @param msgID   message ID
     */
    public void emitSendChat(String message, Long msgID, String oppMatri) {
        // Only a null socket stops the emit; connected() is not checked, so the event is handed to
        // the socket client even when it is disconnected.
        if (AppState.getInstance().mSocket != null) {
            if (AppState.getInstance().CHATLOGFLAF)
                Log.i("chat", "Message sent to user " + message);
            // A null oppMatri sends to the partner of the open chat, SOCKETCHAT_OPPOSITE_MEMBER;
            // otherwise the message goes to the id given.
            if(oppMatri == null)
                AppState.getInstance().mSocket.emit("Send", jsonObjSend(AppState.getInstance().SOCKETCHAT_OPPOSITE_MEMBER, message, msgID));
            else
                AppState.getInstance().mSocket.emit("Send", jsonObjSend(oppMatri, message, msgID));
        }
    }

    /**
     * Builds the "Send" payload. The sender is the logged-in member, the text goes under
     * "message", and msgID goes under "randomno".
     */
    public static JSONObject jsonObjSend(String matri, String message, long msgID) {
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("userid", AppState.getInstance().getMemberMatriID());

            // When matri matches the open chat partner ignoring case, "toid" takes the partner id
            // exactly as AppState stores it, keeping that spelling. Any other id is sent
            // unchanged.
            if(AppState.getInstance().SOCKETCHAT_OPPOSITE_MEMBER != null
                    && AppState.getInstance().SOCKETCHAT_OPPOSITE_MEMBER.equalsIgnoreCase(matri)){
                jsonobj.put("toid", AppState.getInstance().SOCKETCHAT_OPPOSITE_MEMBER);
            }else{
                jsonobj.put("toid", matri);
            }
            jsonobj.put("message", message);
            jsonobj.put("randomno", msgID);
            String eType = AppState.getInstance().getMemberType();
            String entryType;
            // Member type "P", in either case, gives entry type "R"; any other type gives "F".
            if (eType.equalsIgnoreCase("P")) {
                entryType = "R";
            } else {
                entryType = "F";
            }
            jsonobj.put("entrytype", entryType);
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return jsonobj;
    }

    /**
     * method to update user as active
     */
    public void updateActivity() {
        // Emits only when all of these hold: network available, socket non-null and connected, and
        // app in the foreground. If the app is in the foreground but any other check fails,
        // nothing happens at all.
        if (Config.getInstance().isNetworkAvailable(true) && AppState.getInstance().mSocket != null && AppState.getInstance().mSocket.connected() && !BmAppstate.isAppIsInBackground()) {
            if (AppState.getInstance().CHATLOGFLAF)
                Log.i("chat", "UpdateActivity emit to update user online status.");
            AppState.getInstance().mSocket.emit("UpdateActivity", jsonObjUpdateActivity());
        } else if (BmAppstate.isAppIsInBackground()) {
            try {
                // The stored value is a millisecond string. Integer division by 1000 drops the
                // milliseconds, and appending "000" after adding 60 makes it milliseconds again:
                // "120500" gives 120, then 180, then "180000".
                long savedtimestamp = Long.parseLong(AppState.getInstance().UPDATEACTIVITYTIMESTAMP) / 1000;
                savedtimestamp += 60;
                AppState.getInstance().UPDATEACTIVITYTIMESTAMP = savedtimestamp + "" + "000";
                Log.d("ADDED_60", AppState.getInstance().UPDATEACTIVITYTIMESTAMP + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            new PreferenceStore().put("FROMFOREGROUND", true);
        }
    }

    /**
     * Builds the UpdateActivity payload. It holds member id, gender, the saved conversation
     * timestamp, background state, notification flag and the time from
     * NotificationUtil.getTime(1).
     */
    public static JSONObject jsonObjUpdateActivity(){
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("userid", AppState.getInstance().getMemberMatriID());
            jsonobj.put("gender", AppState.getInstance().getMemberGender());
            // A null timestamp is sent as an empty string rather than left out, so "updateconv" is
            // always present.
            if(AppState.getInstance().UPDATEACTIVITYTIMESTAMP == null)
                jsonobj.put("updateconv", "");
            else jsonobj.put("updateconv", AppState.getInstance().UPDATEACTIVITYTIMESTAMP);
            jsonobj.put("BackGroundCall", BmAppstate.isAppIsInBackground());
            jsonobj.put("NotificationFlag", AppState.getInstance().getNotificationflag());
            jsonobj.put("NotificationTime", NotificationUtil.getInstance().getTime(1));
            // FROMBACKGROUND is read and cleared here. Only the first payload built after it is
            // set reports FromBackground 1 with a foreground time; later ones report 0 with no
            // ForegroundTime key.
            if(NotificationUtil.FROMBACKGROUND){
                NotificationUtil.FROMBACKGROUND = false;
                jsonobj.put("FromBackground", 1);
                jsonobj.put("ForegroundTime", NotificationUtil.getInstance().getTime(2));// The time when app moves to foreground
            }else{
                jsonobj.put("FromBackground", 0);
            }
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return jsonobj;
    }

    /**
     * method to emit ack for all received messages
     */
    public void emitReceivedStatus(String to) {
        // Skips the emit when the socket is null or `to` is empty.
        if (AppState.getInstance().mSocket != null && !to.equalsIgnoreCase("")) {
            if (AppState.getInstance().CHATLOGFLAF)
                Log.i("chat", "ReceivedStatus emit for received unread message");
            AppState.getInstance().mSocket.emit("ReceivedStatus", jsonObjReceivedStatus(to));
        }
    }

    /**
     * method to emit ack for my received read messages
     */
    public void emitDeliveredStatus() {
        // As with ReceivedStatus, connection state isn't checked, only that the socket exists.
        if (AppState.getInstance().mSocket != null) {
            if (AppState.getInstance().CHATLOGFLAF)
                Log.i("chat", "DeliveredStatus emit for received read message");
            // Acknowledges read messages from the open chat partner by reusing the ReceivedStatus
            // payload, with SOCKETCHAT_OPPOSITE_MEMBER as the sender.
            AppState.getInstance().mSocket.emit("DeliveredStatus", jsonObjReceivedStatus(AppState.getInstance().SOCKETCHAT_OPPOSITE_MEMBER));
        }
    }

    /**
     * The sender is the other party whose messages arrived and the receiver is the logged-in
     * member. ReceivedStatus and DeliveredStatus both use this payload.
     */
    public static JSONObject jsonObjReceivedStatus(String to) {
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("SenderId", to);
            jsonobj.put("ReceiverId", AppState.getInstance().getMemberMatriID());
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return jsonobj;
    }

    /**
     * method to get complete chat history
     */
    public void emitMyChatWindow() {
        // Requests the full history between the logged-in member and the open chat partner.
        if (AppState.getInstance().mSocket != null) {
            if (AppState.getInstance().CHATLOGFLAF)
                Log.i("chat", "MyChatWindow emit: to get complete chat messages. ");
            AppState.getInstance().mSocket.emit("MyChatWindow",
                    jsonMyChatWindow(AppState.getInstance().getMemberMatriID(), AppState.getInstance().SOCKETCHAT_OPPOSITE_MEMBER));
        } else if (AppState.getInstance().mSocket != null) {
            if (AppState.getInstance().CHATLOGFLAF)
                Log.i("chat", "MyChatWindow emit: to get complete chat messages. ");
            AppState.getInstance().mSocket.emit("MyChatWindow",
                    jsonMyChatWindow(AppState.getInstance().getMemberMatriID(), AppState.getInstance().SOCKETCHAT_OPPOSITE_MEMBER));
        }
    }

    /**
     * method to get the chat messages after the given time
     */
    public void emitMyChatWindowInResume(String timestamp) {
        if (AppState.getInstance().mSocket != null) {
            if (AppState.getInstance().CHATLOGFLAF)
                Log.i("chat", "MyChatWindow emit: to get complete chat messages. ");
            // Emits "MyLatestMSG" rather than "MyChatWindow", so the server gets the time-bounded
            // request from jsonMyChatWindowonResume instead of a full history.
            AppState.getInstance().mSocket.emit("MyLatestMSG",
                    jsonMyChatWindowonResume(AppState.getInstance().getMemberMatriID(), AppState.getInstance().SOCKETCHAT_OPPOSITE_MEMBER,timestamp));
        }
    }

    /**
     * The from id goes under SenderId and the to id under ReceiverId, with no time bound.
     */
    public static JSONObject jsonMyChatWindow(String from, String to) {
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("SenderId", from);
            jsonobj.put("ReceiverId", to);
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return jsonobj;
    }

    /**
     * Uses short keys uId and rId with a constant flag "1" and the caller's lastMsgTime string,
     * unlike the SenderId/ReceiverId pair of jsonMyChatWindow.
     */
    public static JSONObject jsonMyChatWindowonResume(String from, String to,String timestamp) {
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("uId", from);
            jsonobj.put("rId", to);
            jsonobj.put("flag", "1");
            jsonobj.put("lastMsgTime", timestamp);
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return jsonobj;
    }

    /**
     * method to delete chat conversations
     */
    public void emitClearConversation() {
        // Removes the whole conversation with the open chat partner; single messages go through
        // emitDeleteHistory instead.
        if (AppState.getInstance().mSocket != null) {
            if (AppState.getInstance().CHATLOGFLAF)
                Log.i("chat", "ClearConversation emit : delete complete conversation for user");
            AppState.getInstance().mSocket.emit("ClearConversation", jsonObjConversationStatus(AppState.getInstance().SOCKETCHAT_OPPOSITE_MEMBER));
        }
    }

    /**
     * Uses lowercase keys userid and receiverid, with the logged-in member as userid.
     */
    public static JSONObject jsonObjConversationStatus(String to) {
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("userid", AppState.getInstance().getMemberMatriID());
            jsonobj.put("receiverid", to);
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return jsonobj;
    }

    /**
     * method to delete particular ids message
     * @param id the message id to be deleted
     */
    public void emitDeleteHistory(String id, String timestamp) {
        if (AppState.getInstance().mSocket != null) {
            if (AppState.getInstance().CHATLOGFLAF)
                Log.i("chat", "DeleteChatHistory emit : delete user selected messages for user.");
            // Sends the message ids and timestamp for the conversation with the open partner; the
            // builder drops either one when it is empty.
            AppState.getInstance().mSocket.emit("DeleteChatHistory", jsonObjDeleteMssg(AppState.getInstance().getMemberMatriID(), AppState.getInstance().SOCKETCHAT_OPPOSITE_MEMBER, id, timestamp));
        }
    }

    public static JSONObject jsonObjDeleteMssg(String from, String to, String messages, String time) {
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("SenderId", from);
            jsonobj.put("ReceiverId", to);
            // Time and Messages are added only when non-null and non-empty. A request with neither
            // carries just the two member ids.
            if (time != null && !time.isEmpty())
                jsonobj.put("Time", time);
            if (messages != null && !messages.isEmpty())
                jsonobj.put("Messages", messages);
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return jsonobj;
    }

    /**
     * method to update message as delivered
     *
     * @param calledFrom 0-unread, otherwise read
     */
    public void emitMessageDelivery(String msgIDistinct, String senderID, String message, String msgID, String epochTime
            , int calledFrom) {
        String chatMessage = "";
        // calledFrom only changes the log text here. The raw value goes into the payload under
        // "calledfrom".
        if (calledFrom == 0) {
            chatMessage = "message delivered to user and unread";
        } else {
            chatMessage = "message delivered to user and read";
        }
        if (AppState.getInstance().mSocket != null) {
            if (AppState.getInstance().CHATLOGFLAF)
                Log.i("chat", "MessageDelivery emit for: " + chatMessage);

            AppState.getInstance().mSocket.emit("MessageDelivery",
                    jsonObjMessageDelivery(msgIDistinct, senderID, message, msgID, epochTime, calledFrom));
        }
    }

    /**
     * method to disconnect from and reconnect to the socket server
     */
    private void socketReConnect() {
        HomeScreen homeScreen = new HomeScreen();
        homeScreen.disConnectSocket(1);
        homeScreen.connectSocket();
    }

    /**
     * Used to update notification data
     */
    public void Notificationcnt() {
        // Uses the same guard as updateActivity but calls the no-argument network check, and has
        // no background fallback. A backgrounded or disconnected app sends nothing.
        if (Config.getInstance().isNetworkAvailable() && AppState.getInstance().mSocket != null && AppState.getInstance().mSocket.connected() && !BmAppstate.isAppIsInBackground()) {
            AppState.getInstance().mSocket.emit("Notificationcnt", jsonObjUpdateNotification());
        }
    }

    /**
     * Payload for "Notificationcnt": the stored lastlogin value, member id and the time from
     * NotificationUtil.getTime(2).
     */
    public static JSONObject jsonObjUpdateNotification() {
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("LASTLOGIN", AppState.getInstance().lastlogin);
            jsonobj.put("MATRIID", AppState.getInstance().getMemberMatriID());
            jsonobj.put("LOGINTIME", NotificationUtil.getInstance().getTime(2));
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return jsonobj;
    }

    /**
     * Arguments go under keys that differ from their names: msgIDistinct to SenderId, senderID to
     * ReceiverId, msgID to timestamp and epochTime to milliseconds.
     */
    public static JSONObject jsonObjMessageDelivery(String msgIDistinct, String senderID, String message,
                                                     String msgID, String epochTime, int calledFrom) {
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("SenderId", msgIDistinct);
            jsonobj.put("ReceiverId", senderID);
            jsonobj.put("message", message);
            jsonobj.put("timestamp", msgID);
            jsonobj.put("milliseconds", epochTime);
            jsonobj.put("calledfrom", calledFrom);
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return jsonobj;
    }

    /**
     * Identity payload with only the logged-in member's id and gender.
     */
    public static JSONObject jsonObjReceive() {
        JSONObject jsonobj = new JSONObject();
        try {
            String emember = AppState.getInstance().getMemberMatriID();
            String gender = AppState.getInstance().getMemberGender();
            jsonobj.put("userid", emember);
            jsonobj.put("gender", gender);

        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return jsonobj;
    }

    /**
     * @param emitType 1 start, 2 answer, 3 end, 4 ice, 5/7 reply on the given event,
     *                 6 restart, 8 end in busy mode, 9 RTC error
     */

    public void emitVoiceCall(String roomID,String partnerID, String partnerRegID, String partnerAppType, String sdp,
                              String callStatusInsert,String event, String emitType) {

        // emitType is parsed to an int, so a non-numeric value throws NumberFormatException, and
        // numbers outside 1 to 9 match no case and emit nothing. roomID, sdp and callStatusInsert
        // reach jsonVideoCallWindow as its callid, senderName and senderImage parameters.
        switch (Integer.parseInt(emitType)){

            case 1://Start emit
                if (AppState.getInstance().mSocket != null) {
                        // Sends bmRtcCall at once, then starts a 15-second countdown that resends
                        // unless the ack in callStartEmit cancels it first.
                        callStartEmit(jsonVideoCallWindow(roomID, partnerID, partnerRegID, partnerAppType, sdp,
                                callStatusInsert, emitType));
                        mCallRetryTimer = new CountDownTimer(15000, 1000) {
                            @Override
                            public void onTick(long l) {

                            }

                            @Override
                            public void onFinish() {
                                // With the count starting at 0, the first expiry resends and
                                // restarts (count 1) and the second resends and restarts (count
                                // 2). The third does not resend: it reports false through
                                // emitAckSuccess and lets the timer stop. That makes at most three
                                // bmRtcCall emits over about 45 seconds.
                                if (mCallAttemptCount < 2) {
                                    callStartEmit(jsonVideoCallWindow(roomID, partnerID, partnerRegID, partnerAppType,
                                            sdp, callStatusInsert, emitType));
                                    mCallRetryTimer.start();
                                }
                                if (mCallAttemptCount > 1){
                                    AppState.getInstance().mSocketConnectCallback.emitAckSuccess(false);
                                }
                                mCallAttemptCount++;
                            }
                        }.start();
                }
            break;
            case 2://Accepting event
                if (AppState.getInstance().mSocket != null) {
                // Answer, end, ICE, event-reply and RTC-error emits share one pattern: a
                // jsonVideoCallWindow payload whose ack only logs its first argument when
                // CHATLOGFLAF is set.
                AppState.getInstance().mSocket.emit("bmCallAnswer", jsonVideoCallWindow(roomID, partnerID, partnerRegID, partnerAppType,
                        sdp, callStatusInsert, emitType), new Ack() {
                    @Override
                    public void call(Object... args) {
                        if (AppState.getInstance().CHATLOGFLAF)
                            Log.d("WEBRTC EMIT", args[0].toString());
                    }
                });
                }
                break;
            case 3:
            // Types 3 and 8 both emit bmCallEnd. The builder tells them apart: type 3 sends the
            // call duration and an empty busy, and type 8 sends an empty duration with busy
            // "BusyMode".
            case 8://End call

                if (AppState.getInstance().mSocket != null) {
                    AppState.getInstance().mSocket.emit("bmCallEnd", jsonVideoCallWindow(roomID, partnerID, partnerRegID, partnerAppType,
                            sdp, callStatusInsert, emitType), new Ack() {

                        @Override
                        public void call(Object... args) {
                            if (AppState.getInstance().CHATLOGFLAF)
                                Log.d("WEBRTC EMIT", args[0].toString());
                        }
                    });
                }
                break;
            case 4://Ice Exchange

                if (AppState.getInstance().mSocket != null) {
                    AppState.getInstance().mSocket.emit("bmICECandidate", jsonVideoCallWindow(roomID, partnerID, partnerRegID, partnerAppType,
                            sdp, callStatusInsert, emitType), new Ack() {

                        @Override
                        public void call(Object... args) {
                            if (AppState.getInstance().CHATLOGFLAF)
                                Log.d("WEBRTC EMIT", args[0].toString());
                        }
                    });
                }
                break;
            case 5:
            case 7:// resp on the given event
                if (AppState.getInstance().mSocket != null) {
                    // Here the event name comes from the caller, so this payload shape can answer
                    // whichever server event is named.
                    AppState.getInstance().mSocket.emit(event, jsonVideoCallWindow(roomID, partnerID, partnerRegID, partnerAppType,
                            sdp, callStatusInsert, emitType), new Ack() {

                        @Override
                        public void call(Object... args) {
                            if (AppState.getInstance().CHATLOGFLAF)
                                Log.d("WEBRTC EMIT", args[0].toString());
                        }
                    });
                }
                break;
            case 6://re-start call
                if (AppState.getInstance().mSocket != null) {
                    // A restart resends bmRtcCall once without a retry timer, and the builder
                    // marks it with resend "1". Its ack still cancels mCallRetryTimer if an
                    // earlier start left one.
                    callStartEmit(jsonVideoCallWindow(roomID, partnerID, partnerRegID, partnerAppType,
                            sdp, callStatusInsert, emitType));
                }
                break;
            case 9://RTC error emit
                if (AppState.getInstance().mSocket != null) {
                    AppState.getInstance().mSocket.emit("bmRtcError", jsonVideoCallWindow(roomID, partnerID, partnerRegID, partnerAppType,
                            sdp, callStatusInsert, emitType), new Ack() {
                        @Override
                        public void call(Object... args) {
                            if (AppState.getInstance().CHATLOGFLAF)
                                Log.d("WEBRTC EMIT", args[0].toString());
                        }
                    });
                }
                break;
        }
    }

    /**
     * Relies on callers having checked mSocket for null. On ack it cancels any pending retry timer
     * so no resend follows, then reports success through the shared callback.
     */
    private void callStartEmit( JSONObject json){
        AppState.getInstance().mSocket.emit("bmRtcCall", json, new Ack() {
            @Override
            public void call(Object... args) {
                if (mCallRetryTimer != null) {
                    mCallRetryTimer.cancel();

                }
                AppState.getInstance().mSocketConnectCallback.emitAckSuccess(true);
            }
        });
    }

    /**
     * Chooses keys by the same numeric type as emitVoiceCall and reuses its generic parameters per
     * type. senderName carries the SDP for 1, 2 and 6, the ICE candidate for 4, the response for 5
     * and 7, and the error type for 9. senderImage carries the call status for 3 and 8 and the
     * error code for 9. An unmatched number returns an empty object.
     */
    public static JSONObject jsonVideoCallWindow(String callid, String senderID,String regid,String sendertype,
                                                  String senderName, String senderImage,String type) {
        JSONObject jsonobj = new JSONObject();
        switch (Integer.parseInt(type)){
            case 1:
            case 6:///start call
                try {
                    // Photo settings come from the "RememberPassword" preference store, defaulting
                    // to "" and "N".
                    PreferenceStore pref = new PreferenceStore("RememberPassword");
                    String profile_photo = (String) pref.get("Mem_Photo_protected", "");
                    String image_status = (String) pref.get("Mem_Photo_available", "N");
                    jsonobj.put("uId", AppState.getInstance().getMemberMatriID());
                    jsonobj.put("pId", senderID);
                    jsonobj.put("rtcId", callid);
                    jsonobj.put("gender", AppState.getInstance().getMemberGender());
                    jsonobj.put("appType", Constants.APPTYPE);
                    jsonobj.put("pAppType", sendertype);
                    jsonobj.put("pRegId", regid);
                    jsonobj.put("uTime", System.currentTimeMillis());
                    jsonobj.put("eType", AppState.getInstance().getMemberType());
                    jsonobj.put("CallType", "Voice");
                    jsonobj.put("sName", AppState.getInstance().getMemberName());
                    // sImage gets PHOTOTHUMB from the member stats only when all three tests fail:
                    // the protected value is non-empty and equals "N" ignoring case, and
                    // availability is "Y". Otherwise it is empty.
                    if (profile_photo.equalsIgnoreCase("") || !image_status.equalsIgnoreCase("Y") || !profile_photo.equalsIgnoreCase("N")) {
                        jsonobj.put("sImage", "");
                    } else {
                        jsonobj.put("sImage", AppState.getInstance().getMemberStats().get("PHOTOTHUMB"));
                    }
                    jsonobj.put("pDeviceId", "");
                    jsonobj.put("rtcSDP", senderName);
                    // "resend" is "0" for a first start (type 1) and "1" for a restart (type 6).
                    jsonobj.put("resend", (type.equals("1"))?"0":"1");
                }catch(JSONException e){
                    ExceptionTrack.getInstance().TrackLog(e);
                }
                break;
            case 2://Accept call
                try {
                    jsonobj.put("uId", AppState.getInstance().getMemberMatriID());
                    jsonobj.put("pId", senderID);
                    jsonobj.put("uTime", System.currentTimeMillis());
                    jsonobj.put("rtcid", callid);
                    jsonobj.put("rtcSDP",senderName);
                    jsonobj.put("pRegId", "");
                    // callInitTime is read from the static Constants.mCallInitiateServerTime when
                    // the payload is built, so the answer, end, reply and error payloads send
                    // whatever value it holds at that moment.
                    jsonobj.put("callInitTime", Constants.mCallInitiateServerTime);
                    jsonobj.put("appType", Constants.APPTYPE);
                }catch(Exception e){
                    ExceptionTrack.getInstance().TrackLog(e);
                }
                break;
            case 3://End call
                try {
                    jsonobj.put("callType", "Voice");
                    jsonobj.put("uId",AppState.getInstance().getMemberMatriID());
                    jsonobj.put("pId",senderID);
                    jsonobj.put("rtcId",callid);
                    jsonobj.put("appType",Constants.APPTYPE);
                    jsonobj.put("pAppType",sendertype);
                    jsonobj.put("pRegId",regid);
                    // The duration is read from Constants.CALLDUARTION at build time; cEndTime is
                    // always sent empty.
                    jsonobj.put("cDuration", Constants.CALLDUARTION);
                    jsonobj.put("cEndTime","");
                    jsonobj.put("callInitTime", Constants.mCallInitiateServerTime);
                    jsonobj.put("callStatus",senderImage);
                    jsonobj.put("busy", "");
                }catch(Exception e){
                    ExceptionTrack.getInstance().TrackLog(e);
                }
                break;
            case 8://End call in busy mode
                try {
                    jsonobj.put("callType", "Voice");
                    jsonobj.put("uId",AppState.getInstance().getMemberMatriID());
                    jsonobj.put("pId",senderID);
                    jsonobj.put("rtcId",callid);
                    jsonobj.put("appType",Constants.APPTYPE);
                    jsonobj.put("pAppType",sendertype);
                    jsonobj.put("pRegId",regid);
                    jsonobj.put("cDuration", "");
                    jsonobj.put("cEndTime","");
                    jsonobj.put("callInitTime", Constants.mCallInitiateServerTime);
                    jsonobj.put("callStatus",senderImage);
                    jsonobj.put("busy", "BusyMode");
                }catch(Exception e){
                    ExceptionTrack.getInstance().TrackLog(e);
                }
                break;
            case 4://Ice,
                try {
                    jsonobj.put("uId", AppState.getInstance().getMemberMatriID());
                    jsonobj.put("pId", senderID);
                    jsonobj.put("uTime", System.currentTimeMillis());
                    jsonobj.put("rtcId", callid);
                    // The ICE candidate text arrives through the senderName parameter, which
                    // emitVoiceCall fills from its sdp argument.
                    jsonobj.put("ice_candidate", senderName);
                    jsonobj.put("appType", Constants.APPTYPE);
                }catch(Exception e){
                    ExceptionTrack.getInstance().TrackLog(e);
                }
                break;
            case 5:
            case 7:
                try {
                    jsonobj.put("uId",AppState.getInstance().getMemberMatriID());
                    jsonobj.put("pId", senderID);
                    jsonobj.put("rtcId",callid);
                    jsonobj.put("resp",senderName);
                    jsonobj.put("callInitTime", Constants.mCallInitiateServerTime);
                    jsonobj.put("appType",Constants.APPTYPE);
                }catch(Exception e){
                    ExceptionTrack.getInstance().TrackLog(e);
                }
                break;
            case 9:
                try {
                    jsonobj.put("uId",AppState.getInstance().getMemberMatriID());
                    jsonobj.put("pId", senderID);
                    jsonobj.put("rtcId",callid);
                    // For errors, uTime carries the call-initiate server time instead of the
                    // device clock used by start, answer and ICE payloads.
                    jsonobj.put("uTime",Constants.mCallInitiateServerTime);
                    jsonobj.put("appType",Constants.APPTYPE);
                    // The error payload's RTCErr, Type and ErrCode come from emitVoiceCall's
                    // partnerAppType, sdp and callStatusInsert.
                    jsonobj.put("RTCErr",sendertype );
                    jsonobj.put("Type",senderName);
                    jsonobj.put("ErrCode",senderImage);
                }catch(Exception e){
                    ExceptionTrack.getInstance().TrackLog(e);
                }
                break;
        }
        return jsonobj;
    }

    /**
     * userid is the id passed in, while gender is always the logged-in member's.
     */
    public static JSONObject basicviewdetails(String mMatriID) {
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("userid", mMatriID);
            jsonobj.put("gender", AppState.getInstance().getMemberGender());
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return jsonobj;
    }

    /**
     * Login payload: member id, notification flag, time from NotificationUtil.getTime(2) and
     * gender.
     */
    public static JSONObject jsonObjLogin() {

        JSONObject jsonobj = new JSONObject();
        try {
            String emember = AppState.getInstance().getMemberMatriID();
            jsonobj.put("userid", AppState.getInstance().getMemberMatriID());
            jsonobj.put("notificationflag", AppState.getInstance().getNotificationflag());
            jsonobj.put("LOGINTIME", NotificationUtil.getInstance().getTime(2));
            String gender = AppState.getInstance().getMemberGender();
            jsonobj.put("gender", gender);
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return jsonobj;
    }

    public static JSONObject jsonObjLogout(String emember, int appbackground) {
        JSONObject jsonobj = new JSONObject();
        try {
            // An empty emember falls back to the logged-in member id; appbackground is sent as
            // given.
            if (!emember.equalsIgnoreCase(""))
                jsonobj.put("userid", emember);
            else
                jsonobj.put("userid", AppState.getInstance().getMemberMatriID());
            jsonobj.put("appbackground", appbackground);
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return jsonobj;
    }
}
