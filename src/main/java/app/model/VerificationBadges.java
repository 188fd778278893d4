/*
 * Holds a BADGES block of verification strings, an int LEVELTYPE and a GESTUREIMG string.
 */
package app.model;

public class VerificationBadges extends BaseResponse {

    public VerificationStatus BADGES;
    public  int LEVELTYPE;
    public  String GESTUREIMG;

    /**
     * Most areas have both a STATUS and a VERIFIED string, but one STATUS field has no VERIFIED
     * partner and one VERIFIED field has no STATUS partner, so the two sets cannot be paired by
     * position.
     */
    public  static  class VerificationStatus{
         public String IDENTITYSTATUS;
         public String IDENTITYDOCUMENT;
         public String EDUCATIONSTATUS;
         public String SALARYSLIPSTATUS;
         public String PROFILESTATUS;
         public String LOCATIONSTATUS;
         public String FACEBOOKSTATUS;
         public String IDENTITYVERIFIED;
         public String EDUCATIONVERIFIED;
         public String LINKEDINVERIFIED;
         public String SALARYSLIPVERIFIED;
         public String PROFILEVERIFIED;
         public String FACEBOOKVERIFIED;

    }
}
