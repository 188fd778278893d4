package app.model;

/**
 * Promotion cards shown in lists: a pending interest awaiting the member's reply, the
 * promoted member's profile details, and a payment promotion's template (texts, colours, styles).
 */
public class PromoResponse extends BaseResponse {

    /** A received interest awaiting a reply (its record id, reply actions and sender profile). */
    public static class PendingInterest {
        public String COMINFOID;
        public SearchResults.CommunicationAction COMMUNICATIONACTION;
        public ProfileSummary PROFILE;
    }

    /** A promoted member's details line. */
    public static class MemberProfile {
        public String AGE;
        public String CASTE;
        public String CITY;
        public String COUNTRY;
        public String EDUCATION;
        public String HEIGHT;
        public String OCCUPATION;
        public String PHONEVERIFIED;
        public int PROFILESTATUS;
        public String RELIGION;
        public String STATE;
    }

    /** A payment promotion card's template. */
    public static class PaymentPromoOffer {
        public String BGIMAGE;
        public String HEADING;
        public String HEADINGTEXTCOLOR;
        public String HEADINGTEXTSTYLE;
        public String OFFERCONTENT;
        public String OFFERTEXTCOLOR;
        public String OFFERTEXTSTYLE;
        public String OFFERSUBCONTENT;
        public String OFFERSUBCONTENTTEXTCOLOR;
        public String OFFERSUBCONTENTTEXTSTYLE;
        public String OFFERVALINRS;
        public String CTATEXT;
        public String CTATEXTCOLOR;
        public String CTATEXTSTYLE;
        public String CTABGCOLOR;
    }
}
