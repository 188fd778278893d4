/*
 * Holds call-setup details from a reply; every value is a String, including counts, durations and
 * ids.
 */
package app.model;

public class CallDetailsResponse extends BaseResponse {
    public String APPTYPE;
    public String CALLATTEMPT;
    public String CALLCONTENT;
    public String CALLDURATION;
    public String CALLPATCHNO;
    public String CALLTYPE;
    public String ERRORMSG;
    public String PHONENOCOUNT;
    public String REGID;
    public String VOIPTOKEN;
}
