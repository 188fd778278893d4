/*
 * Holds one chat message as public mutable fields; SocketChatAdapter reads mssg and mssgStatus
 * directly and calls getMssgFrom and getUserDeviceTime for layout and time text.
 */
package com.seldenor.socketchat;

public class RetrivedMessage {
    public int mssgFrom;
    public String mssg;
    public String userId;

    public String timeStamp;
    public String userDeviceTime;
    public int mssgStatus ;
    public int UID;
    public int mssgId;
    public long randomTime_forPending_messg;

    public int getMssgFrom() {
        return mssgFrom;
    }

    public int getMssId() {
        return mssgId;
    }

    public String getuserID() {
        return userId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getUserDeviceTime() {
        return userDeviceTime;
    }

    public int getUID() {
        return UID;
    }

}
