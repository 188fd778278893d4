/*
 * Holds ten int counters, such as NEW and ACCEPTED; unlike the other classes it does not extend
 * BaseResponse, and every counter starts at 0.
 */
package app.model;

public class InterestCounts {

    public int ALL;
    public int NEW;
    public int READNOTREPLIED;
    public int REPLIED;
    public int ACCEPTED;
    public int DECLINED;
    public int PENDING;
    public int PENDINGHIGHLIGHTS;
    public int NOTINTERESTED;
    public int NEEDMOREDET;


}
