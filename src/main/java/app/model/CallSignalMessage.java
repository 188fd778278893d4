/*
 * Carries one call-signalling message as public String fields plus an int JSONTYPE, and is
 * Serializable so it can be passed whole where Java serialization is used. The getters and setters
 * read and write those same public fields, so direct field access and accessor calls share one
 * state. Not every field has both: resend, callSend, ice_candidate and cDuration have neither, and
 * busy, uRegId, uAppType, emit and callInitTime have only getters.
 */
package app.model;

import java.io.Serializable;

/**
 * VoIP call-signalling or webRTC signalling message.
 */
public class CallSignalMessage implements Serializable {

    /**
     * JSONTYPE is a primitive int, so it reads 0 when never set, while the String fields read
     * null.
     */
    public int JSONTYPE;

    public String uId;
    public String sName;
    public String pId;
    public String rtcId;
    public String busy;
    public String rtcSDP;
    public String uRegId;
    public String uAppType;
    public String callType;
    public String sImage;

    /**
     * These values are Strings as well, so any time or flag carried in them must be parsed by the
     * caller.
     */
    public String callInitTime;
    public String resend;
    public String callSend;

    public String emit;
    public String ice_candidate;
    public String cDuration;

    public String getEmit() {
        return emit;
    }

    public String getRtcId() {
        return rtcId;
    }

    public String getBusy() {
        return busy;
    }

    public String getrtcSDP() {
        return rtcSDP;
    }

    public int getJSONTYPE() {
        return JSONTYPE;
    }

    public String getuId() {
        return uId;
    }

    public String getsName() {
        return sName;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void setRtcId(String rtcId) {
        this.rtcId = rtcId;
    }

    public void setrtcSDP(String rtcSDP) {
        this.rtcSDP = rtcSDP;
    }

    public String getuRegId() {
        return uRegId;
    }

    public String getuAppType() {
        return uAppType;
    }

    public String getCallType() {
        return callType;
    }

    public void setJSONTYPE(int JSONTYPE) {
        this.JSONTYPE = JSONTYPE;
    }

    public String getsImage() {
        return sImage;
    }

    public void setsImage(String sImage) {
        this.sImage = sImage;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getCallInitTime() {
        return callInitTime;
    }
}
