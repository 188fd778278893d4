/*
 * Holds a server time string and VersionCounts, with one int per list that stays 0 until assigned,
 * a different type from MemberProfile's VersionDetails.
 */
package app.model;

public class ServerVersionInfo extends  BaseResponse{

    public VersionCounts VERSIONDET;
    public String SERVERTIME;

    public static class VersionCounts{


        public int RELIGIONLIST;
        public int CASTELIST;
        public int MOTHERTONGUELIST;
        public int COUNTRYLIST;
        public int ALTERNATECASTELIST;

    }
}
