/*
 * Wraps one PartnerPreferences record of partner-preference text fields, all Strings.
 */
package app.model;

public class PartnerDescriptionResponse extends BaseResponse {
    public PartnerPreferences PARTNERDESC;

    public static class PartnerPreferences {
        public String PARTNERPREFSET;
        public String WHAT_I_AM_LOOKING_FOR;
        public String WHAT_WE_ARE_LOOKING_FOR;
    }
}
