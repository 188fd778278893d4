package app.model;

/**
 * Promotion cards shown in lists: the promoted member's profile details, and a payment
 * promotion's template (ListCardItem.TemplateList: texts, colours, styles as the server sends them).
 */
public class PromoResponse extends BaseResponse {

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
