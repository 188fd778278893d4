/*
 * Holds a contact filter preference, an error text and the selected option.
 */
package app.model;

public class ContactFilterResponse extends BaseResponse {
    public MemberProfile.MemberPreference CONTACTFILTER;
    public String ERRMSG;
    public String FILTERSAVAILABLE;
    public int SELECTEDOPTION;
}
