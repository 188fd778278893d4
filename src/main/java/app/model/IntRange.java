/*
 * Holds int FROM and TO bounds, both 0 until assigned, and MemberPreference uses it for AGE.
 */
package app.model;

public class IntRange extends  BaseResponse{

    public int FROM;
    public int TO;
}
