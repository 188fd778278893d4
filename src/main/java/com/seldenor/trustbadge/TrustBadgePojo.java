/*
 * Holds one trust-badge record as public String status and verified fields plus an int badge type;
 * the four constants are the type codes 1 to 4.
 */
package com.seldenor.trustbadge;

public class TrustBadgePojo {


    public static final int BADGE_IDENTITY = 1;
    public static final int BADGE_PROFESSION = 3;
    public static final int BADGE_PROFILE = 2;
    public static final int BADGE_SOCIAL = 4;

    public String EDUCATIONSTATUS;
    public String EDUCATIONVERIFIED;
    public String FACEBOOKSTATUS;
    public String FACEBOOKVERIFIED;
    public String IDENTITYSTATUS;
    public String PROFILESTATUS;
    public String PROFILEVERIFIED;
    public String IDENTITYVERIFIED;
    public String LINKEDINVERIFIED;
    public String LOCATIONSTATUS;
    public String SALARYSLIPSTATUS;
    public String SALARYSLIPVERIFIED;
    public String IDENTITYDOCUMENT;

    /**
     * Compared against the BADGE_ constants above, so it holds one of the codes 1 to 4.
     */
    public int BADGETYPE;
}
