/*
 * Adds SCHEDULEDATE, SCHEDULEBRANCH, SCHEDULETIME, SCHEDULEADDRESS and MESSAGE strings to
 * BaseResponse.
 */
package app.model;

public class ScheduleResponse extends BaseResponse {

    public String SCHEDULEDATE;
    public String SCHEDULEBRANCH;
    public String SCHEDULETIME;
    public String SCHEDULEADDRESS;
    public String MESSAGE;
}
